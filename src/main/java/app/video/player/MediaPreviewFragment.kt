/*
 * Shows a large preview of one picked photo or video above a thumbnail list, with control buttons
 * and a drag handle. onCreateView inflates the binding, wires the touch handlers and records the
 * preview container's height after first layout. onDisconnected registers the back handler, reads
 * the "media_assets" argument into the adapter once and shows the selected item through showItem.
 * showItem swaps the active handler: photos are bounds-checked and loaded by Glide; videos start a
 * CastManager session on an IO coroutine behind a progress dialog. loadPreview places the loaded
 * image, restores previewHeight, reruns fitPreviewScale and launches PreviewLoaderRunnable for
 * currentItem.
 */
package app.video.player

import app.touch.TouchListener
import databinding.ControllerVolumeBinding
import display.ScreenUtils
import kotlinx.coroutines.Dispatchers
import H5.ActivityBackHandler
import app.remote.RemoteKey
import app.slideshow.ViewTouchDispatcher
import app.player.LayoutChangeListener
import app.cast.media.CastFragment
import app.cast.media.PhotoAsset
import app.cast.media.PickedMedia
import app.cast.media.VideoAsset
import app.ads2.ActivityResultHandler
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.quanovel.NavigationClickListener
import app.dialogs.createStatusDialog
import app.cast2.CastManager
import app.remote5.TaggedHolder
import app.remote5.PreviewLoadCallback
import app.action.ActionMessage
import imageload.ContextProvider
import imageload.ImageTarget
import ui.dialog.ProgressDialogView
import popup.showIn
import effects.animatePressed
import effects.animateReleased
import app.command.CommandType as ButtonType
import kotlinx.coroutines.launch
import animations.animateAlpha
import animations.animateFade
import holders.ManagerHolder
import callbacks.ActivityCallback
import com.bumptech.glide.Glide
import com.bravovik.remoteforsamsung.cast.castmedia.CastMediaLayoutManager as CastGridLayoutManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Locale

class MediaPreviewFragment : CastFragment(), ContextProvider, PreviewCallbacks {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later access goes through ?. and
     * does nothing once the view is gone.
     */
    var binding: ControllerVolumeBinding? = null
    var currentItem: PickedMedia? = null
    var pendingReload = false
    /**
     * Holds the active ImageTarget, either a TaggedHolder for photos or a CastManager for videos,
     * replaced on each showItem.
     */
    var handler: ImageTarget? = null
    /**
     * Measured once from previewContainer after its first layout; loadPreview writes it back as
     * the container height.
     */
    var previewHeight = 0
    val adapter = MediaAdapter(this)
    override val rootLayout: ConstraintLayout? get() = binding?.root

    val backCallback = ActivityBackHandler(this, 7)


    val playTouchHandler = TouchListener(
        MediaPreviewFragment_OtherBtnsTouchListener(
            this,
            1
        )
    )
    val rewindTouchHandler = TouchListener(
        MediaPreviewFragment_OtherBtnsTouchListener(
            this,
            3
        )
    )
    val forwardTouchHandler = TouchListener(
        MediaPreviewFragment_OtherBtnsTouchListener(
            this,
            2
        )
    )
    val closeTouchHandler = TouchListener(
        MediaPreviewFragment_OtherBtnsTouchListener(
            this,
            0
        )
    )
    val roundTouchHandler = ViewTouchDispatcher(this, 6)

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = ControllerVolumeBinding.inflate(layoutInflater, null, false)
            .also { this.binding = it }

        binding.toolbarView.setNavigationOnClickListener(
            NavigationClickListener(this, 1)
        )
        // Keys are percentage ranges, values are pixel heights. Example: with a 2000 px screen,
        // 30..50 maps to 1000 and 50..100 to 1500.
        binding.dragHandleView.dragEndPercentageBank = (
            hashMapOf(
                (0..30) to -1,
                (30..50) to (ScreenUtils.screenHeight() * 0.5).toInt(),
                (50..100) to (ScreenUtils.screenHeight() * 0.75).toInt()
            )
        )
        binding.roundView.setOnTouchListener(roundTouchHandler)
        binding.playButton.setOnTouchListener(playTouchHandler)
        binding.rewindButton.setOnTouchListener(rewindTouchHandler)
        binding.forwardButton.setOnTouchListener(forwardTouchHandler)
        binding.closeTextView.setOnTouchListener(closeTouchHandler)

        val initialHeight = binding.previewContainer
        // Posting defers the read until after layout; read directly in onCreateView, the height
        // would still be 0.
        initialHeight.post {
            previewHeight = initialHeight.height
            fitPreviewScale()
        }

        binding.bottomBar.addOnLayoutChangeListener(
            LayoutChangeListener(
                this,
                2
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentItem = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        pendingReload = false
    }

    override fun onDisconnected() {
        // The fragment is passed as lifecycle owner, so the callback is removed when its lifecycle
        // is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)

        adapter.apply {
            // Defaults only when nothing is selected, so an earlier selection survives.
            if (selectedPosition == null) {
                selectedPosition = 0
                previousPosition = 0
            }
        }
        // The arguments are read only while the adapter is empty, so later calls keep the current
        // list.
        if (adapter.items.isEmpty()) {
            context?.let {
                binding?.let { viewBinding ->
                    val pickedItems = arguments?.let { args ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            args.getSerializable("media_assets", ArrayList::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            args.getSerializable("media_assets") as? ArrayList<*>
                        }
                    } as? ArrayList<PickedMedia>
                    // Generic types are erased, so the cast checks only that this is an ArrayList,
                    // not its elements. The list and layout manager are attached only when one was
                    // found.
                    if (pickedItems != null) {
                        adapter.submitItems(pickedItems)
                        viewBinding.recyclerView.layoutManager =
                            CastGridLayoutManager(it, viewBinding)
                        viewBinding.recyclerView.adapter = adapter
                    }
                }
            }
            // Non-null here because the block above sets it when it was null.
            val item = adapter.items[adapter.selectedPosition!!]
            // Returns without showing anything when the fragment has no context.
            showItem(context ?: return, item)
        }
    }

    /**
     * Any reported error leaves the screen.
     */
    override fun onError(throwable: Exception) {
        goBack()
    }

    val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 7) as ActivityResultCallback<ActivityResult>
    )

    override fun showItem(context: Context, item: PickedMedia) {
        currentItem = item
        if (item is PhotoAsset) {
            val target = TaggedHolder(0, false)
            target.callbacks = this
            // The previous target is released only when it is of a different class than the new
            // one.
            val prevTag = handler?.javaClass
            if (TaggedHolder::class.java != prevTag) {
                handler?.onReleased()
            }
            handler = target

            binding?.controlsLayout?.let {
                it.animateAlpha()
            }
            binding?.roundView?.let {
                it.animateAlpha()
            }
            binding?.let { viewBinding ->
                val imageView = viewBinding.previewIv
                val callbacks = PreviewImageLoader(this, viewBinding, 0)
                val bitmapFactoryOptions = BitmapFactory.Options()
                var imageHeightForScaling = 0
                var imageWidthForScaling = 0
                // With this flag, decodeStream fills only outWidth and outHeight and allocates no
                // bitmap.
                bitmapFactoryOptions.inJustDecodeBounds = true

                val uriString = item.uriString
                val sourceUri = Uri.parse(uriString)
                // A missing file or denied access gives a null stream, so both sizes stay 0.
                val inputStream = try {
                    imageView.context.contentResolver.openInputStream(sourceUri)
                } catch (e: FileNotFoundException) {
                    null
                } catch (e: SecurityException) {
                    null
                }
                inputStream?.use {
                    BitmapFactory.decodeStream(it, null, bitmapFactoryOptions)
                    imageWidthForScaling = bitmapFactoryOptions.outWidth
                    imageHeightForScaling = bitmapFactoryOptions.outHeight
                }

                // Invoked with null, the loader gets no image and the Glide load is skipped.
                if (imageWidthForScaling == 0 || imageHeightForScaling == 0) {
                    callbacks.invoke(null)
                    return@let
                }

                // Height is fixed at 1000 and width follows the aspect ratio. Example: 4000x3000
                // gives 1333x1000; 3000x4000 gives 750x1000.
                val aspectRatio = imageWidthForScaling.toFloat() / imageHeightForScaling.toFloat()
                val screenHeightForScaling = 1000
                val screenWidthForScaling = (screenHeightForScaling * aspectRatio).toInt()
                Glide.with(imageView).asBitmap()
                    .load(uriString)
                    .override(screenWidthForScaling, screenHeightForScaling)
                    .into(PreviewLoadCallback(callbacks, 0))
            }
        } else if (item is VideoAsset) {
            // The new manager is linked both ways with a two-node ManagerHolder chain before it
            // becomes the active handler.
            val handler = CastManager()
            handler.view = this
            val holder = ManagerHolder()
            holder.owner = handler
            holder.next = ManagerHolder()
            handler.holder = holder
            val prevTag = this.handler?.javaClass
            if (CastManager::class.java != prevTag) {
                this.handler?.onReleased()
            }
            this.handler = handler
            handler.stopSession(false)
            binding?.controlsLayout?.let {
                animateFade(14, 500L, it, null)
            }
            binding?.roundView?.let {
                animateFade(14, 500L, it, null)
            }
            // An existing dialog is reused with its progress reset to 0; otherwise a new one is
            // created and shown in rootLayout. Either way its cancel button is bound to the new
            // handler.
            var dialogView = progressDialog
            if (dialogView != null) {
                ProgressDialogView.updateStatus(dialogView, 2131886174, 0F)
            } else {
                dialogView = rootLayout?.let { castRoot ->
                    createStatusDialog(castRoot.context, 2131886174)
                        .also { it.showIn(castRoot, true) }
                }
            }
            dialogView?.userOnCancelBtnClick = ActivityCallback(handler, 21)

            // Runs in lifecycleScope, so the cast work is cancelled when the fragment's lifecycle
            // is destroyed.
            lifecycleScope.launch(
                Dispatchers.IO,
                block = MediaPreviewFragment_CastRunnable(handler, context, item, null),
            )

            // The still preview loads alongside the cast work.
            binding?.let { viewBinding ->
                Glide.with(viewBinding.previewIv.context)
                    .`as`(Drawable::class.java)
                    .load(item.uriString)
                    .into(
                        PreviewLoadCallback(
                            PreviewImageLoader(
                                this,
                                viewBinding,
                                1
                            ), 1
                        )
                    )
            }
        } else {
            // Any other PickedMedia subtype ends here.
            throw RuntimeException("What is this state here?!")
        }

        // The pattern gives weekday, month, day and 24-hour time in the device locale. The label
        // is left unchanged when the item has no date.
        item.date?.let { date ->
            val dateFormatter = SimpleDateFormat("EEE, MMM d, HH:mm", Locale.getDefault())
            val dateLabel = dateFormatter.format(date)
            binding?.dateText?.text = dateLabel
        }
    }

    /**
     * Resizes the container and then zooms the image so narrower images fill more of the view.
     */
    fun fitPreviewScale() {
        val viewBinding = binding ?: return
        val imageView = viewBinding.previewIv

        // Despite its name, this holds the image view's width, used as the minimum container
        // height.
        val toolbarHeight = imageView.width
        val expandable = viewBinding.previewContainer
        val aspectMax = expandable.parent
        val contentHeight = (aspectMax as View).height
        val bottomContentHeight = viewBinding.bottomBar.height
        val availableHeight = contentHeight - bottomContentHeight

        // Height is the larger of the parent's height minus bottomBar and the image view's width.
        // Example: 1800 - 400 = 1400 against width 1080 gives 1400.
        expandable.layoutParams.height =
            if (availableHeight >= toolbarHeight) availableHeight else toolbarHeight

        // Without a drawable only the height is adjusted.
        val drawable = imageView.drawable ?: return
        val imageAspect = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
        val viewAspect = imageView.width.toFloat() / imageView.height

        // Width the image takes when fitted inside the ImageView
        val renderedWidth = if (imageAspect > viewAspect) {
            imageView.width.toFloat()
        } else {
            imageView.height.toFloat() * imageAspect
        }

        // The scale is 1 plus the empty width fraction times 1.2, capped at 1.2. Example: a
        // 1000x1000 view and a 900x1000 image render 900 wide, giving 0.1 and scale 1.12. At 750
        // wide the result 1.3 is capped to 1.2. An image wider than the view gives 1.
        val overflowRatio = 1f - (renderedWidth / imageView.width)
        val maxScale = 1.2
        val targetScale = (1 + overflowRatio * maxScale).let { scale ->
            if (scale > maxScale) maxScale else scale
        }.toFloat()

        imageView.scaleX = targetScale
        imageView.scaleY = targetScale
    }

    /**
     * Down only plays the press animation. Up plays the release animation and sends remoteKey as a
     * normal button through listener, when one is set. Other actions are ignored.
     */
    fun onVolumeTouch(event: MotionEvent, view: View, remoteKey: RemoteKey) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.animatePressed(0f)
            return
        }
        if (event.action == MotionEvent.ACTION_UP) {
            view.animateReleased()
            listener?.sendAction(ActionMessage(remoteKey), ButtonType.NORMAL_BUTTON, null)
        }
    }


    companion object {
        /**
         * Accepts a Drawable or a Bitmap; anything else leaves the current image. The height
         * restore, rescale and follow-up launch happen only while the fragment still has a
         * binding.
         */
        fun loadPreview(
            fragment: MediaPreviewFragment,
            view: ImageView,
            image: Any?
        ) {
            view.apply {
                if (image is Drawable) setImageDrawable(image) else if (image is Bitmap) {
                    setImageBitmap(
                        image
                    )
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
                val viewBinding = fragment.binding
                if (viewBinding?.previewContainer != null) {
                    val params = viewBinding.previewContainer.layoutParams
                    params.height = fragment.previewHeight
                    viewBinding.previewContainer.layoutParams = params
                    fragment.fitPreviewScale()
                    fragment.currentItem?.let {
                        // Runs on the main dispatcher only when an item is shown, and is tied to
                        // the fragment's lifecycle.
                        fragment.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = PreviewLoaderRunnable(
                                fragment,
                                this,
                                it,
                                null
                            ),
                        )
                    }
                }
            }
        }
    }
}
