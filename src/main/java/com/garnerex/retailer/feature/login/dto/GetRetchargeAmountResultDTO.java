/*
 * Holds the parsed form of a JSON reply whose root has a "data" object and a "meta" object; Gson
 * fills it by reflection, matching each JSON key to the field named in its @SerializedName. The
 * root's Data links to nested holders for accounts, addresses, identity documents, name, income,
 * risk, parent and profile extras. The deepest path in use by name is
 * data.profileAuxInfo.retCharge, which carries the charging status, the number and the amount as
 * text. None of these types validate, convert or copy anything: every getter returns the stored
 * reference and every setter overwrites it. Any key missing from the JSON, or sent as null, leaves
 * its field null, so callers walk the tree with a null check at each level.
 */
package com.garnerex.retailer.feature.login.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Root of the reply tree. Gson reads and writes the fields directly by reflection, so the getters
 * and setters below are for Java callers only and play no part in mapping JSON. JSON keys with no
 * matching field are ignored on read.
 */
public class GetRetchargeAmountResultDTO {

    /**
     * Bound to the top-level "data" key; stays null when the reply has no data object, for example
     * {"meta":{...}} alone, so getData() must be checked before going deeper.
     */
    @SerializedName("data")
    private Data data;
    /**
     * Bound to the top-level "meta" key, which holds the reply's code, description and numeric
     * status; it is filled independently of data, so a reply can carry meta with data null.
     */
    @SerializedName("meta")
    private Meta meta;

    /**
     * Returns the same Data instance that Gson built, not a copy; changes made through it are seen
     * by every other holder of this DTO.
     */
    public Data getData() {
        return data;
    }

    /**
     * May be null when the JSON has no "meta" key; nothing here supplies a default Meta.
     */
    public Meta getMeta() {
        return meta;
    }

    /**
     * Replaces the whole Data subtree; passing null drops it, and on serialization Gson then omits
     * "data" unless it was built with serializeNulls.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }


    /**
     * Pair of phone numbers under data.mobileNumberDetails. Being a non-static inner class, Java
     * code that creates one with new needs an enclosing instance, as in outer.new
     * MobileNumberDetails().
     */
    public class MobileNumberDetails {

        /**
         * Read from "primary"; a JSON number here still lands as text, since Gson reads numbers
         * into a String field in their literal form, so 98 becomes "98".
         */
        @SerializedName("primary")
        @Expose
        private String primary;
        /**
         * Read from "secondary"; absent or null in the JSON leaves this null, and an empty string
         * stays empty, so callers tell these apart themselves.
         */
        @SerializedName("secondary")
        @Expose
        private String secondary;

        public String getPrimary() {
            return primary;
        }

        public String getSecondary() {
            return secondary;
        }

        public void setPrimary(String primary) {
            this.primary = primary;
        }

        public void setSecondary(String secondary) {
            this.secondary = secondary;
        }

    }

    /**
     * Status block of the reply, read from the root's "meta" key; it holds a text code, a
     * description and an integer status, none checked here.
     */
    public class Meta {

        /**
         * Kept as text even when the server sends digits, so a comparison must be string-based:
         * "0".equals(code), not a numeric test.
         */
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * Boxed Integer so a missing "status" stays null rather than 0; unboxing it in an int
         * comparison such as getStatus() == 200 throws NullPointerException when it is null.
         */
        @SerializedName("status")
        @Expose
        private Integer status;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public Integer getStatus() {
            return status;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

    }

    /**
     * Extra profile data under data.profileAuxInfo, bundling the NOB record and the RetCharge
     * record; either may be null on its own.
     */
    public class ProfileAuxInfo {

        @SerializedName("nob")
        @Expose
        private NOB nob;
        /**
         * Bound to the JSON key "ret_charge", with an underscore, while the Java field is camel
         * case; renaming the field is harmless, but changing the annotation breaks the binding.
         */
        @SerializedName("ret_charge")
        @Expose
        private RetCharge retCharge;

        public NOB getNob() {
            return nob;
        }

        public RetCharge getRetCharge() {
            return retCharge;
        }

        public void setNob(NOB nob) {
            this.nob = nob;
        }

        public void setRetCharge(RetCharge retCharge) {
            this.retCharge = retCharge;
        }

    }

    /**
     * Charging record reached as data.profileAuxInfo.retCharge. All three values are kept as
     * strings exactly as sent, so any numeric or status logic is left to the caller.
     */
    public class RetCharge {

        /**
         * Status text from "charging_status"; no set of allowed values is enforced here, and a
         * missing key leaves null.
         */
        @SerializedName("charging_status")
        @Expose
        private String chargingStatus;
        /**
         * Number read from "msisdn"; stored as text so leading zeros or a leading plus sign
         * survive, which parsing it into a numeric type would lose.
         */
        @SerializedName("msisdn")
        @Expose
        private String msisdn;
        /**
         * Amount from "ret_charge_amt" as text: JSON 50 gives "50" and "12.50" gives "12.50". A
         * caller turning it into a number, for example with new BigDecimal(getRetChargeAmt()),
         * must first rule out null and non-numeric text, which would throw.
         */
        @SerializedName("ret_charge_amt")
        @Expose
        private String retChargeAmt;

        public String getChargingStatus() {
            return chargingStatus;
        }

        public String getMsisdn() {
            return msisdn;
        }

        /**
         * Returns the raw text; null when the key was missing, so it is checked before parsing or
         * display.
         */
        public String getRetChargeAmt() {
            return retChargeAmt;
        }

        public void setChargingStatus(String chargingStatus) {
            this.chargingStatus = chargingStatus;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public void setRetChargeAmt(String retChargeAmt) {
            this.retChargeAmt = retChargeAmt;
        }

    }

    /**
     * Identity-document record for the "gst" key under data.identities; it has the same twelve
     * keys as Pan and Aadhaar, and of them only id is typed as String.
     */
    public class Gst {

        /**
         * Typed Object, so Gson fills it with whatever JSON shape arrives: a String, a Double for
         * any number, a Boolean, a List, a Map, or null; callers must test with instanceof before
         * casting.
         */
        @SerializedName("ackNumber")
        @Expose
        private Object ackNumber;
        @SerializedName("applyDate")
        @Expose
        private Object applyDate;
        @SerializedName("expiryDate")
        @Expose
        private Object expiryDate;
        /**
         * The only strongly typed field of this record; a JSON number here is still stored as its
         * text.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("isPoa")
        @Expose
        private Object isPoa;
        @SerializedName("isPoi")
        @Expose
        private Object isPoi;
        @SerializedName("issueAuthority")
        @Expose
        private Object issueAuthority;
        @SerializedName("issueDate")
        @Expose
        private Object issueDate;
        @SerializedName("issuePlace")
        @Expose
        private Object issuePlace;
        /**
         * Object, unlike Ret.status which is a String; a numeric 1 would arrive here as the Double
         * 1.0, so equals("1") would be false.
         */
        @SerializedName("status")
        @Expose
        private Object status;
        @SerializedName("type")
        @Expose
        private Object type;
        @SerializedName("uid")
        @Expose
        private Object uid;

        public Object getAckNumber() {
            return ackNumber;
        }

        public Object getApplyDate() {
            return applyDate;
        }

        public Object getExpiryDate() {
            return expiryDate;
        }

        public String getId() {
            return id;
        }

        public Object getIsPoa() {
            return isPoa;
        }

        public Object getIsPoi() {
            return isPoi;
        }

        public Object getIssueAuthority() {
            return issueAuthority;
        }

        public Object getIssueDate() {
            return issueDate;
        }

        public Object getIssuePlace() {
            return issuePlace;
        }

        public Object getStatus() {
            return status;
        }

        public Object getType() {
            return type;
        }

        public Object getUid() {
            return uid;
        }

        public void setAckNumber(Object ackNumber) {
            this.ackNumber = ackNumber;
        }

        public void setApplyDate(Object applyDate) {
            this.applyDate = applyDate;
        }

        public void setExpiryDate(Object expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsPoa(Object isPoa) {
            this.isPoa = isPoa;
        }

        public void setIsPoi(Object isPoi) {
            this.isPoi = isPoi;
        }

        public void setIssueAuthority(Object issueAuthority) {
            this.issueAuthority = issueAuthority;
        }

        public void setIssueDate(Object issueDate) {
            this.issueDate = issueDate;
        }

        public void setIssuePlace(Object issuePlace) {
            this.issuePlace = issuePlace;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

    }

    /**
     * Account record reached as data.accounts.ret. number, productCode and status are Strings; the
     * other five keys are left as Object.
     */
    public class Ret {

        @SerializedName("branch")
        @Expose
        private Object branch;
        @SerializedName("expDate")
        @Expose
        private Object expDate;
        /**
         * Account number kept as text so leading zeros stay intact; it is not checked for length
         * or digits.
         */
        @SerializedName("number")
        @Expose
        private String number;
        @SerializedName("openDate")
        @Expose
        private Object openDate;
        @SerializedName("productCode")
        @Expose
        private String productCode;
        /**
         * Text status, so a JSON number such as 1 is stored as "1", while a JSON object under this
         * key would fail the whole parse.
         */
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Object-typed; read with the same instanceof care as the other loosely typed fields.
         */
        @SerializedName("title")
        @Expose
        private Object title;
        @SerializedName("type")
        @Expose
        private Object type;

        public Object getBranch() {
            return branch;
        }

        public Object getExpDate() {
            return expDate;
        }

        public String getNumber() {
            return number;
        }

        public Object getOpenDate() {
            return openDate;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getStatus() {
            return status;
        }

        public Object getTitle() {
            return title;
        }

        public Object getType() {
            return type;
        }

        public void setBranch(Object branch) {
            this.branch = branch;
        }

        public void setExpDate(Object expDate) {
            this.expDate = expDate;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOpenDate(Object openDate) {
            this.openDate = openDate;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(Object title) {
            this.title = title;
        } 

        public void setType(Object type) {
            this.type = type;
        }

    }

    public class Shop {

        /**
         * Left as Object, so a nested JSON object under "addressSplit" arrives as a Map rather
         * than a typed holder.
         */
        @SerializedName("addressSplit")
        private Object addressSplit;
        @SerializedName("city")
        private String city;
        @SerializedName("country")
        private String country;
        @SerializedName("district")
        private Object district;
        @SerializedName("lang")
        private Object lang;
        /**
         * Object-typed: a JSON number arrives as Double and a quoted value as String, so code
         * reading it handles both.
         */
        @SerializedName("lat")
        private Object lat;
        @SerializedName("line1")
        private String line1;
        @SerializedName("line2")
        private String line2;
        @SerializedName("line3")
        private String line3;
        @SerializedName("line4")
        private Object line4;
        /**
         * Kept as text; a numeric JSON value becomes its literal digits, for example 560001
         * becomes "560001".
         */
        @SerializedName("pincode")
        private String pincode;
        /**
         * Shop display name; String here but Object in PermanentAddress and LocalAddress, so code
         * shared across the three types can't treat them alike.
         */
        @SerializedName("shopName")
        private String shopName;
        @SerializedName("state")
        private String state;
        @SerializedName("vtc")
        private Object vtc;

        public Object getAddressSplit() {
            return addressSplit;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public Object getDistrict() {
            return district;
        }

        public Object getLang() {
            return lang;
        }

        public Object getLat() {
            return lat;
        }

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public String getLine3() {
            return line3;
        }

        public Object getLine4() {
            return line4;
        }

        public String getPincode() {
            return pincode;
        }

        public String getShopName() {
            return shopName;
        }

        public String getState() {
            return state;
        }

        public Object getVtc() {
            return vtc;
        }

        public void setAddressSplit(Object addressSplit) {
            this.addressSplit = addressSplit;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        public void setLang(Object lang) {
            this.lang = lang;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public void setLine1(String line1) {
            this.line1 = line1;
        }

        public void setLine2(String line2) {
            this.line2 = line2;
        }

        public void setLine3(String line3) {
            this.line3 = line3;
        }

        public void setLine4(Object line4) {
            this.line4 = line4;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setVtc(Object vtc) {
            this.vtc = vtc;
        }

    }

    public class Name {

        /**
         * First name as sent; no trimming or case change is done.
         */
        @SerializedName("first")
        private String first;
        /**
         * Object, unlike first, last, mid and prefix; a caller wanting one display string can't
         * count on this being a String and may have to build it from the parts.
         */
        @SerializedName("full")
        private Object full;
        @SerializedName("last")
        private String last;
        @SerializedName("mid")
        private String mid;
        @SerializedName("prefix")
        private String prefix;
        /**
         * Object-typed like full; may hold any JSON shape or null.
         */
        @SerializedName("shortName")
        private Object shortName;

        public String getFirst() {
            return first;
        }

        public Object getFull() {
            return full;
        }

        public String getLast() {
            return last;
        }

        public String getMid() {
            return mid;
        }

        public String getPrefix() {
            return prefix;
        }

        public Object getShortName() {
            return shortName;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public void setFull(Object full) {
            this.full = full;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void setShortName(Object shortName) {
            this.shortName = shortName;
        }

    }

    /**
     * Permanent address under data.addresses.permanentAddress. It differs from LocalAddress only
     * in line3 being Object here and String there.
     */
    public class PermanentAddress {

        @SerializedName("addressSplit")
        @Expose
        private Object addressSplit;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("district")
        @Expose
        private Object district;
        @SerializedName("lang")
        @Expose
        private Object lang;
        @SerializedName("lat")
        @Expose
        private Object lat;
        @SerializedName("line1")
        @Expose
        private String line1;
        @SerializedName("line2")
        @Expose
        private String line2;
        /**
         * Object here while LocalAddress.line3 is a String, so the same key yields different Java
         * types depending on the holder.
         */
        @SerializedName("line3")
        @Expose
        private Object line3;
        @SerializedName("line4")
        @Expose
        private Object line4;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        /**
         * Object-typed in this holder; whatever shape the JSON sends is kept.
         */
        @SerializedName("shopName")
        @Expose
        private Object shopName;
        /**
         * State as free text; no list of values is checked.
         */
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("vtc")
        @Expose
        private Object vtc;

        public Object getAddressSplit() {
            return addressSplit;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public Object getDistrict() {
            return district;
        }

        public Object getLang() {
            return lang;
        }

        public Object getLat() {
            return lat;
        }

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public Object getLine3() {
            return line3;
        }

        public Object getLine4() {
            return line4;
        }

        public String getPincode() {
            return pincode;
        }

        public Object getShopName() {
            return shopName;
        }

        public String getState() {
            return state;
        }

        public Object getVtc() {
            return vtc;
        }

        public void setAddressSplit(Object addressSplit) {
            this.addressSplit = addressSplit;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        public void setLang(Object lang) {
            this.lang = lang;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public void setLine1(String line1) {
            this.line1 = line1;
        }

        public void setLine2(String line2) {
            this.line2 = line2;
        }

        public void setLine3(Object line3) {
            this.line3 = line3;
        }

        public void setLine4(Object line4) {
            this.line4 = line4;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setVtc(Object vtc) {
            this.vtc = vtc;
        }

    }

    /**
     * Record under data.profileAuxInfo.nob; all three values are Strings kept as sent.
     */
    public class NOB {

        /**
         * Number held as text, in the same way as RetCharge.msisdn; the two are read from separate
         * JSON objects and are not compared here.
         */
        @SerializedName("msisdn")
        @Expose
        private String msisdn;
        @SerializedName("natureOfBusiness")
        @Expose
        private String natureOfBusiness;
        /**
         * Identifier kept as text even if numeric, so comparing it with an int means parsing
         * first.
         */
        @SerializedName("natureOfBusinessID")
        @Expose
        private String natureOfBusinessID;

        public String getMsisdn() {
            return msisdn;
        }

        public String getNatureOfBusiness() {
            return natureOfBusiness;
        }

        public String getNatureOfBusinessID() {
            return natureOfBusinessID;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public void setNatureOfBusiness(String natureOfBusiness) {
            this.natureOfBusiness = natureOfBusiness;
        }

        public void setNatureOfBusinessID(String natureOfBusinessID) {
            this.natureOfBusinessID = natureOfBusinessID;
        }

    }

    /**
     * Groups the three identity-document records read from data.identities; each is its own class
     * though the three share one key set, so a change to one is not carried to the others.
     */
    public class Identities {

        /**
         * Bound to "aadhaar"; null when that key is missing or null.
         */
        @SerializedName("aadhaar")
        @Expose
        private Aadhaar aadhaar;
        @SerializedName("gst")
        @Expose
        private Gst gst;
        /**
         * Bound to "pan"; filled independently of gst and aadhaar.
         */
        @SerializedName("pan")
        @Expose
        private Pan pan;

        public Aadhaar getAadhaar() {
            return aadhaar;
        }

        public Gst getGst() {
            return gst;
        }

        public Pan getPan() {
            return pan;
        }

        public void setAadhaar(Aadhaar aadhaar) {
            this.aadhaar = aadhaar;
        }

        public void setGst(Gst gst) {
            this.gst = gst;
        }

        public void setPan(Pan pan) {
            this.pan = pan;
        }

    }

    /**
     * Main payload from the root's "data" key. Nested objects with a known shape get typed
     * holders, while many scalar-looking keys are kept as Object, so their runtime type follows
     * the JSON (String, Double, Boolean, Map or List). Every field starts null and stays null
     * unless its key is present with a non-null value.
     */
    public class Data {

        /**
         * Object-typed; a number here arrives as a Double and could be rendered in exponent form,
         * so text use should go through instanceof checks.
         */
        @SerializedName("aadhaarNo")
        @Expose
        private Object aadhaarNo;
        @SerializedName("accountFlag")
        @Expose
        private Object accountFlag;
        @SerializedName("accountSettings")
        @Expose
        private Object accountSettings;
        /**
         * Leads to Accounts and then Ret; each hop can be null.
         */
        @SerializedName("accounts")
        @Expose
        private Accounts accounts;
        @SerializedName("activationDate")
        @Expose
        private Object activationDate;
        /**
         * Leads to the three address holders; Shop is reached only through this field.
         */
        @SerializedName("addresses")
        @Expose
        private Addresses addresses;
        @SerializedName("agentId")
        @Expose
        private Object agentId;
        /**
         * Left as Object, so a JSON object or array arrives as a Map or List that callers cast
         * themselves.
         */
        @SerializedName("balances")
        @Expose
        private Object balances;
        @SerializedName("benefits")
        @Expose
        private Object benefits;
        @SerializedName("branch")
        @Expose
        private Object branch;
        /**
         * The getter and setter for this field are getcKyc and setcKyc; Gson binds by the
         * annotation "cKyc", so their names don't affect the JSON.
         */
        @SerializedName("cKyc")
        @Expose
        private Object cKyc;
        @SerializedName("cafForm60PdfPath")
        @Expose
        private Object cafForm60PdfPath;
        @SerializedName("cardType")
        @Expose
        private Object cardType;
        /**
         * Text category; no allowed values are enforced.
         */
        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("cifType")
        @Expose
        private Object cifType;
        @SerializedName("circle")
        @Expose
        private String circle;
        @SerializedName("ckycId")
        @Expose
        private Object ckycId;
        @SerializedName("corrAddressSameAsPermAddress")
        @Expose
        private Object corrAddressSameAsPermAddress;
        /**
         * Date as plain text; no date parsing happens, so the format is whatever the server sends
         * and comparisons must parse it first.
         */
        @SerializedName("creationDate")
        @Expose
        private String creationDate;
        @SerializedName("cspMobile")
        @Expose
        private Object cspMobile;
        @SerializedName("cspNatl")
        @Expose
        private Object cspNatl;
        @SerializedName("cspSegment")
        @Expose
        private Object cspSegment;
        /**
         * Customer type as raw text; callers comparing it match the server's spelling and case
         * exactly.
         */
        @SerializedName("custType")
        @Expose
        private String custType;
        @SerializedName("customFciAmount")
        @Expose
        private Object customFciAmount;
        @SerializedName("customFld9")
        @Expose
        private Object customFld9;
        /**
         * Date of birth held as an unparsed string, like creationDate.
         */
        @SerializedName("dob")
        @Expose
        private String dob;
        /**
         * Accessed through geteSign and seteSign; the JSON key is "eSign" from the annotation.
         */
        @SerializedName("eSign")
        @Expose
        private Object eSign;
        @SerializedName("emailDetails")
        @Expose
        private EmailDetails emailDetails;
        @SerializedName("employment")
        @Expose
        private Object employment;
        @SerializedName("fatherName")
        @Expose
        private Object fatherName;
        @SerializedName("fciAmount")
        @Expose
        private Object fciAmount;
        @SerializedName("fkyAcctNo")
        @Expose
        private Object fkyAcctNo;
        @SerializedName("flgBlocked")
        @Expose
        private Object flgBlocked;
        /**
         * Free text; values are not normalised.
         */
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("homeBranch")
        @Expose
        private String homeBranch;
        @SerializedName("icType")
        @Expose
        private String icType;
        /**
         * Top-level id of the record; distinct from Parent.codCustId and from the id fields inside
         * the identity records.
         */
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * Leads to the Aadhaar, Gst and Pan holders.
         */
        @SerializedName("identities")
        @Expose
        private Identities identities;
        @SerializedName("ifsc")
        @Expose
        private String ifsc;
        /**
         * Income holder; its two Integer fields can fail the whole parse on fractional input.
         */
        @SerializedName("incomeDetails")
        @Expose
        private IncomeDetails incomeDetails;
        @SerializedName("kycFlag")
        @Expose
        private Object kycFlag;
        @SerializedName("kycStatus")
        @Expose
        private Object kycStatus;
        @SerializedName("lang")
        @Expose
        private String lang;
        @SerializedName("lkyAcctNo")
        @Expose
        private Object lkyAcctNo;
        @SerializedName("maritalStatus")
        @Expose
        private String maritalStatus;
        /**
         * Holder for primary and secondary numbers, both Strings.
         */
        @SerializedName("mobileNumberDetails")
        @Expose
        private MobileNumberDetails mobileNumberDetails;
        @SerializedName("mobileType")
        @Expose
        private Object mobileType;
        @SerializedName("motherName")
        @Expose
        private Object motherName;
        @SerializedName("msme")
        @Expose
        private Object msme;
        @SerializedName("name")
        @Expose
        private Name name;
        @SerializedName("nationality")
        @Expose
        private String nationality;
        /**
         * Text id; Parent has a field with the same JSON key "natlId", but the two are read from
         * different objects.
         */
        @SerializedName("natlId")
        @Expose
        private String natlId;
        @SerializedName("npciAgentId")
        @Expose
        private Object npciAgentId;
        @SerializedName("officerId")
        @Expose
        private Object officerId;
        @SerializedName("onboardChannel")
        @Expose
        private Object onboardChannel;
        @SerializedName("panId")
        @Expose
        private Object panId;
        /**
         * Parent holder; all four of its values are Strings.
         */
        @SerializedName("parent")
        @Expose
        private Parent parent;
        @SerializedName("pep")
        @Expose
        private String pep;
        @SerializedName("poaType")
        @Expose
        private Object poaType;
        @SerializedName("poaTypePhotoName")
        @Expose
        private Object poaTypePhotoName;
        @SerializedName("poiNumber")
        @Expose
        private Object poiNumber;
        @SerializedName("poiType")
        @Expose
        private Object poiType;
        /**
         * Gateway to the charging data: data.profileAuxInfo.retCharge.retChargeAmt. For
         * {"data":{"profileAuxInfo":null}} this getter returns null and calling getRetCharge() on
         * it throws NullPointerException.
         */
        @SerializedName("profileAuxInfo")
        @Expose
        private ProfileAuxInfo profileAuxInfo;
        @SerializedName("regStatus")
        @Expose
        private Object regStatus;
        /**
         * Risk holder whose two fields are both Object.
         */
        @SerializedName("riskProfile")
        @Expose
        private RiskProfile riskProfile;
        @SerializedName("sbaAcctNo")
        @Expose
        private Object sbaAcctNo;
        /**
         * Object here while meta.status is Integer; the two statuses come from different JSON
         * objects and are not linked.
         */
        @SerializedName("status")
        @Expose
        private Object status;
        @SerializedName("sweepAccountFlag")
        @Expose
        private Object sweepAccountFlag;
        @SerializedName("txnId")
        @Expose
        private Object txnId;
        @SerializedName("upgradeChannel")
        @Expose
        private Object upgradeChannel;

        /**
         * Getters from here on return fields as stored, with no copying or defaults, so each may
         * return null.
         */
        public Object getAadhaarNo() {
            return aadhaarNo;
        }

        public Object getAccountFlag() {
            return accountFlag;
        }

        public Object getAccountSettings() {
            return accountSettings;
        }

        public Accounts getAccounts() {
            return accounts;
        }

        public Object getActivationDate() {
            return activationDate;
        }

        public Addresses getAddresses() {
            return addresses;
        }

        public Object getAgentId() {
            return agentId;
        }

        public Object getBalances() {
            return balances;
        }

        public Object getBenefits() {
            return benefits;
        }

        public Object getBranch() {
            return branch;
        }

        public Object getCafForm60PdfPath() {
            return cafForm60PdfPath;
        }

        public Object getCardType() {
            return cardType;
        }

        public String getCategory() {
            return category;
        }

        public Object getCifType() {
            return cifType;
        }

        public String getCircle() {
            return circle;
        }

        public Object getCkycId() {
            return ckycId;
        }

        public Object getCorrAddressSameAsPermAddress() {
            return corrAddressSameAsPermAddress;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public Object getCspMobile() {
            return cspMobile;
        }

        public Object getCspNatl() {
            return cspNatl;
        }

        public Object getCspSegment() {
            return cspSegment;
        }

        public String getCustType() {
            return custType;
        }

        public Object getCustomFciAmount() {
            return customFciAmount;
        }

        public Object getCustomFld9() {
            return customFld9;
        }

        public String getDob() {
            return dob;
        }

        public EmailDetails getEmailDetails() {
            return emailDetails;
        }

        public Object getEmployment() {
            return employment;
        }

        public Object getFatherName() {
            return fatherName;
        }

        public Object getFciAmount() {
            return fciAmount;
        }

        public Object getFkyAcctNo() {
            return fkyAcctNo;
        }

        public Object getFlgBlocked() {
            return flgBlocked;
        }

        public String getGender() {
            return gender;
        }

        public String getHomeBranch() {
            return homeBranch;
        }

        public String getIcType() {
            return icType;
        }

        public String getId() {
            return id;
        }

        public Identities getIdentities() {
            return identities;
        }

        public String getIfsc() {
            return ifsc;
        }

        public IncomeDetails getIncomeDetails() {
            return incomeDetails;
        }

        public Object getKycFlag() {
            return kycFlag;
        }

        public Object getKycStatus() {
            return kycStatus;
        }

        public String getLang() {
            return lang;
        }

        public Object getLkyAcctNo() {
            return lkyAcctNo;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public MobileNumberDetails getMobileNumberDetails() {
            return mobileNumberDetails;
        }

        public Object getMobileType() {
            return mobileType;
        }

        public Object getMotherName() {
            return motherName;
        }

        public Object getMsme() {
            return msme;
        }

        public Name getName() {
            return name;
        }

        public String getNationality() {
            return nationality;
        }

        public String getNatlId() {
            return natlId;
        }

        public Object getNpciAgentId() {
            return npciAgentId;
        }

        public Object getOfficerId() {
            return officerId;
        }

        public Object getOnboardChannel() {
            return onboardChannel;
        }

        public Object getPanId() {
            return panId;
        }

        public Parent getParent() {
            return parent;
        }

        public String getPep() {
            return pep;
        }

        public Object getPoaType() {
            return poaType;
        }

        public Object getPoaTypePhotoName() {
            return poaTypePhotoName;
        }

        public Object getPoiNumber() {
            return poiNumber;
        }

        public Object getPoiType() {
            return poiType;
        }

        public ProfileAuxInfo getProfileAuxInfo() {
            return profileAuxInfo;
        }

        public Object getRegStatus() {
            return regStatus;
        }

        public RiskProfile getRiskProfile() {
            return riskProfile;
        }

        public Object getSbaAcctNo() {
            return sbaAcctNo;
        }

        public Object getStatus() {
            return status;
        }

        public Object getSweepAccountFlag() {
            return sweepAccountFlag;
        }

        public Object getTxnId() {
            return txnId;
        }

        public Object getUpgradeChannel() {
            return upgradeChannel;
        }

        /**
         * Lower-case c after get mirrors the field name cKyc; callers look for this exact
         * spelling.
         */
        public Object getcKyc() {
            return cKyc;
        }

        /**
         * Same pattern as getcKyc, for the eSign field.
         */
        public Object geteSign() {
            return eSign;
        }

        /**
         * Setters from here on only assign; they do no validation and don't touch other fields, so
         * setting a child holder to null cuts off its whole subtree.
         */
        public void setAadhaarNo(Object aadhaarNo) {
            this.aadhaarNo = aadhaarNo;
        }

        public void setAccountFlag(Object accountFlag) {
            this.accountFlag = accountFlag;
        }

        public void setAccountSettings(Object accountSettings) {
            this.accountSettings = accountSettings;
        }

        public void setAccounts(Accounts accounts) {
            this.accounts = accounts;
        }

        public void setActivationDate(Object activationDate) {
            this.activationDate = activationDate;
        }

        public void setAddresses(Addresses addresses) {
            this.addresses = addresses;
        }

        public void setAgentId(Object agentId) {
            this.agentId = agentId;
        }

        public void setBalances(Object balances) {
            this.balances = balances;
        }

        public void setBenefits(Object benefits) {
            this.benefits = benefits;
        }

        public void setBranch(Object branch) {
            this.branch = branch;
        }

        public void setCafForm60PdfPath(Object cafForm60PdfPath) {
            this.cafForm60PdfPath = cafForm60PdfPath;
        }

        public void setCardType(Object cardType) {
            this.cardType = cardType;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCifType(Object cifType) {
            this.cifType = cifType;
        }

        public void setCircle(String circle) {
            this.circle = circle;
        }

        public void setCkycId(Object ckycId) {
            this.ckycId = ckycId;
        }

        public void setCorrAddressSameAsPermAddress(Object corrAddressSameAsPermAddress) {
            this.corrAddressSameAsPermAddress = corrAddressSameAsPermAddress;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public void setCspMobile(Object cspMobile) {
            this.cspMobile = cspMobile;
        }

        public void setCspNatl(Object cspNatl) {
            this.cspNatl = cspNatl;
        }

        public void setCspSegment(Object cspSegment) {
            this.cspSegment = cspSegment;
        }

        public void setCustType(String custType) {
            this.custType = custType;
        }

        public void setCustomFciAmount(Object customFciAmount) {
            this.customFciAmount = customFciAmount;
        }

        public void setCustomFld9(Object customFld9) {
            this.customFld9 = customFld9;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setEmailDetails(EmailDetails emailDetails) {
            this.emailDetails = emailDetails;
        }

        public void setEmployment(Object employment) {
            this.employment = employment;
        }

        public void setFatherName(Object fatherName) {
            this.fatherName = fatherName;
        }

        public void setFciAmount(Object fciAmount) {
            this.fciAmount = fciAmount;
        }

        public void setFkyAcctNo(Object fkyAcctNo) {
            this.fkyAcctNo = fkyAcctNo;
        }

        public void setFlgBlocked(Object flgBlocked) {
            this.flgBlocked = flgBlocked;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHomeBranch(String homeBranch) {
            this.homeBranch = homeBranch;
        }

        public void setIcType(String icType) {
            this.icType = icType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentities(Identities identities) {
            this.identities = identities;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        public void setIncomeDetails(IncomeDetails incomeDetails) {
            this .incomeDetails = incomeDetails;
        }

        public void setKycFlag(Object kycFlag) {
            this.kycFlag = kycFlag;
        }

        public void setKycStatus(Object kycStatus) {
            this.kycStatus = kycStatus;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setLkyAcctNo(Object lkyAcctNo) {
            this.lkyAcctNo = lkyAcctNo;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public void setMobileNumberDetails(MobileNumberDetails mobileNumberDetails) {
            this.mobileNumberDetails = mobileNumberDetails;
        }

        public void setMobileType(Object mobileType) {
            this.mobileType = mobileType;
        }

        public void setMotherName(Object motherName) {
            this.motherName = motherName;
        }

        public void setMsme(Object msme) {
            this.msme = msme;
        }

        public void setName(Name name) {
            this.name = name;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setNatlId(String natlId) {
            this.natlId = natlId;
        }

        public void setNpciAgentId(Object npciAgentId) {
            this.npciAgentId = npciAgentId;
        }

        public void setOfficerId(Object officerId) {
            this.officerId = officerId;
        }

        public void setOnboardChannel(Object onboardChannel) {
            this.onboardChannel = onboardChannel;
        }

        public void setPanId(Object panId) {
            this.panId = panId;
        }

        public void setParent(Parent parent) {
            this.parent = parent;
        }

        public void setPep(String pep) {
            this.pep = pep;
        }

        public void setPoaType(Object poaType) {
            this.poaType = poaType;
        }

        public void setPoaTypePhotoName(Object poaTypePhotoName) {
            this.poaTypePhotoName = poaTypePhotoName;
        }

        public void setPoiNumber(Object poiNumber) {
            this.poiNumber = poiNumber;
        }

        public void setPoiType(Object poiType) {
            this.poiType = poiType;
        }

        public void setProfileAuxInfo(ProfileAuxInfo profileAuxInfo) {
            this.profileAuxInfo = profileAuxInfo;
        }

        public void setRegStatus(Object regStatus) {
            this.regStatus = regStatus;
        }

        public void setRiskProfile(RiskProfile riskProfile) {
            this.riskProfile = riskProfile;
        }

        public void setSbaAcctNo(Object sbaAcctNo) {
            this.sbaAcctNo = sbaAcctNo;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setSweepAccountFlag(Object sweepAccountFlag) {
            this.sweepAccountFlag = sweepAccountFlag;
        }

        public void setTxnId(Object txnId) {
            this.txnId = txnId;
        }

        public void setUpgradeChannel(Object upgradeChannel) {
            this.upgradeChannel = upgradeChannel;
        }

        public void setcKyc(Object cKyc) {
            this.cKyc = cKyc;
        }

        public void seteSign(Object eSign) {
            this.eSign = eSign;
        }

    }

    /**
     * Identity-document record for the "pan" key; same key set and types as Gst and Aadhaar, with
     * only id as a String.
     */
    public class Pan {

        @SerializedName("ackNumber")
        @Expose
        private Object ackNumber;
        @SerializedName("applyDate")
        @Expose
        private Object applyDate;
        @SerializedName("expiryDate")
        @Expose
        private Object expiryDate;
        /**
         * Document id kept as text; whatever format it has is not checked here.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("isPoa")
        @Expose
        private Object isPoa;
        @SerializedName("isPoi")
        @Expose
        private Object isPoi;
        @SerializedName("issueAuthority")
        @Expose
        private Object issueAuthority;
        @SerializedName("issueDate")
        @Expose
        private Object issueDate;
        @SerializedName("issuePlace")
        @Expose
        private Object issuePlace;
        @SerializedName("status")
        @Expose
        private Object status;
        @SerializedName("type")
        @Expose
        private Object type;
        /**
         * Object-typed; a numeric uid arrives as Double, and a large value can lose digits, so
         * reading it as text means handling the Double case.
         */
        @SerializedName("uid")
        @Expose
        private Object uid;

        public Object getAckNumber() {
            return ackNumber;
        }

        public Object getApplyDate() {
            return applyDate;
        }

        public Object getExpiryDate() {
            return expiryDate;
        }

        public String getId() {
            return id;
        }

        public Object getIsPoa() {
            return isPoa;
        }

        public Object getIsPoi() {
            return isPoi;
        }

        public Object getIssueAuthority() {
            return issueAuthority;
        }

        public Object getIssueDate() {
            return issueDate;
        }

        public Object getIssuePlace() {
            return issuePlace;
        }

        public Object getStatus() {
            return status;
        }

        public Object getType() {
            return type;
        }

        public Object getUid() {
            return uid;
        }

        public void setAckNumber(Object ackNumber) {
            this.ackNumber = ackNumber;
        }

        public void setApplyDate(Object applyDate) {
            this.applyDate = applyDate;
        }

        public void setExpiryDate(Object expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsPoa(Object isPoa) {
            this.isPoa = isPoa;
        }

        public void setIsPoi(Object isPoi) {
            this.isPoi = isPoi;
        }

        public void setIssueAuthority(Object issueAuthority) {
            this.issueAuthority = issueAuthority;
        }

        public void setIssueDate(Object issueDate) {
            this.issueDate = issueDate;
        }

        public void setIssuePlace(Object issuePlace) {
            this.issuePlace = issuePlace;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

    }

    /**
     * Parent record from data.parent; codCustId, name, natlId and type are all kept as Strings.
     */
    public class Parent {

        /**
         * Customer id of the parent as text; JSON digits arrive as their literal string.
         */
        @SerializedName("codCustId")
        @Expose
        private String codCustId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("natlId")
        @Expose
        private String natlId;
        /**
         * Type as text; no set of values is checked.
         */
        @SerializedName("type")
        @Expose
        private String type;

        public String getCodCustId() {
            return codCustId;
        }

        public String getName() {
            return name;
        }

        public String getNatlId() {
            return natlId;
        }

        public String getType() {
            return type;
        }

        public void setCodCustId(String codCustId) {
            this.codCustId = codCustId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNatlId(String natlId) {
            this.natlId = natlId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Income figures under data.incomeDetails. agriculture and nonAgriculture are boxed Integers,
     * annualRange and category are Object, and retailerIncomeDetails is a String.
     */
    public class IncomeDetails {

        /**
         * Boxed so a missing value stays null. Gson accepts 12 or "12" as 12, but a value such as
         * 12.5 can't be held as an int and fails the whole parse with a JsonSyntaxException, not
         * just this field.
         */
        @SerializedName("agriculture")
        @Expose
        private Integer agriculture;
        @SerializedName("annualRange")
        @Expose
        private Object annualRange;
        @SerializedName("category")
        @Expose
        private Object category;
        /**
         * Same parsing rules as agriculture; the two are not summed or compared here.
         */
        @SerializedName("nonAgriculture")
        @Expose
        private Integer nonAgriculture;
        /**
         * Kept as text, whatever form the server gives it.
         */
        @SerializedName("retailerIncomeDetails")
        @Expose
        private String retailerIncomeDetails;

        public Integer getAgriculture() {
            return agriculture;
        }

        public Object getAnnualRange() {
            return annualRange;
        }

        public Object getCategory() {
            return category;
        }

        public Integer getNonAgriculture() {
            return nonAgriculture;
        }

        public String getRetailerIncomeDetails() {
            return retailerIncomeDetails;
        }

        public void setAgriculture(Integer agriculture) {
            this.agriculture = agriculture;
        }

        public void setAnnualRange(Object annualRange) {
            this.annualRange = annualRange;
        }

        public void setCategory(Object category) {
            this.category = category;
        }


        public void setNonAgriculture(Integer nonAgriculture) {
            this.nonAgriculture = nonAgriculture;
        }

        public void setRetailerIncomeDetails(String retailerIncomeDetails) {
            this.retailerIncomeDetails = retailerIncomeDetails;
        }

    }

    /**
     * Risk data under data.riskProfile; both values are Object, so a numeric score arrives as
     * Double and a quoted one as String.
     */
    public class RiskProfile {

        @SerializedName("profile")
        @Expose
        private Object profile;
        /**
         * A score of 7 in the JSON reads back as the Double 7.0, so integer handling needs an
         * explicit conversion.
         */
        @SerializedName("score")
        @Expose
        private Object score;

        public Object getProfile() {
            return profile;
        }

        public Object getScore() {
            return score;
        }

        public void setProfile(Object profile) {
            this.profile = profile;
        }

        public void setScore(Object score) {
            this.score = score;
        }

    }

    /**
     * Email holder under data.emailDetails; its primary field is Object, unlike
     * MobileNumberDetails.primary which is a String.
     */
    public class EmailDetails {

        /**
         * Any JSON shape is kept, so a caller wanting an address string checks instanceof String
         * first.
         */
        @SerializedName("primary")
        @Expose
        private Object primary;

        public Object getPrimary() {
            return primary;
        }

        public void setPrimary(Object primary) {
            this.primary = primary;
        }

    }
    
    /**
     * Groups the three address holders under data.addresses; each is filled only if its own key is
     * present, so having one says nothing about the others.
     */
    public class Addresses {

        /**
         * Bound to "localAddress"; LocalAddress types line3 as String.
         */
        @SerializedName("localAddress")
        @Expose
        private LocalAddress localAddress;
        @SerializedName("permanentAddress")
        @Expose
        private PermanentAddress permanentAddress;
        @SerializedName("shop")
        @Expose
        private Shop shop;

        public LocalAddress getLocalAddress() {
            return localAddress;
        }

        public PermanentAddress getPermanentAddress() {
            return permanentAddress;
        }

        public Shop getShop() {
            return shop;
        }

        public void setLocalAddress(LocalAddress localAddress) {
            this.localAddress = localAddress;
        }

        public void setPermanentAddress(PermanentAddress permanentAddress) {
            this.permanentAddress = permanentAddress;
        }

        public void setShop(Shop shop) {
            this.shop = shop;
        }

    }

    /**
     * Local address under data.addresses.localAddress; it has the same keys as PermanentAddress
     * and Shop but its own mix of String and Object types.
     */
    public class LocalAddress {

        @SerializedName("addressSplit")
        @Expose
        private Object addressSplit;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("district")
        @Expose
        private Object district;
        @SerializedName("lang")
        @Expose
        private Object lang;
        @SerializedName("lat")
        @Expose
        private Object lat;
        @SerializedName("line1")
        @Expose
        private String line1;
        @SerializedName("line2")
        @Expose
        private String line2;
        /**
         * String here, Object in PermanentAddress; code copying line3 between the two holders has
         * to convert.
         */
        @SerializedName("line3")
        @Expose
        private String line3;
        @SerializedName("line4")
        @Expose
        private Object line4;
        @SerializedName("pincode")
        @Expose
        private String pincode;
        /**
         * Object in this holder though Shop types the same key as String.
         */
        @SerializedName("shopName")
        @Expose
        private Object shopName;
        @SerializedName("state")
        @Expose
        private String state;
        /**
         * Object-typed; its runtime type follows whatever JSON arrives.
         */
        @SerializedName("vtc")
        @Expose
        private Object vtc;

        public Object getAddressSplit() {
            return addressSplit;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public Object getDistrict() {
            return district;
        }

        public Object getLang() {
            return lang;
        }

        public Object getLat() {
            return lat;
        }

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public String getLine3() {
            return line3;
        }

        public Object getLine4() {
            return line4;
        }

        public String getPincode() {
            return pincode;
        }

        public Object getShopName() {
            return shopName;
        }

        public String getState() {
            return state;
        }

        public Object getVtc() {
            return vtc;
        }

        public void setAddressSplit(Object addressSplit) {
            this.addressSplit = addressSplit;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        public void setLang(Object lang) {
            this.lang = lang;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public void setLine1(String line1) {
            this.line1 = line1;
        }

        public void setLine2(String line2) {
            this.line2 = line2;
        }

        public void setLine3(String line3) {
            this.line3 = line3;
        }

        public void setLine4(Object line4) {
            this.line4 = line4;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setVtc(Object vtc) {
            this.vtc = vtc;
        }

    }

    /**
     * Wrapper under data.accounts whose only child is the "ret" record.
     */
    public class Accounts {

        /**
         * Null when "ret" is missing, making data.getAccounts().getRet() a two-step null check.
         */
        @SerializedName("ret")
        @Expose
        private Ret ret;

        public Ret getRet() {
            return ret;
        }

        public void setRet(Ret ret) {
            this.ret = ret;
        }

    }

    /**
     * Identity-document record for the "aadhaar" key under data.identities; same twelve keys and
     * types as Gst and Pan.
     */
    public class Aadhaar {

        @SerializedName("ackNumber")
        @Expose
        private Object ackNumber;
        @SerializedName("applyDate")
        @Expose
        private Object applyDate;
        @SerializedName("expiryDate")
        @Expose
        private Object expiryDate;
        /**
         * Only String field in this record; a number here is stored as its literal text.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("isPoa")
        @Expose
        private Object isPoa;
        @SerializedName("isPoi")
        @Expose
        private Object isPoi;
        @SerializedName("issueAuthority")
        @Expose
        private Object issueAuthority;
        @SerializedName("issueDate")
        @Expose
        private Object issueDate;
        @SerializedName("issuePlace")
        @Expose
        private Object issuePlace;
        @SerializedName("status")
        @Expose
        private Object status;
        @SerializedName("type")
        @Expose
        private Object type;
        /**
         * Object-typed like the other non-id fields here; numeric JSON arrives as Double.
         */
        @SerializedName("uid")
        @Expose
        private Object uid;

        public Object getAckNumber() {
            return ackNumber;
        }

        public Object getApplyDate() {
            return applyDate;
        }

        public Object getExpiryDate() {
            return expiryDate;
        }

        public String getId() {
            return id;
        }

        public Object getIsPoa() {
            return isPoa;
        }

        public Object getIsPoi() {
            return isPoi;
        }

        public Object getIssueAuthority() {
            return issueAuthority;
        }

        public Object getIssueDate() {
            return issueDate;
        }

        public Object getIssuePlace() {
            return issuePlace;
        }

        public Object getStatus() {
            return status;
        }

        public Object getType() {
            return type;
        }

        public Object getUid() {
            return uid;
        }

        public void setAckNumber(Object ackNumber) {
            this.ackNumber = ackNumber;
        }

        public void setApplyDate(Object applyDate) {
            this.applyDate = applyDate;
        }

        public void setExpiryDate(Object expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsPoa(Object isPoa) {
            this.isPoa = isPoa;
        }

        public void setIsPoi(Object isPoi) {
            this.isPoi = isPoi;
        }

        public void setIssueAuthority(Object issueAuthority) {
            this.issueAuthority = issueAuthority;
        }

        public void setIssueDate(Object issueDate) {
            this.issueDate = issueDate;
        }

        public void setIssuePlace(Object issuePlace) {
            this.issuePlace = issuePlace;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setType(Object type) {
            this.type = type;
        }

        /**
         * Plain assignment with no type check, so any object, including a Map, can be stored and
         * is written back out as that shape by Gson.
         */
        public void setUid(Object uid) {
            this.uid = uid;
        }

    }

}
