/*
 * Hosts the login screen and, after login, decides whether the retailer must enter an address
 * before the activity returns. On a fresh start it hides toolbar items, adds the credentials
 * fragment and clears two cached preference keys. callGetAddressApi() fetches the address. With an
 * address on record, or on most server errors, the activity finishes with RESULT_OK; without one,
 * the address fragment is shown. Back presses go first to the visible fragment, then to the
 * fragment registered through setSelectedFragment, and only then to the back stack.
 */
package com.garnerex.retailer.feature.login.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.retaileraddress.dto.GetAddressResponseDTO;
import com.zalmevex.apblib.retaileraddress.fragment.FragmentAddressDetails;
import com.zalmevex.apblib.retaileraddress.provider.RetailerAddressProvider;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.login.fragment.FragmentLoginCredentials;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class APBLLoginActivity extends APBBaseActivity implements BackHandeledFragment.BackHandlerInterface {

    /**
     * Null until a fragment registers itself through setSelectedFragment. Until then, back presses
     * skip this step.
     */
    private BackHandeledFragment selectedFragment;
    /**
     * Holds the subscription made in callGetAddressApi.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private RetailerAddressProvider mRetailerAddressProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apbl_login);
        // Only a fresh launch builds the UI and clears the cache. On recreation the fragment
        // manager restores fragments itself, but the provider must be rebuilt because
        // callGetAddressApi uses it.
        if (savedInstanceState == null) {
            init();
            deleteCachedData();
        } else {
            mRetailerAddressProvider = new RetailerAddressProvider();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        Fragment currentFragment = fm.findFragmentById(R.id.frag_container_login);
        // A visible fragment implementing BackPressHandler gets the first chance, and returning
        // true stops all further handling.
        if (currentFragment instanceof BackPressHandler) {
            if (((BackPressHandler) currentFragment).onBackPress()) return;
        }
        // Check if selectedFragment consume back key press event.
        if (selectedFragment == null || !selectedFragment.onBackPressed()) {
            // Selected fragment did not consume the back press event.
            if (count <= 1) {
                finish();
            } else {
                fm.popBackStackImmediate();
            }

        }
    }

    @Override
    public void setSelectedFragment(BackHandeledFragment backHandeledFragment) {
        this.selectedFragment = backHandeledFragment;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    private void init() {
        hideToolbarItems();
        loadInitialFragment();
        mRetailerAddressProvider = new RetailerAddressProvider();
    }

    private void hideToolbarItems() {
        findViewById(R.id.tv_toolbar_back).setVisibility(View.GONE);
        findViewById(R.id.tv_toolbar_balance).setVisibility(View.GONE);
        findViewById(R.id.tv_toolbar_available).setVisibility(View.GONE);
    }

    private void loadInitialFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // Guards against adding a second login fragment if one is already in the container.
        if (manager.findFragmentById(R.id.frag_container_login) == null) {

            Bundle extras = getIntent().getExtras();

            Fragment fragment = new FragmentLoginCredentials();
            Bundle bundle = new Bundle();
            // Passes the caller's timestamp extra on to the fragment, or an empty string when
            // there are no extras or the key is absent.
            bundle.putString("timestamp", extras != null ? extras.getString("timestamp", "") : "");
            fragment.setArguments(bundle);
            String FRAG_TAG = getString(R.string.title_login_page);
            FragmentTransaction transaction;
            transaction = manager.beginTransaction();
            transaction.addToBackStack(FRAG_TAG);
            transaction.replace(R.id.frag_container_login, fragment, FRAG_TAG);
            transaction.commit();
        }
    }

    /**
     * Shows the address form, passing the server's skip count and skip threshold through
     * unchanged.
     */
    private void openRetailerAddressFragment(int skipCount, int skipThreshold) {
        Fragment fragment = new FragmentAddressDetails();
        Bundle bundle = new Bundle();
        bundle.putInt("addressSkipCount", skipCount);
        bundle.putInt("addressSkipThreshHold", skipThreshold);
        fragment.setArguments(bundle);
        String FRAG_TAG = "RetailerAddress";
        FragmentTransaction transaction;
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(FRAG_TAG);
        transaction.replace(R.id.frag_container_login, fragment, FRAG_TAG);
        // Called from an asynchronous result that may arrive after the activity saved its state. A
        // plain commit() would throw then; this variant does not.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Success with an address ends the flow. Success without one shows the address form. Failure
     * goes to handleErrorResponse.
     */
    private void handleGetAddressResponse(APBCommonResponse<GetAddressResponseDTO.DataDTO> response) {
        if (response.isSuccessful()) {
            if (response.getData().ifRetailerAddressExists()) {
                giveResult();
            } else {
                openRetailerAddressFragment(response.getData().getSkipCount(), response.getData().getSkipThreshold());
            }
        } else {
            handleErrorResponse(response);
        }
    }

    /**
     * Only an offline error keeps the user here with a toast. Any other error still finishes with
     * RESULT_OK, so login is not blocked by the address check.
     */
    private void handleErrorResponse(APBCommonResponse<GetAddressResponseDTO.DataDTO> response) {
        if (response.isNotOnlineError()) {
            Util.showToastL(response.getErrorMessage());
        } else {
            giveResult();
        }
    }

    private void giveResult() {
        // The result must be set before finish() for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    private void deleteCachedData() {
        // Runs only on a fresh launch, removing these two cached values before the new login.
        APBSharedPrefrenceUtil.removeKey("catchedRetailerCircle");
        APBSharedPrefrenceUtil.removeKey("chachedRetailerCircleDay");
    }

    public void callGetAddressApi() {
        // The dialog is shown before subscribing. doFinally dismisses it after success, error or
        // disposal.
        DialogUtil.showLoadingDialog(this);
        mRetailerAddressProvider.getAddress().doFinally(DialogUtil::dismissLoadingDialog).
                subscribe(new SingleObserver<APBCommonResponse<GetAddressResponseDTO.DataDTO>>() {

                    @Override
                    public void onError(Throwable e) {
                        // Unlike a failed response, a thrown error only shows a toast and leaves
                        // the activity open.
                        Util.showToastL(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonResponse<GetAddressResponseDTO.DataDTO> apbCommonResponse) {
                        handleGetAddressResponse(apbCommonResponse);
                    }
                });
    }
}
