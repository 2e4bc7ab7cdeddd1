/*
 * Wraps two callback-based network tasks as RxJava Singles for the DBT onboarding flow: fetching
 * the DBT bank list, and sending the DBT linking request with a biometric PID block. Each Single
 * starts its task only on subscription and gives the task a Volley listener that completes the
 * emitter. The bank-list path always completes with success at the listener and leaves the success
 * check to getBankListData, which also caches the list and the current day of year in shared
 * preferences. The linking path passes Volley errors straight to the subscriber.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.provider;

import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.zalmevex.apblib.dbt.task.DBTGetBankListTask;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.dto.MetaResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.OnBoardDBTAuaRequestDTO;
import com.zalmevex.apblib.onboarding.dbtConsent.task.OnBrdDBTAuaActionTask;
import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingResponseDto;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.android.volley.VolleyError;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class OnBrdDBTProvider extends BaseNetworkProvider {
    public static final String AADHAAR_ID_TYPE_NUM = "A";
    /**
     * Nothing is sent until something subscribes, and each subscription creates and fires a fresh
     * DBTGetBankListTask, so subscribing twice issues two requests.
     */
    private Single<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>> getBankList() {
        return Single.create(new SingleOnSubscribe<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>>() {
            @Override
            public void subscribe(final SingleEmitter<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>> emitter) {
                new DBTGetBankListTask(getBankListResponseHandler(emitter)).request();
            }
        });
    }

    /**
     * Both outcomes complete the emitter through onSuccess, wrapping either the VolleyError or the
     * DTO in an APBCommonResponse, so this Single never signals onError and callers must inspect
     * isSuccessful, as getBankListData does.
     */
    private BaseVolleyResponseListener<GetBankListDBTResponseDTO> getBankListResponseHandler(
            final SingleEmitter<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>> emitter) {
        return new BaseVolleyResponseListener<GetBankListDBTResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>(error));
            }

            @Override
            public void onResponse(GetBankListDBTResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>(response));
            }
        };
    }

    private APBCommonResponse getDummySuccessResponse() {
        CommonResponseDTO responseDTO = new CommonResponseDTO<AUAOnBoardingResponseDto>();
        MetaResponseDTO metaResponseDTO = new MetaResponseDTO();
        metaResponseDTO.setCode("1");
        metaResponseDTO.setStatus(0);
        return new APBCommonResponse<AUAOnBoardingResponseDto>(responseDTO);

    }

    /**
     * Unlike the bank-list handler, a VolleyError here ends the Single through onError, so
     * subscribers of requestOnBrdDBTAua need an error consumer.
     */
    private BaseVolleyResponseListener requestDBTAuaHandler(final SingleEmitter<AUAOnBoardingResponseDto> emitter) {
        return new BaseVolleyResponseListener<AUAOnBoardingResponseDto>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onError(error);
            }

            @Override
            public void onResponse(AUAOnBoardingResponseDto response) {
                emitter.onSuccess(response);
            }
        };
    }

    public Single<ArrayList<GetBankListDBTResponseDTO.BankItem>> getBankListData() {
        return getBankList().map(new Function<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>, ArrayList<GetBankListDBTResponseDTO.BankItem>>() {
            @Override
            public ArrayList<GetBankListDBTResponseDTO.BankItem> apply(APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>> response ) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
                // On success the list is saved before it is returned, so every successful
                // subscription also refreshes the cached list as a side effect.
                if (response.isSuccessful()) {
                    APBSharedPrefrenceUtil.saveDbtBankList(response.getData());
                    Calendar calendar = Calendar.getInstance();
                    // Only the day of year is stored as the cache date, not the year; it ranges
                    // from 1 to 366, for example 32 for 1 February.
                    int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                    APBSharedPrefrenceUtil.setDbtBankListCacheDate(dayOfYear);
                    return response.getData();
                }
                else {
                    // A failed response becomes a RuntimeException carrying its error message,
                    // which the map operator delivers to the subscriber as onError.
                    throw new RuntimeException(response.getErrorMessage());
                }
            }
        });
    }

    /**
     * The request DTO is built when this method is called, not at subscription, so
     * CustomerProfile.sessionId is read now and every subscription sends the same DTO instance.
     */
    public Single<AUAOnBoardingResponseDto> requestOnBrdDBTAua(String custId, String aadhaarNo, String prevBankIIN, String idType, PIDDataClass pidClass) {

        final OnBoardDBTAuaRequestDTO onBoardDBTAuaRequestDTO = new OnBoardDBTAuaRequestDTO();
        onBoardDBTAuaRequestDTO.setCustomerId(custId);
        onBoardDBTAuaRequestDTO.setUserIdentifier(aadhaarNo);
        onBoardDBTAuaRequestDTO.setPrevBankIIN(prevBankIIN);
        onBoardDBTAuaRequestDTO.setPidData(pidClass);
        onBoardDBTAuaRequestDTO.setCustType("SBA");
        onBoardDBTAuaRequestDTO.setUserIdentifierType(idType);
        onBoardDBTAuaRequestDTO.setFeSessionId(CustomerProfile.sessionId);
        onBoardDBTAuaRequestDTO.setVer(Constants.DEFAULT_VERSION);
        onBoardDBTAuaRequestDTO.setChannel("RAPP");
        return Single.create(new SingleOnSubscribe<AUAOnBoardingResponseDto>() {
            @Override
            public void subscribe(final SingleEmitter<AUAOnBoardingResponseDto> emitter) {
                // The task is created inside subscribe, so the POST is sent only once a subscriber
                // attaches.
                new OnBrdDBTAuaActionTask(onBoardDBTAuaRequestDTO, requestDBTAuaHandler(emitter)).request();
            }
        });
    }
}
