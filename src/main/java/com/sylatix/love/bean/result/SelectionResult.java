/*
 * Typed reply whose data part is only a list of UserInfo records.
 */
package com.sylatix.love.bean.result;

import java.util.List;

public class SelectionResult extends BaseResult<SelectionResult.Data> {

    public class Data {

        public List<UserInfo> lists;

        @Override
        public String toString() {
            return "Data{" +
                    "lists=" + lists +
                    '}';
        }
    }
}
