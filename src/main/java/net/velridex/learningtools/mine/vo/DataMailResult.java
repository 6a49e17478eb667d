/*
 * Holds the parsed list of mailable materials and lets each row pass between screens. DataBean
 * implements Parcelable: writeToParcel writes three strings and one byte, the Parcel constructor
 * reads them back in the same order, and CREATOR builds rows from a Parcel. The selected flag
 * travels with the server fields, so ticks made on one screen arrive on the next.
 */
package net.velridex.learningtools.mine.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply listing the materials that can be mailed (POST /Personal/Mailing/OnInit).
 */
public class DataMailResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Parcelable: the list goes to the address screen with putParcelableArrayListExtra.
     */
    public static class DataBean implements Parcelable {
        private String mailingItemsID;
        private String itemName;
        private String presentName;
        /**
         * Set on the screen when the row is ticked.
         */
        private boolean selected;

        /**
         * Empty constructor for building a row field by field; the Parcel constructor below is
         * only used when unparcelling.
         */
        public DataBean() {
        }

        /**
         * Reads in the exact order writeToParcel writes. Changing one side alone shifts every
         * later field into the wrong member.
         */
        protected DataBean(Parcel in) {
            mailingItemsID = in.readString();
            itemName = in.readString();
            presentName = in.readString();
            // Any non-zero byte means true; writeToParcel writes only 1 or 0.
            selected = in.readByte() != 0;
        }

        /**
         * Android looks up this public static field named CREATOR when it rebuilds rows from a
         * Parcel, for example on getParcelableArrayListExtra.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls.
                return new DataBean[size];
            }
        };

        public String getMailingItemsID() {
            return mailingItemsID;
        }

        public void setMailingItemsID(String mailingItemsID) {
            this.mailingItemsID = mailingItemsID;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getPresentName() {
            return presentName;
        }

        public void setPresentName(String presentName) {
            this.presentName = presentName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Writes the fields in the order the Parcel constructor reads them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mailingItemsID);
            dest.writeString(itemName);
            dest.writeString(presentName);
            // The boolean travels as one byte, true written as 1 and false as 0.
            dest.writeByte(selected ? (byte) 1 : (byte) 0);
        }
    }
}
