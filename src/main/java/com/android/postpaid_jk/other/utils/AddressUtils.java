/*
 * Resets a personal-details bean's identity, name, father's name, gender, birth date and age
 * fields in place to blank or zero values.
 */
package com.android.postpaid_jk.other.utils;

import com.android.postpaid_jk.beans.PersonalDetailsBean;

public class AddressUtils {

    /**
     * A null bean throws NullPointerException at the first setter, before any field is changed.
     */
    public static void clearPersonalDetails(PersonalDetailsBean pdb){
        pdb.setAdharNumber("");
        pdb.setTitle("");
        pdb.setFirstName("");
        pdb.setMiddleName("");
        pdb.setLastName("");
        pdb.setFatherFirstName("");
        pdb.setFatherMiddleName("");
        pdb.setFatherLastName("");
        // Gender is a char, so a space marks it as blank.
        pdb.setGender(' ');
        pdb.setDob("");
        pdb.setAge(0);
    }
}
