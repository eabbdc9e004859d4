/*
 * Holds partner-criteria values, every one as a string, and passes them between Android components
 * as a Parcelable. The only declared constructor is protected and takes a Parcel, so outside this
 * package and its subclasses instances come through CREATOR. writeToParcel and that constructor
 * must keep the same field order. getCity joins province and address into one place label.
 */
package com.sylatix.love.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SelectionBean implements Parcelable {
    public String age;
    public String province;
    public String address;
    public String education;
    public String height;
    public String income;
    public String weight;
    public String marry_time;
    public String marital;
    public String is_child;
    public String is_retire;
    public String health;
    public String security;
    public String is_agree;
    public String faith;
    public String is_drink;
    public String is_smoke;
    public String job;

    /**
     * Reads the 18 fields in the order writeToParcel writes them, which here is also declaration
     * order; Parcel values have no names, so a mismatch would shift every later field.
     */
    protected SelectionBean(Parcel in) {
        age = in.readString();
        province = in.readString();
        address = in.readString();
        education = in.readString();
        height = in.readString();
        income = in.readString();
        weight = in.readString();
        marry_time = in.readString();
        marital = in.readString();
        is_child = in.readString();
        is_retire = in.readString();
        health = in.readString();
        security = in.readString();
        is_agree = in.readString();
        faith = in.readString();
        is_drink = in.readString();
        is_smoke = in.readString();
        job = in.readString();
    }

    public static final Creator<SelectionBean> CREATOR = new Creator<SelectionBean>() {
        @Override
        public SelectionBean createFromParcel(Parcel in) {
            return new SelectionBean(in);
        }

        @Override
        public SelectionBean[] newArray(int size) {
            return new SelectionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(age);
        dest.writeString(province);
        dest.writeString(address);
        dest.writeString(education);
        dest.writeString(height);
        dest.writeString(income);
        dest.writeString(weight);
        dest.writeString(marry_time);
        dest.writeString(marital);
        dest.writeString(is_child);
        dest.writeString(is_retire);
        dest.writeString(health);
        dest.writeString(security);
        dest.writeString(is_agree);
        dest.writeString(faith);
        dest.writeString(is_drink);
        dest.writeString(is_smoke);
        dest.writeString(job);
    }

    /**
     * Empty when province is null or empty, province alone when only address is missing, otherwise
     * the two joined by a hyphen. Example: province Zhejiang with address Hangzhou gives
     * Zhejiang-Hangzhou, while an address with no province still gives an empty string.
     */
    public String getCity() {
        if (TextUtils.isEmpty(province)) {
            return "";
        } else if (TextUtils.isEmpty(address)) {
            return province;
        } else {
            return province + "-" + address;
        }
    }
}
