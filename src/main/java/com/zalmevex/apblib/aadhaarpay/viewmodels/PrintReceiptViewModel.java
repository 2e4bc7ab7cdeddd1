/*
 * Sends encoded receipt image data to the Aadhaar Pay repository and publishes either the returned
 * receipt data or an error message on two LiveData streams. Observers should attach to both
 * getters before they call getReceiptData, since each result lands in exactly one of them.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.PrintReceiptDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.response.APBCommonRestResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PrintReceiptViewModel extends ViewModel {

    private CompositeDisposable mCompositeDisposable;
    /**
     * Holds the latest successful receipt data and stays empty until a request succeeds.
     */
    private MutableLiveData<PrintReceiptDTO.DataDTO> mReceiptLiveData;
    private MutableLiveData<String> mReceiptErrorLiveData;
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface;

    public PrintReceiptViewModel() {
        mCompositeDisposable = new CompositeDisposable();
        mReceiptLiveData = new MutableLiveData<>();
        mReceiptErrorLiveData = new MutableLiveData<>();
        mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();
    }

    public void getReceiptData(String encodedImageData) {
        // The string is passed to getReceiptDataBytes unchanged, and its Disposable is kept in
        // mCompositeDisposable.
        mAadhaarPayRepoInterface.getReceiptDataBytes(encodedImageData).subscribe(new SingleObserver<APBCommonRestResponse<PrintReceiptDTO.DataDTO>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(APBCommonRestResponse<PrintReceiptDTO.DataDTO> response) {
                // isSuccessful picks the stream: true posts getData() to the receipt stream, and
                // false posts the server's error message to the error stream.
                if (response.isSuccessful()) {
                    mReceiptLiveData.postValue(response.getData());
                } else {
                    mReceiptErrorLiveData.postValue(response.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures that produce no response at all share one fixed text, so observers
                // can't tell them apart.
                mReceiptErrorLiveData.postValue("Something Went Wrong.");
            }
        });
    }

    public MutableLiveData<PrintReceiptDTO.DataDTO> getReceiptLiveData() {
        return mReceiptLiveData;
    }

    public MutableLiveData<String> getReceiptErrorLiveData() {
        return mReceiptErrorLiveData;
    }

}
