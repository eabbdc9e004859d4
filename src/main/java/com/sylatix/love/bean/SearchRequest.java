/*
 * Groups the filters of a user search: uid, height and age ranges, country, address and income as
 * text, and identity, education and video as int codes. It is Serializable, so it can travel as a
 * Java-serialized object, and toString lists all nine fields.
 */
package com.sylatix.love.bean;

import java.io.Serializable;

public class SearchRequest implements Serializable {

    public String uid;
    //身高范围
    public String height;
    //年龄范围
    public String age;
    //国家
    public String country;
    //省市
    public String address;
    //身份
    public int identity;
    //教育程度
    public int education;
    //视频认证
    public int video;
    //收入范围
    public String income;

    @Override
    public String toString() {
        return "SearchRequest{" +
                "uid='" + uid + '\'' +
                ", height='" + height + '\'' +
                ", age='" + age + '\'' +
                ", country='" + country + '\'' +
                ", address='" + address + '\'' +
                ", identity='" + identity + '\'' +
                ", education='" + education + '\'' +
                ", video='" + video + '\'' +
                ", income='" + income + '\'' +
                '}';
    }
}
