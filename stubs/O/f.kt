// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package O

import android.media.MediaMetadataRetriever

interface f {
    fun setDataSource(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any?)
}
