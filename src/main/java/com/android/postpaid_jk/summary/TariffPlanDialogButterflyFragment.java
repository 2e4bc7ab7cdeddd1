/*
 * Builds a dialog that lists tariff plans in up to five sections: voice, message, video, roaming
 * and data. Each section is a container holding its own RecyclerView, backed by a
 * TariffPlanButterflyAdapter. onCreateDialog inflates dialog_tariff_plan and stores the containers
 * and recyclers in fields. It then fills them from the ResponseTariffDetails passed under the
 * "tariff_plans" argument, and wraps the root view in a themed AlertDialog. A section is made
 * visible only when its list is non-null; otherwise it keeps the visibility set in the layout.
 * onResume then gives the dialog window a fixed pixel size.
 */
package com.android.postpaid_jk.summary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.ResponseTariffDetails;
import com.android.postpaid_jk.beans.TariffDetails;
import com.android.postpaid_jk.utils.LogUtils;

import java.util.List;

public class TariffPlanDialogButterflyFragment extends DialogFragment {

    private final String tag = "TariffPlanDialogFrag";
    private boolean loggable = true;
    private View rootView;
    private LinearLayout voiceContainer;
    private LinearLayout messageContainer;
    private LinearLayout roamingContainer;
    private LinearLayout videoContainer;
    private LinearLayout dataContainer;
    private RecyclerView voiceRecycler;
    private RecyclerView messageRecycler;
    private RecyclerView roamingRecycler;
    private RecyclerView videoRecycler;
    private RecyclerView dataRecycler;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A null parent is passed because the AlertDialog supplies the parent later, so any layout
        // params on the layout's root element are not applied here.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_tariff_plan, null);
        voiceContainer = (LinearLayout) rootView.findViewById(R.id.voice_container);
        messageContainer = (LinearLayout) rootView.findViewById(R.id.message_container);
        roamingContainer = (LinearLayout) rootView.findViewById(R.id.roaming_container);
        videoContainer = (LinearLayout) rootView.findViewById(R.id.video_container);
        dataContainer = (LinearLayout) rootView.findViewById(R.id.data_container);
        voiceRecycler = (RecyclerView) rootView.findViewById(R.id.voice_recycler);
        messageRecycler = (RecyclerView) rootView.findViewById(R.id.message_recycler);
        roamingRecycler = (RecyclerView) rootView.findViewById(R.id.roaming_recycler);
        videoRecycler = (RecyclerView) rootView.findViewById(R.id.video_recycler);
        dataRecycler = (RecyclerView) rootView.findViewById(R.id.data_recycler);

        LogUtils.logDebug("eCaf", "TariffPlanDialogFrag >> onCreateDialog >>", loggable);


        // Must run after the lookups above, because setupTariffLists writes into these cached
        // container and recycler fields.
        setupTariffLists();
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.dialog_theme));
        builder.setView(rootView);
        return builder.create();
    }

    /**
     * Any failure is caught and logged, and the dialog still opens. Examples are missing
     * arguments, a value of another type, or a null response. Sections filled before the failure
     * stay visible, and later sections keep the visibility set in the layout.
     */
    private void setupTariffLists(){
        try{
            // getArguments returns null when no arguments were set, and the resulting
            // NullPointerException ends up in the catch below.
            ResponseTariffDetails response = (ResponseTariffDetails) getArguments().getSerializable("tariff_plans");

            List<TariffDetails> voiceDetails = response.getVoiceTariffDetailsList();
            // An empty but non-null list still makes its section visible, with zero rows.
            if(voiceDetails != null){
                voiceContainer.setVisibility(View.VISIBLE);
                TariffPlanButterflyAdapter tariffPlanAdapter = new TariffPlanButterflyAdapter(getActivity(), voiceDetails);
                // Each recycler gets a new LinearLayoutManager, because one layout manager
                // instance cannot be attached to two RecyclerViews.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                voiceRecycler.setLayoutManager(linearLayoutManager);
                voiceRecycler.setAdapter(tariffPlanAdapter);
            }

            List<TariffDetails> messageDetails = response.getMessageTariffDetailsList();
            if(messageDetails != null){
                messageContainer.setVisibility(View.VISIBLE);
                TariffPlanButterflyAdapter tariffPlanAdapter = new TariffPlanButterflyAdapter(getActivity(), messageDetails);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                messageRecycler.setLayoutManager(linearLayoutManager);
                messageRecycler.setAdapter(tariffPlanAdapter);
            }

            List<TariffDetails> videoDetails = response.getVideoTariffDetailsList();
            if(videoDetails != null){
                videoContainer.setVisibility(View.VISIBLE);
                TariffPlanButterflyAdapter tariffPlanAdapter = new TariffPlanButterflyAdapter(getActivity(), videoDetails);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                videoRecycler.setLayoutManager(linearLayoutManager);
                videoRecycler.setAdapter(tariffPlanAdapter);
            }

            List<TariffDetails> roamingDetails = response.getRoamingTariffDetailsList();
            if(roamingDetails != null){
                roamingContainer.setVisibility(View.VISIBLE);
                TariffPlanButterflyAdapter tariffPlanAdapter = new TariffPlanButterflyAdapter(getActivity(), roamingDetails);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                roamingRecycler.setLayoutManager(linearLayoutManager);
                roamingRecycler.setAdapter(tariffPlanAdapter);
            }

            List<TariffDetails> dataTariffDetailsList = response.getDataTariffDetailsList();
            if(dataTariffDetailsList != null){
                dataContainer.setVisibility(View.VISIBLE);
                // The same adapter class serves all five sections; only the list passed in
                // differs.
                TariffPlanButterflyAdapter tariffPlanAdapter = new TariffPlanButterflyAdapter(getActivity(), dataTariffDetailsList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                dataRecycler.setLayoutManager(linearLayoutManager);
                dataRecycler.setAdapter(tariffPlanAdapter);
            }
        }catch (Exception e){
            LogUtils.logError("eCaf", "TariffPlanDialogFrag >> setDefaultValues >> Exception: " + e, loggable, e);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        int width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
        int height = getResources().getDimensionPixelSize(R.dimen.dialog_height);
        // getDialog() is non-null here, because the dialog is built in onCreateDialog before the
        // fragment resumes.
        getDialog().getWindow().setLayout(width, height);
    }
}
