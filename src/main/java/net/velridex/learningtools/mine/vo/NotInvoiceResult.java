/*
 * Maps the not-yet-invoiced reply: a status code, a data object, and a list of order rows. Each
 * row can be written to and rebuilt from an Android Parcel, so rows chosen on one screen survive
 * being passed to another. The selected flag travels with the parcel and defaults to false after
 * mapping unless the reply has that key.
 */
package net.velridex.learningtools.mine.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply listing the orders not yet invoiced (POST /Personal/Invoice/OnInit).
 */
public class NotInvoiceResult {
    /**
     * 0 means success.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the key is absent; the same row objects hold the tick state as the user
         * selects.
         */
        private List<NotInvoiceBean> notInvoice;

        public List<NotInvoiceBean> getNotInvoice() {
            return notInvoice;
        }

        public void setNotInvoice(List<NotInvoiceBean> notInvoice) {
            this.notInvoice = notInvoice;
        }

        /**
         * Parcelable: the chosen orders go to the invoice form with putParcelableArrayListExtra.
         */
        public static class NotInvoiceBean implements Parcelable {
            private String contractInvoiceID;
            private String pono;
            private String itemName;
            private String pictureUrlPhone;
            private String finalAmount;
            private String createTime;
            /**
             * Set on the screen when the row is ticked.
             */
            private boolean selected;

            /**
             * No-argument constructor for building rows by mapping or by hand; every field starts
             * null or false.
             */
            public NotInvoiceBean() {
            }

            /**
             * Reads the fields in the exact order writeToParcel writes them; changing one order
             * without the other shifts every later value.
             */
            protected NotInvoiceBean(Parcel in) {
                contractInvoiceID = in.readString();
                pono = in.readString();
                itemName = in.readString();
                pictureUrlPhone = in.readString();
                finalAmount = in.readString();
                createTime = in.readString();
                // The flag travels as one byte: 0 is false, any other value true.
                selected = in.readByte() != 0;
            }

            /**
             * Android looks up this static field by name to rebuild rows from a parcel, so it must
             * stay public, static and named CREATOR.
             */
            public static final Creator<NotInvoiceBean> CREATOR = new Creator<NotInvoiceBean>() {
                @Override
                public NotInvoiceBean createFromParcel(Parcel in) {
                    return new NotInvoiceBean(in);
                }

                @Override
                public NotInvoiceBean[] newArray(int size) {
                    // Returns an array of the given size filled with nulls, as the framework
                    // expects for typed arrays.
                    return new NotInvoiceBean[size];
                }
            };

            public String getContractInvoiceID() {
                return contractInvoiceID;
            }

            public void setContractInvoiceID(String contractInvoiceID) {
                this.contractInvoiceID = contractInvoiceID;
            }

            public String getPono() {
                return pono;
            }

            public void setPono(String pono) {
                this.pono = pono;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getPictureUrlPhone() {
                return pictureUrlPhone;
            }

            public void setPictureUrlPhone(String pictureUrlPhone) {
                this.pictureUrlPhone = pictureUrlPhone;
            }

            public String getFinalAmount() {
                return finalAmount;
            }

            public void setFinalAmount(String finalAmount) {
                this.finalAmount = finalAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            @Override
            public int describeContents() {
                // 0 because no field holds a file descriptor.
                return 0;
            }

            /**
             * Writes the fields in the order the Parcel constructor reads them back.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString accepts null and readString then gives null back, so unset fields
                // round-trip.
                dest.writeString(contractInvoiceID);
                dest.writeString(pono);
                dest.writeString(itemName);
                dest.writeString(pictureUrlPhone);
                dest.writeString(finalAmount);
                dest.writeString(createTime);
                // Encodes true as 1 and false as 0, matching the read in the Parcel constructor.
                dest.writeByte(selected ? (byte) 1 : (byte) 0);
            }
        }
    }
}
