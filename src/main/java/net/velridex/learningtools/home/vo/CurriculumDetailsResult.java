/*
 * Models a course details reply: a code and a DataBean with three parts. It holds a list of
 * ProductBean carrying only a classTypeId, one ProductDetaliBean with a description and a detail
 * address, and a list of ServiceFeaturesBean that each wrap one text. Readers step through
 * getData() and then the relevant getter. They should check for null at each step, since nothing
 * sets defaults.
 */
package net.velridex.learningtools.home.vo;

import java.util.List;

/**
 * Reply of a course's details (POST /Product/ProductDetails/OnInit/{ProductId}).
 */
public class CurriculumDetailsResult {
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
         * product is a List even though each entry holds only classTypeId. A caller wanting one id
         * reads an element, for example get(0), after checking that the list is non-null and
         * non-empty.
         */
        private List<ProductBean> product;
        private ProductDetaliBean productDetali;
        private List<ServiceFeaturesBean> serviceFeatures;

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public ProductDetaliBean getProductDetali() {
            return productDetali;
        }

        public void setProductDetali(ProductDetaliBean productDetali) {
            this.productDetali = productDetali;
        }

        public List<ServiceFeaturesBean> getServiceFeatures() {
            return serviceFeatures;
        }

        public void setServiceFeatures(List<ServiceFeaturesBean> serviceFeatures) {
            this.serviceFeatures = serviceFeatures;
        }

        /**
         * The only field is classTypeId, held as text and null until set.
         */
        public static class ProductBean {
            private String classTypeId;

            public String getClassTypeId() {
                return classTypeId;
            }

            public void setClassTypeId(String classTypeId) {
                this.classTypeId = classTypeId;
            }
        }

        public static class ProductDetaliBean {
            private String productDescription;
            private String productDetailUrl;

            public String getProductDescription() {
                return productDescription;
            }

            public void setProductDescription(String productDescription) {
                this.productDescription = productDescription;
            }

            public String getProductDetailUrl() {
                return productDetailUrl;
            }

            public void setProductDetailUrl(String productDetailUrl) {
                this.productDetailUrl = productDetailUrl;
            }
        }

        public static class ServiceFeaturesBean {
            /**
             * This field shares the name serviceFeatures with the DataBean list that holds these
             * beans. So getServiceFeatures() on DataBean returns the list, while the same call on
             * ServiceFeaturesBean returns one text.
             */
            private String serviceFeatures;

            public String getServiceFeatures() {
                return serviceFeatures;
            }

            public void setServiceFeatures(String serviceFeatures) {
                this.serviceFeatures = serviceFeatures;
            }
        }
    }
}
