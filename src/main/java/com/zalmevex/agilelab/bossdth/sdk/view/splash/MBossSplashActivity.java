/*
 * Gates app start. When views are set up, the activity first checks for root. On a rooted device
 * it shows a dialog whose button finishes the activity. Otherwise it observes the view model's
 * version check, then, only if that check is valid, the retailer login state. It then routes to
 * the login feature, replacing itself in the navigation stack. A logged-in route also carries the
 * feature requested by the launching intent and an already-logged-in flag.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.splash;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction;
import com.zalmevex.agilelab.bossdth.sdk.view.BaseActivity;
import com.library.applicationcontroller.utils.RootDetection;

public class MBossSplashActivity extends BaseActivity<SplashViewModel> {
    private ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.p;
    }

    @Override
    protected SplashViewModel createViewModel() {
        return new ViewModelProvider(this).get(SplashViewModel.class);
    }

    @Override
    protected void setupViews() {
        progressBar = findViewById(R.id.y3);
        // The view starts hidden, and nothing in this class makes it visible again.
        progressBar.setVisibility(View.GONE);

        if (RootDetection.isDeviceRooted()) {
            // On a rooted device the version and login observers are never attached, so no
            // navigation happens from this screen.
            new AlertDialog.Builder(this)
                    .setTitle("Root Detected")
                    .setMessage("Your device is rooted.\n\n" +
                            "Please remove root access to use the app.")
                    .setPositiveButton("Close app", (dialog, which) -> closeApp(dialog, which))
                    .show();
        } else {
            ((SplashViewModel) viewModel).checkAppVersion().observe(this, isValid -> observeLoginState((Boolean) isValid));
        }
    }

    private void observeLoginState(Boolean isValid) {
        // A false version result ends the chain here: the login state is never observed and the
        // splash stays on screen.
        if (isValid) {
            ((SplashViewModel) viewModel).isRetailerLoggedIn().observe(this, isLoggedIn -> navigateToLogin((Boolean) isLoggedIn));
        }
    }

    private void navigateToLogin(Boolean isLoggedIn) {
        if (isLoggedIn) {
            Bundle bundle = new Bundle();
            // The "appFeature" extra wins over "featureName", and both are forwarded under the
            // "appFeature" key. For example, an intent with only featureName="X" yields
            // appFeature="X"; an intent with neither yields a bundle holding only the logged-in
            // flag.
            if (getIntent().getStringExtra("appFeature") != null) {
                bundle.putString("appFeature", getIntent().getStringExtra("appFeature"));
            } else if (getIntent().getStringExtra("featureName") != null) {
                bundle.putString("appFeature", getIntent().getStringExtra("featureName"));
            }
            bundle.putBoolean("isAlreadyLoggedIn", true);
            appRouter.navigate(AppFeature.LOGIN, bundle, NavigationStackAction.REPLACE_CURRENT);
        } else {
            // A retailer who is not logged in goes to login with no arguments, so any feature
            // extra on the intent is dropped.
            appRouter.navigate(AppFeature.LOGIN, null, NavigationStackAction.REPLACE_CURRENT);
        }
    }

    /**
     * Both dialog arguments are ignored; finishing this activity is the only effect.
     */
    private void closeApp(DialogInterface dialog, int which) {
        finish();
    }
}
