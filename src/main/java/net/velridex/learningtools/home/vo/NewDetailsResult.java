/*
 * Models one news item reply as a code and a DataBean holding the content and a publish date, both
 * text and null until set. It carries no id, so the caller has to keep track of which item it
 * asked for.
 */
package net.velridex.learningtools.home.vo;

/**
 * Reply of one news item (GET /OnInitDetails on the news host).
 */
public class NewDetailsResult {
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
         * HTML.
         */
        private String newsContent;
        /**
         * publishDate is left as text, with no parsing here.
         */
        private String publishDate;

        public String getNewsContent() {
            return newsContent;
        }

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }
    }
}
