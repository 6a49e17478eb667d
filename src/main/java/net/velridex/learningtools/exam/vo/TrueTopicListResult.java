/*
 * Holds the reply listing a product's past papers together with the user's progress on them. data
 * carries two separate lists: process records a processID and an isSubmit flag per exam, and
 * testPaper lists the papers. A screen joins the two by exam id to derive each paper's isMake, so
 * a paper with no process entry stays at isMake 0. All fields hold their defaults, 0 or null,
 * until set.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

/**
 * Reply of the past paper list (POST .../TestPaper/TestPaperCatalog/OnInit/{ContractContentID}/{BasicProductContentItemID}).
 */
public class TrueTopicListResult {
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
         * Match on examID against TestPaperBean.examId, whose name differs in case.
         */
        private List<ProcessBean> process;
        private List<TestPaperBean> testPaper;

        public List<ProcessBean> getProcess() {
            return process;
        }

        public void setProcess(List<ProcessBean> process) {
            this.process = process;
        }

        public List<TestPaperBean> getTestPaper() {
            return testPaper;
        }

        public void setTestPaper(List<TestPaperBean> testPaper) {
            this.testPaper = testPaper;
        }

        public static class ProcessBean {
            private String examID;
            private String processID;
            /**
             * An int flag, not a boolean; it is the input from which isMake is derived.
             */
            private int isSubmit;

            public String getExamID() {
                return examID;
            }

            public void setExamID(String examID) {
                this.examID = examID;
            }

            public String getProcessID() {
                return processID;
            }

            public void setProcessID(String processID) {
                this.processID = processID;
            }

            public int getIsSubmit() {
                return isSubmit;
            }

            public void setIsSubmit(int isSubmit) {
                this.isSubmit = isSubmit;
            }
        }

        public static class TestPaperBean {
            private String examId;
            private String examName;
            private String processID;
            /**
             * 0 = not started; the screen sets isSubmit + 1 from the matching process.
             */
            private int isMake;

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

            public String getProcessID() {
                return processID;
            }

            public void setProcessID(String processID) {
                this.processID = processID;
            }

            /**
             * For example, isSubmit 0 gives isMake 1 and isSubmit 1 gives isMake 2, so any value
             * above 0 means the paper has a run.
             */
            public int getIsMake() {
                return isMake;
            }

            public void setIsMake(int isMake) {
                this.isMake = isMake;
            }
        }
    }
}
