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
        return new ForceUploadCheckTask().requestRx().k(forceUploadCheckResponseDTO -> new ForceUploadCheckModel(forceUploadCheckResponseDTO)).l(throwable -> {
            if (throwable instanceof VolleyError) {
                return Single.j(new ForceUploadCheckModel((VolleyError) throwable));
            }
            return Single.g(throwable);
        });
    }

    @Override
    public Single<RetDocModel> getRetDocsList() {
        return new RetailerDocsListTask().requestRx().k(retDocModelDTO -> new RetDocModel(retDocModelDTO)).l(throwable -> {
            if (throwable instanceof VolleyError) {
                return Single.j(new RetDocModel((VolleyError) throwable));
            }
            return Single.g(throwable);
        });
    }

    @Override
    public Single<SkipForceUploadModel> skipForceUpload() {
        return new SkipForceUploadTask().requestRx().k(commonResponseDTO -> new SkipForceUploadModel(commonResponseDTO)).l(throwable -> {
            if (throwable instanceof VolleyError) {
                return Single.j(new SkipForceUploadModel((VolleyError) throwable));
            }
            return Single.g(throwable);
        });
    }


    @Override
    public Single<RetDocsUploadModel> uploadDocs(String docType, List<File> files, String latitude, String longitude) {
        RetDocsUploadReqDTO reqDTO = new RetDocsUploadReqDTO();
        reqDTO.setDocType(docType);
        reqDTO.setLatitude(latitude);
        reqDTO.setLongitude(longitude);
        return new UploadRetDocsTask().requestRx(reqDTO, files).k(retDocsUploadModelDTO -> new RetDocsUploadModel(retDocsUploadModelDTO)).l(throwable -> {
            if (throwable instanceof VolleyError) {
                return Single.j(new RetDocsUploadModel((VolleyError) throwable));
            }
            return Single.g(throwable);
        });
    }
}
