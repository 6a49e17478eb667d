/*
 * Maps the questions reply: a status code, a data object, and a list of discussion entries. Each
 * entry ties a discussion ID to a contract-content ID, a topic, a video name, a status text and a
 * type, all as strings. Callers reach the entries through getData().getDiscuss(), checking code
 * and nulls first.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the user's questions (POST /Personal/Discuss/OnInit).
 */
public class MineAnswerResult {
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
        /**
         * Null if the key is absent; an empty list means no questions were returned.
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
             * ID of the discussion itself, distinct from contractContentID below.
             */
            private String discussID;
            /**
             * Links the entry to a contract content item; kept as text.
             */
            private String contractContentID;
            private String topic;
            private String videoName;
            /**
             * "已解答" or "未答".
             */
            private String status;
            /**
             * Plain text with no check; status above is likewise stored as sent, whatever its
             * value.
             */
            private String discussType;

            public String getDiscussID() {
                return discussID;
            }

            public void setDiscussID(String discussID) {
                this.discussID = discussID;
            }

            public String getContractContentID() {
                return contractContentID;
            }

            public void setContractContentID(String contractContentID) {
                this.contractContentID = contractContentID;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDiscussType() {
                return discussType;
            }

            public void setDiscussType(String discussType) {
                this.discussType = discussType;
            }
        }
    }
}
