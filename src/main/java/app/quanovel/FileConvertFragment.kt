/*
 * Shows a picked document page by page, converting anything that is not already a PDF through an
 * HTTP service whose request details come from remote config. A reload starts in onDisconnected,
 * which calls showLoading and then loadFileData. A PDF goes straight to startUpload. Otherwise a
 * cached PDF under filesDir is used if one exists, or else the source bytes are sent through
 * convertFile, whose result reaches startUpload. startUpload stores the PDF in pdfBytes, which
 * showPage and the page buttons then reuse with attempts as the page index. A picker result only
 * sets asset and pendingReload, and onResume performs the reload.
 */
package app.quanovel

import android.app.Activity
import android.content.Intent
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.cast.media.CastFragment
import app.cast.media.DocumentAsset
import app.cast.media.MediaPicker
import app.config.RemoteConfigManager
import databinding.FragmentFileConvertBinding as ActivityVellaTorBinding
import ui.dialog.ProgressDialogView
import app.touch.TouchListener
import com.bravovik.remoteforsamsung.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FileConvertFragment : CastFragment() {
    private var asset: DocumentAsset? = null
    override val rootLayout: ConstraintLayout?
        get() {
            return binding?.root
        }
    var binding: ActivityVellaTorBinding? = null
    private val requestHelper = ConvertRequestHelper()
    /**
     * Set by showLoading; startUpload and the unreadable-source path of loadFileData cancel it.
     */
    var conversionJob: Job? = null
    private lateinit var docsResultChooser: ActivityResultLauncher<Intent>
    private lateinit var callback: OnBackPressedCallback
    /**
     * Set by the picker callback and cleared in onResume, so each pick causes exactly one reload.
     */
    private var pendingReload = false
    /**
     * Used as the current page index: reset to 0 by openDocumentPicker and set by showPage for
     * non-negative values only, with no upper bound checked here.
     */
    var attempts = 0

    /** The document as a PDF, once it is one; its pages are drawn from it. */
    private var pdfBytes: ByteArray? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ActivityVellaTorBinding.inflate(layoutInflater)

        val arguments = arguments
        val fileAsset = if (arguments != null) {
            // On API 33 and above, the typed overload is used; older versions use a safe cast, so
            // a wrong type leaves asset null and onDisconnected goes back.
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("file_asset", DocumentAsset::class.java)
            } else {
                arguments.getSerializable("file_asset") as? DocumentAsset
            }
        } else {
            null
        }
        asset = fileAsset

        binding.mainImg.setOnTouchListener(zoomTouchListener)
        binding.fileImg.setOnTouchListener(roundImageTouchListener)
        // Before a PDF is loaded, showPage returns without changing attempts, so these buttons do
        // nothing.
        binding.prevPageBtn.setOnClickListener { showPage(attempts - 1) }
        binding.nextPageBtn.setOnClickListener { showPage(attempts + 1) }

        // App Bar
        binding.toolbar.setNavigationOnClickListener {
            goBack()
        }

        // Back pressed
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }

        docsResultChooser =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The picked document replaces the shown one; the reload is deferred to
                    // onResume, since the picker result can arrive before the fragment is resumed.
                    context?.let { MediaPicker.parseSinglePick(it, result) }?.let { asset = it }
                    pendingReload = true
                }
            }

        // Registering with this fragment as owner ties the callback to its lifecycle.
        activity?.let {
            it.onBackPressedDispatcher.addCallback(this, callback)
            callback.isEnabled = true
        }

        this.binding = binding

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Every later use goes through binding?, so work that finishes after the view is gone
        // touches no views.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (pendingReload) {
            // Cleared before reloading, so a later resume does not load the same pick again.
            pendingReload = false
            onDisconnected()
        }
    }


    override fun onError(e: java.lang.Exception) {
        goBack()
    }

    override fun onDisconnected() {
        if (asset == null) {
            goBack(); return
        }
        // loadFileData runs inside this main-dispatcher coroutine, and only the conversion call is
        // moved to IO.
        lifecycleScope.launch(Dispatchers.Main) {
            showLoading()
            asset?.let { loadFileData(it) }
        }
    }

    // Sends the file as a multipart request; the request parts come from the remote config
    fun convertFile(asset: DocumentAsset, fileData: ByteArray) {
        // Both outcomes are handled in a lifecycleScope coroutine even though convertFile itself
        // runs on IO; any failure leads to goBack.
        val onResult: (Result<ByteArray>) -> Unit = { result ->
            lifecycleScope.launch {
                result.onSuccess { converted -> startUpload(asset, converted) }
                    .onFailure { goBack() }
            }
        }
        try {
            // A missing key or field throws a JSONException, which the outer catch reports as a
            // failure.
            val properties = JSONObject(
                RemoteConfigManager.getInstance().remoteConfig.getValue("file_conversion_properties").asString()
            )
            val connection = URL(properties.getString("url")).openConnection() as HttpURLConnection
            connection.requestMethod = properties.getString("request_type")
            connection.doOutput = true
            connection.doInput = true
            // The configured prefix gets a random UUID added to it, so the delimiter is unlikely
            // to occur inside the file bytes.
            val boundary = properties.getString("boundary") + UUID.randomUUID()
            val body = ByteArrayOutputStream()
            connection.setRequestProperty("authority", properties.getString("authority"))
            // Body layout: opening delimiter, disposition with name file and filename "_", content
            // type followed by a blank line, the raw bytes, CRLF, and the closing delimiter ending
            // in "--".
            body.write("--$boundary\r\n".toByteArray())
            body.write(
                (properties.getString("content_disposition") + "name=\"file\"; filename=\"_\"\r\n").toByteArray()
            )
            body.write((properties.getString("content_type_1") + "\r\n\r\n").toByteArray())
            body.write(fileData)
            body.write("\r\n".toByteArray())
            body.write("--$boundary--\r\n".toByteArray())
            // The header carries the same boundary string that delimits the body.
            connection.setRequestProperty("Content-Type", properties.getString("content_type_2") + boundary)
            try {
                connection.outputStream.write(body.toByteArray())
                connection.outputStream.flush()
                val responseCode = connection.responseCode
                if (responseCode == 503) {
                    onResult(Result.failure(Exception("503")))
                    return
                }
                // Any code other than 200 and 503 reads the error stream, and that body is still
                // passed on as a success.
                val response = if (responseCode == 200) {
                    connection.inputStream!!.use { it.readBytes() }
                } else {
                    connection.errorStream!!.use { it.readBytes() }
                }
                connection.disconnect()
                onResult(Result.success(response))
            } catch (e: Exception) {
                connection.disconnect()
                onResult(Result.failure(e))
            }
        } catch (e: Exception) {
            onResult(Result.failure(e))
        }
    }

    fun startUpload(k: DocumentAsset, bs: ByteArray?) {
        lifecycleScope.launch {
            conversionJob?.cancel()
            binding?.placeholder?.root?.stopShimmer()
            // Without a context, the coroutine ends without going back.
            val ctx = context ?: return@launch
            val pdf = withContext(Dispatchers.IO) {
                // Only non-PDF documents are written, to the same path loadFileData checks first;
                // cached bytes passed back in are rewritten unchanged.
                if (bs != null && k.mimeType != "application/pdf") {
                    File(ctx.filesDir, "cast/files/" + k.fullNameWithExtension + ".pdf").apply {
                        parentFile?.mkdirs()
                        writeBytes(bs)
                    }
                }
                // For a PDF, bs is null, so the picked document itself is read; if it cannot be
                // opened, the result is null and the fragment goes back.
                bs ?: openPicked(ctx, Uri.parse(k.uriString))?.use { it.readBytes() }
            } ?: return@launch goBack()
            // Stored before loading, so showPage can draw further pages from the same bytes.
            pdfBytes = pdf
            PageBitmapLoader(this@FileConvertFragment, k, pdf).load()
        }
    }

    /** Shows [k] from its converted [bytes]. */
    fun showDocument(k: DocumentAsset, bytes: ByteArray) = startUpload(k, bytes)

    /** Draws page [index] of the document and casts it, when the document has such a page. */
    fun showPage(index: Int) {
        val pdf = pdfBytes ?: return
        val k = asset ?: return
        // Negative indices are ignored, so attempts never goes below 0 here.
        if (index < 0) return
        attempts = index
        lifecycleScope.launch { PageBitmapLoader(this@FileConvertFragment, k, pdf).load() }
    }

    /** The picked document at [uri], or null when it is gone or may no longer be read. */
    private fun openPicked(ctx: Context, uri: Uri): InputStream? = try {
        // Only these two exceptions are turned into null; any other exception reaches the caller.
        ctx.contentResolver.openInputStream(uri)
    } catch (e: FileNotFoundException) {
        println(e)
        null
    } catch (e: SecurityException) {
        println(e)
        null
    }

    fun loadFileData(k: DocumentAsset) {
        // PDFs skip both the cache and the conversion.
        if (k.mimeType == "application/pdf") {
            startUpload(k, null)
            return
        }
        val ctx = context ?: return

        // check if we have a local copy
        val tmp = "cast/files/" + k.fullNameWithExtension + ".pdf"
        val bs = try {
            // Either caught exception gives null, which falls through to reading the picked
            // document.
            FileInputStream(File(ctx.filesDir, tmp)).use { it.readBytes() }
        } catch (e: FileNotFoundException) {
            println(e)
            null
        } catch (e: IOException) {
            println(e)
            null
        }
        if (bs != null) {
            startUpload(k, bs)
            return
        }

        val uri = Uri.parse(k.uriString)

        val stream = openPicked(ctx, uri)
        // The stream is closed in finally whether or not reading succeeds.
        val contentBytes = if (stream != null) {
            try {
                stream.readBytes()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } finally {
                stream.close()
            }
        } else {
            null
        }
        // An unreadable source stops loading and shows an error status at 0 progress, without
        // going back.
        if (contentBytes == null) {
            conversionJob?.cancel()
            progressDialog?.let {
                ProgressDialogView.updateStatus(
                    it, R.string.error_something_went_wrong, 0f,
                )
            }
            return
        }
        // The conversion performs blocking network I/O, so it is moved off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            convertFile(k, contentBytes)
        }
    }

    fun openDocumentPicker() {
        if (context == null) return
        // Resetting to 0 makes the next document start at its first page.
        attempts = 0

        val mimeTypes = arrayOf(
            "application/pdf",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel", "application/msword",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/plain"
        )

        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // The wildcard type combined with EXTRA_MIME_TYPES limits the picker to the listed
            // types.
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            docsResultChooser.launch(this)
        }
    }

    fun showLoading() {
        binding?.placeholder?.root?.startShimmer()
        // This job only switches the flipper to its first child, so a later cancel has an effect
        // only if the job has not run yet.
        conversionJob = lifecycleScope.launch(Dispatchers.Main) {
            binding?.viewFlipper?.displayedChild = 0
        }
    }

    /**
     * Tapping the main image moves the flipper to its next child, and tapping the file image opens
     * the picker.
     */
    private val zoomTouchListener = TouchListener({
        binding?.viewFlipper?.showNext()
    })

    private val roundImageTouchListener =
        TouchListener({ openDocumentPicker() })

}
