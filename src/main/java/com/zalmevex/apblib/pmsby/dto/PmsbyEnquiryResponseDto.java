/*
 * Gson mapping of the PMSBY enquiry payload. The common response DTO is typed to DataBean, which
 * carries a title, display text, footer, a transaction status string and an ordered list of
 * field/value rows. Each field binds to the JSON key named in its SerializedName, so renaming a
 * Java field is harmless but changing the annotation breaks parsing.
 */
package com.zalmevex.apblib.pmsby.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PmsbyEnquiryResponseDto extends CommonResponseDTO<PmsbyEnquiryResponseDto.DataBean> {

    public static class DataBean {

        /**
         * Rows keep the order of the JSON array. Gson leaves this null when the key is absent, so
         * callers should not assume a list exists.
         */
        @SerializedName("content")
        private List<ContentBean> content;
        @SerializedName("displayText")
        private String displayText;
        @SerializedName("footer")
        private String footer;
        @SerializedName("title")
        private String title;
        /**
         * Kept as the raw server string. This class does not validate or convert it.
         */
        @SerializedName("txnStatus")
        private String txnStatus;

        public List<ContentBean> getContent() {
            return content;
        }

        public String getDisplayText() {
            return displayText;
        }

        public String getFooter() {
            return footer;
        }

        public String getTitle() {
            return title;
        }

        public String getTxnStatus() {
            return txnStatus;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTxnStatus(String txnStatus) {
            this.txnStatus = txnStatus;
        }

        /**
         * One label/value pair from the content array. The public constructor lets code build rows
         * directly as well as through Gson.
         */
        public static class ContentBean {
            @SerializedName("field")
            private String field;
            @SerializedName("value")
            private String value;

            public ContentBean(String field, String value) {
                this.field = field;
                this.value = value;
            }

            public String getField() {
                return field;
            }

            public String getValue() {
                return value;
            }

            public void setField(String field) {
                this.field = field;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

}
