/*
 * Typed reply whose data part carries paging numbers (page, limit, total, num), the ints is_vip,
 * likenum and is_read, and a list of UserInfo records.
 */
package com.sylatix.love.bean.result;

import java.util.List;

public class ILikeResult extends BaseResult<ILikeResult.Data> {


    /**
     * The fields match LikeMeResult.Data one for one, but the two are separate types, so a change
     * to one does not carry over to the other.
     */
    public class Data {
        /**
         * is_vip : 1
         * num : 1
         * total : 1
         * likenum : 10
         * is_read : 1
         * page : 1
         * limit : 10
         * lists : UserInfo
         */

        public int is_vip;
        public int num;
        public int total;
        public int likenum;
        public int is_read;
        public int page;
        public int limit;
        public List<UserInfo> lists;

        @Override
        public String toString() {
            return "Data{" +
                    "is_vip=" + is_vip +
                    ", num=" + num +
                    ", total=" + total +
                    ", likenum=" + likenum +
                    ", is_read=" + is_read +
                    ", page=" + page +
                    ", limit=" + limit +
                    ", lists=" + lists +
                    '}';
        }
    }
}
