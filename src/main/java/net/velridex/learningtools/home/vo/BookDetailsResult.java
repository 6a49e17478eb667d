/*
 * Models a reply as a code and one DataBean that pairs two single objects: a BookstoreBean with a
 * name, a picture and two amounts, and a ProductDetaliBean with one detail address. A reader goes
 * through getData() and then getBookstore() or getProductDetali(). It should check for null at
 * each step, because no constructor sets any field.
 */
package net.velridex.learningtools.home.vo;

/**
 * Reply of a book's details (POST /Product/Bookstore/OnDetailsInit/{ProductId}).
 */
public class BookDetailsResult {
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

    /**
     * Both fields are single objects rather than lists. BookStoreResult.DataBean, by contrast,
     * holds a List of its own BookstoreBean type.
     */
    public static class DataBean {
        private BookstoreBean bookstore;
        private ProductDetaliBean productDetali;

        public BookstoreBean getBookstore() {
            return bookstore;
        }

        public void setBookstore(BookstoreBean bookstore) {
            this.bookstore = bookstore;
        }

        public ProductDetaliBean getProductDetali() {
            return productDetali;
        }

        public void setProductDetali(ProductDetaliBean productDetali) {
            this.productDetali = productDetali;
        }

        public static class BookstoreBean {
            private String productName;
            private String pictureUrl;
            /**
             * Both amounts are kept as text, so any arithmetic needs parsing first. For example,
             * Double.parseDouble on "12.5" gives 12.5, and a null amount makes it throw
             * NullPointerException.
             */
            private String currentAmount;
            private String originalAmount;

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

        /**
         * Only the detail address is carried here. CurriculumDetailsResult has its own
         * ProductDetaliBean that also holds a description; the two are distinct types despite
         * sharing a simple name.
         */
        public static class ProductDetaliBean {
            private String productDetailUrl;

            public String getProductDetailUrl() {
                return productDetailUrl;
            }

            public void setProductDetailUrl(String productDetailUrl) {
                this.productDetailUrl = productDetailUrl;
            }
        }
    }
}
