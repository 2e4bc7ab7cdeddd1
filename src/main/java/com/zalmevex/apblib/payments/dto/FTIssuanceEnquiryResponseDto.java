/*
 * Gson model of an issuance enquiry response whose data is a DataBean. The DataBean holds a
 * transaction status, a title, footer and display text, plus an ordered list of field and value
 * rows. FTGroupIssuanceEnquiryResponseDto reuses the same DataBean for each entry of its group
 * list.
 */
package com.zalmevex.apblib.payments.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FTIssuanceEnquiryResponseDto extends CommonResponseDTO<FTIssuanceEnquiryResponseDto.DataBean> {

    public static class DataBean {

        @SerializedName("txnStatus")
        private String txnStatus;
        @SerializedName("title")
        private String title;
        @SerializedName("footer")
        private String footer;
        @SerializedName("displayText")
        private String displayText;
        /**
         * Rows keep the order of the JSON array; the list is null when the key is missing.
         */
        @SerializedName("content")
        private List<ContentBean> content;

        public String getTxnStatus() {
            return txnStatus;
        }

        public void setTxnStatus(String txnStatus) {
            this.txnStatus = txnStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFooter() {
            return footer;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }

        public String getDisplayText() {
            return displayText;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One labelled row, where both the label and the value are plain strings.
         */
        public static class ContentBean {

            @SerializedName("field")
            private String field;
            @SerializedName("value")
            private String value;

            /**
             * The only constructor, for building rows in code. Because there is no no-argument
             * constructor, Gson creates parsed rows without calling this one, so their fields come
             * straight from the JSON.
             */
            public ContentBean(String field, String value) {
                this.field = field;
                this.value = value;
            }

            public String getField() {
                return field;
            }

            public void setField(String field) {
                this.field = field;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
