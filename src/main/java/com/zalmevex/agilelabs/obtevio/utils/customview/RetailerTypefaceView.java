package com.zalmevex.agilelabs.obtevio.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shell's text view: the framework.customview view (app font, "null" shown as empty) under the
 * package its layouts and callers name.
 */
public class RetailerTypefaceView extends com.zalmevex.agilelabs.obtevio.framework.customview.RetailerTypefaceView {

    public RetailerTypefaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RetailerTypefaceView(Context context) {
        super(context);
    }
}
