/*
 * Shows a list of payment options and runs a fingerprint capture that ends in a retailer MPIN
 * dialog. When the adapter reports an event through onEvent, the fragment detects the connected
 * fingerprint device and either starts the scan at once or first asks the view model for device
 * data, whose encrypted password is decrypted before scanning. The capture library reports back
 * through sendData, which passes the result to fingerPrintDataCaptured to open the dialog.
 * deviceSerialNumber is shared between onEvent and the device-data observer, so the observer can
 * only rebuild the key after onEvent has set it.
 */
package com.zalmevex.apblib.payments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.payments.Callbacks.InsurancePaymentCallBack;
import com.zalmevex.apblib.payments.dialog.DialogRetailerMpin;
import com.zalmevex.apblib.payments.genrerics.BaseModel;
import com.zalmevex.apblib.payments.genrerics.ClickCallback;
import com.zalmevex.apblib.payments.genrerics.PaymentType;
import com.zalmevex.apblib.payments.recylerview.RetailerPayData;
import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;

import java.util.ArrayList;
import java.util.List;

public class FragmentGenericList extends Fragment implements ClickCallback, DialogRetailerMpin.OnRetailerDialogCancelled, InsurancePaymentCallBack, PaymentOptionAdapter.EventListener, SendDataInterface {

    /**
     * Bundle key under which getInstance stores its int argument.
     */
    private static final String WHICH = "which";
    private RecyclerView payOptionList;
    private PaymentOptionAdapter optionsAdapter;
    List<BaseModel> itemList;
    private View rootView;
    private TextView tvTitle;
    private static final String TAG = "FragmentGenericList";
    /**
     * Created in onCreateView; its success and error LiveData are observed in
     * observeFetchDeviceData.
     */
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    /**
     * Adapter position from the most recent onEvent call.
     */
    private int position;
    /**
     * Set in onEvent for the first vendor branch and read by the device-data observer to derive
     * the key and IV.
     */
    private String deviceSerialNumber;

    /**
     * Passing the value through setArguments lets the framework restore it when it recreates the
     * fragment.
     */
    public static FragmentGenericList getInstance(int which) {
        FragmentGenericList fragmentGenericList = new FragmentGenericList();
        Bundle args = new Bundle();
        args.putInt(WHICH, which);
        fragmentGenericList.setArguments(args);
        return fragmentGenericList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_payment_options, container, false);
        //initialize finger print view model
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);

        // Observers are registered before initViews and tied to the view lifecycle, so they are
        // removed when the view is destroyed.
        observeFetchDeviceData();
        initViews();
        return rootView;

    }

    private void observeFetchDeviceData() {
        // Observer for success response
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), fetchDeviceDataResponseDTO -> {
            // Closes the loading dialog that onEvent opened before sending the request.
            DialogUtil.dismissLoadingDialog();
            LogUtils.debugLog("devicedata", fetchDeviceDataResponseDTO.toString());
            // An empty password means the server has no data for this device, so a registration
            // toast is shown and no scan starts.
            if (fetchDeviceDataResponseDTO.getPass().length() > 0) {
                String timeStamp = fetchDeviceDataResponseDTO.getTimestamp();
                String encPassword = fetchDeviceDataResponseDTO.getPass();
                // Key and IV come from the same two inputs in swapped order, so both depend on the
                // serial number stored by onEvent.
                String key = AESCBCEncryption.generatekey(timeStamp, deviceSerialNumber);
                String iv = AESCBCEncryption.generatekey(deviceSerialNumber, timeStamp);

                // If either derivation returns null, nothing further happens: no scan and no
                // message.
                if (key != null && iv != null) {
                    String decPassword = null;
                    try {
                        decPassword = AESCBCEncryption.decrypt(encPassword, key, iv);
                        // The scan starts only after decryption succeeds; a decryption exception
                        // is logged and no scan begins.
                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, decPassword);
                    } catch (Exception e) {
                        LogUtils.debugLog(TAG, e.getMessage());
                    }

                }
            } else {
                Util.showToastS(getString(R.string.register_device));
            }
        });

        // Observe error response
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), error -> {
            // On a request error the scan still starts, but with a null password, as for the
            // vendors that need none.
            DialogUtil.dismissLoadingDialog();
            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
        });
    }

    private void initViews() {
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        //handle recycler view

        payOptionList = ((RecyclerView) rootView.findViewById(R.id.rv_payment_options));
        // The same list object is handed to the adapter, which keeps it and reads view types from
        // it, so items added here reach the adapter.
        itemList = new ArrayList<BaseModel>();
        optionsAdapter = new PaymentOptionAdapter(getActivity(), itemList, this, this);
        // The RecyclerView's size does not depend on adapter content changes.
        payOptionList.setHasFixedSize(true);
        payOptionList.setLayoutManager(new LinearLayoutManager(getContext()));
        payOptionList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Typeface typeface = Util.getTondoRegularTypeFace(getActivity());
        // The title comes from the "payment_title" argument; without arguments tvTitle keeps its
        // layout text and typeface.
        if (getArguments() != null) {
            tvTitle.setTypeface(typeface);
            String title = getArguments().getString("payment_title");
            tvTitle.setText(title);
        }
        // Builds the single retailer entry shown in the list, with an amount of 450 and a type
        // string taken from RETAILER_MCASH.
        RetailerPayData data = new RetailerPayData("Sample Insurer", PaymentType.ItemViewType.RETAILER_MCASH.toString(), "Purpose123", "INS123",
                "Ref123567", "http://wwww.google.com", "http://wwww.google.com", 450, "testing list");
        itemList.add(data);
        // Attaching the adapter after the add means the first layout already contains the entry.
        payOptionList.setAdapter(optionsAdapter);
    }


    @Override
    public void onClick(View v, BaseModel itemReference) {

        // Only the proceed button reacts; clicks on any other view id are ignored.
        if (v.getId() == R.id.btn_proceed_pay) {
            Util.showToastS("Proceed Button Clicked");
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRetailerPaymentSuccess() {

    }

    @Override
    public void onCustomerPaymentSuccess() {

    }

    @Override
    public void onPaymentError(InsurancePaymentResponse errorresponse) {
    }

    @Override
    public void captureFingerPrint(BaseModel itemReference) {
        Util.showToastS("Finger print clicked");
    }


    @Override
    public void proceedToPayClicked(BaseModel itemReference) {
        // The cast requires every item passed here to be a RetailerPayData; any other BaseModel
        // throws ClassCastException.
        RetailerPayData retailerPayData = (RetailerPayData) itemReference;
        Util.showToastS("Clicked on proceedToPayClicked at " + retailerPayData.getPaymentBy());
    }

    @Override
    public void onEvent(int eventCode, int positionInAdapter, @Nullable PIDDataClass pidbean) {
        position = positionInAdapter;

        // The detection result decides whether a password must be fetched before scanning.
        FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), detectDevice -> {
            // ValdaTor scans start only after the observer in observeFetchDeviceData receives the
            // server response. The vendors in the next branch scan straight away without a
            // password.
            if (detectDevice.getDevice() == GlobalSetting.Vendor.VALDATOR) {
                // ValdaTor devices need their password fetched from the server before scanning
                deviceSerialNumber = detectDevice.getDeviceSerialNumber();
                // The request carries only the serial number read from the detected device.
                FetchDevicedataRequestDTO fetchDevicedataRequestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);


                // Either observer in observeFetchDeviceData dismisses this dialog when the
                // response or error arrives.
                DialogUtil.showLoadingDialog(getActivity());
                mfetchDeviceDataViewModel.doFetchDeviceData(fetchDevicedataRequestDTO);
            } else if (detectDevice.getDevice() == GlobalSetting.Vendor.MANTRA || detectDevice.getDevice() == GlobalSetting.Vendor.MORPHO || detectDevice.getDevice() == GlobalSetting.Vendor.STARTEK || detectDevice.getDevice() == GlobalSetting.Vendor.PRECISION || detectDevice.getDevice() == GlobalSetting.Vendor.ARATEK) {

                // Passing this as the callback routes the capture result to sendData.
                FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);

            } else {
                // Any vendor not listed in either branch gets a toast and no scan.
                Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void fingerPrintDataCaptured(boolean status, PIDDataClass data) {
        // When status is false this method returns without doing anything. The MPIN dialog is built only
        // when status is true.
        if (!status) {
            return;
        } else {
            // An empty RequestData is created and handed to the dialog.
            RequestData requestData = new RequestData();
            try {

                DialogRetailerMpin mpin = DialogRetailerMpin.newInstance(0);
                // The fragment registers as both cancel listener and insurance payment callback,
                // so the dialog's outcomes arrive in onCancel and the payment methods here.
                mpin.setListener(this);
                mpin.setInsuranceListener(this);
                mpin.setPidBean(data);
                mpin.setRequestData(requestData);

                // Requires the host activity to be a FragmentActivity; any exception while
                // building or showing the dialog only shows a generic error toast.
                mpin.show(getActivity().getSupportFragmentManager(), "RetailerMPIN");
            } catch (Exception e) {
                Util.showToastS(getContext(), "Error!!");
            }
        }
    }

    @Override
    public void sendData(@Nullable PIDDataClass pidData, @NonNull String errorCode, @Nullable String message, @Nullable String info) {
        try {
            // An error code of "0", in any letter case, means the capture succeeded; any other
            // code leads to a delayed toast with the supplied message.
            if (errorCode.equalsIgnoreCase("0")) {
                // Rebinds the same list; updateItems ignores it if empty.
                optionsAdapter.updateItems(itemList);

                // The success toast appears 3000 ms later, after the MPIN dialog below may already
                // be showing.
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Util.showToastS(APBLibApp.context, Resource.toString(R.string.message_fingerprint_));
                    }

                }, 3000);
                // Success with no PID data shows an error toast and passes false, so no MPIN
                // dialog opens.
                boolean captured = false;
                if (pidData != null) {
                    captured = true;
                } else {
                    Util.showToastS(APBLibApp.context, Resource.toString(R.string.message_fingerprint_error));
                }
                // captured is true only when PID data arrived.
                fingerPrintDataCaptured(captured, pidData);

            } else {
                final String finalMessage = message;
                optionsAdapter.updateItems(itemList);


                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Util.showToastS(APBLibApp.context, finalMessage);
                        } catch (Exception ex) {
                            LogUtils.debugLog(TAG, ex.getMessage());
                        }
                    }
                }, 3000);
            }
        } catch (Exception ex) {
            LogUtils.debugLog(TAG, ex.getMessage());
        }
    }
}
