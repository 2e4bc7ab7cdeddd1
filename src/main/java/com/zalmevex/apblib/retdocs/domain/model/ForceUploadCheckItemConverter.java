/*
 * Copies the force-upload flag and the remaining skips from a response's data block into a new
 * ForceUploadCheckItem.
 */
package com.zalmevex.apblib.retdocs.domain.model;

import com.zalmevex.apblib.retdocs.repository.ForceUploadCheckResponseDTO;

public class ForceUploadCheckItemConverter {

    /**
     * dataDTO is dereferenced directly, so it must not be null.
     */
    public static ForceUploadCheckItem convert(ForceUploadCheckResponseDTO.DataDTO dataDTO) {
        ForceUploadCheckItem forceUploadCheckItem = new ForceUploadCheckItem();
        forceUploadCheckItem.setForceUploadFlag(dataDTO.getForceUploadFlag());
        forceUploadCheckItem.setSkipsLeft(dataDTO.getSkipsLeft());
        return forceUploadCheckItem;
    }
}
