/*
 * Holds the exam-term reply for one province: data.term, a list of term id and name pairs. Unlike
 * most of these replies it has no code field, so the object carries no status, only data.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * Reply of the exam terms of a province (POST .../Course/Term/OnSelect/{ContractContentID}/{ID}).
 */
public class ExamTimeResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<TermBean> term;

        public List<TermBean> getTerm() {
            return term;
        }

        public void setTerm(List<TermBean> term) {
            this.term = term;
        }

        public static class TermBean {
            /**
             * A String id, with examinationTimeName as its display text.
             */
            private String examinationTimeId;
            private String examinationTimeName;

            public String getExaminationTimeId() {
                return examinationTimeId;
            }

            public void setExaminationTimeId(String examinationTimeId) {
                this.examinationTimeId = examinationTimeId;
            }

            public String getExaminationTimeName() {
                return examinationTimeName;
            }

            public void setExaminationTimeName(String examinationTimeName) {
                this.examinationTimeName = examinationTimeName;
            }
        }
    }
}
