/*
 * Keeps event handlers in a map of maps keyed by class; registerListener adds entries under the
 * object's lock and creates the inner concurrent map on first use.
 */
package di.providers;

import app.provider.ServiceFactory;

import app.util.AppUtils;

import events.Publisher;

import events.Subscriber;

import executors.Defaults;

import com.google.firebase.events.EventHandler;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventRegistry implements Publisher, Subscriber {
    public final HashMap<Class<?>, ConcurrentHashMap<ServiceFactory, EventHandler>> listeners;
    public Executor executor;
    public ArrayDeque pendingQueue;


    public EventRegistry() {
        Defaults defaults = Defaults.INSTANCE;
        this.listeners = new HashMap<>();
        this.pendingQueue = new ArrayDeque<>();
    }


    /**
     * Every handler is filed under AppUtils.class, whatever its event; registering the same
     * ServiceFactory again replaces its earlier handler.
     */
    public final synchronized void registerListener(EventHandler event, ServiceFactory key) {
        if(!this.listeners.containsKey(AppUtils.class)){
            this.listeners.put(AppUtils.class, new ConcurrentHashMap<>());
        }
        this.listeners.get(AppUtils.class).put(key, event);
    }

}
