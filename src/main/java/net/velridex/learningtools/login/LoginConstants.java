/*
 * Holds server addresses and endpoint path strings. getApiHost picks the base host by build type:
 * debug builds get the development address and other builds get the production one.
 */
package net.velridex.learningtools.login;

import net.velridex.learningtools.BuildConfig;

/**
 * 此类用于获取不同环境下服务器地址
 */
public class LoginConstants {

    //正式地址
    private static String API_URL_PROD = "";

    //开发环境服务器
    private static String API_URL_DYY_DEV = "http://192.168.20.145/";

    // 用户登录授权
    private static String API_USER_BASE = "APP/User/APIUserSignin";
    //获取验证码地址
    private static String LOGIN_PICTURE_MESSAGE = "/GetCodeImg";

    //获取当前服务器
    private String getApiHost() {
        if (BuildConfig.DEBUG) {
            return API_URL_DYY_DEV;
        }
        return API_URL_PROD;
    }

}
