/*
 * Mutable holder for a WeChat login result: a result code, a message and a nested data object that
 * carries only the nickname, each field reached through its getter and setter.
 */
package net.velridex.learningtools.util;

/**
 * 微信登录结果：code 0 已登录，1 微信未绑定手机号（data.nickname 带到绑定页），其它看 msg
 */
public class WeChatUserInfo {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer WeChatUserInfo instance.
     */
    public static class DataBean {

        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
