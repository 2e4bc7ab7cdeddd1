/*
 * Wraps the DBT network tasks as RxJava Singles: bank list, the DBT action request with and
 * without sweep-out consent, OTP request, OTP resend and OTP verification. Each public method
 * builds its request DTO at call time, and its Single.create block starts the matching task only
 * when subscribed, passing a listener from one of the private handler factories. Those listeners
 * put both server responses and VolleyErrors into an APBCommonResponse and emit it as a success,
 * so network failures reach callers as data rather than as Single errors. Only getBankListData
 * turns a failed response into an error, and it also caches a successful list in shared
 * preferences.
 */
package com.zalmevex.apblib.dbt.provider;

import com.zalmevex.apblib.dbt.dto.DBTActionRequestDTO;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.zalmevex.apblib.dbt.dto.GetOtpDBTRequestDTO;
import com.zalmevex.apblib.dbt.dto.GetOtpDBTResponseDTO;
import com.zalmevex.apblib.dbt.dto.VerifyOTPDBTRequestDTO;
import com.zalmevex.apblib.dbt.dto.VerifyOtpDBTResponseDTO;
import com.zalmevex.apblib.dbt.task.DBTActionTask;
import com.zalmevex.apblib.dbt.task.DBTGetBankListTask;
import com.zalmevex.apblib.dbt.task.DBTGetOTPTask;
import com.zalmevex.apblib.dbt.task.DBTResendOTPTask;
import com.zalmevex.apblib.dbt.task.DBTVerifyOTPTask;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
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

/**
 * Provider class for DBT library
 */
public class DBTProvider extends BaseNetworkProvider {
    /**
     * Both callbacks call onSuccess: a VolleyError is wrapped in APBCommonResponse instead of
     * going to onError, so subscribers must check isSuccessful on the emitted value.
     */
    private BaseVolleyResponseListener<GetBankListDBTResponseDTO> getBankListResponseHandler(final SingleEmitter<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>> emitter) {
        return new BaseVolleyResponseListener<GetBankListDBTResponseDTO>() {
            @Override
            public void onResponse(GetBankListDBTResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };
    }

    /**
     * Returns a raw listener typed on CommonResponseDTO, so the emitted APBCommonResponse carries
     * no data type; requestDBT and requestDBTConsent both use it.
     */
    private BaseVolleyResponseListener requestDBTResponseHandler(final SingleEmitter<APBCommonResponse> emitter) {

        return new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onResponse(CommonResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };
    }

    /**
     * Built the same way as resendOTPResponseHandler; the two differ only in their callers,
     * requestOTP here and resendOTP there.
     */
    private BaseVolleyResponseListener<GetOtpDBTResponseDTO> requestOTPResponseHandler(final SingleEmitter<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>> emitter) {

        return new BaseVolleyResponseListener<GetOtpDBTResponseDTO>() {
            @Override
            public void onResponse(GetOtpDBTResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };
    }

    private BaseVolleyResponseListener<GetOtpDBTResponseDTO> resendOTPResponseHandler(final SingleEmitter<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>> emitter) {

        return new BaseVolleyResponseListener<GetOtpDBTResponseDTO>() {
            @Override
            public void onResponse(GetOtpDBTResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };
    }

    /**
     * As with the other factories, an error arrives as a successful APBCommonResponse holding the
     * VolleyError, never as a Single error.
     */
    private BaseVolleyResponseListener<VerifyOtpDBTResponseDTO> verifyOTPResponseHandler(final SingleEmitter<APBCommonResponse<VerifyOtpDBTResponseDTO.DataDTO>> emitter) {

        return new BaseVolleyResponseListener<VerifyOtpDBTResponseDTO>() {
            @Override
            public void onResponse(VerifyOtpDBTResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonResponse<>(error));
            }
        };
    }

    /**
     * Each subscription creates and sends a new DBTGetBankListTask, and nothing is requested until
     * something subscribes.
     */
    private Single<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>> getBankList() {
        return Single.create(new SingleOnSubscribe<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>> emitter) {
                new DBTGetBankListTask(getBankListResponseHandler(emitter)).request();
            }
        });
    }

    /**
     * Method to get DBT bank list
     *
     * @return DBT bank items
     */
    public Single<ArrayList<GetBankListDBTResponseDTO.BankItem>> getBankListData() {
        // This map step is where a failure becomes a Single error: the RuntimeException thrown for
        // an unsuccessful response reaches the subscriber's onError with the server's error
        // message, and nothing is cached.
        return getBankList().map(new Function<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>, ArrayList<GetBankListDBTResponseDTO.BankItem>>() {
            @Override
            public ArrayList<GetBankListDBTResponseDTO.BankItem> apply(APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>> response) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

                if (!response.isSuccessful()) {
                    throw new RuntimeException(response.getErrorMessage());
                }
                // The list and its cache stamp are written only on success; the stamp is the day
                // of the year from 1 to 366, so a call on 1 February stores 32.
                APBSharedPrefrenceUtil.saveDbtBankList(response.getData());
                APBSharedPrefrenceUtil.setDbtBankListCacheDate(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                return response.getData();
            }
        });
    }

    /**
     * Method to get DBT request
     *
     * @return the response
     */
    public Single<APBCommonResponse> requestDBT(final String custMsisdn, final String prevBankIin, final String dbtRefToken, final PIDDataClass pidData, final String mpinInfo, String action, boolean isFid) {
        // The DTO is built once when requestDBT is called, so every subscription to the returned
        // Single sends the same request, including the same session id taken from Util.sessionId
        // at build time.
        final DBTActionRequestDTO dbtActionRequestDTO;
        dbtActionRequestDTO = new DBTActionRequestDTO();
        dbtActionRequestDTO.setCustMsisdn(custMsisdn);
        dbtActionRequestDTO.setPrevBankIIN(prevBankIin);
        dbtActionRequestDTO.setDbtRefToken(dbtRefToken);
        // This method passes isFid along with the PID data, while requestDBTConsent uses the
        // one-argument setPIDData.
        dbtActionRequestDTO.setPIDData(pidData, isFid);
        dbtActionRequestDTO.setMpinInfo(mpinInfo);
        dbtActionRequestDTO.setDbtAction(action);
        dbtActionRequestDTO.setFeSessionId(Util.sessionId());
        // isFid true sends "FID"; false sends the combined value "FMR,FIR".
        if (isFid) {
            dbtActionRequestDTO.setBiometricType("FID");
        } else {
            dbtActionRequestDTO.setBiometricType("FMR,FIR");
        }
        return Single.create(new SingleOnSubscribe<APBCommonResponse>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse> emitter) {
                new DBTActionTask(dbtActionRequestDTO, requestDBTResponseHandler(emitter)).request();
            }
        });
    }

    /**
     * Builds the same action request as requestDBT plus a sweep-out consent flag; sweepOutConsent
     * is a Boolean unboxed in the if below, so it must not be null.
     */
    public Single<APBCommonResponse> requestDBTConsent(final String custMsisdn, final String prevBankIin, final String dbtRefToken, final PIDDataClass pidData, final String mpinInfo, String action, Boolean sweepOutConsent, boolean isFid) {
        final DBTActionRequestDTO dbtActionRequestDTO;
        dbtActionRequestDTO = new DBTActionRequestDTO();
        dbtActionRequestDTO.setCustMsisdn(custMsisdn);
        dbtActionRequestDTO.setPrevBankIIN(prevBankIin);
        dbtActionRequestDTO.setDbtRefToken(dbtRefToken);
        dbtActionRequestDTO.setPIDData(pidData);
        dbtActionRequestDTO.setMpinInfo(mpinInfo);
        dbtActionRequestDTO.setDbtAction(action);
        dbtActionRequestDTO.setFeSessionId(Util.sessionId());
        if (isFid) {
            dbtActionRequestDTO.setBiometricType("FID");
        } else {
            dbtActionRequestDTO.setBiometricType("FMR,FIR");
        }
        // true is sent as "Y" and false as "N".
        if (sweepOutConsent) {
            dbtActionRequestDTO.setSweepOutConsent("Y");
        } else {
            dbtActionRequestDTO.setSweepOutConsent("N");
        }
        return Single.create(new SingleOnSubscribe<APBCommonResponse>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse> emitter) {
                new DBTActionTask(dbtActionRequestDTO, requestDBTResponseHandler(emitter)).request();
            }
        });
    }

    /**
     * Method to request DBT OTP
     *
     * @return the response
     */
    public Single<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>> requestOTP(String custPhoneNum, String dbtActionContext, boolean dbtConsent) {
        // dbtActionContext and the consent flag go into the OTP request; dbtConsent true is sent
        // as "Y", false as "N".
        final GetOtpDBTRequestDTO getOtpDBTRequestDTO;
        getOtpDBTRequestDTO = new GetOtpDBTRequestDTO();
        getOtpDBTRequestDTO.setCustPhoneNum(custPhoneNum);
        getOtpDBTRequestDTO.setDbtActionContext(dbtActionContext);
        getOtpDBTRequestDTO.setDbtConsent(dbtConsent ? "Y" : "N");
        return Single.create(new SingleOnSubscribe<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>> emitter) {
                new DBTGetOTPTask(getOtpDBTRequestDTO, requestOTPResponseHandler(emitter)).request();
            }
        });
    }

    /**
     * Method to get Resend DBT OTP request
     *
     * @return the response
     */
    public Single<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>> resendOTP(String custPhoneNum, String dbtRefToken) {
        // Reuses GetOtpDBTRequestDTO but sets only the phone number and dbtRefToken, not the
        // action context or consent that requestOTP sets.
        final GetOtpDBTRequestDTO getOtpDBTRequestDTO;
        getOtpDBTRequestDTO = new GetOtpDBTRequestDTO();
        getOtpDBTRequestDTO.setCustPhoneNum(custPhoneNum);
        getOtpDBTRequestDTO.setDbtRefToken(dbtRefToken);

        return Single.create(new SingleOnSubscribe<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>> emitter) {
                // Uses DBTResendOTPTask with its own handler, so the result has the same shape as
                // requestOTP's and callers can treat both alike.
                new DBTResendOTPTask(getOtpDBTRequestDTO, resendOTPResponseHandler(emitter)).request();
            }
        });
    }

    /**
     * Method to get Verify DBT OTP request
     *
     * @return the response
     */
    public Single<APBCommonResponse<VerifyOtpDBTResponseDTO.DataDTO>> verifyOTP(String custMsisdn, String dbtRefToken, String otpToken, String otpCode) {

        // Sends dbtRefToken and otpToken together with otpCode; the response is emitted unchanged,
        // so callers check isSuccessful themselves.
        final VerifyOTPDBTRequestDTO verifyOTPDBTRequestDTO;
        verifyOTPDBTRequestDTO = new VerifyOTPDBTRequestDTO();
        verifyOTPDBTRequestDTO.setCustMsisdn(custMsisdn);
        verifyOTPDBTRequestDTO.setDbtRefToken(dbtRefToken);
        verifyOTPDBTRequestDTO.setOtpToken(otpToken);
        verifyOTPDBTRequestDTO.setOtpCode(otpCode);

        return Single.create(new SingleOnSubscribe<APBCommonResponse<VerifyOtpDBTResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<VerifyOtpDBTResponseDTO.DataDTO>> emitter) {
                new DBTVerifyOTPTask(verifyOTPDBTRequestDTO, verifyOTPResponseHandler(emitter)).request();
            }
        });
    }
}
