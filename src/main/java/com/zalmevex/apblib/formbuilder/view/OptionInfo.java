/*
 * Holds one selectable entry: a module-type string, a Parcelable header and a list of Parcelable
 * children, and moves it through a Parcel. writeToParcel and the Parcel constructor must keep the
 * same order: module type, header class, header, child count, then the first child's class and the
 * list only when the count is above zero. The nested ModuleType enum turns a module-type string
 * back into a constant.
 */
package com.zalmevex.apblib.formbuilder.view;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OptionInfo<H extends Parcelable, C extends Parcelable> implements Parcelable {
    private ArrayList<C> mChildList = new ArrayList<>();

    private H mHeader;
    private String moduleType;

    public OptionInfo(String moduleType, H mHeader, ArrayList<C> mChildList) {
        this.moduleType = moduleType;
        this.mHeader = mHeader;
        this.mChildList = mChildList;
    }

    public OptionInfo(String moduleType, H mHeader) {
        this.moduleType = moduleType;
        this.mHeader = mHeader;
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them, or every later read is
     * misaligned.
     */
    protected OptionInfo(Parcel in) {
        mChildList = new ArrayList<>();

        moduleType = in.readString();

        // The header's class is read first so its class loader can be used to unparcel the header
        // itself.
        mHeader = in.readParcelable(((Class<H>) in.readSerializable()).getClassLoader());
        int size = in.readInt();
        // A count of zero means nothing more was written, so no class is read, and a list that was
        // null on the writing side comes back empty.
        if (size == 0) {
            mChildList = new ArrayList<>();
        } else {
            // This class was taken from the first child when writing, so its loader is used for
            // the whole list.
            Class<C> customObjClass = (Class<C>) in.readSerializable();
            mChildList = new ArrayList<>(size);
            in.readList(mChildList, customObjClass.getClassLoader());
        }
    }

    public static final Creator<OptionInfo> CREATOR = new Creator<OptionInfo>() {
        @Override
        public OptionInfo createFromParcel(Parcel in) {
            return new OptionInfo(in);
        }

        @Override
        public OptionInfo[] newArray(int size) {
            return new OptionInfo[size];
        }
    };

    public void addChild(C childItem) {
        mChildList.add(childItem);
    }

    public ArrayList<C> getChildList() {
        return mChildList;
    }

    public H getHeader() {
        return mHeader;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setChildList(ArrayList<C> mChildList) {
        this.mChildList = mChildList;
    }

    public void setHeader(H mHeader) {
        this.mHeader = mHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public enum ModuleType {
        BRANCH(Module.branch),
        OPTION(Module.option),
        STATE(Module.state),
        BANK(Module.bank),
        BILLERREFRENCEVALUE(Module.refvalue);

        public interface Module {
            String branch = "branch";
            String option = "option";
            String state = "state";
            String bank = "bank";
            String refvalue = "refvalue";
        }

        String module;

        ModuleType(String module) {
            this.module = module;
        }

        @Override
        public String toString() {
            return module;
        }


        /**
         * Unknown strings fall back to OPTION, so "city" gives OPTION; a null string throws
         * NullPointerException from the switch.
         */
        public static ModuleType toClassType(String type) {
            switch (type) {
                case Module.branch:
                    return BRANCH;
                case Module.option:
                    return OPTION;
                case Module.state:
                    return STATE;
                case Module.bank:
                    return BANK;
                case Module.refvalue:
                    return BILLERREFRENCEVALUE;
                default:
                    return OPTION;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleType);

        // The header must be non-null here, since its class is written before the header.
        dest.writeSerializable(mHeader.getClass());
        dest.writeParcelable(mHeader, flags);
        // Null and empty lists both write 0, which the reading constructor treats as an empty
        // list.
        if (mChildList == null || mChildList.size() == 0) {
            dest.writeInt(0);
        } else {
            dest.writeInt(mChildList.size());
            // Only the first child's class is recorded; the reader uses it to load every child.
            C customObject = mChildList.get(0);
            Class customObjClass = customObject.getClass();
            dest.writeSerializable(customObjClass);
            dest.writeList(mChildList);
        }
    }
}
