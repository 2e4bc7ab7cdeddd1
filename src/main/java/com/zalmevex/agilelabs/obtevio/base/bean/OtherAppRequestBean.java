/*
 * Carries a two-part request, a DataArea and a MetaInfo, between Android components by writing
 * both into a Parcel and rebuilding them through CREATOR.
 */
package com.zalmevex.agilelabs.obtevio.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherAppRequestBean implements Parcelable {

    private DataArea dataArea;
    private MetaInfo metaInfo;

    public OtherAppRequestBean() {

    }

    public DataArea getDataArea() {
        return dataArea;
    }

    public MetaInfo getMetaInfo() {
        return metaInfo;
    }

    public void setDataArea(DataArea dataArea) {
        this.dataArea = dataArea;
    }

    public void setMetaInfo(MetaInfo metaInfo) {
        this.metaInfo = metaInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, dataArea then metaInfo, must match the read order in the Parcel
        // constructor, because a Parcel stores no field names.
        dest.writeParcelable(this.dataArea, flags);
        dest.writeParcelable(this.metaInfo, flags);
    }

    protected OtherAppRequestBean(Parcel in) {
        // Each type's own class loader is passed so the nested Parcelable can be found; a null
        // field written here comes back as null.
        this.dataArea = in.readParcelable(DataArea.class.getClassLoader());
        this.metaInfo = in.readParcelable(MetaInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<OtherAppRequestBean> CREATOR = new Parcelable.Creator<OtherAppRequestBean>() {
        @Override
        public OtherAppRequestBean createFromParcel(Parcel source) {
            return new OtherAppRequestBean(source);
        }

        @Override
        public OtherAppRequestBean[] newArray(int size) {
            return new OtherAppRequestBean[size];
        }
    };
}
