/*
 * Groups a BasicBean, a SelectionBean, a PercentBean and a DescriptionBean in one Parcelable
 * object. The two nested types are Parcelable themselves and are written inside the outer parcel
 * with writeParcelable, percent first and description second, in the same order the outer
 * constructor reads them.
 */
package com.sylatix.love.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EditMineBean implements Parcelable {
    public static final Creator<EditMineBean> CREATOR = new Creator<EditMineBean>() {
        @Override
        public EditMineBean createFromParcel(Parcel in) {
            return new EditMineBean(in);
        }

        @Override
        public EditMineBean[] newArray(int size) {
            return new EditMineBean[size];
        }
    };
    public BasicBean basic;
    public SelectionBean selection;

    public PercentBean percent;

    public DescriptionBean description;

    /**
     * readParcelable needs a class loader that can see the nested type; passing each nested
     * class's own loader lets the framework find its CREATOR. A value that was written as null is
     * read back as null.
     */
    protected EditMineBean(Parcel in) {
        percent = in.readParcelable(PercentBean.class.getClassLoader());
        description = in.readParcelable(DescriptionBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // percent must be written before description, because the constructor reads them in that
        // order.
        dest.writeParcelable(percent, flags);
        dest.writeParcelable(description, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class DescriptionBean implements Parcelable {


        public static final Creator<DescriptionBean> CREATOR = new Creator<DescriptionBean>() {
            @Override
            public DescriptionBean createFromParcel(Parcel in) {
                return new DescriptionBean(in);
            }

            @Override
            public DescriptionBean[] newArray(int size) {
                return new DescriptionBean[size];
            }
        };

        public String content;
        public int status;

        /**
         * content is read before status, mirroring writeToParcel; swapping readString and readInt
         * would misread the bytes.
         */
        protected DescriptionBean(Parcel in) {
            content = in.readString();
            status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeInt(status);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class PercentBean implements Parcelable {


        public static final Creator<PercentBean> CREATOR = new Creator<PercentBean>() {
            @Override
            public PercentBean createFromParcel(Parcel in) {
                return new PercentBean(in);
            }

            @Override
            public PercentBean[] newArray(int size) {
                return new PercentBean[size];
            }
        };

        /**
         * finish_percent is an int and finish_level a String, and both are parcelled in that
         * order.
         */
        public int finish_percent;
        public String finish_level;

        protected PercentBean(Parcel in) {
            finish_percent = in.readInt();
            finish_level = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(finish_percent);
            dest.writeString(finish_level);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
