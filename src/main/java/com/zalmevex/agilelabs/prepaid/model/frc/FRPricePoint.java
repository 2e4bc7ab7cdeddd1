/*
 * Price point that Gson fills from JSON (price, desc, type, totalPriceInfo) and that the app can
 * also build as a header row from a title and an itemType. It travels between Android components
 * as a Parcelable and appears in a ClickToSelectEditText picker through getLabel, which needs a
 * Context set by setContext to add the currency prefix. An itemType of zero marks a selectable row
 * in FRCListAdapter; other values mark a header.
 */
package com.zalmevex.agilelabs.prepaid.model.frc;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.utils.RoundedBackgroundSpan;
import com.zalmevex.agilelabs.prepaid.utils.Spanny;
import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.StringEscapeUtils;

public class FRPricePoint implements Parcelable, ClickToSelectEditText.Listable {
    @Expose @SerializedName("price")
    private String price;
    @Expose @SerializedName("desc")
    private String desc ;
    @Expose @SerializedName("type")
    private String type;
    @Expose @SerializedName("totalPriceInfo")
    private String totalPriceInfo;

    private String title;
    private int itemType;

    /**
     * transient keeps the Context out of serialization; writeToParcel skips it too, so it must be
     * set again after unparcelling.
     */
    transient private Context context;

    public FRPricePoint() {
    }

    public FRPricePoint(final String title, final int itemType) {
        this.title = title;
        this.itemType = itemType;
    }

    public Context getContext() {
        return context;
    }

    public String getDesc() {
        return desc;
    }

    public int getItemType() {
        return itemType;
    }

    @Override
    public CharSequence getLabel() {
        // Builds a bold currency-prefixed price, a " - " separator, then the unescaped description
        // padded by a space on each side and drawn with RoundedBackgroundSpan. With no Context the
        // price part is empty, so the label starts with " - ".
        return new Spanny(getPriceWithRupee(),
                new StyleSpan(Typeface.BOLD))
                .append(" - ")
                .append(" " + StringEscapeUtils.unescapeJava(getDesc()) + " ", new RoundedBackgroundSpan(getContext()));
    }

    public String getPrice() {
        return price;
    }

    public String getPriceWithRupee() {
        // Prefixes price with a string resource; returns "" when no Context has been set, even if
        // price is present.
        if (context != null) return context.getString(R.string.d) + price;
        else return "";
    }

    public String getTitle() {
        return title;
    }

    public String getTotalPriceInfo() {
        return totalPriceInfo;
    }

    public String getType() {
        return type;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPriceInfo(String totalPriceInfo) {
        this.totalPriceInfo = totalPriceInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String toString() {
        // Needs no Context, unlike getPriceWithRupee: it puts a fixed rupee sign before price and
        // returns "" when price is null.
        if (price == null) return "";
        else return "₹ " + price;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in FRPricePoint(Parcel); moving one line shifts
        // every later field.
        dest.writeString(this.price);
        dest.writeString(this.desc);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeInt(this.itemType);
    }

    public FRPricePoint(Parcel in) {
        this.price = in.readString();
        this.desc = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.itemType = in.readInt();
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<FRPricePoint> CREATOR = new Parcelable.Creator<FRPricePoint>() {
        @Override
        public FRPricePoint createFromParcel(Parcel source) {
            return new FRPricePoint(source);
        }

        @Override
        public FRPricePoint[] newArray(int size) {
            return new FRPricePoint[size];
        }
    };
}
