/*
 * Holds a discussion reply: a status code, plus a DataBean wrapping a list of DiscussBean entries.
 * Each entry is a topic with its answer type, teacher and creation date. All values are stored as
 * received through plain getters and setters; nothing is parsed or validated here.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

/**
 * Reply of the user's own questions on a question (POST .../OtherModeFunction/OnOpenDiscuss/{ContractContentID}).
 */
public class MineAnswerResult2 {
    /**
     * Zero until set, as for any int field.
     */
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
         * Returned as stored, not copied; null until set.
         */
        private List<DiscussBean> discuss;

        public List<DiscussBean> getDiscuss() {
            return discuss;
        }

        public void setDiscuss(List<DiscussBean> discuss) {
            this.discuss = discuss;
        }

        public static class DiscussBean {
            /**
             * Free text as received.
             */
            private String topic;
            /**
             * "回答" marks a teacher's answer.
             */
            private String answerType;
            private String teacher;
            /**
             * Kept as text; any date parsing or formatting is left to the caller.
             */
            private String createdDate;

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public String getAnswerType() {
                return answerType;
            }

            public void setAnswerType(String answerType) {
                this.answerType = answerType;
            }

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }
        }
    }
}
