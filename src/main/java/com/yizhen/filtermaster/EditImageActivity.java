/*
 * Loads the photo from the intent's Uri into both layers of the editor view, wires the buttons,
 * seek bar, tab strip and pager, and asks for media permission if it is not yet granted. Pages and
 * listeners call back into its public methods: applyFilter and selectEffect change the filter
 * through photoEditor, setEditTool points the seek bar at one adjust tool and restores that tool's
 * stored value, and actionHandler runs the save. adjustMode and the four stored values are the
 * state that setEditTool reads back.
 */
package com.yizhen.filtermaster;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.yizhen.picsdazz.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.editor.ActionClickListener;
import app.editor.DialogClickListener;
import app.editor.EditTool;
import app.editor.FilterSeekListener;
import app.editor.PageChangeListener;
import app.editor.PageCountAdapter;
import app.editor.PagerStateAdapter;
import app.editor.SaveImageContinuation;
import app.permission.PermissionHelper;
import databinding.EditImageBinding;
import effect.FilterEffect;
import navigator.IndicatorNavigator;
import photoeditor.EffectType;
import photoeditor.PhotoEditor;
import util.CommonUtils;

/**
 * The editor of the photo in its intent data: pages of filters, crop and adjustments, and save.
 */
public final class EditImageActivity extends AppCompatActivity {
    /**
     * Tags the permission request so that onRequestPermissionsResult reacts only to it;
     * MainActivity's picker uses 1.
     */
    public static final int REQUEST_CODE = 2;
    public final ArrayList pages = CommonUtils.arrayListOf(new String[]{"滤镜", "裁剪", "调整"});
    /** The save button's work. */
    public final Runnable actionHandler = () -> CommonUtils.launch(
            CommonUtils.getLifecycleScope(this), new SaveImageContinuation(this));
    public PhotoEditor photoEditor;
    /** The adjust tool's name (EditTool), which the seek bar applies. */
    public String adjustMode = EditTool.NONE.name();
    /**
     * One remembered value per adjust tool, which setEditTool puts back on the seek bar when that
     * tool is picked again; all start at 0, the unchanged photo.
     */
    public int brightnessValue;
    public int contrastValue;
    public int sharpenValue;
    public int vignetteValue;
    /** Set while the pager's first page selection, on setup, is still to come. */
    public boolean skipNextPageChange = true;
    private EditImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new EditImageBinding(getLayoutInflater().inflate(R.layout.activity_edit_image, null));
        setContentView(binding.root);
        // Built before the photo loads, since it keeps only the resolver and the view, not a
        // bitmap.
        photoEditor = new PhotoEditor(getContentResolver(), binding.editorView);
        Bitmap photo;
        // getData() is the photo Uri that MainActivity passes in; a failed read stops the activity
        // with an exception instead of opening an empty editor.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The same bitmap goes to both layers: the source view shows it underneath, and
        // setSourceBitmap clears any filter and adjustments so editing starts from it.
        binding.editorView.getSource().setImageBitmap(photo);
        binding.editorView.getFilterView().setSourceBitmap(photo);

        findViewById(R.id.back_btn).setOnClickListener(view -> finish());
        findViewById(R.id.save_btn).setOnClickListener(new ActionClickListener(0, this));
        findViewById(R.id.filter_page_btn).setOnClickListener(new ActionClickListener(1, this));
        binding.seekBar.setOnSeekBarChangeListener(new FilterSeekListener(this));
        IndicatorNavigator navigator = new IndicatorNavigator(this);
        navigator.setAdapter(new PageCountAdapter(0, this));
        binding.indicator.setNavigator(navigator);
        binding.viewPager.setAdapter(new PagerStateAdapter(this, this));
        binding.viewPager.registerOnPageChangeCallback(new PageChangeListener(this));

        // From TIRAMISU on, reading photos needs READ_MEDIA_IMAGES; before it,
        // WRITE_EXTERNAL_STORAGE is asked, which also grants reading.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Asked only when not already granted; the answer arrives in onRequestPermissionsResult
        // with REQUEST_CODE.
        if (PermissionHelper.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, so it counts as a refusal, just like
        // a first result that is not granted.
        if (requestCode == REQUEST_CODE && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // Not cancelable, so the user must press one of the two buttons; each
            // DialogClickListener gets its own code, 0 for settings and 1 for cancel.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.permission_refused)
                    .setPositiveButton(R.string.to_settings, new DialogClickListener(0, this))
                    .setNegativeButton(R.string.cancel, new DialogClickListener(1, this))
                    .setCancelable(false)
                    .show();
        }
    }

    public EditImageBinding getBinding() {
        return binding;
    }

    public void showFilterPage() {
        binding.viewPager.setCurrentItem(0);
    }

    public void applyFilter(FilterEffect filter) {
        // Replaces any earlier filter, since the filter view rebuilds from the unfiltered source;
        // the adjustments already set stay on.
        photoEditor.setFilter(filter);
    }

    /** EffectType.NONE takes the filter off the photo. */
    public void selectEffect(EffectType effect) {
        // Only NONE acts here; every other type leaves the photo as it is.
        if (effect == EffectType.NONE) {
            photoEditor.setFilter(null);
        }
    }

    /** Sets the adjust tool, with the seek bar at its range and its stored value. */
    public void setEditTool(EditTool tool) {
        adjustMode = tool.name();
        // Range first and progress last, because the bar clamps progress to its current range:
        // switching from SHARPEN (0..100) to BRIGHTNESS with a stored -40 would clamp to 0 if
        // progress were set before the new minimum of -80.
        binding.seekBar.setMin(tool.min);
        binding.seekBar.setMax(tool.max);
        // NONE, and any tool without a stored value, puts the bar at 0.
        binding.seekBar.setProgress(tool == EditTool.COLOR_BRIGHTNESS ? brightnessValue
                : tool == EditTool.COLOR_CONTRAST ? contrastValue
                : tool == EditTool.COLOR_SHARPEN ? sharpenValue
                : tool == EditTool.COLOR_VIGNETTE ? vignetteValue : 0);
    }
}
