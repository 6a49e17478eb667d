/*
 * Declares the Retrofit POST endpoints for the course screens: the list by subject type, details,
 * recommendations, lecturers, course contents, buying a class type and adding to the cart. Every
 * call takes a header map supplied by the caller, which CurriculumAdapter fills with SessionKey,
 * and string ids that fill the URL path segments. Responses are parsed by the converter on the
 * Retrofit instance that creates the interface.
 */
package net.velridex.learningtools.curriculum.curriculumprotocol;

import java.util.Map;

import net.velridex.learningtools.curriculum.vo.CurriculumRecommendResult;
import net.velridex.learningtools.curriculum.vo.CurriculumResult;
import net.velridex.learningtools.curriculum.vo.CurriculumTeacherResult;
import net.velridex.learningtools.home.vo.CurriculumDetailsResult;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.study.vo.CurriculumContentListResult;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CurriculumProtocol {
    // 课程列表
    @POST("/Product/Product/OnInit/{SubjectTypeId}")
    Call<CurriculumResult> getCurriculumList(@HeaderMap Map<String, String> header,
                                             @Path("SubjectTypeId") String subjectTypeId);

    // 课程详情
    @POST("/Product/ProductDetails/OnInit/{ProductId}")
    Call<CurriculumDetailsResult> getCurriculumDetails(@HeaderMap Map<String, String> header,
                                                       @Path("ProductId") String ProductId);

    // 精品课程
    @POST("/Product/OpenCourseDetails/OnSelectRecommend/{ProductId}")
    Call<CurriculumRecommendResult> getCourseRecommend(@HeaderMap Map<String, String> header,
                                                       @Path("ProductId") String ProductId);

    // 课程老师
    @POST("/Product/ProductDetails/OnSelectLecturer/{ProductId}")
    Call<CurriculumTeacherResult> getCourseTeacher(@HeaderMap Map<String, String> header,
                                                   @Path("ProductId") String ProductId);

    // 课程目录-课程详情
    @POST("/Product/ProductDetails/OnSelectCourse/{ProductId}")
    Call<CurriculumContentListResult> getCurriculumContent(@HeaderMap Map<String, String> header,
                                                           @Path("ProductId") String ProductId);

    // 下单选择班型
    @POST("/Product/ProductDetails/OnDetailsBuy/{ProductId}/{ClassTypeId}")
    Call<SaveOrderResult> BuyCourse(@HeaderMap Map<String, String> header,
                                                            @Path("ProductId") String ProductId, @Path("ClassTypeId") String ClassTypeId);

    // 课程添加购物车
    @POST("/Product/ProductDetails/OnDetailsADDCar/{ProductId}")
    Call<SaveOrderResult> addCourseToCar(@HeaderMap Map<String, String> header,
                                         @Path("ProductId") String ProductId);
}
