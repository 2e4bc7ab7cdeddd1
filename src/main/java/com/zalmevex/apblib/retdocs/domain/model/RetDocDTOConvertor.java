/*
 * Maps document details parsed from the server into RetDocDetailModel objects, either one at a
 * time or for a whole list.
 */
package com.zalmevex.apblib.retdocs.domain.model;

import java.util.ArrayList;
import java.util.List;

public class RetDocDTOConvertor {

    /**
     * Keeps input order. An empty list gives an empty list, and a null list throws
     * NullPointerException when the loop starts.
     */
    public static List<RetDocDetailModel> convertList(List<RetDocDetailDTO> mRetDocDetailDTOList) {
        List<RetDocDetailModel> mRetDocDetailModelList = new ArrayList<RetDocDetailModel>();
        for (RetDocDetailDTO retDocDetailDTO : mRetDocDetailDTOList) {
            mRetDocDetailModelList.add(convert(retDocDetailDTO));
        }
        return mRetDocDetailModelList;
    }

    /**
     * Copies nine fields only; expiryTime, rejectionStatus, expiryStatus, lastUpdatedDt, status,
     * skipsLeft and shouldBeShownAsMandatoryOnUI stay null on the model, and expiryDate is never
     * set.
     */
    public static RetDocDetailModel convert(RetDocDetailDTO retDocDetailDTO) {
        RetDocDetailModel model = new RetDocDetailModel();
        model.setDocumentNames(retDocDetailDTO.getDocumentNames());
        model.setMaxNumber(retDocDetailDTO.getMaxNumber());
        model.setDocStatusCode(retDocDetailDTO.getDocStatusCode());
        model.setDocType(retDocDetailDTO.getDocType());
        model.setDocLabel(retDocDetailDTO.getDocLabel());
        model.setDocumentURL(retDocDetailDTO.getDocumentURL());
        model.setMandatory(retDocDetailDTO.getMandatory());
        model.setUploadStatus(retDocDetailDTO.getUploadStatus());
        model.setInfo(retDocDetailDTO.getInfo());
        return model;
    }
}
