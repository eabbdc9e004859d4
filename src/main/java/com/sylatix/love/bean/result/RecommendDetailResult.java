/*
 * Typed reply whose data part gathers one user's detail view: a basic profile, selection, auth and
 * academic objects, a photo list, a video URL, a nested user status and two ints.
 */
package com.sylatix.love.bean.result;

import com.sylatix.love.bean.Academic;
import com.sylatix.love.bean.AuthInfo;
import com.sylatix.love.bean.Basic;
import com.sylatix.love.bean.Photo;
import com.sylatix.love.bean.Selection;
import com.sylatix.love.bean.UserAuthStatus;

import java.util.List;

/**
 * @Description:推荐用户详情
 * @Package com.sylatix.love.bean.result
 */

public class RecommendDetailResult extends BaseResult<RecommendDetailResult.Data> {


    /**
     * Every nested object is its own type from the bean package, so this class only groups them
     * and adds no logic of its own.
     */
    public class Data {
        /**
         * is_love : 1
         * hot : 3048
         * user : {"auth_type":0,"status":0,"status_desc":"未绑定信息"}
         */

        public int is_love;
        public Basic basic;
        public int hot;
        public Selection selection;
        public AuthInfo auth;
        public Academic academic;
        public List<Photo> photo;
        public String video_url;
        public UserAuthStatus user;

        @Override
        public String toString() {
            // Each nested object prints through its own toString, so the output is only as
            // detailed as those classes make it.
            return "Data{" +
                    "is_love=" + is_love +
                    ", basic=" + basic +
                    ", hot=" + hot +
                    ", selection=" + selection +
                    ", auth=" + auth +
                    ", academic=" + academic +
                    ", photo=" + photo +
                    ", video_url='" + video_url + '\'' +
                    ", user=" + user +
                    '}';
        }
    }
}
