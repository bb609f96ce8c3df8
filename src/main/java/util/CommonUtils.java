/*
 * Gathers static wrappers over Kotlin runtime checks, collection, view, lifecycle and coroutine
 * helpers so Java callers can reach them in one call, plus the static fields that hold the filter
 * selection across categories. Those fields are read and written without locking and keep their
 * values for the life of the process, so every list that reads them sees the same selection.
 */
package util;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Trace;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;

import app.handler.MainHandlers;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.android.HandlerDispatcher;

/**
 * Shared helpers of the app's Java code, and the filter lists' shared selection.
 */
public final class CommonUtils {
    /** The selected position in each filter category, -1 for none. At most one is set. */
    public static int selectedFirst = -1;
    public static int selectedSecond = -1;
    public static int selectedThird = -1;
    /** The position in each category whose check mark must still be cleared, -1 for none. */
    public static int previousFirst = -1;
    public static int previousSecond = -1;
    public static int previousThird = -1;

    private CommonUtils() {
    }

    /**
     * Throws when value is null, naming the parameter in the message, and returns normally
     * otherwise.
     */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static boolean isTraceEnabled() {
        // Trace.isEnabled exists only from API 29, so the version check must come first; older
        // devices always get false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Trace.isEnabled();
    }

    public static ArrayList arrayListOf(Object[] elements) {
        // Returns a new ArrayList holding the array's elements in their order; the raw type leaves
        // element checks to callers.
        return CollectionsKt.arrayListOf(elements);
    }

    public static View findChildViewById(View rootView, int id) {
        // Searches rootView itself and all its descendants, and returns null when no view has that
        // id.
        return rootView.findViewById(id);
    }

    /** A copy of the picture as it is shown, with pixels of its own. */
    public static Bitmap processBitmap(Bitmap shown) {
        // The copy is mutable and ARGB_8888 whatever the source's config, so later pixel writes
        // never reach the shown bitmap.
        return shown.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Kotlin's launch on the main handler's dispatcher, with the default start. */
    public static Job launch(CoroutineScope scope, Function2 block) {
        HandlerDispatcher main = MainHandlers.INSTANCE.getMain();
        // With no main dispatcher, the empty context adds nothing and the coroutine runs on the
        // dispatcher the scope already carries.
        CoroutineContext context = main != null ? main : EmptyCoroutineContext.INSTANCE;
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
