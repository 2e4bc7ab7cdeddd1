/*
 * Builds a compound row view by inflating a label-and-icon layout, then setting the label and icon
 * from the mText and mImage XML attributes. The constructor inflates the layout and stores the
 * attribute values. onFinishInflate, which runs after XML inflation, looks up the children and
 * applies those values. A view built in code has no attributes, so nothing is applied.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.R;

public class DebitMandateItemView extends RelativeLayout {


    /**
     * Kept so onFinishInflate can resolve the drawable.
     */
    private Context context;
    private TextView tvLabel;
    private ImageView imgView;
    private String text;
    private int srcId;

    public DebitMandateItemView(Context context) {
        this(context, null);
    }

    public DebitMandateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DebitMandateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initializeViews(context);
        parseAttributes(context, attrs);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.debit_mandate_item_view, this);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if(attrs != null) {
            // Values are copied into fields before the TypedArray is recycled.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DebitMandateItemView, 0, 0);
            text = a.getString(R.styleable.DebitMandateItemView_mText);
            //-1 when no image attribute is set
            srcId = a.getResourceId(R.styleable.DebitMandateItemView_mImage, -1);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvLabel = findViewById(R.id.home_text);
        // An empty or missing mText leaves the layout's own label text.
        if(!TextUtils.isEmpty(text)) {
            tvLabel.setText(text);
        }
        imgView = findViewById(R.id.home_icon);
        // Without an image attribute, the layout's own icon stays.
        if(srcId != -1) {
            imgView.setImageDrawable(ContextCompat.getDrawable(context, srcId));
        }
    }
}
