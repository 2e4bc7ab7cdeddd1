/*
 * Authenticates a merchant by passing UIDAI_TID, captured biometric PID data and an msisdn to the
 * repository. It then publishes the data part of the common REST response, or an error string, on
 * two LiveData streams. Observers attach through the getters before authenticateMerchant is
 * called, and each call posts to one stream when it finishes.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MerchantAuthViewModel extends ViewModel {

    /**
     * Collects the subscription of each authentication request started here.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();
    private MutableLiveData<MerchantAuthResponseDTO.DataDTO> mMerchantAuthLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mMerchantAuthErrorLiveData = new MutableLiveData<>();

    /**
     * All three arguments go to the repository unchanged. Nothing is validated here, so a null
     * PIDDataClass or an empty msisdn is left to the repository.
     */
    public void authenticateMerchant(String UIDAI_TID, PIDDataClass pidDataClass, String msisdn){
        mAadhaarPayRepoInterface.authenticateMerchant(UIDAI_TID,pidDataClass,msisdn)
                .subscribe(new SingleObserver<APBCommonRestResponse<MerchantAuthResponseDTO.DataDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added before any result so the in-flight request is tracked.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonRestResponse<MerchantAuthResponseDTO.DataDTO> merchantAuthResponseDTO) {
                        // A reply that is not successful sends getErrorMessage() to the error
                        // stream, so the data stream only holds data from successful
                        // authentications.
                        if (merchantAuthResponseDTO.isSuccessful()){
                            // postValue delivers on the main thread regardless of the callback's
                            // thread.
                            mMerchantAuthLiveData.postValue(merchantAuthResponseDTO.getData());
                        }else {
                            mMerchantAuthErrorLiveData.postValue(merchantAuthResponseDTO.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every thrown failure maps to one fixed message, and the cause is
                        // discarded.
                        mMerchantAuthErrorLiveData.postValue("Something Went Wrong.");
                    }
                });
    }

    public MutableLiveData<MerchantAuthResponseDTO.DataDTO> getMerchantAuthLiveData() {
        return mMerchantAuthLiveData;
    }

    public MutableLiveData<String> getMerchantAuthErrorLiveData() {
        return mMerchantAuthErrorLiveData;
    }
}
