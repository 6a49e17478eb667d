/*
 * Declares the Retrofit endpoints for news, the bookstore, open classes and the app version. Each
 * returns a Call that does nothing until the caller runs execute or enqueue. Most methods take a
 * header map whose entries go out as request headers; getHomePage, getAppVersion, getClassOpen and
 * getClassBook send none. Ids named in braces are pasted into the URL path, and @Query values
 * become query parameters. Each Call is parsed into its own result type, so three methods read the
 * same /Product/Product/OnGetProduct endpoint into different shapes.
 */
package net.velridex.learningtools.home.interfaces;

import java.util.Map;

import net.velridex.learningtools.home.vo.AddorderResult;
import net.velridex.learningtools.home.vo.BookDetailsResult;
import net.velridex.learningtools.home.vo.BookStoreResult;
import net.velridex.learningtools.home.vo.ClassOpenBookResult;
import net.velridex.learningtools.home.vo.ClassOpenProductsResult;
import net.velridex.learningtools.home.vo.ClassOpenResult;
import net.velridex.learningtools.home.vo.ClassTypeResult;
import net.velridex.learningtools.home.vo.HomeNewResult;
import net.velridex.learningtools.home.vo.HomePageResult;
import net.velridex.learningtools.home.vo.NewDetailsResult;
import net.velridex.learningtools.home.vo.VersionResult;
import net.velridex.learningtools.home.vo.openClassAllResult;
import net.velridex.learningtools.home.vo.openClassRecommendResult;
import net.velridex.learningtools.home.vo.openLiveDetailsResult;
import net.velridex.learningtools.home.vo.openTimeTableResult;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomePageApis {

    //获取首页
    @GET("/Index/OnInit")
    Call<HomePageResult> getHomePage();

    //获取app版本信息
    @GET("/Index/OnVersion")
    Call<VersionResult> getAppVersion();

    //获取最新动态列表
    @GET("/OnInit")
    Call<HomeNewResult> getMoreNewList(@HeaderMap Map<String,String> headerMap, @Query("SubjectTypeId") String subjectTypeId, @Query("Skip") int skip, @Query("Take") int take, @Query("isGetTotalCount") boolean isGetTotalCount);

    //最新动态详情
    @GET("/OnInitDetails")
    Call<NewDetailsResult> getNewDetails(@HeaderMap Map<String,String> headerMap, @Query("NewsId") String NewsId);

    //获取书店列表
    @POST("/Product/Bookstore/OnInit/{SubjectTypeId}")
    Call<BookStoreResult> getBookStore(@HeaderMap Map<String,String> headerMap,@Path("SubjectTypeId") String SubjectTypeId);

    //获取书籍详情
    @POST("/Product/Bookstore/OnDetailsInit/{ProductId}")
    Call<BookDetailsResult> getBookDetails(@HeaderMap Map<String,String> headerMap, @Path("ProductId") String ProductId);

    //书籍详情加入购物车
    @POST("/Product/Bookstore/OnDetailsADDCar/{ProductId}")
    Call<SuccessResponseResult> addBookDetails(@HeaderMap Map<String,String> headerMap, @Path("ProductId") String ProductId);

    //书籍详情加入立即购买
    @POST("/Product/Bookstore/OnDetailsBuy/{ProductId}")
    Call<AddorderResult> addBookDetailsOrder(@HeaderMap Map<String,String> headerMap, @Path("ProductId") String ProductId);

    //获取所有公开课
    @POST("/Product/OpenCourse/OnInit/{SubjectTypeId}")
    Call<openClassAllResult> getHomeOpenAll(@HeaderMap Map<String,String> headerMap, @Path("SubjectTypeId") String SubjectTypeId);

    //获取公开课时间表
    @POST("/Product/OpenCourseDetails/OnSelectCourse/{ProductId}")
    Call<openTimeTableResult> getOpenClassTable(@HeaderMap Map<String,String> headerMap, @Path("ProductId") String ProductId);

    //获取公开课推荐
    @POST("/Product/OpenCourseDetails/OnSelectRecommend/{ProductId}")
    Call<openClassRecommendResult> getOpenRecommend(@HeaderMap Map<String,String> headerMap, @Path("ProductId") String ProductId);

    //获取公开课直播详情
    @POST("/Product/OpenCourseDetails/OnInit/{ProductId}")
    Call<openLiveDetailsResult> getOpenClassDetails(@HeaderMap Map<String,String> headerMap, @Path("ProductId") String ProductId);

    //购买公开课
    @POST("/Product/OpenCourseDetails/OnDetailsBuy/{ProductId}")
    Call<SaveOrderResult> buyOpenClass(@HeaderMap Map<String,String> headerMap, @Path("ProductId") String ProductId);

    //公开课页面进行状态切换
    @GET("/Product/Product/OnInit")
    Call<ClassTypeResult> getClassType(@HeaderMap Map<String,String> headerMap, @Query("SubjectId") String SubjectId);

    //公开课页面直播
    @GET("/Product/Product/OnGetProduct")
    Call<ClassOpenResult> getClassOpen(@Query("CourseId") String CourseId,@Query("ProductType") String ProductType);

    //公开课页面公开课
    @GET("/Product/Product/OnGetProduct")
    Call<ClassOpenProductsResult> getClassOpenProducts(@HeaderMap Map<String,String> headerMap, @Query("CourseId") String CourseId, @Query("ProductType") String ProductType);

    //公开课页面书籍
    @GET("/Product/Product/OnGetProduct")
    Call<ClassOpenBookResult> getClassBook(@Query("CourseId") String CourseId, @Query("ProductType") String ProductType);
}
