/*
 * Holds the reply listing the papers that contain questions the user got wrong, each with its exam
 * id and name inside data.testPaper. Unlike the marked and past paper lists, it carries no counts
 * or progress entries, only id and name. code and data stay 0 and null when absent.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

/**
 * Reply of the wrong-question paper list (POST .../Wrong/TestPaperWrongCatalog/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}).
 */
public class WrongExamListResult {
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
        private List<TestPaperBean> testPaper;

        public List<TestPaperBean> getTestPaper() {
            return testPaper;
        }

        public void setTestPaper(List<TestPaperBean> testPaper) {
            this.testPaper = testPaper;
        }

        public static class TestPaperBean {
            private String examId;
            private String examName;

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
        }
    }
}
