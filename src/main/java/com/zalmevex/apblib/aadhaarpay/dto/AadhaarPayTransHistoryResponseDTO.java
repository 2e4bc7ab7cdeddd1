/*
 * Gson model for the transaction history reply: the data object wraps a list of TxnRecord under
 * "transactions", and each record carries amount, date, narration, nature, status, transaction id
 * and a type code, all as strings. The history adapter reads records through the getters and uses
 * getTransactionType to turn the type code into a label.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AadhaarPayTransHistoryResponseDTO extends CommonResponseDTO<AadhaarPayTransHistoryResponseDTO.DataDTO> {

    public class DataDTO {

        /**
         * Stays null if the reply has no "transactions" key.
         */
        @SerializedName("transactions")
        private ArrayList<TxnRecord> txnRecordArrayList;

        public ArrayList<TxnRecord> getTxnRecordArrayList() {
            return txnRecordArrayList;
        }

    }

    public class TxnRecord {


        @SerializedName("amount")
        private String amount;

        @SerializedName("date")
        private String date;

        @SerializedName("narration")
        private String narration;

        @SerializedName("nature")
        private String nature;

        @SerializedName("status")
        private String status;

        @SerializedName("transactionId")
        private String transactionId;

        @SerializedName("type")
        private String type;

        public String getAmount() {
            return amount;
        }


        public String getDate() {
            return date;
        }


        public String getNarration() {
            return narration;
        }


        public String getNature() {
            return nature;
        }


        public String getStatus() {
            return status;
        }


        public String getTransactionId() {
            return transactionId;
        }

        public String getType() {return type;}


        /**
         * Matches the type code ignoring case, so "cd" gives "Cash Deposit" and "CW" gives "Cash
         * Withdrawal"; any other code gives an empty string, which the adapter treats as no label.
         */
        public String getTransactionType() {
            if (type.equalsIgnoreCase("CD")) {
                return "Cash Deposit";
            } else if (type.equalsIgnoreCase("CW")) {
                return "Cash Withdrawal";
            } else {
                return "";
            }
        }
    }
}
