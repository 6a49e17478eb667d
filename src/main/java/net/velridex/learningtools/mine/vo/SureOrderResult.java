/*
 * Holds the reply to the order confirmation: a code, and data with the order totals, the line
 * items, the payment methods, the agreements to accept, the user's coupon balance and the coupon
 * amount already used. Three of the nested types implement Parcelable so they can be passed
 * between screens; each one writes its fields in a fixed order and rebuilds itself by reading them
 * back in that same order. The line items and the used-coupon bean are plain holders with no
 * Parcel support.
 */
package net.velridex.learningtools.mine.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the order confirmation (POST /Order/OrderPayment/OnInit/{PONO}).
 */
public class SureOrderResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Null until set; every read of the order, its items or its payment methods goes through this
     * field.
     */
    private DataBean data;

    /**
     * Returns 0 both on success and when no code was ever set, because an int field starts at 0.
     */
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
         * The order's totals as text; see PoBean.
         */
        private PoBean po;
        private List<PoItemsBean> poItems;
        /**
         * The lists are returned as stored, so setting the selected flag on a method changes the
         * element inside this same list.
         */
        private List<PaymentMethodBean> paymentMethod;
        private List<AgreementBean> agreement;
        /**
         * The user's coupon balance.
         */
        private double discountCardAmount;
        /**
         * Shares the field name discountCardAmount with the balance above:
         * data.getDiscountCardAmount() gives the balance, while
         * getPoDiscountCardAmount().getDiscountCardAmount() gives the amount used on this order.
         */
        private PoDiscountCardAmountBean poDiscountCardAmount;

        public PoBean getPo() {
            return po;
        }

        public void setPo(PoBean po) {
            this.po = po;
        }

        public List<PoItemsBean> getPoItems() {
            return poItems;
        }

        public void setPoItems(List<PoItemsBean> poItems) {
            this.poItems = poItems;
        }

        public List<PaymentMethodBean> getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(List<PaymentMethodBean> paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<AgreementBean> agreement) {
            this.agreement = agreement;
        }

        /**
         * Returns 0.0 when never set, which reads the same as a zero balance.
         */
        public double getDiscountCardAmount() {
            return discountCardAmount;
        }

        public void setDiscountCardAmount(double discountCardAmount) {
            this.discountCardAmount = discountCardAmount;
        }

        /**
         * Null until set, so check it before reading the used amount from it.
         */
        public PoDiscountCardAmountBean getPoDiscountCardAmount() {
            return poDiscountCardAmount;
        }

        public void setPoDiscountCardAmount(PoDiscountCardAmountBean poDiscountCardAmount) {
            this.poDiscountCardAmount = poDiscountCardAmount;
        }

        /**
         * Parcelable: handed to the payment screen with putParcelableArrayListExtra.
         */
        public static class PoBean implements Parcelable {
            private String finalAmount;
            private String discountAmount;

            /**
             * Needed because declaring the Parcel constructor removes Java's implicit no-argument
             * constructor; without this one the bean couldn't be created empty and filled through
             * its setters.
             */
            public PoBean() {
            }

            protected PoBean(Parcel in) {
                // The reads must match the order in writeToParcel: finalAmount first, then
                // discountAmount. Because both are strings, swapping the order on one side would
                // swap the two values without any error.
                finalAmount = in.readString();
                discountAmount = in.readString();
            }

            /**
             * Android looks for a public static final field named CREATOR when unparcelling, so
             * its name and modifiers must stay as they are.
             */
            public static final Creator<PoBean> CREATOR = new Creator<PoBean>() {
                @Override
                public PoBean createFromParcel(Parcel in) {
                    return new PoBean(in);
                }

                @Override
                public PoBean[] newArray(int size) {
                    // Returns an array of the requested size whose elements start as null.
                    return new PoBean[size];
                }
            };

            public String getFinalAmount() {
                return finalAmount;
            }

            public void setFinalAmount(String finalAmount) {
                this.finalAmount = finalAmount;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            @Override
            public int describeContents() {
                // 0 says the bean holds no file descriptors; only strings are written.
                return 0;
            }

            /**
             * Writes the fields in the order the Parcel constructor reads them back.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A null string is written as a null marker and read back as null, so an amount
                // that was never set survives the round trip.
                dest.writeString(finalAmount);
                dest.writeString(discountAmount);
            }
        }

        /**
         * A plain holder without Parcel support, so unlike its three Parcelable neighbours it
         * can't be put into an Intent as a Parcelable.
         */
        public static class PoItemsBean {
            private String productName;
            private String pictureUrl;
            /**
             * Price of one item as text, separate from the order total held in PoBean.
             */
            private String finalAmount;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getFinalAmount() {
                return finalAmount;
            }

            public void setFinalAmount(String finalAmount) {
                this.finalAmount = finalAmount;
            }
        }

        /**
         * Parcelable: handed to the payment screen with putParcelableArrayListExtra.
         */
        public static class PaymentMethodBean implements Parcelable {
            private int paymentSourceID;
            /**
             * A second int id next to paymentSourceID; both are written and read in this order,
             * source id first.
             */
            private int paymentMethodClassifyID;
            private String name;
            private String pictureUrl;
            /**
             * Set on the screen when the method is picked.
             */
            private boolean selected;

            /**
             * Keeps a no-argument constructor beside the Parcel one, for the same reason as in
             * PoBean.
             */
            public PaymentMethodBean() {
            }

            protected PaymentMethodBean(Parcel in) {
                paymentSourceID = in.readInt();
                paymentMethodClassifyID = in.readInt();
                name = in.readString();
                pictureUrl = in.readString();
                // The boolean travels through the Parcel as one byte: writeToParcel writes 1 for
                // true and 0 for false, and any non-zero byte reads back as true.
                selected = in.readByte() != 0;
            }

            /**
             * Must keep the name CREATOR and stay public static final, as in PoBean.
             */
            public static final Creator<PaymentMethodBean> CREATOR = new Creator<PaymentMethodBean>() {
                @Override
                public PaymentMethodBean createFromParcel(Parcel in) {
                    return new PaymentMethodBean(in);
                }

                @Override
                public PaymentMethodBean[] newArray(int size) {
                    return new PaymentMethodBean[size];
                }
            };

            public int getPaymentSourceID() {
                return paymentSourceID;
            }

            public void setPaymentSourceID(int paymentSourceID) {
                this.paymentSourceID = paymentSourceID;
            }

            public int getPaymentMethodClassifyID() {
                return paymentMethodClassifyID;
            }

            public void setPaymentMethodClassifyID(int paymentMethodClassifyID) {
                this.paymentMethodClassifyID = paymentMethodClassifyID;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            @Override
            public int describeContents() {
                // 0 says the bean holds no file descriptors, only ints, strings and a byte.
                return 0;
            }

            /**
             * Writes the fields in the order the Parcel constructor reads them back.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Two ints, two strings, then the selection byte: the exact sequence the Parcel
                // constructor reads. A new field has to be added at the same position on both
                // sides.
                dest.writeInt(paymentSourceID);
                dest.writeInt(paymentMethodClassifyID);
                dest.writeString(name);
                dest.writeString(pictureUrl);
                dest.writeByte(selected ? (byte) 1 : (byte) 0);
            }
        }

        /**
         * Parcelable: handed to the payment screen with putParcelableArrayListExtra.
         */
        public static class AgreementBean implements Parcelable {
            private String itemName;
            /**
             * Link to the agreement page, kept as text; nothing here loads it.
             */
            private String agreementHtmlUrl;

            /**
             * Keeps a no-argument constructor beside the Parcel one, as in the other Parcelable
             * beans.
             */
            public AgreementBean() {
            }

            /**
             * Reads itemName and then agreementHtmlUrl, the same order writeToParcel uses.
             */
            protected AgreementBean(Parcel in) {
                itemName = in.readString();
                agreementHtmlUrl = in.readString();
            }

            /**
             * Must keep the name CREATOR and stay public static final, as in PoBean.
             */
            public static final Creator<AgreementBean> CREATOR = new Creator<AgreementBean>() {
                @Override
                public AgreementBean createFromParcel(Parcel in) {
                    return new AgreementBean(in);
                }

                @Override
                public AgreementBean[] newArray(int size) {
                    return new AgreementBean[size];
                }
            };

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getAgreementHtmlUrl() {
                return agreementHtmlUrl;
            }

            public void setAgreementHtmlUrl(String agreementHtmlUrl) {
                this.agreementHtmlUrl = agreementHtmlUrl;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in the order the Parcel constructor reads them back.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Both values are strings, so a swapped order would still compile and run, but it
                // would exchange the name and the link.
                dest.writeString(itemName);
                dest.writeString(agreementHtmlUrl);
            }
        }

        /**
         * A plain holder reached through getPoDiscountCardAmount(), which returns null until set.
         */
        public static class PoDiscountCardAmountBean {
            /**
             * The coupon amount already used on this order.
             */
            private double discountCardAmount;

            public double getDiscountCardAmount() {
                return discountCardAmount;
            }

            public void setDiscountCardAmount(double discountCardAmount) {
                this.discountCardAmount = discountCardAmount;
            }
        }
    }
}
