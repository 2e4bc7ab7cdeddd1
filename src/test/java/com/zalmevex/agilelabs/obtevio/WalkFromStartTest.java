package com.zalmevex.agilelabs.obtevio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.login.SplashActivityTest;
import com.zalmevex.agilelabs.obtevio.login.viewmodel.LoginViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The walk from the start, by touch, on a phone of 360 by 740 dp: the splash's retailer login, the bank login tab its
 * help link opens, the login of a DTH retailer into the home, its two tabs (the DTH hub, the prepaid home), its logout
 * dialog and the screens the prepaid home's tiles open (one the drawer).
 * On each screen every shown control and text has a size, lies on the screen (a list it lies in scrolls to it) and
 * does not take its background's colour; a control has a word, an image or a shape, and a touch at its middle reaches
 * it (it is pressed). With -Dwalk.shots=DIR each screen is also drawn to DIR/NAME.png.
 */
@RunWith(AppProcessTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = SplashActivityTest.ShadowRootDetection.class,
        instrumentedPackages = {"com.zalmevex.agilelabs.obtevio.login", "com.library.applicationcontroller.utils",
                "com.zalmevex.agilelabs.utils"})
public class WalkFromStartTest {

    /**
     * The home's tiles (service ids) with a screen of their own (login/NavigateItem; 8 starts its activity) and, last,
     * the one that opens the drawer (15).
     */
    private static final int[] TILES = {1, 2, 5, 6, 7, 8, 14, 16, 17, 18, 22, 25, 26, 28, 15};

    private final List<String> faults = new ArrayList<>();

    @Test
    public void eachScreenFromTheStartShowsItsControlsWithinATouch() throws Exception {
        try (ShellServer gateway = new ShellServer((path, body) -> null)) {
            // a DTH retailer: the home has the DTH hub's tab beside the prepaid one
            gateway.replies.put("login-service/login/v3", "{\"status\":{\"code\":\"0\"},\"body\":{\"name\":\"Ravi Stores\","
                    + "\"circleId\":\"1\",\"token\":\"jwt-1\",\"tokenId\":\"tok-2\",\"roles\":[\"DTH_USER\"],"
                    + "\"homeScreenInfo\":{\"homeScreenIntent\":\"prepaid\"}}}");
            gateway.lobs = "[{\"id\":10,\"name\":\"Recharge\"}]";
            gateway.expectLogin("{}", null, TILES);
            // a user who has let the app read the phone's state and its location
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            while (shadowOf(splash).getNextStartedActivity() != null) {
                // the splash's own permission requests
            }
            check("retailer login", splash.getWindow().getDecorView());
            // the help link opens the bank tab, whose tab bar leads back
            tap(splash.findViewById(R.id.txt_support));
            check("bank login", splash.getWindow().getDecorView());
            tap(((TabLayout) splash.findViewById(R.id.tabLayout_tabs)).getTabAt(0).view);

            gateway.serve(new ViewModelProvider(splash).get(LoginViewModel.class));
            ((EditText) splash.findViewById(R.id.autoCompleteTextView)).setText(ShellServer.RETAILER);
            ((EditText) splash.findViewById(R.id.edt_password)).setText("1234");
            check("retailer login filled", splash.getWindow().getDecorView());
            tap(splash.findViewById(R.id.btn_submit));
            ShellServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent started = shadowOf(splash).getNextStartedActivity();
            assertTrue("the login's touch opened no home: " + gateway.requests + faults, started != null);
            ActivityController<RetailerLandingActivityV2> homeScreen = Robolectric.buildActivity(RetailerLandingActivityV2.class, started).setup();
            RetailerLandingActivityV2 home = homeScreen.get();
            ShellServer.idleUntil(() -> ShellServer.lapu(home) != null);
            TabLayout homeTabs = home.findViewById(R.id.tabs);
            for (int i = homeTabs.getTabCount() - 1; i >= 0; i--) {
                tap(homeTabs.getTabAt(i).view);
                check("home tab " + i, home.getWindow().getDecorView());
            }
            tap(home.findViewById(R.id.img_userprofile));
            check("logout dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
            ShadowDialog.getLatestDialog().dismiss();
            for (int tile : TILES) {
                // a tile row takes no tap in its first 3 s (MultiClickBlocker, on the host's clock)
                Thread.sleep(3000);
                View list = home.findViewById(R.id.rv_recycler_list);
                for (int swipes = 0; swipes < 10 && list.canScrollVertically(-1); swipes++) {
                    swipe(list, -1);
                }
                View row = row(list, "Tile " + tile);
                for (int swipes = 0; swipes < 10 && (row == null || !row.getGlobalVisibleRect(new Rect())); swipes++) {
                    swipe(list, 1);
                    row = row(list, "Tile " + tile);
                }
                tap(row);
                ShellServer.idleUntil(() -> ShellServer.top(home) != null || shadowOf(home).peekNextStartedActivity() != null);
                Intent next = shadowOf(home).getNextStartedActivity();
                // two frames: a drawer the tile opens slides in
                draw(home.getWindow().getDecorView());
                draw(home.getWindow().getDecorView());
                if (next != null && next.getComponent() != null) {
                    // the tile starts a screen of its own: it shows, then the user comes back to the home
                    ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                    checkWithDialog("tile " + tile, screen.get());
                    screen.pause().stop().destroy();
                    homeScreen.pause().resume();
                } else if (((DrawerLayout) home.findViewById(R.id.base_drawer_layout)).isDrawerVisible(GravityCompat.START)) {
                    // the tile opens the drawer over the home
                    DrawerLayout drawer = home.findViewById(R.id.base_drawer_layout);
                    check("tile " + tile + " drawer", home.findViewById(R.id.base_navigation_list));
                    drawer.closeDrawer(GravityCompat.START, false);
                } else {
                    checkWithDialog("tile " + tile, home);
                    home.getOnBackPressedDispatcher().onBackPressed();
                }
                ShellServer.idleUntil(() -> ShellServer.lapu(home) != null);
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** The row (clickable) that shows this text. */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!row.isClickable()) {
                row = (View) row.getParent();
            }
            return row;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = row(((ViewGroup) view).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** A finger drawn up (1) or down (-1) the view from its middle by a third of its height, as the user scrolls a list. */
    private static void swipe(View view, int direction) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        long now = SystemClock.uptimeMillis();
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y - direction * step * shown.height() / 30f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, y - direction * shown.height() / 3f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A touch (down and up) at the middle of the view's shown part, then the time a tap takes. */
    private static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        touch(view, MotionEvent.ACTION_UP);
    }

    /** Touches the view's middle and ends the touch with this action; true if the view or one inside it was pressed. */
    private static boolean touch(View view, int end) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        boolean pressed = pressed(view);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, end, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return pressed;
    }

    private static boolean pressed(View view) {
        if (view.isPressed()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pressed(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Checks the activity's screen and the dialog it shows, if one; the dialog is then closed. */
    private void checkWithDialog(String screen, Activity activity) throws Exception {
        check(screen, activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            check(screen + " dialog", dialog.getWindow().getDecorView());
            dialog.dismiss();
        }
    }

    private void check(String screen, View root) throws Exception {
        faults.addAll(faults(screen, root));
    }

    /**
     * The faults of the screen under this root: each shown control or text that is 0 px, off the screen, in its
     * background's colour, without a word, image or shape, or that a touch at its middle does not reach.
     */
    public static List<String> faults(String screen, View root) throws Exception {
        List<String> faults = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Bitmap shot = draw(root);
        if (System.getProperty("walk.shots") != null) {
            File file = new File(System.getProperty("walk.shots"), screen.replace(' ', '_') + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            String fault = fault(view);
            if (fault != null) {
                int[] at = new int[2];
                view.getLocationOnScreen(at);
                faults.add(screen + ": " + view.getClass().getSimpleName() + " " + name(view) + " at " + at[0] + "," + at[1]
                        + " " + view.getWidth() + "x" + view.getHeight() + ": " + fault);
            }
        }
        return faults;
    }

    /** The screen as it is drawn (a frame: moving views, such as a drawer, take their place). */
    private static Bitmap draw(View root) {
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        shadowOf(Looper.getMainLooper()).idle();
        return shot;
    }

    /** The shown controls and texts under the view, in layout order (of a pager, its page in view). */
    private static void collect(View view, List<View> out) {
        if (!view.isShown() || view.getParent() instanceof androidx.viewpager.widget.ViewPager
                && view.getLeft() != ((View) view.getParent()).getScrollX()) {
            return;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        // a control: a clickable view with a click listener of its own, or a clickable leaf (a layout made clickable
        // only to keep taps from the screen under it is none)
        boolean control = view.isClickable() && (view.hasOnClickListeners() || !(view instanceof ViewGroup));
        if (control || text || view instanceof EditText
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String fault(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return "0 px";
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        if ((!view.getGlobalVisibleRect(shown) || shown.isEmpty()) && !inScrollingList(view)) {
            return "off the screen or hidden by its parent";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (((TextView) view).getCurrentTextColor() & 0xFFFFFF) == background(view)) {
            return "text in the colour of its background";
        }
        boolean plain = !(view instanceof ViewGroup) && !(view instanceof EditText) && view.getBackground() == null;
        if (plain && view.isClickable() && (view instanceof ImageView ? ((ImageView) view).getDrawable() == null
                : view instanceof TextView && ((TextView) view).getText().length() == 0
                && ((TextView) view).getCompoundDrawables()[0] == null && ((TextView) view).getCompoundDrawables()[1] == null)) {
            return "a control with no word, image or shape";
        }
        // a scrolling view takes a touch to scroll, not to be pressed
        boolean scrolls = view instanceof android.widget.ScrollView || view instanceof androidx.core.widget.NestedScrollView
                || view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof android.widget.AbsListView;
        if (view.isClickable() && view.isEnabled() && !scrolls && !touch(view, MotionEvent.ACTION_CANCEL)) {
            return "a touch at its middle does not reach it";
        }
        return null;
    }

    /** True if the view lies in a list that scrolls (the user brings it in by a swipe). */
    private static boolean inScrollingList(View view) {
        for (Object v = view.getParent(); v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof android.widget.AbsListView) {
                View list = (View) v;
                return list.canScrollVertically(1) || list.canScrollVertically(-1)
                        || list.canScrollHorizontally(1) || list.canScrollHorizontally(-1);
            }
        }
        return false;
    }

    /** The colour (RGB) of the nearest plain background behind the view, or -1. */
    private static int background(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getBackground() instanceof ColorDrawable && ((ColorDrawable) ((View) v).getBackground()).getAlpha() > 0) {
                return ((ColorDrawable) ((View) v).getBackground()).getColor() & 0xFFFFFF;
            }
            if (((View) v).getBackground() != null && !(((View) v).getBackground() instanceof ColorDrawable)) {
                return -1;
            }
        }
        return -1;
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }
}
