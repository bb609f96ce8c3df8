/*
 * Sets up the launcher's banner and buttons, then shows the consent dialog if acceptance was never
 * stored. The pick button starts the system image picker, and onActivityResult hands the chosen
 * Uri to EditImageActivity.
 */
package com.yizhen.filtermaster;

import android.content.Intent;
import android.os.Bundle;

import com.youth.banner.Banner;
import com.yizhen.picsdazz.R;

import app.editor.ImageBannerAdapter;
import app.editor.PrefsHolder;
import app.editor.ProtocolDialog;
import app.editor.TargetClickListener;
import app.permission.BaseActivity;
import util.CommonUtils;

/**
 * The launcher: a banner, the Me button and the button that picks a photo to edit. On a first run
 * the consent dialog shows over it.
 */
public final class MainActivity extends BaseActivity {
    /**
     * Tags the picker request so that onActivityResult acts only on its answer.
     */
    public static final int REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Banner banner = findViewById(R.id.banner);
        banner.setAdapter(new ImageBannerAdapter(CommonUtils.arrayListOf(
                new Integer[]{R.drawable.banner_1, R.drawable.banner_2, R.drawable.banner_3})));
        // TargetClickListener with 0 is the Me button; ProtocolActivity uses 1 for its back
        // button.
        findViewById(R.id.me_btn).setOnClickListener(new TargetClickListener(0, this));
        findViewById(R.id.pick_btn).setOnClickListener(view ->
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_CODE));
        // A default of false means a fresh install, with no such key stored yet, also shows the
        // dialog.
        if (!PrefsHolder.PREFS.getBoolean("have_protocol_accepted", false)) {
            new ProtocolDialog(this).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back without RESULT_OK or without data, so the editor opens only
        // when there is a Uri, which its onCreate reads at once.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, EditImageActivity.class).setData(data.getData()));
        }
    }
}
