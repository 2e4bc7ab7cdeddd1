/*
 * Response whose data payload is a list of banks, each an IIN and a display name. BankItem is
 * Parcelable, so a chosen bank or a whole list can travel through a Bundle or Intent between
 * screens without being parsed again.
 */
package com.zalmevex.apblib.dbt.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetBankListDBTResponseDTO extends CommonResponseDTO<ArrayList<GetBankListDBTResponseDTO.BankItem>> {

    public static class BankItem implements Parcelable {

        @SerializedName("bankName")
        private String bankName;
        /**
         * The JSON key iin maps to the field iinCode, so renaming the field does not change the
         * JSON key.
         */
        @SerializedName("iin")
        private String iinCode;


        public BankItem(String bankName, String iinCode){
            this.bankName = bankName;
            this.iinCode = iinCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getIinCode() {
            return iinCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setIinCode(String iinCode) {
            this.iinCode = iinCode;
        }

        /**
         * Writes bankName and then iinCode. The Parcel constructor reads them back in the same
         * order, so both methods must be changed together or the two values swap.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bankName);
            dest.writeString(this.iinCode);
        }

        protected BankItem(Parcel in) {
            this.bankName = in.readString();
            this.iinCode = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because the item holds only strings and no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static field by name to rebuild BankItem instances and arrays from
         * a Parcel.
         */
        public static final Creator<BankItem> CREATOR = new Creator<BankItem>() {
            @Override
            public BankItem createFromParcel(Parcel source) {
                return new BankItem(source);
            }

            @Override
            public BankItem[] newArray(int size) {
                return new BankItem[size];
            }
        };
    }

}
