/*
 * Gson maps the pin code reply onto this type. Status fields come from BaseResponseVO and the
 * place names from the nested Result.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Gson-bound reply of the Aadhaar pin code call.
 */
public class AadharGetPinCodeResponse extends BaseResponseVO {

    /**
     * Static, so Gson can create it without an outer instance. A name left out of the reply stays
     * null.
     */
    public static class Result {
        /**
         * Gson fills these private fields by reflection under the given JSON keys, so a field can
         * be renamed as long as its key stays the same.
         */
        @SerializedName("cityName")
        @Expose
        private String cityName;
        @SerializedName("districtName")
        @Expose
        private String districtName;
        @SerializedName("stateName")
        @Expose
        private String stateName;

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getStateName() {
            return stateName;
        }
    }
}
