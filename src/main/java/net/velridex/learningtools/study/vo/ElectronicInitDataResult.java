/*
 * Holds an electronic materials response laid out the same way as ElectronicDataResult: a code, a
 * message and a data object with a list of material types and a list of materials. The nested
 * classes here are separate types, so values from one class cannot be assigned to the other
 * without copying them field by field. Every field is a getter and setter pair with no validation.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

public class ElectronicInitDataResult {

    /**
     * Null until set; callers reading teachingMaterialsType or teachingMaterials must check data
     * first and then each list.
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
        /**
         * Types and materials are parallel lists, with no link between their entries.
         */
        private List<TeachingMaterialsTypeBean> teachingMaterialsType;
        private List<TeachingMaterialsBean> teachingMaterials;

        public List<TeachingMaterialsTypeBean> getTeachingMaterialsType() {
            return teachingMaterialsType;
        }

        public void setTeachingMaterialsType(List<TeachingMaterialsTypeBean> teachingMaterialsType) {
            this.teachingMaterialsType = teachingMaterialsType;
        }

        public List<TeachingMaterialsBean> getTeachingMaterials() {
            return teachingMaterials;
        }

        public void setTeachingMaterials(List<TeachingMaterialsBean> teachingMaterials) {
            this.teachingMaterials = teachingMaterials;
        }

        /**
         * Type entry that pairs an id with a name, both strings.
         */
        public static class TeachingMaterialsTypeBean {

            private String teachingMaterialsTypeID;
            private String typeName;

            public String getTeachingMaterialsTypeID() {
                return teachingMaterialsTypeID;
            }

            public void setTeachingMaterialsTypeID(String teachingMaterialsTypeID) {
                this.teachingMaterialsTypeID = teachingMaterialsTypeID;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

        /**
         * Material entry with only a name and a URL, both stored as given without checks.
         */
        public static class TeachingMaterialsBean {

            private String teachingMaterialsName;
            /**
             * Kept as a raw string; nothing here checks its form.
             */
            private String teachingMaterialsUrl;

            public String getTeachingMaterialsName() {
                return teachingMaterialsName;
            }

            public void setTeachingMaterialsName(String teachingMaterialsName) {
                this.teachingMaterialsName = teachingMaterialsName;
            }

            public String getTeachingMaterialsUrl() {
                return teachingMaterialsUrl;
            }

            public void setTeachingMaterialsUrl(String teachingMaterialsUrl) {
                this.teachingMaterialsUrl = teachingMaterialsUrl;
            }
        }
    }
}
