/*
 * Holds a chapter-test reply: code, then a DataBean with a list of papers and a single
 * ProcessBean. Unlike in ChapterResult, process here is one object, not a list, so it describes
 * one test. The only field that both PaperBean and ProcessBean carry is newExamId.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * Reply of a course's chapter test (POST .../CourseTest/CourseTestPaper/OnInit/{ContractContentID}).
 */
public class NewChapterTestDetailsResult {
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
        private List<PaperBean> paper;
        /**
         * Check getProcess for null before reading chapterPaperID or isSubmit.
         */
        private ProcessBean process;

        public List<PaperBean> getPaper() {
            return paper;
        }

        public void setPaper(List<PaperBean> paper) {
            this.paper = paper;
        }

        public ProcessBean getProcess() {
            return process;
        }

        public void setProcess(ProcessBean process) {
            this.process = process;
        }

        public static class PaperBean {
            private String newExamId;
            /**
             * Kept as a String, so using quantity as a number needs Integer.parseInt, which throws
             * on null or non-digit text.
             */
            private String quantity;

            public String getNewExamId() {
                return newExamId;
            }

            public void setNewExamId(String newExamId) {
                this.newExamId = newExamId;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }
        }

        /**
         * null until a test is started.
         */
        public static class ProcessBean {
            /**
             * A String id that is null when never set.
             */
            private String chapterPaperID;
            private String newExamId;
            /**
             * An int flag with no named constants here; a missing value reads 0, the same as an
             * explicit 0.
             */
            private int isSubmit;

            public String getChapterPaperID() {
                return chapterPaperID;
            }

            public void setChapterPaperID(String chapterPaperID) {
                this.chapterPaperID = chapterPaperID;
            }

            public String getNewExamId() {
                return newExamId;
            }

            public void setNewExamId(String newExamId) {
                this.newExamId = newExamId;
            }

            public int getIsSubmit() {
                return isSubmit;
            }

            public void setIsSubmit(int isSubmit) {
                this.isSubmit = isSubmit;
            }
        }
    }
}
