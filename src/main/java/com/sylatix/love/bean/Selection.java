/*
 * Holds one set of partner criteria as public fields: ranges and places as strings, and marriage
 * time, marital state, faith, drinking, smoking and children as int codes. Being Serializable, it
 * can be written whole with Java serialization.
 */
package com.sylatix.love.bean;

import java.io.Serializable;

/**
 * hight keeps that spelling; anything that matches field names by text must use it as written.
 */
public class Selection implements Serializable {

    //身高范围
    public String hight;
    //星座
    public String constell;
    //年龄范围
    public String age;
    //户籍所在地
    public String household;
    //体重范围
    public String weight;
    //收入
    public String income;
    //受教育程度
    public String education;
    //结婚时间
    public int marry_time;
    //婚姻状况
    public int marital;
    //宗教信仰
    public int faith;
    //是否饮酒
    public int is_drink;
    //是否吸烟
    public int is_smoke;
    //子女情况
    public int is_child;

    @Override
    public String toString() {
        return "Selection{" +
                "hight=" + hight +
                ", age=" + age +
                ", household=" + household +
                ", weight=" + weight +
                ", income=" + income +
                ", education=" + education +
                ", marry_time=" + marry_time +
                ", marital=" + marital +
                ", faith=" + faith +
                ", is_drink=" + is_drink +
                ", is_smoke=" + is_smoke +
                ", is_child=" + is_child +
                '}';
    }
}
