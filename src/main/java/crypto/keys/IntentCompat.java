/*
 * Reads three typed Serializable values out of a Bundle by fixed keys, using the getSerializable
 * overload that takes the expected class. Each method returns whatever the Bundle yields,
 * including null.
 */
package crypto.keys;

import app.cast.media.DocumentAsset;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class IntentCompat {
    public static Serializable getAllAppsItems(Bundle bundle) {
        return bundle.getSerializable("all_apps_items", ArrayList.class);
    }

    public static Serializable getFileAsset(Bundle bundle) {
        return bundle.getSerializable("file_asset", DocumentAsset.class);
    }

    public static Serializable getMediaAssets(Bundle bundle) {
        return bundle.getSerializable("media_assets", ArrayList.class);
    }
}
