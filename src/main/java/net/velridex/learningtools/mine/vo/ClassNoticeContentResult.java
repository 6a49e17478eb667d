/*
 * Holds a one-notice reply: a code and a DataBean with a single noticeComment string, read as
 * getData().getNoticeComment().
 */
package net.velridex.learningtools.mine.vo;

/**
 * Reply carrying the HTML body of one class notice (GET /Personal/Classes/OnGetNoticeContent).
 */
public class ClassNoticeContentResult {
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
         * Stored as received; nothing here escapes, trims or renders it.
         */
        private String noticeComment;

        public String getNoticeComment() {
            return noticeComment;
        }

        public void setNoticeComment(String noticeComment) {
            this.noticeComment = noticeComment;
        }
    }
}
