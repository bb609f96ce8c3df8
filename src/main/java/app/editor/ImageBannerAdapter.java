/*
 * Banner adapter that shows each item of a list of image resource ids in the holder's image view.
 */
package app.editor;

import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

public final class ImageBannerAdapter extends BannerImageAdapter<Integer> {
    public ImageBannerAdapter(ArrayList<Integer> images) {
        super(images);
    }

    @Override
    public final void onBindView(BannerImageHolder holder, Integer image, int position, int size) {
        ImageView imageView;
        // A missing holder or image view skips binding without error.
        if (holder == null || (imageView = holder.imageView) == null) {
            return;
        }
        // A null resource id in the list is rejected with an exception.
        if (image == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        imageView.setImageResource(image.intValue());
    }
}
