/*
 * Models a store listing reply: a code and a DataBean holding a List of BookstoreBean items, each
 * with an id, a name, a picture and two amounts as text. getBookstore() hands back the stored list
 * itself, not a copy. Any change a caller makes to that list is seen by every later reader of the
 * same DataBean.
 */
package net.velridex.learningtools.home.vo;

import java.util.List;

/**
 * Reply of the book store (POST /Product/Bookstore/OnInit/{SubjectTypeId}).
 */
public class BookStoreResult {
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
         * The list is null until setBookstore is called. An empty list and a null list are
         * different states, and callers must tell them apart before iterating.
         */
        private List<BookstoreBean> bookstore;

        public List<BookstoreBean> getBookstore() {
            return bookstore;
        }

        public void setBookstore(List<BookstoreBean> bookstore) {
            this.bookstore = bookstore;
        }

        public static class BookstoreBean {
            /**
             * productId is the only field here that identifies an item. Because it is text,
             * equality checks should use equals rather than ==.
             */
            private String productId;
            private String productName;
            private String pictureUrl;
            private String currentAmount;
            private String originalAmount;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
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

            public String getCurrentAmount() {
                return currentAmount;
            }

            public void setCurrentAmount(String currentAmount) {
                this.currentAmount = currentAmount;
            }

            public String getOriginalAmount() {
                return originalAmount;
            }

            public void setOriginalAmount(String originalAmount) {
                this.originalAmount = originalAmount;
            }
        }
    }
}
