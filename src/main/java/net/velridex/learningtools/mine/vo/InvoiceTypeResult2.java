/*
 * Maps a second shape of the same init reply, for electronic invoice kinds: data holds a list
 * under another data key, and each element holds a list of purchaser types with a code and a name.
 * No status code field is declared, so a failed reply shows only as null or empty lists.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the electronic invoice types (POST /Personal/Invoice/InvoiceApply/OnInit).
 */
public class InvoiceTypeResult2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Same key name as the outer data field but a list one level down, so the path reads
         * getData().getData().
         */
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX {
            private List<PurchaserTypeBean> purchaserType;

            public List<PurchaserTypeBean> getPurchaserType() {
                return purchaserType;
            }

            public void setPurchaserType(List<PurchaserTypeBean> purchaserType) {
                this.purchaserType = purchaserType;
            }

            public static class PurchaserTypeBean {
                /**
                 * Pairs with itemName below; both are strings, null when absent.
                 */
                private String itemCode;
                /**
                 * For example "数电普通票" or "数电专用发票".
                 */
                private String itemName;

                public String getItemCode() {
                    return itemCode;
                }

                public void setItemCode(String itemCode) {
                    this.itemCode = itemCode;
                }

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
