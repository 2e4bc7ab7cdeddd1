/*
 * Models the JSON response to an insurance payment and lets its payload cross Android component
 * boundaries as a Parcelable. The generic parameter binds the parent CommonResponseDTO to
 * DataBean. DataBean in turn nests a BalanceBean. Each Parcelable's constructor reads fields in
 * exactly the order its writeToParcel writes them, which is the contract that keeps the two in
 * step.
 */
package com.zalmevex.apblib.payments.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class InsurancePaymentResponseDto extends CommonResponseDTO<InsurancePaymentResponseDto.DataBean> {


    private DataBean dataX;

    public DataBean getDataX() {
        return dataX;
    }

    public void setDataX(DataBean dataX) {
        this.dataX = dataX;
    }

    /**
     * Its only constructor takes a Parcel. It is rebuilt either by JSON binding on the keys below
     * or by CREATOR from a Parcel written by writeToParcel.
     */
    public static class DataBean implements Parcelable {

        @SerializedName("transactionId")
        private String transactionId;
        @SerializedName("partnerRefNo")
        private String partnerRefNo;
        @SerializedName("requestTimestamp")
        private String requestTimestamp;
        @SerializedName("formattedTimestamp")
        private String formattedTimestamp;
        /**
         * Stored as a double and written with writeDouble, while charges is an int. The Parcel
         * constructor must read them back with the same types in the same positions.
         */
        @SerializedName("totalTxnAmount")
        private double totalTxnAmount;
        @SerializedName("charges")
        private int charges;
        @SerializedName("customerNumber")
        private String customerNumber;
        @SerializedName("enquiryUrl")
        private String enquiryUrl;
        @SerializedName("purposeCode")
        private String purposeCode;
        @SerializedName("balance")
        private BalanceBean balance;

        /**
         * Reads the same ten values in the same sequence as writeToParcel: six strings around a
         * double and an int, then the balance. Inserting, removing or reordering a field in only
         * one of the two methods shifts every later value, so both must change together.
         */
        protected DataBean(Parcel in) {
            transactionId = in.readString();
            partnerRefNo = in.readString();
            requestTimestamp = in.readString();
            formattedTimestamp = in.readString();
            totalTxnAmount = in.readDouble();
            charges = in.readInt();
            customerNumber = in.readString();
            enquiryUrl = in.readString();
            purposeCode = in.readString();
            // writeParcelable records the class name before the contents. BalanceBean's class
            // loader is passed so that name can be resolved. A null balance written by
            // writeToParcel comes back as null.
            balance = in.readParcelable(BalanceBean.class.getClassLoader());
        }

        /**
         * Android looks up this static CREATOR to rebuild DataBean instances and arrays from a
         * Parcel. newArray returns an array of nulls of the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public BalanceBean getBalance() {
            return balance;
        }

        public int getCharges() {
            return charges;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public String getEnquiryUrl() {
            return enquiryUrl;
        }

        public String getFormattedTimestamp() {
            return formattedTimestamp;
        }

        public String getPartnerRefNo() {
            return partnerRefNo;
        }

        public String getPurposeCode() {
            return purposeCode;
        }

        public String getRequestTimestamp() {
            return requestTimestamp;
        }

        public double getTotalTxnAmount() {
            return totalTxnAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setBalance(BalanceBean balance) {
            this.balance = balance;
        }

        public void setCharges(int charges) {
            this.charges = charges;
        }

        public void setCustomerNumber(String customerNumber) {
            this.customerNumber = customerNumber;
        }

        public void setEnquiryUrl(String enquiryUrl) {
            this.enquiryUrl = enquiryUrl;
        }

        public void setFormattedTimestamp(String formattedTimestamp) {
            this.formattedTimestamp = formattedTimestamp;
        }

        public void setPartnerRefNo(String partnerRefNo) {
            this.partnerRefNo = partnerRefNo;
        }

        public void setPurposeCode(String purposeCode) {
            this.purposeCode = purposeCode;
        }

        public void setRequestTimestamp(String requestTimestamp) {
            this.requestTimestamp = requestTimestamp;
        }

        public void setTotalTxnAmount(double totalTxnAmount) {
            this.totalTxnAmount = totalTxnAmount;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public static class BalanceBean implements Parcelable {

            private int availableBalance;
            private int holdBalance;
            private int netBalance;


            /**
             * Reads the available, hold and net balances in the order writeToParcel writes them.
             * Both methods must stay aligned.
             */
            protected BalanceBean(Parcel in) {
                availableBalance = in.readInt();
                holdBalance = in.readInt();
                netBalance = in.readInt();
            }

            public static final Creator<BalanceBean> CREATOR = new Creator<BalanceBean>() {
                @Override
                public BalanceBean createFromParcel(Parcel in) {
                    return new BalanceBean(in);
                }

                @Override
                public BalanceBean[] newArray(int size) {
                    return new BalanceBean[size];
                }
            };

            public int getAvailableBalance() {
                return availableBalance;
            }

            public int getHoldBalance() {
                return holdBalance;
            }

            public int getNetBalance() {
                return netBalance;
            }

            public void setAvailableBalance(int availableBalance) {
                this.availableBalance = availableBalance;
            }

            public void setHoldBalance(int holdBalance) {
                this.holdBalance = holdBalance;
            }

            public void setNetBalance(int netBalance) {
                this.netBalance = netBalance;
            }


            /**
             * Returns 0 because neither class places file descriptors in the Parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(availableBalance);
                parcel.writeInt(holdBalance);
                parcel.writeInt(netBalance);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the order the Parcel constructor reads them back. The flags value i
         * is passed on to the nested balance so it is written under the same flags.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(transactionId);
            parcel.writeString(partnerRefNo);
            parcel.writeString(requestTimestamp);
            parcel.writeString(formattedTimestamp);
            parcel.writeDouble(totalTxnAmount);
            parcel.writeInt(charges);
            parcel.writeString(customerNumber);
            parcel.writeString(enquiryUrl);
            parcel.writeString(purposeCode);
            parcel.writeParcelable(balance, i);
        }
    }
}
