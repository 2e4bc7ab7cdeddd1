/*
 * Holds one record of text values for a set of named fields. For most of those values it also
 * holds a double score, a double threshold, a QR-scan flag, an edited flag and an editable flag.
 * Every member is a plain getter or setter with no checks, conversions or derived values, and each
 * setter overwrites only its own field, so setters may run in any order. Nothing in the class
 * compares a score with its threshold or ties a flag to its value; any such rule belongs to the
 * code that fills and reads the object. Until a setter runs, a caller sees the initializer
 * defaults: thresholds 1, edited and editable flags true, scores 0.0, QR-scan flags false, strings
 * null and an empty attribute map.
 */
package com.zalmevex.agilelabs.prepaid.model;

import java.util.HashMap;

public class OcrQrDataDto {
    /**
     * Standalone flag, read by isPOI() and written by setPOI(), that belongs to no single value
     * and starts false. The getter reuses the field's own name while the setter drops the "is".
     */
    private boolean isPOI;
    /**
     * Carried with the field values but has no score, threshold or flags of its own; sourceApp,
     * scanType, scanDocument and cafNumber are handled the same way.
     */
    private String interactionId;
    /**
     * Text values start null and are stored exactly as their setters receive them. No trimming,
     * format check or length limit is applied, so dob, upcGenDate and pincode hold whatever string
     * the caller passes, empty strings included.
     */
    private String proofNumber;
    private String gender;
    private String firstName;
    private String middleName;
    private String lastName;
    private String fatherFirstName;
    private String fatherMiddleName;
    private String fatherLastName;
    private String upcCode;
    private String upcGenDate;
    private String dob;
    private String houseNo;
    private String streetName;
    private String landmark;
    private String locality;
    private String pincode;
    private String city;
    private String district;

    /**
     * careOf, city and district each carry four companions (score, threshold, QR-scan flag and
     * edited flag) rather than the five that most values have. Generic code that loops over every
     * value's editable flag has to allow for this.
     */
    private String careOf;
    /**
     * Scores are doubles that default to 0.0. Their setters store them unchanged, with no clamping
     * to a range such as 0 to 1.
     */
    private double proofNumberScore;
    private double genderScore;
    private double firstNameScore;
    private double middleNameScore;
    private double lastNameScore;
    private double fatherFirstNameScore;
    private double fatherMiddleNameScore;
    private double fatherLastNameScore;
    private double upcCodeScore;
    private double upcGenDateScore;
    private double dobScore;
    private double houseNoScore;
    private double streetNameScore;
    private double landmarkScore;
    private double localityScore;
    private double pincodeScore;
    private double cityScore;
    private double districtScore;

    private double careOfScore;
    /**
     * Plain string with no companions; null until setSourceApp runs.
     */
    private String sourceApp;

    /**
     * The mobile number's score, threshold and flags are declared further down, apart from the
     * other groups, but they use the same defaults.
     */
    private String mobileNumber;

    /**
     * scanType and scanDocument are opaque strings here: stored and returned as given, with null
     * allowed.
     */
    private String scanType;
    private String scanDocument;

    /**
     * Every threshold starts at 1, including the mobileNumber, upcCode and upcGenDate thresholds
     * declared later. An object that nobody configures therefore holds 1 for each threshold and
     * 0.0 for each score, and the two numbers are never compared inside this class.
     */
    private double proofNumberThreshold = 1;
    private double genderThreshold = 1;
    private double firstNameThreshold = 1;
    private double middleNameThreshold = 1;
    private double lastNameThreshold = 1;
    private double fatherFirstNameThreshold = 1;
    private double fatherMiddleNameThreshold = 1;
    private double fatherLastNameThreshold = 1;
    private double dobThreshold = 1;
    private double houseNoThreshold = 1;
    private double streetNameThreshold = 1;
    private double landmarkThreshold = 1;
    private double localityThreshold = 1;
    private double pincodeThreshold = 1;
    private double cityThreshold = 1;
    private double districtThreshold = 1;
    private double careOfThreshold = 1;


    /**
     * QR-scan flags have no initializer, so each one starts false until its setter runs. Of the
     * per-field flags, they are the only ones whose default is false.
     */
    private boolean proofNumberQrScan;
    private boolean genderQrScan;
    private boolean firstNameQrScan;
    private boolean middleNameQrScan;
    private boolean lastNameQrScan;
    private boolean fatherFirstNameQrScan;
    private boolean fatherMiddleNameQrScan;
    private boolean fatherLastNameQrScan;
    private boolean upcCodeQrScan;
    private boolean upcGenDateQrScan;
    private boolean dobQrScan;
    private boolean houseNoQrScan;
    private boolean streetNameQrScan;
    private boolean landmarkQrScan;
    private boolean localityQrScan;
    private boolean pincodeQrScan;
    private boolean cityQrScan;
    private boolean districtQrScan;
    private boolean careOfQrScan;


    /**
     * Edited flags start true, so a new object reports every field as edited. A caller that wants
     * false for an untouched field must call the matching setter with false.
     */
    private boolean proofNumberEdited = true;
    private boolean genderEdited = true;
    private boolean firstNameEdited = true;
    private boolean middleNameEdited = true;
    private boolean lastNameEdited = true;
    private boolean fatherFirstNameEdited = true;
    private boolean fatherMiddleNameEdited = true;
    private boolean fatherLastNameEdited = true;
    private boolean careOfEdited = true;
    private boolean dobEdited = true;
    private boolean houseNoEdited = true;
    private boolean streetNameEdited = true;
    private boolean landmarkEdited = true;
    private boolean localityEdited = true;
    private boolean pincodeEdited = true;
    private boolean cityEdited = true;
    private boolean districtEdited = true;



    /**
     * Editable flags also start true and change only through their setters; no other member here
     * reads or sets them.
     */
    private boolean proofNumberEditable = true;
    private boolean genderEditable = true;
    private boolean firstNameEditable = true;
    private boolean middleNameEditable = true;
    private boolean lastNameEditable = true;
    private boolean fatherFirstNameEditable = true;
    private boolean fatherMiddleNameEditable = true;
    private boolean fatherLastNameEditable = true;
    private boolean dobEditable = true;
    private boolean houseNoEditable = true;
    private boolean streetNameEditable = true;
    private boolean landmarkEditable = true;
    private boolean localityEditable = true;
    private boolean pincodeEditable = true;


    /**
     * mobileNumber's companions follow the same defaults as the other groups: threshold 1, score
     * 0.0, QR-scan false, and edited and editable both true.
     */
    private double mobileNumberThreshold = 1;     // THRESHOLD FOR MOBILE NUMBER
    private double mobileNumberScore;               // SCORE FOR MOBILE NUMBER
    private boolean mobileNumberQrScan;             // QR SCAN FOR MOBILE NUMBER
    private boolean mobileNumberEdited = true;      // EDITED FOR MOBILE NUMBER
    private boolean mobileNumberEditable = true;    // EDITABLE FOR MOBILE NUMBER

    // FOR CAF
    private String cafNumber;


    /**
     * upcCode and upcGenDate get their threshold, edited and editable fields here, while their
     * scores and QR-scan flags are declared with the other groups above. A change to either
     * value's companions touches both places.
     */
    private double upcCodeThreshold = 1;     // THRESHOLD FOR UPC CODE
    private boolean upcCodeEdited = true;      // EDITED FOR UPC CODE
    private boolean upcCodeEditable = true;    // EDITABLE FOR UPC CODE

    private double upcGenDateThreshold = 1;     // THRESHOLD FOR UPC GEN DATE
    private boolean upcGenDateEdited = true;      // EDITED FOR UPC GEN DATE
    private boolean upcGenDateEditable = true;    // EDITABLE FOR UPC GEN DATE

    /**
     * Starts as an empty HashMap, so getAdditionalAttributes() returns a non-null map unless
     * setAdditionalAttributes(null) has been called.
     */
    private HashMap<String,Object> additionalAttributes = new HashMap<>();

    /**
     * Returns the map this object holds, not a copy, so callers that put or remove entries change
     * this object's state directly. Two holders of the returned map see each other's changes.
     */
    public HashMap<String, Object> getAdditionalAttributes() {
        return additionalAttributes;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    /**
     * Returns null when careOf was never set, the same result as an explicit setCareOf(null).
     */
    public String getCareOf() {
        return careOf;
    }

    /**
     * Returns 0.0 when no score was set, the same value as an explicit zero score, so the two
     * cases can't be told apart from this getter alone.
     */
    public double getCareOfScore() {
        return careOfScore;
    }

    /**
     * Returns 1 unless setCareOfThreshold stored another value.
     */
    public double getCareOfThreshold() {
        return careOfThreshold;
    }

    /**
     * Returns the stored string or null; no normalisation is applied on the way out.
     */
    public String getCity() {
        return city;
    }

    public double getCityScore() {
        return cityScore;
    }

    public double getCityThreshold() {
        return cityThreshold;
    }

    public String getDistrict() {
        return district;
    }

    public double getDistrictScore() {
        return districtScore;
    }

    public double getDistrictThreshold() {
        return districtThreshold;
    }

    /**
     * Returns the raw dob string, or null when never set; no date parsing takes place here.
     */
    public String getDob() {
        return dob;
    }

    public double getDobScore() {
        return dobScore;
    }

    /**
     * Defaults to 1 like every other threshold in this class.
     */
    public double getDobThreshold() {
        return dobThreshold;
    }

    public String getFatherFirstName() {
        return fatherFirstName;
    }

    public double getFatherFirstNameScore() {
        return fatherFirstNameScore;
    }

    public double getFatherFirstNameThreshold() {
        return fatherFirstNameThreshold;
    }

    public String getFatherLastName() {
        return fatherLastName;
    }

    public double getFatherLastNameScore() {
        return fatherLastNameScore;
    }

    public double getFatherLastNameThreshold() {
        return fatherLastNameThreshold;
    }

    public String getFatherMiddleName() {
        return fatherMiddleName;
    }

    public double getFatherMiddleNameScore() {
        return fatherMiddleNameScore;
    }

    public double getFatherMiddleNameThreshold() {
        return fatherMiddleNameThreshold;
    }

    public String getFirstName() {
        return firstName;
    }

    public double getFirstNameScore() {
        return firstNameScore;
    }

    public double getFirstNameThreshold() {
        return firstNameThreshold;
    }

    public String getGender() {
        return gender;
    }

    public double getGenderScore() {
        return genderScore;
    }

    public double getGenderThreshold() {
        return genderThreshold;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public double getHouseNoScore() {
        return houseNoScore;
    }

    public double getHouseNoThreshold() {
        return houseNoThreshold;
    }

    /**
     * Returns the interaction id exactly as set. This class does not generate one, so it stays
     * null until setInteractionId runs.
     */
    public String getInteractionId() {
        return interactionId;
    }

    public String getLandmark() {
        return landmark;
    }

    public double getLandmarkScore() {
        return landmarkScore;
    }

    public double getLandmarkThreshold() {
        return landmarkThreshold;
    }

    public String getLastName() {
        return lastName;
    }

    public double getLastNameScore() {
        return lastNameScore;
    }

    public double getLastNameThreshold() {
        return lastNameThreshold;
    }

    public String getLocality() {
        return locality;
    }

    public double getLocalityScore() {
        return localityScore;
    }

    public double getLocalityThreshold() {
        return localityThreshold;
    }

    public String getMiddleName() {
        return middleName;
    }

    public double getMiddleNameScore() {
        return middleNameScore;
    }

    public double getMiddleNameThreshold() {
        return middleNameThreshold;
    }

    /**
     * Returns the stored string or null; no digit or length check is made in either direction.
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    public double getMobileNumberScore() {
        return mobileNumberScore;
    }

    public double getMobileNumberThreshold() {
        return mobileNumberThreshold;
    }

    public String getPincode() {
        return pincode;
    }

    public double getPincodeScore() {
        return pincodeScore;
    }

    public double getPincodeThreshold() {
        return pincodeThreshold;
    }

    public String getProofNumber() {
        return proofNumber;
    }

    public double getProofNumberScore() {
        return proofNumberScore;
    }

    public double getProofNumberThreshold() {
        return proofNumberThreshold;
    }

    /**
     * Returns whatever string setScanDocument stored, or null.
     */
    public String getScanDocument() {
        return scanDocument;
    }

    public String getScanType() {
        return scanType;
    }

    public String getSourceApp() {
        return sourceApp;
    }

    public String getStreetName() {
        return streetName;
    }

    public double getStreetNameScore() {
        return streetNameScore;
    }

    public double getStreetNameThreshold() {
        return streetNameThreshold;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public double getUpcCodeScore() {
        return upcCodeScore;
    }

    /**
     * upcCodeThreshold gets its 1 from the initializer declared with the later upcCode group.
     */
    public double getUpcCodeThreshold() {
        return upcCodeThreshold;
    }

    public String getUpcGenDate() {
        return upcGenDate;
    }

    public double getUpcGenDateScore() {
        return upcGenDateScore;
    }

    public double getUpcGenDateThreshold() {
        return upcGenDateThreshold;
    }

    /**
     * Returns true by default, because careOfEdited is initialised true; only
     * setCareOfEdited(false) changes that.
     */
    public boolean isCareOfEdited() {
        return careOfEdited;
    }

    /**
     * Returns false by default, because QR-scan flags have no initializer.
     */
    public boolean isCareOfQrScan() {
        return careOfQrScan;
    }

    public boolean isCityEdited() {
        return cityEdited;
    }

    public boolean isCityQrScan() {
        return cityQrScan;
    }

    public boolean isDistrictEdited() {
        return districtEdited;
    }

    public boolean isDistrictQrScan() {
        return districtQrScan;
    }

    public boolean isDobEdited() {
        return dobEdited;
    }

    public boolean isDobQrScan() {
        return dobQrScan;
    }

    public boolean isFatherFirstNameEdited() {
        return fatherFirstNameEdited;
    }

    public boolean isFatherFirstNameQrScan() {
        return fatherFirstNameQrScan;
    }

    public boolean isFatherLastNameEdited() {
        return fatherLastNameEdited;
    }

    public boolean isFatherLastNameQrScan() {
        return fatherLastNameQrScan;
    }

    public boolean isFatherMiddleNameEdited() {
        return fatherMiddleNameEdited;
    }

    public boolean isFatherMiddleNameQrScan() {
        return fatherMiddleNameQrScan;
    }

    public boolean isFirstNameEdited() {
        return firstNameEdited;
    }

    public boolean isFirstNameQrScan() {
        return firstNameQrScan;
    }

    public boolean isGenderEdited() {
        return genderEdited;
    }

    public boolean isGenderQrScan() {
        return genderQrScan;
    }

    public boolean isHouseNoEdited() {
        return houseNoEdited;
    }

    public boolean isHouseNoQrScan() {
        return houseNoQrScan;
    }

    public boolean isLandmarkEdited() {
        return landmarkEdited;
    }

    public boolean isLandmarkQrScan() {
        return landmarkQrScan;
    }

    public boolean isLastNameEdited() {
        return lastNameEdited;
    }

    public boolean isLastNameQrScan() {
        return lastNameQrScan;
    }

    public boolean isLocalityEdited() {
        return localityEdited;
    }

    public boolean isLocalityQrScan() {
        return localityQrScan;
    }

    public boolean isMiddleNameEdited() {
        return middleNameEdited;
    }

    public boolean isMiddleNameQrScan() {
        return middleNameQrScan;
    }

    /**
     * Returns true unless setMobileNumberEditable(false) has been called.
     */
    public boolean isMobileNumberEditable() {
        return mobileNumberEditable;
    }

    public boolean isMobileNumberEdited() {
        return mobileNumberEdited;
    }

    public boolean isMobileNumberQrScan() {
        return mobileNumberQrScan;
    }

    /**
     * The accessor pair isPOI()/setPOI() uses the suffix POI, while the field itself is named
     * isPOI. Tools that derive property names from accessors therefore key off POI rather than the
     * field name.
     */
    public boolean isPOI() {
        return isPOI;
    }

    public boolean isPincodeEdited() {
        return pincodeEdited;
    }

    public boolean isPincodeQrScan() {
        return pincodeQrScan;
    }

    public boolean isProofNumberEdited() {
        return proofNumberEdited;
    }

    public boolean isProofNumberQrScan() {
        return proofNumberQrScan;
    }

    public boolean isStreetNameEdited() {
        return streetNameEdited;
    }

    public boolean isStreetNameQrScan() {
        return streetNameQrScan;
    }

    /**
     * Returns true by default, from the initializer beside upcCodeThreshold.
     */
    public boolean isUpcCodeEditable() {
        return upcCodeEditable;
    }

    public boolean isUpcCodeEdited() {
        return upcCodeEdited;
    }

    public boolean isUpcCodeQrScan() {
        return upcCodeQrScan;
    }

    public boolean isUpcGenDateEditable() {
        return upcGenDateEditable;
    }

    public boolean isUpcGenDateEdited() {
        return upcGenDateEdited;
    }

    public boolean isUpcGenDateQrScan() {
        return upcGenDateQrScan;
    }

    /**
     * Stores the given reference as it is. Null is accepted and later makes
     * getAdditionalAttributes() return null, and any map the caller keeps a reference to is shared
     * with this object.
     */
    public void setAdditionalAttributes(HashMap<String, Object> additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    /**
     * Stored as given; no other member reads or derives from cafNumber.
     */
    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    /**
     * Passing false is the only way to clear the initial true; passing true again restores the
     * default.
     */
    public void setCareOfEdited(boolean careOfEdited) {
        this.careOfEdited = careOfEdited;
    }

    /**
     * Sets the flag only; careOf and careOfScore stay as they are.
     */
    public void setCareOfQrScan(boolean careOfQrScan) {
        this.careOfQrScan = careOfQrScan;
    }

    public void setCareOfScore(double careOfScore) {
        this.careOfScore = careOfScore;
    }

    /**
     * Any double is stored, including 0, negatives or NaN; passing 1 restores the initial value.
     */
    public void setCareOfThreshold(double careOfThreshold) {
        this.careOfThreshold = careOfThreshold;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityEdited(boolean cityEdited) {
        this.cityEdited = cityEdited;
    }

    public void setCityQrScan(boolean cityQrScan) {
        this.cityQrScan = cityQrScan;
    }

    public void setCityScore(double cityScore) {
        this.cityScore = cityScore;
    }

    public void setCityThreshold(double cityThreshold) {
        this.cityThreshold = cityThreshold;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictEdited(boolean districtEdited) {
        this.districtEdited = districtEdited;
    }

    public void setDistrictQrScan(boolean districtQrScan) {
        this.districtQrScan = districtQrScan;
    }

    public void setDistrictScore(double districtScore) {
        this.districtScore = districtScore;
    }

    public void setDistrictThreshold(double districtThreshold) {
        this.districtThreshold = districtThreshold;
    }

    /**
     * Stores the text as given with no date validation, so "31-02" or an empty string is accepted
     * alike.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Writes only the dob editable flag; no other member of this class reads it.
     */
    public void setDobEditable(boolean dobEditable) {
        this.dobEditable = dobEditable;
    }

    public void setDobEdited(boolean dobEdited) {
        this.dobEdited = dobEdited;
    }

    public void setDobQrScan(boolean dobQrScan) {
        this.dobQrScan = dobQrScan;
    }

    /**
     * No range check is made: a score of 1.5 or -0.2 is stored as given.
     */
    public void setDobScore(double dobScore) {
        this.dobScore = dobScore;
    }

    public void setDobThreshold(double dobThreshold) {
        this.dobThreshold = dobThreshold;
    }

    public void setFatherFirstName(String fatherFirstName) {
        this.fatherFirstName = fatherFirstName;
    }

    public void setFatherFirstNameEditable(boolean fatherFirstNameEditable) {
        this.fatherFirstNameEditable = fatherFirstNameEditable;
    }

    public void setFatherFirstNameEdited(boolean fatherFirstNameEdited) {
        this.fatherFirstNameEdited = fatherFirstNameEdited;
    }

    public void setFatherFirstNameQrScan(boolean fatherFirstNameQrScan) {
        this.fatherFirstNameQrScan = fatherFirstNameQrScan;
    }

    public void setFatherFirstNameScore(double fatherFirstNameScore) {
        this.fatherFirstNameScore = fatherFirstNameScore;
    }

    public void setFatherFirstNameThreshold(double fatherFirstNameThreshold) {
        this.fatherFirstNameThreshold = fatherFirstNameThreshold;
    }

    public void setFatherLastName(String fatherLastName) {
        this.fatherLastName = fatherLastName;
    }

    public void setFatherLastNameEditable(boolean fatherLastNameEditable) {
        this.fatherLastNameEditable = fatherLastNameEditable;
    }

    public void setFatherLastNameEdited(boolean fatherLastNameEdited) {
        this.fatherLastNameEdited = fatherLastNameEdited;
    }

    public void setFatherLastNameQrScan(boolean fatherLastNameQrScan) {
        this.fatherLastNameQrScan = fatherLastNameQrScan;
    }

    public void setFatherLastNameScore(double fatherLastNameScore) {
        this.fatherLastNameScore = fatherLastNameScore;
    }

    public void setFatherLastNameThreshold(double fatherLastNameThreshold) {
        this.fatherLastNameThreshold = fatherLastNameThreshold;
    }

    public void setFatherMiddleName(String fatherMiddleName) {
        this.fatherMiddleName = fatherMiddleName;
    }

    public void setFatherMiddleNameEditable(boolean fatherMiddleNameEditable) {
        this.fatherMiddleNameEditable = fatherMiddleNameEditable;
    }

    public void setFatherMiddleNameEdited(boolean fatherMiddleNameEdited) {
        this.fatherMiddleNameEdited = fatherMiddleNameEdited;
    }

    public void setFatherMiddleNameQrScan(boolean fatherMiddleNameQrScan) {
        this.fatherMiddleNameQrScan = fatherMiddleNameQrScan;
    }

    public void setFatherMiddleNameScore(double fatherMiddleNameScore) {
        this.fatherMiddleNameScore = fatherMiddleNameScore;
    }

    public void setFatherMiddleNameThreshold(double fatherMiddleNameThreshold) {
        this.fatherMiddleNameThreshold = fatherMiddleNameThreshold;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFirstNameEditable(boolean firstNameEditable) {
        this.firstNameEditable = firstNameEditable;
    }

    public void setFirstNameEdited(boolean firstNameEdited) {
        this.firstNameEdited = firstNameEdited;
    }

    public void setFirstNameQrScan(boolean firstNameQrScan) {
        this.firstNameQrScan = firstNameQrScan;
    }

    public void setFirstNameScore(double firstNameScore) {
        this.firstNameScore = firstNameScore;
    }

    public void setFirstNameThreshold(double firstNameThreshold) {
        this.firstNameThreshold = firstNameThreshold;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderEditable(boolean genderEditable) {
        this.genderEditable = genderEditable;
    }

    public void setGenderEdited(boolean genderEdited) {
        this.genderEdited = genderEdited;
    }

    public void setGenderQrScan(boolean genderQrScan) {
        this.genderQrScan = genderQrScan;
    }

    public void setGenderScore(double genderScore) {
        this.genderScore = genderScore;
    }

    public void setGenderThreshold(double genderThreshold) {
        this.genderThreshold = genderThreshold;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setHouseNoEditable(boolean houseNoEditable) {
        this.houseNoEditable = houseNoEditable;
    }

    public void setHouseNoEdited(boolean houseNoEdited) {
        this.houseNoEdited = houseNoEdited;
    }

    public void setHouseNoQrScan(boolean houseNoQrScan) {
        this.houseNoQrScan = houseNoQrScan;
    }

    public void setHouseNoScore(double houseNoScore) {
        this.houseNoScore = houseNoScore;
    }

    public void setHouseNoThreshold(double houseNoThreshold) {
        this.houseNoThreshold = houseNoThreshold;
    }

    /**
     * Overwrites any earlier id; nothing here requires it to be set before the other setters.
     */
    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLandmarkEditable(boolean landmarkEditable) {
        this.landmarkEditable = landmarkEditable;
    }

    public void setLandmarkEdited(boolean landmarkEdited) {
        this.landmarkEdited = landmarkEdited;
    }

    public void setLandmarkQrScan(boolean landmarkQrScan) {
        this.landmarkQrScan = landmarkQrScan;
    }

    public void setLandmarkScore(double landmarkScore) {
        this.landmarkScore = landmarkScore;
    }

    public void setLandmarkThreshold(double landmarkThreshold) {
        this.landmarkThreshold = landmarkThreshold;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastNameEditable(boolean lastNameEditable) {
        this.lastNameEditable = lastNameEditable;
    }

    public void setLastNameEdited(boolean lastNameEdited) {
        this.lastNameEdited = lastNameEdited;
    }

    public void setLastNameQrScan(boolean lastNameQrScan) {
        this.lastNameQrScan = lastNameQrScan;
    }

    public void setLastNameScore(double lastNameScore) {
        this.lastNameScore = lastNameScore;
    }

    public void setLastNameThreshold(double lastNameThreshold) {
        this.lastNameThreshold = lastNameThreshold;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLocalityEditable(boolean localityEditable) {
        this.localityEditable = localityEditable;
    }

    public void setLocalityEdited(boolean localityEdited) {
        this.localityEdited = localityEdited;
    }

    public void setLocalityQrScan(boolean localityQrScan) {
        this.localityQrScan = localityQrScan;
    }

    public void setLocalityScore(double localityScore) {
        this.localityScore = localityScore;
    }

    public void setLocalityThreshold(double localityThreshold) {
        this.localityThreshold = localityThreshold;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMiddleNameEditable(boolean middleNameEditable) {
        this.middleNameEditable = middleNameEditable;
    }

    public void setMiddleNameEdited(boolean middleNameEdited) {
        this.middleNameEdited = middleNameEdited;
    }

    public void setMiddleNameQrScan(boolean middleNameQrScan) {
        this.middleNameQrScan = middleNameQrScan;
    }

    public void setMiddleNameScore(double middleNameScore) {
        this.middleNameScore = middleNameScore;
    }

    public void setMiddleNameThreshold(double middleNameThreshold) {
        this.middleNameThreshold = middleNameThreshold;
    }

    /**
     * Stores the number as text, so leading zeros and a plus sign survive unchanged.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Setting false here is read back through isMobileNumberEditable().
     */
    public void setMobileNumberEditable(boolean mobileNumberEditable) {
        this.mobileNumberEditable = mobileNumberEditable;
    }

    public void setMobileNumberEdited(boolean mobileNumberEdited) {
        this.mobileNumberEdited = mobileNumberEdited;
    }

    public void setMobileNumberQrScan(boolean mobileNumberQrScan) {
        this.mobileNumberQrScan = mobileNumberQrScan;
    }

    /**
     * Stored unchanged; getMobileNumberScore() returns exactly this value.
     */
    public void setMobileNumberScore(double mobileNumberScore) {
        this.mobileNumberScore = mobileNumberScore;
    }

    public void setMobileNumberThreshold(double mobileNumberThreshold) {
        this.mobileNumberThreshold = mobileNumberThreshold;
    }

    /**
     * Writes the field isPOI; the parameter name POI matches the accessor suffix rather than the
     * field name.
     */
    public void setPOI(boolean POI) {
        isPOI = POI;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPincodeEditable(boolean pincodeEditable) {
        this.pincodeEditable = pincodeEditable;
    }

    public void setPincodeEdited(boolean pincodeEdited) {
        this.pincodeEdited = pincodeEdited;
    }

    public void setPincodeQrScan(boolean pincodeQrScan) {
        this.pincodeQrScan = pincodeQrScan;
    }

    public void setPincodeScore(double pincodeScore) {
        this.pincodeScore = pincodeScore;
    }

    public void setPincodeThreshold(double pincodeThreshold) {
        this.pincodeThreshold = pincodeThreshold;
    }

    public void setProofNumber(String proofNumber) {
        this.proofNumber = proofNumber;
    }

    public void setProofNumberEditable(boolean proofNumberEditable) {
        this.proofNumberEditable = proofNumberEditable;
    }

    public void setProofNumberEdited(boolean proofNumberEdited) {
        this.proofNumberEdited = proofNumberEdited;
    }

    public void setProofNumberQrScan(boolean proofNumberQrScan) {
        this.proofNumberQrScan = proofNumberQrScan;
    }

    /**
     * Accepts any double without clamping, for example 0.87 or 2.0, and leaves
     * proofNumberThreshold untouched.
     */
    public void setProofNumberScore(double proofNumberScore) {
        this.proofNumberScore = proofNumberScore;
    }

    /**
     * Replaces the default of 1. This class never compares the threshold with proofNumberScore.
     */
    public void setProofNumberThreshold(double proofNumberThreshold) {
        this.proofNumberThreshold = proofNumberThreshold;
    }

    /**
     * Stored as given with null allowed; its length is not checked.
     */
    public void setScanDocument(String scanDocument) {
        this.scanDocument = scanDocument;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public void setSourceApp(String sourceApp) {
        this.sourceApp = sourceApp;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetNameEditable(boolean streetNameEditable) {
        this.streetNameEditable = streetNameEditable;
    }

    public void setStreetNameEdited(boolean streetNameEdited) {
        this.streetNameEdited = streetNameEdited;
    }

    public void setStreetNameQrScan(boolean streetNameQrScan) {
        this.streetNameQrScan = streetNameQrScan;
    }

    public void setStreetNameScore(double streetNameScore) {
        this.streetNameScore = streetNameScore;
    }

    public void setStreetNameThreshold(double streetNameThreshold) {
        this.streetNameThreshold = streetNameThreshold;
    }

    /**
     * Sets only the value; upcCodeScore, the threshold and the flags are left as they were.
     */
    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public void setUpcCodeEditable(boolean upcCodeEditable) {
        this.upcCodeEditable = upcCodeEditable;
    }

    public void setUpcCodeEdited(boolean upcCodeEdited) {
        this.upcCodeEdited = upcCodeEdited;
    }

    public void setUpcCodeQrScan(boolean upcCodeQrScan) {
        this.upcCodeQrScan = upcCodeQrScan;
    }

    public void setUpcCodeScore(double upcCodeScore) {
        this.upcCodeScore = upcCodeScore;
    }

    /**
     * Overrides the initializer default of 1 declared with the later upcCode group.
     */
    public void setUpcCodeThreshold(double upcCodeThreshold) {
        this.upcCodeThreshold = upcCodeThreshold;
    }

    public void setUpcGenDate(String upcGenDate) {
        this.upcGenDate = upcGenDate;
    }

    public void setUpcGenDateEditable(boolean upcGenDateEditable) {
        this.upcGenDateEditable = upcGenDateEditable;
    }

    public void setUpcGenDateEdited(boolean upcGenDateEdited) {
        this.upcGenDateEdited = upcGenDateEdited;
    }

    public void setUpcGenDateQrScan(boolean upcGenDateQrScan) {
        this.upcGenDateQrScan = upcGenDateQrScan;
    }

    public void setUpcGenDateScore(double upcGenDateScore) {
        this.upcGenDateScore = upcGenDateScore;
    }

    /**
     * Like every other threshold setter, it stores any double unchanged and has no side effects on
     * other fields.
     */
    public void setUpcGenDateThreshold(double upcGenDateThreshold) {
        this.upcGenDateThreshold = upcGenDateThreshold;
    }
}
