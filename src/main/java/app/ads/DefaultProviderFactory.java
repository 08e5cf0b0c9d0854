/*
 * Factory whose zzb method builds and returns a new DefaultProvider on every call.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzhkp;

public final class DefaultProviderFactory implements zzhkp {
    @Override
    public Object zzb() {
        return new DefaultProvider();
    }
}
