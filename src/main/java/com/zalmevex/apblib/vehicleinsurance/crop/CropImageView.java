/*
 * Declares the image view the crop screen shows, which adds nothing to AppCompatImageView, and the
 * Parcelable CropResult that carries the crop's outcome through the result Intent. A result holds
 * either an output uri or an error text.
 */
package com.zalmevex.apblib.vehicleinsurance.crop;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the image being cropped; CropResult is what the crop screen hands back.
 */
public class CropImageView extends AppCompatImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cropped image's uri, or the error that stopped the crop.
     */
    public static class CropResult implements Parcelable {
        /**
         * Output file uri; null when the crop failed.
         */
        private final Uri uri;
        /**
         * Failure text; null marks success.
         */
        private final String error;

        /**
         * Package-private, so results are only built inside this package.
         */
        CropResult(Uri uri, String error) {
            this.uri = uri;
            this.error = error;
        }

        /**
         * Reads in the same order writeToParcel writes: uri first, then error.
         */
        protected CropResult(Parcel in) {
            uri = in.readParcelable(Uri.class.getClassLoader());
            error = in.readString();
        }

        /**
         * Success depends only on the error being null, not on a uri being present.
         */
        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getUri() {
            return uri;
        }

        public String getError() {
            return error;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the Parcel constructor.
            dest.writeParcelable(uri, flags);
            dest.writeString(error);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable so the result can be read back with getParcelableExtra.
         */
        public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
            @Override
            public CropResult createFromParcel(Parcel in) {
                return new CropResult(in);
            }

            @Override
            public CropResult[] newArray(int size) {
                return new CropResult[size];
            }
        };
    }
}
