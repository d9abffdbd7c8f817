package ru.mibetec.base.ui.views;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of CustomTextInputLayout.SavedState: reads the superclass state with the given class
 * loader, then the error text.
 */
public final class StaticWarning implements Parcelable.ClassLoaderCreator<CustomTextInputLayout.SavedState> {

    @Override
    public CustomTextInputLayout.SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new CustomTextInputLayout.SavedState(source, loader);
    }

    @Override
    public CustomTextInputLayout.SavedState createFromParcel(Parcel source) {
        return new CustomTextInputLayout.SavedState(source, null);
    }

    @Override
    public CustomTextInputLayout.SavedState[] newArray(int size) {
        return new CustomTextInputLayout.SavedState[size];
    }
}
