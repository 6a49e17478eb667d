/*
 * Holds the parsed class-details reply in one DataBean with three parts. ClassesBean holds the
 * class description, LoginBean holds the teacher's alias, phone and WeChat code link, and
 * NoticesBean rows hold notice ids and titles. Notice bodies are not in this reply; each row
 * carries only an id and a title. Every nested object and list is null until it is set.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply of a class's details (GET /Personal/Classes/OnDetails): the class, its teacher's contact
 * and its notices.
 */
public class ClassNoticesResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Read the parts as getData().getClasses(), getLogin() and getNotices(); each can be null
     * independently.
     */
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
         * Holds only a description string.
         */
        private ClassesBean classes;
        /**
         * The teacher's contact; each of its strings may be null.
         */
        private LoginBean login;
        /**
         * Null until setNotices is called, which is distinct from an empty list.
         */
        private List<NoticesBean> notices;

        public ClassesBean getClasses() {
            return classes;
        }

        public void setClasses(ClassesBean classes) {
            this.classes = classes;
        }

        public LoginBean getLogin() {
            return login;
        }

        public void setLogin(LoginBean login) {
            this.login = login;
        }

        public List<NoticesBean> getNotices() {
            return notices;
        }

        public void setNotices(List<NoticesBean> notices) {
            this.notices = notices;
        }

        /**
         * Single-field wrapper around the class description.
         */
        public static class ClassesBean {
            private String classesDesc;

            public String getClassesDesc() {
                return classesDesc;
            }

            public void setClassesDesc(String classesDesc) {
                this.classesDesc = classesDesc;
            }
        }

        /**
         * Contact details for the class teacher.
         */
        public static class LoginBean {
            private String aliasName;
            private String tel;
            /**
             * Stored as a String; nothing here loads or checks the link.
             */
            private String weChatCodeURL;

            public String getAliasName() {
                return aliasName;
            }

            public void setAliasName(String aliasName) {
                this.aliasName = aliasName;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getWeChatCodeURL() {
                return weChatCodeURL;
            }

            public void setWeChatCodeURL(String weChatCodeURL) {
                this.weChatCodeURL = weChatCodeURL;
            }
        }

        /**
         * One notice entry carrying only an id and a title.
         */
        public static class NoticesBean {
            /**
             * Identifier kept as text; compare it with equals.
             */
            private String noticeId;
            private String noticeTitle;

            public String getNoticeId() {
                return noticeId;
            }

            public void setNoticeId(String noticeId) {
                this.noticeId = noticeId;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
            }
        }
    }
}
