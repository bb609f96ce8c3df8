/*
 * A plain Activity that reports its own Lifecycle through a LifecycleRegistry and provides a
 * StateHost through OwnerHolder. Key events go first to listeners that androidx.core registers on
 * the decor view. Only then do they reach the framework, through superDispatchKeyEvent.
 */
package app.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import app.lifecycle.OwnerHolder;
import app.lifecycle.StateHost;

/**
 * A screen without fragments: its own lifecycle registry, which ReportFragment drives, and the
 * key dispatch of androidx.core.
 */
public abstract class BaseActivity extends Activity implements OwnerHolder, KeyEventDispatcher.Component {

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final StateHost stateHost = new StateHost(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment that forwards lifecycle events into lifecycleRegistry; without it
        // getLifecycle would stay in its initial state.
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public StateHost getStateHost() {
        return stateHost;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Moves observers to CREATED before the state is written, so they see the screen as no
        // longer started from that point.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            // Unhandled-key listeners on the decor view get the event first; true means one
            // consumed it and dispatch stops.
            if (KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
                return true;
            }
        }
        // Otherwise KeyEventDispatcher takes this as the Component and calls superDispatchKeyEvent
        // to reach the framework.
        return KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            if (KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
                return true;
            }
        }
        // Shortcut events skip the Component path and go straight to the framework after the
        // pre-hierarchy check.
        return super.dispatchKeyShortcutEvent(event);
    }

    /**
     * This gives a KeyEventDispatcher caller the framework dispatch. Calling dispatchKeyEvent instead
     * would re-enter the override above.
     */
    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
