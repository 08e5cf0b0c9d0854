/*
 * Builds a new PackageConfig on each zzb call by pulling a Context and an SdkConfig from the two
 * providers given at construction.
 */
package app.ads;

import android.content.Context;

import app.config.SdkConfig;

import com.google.android.gms.internal.ads.zzcjj;
import com.google.android.gms.internal.ads.zzcjv;
import com.google.android.gms.internal.ads.zzhkp;
import com.google.android.gms.internal.ads.zzhlg;

public final class PackageConfigFactory implements zzhkp {
    public final zzhlg contextProvider;
    public final zzhlg configProvider;

    public PackageConfigFactory(zzcjj contextProvider, zzcjv configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object zzb() {
        // The casts throw ClassCastException if a provider yields an object of another type, so
        // each provider must supply the type cast here.
        Context context = (Context) this.contextProvider.zzb();
        SdkConfig config = (SdkConfig) this.configProvider.zzb();
        return new PackageConfig(context, config);
    }
}
