/*
 * Callback interface with one success method that takes a declaration result.
 */
package com.zalmevex.agilelabs.prepaid.listener;

import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData;

public interface EkycStaticDataListener {
    void onSuccess(DeclarationResponseData.Result result);
}
