/*
 * Shows a text field with back and submit buttons, keeping the field in a public binding and
 * leaving both buttons' work to FeedbackClickListener.
 */
package com.yizhen.filtermaster;

import android.os.Bundle;
import android.view.View;

import com.yizhen.picsdazz.R;

import app.editor.FeedbackClickListener;
import app.permission.BaseActivity;
import databinding.FilterBinding;
import nav.ActivityStarter;

/**
 * The feedback screen: a text field, back and submit.
 */
public final class FeedbackActivity extends BaseActivity {
    /**
     * Other screens open this one through Companion.start(context).
     */
    public static final ActivityStarter Companion = new ActivityStarter(FeedbackActivity.class);
    public FilterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_feedback, null);
        // The binding is built by hand from the inflated root and holds the feedback_et field as
        // mainView.
        binding = new FilterBinding(root, root.findViewById(R.id.feedback_et));
        setContentView(root);
        // FeedbackClickListener tells the buttons apart by its second argument: 0 for back and 1
        // for submit.
        findViewById(R.id.back_btn).setOnClickListener(new FeedbackClickListener(this, 0));
        findViewById(R.id.submit_btn).setOnClickListener(new FeedbackClickListener(this, 1));
    }
}
