/*
 * Runs one of four jobs chosen by kind, casting target and payload to the types that job needs, so
 * a mismatched pair fails with a ClassCastException. Kind 0 hands the fragment's button container
 * to remoteActivityDidLoaded and may animate its root. Kind 1 reads a saved remote size and a
 * Base64 background image and passes a scale and the bytes to the payload callback. Kind 2
 * rebuilds a stored App Check token into the client's cache and then completes the payload task.
 * Any other kind assigns the activity's bannerAd.
 */
package app.remote.ui

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import app.anim.AnimHelpers
import app.appcheck.AppCheckClient
import app.appcheck.AppCheckLogger
import app.reflect.util.DescriptorBase
import databinding.FragmentImageRemoteBinding as FragmentRemoteBinding
import app.token.AppCheckToken
import app.util.BitUtils
import com.bumptech.glide.f
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.bravovik.remoteforsamsung.remoteselect.RemoteSelectActivity
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Collections

/**
 * Runnable whose work is selected by [kind].
 */
class RemoteChangeListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as RemoteFragment
                val binding = payload as FragmentRemoteBinding
                // When this lookup yields null, nothing else in this job runs: no container
                // hand-off and no animation.
                androidx.recyclerview.widget.a.a(fragment)?.let { remoteActivity ->
                    val btnsContainer = binding.btnsContainer as RelativeLayout
                    remoteActivity.remoteActivityDidLoaded(btnsContainer)
                    fragment.binding?.constraintRoot?.let {
                        // The animation starts only when the root is not already fully opaque.
                        if (it.alpha != 1f) {
                            AnimHelpers.animate(13, 0L, it, null)
                        }
                    }
                }
            }

            1 -> {
                val view = target as ImageView
                val completion = payload as Function2<Double, ByteArray, Unit>
                val savedWidth = f.z().getInt("last_used_remote_width", -1)
                val savedHeight = f.z().getInt("last_used_remote_height", -1)
                // -1 marks a missing saved value; both width and height must be present, or the
                // job ends without calling completion.
                val dimensions = if (savedWidth != -1 && savedHeight != -1) {
                    Pair(savedWidth, savedHeight)
                } else {
                    null
                }
                if (dimensions != null) {
                    val remoteWidth = dimensions.first
                    val remoteHeight = dimensions.second

                    // read the backgroundCgImage
                    val encodedCg = f.z().prefs.getString("last_used_remote_cg", null)
                    // With no stored background string, byteArray stays null and completion is not
                    // called.
                    val byteArray = if (encodedCg != null) Base64.decode(encodedCg, 2) else null

                    // check that we could retrieve background bytes
                    if (byteArray != null) {

                        // calculate image scale
                        val imageWidth = view.measuredWidth
                        // The scale maps the saved remote width onto the view's measured width;
                        // for example, a 540 px view and a 1080 remote width give 0.5. If the view
                        // has not been measured yet, its width is 0, so the scale is 0.
                        val scale: Double = (imageWidth.toDouble() / remoteWidth.toDouble())

                        completion.invoke(scale, byteArray)
                    }
                }
            }

            2 -> {
                val appCheck = target as AppCheckClient
                val tag = AppCheckLogger.DEFAULT.tag
                val prefsProvider = appCheck.storage.sharedPrefs
                // Both the type name and the token text must be stored; if either is missing,
                // nothing is parsed and only the task completion follows.
                val tokenType =
                    (prefsProvider.get() as SharedPreferences)
                        .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val token =
                    (prefsProvider.get() as SharedPreferences)
                        .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var storedToken: AppCheckToken? = null
                if (tokenType != null && token != null) {
                    try {
                        // An unknown type name throws here and lands in the catch below, which
                        // deletes both stored keys so the unreadable pair is not read again.
                        val typeNumber =
                            when (tokenType) {
                                "DEFAULT_APP_CHECK_TOKEN" -> 1
                                "UNKNOWN_APP_CHECK_TOKEN" -> 2
                                else ->
                                    throw IllegalArgumentException(
                                        "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." +
                                                tokenType
                                    )
                            }
                        // BitUtils.toIndex turns the numbers 1 and 2 into a branch index: index 0
                        // builds the token with AppCheckToken.fromToken, index 1 reads its claims
                        // here, and any other index only logs.
                        val ordinal = BitUtils.toIndex(typeNumber)
                        if (ordinal == 0) {
                            storedToken = AppCheckToken.fromToken(token)
                        } else if (ordinal == 1) {
                            Preconditions.checkNotEmpty(token)
                            // The token is split on dots, and its second part is taken as the
                            // claims section, decoded from Base64 into UTF-8 JSON text.
                            val parts = token.split("\\.".toRegex())
                            var map: Map<String?, Any?>? = null
                            // With fewer than two parts there are no claims, so the empty map
                            // later gives zero for both times.
                            if (parts.size < 2) {
                                Log.e("FirebaseAppCheck", "Invalid token (too few subsections)", null)
                                map = Collections.emptyMap()
                            } else {
                                var claimsJson: String? = null
                                try {
                                    claimsJson =
                                        String(
                                            Base64.decode(parts[1], 11),
                                            Charset.forName("UTF-8")
                                        )
                                } catch (e: UnsupportedEncodingException) {
                                    Log.e("FirebaseAppCheck", "Unable to decode token (charset unknown):\n$e", null)
                                }
                                // A failed decode gives an empty map, an empty string or a JSON
                                // null gives null, and a JSON parse error gives an empty map; the
                                // null check below also turns null into an empty map, so map is
                                // never null after this block.
                                map = if (claimsJson == null) {
                                    Collections.emptyMap()
                                } else if (TextUtils.isEmpty(claimsJson)) {
                                    null
                                } else {
                                    try {
                                        val claims = JSONObject(claimsJson)
                                        if (claims !== JSONObject.NULL) {
                                            DescriptorBase.jsonToMap(claims)
                                        } else {
                                            null
                                        }
                                    } catch (e: Exception) {
                                        if (Log.isLoggable("FirebaseAppCheck", 3)) {
                                            Log.d("FirebaseAppCheck", "Failed to parse JSONObject into Map:\n$e", null)
                                        }
                                        Collections.emptyMap()
                                    }
                                }
                                if (map == null) {
                                    map = Collections.emptyMap()
                                }
                            }
                            Preconditions.checkNotNull(map)
                            Preconditions.checkNotEmpty("iat")
                            // Missing claims default to 0, and seconds become milliseconds: iat
                            // 1000 and exp 4600 give a second argument of (4600 - 1000) * 1000 =
                            // 3,600,000 and a third argument of 1,000,000.
                            val issuedAt = (map["iat"] as Int?)?.toLong() ?: 0L
                            Preconditions.checkNotEmpty("exp")
                            val expiresAt = (map["exp"] as Int?)?.toLong() ?: 0L
                            storedToken =
                                AppCheckToken(
                                    token,
                                    (expiresAt - issuedAt) * 1000L,
                                    issuedAt * 1000L
                                )
                        } else {
                            Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (e: IllegalArgumentException) {
                        // The log includes the rejected type name; the removal that follows uses
                        // apply, so the keys are written in the background.
                        Log.e(
                            tag,
                            "Failed to parse TokenType of stored token  with type [" +
                                    tokenType +
                                    "] with exception: " +
                                    e.message,
                            null
                        )
                        (prefsProvider.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE")
                            .apply()
                    }
                }
                // The cached token is replaced only when a stored token was rebuilt; otherwise the
                // client keeps what it had, and the task is completed in either case.
                if (storedToken != null) {
                    appCheck.cachedToken = storedToken
                }
                (payload as TaskCompletionSource<*>).setResult(null)
            }

            else -> {
                val position = RemoteSelectActivity.DEFAULT_POSITION
                val activity = target  as RemoteSelectActivity
                val bannerId = payload as String
                // The result of c_2.p, given the activity, its ads container, the banner id, null
                // and 24, becomes the activity's bannerAd and replaces any earlier value.
                activity.bannerAd = com.bumptech.glide.c_2.p(
                    activity,
                    activity.binding.adsContainer,
                    bannerId,
                    null,
                    24
                )
            }
        }
    }
}
