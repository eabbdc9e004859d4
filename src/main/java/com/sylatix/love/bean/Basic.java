/*
 * Flat profile record for one user with public fields only, codes and counts as ints and text as
 * Strings, plus a toString that prints all thirty-one fields.
 */
package com.sylatix.love.bean;

import java.io.Serializable;

/**
 * Serializable lets a whole Basic travel through Java serialization, such as Bundle extras. This
 * works because every field is a primitive or a String, so no nested type has to be serializable
 * as well.
 */
public class Basic implements Serializable {
    /**
     * userid is a long here but a String in BasicBean, so moving a value between the two needs an
     * explicit conversion.
     */
    public long userid;         //用户id
    public String username;     //昵称
    /**
     * The is_* fields and sex, marital, faith, famous and marry_time hold numeric codes, and this
     * class never interprets them.
     */
    public int is_member;       //是否会员
    public int is_video;        //是否视频认证
    public int is_academic;     //是否学历认证
    public int is_auth;         //是否实名认证
    public int is_face;         //人脸识别
    public int sex;             //性别
    public String im_name;      //IM用户名
    public String job;          //工作
    public String household;    //户口
    public String country;      //国家
    public String birthday;     //生日
    public int is_child;        //是否有子女
    public int age;             //年龄
    public String constell;     //星座
    public String income;       //收入
    public String face;         //头像
    public String address;      //所在区域
    public String description;  //自述
    public int height;          //身高
    public int weight;          //体重
    public int marital;         //婚姻状况
    public int faith;           //信仰
    public int is_drink;        //是否饮酒
    public int is_smoke;        //是否吸烟
    public int famous;          //是否出名
    public int marry_time;      //结婚计划
    public String education;    //学历
    public String imageUrl;
    public int score;           //积分

    @Override
    public String toString() {
        // Every String is wrapped in single quotes except education, so a null education prints as
        // null while a null username prints as 'null'.
        return "Basic{" +
                "userid=" + userid +
                ", username='" + username + '\'' +
                ", is_member=" + is_member +
                ", is_video=" + is_video +
                ", is_academic=" + is_academic +
                ", is_auth=" + is_auth +
                ", is_face=" + is_face +
                ", sex=" + sex +
                ", im_name='" + im_name + '\'' +
                ", job='" + job + '\'' +
                ", household='" + household + '\'' +
                ", country='" + country + '\'' +
                ", birthday='" + birthday + '\'' +
                ", is_child=" + is_child +
                ", age=" + age +
                ", constell='" + constell + '\'' +
                ", income='" + income + '\'' +
                ", face='" + face + '\'' +
                ", address='" + address + '\'' +
                ", description='" + description + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", marital=" + marital +
                ", faith=" + faith +
                ", is_drink=" + is_drink +
                ", is_smoke=" + is_smoke +
                ", famous=" + famous +
                ", marry_time=" + marry_time +
                ", education=" + education +
                ", imageUrl='" + imageUrl + '\'' +
                ", score=" + score +
                '}';
    }
}
