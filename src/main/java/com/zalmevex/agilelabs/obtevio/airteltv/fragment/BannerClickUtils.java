/*
 * Static helpers that turn taps on home banners and web-page LOBs into navigation, and that read
 * the app-promotion rules. onBannerClick and handleBannerClick choose between openInternalUrl,
 * which loads WebViewFragmentV2 inside a BaseActivity, and openExternalUrl, which hands the link
 * to any app that views URLs; openAds loads the all-ads screen. setAppFlag, getDefaultApps,
 * getContentFromMap and toAppRulesAndContent build the request flags and the rules for apps
 * promoted after a recharge, reading loosely typed map values.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.airtelallads.view.AirtelAllAdsPromotionsFragment;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.AppRulesAndContent;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.AppsContent;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageRequest;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.home.bean.AppServices;
import com.zalmevex.agilelabs.obtevio.webview.WebViewFragmentV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Click handling of the home banners, the web-page LOBs and the app promotion rules.
 */
public final class BannerClickUtils {

    private static final String ADS_AIRTEL_ALL_ADS = "AIRTEL_ALL_ADS";

    private BannerClickUtils() {
    }

    /**
     * Whitespace-only text counts as empty, so "  " fails every check that uses this.
     */
    public static boolean isNonEmptyString(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * Index of the home service whose id is the banner's LOB, or -1 when none matches.
     */
    public static int indexOfService(List services, String lob) {
        if (services == null || !isNonEmptyString(lob)) {
            return -1;
        }
        // The list is raw and may hold other types. Only AppServices items with non-null services
        // are compared, by the string form of their id against the trimmed LOB, so "12 " matches
        // id 12. The first match wins.
        for (int i = 0; i < services.size(); i++) {
            Object item = services.get(i);
            if (item instanceof AppServices && ((AppServices) item).getServices() != null
                    && lob.trim().equals(String.valueOf(((AppServices) item).getServices().getId()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Internal URL actions open in the app's web view, external ones in the browser; banners
     * without an action only show.
     */
    public static void onBannerClick(BannerListResponseVO.BannerDetails banner, Activity activity, View viewPager) {
        // A banner missing either its action or its data, even as blank text, does nothing on tap.
        if (banner == null || activity == null || !isNonEmptyString(banner.getClickAction())
                || !isNonEmptyString(banner.getActionData())) {
            return;
        }
        // Actions match by prefix after uppercasing, so "url_internal_web" also opens in the app,
        // and the internal check runs first. The ads check looks at the action data rather than
        // the action, so it only runs when the action matches neither URL kind.
        String action = banner.getClickAction().toUpperCase();
        if (action.startsWith(BannerConstants.ClickAction.URL_INTERNAL.name())) {
            openInternalUrl(banner.getActionData(), activity);
        } else if (action.startsWith(BannerConstants.ClickAction.URL_EXTERNAL.name())) {
            openExternalUrl(banner.getActionData(), activity);
        } else if (ADS_AIRTEL_ALL_ADS.equalsIgnoreCase(banner.getActionData())) {
            openAds(activity, banner.getActionData());
        }
    }

    /**
     * Opens the map's "webpageUrl" with its "source" as a query parameter, in the app when
     * "openInInternal" is true, else in the browser.
     */
    public static void handleBannerClick(Activity activity, HashMap webpageMap) {
        if (activity == null || webpageMap == null) {
            return;
        }
        Object url = webpageMap.get("webpageUrl");
        // A missing, non-string or blank URL shows a toast and opens nothing.
        if (!(url instanceof String) || !isNonEmptyString((String) url)) {
            Toast.makeText(activity, "LOB is not configured in App", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri.Builder builder = Uri.parse((String) url).buildUpon();
        Object source = webpageMap.get("source");
        if (source != null) {
            // appendQueryParameter encodes the source and adds it after any query the URL already
            // has.
            builder.appendQueryParameter("source", source.toString());
        }
        // Only a Boolean true opens the link inside the app; the string "true" or any other value
        // opens the browser.
        if (Boolean.TRUE.equals(webpageMap.get("openInInternal"))) {
            openInternalUrl(builder.build().toString(), activity);
        } else {
            openExternalUrl(builder.build().toString(), activity);
        }
    }

    /**
     * Opens the ads screen of the given kind in the landing activity.
     */
    public static void openAds(Activity activity, String adsType) {
        // Any other ad kind, or an activity that is not a BaseActivity, does nothing.
        if (ADS_AIRTEL_ALL_ADS.equalsIgnoreCase(adsType) && activity instanceof BaseActivity) {
            ((BaseActivity) activity).loadFragment(new AirtelAllAdsPromotionsFragment(), false, 0, 0, 0, 0, true);
        }
    }

    public static void openExternalUrl(String url, Activity activity) {
        if (activity == null || !isNonEmptyString(url)) {
            return;
        }
        // With no app to handle the link, startActivity throws ActivityNotFoundException, which
        // becomes a toast here.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No application found to open the link", Toast.LENGTH_SHORT).show();
        }
    }

    private static void openInternalUrl(String url, Activity activity) {
        // Outside a BaseActivity there is no fragment host, so the link goes to the browser
        // instead.
        if (!(activity instanceof BaseActivity)) {
            openExternalUrl(url, activity);
            return;
        }
        Bundle args = new Bundle();
        args.putString("url", url);
        BaseActivity baseActivity = (BaseActivity) activity;
        // The toolbar is hidden before the web view fragment loads over the current screen.
        baseActivity.hideToolbar();
        baseActivity.loadFragment(WebViewFragmentV2.newInstance(args), false, 0, 0, 0, 0, true);
    }

    /**
     * Marks the request flag of the selected app, e.g. key "is_atv_new" sets is_atv to "true".
     */
    public static void setAppFlag(MultipleAppFlagsMessageRequest request, String key) {
        if (request == null || key == null) {
            return;
        }
        request.setKey(key);
        // A trailing "_new" (four characters) is dropped to get the flag, so "is_mapp_new" and
        // "is_mapp" set the same field while the key keeps the suffix. An unknown flag sets only
        // the key.
        String flag = key.endsWith("_new") ? key.substring(0, key.length() - 4) : key;
        switch (flag) {
            case "is_atv":
                request.setIs_atv("true");
                break;
            case "is_mapp":
                request.setIs_mapp("true");
                break;
            case "is_wynk":
                request.setIs_wynk("true");
                break;
            case "is_jump":
                request.setIs_jump("true");
                break;
            case "is_friction":
                request.setIs_friction("true");
                break;
            case "device_volte":
                request.setDevice_volte("true");
                break;
            case "is_mapp_lite":
                request.setIs_mapp_lite("true");
                break;
            default:
                break;
        }
    }

    /**
     * Reads one rule node of the app-flags response: a map with the install flag, the logo and the
     * texts by {@link BannerConstants.ContentType} name, or a bare install flag. Null gives null.
     */
    public static AppRulesAndContent toAppRulesAndContent(Object value) {
        if (value == null) {
            return null;
        }
        AppRulesAndContent rule = new AppRulesAndContent();
        // A map node gives the install flag, logo URL and content. Any other value is read as the
        // install flag alone with empty content, so true or " true" gives a rule to install.
        if (value instanceof Map) {
            Map node = (Map) value;
            rule.setAppToBeInstalled(isTrue(node.get("appToBeInstalled")));
            Object logo = node.get("logoImgUrl");
            rule.setLogoImgUrl(logo != null ? logo.toString() : null);
            HashMap<String, String> content = new HashMap<>();
            Object contentNode = node.get("content");
            if (contentNode instanceof Map) {
                for (Object entry : ((Map) contentNode).entrySet()) {
                    Map.Entry e = (Map.Entry) entry;
                    // Entries with a null key or value are skipped and the rest are stored as
                    // strings, so a number 5 becomes "5".
                    if (e.getKey() != null && e.getValue() != null) {
                        content.put(e.getKey().toString(), e.getValue().toString());
                    }
                }
            }
            rule.setContent(content);
        } else {
            rule.setAppToBeInstalled(isTrue(value));
            rule.setContent(new HashMap<>());
        }
        return rule;
    }

    /**
     * The apps promoted after a recharge, in priority order, each with its app-flag key and the
     * bundled image shown when the rule carries no image URL.
     */
    public static ArrayList<AppsContent> getDefaultApps() {
        ArrayList<AppsContent> apps = new ArrayList<>();
        // The list order is the priority order, and all three apps share the same fallback image.
        apps.add(new AppsContent("is_atv_new", R.drawable.xstream_promo_bg_success));
        apps.add(new AppsContent("is_mapp_new", R.drawable.xstream_promo_bg_success));
        apps.add(new AppsContent("is_wynk_new", R.drawable.xstream_promo_bg_success));
        return apps;
    }

    public static AppRulesAndContent getContentFromMap(LinkedHashMap<String, Object> responseObject, String key) {
        if (responseObject == null) {
            return null;
        }
        // A missing key gives null from the map, so null is returned; only a found rule gets the
        // key stamped on it.
        AppRulesAndContent rule = toAppRulesAndContent(responseObject.get(key));
        if (rule != null) {
            rule.setKey(key);
        }
        return rule;
    }

    private static boolean isTrue(Object value) {
        // A Boolean is used as is. Anything else is true only when its trimmed text equals "true"
        // in any case, so " TRUE " counts and "1" does not.
        return value instanceof Boolean ? (Boolean) value : value != null && "true".equalsIgnoreCase(value.toString().trim());
    }

    public static final class BannerConstants {
        private BannerConstants() {
        }

        public enum ContentType {
            HEADER_DESCRIPTION, TITLE, DESCRIPTION, WHATSAPP, SMS, IMAGE_RECHARGE
        }

        public enum ClickAction {
            URL_INTERNAL, URL_EXTERNAL
        }
    }
}
