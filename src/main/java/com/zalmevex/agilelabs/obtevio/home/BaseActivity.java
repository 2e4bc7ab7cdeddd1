/*
 * Binds every view of activity_base before calling the subclass's setupLayout, so subclass code
 * can use the header, balance, drawer and container methods at once. Screens go into
 * rechargeFragmentContainer through fragment transactions. A back-stack listener brings the home
 * tabs back once the stack is empty and the container holds no fragment. checkPermission and
 * onRequestPermissionsResult share one pending callback and request code, so a later request
 * replaces the callback of an earlier unanswered one.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
import com.zalmevex.agilelabs.obtevio.home.bean.Services;
import com.zalmevex.agilelabs.obtevio.homemenu.bean.Hamburger;
import com.zalmevex.agilelabs.obtevio.interfaces.OnSplashImageClickListener;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.poscleanup.fragment.PosCleanUpFragment;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.PermissionCallBack;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * The shell's host activity (activity_base): a header with the toolbar title, the retailer's
 * balance and its loading view, the home tabs, the container that screens are placed in
 * (showContentLayout switches from the tabs to it), a footer and the navigation drawer. It also
 * asks for runtime permissions for its screens and shows banners and simple dialogs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Public and also returned by both getTitleText and getTitleView, so callers may change the
     * title view directly without going through setToolbarTitle.
     */
    public TextView titleText;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private ListView navigationList;
    private View homeContainer;
    private View contentContainer;
    private View overlay;
    private View balanceView;
    private View balanceLoadingView;
    private TextView balanceText;
    private TextView thresholdText;
    private TextView notificationBadge;
    /**
     * Created hidden in onCreate with no id; screens reach it only through getPrimaryMenuItem and
     * must make it visible themselves.
     */
    private MenuItem primaryMenuItem;

    /** Set by the subclass once the POS details are known; the clean-up form is offered once. */
    protected boolean canShowPosCleanUp;

    /**
     * Held until a screen reads it back through getSplashBanner and getSplashListener; nothing
     * here shows it on its own.
     */
    private BannerListResponseVO.BannerDetails splashBanner;
    private OnSplashImageClickListener splashListener;
    /**
     * The pending permission request: set only when checkPermission has to ask, and the callback
     * is cleared when the matching answer arrives.
     */
    private PermissionCallBack permissionCallBack;
    private int permissionRequestCode;

    /** Binds the subclass's views of the base layout and starts its screen. */
    public abstract void setupLayout();

    /**
     * The order matters: super.onCreate and setContentView come before any findViewById, and
     * setupLayout runs last so the subclass finds every field bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        toolbar = findViewById(R.id.base_toolbar);
        titleText = findViewById(R.id.base_title_text);
        drawerLayout = findViewById(R.id.base_drawer_layout);
        navigationList = findViewById(R.id.base_navigation_list);
        homeContainer = findViewById(R.id.base_home_container);
        contentContainer = findViewById(R.id.rechargeFragmentContainer);
        overlay = findViewById(R.id.base_overlay);
        balanceView = findViewById(R.id.balanceRefreshView);
        balanceLoadingView = findViewById(R.id.loadingContainer);
        balanceText = findViewById(R.id.base_balance_text);
        thresholdText = findViewById(R.id.base_threshold_text);
        notificationBadge = findViewById(R.id.base_notification_badge);
        // The item is added with Menu.NONE as its id, so it cannot be found again by id; the field
        // is the only handle to it.
        Menu menu = toolbar.getMenu();
        primaryMenuItem = menu.add(Menu.NONE, Menu.NONE, 0, R.string.ok);
        primaryMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        primaryMenuItem.setVisible(false);
        // Runs after each back-stack change: once the last entry is popped and the container has
        // no fragment left, the tabs return in place of the empty container.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0 && getCurrentFragmentFromManager() == null) {
                showHomeLayout();
            }
        });
        setupLayout();
    }

    // ---- toolbar ----

    public TextView getTitleText() {
        return titleText;
    }

    public TextView getTitleView() {
        return titleText;
    }

    public void setToolbarTitle(String title) {
        toolbar.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    /** Back to the plain header: toolbar shown, title cleared, balance views hidden. */
    public void resetToolbarLayout() {
        toolbar.setVisibility(View.VISIBLE);
        // Only the text is emptied; the title view keeps its current visibility.
        titleText.setText("");
        balanceView.setVisibility(View.GONE);
        balanceLoadingView.setVisibility(View.GONE);
    }

    public MenuItem getPrimaryMenuItem() {
        return primaryMenuItem;
    }

    /** Shows the badge while a notification is pending. */
    public void updateNotificationBadge() {
        notificationBadge.setVisibility(SharedPref.getInstance().isNotificationPending() ? View.VISIBLE : View.GONE);
    }

    /** Shows the unread notification count on the badge; an empty or "0" count hides it. */
    public void clearMessage(String count) {
        // The count is trimmed first: " 3 " shows "3", while null, "  " or "0" empties the text
        // and hides the badge.
        boolean unread = count != null && !count.trim().isEmpty() && !"0".equals(count.trim());
        notificationBadge.setText(unread ? count.trim() : "");
        notificationBadge.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    // ---- balance ----

    public void showAmount(String balance) {
        // The loading view is hidden as soon as an amount arrives, so the two balance views are
        // never shown together here.
        balanceLoadingView.setVisibility(View.GONE);
        balanceView.setVisibility(View.VISIBLE);
        // The balance is shown as given, after the rupee_symbol string and a space; no number
        // formatting is applied.
        balanceText.setText(getString(R.string.rupee_symbol) + " " + balance);
    }

    public void setCurrentBalance(String balance) {
        showAmount(balance);
    }

    public void setBalanceText(String thresholdBalance) {
        thresholdText.setText(getString(R.string.rupee_symbol) + " " + thresholdBalance);
    }

    public void setThresholdBalance(String thresholdBalance) {
        setBalanceText(thresholdBalance);
    }

    // ---- content ----

    /** Hides the home tabs and shows the container that screens are placed in. */
    public void showContentLayout() {
        homeContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
    }

    private void showHomeLayout() {
        contentContainer.setVisibility(View.GONE);
        homeContainer.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the fragment in the content container: added over the current one when add is set,
     * else replacing it; the animations are used when not 0; addToBackStack lets back return.
     */
    public void replaceContentFragment(Fragment fragment, boolean add, int enterAnim, int exitAnim,
                                       int popEnterAnim, int popExitAnim, boolean addToBackStack) {
        // Skips the transaction when the activity is finishing, so no screen is added to a closing
        // host.
        if (isFinishing()) {
            return;
        }
        // The container is made visible before the commit, so the new screen is not placed in a
        // hidden view.
        showContentLayout();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Custom animations are set only if at least one id is nonzero; all zeros keeps the
        // default transition.
        if (enterAnim != 0 || exitAnim != 0 || popEnterAnim != 0 || popExitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        }
        // The simple class name is both the fragment tag and the back-stack entry name, so two
        // screens of the same class share a tag.
        String tag = fragment.getClass().getSimpleName();
        if (add) {
            transaction.add(R.id.rechargeFragmentContainer, fragment, tag);
        } else {
            transaction.replace(R.id.rechargeFragmentContainer, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Allowing state loss lets the commit go through even after the activity state is saved,
        // at the price that the change may not survive a recreation.
        transaction.commitAllowingStateLoss();
    }

    public void loadFragment(Fragment fragment, boolean add, int enterAnim, int exitAnim,
                             int popEnterAnim, int popExitAnim, boolean addToBackStack) {
        replaceContentFragment(fragment, add, enterAnim, exitAnim, popEnterAnim, popExitAnim, addToBackStack);
    }

    public void clearBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once and
            // synchronously; the back-stack listener then restores the home tabs if the container
            // is left empty.
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public Fragment getCurrentFragmentFromManager() {
        // Returns whichever fragment is at the top of the content container, or null when it is
        // empty.
        return getSupportFragmentManager().findFragmentById(R.id.rechargeFragmentContainer);
    }

    public void hideOverlay() {
        overlay.setVisibility(View.GONE);
    }

    public void hideKeyboard() {
        CommonUtilities.hideKeyboard(this);
    }

    // ---- navigation drawer ----

    /**
     * Lists the home services in the drawer; choosing one closes it and opens that lob as the
     * drawer's application (DTH on the DTH landing) routes it.
     */
    public void setupNavigationDrawer(ArrayList services, boolean isDth) {
        // Each item is listed by its String.valueOf text, which for Services is its name; a null
        // list gives an empty drawer.
        List<String> names = new ArrayList<>();
        if (services != null) {
            for (Object service : services) {
                names.add(String.valueOf(service));
            }
        }
        navigationList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        navigationList.setOnItemClickListener((parent, view, position, id) -> {
            closeDrawer();
            // The clicked row is cast back to Services, so the list must hold only Services; the
            // lob URL is passed when present, otherwise the name.
            Services lob = (Services) services.get(position);
            new NavigationHandler(this).handleLobClick(lob.getId(), null, lob.getLobURL() != null ? lob.getLobURL() : lob.getName(),
                    (isDth ? Hamburger.ApplicationType.DTH : Hamburger.ApplicationType.MITRA).getType());
        });
        // With no names the drawer is locked closed, so an empty or null list can't be swiped
        // open.
        drawerLayout.setDrawerLockMode(names.isEmpty() ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void openNavigationScreen() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onBackPressed() {
        // The checks run in a fixed order: an open drawer closes first, then one back-stack entry
        // is popped, and only with an empty stack does the default back action run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return;
        }
        // popped after the transactions already asked for (a sheet that closes as it opens the next screen)
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }

    // ---- permissions ----

    /**
     * True when the permission is granted; otherwise it is requested and the callback gets the
     * answer with the request code.
     */
    public boolean checkPermission(String permission, int requestCode, PermissionCallBack callBack) {
        // When the permission is already granted, the callback is neither stored nor called; the
        // caller proceeds on the true result.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Stored before the request goes out, so the answer can be matched in
        // onRequestPermissionsResult.
        permissionCallBack = callBack;
        permissionRequestCode = requestCode;
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        return false;
    }

    public boolean checkOrRequestPermission(String permission, int requestCode, PermissionCallBack callBack) {
        return checkPermission(permission, requestCode, callBack);
    }

    public boolean requestPermissionIfNeeded(String permission, int requestCode, PermissionCallBack callBack) {
        return checkPermission(permission, requestCode, callBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only an answer whose code matches the pending request reaches the callback. The field is
        // cleared before the call, so a callback that asks again can store its own new request.
        if (permissionCallBack != null && requestCode == permissionRequestCode) {
            PermissionCallBack callBack = permissionCallBack;
            permissionCallBack = null;
            // Just one permission is requested at a time, so only the first grant result is read;
            // an empty result array, as after a cancelled prompt, counts as denied.
            callBack.onPermissionResult(requestCode,
                    grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    // ---- banners and dialogs ----

    /** Keeps a banner to be shown later (null clears it). */
    public void setSplashData(BannerListResponseVO.BannerDetails banner, OnSplashImageClickListener listener) {
        splashBanner = banner;
        splashListener = listener;
    }

    public BannerListResponseVO.BannerDetails getSplashBanner() {
        return splashBanner;
    }

    public OnSplashImageClickListener getSplashListener() {
        return splashListener;
    }

    /** The banner image in a dialog; a tap closes it and hands the banner to the listener. */
    public void showGeneralBanner(BannerListResponseVO.BannerDetails banner, OnSplashImageClickListener listener) {
        // A null banner or a finishing activity shows nothing, so the listener is not called.
        if (banner == null || isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        // The banner's alternative text becomes the image's content description for accessibility.
        image.setContentDescription(banner.getAltenativeText());
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Glide loads the URL asynchronously, so the dialog can appear before the image has
        // arrived.
        Glide.with(this).load(banner.getUrl()).into(image);
        // A tap closes the dialog first, then hands the same banner to the listener, if one was
        // given.
        image.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onBannerClick(banner);
            }
        });
        dialog.show();
    }

    public void showDthBanner(BannerListResponseVO.BannerDetails banner, OnSplashImageClickListener listener) {
        showGeneralBanner(banner, listener);
    }

    public void showOkDialog(String message, DialogInterface.OnClickListener listener) {
        if (isFinishing()) {
            return;
        }
        // Not cancelable: only the OK button closes this dialog, so the listener is the single way
        // out.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    public void showConfirmationDialog(String message, DialogInterface.OnClickListener okListener) {
        if (isFinishing()) {
            return;
        }
        // Cancelable, unlike showOkDialog; the cancel button only dismisses, so okListener runs
        // only on OK.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Asks whether to log out; yes clears the stored login and restarts at the splash screen. */
    public void showLogoutDialog() {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.logout)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // Logging out turns the login flag off and blanks the user identifier in the
                    // app preferences; apply writes them asynchronously.
                    SharedPreferences.Editor editor = BaseApp.getInstance().getPreferences().edit();
                    editor.putBoolean("isLoginEnabled", false);
                    editor.putString("userIdentifier", "");
                    editor.apply();
                    Intent intent = new Intent(this, SplashActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this activity and its screens, so back from
                    // the splash screen cannot return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Offers the POS details form once, when the app enables it and the subclass allowed it. */
    public void maybeFetchPosCleanUp() {
        // All three conditions must hold: the subclass allowed the form, the activity is not
        // finishing and the app has the clean-up enabled.
        if (!canShowPosCleanUp || isFinishing() || !BaseApp.getInstance().isPosCleanUpEnabled()) {
            return;
        }
        // The flag is cleared before the form is shown, so later calls return early and the form
        // appears at most once until the subclass sets the flag again.
        canShowPosCleanUp = false;
        new PosCleanUpFragment().show(getSupportFragmentManager(), PosCleanUpFragment.class.getSimpleName());
    }
}
