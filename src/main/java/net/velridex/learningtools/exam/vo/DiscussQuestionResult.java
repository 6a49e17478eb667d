/*
 * Holds a nested, mutable data structure whose only behaviour is plain get and set accessors. The
 * outer object carries an int code, a String msg and one DataBean. The DataBean carries two lists
 * of discussion entries, and each entry carries its own list of problem records. MyDiscussListBean
 * and OtherDiscussListBean declare the same field names in the same order, as do
 * DiscussProblemListBean and DiscussProblemListBeanX, but they are separate types, so a list of
 * one can't be assigned to a variable of the other without copying field by field. Nothing
 * validates or links the values, and setters can be called in any order.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

public class DiscussQuestionResult {

    /**
     * Stays null until setData runs, so a chain such as getData().getMyDiscussList() needs a null
     * check at each level.
     */
    private DataBean data;
    /**
     * Primitive int, so a code that was never set reads as 0 and can't be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * Null until set; no check on content or length is made here.
     */
    private String msg;

    /**
     * Returns the stored DataBean reference itself, so changes a caller makes through it show up
     * in this object too.
     */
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

    /**
     * Groups the two discussion lists; the two lists are independent and nothing here requires
     * either to be non-empty or both to be present.
     */
    public static class DataBean {
        /**
         * Null until set, which differs from an empty list; a caller iterating it must handle both
         * cases.
         */
        private List<MyDiscussListBean> myDiscussList;
        private List<OtherDiscussListBean> otherDiscussList;

        /**
         * Hands back the stored list with no copy, so adding or removing entries through the
         * result changes this DataBean.
         */
        public List<MyDiscussListBean> getMyDiscussList() {
            return myDiscussList;
        }

        /**
         * Stores the caller's list reference as is; later changes the caller makes to that list
         * are visible here.
         */
        public void setMyDiscussList(List<MyDiscussListBean> myDiscussList) {
            this.myDiscussList = myDiscussList;
        }

        /**
         * Same sharing rule as getMyDiscussList: the returned list is the stored one, not a copy.
         */
        public List<OtherDiscussListBean> getOtherDiscussList() {
            return otherDiscussList;
        }

        public void setOtherDiscussList(List<OtherDiscussListBean> otherDiscussList) {
            this.otherDiscussList = otherDiscussList;
        }

        /**
         * One discussion entry in the first list, with identifiers, text-typed times and flags
         * plus a nested list of problem records.
         */
        public static class MyDiscussListBean {

            /**
             * Held as text; no format, uniqueness or non-null check is applied.
             */
            private String discussID;
            private String customerID;
            private String questionId;
            /**
             * Object-typed fields keep whatever value is set, with no conversion, so a reader must
             * check the runtime type before casting.
             */
            private Object videoId;
            private Object urge;
            /**
             * Times are kept as plain Strings with no parsing, so any ordering or comparison a
             * caller does works on the text, not on a date value.
             */
            private String urgeTime;
            private String createTime;
            /**
             * Free text; nothing here restricts it to a set of values.
             */
            private String discussType;
            private Object choiceID;
            private String status;
            /**
             * Its getter is named isIsLabel, so under JavaBeans naming the property is "isLabel",
             * not "label"; renaming the getter changes the property name that name-based tools
             * see.
             */
            private boolean isLabel;
            /**
             * Primitive int, so an unset value reads as 0; no range or unit check is applied.
             */
            private int playTime;
            /**
             * Defaults to false until setIsShow(true) is called.
             */
            private boolean isShow;
            private String learningType;
            private Object learningTypeID;
            /**
             * Kept as a String even though it is named as an index, so no numeric sorting or
             * bounds check happens here.
             */
            private String topicIndex;
            private Object learningName;
            private Object contractContentID;
            private Object courseID;
            /**
             * Null until set; no trimming or length rule is enforced.
             */
            private String customerName;
            private String customerPic;
            /**
             * Nested records for this entry; each element is a DiscussProblemListBean, and the
             * list is null until set.
             */
            private List<DiscussProblemListBean> discussProblemList;
            /**
             * Wildcard element type: elements can only be read as Object, and nothing but null can
             * be added through this reference.
             */
            private List<?> discussFollowList;

            public String getDiscussID() {
                return discussID;
            }

            public void setDiscussID(String discussID) {
                this.discussID = discussID;
            }

            public String getCustomerID() {
                return customerID;
            }

            public void setCustomerID(String customerID) {
                this.customerID = customerID;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public Object getVideoId() {
                return videoId;
            }

            public void setVideoId(Object videoId) {
                this.videoId = videoId;
            }

            public Object getUrge() {
                return urge;
            }

            public void setUrge(Object urge) {
                this.urge = urge;
            }

            public String getUrgeTime() {
                return urgeTime;
            }

            public void setUrgeTime(String urgeTime) {
                this.urgeTime = urgeTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDiscussType() {
                return discussType;
            }

            public void setDiscussType(String discussType) {
                this.discussType = discussType;
            }

            public Object getChoiceID() {
                return choiceID;
            }

            public void setChoiceID(Object choiceID) {
                this.choiceID = choiceID;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Reads the isLabel field; the doubled "Is" in the name is what fixes the derived
             * property name.
             */
            public boolean isIsLabel() {
                return isLabel;
            }

            public void setIsLabel(boolean isLabel) {
                this.isLabel = isLabel;
            }

            /**
             * Returns the raw int with no conversion; 0 when never set.
             */
            public int getPlayTime() {
                return playTime;
            }

            public void setPlayTime(int playTime) {
                this.playTime = playTime;
            }

            public boolean isIsShow() {
                return isShow;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }

            public String getLearningType() {
                return learningType;
            }

            public void setLearningType(String learningType) {
                this.learningType = learningType;
            }

            public Object getLearningTypeID() {
                return learningTypeID;
            }

            public void setLearningTypeID(Object learningTypeID) {
                this.learningTypeID = learningTypeID;
            }

            public String getTopicIndex() {
                return topicIndex;
            }

            public void setTopicIndex(String topicIndex) {
                this.topicIndex = topicIndex;
            }

            public Object getLearningName() {
                return learningName;
            }

            public void setLearningName(Object learningName) {
                this.learningName = learningName;
            }

            public Object getContractContentID() {
                return contractContentID;
            }

            public void setContractContentID(Object contractContentID) {
                this.contractContentID = contractContentID;
            }

            public Object getCourseID() {
                return courseID;
            }

            public void setCourseID(Object courseID) {
                this.courseID = courseID;
            }

            /**
             * Returns the stored name as is, possibly null.
             */
            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            /**
             * Returns the String field typed as Object; a caller needing String methods has to
             * cast, and that cast can't fail because only setCustomerPic(String) writes this
             * private field.
             */
            public Object getCustomerPic() {
                return customerPic;
            }

            /**
             * Accepts only a String, which keeps the field's declared type.
             */
            public void setCustomerPic(String customerPic) {
                this.customerPic = customerPic;
            }

            /**
             * Returns the nested list reference directly, so edits through it change this entry.
             */
            public List<DiscussProblemListBean> getDiscussProblemList() {
                return discussProblemList;
            }

            /**
             * Stores the caller's list without copying; the same list may then be shared between
             * objects.
             */
            public void setDiscussProblemList(List<DiscussProblemListBean> discussProblemList) {
                this.discussProblemList = discussProblemList;
            }

            /**
             * Because of the wildcard, callers get elements as Object and must cast to use them.
             */
            public List<?> getDiscussFollowList() {
                return discussFollowList;
            }

            /**
             * Accepts a list of any element type; no element check is done.
             */
            public void setDiscussFollowList(List<?> discussFollowList) {
                this.discussFollowList = discussFollowList;
            }

            /**
             * One problem record nested inside a MyDiscussListBean entry; it carries its own
             * copies of identifiers rather than a link back to the parent.
             */
            public static class DiscussProblemListBean {

                private String issueId;
                private String topic;
                /**
                 * Primitive int with default 0; nothing here maps its values to meanings or limits
                 * its range.
                 */
                private int topicType;
                /**
                 * Date kept as text; no parsing or format check.
                 */
                private String createdDate;
                private boolean isShow;
                /**
                 * Object-typed, so the stored value keeps whatever runtime type it was given.
                 */
                private Object productID;
                /**
                 * Exposed through isIsDel; defaults to false until set.
                 */
                private boolean isDel;
                /**
                 * Set independently of the parent entry's discussID; nothing here makes the two
                 * match.
                 */
                private String discussID;
                private String answerType;
                /**
                 * Exposed through isIsLook; defaults to false.
                 */
                private boolean isLook;
                /**
                 * Object-typed; read it with a type check before casting.
                 */
                private Object loginId;
                private String customerID;
                /**
                 * Named questionID with capital "ID", while the parent entry uses questionId, so
                 * the getters getQuestionID and getQuestionId give different property names to
                 * name-based tools.
                 */
                private String questionID;
                /**
                 * Int with default 0, held separately from the parent entry's playTime.
                 */
                private int playTime;

                public String getIssueId() {
                    return issueId;
                }

                public void setIssueId(String issueId) {
                    this.issueId = issueId;
                }

                public String getTopic() {
                    return topic;
                }

                public void setTopic(String topic) {
                    this.topic = topic;
                }

                public int getTopicType() {
                    return topicType;
                }

                public void setTopicType(int topicType) {
                    this.topicType = topicType;
                }

                public String getCreatedDate() {
                    return createdDate;
                }

                public void setCreatedDate(String createdDate) {
                    this.createdDate = createdDate;
                }

                /**
                 * Reads isShow; the getter name makes the property "isShow".
                 */
                public boolean isIsShow() {
                    return isShow;
                }

                public void setIsShow(boolean isShow) {
                    this.isShow = isShow;
                }

                public Object getProductID() {
                    return productID;
                }

                public void setProductID(Object productID) {
                    this.productID = productID;
                }

                /**
                 * Returns false for any record whose isDel was never set.
                 */
                public boolean isIsDel() {
                    return isDel;
                }

                public void setIsDel(boolean isDel) {
                    this.isDel = isDel;
                }

                public String getDiscussID() {
                    return discussID;
                }

                public void setDiscussID(String discussID) {
                    this.discussID = discussID;
                }

                public String getAnswerType() {
                    return answerType;
                }

                public void setAnswerType(String answerType) {
                    this.answerType = answerType;
                }

                /**
                 * Returns the stored flag; false by default.
                 */
                public boolean isIsLook() {
                    return isLook;
                }

                public void setIsLook(boolean isLook) {
                    this.isLook = isLook;
                }

                public Object getLoginId() {
                    return loginId;
                }

                public void setLoginId(Object loginId) {
                    this.loginId = loginId;
                }

                public String getCustomerID() {
                    return customerID;
                }

                public void setCustomerID(String customerID) {
                    this.customerID = customerID;
                }

                /**
                 * Note the capital "ID" in this getter name compared with the parent's
                 * getQuestionId.
                 */
                public String getQuestionID() {
                    return questionID;
                }

                public void setQuestionID(String questionID) {
                    this.questionID = questionID;
                }

                /**
                 * Returns the record's own playTime, not the parent entry's.
                 */
                public int getPlayTime() {
                    return playTime;
                }

                public void setPlayTime(int playTime) {
                    this.playTime = playTime;
                }
            }
        }

        /**
         * Entry type for the second list; its field names and order match MyDiscussListBean, but
         * here customerPic is stored and set as Object rather than String.
         */
        public static class OtherDiscussListBean {

            private String discussID;
            private String customerID;
            private String questionId;
            private Object videoId;
            private Object urge;
            private String urgeTime;
            private String createTime;
            private String discussType;
            private Object choiceID;
            private String status;
            private boolean isLabel;
            private int playTime;
            private boolean isShow;
            private String learningType;
            private Object learningTypeID;
            private String topicIndex;
            private Object learningName;
            private Object contractContentID;
            private Object courseID;
            private String customerName;
            /**
             * Object-typed here, so any value can be stored and a reader must check its type
             * before use.
             */
            private Object customerPic;
            /**
             * Holds DiscussProblemListBeanX records, a type separate from DiscussProblemListBean
             * even though the fields match.
             */
            private List<DiscussProblemListBeanX> discussProblemList;
            /**
             * Same wildcard rule as in the first entry type: reads yield Object and only null can
             * be added.
             */
            private List<?> discussFollowList;

            public String getDiscussID() {
                return discussID;
            }

            public void setDiscussID(String discussID) {
                this.discussID = discussID;
            }

            public String getCustomerID() {
                return customerID;
            }

            public void setCustomerID(String customerID) {
                this.customerID = customerID;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public Object getVideoId() {
                return videoId;
            }

            public void setVideoId(Object videoId) {
                this.videoId = videoId;
            }

            public Object getUrge() {
                return urge;
            }

            public void setUrge(Object urge) {
                this.urge = urge;
            }

            public String getUrgeTime() {
                return urgeTime;
            }

            public void setUrgeTime(String urgeTime) {
                this.urgeTime = urgeTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDiscussType() {
                return discussType;
            }

            public void setDiscussType(String discussType) {
                this.discussType = discussType;
            }

            public Object getChoiceID() {
                return choiceID;
            }

            public void setChoiceID(Object choiceID) {
                this.choiceID = choiceID;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Returns the isLabel flag; the property name is "isLabel" under JavaBeans naming.
             */
            public boolean isIsLabel() {
                return isLabel;
            }

            public void setIsLabel(boolean isLabel) {
                this.isLabel = isLabel;
            }

            public int getPlayTime() {
                return playTime;
            }

            public void setPlayTime(int playTime) {
                this.playTime = playTime;
            }

            public boolean isIsShow() {
                return isShow;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }

            public String getLearningType() {
                return learningType;
            }

            public void setLearningType(String learningType) {
                this.learningType = learningType;
            }

            public Object getLearningTypeID() {
                return learningTypeID;
            }

            public void setLearningTypeID(Object learningTypeID) {
                this.learningTypeID = learningTypeID;
            }

            public String getTopicIndex() {
                return topicIndex;
            }

            public void setTopicIndex(String topicIndex) {
                this.topicIndex = topicIndex;
            }

            public Object getLearningName() {
                return learningName;
            }

            public void setLearningName(Object learningName) {
                this.learningName = learningName;
            }

            public Object getContractContentID() {
                return contractContentID;
            }

            public void setContractContentID(Object contractContentID) {
                this.contractContentID = contractContentID;
            }

            public Object getCourseID() {
                return courseID;
            }

            public void setCourseID(Object courseID) {
                this.courseID = courseID;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            /**
             * Returns whatever object was stored, with no conversion.
             */
            public Object getCustomerPic() {
                return customerPic;
            }

            /**
             * Accepts any object, unlike the String-only setter on MyDiscussListBean.
             */
            public void setCustomerPic(Object customerPic) {
                this.customerPic = customerPic;
            }

            /**
             * Returns the stored list itself; changes through it affect this entry.
             */
            public List<DiscussProblemListBeanX> getDiscussProblemList() {
                return discussProblemList;
            }

            public void setDiscussProblemList(List<DiscussProblemListBeanX> discussProblemList) {
                this.discussProblemList = discussProblemList;
            }

            public List<?> getDiscussFollowList() {
                return discussFollowList;
            }

            public void setDiscussFollowList(List<?> discussFollowList) {
                this.discussFollowList = discussFollowList;
            }

            /**
             * Problem record nested in an OtherDiscussListBean entry; same fields as
             * DiscussProblemListBean but not interchangeable with it by type.
             */
            public static class DiscussProblemListBeanX {

                private String issueId;
                private String topic;
                /**
                 * Int default 0; no range is enforced.
                 */
                private int topicType;
                private String createdDate;
                private boolean isShow;
                private Object productID;
                private boolean isDel;
                private String discussID;
                private String answerType;
                private boolean isLook;
                private Object loginId;
                private String customerID;
                /**
                 * Uses the capital "ID" spelling, as in DiscussProblemListBean.
                 */
                private String questionID;
                private int playTime;

                public String getIssueId() {
                    return issueId;
                }

                public void setIssueId(String issueId) {
                    this.issueId = issueId;
                }

                public String getTopic() {
                    return topic;
                }

                public void setTopic(String topic) {
                    this.topic = topic;
                }

                public int getTopicType() {
                    return topicType;
                }

                public void setTopicType(int topicType) {
                    this.topicType = topicType;
                }

                public String getCreatedDate() {
                    return createdDate;
                }

                public void setCreatedDate(String createdDate) {
                    this.createdDate = createdDate;
                }

                public boolean isIsShow() {
                    return isShow;
                }

                public void setIsShow(boolean isShow) {
                    this.isShow = isShow;
                }

                public Object getProductID() {
                    return productID;
                }

                public void setProductID(Object productID) {
                    this.productID = productID;
                }

                /**
                 * Returns false unless setIsDel(true) was called.
                 */
                public boolean isIsDel() {
                    return isDel;
                }

                public void setIsDel(boolean isDel) {
                    this.isDel = isDel;
                }

                public String getDiscussID() {
                    return discussID;
                }

                public void setDiscussID(String discussID) {
                    this.discussID = discussID;
                }

                public String getAnswerType() {
                    return answerType;
                }

                public void setAnswerType(String answerType) {
                    this.answerType = answerType;
                }

                public boolean isIsLook() {
                    return isLook;
                }

                public void setIsLook(boolean isLook) {
                    this.isLook = isLook;
                }

                public Object getLoginId() {
                    return loginId;
                }

                public void setLoginId(Object loginId) {
                    this.loginId = loginId;
                }

                public String getCustomerID() {
                    return customerID;
                }

                public void setCustomerID(String customerID) {
                    this.customerID = customerID;
                }

                public String getQuestionID() {
                    return questionID;
                }

                public void setQuestionID(String questionID) {
                    this.questionID = questionID;
                }

                public int getPlayTime() {
                    return playTime;
                }

                public void setPlayTime(int playTime) {
                    this.playTime = playTime;
                }
            }
        }
    }
}
