package app.injection;

import app.math.ContextUtils;
import app.startup.InitializationException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * A simple Service Locator and Dependency Injection container.
 * Manages the lifecycle of registered {@link ServiceModule}s and resolves their
 * dependencies on demand.
 */
public final class ServiceLocator {

    public static final Object lock = new Object();

    public static volatile ServiceLocator instance;

    /**
     * Returns the singleton instance of the ServiceLocator.
     *
     * @param context Any context (will be converted to an ApplicationContext).
     * @return The shared ServiceLocator instance.
     */
    public static ServiceLocator getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceLocator(context);
                }
            }
        }
        return instance;
    }

    public final Context appContext;
    public final HashSet<Class<? extends ServiceModule>> modules;
    public final HashMap<Class<? extends ServiceModule>, Object> instances;

    public ServiceLocator(Context context) {
        this.appContext = context.getApplicationContext();
        this.modules = new HashSet<>();
        this.instances = new HashMap<>();
    }

    /**
     * Discovers and initializes the service modules listed in the given bundle.
     *
     * @param metadataSource The {@link Bundle} whose keys name module classes.
     */
    @SuppressWarnings("unchecked")
    public final void loadModules(Bundle metadataSource) {
        final String KEY_MODULE_TYPE = appContext.getString(R.string.service_module_metadata_key);
        if (metadataSource != null) {
            try {
                HashSet<Class<? extends ServiceModule>> visited = new HashSet<>();
                Iterator<String> iterator = metadataSource.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String type = metadataSource.getString(key, null);
                    if (KEY_MODULE_TYPE.equals(type)) {
                        Class<?> candidate = Class.forName(key);
                        if (ServiceModule.class.isAssignableFrom(candidate)) {
                            modules.add((Class<? extends ServiceModule>) candidate);
                        }
                    }
                }

                synchronized (lock) {
                    for (Class<? extends ServiceModule> interfaceLayer: modules) {
                        initialize(interfaceLayer, visited);
                    }
                }
            } catch (ClassNotFoundException cause) {
                throw new InitializationException(cause);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final <T extends ServiceModule> Object initialize(Class<T> moduleClass, HashSet<Class<? extends ServiceModule>> visited) {
        if (Trace.isEnabled()) {
            Trace.beginSection(moduleClass.getSimpleName());
        }
        try {
            // Check for circular dependency loop
            if (visited.contains(moduleClass)) {
                throw new IllegalStateException("Cannot initialize " + moduleClass.getName() + ". Cycle detected.");
            }

            if (instances.containsKey(moduleClass)) {
                return instances.get(moduleClass);
            }
            visited.add(moduleClass);

            try {
                ServiceModule instance = moduleClass.getDeclaredConstructor().newInstance();
                List<Class<? extends ServiceModule>> deps = instance.dependencies();
                if (!deps.isEmpty()) {
                    for (Class<? extends ServiceModule> dependency: deps) {
                        if (!instances.containsKey(dependency)) {
                            initialize(dependency, visited);
                        }
                    }
                }
                Object injection = instance.create(appContext);
                visited.remove(moduleClass);
                instances.put(moduleClass, injection);
                return injection;
            } catch (Throwable cause) {
                throw new InitializationException(cause);
            }
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Retrieves or initializes a service by its module class.
     *
     * @param moduleClass The class of the {@link ServiceModule} to retrieve.
     * @return The initialized service instance.
     */
    public final Object get(Class<? extends ServiceModule> moduleClass) {
        synchronized (lock) {
            Object instance = instances.get(moduleClass);
            if (instance == null) {
                instance = initialize(moduleClass, new HashSet<>());
            }
            return instance;
        }
    }
}
