/*
 * Holds phone-and-password sign-in fields with no getters; a field-name serializer writes them
 * under the capitalised keys Tel, Password and SignInSourceID.
 */
package net.velridex.learningtools.login.vo;

/**
 * 账号密码登录请求体
 */
public class PutLogin {
    private String Tel;
    private String Password;
    /**
     * 1 = signed in from the app.
     */
    private int SignInSourceID;

    public PutLogin(String tel, String password, int signInSourceID) {
        Tel = tel;
        Password = password;
        SignInSourceID = signInSourceID;
    }
}
