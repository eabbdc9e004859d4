/*
 * Models a JSON reply with an int code, a message and a list of named entries, each with a checked
 * flag for selection state. The fields are private with getters only, so values enter by
 * reflection, and checked alone can be changed afterwards.
 */
package com.sylatix.love.bean;

import java.util.List;

public class SayHiListBean {

    /**
     * code is an int here, while RecommendEntity keeps its code as a string.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SayHiListBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }


    public static class DataBean {

        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "lists=" + lists +
                    '}';
        }

        /**
         * name is read-only; checked stays false when the JSON has no checked key and can change
         * later through setChecked.
         */
        public static class ListsBean {

            private String name;
            private boolean checked;

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            @Override
            public String toString() {
                return "ListsBean{" +
                        "name='" + name + '\'' +
                        ", checked=" + checked +
                        '}';
            }

            public String getName() {
                return name;
            }

            public boolean isChecked() {
                return checked;
            }
        }
    }
}
