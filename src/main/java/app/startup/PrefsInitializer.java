/*
 * Hands the start-up machinery the shared PrefsHolder.PREFS as this initializer's value, and its
 * empty dependency list lets it run without waiting on any other initializer.
 */
package app.startup;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import app.editor.PrefsHolder;

/**
 * Opens the app's preferences at start-up, before the consent dialog reads them.
 */
public final class PrefsInitializer implements Initializer<SharedPreferences> {
    @Override
    public SharedPreferences create(Context context) {
        return PrefsHolder.PREFS;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
