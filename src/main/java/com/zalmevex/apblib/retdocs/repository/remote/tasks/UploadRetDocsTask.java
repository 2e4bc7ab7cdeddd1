/*
 * Multipart upload task for the uploadDocuments action, parsed into RetDocsUploadModelDTO, passing
 * the part names for the request body and the files to its base class.
 */
package com.zalmevex.apblib.retdocs.repository.remote.tasks;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.retdocs.repository.RetDocsUploadModelDTO;
import com.garnerex.retailer.feature.myinfo.task.BaseMultiPartnetworkRxTask;

public class UploadRetDocsTask extends BaseMultiPartnetworkRxTask<RetDocsUploadModelDTO> {

    /**
     * This is evaluated once, when the class is initialised, so a later change in what getBaseUrl
     * returns does not reach new tasks.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrl();
    private static final String ACTION = "uploadDocuments";
    private static final String REQUEST_BODY_NAME = "data";
    private static final String FILE_PART_ = "file";

    public UploadRetDocsTask() {
        super(BASE_URL, ACTION, RetDocsUploadModelDTO.class, false, REQUEST_BODY_NAME, FILE_PART_);
    }

}
