/*
 * Loads Aadhaar Pay transaction history for a date range, filter, search text and offset/limit
 * window. It publishes either the data part of the common REST response or an error string on two
 * LiveData streams. The transaction-type label is first mapped to a short code by getTransType,
 * and then every argument goes to the repository. Subscriptions are collected in a
 * CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.response.APBCommonRestResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AadhaarPayTransHistoryViewModel extends ViewModel {
    /**
     * Tracks the history requests so onCleared can dispose all of them at once.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();
    private MutableLiveData<AadhaarPayTransHistoryResponseDTO.DataDTO> mAPTransHistoryLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mAPTransHistoryErrorLiveData = new MutableLiveData<>();


    public MutableLiveData<String> getAPTransHistoryErrorLiveData() {
        return mAPTransHistoryErrorLiveData;
    }

    public MutableLiveData<AadhaarPayTransHistoryResponseDTO.DataDTO> getAPTransHistoryLiveData() {
        return mAPTransHistoryLiveData;
    }

    /**
     * offset and limit are forwarded unchanged, so any paging arithmetic belongs to the caller.
     */
    public void getAadhaarPayTransactionHistory(String fromDate,String toDate,String filter,String transType,int offset,int limit ,String searchText){
        // Only transType is transformed before the call; the dates, filter and search text go
        // through as given.
        mAadhaarPayRepoInterface.getAPTransactionHistory(fromDate,toDate,filter,getTransType(transType),offset,limit,searchText)
                .subscribe(new SingleObserver<APBCommonRestResponse<AadhaarPayTransHistoryResponseDTO.DataDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonRestResponse<AadhaarPayTransHistoryResponseDTO.DataDTO> aadhaarPayTransHistoryResponseDTO) {
                        // Success posts getData() from the common wrapper, and failure posts
                        // getErrorMessage() from the same wrapper.
                        if (aadhaarPayTransHistoryResponseDTO.isSuccessful()){
                            mAPTransHistoryLiveData.postValue(aadhaarPayTransHistoryResponseDTO.getData());
                        }else {
                            mAPTransHistoryErrorLiveData.postValue(aadhaarPayTransHistoryResponseDTO.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors collapse into one fixed message.
                        mAPTransHistoryErrorLiveData.postValue("Something Went Wrong.");
                    }
                });
    }

    /**
     * Maps a label to the code sent to the repository: "Cash Deposit" gives "CD", "Cash
     * Withdrawal" gives "CW" and "AP" passes through unchanged. Any other label gives an empty
     * string, and that includes a different case such as "cash deposit". A null transType throws
     * NullPointerException at the first equals call.
     */
    private String getTransType(String transType){
        if (transType.equals("Cash Deposit")){
            return "CD";
        }else if (transType.equals("Cash Withdrawal")){
            return "CW";
        }else if (transType.equals("AP")){
            return "AP";
        }
        return "";
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every tracked request so their callbacks stop after the owner is gone.
        // Unlike dispose, it leaves the container usable.
        mCompositeDisposable.clear();
    }
}
