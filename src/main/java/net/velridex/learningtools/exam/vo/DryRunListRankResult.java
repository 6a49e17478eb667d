/*
 * Holds a ranking reply as nested beans: a status code, plus a DataBean with the ranked entries
 * and the current user's own Score. Every class is a plain field holder with one getter and one
 * setter per field. Getters return the stored objects without copying. Scores and ztsc are kept as
 * text, so callers must parse them before doing arithmetic or numeric sorting.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

/**
 * Reply of the mock exam ranking (GET .../SimulationCatalog/OnGetRanking/{ContractContentID}).
 */
public class DryRunListRankResult {
    /**
     * Zero until set, as for any int field; nothing here checks its value.
     */
    private int code;
    /**
     * Null until set, so getData() can return null.
     */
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
         * Returned as stored, so changes made through getRanking() show here too; null until set.
         */
        private List<RankingBean> ranking;
        /**
         * A single entry kept apart from ranking.
         */
        private Score score;

        public List<RankingBean> getRanking() {
            return ranking;
        }

        public void setRanking(List<RankingBean> ranking) {
            this.ranking = ranking;
        }

        public Score getScore() {
            return score;
        }

        public void setScore(Score score) {
            this.score = score;
        }

        public static class RankingBean {
            /**
             * The only numeric field in RankingBean; Score has no matching field.
             */
            private int orderNo;
            private String tel;
            /**
             * Text, not a number: as strings "9" sorts after "10", so parse before comparing.
             */
            private String totalScore;
            private String kgtScore;
            /**
             * Text like the other scores; nothing here checks that it holds a number.
             */
            private String zgtScore;
            /**
             * ztsc is the time spent in seconds, shown through timeConversion.
             */
            private String ztsc;

            public int getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

            public String getKgtScore() {
                return kgtScore;
            }

            public void setKgtScore(String kgtScore) {
                this.kgtScore = kgtScore;
            }

            public String getZgtScore() {
                return zgtScore;
            }

            public void setZgtScore(String zgtScore) {
                this.zgtScore = zgtScore;
            }

            public String getZtsc() {
                return ztsc;
            }

            public void setZtsc(String ztsc) {
                this.ztsc = ztsc;
            }
        }

        /**
         * The user's own result.
         */
        public static class Score {
            /**
             * Score repeats RankingBean's text fields except orderNo, but the two share no type,
             * so code that shows both must read each one separately.
             */
            private String tel;
            private String totalScore;
            private String kgtScore;
            private String zgtScore;
            /**
             * Text, like the other values here; no conversion happens in this class.
             */
            private String ztsc;

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

            public String getKgtScore() {
                return kgtScore;
            }

            public void setKgtScore(String kgtScore) {
                this.kgtScore = kgtScore;
            }

            public String getZgtScore() {
                return zgtScore;
            }

            public void setZgtScore(String zgtScore) {
                this.zgtScore = zgtScore;
            }

            public String getZtsc() {
                return ztsc;
            }

            public void setZtsc(String ztsc) {
                this.ztsc = ztsc;
            }
        }
    }
}
