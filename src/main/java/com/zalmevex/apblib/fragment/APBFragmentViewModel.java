/*
 * Runs the document force-upload check and the skip action through RetDocsUseCase and publishes
 * each outcome to its own success or error LiveData. postValue is used, so results may arrive on
 * any thread, and observers get them on the main thread.
 */
package com.zalmevex.apblib.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckItem;
import com.zalmevex.apblib.retdocs.domain.usecase.RetDocsUseCase;
import com.zalmevex.apblib.retdocs.repository.RetDocsRemoteRepository;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class APBFragmentViewModel extends ViewModel {

    /**
     * Built directly on the remote repository.
     */
    private RetDocsUseCase mRetDocsUseCase = new RetDocsUseCase(new RetDocsRemoteRepository());
    private MutableLiveData<ForceUploadCheckItem> mForceUploadCheckLive = new MutableLiveData<>();
    private MutableLiveData<String> mForceUploadCheckError = new MutableLiveData<>();

    /**
     * Carries null on success, so observers react to the event itself, not its value.
     */
    private MutableLiveData<Void> mSkipResultLive = new MutableLiveData<>();
    private MutableLiveData<String> mSkipErrorLive = new MutableLiveData<>();

    public APBFragmentViewModel() {
    }

    public MutableLiveData<ForceUploadCheckItem> getForceUploadCheckLive() {
        return mForceUploadCheckLive;
    }

    public MutableLiveData<String> getForceUploadCheckError() {
        return mForceUploadCheckError;
    }

    public MutableLiveData<Void> getSkipResultLive() {
        return mSkipResultLive;
    }

    public MutableLiveData<String> getSkipErrorLive() {
        return mSkipErrorLive;
    }

    /**
     * The check result goes to getForceUploadCheckLive, and a failure's message goes to
     * getForceUploadCheckError; the message may be null.
     */
    public void checkForForceUpload() {
        mRetDocsUseCase.shouldForceUpload().subscribe(new SingleObserver<ForceUploadCheckItem>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ForceUploadCheckItem forceUploadCheckItem) {
                mForceUploadCheckLive.postValue(forceUploadCheckItem);
            }

            @Override
            public void onError(Throwable e) {
                mForceUploadCheckError.postValue(e.getMessage());
            }
        });
    }

    /**
     * Completion posts null to getSkipResultLive; a failure posts its message to getSkipErrorLive.
     */
    public void skipDocUpload() {
        mRetDocsUseCase.skipForceUpload().subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                mSkipResultLive.postValue(null);
            }

            @Override
            public void onError(Throwable e) {
                mSkipErrorLive.postValue(e.getMessage());
            }
        });
    }
}
