/*
 * GET request for the shouldForceUpload action with no body, parsed into
 * ForceUploadCheckResponseDTO, which fits the declared CommonResponseDTO<DataDTO> result because
 * it extends that wrapper.
 */
package com.zalmevex.apblib.retdocs.repository.remote.tasks;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.retdocs.repository.ForceUploadCheckResponseDTO;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkRxTask;

public class ForceUploadCheckTask extends BaseNetworkRxTask<CommonResponseDTO<ForceUploadCheckResponseDTO.DataDTO>> {

    private static final String ACTION = "shouldForceUpload";

    public ForceUploadCheckTask() {
        super(Request.Method.GET, ACTION, null, ForceUploadCheckResponseDTO.class);
    }

}
