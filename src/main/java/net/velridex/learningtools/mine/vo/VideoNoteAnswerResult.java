/*
 * Maps the reply for one question thread: a status code, then a data object with the lesson video
 * address and the list of messages in the thread. Each message carries its text, the teacher
 * field, its creation time and a type string, all kept as plain strings. Time values therefore
 * need parsing before any sorting or date arithmetic.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply of one question with its answers (POST /Personal/Discuss/DiscussDetails/OnInit/{DiscussID}).
 */
public class VideoNoteAnswerResult {
    /**
     * 0 means success.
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
        private String vedioUrl;
        /**
         * Each entry is one message, and answerType tells a teacher's answer apart from the rest.
         * Telling answers apart means comparing that string to "回答" exactly.
         */
        private List<TalkBean> talk;

        public String getVedioUrl() {
            return vedioUrl;
        }

        public void setVedioUrl(String vedioUrl) {
            this.vedioUrl = vedioUrl;
        }

        public List<TalkBean> getTalk() {
            return talk;
        }

        public void setTalk(List<TalkBean> talk) {
            this.talk = talk;
        }

        public static class TalkBean {
            private String topic;
            private String teacher;
            /**
             * Kept as the server's text; it is not parsed into a date here.
             */
            private String createdDate;
            /**
             * "回答" marks a teacher's answer.
             */
            private String answerType;

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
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

            public String getAnswerType() {
                return answerType;
            }

            public void setAnswerType(String answerType) {
                this.answerType = answerType;
            }
        }
    }
}
