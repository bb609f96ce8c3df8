/*
 * Keeps itself in sInstance, then reads its own manifest meta-data and gives it to AppInitializer
 * to find and run the start-up components.
 */
package com.yizhen.filtermaster;

import android.app.Application;
import android.content.pm.PackageManager;

import app.startup.AppInitializer;

/**
 * The application: it runs the start-up initializers that the manifest's meta-data names.
 */
public final class App extends Application {
    public static App sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers run, so any of them that read sInstance see this object.
        sInstance = this;
        try {
            AppInitializer.getInstance(this).discoverComponents(
                    getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package aborts start-up rather than running without
            // initializers.
            throw new IllegalStateException(e);
        }
    }
}
