/*
 * Builds a LoginProtocol service from the shared RetrofitServiceManager instance when the loader
 * is constructed.
 */
package net.velridex.learningtools.http;

import net.velridex.learningtools.login.loginprotocol.LoginProtocol;

public class LoginLoader extends ObjectLoader {
    private LoginProtocol loginProtocol;

    public LoginLoader() {
        loginProtocol = RetrofitServiceManager.getInstance().create(LoginProtocol.class);
    }


}
