/*
 * Fetches the merchant profile and turns the reply into a FetchMerchantProfileModel with a
 * retailer-merchant flag and, in one case, a balance. A successful reply posts a model with the
 * flag true and the current balance. An unsuccessful reply that checkRetailerMerchant accepts
 * posts a model with the flag false. Any other reply, and any thrown error, posts a message to the
 * error stream. The repository and both streams are set up in the constructor.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.model.FetchMerchantProfileModel;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.aadhaarpay.response.MerchantProfileResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FetchMerchantProfileViewModel extends ViewModel {
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private MutableLiveData<FetchMerchantProfileModel> mMerchantLiveData;
    private MutableLiveData<String> mErrorLiveData;
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface;

    /**
     * Sets every field except the disposable container, so the getters return non-null streams
     * from construction on.
     */
    public FetchMerchantProfileViewModel() {
        mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();
        mMerchantLiveData = new MutableLiveData<>();
        mErrorLiveData = new MutableLiveData<>();

    }

    public MutableLiveData<FetchMerchantProfileModel> getMerchantProfileLivedata(){
        return mMerchantLiveData;
    }

    public MutableLiveData<String> getErrorLiveData() {
        return mErrorLiveData;
    }

    public void fetchMerchantProfile(){
        mAadhaarPayRepoInterface.fetchMerchantProfile().subscribe(new SingleObserver<MerchantProfileResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracks this request's subscription as soon as it starts.
                mDisposable.add(d);
            }

            @Override
            public void onSuccess(MerchantProfileResponse merchantProfileResponse) {

                // A fresh model is built for each reply, so a posted value is not reused across
                // calls.
                FetchMerchantProfileModel fetchMerchantProfileModel = new FetchMerchantProfileModel();

                if (merchantProfileResponse.isSuccessful()){
                    fetchMerchantProfileModel.setRetailerMerchant(true);
                    // Only the current balance is copied from the response DTO, and the flag true
                    // marks the successful case.
                    fetchMerchantProfileModel.setMerchantBalance(merchantProfileResponse.getResponseDTO().getCurrBal());
                    mMerchantLiveData.postValue(fetchMerchantProfileModel);
                }else {
                    // Check Retailer Merchant....
                    if (merchantProfileResponse.checkRetailerMerchant()){
                        // An unsuccessful reply that checkRetailerMerchant accepts is still posted
                        // as data, not as an error. It carries the flag false and no balance set
                        // here, so observers should read the flag before the balance.
                        fetchMerchantProfileModel.setRetailerMerchant(false);
                        mMerchantLiveData.postValue(fetchMerchantProfileModel);
                    }else {
                        // Only replies that fail both tests reach the error stream, carrying the
                        // server's message text.
                        mErrorLiveData.postValue(merchantProfileResponse.getMessageText());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A thrown error gives the same fixed message in every case.
                mErrorLiveData.postValue("Something Went Wrong.");
            }
        });
    }
}
