package net.velridex.learningtools.login.loginprotocol;

import java.util.Map;

import net.velridex.learningtools.login.vo.ClassViewResult;
import net.velridex.learningtools.login.vo.ClassViewResults;
import net.velridex.learningtools.login.vo.PictureMessageResult;
import net.velridex.learningtools.login.vo.VerifyLoginResult;
import net.velridex.learningtools.mine.vo.LoginResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 登录api接口
 */
public interface LoginProtocol {

    // 1.登录接口  使用密码登录
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/Home/SignIn/OnAccountAndPassword")
    Call<LoginResult> getLogin(@HeaderMap Map<String, String> map, @Body RequestBody body);

    // 2.短信登录接口  使用验证码登录
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/Home/SignIn/OnTelLogin")
    Call<VerifyLoginResult> getVerifyLogin(@HeaderMap Map<String, String> map, @Body RequestBody body);

    // 3.登录获取短信验证码接口
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/Home/SignIn/OnSendSMSCode")
    Call<SuccessResponseResult> getLoginCode(@HeaderMap Map<String, String> map, @Body RequestBody body);
    // 3.找回密码获取短信验证码接口
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/Home/Password/OnSendSMSCode")
    Call<SuccessResponseResult> getfindcode(@HeaderMap Map<String, String> map, @Body RequestBody body);
    // 3.找回密码获取短信验证码接口
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/Home/Password/OnSendSMSCode")
    Call<SuccessResponseResult> getFindCode(@HeaderMap Map<String, String> map, @Body RequestBody body);

    //4.获取图片验证码 (不带请求头)
    @POST("/Home/SignIn/OnGetImgCode")
    Call<PictureMessageResult> getPictureMessageInfoMain();
    //4.获取图片验证码 (带请求头)
    @POST("/Home/SignIn/OnGetImgCode")
    Call<PictureMessageResult> getPictureMessageInfo(@HeaderMap Map<String, String> map);


    //5.设置用户意向班级接口
    @POST("/Home/SignIn/OnSetIntentSubject")
    Call<SuccessResponseResult> updateUserClass(@HeaderMap Map<String, String> map, @Body RequestBody body);

    //6.获取教学列表
    @POST("/Level/OnInit")
    Call<ClassViewResults> getClassView(@HeaderMap Map<String, String> map);

    //7.获取科目下试题分类列表
    @POST("/Level/OnSelectCategory/{CategoryId}")
    Call<ClassViewResult> getClassItemView(@HeaderMap Map<String, String> map, @Path("CategoryId") String CategoryId);

    //8.注册
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/Home/SignIn/OnTelRegister")
    Call<SuccessResponseResult> setPassword(@HeaderMap Map<String, String> map, @Body RequestBody body);
    //8.重置密码
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/Home/Password/OnReset")
    Call<SuccessResponseResult> setpwd(@HeaderMap Map<String, String> map, @Body RequestBody body);

    //8.找回密码获取图片验证码 (带请求头)
    @POST("/Home/Password/OnGetImgCode")
    Call<PictureMessageResult> fndPictureMessageInfo(@HeaderMap Map<String, String> map);


    //1-1 微信登录
    @GET("/Home/SignInWeChat/OnWeChatRegister")
    Call<SuccessResponseResult> bindWechat(@HeaderMap Map<String, String> map, @Query("code") String code, @Query("SMSCode") String smsCode, @Query("SignInSourceID") int SignInSourceID);



}
