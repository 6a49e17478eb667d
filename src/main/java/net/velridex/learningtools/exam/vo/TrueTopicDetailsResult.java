/*
 * Holds the reply describing one past paper before it is opened: whether to show the description,
 * the time allowed and the total score, nested in data.paperDesc. A reader has to step through
 * both data and paperDesc, and either is null when absent.
 */
package net.velridex.learningtools.exam.vo;

/**
 * Reply of a past paper's description (POST .../TestPaper/TestPaperDesc/OnInit/{ContractContentID}/{BasicProductContentItemID}/{ExamId}).
 */
public class TrueTopicDetailsResult {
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
        private PaperDescBean paperDesc;

        public PaperDescBean getPaperDesc() {
            return paperDesc;
        }

        public void setPaperDesc(PaperDescBean paperDesc) {
            this.paperDesc = paperDesc;
        }

        public static class PaperDescBean {
            /**
             * The getter is isDispalyDesc, spelled like the field; false is also the value when
             * unset.
             */
            private boolean dispalyDesc;
            /**
             * In seconds; shown divided by 60.
             */
            private int examTime;
            /**
             * Kept as a string, so it is shown as sent and is not summed or rounded here.
             */
            private String totalScore;

            public boolean isDispalyDesc() {
                return dispalyDesc;
            }

            public void setDispalyDesc(boolean dispalyDesc) {
                this.dispalyDesc = dispalyDesc;
            }

            /**
             * For example, 5400 seconds is shown as 90 minutes.
             */
            public int getExamTime() {
                return examTime;
            }

            public void setExamTime(int examTime) {
                this.examTime = examTime;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }
        }
    }
}
