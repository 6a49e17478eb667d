/*
 * Holds the teaching-material types reply as nested beans: code, then data.teaching, a list of
 * TeachingBean id and name pairs. Each level can be null if never set, so reading a type name
 * means checking data and teaching first.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * Reply of the teaching material types (POST /Personal/ContractTeaching/OnInit).
 */
public class DataResult {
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
        private List<TeachingBean> teaching;

        public List<TeachingBean> getTeaching() {
            return teaching;
        }

        public void setTeaching(List<TeachingBean> teaching) {
            this.teaching = teaching;
        }

        public static class TeachingBean {
            /**
             * A String id paired with the display text in typeName; nothing here sorts the list or
             * removes duplicates.
             */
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
    }
}
