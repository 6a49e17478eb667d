/*
 * Declares a Retrofit service of POST calls for live-room status, appraisal questionnaires and
 * playback progress. Each method takes a header map whose entries Retrofit adds as request
 * headers. Its string arguments are substituted into the matching braces of the endpoint path. The
 * two save calls also send a caller-built okhttp RequestBody as the body. Every method returns an
 * unexecuted Call, so nothing is sent until the caller runs execute or enqueue on it.
 */
package com.bokecc.dwlivedemo.utils;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit.create builds the implementation at runtime. Because each path begins with a slash, it
 * resolves against the host of the base URL and drops any path segment that base URL carries.
 */
public interface StudyProtocol2 {

    // 检查是否处于直播间上课状态 /Personal/LearningCenter/Course/Live/LiveRoom/OnlineStatus
    @POST("/Personal/LearningCenter/Course/Live/LiveRoom/OnlineStatus")
    Call<SuccessResponseResult> checkLiveRoom(@HeaderMap Map<String, String> headers);

    // 获取评价问卷 /Personal/LearningCenter/Course/Live/LiveRoom/GetAppraiseQuestion/{ContractContentID}
    @POST("/Personal/LearningCenter/Course/Live/LiveRoom/GetAppraiseQuestion/{ContractContentID}")
    Call<AppraiseQuestionResult> getAppraiseQuestionResult(@HeaderMap Map<String, String> headers, @Path("ContractContentID") String ContractContentID);

    // 提交评价问卷 /Personal/LearningCenter/Course/Live/LiveRoom/SubmitAppraise/{ContractContentID}/{LiveMainId}/{Liveid}
    @POST("/Personal/LearningCenter/Course/Live/LiveRoom/SubmitAppraise/{ContractContentID}/{LiveMainId}/{Liveid}")
    Call<SuccessResponseResult> PutAppraiseQuestionResult(@HeaderMap Map<String, String> headers, @Path("ContractContentID") String ContractContentID, @Path("LiveMainId") String LiveMainId, @Path("Liveid") String Liveid, @Body RequestBody group);


    // 视频回放 获取观看时长以及进度
    @POST("/Personal/LearningCenter/Live/LivePlayback/OnGetProcess/{ContractContentID}/{LiveID}/{LiveMainId}")
    Call<VideoBackPlayResult> getVideoBackRecord(@HeaderMap Map<String, String> headers, @Path("ContractContentID") String ContractContentID, @Path("LiveID") String LiveID, @Path("LiveMainId") String LiveMainId);


    // 视频回放播放时长同步服务器
    @POST("/Personal/LearningCenter/Live/LivePlayback/OnSave/{ContractContentID}")
    Call<SuccessResponseResult> addVideoBackTime(@HeaderMap Map<String, String> headers, @Path("ContractContentID") String ContractContentID, @Body RequestBody group);


}
