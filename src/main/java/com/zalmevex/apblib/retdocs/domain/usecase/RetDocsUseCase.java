/*
 * Wraps the retailer-documents repository and turns its raw responses into results the
 * presentation layer can use. Except for the fixed sample list, each method calls one repository
 * operation and maps the reply. A successful response with data goes through a converter. A failed
 * response becomes an error or a plain completion, depending on the call.
 */
package com.zalmevex.apblib.retdocs.domain.usecase;

import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckItem;
import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckItemConverter;
import com.zalmevex.apblib.retdocs.domain.model.RetDocDTOConvertor;
import com.zalmevex.apblib.retdocs.domain.model.RetDocDetailModel;
import com.zalmevex.apblib.retdocs.repository.RetDocsSource;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RetDocsUseCase {
    /**
     * The only source of remote calls for this class; the constructor sets it.
     */
    RetDocsSource mRetDocsRepository;
    public RetDocsUseCase(RetDocsSource retDocsRepository){
        this.mRetDocsRepository = retDocsRepository;
    }

    public Single<List<RetDocDetailModel>> getRetailerDocs(){
        return mRetDocsRepository.getRetDocsList()
                .map(data -> {
                    // A success flag without a payload also counts as failure. The thrown
                    // exception reaches subscribers as onError, carrying the response's error
                    // message.
                    if(data.isSuccessful() && data.getData() != null){
                        return RetDocDTOConvertor.convertList(data.getData().getRetDocList());
                    }else{
                        throw new RuntimeException(data.getErrorMessage());
                    }
                });
    }



    /**
     * Builds a fixed two-entry list without touching the repository: status codes 0 and 1, maximum
     * counts 3 and 1.
     */
    public List<RetDocDetailModel> getRetailerDocsDummyList(){
        List<RetDocDetailModel> groupedDocs = new ArrayList<>();

        RetDocDetailModel docs = new RetDocDetailModel();
        docs.setDocLabel("Doc 1");
        docs.setDocStatusCode(0);
        docs.setMaxNumber(3);
        groupedDocs.add(docs);

        docs = new RetDocDetailModel();
        docs.setDocLabel("Doc 2");
        docs.setDocStatusCode(1);
        docs.setMaxNumber(1);
        groupedDocs.add(docs);

        return groupedDocs;
    }

    public Single<ForceUploadCheckItem> shouldForceUpload(){
        return mRetDocsRepository.checkForceUpload()
                .map(data -> {
                    if(data.isSuccessful() && data.getData() != null){
                        return ForceUploadCheckItemConverter.convert(data.getData());
                    }else{
                        return null;
                    }
                });
    }

    public Completable skipForceUpload(){
        return mRetDocsRepository.skipForceUpload()
                .flatMapCompletable(data -> {
                    return Completable.complete();
                }).onErrorResumeNext(error -> {
                    if(error instanceof NotOnlineError){
                        return Completable.error(error);
                    }else{
                        return Completable.complete();
                    }
                });
    }

    public Completable uploadDocs(String msisdn, List<File> fileContentList, String docId, String docName){
        return mRetDocsRepository.uploadDocs(msisdn, fileContentList, docId, docName)
                .flatMapCompletable(data -> {
                    // Here failure is a plain Throwable holding the response message, unlike the
                    // RuntimeException used by getRetailerDocs.
                    if(data.isSuccessful()){
                        return Completable.complete();
                    }else{
                        return Completable.error(new Throwable(data.getErrorMessage()));
                    }
                });
    }
}
