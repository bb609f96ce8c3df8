/*
 * Reads the page extra and fills the title and body with the matching pair of string resources,
 * then wires the back button.
 */
package com.yizhen.filtermaster;

import android.os.Bundle;
import android.widget.TextView;

import com.yizhen.picsdazz.R;

import app.editor.TargetClickListener;
import app.permission.BaseActivity;

/**
 * A protocol page: 1 is the user agreement, 2 the privacy policy.
 */
public final class ProtocolActivity extends BaseActivity {
    public static final int NONE = 0;
    public static final String PAGE = "page";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // Any value other than 1 shows the privacy policy, including a missing extra, which reads
        // as NONE; so 2 and 0 both give the policy.
        boolean agreement = getIntent().getIntExtra(PAGE, NONE) == 1;
        ((TextView) findViewById(R.id.title_tv)).setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
        ((TextView) findViewById(R.id.content_tv)).setText(agreement ? R.string.user_agreement_text : R.string.privacy_policy_text);
        // TargetClickListener with 1 is this screen's back button; MainActivity's Me button uses
        // 0.
        findViewById(R.id.back_btn).setOnClickListener(new TargetClickListener(1, this));
    }
}
