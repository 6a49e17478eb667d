/*
 * Models the category-choice reply: all categories, subjects and subject types as three flat
 * lists, plus a status code, filled from JSON by field name. The reply arrives flat. SubjectBean
 * only has a slot for its types, and the link is equal subjectId strings between the last two
 * lists.
 */
package net.velridex.learningtools.login.vo;

import java.util.List;

/**
 * Reply of the category choice page (POST /Level/OnInit).
 */
public class ClassViewResults {
    /**
     * 0 when the reply has no code key.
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
        private List<CategoryBean> category;
        private List<SubjectBean> subject;
        private List<SubjectTypeBean> subjectType;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public void setSubject(List<SubjectBean> subject) {
            this.subject = subject;
        }

        public List<SubjectTypeBean> getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(List<SubjectTypeBean> subjectType) {
            this.subjectType = subjectType;
        }

        /**
         * ischeck is an int, so a missing key reads as 0, the same as a category that is not the
         * user's.
         */
        public static class CategoryBean {
            private String categoryId;
            private String categoryName;
            /**
             * 1 = the user's category.
             */
            private int ischeck;

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public int getIscheck() {
                return ischeck;
            }

            public void setIscheck(int ischeck) {
                this.ischeck = ischeck;
            }
        }

        /**
         * Only subjectId is read from the reply. subjectTypeBeans stays null until
         * setSubjectTypeBeans is called, unless the JSON happens to carry that exact key.
         */
        public static class SubjectBean {
            private String subjectId;
            /**
             * Filled by the screen with the subject's types.
             */
            private List<SubjectTypeBean> subjectTypeBeans;

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public List<SubjectTypeBean> getSubjectTypeBeans() {
                return subjectTypeBeans;
            }

            /**
             * Stores the caller's list reference as given, so later changes to that list show
             * through this bean.
             */
            public void setSubjectTypeBeans(List<SubjectTypeBean> subjectTypeBeans) {
                this.subjectTypeBeans = subjectTypeBeans;
            }
        }

        /**
         * Keeps only each type's subjectId, the key for attaching it to the SubjectBean with the
         * same id; other keys in the reply are dropped on parsing.
         */
        public static class SubjectTypeBean {
            private String subjectId;

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }
        }
    }
}
