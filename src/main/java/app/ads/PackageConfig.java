/*
 * Immutable holder for a Context, that context's package name and an SdkConfig's id, all read once
 * in the constructor.
 */
package app.ads;

import android.content.Context;

import app.config.SdkConfig;

public final class PackageConfig {
    public final Context context;
    public final String packageName;
    public final String configId;

    public PackageConfig(Context context, SdkConfig config) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.configId = config.id;
    }
}
