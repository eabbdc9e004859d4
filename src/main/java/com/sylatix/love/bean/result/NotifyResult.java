/*
 * A BaseResult whose data holds a list of pay types. Each PayType carries reply fields read
 * through getters, plus a selected flag that the app sets.
 */
package com.sylatix.love.bean.result;

import java.util.List;

/**
 * index/notify: the pay types on offer.
 */
public class NotifyResult extends BaseResult<NotifyResult.Data> {

    /**
     * Data is an inner, non-static class, so each instance belongs to an enclosing NotifyResult.
     */
    public class Data {
        public List<PayType> pay_type;
    }

    /**
     * pay_id 1: Google Play, 2: Paymentwall.
     */
    public static class PayType {
        private int pay_id;
        private String pay_type;
        private String pay_name;
        private boolean selected;

        public int getPay_id() {
            return pay_id;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPay_name() {
            return pay_name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
