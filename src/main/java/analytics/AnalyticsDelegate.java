/*
 * Adapts a measurement object to the MeasurementApi interface by forwarding every call, with its
 * arguments unchanged, to one method of the wrapped object and returning that method's result. The
 * wrapped reference is the only state. Calls go straight through in whatever order callers make
 * them. No call is caught here, so any exception from the wrapped object reaches the caller.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdv;

import java.util.List;
import java.util.Map;

import measurement.MeasurementApi;

public final class AnalyticsDelegate implements MeasurementApi {
    /**
     * Set once in the constructor; every interface method reads only this field.
     */
    public final zzdv delegate;

    /**
     * The argument is stored as given; with null here, each later call fails with a
     * NullPointerException.
     */
    public AnalyticsDelegate(zzdv sdk) {
        this.delegate = sdk;
    }

    @Override // measurement.MeasurementApi
    public final void logEvent(String str, String str2, Bundle bundle) {
        // Several target methods share the names zza, zzb and zzc, and Java picks the overload
        // from the argument types. Changing a parameter type in this class would therefore route
        // the call to a different target, for example boolean versus Bundle in the third argument.
        this.delegate.zza(str, str2, bundle);
    }

    @Override // measurement.MeasurementApi
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.zza(str, str2, z);
    }

    @Override // measurement.MeasurementApi
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.zzb(str, str2, bundle);
    }

    @Override // measurement.MeasurementApi
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.zza(str, str2);
    }

    @Override // measurement.MeasurementApi
    public final int getMaxUserProperties(String str) {
        return this.delegate.zza(str);
    }

    @Override // measurement.MeasurementApi
    public final void beginAdUnitExposure(String str) {
        this.delegate.zzb(str);
    }

    @Override // measurement.MeasurementApi
    public final void endAdUnitExposure(String str) {
        this.delegate.zzc(str);
    }

    @Override // measurement.MeasurementApi
    public final long generateEventId() {
        return this.delegate.zza();
    }

    @Override // measurement.MeasurementApi
    public final String getCurrentScreenClass() {
        return this.delegate.zzf();
    }

    @Override // measurement.MeasurementApi
    public final String getCurrentScreenName() {
        return this.delegate.zzg();
    }

    @Override // measurement.MeasurementApi
    public final String getAppInstanceId() {
        return this.delegate.zzh();
    }

    @Override // measurement.MeasurementApi
    public final String getGmpAppId() {
        return this.delegate.zzi();
    }

    @Override // measurement.MeasurementApi
    public final void setConditionalUserProperty(Bundle bundle) {
        this.delegate.zza(bundle);
    }
}
