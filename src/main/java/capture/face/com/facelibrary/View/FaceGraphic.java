/*
 * Draws one detected face on a GraphicOverlay as a stroked box around it, its head tilt as text,
 * and a smiling note when the smile probability is high enough. setFace stores the newest
 * detection and schedules a redraw. draw later reads that detection and maps detector coordinates
 * to view coordinates through the overlay's translate and scale helpers. Each instance takes its
 * color from a palette shared by all instances.
 */
package capture.face.com.facelibrary.View;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import capture.face.com.facelibrary.View.uicamera.GraphicOverlay;

import com.google.android.gms.vision.face.Face;

public class FaceGraphic extends GraphicOverlay.Graphic {
    private static final int[] PALETTE;
    /**
     * Shared by all instances and advanced before use, so the first graphic gets index 1 (CYAN)
     * and the seventh wraps back to index 0 (BLUE).
     */
    private static int colorIndex;
    private int faceId;
    private Paint paint;
    private Paint textPaint;
    public float smilingProbability = 1.0F;
    public float headTilt = 1.0F;
    private Paint boxPaint;
    /**
     * Volatile because setFace and draw may run on different threads.
     */
    private volatile Face face;

    FaceGraphic(GraphicOverlay overlay) {
        super(overlay);
        // Each new graphic takes the next color of the palette.
        colorIndex = (colorIndex + 1) % PALETTE.length;
        int color = PALETTE[colorIndex];
        final float TEXT_SIZE = 40.0F;
        final float STROKE_WIDTH = 5.0F;
        this.paint = new Paint();
        this.paint.setColor(color);
        this.textPaint = new Paint();
        this.textPaint.setColor(color);
        this.textPaint.setTextSize(TEXT_SIZE);
        this.boxPaint = new Paint();
        this.boxPaint.setColor(color);
        this.boxPaint.setStyle(Paint.Style.STROKE);
        this.boxPaint.setStrokeWidth(STROKE_WIDTH);
    }

    void setFaceId(int id) {
        this.faceId = id;
    }

    void setFace(Face face) {
        this.face = face;
        // postInvalidate can be called from a thread other than the UI thread.
        this.postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Reads the field once, so one draw uses a single detection even if setFace replaces it in
        // the meantime.
        Face face = this.face;
        if (face == null) {
            return;
        }

        // Center of the face box before translation: a position x of 100 with a width of 80 gives
        // 140.
        float x = this.translateX(face.getPosition().x + face.getWidth() / 2.0F);
        float y = this.translateY(face.getPosition().y + face.getHeight() / 2.0F);
        this.smilingProbability = face.getIsSmilingProbability();
        this.headTilt = face.getEulerZ();
        // Below 0.4 no smiling text is drawn, but the tilt line is always drawn, 50 px left of and
        // 150 px below the center.
        if (this.smilingProbability >= 0.4F) {
            canvas.drawText("YOU ARE SMILING", x - 50.0F, y + 100.0F, this.textPaint);
        }

        canvas.drawText("HeadTilt : " + this.headTilt, x - 50.0F, y + 150.0F, this.textPaint);
        // Half-sizes go through scale rather than translate because they are lengths, not
        // positions.
        float xOffset = this.scaleX(face.getWidth() / 2.0F);
        float yOffset = this.scaleY(face.getHeight() / 2.0F);
        float left = x - xOffset;
        float top = y - yOffset;
        float right = x + xOffset;
        float bottom = y + yOffset;
        canvas.drawRect(left, top, right, bottom, this.boxPaint);
    }

    static {
        PALETTE = new int[] { Color.BLUE, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED, Color.WHITE, Color.YELLOW };
    }
}
