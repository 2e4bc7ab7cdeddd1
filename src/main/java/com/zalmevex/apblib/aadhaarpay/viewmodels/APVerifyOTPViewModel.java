/*
 * Sends an Aadhaar Pay OTP, together with a verification token, to the repository for checking and
 * publishes the result on two LiveData streams: the response DTO on success and a message string
 * otherwise. Observers attach through the two getters before calling verifyAadharPayOTP. Each call
 * issues one request and posts to exactly one stream when it ends.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.aadhaarpay.response.APVerifyOTPResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class APVerifyOTPViewModel extends ViewModel {
    /**
     * Gathers the Disposable of each verification request so they share one container.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();
    private MutableLiveData<AadhaarPayVerifyOTPResponseDTO> mVerifyOTPLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mVerifyOTPErrorLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getVerifyOTPErrorLiveData() {
        return mVerifyOTPErrorLiveData;
    }

    public MutableLiveData<AadhaarPayVerifyOTPResponseDTO> getVerifyOTPLiveData() {
        return mVerifyOTPLiveData;
    }

    /**
     * Both arguments are copied into the request exactly as given, and nothing here checks them
     * for null or empty values.
     */
    public void verifyAadharPayOTP(String otp,String verificationToken){
        AadhaarPayVerifyOTPReqDTO aadhaarPayVerifyOTPReqDTO = new AadhaarPayVerifyOTPReqDTO();
        aadhaarPayVerifyOTPReqDTO.setOtp(otp);
        aadhaarPayVerifyOTPReqDTO.setVerificationToken(verificationToken);

        mAadhaarPayRepoInterface.verifyOTP(aadhaarPayVerifyOTPReqDTO)
                .subscribe(new SingleObserver<APVerifyOTPResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs before any result arrives, so the subscription is tracked even
                        // while the request is pending.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APVerifyOTPResponse apVerifyOTPResponse) {
                        // isSuccessful picks the branch. A reply that is not successful sends its
                        // message text to the error stream instead of sending a DTO to the data
                        // stream.
                        if (apVerifyOTPResponse.isSuccessful()){
                            // postValue delivers on the main thread whatever thread this callback
                            // runs on. Back-to-back posts can collapse so that only the latest one
                            // is seen.
                            mVerifyOTPLiveData.postValue(apVerifyOTPResponse.getResponseDTO());
                        }else {
                            mVerifyOTPErrorLiveData.postValue(apVerifyOTPResponse.getMessageText());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // All thrown failures share one fixed message, so observers cannot tell
                        // one cause from another.
                        mVerifyOTPErrorLiveData.postValue("Something Went Wrong.");
                    }
                });
    }
}
