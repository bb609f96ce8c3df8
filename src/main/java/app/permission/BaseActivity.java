package app.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

import compat.CompatUtils;
import keyevent.KeyEventHost;

public abstract class BaseActivity extends Activity implements s_2, KeyEventHost {

    public final u_2 lifecycleRegistry = new u_2(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e0_2.c(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // lifecycleRegistry is moved to CREATED before the superclass saves instance state.
        lifecycleRegistry.d("markState");
        androidx.lifecycle.l state = androidx.lifecycle.l.CREATED;
        lifecycleRegistry.d("setCurrentState");
        lifecycleRegistry.f(state);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            // The decor view gets the event first. A true result ends dispatch, and the window
            // hierarchy never sees the event.
            if (CompatUtils.dispatchBeforeHierarchy(decorView, event)) {
                return true;
            }
        }
        return CompatUtils.dispatchKeyEvent(this, decorView, this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            if (CompatUtils.dispatchBeforeHierarchy(decorView, event)) {
                return true;
            }
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    /**
     * This gives a KeyEventHost caller the framework dispatch. Calling dispatchKeyEvent instead
     * would re-enter the override above.
     */
    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
