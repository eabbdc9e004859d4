/*
 * Represents one selectable hobby entry with a name, dictionaryid, selection value and flags for
 * custom and add items. It is Parcelable, and BasicBean rebuilds its hobby list through this
 * CREATOR.
 */
package com.sylatix.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HobbyBean implements Parcelable {
    public String name;
    public String dictionaryid;
    /**
     * value takes UNSELECT (0) or SELECTED (1), defined below.
     */
    public int value;//0未选择 1已选择
    public boolean custom;
    public boolean add;//加号 表示增加
    public static final int UNSELECT = 0;
    public static final int SELECTED = 1;

    /**
     * Reads name, dictionaryid and value, then one byte for custom, where any non-zero byte means
     * true.
     */
    protected HobbyBean(Parcel in) {
        name = in.readString();
        dictionaryid = in.readString();
        value = in.readInt();
        custom = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(dictionaryid);
        dest.writeInt(value);
        dest.writeByte((byte) (custom ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HobbyBean> CREATOR = new Creator<HobbyBean>() {
        @Override
        public HobbyBean createFromParcel(Parcel in) {
            return new HobbyBean(in);
        }

        @Override
        public HobbyBean[] newArray(int size) {
            return new HobbyBean[size];
        }
    };

    @Override
    public String toString() {
        return "HobbyBean{" +
                "name='" + name + '\'' +
                ", dictionaryid='" + dictionaryid + '\'' +
                ", value='" + value + '\'' +
                ", custom=" + custom +
                '}';
    }

    //加号项
    public HobbyBean(String name, int value, boolean custom) {
        // Leaves dictionaryid null and marks the entry as the add item; for example, new
        // HobbyBean("x", 0, false) gives add true and value 0.
        this.name = name;
        this.value = value;
        this.custom = custom;
        this.add = true;
    }

    /**
     * Sets name, dictionaryid, value and custom; add keeps its default, false.
     */
    public HobbyBean(String name, String dictionaryid, int value, boolean custom) {
        this.name = name;
        this.dictionaryid = dictionaryid;
        this.value = value;
        this.custom = custom;
    }
}
