/*
 * The constructor registers a VisibilityObserver holding this object on the owner's lifecycle;
 * nothing here writes visible itself.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * State tied to a lifecycle owner: visible is true while the owner is started.
 */
public final class StateHost {
    public boolean visible;

    public StateHost(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new VisibilityObserver(this));
    }
}
