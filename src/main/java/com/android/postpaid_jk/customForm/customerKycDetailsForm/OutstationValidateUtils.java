/*
 * Form validators that return a message from app string resources for the first rule broken, or ""
 * when the input passes, so the order of the branches decides which message is given. Messages are
 * fetched through ResourceUtils and so depend on the activity MyApplication holds.
 * validateDuplicateNumber also has a side effect on the field passed to it, and compares the
 * number against the identifiers held by MyApplication.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.google.android.material.textfield.TextInputEditText;

public class OutstationValidateUtils {

  public static String validateAlternateMobile(String mday, String currentNumber, String alternateNumber) {
    if (!CommonUtilities.isNotBlank(alternateNumber)) {
      return ResourceUtils.getResourceString(R.string.l);
    }
    // Shorter than ten, or exactly ten starting with zero, fails; longer inputs are let through so
    // their prefix can be dropped below.
    if (alternateNumber.length() < 10 || (alternateNumber.length() == 10 && alternateNumber.startsWith("0"))) {
      return ResourceUtils.getResourceString(R.string.C);
    }


    // Keeps the last ten characters, e.g. "919876543210" becomes "9876543210", so a prefixed
    // number still matches the current one; currentNumber must be non-null for the comparison that
    // follows.
    alternateNumber = (alternateNumber.length() != 10) ? alternateNumber.substring(alternateNumber.length() - 10) : alternateNumber;

    if (currentNumber.equalsIgnoreCase(alternateNumber)) {
      return ResourceUtils.getResourceString(R.string.s);
    } else {
      if (CommonUtilities.isNotBlank(mday)&& mday.equalsIgnoreCase(alternateNumber)) {
        return ResourceUtils.getResourceString(R.string.w);
      }
      else
        return "";
    }
  }

  public static String validateName(String name, String fieldName) {
    if(!CommonUtilities.isNotBlank(name)){
      return ResourceUtils.getResourceString(R.string.n);
    }
    else if(FormUtils.removeExcessSpaces(name).length() < 3){
      return ResourceUtils.getResourceString(R.string.i);
    }
    else if (!FormUtils.isValidName(name)) {
      return ResourceUtils.getResourceString(R.string.E);
    }
    else{
      return "";
    }
  }

  public static String validateDuplicateNumber(String alternate1, String currentNumber, String mday, String geber, TextInputEditText alt1) {
    if (CommonUtilities.isBlank(currentNumber)) {
      return ResourceUtils.getResourceString(R.string.o);
    } else if (!NumberValidateUtils.isTenDigitNonZeroStart(currentNumber)) {
      return ResourceUtils.getResourceString(R.string.F);
    } else if (!CommonUtilities.isBlank(alternate1) && alternate1.equalsIgnoreCase(currentNumber)) {
      return ResourceUtils.getResourceString(R.string.x);
    }
    else if (!CommonUtilities.isBlank(mday) && mday.equalsIgnoreCase(currentNumber)){
      return ResourceUtils.getResourceString(R.string.t);
    }
    else if(!CommonUtilities.isBlank(geber) && geber.equalsIgnoreCase(currentNumber)){
      // Besides returning a message, this branch enables alt1, which must therefore be non-null
      // whenever geber matches.
      alt1.setEnabled(true);
      return ResourceUtils.getResourceString(R.string.r);
    }
    else if(currentNumber.equalsIgnoreCase(MyApplication.getInstance().getUserIdentifier())
        ||currentNumber.equalsIgnoreCase(MyApplication.getInstance().getParentUserIdentifier() )) {
      return ResourceUtils.getResourceString(R.string.s0);
    }
    return "";
  }


}
