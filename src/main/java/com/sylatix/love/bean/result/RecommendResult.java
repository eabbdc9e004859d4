/*
 * Typed reply whose data part carries paging numbers, an int type, a Selection and a list of
 * UserInfo records.
 */
package com.sylatix.love.bean.result;

import com.sylatix.love.bean.Selection;

import java.io.Serializable;
import java.util.List;

public class RecommendResult extends BaseResult<RecommendResult.Data> implements Serializable {

    @Override
    public String toString() {
        // BaseResult does not override toString, so the appended super.toString() adds Object's
        // class name and hash code after the closing brace.
        return "RecommendResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}' + super.toString();
    }

    /**
     * Data is a non-static inner class, so each instance holds a reference to its enclosing
     * RecommendResult; Java serialization writes that reference too, which works because
     * RecommendResult is Serializable.
     */
    public class Data implements Serializable{
        /**
         * total : 1
         * page : 1
         * limit : 10
         * type : 6
         * selection : Selection
         * lists : UserInfo
         */
        public int total;
        public int page;
        public int limit;
        public int type;

        public Selection selection;

        public List<UserInfo> lists;

        @Override
        public String toString() {
            return "Data{" +
                    "total=" + total +
                    ", page=" + page +
                    ", limit=" + limit +
                    ", type=" + type +
                    ", selection=" + selection +
                    ", lists=" + lists +
                    '}';
        }
    }
}
