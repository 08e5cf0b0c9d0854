// Stand-in for Glide's local-URI fetcher factory (internal under this name, not in the served jar).
package loaders;

import android.net.Uri;

public interface LocalUriFetcherFactory {
    com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri);
}
