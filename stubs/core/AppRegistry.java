// Stand-in for the Firebase app's component registry (Firebase internal under this name, not served): components of the running app.
package core;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigComponent;

public final class AppRegistry {
    private static AppRegistry defaultRegistry;

    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppRegistry(Context context) {
        this.context = context;
    }

    /** The registry of the running application. */
    public static synchronized AppRegistry getDefault() {
        if (defaultRegistry == null) {
            defaultRegistry = new AppRegistry(currentApplication());
        }
        return defaultRegistry;
    }

    public Context getContext() {
        return context;
    }

    /** The component of [type], made on first request. */
    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null && type == RemoteConfigComponent.class) {
            component = new RemoteConfigComponent(context);
            components.put(type, component);
        }
        return component;
    }

    private static Context currentApplication() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
