/*
 * Holds a relearn reply whose only kept value is processID inside data. Unlike most replies here
 * it has no code field, so any status sent with it is not stored.
 */
package net.velridex.learningtools.exam.vo;

/**
 * Reply of a past paper's relearn (POST .../TestPaperCatalog/OnRelearn/{ContractContentID}/{BasicProductContentCategoryItemID}/{ExamID}).
 */
public class ExamListRelearnResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, as is data itself.
         */
        private String processID;

        public String getProcessID() {
            return processID;
        }

        public void setProcessID(String processID) {
            this.processID = processID;
        }
    }
}
