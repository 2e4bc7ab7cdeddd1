/*
 * Carries a statement save outcome: a save result with its file, or the Exception that ended the
 * download.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBCommonResponse;

import java.io.File;

public class RetailerSOADownloadResponse extends APBCommonResponse {

    private Integer mStatusCode;
    private File mFile;

    public RetailerSOADownloadResponse(Integer statusCode, File file) {
        mStatusCode = statusCode;
        mFile = file;
    }

    public RetailerSOADownloadResponse(Exception e) {
        super(e);
    }

    public File getFile() {
        return mFile;
    }

    @Override
    public Integer getStatus() {
        return mStatusCode;
    }

    /**
     * Success means only that a status was given: the Exception constructor leaves it null, while
     * any save result counts, whatever its value.
     */
    @Override
    public boolean isSuccessful() {
        return getStatus() != null;
    }
}
