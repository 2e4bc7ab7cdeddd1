package com.zalmevex.agilelabs.obtevio.recharge.bean;

import java.util.HashMap;

/**
 * Promotion banners of the recharge offers: for each banner key a map of circle ("0" for all
 * circles) to image, and the default image.
 */
public class BannerResponseBean {

    private HashMap<String, HashMap<String, ImageObject>> bannerImage;
    private ImageObject defaultImage;

    public HashMap<String, HashMap<String, ImageObject>> getBannerImage() {
        return bannerImage;
    }

    public ImageObject getDefaultImage() {
        return defaultImage;
    }

    /** An image path (relative to the banner host) and its product add-on type. */
    public static class ImageObject {
        private String url;
        private String type;

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
