/*
 * Declares one callback that receives a DeclarationResponseData.Result on success.
 */
package com.zalmevex.reverification.communicator;

import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData;

public interface EkycStaticDataListener {
    void onSuccess(DeclarationResponseData.Result declarationResponseData);
}
