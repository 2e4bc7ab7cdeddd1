/*
 * Sends a customer profile update to the onboarding service as one JSON PUT request and reports
 * the outcome on the shared event bus. The constructor only stores the e-sign data, the biometric
 * capture and the AES key string, and callWithNetwork copies them field by field into an
 * UpdateProfileRequestDTO with nested AUA, device, guardian, nominee and address objects. Both
 * success and failure reach subscribers as an UpdateProfileResponse posted by mListener, and never
 * through the method's return value.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.AuaDetailsDTO;
import com.zalmevex.apblib.dto.DeviceDetailDTO;
import com.zalmevex.apblib.dto.EsignBlock;
import com.zalmevex.apblib.dto.GuardianDetailDTO;
import com.zalmevex.apblib.dto.NomineeDetailDTO;
import com.zalmevex.apblib.dto.UpdateProfileRequestDTO;
import com.zalmevex.apblib.network.BaseNetworkCallable;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.UpdateProfileAPBRequest2;
import com.zalmevex.apblib.response.UpdateProfileResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.ImageUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.gson.Gson;

import org.json.JSONObject;

public class UpdateProfileTask extends BaseNetworkCallable<Void> {

    private static final String LOG_TAG = "UpdateProfileTask";
    /**
     * These constants are evaluated once when the class is initialized, so URL keeps whatever base
     * address getBaseIP returned then and later changes to it are not picked up.
     */
    private static final String BASE_URL = APBLibApp.getBaseIP();
    private static final String ACTION = "api/v1/onboarding/updateProfile";
    private static final String URL = BASE_URL + ACTION;
    /**
     * The three inputs are only read inside callWithNetwork, so they must be fully populated
     * before the task runs; they are not copied at construction.
     */
    private EsignBlock esignBlock;
    private PIDDataClass pidBean;
    private String aesKeyString;

    public UpdateProfileTask(EsignBlock esignBlock, PIDDataClass pidBean, String aesKeyString)
    {
        this.esignBlock = esignBlock;
        this.pidBean = pidBean;
        this.aesKeyString = aesKeyString;
    }

    /**
     * Success and error both become an UpdateProfileResponse posted on the bus, so a subscriber
     * handles one event type and tells the outcomes apart from its contents; the success path logs
     * the whole response body.
     */
    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
            BusProvider.getInstance().post(new UpdateProfileResponse(error));
        }

        @Override
        public void onResponse(JSONObject data) {
            LogUtils.errorLog(LOG_TAG, ACTION + ": Response is: " + data.toString());
            BusProvider.getInstance().post(new UpdateProfileResponse(data));
        }
    };

    @Override
    public void handleException(VolleyError e) {
        mListener.onErrorResponse(e);
    }

    @Override
    public Void callWithNetwork() {
        // Customer identity, income, PAN and the requirement flags are copied straight from
        // esignBlock; the AES key comes from the constructor argument rather than the e-sign data.
        UpdateProfileRequestDTO requestDTO = new UpdateProfileRequestDTO();
        requestDTO.setCustomerDOB(esignBlock.custDOB);
        requestDTO.setCustomerFName(esignBlock.custFname);
        requestDTO.setCustomerMName(esignBlock.custMname);
        requestDTO.setCustomerLName(esignBlock.custLname);
        requestDTO.setAesKey(aesKeyString);
        requestDTO.setUidToken(esignBlock.getUidToken());
        requestDTO.setAccountNumber(esignBlock.getAccountNumber());
        requestDTO.setAadhaarId(esignBlock.getAadhaarId());
        requestDTO.setAgriculturalIncome(esignBlock.getAgriculturalIncome());
        requestDTO.setAnnualIncome(esignBlock.getAnnualIncome());
        requestDTO.setEsign(esignBlock.geteSign());
        requestDTO.setFatherName(esignBlock.getFatherName());
        requestDTO.setCustomerId(esignBlock.getCustMsisdn());
        requestDTO.setNonAgriculturalIncome(esignBlock.getNonAgriculturalIncome());
        requestDTO.setPan(esignBlock.getPan());
        requestDTO.setOccupation(esignBlock.getOccupation());
        requestDTO.setMaritalStatus(esignBlock.getMaritalStatus());
        requestDTO.setMotherMaidenName(esignBlock.getMotherName());
        requestDTO.setIncomeRequired(esignBlock.isIncomeRequired());
        requestDTO.setPanRequired(esignBlock.isPanRequired());
        requestDTO.setNomineeRequired(esignBlock.isNomineeRequired());
        requestDTO.setOtherRequired(esignBlock.isOtherRequired());
        // The AUA block is filled from the PID capture, and the device details are nested inside
        // it before it is attached to the request, so the device fields travel under auaDetails.
        AuaDetailsDTO auaDetailsDTO = new AuaDetailsDTO();
        DeviceDetailDTO deviceDetailDTO = new DeviceDetailDTO();
        auaDetailsDTO.setHmac(pidBean.getHmac());
        auaDetailsDTO.setServiceCode(pidBean.getServiceType());
        auaDetailsDTO.setSkey(pidBean.getSkey());
        auaDetailsDTO.setBiometricData(pidBean.getPid());
        auaDetailsDTO.setAadhaarTimestamp(pidBean.getPidTs());
        auaDetailsDTO.setCertificateIdentifier(pidBean.getCi());
        // The biometric type is a fixed value here and is not read from pidBean.
        auaDetailsDTO.setBiometricType("FMR,FIR");
        deviceDetailDTO.setRegisteredDeviceCode(pidBean.getRegisteredDeviceCode());
        deviceDetailDTO.setRegisteredDeviceModelID(pidBean.getRegisteredDeviceModelID());
        deviceDetailDTO.setRegisteredDeviceProviderCode(pidBean.getRegisteredDeviceProviderCode());
        deviceDetailDTO.setRegisteredDeviceServiceID(pidBean.getRegisteredDeviceServiceID());
        deviceDetailDTO.setUniqueDeviceCode(pidBean.getUdc());
        deviceDetailDTO.setRegisteredDeviceServiceVersion(pidBean.getRegisteredDeviceServiceVersion());
        deviceDetailDTO.setRegisteredDevicePublicKeyCertificate(pidBean.getRegisteredDevicePublicKeyCertificate());
        auaDetailsDTO.setDeviceDetails(deviceDetailDTO);
        requestDTO.setAuaDetails(auaDetailsDTO);
        // Guardian and nominee objects are always built and attached even when the matching
        // requirement flags are false; the flags are sent alongside so the receiving side can
        // decide which blocks apply.
        GuardianDetailDTO guardianDetailDTO = new GuardianDetailDTO();
        guardianDetailDTO.setGuardianAddress1(esignBlock.getGuardianAddress1());
        guardianDetailDTO.setGuardianAddress2(esignBlock.getGuardianAddress2());
        guardianDetailDTO.setGuardianAddress3(esignBlock.getGuardianAddress3());
        guardianDetailDTO.setGuardianAddress4(esignBlock.getGuardianAddress4());
        guardianDetailDTO.setGuardianCity(esignBlock.getGuardianCity());
        guardianDetailDTO.setGuardianCountry(esignBlock.getGuardianCountry());
        guardianDetailDTO.setGuardianDistrict(esignBlock.getGuardianDistrict());
        guardianDetailDTO.setGuardianName(esignBlock.getGuardianName());
        guardianDetailDTO.setGuardianState(esignBlock.getGuardianState());
        guardianDetailDTO.setGuardianZip(esignBlock.getGuardianZip());
        guardianDetailDTO.setGuardianDateOfBirth(esignBlock.getGuardianDob());
        guardianDetailDTO.setGuardianRelationship(esignBlock.getGuardianRelation());
        requestDTO.setGuardianDetails(guardianDetailDTO);
        NomineeDetailDTO nomineeDetailDTO = new NomineeDetailDTO();
        nomineeDetailDTO.setNomineeAddress1(esignBlock.getNomineeAddress1());
        nomineeDetailDTO.setNomineeAddress2(esignBlock.getNomineeAddress2());
        nomineeDetailDTO.setNomineeAddress3(esignBlock.getNomineeAddress3());
        nomineeDetailDTO.setNomineeAddress4(esignBlock.getNomineeAddress4());
        nomineeDetailDTO.setNomineeCity(esignBlock.getNomineeCity());
        nomineeDetailDTO.setNomineeName(esignBlock.getNomineeName());
        nomineeDetailDTO.setNomineedateOfBirth(esignBlock.getNomineeDob());
        nomineeDetailDTO.setNomineeDistrict(esignBlock.getNomineeDistrict());
        nomineeDetailDTO.setNomineeRelationship(esignBlock.getNomineeRelationship());
        nomineeDetailDTO.setNomineeZip(esignBlock.getNomineeZip());
        nomineeDetailDTO.setNomineeState(esignBlock.getNomineeState());
        nomineeDetailDTO.setNomineeId(esignBlock.getNomineeId());
        requestDTO.setNomineeDetails(nomineeDetailDTO);
        // The correspondence address is taken from the e-sign "local" address fields, and whether
        // it applies is carried separately by the corrAddrRequired flag.
        UpdateProfileRequestDTO.Address address = new UpdateProfileRequestDTO.Address();
        address.setLine1(esignBlock.getLocalAddress1());
        address.setLine2(esignBlock.getLocalAddress2());
        address.setLine3(esignBlock.getLocalAddress3());
        address.setLine4(esignBlock.getLocalAddress4());
        address.setZip(esignBlock.getLocalPostalCode());
        address.setCity(esignBlock.getLocalCity());
        address.setDistrict(esignBlock.getLocalDistrict());
        address.setState(esignBlock.getLocalState());
        requestDTO.setCorrespondenceAddress(address);
        requestDTO.setCorrAddrRequired(esignBlock.isCorrespondaceRequired());
        requestDTO.setPoaType(esignBlock.getPoaType());
        // Each of the five proof-of-address photos is turned into a Base64 string by ImageUtil
        // before being placed in the request.
        requestDTO.setPoaPht1Name(ImageUtil.getBase64StringFromImage(esignBlock.getPoaTypePhoto1()));
        requestDTO.setPoaPht2Name(ImageUtil.getBase64StringFromImage(esignBlock.getPoaTypePhoto2()));
        requestDTO.setPoaPht3Name(ImageUtil.getBase64StringFromImage(esignBlock.getPoaTypePhoto3()));
        requestDTO.setPoaPht4Name(ImageUtil.getBase64StringFromImage(esignBlock.getPoaTypePhoto4()));
        requestDTO.setPoaPht5Name(ImageUtil.getBase64StringFromImage(esignBlock.getPoaTypePhoto5()));
        // The whole DTO tree, nested objects included, is serialized in one Gson call, so the JSON
        // keys follow the DTO field names.
        String jsonRequest = new Gson().toJson(requestDTO);
            Request<JSONObject> req = new UpdateProfileAPBRequest2(Request.Method.PUT, URL, jsonRequest,
                    mListener, mListener,APBLibApp.context);
            // Volley's DefaultRetryPolicy here allows one retry: the first attempt times out after
            // 50,000 ms, and with a backoff multiplier of 1 the retry's timeout grows to 50,000 +
            // 50,000 = 100,000 ms.
            req.setRetryPolicy(new DefaultRetryPolicy(50 * 1000, 1, 1));
            APBLibApp.getInstance().addToRequestQueue(req);

        // The request is only queued here, so null is returned at once and the outcome arrives
        // later through mListener.
        return null;
    }

}
