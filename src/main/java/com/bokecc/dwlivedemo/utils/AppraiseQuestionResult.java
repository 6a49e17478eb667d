/*
 * Holds the appraisal questions of a live lesson as nested plain beans, reached through
 * getData().getAppraiseQuestion(). Each question carries an id, a type and a description, all kept
 * as strings. There is no logic here: the getters return exactly what the setters stored, and
 * nothing is set until the reply is filled in.
 */
package com.bokecc.dwlivedemo.utils;

import java.util.List;

/**
 * Reply of a live lesson's appraisal questions (POST .../Live/LiveRoom/GetAppraiseQuestion/{ContractContentID}).
 */
public class AppraiseQuestionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<AppraiseQuestionBean> appraiseQuestion;

        public List<AppraiseQuestionBean> getAppraiseQuestion() {
            return appraiseQuestion;
        }

        public void setAppraiseQuestion(List<AppraiseQuestionBean> appraiseQuestion) {
            this.appraiseQuestion = appraiseQuestion;
        }

        /**
         * One question of the appraisal. newId is the value a popup answer can carry back in
         * putEvaluate's newid field.
         */
        public static class AppraiseQuestionBean {
            private String newId;
            private String appraiseType;
            private String appraiseDesc;

            public String getNewId() {
                return newId;
            }

            public void setNewId(String newId) {
                this.newId = newId;
            }

            public String getAppraiseType() {
                return appraiseType;
            }

            public void setAppraiseType(String appraiseType) {
                this.appraiseType = appraiseType;
            }

            public String getAppraiseDesc() {
                return appraiseDesc;
            }

            public void setAppraiseDesc(String appraiseDesc) {
                this.appraiseDesc = appraiseDesc;
            }
        }
    }
}
