/*
 * Maps the reply for the user's order list. The data object holds the orders in po and,
 * separately, a flat poItems list whose entries name their order by poid. It also holds a
 * refund-button flag and a work order id, which belong to the whole reply rather than to one
 * order. Each order has its own poItems list, which the reply need not carry and which is filled
 * on the screen by matching poid. Two item classes with the same three fields exist, one inside
 * PoBean and one inside DataBean.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply of the user's orders (POST /Personal/Order/OnInit): the orders and, apart, all their items.
 */
public class orderUserResult {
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
        private List<PoBean> po;
        private List<PoItemsBean> poItems;
        /**
         * Applies to the whole reply, not to any single order in po.
         */
        private boolean showRefundButton;
        private String workOrderID;

        public List<PoBean> getPo() {
            return po;
        }

        public void setPo(List<PoBean> po) {
            this.po = po;
        }

        public List<PoItemsBean> getPoItems() {
            return poItems;
        }

        public void setPoItems(List<PoItemsBean> poItems) {
            this.poItems = poItems;
        }

        public boolean isShowRefundButton() {
            return showRefundButton;
        }

        public void setShowRefundButton(boolean showRefundButton) {
            this.showRefundButton = showRefundButton;
        }

        public String getWorkOrderID() {
            return workOrderID;
        }

        public void setWorkOrderID(String workOrderID) {
            this.workOrderID = workOrderID;
        }

        public static class PoBean {
            /**
             * The key that links items to this order. For example, with orders A and B and flat
             * items whose poid values are A, A and B, order A gets two items and order B gets one.
             */
            private String poid;
            private String pono;
            private String createdDate;
            private String finalAmount;
            /**
             * "未付款", "已提交" or "已完成".
             */
            private String poStatus;
            /**
             * Filled on the screen from DataBean.poItems by poid.
             */
            private List<PoItemsBean> poItems;

            public String getPoid() {
                return poid;
            }

            public void setPoid(String poid) {
                this.poid = poid;
            }

            public String getPono() {
                return pono;
            }

            public void setPono(String pono) {
                this.pono = pono;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public String getFinalAmount() {
                return finalAmount;
            }

            public void setFinalAmount(String finalAmount) {
                this.finalAmount = finalAmount;
            }

            public String getPoStatus() {
                return poStatus;
            }

            public void setPoStatus(String poStatus) {
                this.poStatus = poStatus;
            }

            public List<PoItemsBean> getPoItems() {
                return poItems;
            }

            public void setPoItems(List<PoItemsBean> poItems) {
                this.poItems = poItems;
            }

            /**
             * This type is distinct from DataBean.PoItemsBean despite the same fields. A list of
             * one cannot be assigned to a field of the other, so entries from DataBean.poItems
             * must be converted before they go into an order's list.
             */
            public static class PoItemsBean {
                private String poid;
                private String productName;
                private String pictureUrl;

                public String getPoid() {
                    return poid;
                }

                public void setPoid(String poid) {
                    this.poid = poid;
                }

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
            }
        }

        /**
         * The flat item list from the reply. Unlike the items in orderDetailsResult, these carry
         * poid and a product picture but no amounts.
         */
        public static class PoItemsBean {
            private String poid;
            private String productName;
            private String pictureUrl;

            public String getPoid() {
                return poid;
            }

            public void setPoid(String poid) {
                this.poid = poid;
            }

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
        }
    }
}
