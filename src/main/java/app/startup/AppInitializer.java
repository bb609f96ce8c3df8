/*
 * Reads manifest metadata for keys whose value equals the androidx_startup string and loads those
 * classes. It then initializes each one through initializeComponent. That method marks the class
 * in a set of classes being initialized and builds an instance with its no-argument constructor.
 * It initializes the instance's dependencies first, then calls create with the application context
 * and caches the result. The set passed down detects cycles, and the initialized map is shared by
 * all calls on one instance. getInstance keeps one instance per process.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.yizhen.picsdazz.R;

import util.CommonUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Runs the Initializer classes named in manifest metadata. Dependencies run first, and each
 * class runs at most once per instance, with its result cached in initialized.
 */
public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    /**
     * Grows across calls to discoverComponents; classes already in initialized are not created
     * again.
     */
    public final HashSet discovered;
    /**
     * Maps each Initializer class to the object its create returned.
     */
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Stores the application context, which every create call receives, rather than the
        // caller's context.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed on later calls are
                    // ignored.
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    public final void discoverComponents(Bundle metadata) {
        String startup = this.appContext.getString(R.string.androidx_startup);
        // With null metadata nothing is discovered and nothing runs.
        if (metadata != null) {
            try {
                // One set serves the whole pass; each component removes itself once its create
                // succeeds.
                HashSet initializing = new HashSet();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        Class clazz = Class.forName(key);
                        // Classes that do not implement Initializer are skipped without
                        // error. An unknown class name fails with a wrapped
                        // ClassNotFoundException.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.discovered.add(clazz);
                        }
                    }
                }

                for (Object component : this.discovered) {
                    this.initializeComponent((Class) component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class component, HashSet initializing) {
        if (CommonUtils.isTraceEnabled()) {
            Trace.beginSection(component.getSimpleName());
        }

        try {
            // Example: A depends on B and B depends on A. A is marked, then B, and B's dependency
            // A is found still marked, so this throws; B's catch and then A's wrap it in
            // StartupException.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            } else {
                Object result;
                // A cached class returns its earlier result without a new instance.
                if (!this.initialized.containsKey(component)) {
                    initializing.add(component);

                    List dependencies;
                    try {
                        // Each component needs a no-argument constructor. Any failure here,
                        // including a cycle found deeper down, reaches the caller wrapped in StartupException.
                        Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                        dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator iterator = dependencies.iterator();

                            while (iterator.hasNext()) {
                                Class clazz = (Class) iterator.next();
                                if (!this.initialized.containsKey(clazz)) {
                                    this.initializeComponent(clazz, initializing);
                                }
                            }
                        }

                        result = initializer.create(this.appContext);
                        // Unmarked only after create succeeds; a failure leaves the class marked
                        // while the exception propagates.
                        initializing.remove(component);
                        this.initialized.put(component, result);
                    } catch (Throwable e) {
                        throw new StartupException(e);
                    }
                } else {
                    result = this.initialized.get(component);
                }

                return result;
            }
        } finally {
            // Runs on both normal return and throw.
            Trace.endSection();
        }
    }

}
