/*
 * GET request for the skip action with no body; the response is parsed as
 * SkipForceUploadResponseDTO, while the declared result type is the common wrapper around the
 * document-list payload.
 */
package com.zalmevex.apblib.retdocs.repository.remote.tasks;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.retdocs.domain.model.SkipForceUploadResponseDTO;
import com.zalmevex.apblib.retdocs.repository.remote.RetDocModelDTO;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkRxTask;

public class SkipForceUploadTask extends BaseNetworkRxTask<CommonResponseDTO<RetDocModelDTO.DataDTO>> {

    private static final String ACTION = "skip";

    public SkipForceUploadTask() {
        super(Request.Method.GET, ACTION, null, SkipForceUploadResponseDTO.class);
    }

}
