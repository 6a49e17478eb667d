/*
 * Holds an int code, a String msg and a DataBean with two independent lists: catalog entries
 * carrying names, text-typed dates, live-session fields and test state, and process entries that
 * pair a newSimulationTestExamId with an int isSubmit. newSimulationTestExamId is the only field
 * the two entry types share, and nothing in this code matches the lists to each other, so a caller
 * that wants to join them must compare those strings itself. All members are plain accessors that
 * keep Java defaults (null, 0, false) until set.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

public class DryRunListResult {

    /**
     * Null until setData runs; check it before reading either list.
     */
    private DataBean data;
    /**
     * Primitive int, so an unset code reads as 0.
     */
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * Returned and stored by reference with no copy; null until set, which differs from empty.
         */
        private List<CatalogBean> catalog;
        /**
         * Independent of catalog; the two lists need not have the same length or order.
         */
        private List<ProcessBean> process;

        public List<CatalogBean> getCatalog() {
            return catalog;
        }

        public void setCatalog(List<CatalogBean> catalog) {
            this.catalog = catalog;
        }

        public List<ProcessBean> getProcess() {
            return process;
        }

        public void setProcess(List<ProcessBean> process) {
            this.process = process;
        }

        /**
         * Pairs an id with a submission value; one instance per element of the process list.
         */
        public static class ProcessBean {

            private String newSimulationTestExamId;
            /**
             * Stored as an int rather than a boolean, so values other than 0 and 1 are kept as
             * given; 0 when unset.
             */
            private int isSubmit;

            public int getIsSubmit() {
                return isSubmit;
            }

            public void setIsSubmit(int isSubmit) {
                this.isSubmit = isSubmit;
            }

            public String getNewSimulationTestExamId() {
                return newSimulationTestExamId;
            }

            public void setNewSimulationTestExamId(String newSimulationTestExamId) {
                this.newSimulationTestExamId = newSimulationTestExamId;
            }
        }

        /**
         * One catalog element, mostly text fields plus three boolean flags and one int.
         */
        public static class CatalogBean {

            private String examId;
            private String name;
            /**
             * Start and end dates are kept as Strings, so nothing here checks that the start comes
             * before the end.
             */
            private String doStartDate;
            private String doEndDate;
            /**
             * Exposed through isIsRanking, giving the JavaBeans property name "isRanking".
             */
            private boolean isRanking;
            private boolean isCanLive;
            private String liveStartDate;
            private String liveEndDate;
            /**
             * Text, not a number or duration type; no parsing is done here.
             */
            private String liveTime;
            private String liveURL;
            private String playBackUrl;
            private boolean isCanTest;
            private String testTime;
            private String introduction;
            /**
             * The same field name appears in ProcessBean, which is the only way this code offers
             * to relate the two lists.
             */
            private String newSimulationTestExamId;
            private String testPaperState;
            private String liveState;
            /**
             * Int rather than boolean, default 0; its getter and setter come first in the class
             * but field order and accessor order have no effect.
             */
            private int isHand;

            public int getIsHand() {
                return isHand;
            }

            public void setIsHand(int isHand) {
                this.isHand = isHand;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getExamId() {
                return examId;
            }

            public void setExamId(String examId) {
                this.examId = examId;
            }

            public String getDoStartDate() {
                return doStartDate;
            }

            public void setDoStartDate(String doStartDate) {
                this.doStartDate = doStartDate;
            }

            public String getDoEndDate() {
                return doEndDate;
            }

            public void setDoEndDate(String doEndDate) {
                this.doEndDate = doEndDate;
            }

            public boolean isIsRanking() {
                return isRanking;
            }

            public void setIsRanking(boolean isRanking) {
                this.isRanking = isRanking;
            }

            /**
             * Returns false unless setIsCanLive(true) was called.
             */
            public boolean isIsCanLive() {
                return isCanLive;
            }

            public void setIsCanLive(boolean isCanLive) {
                this.isCanLive = isCanLive;
            }

            public String getLiveStartDate() {
                return liveStartDate;
            }

            public void setLiveStartDate(String liveStartDate) {
                this.liveStartDate = liveStartDate;
            }

            public String getLiveEndDate() {
                return liveEndDate;
            }

            public void setLiveEndDate(String liveEndDate) {
                this.liveEndDate = liveEndDate;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public void setLiveTime(String liveTime) {
                this.liveTime = liveTime;
            }

            public String getLiveURL() {
                return liveURL;
            }

            public void setLiveURL(String liveURL) {
                this.liveURL = liveURL;
            }

            public String getPlayBackUrl() {
                return playBackUrl;
            }

            public void setPlayBackUrl(String playBackUrl) {
                this.playBackUrl = playBackUrl;
            }

            /**
             * Returns false unless setIsCanTest(true) was called.
             */
            public boolean isIsCanTest() {
                return isCanTest;
            }

            public void setIsCanTest(boolean isCanTest) {
                this.isCanTest = isCanTest;
            }

            public String getTestTime() {
                return testTime;
            }

            public void setTestTime(String testTime) {
                this.testTime = testTime;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getNewSimulationTestExamId() {
                return newSimulationTestExamId;
            }

            public void setNewSimulationTestExamId(String newSimulationTestExamId) {
                this.newSimulationTestExamId = newSimulationTestExamId;
            }

            public String getTestPaperState() {
                return testPaperState;
            }

            public void setTestPaperState(String testPaperState) {
                this.testPaperState = testPaperState;
            }

            public String getLiveState() {
                return liveState;
            }

            public void setLiveState(String liveState) {
                this.liveState = liveState;
            }
        }
    }
}
