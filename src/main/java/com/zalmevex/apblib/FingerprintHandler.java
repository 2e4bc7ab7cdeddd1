/*
 * Keeps the last capture screen it opened in the caller's container and copies each non-null PID
 * block that screen emits into its own live data. It holds an error until that screen's view
 * exists. Because commit() is asynchronous, a screen opened in the same call has no view yet.
 * showError therefore parks the message in pendingError, and the lifecycle callback registered in
 * the constructor delivers it when onFragmentViewCreated fires. The consentMandatory value of the
 * last open is reused when an error reopens the screen.
 */
package com.zalmevex.apblib;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;

/**
 * Shows the fingerprint (and optionally face) capture screen, FragmentFingerprintGeneric, in a
 * container of the caller, over the caller (which stays resumed, so its observers get the answer
 * at once) and on the back stack, so the caller pops it once the result arrives.
 * The captured PID block comes to the given listener and to getPidLiveData; an authentication
 * failure is shown on the capture screen for another try.
 */
public class FingerprintHandler {

    private final int containerId;
    private final FragmentManager fragmentManager;
    private final MutableLiveData<PIDDataClass> pidLiveData = new MutableLiveData<>();
    private FragmentFingerprintGeneric fingerprintFragment;
    /**
     * Remembered from the last open so that biometricError can reopen the screen with the same
     * consent rule.
     */
    private boolean consentMandatory;
    /** An error to show once the capture screen that was just opened has its views. */
    private String pendingError;

    public FingerprintHandler(int containerId, FragmentManager fragmentManager) {
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        // The false flag limits the callback to fragments of this manager, not their children; the
        // check on fingerprintFragment ignores every other fragment's view.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v,
                                              @Nullable Bundle savedInstanceState) {
                // The error is cleared once shown, so a later view of the same screen does not
                // show it again.
                if (f == fingerprintFragment && pendingError != null) {
                    fingerprintFragment.setFingerError(pendingError);
                    pendingError = null;
                }
            }
        }, false);
    }

    public MutableLiveData<PIDDataClass> getPidLiveData() {
        return pidLiveData;
    }

    public void openFingerprintScreen(String declaration, boolean consentMandatory) {
        openFingerprintScreen(declaration, consentMandatory, null);
    }

    public void openFingerprintScreen(String declaration, boolean consentMandatory,
                                      FragmentFingerprintGeneric.OnFingerprintFragmentResultListener listener) {
        // Without a header the screen gets an empty one, and face capture stays off.
        open(declaration, "", consentMandatory, false, listener, null);
    }

    public void openFingerprintScreen(String declaration, String header, boolean consentMandatory,
                                      FragmentFingerprintGeneric.OnFingerprintFragmentResultListener listener) {
        open(declaration, header, consentMandatory, false, listener, null);
    }

    public void openFingerFaceAuthScreen(String declaration, String header, boolean consentMandatory, boolean faceAuth,
                                         FragmentFingerprintGeneric.OnFingerprintFragmentResultListener listener,
                                         FragmentFingerprintGeneric.OnFaceAuthFragmentResultListener faceListener) {
        open(declaration, header, consentMandatory, faceAuth, listener, faceListener);
    }

    /** Shows the failure on the capture screen, opening it again with the declaration if it is gone. */
    public void biometricError(String message, String declaration,
                               FragmentFingerprintGeneric.OnFingerprintFragmentResultListener listener) {
        // A popped screen is no longer added, so the failure opens a fresh one. Its commit has not
        // run yet, so showError below stores the message as pending.
        if (!isShown()) {
            open(declaration, "", consentMandatory, false, listener, null);
        }
        showError(message);
    }

    public void biometricError(String message, FragmentFingerprintGeneric.OnFingerprintFragmentResultListener listener) {
        if (!isShown()) {
            // This overload reopens with an empty declaration.
            open("", "", consentMandatory, false, listener, null);
        }
        showError(message);
    }

    public void showError(String message) {
        if (isShown()) {
            fingerprintFragment.setFingerError(message);
        } else if (fingerprintFragment != null) {
            pendingError = message;
        }
    }

    private boolean isShown() {
        // A screen counts as shown only while it is added and holds a view, which is when
        // setFingerError can reach its views.
        return fingerprintFragment != null && fingerprintFragment.isAdded() && fingerprintFragment.getView() != null;
    }

    private void open(String declaration, String header, boolean consentMandatory, boolean faceAuth,
                      FragmentFingerprintGeneric.OnFingerprintFragmentResultListener listener,
                      FragmentFingerprintGeneric.OnFaceAuthFragmentResultListener faceListener) {
        this.consentMandatory = consentMandatory;
        // Each open creates a new screen on top of any earlier one; only the newest is tracked in
        // fingerprintFragment.
        FragmentFingerprintGeneric fragment = new FragmentFingerprintGeneric(consentMandatory);
        Bundle bundle = new Bundle();
        bundle.putString("fingerprintContext", declaration);
        bundle.putString("fingerprintHeader", header);
        bundle.putBoolean("faceAuthHeader", faceAuth);
        fragment.setArguments(bundle);
        if (listener != null) {
            fragment.setFingerprintResultListener(listener);
        }
        if (faceListener != null) {
            fragment.setFaceAuthResultListener(faceListener);
        }
        // observeForever forwards the screen's PID blocks whatever the caller's lifecycle state;
        // null values are not passed on.
        fragment.getPidLiveData().observeForever(pid -> {
            if (pid != null) {
                pidLiveData.setValue(pid);
            }
        });
        fingerprintFragment = fragment;
        // The transaction goes on the back stack under the screen's simple class name, the entry
        // the caller pops once the result arrives.
        fragmentManager.beginTransaction()
                .add(containerId, fragment, FragmentFingerprintGeneric.class.getSimpleName())
                .addToBackStack(FragmentFingerprintGeneric.class.getSimpleName())
                .commit();
    }
}
