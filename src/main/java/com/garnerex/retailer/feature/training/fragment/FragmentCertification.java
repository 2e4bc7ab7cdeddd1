/*
 * Lists the retailer's training certificates for the features the user may use, and shows a
 * certificate image that is fetched once and then kept in memory. init builds the list from the
 * training map, keeping only authorized features, and hands it to TrainingCertificationAdapter.
 * The adapter's view button calls back into onViewCertificateButtonClicked. That method either
 * redraws the cached Base64 image or, after location checks, shows a loading dialog and asks the
 * training provider to download it. The reply arrives on the event bus in onCertificateDownloaded,
 * which dismisses the dialog, caches the string and decodes it into the overlay.
 */
package com.garnerex.retailer.feature.training.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.training.adapter.TrainingCertificationAdapter;
import com.garnerex.retailer.feature.training.dto.DownloadCertificateResponseDto;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.event.DownloadCertificateEvent;
import com.garnerex.retailer.feature.training.event.RetailerCertificateEmailEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragmentCertification extends FragmentAPBBase
        implements View.OnClickListener, TrainingCertificationAdapter.ViewCertificateInterface {


    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same instance.
     */
    private ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem> trainingFlagItemArrayList = new ArrayList<>();
    private View view;
    private RecyclerView recyclerView;
    private FrameLayout certificateImageLayout;
    /**
     * Base64 certificate image kept after the first successful download; while it is null, viewing
     * a certificate starts a network request.
     */
    private String imageStringEncodedBase64;

    /**
     * Keeps a training entry only when its product key belongs to a feature the user is authorized
     * to access. A null training map leaves the list empty. The order follows the feature map's
     * iteration, and two features with the same product key add the same entry twice.
     */
    private void getTrainingListWithRoleAccess() {
        trainingFlagItemArrayList.clear();

        HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> trainingList = APBLibApp.getInstance().getTrainingNetworkProvider().getTrainingHashMap();
        HashMap<String, MainScreenFeatureItemModel> featureList = MainListDataLoader.getFilteredProductMap();
        for (Map.Entry<String, MainScreenFeatureItemModel> entry : featureList.entrySet()) {
            MainScreenFeatureItemModel item = entry.getValue();
            if (item.isAuthorizedToAccessFeature()) {
                if(trainingList != null
                        && trainingList.containsKey(item.getProductKey())) {
                    trainingFlagItemArrayList.add(trainingList.get(item.getProductKey()));
                }
            }
        }
    }

    private void init() {
        certificateImageLayout = (FrameLayout) view.findViewById(R.id.frame_training_certificate_image);
        view.findViewById(R.id.btn_training_certificate_close).setOnClickListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // To get the updated list and set it to the instance variable
        getTrainingListWithRoleAccess();

        // Passing this fragment as the ViewCertificateInterface routes the adapter's view buttons
        // to onViewCertificateButtonClicked.
        TrainingCertificationAdapter adapter = new TrainingCertificationAdapter(getActivity(), trainingFlagItemArrayList, this);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off and no fixed size, the list scrolls with its parent and can
        // change height as rows bind.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }



    /**
     * Decodes with flag 0 (Base64.DEFAULT) and builds a bitmap from the bytes. If BitmapFactory
     * returns null, the overlay stays hidden and no message is shown.
     */
    private void viewCertificate(String imageStringEncodedBase64) {
        byte[] decodedByte = Base64.decode(imageStringEncodedBase64, 0);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
        if (bitmap != null) {
            ImageView imageview = view.findViewById(R.id.img_training_certificate);
            imageview.setImageBitmap(bitmap);
            certificateImageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {

        return FirebaseJourneyName.TRAINING;
    }


    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.CERTIFICATE;
    }

    /**
     * Bus reply to a download request; the loading dialog is always dismissed first. On success
     * the data is cast to DownloadCertificateResponseDto.DataDTO, and its certificate string is
     * cached before it is shown. A failed response toasts its own error message, and a null
     * response toasts the generic error_occured string.
     */
    @Subscribe
    public void onCertificateDownloaded(DownloadCertificateEvent event) {
        DialogUtil.dismissLoadingDialog();

        APBCommonResponse apbCommonResponse = event.getResponse();
        if (apbCommonResponse != null) {
            if (apbCommonResponse.isSuccessful()) {
                DownloadCertificateResponseDto.DataDTO responseData =
                        (DownloadCertificateResponseDto.DataDTO) apbCommonResponse.getData();
                imageStringEncodedBase64 = responseData.getCertificateBytes();
                viewCertificate(imageStringEncodedBase64);
            } else {
                Toast.makeText(getContext(), apbCommonResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bus reply to a certificate email request. It logs the EMAIL click, then toasts the success
     * message, the error message, or the generic error text for a null response.
     */
    @Subscribe
    public void onCertificateMailed(RetailerCertificateEmailEvent event) {
        DialogUtil.dismissLoadingDialog();
        eventClick(FirebaseEventType.EMAIL.name());
        APBCommonResponse apbCommonResponse = event.getResponse();
        if (apbCommonResponse != null) {
            if (apbCommonResponse.isSuccessful()) {
                Toast.makeText(getContext(), apbCommonResponse.getSuccessMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), apbCommonResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Close only hides the overlay; the cached image string stays, so the next view shows it again
     * without a download.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_training_certificate_close: {
                eventClick(FirebaseEventType.CLOSE.name());
                certificateImageLayout.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering before init makes the bus subscribers live before any download can be
        // started from the list.
        view = inflater.inflate(R.layout.frag_certification, null);
        BusProvider.getInstance().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so replies that arrive after the view is gone
        // are not delivered here.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * With no cached image, a download starts only when fine-location permission is granted,
     * location services are on, and both LocationUtil checks return true. If those checks fail,
     * the latlon_not_match alert shows. Without permission or location, initiateLocation(true)
     * runs instead. Example: permission granted but location off goes to initiateLocation(true),
     * and nothing is downloaded.
     */
    @Override
    public void onViewCertificateButtonClicked() {
        eventClick(FirebaseEventType.VIEW.name());
        if (imageStringEncodedBase64 == null) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    DialogUtil.showLoadingDialog(getActivity());
                    APBLibApp.getInstance().getTrainingNetworkProvider().downloadCertificate();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else {
            viewCertificate(imageStringEncodedBase64);
        }
    }
}
