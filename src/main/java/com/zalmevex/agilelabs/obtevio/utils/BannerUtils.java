package com.zalmevex.agilelabs.obtevio.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.recharge.bean.BannerResponseBean;

import java.util.HashMap;

/**
 * The recharge-offer banners (see BundleOfferDialogFragment): the stored banner response, read
 * once into memory, and its images loaded into Glide's disk cache ahead of use.
 */
public class BannerUtils {

    private static final String BANNER_HOST = "https://livestreammitra.zalmevex.com/mitraapp/";
    private static final String PREF_BANNER_RESPONSE = "banner_response";
    private static final BannerUtils INSTANCE = new BannerUtils();

    private BannerResponseBean bannerResponse;

    public static BannerUtils getInstance() {
        return INSTANCE;
    }

    /** Reads the stored banner response; null when none is stored. */
    public void initialize(Context context) {
        String json = BaseApp.getInstance().getPreferences().getString(PREF_BANNER_RESPONSE, null);
        bannerResponse = json == null ? null : new Gson().fromJson(json, BannerResponseBean.class);
    }

    public BannerResponseBean getBannerResponse(Context context) {
        if (bannerResponse == null) {
            initialize(context);
        }
        return bannerResponse;
    }

    /** Loads every image of the stored banner response (default and per key/circle) into the cache. */
    public void downloadBanners(Context context) {
        BannerResponseBean response = getBannerResponse(context);
        if (response == null) {
            return;
        }
        preload(context, response.getDefaultImage());
        if (response.getBannerImage() != null) {
            for (HashMap<String, BannerResponseBean.ImageObject> circles : response.getBannerImage().values()) {
                for (BannerResponseBean.ImageObject image : circles.values()) {
                    preload(context, image);
                }
            }
        }
    }

    private void preload(Context context, BannerResponseBean.ImageObject image) {
        if (image != null && image.getUrl() != null) {
            Glide.with(context).load(BANNER_HOST + image.getUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
        }
    }
}
