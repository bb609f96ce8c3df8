/*
 * Opens the private SharedPreferences file "PicEditorSP" once, when the class loads, from
 * App.sInstance; class loading fails if App.sInstance is still null.
 */
package app.editor;

import android.content.Context;
import android.content.SharedPreferences;

import com.yizhen.filtermaster.App;

import util.CommonUtils;

public abstract class PrefsHolder {

    public static final SharedPreferences PREFS;

    static {
        Context context = App.sInstance;
        if (context == null) {
            CommonUtils.throwUninitializedPropertyAccessException("sInstance");
            throw null;
        }

        PREFS = context.getSharedPreferences("PicEditorSP", Context.MODE_PRIVATE);
    }
}
