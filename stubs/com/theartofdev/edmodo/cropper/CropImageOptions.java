/*
 * Stand-in for Android Image Cropper's CropImageOptions (not served), under the obfuscated field
 * names its callers use: V/W aspect ratio x/y, U fixed aspect ratio, M guidelines, r0/s0 requested
 * output width/height, t0 how the output is sized; a() checks the values.
 */
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public int V = 1;
    public int W = 1;
    public boolean U;
    public CropImageView.Guidelines M = CropImageView.Guidelines.ON_TOUCH;
    public int r0;
    public int s0;
    public CropImageView.RequestSizeOptions t0 = CropImageView.RequestSizeOptions.NONE;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        V = in.readInt();
        W = in.readInt();
        U = in.readInt() != 0;
        M = CropImageView.Guidelines.values()[in.readInt()];
        r0 = in.readInt();
        s0 = in.readInt();
        t0 = CropImageView.RequestSizeOptions.values()[in.readInt()];
    }

    /** Validates the options, as the library does before starting the crop screen. */
    public void a() {
        if (V <= 0 || W <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (r0 < 0 || s0 < 0) {
            throw new IllegalArgumentException("Cannot set request width/height value to a number < 0 ");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(V);
        dest.writeInt(W);
        dest.writeInt(U ? 1 : 0);
        dest.writeInt(M.ordinal());
        dest.writeInt(r0);
        dest.writeInt(s0);
        dest.writeInt(t0.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
