/*
 * Holds a reply's data: a touserid string and a list of UserInfo entries.
 */
package com.sylatix.love.bean;

import com.sylatix.love.bean.result.UserInfo;

import java.util.List;

/**
 * 发现页
 */
public class FindBean {

    public DataBean data;

    public static class DataBean {
        public String touserid;
        public List<UserInfo> lists;
    }
}
