/*
 * Holds the details gathered while onboarding a customer as one mutable Parcelable object, so the
 * whole form state can be passed between Android components in an Intent or Bundle. writeToParcel
 * writes each field in a fixed order, and the Parcel constructor reads them back in exactly that
 * order; CREATOR hands that constructor to the Parcelable machinery. Booleans travel as ints 1 or
 * 0, and lists go through writeList and readArrayList. Gender is kept as a one-letter code and
 * translated to and from the localized R.array.gender labels, while static helpers choose a screen
 * title from the customer type code.
 */
package com.zalmevex.apblib.onboarding.dto;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Resource;

import java.util.ArrayList;
import java.util.List;

public class AadhaarBlock implements Parcelable {

    /**
     * One-letter gender codes kept in the gender field; getGenderString and setGender map them to
     * positions 0, 1 and 2 of R.array.gender, so the array order must stay male, female,
     * transgender.
     */
    private static final String MALE = "M";
    private static final String FEMALE = "F";
    private static final String TRANSGENDER = "T";
    /**
     * Customer type codes matched against the custType argument; within this class only the SBA
     * code is tested, by isCustTypeSBA.
     */
    public static final String CUST_TYPE_FKYC = "FKY";
    public static final String CUST_TYPE_LKYC = "LKY";
    public static final String CUST_TYPE_SBA = "SBA";
    public static final String RSA_CONSENT_YES = "RSA_CONSENT_YES";
    public static final String CONSENT_FLAG_YES = "Yes";
    public static final String CONSENT_FLAG_NO = "NO";
    public static final String ADDONS = "ADDONS";
    /**
     * Flags like these are parcelled as ints 1 or 0 and restored by comparing the read value to 1.
     */
    public boolean isNomineeCorrespondanceAddressTaken = false;
    public boolean isGuardianCorrespondanceAddressTaken = false;

    /**
     * String fields default to "" rather than null, so a freshly constructed instance can have
     * equals or equalsIgnoreCase called on them; after unparcelling they hold whatever was
     * written, including null if null was written.
     */
    public String walletMode = "";
    public String custMsisdn = "";
    public String amount = "";
    public String aadhaarId = "";
    public String emailId = "";
    public String pan = "";
    public String panAckNo = "";
    public String panAckDate = "";
    public String agriculturalIncome = "";
    public String nonAgriculturalIncome = "";
    public String localAddress1 = "";
    public String localAddress2 = "";
    public String localAddress3 = "";
    public String localAddress4 = "";
    public String localCity = "";
    public String localDistrict = "";
    public String localState = "";
    public String localPostalCode = "";
    public String fatherName = "";
    public String motherMaidenName = "";
    public String occupation = "";
    public String annualIncome = "";
    public String nomineeFname = "";
    public String nomineeMname = "";
    public String nomineeLname = "";
    public String nomineeDob = "";
    public String nomineeRelationship = "";
    public String gaurdianFname = "";
    public String gaurdianMname = "";
    public String gaurdianLname = "";
    public String gaurdianDob = "";
    public String gaurdianAge = "";
    public String photo = "";
    public String pidTimeStamp = "";
    public String pidBlock = "";
    public String pidHmac = "";
    public String pidSKey = "";
    public String channel = "";
    /**
     * age and the three income indices are the only int-valued fields and are written with
     * writeInt, not writeString.
     */
    public int age=0;
    public boolean isCrrAddrSameAsPerAddr=false;

    public boolean isExistingCustomer=false;       //existing customer flow enabling flag

    public boolean dbtConsent=false;   // dbt consent enabled/disabled flag


    /**
     * Picks the onboarding screen title. Example: custType "SBA" returns the open-account label,
     * while "FKY", "LKY" or any other code returns the wallet-upgrade label, both resolved through
     * Resource.
     */
    public static String getTitleForOnboarding(String custType) {
        if (isCustTypeSBA(custType)) {
            return Resource.toString(R.string.label_open_account);
        }
        else {
            return Resource.toString(R.string.wallet_upgrade);
        }
    }

    /**
     * Calls equals on the argument, so the test is case-sensitive ("sba" gives false) and a null
     * custType throws NullPointerException.
     */
    public static boolean isCustTypeSBA(String custType) {
        return custType.equals(CUST_TYPE_SBA);
    }

    /**
     * Selection indices start at -1 and are parcelled as ints next to, but separately from, the
     * matching income strings.
     */
    public int annualIncomeIndex = -1;
    public int agriculturalIncomeIndex = -1;
    public int nonAgriculturalIncomeIndex = -1;
    public String pbUdc = "";

    public String gender = "";
    public String msme = "";

    /*Marital Status*/
    public String maritalStatus = "";

    public String custName = "";

    /*Nominee Address*/

    public String nomineelocalAddress1 = "";
    public String nomineelocalAddress2 = "";
    public String nomineelocalAddress3 = "";
    public String nomineelocalAddress4 = "";
    public String nomineelocalCity = "";
    public String nomineelocalDistrict = "";
    public String nomineelocalState = "";
    public String nomineelocalPostalCode = "";
    /**
     * Unlike most flags, these three checkbox states start as true; the Parcel constructor
     * overwrites them with the written values.
     */
    public boolean nomineeIsChecked = true;
    public boolean nomineeAddressChecked = true;

    public boolean guardianAddressChecked = true;

    /*Guardian Address*/

    public String guardianAddress1 = "";
    public String guardianAddress2 = "";
    public String guardianAddress3 = "";
    public String guardianAddress4 = "";
    public String guardianCity = "";
    public String guardianDistrict = "";
    public String guardianState = "";
    public String guardianPostalCode = "";
    public String guardianRelationship = "";

    /**
     * Starts as an empty list; the Parcel constructor replaces it with the list returned by
     * readArrayList.
     */
    public List<String> fciAmountList=new ArrayList<>();
    public String minFciAmount = "";

    public String poiType = "";
    public String poaType = "";
    public String poaTypePhoto1 = "";
    public String poaTypePhoto2 = "";
    public String poaTypePhoto3 = "";
    public String poaTypePhoto4 = "";
    public String poaTypePhoto5 = "";

    /**
     * Has no initializer, so it is null on a new instance; kuaConsent and auaConsent default to
     * false.
     */
    public String aadhaarNumType;
    public boolean kuaConsent,auaConsent;

    public String dob = "";

    public String customerImagePath = "";

    public String perAddress1 = "";
    public String perAddress2 = "";
    public String perAddress3 = "";
    public String perAddress4 = "";
    public String perCity = "";
    public String perDistrict = "";
    public String perState = "";
    public String perPostalCode = "";
    public String careof = "";

    public String custType = "";

    /*Wallet Customer Concent*/
    public boolean isWalletCustomerConcent=false;

    public String sweepOutConcentText = "";
    public boolean isSweepOutConsent=false;
    public boolean isSweepAlertShown=false;
    public boolean isSweepEnabled=false;

    public boolean isDbtLinkingFlowEnabled=false;

    public boolean travellerPack = false;
    public boolean reward123 = false;
    public boolean travellerPackSelected = false;

    public List<String>  activationAmountList=new ArrayList<>();
    public String activationAlertText = "";
    public String activationCharge = "";



    /**
     * Looks up the localized gender labels and returns the one matching the stored code, compared
     * case-insensitively. Example: gender "f" returns arr[1]. An empty or unrecognized code
     * returns null, and a null gender field throws NullPointerException.
     */
    public String getGenderString(Context context) {
        String[] arr = context.getResources().getStringArray(R.array.gender);
        if (gender.equalsIgnoreCase(MALE)) return arr[0];
        else if (gender.equalsIgnoreCase(FEMALE)) return arr[1];
        else if (gender.equalsIgnoreCase(TRANSGENDER)) return arr[2];
        return null;
    }

    /**
     * Reverse of getGenderString: compares the given label case-insensitively with each array
     * entry and stores the matching code, so passing arr[2] stores "T". If nothing matches,
     * this.gender keeps its previous value; a null argument throws NullPointerException.
     */
    public void setGender(Context context, String gender) {
        String[] arr = context.getResources().getStringArray(R.array.gender);
        if (gender.equalsIgnoreCase(arr[0])) this.gender = MALE;
        else if (gender.equalsIgnoreCase(arr[1])) this.gender = FEMALE;
        else if (gender.equalsIgnoreCase(arr[2])) this.gender = TRANSGENDER;
    }


    /**
     * purchases is declared without an initializer, so this constructor creates it; without this
     * line a new instance would have a null purchases list.
     */
    public AadhaarBlock() {
        purchases=new ArrayList<>();

    }

    /**
     * Returns 0 because the parcel holds only strings, ints and lists, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the format the Parcel constructor depends on: every write must have
     * a read of the same type at the same position there. Adding, removing or reordering a field
     * on one side only shifts every later read and silently fills fields with the wrong values or
     * fails on a type mismatch.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(walletMode);
        dest.writeString(custMsisdn);
        dest.writeString(amount);
        dest.writeString(aadhaarId);
        dest.writeString(emailId);
        dest.writeString(pan);
        dest.writeString(panAckNo);
        dest.writeString(panAckDate);
        dest.writeString(agriculturalIncome);
        dest.writeString(nonAgriculturalIncome);
        dest.writeString(localAddress1);
        dest.writeString(localAddress2);
        dest.writeString(localAddress3);
        dest.writeString(localAddress4);
        dest.writeString(localCity);
        dest.writeString(localDistrict);
        dest.writeString(localState);
        dest.writeString(localPostalCode);
        dest.writeString(fatherName);
        dest.writeString(motherMaidenName);
        dest.writeString(occupation);
        dest.writeString(annualIncome);
        dest.writeString(nomineeFname);
        dest.writeString(nomineeMname);
        dest.writeString(nomineeLname);
        dest.writeString(nomineeDob);
        dest.writeString(nomineeRelationship);
        dest.writeString(gaurdianFname);
        dest.writeString(gaurdianMname);
        dest.writeString(gaurdianLname);
        dest.writeString(gaurdianDob);
        dest.writeString(gaurdianAge);
        dest.writeString(photo);
        dest.writeString(pidTimeStamp);
        dest.writeString(pidBlock);
        dest.writeString(pidHmac);
        dest.writeString(pidSKey);
        dest.writeString(channel);
        // The three income indices are written as ints in the middle of the string run; the
        // constructor must read them with readInt at this same point.
        dest.writeInt(annualIncomeIndex);
        dest.writeInt(agriculturalIncomeIndex);
        dest.writeInt(nonAgriculturalIncomeIndex);
        dest.writeString(pbUdc);
        dest.writeString(gender);
        dest.writeString(msme);
        dest.writeInt(isNomineeCorrespondanceAddressTaken ? 1 : 0);
        dest.writeInt(isGuardianCorrespondanceAddressTaken ? 1 : 0);
        dest.writeInt(age);
        dest.writeString(maritalStatus);
        dest.writeString(custName);
        dest.writeString(nomineelocalAddress1);
        dest.writeString(nomineelocalAddress2);
        dest.writeString(nomineelocalAddress3);
        dest.writeString(nomineelocalAddress4);
        dest.writeString(nomineelocalCity);
        dest.writeString(nomineelocalDistrict);
        dest.writeString(nomineelocalState);
        dest.writeString(nomineelocalPostalCode);
        dest.writeInt(nomineeIsChecked ? 1 : 0);
        dest.writeInt(nomineeAddressChecked ? 1 : 0);
        dest.writeInt(guardianAddressChecked  ? 1 : 0);
        dest.writeString(guardianAddress1);
        dest.writeString(guardianAddress2);
        dest.writeString(guardianAddress3);
        dest.writeString(guardianAddress4);
        dest.writeString(guardianCity);
        dest.writeString(guardianDistrict);
        dest.writeString(guardianState);
        dest.writeString(guardianPostalCode);
        dest.writeString(guardianRelationship);
        // writeList records each element with a type tag, so readArrayList(null) on the other side
        // can rebuild the strings with the default class loader.
        dest.writeList(fciAmountList);
        dest.writeString(minFciAmount);
        dest.writeString(poiType);
        dest.writeString(poaType);
        dest.writeString(poaTypePhoto1);
        dest.writeString(poaTypePhoto2);
        dest.writeString(poaTypePhoto3);
        dest.writeString(poaTypePhoto4);
        dest.writeString(poaTypePhoto5);
        dest.writeString(aadhaarNumType);
        dest.writeInt(kuaConsent ? 1 : 0);
        dest.writeInt(auaConsent ? 1 : 0);
        dest.writeString(dob);
        dest.writeInt(isExistingCustomer ? 1 : 0);
        dest.writeInt(dbtConsent ? 1 : 0);
        dest.writeString(customerImagePath);
        dest.writeString(perAddress1);
        dest.writeString(perAddress2);
        dest.writeString(perAddress3);
        dest.writeString(perAddress4);
        dest.writeString(perCity);
        dest.writeString(perDistrict);
        dest.writeString(perState);
        dest.writeString(perPostalCode);
        dest.writeString(careof);
        dest.writeString(custType);
        dest.writeInt((isWalletCustomerConcent)?1:0);
        dest.writeString(sweepOutConcentText);
        dest.writeInt((isSweepOutConsent)?1:0);
        dest.writeInt((isSweepAlertShown)?1:0);
        dest.writeInt((isSweepEnabled)?1:0);
        dest.writeInt(isDbtLinkingFlowEnabled?1:0);
        dest.writeInt(travellerPack ? 1 : 0);
        dest.writeInt(reward123 ? 1 : 0);
        dest.writeInt(travellerPackSelected ? 1 : 0);
        dest.writeList(activationAmountList);
        dest.writeString(activationAlertText);
        dest.writeString(activationCharge);
        // purchases and the account fields are declared at the bottom of the class but are written
        // here, after activationCharge; their read order in the constructor follows this position,
        // not the declaration order.
        dest.writeList(purchases);
        dest.writeString(accountId);
        dest.writeString(accountType);
        dest.writeString(addOnSelected);
        dest.writeString(subscriptionAmount);
        dest.writeString(accountCost);
        dest.writeString(addOnConsent);
        dest.writeString(accountTnC);
        dest.writeString(accountTnCLink);
        // Written last, so the constructor must also read it last.
        dest.writeInt(isCrrAddrSameAsPerAddr ? 1 : 0);

    }

    /**
     * Rebuilds an instance by reading fields in the same order writeToParcel wrote them. Field
     * initializers run before this body, so the "" defaults are replaced by the read values.
     * Booleans are restored by readInt() == 1, so any written value other than 1 becomes false.
     */
    protected AadhaarBlock(Parcel in) {
        walletMode = in.readString();
        custMsisdn = in.readString();
        amount = in.readString();
        aadhaarId = in.readString();

        emailId = in.readString();
        pan = in.readString();
        panAckNo = in.readString();
        panAckDate = in.readString();
        agriculturalIncome = in.readString();
        nonAgriculturalIncome = in.readString();
        localAddress1 = in.readString();
        localAddress2 = in.readString();
        localAddress3 = in.readString();
        localAddress4 = in.readString();
        localCity = in.readString();
        localDistrict = in.readString();
        localState = in.readString();
        localPostalCode = in.readString();
        fatherName = in.readString();
        motherMaidenName = in.readString();
        occupation = in.readString();
        annualIncome = in.readString();
        nomineeFname = in.readString();
        nomineeMname = in.readString();
        nomineeLname = in.readString();
        nomineeDob = in.readString();
        nomineeRelationship = in.readString();
        gaurdianFname = in.readString();
        gaurdianMname = in.readString();
        gaurdianLname = in.readString();
        gaurdianDob = in.readString();
        gaurdianAge = in.readString();
        photo = in.readString();
        pidTimeStamp = in.readString();
        pidBlock = in.readString();
        pidHmac = in.readString();
        pidSKey = in.readString();
        channel = in.readString();
        annualIncomeIndex = in.readInt();
        agriculturalIncomeIndex = in.readInt();
        nonAgriculturalIncomeIndex = in.readInt();
        pbUdc = in.readString();
        gender = in.readString();
        msme = in.readString();
        isNomineeCorrespondanceAddressTaken = in.readInt() == 1 ? true : false;
        isGuardianCorrespondanceAddressTaken = in.readInt() == 1 ? true : false;
        age = in.readInt();
        maritalStatus = in.readString();
        custName = in.readString();
        nomineelocalAddress1 = in.readString();
        nomineelocalAddress2 = in.readString();
        nomineelocalAddress3 = in.readString();
        nomineelocalAddress4 = in.readString();
        nomineelocalCity = in.readString();
        nomineelocalDistrict = in.readString();
        nomineelocalState = in.readString();
        nomineelocalPostalCode = in.readString();
        nomineeIsChecked = in.readInt() == 1 ? true : false;
        nomineeAddressChecked = in.readInt() == 1 ? true : false;
        guardianAddressChecked = in.readInt() == 1 ? true : false;
        guardianAddress1 = in.readString();
        guardianAddress2 = in.readString();
        guardianAddress3 = in.readString();
        guardianAddress4 = in.readString();
        guardianCity = in.readString();
        guardianDistrict = in.readString();
        guardianState = in.readString();
        guardianPostalCode = in.readString();
        guardianRelationship = in.readString();
        // readArrayList returns a new ArrayList that replaces the empty list from the field
        // initializer.
        fciAmountList = in.readArrayList(null);
        minFciAmount = in.readString();
        poiType = in.readString();
        poaType = in.readString();
        poaTypePhoto1 = in.readString();
        poaTypePhoto2 = in.readString();
        poaTypePhoto3 = in.readString();
        poaTypePhoto4 = in.readString();
        poaTypePhoto5 = in.readString();
        aadhaarNumType = in.readString();
        kuaConsent = in.readInt() == 1 ? true : false;
        auaConsent = in.readInt() == 1 ? true : false;
        dob =in.readString();
        isExistingCustomer = in.readInt() == 1 ? true : false;
        dbtConsent = in.readInt() == 1 ? true : false;
        customerImagePath = in.readString();
        perAddress1 = in.readString();
        perAddress2 = in.readString();
        perAddress3 = in.readString();
        perAddress4 = in.readString();
        perCity =in.readString() ;
        perDistrict = in.readString();
        perState = in.readString();
        perPostalCode = in.readString();
        careof = in.readString();
        custType = in.readString();
        isWalletCustomerConcent = in.readInt() == 1 ? true : false;
        sweepOutConcentText = in.readString();
        isSweepOutConsent= in.readInt() == 1 ? true : false;
        isSweepAlertShown=in.readInt() == 1 ? true : false;
        isSweepEnabled=in.readInt() == 1 ? true : false;
        isDbtLinkingFlowEnabled=in.readInt() == 1 ? true : false;
        travellerPack = in.readInt() == 1 ? true : false;
        reward123 = in.readInt() == 1 ? true : false;
        travellerPackSelected = in.readInt() == 1 ? true : false;

        activationAmountList=in.readArrayList(null);
        activationAlertText=in.readString();
        activationCharge=in.readString();
        // This constructor does not call the no-argument constructor, so purchases comes only from
        // the parcel and not from the new ArrayList created there.
        purchases=in.readArrayList(null);
        accountId = in.readString();
        accountType = in.readString();
        addOnSelected = in.readString();
        subscriptionAmount = in.readString();
        accountCost = in.readString();
        addOnConsent = in.readString();
        accountTnC = in.readString();
        accountTnCLink = in.readString();
        // Last read, matching the last write in writeToParcel; a read past the written data would
        // not match any field.
        isCrrAddrSameAsPerAddr = in.readInt() == 1 ? true : false;

    }

    /**
     * Parcelable requires a public static field with this name; createFromParcel delegates to the
     * protected Parcel constructor, and newArray supplies typed arrays of the requested size.
     */
    public static final Creator<AadhaarBlock> CREATOR = new Creator<AadhaarBlock>() {
        @Override
        public AadhaarBlock createFromParcel(Parcel in) {
            return new AadhaarBlock(in);
        }

        @Override
        public AadhaarBlock[] newArray(int size) {
            return new AadhaarBlock[size];
        }
    };

    /**
     * No initializer: the no-argument constructor creates an empty list, and the Parcel
     * constructor sets it from the parcel.
     */
    public List<String> purchases;

    /**
     * Although these fields are declared after the constructors, Java runs their initializers
     * before each constructor body, so they are "" on a new instance and overwritten when read
     * from a Parcel.
     */
    public String accountId = "", accountType = "", addOnSelected = "", subscriptionAmount = "";

    public String accountCost = "", addOnConsent = "", accountTnC = "", accountTnCLink = "";
}
