/*
 * Holds the user's teaching-material list nested three deep: data (a DataBeanX) holds teaching (a
 * TeachingBean), which holds data, a List of DataBean entries. Reaching one entry means calling
 * getData().getTeaching().getData(), and each step returns null when never set. The entries have
 * only plain getters and setters.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * Reply of the user's teaching materials (POST /Personal/LearningCenter/LearningCenter/OnTeaching).
 */
public class StudyDataResult {
    /**
     * 0 ok, 30000 not signed in.
     */
    private int code;
    /**
     * DataBeanX is a different class from the nested DataBean entry class, so getData on this
     * class and getData on TeachingBean return different types.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private TeachingBean teaching;

        public TeachingBean getTeaching() {
            return teaching;
        }

        public void setTeaching(TeachingBean teaching) {
            this.teaching = teaching;
        }

        public static class TeachingBean {
            /**
             * The name data is reused one level down for the list. The getters return the stored
             * list, not a copy.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                /**
                 * contractContentID is a String and has the same name as the {ContractContentID}
                 * segment in the request paths described on the other replies here.
                 */
                private String contractContentID;
                private String itemName;
                private String pictureUrlPhone;
                /**
                 * A String, not a date type. Nothing here parses it, so comparing two values
                 * orders them by characters, not by time.
                 */
                private String createTime;
                private String subjectId;
                /**
                 * A String id kept as given. subjectTypeName starts null and stays null until
                 * setSubjectTypeName runs.
                 */
                private String subjectTypeId;
                /**
                 * Set by the screen from the subject types.
                 */
                private String subjectTypeName;

                public String getContractContentID() {
                    return contractContentID;
                }

                public void setContractContentID(String contractContentID) {
                    this.contractContentID = contractContentID;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getPictureUrlPhone() {
                    return pictureUrlPhone;
                }

                public void setPictureUrlPhone(String pictureUrlPhone) {
                    this.pictureUrlPhone = pictureUrlPhone;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getSubjectId() {
                    return subjectId;
                }

                public void setSubjectId(String subjectId) {
                    this.subjectId = subjectId;
                }

                public String getSubjectTypeId() {
                    return subjectTypeId;
                }

                public void setSubjectTypeId(String subjectTypeId) {
                    this.subjectTypeId = subjectTypeId;
                }

                public String getSubjectTypeName() {
                    return subjectTypeName;
                }

                public void setSubjectTypeName(String subjectTypeName) {
                    this.subjectTypeName = subjectTypeName;
                }
            }
        }
    }
}
