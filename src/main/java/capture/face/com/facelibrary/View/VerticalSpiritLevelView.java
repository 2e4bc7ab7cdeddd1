/*
 * Spirit-level view that moves a ball over a level image according to device orientation and tells
 * a listener when the device is held level. start subscribes to orientation events, which are
 * delivered on the main thread to handleSensorEvent. handleSensorEvent moves the ball and, when a
 * listener is set, compares pitch and roll with the threshold to tint the ball green or red and
 * fire the matching callbacks. stop disposes the subscription.
 */
package capture.face.com.facelibrary.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import capture.face.com.facelibrary.R;

import com.gvillani.rxsensors.RxSensor;
import com.gvillani.rxsensors.RxSensorEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VerticalSpiritLevelView extends View {
    private Bitmap ballBitmap;
    private Bitmap levelBitmap;
    private Paint paint;
    /**
     * Resting top-left position of the ball, set once so that moveBubble can offset from it.
     */
    private float centerX;
    private float centerY;
    private float offsetX;
    private float offsetY;
    private final float maxTilt;
    private DrawViewListener listener;
    private long lastAlertTime;
    private final long alertDelayMs;
    private PorterDuffColorFilter colorFilter;
    private final PorterDuff.Mode blendMode;
    private Disposable subscription;
    private int threshold;

    public VerticalSpiritLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.maxTilt = 30.0F;
        this.alertDelayMs = 2000L;
        this.blendMode = PorterDuff.Mode.MULTIPLY;
        this.initBitmapsAndPaints();
    }

    private void initBitmapsAndPaints() {
        this.paint = new Paint();
        this.colorFilter = new PorterDuffColorFilter(Color.RED, this.blendMode);
        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.a);
        this.ballBitmap = Bitmap.createScaledBitmap(bmp, 50, 50, true);
        this.levelBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.b);
        // Subtracts 25, half of the 50 px scaled ball, so that this top-left position centers the
        // ball on the level image; the halving uses integer division.
        this.offsetX = (float)(this.levelBitmap.getWidth() / 2 - 25);
        this.offsetY = (float)(this.levelBitmap.getHeight() / 2 - 25);
        this.centerX = this.offsetX;
        this.centerY = this.offsetY;
    }

    /**
     * Maps roll to x and pitch to y at width/90 (or height/90) pixels per degree: with a 300 px
     * wide level, a roll of 15 moves the ball 50 px right of center. An angle outside the open
     * range -30 to 30 leaves that axis where it last was.
     */
    private void moveBubble(float pitch, float roll) {
        if (roll < this.maxTilt && roll > -this.maxTilt) {
            this.offsetX = this.centerX + roll * (float)this.levelBitmap.getWidth() / 90.0F;
        }

        if (pitch < this.maxTilt && pitch > -this.maxTilt) {
            this.offsetY = this.centerY + pitch * (float)this.levelBitmap.getHeight() / 90.0F;
        }

        this.invalidate();
    }

    private void handleSensorEvent(RxSensorEvent event) {
        this.moveBubble(event.values[1], event.values[2]);
        // Without a listener the ball still moves, but its tint never changes.
        if ( listener == null ) {
            return;
        }
        listener.onSensorChanged(event);
        // The device counts as level only when both pitch and roll lie strictly inside plus or
        // minus threshold. With the default threshold of 0 no angle qualifies, so only onLevelLost
        // fires. Outside the band the ball turns red on every event.
        if (!(event.values[1] < (float)this.threshold && event.values[1] > (float)(-this.threshold) && event.values[2] < (float)this.threshold && event.values[2] > (float)(-this.threshold))) {
            this.colorFilter = new PorterDuffColorFilter(Color.RED, this.blendMode);
            this.listener.onLevelLost();
            return;
        }
        // Inside the band, the green tint and onLevelReached happen at most once per 2000 ms;
        // between those times the tint stays as it was.
        if (System.currentTimeMillis() - this.lastAlertTime > this.alertDelayMs) {
            this.colorFilter = new PorterDuffColorFilter(Color.GREEN, this.blendMode);
            this.listener.onLevelReached();
            this.lastAlertTime = System.currentTimeMillis();
        }

    }

    public void start() {
        // Sensor work runs on the computation scheduler while events are delivered on the main
        // thread, so handleSensorEvent can change view state and invalidate directly. The
        // Disposable is kept for stop.
        this.subscription = RxSensor.orientationEventWithRemap(this.getContext(), 1, 3, 0).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxSensorEvent>() {
            @Override
            public void accept(RxSensorEvent event) {
                VerticalSpiritLevelView.this.handleSensorEvent(event);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public void stop() {
        if (this.subscription != null) {
            this.subscription.dispose();
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only the ball is tinted; the level image is drawn at the origin with no paint.
        this.paint.setColorFilter(this.colorFilter);
        canvas.drawBitmap(this.levelBitmap, 0.0F, 0.0F, (Paint)null);
        canvas.drawBitmap(this.ballBitmap, this.offsetX, this.offsetY, this.paint);
    }

    public void setListener(DrawViewListener listener) {
        this.listener = listener;
    }

    /**
     * Used in degrees for both pitch and roll; see handleSensorEvent.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public interface DrawViewListener {
        void onSensorChanged(RxSensorEvent event);

        void onLevelReached();

        void onLevelLost();
    }
}
