/*
 * Typed reply whose data part carries a total, a limit and a list of UserInfo records.
 */
package com.sylatix.love.bean.result;

import java.util.List;

public class SearchResult extends BaseResult<SearchResult.Data> {

    /**
     * total : 1
     * limit : 10
     * lists : UserInfo
     */

    public class Data {
        public int total;
        public int limit;
        public List<UserInfo> lists;

        /**
         * Prints lists first, even though the fields are declared after total and limit.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "lists=" + lists +
                    ", total=" + total +
                    ", limit=" + limit +
                    '}';
        }
    }
}
