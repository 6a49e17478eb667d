/*
 * Holds a live session listing: a status code and a message beside a data object with a list of
 * live catalog entries, and each entry carries its own list of live sessions. A catalog entry has
 * an id, a name, a level, a parentID and two ordering integers. A session holds names, ids, start
 * and end dates as strings, a playback type and URL, an exam flag and exam id, and a live state
 * string. Every level is a passive getter and setter holder, so unset objects read as null and
 * unset numbers as zero.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

public class LiveStateListResult {

    /**
     * Null until set; reaching a single session means checking data, then liveCatalog, then each
     * entry's live list.
     */
    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {
        private List<LiveCatalogBean> liveCatalog;

        public List<LiveCatalogBean> getLiveCatalog() {
            return liveCatalog;
        }

        public void setLiveCatalog(List<LiveCatalogBean> liveCatalog) {
            this.liveCatalog = liveCatalog;
        }

        /**
         * Catalog entry that holds its sessions directly in the live list while also carrying its
         * own level and parentID.
         */
        public static class LiveCatalogBean {

            private String catalogItemName;
            private String catalogItemsID;
            private int level;
            private String parentID;
            /**
             * groupOrderNo and levelOrderNo are stored as given; nothing here sorts entries by
             * them, so any ordering is left to the caller.
             */
            private int groupOrderNo;
            private int levelOrderNo;
            /**
             * May be null or empty for a catalog entry that has no sessions.
             */
            private List<LiveBean> live;

            public String getCatalogItemsID() {
                return catalogItemsID;
            }

            public void setCatalogItemsID(String catalogItemsID) {
                this.catalogItemsID = catalogItemsID;
            }

            public String getCatalogItemName() {
                return catalogItemName;
            }

            public void setCatalogItemName(String catalogItemName) {
                this.catalogItemName = catalogItemName;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getParentID() {
                return parentID;
            }

            public void setParentID(String parentID) {
                this.parentID = parentID;
            }

            public int getLevelOrderNo() {
                return levelOrderNo;
            }

            public void setLevelOrderNo(int levelOrderNo) {
                this.levelOrderNo = levelOrderNo;
            }

            public int getGroupOrderNo() {
                return groupOrderNo;
            }

            public void setGroupOrderNo(int groupOrderNo) {
                this.groupOrderNo = groupOrderNo;
            }

            public List<LiveBean> getLive() {
                return live;
            }

            public void setLive(List<LiveBean> live) {
                this.live = live;
            }

            /**
             * Session record whose dates, ids and state are all strings, so any parsing or
             * comparison of them happens outside this class.
             */
            public static class LiveBean {

                private String liveName;
                private String lecturerName;
                private String catalogItemsID;
                /**
                 * Capitalised names such as ContractContentID and LiveMainId are still ordinary
                 * private fields with normal getters and setters.
                 */
                private String ContractContentID;
                private String liveTeachingMaterialsUrl;
                /**
                 * startDate and endDate are kept as raw text, so no ordering or range check
                 * between them happens here.
                 */
                private String startDate;
                private String endDate;
                /**
                 * playBackType is a bare int code; this class does not define what its values
                 * mean.
                 */
                private int playBackType;
                private String examId;
                /**
                 * isCarryExam backs two accessor pairs, isCarryExam with setCarryExam and
                 * isIsCarryExam with setIsCarryExam, and both pairs read and write this same
                 * field.
                 */
                private boolean isCarryExam;
                private String playBackUrl;
                /**
                 * liveState is free text; no set of allowed values is enforced.
                 */
                private String liveState;
                private String liveId;
                /**
                 * recordid and liveId are separate strings, and nothing here ties one to the
                 * other.
                 */
                private String recordid;
                private String lecturerId;

                public String getRecordid() {
                    return recordid;
                }

                public void setRecordid(String recordid) {
                    this.recordid = recordid;
                }

                public int getPlayBackType() {
                    return playBackType;
                }

                public void setPlayBackType(int playBackType) {
                    this.playBackType = playBackType;
                }

                public String getLecturerId() {
                    return lecturerId;
                }

                public void setLecturerId(String lecturerId) {
                    this.lecturerId = lecturerId;
                }

                public String getLiveId() {
                    return liveId;
                }

                public void setLiveId(String liveId) {
                    this.liveId = liveId;
                }

                public boolean isCarryExam() {
                    return isCarryExam;
                }

                public void setCarryExam(boolean carryExam) {
                    isCarryExam = carryExam;
                }

                /**
                 * Declared here between the methods, but it is an ordinary private field like the
                 * others.
                 */
                private String LiveMainId;

                public String getLiveMainId() {
                    return LiveMainId;
                }

                public void setLiveMainId(String liveMainId) {
                    LiveMainId = liveMainId;
                }

                public String getContractContentID() {
                    return ContractContentID;
                }

                public void setContractContentID(String contractContentID) {
                    ContractContentID = contractContentID;
                }

                public String getLiveTeachingMaterialsUrl() {
                    return liveTeachingMaterialsUrl;
                }

                public void setLiveTeachingMaterialsUrl(String liveTeachingMaterialsUrl) {
                    this.liveTeachingMaterialsUrl = liveTeachingMaterialsUrl;
                }

                public String getStartDate() {
                    return startDate;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public String getEndDate() {
                    return endDate;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public String getExamId() {
                    return examId;
                }

                public void setExamId(String examId) {
                    this.examId = examId;
                }

                /**
                 * Second reader of isCarryExam; it returns the same value as isCarryExam().
                 */
                public boolean isIsCarryExam() {
                    return isCarryExam;
                }

                /**
                 * Writes the same field as setCarryExam, so a value set through either pair is
                 * seen by both getters.
                 */
                public void setIsCarryExam(boolean isCarryExam) {
                    this.isCarryExam = isCarryExam;
                }

                public String getPlayBackUrl() {
                    return playBackUrl;
                }

                public void setPlayBackUrl(String playBackUrl) {
                    this.playBackUrl = playBackUrl;
                }

                public String getLiveState() {
                    return liveState;
                }

                public void setLiveState(String liveState) {
                    this.liveState = liveState;
                }

                public String getLecturerName() {
                    return lecturerName;
                }

                public void setLecturerName(String lecturerName) {
                    this.lecturerName = lecturerName;
                }

                public String getCatalogItemsID() {
                    return catalogItemsID;
                }

                public void setCatalogItemsID(String catalogItemsID) {
                    this.catalogItemsID = catalogItemsID;
                }

                public String getLiveName() {
                    return liveName;
                }

                public void setLiveName(String liveName) {
                    this.liveName = liveName;
                }
            }
        }
    }
}
