/*
 * Closes the host activity when a broadcast with action "aadhaarPay.MIDNIGHT_FINISH" arrives. A
 * receiver is registered on the activity in onViewCreated and unregistered in onDestroyView, so it
 * exists for each view lifetime. On API 33 and later it is registered as not exported, which keeps
 * broadcasts from other apps out. Subclasses can override eventReceivedMidnight to change what
 * happens on receipt.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

abstract public class FragmentBaseAadhaar extends BackHandeledFragment {

    /**
     * A new receiver is created on every onViewCreated, and this reference is the one
     * onDestroyView unregisters.
     */
    private BroadcastReceiver myReceiver;

    /**
     * The default reaction finishes the host activity, but only while the fragment is still
     * attached.
     */
    public void eventReceivedMidnight() {
        if(getActivity()!=null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a subclass that overrides onViewCreated
        // has to call super.
        getActivity().unregisterReceiver(myReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerUserInActivityReceiver();
    }

    public void registerUserInActivityReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("aadhaarPay.MIDNIGHT_FINISH");

        myReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                eventReceivedMidnight();
            }
        };


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 on, an export flag is required for runtime receivers.
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from within the app.
            getActivity().registerReceiver(myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(myReceiver, intentFilter);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
