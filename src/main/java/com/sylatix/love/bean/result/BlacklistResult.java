/*
 * Typed reply whose data part carries a page number, a count and a list of UserInfo records.
 */
package com.sylatix.love.bean.result;

import java.util.List;

public class BlacklistResult extends BaseResult<BlacklistResult.Data> {

    public class Data {
        /**
         * page : 1
         * num : 1
         * lists : UserInfo
         */

        public int page;
        public int num;
        /**
         * Each element is the shared UserInfo type, so a change there also shows up in every other
         * reply that lists users.
         */
        public List<UserInfo> lists;

        @Override
        public String toString() {
            return "Data{" +
                    "page=" + page +
                    ", num=" + num +
                    ", lists=" + lists +
                    '}';
        }
    }
}
