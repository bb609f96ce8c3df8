/*
 * Lifecycle observer that records on its state host whether the observed owner is started.
 * ON_START sets the host's visible flag to true and ON_STOP sets it to false.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import util.CommonUtils;

public final class VisibilityObserver implements LifecycleEventObserver {
    public final StateHost mHost;

    public VisibilityObserver(StateHost host) {
        this.mHost = host;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        boolean startedState;
        CommonUtils.checkNotNullParameter(mHost, "this$0");
        // Events other than ON_START and ON_STOP, such as resume or pause, return without touching
        // the flag, so it keeps its last start or stop value.
        if (event == Lifecycle.Event.ON_START) {
            startedState = true;
        } else if (event != Lifecycle.Event.ON_STOP) {
            return;
        } else {
            startedState = false;
        }
        mHost.visible = startedState;
    }
}
