/*
 * Shows a bitmap scaled to fit the view. setFaceData stores the bitmap together with a face array
 * and requests a redraw, and onDraw paints only when both are non-null.
 */
package capture.face.com.facelibrary.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

public class FaceView extends View {
    private Bitmap bitmap;
    private SparseArray faces;

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setFaceData(Bitmap bitmap, SparseArray faces) {
        this.bitmap = bitmap;
        this.faces = faces;
        this.invalidate();
    }

    private double drawScaledBitmap(Canvas canvas) {
        double viewWidth = (double)canvas.getWidth();
        double viewHeight = (double)canvas.getHeight();
        double imageWidth = (double)this.bitmap.getWidth();
        double imageHeight = (double)this.bitmap.getHeight();
        // The smaller of the two ratios keeps the aspect ratio and fits both sides: a 1000x500
        // image in a 500x500 view gets a scale of 0.5 and is drawn as a 500x250 box at the top
        // left.
        double scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        Rect destBounds = new Rect(0, 0, (int)(imageWidth * scale), (int)(imageHeight * scale));
        canvas.drawBitmap(this.bitmap, null, destBounds, null);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bitmap != null && this.faces != null) {
            this.drawScaledBitmap(canvas);
        }

    }
}
