/*
 * Asks the repository whether the Aadhaar is validated and publishes the data part of the common
 * REST response, or an error string, on two LiveData streams. The call takes no arguments.
 * Observers attach through the getters and then call isAadhaarValidated, and each call posts to
 * one of the streams once it completes.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarValidatedResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.response.APBCommonRestResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AadhaarValidateViewModel extends ViewModel {
    /**
     * Holds the subscription of each validation request started here.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();
    private MutableLiveData<String> mAadhaarValidateErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<AadhaarValidatedResponseDTO.DataDTO> mAadhaarValidateData = new MutableLiveData<>();

    public MutableLiveData<AadhaarValidatedResponseDTO.DataDTO> getAadhaarValidateData() {
        return mAadhaarValidateData;
    }

    public MutableLiveData<String> getAadhaarValidateErrorLiveData() {
        return mAadhaarValidateErrorLiveData;
    }

    /**
     * Returns nothing. The answer arrives later through getAadhaarValidateData or
     * getAadhaarValidateErrorLiveData.
     */
    public void isAadhaarValidated(){

        mAadhaarPayRepoInterface.validateAadhaar()
                .subscribe(new SingleObserver<APBCommonRestResponse<AadhaarValidatedResponseDTO.DataDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked before any result so the pending request is held in the
                        // container.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonRestResponse<AadhaarValidatedResponseDTO.DataDTO> aadhaarPayValidatedResponse) {
                        // A reply that is not successful is reported through getErrorMessage, so
                        // the data stream only carries results from successful replies.
                        if (aadhaarPayValidatedResponse.isSuccessful()){
                            // postValue moves delivery to the main thread, and rapid successive
                            // posts may leave observers seeing only the last one.
                            mAadhaarValidateData.postValue(aadhaarPayValidatedResponse.getData());
                        }else {
                            mAadhaarValidateErrorLiveData.postValue(aadhaarPayValidatedResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every thrown failure is reported with the same fixed text, and its cause
                        // is dropped.
                        mAadhaarValidateErrorLiveData.postValue("Something Went Wrong.");
                    }
                });
    }
}
