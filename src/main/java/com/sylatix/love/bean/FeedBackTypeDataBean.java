/*
 * Holds a reply made of code, msg and a data map of strings, and nests FeedBackTypeBean, a
 * Parcelable pair of type and content strings. Both types rebuild themselves from a Parcel by
 * reading their strings in the order writeToParcel wrote them.
 */
package com.sylatix.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class FeedBackTypeDataBean implements Parcelable {

    public static final Creator<FeedBackTypeDataBean> CREATOR = new Creator<FeedBackTypeDataBean>() {
        @Override
        public FeedBackTypeDataBean createFromParcel(Parcel in) {
            return new FeedBackTypeDataBean(in);
        }

        @Override
        public FeedBackTypeDataBean[] newArray(int size) {
            return new FeedBackTypeDataBean[size];
        }
    };

    public String code;
    public String msg;

    protected FeedBackTypeDataBean(Parcel in) {
        code = in.readString();
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class FeedBackTypeBean implements Parcelable {


        public static final Creator<FeedBackTypeBean> CREATOR = new Creator<FeedBackTypeBean>() {
            @Override
            public FeedBackTypeBean createFromParcel(Parcel in) {
                return new FeedBackTypeBean(in);
            }

            @Override
            public FeedBackTypeBean[] newArray(int size) {
                return new FeedBackTypeBean[size];
            }
        };

        public String type;
        public String content;

        /**
         * Builds a pair directly in code; for example, new FeedBackTypeBean("1", "text") gives
         * type "1" and content "text". The Parcel constructor is only for the framework.
         */
        public FeedBackTypeBean(String type, String content) {
            this.type = type;
            this.content = content;
        }

        protected FeedBackTypeBean(Parcel in) {
            type = in.readString();
            content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * data maps string keys to string values. As a HashMap it accepts a null key and null values,
     * and its iteration order is unspecified.
     */
    public HashMap<String, String> data;
}
