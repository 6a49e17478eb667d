/*
 * Holder for a subject type's catalogue, where data carries two independent lists, the courses
 * with id and name and the products with class type, picture and two amounts, and where courseId
 * is the only field both bean types share.
 */
package net.velridex.learningtools.curriculum.vo;

import java.util.List;

/**
 * Reply of the course list of a subject type (POST /Product/Product/OnInit/{SubjectTypeId}).
 */
public class CurriculumResult {
    /**
     * Null unless set; every getter in this class returns null for an absent value rather than a
     * default.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either list can be null or empty independently of the other.
         */
        private List<CourseBean> course;
        private List<ProductBean> product;

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * One course entry, just an id and a display name.
         */
        public static class CourseBean {
            private String courseId;
            private String courseName;

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }
        }

        /**
         * One purchasable product; all seven fields are strings, including the prices.
         */
        public static class ProductBean {
            private String productId;
            private String productName;
            private String classTypeName;
            /**
             * Same String type as CourseBean's courseId, so the two can be compared with equals.
             */
            private String courseId;
            private String pictureUrl;
            /**
             * Stored as text; parse before doing any price arithmetic or sorting.
             */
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

            public String getClassTypeName() {
                return classTypeName;
            }

            public void setClassTypeName(String classTypeName) {
                this.classTypeName = classTypeName;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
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
