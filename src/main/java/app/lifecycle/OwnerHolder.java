/*
 * Lifecycle owner that also exposes the state host its observers update.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

public interface OwnerHolder extends LifecycleOwner {
    StateHost getStateHost();
}
