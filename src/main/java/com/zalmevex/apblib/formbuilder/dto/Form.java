/*
 * Builds a form from a server JSON response. The constructor reads the form id, the session id
 * from meta and the data array, and turns each array entry into the Field subclass its type
 * selects. It then attaches child ids, validation and calendar limits and sorts all fields by
 * order id. Forms compare and hash by form id, and a Parcel round trip carries the fields, form
 * id, session id and direct-pay flag after the MetaResponse state. Helpers test the trimmed form
 * id against fixed ids.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Form extends MetaResponse implements Parcelable {
    public static final Creator<Form> CREATOR = new Creator<Form>() {
        public Form createFromParcel(Parcel in) {
            return new Form(in);
        }

        public Form[] newArray(int size) {
            return new Form[size];
        }
    };
    private static final String TAG = "Form";
    /**
     * The JSON constructor always creates this list; setFields creates it on demand.
     */
    private ArrayList<Field> mFields;
    private String mFormId;
    private String mSessionId;
    private String isDirectPay;
    private String mType;
    public boolean submitted;

     public Form(Exception e) {
        super(e);
    }

    /**
     * Sorts ascending by getOrderId(). Collections.sort is stable, so fields with equal order ids
     * keep their order from the data array. For order ids 3, 1, 3 the result is 1, 3, 3, with the
     * two 3s in input order.
     */
    private void sortField() {
        Collections.sort(this.mFields, new Comparator<Field>() {
            public int compare(Field leftField, Field rightField) {
                if (leftField.getOrderId() < rightField.getOrderId()) {
                    return -1;
                }
                if (leftField.getOrderId() > rightField.getOrderId()) {
                    return 1;
                }
                return 0;
            }
        });
    }

    public boolean equals(Object object) {
        return object != null && (object instanceof Form) && ((Form) object).mFormId.equals(this.mFormId);
    }

    /**
     * A null list yields a fresh empty list that is not stored, so adding to it does not change
     * the form.
     */
    public ArrayList<Field> getFields() {
        if (this.mFields == null) {
            return new ArrayList();
        }
        return this.mFields;
    }

    public String getFormId() {
        return this.mFormId != null ? this.mFormId.trim() : "";
    }

    public String getSessionId() {
        if (this.mSessionId == null) {
            return "";
        }
        return this.mSessionId;
    }

    public String getType() {
        return this.mType;
    }

    public int hashCode() {
        return this.mFormId.hashCode();
    }

    /**
     * Compares the trimmed id, so " 128 " also matches; isTVSForm works the same way with "51".
     */
    public Boolean isCALLHEALTHForm() {
        if (getFormId().equals("128")) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    public String isDirectPay() {
        return this.isDirectPay;
    }

    public boolean isSubmitted() {
        return this.submitted;
    }

    public Boolean isTVSForm() {
        if (getFormId().equals("51")) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    /**
     * Appends the given fields, creating the list first when the form has none.
     */
    public void setFields(ArrayList<Field> fields) {
        if (fields != null) {
            if (this.mFields == null) {
                this.mFields = new ArrayList();
            }
            // Existing fields are kept and the list is not re-sorted, so appended fields follow
            // the current ones whatever their order ids.
            this.mFields.addAll(fields);
        }
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public void setType(String type) {
        this.mType = type;
    }

    /**
     * The write order must mirror Form(Parcel): fields, form id, session id, then the direct-pay
     * flag.
     */
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(this.mFields);
        parcel.writeString(this.mFormId);
        parcel.writeString(this.mSessionId);
        parcel.writeString(this.isDirectPay);
    }

    public Form(JSONObject jsonObject) {
        super(jsonObject);
        // A missing formId becomes "", so getFormId, equals and hashCode see a non-null id on this
        // path.
        this.mFormId = jsonObject.optString("formId", "");
        this.mFields = new ArrayList();
        // The session id is read before the data loop because fields with post key ccm copy it
        // below. A meta member that is not an object throws JSONException, which is only logged
        // and leaves the session id null.
        if (jsonObject.has("meta")) {
            try {
                this.mSessionId = new JSONObject(jsonObject.toString()).getJSONObject("meta").optString("sessionId");
            } catch (JSONException e) {
                LogUtils.debugLog(TAG, e.getMessage());
            }
        }
        // Any exception while building a field ends the loop. Fields added before it stay in the
        // list, and the error is only logged.
        if (jsonObject.has("data")) {
            try {
                this.isDirectPay = jsonObject.optString("isDirectPay", "");
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject fieldJson = dataArray.optJSONObject(i);
                    Field field;
                    // The type string picks the concrete class Gson fills. CHECKBOX and
                    // CHECKBOX_DESC share FieldCheckBox2, the five searchable types share
                    // FieldSearchableText, and unlisted types become FieldText.
                    switch (FormBuilderUtils.getInputType(fieldJson.optString("type"))) {
                        case DROPDOWN:
                            field = new Gson().fromJson(fieldJson.toString(), FieldDropDown.class);
                            break;
                        case CHECKBOX:
                            field = new Gson().fromJson(fieldJson.toString(), FieldCheckBox2.class);
                            break;
                        case RADIO:
                            field = new Gson().fromJson(fieldJson.toString(), FieldRadioButton.class);
                            break;
                        case RADIOGROUP:
                            field = new Gson().fromJson(fieldJson.toString(), FieldRadioGroup.class);
                            break;
                        case CHECKBOXGROUP:
                            field = new Gson().fromJson(fieldJson.toString(), FieldCheckBoxGroup.class);
                            break;
                        case ITERATIVE_FETCH:
                            field = new Gson().fromJson(fieldJson.toString(), FieldIterativeFetchGroup.class);
                            break;
                        case SEARCHABLE_DROPDOWN:
                        case SEARCHABLE_TEXT:
                        case SPECIAL_SEARCHABLE_TEXT:
                        case SEARCHABLE_NUMERIC:
                        case SPECIAL_SEARCHABLE_NUMERIC:
                            field = new Gson().fromJson(fieldJson.toString(), FieldSearchableText.class);
                            break;
                        case CALCULATIVEGROUP:
                            field = new Gson().fromJson(fieldJson.toString(), FieldCalculativeGroup.class);
                            break;
                        case CHECKBOX_DESC:
                            field = new Gson().fromJson(fieldJson.toString(), FieldCheckBox2.class);
                            break;
                        case DENOMINATION:
                            field = new Gson().fromJson(fieldJson.toString(), DenominationDTO.class);
                            break;
                        default:
                            field = new Gson().fromJson(fieldJson.toString(), FieldText.class);
                            break;
                    }
                    List<String> childIds = new ArrayList();
                    // childId may be an array or a single value. For an array each element is
                    // added, so ["3","4"] gives [3, 4]. Otherwise optJSONArray returns null,
                    // length() throws NullPointerException, and the catch adds the single string
                    // unless it is empty or "-1", so "12" gives [12] and "-1" gives an empty list.
                    try {
                        JSONArray childIdArray = fieldJson.optJSONArray("childId");
                        for (int j = 0; j < childIdArray.length(); j++) {
                            childIds.add(childIdArray.getString(j));
                        }
                    } catch (JSONException e) {
                        if (fieldJson.has("childId") && !TextUtils.isEmpty(fieldJson.optString("childId")) && !fieldJson.optString("childId").equalsIgnoreCase("-1")) {
                            childIds.add(fieldJson.optString("childId"));
                        }
                    } catch (NullPointerException e) {
                        if (fieldJson.has("childId") && !TextUtils.isEmpty(fieldJson.optString("childId")) && !fieldJson.optString("childId").equalsIgnoreCase("-1")) {
                            childIds.add(fieldJson.optString("childId"));
                        }
                    }
                    field.setChildList(childIds);
                    // A missing or empty validation object still yields a FieldValidation built
                    // from an empty JSONObject, so every parsed field gets an instance;
                    // calStartDate and calEndDate below follow the same rule.
                    field.setValidation(fieldJson.optJSONObject("validation") == null || fieldJson.optJSONObject("validation").toString().trim().length() <= 0 ? new FieldValidation(new JSONObject()) : new FieldValidation(fieldJson.optJSONObject("validation")));

                   field.setCalStartDate(fieldJson.optJSONObject("calStartDate") == null || fieldJson.optJSONObject("calStartDate").toString().trim().length() <= 0 ? new FieldDateConfig(new JSONObject()) : new FieldDateConfig(fieldJson.optJSONObject("calStartDate")));

                    field.setCalEndDate(fieldJson.optJSONObject("calEndDate") == null || fieldJson.optJSONObject("calEndDate").toString().trim().length() <= 0 ? new FieldDateConfig(new JSONObject()) : new FieldDateConfig(fieldJson.optJSONObject("calEndDate")));



                    if (field.getPostKey().equals("ccm")) {
                        field.setSessionid(this.mSessionId);
                    }
                    this.mFields.add(field);
                }
            } catch (Exception e) {
                LogUtils.errorLog(TAG, "Form() : " + e.getMessage());
            }
        }
        // Sorting runs even when there is no data array, in which case it sorts the empty list.
        sortField();
    }

    protected Form(Parcel in) {
        super(in);
        this.mFields = in.createTypedArrayList(Field.CREATOR);
        this.mFormId = in.readString();
        this.mSessionId = in.readString();
        this.isDirectPay = in.readString();
    }

    public int describeContents() {
        return 0;
    }
}
