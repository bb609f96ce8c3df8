/*
 * FeedbackActivity builds one from its inflated root and the feedback_et field, passed in as
 * mainView.
 */
package databinding;

import android.view.View;

/**
 * A screen's root and its one main view: activity_feedback and its text field.
 */
public final class FilterBinding {
    public final View root;
    public final View mainView;

    public FilterBinding(View root, View mainView) {
        this.root = root;
        this.mainView = mainView;
    }
}
