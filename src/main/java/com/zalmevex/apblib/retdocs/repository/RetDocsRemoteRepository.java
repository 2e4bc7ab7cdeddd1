/*
 * Network-backed source in which each operation starts a new task's Rx request and maps the
 * response DTO into its domain model. A Volley error becomes a successful emission of the same
 * model built from that error. Any other throwable is passed on as an error, so subscribers
 * receive network failures as model values and only other failures on the error path. No state is
 * kept between calls.
 */
package com.zalmevex.apblib.retdocs.repository;

import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckModel;
import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckReqDTO;
import com.zalmevex.apblib.retdocs.domain.model.RetDocModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocsUploadModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocsUploadReqDTO;
import com.zalmevex.apblib.retdocs.domain.model.SkipForceUploadModel;
import com.zalmevex.apblib.retdocs.repository.remote.tasks.ForceUploadCheckTask;
import com.zalmevex.apblib.retdocs.repository.remote.tasks.RetailerDocsListTask;
import com.zalmevex.apblib.retdocs.repository.remote.tasks.SkipForceUploadTask;
import com.zalmevex.apblib.retdocs.repository.remote.tasks.UploadRetDocsTask;
import com.android.volley.VolleyError;

import io.reactivex.Single;

import java.io.File;
import java.util.List;

public class RetDocsRemoteRepository implements RetDocsSource {
    @Override
    public Single<ForceUploadCheckModel> checkForceUpload() {
        ForceUploadCheckReqDTO forceUploadCheckReqDTO = new ForceUploadCheckReqDTO();
        return new ForceUploadCheckTask().requestRx().map(forceUploadCheckResponseDTO -> new ForceUploadCheckModel(forceUploadCheckResponseDTO)).onErrorResumeNext(throwable -> {
            // For example, a Volley TimeoutError arrives at the subscriber's success callback as
            // ForceUploadCheckModel(error), not at its error callback.
            if (throwable instanceof VolleyError) {
                return Single.just(new ForceUploadCheckModel((VolleyError) throwable));
            }
            return Single.error(throwable);
        });
    }

    @Override
    public Single<RetDocModel> getRetDocsList() {
        return new RetailerDocsListTask().requestRx().map(retDocModelDTO -> new RetDocModel(retDocModelDTO)).onErrorResumeNext(throwable -> {
            if (throwable instanceof VolleyError) {
                return Single.just(new RetDocModel((VolleyError) throwable));
            }
            return Single.error(throwable);
        });
    }

    @Override
    public Single<SkipForceUploadModel> skipForceUpload() {
        return new SkipForceUploadTask().requestRx().map(commonResponseDTO -> new SkipForceUploadModel(commonResponseDTO)).onErrorResumeNext(throwable -> {
            if (throwable instanceof VolleyError) {
                return Single.just(new SkipForceUploadModel((VolleyError) throwable));
            }
            return Single.error(throwable);
        });
    }


    @Override
    public Single<RetDocsUploadModel> uploadDocs(String docType, List<File> files, String latitude, String longitude) {
        // The request object carries only the document type and the coordinate strings; the files
        // are handed to the task separately in requestRx.
        RetDocsUploadReqDTO reqDTO = new RetDocsUploadReqDTO();
        reqDTO.setDocType(docType);
        reqDTO.setLatitude(latitude);
        reqDTO.setLongitude(longitude);
        return new UploadRetDocsTask().requestRx(reqDTO, files).map(retDocsUploadModelDTO -> new RetDocsUploadModel(retDocsUploadModelDTO)).onErrorResumeNext(throwable -> {
            if (throwable instanceof VolleyError) {
                return Single.just(new RetDocsUploadModel((VolleyError) throwable));
            }
            return Single.error(throwable);
        });
    }
}
