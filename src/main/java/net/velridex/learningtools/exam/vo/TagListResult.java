/*
 * Mirrors a response envelope for a list of exam points: an int code and a msg beside a data
 * object that holds a list of items. Each item has a category item ID, a content item ID, a name,
 * an image URL and a type name. The nested classes are static, so they can be created without an
 * outer instance. Every level has a no-argument constructor and setters, which is the shape JSON
 * binders use to fill it.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

/**
 * 考点VO
 */
public class TagListResult {

    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {
        /**
         * This stays null until set; callers must check it before iterating, since nothing here
         * turns a missing list into an empty one.
         */
        private List<PowerItemsBean> powerItems;

        public List<PowerItemsBean> getPowerItems() {
            return powerItems;
        }

        public void setPowerItems(List<PowerItemsBean> powerItems) {
            this.powerItems = powerItems;
        }

        public static class PowerItemsBean {
            /**
             * Field names here are lower camel case, unlike the capitalised fields of the record
             * classes, so the bean property names match the field names exactly.
             */
            private String basicProductContentCategoryItemID;
            private String basicProductContentItemID;
            private String itemName;
            private String imagesAppUrl;
            private String typeName;

            public String getBasicProductContentCategoryItemID() {
                return basicProductContentCategoryItemID;
            }

            public void setBasicProductContentCategoryItemID(String basicProductContentCategoryItemID) {
                this.basicProductContentCategoryItemID = basicProductContentCategoryItemID;
            }

            public String getBasicProductContentItemID() {
                return basicProductContentItemID;
            }

            public void setBasicProductContentItemID(String basicProductContentItemID) {
                this.basicProductContentItemID = basicProductContentItemID;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getImagesAppUrl() {
                return imagesAppUrl;
            }

            public void setImagesAppUrl(String imagesAppUrl) {
                this.imagesAppUrl = imagesAppUrl;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

    }


}
