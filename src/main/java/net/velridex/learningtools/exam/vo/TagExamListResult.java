/*
 * Holds the reply listing the papers that have marked questions. data pairs a tag list, with one
 * count per exam, with a testPaper list of the papers themselves. The two lists are separate, so a
 * screen showing counts joins them by exam id and writes each count into the paper's tagNum. Every
 * field keeps its default until set: code and counts read 0, and data and the lists read null.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

/**
 * Reply of the marked-question paper list (POST .../Tag/TestPaperTagCatalog/OnInit/{ContractContentID}/{BasicProductContentItemID}).
 */
public class TagExamListResult {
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
         * Each entry names its exam by examID. Matching entries to papers must compare it with
         * TestPaperBean.examId, whose name differs in case.
         */
        private List<TagBean> tag;
        private List<TestPaperBean> testPaper;

        public List<TagBean> getTag() {
            return tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        public List<TestPaperBean> getTestPaper() {
            return testPaper;
        }

        public void setTestPaper(List<TestPaperBean> testPaper) {
            this.testPaper = testPaper;
        }

        public static class TagBean {
            private String examID;
            /**
             * A plain int, so an entry whose count was never set reads 0, not null.
             */
            private int quantity;

            public String getExamID() {
                return examID;
            }

            public void setExamID(String examID) {
                this.examID = examID;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }
        }

        public static class TestPaperBean {
            private String examId;
            private String examName;
            /**
             * Set by the screen from the tag entry of the same exam.
             */
            private int tagNum;

            public String getExamId() {
                return examId;
            }

            public void setExamId(String examId) {
                this.examId = examId;
            }

            public String getExamName() {
                return examName;
            }

            public void setExamName(String examName) {
                this.examName = examName;
            }

            public int getTagNum() {
                return tagNum;
            }

            public void setTagNum(int tagNum) {
                this.tagNum = tagNum;
            }
        }
    }
}
