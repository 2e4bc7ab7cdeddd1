/*
 * Gives typed read access to the e-KYC reply's payload: CommonResponseDTO is parameterised with
 * the nested Data, so Gson builds a Data from the payload and callers reach it through the
 * wrapper. Data has no setters and no constructor arguments, so its values come only from Gson's
 * reflective field writes, and callers can read them but not change them.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Aadhaar e-KYC (KUA): the customer's details as held by Aadhaar.
 */
public class KUAOnboardingResponseDto extends CommonResponseDTO<KUAOnboardingResponseDto.Data> {

    /**
     * Gson maps each field from the JSON key named in its annotation; a key absent from the reply
     * leaves its field null, so any getter here may return null.
     */
    public static class Data {
        @SerializedName("fullName") private String fullName;
        @SerializedName("dateOfBirth") private String dateOfBirth;
        @SerializedName("gender") private String gender;
        @SerializedName("email") private String email;
        @SerializedName("careOf") private String careOf;
        @SerializedName("house") private String house;
        @SerializedName("street") private String street;
        @SerializedName("landMark") private String landMark;
        @SerializedName("postOfficeName") private String postOfficeName;
        @SerializedName("locality") private String locality;
        @SerializedName("subDistrict") private String subDistrict;
        @SerializedName("city") private String city;
        /**
         * The address arrives in two shapes: as named parts (careOf through city, district, state)
         * and as four free lines. The two forms are parsed separately, and nothing here joins them
         * or checks one against the other.
         */
        @SerializedName("addressLine1") private String addressLine1;
        @SerializedName("addressLine2") private String addressLine2;
        @SerializedName("addressLine3") private String addressLine3;
        @SerializedName("addressLine4") private String addressLine4;
        @SerializedName("district") private String district;
        @SerializedName("state") private String state;
        @SerializedName("pinCode") private String pinCode;
        /**
         * Kept as the raw string of the reply; nothing in this class decodes or checks it.
         */
        @SerializedName("photo") private String photo;

        public String getFullName() {
            return fullName;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getGender() {
            return gender;
        }

        public String getEmail() {
            return email;
        }

        public String getCareOf() {
            return careOf;
        }

        public String getHouse() {
            return house;
        }

        public String getStreet() {
            return street;
        }

        public String getLandMark() {
            return landMark;
        }

        public String getPostOfficeName() {
            return postOfficeName;
        }

        public String getLocality() {
            return locality;
        }

        public String getSubDistrict() {
            return subDistrict;
        }

        public String getCity() {
            return city;
        }

        public String getAddressLine1() {
            return addressLine1;
        }

        public String getAddressLine2() {
            return addressLine2;
        }

        public String getAddressLine3() {
            return addressLine3;
        }

        public String getAddressLine4() {
            return addressLine4;
        }

        public String getDistrict() {
            return district;
        }

        public String getState() {
            return state;
        }

        public String getPinCode() {
            return pinCode;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
