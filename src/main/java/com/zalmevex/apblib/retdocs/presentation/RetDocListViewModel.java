/*
 * Exposes LiveData streams for the full document list, its pending and uploaded split, fetch
 * errors, the skip outcome and upload results. Each action method subscribes to an Rx source from
 * RetDocsUseCase and posts the outcome to the matching stream with postValue, so callbacks may run
 * on any thread. Subscriptions are collected in one CompositeDisposable and disposed in onCleared.
 * getUploadResultLive must be called before an upload finishes, because it is what creates the
 * upload result stream.
 */
package com.zalmevex.apblib.retdocs.presentation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.retdocs.domain.model.RetDocDetailModel;
import com.zalmevex.apblib.retdocs.domain.usecase.RetDocsUseCase;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RetDocListViewModel extends ViewModel {

    private RetDocsUseCase mRetDocsUseCase;
    /**
     * Holds every subscription's Disposable so onCleared can cancel all of them at once.
     */
    private CompositeDisposable mCompositeDisposable;

    private MutableLiveData<List<RetDocDetailModel>> mDocsListFetchLive;
    private MutableLiveData<List<RetDocDetailModel>> mDocsPendingList;
    private MutableLiveData<List<RetDocDetailModel>> mDocsUploadedList = null;
    private MutableLiveData<String> mFetchDocsErrorLive = null;

    /**
     * Package-private, unlike the other streams.
     */
    MutableLiveData<Void> mSkipResultLive;
    MutableLiveData<String> mSkipErrortLive;

    /**
     * Created by getUploadResultLive, not by the constructor, so it stays null until that getter
     * is called.
     */
    private MutableLiveData<UploadResultItem> mDocUploadResult;


    /**
     * Creates every stream except the upload result one.
     */
    public RetDocListViewModel(RetDocsUseCase retDocsUseCase){
        mCompositeDisposable = new CompositeDisposable();
        mRetDocsUseCase = retDocsUseCase;

        mDocsPendingList = new MutableLiveData<>();
        mDocsUploadedList = new MutableLiveData<>();
        mDocsListFetchLive = new MutableLiveData<>();
        mFetchDocsErrorLive = new MutableLiveData<>();

        mSkipResultLive = new MutableLiveData<>();
        mSkipErrortLive = new MutableLiveData<>();
    }

    public MutableLiveData<List<RetDocDetailModel>> getDocsCompleteListLive() {
        return mDocsListFetchLive;
    }

    public MutableLiveData<String> getFetchDocsErrorLive() {
        return mFetchDocsErrorLive;
    }

    public MutableLiveData<List<RetDocDetailModel>> getPendingListLive() {
        return mDocsPendingList;
    }

    public MutableLiveData<String> getSkipErrortLive() {
        return mSkipErrortLive;
    }

    public MutableLiveData<Void> getSkipResultLive() {
        return mSkipResultLive;
    }

    /**
     * Each call replaces the stream, so an observer of an earlier instance gets no later results;
     * uploadDocument posts to whichever instance was created last.
     */
    public MutableLiveData<UploadResultItem> getUploadResultLive() {
        mDocUploadResult = new MutableLiveData<>();
        return mDocUploadResult;
    }

    public MutableLiveData<List<RetDocDetailModel>> getUploadedListLive() {
        return mDocsUploadedList;
    }

    @Override
    protected void onCleared() {
        // Once the composite is disposed, any later add disposes the new subscription at once, as
        // RxJava's CompositeDisposable does.
        mCompositeDisposable.dispose();
        super.onCleared();
    }

    public void skipDocUpload(){
        // No scheduler is applied here, so threading follows whatever the use case's Completable
        // uses.
        mRetDocsUseCase.skipForceUpload().subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onComplete() {
                // Void carries no data; the null value only signals completion.
                mSkipResultLive.postValue(null);
            }

            @Override
            public void onError(Throwable e) {
                // The posted message is null for exceptions created without one.
                mSkipErrortLive.postValue(e.getMessage());
            }
        });
    }

    public void startDocListFetch() {
        mRetDocsUseCase.getRetailerDocs().subscribe(new SingleObserver<List<RetDocDetailModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(List<RetDocDetailModel> docDetailModels) {

                List<RetDocDetailModel> pendingList = new ArrayList<>();
                List<RetDocDetailModel> uploadedList = new ArrayList<>();

                // Each model goes into exactly one of the two lists, keeping its order from the
                // response.
                for (RetDocDetailModel model: docDetailModels) {
                    if(model.isPending()){
                        pendingList.add(model);
                    }
                    else{
                        uploadedList.add(model);
                    }
                }

                // For 5 documents with 2 pending, this posts 5, then 2, then 3 items; an empty
                // response posts three empty lists.
                mDocsListFetchLive.postValue(docDetailModels);
                mDocsPendingList.postValue(pendingList);
                mDocsUploadedList.postValue(uploadedList);
            }

            @Override
            public void onError(Throwable e) {
                // Only the error stream changes on failure; the three list streams keep their
                // previous values.
                mFetchDocsErrorLive.postValue(e.getMessage());
            }
        });
    }

    public void uploadDocument(String docId, List<File> filesToUpload, String monthSelected, String expiryDateSelected) {

        mRetDocsUseCase.uploadDocs(docId,filesToUpload,monthSelected,expiryDateSelected).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onComplete() {
                // Success carries a null description; failure carries the exception's message.
                mDocUploadResult.postValue(new UploadResultItem(true,null));
            }

            @Override
            public void onError(Throwable e) {
                mDocUploadResult.postValue(new UploadResultItem(false,e.getMessage()));
            }
        });

    }
}
