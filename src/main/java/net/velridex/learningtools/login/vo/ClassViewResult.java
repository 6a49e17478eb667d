/*
 * Models the subjects reply for one category: a status code and two flat lists, subjects and
 * subject types, read from JSON by field name. Nothing nests types under subjects. A type points
 * to its subject only through its subjectId string, so grouping means matching those values.
 * Missing lists stay null and a missing code stays 0.
 */
package net.velridex.learningtools.login.vo;

import java.util.List;

/**
 * Reply of the subjects of a category (POST /Level/OnSelectCategory/{CategoryId}).
 */
public class ClassViewResult {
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
     * The two lists are independent; their sizes need not relate, and either may be null.
     */
    public static class DataBean {
        /**
         * Null, not empty, when the reply omits the key, so check it before iterating.
         */
        private List<SubjectBean> subject;
        private List<SubjectTypeBean> subjectType;

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public void setSubject(List<SubjectBean> subject) {
            this.subject = subject;
        }

        public List<SubjectTypeBean> getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(List<SubjectTypeBean> subjectType) {
            this.subjectType = subjectType;
        }

        public static class SubjectBean {
            private String subjectId;
            private String subjectName;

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
        }

        /**
         * One type entry. subjectTypeId identifies this entry and subjectId names the SubjectBean
         * it belongs to, so several types may share one subjectId.
         */
        public static class SubjectTypeBean {
            private String subjectTypeId;
            private String subjectType;
            private String subjectId;

            public String getSubjectTypeId() {
                return subjectTypeId;
            }

            public void setSubjectTypeId(String subjectTypeId) {
                this.subjectTypeId = subjectTypeId;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }
        }
    }
}
