/*
 * Resolves colors, drawables and drawable ids by name from the wrapped context's resources.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ResourceUtil {

    Context context;

    public ResourceUtil(Context context) {
        this.context = context;
    }

    public int getColor2(int color) {
        return context.getResources().getColor(color);
    }

    public Drawable getDrawable(int drawable) {
        return ContextCompat.getDrawable(context, drawable);
    }

    /**
     * Looks up a drawable by name in this app's package; it returns 0 when no drawable has that
     * name.
     */
    public int getDrawableId(String prodClass) {
        return context.getResources().getIdentifier(prodClass, "drawable", context.getPackageName());
    }

}
