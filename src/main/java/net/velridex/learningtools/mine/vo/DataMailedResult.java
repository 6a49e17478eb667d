/*
 * Holds the parsed reply listing mailings already applied for: a code and a DataBean wrapping a
 * list of ApplyedBean entries. Each entry has an address, mailing number, receipt state and a
 * nested list of items that holds only names. Every level can be null until set.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the mailings already applied for (POST /Personal/Mailing/OnApplyed).
 */
public class DataMailedResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Entries are read as getData().getApplyed(); data can be null.
     */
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
         * Null until setApplyed is called.
         */
        private List<ApplyedBean> applyed;

        public List<ApplyedBean> getApplyed() {
            return applyed;
        }

        public void setApplyed(List<ApplyedBean> applyed) {
            this.applyed = applyed;
        }

        /**
         * One mailing: where it goes, its number, its receipt state and what it contains.
         */
        public static class ApplyedBean {
            private String detailedAddress;
            private String mailingNumber;
            /**
             * A String state, so compare it with equals.
             */
            private String receiptStatus;
            /**
             * Items in this mailing; null until setItem is called.
             */
            private List<ItemBean> item;

            public String getDetailedAddress() {
                return detailedAddress;
            }

            public void setDetailedAddress(String detailedAddress) {
                this.detailedAddress = detailedAddress;
            }

            public String getMailingNumber() {
                return mailingNumber;
            }

            public void setMailingNumber(String mailingNumber) {
                this.mailingNumber = mailingNumber;
            }

            public String getReceiptStatus() {
                return receiptStatus;
            }

            public void setReceiptStatus(String receiptStatus) {
                this.receiptStatus = receiptStatus;
            }

            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            /**
             * Carries only an item name.
             */
            public static class ItemBean {
                private String itemName;

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }
            }
        }
    }
}
