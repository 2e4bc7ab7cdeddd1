/*
 * Maps a response body onto DataBean, which CommonResponseDTO receives as its type argument. Gson
 * fills DataBean from JSON, including an id read from the key pmntReqId, a customer record and a
 * list of payment options. As a Parcel, DataBean carries only the id, the purpose code, two double
 * amounts and an int charge, written and read back in the same order.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleInsPrIdResponseDto extends CommonResponseDTO<VehicleInsPrIdResponseDto.DataBean> {
    public static class DataBean implements Parcelable {



        @SerializedName("charges")
        private int charges;
        /**
         * The JSON key is pmntReqId while the Java name is prId; Gson matches on the key, so a
         * response field named prId would not fill this.
         */
        @SerializedName("pmntReqId")
        private String prId;
        @SerializedName("purposeCode")
        private String purposeCode;
        /**
         * amount and totalAmount are doubles and charges is an int, so Gson accepts fractional
         * amounts but fails the parse on a charge such as 1.5.
         */
        @SerializedName("amount")
        private double amount;
        @SerializedName("totalAmount")
        private double totalAmount;

        /**
         * Reads prId, purposeCode, amount, totalAmount and charges in the order writeToParcel
         * writes them; customer and paymentOptions stay null in a rebuilt copy.
         */
        protected DataBean(Parcel in) {
            this.prId = in.readString();
            this.purposeCode = in.readString();
            this.amount = in.readDouble();
            this.totalAmount = in.readDouble();
            this.charges = in.readInt();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * These fields are declared after CREATOR but are ordinary instance fields filled by Gson.
         * Their types do not implement Parcelable, and the Parcel methods leave them out.
         */
        @SerializedName("customer")
        private CustomerBean customer;
        @SerializedName("paymentOptions")
        private List<PaymentOptionsBean> paymentOptions;

        public double getAmount() {
            return amount;
        }

        public int getCharges() {
            return charges;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public List<PaymentOptionsBean> getPaymentOptions() {
            return paymentOptions;
        }

        public String getPrId() {
            return prId;
        }

        public String getPurposeCode() {
            return purposeCode;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCharges(int charges) {
            this.charges = charges;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public void setPaymentOptions(List<PaymentOptionsBean> paymentOptions) {
            this.paymentOptions = paymentOptions;
        }

        public void setPrId(String prId) {
            this.prId = prId;
        }

        public void setPurposeCode(String purposeCode) {
            this.purposeCode = purposeCode;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Two strings come first, then two doubles, with the int last; the constructor's
         * readDouble and readInt calls must follow the same pattern.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.prId);
            dest.writeString(this.purposeCode);
            dest.writeDouble(this.amount);
            dest.writeDouble(this.totalAmount);
            dest.writeInt(this.charges);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Has only a getter, so msisdn is set by Gson through reflection and is only read by
         * callers.
         */
        public static class CustomerBean {
           @SerializedName("msisdn")
            private String msisdn;

            public String getMsisdn() {
                return msisdn;
            }

        }

        /**
         * One payment option as sent in the JSON; only name has a setter, and the booleans stay
         * false when their keys are absent.
         */
        public static class PaymentOptionsBean {
                @SerializedName("allowAddMoney")
            private boolean allowAddMoney;
                 @SerializedName("customerType")
            private String customerType;
                 @SerializedName("mpinRequired")
            private boolean mpinRequired;
                 @SerializedName("name")
            private String name;
                  @SerializedName("optionId")
            private int optionId;
                  @SerializedName("optionType")
            private String optionType;
                  @SerializedName("orderId")
            private String orderId;
                  @SerializedName("valid")
            private boolean valid;

            public String getCustomerType() {
                return customerType;
            }

            public String getName() {
                return name;
            }

            public int getOptionId() {
                return optionId;
            }

            public String getOptionType() {
                return optionType;
            }

            public String getOrderId() {
                return orderId;
            }

            public boolean isAllowAddMoney() {
                return allowAddMoney;
            }

            public boolean isMpinRequired() {
                return mpinRequired;
            }

            public boolean isValid() {
                return valid;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
