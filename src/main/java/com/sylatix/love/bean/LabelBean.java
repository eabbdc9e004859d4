/*
 * A HobbyBean subtype whose CREATOR rebuilds LabelBean objects from a parcel through HobbyBean's
 * parcel constructor.
 */
package com.sylatix.love.bean;

import android.os.Parcel;

/**
 * 标签; same fields as HobbyBean.
 */
public class LabelBean extends HobbyBean {

    protected LabelBean(Parcel in) {
        super(in);
    }

    /**
     * Without its own CREATOR, unparcelling would not yield LabelBean objects.
     */
    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel in) {
            return new LabelBean(in);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };
}
