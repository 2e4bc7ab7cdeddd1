package com.zalmevex.agilelabs.obtevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.zalmevex.agilelabs.obtevio.login.SplashActivityTest;

/**
 * The program's start (README, "Start"), not a test: Robolectric hosts the app the way Android starts it. It
 * creates the manifest's Application, starts the manifest's launcher activity, lets its time pass for a few seconds
 * (the splash's timed step), prints the title and the texts on the screen and writes a PNG screenshot drawn by Robolectric's native graphics (the path in the system property start.screenshot,
 * default target/start.png).
 */
public final class StartApp {

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Robolectric's runner makes the Android sandbox; its one entry below is the start.
        Result result = new JUnitCore().run(Request.method(Host.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(AppProcessTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    // As in SplashActivityTest: the splash's package is instrumented so that its System.loadLibrary of the app's JNI
    // library is Robolectric's no-op, and the host machine's root user is not taken for a rooted device.
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = SplashActivityTest.ShadowRootDetection.class,
            instrumentedPackages = {"com.zalmevex.agilelabs.obtevio.login", "com.library.applicationcontroller.utils"})
    public static class Host {

        /** How long the start runs before it prints and draws the screen (the splash shows for 2.5 s). */
        private static final long START_MS = 4000;

        @Test
        public void start() throws Exception {
            android.app.Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
            if (launchers.isEmpty()) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
            String name = launchers.get(0).activityInfo.name;
            launch.setClassName(app.getPackageName(), name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            System.out.println("Launcher: " + name);
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
            // The host's clock goes on as a device's time passes, so the launcher's timed steps (the splash's) run.
            for (long start = System.currentTimeMillis(), last = start; System.currentTimeMillis() - start < START_MS; ) {
                Thread.sleep(50);
                long now = System.currentTimeMillis();
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
                last = now;
            }
            System.out.println("Title: " + activity.getTitle());

            View root = activity.getWindow().getDecorView();
            System.out.println("Texts on the screen:");
            printTexts(root);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Texts of the dialog on top:");
                printTexts(dialog.getWindow().getDecorView());
            }

            Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File file = new File(System.getProperty("start.screenshot", "target/start.png"));
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getPath() + " (" + shot.getWidth() + "x" + shot.getHeight() + ")");
        }

        /** Each shown text view's text, or its hint (its input layout's) while it is empty, in layout order. */
        private static void printTexts(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // a field in a TextInputLayout shows its layout's hint while it is empty
                CharSequence hint = view.getParent() != null && view.getParent().getParent()
                        instanceof com.google.android.material.textfield.TextInputLayout
                        ? ((com.google.android.material.textfield.TextInputLayout) view.getParent().getParent()).getHint()
                        : text.getHint();
                CharSequence shown = text.getText().length() > 0 ? text.getText() : hint;
                if (shown != null && shown.toString().trim().length() > 0) {
                    System.out.println("  " + shown.toString().trim());
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
