/*
 * Holds a set of filter values as Strings, with null as the unset state, and passes them between
 * components as a Parcelable; clear resets the whole set so the object can be reused.
 */
package com.sylatix.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 筛选条件
 */

public class FilterBean implements Parcelable {

    public String uid;
    public String age;
    public String height;
    public String province;
    public String address;
    public String is_auth;
    public String is_video;
    public String is_cart;
    public String is_house;
    public String is_child;
    public String income;

    /**
     * The empty constructor leaves every field null, the same state that clear produces.
     */
    public FilterBean() {

    }

    /**
     * Reads the eleven strings in exactly the order writeToParcel writes them, from uid first to
     * income last.
     */
    protected FilterBean(Parcel in) {
        uid = in.readString();
        age = in.readString();
        height = in.readString();
        province = in.readString();
        address = in.readString();
        is_auth = in.readString();
        is_video = in.readString();
        is_cart = in.readString();
        is_house = in.readString();
        is_child = in.readString();
        income = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(age);
        dest.writeString(height);
        dest.writeString(province);
        dest.writeString(address);
        dest.writeString(is_auth);
        dest.writeString(is_video);
        dest.writeString(is_cart);
        dest.writeString(is_house);
        dest.writeString(is_child);
        dest.writeString(income);
    }

    /**
     * Sets all eleven fields to null, returning the object to its freshly constructed state. The
     * order here differs from the parcel order, which is harmless because nothing is read or
     * written here.
     */
    public void clear() {
        uid = null;
        age = null;
        height = null;
        province = null;
        address = null;
        is_auth = null;
        is_video = null;
        is_cart = null;
        income = null;
        is_house = null;
        is_child = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterBean> CREATOR = new Creator<FilterBean>() {
        @Override
        public FilterBean createFromParcel(Parcel in) {
            return new FilterBean(in);
        }

        @Override
        public FilterBean[] newArray(int size) {
            return new FilterBean[size];
        }
    };
}
