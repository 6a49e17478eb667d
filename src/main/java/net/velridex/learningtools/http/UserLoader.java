/*
 * Fetches a user's details. getUserInfo asks the Retrofit-built PersonalProtocol for an Observable
 * of the response and passes it through the inherited observe method. It then maps it with an
 * identity function that returns each result unchanged.
 */
package net.velridex.learningtools.http;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import net.velridex.learningtools.mine.vo.UserInfoResult;

import retrofit2.http.POST;
import retrofit2.http.Path;

public class UserLoader extends ObjectLoader {
    private PersonalProtocol personalProtocol;

    public UserLoader() {
        personalProtocol = RetrofitServiceManager.getInstance().create(PersonalProtocol.class);
    }

    public Observable<UserInfoResult> getUserInfo(String userId) {
        return observe(personalProtocol.getUserInfo(userId))
                .map(new Function<UserInfoResult, UserInfoResult>() {
                    @Override
                    public UserInfoResult apply(UserInfoResult userInfoResult) throws Exception {
                        return userInfoResult;
                    }
                });
    }

    public interface PersonalProtocol {
        /**
         * Retrofit URL-encodes the userId into the CustomerID path segment and sends a POST with
         * no body parameter.
         */
        @POST("/User/APIUser/CustomerDetails/{CustomerID}")
        Observable<UserInfoResult> getUserInfo(@Path("CustomerID") String UserId);
    }
}
