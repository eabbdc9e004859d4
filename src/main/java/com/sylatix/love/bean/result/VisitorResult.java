/*
 * Typed reply whose data part carries a total, a sortId and a list of UserInfo records.
 */
package com.sylatix.love.bean.result;

import java.util.List;

public class VisitorResult extends BaseResult<VisitorResult.Data>{

    public class Data {
        /**
         * total : 1
         * lists : UserInfo
         */

        public String total;

        public String sortId;

        public List<UserInfo> lists;

    }
}
