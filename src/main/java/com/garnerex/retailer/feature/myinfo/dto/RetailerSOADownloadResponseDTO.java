/*
 * Wraps a statement download reply in CommonResponseDTO with a DataDTO payload holding a file name
 * and the statement content as a string. getFileName and getSoaByteData read from that payload and
 * return null when getData gives null.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class RetailerSOADownloadResponseDTO extends CommonResponseDTO<RetailerSOADownloadResponseDTO.DataDTO>
{
    public String getFileName(){
        String name = null;
        if(null != getData()) {
            name = getData().getFileName();
        }
        return name;
    }

    public String getSoaByteData(){
        String byteData = null;
        if(null != getData()) {
            byteData = getData().getBytes();
        }
        return byteData;
    }

    public class DataDTO{

        @SerializedName("fileName")
        private String fileName;
        @SerializedName("soaBytes")
        private String soaBytes;

        /**
         * getBytes and setBytes both use the soaBytes field, which Gson fills from the key
         * soaBytes.
         */
        public String getBytes() {
            return soaBytes;
        }

        public String getFileName() {
            return fileName;
        }

        public void setBytes(String bytes) {
            this.soaBytes = bytes;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
