/*
 * Models a news list reply: a code and a DataBean whose dataList holds DataListBean items. Each
 * item has an id, a title, a summary and a picture address in newsUrl. NewDetailsResult carries
 * content and a date but no id or title. A caller that needs the title alongside the content
 * therefore has to keep it from this list item.
 */
package net.velridex.learningtools.home.vo;

import java.util.List;

/**
 * Reply of the news list (GET /OnInit on the news host).
 */
public class HomeNewResult {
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
         * dataList is stored and returned by reference and is null until setDataList runs.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {
            /**
             * newsId, like every field in this item, is text and null until set.
             */
            private String newsId;
            private String newsTitle;
            private String summary;
            /**
             * The picture of the news item.
             */
            private String newsUrl;

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getNewsUrl() {
                return newsUrl;
            }

            public void setNewsUrl(String newsUrl) {
                this.newsUrl = newsUrl;
            }
        }
    }
}
