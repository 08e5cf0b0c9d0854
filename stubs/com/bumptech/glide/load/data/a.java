// Stand-in for Glide's local-URI fetcher as the shrunk code names it (not in the served jar).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class a implements e_2 {
    public a(ContentResolver resolver, Uri uri, int kind) {}
}
