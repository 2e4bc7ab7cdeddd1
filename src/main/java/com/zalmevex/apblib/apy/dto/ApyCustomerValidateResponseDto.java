/*
 * Models a response payload: the generic response base is parameterised with the nested Data,
 * which Gson fills from the JSON body. Data carries applicant, nominee and guardian details, two
 * address objects, a nominee name object, two flags with a blocking message, and a list of
 * MinGauranteedPension entries, each of which is its own Parcelable. When Data is parcelled, its
 * nested objects are written through their own writeToParcel and read back through their CREATOR
 * or class loader, so every class in that chain has to keep its write and read sequences in step.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApyCustomerValidateResponseDto extends CommonResponseDTO<ApyCustomerValidateResponseDto.Data> {

    /**
     * Gson maps each field from the JSON key of the same name; amount and minGauranteedPension are
     * boxed, so a missing key leaves them null, while contributionId is a primitive and reads as 0
     * when its key is absent.
     */
    public static class MinGauranteedPension implements Parcelable {

        @SerializedName("frequency")
        private String frequency;

        @SerializedName("amount")
        private Integer amount;

        public Integer getAmount() {
            return this.amount;
        }

        public int getContributionId() {
            return this.contributionId;
        }

        public String getCorpusAmount() {
            return this.corpusAmount;
        }

        public String getFrequency() {
            return this.frequency;
        }

        public Integer getMinGauranteedPension() {
            return this.minGauranteedPension;
        }

        public String getVestingPeriod() {
            return this.vestingPeriod;
        }

        /**
         * These declarations sit after the getters, but their position has no effect on Gson or on
         * the parcel, whose layout is set only by writeToParcel.
         */
        @SerializedName("vestingPeriod")
        private String vestingPeriod;

        @SerializedName("minGauranteedPension")
        private Integer minGauranteedPension;

        @SerializedName("corpusAmount")
        private String corpusAmount;

        /**
         * Primitive int, so a response without contributionId leaves it at 0 rather than null.
         */
        @SerializedName("contributionId")
        private int contributionId;

        public MinGauranteedPension() {

        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public void setContributionId(int contributionId) {
            this.contributionId = contributionId;
        }

        public void setCorpusAmount(String corpusAmount) {
            this.corpusAmount = corpusAmount;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public void setMinGauranteedPension(Integer minGauranteedPension) {
            this.minGauranteedPension = minGauranteedPension;
        }

        public void setVestingPeriod(String vestingPeriod) {
            this.vestingPeriod = vestingPeriod;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is frequency, amount, vestingPeriod, minGauranteedPension, corpusAmount,
         * contributionId, and the Parcel constructor reads that same sequence. The two Integer
         * fields go through writeValue, which tags each value with its type, so a null survives
         * the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.frequency);
            dest.writeValue(this.amount);
            dest.writeString(this.vestingPeriod);
            dest.writeValue(this.minGauranteedPension);
            dest.writeString(this.corpusAmount);
            dest.writeInt(this.contributionId);
        }

        /**
         * readValue returns Object, hence the casts; Integer's class loader is enough because the
         * stored values are boxed integers or null.
         */
        protected MinGauranteedPension(Parcel in) {
            this.frequency = in.readString();
            this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.vestingPeriod = in.readString();
            this.minGauranteedPension = (Integer) in.readValue(Integer.class.getClassLoader());
            this.corpusAmount = in.readString();
            this.contributionId = in.readInt();
        }

        public static final Creator<MinGauranteedPension> CREATOR = new Creator<MinGauranteedPension>() {
            @Override
            public MinGauranteedPension createFromParcel(Parcel source) {
                return new MinGauranteedPension(source);
            }

            @Override
            public MinGauranteedPension[] newArray(int size) {
                return new MinGauranteedPension[size];
            }
        };
    }

    /**
     * Several fields take a JSON key that differs from the field name (customerBankAccountNumber,
     * customerName, customerEmailId, customerAge), so Gson matches on the annotation: renaming a
     * field is harmless, but changing a SerializedName value breaks the mapping.
     */
    public static class Data implements Parcelable{

        @SerializedName("customerBankAccountNumber")
        private String bankAccountNumber;

        @SerializedName("customerName")
        private String applicantName;

        @SerializedName("gender")
        private String gender;

        @SerializedName("customerDob")
        private String customerDob;

        @SerializedName("customerEmailId")
        private String emailId;

        @SerializedName("customerAge")
        private String age;

        @SerializedName("maritalStatus")
        private String maritalStatus;

        @SerializedName("spouseName")
        private String spouseName;

        @SerializedName("nomineeName")
        private String nomineeName;

        @SerializedName("nomineeRelation")
        private String nomineeRelation;


        @SerializedName("nomineeDob")
        private String nomineeDob;

        @SerializedName("nomineeMinor")
        private String nomineeMinor;

        @SerializedName("guardianName")
        private String guardianName;


        @SerializedName("showFatcaOption")
        private boolean showFatcaOption;


        @SerializedName("blockUserRegistration")
        private boolean blockUserRegistration;

        @SerializedName("blockingMessage")
        private String blockingMessage;

        /**
         * Starts as null, so a response without this key leaves it null rather than empty, and
         * callers must check before iterating.
         */
        @SerializedName("nomineeRelationshipList")
        private List<String> nomineeRelationshipList = null;

        @SerializedName("nomineeNameList")
        private NomineeNameDto nomineeNameList;

        @SerializedName("permanentAddress")
        private ApyAddressDto permanentAddress;

        @SerializedName("localAddress")
        private ApyAddressDto localAddress;

        /**
         * Also null by default; the typed ArrayList lets writeTypedList and createTypedArrayList
         * round-trip the MinGauranteedPension entries.
         */
        @SerializedName("minGauranteedPensions")
        private ArrayList<MinGauranteedPension> minGauranteedPensions = null;

        @SerializedName("guardianDob")
        private String guardianDob;

        public Data() {
        }

        public String getAge() {
            return age;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public String getBlockingMessage() {
            return blockingMessage;
        }

        public String getCustomerDob() {
            return customerDob;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getGender() {
            return gender;
        }

        public String getGuardianDob() {
            return guardianDob;
        }

        public String getGuardianName() {
            return guardianName;
        }

        public ApyAddressDto getLocalAddress() {
            return localAddress;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        /**
         * Returns the field itself, not a copy, so changes the caller makes to the list alter this
         * object.
         */
        public ArrayList<MinGauranteedPension> getMinGauranteedPensions() {
            return minGauranteedPensions;
        }

        public String getNomineeDob() {
            return nomineeDob;
        }

        public String getNomineeMinor() {
            return nomineeMinor;
        }

        public String getNomineeName() {
            return nomineeName;
        }

        public NomineeNameDto getNomineeNameList() {
            return nomineeNameList;
        }

        public String getNomineeRelation() {
            return nomineeRelation;
        }

        public List<String>  getNomineeRelationshipList() {
            return nomineeRelationshipList;
        }

        public ApyAddressDto getPermanentAddress() {
            return permanentAddress;
        }

        public String getSpouseName() {
            return spouseName;
        }

        public boolean isBlockUserRegistration() {
            return blockUserRegistration;
        }

        public boolean isShowFatcaOption() {
            return showFatcaOption;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
        }

        public void setBlockUserRegistration(boolean blockUserRegistration) {
            this.blockUserRegistration = blockUserRegistration;
        }

        public void setBlockingMessage(String blockingMessage) {
            this.blockingMessage = blockingMessage;
        }

        public void setCustomerDob(String customerDob) {
            this.customerDob = customerDob;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGuardianName(String guardianName) {
            this.guardianName = guardianName;
        }

        public void setLocalAddress(ApyAddressDto localAddress) {
            this.localAddress = localAddress;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public void setMinGauranteedPensions(ArrayList<MinGauranteedPension> minGauranteedPensions) {
            this.minGauranteedPensions = minGauranteedPensions;
        }

        public void setNomineeDob(String nomineeDob) {
            this.nomineeDob = nomineeDob;
        }

        public void setNomineeMinor(String nomineeMinor) {
            this.nomineeMinor = nomineeMinor;
        }

        public void setNomineeName(String nomineeName) {
            this.nomineeName = nomineeName;
        }

        public void setNomineeRelation(String nomineeRelation) {
            this.nomineeRelation = nomineeRelation;
        }

        public void setNomineeRelationshipList(List<String>  nomineeRelationshipList) {
            this.nomineeRelationshipList = nomineeRelationshipList;
        }

        public void setPermanentAddress(ApyAddressDto permanentAddress) {
            this.permanentAddress = permanentAddress;
        }

        public void setShowFatcaOption(boolean showFatcaOption) {
            this.showFatcaOption = showFatcaOption;
        }

        public void setSpouseName(String spouseName) {
            this.spouseName = spouseName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel layout is thirteen strings from bankAccountNumber to guardianName, the two flags,
         * blockingMessage, the string list, three Parcelables, the typed pension list, and
         * guardianDob last; the Parcel constructor below reads the fields in this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bankAccountNumber);
            dest.writeString(this.applicantName);
            dest.writeString(this.gender);
            dest.writeString(this.customerDob);
            dest.writeString(this.emailId);
            dest.writeString(this.age);
            dest.writeString(this.maritalStatus);
            dest.writeString(this.spouseName);
            dest.writeString(this.nomineeName);
            dest.writeString(this.nomineeRelation);
            dest.writeString(this.nomineeDob);
            dest.writeString(this.nomineeMinor);
            dest.writeString(this.guardianName);
            dest.writeInt(this.showFatcaOption ? 1 : 0);
            dest.writeInt(this.blockUserRegistration ? 1 : 0);
            dest.writeString(this.blockingMessage);
            // writeStringList writes a -1 length for a null list, which createStringArrayList
            // turns back into null.
            dest.writeStringList(this.nomineeRelationshipList);
            // writeParcelable records each object's class name before its contents so that
            // readParcelable can find the CREATOR; a null object is written as a null name and
            // read back as null.
            dest.writeParcelable(this.nomineeNameList, flags);
            dest.writeParcelable(this.permanentAddress, flags);
            dest.writeParcelable(this.localAddress, flags);
            // writeTypedList writes each element through MinGauranteedPension.writeToParcel
            // without a class name, so the reader must supply MinGauranteedPension.CREATOR.
            dest.writeTypedList(this.minGauranteedPensions);
            // Adding a field means appending it at the same position in both this method and the
            // constructor, or every later read shifts.
            dest.writeString(this.guardianDob);
        }

        protected Data(Parcel in) {
            this.bankAccountNumber = in.readString();
            this.applicantName = in.readString();
            this.gender = in.readString();
            this.customerDob = in.readString();
            this.emailId = in.readString();
            this.age = in.readString();
            this.maritalStatus = in.readString();
            this.spouseName = in.readString();
            this.nomineeName = in.readString();
            this.nomineeRelation = in.readString();
            this.nomineeDob = in.readString();
            this.nomineeMinor = in.readString();
            this.guardianName = in.readString();
            this.showFatcaOption = in.readByte() != 0;
            this.blockUserRegistration = in.readByte() != 0;
            this.blockingMessage = in.readString();
            this.nomineeRelationshipList = in.createStringArrayList();
            // The class loader passed must be able to load the class name stored by
            // writeParcelable; ApyAddressDto's loader serves both address fields.
            this.nomineeNameList = in.readParcelable(NomineeNameDto.class.getClassLoader());
            this.permanentAddress = in.readParcelable(ApyAddressDto.class.getClassLoader());
            this.localAddress = in.readParcelable(ApyAddressDto.class.getClassLoader());
            // Rebuilds each pension entry with MinGauranteedPension.CREATOR, matching the
            // writeTypedList call above; a list written as null comes back null.
            this.minGauranteedPensions = in.createTypedArrayList(MinGauranteedPension.CREATOR);
            this.guardianDob = in.readString();
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
