/*
 * TextView that shows null, or the literal text "null", as empty, and maps style requests to
 * bundled font files loaded through FontCache.
 */
package com.zalmevex.agilelabs.obtevio.framework.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.utils.customview.FontCache;

public class RetailerTypefaceView extends TextView {

	public RetailerTypefaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RetailerTypefaceView(Context context) {
		super(context);
	}

	public RetailerTypefaceView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// loads the regular font; the returned typeface is not applied here
		FontCache.getTypeface(getContext(), "fonts/tondo_corp_rg.ttf");
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// The match ignores case, so "NULL" coming from a server field also shows as empty.
		if (text == null || text.toString().equalsIgnoreCase("null")) {
			text = "";
			super.setText(text, type);
		} else {
			super.setText(text, type);
		}
	}

	@Override
	public void setTypeface(Typeface typeface, int style) {
		// NORMAL uses the regular font, ITALIC the light one and BOLD the sign font; any other
		// style, such as BOLD_ITALIC, leaves the current typeface unchanged because super is not
		// called.
		if (style == Typeface.NORMAL) {
			super.setTypeface(FontCache.getTypeface(getContext(), "fonts/tondo_corp_rg.ttf"));
        }else if(style == Typeface.ITALIC){
            super.setTypeface(FontCache.getTypeface(getContext(), "fonts/tondo_corp_lt.ttf"));
        }else if (style == Typeface.BOLD) {
            super.setTypeface(FontCache.getTypeface(getContext(), "fonts/tondo_corp_sign.ttf"));
        }
	}

}
