/*
 * Lays out the Me screen and gives each of its four rows a MeClickListener, which does the row's
 * work.
 */
package com.yizhen.filtermaster;

import android.os.Bundle;

import com.yizhen.picsdazz.R;

import app.editor.MeClickListener;
import app.permission.BaseActivity;
import nav.ActivityStarter;

/**
 * The Me screen: back, contact, privacy policy and feedback.
 */
public final class MeActivity extends BaseActivity {
    public static final ActivityStarter Companion = new ActivityStarter(MeActivity.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);
        // MeClickListener tells the rows apart by its second argument: 0 back, 1 contact, 2
        // privacy and 3 feedback.
        findViewById(R.id.back_btn).setOnClickListener(new MeClickListener(this, 0));
        findViewById(R.id.contact_tv).setOnClickListener(new MeClickListener(this, 1));
        findViewById(R.id.privacy_tv).setOnClickListener(new MeClickListener(this, 2));
        findViewById(R.id.feedback_tv).setOnClickListener(new MeClickListener(this, 3));
    }
}
