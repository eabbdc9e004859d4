/*
 * Flat user record shared by many replies: LoginResult and UserInfoResult take it as their whole
 * payload, and the list replies carry lists of it. All fields but address are public and set
 * directly. address is read through getAddress, which returns only the piece after the first dash.
 * toString prints most fields but replaces secret-looking ones with a fixed mask.
 */
package com.sylatix.love.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:im用户资料
 * @Package com.sylatix.love.bean.result
 */

public class UserInfo implements Serializable {
    /**
     * Kept as a long, while blackid is an int.
     */
    public long userid;
    public String face;
    public String username;
    public int faceverify;
    public String email;
    /**
     * Shows up in toString only as '***', never as its value.
     */
    public String password;
    public String mobile;
    public int is_member;
    public int status;
    public int is_face;
    public int is_hi;
    public int age;
    public int sex;//1:男， 2：女
    public int like; //是否关注过 0:未关注 1:已关注
    public int is_auth;
    public int is_video;
    public int is_block;
    public int is_house;
    public int is_cart;
    public int is_academic;
    public String im_name;
    /**
     * Like password and token, masked as '***' in toString.
     */
    public String im_pwd;
    public String im_nime;
    /**
     * Masked as '***' in toString whatever it holds, even when null.
     */
    public String token;
    public String country ;
    /**
     * The field is private, so readers go through getAddress. toString prints the field as it
     * is stored, untrimmed.
     */
    private String address;
    public int height;
    public String income;
    public String job;
    public int education;
    public int marry_time;
    public String birthday;
    public int weight ;
    public String constell;
    public String household;
    public int marital;
    public int is_drink;
    public int is_child;
    public int is_smoke;
    public int faith;
    public String video_url  ;
    public String addtime;
    //相册详情 张数
    public int num;

    public String real_name;
    /**
     * Masked as '***' in toString, like the password fields.
     */
    public String card_num;
    /**
     * A long, unlike the String sortId in VisitorResult.Data.
     */
    public long sortId;
    public int photonum;

    public int hot;
    public int score;
    public String description;
    public String content;

    //推荐数据返回内容
    public int type;
    public String edit_time;
    /**
     * Left out of toString, so it never shows up in logged UserInfo output.
     */
    public String wechat; //客服微信号
    public int blackid; //当前用户黑名单id
    public String conversationId;// 会话id
    public String thumb;
    /**
     * A list of plain strings, unlike the Photo lists in AlbumResult and RecommendDetailResult.
     */
    public List<String> photo;

    // Keeps only the part after the first "-" (e.g. "country-city" -> "city")
    public String getAddress() {
        // The stored field is left as it is; each call trims a copy and returns the result.
        // Only the piece between the first and second dash is returned: "a-b-c" gives
        // "b", and "a-" gives "" because split drops the trailing empty piece.
        if(address !=null&&!address.equals("")&& this.address.contains("-")){
            // split treats "-" as a regular expression that matches a plain dash; "-b" gives ["",
            // "b"] and so returns "b", while "-" alone gives an empty array because all trailing
            // empty pieces are dropped.
            String[] array = address.split("-");
            if(array!=null&&array.length>1){
                return array[1];
            } else {
                // Reached when the text holds a dash but has no second piece, for example "a-" or
                // "-", so the caller gets "" rather than null.
                return "";
            }
        }
        // For null, for "" or for text without a dash, the stored value is returned as it is, so
        // null stays null.
        return address;
    }

    public void setAddress(String address) {
        // Stores the raw value; the dash splitting only happens when getAddress reads it.
        this.address = address;
    }

    @Override
    public String toString() {
        // Prints the address field raw, not through getAddress, so a log shows "country-city"
        // where the getter would return "city"; the four masked fields print '***' no matter what
        // they hold.
        return "UserInfo{" +
                ", userid=" + userid +
                ", face='" + face + '\'' +
                ", username='" + username + '\'' +
                ", faceverify=" + faceverify +
                ", email='" + email + '\'' +
                ", password='***'" +
                ", mobile='" + mobile + '\'' +
                ", is_member=" + is_member +
                ", status=" + status +
                ", is_face=" + is_face +
                ", is_hi=" + is_hi +
                ", age=" + age +
                ", sex=" + sex +
                ", like=" + like +
                ", is_auth=" + is_auth +
                ", is_video=" + is_video +
                ", is_block=" + is_block +
                ", is_house=" + is_house +
                ", is_cart=" + is_cart +
                ", is_academic=" + is_academic +
                ", im_name='" + im_name + '\'' +
                ", im_pwd='***'" +
                ", im_nime='" + im_nime + '\'' +
                ", token='***'" +
                ", country='" + country + '\'' +
                ", address='" + address + '\'' +
                ", height=" + height +
                ", income='" + income + '\'' +
                ", job='" + job + '\'' +
                ", education=" + education +
                ", marry_time=" + marry_time +
                ", birthday='" + birthday + '\'' +
                ", weight=" + weight +
                ", constell='" + constell + '\'' +
                ", household='" + household + '\'' +
                ", marital=" + marital +
                ", is_drink=" + is_drink +
                ", is_child=" + is_child +
                ", is_smoke=" + is_smoke +
                ", faith=" + faith +
                ", video_url='" + video_url + '\'' +
                ", addtime='" + addtime + '\'' +
                ", num=" + num +
                ", real_name='" + real_name + '\'' +
                ", card_num='***'" +
                ", sortId=" + sortId +
                ", photonum=" + photonum +
                ", hot=" + hot +
                ", score=" + score +
                ", description='" + description + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", edit_time='" + edit_time + '\'' +
                ", blackid=" + blackid +
                ", conversationId='" + conversationId + '\'' +
                ", thumb='" + thumb + '\'' +
                ", photo=" + photo +
                '}';
    }
}
