/*
 * Models the timetable reply as a status code plus two flat lists: the schedule entries in
 * openItems and the joined lessons in contracLiveOpenItems. Both item types carry publicCourseId,
 * so a screen can match a joined lesson to its schedule entry by comparing those strings. Fields
 * are filled from JSON by name, and absent objects and lists stay null.
 */
package net.velridex.learningtools.home.vo;

import java.util.List;

/**
 * Reply of an open class's timetable (POST /Product/OpenCourseDetails/OnSelectCourse/{ProductId}).
 */
public class openTimeTableResult {
    /**
     * Stays 0 when the reply has no code key, because a missing primitive keeps its default.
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

    /**
     * Either list may be null on its own; a reply with only openItems leaves contracLiveOpenItems
     * null rather than empty.
     */
    public static class DataBean {
        private List<OpenItemsBean> openItems;
        private List<ContracLiveOpenItemsBean> contracLiveOpenItems;

        public List<OpenItemsBean> getOpenItems() {
            return openItems;
        }

        public void setOpenItems(List<OpenItemsBean> openItems) {
            this.openItems = openItems;
        }

        public List<ContracLiveOpenItemsBean> getContracLiveOpenItems() {
            return contracLiveOpenItems;
        }

        public void setContracLiveOpenItems(List<ContracLiveOpenItemsBean> contracLiveOpenItems) {
            this.contracLiveOpenItems = contracLiveOpenItems;
        }

        /**
         * One scheduled lesson; liveState is kept as the raw string, so a value outside the three
         * listed is stored as-is with no check.
         */
        public static class OpenItemsBean {
            private String publicCourseId;
            private String publicCourseName;
            /**
             * "未开始", "直播中" or "已结束".
             */
            private String liveState;

            public String getPublicCourseId() {
                return publicCourseId;
            }

            public void setPublicCourseId(String publicCourseId) {
                this.publicCourseId = publicCourseId;
            }

            public String getPublicCourseName() {
                return publicCourseName;
            }

            public void setPublicCourseName(String publicCourseName) {
                this.publicCourseName = publicCourseName;
            }

            public String getLiveState() {
                return liveState;
            }

            public void setLiveState(String liveState) {
                this.liveState = liveState;
            }
        }

        /**
         * The lessons the user has joined.
         */
        public static class ContracLiveOpenItemsBean {
            /**
             * Same key as OpenItemsBean.publicCourseId, and the only field the two item types
             * share.
             */
            private String publicCourseId;
            private String roomNumber;
            /**
             * Raw string from the reply, or null when absent; nothing here checks its form.
             */
            private String playBackUrl;

            public String getPublicCourseId() {
                return publicCourseId;
            }

            public void setPublicCourseId(String publicCourseId) {
                this.publicCourseId = publicCourseId;
            }

            public String getRoomNumber() {
                return roomNumber;
            }

            public void setRoomNumber(String roomNumber) {
                this.roomNumber = roomNumber;
            }

            public String getPlayBackUrl() {
                return playBackUrl;
            }

            public void setPlayBackUrl(String playBackUrl) {
                this.playBackUrl = playBackUrl;
            }
        }
    }
}
