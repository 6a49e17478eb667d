/*
 * Bean with one string field, codeImg, read and written only through its getter and setter.
 */
package net.velridex.learningtools.login.vo;

/**
 * 图片验证码接收对象
 */
public class CodeResult {
    private String codeImg;

    public String getCodeImg() {
        return codeImg;
    }

    public void setCodeImg(String codeImg) {
        this.codeImg = codeImg;
    }
}
