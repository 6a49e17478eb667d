/*
 * Holds the exam-province reply: code, then data.province, a list of ProvinceBean id and name
 * pairs. The beans only store values; unset references are null and ints are 0.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * Reply of the exam provinces (POST .../Course/Term/OnInit/{ContractContentID}).
 */
public class ExamAddressResult {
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
        private List<ProvinceBean> province;

        public List<ProvinceBean> getProvince() {
            return province;
        }

        public void setProvince(List<ProvinceBean> province) {
            this.province = province;
        }

        public static class ProvinceBean {
            /**
             * An int, unlike the String ids of the other replies here, so a missing id reads 0. It
             * has the same name as the {ID} path segment in the term request described on
             * ExamTimeResult.
             */
            private int id;
            private String structureName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStructureName() {
                return structureName;
            }

            public void setStructureName(String structureName) {
                this.structureName = structureName;
            }
        }
    }
}
