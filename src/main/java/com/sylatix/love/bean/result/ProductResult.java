/*
 * Typed reply whose data part describes one product order: ids, amounts, the user's name, face and
 * age, an end time and a payment URL.
 */
package com.sylatix.love.bean.result;

public class ProductResult extends BaseResult<ProductResult.Data> {


    /**
     * Description: 申请VIP(会员)数据
     */
    public class Data {
        /**
         * product_id : 11
         * actual_sum : 42.49
         * display_amount : 42.49
         * is_member : 1
         * age : 28
         * end_time : 2019-09-27
         * paymentwall_url
         */

        public String product_id;
        /**
         * Parsed as a number while display_amount stays text; in the sample both hold 42.49, but
         * only actual_sum can be used in arithmetic.
         */
        public double actual_sum;
        public String display_amount;
        public String order_num;
        public String username;
        public String face;
        public int is_member;
        public int age;
        public String end_time;
        public String paymentwall_url;


        @Override
        public String toString() {
            // The output leaves out face and paymentwall_url, so those two never show up in logs
            // built from this method.
            return "Data{" +
                    "product_id='" + product_id + '\'' +
                    ", actual_sum=" + actual_sum +
                    ", display_amount='" + display_amount + '\'' +
                    ", order_num='" + order_num + '\'' +
                    ", username='" + username + '\'' +
                    ", is_member=" + is_member +
                    ", age=" + age +
                    ", end_time='" + end_time + '\'' +
                    '}';
        }
    }
}
