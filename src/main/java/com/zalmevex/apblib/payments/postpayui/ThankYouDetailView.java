/*
 * A FrameLayout that inflates the transaction header layout and shows a payment or purpose enquiry
 * result, with a title, a subtitle, a status image, two progress spinners and a retry button.
 * Construction runs initView, which adds a dashed-line child, then reads styled attributes and
 * builds the paints; the paints must come after the attributes because they use the colors
 * resolved there. onLayout computes the coordinates of a dashed divider under the header, which
 * arches around the anchor image, and the inner DashedDottedLineView reads those shared fields
 * when it draws. Callers report results through setPaymentTransactionStatus or
 * setPurposeTransactionStatus, and a registered callback receives retry clicks.
 */
package com.zalmevex.apblib.payments.postpayui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.view.TypefaceTextView;

import java.lang.ref.WeakReference;

/**
 * This class is used for showing TransactionDetails after
 * transaction complete and transaction enquiry
 *
 * This view encapsulates Payment enquiry as well
 */

public class ThankYouDetailView extends FrameLayout {


    // Attributes
    private String transactionTitle = "";
    private String transactionSubTitle = "";
    /**
     * Holds a resolved color int. The default* fields hold resource ids, which
     * resolveColorByResourceId turns into colors.
     */
    private int headerBackgroundColor;
    private int defaultHeaderBackgroundColor = R.color.transactionHeaderBackground;
    private int subTitleColor;
    private int defaultSubTitleColor = R.color.thankYouSubTitleColor;
    private int titleColor;
    private int defaultTitleColor = R.color.btn_text_black;
    /**
     * Drawable resource ids taken from attributes or the defaults below;
     * setPaymentTransactionStatus picks pending, success or failure from these.
     */
    private int anchorImage;
    private int pendingImage;
    private int successImage;
    private int failureImage;
    private int defaultFailureImage = R.drawable.vector_transaction_failure_icon;
    private int defaultAnchorImage = R.drawable.notification_bar_icon;
    private int defaultPendingImage = R.drawable.vector_transaction_pending_icon;
    private int defaultSuccessImage = R.drawable.vector_transaction_sucess_icon;

    //Progress Tint
    private int progressTint = R.color.red_ec2227;

    // Retry Callback
    private WeakReference<IEnquiryCallBack> enquiryCallBackWeakReference;

    /**
     * Color resource id that the dashedColor attribute can replace; initPaintAndPath resolves it,
     * so that call must run after initAttributes.
     */
    private int dashedColor = R.color.dashedLineColor;


    //Painting variables
    private Paint mPaint;
    /**
     * Fills the arc notch with the header background color so the header appears to bulge around
     * the anchor image.
     */
    private Paint mFillPaint;
    /**
     * Holds the dashed divider segment left of the anchor; onLayout rebuilds it on each layout
     * pass.
     */
    private Path mPath;


    //ARC PADDING
    private int ARC_PADDING = 30;

    /**
     * Divider and arc coordinates in pixels, written by onLayout and read by DashedDottedLineView
     * when it draws.
     */
    private int startArcX1;
    private int startArcY1;
    private int stopArcX1;
    private int stopArcY1;
    private int startX2;
    private int startY2;
    private int stopX2;
    private int startX1;
    private int startY1;
    private int stopX1;
    private int stopY1;
    /**
     * Pixels added below the header height so the divider sits just under the header.
     */
    private int HEIGHT_PADDING = 2;

    // Retry Listener


    private View.OnClickListener retryListener = new OnClickListener() {
        // Calls back only when a callback is registered and still reachable, picking the method by
        // the callback's interface; if the referent has been collected, the click does nothing and
        // the retry button stays visible.
        @Override
        public void onClick(View v) {
            if (ThankYouDetailView.this.enquiryCallBackWeakReference != null && ThankYouDetailView.this.enquiryCallBackWeakReference.get() != null) {
                if (ThankYouDetailView.this.enquiryCallBackWeakReference.get() instanceof IPaymentEnquiryRetryCallback) {
                    ((IPaymentEnquiryRetryCallback) ThankYouDetailView.this.enquiryCallBackWeakReference.get()).onPaymentEnquiryRetry();
                }
                else if (ThankYouDetailView.this.enquiryCallBackWeakReference.get() instanceof IPurposeEnquiryRetryCallback) {
                    ((IPurposeEnquiryRetryCallback) ThankYouDetailView.this.enquiryCallBackWeakReference.get()).onPurposeEnquiryRetry();
                }

                // Hides the button and removes this listener, so a second click cannot fire until
                // a status call shows the button again.
                ThankYouDetailView.this.toggleRetryView(View.GONE);
            }
        }
    };

    public ThankYouDetailView(@NonNull Context context) {
        super(context);
        initView(null);

    }

    public ThankYouDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ThankYouDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ThankYouDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    /**
     * Inflates the layout first because every getter below looks up views by id inside it.
     */
    private void initView(AttributeSet attrs) {
        View.inflate(getContext(), R.layout.transaction_enquiry_header, this);
        ViewGroup transactionEnquiryHeaderContainer = getHeaderParentContainer();
        DashedDottedLineView dashedDottedLineView = new DashedDottedLineView(getContext());
        // Inserts the line view just before the container's last child, so that child is drawn on
        // top of the divider.
        transactionEnquiryHeaderContainer.addView(dashedDottedLineView, transactionEnquiryHeaderContainer.getChildCount() - 1);

        // Attributes must load before the paints, which read dashedColor and
        // headerBackgroundColor.
        initAttributes(attrs);
        initPaintAndPath();

    }


    private void initPaintAndPath() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(resolveColorByResourceId(dashedColor));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setDither(true);
        mPaint.setStrokeWidth(2);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setPathEffect(new CornerPathEffect(50));
        // This dash effect replaces the corner effect set just above, since a Paint holds one path
        // effect; dashes are 10 px on and 10 px off.
        mPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        mPath = new Path();

        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Uses the color that initAttributes resolved, so the fill matches the header background.
        mFillPaint.setColor(headerBackgroundColor);
        mFillPaint.setStyle(Paint.Style.FILL);
    }


    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Without attrs, the else branch below applies the default colors and images before the
            // header, progress and title calls run.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TransactionEnquiryView);
            try {
                if (typedArray.hasValue(R.styleable.TransactionEnquiryView_title)) {
                    transactionTitle = typedArray.getString(R.styleable.TransactionEnquiryView_title);
                }
                if (typedArray.hasValue(R.styleable.TransactionEnquiryView_subTitle)) {
                    transactionSubTitle = typedArray.getString(R.styleable.TransactionEnquiryView_subTitle);
                }
                // The attribute holds a color resource id, which is resolved to a color int on the
                // next line.
                titleColor = typedArray.getResourceId(R.styleable.TransactionEnquiryView_titleColor, this.defaultTitleColor);
                titleColor = resolveColorByResourceId(titleColor);
                subTitleColor = typedArray.getResourceId(R.styleable.TransactionEnquiryView_subTitleColor, this.defaultSubTitleColor);
                subTitleColor = resolveColorByResourceId(subTitleColor);
                this.dashedColor = typedArray.getResourceId(R.styleable.TransactionEnquiryView_dashedColor, this.dashedColor);
                anchorImage = typedArray.getResourceId(R.styleable.TransactionEnquiryView_anchorSrc, this.defaultAnchorImage);
                pendingImage = typedArray.getResourceId(R.styleable.TransactionEnquiryView_pendingSrc, this.defaultPendingImage);
                successImage = typedArray.getResourceId(R.styleable.TransactionEnquiryView_successSrc, this.defaultSuccessImage);
                failureImage = typedArray.getResourceId(R.styleable.TransactionEnquiryView_failedSrc, this.defaultFailureImage);
                progressTint = typedArray.getResourceId(R.styleable.TransactionEnquiryView_progressTint, this.progressTint);
                // Read as a pixel dimension; when absent, the 30 px default remains.
                this.ARC_PADDING = typedArray.getDimensionPixelSize(R.styleable.TransactionEnquiryView_arcPadding, ARC_PADDING);
            } finally {
                typedArray.recycle();
            }

        } else {
            titleColor = resolveColorByResourceId(this.defaultTitleColor);
            subTitleColor = resolveColorByResourceId(this.defaultSubTitleColor);
            anchorImage = this.defaultAnchorImage;
            pendingImage = this.defaultPendingImage;
            successImage = this.defaultSuccessImage;
            failureImage = this.defaultFailureImage;
        }

        // The header color always comes from the default resource; no attribute changes it.
        this.headerBackgroundColor = resolveColorByResourceId(this.defaultHeaderBackgroundColor);
        getTransactionHeader().setBackgroundColor(this.headerBackgroundColor);

        // progressTint stays a resource id; setProgressTint resolves it on each call.
        setProgressTint(getHeaderProgressView(), this.progressTint);

        setProgressTint(getDetailProgressView(), this.progressTint);

        getAnchorImageView().setImageResource(this.anchorImage);

        initTitleSubtitle(this.transactionTitle, this.titleColor, this.transactionSubTitle, this.subTitleColor);

    }

    /**
     * Tints only the indeterminate drawable, with SRC_IN so the spinner shape takes the given
     * color.
     */
    private void setProgressTint(ProgressBar progressView, final int tint) {
        progressView.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), tint), PorterDuff.Mode.SRC_IN);
    }

    private void initTitleSubtitle(String transactionTitle, int titleColor, String transactionSubTitle, int subTitleColor) {
        setTitle(transactionTitle);
        setTitleTextColor(titleColor);
        setSubTitle(transactionSubTitle);
        setSubTitleTextColor(subTitleColor);
    }

    /**
     * Expects a color resource id, not a color int.
     */
    private int resolveColorByResourceId(int colorResource) {
        return ContextCompat.getColor(getContext(), colorResource);
    }


    /**
     * Each getter calls findViewById on every use, so the result always reflects the current view
     * tree.
     */
    public TypefaceTextView getAmountPaidParent() {
        return (TypefaceTextView) findViewById(R.id.amountPaidParent);
    }

    public TypefaceTextView getAmountPaidText() {
        return (TypefaceTextView) findViewById(R.id.amountPaidTxt);
    }

    public LinearLayout getDetailView() {
        return (LinearLayout) findViewById(R.id.detailView);
    }

    public FrameLayout getHeaderParentContainer() {
        return (FrameLayout) findViewById(R.id.transactionEnquiryHeaderContainer);
    }

    public LinearLayout getTransactionHeader() {
        return (LinearLayout) findViewById(R.id.transactionEnquiryTopHeader);
    }

    public TypefaceTextView getTransactionIdParent() {
        return (TypefaceTextView) findViewById(R.id.transactionIdParent);
    }

    public TypefaceTextView getTransactionIdText() {
        return (TypefaceTextView) findViewById(R.id.transactionIdTxt);
    }

    private TypefaceTextView getSubTitleView() {
        return (TypefaceTextView) findViewById(R.id.transactionSubTitleTxt);
    }

    private TypefaceTextView getTitleView() {
        return (TypefaceTextView) findViewById(R.id.transactionTitleTxt);
    }

    private AppCompatImageView getAnchorImageView() {
        return (AppCompatImageView) findViewById(R.id.anchorImg);
    }

    private AppCompatImageView getTransactionStatusImage() {
        return (AppCompatImageView) findViewById(R.id.transactionImg);
    }

    private ProgressBar getHeaderProgressView() {
        return (ProgressBar) findViewById(R.id.transactionProgress);
    }

    private ProgressBar getDetailProgressView() {
        return (ProgressBar) findViewById(R.id.detailProgressView);
    }


    private TypefaceTextView getPurposeBenefitTextView() {
        return (TypefaceTextView) findViewById(R.id.purposeBenefitTxt);
    }


    public void setSubTitle(String subTitle) {
        getSubTitleView().setText(subTitle);
    }

    public void setSubTitleTextColor(@ColorInt int color) {
        getSubTitleView().setTextColor(color);
    }

    public void setTitle(String title) {
        getTitleView().setText(title);
    }

    public void setTitleTextColor(@ColorInt int color) {
        getTitleView().setTextColor(color);
    }


    public void setPurposeBenefit(String purposeBenefit) {
        getPurposeBenefitTextView().setText(purposeBenefit);
    }


    public void hideHeaderProgress() {
        getHeaderProgressView().setVisibility(View.GONE);
    }

    private TypefaceTextView getRetryView() {
        return (TypefaceTextView) findViewById(R.id.retryButton);
    }

    /**
     * Any value other than VISIBLE, INVISIBLE included, hides the button as GONE and detaches the
     * listener.
     */
    public void toggleRetryView(int visibility) {
        if (visibility != View.VISIBLE) {
            getRetryView().setVisibility(View.GONE);
            getRetryView().setOnClickListener(null);
        } else {
            getRetryView().setVisibility(View.VISIBLE);
            getRetryView().setOnClickListener(this.retryListener);
        }
    }

    /**
     * Stored as a weak reference, so this view does not keep the callback's owner alive; the
     * caller must hold its own strong reference.
     */
    public void addRetryCallback(IEnquiryCallBack callback) {
        this.enquiryCallBackWeakReference = new WeakReference<IEnquiryCallBack>(callback);
    }


    /**
     * Passes empty strings, so the title and subtitle stay as they are.
     */
    public void setPurposeTransactionStatus(TransactionStatus transactionStatus) {
        setPurposeTransactionStatus(transactionStatus, "", "");
    }


    /**
     * Hides the bottom spinner for every status. A title or subtitle replaces the current text
     * only when it is neither null nor empty.
     */
    public void setPurposeTransactionStatus(TransactionStatus transactionStatus, String title,String subTitle) {
        hideBottomProgress();
        switch (transactionStatus) {
            case PENDING:
            case SUCCESS:
            case FAILED:
                if (!StringUtils.isEmptyOrNull(title)) {
                    setTitle(title);
                }
                if (!StringUtils.isEmptyOrNull(subTitle)) {
                    setSubTitle(subTitle);
                }
                break;
            // Only this status shows the retry button, which then calls the purpose or payment
            // retry callback.
            case API_FAILURE:
                toggleRetryView(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Hides the header spinner and shows the status image, then sets the default title and
     * subtitle for the status. A non-empty message replaces the default subtitle.
     */
    public void setPaymentTransactionStatus(TransactionStatus transactionStatus, String message) {
        hideHeaderProgress();
        getTransactionStatusImage().setVisibility(View.VISIBLE);
        switch (transactionStatus) {

            case PENDING:
                setTitle(this.getResources().getString(R.string.paymentConfirming));
                setSubTitle(this.getResources().getString(R.string.we_are_confirming_your_transaction));
                if (!StringUtils.isEmptyOrNull(message)) {
                    setSubTitle(message);
                }
                getTransactionStatusImage().setImageResource(this.pendingImage);
                break;
            case SUCCESS:
                setTitle(this.getResources().getString(R.string.paymentSuccess));
                // Success has no default subtitle, so text left over from an earlier status is
                // cleared unless a message replaces it.
                setSubTitle("");
                if (!StringUtils.isEmptyOrNull(message)) {
                    setSubTitle(message);
                }
                getTransactionStatusImage().setImageResource(this.successImage);
                break;
            case FAILED:
                setTitle(this.getResources().getString(R.string.paymentFailed));
                setSubTitle(this.getResources().getString(R.string.your_transaction_has_failed));
                if (!StringUtils.isEmptyOrNull(message)) {
                    setSubTitle(message);
                }
                getTransactionStatusImage().setImageResource(failureImage);
                break;
            // Uses the failure image and shows the retry button so the user can repeat the
            // enquiry.
            case API_FAILURE:
                setTitle(this.getResources().getString(R.string.servers_unreachable));
                setSubTitle(this.getResources().getString(R.string.error_occured));
                if (!StringUtils.isEmptyOrNull(message)) {
                    setSubTitle(message);
                }
                getTransactionStatusImage().setImageResource(failureImage);
                toggleRetryView(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the tint again before showing the spinner, so the spinner uses the current
     * progressTint.
     */
    public void showBottomProgress() {
        showProgressWithTint(getDetailProgressView(), this.progressTint);
    }

    private void showProgressWithTint(ProgressBar progressView, int progressTint) {
        setProgressTint(progressView, progressTint);
        progressView.setVisibility(View.VISIBLE);
    }


    public void hideBottomProgress() {
        getDetailProgressView().setVisibility(View.GONE);
    }


    public void showHeaderProgress() {
        showProgressWithTint(getHeaderProgressView(), this.progressTint);
    }

    public void showDetailContainerParent() {
        getDetailContainerParent().setVisibility(View.VISIBLE);
    }

    private LinearLayout getDetailContainerParent() {
        return (LinearLayout) findViewById(R.id.detailContainerParent);
    }



    /**
     * Draws the divider with its center arc. It is a non-static inner class, so it reads the outer
     * view's paints, path and coordinates directly.
     */
    class DashedDottedLineView extends View {


        public DashedDottedLineView(Context context) {
            super(context);
        }

        /**
         * Draws the left segment that onLayout stored, then a semicircle filled with the header
         * color and raised 10 px, then its dashed outline. Start angle 180 with sweep -180 traces
         * the upper half of the oval.
         */
        private void drawDottedWithArc(Canvas canvas) {
            canvas.drawPath(mPath, mPaint);
            //Drawing Arc Rectangle OVal Shape
            canvas.drawArc(new RectF(ThankYouDetailView.this.startArcX1,
                            ThankYouDetailView.this.startArcY1 - 10,
                            ThankYouDetailView.this.stopArcX1,
                            ThankYouDetailView.this.stopArcY1),
                    180, -180, true, ThankYouDetailView.this.mFillPaint);

            //Drawing Arc Rectangle OVal Shape
            canvas.drawArc(new RectF(ThankYouDetailView.this.startArcX1,
                            ThankYouDetailView.this.startArcY1,
                            ThankYouDetailView.this.stopArcX1,
                            ThankYouDetailView.this.stopArcY1),
                    180, -180, false, ThankYouDetailView.this.mPaint);


            // Adds the right segment, from the arc's right edge to the full header width, to the
            // shared path and strokes it. Using the start point as the control point makes the
            // quadratic curve a straight line.
            ThankYouDetailView.this.mPath.moveTo(ThankYouDetailView.this.startX2, ThankYouDetailView.this.startY2);
            ThankYouDetailView.this.mPath.quadTo(ThankYouDetailView.this.startX2, ThankYouDetailView.this.startY2, ThankYouDetailView.this.stopX2,
                    ThankYouDetailView.this.stopY1);

            canvas.drawPath(ThankYouDetailView.this.mPath, ThankYouDetailView.this.mPaint);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawDottedWithArc(canvas);
        }


    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        AppCompatImageView anchorImageView = getAnchorImageView();
        View transactionTopHeader = getTransactionHeader();

        int transactionTopHeaderHeight = transactionTopHeader.getHeight();

        int transactionTopHeaderWidth = transactionTopHeader.getWidth();

        int ANCHOR_IMAGE_WIDTH = anchorImageView.getWidth();
        int RADIUS = (ANCHOR_IMAGE_WIDTH / 2) + this.ARC_PADDING;

        this.startX1 = transactionTopHeader.getPaddingLeft();
        this.startY1 = transactionTopHeaderHeight + this.HEIGHT_PADDING;

        int transactionTopHeaderMiddleWidth = transactionTopHeaderWidth / 2;

        this.stopX1 = transactionTopHeaderMiddleWidth - RADIUS;
        this.stopY1 = transactionTopHeaderHeight + this.HEIGHT_PADDING;

        this.startArcX1 = transactionTopHeaderMiddleWidth - RADIUS;
        this.startArcY1 = (transactionTopHeaderHeight + this.HEIGHT_PADDING) - RADIUS;

        this.stopArcX1 = transactionTopHeaderMiddleWidth + RADIUS;
        this.stopArcY1 = (transactionTopHeaderHeight + this.HEIGHT_PADDING) + RADIUS;

        this.startX2 = transactionTopHeaderMiddleWidth + RADIUS;
        this.startY2 = (transactionTopHeaderHeight + this.HEIGHT_PADDING);


        this.stopX2 = transactionTopHeaderWidth;

        // Reset so that repeated layout passes do not stack old segments onto the path.
        this.mPath.reset();
        this.mPath.moveTo(this.startX1, this.startY1);
        this.mPath.quadTo(this.startX1, this.startY1, this.stopX1, this.stopY1);


        // The detail labels take the left segment's length, 460 px in the example above.
        int width = this.stopX1;

        TypefaceTextView transactionIdParent = getTransactionIdParent();
        TypefaceTextView amountPaidParent = getAmountPaidParent();


        TypefaceTextView transactionIdText = getTransactionIdText();
        TypefaceTextView amountPaidText = getAmountPaidText();

        // Sets the widths in place on the existing layout params; requestLayout then applies them.
        transactionIdParent.getLayoutParams().width = width;
        amountPaidParent.getLayoutParams().width = width;

        transactionIdText.getLayoutParams().width = width;
        amountPaidText.getLayoutParams().width = width;


        transactionIdParent.requestLayout();
        amountPaidParent.requestLayout();


    }


    /**
     * Marker type shared by the retry interfaces, so one weak reference can hold either kind of
     * callback.
     */
    interface IEnquiryCallBack {

    }


    /**
     * The retry listener checks the payment interface first, so an object that implements both
     * gets only onPaymentEnquiryRetry.
     */
    public interface IPurposeEnquiryRetryCallback extends IEnquiryCallBack {
        void onPurposeEnquiryRetry();
    }

    public interface IPaymentEnquiryRetryCallback extends IEnquiryCallBack {
        void onPaymentEnquiryRetry();
    }


}
