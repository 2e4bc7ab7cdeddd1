/*
 * Turns server-side RetDocDetailModel objects into RetDocDetailItem objects for the UI by copying
 * selected fields in the constructor. convertList maps a list one to one and keeps its order.
 */
package com.zalmevex.apblib.retdocs.presentation;

import com.zalmevex.apblib.retdocs.domain.model.RetDocDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * To convert Domain model to UI model
 */
public class RetDocModelConvertor extends RetDocDetailItem {

    public RetDocModelConvertor(RetDocDetailModel model){

        convert(model);
    }

    public static List<RetDocDetailItem> convertList(List<RetDocDetailModel> list) {

        List<RetDocDetailItem> itemList = new ArrayList<>();

        for (RetDocDetailModel model : list) {
            itemList.add(new RetDocModelConvertor(model));
        }
        return itemList;
    }

    /**
     * Fields that are not copied here, such as errorMessage, expiry values and status, stay null,
     * and the thumbnail list starts empty.
     */
    private void convert(RetDocDetailModel model) {

        setDocLabel(model.getDocLabel());
        setDocStatusCode(model.getDocStatusCode());
        // The model's docType becomes the item's docID.
        setDocID(model.getDocType());
        setDocumentNames(model.getDocumentNames());
        setDocumentURL(model.getDocumentURL());
        setMaxNumber(model.getMaxNumber());
        setMandatory(model.getMandatory());
        setUploadStatus(model.getUploadStatus());
        setInfo(model.getInfo());

    }
}
