/*
 * Maps the classes reply: a status code, a data object, and a list of class levels, each with an
 * item ID, a main name and an insert date as strings. The list is read through
 * getData().getClassesLevel() once code is checked.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the user's classes (GET /Personal/Classes/OnInit).
 */
public class MineClassListResult {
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
         * Null when the key is absent; elements keep the order of the reply.
         */
        private List<ClassesLevelBean> classesLevel;

        public List<ClassesLevelBean> getClassesLevel() {
            return classesLevel;
        }

        public void setClassesLevel(List<ClassesLevelBean> classesLevel) {
            this.classesLevel = classesLevel;
        }

        public static class ClassesLevelBean {
            /**
             * Spelled with a lower-case Id, unlike the ID used in other replies; if the reply is
             * mapped by field name, renaming this breaks the match.
             */
            private String classesItemId;
            private String classesMainName;
            /**
             * A date as text; no parsing or time zone handling happens here.
             */
            private String insertDate;

            public String getClassesItemId() {
                return classesItemId;
            }

            public void setClassesItemId(String classesItemId) {
                this.classesItemId = classesItemId;
            }

            public String getClassesMainName() {
                return classesMainName;
            }

            public void setClassesMainName(String classesMainName) {
                this.classesMainName = classesMainName;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }
        }
    }
}
