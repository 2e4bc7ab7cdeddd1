/*
 * Contract for retailer-document operations, each returning a single-value Rx stream: fetching the
 * document list, uploading files for a document type with location strings, skipping, and the
 * force-upload check.
 */
package com.zalmevex.apblib.retdocs.repository;

import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocsUploadModel;
import com.zalmevex.apblib.retdocs.domain.model.SkipForceUploadModel;

import io.reactivex.Single;

import java.io.File;
import java.util.List;

public interface RetDocsSource {
    Single<RetDocModel> getRetDocsList();

    Single<RetDocsUploadModel>
    uploadDocs( String docType,List<File> files,String latitude,String longitude);

    Single<SkipForceUploadModel> skipForceUpload();

    Single<ForceUploadCheckModel> checkForceUpload();
}
