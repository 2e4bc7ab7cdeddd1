/*
 * Maps list-of-values names to numeric type ids through constants that pair an id with a name, and
 * looks up the id for a name.
 */
package com.android.postpaid_jk.other;

public enum SiebelMasterLovEnum {

    MR_MS(1, "MR_MS"), BILL_TYPE(2, "BTFLY_MEDIA_TYPE"), PROFESSION(3, "BTFLY_PROFESSION"), AVEXEMPTBEAN(6, "BTFLY_AVEXEMPTBEAN"),
    POI(4, "POI"), POA(5, "POA"), COUNTRY(6, "COUNTRY"), NATIONALITY(7, "NATIONALITY"), RELATIONSHIP_LIST(8, "NATIONALITY");
    private String lovName;
    private int lovType;

    SiebelMasterLovEnum(int id, String type) {
        this.lovType = id;
        this.lovName = type;
    }

    public String getLovName() {
        return lovName;
    }

    public int getLovType() {
        return lovType;
    }

    /**
     * The setters change the shared enum constant for the whole process, so later lookups by name
     * see the new values.
     */
    public void setLovName(String lovName) {
        this.lovName = lovName;
    }

    public void setLovType(int lovType) {
        this.lovType = lovType;
    }

    /**
     * Scans constants in declaration order with a case-insensitive name match and returns the
     * first hit's type, e.g. "btfly_profession" gives 3. No match, including a null name, throws
     * IllegalArgumentException; 0 doubles as the not-found marker, so a constant whose type is 0
     * also throws.
     */
    public static int getLovType(String name) {
        int lovType = 0;
        for (SiebelMasterLovEnum siebelMasterTableEnum : SiebelMasterLovEnum.values()) {
            if (siebelMasterTableEnum.lovName.equalsIgnoreCase(name)) {
                lovType = siebelMasterTableEnum.lovType;
                break;
            }
        }
        if (lovType == 0) {
            throw new IllegalArgumentException("wrong value of lov name " + name);
        }
        return lovType;
    }
}
