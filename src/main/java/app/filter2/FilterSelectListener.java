/*
 * Carries only the fragment whose activity a filter tap reaches; it holds no callback of its own.
 */
package app.filter2;

import androidx.fragment.app.Fragment;

/**
 * What a filter list tells of a tap: its host fragment, whose activity applies the filter.
 */
public final class FilterSelectListener {
    public final Fragment host;

    public FilterSelectListener(Fragment host) {
        this.host = host;
    }
}
