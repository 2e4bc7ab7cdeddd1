/*
 * A Glide listener for PictureDrawable loads whose two callbacks both return false, so Glide keeps
 * its default handling of failed and finished loads and this listener changes nothing about them.
 */
package com.beldeLor.utils;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable>{

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
