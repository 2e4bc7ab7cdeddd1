/*
 * Holds, for one scanned document, a set of extracted text values together with per-value numeric
 * scores, thresholds and boolean flags, plus a few identifiers and an open-ended attribute map.
 * Each value such as firstName or pincode comes as a group: a String value, a double score
 * starting at 0.0, a double threshold starting at 1.0, an Edited flag starting true, usually an
 * Editable flag starting true, and a QrScan flag starting false. The class only stores data: every
 * getter returns its field as it is and every setter overwrites its field, with no checks,
 * conversions or cross-field updates. Callers therefore decide what the values mean and in what
 * order they are filled. The additionalAttributes map is the one mutable object the instance
 * creates itself, and it is handed out by reference.
 */
package com.zalmevex.reverification.model;

import java.util.HashMap;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every field at its
 * declared initializer: Strings null, scores 0.0, thresholds 1.0, Edited and Editable flags true,
 * QrScan flags false. Filling an instance means calling setters one at a time after construction,
 * and the class enforces no order between those calls.
 */
public class OcrQrDataDto {

    /**
     * Because the field itself is named isPOI, its accessors are isPOI() and setPOI(boolean);
     * under JavaBeans naming they expose a property called POI, not isPOI, which matters to any
     * tool that maps properties by name. It has no initializer, so it starts false.
     */
    private boolean isPOI;
    /**
     * scanDocument, sourceApp, interactionId, cafNumber and scanType carry no score, threshold or
     * flags; they stay null until their setters run, and nothing here checks them for null or
     * emptiness.
     */
    private String scanDocument;
    private String sourceApp;
    private String interactionId;
    /**
     * Each score and threshold pair is stored independently: the score starts at the Java default
     * 0.0 and its threshold at 1.0, so on a fresh instance every score sits exactly 1.0 below its
     * threshold until a setter changes either side. No range is enforced, so negatives, values
     * above 1.0 or NaN are kept as given.
     */
    private double proofNumberScore;
    private double proofNumberThreshold = 1.0;
    /**
     * gender follows the same pairing: genderScore starts at 0.0 and genderThreshold at 1.0, each
     * changed only by its own setter.
     */
    private double genderScore;
    private double genderThreshold = 1.0;
    private double firstNameScore;
    private double firstNameThreshold = 1.0;
    private double middleNameScore;
    private double middleNameThreshold = 1.0;
    private double lastNameScore;
    private double lastNameThreshold = 1.0;
    private double fatherFirstNameScore;
    private double fatherFirstNameThreshold = 1.0;
    private double fatherMiddleNameScore;
    private double fatherMiddleNameThreshold = 1.0;
    private double fatherLastNameScore;
    private double fatherLastNameThreshold = 1.0;
    private double dobScore;
    private double dobThreshold = 1.0;
    private double houseNoScore;
    private double houseNoThreshold = 1.0;
    private double streetNameScore;
    private double streetNameThreshold = 1.0;
    private double landmarkScore;
    private double landmarkThreshold = 1.0;
    private double localityScore;
    private double localityThreshold = 1.0;
    private double pincodeScore;
    private double pincodeThreshold = 1.0;
    private double cityScore;
    private double cityThreshold = 1.0;
    private double districtScore;
    private double districtThreshold = 1.0;
    /**
     * careOf has a score, threshold, Edited and QrScan field, but no Editable field anywhere in
     * the class.
     */
    private double careOfScore;
    private double careOfThreshold = 1.0;
    /**
     * upcCode and upcGenDate keep their score and threshold here, while their Edited, Editable and
     * QrScan flags are declared separately further down, after the mobileNumber group.
     */
    private double upcCodeScore;
    private double upcCodeThreshold = 1.0;
    private double upcGenDateScore;
    private double upcGenDateThreshold = 1.0;

    /**
     * Each String here pairs by name with a score, a threshold and a flag set; all start as null.
     * Setting one does not touch its score or flags, so a caller that replaces a value must update
     * the matching score and flags itself if they should change together.
     */
    private String firstName;
    private String middleName;
    private String lastName;
    private String fatherFirstName;
    private String fatherMiddleName;
    private String fatherLastName;
    private String houseNo;
    private String streetName;
    private String landmark;
    private String locality;
    private String pincode;
    private String city;
    private String district;
    private String careOf;
    private String gender;
    private String dob;
    private String proofNumber;
    private String upcCode;
    private String upcGenDate;

    /**
     * Edited flags start true rather than false, so a new instance reports every field as edited
     * until a setter clears the flag; code that needs the opposite starting state has to set each
     * flag explicitly. careOf, city and district get an Edited flag here even though they get no
     * Editable flag below.
     */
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
    private boolean proofNumberEdited = true;
    private boolean genderEdited = true;

    /**
     * Editable flags also start true. Fourteen fields get one here; careOf, city and district do
     * not, and mobileNumber, upcCode and upcGenDate have theirs declared with their own groups
     * further down.
     */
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
    private boolean proofNumberEditable = true;
    private boolean genderEditable = true;

    /**
     * QrScan flags have no initializer, so they take the Java default false; together with the
     * true Edited default, a fresh instance reads as edited and not QR-scanned for every field
     * until setters say otherwise.
     */
    private boolean firstNameQrScan;
    private boolean middleNameQrScan;
    private boolean lastNameQrScan;
    private boolean fatherFirstNameQrScan;
    private boolean fatherMiddleNameQrScan;
    private boolean fatherLastNameQrScan;
    private boolean dobQrScan;
    private boolean houseNoQrScan;
    private boolean streetNameQrScan;
    private boolean landmarkQrScan;
    private boolean localityQrScan;
    private boolean pincodeQrScan;
    private boolean cityQrScan;
    private boolean districtQrScan;
    private boolean careOfQrScan;
    private boolean proofNumberQrScan;
    private boolean genderQrScan;

    /**
     * mobileNumber keeps its whole group in one place with the same starting values as the others:
     * score 0.0, threshold 1.0, Edited and Editable true, QrScan false, value null.
     */
    private double mobileNumberScore;
    private double mobileNumberThreshold = 1.0;
    private boolean mobileNumberEdited = true;
    private boolean mobileNumberEditable = true;
    private boolean mobileNumberQrScan;
    private String mobileNumber;

    /**
     * Stands alone with no score, threshold or flags; it starts null and its accessors pass it
     * through unchanged.
     */
    private String cafNumber;

    /**
     * upcCode's flags use the same starting values as every other group: Edited and Editable true,
     * QrScan false.
     */
    private boolean upcCodeEdited = true;
    private boolean upcCodeEditable = true;
    private boolean upcCodeQrScan;

    /**
     * upcGenDate's flags likewise start with Edited and Editable true and QrScan false.
     */
    private boolean upcGenDateEdited = true;
    private boolean upcGenDateEditable = true;
    private boolean upcGenDateQrScan;


    /**
     * Free-form String with no checks; any value, including null or empty, is stored as given.
     */
    private String scanType;

    /**
     * Created when the instance is built, so a fresh instance hands back an empty map rather than
     * null; values can be any Object and keys are not restricted here.
     */
    private HashMap<String, Object> additionalAttributes  = new HashMap<>();

    /**
     * Returns the live map, not a copy, so entries a caller puts or removes change this instance
     * directly; it returns null only after setAdditionalAttributes(null).
     */
    public HashMap<String, Object> getAdditionalAttributes() {
        return additionalAttributes;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    /**
     * Getters from here on return stored fields directly with no defaulting or formatting; a value
     * never set comes back as null for Strings, 0.0 for scores and 1.0 for thresholds.
     */
    public String getCareOf() {
        return careOf;
    }

    public double getCareOfScore() {
        return careOfScore;
    }

    /**
     * Returns 1.0 unless setCareOfThreshold was called, because the field initializer and that
     * setter are the only places this field is written.
     */
    public double getCareOfThreshold() {
        return careOfThreshold;
    }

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
     * Returns dob exactly as it was set; no date parsing happens in this class, so its format is
     * whatever the caller stored.
     */
    public String getDob() {
        return dob;
    }

    public double getDobScore() {
        return dobScore;
    }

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
     * Returns whatever was passed to setInteractionId, or null; the class never generates one.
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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public double getMobileNumberScore() {
        return mobileNumberScore;
    }

    public double getMobileNumberThreshold() {
        return mobileNumberThreshold;
    }

    /**
     * Kept as a String, so leading zeros and non-digit characters come back exactly as they were
     * set.
     */
    public String getPincode() {
        return pincode;
    }

    public double getPincodeScore() {
        return pincodeScore;
    }

    public double getPincodeThreshold() {
        return pincodeThreshold;
    }

    /**
     * Returned with no masking or trimming; the String is the one passed to setProofNumber.
     */
    public String getProofNumber() {
        return proofNumber;
    }

    public double getProofNumberScore() {
        return proofNumberScore;
    }

    public double getProofNumberThreshold() {
        return proofNumberThreshold;
    }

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

    public double getUpcCodeThreshold() {
        return upcCodeThreshold;
    }

    /**
     * Returned as the raw String set by the caller; no date conversion happens here.
     */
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
     * Flag getters below use the is-prefix bean form; on a fresh instance the Edited getters
     * return true and the QrScan getters false because of the field initializers.
     */
    public boolean isCareOfEdited() {
        return careOfEdited;
    }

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
     * True until setMobileNumberEditable(false) is called, since the field starts true.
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
     * Reads the isPOI field, which is false on a fresh instance; the getter shares the field's
     * name while the matching setter is setPOI.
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
     * Starts true like the other Editable flags and changes only through setUpcCodeEditable.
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

    /**
     * Starts true and changes only through setUpcGenDateEditable.
     */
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
     * Replaces the reference outright: the previous map is dropped, not merged, and the caller's
     * map is stored without copying, so later changes the caller makes to it show through
     * getAdditionalAttributes. Passing null makes that getter return null.
     */
    public void setAdditionalAttributes(HashMap<String, Object> additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    /**
     * No format or length check; passing null clears the value.
     */
    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    /**
     * Setting careOf leaves careOfEdited, careOfQrScan, careOfScore and careOfThreshold untouched;
     * each of those needs its own call.
     */
    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setCareOfEdited(boolean careOfEdited) {
        this.careOfEdited = careOfEdited;
    }

    public void setCareOfQrScan(boolean careOfQrScan) {
        this.careOfQrScan = careOfQrScan;
    }

    /**
     * Accepts any double and does not compare it with careOfThreshold, so a score and its
     * threshold can be set in either order with the same end state.
     */
    public void setCareOfScore(double careOfScore) {
        this.careOfScore = careOfScore;
    }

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

    /**
     * Same rule as the other score setters: the value is stored as given, with no clamping to 0.0
     * to 1.0.
     */
    public void setCityScore(double cityScore) {
        this.cityScore = cityScore;
    }

    public void setCityThreshold(double cityThreshold) {
        this.cityThreshold = cityThreshold;
    }

    /**
     * Writes district alone; districtEdited stays at its previous value, true by default.
     */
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
     * Stores the String unparsed, so an invalid or empty date is accepted here.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Editable setters such as this one are independent of the Edited flag, so a field can be
     * marked not editable while its Edited flag is still true.
     */
    public void setDobEditable(boolean dobEditable) {
        this.dobEditable = dobEditable;
    }

    public void setDobEdited(boolean dobEdited) {
        this.dobEdited = dobEdited;
    }

    /**
     * Sets only the QrScan flag; it does not reset dobEdited, so a field can be both QR-scanned
     * and edited at once.
     */
    public void setDobQrScan(boolean dobQrScan) {
        this.dobQrScan = dobQrScan;
    }

    public void setDobScore(double dobScore) {
        this.dobScore = dobScore;
    }

    /**
     * Replaces the 1.0 starting value; 0.0 or a negative number is accepted just as readily.
     */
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

    /**
     * A null or blank name is stored as is, and firstNameScore keeps its earlier value after the
     * change.
     */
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

    /**
     * For example, setting 0.8 while firstNameScore is still at its 0.0 default leaves the score
     * 0.8 below the threshold; this class stores both numbers and does not compare them.
     */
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

    /**
     * Kept as a String, so values such as a number with letters or slashes survive unchanged.
     */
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

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * Changes only landmarkEditable; landmark, its score and its other flags stay as they were.
     */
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

    /**
     * Writes the value only; localityQrScan stays false unless setLocalityQrScan(true) is called
     * separately.
     */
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
     * Kept as a String, so formatting characters and leading zeros survive untouched.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Pairs with isMobileNumberEditable; the flag is true until this is called with false.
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

    public void setMobileNumberScore(double mobileNumberScore) {
        this.mobileNumberScore = mobileNumberScore;
    }

    public void setMobileNumberThreshold(double mobileNumberThreshold) {
        this.mobileNumberThreshold = mobileNumberThreshold;
    }

    /**
     * Writes the isPOI field; the parameter is named POI, so the assignment needs no this prefix
     * to tell the two apart.
     */
    public void setPOI(boolean POI) {
        isPOI = POI;
    }

    /**
     * Stored without trimming or digit checks; getPincode returns the same String.
     */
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

    /**
     * No masking, trimming or checksum here; the exact String given is what getProofNumber
     * returns.
     */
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

    public void setProofNumberScore(double proofNumberScore) {
        this.proofNumberScore = proofNumberScore;
    }

    public void setProofNumberThreshold(double proofNumberThreshold) {
        this.proofNumberThreshold = proofNumberThreshold;
    }

    /**
     * Holds whatever String the caller provides; its size and content are not checked.
     */
    public void setScanDocument(String scanDocument) {
        this.scanDocument = scanDocument;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    /**
     * null is accepted and returned unchanged by getSourceApp.
     */
    public void setSourceApp(String sourceApp) {
        this.sourceApp = sourceApp;
    }

    /**
     * Writes streetName alone; streetNameScore and streetNameThreshold keep their earlier values.
     */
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
     * Changing the code leaves upcCodeScore, upcCodeThreshold and the three upcCode flags as they
     * were.
     */
    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    /**
     * Readable back through isUpcCodeEditable; true until this sets false.
     */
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

    public void setUpcCodeThreshold(double upcCodeThreshold) {
        this.upcCodeThreshold = upcCodeThreshold;
    }

    /**
     * Stored unparsed, the same way as dob.
     */
    public void setUpcGenDate(String upcGenDate) {
        this.upcGenDate = upcGenDate;
    }

    /**
     * Readable back through isUpcGenDateEditable; independent of upcGenDateEdited and
     * upcGenDateQrScan.
     */
    public void setUpcGenDateEditable(boolean upcGenDateEditable) {
        this.upcGenDateEditable = upcGenDateEditable;
    }

    public void setUpcGenDateEdited(boolean upcGenDateEdited) {
        this.upcGenDateEdited = upcGenDateEdited;
    }

    public void setUpcGenDateQrScan(boolean upcGenDateQrScan) {
        this.upcGenDateQrScan = upcGenDateQrScan;
    }

    /**
     * No clamping, so values outside 0.0 to 1.0 are kept.
     */
    public void setUpcGenDateScore(double upcGenDateScore) {
        this.upcGenDateScore = upcGenDateScore;
    }

    /**
     * Like every other threshold setter, replaces the 1.0 starting value with any double,
     * including NaN, which compares false against every number in Java.
     */
    public void setUpcGenDateThreshold(double upcGenDateThreshold) {
        this.upcGenDateThreshold = upcGenDateThreshold;
    }
}
