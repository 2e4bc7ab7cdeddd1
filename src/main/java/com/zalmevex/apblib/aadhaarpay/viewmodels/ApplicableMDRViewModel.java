/*
 * Fetches applicable MDR data from the repository and publishes the data part of the common REST
 * response, or an error string, on two LiveData streams. A caller observes both getters and then
 * calls getApplicableMDRData. Each call makes one request, and exactly one stream receives a value
 * when it completes.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.ApplicableMDRResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.response.APBCommonRestResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ApplicableMDRViewModel extends ViewModel {
    /**
     * Gathers the Disposable of every MDR request started by getApplicableMDRData.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private MutableLiveData<ApplicableMDRResponseDTO.DataDTO> mApplicableMDRLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mApplicableMDRErrorLiveData = new MutableLiveData<>();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();

    /**
     * Takes no input. The repository decides what data is fetched, and this method only routes the
     * reply.
     */
    public void getApplicableMDRData(){

        mAadhaarPayRepoInterface.getApplicableMDRData()
                .subscribe(new SingleObserver<APBCommonRestResponse<ApplicableMDRResponseDTO.DataDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered as soon as the request subscribes, before any result.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonRestResponse<ApplicableMDRResponseDTO.DataDTO> applicableMDRResponseDTO) {
                        // isSuccessful separates the two streams: getData() goes to the data
                        // stream and getErrorMessage() goes to the error stream.
                        if (applicableMDRResponseDTO.isSuccessful()){
                            mApplicableMDRLiveData.postValue(applicableMDRResponseDTO.getData());
                        }else {
                            mApplicableMDRErrorLiveData.postValue(applicableMDRResponseDTO.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error is turned into one fixed message, and the Throwable is
                        // not forwarded.
                        mApplicableMDRErrorLiveData.postValue("Something Went Wrong.");
                    }
                });
    }

    public MutableLiveData<String> getApplicableMDRErrorLiveData() {
        return mApplicableMDRErrorLiveData;
    }

    public MutableLiveData<ApplicableMDRResponseDTO.DataDTO> getApplicableMDRLiveData() {
        return mApplicableMDRLiveData;
    }
}
