// Stand-in for the measurement SDK interface (internal to Firebase Analytics, under a shrunk name) that AnalyticsDelegate implements.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Declares, without bodies, the measurement calls an implementer must provide.
 */
public interface MeasurementApi {
    void logEvent(String origin, String name, Bundle params);

    Map getUserProperties(String origin, String propertyNamePrefix, boolean includeInternal);

    void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams);

    List getConditionalUserProperties(String origin, String propertyNamePrefix);

    int getMaxUserProperties(String origin);

    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnitId);

    long generateEventId();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getAppInstanceId();

    String getGmpAppId();

    void setConditionalUserProperty(Bundle conditionalUserProperty);
}
