// Stand-in for the Crashlytics component (Crashlytics internal under this name, not served): its core writes the crash log.
package crash;

public final class CrashlyticsComponent {
    public static final CrashlyticsComponent INSTANCE = new CrashlyticsComponent();

    public final CrashlyticsCore core = new CrashlyticsCore();

    private CrashlyticsComponent() {}
}
