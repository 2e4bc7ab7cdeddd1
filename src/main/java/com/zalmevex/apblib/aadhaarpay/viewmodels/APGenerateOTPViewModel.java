/*
 * Requests an Aadhaar Pay OTP through the shared repository and publishes the outcome on two
 * LiveData streams, one for the response DTO and one for an error message. A caller observes both
 * getters and then calls generateAadhaarPayOTP. Each call starts one request, and exactly one of
 * the two streams receives a value when that request finishes.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.aadhaarpay.response.APGenerateOTPResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class APGenerateOTPViewModel extends ViewModel {
    /**
     * Collects the Disposable from each request started by generateAadhaarPayOTP, so all of them
     * sit in one container.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();
    private MutableLiveData<AadhaarPayGenerateOTPResponseDTO> mGenerateOTPLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mGenerateOTPErrorLiveData = new MutableLiveData<>();

    public void generateAadhaarPayOTP(){
        // The request goes out as a freshly built DTO, and no field is set on it here.
        AadhaarPayGenerateOTPReqDTO aadhaarPayGenerateOTPReqDTO = new AadhaarPayGenerateOTPReqDTO();
        mAadhaarPayRepoInterface.generateOTP(aadhaarPayGenerateOTPReqDTO)
                .subscribe(new SingleObserver<APGenerateOTPResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs before any result arrives, so the subscription is tracked while the
                        // request is still in flight.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APGenerateOTPResponse apGenerateOTPResponse) {
                        // A reply that arrives but is not successful goes to the error stream with
                        // the server's message text, so observers of the data stream only see DTOs
                        // from successful replies.
                        if (apGenerateOTPResponse.isSuccessful()){
                            // postValue hands the value to the main thread, so this works on
                            // whatever thread the repository's Single delivers on. If several
                            // posts land before the main thread runs, observers only get the last
                            // one.
                            mGenerateOTPLiveData.postValue(apGenerateOTPResponse.getResponseDTO());
                        }else {
                            mGenerateOTPErrorLiveData.postValue(apGenerateOTPResponse.getMessageText());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown failure becomes one fixed message, and the Throwable itself
                        // is not passed on.
                        mGenerateOTPErrorLiveData.postValue("Something Went Wrong.");
                    }
                });
    }

    public MutableLiveData<AadhaarPayGenerateOTPResponseDTO> getGenerateOTPLiveData() {
        return mGenerateOTPLiveData;
    }

    public MutableLiveData<String> getGenerateOTPErrorLiveData() {
        return mGenerateOTPErrorLiveData;
    }
}
