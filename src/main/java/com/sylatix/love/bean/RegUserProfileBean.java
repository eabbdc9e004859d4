/*
 * Holds a set of user profile values, all as strings, plus a token, and passes them between
 * Android components as a Parcelable. The fields are public and set directly; the no-arg
 * constructor leaves every one null. writeToParcel and the Parcel constructor are a pair that must
 * list the fields in the same order, and CREATOR is how Android rebuilds the object from a Parcel.
 */
package com.sylatix.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RegUserProfileBean implements Parcelable {

    public String mobile;//手机号
    public String sex;
    public String birthday;
    public String height;
    public String username;
    public String province;
    public String address;
    public String income;
    public String marital;
    public String marry_time;
    public String education;
    public String job;
    public String hobby;
    public String wechat;//微信号
    public String label;//标签
    public String mateage;
    public String face;
    public String promo_code;

    /**
     * A fixed key string; nothing in this class reads it.
     */
    public static final String KEY = "user";

    public String token;

    public RegUserProfileBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, which is not the
     * declaration order: label follows hobby, and token then wechat come last. Parcel values carry
     * no names, so moving or adding a field on one side only shifts every later value into the
     * wrong field.
     */
    protected RegUserProfileBean(Parcel in) {
        mobile = in.readString();
        sex = in.readString();
        birthday = in.readString();
        height = in.readString();
        username = in.readString();
        province = in.readString();
        address = in.readString();
        income = in.readString();
        marital = in.readString();
        marry_time = in.readString();
        education = in.readString();
        job = in.readString();
        hobby = in.readString();
        label = in.readString();
        mateage = in.readString();
        face = in.readString();
        promo_code = in.readString();
        token = in.readString();
        wechat = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling the class; newArray
     * serves arrays of it.
     */
    public static final Creator<RegUserProfileBean> CREATOR = new Creator<RegUserProfileBean>() {
        @Override
        public RegUserProfileBean createFromParcel(Parcel in) {
            return new RegUserProfileBean(in);
        }

        @Override
        public RegUserProfileBean[] newArray(int size) {
            return new RegUserProfileBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Any new field must be written here and read in the constructor at the same position;
     * writeString accepts null, and reading it back gives null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(height);
        dest.writeString(username);
        dest.writeString(province);
        dest.writeString(address);
        dest.writeString(income);
        dest.writeString(marital);
        dest.writeString(marry_time);
        dest.writeString(education);
        dest.writeString(job);
        dest.writeString(hobby);
        dest.writeString(label);
        dest.writeString(mateage);
        dest.writeString(face);
        dest.writeString(promo_code);
        dest.writeString(token);
        dest.writeString(wechat);
    }

    @Override
    public String toString() {
        return "RegUserProfileBean{" +
                "mobile='" + mobile + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", height='" + height + '\'' +
                ", username='" + username + '\'' +
                ", province='" + province + '\'' +
                ", address='" + address + '\'' +
                ", income='" + income + '\'' +
                ", marital='" + marital + '\'' +
                ", marry_time='" + marry_time + '\'' +
                ", education='" + education + '\'' +
                ", job='" + job + '\'' +
                ", hobby='" + hobby + '\'' +
                ", wechat='" + wechat + '\'' +
                ", label='" + label + '\'' +
                ", mateage='" + mateage + '\'' +
                ", face='" + face + '\'' +
                ", promo_code='" + promo_code + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
