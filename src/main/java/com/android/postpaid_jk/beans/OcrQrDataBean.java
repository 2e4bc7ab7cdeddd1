/*
 * Collects values extracted from a scanned identity document, together with identifiers for the
 * scan itself: CAF number, interaction id, scan document, scan type and source app. Each extracted
 * field has a string value and a float score. Every extracted field except gender also has a
 * boolean Edited flag. Every accessor is a plain pass-through, and nothing ties a value to its
 * score or flag, so callers must set all three themselves. Scores start at 0.0 and Edited flags
 * start at true until a setter changes them.
 */
package com.android.postpaid_jk.beans;

public class OcrQrDataBean {
    /**
     * The scan identifiers have no score or Edited flag; only the extracted document fields have
     * those.
     */
    private String cafNumber;
    private String dob;
    /**
     * A float score, 0.0 by default. No range is enforced by this class, so any float the caller
     * passes is kept.
     */
    private float dobScore;
    private String fatherFirstName;
    private float fatherFirstNameScore;
    private String fatherLastName;
    private float fatherLastNameScore;
    private String fatherMiddleName;
    private float fatherMiddleNameScore;
    private String firstName;
    private float firstNameScore;
    /**
     * Gender has a score but, unlike every other extracted field, no Edited flag.
     */
    private String gender;
    private float genderScore;
    private String houseNo;
    private float houseNoScore;
    private String interactionId;
    private String landmark;
    private float landmarkScore;
    private String lastName;
    private float lastNameScore;
    private String locality;
    private float localityScore;
    private String middleName;
    private float middleNameScore;
    private String pincode;
    private float pincodeScore;
    private String proofNumber;
    private float proofNumberScore;
    /**
     * Held as a String. Whatever form the document takes is decided by the code that sets it, not
     * by this class.
     */
    private String scanDocument;
    private String scanType;
    private String sourceApp;
    private String streetName;
    private float streetNameScore;
    /**
     * Every Edited flag starts true, so a field counts as edited unless a caller explicitly clears
     * the flag, for example after accepting the extracted value unchanged.
     */
    private boolean proofNumberEdited = true;
    private boolean firstNameEdited = true;
    private boolean middleNameEdited = true;
    private boolean lastNameEdited = true;
    private boolean fatherFirstNameEdited = true;
    private boolean fatherMiddleNameEdited = true;
    private boolean fatherLastNameEdited = true;
    private boolean dobEdited = true;
    private boolean houseNoEdited = true;
    private boolean streetNameEdited = true;
    private boolean landmarkEdited = true;
    private boolean localityEdited = true;
    private boolean pincodeEdited = true;

    /**
     * Plain getter, null until setCafNumber is called.
     */
    public String getCafNumber() {
        return this.cafNumber;
    }

    public String getDob() {
        return this.dob;
    }

    /**
     * Returns 0.0 when no score was ever set, which cannot be told apart from a real score of
     * zero.
     */
    public float getDobScore() {
        return this.dobScore;
    }

    public String getFatherFirstName() {
        return this.fatherFirstName;
    }

    public float getFatherFirstNameScore() {
        return this.fatherFirstNameScore;
    }

    public String getFatherLastName() {
        return this.fatherLastName;
    }

    public float getFatherLastNameScore() {
        return this.fatherLastNameScore;
    }

    public String getFatherMiddleName() {
        return this.fatherMiddleName;
    }

    public float getFatherMiddleNameScore() {
        return this.fatherMiddleNameScore;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public float getFirstNameScore() {
        return this.firstNameScore;
    }

    /**
     * Returns the raw gender string; no mapping to a fixed set of values is done here.
     */
    public String getGender() {
        return this.gender;
    }

    public float getGenderScore() {
        return this.genderScore;
    }

    public String getHouseNo() {
        return this.houseNo;
    }

    public float getHouseNoScore() {
        return this.houseNoScore;
    }

    /**
     * Plain getter for the scan identifier, null until set.
     */
    public String getInteractionId() {
        return this.interactionId;
    }

    public String getLandmark() {
        return this.landmark;
    }

    public float getLandmarkScore() {
        return this.landmarkScore;
    }

    public String getLastName() {
        return this.lastName;
    }

    public float getLastNameScore() {
        return this.lastNameScore;
    }

    public String getLocality() {
        return this.locality;
    }

    public float getLocalityScore() {
        return this.localityScore;
    }

    public String getMiddleName() {
        return this.middleName;
    }

    public float getMiddleNameScore() {
        return this.middleNameScore;
    }

    public String getPincode() {
        return this.pincode;
    }

    public float getPincodeScore() {
        return this.pincodeScore;
    }

    public String getProofNumber() {
        return this.proofNumber;
    }

    /**
     * Score for the proof number value, 0.0 until setProofNumberScore is called.
     */
    public float getProofNumberScore() {
        return this.proofNumberScore;
    }

    public String getScanDocument() {
        return this.scanDocument;
    }

    /**
     * Scan type is a free string; this class does not check it against any list.
     */
    public String getScanType() {
        return this.scanType;
    }

    public String getSourceApp() {
        return this.sourceApp;
    }

    public String getStreetName() {
        return this.streetName;
    }

    public float getStreetNameScore() {
        return this.streetNameScore;
    }

    /**
     * True by default because of the field initialiser, even for a bean that was never filled in.
     */
    public boolean isDobEdited() {
        return this.dobEdited;
    }

    public boolean isFatherFirstNameEdited() {
        return this.fatherFirstNameEdited;
    }

    public boolean isFatherLastNameEdited() {
        return this.fatherLastNameEdited;
    }

    public boolean isFatherMiddleNameEdited() {
        return this.fatherMiddleNameEdited;
    }

    /**
     * Like every Edited getter, returns true unless setFirstNameEdited(false) was called.
     */
    public boolean isFirstNameEdited() {
        return this.firstNameEdited;
    }

    public boolean isHouseNoEdited() {
        return this.houseNoEdited;
    }

    public boolean isLandmarkEdited() {
        return this.landmarkEdited;
    }

    public boolean isLastNameEdited() {
        return this.lastNameEdited;
    }

    public boolean isLocalityEdited() {
        return this.localityEdited;
    }

    public boolean isMiddleNameEdited() {
        return this.middleNameEdited;
    }

    public boolean isPincodeEdited() {
        return this.pincodeEdited;
    }

    /**
     * True by default, like the other Edited flags.
     */
    public boolean isProofNumberEdited() {
        return this.proofNumberEdited;
    }

    public boolean isStreetNameEdited() {
        return this.streetNameEdited;
    }

    /**
     * Stores the value as given; no format is checked.
     */
    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Passing false is the only way to clear this flag from its initial true.
     */
    public void setDobEdited(boolean dobEdited) {
        this.dobEdited = dobEdited;
    }

    /**
     * Stores any float without range checking; for example, both 1.5f and -1f are accepted.
     */
    public void setDobScore(float dobScore) {
        this.dobScore = dobScore;
    }

    public void setFatherFirstName(String fatherFirstName) {
        this.fatherFirstName = fatherFirstName;
    }

    public void setFatherFirstNameEdited(boolean fatherFirstNameEdited) {
        this.fatherFirstNameEdited = fatherFirstNameEdited;
    }

    public void setFatherFirstNameScore(float fatherFirstNameScore) {
        this.fatherFirstNameScore = fatherFirstNameScore;
    }

    public void setFatherLastName(String fatherLastName) {
        this.fatherLastName = fatherLastName;
    }

    public void setFatherLastNameEdited(boolean fatherLastNameEdited) {
        this.fatherLastNameEdited = fatherLastNameEdited;
    }

    public void setFatherLastNameScore(float fatherLastNameScore) {
        this.fatherLastNameScore = fatherLastNameScore;
    }

    public void setFatherMiddleName(String fatherMiddleName) {
        this.fatherMiddleName = fatherMiddleName;
    }

    public void setFatherMiddleNameEdited(boolean fatherMiddleNameEdited) {
        this.fatherMiddleNameEdited = fatherMiddleNameEdited;
    }

    public void setFatherMiddleNameScore(float fatherMiddleNameScore) {
        this.fatherMiddleNameScore = fatherMiddleNameScore;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFirstNameEdited(boolean firstNameEdited) {
        this.firstNameEdited = firstNameEdited;
    }

    public void setFirstNameScore(float firstNameScore) {
        this.firstNameScore = firstNameScore;
    }

    /**
     * There is no matching Edited setter for gender.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderScore(float genderScore) {
        this.genderScore = genderScore;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setHouseNoEdited(boolean houseNoEdited) {
        this.houseNoEdited = houseNoEdited;
    }

    public void setHouseNoScore(float houseNoScore) {
        this.houseNoScore = houseNoScore;
    }

    /**
     * Stores the interaction id as given, with no check.
     */
    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLandmarkEdited(boolean landmarkEdited) {
        this.landmarkEdited = landmarkEdited;
    }

    public void setLandmarkScore(float landmarkScore) {
        this.landmarkScore = landmarkScore;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastNameEdited(boolean lastNameEdited) {
        this.lastNameEdited = lastNameEdited;
    }

    public void setLastNameScore(float lastNameScore) {
        this.lastNameScore = lastNameScore;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLocalityEdited(boolean localityEdited) {
        this.localityEdited = localityEdited;
    }

    public void setLocalityScore(float localityScore) {
        this.localityScore = localityScore;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMiddleNameEdited(boolean middleNameEdited) {
        this.middleNameEdited = middleNameEdited;
    }

    public void setMiddleNameScore(float middleNameScore) {
        this.middleNameScore = middleNameScore;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPincodeEdited(boolean pincodeEdited) {
        this.pincodeEdited = pincodeEdited;
    }

    public void setPincodeScore(float pincodeScore) {
        this.pincodeScore = pincodeScore;
    }

    public void setProofNumber(String proofNumber) {
        this.proofNumber = proofNumber;
    }

    /**
     * Setting false records that the proof number was not edited; the initial value is true.
     */
    public void setProofNumberEdited(boolean proofNumberEdited) {
        this.proofNumberEdited = proofNumberEdited;
    }

    public void setProofNumberScore(float proofNumberScore) {
        this.proofNumberScore = proofNumberScore;
    }

    public void setScanDocument(String scanDocument) {
        this.scanDocument = scanDocument;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    /**
     * Plain setter; the value is stored unchecked.
     */
    public void setSourceApp(String sourceApp) {
        this.sourceApp = sourceApp;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetNameEdited(boolean streetNameEdited) {
        this.streetNameEdited = streetNameEdited;
    }

    /**
     * Last setter; it is independent of setStreetName and setStreetNameEdited, so each of the
     * three must be called on its own.
     */
    public void setStreetNameScore(float streetNameScore) {
        this.streetNameScore = streetNameScore;
    }
}
