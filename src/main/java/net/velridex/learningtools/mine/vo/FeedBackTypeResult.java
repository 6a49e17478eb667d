/*
 * Holds the parsed feedback-type reply: a code, a message and a DataBean wrapping the list of type
 * names. Each SuperviseTypeBean carries only typeName.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the feedback types (POST /Personal/Supervise/OnInit).
 */
public class FeedBackTypeResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Text sent with the code; stored as is and may be null.
     */
    private String msg;
    /**
     * Types are read as getData().getSuperviseType(); data and the list are null until set.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setSuperviseType is called.
         */
        private List<SuperviseTypeBean> superviseType;

        public List<SuperviseTypeBean> getSuperviseType() {
            return superviseType;
        }

        public void setSuperviseType(List<SuperviseTypeBean> superviseType) {
            this.superviseType = superviseType;
        }

        /**
         * One feedback type, identified only by its name.
         */
        public static class SuperviseTypeBean {
            private String typeName;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
