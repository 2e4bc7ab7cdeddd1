/*
 * Parses the server's answer to a split-transaction request: totals, a group id, a count of
 * transactions to fire and a nested list of child transactions. Gson fills SplitTxnResponseDTO,
 * its ChildTxns wrapper and each Txns entry from the JSON. Txns also implements Parcelable, so
 * single entries can be passed between Android components. Its id and status fields start at
 * defaults and can be changed through setters after parsing, and the Parcel methods carry the
 * current values along.
 */
package com.zalmevex.apblib.sendmoney.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SplitTxnResponseDTO extends GenericResponseDTO {
    @SerializedName("appVersion")
    private String appVersion;

    /**
     * Mirrors the nested JSON shape {"childTxns": {"txns": [...]}}. It is null when the reply has
     * no childTxns key.
     */
    @SerializedName("childTxns")
    private ChildTxns childTxns;

    /**
     * Two fields hold the session id: feSessionId for the camel-cased key and fesessionId for the
     * key with a lower-case s. Gson fills whichever key the JSON contains and leaves the other
     * null, so a reader may need to try both getters.
     */
    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * Filled only from the key spelled fesessionId.
     */
    @SerializedName("fesessionId")
    private String fesessionId;

    /**
     * The count arrives as a String. A caller that needs a number must parse it and handle null or
     * non-numeric text.
     */
    @SerializedName("noOfTxntoFire")
    private String noOfTxntoFire;

    @SerializedName("totalTxnAmount")
    private String totalTxnAmount;

    /**
     * Total charge as text, next to totalTxnAmount; the per-part charges are in each
     * Txns.txnCharge.
     */
    @SerializedName("totalTxnCharge")
    private String totalTxnCharge;

    @SerializedName("txnGrpId")
    private String txnGrpId;

    public String getAppVersion() {
        return appVersion;
    }

    public ChildTxns getChildTxns() {
        return childTxns;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getFesessionId() {
        return fesessionId;
    }

    public String getNoOfTxntoFire() {
        return noOfTxntoFire;
    }

    public String getTotalTxnAmount() {
        return totalTxnAmount;
    }

    public String getTotalTxnCharge() {
        return totalTxnCharge;
    }

    public String getTxnGrpId() {
        return txnGrpId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChildTxns(ChildTxns childTxns) {
        this.childTxns = childTxns;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setFesessionId(String fesessionId) {
        this.fesessionId = fesessionId;
    }

    public void setNoOfTxntoFire(String noOfTxntoFire) {
        this.noOfTxntoFire = noOfTxntoFire;
    }

    public void setTotalTxnAmount(String totalTxnAmount) {
        this.totalTxnAmount = totalTxnAmount;
    }

    public void setTotalTxnCharge(String totalTxnCharge) {
        this.totalTxnCharge = totalTxnCharge;
    }

    public void setTxnGrpId(String txnGrpId) {
        this.txnGrpId = txnGrpId;
    }

    /**
     * Adds the extra JSON object level around the list. getTxns returns the ArrayList that Gson
     * built, or null when the txns key is absent.
     */
    public static class ChildTxns {
        @SerializedName("txns")
        private ArrayList<Txns> txns;

        public ArrayList<Txns> getTxns() {
            return txns;
        }

        public void setTxns(ArrayList<Txns> txns) {
            this.txns = txns;
        }
    }

    public static class Txns implements Parcelable {
        /**
         * When a key is absent, these empty-string defaults survive parsing, because Gson builds
         * Txns through its public no-argument constructor, which runs the field initializers. An
         * explicit JSON null still sets the field to null.
         */
        @SerializedName("txnAmount")
        private String txnAmount = "";
        @SerializedName("txnCharge")
        private String txnCharge = "";
        private String txnID = "";
        private String rrnID = "";
        /**
         * -1 stays as the value until the JSON supplies txnStatus or setTxnStatus is called.
         */
        private int txnStatus = -1;

        /**
         * Gson and callers use this constructor. It keeps the field defaults in effect, because
         * without a no-argument constructor Gson would create the object without running the
         * initializers.
         */
        public Txns() {}

        public String getRrnID() {
            return rrnID;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public String getTxnCharge() {
            return txnCharge;
        }

        public String getTxnID() {
            return txnID;
        }

        public int getTxnStatus() {
            return this.txnStatus;
        }

        public void setRrnID(String rrnID) {
            this.rrnID = rrnID;
        }

        public void setTxnAmount(String txnAmount) {
            this.txnAmount = txnAmount;
        }

        public void setTxnCharge(String txnCharge) {
            this.txnCharge = txnCharge;
        }

        public void setTxnID(String txnID) {
            this.txnID = txnID;
        }

        public void setTxnStatus(int txnStatus) {
            this.txnStatus = txnStatus;
        }

        /**
         * Returning 0 means the parcel holds no file descriptors.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * Writes five values in a fixed order: txnAmount, txnCharge, txnID, rrnID, txnStatus. The
         * Parcel constructor reads them back in the same order, so adding or reordering a field
         * means changing both methods together. Otherwise, for example, txnCharge would be read
         * into txnAmount.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.txnAmount);
            dest.writeString(this.txnCharge);
            dest.writeString(this.txnID);
            dest.writeString(this.rrnID);
            dest.writeInt(this.txnStatus);
        }

        /**
         * Reads the values back in the order writeToParcel wrote them. A String written as null
         * comes back as null, not as the empty-string default.
         */
        protected Txns(Parcel in) {
            this.txnAmount = in.readString();
            this.txnCharge = in.readString();
            this.txnID = in.readString();
            this.rrnID = in.readString();
            this.txnStatus = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field to rebuild Txns from a Parcel.
         * createFromParcel delegates to the protected constructor, and newArray supplies typed
         * arrays when a list of Txns is unparcelled.
         */
        public static final Parcelable.Creator<Txns> CREATOR = new Parcelable.Creator<Txns>() {
            public Txns createFromParcel(Parcel source) {
                return new Txns(source);
            }

            public Txns[] newArray(int size) {
                return new Txns[size];
            }
        };
    }
}
