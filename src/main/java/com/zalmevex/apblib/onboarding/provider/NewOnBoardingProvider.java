/*
 * Exposes onboarding server calls as RxJava Singles. Each public method takes or builds a request
 * DTO and, on subscription, constructs a task with a BaseVolleyResponseListener and calls
 * request() on it. The private factory methods build those listeners, which turn Volley callbacks
 * into emitter signals. Every factory that takes an emitter delivers both parsed responses and
 * VolleyErrors through onSuccess, wrapped in APBCommonResponse, so callers must inspect the
 * wrapper rather than rely on onError. The upload methods stamp requests with the shared
 * CustomerProfile.sessionId and Constants.DEFAULT_VERSION when the method is called, not when the
 * Single is subscribed.
 */
package com.zalmevex.apblib.onboarding.provider;

import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dto.AccountOfferResponseDto;
import com.zalmevex.apblib.onboarding.dto.AccountStatusRequestDto;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.RetailerProfileResponseDto;
import com.zalmevex.apblib.onboarding.dto.SaveConsentRequestDto;
import com.zalmevex.apblib.onboarding.dto.SaveFaceRDDataRequest;
import com.zalmevex.apblib.onboarding.dto.SubmitOtherPOICustomerDetail;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrDataDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrRequestDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrResponseDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.PoiRequestDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.PoiResponseDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.UploadPhotoRequestDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.UploadPhotoResponseDTO;
import com.zalmevex.apblib.onboarding.ekyc.task.CorrespondAddrTask;
import com.zalmevex.apblib.onboarding.ekyc.task.SendPOIDataTask;
import com.zalmevex.apblib.onboarding.ekyc.task.UploadCustPhotoTask;
import com.zalmevex.apblib.onboarding.response.OnBoardAccountStatusResponse;
import com.zalmevex.apblib.onboarding.response.OnBoardSaveConsentResponse;
import com.zalmevex.apblib.onboarding.response.OnBoardSaveFaceRDResponse;
import com.zalmevex.apblib.onboarding.task.AccountStatusTask;
import com.zalmevex.apblib.onboarding.task.FetchAccountOfferTask;
import com.zalmevex.apblib.onboarding.task.RetailerFetchProfileTask;
import com.zalmevex.apblib.onboarding.task.SaveConsentTask;
import com.zalmevex.apblib.onboarding.task.SaveFaceRDDataTask;
import com.zalmevex.apblib.onboarding.task.SaveOtherPOICustomerTask;
import com.zalmevex.apblib.physicalproof.data.Meta;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;

import kotlin.Unit;

/**
 * Declares no fields of its own. Every call creates a fresh task and listener, so one instance can
 * serve many requests at once without their results mixing.
 */
public class NewOnBoardingProvider extends BaseNetworkProvider {

    public NewOnBoardingProvider() {
    }


    /**
     * Fetches Retailer Profile details
     *
     * @param requestDto profile request
     */

    public Single<APBCommonResponse<RetailerProfileResponseDto.DataDto>> fetchRetailerProfile(GenericRequestDTO requestDto) {

        // Single.create defers the work: the task is built and request() is called inside
        // subscribe. Nothing is sent until something subscribes, and each further subscription
        // sends another request with the same requestDto.
        return Single.create(new SingleOnSubscribe<APBCommonResponse<RetailerProfileResponseDto.DataDto>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<RetailerProfileResponseDto.DataDto>> emitter) throws Exception {
                // The listener from fetchRetailerProfileHandle is bound to this subscription's
                // emitter, so only this subscriber receives the response or the wrapped error.
                RetailerFetchProfileTask retailerFetchProfileTask = new RetailerFetchProfileTask(requestDto, fetchRetailerProfileHandle(emitter));
                retailerFetchProfileTask.request();

            }

        });


    }

    /**
     * Get account offer api handling
     *
     * @param requestDto account offer info
     */
    public Single<APBCommonResponse<AccountOfferResponseDto.DataDto>> fetchAccountOffer(GenericRequestDTO requestDto) {

        // Same deferred pattern in lambda form. A failed call still arrives as a success value, an
        // APBCommonResponse built from the VolleyError.
        return Single.create(emitter ->
                new FetchAccountOfferTask(requestDto, fetchAccountOfferHandle(emitter)).request());
    }


    /**
     * get account status for onboarding user from server
     *
     * @param requestDto account status info
     */

    public Single<APBCommonResponse<OnBoardAccountStatusResponse.DataDto>>
    fetchAccountStatus(AccountStatusRequestDto requestDto) {

        // Takes the specific AccountStatusRequestDto instead of GenericRequestDTO, but otherwise
        // sends on subscribe like the fetch calls above.
        return Single.create(emitter ->
                new AccountStatusTask(requestDto, accountStatusTaskHandle(emitter)).request());

    }

    /**
     * Save selected consent api handled
     *
     * @param requestDto consent data
     */
    public Single<APBCommonResponse<OnBoardSaveConsentResponse>> saveConsent(SaveConsentRequestDto requestDto) {
        // The Single's type parameter is the whole OnBoardSaveConsentResponse rather than a nested
        // DataDto, matching what saveConsentHandle wraps.
        return Single.create(emitter ->
                new SaveConsentTask(requestDto, saveConsentHandle(emitter)).request());
    }

/**
 * Save Live face RD data in onboarding
 */

    public Single<APBCommonResponse<OnBoardSaveFaceRDResponse>> saveFaceRDData(SaveFaceRDDataRequest requestDto) {
        // Like saveConsent, the emitted wrapper carries the full OnBoardSaveFaceRDResponse, and
        // errors come back as a success value.
        return Single.create(emitter ->
                new SaveFaceRDDataTask(requestDto, saveFaceRDDataHandle(emitter)).request());
    }


    /**
     * Save customer other POI info here
     *
     * @param requestDto
     */

    public Single<Unit> saveOtherPOICustomerInfo(SubmitOtherPOICustomerDetail requestDto) {

        // Unlike the other Singles here, this one emits Unit and can end with onError. A subscribe
        // call without an error consumer sends the error to RxJavaPlugins' global handler.
        return Single.create(new SingleOnSubscribe<Unit>() {
            @Override
            public void subscribe(SingleEmitter<Unit> emitter) throws Exception {
                // The listener signals success on a response and passes any error on to the
                // subscribers of this Single.
                SaveOtherPOICustomerTask saveOtherPOICustomerTask = new SaveOtherPOICustomerTask(requestDto, new BaseVolleyResponseListener<Meta>() {
                    @Override
                    public void onResponse(Meta metaData) {
                        // The Meta body is not inspected: any parsed response counts as success,
                        // whatever it contains.
                        emitter.onSuccess(Unit.INSTANCE);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        emitter.onError(error);
                    }
                });
                saveOtherPOICustomerTask.request();

            }

        });


    }

    /**
     * Upload customer correspondence address with its documents
     *
     * @param poaType
     */
    public Single<APBCommonResponse<CorrespondAddrResponseDTO.DataDTO>> uploadCorrespondAddrObv(
            String custId,
            String custType,
            File file1,
            File file2,
            File file3,
            CorrespondAddrDataDTO correspondAddrDataDTO,
            String poaType) {

        // The request DTO is filled when this method runs, outside Single.create.
        // CustomerProfile.sessionId is therefore read now, and a later session change is not
        // picked up. Resubscribing resends this same object.
        CorrespondAddrRequestDTO correspondAddrRequestDTO = new CorrespondAddrRequestDTO();
        correspondAddrRequestDTO.setCorrespondenceAddress(correspondAddrDataDTO);
        correspondAddrRequestDTO.setPoaType(poaType);
        correspondAddrRequestDTO.setCustomerId(custId);
        correspondAddrRequestDTO.setFeSessionId(CustomerProfile.sessionId);
        correspondAddrRequestDTO.setVer(Constants.DEFAULT_VERSION);
        correspondAddrRequestDTO.setCustType(custType);
        // The channel is a fixed literal for every correspondence-address upload, unlike the other
        // fields, which come from arguments or shared state.
        correspondAddrRequestDTO.setChannel("RAPP");

        return Single.create(new SingleOnSubscribe<APBCommonResponse<CorrespondAddrResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<CorrespondAddrResponseDTO.DataDTO>> emitter) throws Exception {
                // The three files go to the task next to the DTO rather than inside it, and the
                // emitter-bound handler completes the Single.
                CorrespondAddrTask task = new CorrespondAddrTask(correspondAddrRequestDTO, file1, file2, file3, uploadCorrespondAddrResponseHandler(emitter));
                task.request();

            }
        });

    }

    /**
     * task for user photo upload
     *
     * @param custType
     * @param custId
     * @param file
     */
    public Single<APBCommonResponse<UploadPhotoResponseDTO.DataDTO>> uploadCustPhotoObv(String custType,
                                                                               String custId,
                                                                               File file,
                                                                               Double latitude,
                                                                               Double longitude) {


        // Built eagerly like the correspondence request. Latitude and longitude are boxed Doubles,
        // so callers may pass null, and the values are copied onto the DTO as given.
        UploadPhotoRequestDTO uploadPhotoRequestDTO = new UploadPhotoRequestDTO();
        uploadPhotoRequestDTO.setCustType(custType);
        uploadPhotoRequestDTO.setCustomerId(custId);
        uploadPhotoRequestDTO.setFeSessionId(CustomerProfile.sessionId);
        uploadPhotoRequestDTO.setVer(Constants.DEFAULT_VERSION);
        uploadPhotoRequestDTO.setLatitude(latitude);
        uploadPhotoRequestDTO.setLongitude(longitude);

        return Single.create(new SingleOnSubscribe<APBCommonResponse<UploadPhotoResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<UploadPhotoResponseDTO.DataDTO>> emitter) throws Exception {
                // One file per subscription; the handler wraps either outcome in an
                // APBCommonResponse.
                UploadCustPhotoTask task = new UploadCustPhotoTask(uploadPhotoRequestDTO, file, uploadCustPhotoResponseHandler(emitter));
                task.request();
            }
        });


    }


    /**
     * Upload customer POI data without waiting for the response
     *
     * @param customerId
     * @param file1
     * @param file2
     */


    public void uploadPOIData(String customerId, File file1, File file2, String ovdType, String ovdNumber) {

        // Fire-and-forget: the request goes out as soon as this method runs. There is no Single to
        // subscribe to and no way for the caller to learn the outcome.
        PoiRequestDTO poiRequestDTO = new PoiRequestDTO();
        poiRequestDTO.setCustomerId(customerId);
        poiRequestDTO.setVer(Constants.DEFAULT_VERSION);
        poiRequestDTO.setFeSessionId(CustomerProfile.sessionId);
        poiRequestDTO.setOvdNumber(ovdNumber);
        poiRequestDTO.setOvdType(ovdType);


        // Passing null makes sendPoiResponseHandler return a listener whose null checks skip both
        // callbacks, so the server's answer and any error are dropped.
        SendPOIDataTask savePOIAadhaarTask = new SendPOIDataTask(poiRequestDTO, file1, file2, sendPoiResponseHandler(null));
        savePOIAadhaarTask.request();

    }


    /**
     * Upload customer POI data
     *
     * @param custId
     * @param file1
     * @param file2
     */
    public Single<APBCommonResponse<PoiResponseDTO.DataDTO>> uploadPOIDataObv(String custType,
                                                                      String custId,
                                                                      File file1,
                                                                      File file2,
                                                                      String ovdType,
                                                                      String ovdNumber) {

        // Builds the same request as uploadPOIData, plus custType. Here sending waits for
        // subscription, and the result reaches the emitter.
        PoiRequestDTO poiRequestDTO = new PoiRequestDTO();
        poiRequestDTO.setCustType(custType);
        poiRequestDTO.setCustomerId(custId);
        poiRequestDTO.setVer(Constants.DEFAULT_VERSION);
        poiRequestDTO.setFeSessionId(CustomerProfile.sessionId);
        poiRequestDTO.setOvdNumber(ovdNumber);
        poiRequestDTO.setOvdType(ovdType);


        return Single.create(new SingleOnSubscribe<APBCommonResponse<PoiResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<PoiResponseDTO.DataDTO>> emitter) throws Exception {
                // Each subscription creates and sends a new task with the same poiRequestDTO and
                // files.
                SendPOIDataTask savePOIAadhaarTask = new SendPOIDataTask(poiRequestDTO, file1, file2, sendPoiResponseHandler(emitter));
                savePOIAadhaarTask.request();
            }
        });

    }

    /**
     * Response handling for account offer
     *
     * @param emitter
     */
    private BaseVolleyResponseListener<AccountOfferResponseDto> fetchAccountOfferHandle(SingleEmitter<APBCommonResponse<AccountOfferResponseDto.DataDto>> emitter) {
        // Both callbacks finish the Single with onSuccess. A body becomes an APBCommonResponse
        // built from the response object, an error one built from the VolleyError; the argument
        // type picks the constructor overload.
        return new BaseVolleyResponseListener<AccountOfferResponseDto>() {
            @Override
            public void onResponse(AccountOfferResponseDto message) {

                // The null guard lets these factories serve callers that want no result. With a
                // real emitter, the first callback to arrive completes the Single.
                if (emitter != null)
                    emitter.onSuccess(new APBCommonResponse<>(message));
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                // The VolleyError is not passed to onError, so a subscriber's error consumer does
                // not run for network or server failures.
                if (emitter != null) emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };
    }


    /**
     * Response handling for account Status
     *
     * @param emitter
     */
    private BaseVolleyResponseListener<OnBoardAccountStatusResponse> accountStatusTaskHandle(SingleEmitter<APBCommonResponse<OnBoardAccountStatusResponse.DataDto>> emitter) {

        // Same adapter shape as fetchAccountOfferHandle, typed for OnBoardAccountStatusResponse,
        // whose DataDto is the Single's payload type.
        return new BaseVolleyResponseListener<OnBoardAccountStatusResponse>() {
            @Override
            public void onResponse(OnBoardAccountStatusResponse message) {

                if (emitter != null)
                    emitter.onSuccess(new APBCommonResponse<>(message));
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                // A failed status lookup is emitted as a success value; downstream code has to
                // check the wrapped error to tell it apart from a real status.
                if (emitter != null) emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };

    }

    /**
     * Response handling for retailer profile
     *
     * @param emitter
     */
    private BaseVolleyResponseListener<RetailerProfileResponseDto> fetchRetailerProfileHandle(SingleEmitter<APBCommonResponse<RetailerProfileResponseDto.DataDto>> emitter) {

        // Adapter for the retailer profile task, shaped like the account-offer handler.
        return new BaseVolleyResponseListener<RetailerProfileResponseDto>() {
            @Override
            public void onResponse(RetailerProfileResponseDto message) {

                if (emitter != null)
                    emitter.onSuccess(new APBCommonResponse<>(message));
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                // Errors are wrapped and emitted as success, as in the other emitter-taking
                // factories.
                if (emitter != null) emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };

    }

    /**
     * Response handling for save consent
     *
     * @param emitter
     */
    private BaseVolleyResponseListener<OnBoardSaveConsentResponse> saveConsentHandle(SingleEmitter<APBCommonResponse<OnBoardSaveConsentResponse>> emitter) {

        // Consent adapter. Its emitter is typed on the full response class, so the wrapper is
        // built straight from the OnBoardSaveConsentResponse.
        return new BaseVolleyResponseListener<OnBoardSaveConsentResponse>() {
            @Override
            public void onResponse(OnBoardSaveConsentResponse message) {

                if (emitter != null)
                    emitter.onSuccess(new APBCommonResponse<>(message));
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                // A failed consent save is reported as a success value carrying the VolleyError.
                if (emitter != null) emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };

    }


    /**
     * Response handling for save face RD data
     *
     * @param emitter
     */
    private BaseVolleyResponseListener<OnBoardSaveFaceRDResponse> saveFaceRDDataHandle(SingleEmitter<APBCommonResponse<OnBoardSaveFaceRDResponse>> emitter) {

        // Face RD adapter, typed like the consent one on the full response class rather than a
        // DataDto.
        return new BaseVolleyResponseListener<OnBoardSaveFaceRDResponse>() {
            @Override
            public void onResponse(OnBoardSaveFaceRDResponse message) {

                if (emitter != null)
                    emitter.onSuccess(new APBCommonResponse<>(message));
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                // As above, errors are wrapped rather than signalled through onError.
                if (emitter != null) emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };

    }


    /**
     * Empty listener
     */
    private BaseVolleyResponseListener<Meta> getEmptyListener() {

        return new BaseVolleyResponseListener<Meta>() {
            @Override
            public void onResponse(Meta metaData) {

            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

    }

    /**
     * Response handling for correspondence address upload
     *
     * @param emitter
     */
    private BaseVolleyResponseListener<CorrespondAddrResponseDTO> uploadCorrespondAddrResponseHandler(SingleEmitter<APBCommonResponse<CorrespondAddrResponseDTO.DataDTO>> emitter) {

        // Adapter for the multipart correspondence-address task created in
        // uploadCorrespondAddrObv.
        return new BaseVolleyResponseListener<CorrespondAddrResponseDTO>() {
            @Override
            public void onResponse(CorrespondAddrResponseDTO message) {

                if (emitter != null)
                    emitter.onSuccess(new APBCommonResponse<>(message));
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                // A failed address upload is emitted as a success value holding the VolleyError.
                if (emitter != null) emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };

    }

    /**
     * response handling for customer photo upload
     *
     * @param emitter
     */

    private BaseVolleyResponseListener<UploadPhotoResponseDTO> uploadCustPhotoResponseHandler(SingleEmitter<APBCommonResponse<UploadPhotoResponseDTO.DataDTO>> emitter) {

        // Adapter for the photo upload task created in uploadCustPhotoObv.
        return new BaseVolleyResponseListener<UploadPhotoResponseDTO>() {
            @Override
            public void onResponse(UploadPhotoResponseDTO message) {

                if (emitter != null)
                    emitter.onSuccess(new APBCommonResponse<>(message));
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                // Photo upload failures are wrapped and emitted through onSuccess like the others.
                if (emitter != null) emitter.onSuccess(new APBCommonResponse<>(error));

            }
        };

    }


    /**
     *  response handling for send POI data
     * @param emitter
     */

    private BaseVolleyResponseListener<PoiResponseDTO>  sendPoiResponseHandler(SingleEmitter<APBCommonResponse<PoiResponseDTO.DataDTO>> emitter){

        // The only factory here that is actually called with a null emitter, from uploadPOIData.
        // In that case both null checks below fail and nothing is emitted.
        return   new BaseVolleyResponseListener<PoiResponseDTO>() {
            @Override
            public void onResponse(PoiResponseDTO message) {

                // With a null emitter the parsed PoiResponseDTO is discarded.
                if (emitter != null)
                    emitter.onSuccess(new APBCommonResponse<>(message));
            }

            @Override
            public void onErrorResponse(VolleyError error) {

                // For uploadPOIDataObv, errors also arrive through onSuccess, so its subscribers
                // never see onError from the network layer.
                if (emitter != null) emitter.onSuccess(new APBCommonResponse<>(error));

            }
        };
    }

}
