/*
 * Holds the learning-page reply for one course: status code and msg, then a DataBean with the
 * class teacher, the signed-in user, and a list of power categories. Each category holds power
 * items whose typeName is what the screen switches on. Each item also carries several ids kept as
 * Strings. Everything here is plain getters and setters, and unset references stay null.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * Reply of a course's learning page (POST /Personal/LearningCenter/Course/OnInit/{ContractContentID}).
 */
public class StudyCourseDetailsResult {
    /**
     * 0 ok, 206 see msg, 30000/30001 not signed in.
     */
    private int code;
    /**
     * Stored as given; nothing here requires it to be set for any code.
     */
    private String msg;
    /**
     * code is an int, so an instance where setCode never ran reads 0, the ok case in the table
     * above, even when data is null. Test data for null as well.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * ClassTeacherBean and LoginBean have the same two fields but are separate types, so one
         * cannot be assigned to the other; copy them field by field.
         */
        private ClassTeacherBean classTeacher;
        private LoginBean login;
        /**
         * Two levels of lists: each PowerBean is a category with its own powerItems list. Finding
         * one item by typeName means walking both lists, and either list may be null.
         */
        private List<PowerBean> power;

        public ClassTeacherBean getClassTeacher() {
            return classTeacher;
        }

        public void setClassTeacher(ClassTeacherBean classTeacher) {
            this.classTeacher = classTeacher;
        }

        public LoginBean getLogin() {
            return login;
        }

        public void setLogin(LoginBean login) {
            this.login = login;
        }

        public List<PowerBean> getPower() {
            return power;
        }

        public void setPower(List<PowerBean> power) {
            this.power = power;
        }

        public static class ClassTeacherBean {
            private String aliasName;
            private String tel;

            public String getAliasName() {
                return aliasName;
            }

            public void setAliasName(String aliasName) {
                this.aliasName = aliasName;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        public static class LoginBean {
            private String aliasName;
            private String tel;

            public String getAliasName() {
                return aliasName;
            }

            public void setAliasName(String aliasName) {
                this.aliasName = aliasName;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        public static class PowerBean {
            /**
             * Category label; the items under it are in powerItems.
             */
            private String categoryName;
            private List<PowerItemsBean> powerItems;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public List<PowerItemsBean> getPowerItems() {
                return powerItems;
            }

            public void setPowerItems(List<PowerItemsBean> powerItems) {
                this.powerItems = powerItems;
            }

            public static class PowerItemsBean {
                private String itemName;
                /**
                 * Switched on: 章节练习, 章节测试, 模考大赛, 电子资料, 考卷类型, 直播视频, 录播视频, 标题集, 错题集.
                 */
                private String typeName;
                private String imagesAppUrl;
                /**
                 * These three ids are Strings kept as given, and nothing here checks that they are
                 * set. productCategoryItemId has the same name as the {ProductCategoryItemId} path
                 * segment in the live catalog request described on LiveListResult.
                 */
                private String productCategoryItemId;
                private String basicProductContentCategoryID;
                private String basicProductContentCategoryItemID;

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                /**
                 * A Java switch on a null String throws NullPointerException, so check typeName
                 * for null before switching on it.
                 */
                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public String getImagesAppUrl() {
                    return imagesAppUrl;
                }

                public void setImagesAppUrl(String imagesAppUrl) {
                    this.imagesAppUrl = imagesAppUrl;
                }

                public String getProductCategoryItemId() {
                    return productCategoryItemId;
                }

                public void setProductCategoryItemId(String productCategoryItemId) {
                    this.productCategoryItemId = productCategoryItemId;
                }

                public String getBasicProductContentCategoryID() {
                    return basicProductContentCategoryID;
                }

                public void setBasicProductContentCategoryID(String basicProductContentCategoryID) {
                    this.basicProductContentCategoryID = basicProductContentCategoryID;
                }

                public String getBasicProductContentCategoryItemID() {
                    return basicProductContentCategoryItemID;
                }

                public void setBasicProductContentCategoryItemID(String basicProductContentCategoryItemID) {
                    this.basicProductContentCategoryItemID = basicProductContentCategoryItemID;
                }
            }
        }
    }
}
