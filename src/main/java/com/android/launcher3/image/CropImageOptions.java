package com.android.launcher3.image;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.launcher.util.Composition;
import app.launcher.util.CropShape;

/**
 * How CropImageActivity crops (the image cropper's options): the guidelines, the window shape,
 * the screen title and an optional fixed aspect ratio. It travels in the intent's
 * "CROP_IMAGE_EXTRA_BUNDLE" under "CROP_IMAGE_EXTRA_OPTIONS".
 */
public class CropImageOptions implements Parcelable {
    public Composition guidelines = Composition.ON_TOUCH;
    public CharSequence activityTitle = "";
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;
    public CropShape cropShape = CropShape.RECTANGLE;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        guidelines = Composition.values()[in.readInt()];
        activityTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        fixAspectRatio = in.readByte() != 0;
        cropShape = CropShape.values()[in.readInt()];
    }

    /** Throws when the options can't crop: an aspect ratio side of zero or less. */
    public void validate() {
        if (aspectRatioX <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        TextUtils.writeToParcel(activityTitle, dest, flags);
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(cropShape.ordinal());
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
