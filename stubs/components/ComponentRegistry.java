// Stand-in for the Firebase component registry (Firebase internal under this name, not served): hands out the Crashlytics component.
package components;

import crash.CrashlyticsComponent;

public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private ComponentRegistry() {}

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    /** The component of [type]; only Crashlytics is registered. */
    public Object get(Class<?> type) {
        return type == CrashlyticsComponent.class ? CrashlyticsComponent.INSTANCE : null;
    }
}
