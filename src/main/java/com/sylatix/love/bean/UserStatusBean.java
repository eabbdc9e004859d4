/*
 * Pairs a stored value with its display text and passes the pair between Android components as a
 * Parcelable, writing value before display.
 */
package com.sylatix.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserStatusBean implements Parcelable {

    public String value;
    public String display;

    public UserStatusBean(String value, String display) {
        this.value = value;
        this.display = display;
    }

    /**
     * Reads value and then display, the order writeToParcel uses; changing the order on one side
     * only would swap the two strings.
     */
    protected UserStatusBean(Parcel in) {
        value = in.readString();
        display = in.readString();
    }

    public static final Creator<UserStatusBean> CREATOR = new Creator<UserStatusBean>() {
        @Override
        public UserStatusBean createFromParcel(Parcel in) {
            return new UserStatusBean(in);
        }

        @Override
        public UserStatusBean[] newArray(int size) {
            return new UserStatusBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(display);
    }
}
