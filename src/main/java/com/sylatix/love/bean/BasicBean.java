/*
 * Holds a user's profile as received, almost entirely as Strings, with hobby and label lists and a
 * nested WxNumber. It implements Parcelable so it can be passed between Android components. The
 * Parcel constructor and writeToParcel must visit the same fields in the same order and with the
 * same types, because a Parcel stores no field names; CREATOR connects the constructor to the
 * framework. Helper methods turn the string codes into booleans by exact text comparison, and
 * getCity joins province and address.
 */
package com.sylatix.love.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class BasicBean implements Parcelable {
    public String im_name;         //IM用户名
    public String userid;       //用户id
    public String username;     //昵称
    public String is_member;    //是否会员 2:VIP
    public String is_video;     //是否视频认证 2、3:已认证
    public String is_auth;      //是否实名认证
    public String is_cart;      //是否车认证
    public String is_house;     //是否房认证
    public String is_face;      //认证标识
    public String job;          //工作
    public String birthday;     //生日
    public String is_child;     //是否有子女
    public String age;          //年龄
    public String income;       //收入
    public String face;         //头像地址
    public List<HobbyBean> hobby;        //爱好
    public List<LabelBean> label;        //标签
    public String address;      //所在区域
    public String description;  //自述
    public String height;       //身高
    public String weight;       //体重
    public String marital;      //婚姻状况
    public String faith;        //信仰
    public String is_drink;     //是否饮酒
    public String is_smoke;     //是否吸烟
    public String famous;       //是否出名
    public String marry_time;   //结婚计划
    public String mateage;      //择偶年龄
    public String province;     //所在省份
    public String education;     //学历

    public String is_retire;
    public String health;//健康状况
    public String security;
    public String is_agree;
    public String is_chacode;//聊天码 1:开启
    /**
     * lovenum is the only int among the parcelled values and goes through writeInt/readInt between
     * video_url and constell; moving it on one side shifts every later field.
     */
    public int lovenum;
    public String video_url;//视频链接
    /**
     * constell is private, so outside code reaches it only through getConstell and setConstell; it
     * is still parcelled, as the last value.
     */
    private String constell;//星座
    public WxNumber wx_number;

    /**
     * Reads in exactly the order writeToParcel writes: province comes right after height, and
     * hobby and label come before weight. Reordering either side misreads every value after the
     * change.
     */
    protected BasicBean(Parcel in) {
        im_name = in.readString();
        userid = in.readString();
        username = in.readString();
        is_member = in.readString();
        is_video = in.readString();
        is_auth = in.readString();
        is_cart = in.readString();
        is_house = in.readString();
        is_face = in.readString();
        job = in.readString();
        birthday = in.readString();
        is_child = in.readString();
        age = in.readString();
        income = in.readString();
        face = in.readString();
        address = in.readString();
        description = in.readString();
        height = in.readString();
        province = in.readString();
        // createTypedArrayList rebuilds each element through HobbyBean.CREATOR; a list that was
        // written as null comes back null.
        hobby = in.createTypedArrayList(HobbyBean.CREATOR);
        label = in.createTypedArrayList(LabelBean.CREATOR);
        weight = in.readString();
        marital = in.readString();
        faith = in.readString();
        is_drink = in.readString();
        is_smoke = in.readString();
        famous = in.readString();
        marry_time = in.readString();
        mateage = in.readString();
        education = in.readString();
        is_retire = in.readString();
        health = in.readString();
        security = in.readString();
        is_agree = in.readString();
        is_chacode = in.readString();
        video_url = in.readString();
        lovenum = in.readInt();
        constell = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(im_name);
        dest.writeString(userid);
        dest.writeString(username);
        dest.writeString(is_member);
        dest.writeString(is_video);
        dest.writeString(is_auth);
        dest.writeString(is_cart);
        dest.writeString(is_house);
        dest.writeString(is_face);
        dest.writeString(job);
        dest.writeString(birthday);
        dest.writeString(is_child);
        dest.writeString(age);
        dest.writeString(income);
        dest.writeString(face);
        dest.writeString(address);
        dest.writeString(description);
        dest.writeString(height);
        dest.writeString(province);
        // writeTypedList calls each element's own writeToParcel, so HobbyBean and LabelBean must
        // keep writers that match their CREATOR readers.
        dest.writeTypedList(hobby);
        dest.writeTypedList(label);
        dest.writeString(weight);
        dest.writeString(marital);
        dest.writeString(faith);
        dest.writeString(is_drink);
        dest.writeString(is_smoke);
        dest.writeString(famous);
        dest.writeString(marry_time);
        dest.writeString(mateage);
        dest.writeString(education);
        dest.writeString(is_retire);
        dest.writeString(health);
        dest.writeString(security);
        dest.writeString(is_agree);
        dest.writeString(is_chacode);
        dest.writeString(video_url);
        dest.writeInt(lovenum);
        dest.writeString(constell);
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * WxNumber has package-private fields and only getters, so its fields can be set only from
     * this package or through reflection.
     */
    public static class WxNumber {

        String wx_number;
        int status;

        public String getWx_number() {
            return wx_number;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * The framework calls createFromParcel to rebuild a BasicBean and newArray to size typed
     * arrays; Parcelable lookup needs the field to be named CREATOR.
     */
    public static final Creator<BasicBean> CREATOR = new Creator<BasicBean>() {
        @Override
        public BasicBean createFromParcel(Parcel in) {
            return new BasicBean(in);
        }

        @Override
        public BasicBean[] newArray(int size) {
            return new BasicBean[size];
        }
    };

    /**
     * TextUtils.equals is null-safe, so a null is_chacode gives false; only the exact string "1"
     * counts, not "01" or " 1".
     */
    public boolean isChatCode() {
        return TextUtils.equals("1", is_chacode);
    }

    /**
     * Only the exact string "2" counts as VIP; any other value, including null, gives false.
     */
    public boolean isVip() {
        return TextUtils.equals("2", is_member);
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Both parts must be non-empty. Province "Zhejiang" and address "Hangzhou" give
     * "Zhejiang-Hangzhou", but an empty address gives "" rather than the province alone.
     */
    public String getCity() {
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(address)) {
            return province + "-" + address;
        }
        return "";
    }

    public String getConstell() {
        return constell;
    }

    public void setConstell(String constell) {
        this.constell = constell;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_child() {
        return is_child;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


    public String getJob() {
        return job;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getDescription() {
        return description;
    }

    public String getWeight() {
        return weight;
    }


    public String getMarital() {
        return marital;
    }

    public String getFaith() {
        return faith;
    }

    public String getIs_drink() {
        return is_drink;
    }

    public String getIs_smoke() {
        return is_smoke;
    }

    public String getMarry_time() {
        return marry_time;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * As with the house and car checks, only the exact string "2" counts; null or any other code
     * gives false.
     */
    public boolean isIdCardAuth() {
        return TextUtils.equals(is_auth, "2");
    }

    /**
     * Video auth accepts two codes, "2" or "3"; "1" or null gives false.
     */
    public boolean isVideoAuth() {
        return TextUtils.equals(is_video, "2") || TextUtils.equals(is_video, "3");
    }

    public boolean isHouseAuth() {
        return TextUtils.equals(is_house, "2");
    }

    public boolean isCarAuth() {
        return TextUtils.equals(is_cart, "2");
    }

    public WxNumber getWxNumber() {
        return wx_number;
    }
}
