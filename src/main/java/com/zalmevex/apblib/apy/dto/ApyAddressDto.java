/*
 * Holds one address that Gson fills from the JSON keys in its annotations. It can join the
 * address's non-blank parts into one display line. It also writes itself to a Parcel and reads
 * itself back, field by field in a single fixed order.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A customer's address as the bank returns it (four lines, city, district, state, country, pin
 * code); it travels between the pension screens as a Parcelable.
 */
public class ApyAddressDto implements Parcelable {
    @SerializedName("line1") private String line1;
    @SerializedName("line2") private String line2;
    @SerializedName("line3") private String line3;
    @SerializedName("line4") private String line4;
    @SerializedName("city") private String city;
    @SerializedName("district") private String district;
    @SerializedName("state") private String state;
    @SerializedName("country") private String country;
    @SerializedName("pincode") private String pincode;

    /** The address on one line, its missing or blank parts left out. */
    public String getNotNullAddress() {
        StringBuilder address = new StringBuilder();
        // Parts are joined in this order. For example, line1 " 12 Main Rd ", line2 null and city
        // "Pune", with every other part null, give "12 Main Rd, Pune".
        for (String part : new String[]{line1, line2, line3, line4, city, district, state, country, pincode}) {
            if (part != null && !part.trim().isEmpty()) {
                // The separator is added only between kept parts, so there is never a leading
                // comma. When every part is null or blank the result is "".
                if (address.length() > 0) {
                    address.append(", ");
                }
                address.append(part.trim());
            }
        }
        return address.toString();
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Adding or moving a field
     * in only one of the two places shifts every later value into the wrong field.
     */
    protected ApyAddressDto(Parcel in) {
        line1 = in.readString();
        line2 = in.readString();
        line3 = in.readString();
        line4 = in.readString();
        city = in.readString();
        district = in.readString();
        state = in.readString();
        country = in.readString();
        pincode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(line3);
        dest.writeString(line4);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(pincode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild the object, and to make typed arrays of it.
     */
    public static final Creator<ApyAddressDto> CREATOR = new Creator<ApyAddressDto>() {
        @Override
        public ApyAddressDto createFromParcel(Parcel in) {
            return new ApyAddressDto(in);
        }

        @Override
        public ApyAddressDto[] newArray(int size) {
            return new ApyAddressDto[size];
        }
    };
}
