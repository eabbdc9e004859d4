/*
 * Holds a reply with a code, a message and a list of entries, each made of five strings
 * (product_id, actual_sum, actual_aver, duration, discount), so Android can carry it across a
 * Parcel. Each class writes its fields in writeToParcel and reads them back in its Parcel
 * constructor, which its static CREATOR calls. The outer class passes the list to writeTypedList,
 * which calls each entry's own writeToParcel.
 */
package com.sylatix.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VipPriceDataBean implements Parcelable {


    /**
     * Must read code, msg and data in exactly the order writeToParcel writes them, since Parcel
     * values carry no field names; swapping two reads would put msg into code with no error
     * raised.
     */
    protected VipPriceDataBean(Parcel in) {
        code = in.readString();
        msg = in.readString();
        // Rebuilds each entry through VipPriceBean.CREATOR; a list written as null by
        // writeTypedList comes back as null, not as an empty list.
        data = in.createTypedArrayList(VipPriceBean.CREATOR);
    }

    public String code;

    public String msg;

    public List<VipPriceBean> data;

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

    public static class VipPriceBean implements Parcelable {
        public String product_id;

        public String actual_sum;

        public String actual_aver;

        public String duration;

        public String discount;

        /**
         * Reads the five strings in the same order writeToParcel below writes them; a new field
         * has to go at the same position in both methods.
         */
        protected VipPriceBean(Parcel in) {
            product_id = in.readString();
            actual_sum = in.readString();
            actual_aver = in.readString();
            duration = in.readString();
            discount = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(product_id);
            dest.writeString(actual_sum);
            dest.writeString(actual_aver);
            dest.writeString(duration);
            dest.writeString(discount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VipPriceBean> CREATOR = new Creator<VipPriceBean>() {
            @Override
            public VipPriceBean createFromParcel(Parcel in) {
                return new VipPriceBean(in);
            }

            @Override
            public VipPriceBean[] newArray(int size) {
                return new VipPriceBean[size];
            }
        };
    }


    /**
     * Android looks up this static CREATOR field when it unparcels a VipPriceDataBean, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<VipPriceDataBean> CREATOR = new Creator<VipPriceDataBean>() {
        @Override
        public VipPriceDataBean createFromParcel(Parcel in) {
            return new VipPriceDataBean(in);
        }

        @Override
        public VipPriceDataBean[] newArray(int size) {
            return new VipPriceDataBean[size];
        }
    };
}
