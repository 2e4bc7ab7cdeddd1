/*
 * Hosts the POS verification form inside a FrameLayout that it creates itself. On first view
 * creation it shows a blocking loader and asks FetchData for the POI/POA lists, a location fix and
 * a name for the number from BaseApp.getLapuNumber, then puts the retailer or agent form into the
 * container. The child forms read the lists, the fix, the interaction id and the POS id back
 * through the public getters. The interaction id and the container's view id survive recreation
 * through the saved state, and a restored child form keeps the load from running again. Failed
 * loads and location problems all end in the same dialog, which sends the user back.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.fragment;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GoogleApiAvailability;
import com.zalmevex.agilelabs.basedata.bean.FieldAccess;
import com.zalmevex.agilelabs.basedata.bean.MyAccountAddress;
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarPosInfoResponseVO;
import com.zalmevex.agilelabs.obtevio.retailerverification.FetchData;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.utils.FusedLocationWrapper;

import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Host of the POS verification: loads the POI/POA lists, one location fix and (for a retailer)
 * the name the network holds for the number, then shows the retailer form (type 0) or the agent
 * form (any other type, which is the agent flow type). The forms read the lists, the location, the
 * interaction id and the POS id from here.
 */
public class PosContainerFragment extends MitraBaseFragment implements FusedLocationWrapper.FusedListener {

    /**
     * Argument keys, written by newInstance and read by showForm and isRetailerFlow.
     */
    private static final String ARG_TYPE = "TYPE";
    private static final String ARG_SHOP_NAME = "SHOP_NAME";
    private static final String ARG_RETAILER_NAME = "RETAILER_NAME";
    private static final String ARG_ADDRESS = "ADDRESS";
    private static final String ARG_TNC = "TNC";
    private static final String ARG_CONTACT_NUMBER = "CONTACT_NUMBER";
    private static final String ARG_FIELD_ACCESS = "FIELD_ACCESS";
    private static final String ARG_EKYC_ONBOARD = "EKYC_ONBOARD_ENABLED";
    private static final String ARG_EKYC_DATA = "EKYC_DATA";
    private static final String ARG_EKYC_FLAGS = "EKYC_FLAGS";
    /**
     * Forwarded to the forms as their from-acquisition flag.
     */
    private static final String ARG_VERIFY_TO_BE_SHOWN = "VERIFY_TO_BE_SHOWN";
    private static final String ARG_POS_VERIFICATION_STATUS = "POS_VERIFICATION_STATUS";
    private static final String ARG_ECAF_POS_CIRCLE = "ECAF_POS_CIRCLE";
    /**
     * Saved-state keys that carry the interaction id and container id across recreation.
     */
    private static final String STATE_INTERACTION_ID = "INTERACTION_ID";
    private static final String STATE_CONTAINER_ID = "CONTAINER_ID";

    /**
     * A random UUID for this verification session, kept across configuration changes.
     */
    private String interactionId;
    private List<PoaPoiList> poaList;
    private List<PoaPoiList> poiList;
    /**
     * Null until a load delivers a location result, and null also when that result carried none.
     */
    private Location location;
    /**
     * Disposed in onDestroyView, so a result that arrives later is not delivered to this fragment.
     */
    private Disposable loading;
    private FrameLayout container;

    public static PosContainerFragment newInstance(int type, String shopName, String retailerName,
                                                   MyAccountAddress shopAddress, String tnc, String contactNumber,
                                                   FieldAccess fieldAccess, boolean ekycOnboardEnabled,
                                                   VerificationResponseVO.EkycData ekycData,
                                                   VerificationResponseVO.EkycFlags ekycFlags, boolean verifyTobeShown,
                                                   VerificationResponseVO.PosVerificationStatus posVerificationStatus,
                                                   String ecafPosCircle) {
        PosContainerFragment fragment = new PosContainerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_SHOP_NAME, shopName);
        args.putString(ARG_RETAILER_NAME, retailerName);
        args.putSerializable(ARG_ADDRESS, shopAddress);
        args.putString(ARG_TNC, tnc);
        args.putString(ARG_CONTACT_NUMBER, contactNumber);
        args.putSerializable(ARG_FIELD_ACCESS, fieldAccess);
        args.putBoolean(ARG_EKYC_ONBOARD, ekycOnboardEnabled);
        args.putSerializable(ARG_EKYC_DATA, ekycData);
        args.putSerializable(ARG_EKYC_FLAGS, ekycFlags);
        args.putBoolean(ARG_VERIFY_TO_BE_SHOWN, verifyTobeShown);
        args.putSerializable(ARG_POS_VERIFICATION_STATUS, posVerificationStatus);
        args.putString(ARG_ECAF_POS_CIRCLE, ecafPosCircle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The restored id takes priority; a new UUID is made only when none was saved, so a
        // rotation keeps the same id.
        interactionId = savedInstanceState != null ? savedInstanceState.getString(STATE_INTERACTION_ID) : null;
        if (interactionId == null) {
            interactionId = UUID.randomUUID().toString();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        // The child fragment manager puts a restored form back into a container by its view id, so
        // the new FrameLayout must carry the id it had before; generateViewId is used only on
        // first creation or when no id was saved.
        container.setId(savedInstanceState != null
                ? savedInstanceState.getInt(STATE_CONTAINER_ID, View.generateViewId())
                : View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager already holds the restored form, and loading again
        // would replace it and fetch the data a second time.
        if (getChildFragmentManager().getFragments().isEmpty()) {
            loadPosData();
        }
    }

    private boolean isRetailerFlow() {
        // Type 0 is the retailer flow, and every other value goes to the agent form.
        return requireArguments().getInt(ARG_TYPE) == 0;
    }

    private void loadPosData() {
        showLoader("Fetching data...");
        // Results are observed on the main thread, so onPosData and onPosDataFailed can touch
        // views and show dialogs.
        loading = FetchData.getInstance()
                .fetchPosData(this, this, BaseApp.getInstance().getLapuNumber(), false, isRetailerFlow())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> onPosData((FetchData.PosData) data), error -> onPosDataFailed((Throwable) error));
    }

    private void onPosData(FetchData.PosData data) {
        // The loader is hidden first, even when the view is gone, so it never stays on screen.
        hideLoader();
        if (getView() == null) {
            return;
        }
        // A missing result leaves the lists null, and the getters then return null to the forms.
        if (data.result != null) {
            poaList = data.result.getPoaList();
            poiList = data.result.getPoiList();
        }
        if (data.locationResult != null) {
            location = data.locationResult.getLastLocation();
        }
        showForm(data.retailerName);
    }

    private void onPosDataFailed(Throwable error) {
        // The dialog cannot be cancelled, so the user must press OK, and that sends the activity
        // back.
        hideLoader();
        showAlertDialog(error.getMessage(), (dialog, which) -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * A name from the network marks the number as one of the operator's, and that name is used.
     */
    private void showForm(String networkName) {
        Bundle args = requireArguments();
        // TextUtils.isEmpty is true for both null and "". A network name of "" therefore falls
        // back to the RETAILER_NAME argument, and numberOnNetwork is false.
        boolean numberOnNetwork = !TextUtils.isEmpty(networkName);
        String name = numberOnNetwork ? networkName : args.getString(ARG_RETAILER_NAME);
        MyAccountAddress address = (MyAccountAddress) args.getSerializable(ARG_ADDRESS);
        FieldAccess fieldAccess = (FieldAccess) args.getSerializable(ARG_FIELD_ACCESS);
        VerificationResponseVO.EkycData ekycData = (VerificationResponseVO.EkycData) args.getSerializable(ARG_EKYC_DATA);
        VerificationResponseVO.EkycFlags ekycFlags = (VerificationResponseVO.EkycFlags) args.getSerializable(ARG_EKYC_FLAGS);
        VerificationResponseVO.PosVerificationStatus status =
                (VerificationResponseVO.PosVerificationStatus) args.getSerializable(ARG_POS_VERIFICATION_STATUS);
        boolean ekycOnboard = args.getBoolean(ARG_EKYC_ONBOARD);
        boolean fromAcquisition = args.getBoolean(ARG_VERIFY_TO_BE_SHOWN);
        Fragment form;
        if (isRetailerFlow()) {
            form = RetailerVerificationFragment.newInstance(args.getString(ARG_SHOP_NAME), name, address,
                    args.getString(ARG_TNC), fieldAccess, numberOnNetwork, ekycOnboard, ekycData, ekycFlags,
                    fromAcquisition, status);
        } else {
            // Only the agent form receives the flow type and the contact number.
            form = AddVerifyAgentFragment.newInstance(args.getInt(ARG_TYPE), args.getString(ARG_TNC), name,
                    args.getString(ARG_SHOP_NAME), address, args.getString(ARG_CONTACT_NUMBER), fieldAccess,
                    numberOnNetwork, ekycOnboard, ekycData, ekycFlags, fromAcquisition, status);
        }
        // replace keeps a single form in the container, and the transaction is not added to the
        // back stack.
        getChildFragmentManager().beginTransaction().replace(container.getId(), form).commit();
    }

    public String getInteractionId() {
        return interactionId;
    }

    public List<PoaPoiList> getPoaList() {
        return poaList;
    }

    public List<PoaPoiList> getPoiList() {
        return poiList;
    }

    public Location getLocation() {
        return location;
    }

    /** The retailer's unique POS code, else its POS code; null when no POS data is stored. */
    public String getPosId() {
        // The POS data is looked up for the current user identifier.
        BaseApp app = BaseApp.getInstance();
        RetailerApplicationVo vo = app.getRetailerVo(app.getUserIdentifier());
        AadhaarPosInfoResponseVO posData = vo != null ? vo.getPosData() : null;
        if (posData == null || posData.getResult() == null) {
            return null;
        }
        String unique = posData.getResult().getUniquePosCode();
        // For example, an empty unique code with a POS code present returns the POS code.
        return !TextUtils.isEmpty(unique) ? unique : posData.getResult().getPosCode();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_INTERACTION_ID, interactionId);
        // The container is null when the view was never created, and then no id is saved.
        if (container != null) {
            outState.putInt(STATE_CONTAINER_ID, container.getId());
        }
    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed and location updates are stopped before the view is torn
        // down, so no callback reaches a destroyed view.
        if (loading != null) {
            loading.dispose();
        }
        FetchData.getInstance().stopLocationUpdates(this);
        super.onDestroyView();
    }

    @Override
    public void onProvidersDisabled() {
        // Each location failure goes through the same loader-hiding, go-back dialog as a failed
        // load.
        onPosDataFailed(new Throwable("Please turn on location to continue."));
    }

    @Override
    public void onLocationUnavailable() {
        onPosDataFailed(new Throwable("Location is not available right now. Please try again."));
    }

    @Override
    public void onError(Exception e) {
        onPosDataFailed(e);
    }

    @Override
    public void onPlayServicesUnavailable(boolean isUserResolvable, int errorCode, GoogleApiAvailability availability) {
        // A problem the user can resolve shows Play services' own dialog with request code 0; any
        // other problem takes the failure path.
        if (isUserResolvable && getActivity() != null) {
            availability.getErrorDialog(getActivity(), errorCode, 0).show();
        } else {
            onPosDataFailed(new Throwable("Google Play services are not available."));
        }
    }
}
