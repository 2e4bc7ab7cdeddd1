/*
 * Gathers the state of one send-money flow (chosen beneficiary, customer, amount, charges, split
 * transactions and session id) in a Parcelable so it can travel between Android components.
 * writeToParcel and the Parcel constructor move the same fields in the same order. splittxn is not
 * among them, so a copy rebuilt from a Parcel has splittxn at its initial value of true.
 */
package com.zalmevex.apblib.sendmoney.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SendMoneyBlock implements Parcelable {
    // Beneficiary selected by the user
    public FetchBeneResponseDTO.BeneData mFav;
    public String customerID = "";
    public String impsStatus = "";
    public String amount = "";
    public String totalTxnCharge = "";
    public String noOfTxnFire = "";
    public String txnGrpId = "";
    public String fesessionid = "";
    public ArrayList<SplitTxnResponseDTO.Txns> txns;
    public boolean splittxn = true;
    public static final Creator<SendMoneyBlock> CREATOR = new Creator<SendMoneyBlock>() {
        @Override
        public SendMoneyBlock createFromParcel(Parcel in) {
            return new SendMoneyBlock(in);
        }

        @Override
        public SendMoneyBlock[] newArray(int size) {
            return new SendMoneyBlock[size];
        }
    };

    public SendMoneyBlock() {}

    /**
     * Returns true only when the beneficiary's IFSC contains "AIRP" and its bank name contains the
     * fixed uppercase bank marker, both case-sensitive. For example, an IFSC of "AIRP0000001" with
     * a matching name gives true. A null mFav or null field lands in the catch and gives false.
     */
    public boolean isAPBBene()
    {
        boolean output = false;
        try {
            if(mFav.getBeneIfscCode().contains("AIRP") && mFav.getBeneBankName().contains("AIRTEL"))
            {
                output = true;
            }
        } catch (NullPointerException e)
        {
            // Missing beneficiary details: not treated as an APB beneficiary
        }
        return output;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerID);
        dest.writeString(impsStatus);
        dest.writeString(amount);
        dest.writeString(totalTxnCharge);
        dest.writeString(noOfTxnFire);
        dest.writeString(txnGrpId);
        dest.writeString(fesessionid);
        dest.writeParcelable(mFav, flags);
        dest.writeList(txns);
    }

    protected SendMoneyBlock(Parcel in) {
        customerID = in.readString();
        impsStatus = in.readString();
        amount = in.readString();
        totalTxnCharge = in.readString();
        noOfTxnFire = in.readString();
        txnGrpId = in.readString();
        fesessionid = in.readString();
        mFav = in.readParcelable(FetchFavouritesResponseDTO.Favorite.class.getClassLoader());
        // readList fills the list passed in, so the list is created first; a list written as null
        // comes back empty, not null.
        txns = new ArrayList<>();
        in.readList(txns, SplitTxnResponseDTO.Txns.class.getClassLoader());
    }


}
