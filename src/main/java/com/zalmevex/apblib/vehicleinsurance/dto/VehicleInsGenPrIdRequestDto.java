/*
 * Carries the data of a request built from a purpose code, a purpose reference number, an amount
 * kept as text and up to four actor records, each holding the same eight text fields. Gson's
 * SerializedName gives every field its JSON key, so renaming a Java field leaves the JSON
 * unchanged, while editing an annotation changes it. To pass between Android components the object
 * flattens itself into a Parcel: its three strings come first, then each actor record through
 * writeParcelable. Each actor type writes its strings in a fixed order that its Parcel constructor
 * reads back, and the four types do not share one order, so each writer and reader pair must be
 * kept in step on its own.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class VehicleInsGenPrIdRequestDto extends GenericRequestDTO implements Parcelable {



    /**
     * The four actor fields may stay null; writeParcelable records a null marker for them and
     * readParcelable turns it back into null.
     */
    @SerializedName("assistingActorDetails")
    private AssistingActorDetailsBean assistingActorDetails;
    @SerializedName("fromActorDetails")
    private FromActorDetailsBean fromActorDetails;
    @SerializedName("onBehalfActorDetails")
    private OnBehalfActorDetailsBean onBehalfActorDetails;
    @SerializedName("purposeCode")
    private String purposeCode;
    @SerializedName("purposeRefNumber")
    private String purposeRefNumber;
    @SerializedName("toActorDetails")
    private ToActorDetailsBean toActorDetails;
    /**
     * Kept as text, not a number, so a value the caller sets, such as "250.50", reaches the JSON
     * as a quoted string exactly as given.
     */
    @SerializedName("txnAmount")
    private String txnAmount;

    public AssistingActorDetailsBean getAssistingActorDetails() {
        return assistingActorDetails;
    }

    public FromActorDetailsBean getFromActorDetails() {
        return fromActorDetails;
    }

    public OnBehalfActorDetailsBean getOnBehalfActorDetails() {
        return onBehalfActorDetails;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public String getPurposeRefNumber() {
        return purposeRefNumber;
    }

    public ToActorDetailsBean getToActorDetails() {
        return toActorDetails;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setAssistingActorDetails(AssistingActorDetailsBean assistingActorDetails) {
        this.assistingActorDetails = assistingActorDetails;
    }

    public void setFromActorDetails(FromActorDetailsBean fromActorDetails) {
        this.fromActorDetails = fromActorDetails;
    }

    public void setOnBehalfActorDetails(OnBehalfActorDetailsBean onBehalfActorDetails) {
        this.onBehalfActorDetails = onBehalfActorDetails;
    }

    public void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public void setPurposeRefNumber(String purposeRefNumber) {
        this.purposeRefNumber = purposeRefNumber;
    }

    public void setToActorDetails(ToActorDetailsBean toActorDetails) {
        this.toActorDetails = toActorDetails;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    /**
     * Empty constructor for callers that fill the object through the setters, and for Gson, which
     * uses a no-argument constructor when one exists.
     */
    public VehicleInsGenPrIdRequestDto() {
        }




    /**
     * Actor record stored in assistingActorDetails. Like the other actor types it holds eight
     * strings mapped to JSON keys of the same names, and its Parcel layout puts name before
     * branch.
     */
    public static class AssistingActorDetailsBean implements Parcelable {



        @SerializedName("actorIdType")
        private String actorIdType;
        @SerializedName("actorIdValue")
        private String actorIdValue;
        @SerializedName("actorSegment")
        private String actorSegment;
        @SerializedName("branch")
        private String branch;
        @SerializedName("custType")
        private String custType;
        @SerializedName("name")
        private String name;
        @SerializedName("narration")
        private String narration;
        @SerializedName("sms")
        private String sms;

        public String getActorIdType() {
            return actorIdType;
        }

        public String getActorIdValue() {
            return actorIdValue;
        }

        public String getActorSegment() {
            return actorSegment;
        }

        public String getBranch() {
            return branch;
        }

        public String getCustType() {
            return custType;
        }

        public String getName() {
            return name;
        }

        public String getNarration() {
            return narration;
        }

        public String getSms() {
            return sms;
        }

        public void setActorIdType(String actorIdType) {
            this.actorIdType = actorIdType;
        }

        public void setActorIdValue(String actorIdValue) {
            this.actorIdValue = actorIdValue;
        }

        public void setActorSegment(String actorSegment) {
            this.actorSegment = actorSegment;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public void setCustType(String custType) {
            this.custType = custType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }

        public void setSms(String sms) {
            this.sms = sms;
        }

        /**
         * Writes the eight strings in a fixed order that is not the declaration order: name goes
         * fourth and branch fifth. The Parcel constructor reads by position, so a field that is
         * added or moved must be added or moved at the same position in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.actorIdType);
            dest.writeString(this.actorIdValue);
            dest.writeString(this.actorSegment);
            dest.writeString(this.name);
            dest.writeString(this.branch);
            dest.writeString(this.custType);
            dest.writeString(this.narration);
            dest.writeString(this.sms);
        }

        /**
         * Returns 0 because no field holds a file descriptor; every describeContents in these
         * classes returns 0 for the same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Empty constructor for setters and for Gson; the protected Parcel constructor below is
         * reached through CREATOR.
         */
        public AssistingActorDetailsBean() {
        }

        /**
         * A Parcel stores no field names, so reading one string out of place shifts every later
         * value into the wrong field without raising any error.
         */
        protected AssistingActorDetailsBean(Parcel in) {
            this.actorIdType = in.readString();
            this.actorIdValue = in.readString();
            this.actorSegment = in.readString();
            this.name = in.readString();
            this.branch = in.readString();
            this.custType = in.readString();
            this.narration = in.readString();
            this.sms = in.readString();
        }

        /**
         * Android looks up this public static CREATOR by name when the outer Parcel constructor
         * calls readParcelable, so the name and modifiers must stay as they are.
         */
        public static final Creator<AssistingActorDetailsBean> CREATOR = new Creator<AssistingActorDetailsBean>() {
            @Override
            public AssistingActorDetailsBean createFromParcel(Parcel source) {
                return new AssistingActorDetailsBean(source);
            }

            @Override
            public AssistingActorDetailsBean[] newArray(int size) {
                // Returns an array of the requested size in which every slot is null.
                return new AssistingActorDetailsBean[size];
            }
        };
    }

    /**
     * Actor record stored in fromActorDetails, with the same eight strings as the other actor
     * types but a Parcel layout that puts branch before name.
     */
    public static class FromActorDetailsBean implements Parcelable {


        @SerializedName("actorIdType")
        private String actorIdType;
        @SerializedName("actorIdValue")
        private String actorIdValue;
        @SerializedName("actorSegment")
        private String actorSegment;
        @SerializedName("branch")
        private String branch;

        @SerializedName("name")
        private String name;
        @SerializedName("custType")
        private String custType;
        @SerializedName("narration")
        private String narration;
        @SerializedName("sms")
        private String sms;

        public String getActorIdType() {
            return actorIdType;
        }

        public String getActorIdValue() {
            return actorIdValue;
        }

        public String getActorSegment() {
            return actorSegment;
        }

        public String getBranch() {
            return branch;
        }

        public String getCustType() {
            return custType;
        }

        public String getName() {
            return name;
        }

        public String getNarration() {
            return narration;
        }

        public String getSms() {
            return sms;
        }

        public void setActorIdType(String actorIdType) {
            this.actorIdType = actorIdType;
        }

        public void setActorIdValue(String actorIdValue) {
            this.actorIdValue = actorIdValue;
        }

        public void setActorSegment(String actorSegment) {
            this.actorSegment = actorSegment;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public void setCustType(String custType) {
            this.custType = custType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }

        public void setSms(String sms) {
            this.sms = sms;
        }

        /**
         * Here branch is written fourth and name fifth, the reverse of the other three actor
         * types. With branch "B1" and name "N1", the parcel holds "B1" and then "N1". The
         * constructor below reads the fourth string into branch and the fifth into name, so
         * copying another actor type's read order here would swap the two values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.actorIdType);
            dest.writeString(this.actorIdValue);
            dest.writeString(this.actorSegment);
            dest.writeString(this.branch);
            dest.writeString(this.name);
            dest.writeString(this.custType);
            dest.writeString(this.narration);
            dest.writeString(this.sms);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public FromActorDetailsBean() {
        }

        /**
         * Mirrors writeToParcel position by position, with branch fourth and name fifth.
         */
        protected FromActorDetailsBean(Parcel in) {
            this.actorIdType = in.readString();
            this.actorIdValue = in.readString();
            this.actorSegment = in.readString();
            this.branch = in.readString();
            this.name = in.readString();
            this.custType = in.readString();
            this.narration = in.readString();
            this.sms = in.readString();
        }

        /**
         * Used by readParcelable in the outer Parcel constructor to rebuild fromActorDetails.
         */
        public static final Creator<FromActorDetailsBean> CREATOR = new Creator<FromActorDetailsBean>() {
            @Override
            public FromActorDetailsBean createFromParcel(Parcel source) {
                return new FromActorDetailsBean(source);
            }

            @Override
            public FromActorDetailsBean[] newArray(int size) {
                return new FromActorDetailsBean[size];
            }
        };
    }

    /**
     * Actor record stored in onBehalfActorDetails; its Parcel layout matches
     * AssistingActorDetailsBean, with name before branch.
     */
    public static class OnBehalfActorDetailsBean implements Parcelable {


        @SerializedName("actorIdType")
        private String actorIdType;
        @SerializedName("actorIdValue")
        private String actorIdValue;
        @SerializedName("actorSegment")
        private String actorSegment;
        @SerializedName("name")
        private String name;
        @SerializedName("branch")
        private String branch;

        @SerializedName("custType")
        private String custType;
        @SerializedName("narration")
        private String narration;
        @SerializedName("sms")
        private String sms;

        public String getActorIdType() {
            return actorIdType;
        }

        public String getActorIdValue() {
            return actorIdValue;
        }

        public String getActorSegment() {
            return actorSegment;
        }

        public String getBranch() {
            return branch;
        }

        public String getCustType() {
            return custType;
        }

        public String getName() {
            return name;
        }

        public String getNarration() {
            return narration;
        }

        public String getSms() {
            return sms;
        }

        public void setActorIdType(String actorIdType) {
            this.actorIdType = actorIdType;
        }

        public void setActorIdValue(String actorIdValue) {
            this.actorIdValue = actorIdValue;
        }

        public void setActorSegment(String actorSegment) {
            this.actorSegment = actorSegment;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public void setCustType(String custType) {
            this.custType = custType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }

        public void setSms(String sms) {
            this.sms = sms;
        }


        /**
         * The layout is the same as AssistingActorDetailsBean's, but writeParcelable records the
         * class name, so a record written as this type is read back only through this type's
         * CREATOR.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.actorIdType);
            dest.writeString(this.actorIdValue);
            dest.writeString(this.actorSegment);
            dest.writeString(this.name);
            dest.writeString(this.branch);
            dest.writeString(this.custType);
            dest.writeString(this.narration);
            dest.writeString(this.sms);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public OnBehalfActorDetailsBean() {
        }

        /**
         * Reads in the order writeToParcel writes: actorIdType, actorIdValue, actorSegment, name,
         * branch, custType, narration, sms.
         */
        protected OnBehalfActorDetailsBean(Parcel in) {
            this.actorIdType = in.readString();
            this.actorIdValue = in.readString();
            this.actorSegment = in.readString();
            this.name = in.readString();
            this.branch = in.readString();
            this.custType = in.readString();
            this.narration = in.readString();
            this.sms = in.readString();
        }

        public static final Creator<OnBehalfActorDetailsBean> CREATOR = new Creator<OnBehalfActorDetailsBean>() {
            @Override
            public OnBehalfActorDetailsBean createFromParcel(Parcel source) {
                return new OnBehalfActorDetailsBean(source);
            }

            @Override
            public OnBehalfActorDetailsBean[] newArray(int size) {
                return new OnBehalfActorDetailsBean[size];
            }
        };
    }

    /**
     * Actor record stored in toActorDetails; its public empty constructor comes before the fields,
     * and its Parcel layout puts name before branch.
     */
    public static class ToActorDetailsBean implements Parcelable {
        public ToActorDetailsBean() {
        }


        @SerializedName("actorIdType")
        private String actorIdType;
        @SerializedName("actorIdValue")
        private String actorIdValue;
        @SerializedName("actorSegment")
        private String actorSegment;
        @SerializedName("name")
        private String name;
        @SerializedName("branch")
        private String branch;

        @SerializedName("custType")
        private String custType;
        @SerializedName("narration")
        private String narration;
        @SerializedName("sms")
        private String sms;

        public String getActorIdType() {
            return actorIdType;
        }

        public String getActorIdValue() {
            return actorIdValue;
        }

        public String getActorSegment() {
            return actorSegment;
        }

        public String getBranch() {
            return branch;
        }

        public String getCustType() {
            return custType;
        }

        public String getName() {
            return name;
        }

        public String getNarration() {
            return narration;
        }

        public String getSms() {
            return sms;
        }

        public void setActorIdType(String actorIdType) {
            this.actorIdType = actorIdType;
        }

        public void setActorIdValue(String actorIdValue) {
            this.actorIdValue = actorIdValue;
        }

        public void setActorSegment(String actorSegment) {
            this.actorSegment = actorSegment;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public void setCustType(String custType) {
            this.custType = custType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNarration(String narration) {
            this.narration = narration;
        }

        public void setSms(String sms) {
            this.sms = sms;
        }

        /**
         * Writes name fourth and branch fifth, matching the read order in the protected
         * constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.actorIdType);
            dest.writeString(this.actorIdValue);
            dest.writeString(this.actorSegment);
            dest.writeString(this.name);
            dest.writeString(this.branch);
            dest.writeString(this.custType);
            dest.writeString(this.narration);
            dest.writeString(this.sms);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * CREATOR calls this when the outer object reads toActorDetails back from a Parcel.
         */
        protected ToActorDetailsBean(Parcel in) {
            this.actorIdType = in.readString();
            this.actorIdValue = in.readString();
            this.actorSegment = in.readString();
            this.name = in.readString();
            this.branch = in.readString();
            this.custType = in.readString();
            this.narration = in.readString();
            this.sms = in.readString();
        }

        public static final Creator<ToActorDetailsBean> CREATOR = new Creator<ToActorDetailsBean>() {
            @Override
            public ToActorDetailsBean createFromParcel(Parcel source) {
                return new ToActorDetailsBean(source);
            }

            @Override
            public ToActorDetailsBean[] newArray(int size) {
                return new ToActorDetailsBean[size];
            }
        };
    }


    /**
     * Writes the three strings first and then the four actor records in the order from, to,
     * on-behalf, assisting, which is not their declaration order; the Parcel constructor must read
     * in this same sequence. For each record, writeParcelable stores its class name followed by
     * its own strings, or only a null marker when the field is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.purposeCode);
        dest.writeString(this.purposeRefNumber);
        dest.writeString(this.txnAmount);
        dest.writeParcelable(this.fromActorDetails, flags);
        dest.writeParcelable(this.toActorDetails, flags);
        dest.writeParcelable(this.onBehalfActorDetails, flags);
        dest.writeParcelable(this.assistingActorDetails, flags);
    }

    /**
     * Reads by position in the order writeToParcel wrote. Each readParcelable gets a class loader,
     * which Android uses to resolve the class name stored in the parcel and to find that class's
     * CREATOR.
     */
    protected VehicleInsGenPrIdRequestDto(Parcel in) {
        this.purposeCode = in.readString();
        this.purposeRefNumber = in.readString();
        this.txnAmount = in.readString();
        this.fromActorDetails = in.readParcelable(FromActorDetailsBean.class.getClassLoader());
        this.toActorDetails = in.readParcelable(ToActorDetailsBean.class.getClassLoader());
        this.onBehalfActorDetails = in.readParcelable(OnBehalfActorDetailsBean.class.getClassLoader());
        this.assistingActorDetails = in.readParcelable(AssistingActorDetailsBean.class.getClassLoader());
    }

    /**
     * Rebuilds the request through the protected Parcel constructor; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<VehicleInsGenPrIdRequestDto> CREATOR = new Creator<VehicleInsGenPrIdRequestDto>() {
        @Override
        public VehicleInsGenPrIdRequestDto createFromParcel(Parcel source) {
            return new VehicleInsGenPrIdRequestDto(source);
        }

        @Override
        public VehicleInsGenPrIdRequestDto[] newArray(int size) {
            return new VehicleInsGenPrIdRequestDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
