/*
 * Fetches merchant performance data for a resource id and parent id from the Aadhaar Pay
 * repository and publishes the outcome on two LiveData streams, one for data and one for error
 * text. Callers observe both getters and then call getMerchantPerformanceData, because each call
 * posts to exactly one of them, and a later result replaces an earlier one in its stream.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.response.APBCommonRestResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MerchantPerformanceViewModel extends ViewModel {

    /**
     * Keeps the Disposable of every request that getMerchantPerformanceData starts; each one is
     * added in onSubscribe.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Gets only the data part of a successful response, while the error stream gets either the
     * server's message or a fixed fallback.
     */
    private MutableLiveData<MerchantPerformanceResponseDTO.DataDTO> mMerchantPerformanceLiveData;
    private MutableLiveData<String> mMerchantPerformanceErrorLiveData;
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface;

    public MerchantPerformanceViewModel() {
        mCompositeDisposable = new CompositeDisposable();
        mMerchantPerformanceLiveData = new MutableLiveData<>();
        mMerchantPerformanceErrorLiveData = new MutableLiveData<>();
        // The repository comes from getInstance() rather than a constructor argument, which keeps
        // the no-argument constructor that the default ViewModel factory needs.
        mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();
    }

    public void getMerchantPerformanceData(String resourcesId, String parentId) {
        // Subscribing fires the request at once; a Single ends in exactly one of onSuccess or
        // onError, so one value gets posted per call.
        mAadhaarPayRepoInterface.getMerchantPerformance(resourcesId, parentId).subscribe(new SingleObserver<APBCommonRestResponse<MerchantPerformanceResponseDTO.DataDTO>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(APBCommonRestResponse<MerchantPerformanceResponseDTO.DataDTO> response) {
                if (response.isSuccessful()) {
                    // postValue hands the value to the main thread, so it works from any thread;
                    // if two posts land before the main thread runs, observers see only the last.
                    mMerchantPerformanceLiveData.postValue(response.getData());
                } else {
                    mMerchantPerformanceErrorLiveData.postValue(response.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every thrown failure, network or parsing, becomes this one text and the
                // Throwable is dropped.
                mMerchantPerformanceErrorLiveData.postValue("Something Went Wrong.");
            }
        });
    }

    public MutableLiveData<MerchantPerformanceResponseDTO.DataDTO> getMerchantPerformanceLiveData() {
        return mMerchantPerformanceLiveData;
    }

    public MutableLiveData<String> getMerchantPerformanceErrorLiveData() {
        return mMerchantPerformanceErrorLiveData;
    }

}
