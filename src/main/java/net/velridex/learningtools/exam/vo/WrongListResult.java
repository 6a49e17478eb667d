/*
 * Holds a response of an int code, a message and a DataBean whose only content is a list of
 * PowerItemsBean entries. Each entry is a set of Strings: a category id, an item name, an image
 * URL, a type name and an item id. Accessors store and return values as they are, so an unset list
 * reads null. Unlike the exam-paper beans, none of these types implement Serializable, so Java
 * serialization cannot write them.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

public class WrongListResult {

    /**
     * code : 1
     * msg :
     */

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
        private List<PowerItemsBean> powerItems;

        public List<PowerItemsBean> getPowerItems() {
            return powerItems;
        }

        public void setPowerItems(List<PowerItemsBean> powerItems) {
            this.powerItems = powerItems;
        }

        public static class PowerItemsBean {
            /**
             * basicProductContentCategoryID : a7da8b2f-cd91-4b56-9feb-94be41aa0900
             * itemName : 重要练习
             * typeName : 1
             * basicProductContentCategoryItemID :
             */

            private String basicProductContentCategoryID;
            private String itemName;
            /**
             * imagesAppUrl does not appear in the sample above and reads null when never set.
             */
            private String imagesAppUrl;
            /**
             * typeName is a String even though the sample value is a digit; "1".equals(typeName)
             * compares without failing on null.
             */
            private String typeName;
            private String basicProductContentCategoryItemID;

            public String getBasicProductContentCategoryID() {
                return basicProductContentCategoryID;
            }

            public void setBasicProductContentCategoryID(String basicProductContentCategoryID) {
                this.basicProductContentCategoryID = basicProductContentCategoryID;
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

            public String getBasicProductContentCategoryItemID() {
                return basicProductContentCategoryItemID;
            }

            public void setBasicProductContentCategoryItemID(String basicProductContentCategoryItemID) {
                this.basicProductContentCategoryItemID = basicProductContentCategoryItemID;
            }
        }
    }
}
