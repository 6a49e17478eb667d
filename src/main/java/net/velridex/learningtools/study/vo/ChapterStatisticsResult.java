/*
 * Holder for chapter statistics: a status code and a message beside a data object that nests one
 * statistics block, which carries a doTime integer and a list of per-item records. Every level is
 * a plain class with private fields and matching getters and setters. Nothing is computed or
 * checked, so a field left unset reads as null for objects and lists and as zero for integers.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

public class ChapterStatisticsResult {

    /**
     * Null until set, and statistics and the item list below it can each be absent too, so callers
     * must check every level before going deeper.
     */
    private DataBean data;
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

        private StatisticsBean statistics;

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public static class StatisticsBean {

            private int doTime;
            /**
             * The list is stored and returned as the same reference; a null or empty list means
             * there are no item records.
             */
            private List<StatisticItmesBean> statisticItmes;

            public int getDoTime() {
                return doTime;
            }

            public void setDoTime(int doTime) {
                this.doTime = doTime;
            }

            public List<StatisticItmesBean> getStatisticItmes() {
                return statisticItmes;
            }

            public void setStatisticItmes(List<StatisticItmesBean> statisticItmes) {
                this.statisticItmes = statisticItmes;
            }

            /**
             * One record per item, with its identifiers kept as strings and its figures as ints.
             */
            public static class StatisticItmesBean {

                private String statisticsID;
                private String contractContentID;
                private String questionType;
                /**
                 * accuracy is an int that holds whatever was set; it is not derived here from
                 * correctQuantity and totalQuantity.
                 */
                private int accuracy;
                private int correctQuantity;
                private int totalQuantity;
                /**
                 * doQuantity, correctQuantity and totalQuantity are independent fields, and
                 * nothing here keeps them consistent with one another.
                 */
                private int doQuantity;

                public String getStatisticsID() {
                    return statisticsID;
                }

                public void setStatisticsID(String statisticsID) {
                    this.statisticsID = statisticsID;
                }

                public String getContractContentID() {
                    return contractContentID;
                }

                public void setContractContentID(String contractContentID) {
                    this.contractContentID = contractContentID;
                }

                public String getQuestionType() {
                    return questionType;
                }

                public void setQuestionType(String questionType) {
                    this.questionType = questionType;
                }

                public int getAccuracy() {
                    return accuracy;
                }

                public void setAccuracy(int accuracy) {
                    this.accuracy = accuracy;
                }

                public int getCorrectQuantity() {
                    return correctQuantity;
                }

                public void setCorrectQuantity(int correctQuantity) {
                    this.correctQuantity = correctQuantity;
                }

                public int getTotalQuantity() {
                    return totalQuantity;
                }

                public void setTotalQuantity(int totalQuantity) {
                    this.totalQuantity = totalQuantity;
                }

                public int getDoQuantity() {
                    return doQuantity;
                }

                public void setDoQuantity(int doQuantity) {
                    this.doQuantity = doQuantity;
                }
            }
        }
    }
}
