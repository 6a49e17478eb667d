/*
 * Models a classification page reply: a code and a DataBean holding three separate lists of menus,
 * products and subjects. Each MenuBean groups CourseBean entries under a subject type, and each
 * course carries an id, a name and an ischeck marker. Products carry a courseId of their own, but
 * nothing in these types links the lists; any pairing is done by the caller through the id fields.
 * For example, to get the products of one course, a caller walks menu and then course, picks an
 * entry by ischeck, and keeps the products whose courseId matches it with equals.
 */
package net.velridex.learningtools.home.vo;

import java.util.List;

/**
 * Reply of the product classification page (GET /Product/Product/OnInit).
 */
public class ClassTypeResult {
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
         * All three lists start null and are stored by reference. setMenu, setProduct and
         * setSubject keep the caller's own list object rather than copying it.
         */
        private List<MenuBean> menu;
        private List<ProductBean> product;
        private List<SubjectBean> subject;

        public List<MenuBean> getMenu() {
            return menu;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public void setSubject(List<SubjectBean> subject) {
            this.subject = subject;
        }

        public static class MenuBean {
            /**
             * subjectType is the label of the group. Each menu holds its own course list, which
             * stays null if never set.
             */
            private String subjectType;
            private List<CourseBean> course;

            public String getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public void setCourse(List<CourseBean> course) {
                this.course = course;
            }

            public static class CourseBean {
                private String courseId;
                private String courseName;
                /**
                 * 1 = the selected course.
                 */
                private int ischeck;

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

                /**
                 * ischeck is a primitive int, so a course that was never set reads 0 and does not
                 * count as checked. A test like getIscheck() == 1 picks only entries holding 1. If
                 * several courses carry 1, the caller's loop decides which one wins.
                 */
                public int getIscheck() {
                    return ischeck;
                }

                public void setIscheck(int ischeck) {
                    this.ischeck = ischeck;
                }
            }
        }

        /**
         * Amounts here are text, and courseId is the field a caller filters on. For example,
         * filtering by "7" keeps the products whose courseId equals "7".
         */
        public static class ProductBean {
            private String productId;
            private String productName;
            private String courseId;
            private String pictureUrl;
            private String currentAmount;
            private String originalAmount;
            /**
             * canBuy defaults to false when never set, which reads the same as an item the reply
             * marks as not buyable.
             */
            private boolean canBuy;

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

            public boolean isCanBuy() {
                return canBuy;
            }

            public void setCanBuy(boolean canBuy) {
                this.canBuy = canBuy;
            }
        }

        /**
         * SubjectBean has the same three fields as HomePageResult.DataBean.SubjectBean but is a
         * distinct nested type, so neither can be assigned to the other.
         */
        public static class SubjectBean {
            private String subjectId;
            private String subjectName;
            /**
             * The accessors are getPhonePictureURL and setPhonePictureURL, with URL in capitals,
             * unlike the pictureUrl accessors on ProductBean.
             */
            private String phonePictureURL;

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getPhonePictureURL() {
                return phonePictureURL;
            }

            public void setPhonePictureURL(String phonePictureURL) {
                this.phonePictureURL = phonePictureURL;
            }
        }
    }
}
