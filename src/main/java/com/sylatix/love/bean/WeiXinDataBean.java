/*
 * Holds a reply with a code, a message and a list of items, and lets Android carry it across a
 * Parcel. Each item holds two strings and a nested BasicBean. Writing goes outer to inner:
 * writeTypedList calls each item's writeToParcel, which in turn writes basic as a nested
 * Parcelable. Reading runs the same path in the same order through the CREATOR fields.
 */
package com.sylatix.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WeiXinDataBean implements Parcelable {

    public String code;

    public String msg;

    public List<WeiXinItemData> data;


    /**
     * Reads code, msg and then data, which is the order writeToParcel uses.
     */
    protected WeiXinDataBean(Parcel in) {
        code = in.readString();
        msg = in.readString();
        // Items come back through WeiXinItemData.CREATOR; a null list is restored as null.
        data = in.createTypedArrayList(WeiXinItemData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(msg);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class WeiXinItemData implements Parcelable {

        public String addtime;

        public String touserid;

        public BasicBean basic;

        /**
         * Reads addtime, touserid, then basic, matching writeToParcel; that order is the only link
         * between the written and the read values.
         */
        protected WeiXinItemData(Parcel in) {
            addtime = in.readString();
            touserid = in.readString();
            // Uses BasicBean's class loader so the Parcel can find that class's CREATOR; a basic
            // written as null is read back as null.
            basic = in.readParcelable(BasicBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(addtime);
            dest.writeString(touserid);
            dest.writeParcelable(basic, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WeiXinItemData> CREATOR = new Creator<WeiXinItemData>() {
            @Override
            public WeiXinItemData createFromParcel(Parcel in) {
                return new WeiXinItemData(in);
            }

            @Override
            public WeiXinItemData[] newArray(int size) {
                return new WeiXinItemData[size];
            }
        };
    }

    public static final Creator<WeiXinDataBean> CREATOR = new Creator<WeiXinDataBean>() {
        @Override
        public WeiXinDataBean createFromParcel(Parcel in) {
            return new WeiXinDataBean(in);
        }

        @Override
        public WeiXinDataBean[] newArray(int size) {
            return new WeiXinDataBean[size];
        }
    };
}
