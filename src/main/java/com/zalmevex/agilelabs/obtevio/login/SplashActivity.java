/*
 * Runs the startup screen that shows a logo for 2.5 seconds and then a two-page login pager, after
 * checking how the activity was launched. onCreate filters out unexpected launches, stops on
 * rooted devices, requests runtime permissions and resets shared SDK and session state. It then
 * calls applyIntent, which does the same work again from onNewIntent. applyIntent first parses
 * lead data and cross-app requests from the intent into the BaseApp singleton, and only then
 * builds either the ViewPager2 or the legacy ViewPager. Permission state, the selected pager and
 * the fragment tag live in fields that the tab, back-press and permission-result callbacks read
 * later.
 */
package com.zalmevex.agilelabs.obtevio.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelabs.playintegrity.PlayIntegrityManagerWrapper;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.report.JacocoReportGenerator;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.AWLeadData;
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.LeadData;
import com.zalmevex.agilelabs.obtevio.home.FragmentItems;
import com.zalmevex.agilelabs.obtevio.home.newhome.CustomViewPagerAdapter;
import com.zalmevex.agilelabs.obtevio.interfaces.LoginFragmentCommandListener;
import com.zalmevex.agilelabs.obtevio.login.fragment.LoginFragment;
import com.zalmevex.agilelabs.obtevio.login.fragment.LoginFragmentV2;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.ViewPagerAdapter;
import com.zalmevex.agilelabs.obtevio.offlinejourney.PrepaidOfflineJourney;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.prepaid.network.NumberAmountCrypt;
import com.zalmevex.agilelabs.obtevio.utils.PermissionCallBack;
import com.zalmevex.agilelabs.obtevio.utils.Utils.ObteVioUtils;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.JsonSyntaxException;
import com.library.applicationcontroller.network.RemoteConfigManager;
import com.library.applicationcontroller.utils.RootDetection;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serves as the login host that fragments drive through LoginFragmentCommandListener, and it also
 * listens to its own tab strip so that selecting a tab moves whichever pager is active.
 */
public class SplashActivity extends AppCompatActivity implements LoginFragmentCommandListener,
        TabLayout.OnTabSelectedListener{
    private ImageView logoImage;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Stored by requestPermission and read in onRequestPermissionsResult;
     * checkAndRequestPermissions does not set it, so a grant for its request reaches whatever
     * callback was stored last, or none.
     */
    private PermissionCallBack permissionCallback;
    /**
     * The request code of the most recent permission request, so onRequestPermissionsResult can
     * tell its own results apart from other requests.
     */
    private int permissionRequestCode;
    /**
     * Parsed in processIncomingIntent before either pager is built, so the login fragment created
     * in buildTabItems or buildTabItemsV2 receives it; it stays null unless the caller sent a
     * request extra.
     */
    private OtherAppRequestBean requestBean;
    /**
     * The tag of the last fragment placed over the splash area; onBackPressed checks it for
     * "createPassword".
     */
    private String currentFragmentTag;
    private ViewPager2 viewPager2;
    private TabLayout tabLayout;
    TextView versionText;
    private ViewPager viewPager;
    /**
     * Becomes true only in showLoginContent; until then a back press leaves the screen instead of
     * returning to the login view.
     */
    private boolean splashFinished = false;
    /**
     * Always the negation of mitra1Enabled once applyIntent runs; it picks which pager, ViewPager2
     * or ViewPager, every view and navigation method works on.
     */
    private boolean mitra2Enabled = true;
    private boolean mitra1Enabled = false;


    static {
        // Loads the native library when the class is first loaded; if the library is absent, the
        // class fails to initialise before any activity code runs.
        System.loadLibrary("native-lib");
    }

    /**
     * Returns true only when extras are present and the calling activity's package matches one
     * fixed package name, compared ignoring case.
     */
    private boolean isFromAirtelWork(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getCallingActivity is non-null only when this activity was started for a result,
                // so a plain startActivity launch never counts as this caller.
                String packageName = getCallingActivity() != null ? getCallingActivity().getPackageName() : null;

                return packageName != null && packageName.equalsIgnoreCase("com.zalmevex.airtelwork");
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Decides the link source from the "packageName" query parameter of the intent's data URI,
     * compared ignoring case; there is no check on which app actually sent the intent.
     */
    private boolean isFromEkart(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String referringPackage = data.getQueryParameter("packageName");
                return referringPackage != null && referringPackage.equalsIgnoreCase("com.ekart.logistics.app");
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Builds two FragmentItems for the legacy pager: index 0 is the login fragment with a fully
     * opaque icon, and index 1 is the APBFragment2 with its icon dimmed to 0.5 so it looks
     * unselected.
     */
    private List buildTabItems() {
        LayoutInflater inflater = getLayoutInflater();
        List list = new ArrayList();

        APBFragment2 apbFragment2 = new APBFragment2();
        // Sets the flag on the second fragment before it is added to the list.
        apbFragment2.isSeperateLoginTrack(true);

        ImageView itemView = (ImageView) inflater.inflate(R.layout.tab_layout_view, null);
        itemView.setImageResource(R.drawable.tab_airtel_mitra);
        list.add(new FragmentItems(LoginFragment.newInstance(requestBean),"ONE", itemView));

        itemView = (ImageView) inflater.inflate(R.layout.tab_layout_view, null);
        itemView.setImageResource(R.drawable.tab_airtel_apb);
        itemView.setAlpha(0.5f);
        list.add(new FragmentItems(apbFragment2,"TWO", itemView));

        return list;
    }

    /**
     * Same two pages as buildTabItems, except that page 0 uses LoginFragmentV2; used only when
     * mitra2Enabled is true.
     */
    private List buildTabItemsV2() {
        LayoutInflater inflater = getLayoutInflater();
        List list = new ArrayList();

        APBFragment2 apbFragment2 = new APBFragment2();
        apbFragment2.isSeperateLoginTrack(true);

        ImageView itemView = (ImageView) inflater.inflate(R.layout.tab_layout_view, null);
        itemView.setImageResource(R.drawable.tab_airtel_mitra);
        list.add(new FragmentItems(LoginFragmentV2.newInstance(requestBean),"ONE", itemView));

        itemView = (ImageView) inflater.inflate(R.layout.tab_layout_view, null);
        itemView.setImageResource(R.drawable.tab_airtel_apb);
        itemView.setAlpha(0.5f);
        list.add(new FragmentItems(apbFragment2,"TWO", itemView));
        return list;
    }

    private void openAppSettings() {
        // Opens the system app-details screen for this package, from which the user can grant
        // permissions that were denied permanently.
        Intent loIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));

        loIntent.addCategory(Intent.CATEGORY_DEFAULT);
        loIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(loIntent);
    }

    /**
     * Resets the retailer-loan preferences on every launch and every new intent, so a flag saved
     * earlier cannot leak into a later, unrelated launch.
     */
    private void handleLoanDeepLink() {
        SharedPreferences sharedPreferences = BaseApp.getInstance().getPreferences();
        sharedPreferences.edit().putBoolean("is open retailer loan flow", false).apply();
        sharedPreferences.edit().putString("retailerLoanDynamicUrl", null).apply();
        sharedPreferences.edit().putString("retailerLoanAppIndexUrl", null).apply();
        Intent intent = getIntent();
        Uri data = intent.getData();

        if (data != null && "mitraapp".equalsIgnoreCase(data.getLastPathSegment())) {
            sharedPreferences.edit().putString("retailerLoanAppIndexUrl", data.toString()).apply();
            sharedPreferences.edit().putBoolean("is open retailer loan flow", true).apply();
        }
    }

    /**
     * Called from both onCreate and onNewIntent, so the steps run again for every new intent,
     * including posting another delayed splash-to-login switch and building a fresh adapter.
     */
    private void applyIntent(Intent intent) {
        processIncomingIntent(intent);

        // Reads the flag from getIntent() rather than from the argument, so on onNewIntent the
        // value comes from the intent the activity currently holds; a missing extra keeps the
        // previous mitra1Enabled, which starts false.
        if (getIntent().hasExtra("mitra_1_enabled")) {
            mitra1Enabled = getIntent().getBooleanExtra("mitra_1_enabled", false);
        }

        // With no extra, mitra1Enabled is false, so mitra2Enabled is true and the ViewPager2 path
        // is taken; the choice is stored both on BaseApp and in preferences under
        // "mitra_2_enabled".
        mitra2Enabled = !mitra1Enabled;
        BaseApp.getInstance().setMitra2Enabled(mitra2Enabled);
        saveMitra2Enabled(mitra2Enabled);
        RemoteConfigManager.getInstance().fetchConfig(this);

        if (mitra2Enabled) {
            setupViewPager2();
        } else {
            setupViewPager();
        }
    }

    private void checkPlayIntegrity() {
        PlayIntegrityManagerWrapper.INSTANCE.initTokenProvider();
    }

    /**
     * Legacy pager setup; the tab strip starts invisible and disabled and is only shown once tab 1
     * is selected in onTabSelected. Any exception, such as a missing view, is swallowed and leaves
     * the pager unset.
     */
    private void setupViewPager() {
        try {
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            tabLayout = (TabLayout) findViewById(R.id.tabLayout_tabs);

            List tabItems = buildTabItems();
            setupLegacyPagerAdapter(tabItems, viewPager);

            // setupWithViewPager recreates the tabs from the adapter, so the custom icon views can
            // only be attached afterwards by setTabIcons.
            tabLayout.setupWithViewPager(viewPager);
            setTabIcons(tabItems);
            tabLayout.setOnTabSelectedListener(this);
            tabLayout.setVisibility(View.INVISIBLE);
            tabLayout.setEnabled(false);
        } catch (Exception exception2) {
        }
    }

    /**
     * ViewPager2 setup; TabLayoutMediator creates one tab per adapter page and calls configureTab
     * for each, which puts the matching FragmentItems icon on it.
     */
    private void setupViewPager2() {
        try {
            viewPager2 = findViewById(R.id.viewpager2);
            tabLayout = (TabLayout) findViewById(R.id.tabLayout_tabs);

            List tabItems = this.buildTabItemsV2();
            CustomViewPagerAdapter viewPagerAdapter = new CustomViewPagerAdapter(
                    getSupportFragmentManager(), getLifecycle(), tabItems);
            viewPager2.setAdapter(viewPagerAdapter);
            new TabLayoutMediator(tabLayout, viewPager2,
                    (tab, position) -> configureTab(tabItems, tab, position)).attach();
            tabLayout.addOnTabSelectedListener(this);
            tabLayout.setVisibility(View.INVISIBLE);
            tabLayout.setEnabled(false);
        } catch (Exception e) {
        }
    }

    /**
     * Used by the snackbar's GRANT action; it asks for four permissions, without
     * POST_NOTIFICATIONS, whatever the API level.
     */
    private void requestAllPermissions(int permissionRequestCode, View v) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA}, permissionRequestCode);
    }

    private void requestSinglePermission(String permission, int permissionRequestCode, View v) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, permissionRequestCode);
    }

    /**
     * Runs 2500 ms after processIncomingIntent posts it; splashFinished is set even if switching
     * the views throws, so back-press handling still moves past the splash state.
     */
    private void showLoginContent() {
        try {
            logoImage.setImageResource(R.drawable.drawable_splash_logo);
            showLoginView();
        } catch (Exception e) {
        }
        splashFinished = true;
    }

    private void configureTab(List list, TabLayout.Tab tab, int index) {
        setTabIcon(tab, index, list);
    }

    private void closeApp(DialogInterface dialog, int which) {
        finish();
    }

    private void openOfflineJourney(View v) {
        startActivity(new Intent(this, PrepaidOfflineJourney.class));
    }

    private void openSettingsFromDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        openAppSettings();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Indexes in the list match tab positions; a position with no tab is skipped rather than
     * failing.
     */
    private void setTabIcons(List list) {
        for (int x = 0; x < list.size(); x++) {
            FragmentItems ele = (FragmentItems) list.get(x);
            if (tabLayout.getTabAt(x) == null) continue;
            tabLayout.getTabAt(x).setCustomView(ele.getView());
        }
    }

    private void setupLegacyPagerAdapter(List list, ViewPager pager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < list.size(); i++) {
            FragmentItems item = (FragmentItems) list.get(i);
            adapter.addFragment(item.getFragment(), item.getLabel());
        }
        pager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so both pages are kept alive when the user
        // switches between them.
        pager.setOffscreenPageLimit(3);
    }

    /**
     * Shows the logo and the topHalfRL container and hides the active pager; replaceFragment calls
     * it so a fragment placed in topHalfRL becomes visible.
     */
    private void showSplashView() {
        try {
            logoImage.setVisibility(View.VISIBLE);
            findViewById(R.id.topHalfRL).setVisibility(View.VISIBLE);
            if (mitra2Enabled) {
                viewPager2.setVisibility(View.GONE);
            } else {
                viewPager.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The inverse of showSplashView: hides the logo area and shows the pager chosen by
     * mitra2Enabled.
     */
    private void showLoginView() {
        try {
            logoImage.setVisibility(View.GONE);
            findViewById(R.id.topHalfRL).setVisibility(View.GONE);
            if (mitra2Enabled) {
                viewPager2.setVisibility(View.VISIBLE);
            } else {
                viewPager.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    private void setTabIcon(TabLayout.Tab tab, int index, List list) {
        tab.setCustomView(((FragmentItems) list.get(index)).getView());
    }

    private void saveMitra2Enabled(boolean enabled) {
        SharedPreferences sharedPreferences = BaseApp.getInstance().getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("mitra_2_enabled", enabled);
        editor.apply();
    }

    /**
     * Position 1, the second tab, hides the version label; every other position shows it.
     */
    private void setVersionVisibility(int position) {
        if (position == 1) {
            versionText.setVisibility(View.GONE);
        } else {
            versionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enters when phone-state or storage access is missing, or when a rationale is due for
     * location or camera, or when ObteVioUtils.hasRequiredPermissions reports false. Inside, a
     * rationale for any of five permissions shows a persistent snackbar; otherwise the request
     * goes straight to the system.
     */
    public void checkAndRequestPermissions(int permissionRequestCode) {
        if (!(ObteVioUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE) &&
                ObteVioUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) || !ObteVioUtils.hasRequiredPermissions(this)) {


            this.permissionRequestCode = permissionRequestCode;

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {

                Snackbar snackbar = Snackbar.make(coordinatorLayout, "Permissions is required to use application.", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("GRANT", v -> requestAllPermissions(permissionRequestCode, v));
                TextView sbval = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                sbval.setTextColor(Color.WHITE);
                snackbar.show();

            } else {
                // POST_NOTIFICATIONS exists as a runtime permission only from API 33 (TIRAMISU),
                // so it is requested only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA}, permissionRequestCode);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA}, permissionRequestCode);
                }

            }
        }
    }

    /**
     * Returns true at once if the permission is already held; otherwise it returns false and the
     * outcome arrives later through onRequestPermissionsResult and the stored callback.
     */
    public boolean requestPermission(String permission, int permissionRequestCode, PermissionCallBack permissionCallback) {
        if (ObteVioUtils.hasPermission(this, permission)) {
            return true;
        }

        this.permissionCallback = permissionCallback;
        this.permissionRequestCode = permissionRequestCode;

        // The system reports a rationale is due after an earlier denial, so the user sees a GRANT
        // action first instead of a second system dialog straight away.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, "Permission is required to use application.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("GRANT", v -> requestSinglePermission(permission, permissionRequestCode, v));

            TextView sbval = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            sbval.setTextColor(Color.WHITE);
            snackbar.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, permissionRequestCode);
        }

        return false;


    }

    /**
     * Resolves the dynamic link asynchronously; the listeners are tied to this activity, so they
     * are removed if it stops before the task finishes.
     */
    public void handleDynamicLink(Intent intent) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // The deep-link flag is set on any success, even when no link data or link
                        // came back, so it does not by itself mean option and url were set.
                        APBLibApp.setIsDeepLink(true);

                        Uri deepLink = null;

                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }

                        if (deepLink != null) {
                            // A missing query parameter yields null, which is passed on to
                            // APBLibApp unchanged.
                            String optionVal = deepLink.getQueryParameter("option");
                            String urlVal = deepLink.getQueryParameter("url");

                            APBLibApp.setOption(optionVal);
                            APBLibApp.setDeeplinkUrl(urlVal);
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }

    /**
     * Works through three sources of launch data in order: the first caller's encrypted extra,
     * then link query parameters, then a request from a known calling app. A non-null lead id from
     * either of the first two returns early, which skips the cross-app request handling.
     */
    void processIncomingIntent(Intent intent) {

        handleDynamicLink(intent);

        // The splash-to-login switch is queued before any early return below, so it still happens
        // whichever branch exits.
        new Handler().postDelayed(() -> showLoginContent(), 2500);

        // A bundle that is missing, or an empty "MITRA_REQUEST_FROM_AW" value, returns without
        // touching lead data; a decrypt or parse failure clears it.
        if (isFromAirtelWork(intent)) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            String enc_string = bundle.getString("MITRA_REQUEST_FROM_AW");
            try {
                if (!CommonUtilities.isNotEmpty(enc_string)) {
                    return;
                }
                String dec_string = NumberAmountCrypt.decrypt(enc_string, "CRYPT_KEY_PLACEHOLDER");
                AWLeadData awLeadData = Utils.getGson().fromJson(dec_string, AWLeadData.class);
                BaseApp.getInstance().setAwLeadData(awLeadData);

                // Builds the lead from the decrypted fields, tagged with source "AW"; a null lead
                // id falls through so the next check can still supply one.
                LeadData leadDataObj = new LeadData(awLeadData.getUserIdentifier(), awLeadData.getAwLeadId(),
                        awLeadData.getAwTokenId(), awLeadData.getCustomerNumber(), null, null, "AW");
                if (leadDataObj.getLeadId() != null) {
                    BaseApp.getInstance().setLeadData(leadDataObj);
                    return;
                } else {
                    BaseApp.getInstance().clearLeadData();
                }
            } catch (Exception e) {
                BaseApp.getInstance().clearLeadData();
            }
        } else {
            BaseApp.getInstance().clearLeadData();
        }

        // Reached when the first source gave no lead; a lead id here means a non-null "shipmentId"
        // parameter, because that value is passed as the lead id argument.
        if (isFromEkart(intent)) {
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            try {
                String shipmentId = data.getQueryParameter("shipmentId");
                String casperId = data.getQueryParameter("casperId");
                String token = data.getQueryParameter("at");
                String terminalId = data.getQueryParameter("terminalId");
                String requestedFEPhoneNumber = data.getQueryParameter("feNumber");
                // Maps query parameters to LeadData: "feNumber" as the identifier, "shipmentId" as
                // the lead id, "at" as the token, plus "terminalId" and "casperId", with source
                // "EKART".
                LeadData leadDataObj = new LeadData(requestedFEPhoneNumber,
                        shipmentId, token, null, terminalId, casperId, "EKART");

                if (leadDataObj.getLeadId() != null) {
                    BaseApp.getInstance().setLeadData(leadDataObj);
                    return;
                } else {
                    BaseApp.getInstance().clearLeadData();
                }
            } catch (Exception e) {
                BaseApp.getInstance().clearLeadData();
            }
        } else {
            BaseApp.getInstance().clearLeadData();
        }

        // Only three fixed caller packages are handled; from any other caller, or when not started
        // for a result, requestBean stays as it was.
        if (getCallingActivity() != null) {

            if (getCallingActivity().getPackageName().equals("com.zalmevex.agilelabs.obtevio") ||
                    getCallingActivity().getPackageName().equals("com.zalmevex.promoter.app") ||
                    getCallingActivity().getPackageName().equals("com.zalmevex.airtelwork")) {

                // Stop when the caller granted read but not write access to a URI
                int flags = intent.getFlags();
                if ((flags & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0 &&
                        (flags & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == 0) {
                    return;
                }

                // Of the three callers, only this package sends an encrypted "MITRA_REQUEST" extra
                // that is decoded into requestBean.
                if (getCallingActivity().getPackageName().equals("com.zalmevex.promoter.app")) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        String enc_string = bundle.getString("MITRA_REQUEST");

                        try {
                            if (CommonUtilities.isNotEmpty(enc_string)) {
                                String dec_string = NumberAmountCrypt.decrypt(enc_string, "CRYPT_KEY_PLACEHOLDER");
                                requestBean = Utils.getGson().fromJson(dec_string, OtherAppRequestBean.class);

                                // Rejects a null bean, or a data area whose request type is null,
                                // or a non-"NEW" request carrying a non-10-digit MSISDN and a
                                // transaction id. For example type "EXISTING", MSISDN "98765" and
                                // transaction "T1" is rejected, while the same request with a
                                // 10-digit MSISDN is accepted.
                                if (requestBean == null || (requestBean.getDataArea() != null &&
                                        (requestBean.getDataArea().getRequestType() == null ||
                                                (!"NEW".equalsIgnoreCase(requestBean.getDataArea().getRequestType()) &&
                                                        requestBean.getDataArea().getMSISDN() != null &&
                                                        requestBean.getDataArea().getMSISDN().length() != 10 &&
                                                        CommonUtilities.isNotEmpty(requestBean.getMetaInfo().getTransactionID()))))) {

                                    // The caller receives RESULT_CANCELED with
                                    // "MITRA_RESPONSE_STATUS" set to "FAILURE" both when the
                                    // request is rejected and when decryption or JSON parsing
                                    // fails.
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("MITRA_RESPONSE_STATUS", "FAILURE");
                                    setResult(RESULT_CANCELED, returnIntent);
                                    finish();
                                } else {
                                    ((BaseApp) getApplicationContext()).setOtherAppRequest(requestBean);
                                    ((BaseApp) getApplicationContext()).setOtherAppResponse(new OtherAppResponseBean());
                                }
                            }
                        } catch (JsonSyntaxException | java.security.GeneralSecurityException jexp) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("MITRA_RESPONSE_STATUS", "FAILURE");
                            setResult(RESULT_CANCELED, returnIntent);
                            finish();
                        }
                    }
                }
            }

        }
    }

    /**
     * Called by the login fragment to move to another page; the number goes to whichever pager
     * mitra2Enabled selects.
     */
    @Override
    public void openScreen(int pageNumber) {
        if (mitra2Enabled) {
            viewPager2.setCurrentItem(pageNumber);
        } else {
            viewPager.setCurrentItem(pageNumber);
        }

    }

    @Override
    public void replaceFragment(Fragment f, String fname, boolean addToBackStack, boolean replace) {

        this.currentFragmentTag = fname;
        showSplashView();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (replace) {
            fragmentTransaction.replace(R.id.topHalfRL, f);
        } else {
            fragmentTransaction.add(R.id.topHalfRL, f);
        }
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fname);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // With a pager visible, or on the create-password step, back leaves the screen. When
        // another app started this flow, the task is removed as well, so that app's request does
        // not stay in recents.
        if ((viewPager2 != null && viewPager2.getVisibility() == View.VISIBLE)
                || (viewPager != null && viewPager.getVisibility() == View.VISIBLE)
                || "createPassword".equalsIgnoreCase(currentFragmentTag)) {
            BaseApp.getInstance().setLoginResponse(null);
            if (BaseApp.getInstance() != null && BaseApp.getInstance().getOtherAppRequest() != null) {
                finishAndRemoveTask();
            }
            super.onBackPressed();
        } else if (!splashFinished) {
            BaseApp.getInstance().setLoginResponse(null);
            if (BaseApp.getInstance() != null && BaseApp.getInstance().getOtherAppRequest() != null) {
                finishAndRemoveTask();
            }
            super.onBackPressed();
        } else {
            // After the splash, with a fragment covering the pager, back returns to the login
            // pager instead of closing the activity.
            showLoginView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Continues only for a link from the known source, an intent with extras, or a
            // task-root launch; anything else finishes at once. An exception during this check
            // lets startup continue.
            if ((((getIntent().getData() != null) && isFromEkart(getIntent())) ||
                    ((getIntent() != null) && (getIntent().getExtras() != null)) ||
                    isTaskRoot())) {

            } else {
                finish();
                return;
            }
        } catch (Exception e) {
        }

        // Returns before setContentView, so a rooted device sees only the dialog, whose button
        // finishes the activity.
        if (RootDetection.isDeviceRooted()) {
            new AlertDialog.Builder(this)
                    .setTitle("Root Detected")
                    .setMessage("Your device is rooted.\n\nPlease remove root access to use the app.")
                    .setPositiveButton("Close app", (dialog, which) -> closeApp(dialog, which))
                    .show();
            return;
        }

        try {
            MBossSDK.Companion.reset();
        } catch (Exception e) {
        }

        // Each creation gets a new random session id; onNewIntent keeps the existing one.
        BaseApp.getInstance().setMitraSessionId(UUID.randomUUID().toString());

        setContentView(R.layout.activity_sp);

        logoImage = (ImageView) findViewById(R.id.imgLogo);
        versionText = findViewById(R.id.tv_version_name);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        versionText.setText("v6.05(605)");
        // Request code 100 is stored in permissionRequestCode only if a request is actually made.
        checkAndRequestPermissions(100);

        View btn = findViewById(R.id.tv_open_offline_journey);
        // The offline-journey button is wired to its screen but starts hidden.
        btn.setVisibility(View.GONE);
        btn.setOnClickListener(v -> openOfflineJourney(v));

        // The loan-link preferences are written before applyIntent, so they are already set when
        // the pager fragments are created.
        handleLoanDeepLink();
        applyIntent(this.getIntent());
        checkPlayIntegrity();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        handleLoanDeepLink();
        applyIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Generates the coverage report on every pause, not only when the app exits.
        JacocoReportGenerator.generateReport();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry of grantResults is checked. For example, a four-permission request
        // where the first is granted counts as success even if the others were denied; a denial
        // never calls the callback.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissionCallback != null)
                    permissionCallback.onPermissionResult(requestCode, true);
            } else {
                // A rationale still being due means the user can be asked again, so a short
                // snackbar is enough. Otherwise the non-cancelable dialog points to app settings,
                // which openAppSettings opens.
                if (permissions.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    Snackbar snackbar = Snackbar.make(coordinatorLayout, "Permission was not granted.", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                    TextView sbval = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                    sbval.setTextColor(Color.WHITE);
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage("You cannot use app without providing permission. \n Go to setting and grant permission.")
                            .setPositiveButton("Settings", (dialog, which) -> openSettingsFromDialog(dialog, which))
                            .setNegativeButton("Cancel", (dialog, which) -> dismissDialog(dialog, which))
                            .setCancelable(false)
                            .show();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Dims every tab's icon to 0.5, brightens the selected one to 1.0 and moves the active pager
     * to that position. The tab strip and its touch handling are enabled only on position 1, and
     * the version label is hidden there.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        for (
                int fg = 0; fg < tabLayout.getTabCount(); fg++) {
            if (tabLayout.getTabAt(fg) == null || tabLayout.getTabAt(fg).getCustomView() == null)
                continue;
            tabLayout.getTabAt(fg).getCustomView().setAlpha(0.5f);
        }

        // Selecting the tab again here is what brings its icon to full opacity on the next line
        // before the pager moves.
        tab.select();
        if (tabLayout.getTabAt(tab.getPosition()) != null && tabLayout.getTabAt(tab.getPosition()).getCustomView() != null) {
            tabLayout.getTabAt(tab.getPosition()).getCustomView().setAlpha(1.0f);
        }
        if (mitra2Enabled) {
            viewPager2.setCurrentItem(tab.getPosition());
        } else {
            viewPager.setCurrentItem(tab.getPosition());
        }

        if (tab.getPosition() == 1) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setEnabled(true);
        } else {
            tabLayout.setVisibility(View.INVISIBLE);
            tabLayout.setEnabled(false);
        }

        setVersionVisibility(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

}
