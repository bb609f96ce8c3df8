/*
 * Draws the photo through the ImageView base class and, while hideEffect is set, strokes a crop
 * frame over it. setCropRatio stores a width:height ratio and asks for a redraw. frame turns that
 * ratio into a centred rectangle in bitmap pixels; onDraw maps it to the screen and
 * getCroppedBitmap cuts it out, so the outline shown and the pixels cut come from the same
 * rectangle.
 */
package photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The photo as a plain image. On the crop page (hideEffect) it shows the crop frame over it.
 */
public class SourceView extends AppCompatImageView {
    public boolean hideEffect;
    private final Paint framePaint = new Paint();
    private int ratioWidth;
    private int ratioHeight;

    public SourceView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        // The stroke is four density-independent pixels, so it looks equally thick on every screen
        // density.
        framePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        framePaint.setColor(0xFFE91E63);
    }

    /** Sets the crop frame to the largest centred frame of width:height; 0:0 frames it all. */
    public void setCropRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        invalidate();
    }

    /** The photo cut to the crop frame. */
    public Bitmap getCroppedBitmap() {
        // The drawable must be a BitmapDrawable or this cast throws ClassCastException; the frame
        // is then measured in the bitmap's own pixels.
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        Rect frame = frame(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }

    /**
     * Integer division truncates, so a frame can be a pixel short of the exact ratio. For a
     * 200x100 bitmap at 1:1, frameHeight is 200, too tall, so the frame becomes 100x100 with left
     * 50 and top 0.
     */
    private Rect frame(int width, int height) {
        if (ratioWidth == 0 || ratioHeight == 0) {
            return new Rect(0, 0, width, height);
        }
        int frameWidth = width;
        int frameHeight = width * ratioHeight / ratioWidth;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * ratioWidth / ratioHeight;
        }
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (hideEffect && drawable != null) {
            RectF frame = new RectF(frame(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
            // mapRect carries the frame from drawable pixels into the view's content area; the
            // padding offset is added after it because the image matrix leaves padding out.
            getImageMatrix().mapRect(frame);
            frame.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(frame, framePaint);
        }
    }
}
