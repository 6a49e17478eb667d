/*
 * Declares, for Retrofit, the HTTP endpoints the learning-center screens call: course and contract
 * lookups, make-up exam registration, live rooms and playback, video catalogs and playback
 * records, notes and discussions, relearn applications, chapter tests and live-lesson appraisals.
 * Each method takes the caller's header map, which Retrofit adds to that request as headers, plus
 * IDs that are substituted into the {…} placeholders or appended as query parameters. Each method
 * returns an unsent Call, so no request goes out until the caller executes or enqueues it, and
 * each Call can run only once. Several endpoints share one resource path with OnInit, OnSelect and
 * OnSubmit steps.
 */
package net.velridex.learningtools.study.studyprotocol;

import java.util.List;
import java.util.Map;

import net.velridex.learningtools.exam.vo.TestExamotherAnswerResult;
import net.velridex.learningtools.home.vo.VideoBackPlayResult;
import net.velridex.learningtools.mine.vo.CourseContractResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.vo.ApplyRelearnResult;
import net.velridex.learningtools.study.vo.AppraiseQuestionResult;
import net.velridex.learningtools.study.vo.CCbackParamsResult;
import net.velridex.learningtools.study.vo.ChapterResult;
import net.velridex.learningtools.study.vo.ChapterStatisticsResult;
import net.velridex.learningtools.study.vo.ChapterTestDetailsResult;
import net.velridex.learningtools.study.vo.CheckLiveRoomResult;
import net.velridex.learningtools.study.vo.CoursePdfResult;
import net.velridex.learningtools.study.vo.DataResult;
import net.velridex.learningtools.study.vo.ElectronicDataResult;
import net.velridex.learningtools.study.vo.ExamAddressResult;
import net.velridex.learningtools.study.vo.ExamTimeResult;
import net.velridex.learningtools.study.vo.LiveDataResult;
import net.velridex.learningtools.study.vo.LiveListResult;
import net.velridex.learningtools.study.vo.LiveStateListResult;
import net.velridex.learningtools.study.vo.NewChapterTestDetailsResult;
import net.velridex.learningtools.study.vo.NewVideoPlayResult;
import net.velridex.learningtools.study.vo.StudyContractResult;
import net.velridex.learningtools.study.vo.StudyCourseDetailsResult;
import net.velridex.learningtools.study.vo.StudyCourseResult;
import net.velridex.learningtools.study.vo.StudyDataResult;
import net.velridex.learningtools.study.vo.VideoListResult;
import net.velridex.learningtools.study.vo.VideoMineAnswerResult;
import net.velridex.learningtools.study.vo.VideoNoteResult;
import net.velridex.learningtools.study.vo.openClassResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segments the base URL has. Retrofit rejects a null header map, or a null key or
 * value inside it, with an IllegalArgumentException when it builds the request.
 */
public interface StudyProtocol {
    //直播公开课
    @POST("/Personal/LearningCenter/LearningCenter/OnLiveOpenCourse")
    Call<openClassResult>getOpenList(@HeaderMap Map<String, String> header);

    //获取学习中心的视频网络地址
    @POST("/Personal/LearningCenter/LearningCenter/OnTeaching")
    Call<StudyDataResult>getData(@HeaderMap Map<String,String> header);

    //我的课程首页
    @POST("/Personal/LearningCenter/LearningCenter/OnInit")
    Call<StudyCourseResult>getStudyCourse(@HeaderMap Map<String,String> header);

    //获取合同协议
    @GET("/Personal/Contract/OnInit")
    Call<CourseContractResult>getCourseContract(@HeaderMap Map<String,String> header);

    //获取PDF地址
    @GET("/Personal/Contract/OnGetContractAgreement")
    Call<CoursePdfResult>getCoursePdf(@HeaderMap Map<String,String> header,@Query("ContractContentID") String ContractContentID);

    //补充报名,补考报名获取考试地点
    @POST("/Personal/LearningCenter/Course/Term/OnInit/{ContractContentID}")
    Call<ExamAddressResult>getExamAddress(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID);

    //补充报名,补考报名选择考试地点获取考试时间
    @POST("/Personal/LearningCenter/Course/Term/OnSelect/{ContractContentID}/{ID}")
    Call<ExamTimeResult>getExamTime(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID,@Path("ID")int ID);


    //提交申请补考
    @POST("/Personal/LearningCenter/Course/Term/OnSubmit/{ContractContentID}/{ExaminationTimeID}")
    Call<SuccessResponseResult>addExamTime(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID,@Path("ExaminationTimeID")String ExaminationTimeID);

    //直播间初始化
    @POST("/Personal/LearningCenter/Course/Live/LiveRoom/OnInit/{ContractContentID}/{LiveMainId}/{LiveID}")
    Call<CheckLiveRoomResult>checkLiveRoom(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID,@Path("LiveMainId") String LiveMainId,@Path("LiveID")String LiveID);


    //直播回放增加学习时长
    @POST("/Personal/LearningCenter/Live/LivePlayback/OnSave/{ContractContentID}")
    Call<SuccessResponseResult>addVideoBackTime(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID,@Body RequestBody body);

    //直播功能增加学习时长
    @POST("/Personal/Contract/OnAddClassHours/{ContractContentID}")
    Call<SuccessResponseResult>addCourseTime(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID);

    //课程学习中心获取数据标题
    @POST("/Personal/ContractTeaching/OnInit")
    Call<DataResult>geDataTitleList(@HeaderMap Map<String,String> header,@Query("ContractTeachingID")String ContractTeachingID );

    //课程学习根据初始化的typeid获取数据列表
    @POST("/Personal/LearningCenter/Course/ElectronicData/DataCatalog/OnInit/{ContractContentID}/{BasicProductContentItemID}")
    Call<ElectronicDataResult>getElectronicData(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID,@Path("BasicProductContentItemID")String BasicProductContentItemID);

    //课程学习中心获取数据列表
    @POST("/Personal/LearningCenter/Course/ElectronicData/DataCatalog/OnSelect/{ContractContentID}/{BasicProductContentItemID}/{TeachingMaterialsTypeID}")
    Call<ElectronicDataResult>getElectronicDataList(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID,@Path("BasicProductContentItemID")String BasicProductContentItemID,@Path("TeachingMaterialsTypeID")String TeachingMaterialsTypeID);

    @POST("/Personal/LearningCenter/Course/Vedio/VedioCatalogType/OnInit/{ContractContentID}/{BasicProductContentItemID}")
    Call<VideoListResult>getVideoList(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID,@Path("BasicProductContentItemID")String BasicProductContentItemID);

    @POST("/Personal/LearningCenter/Course/Vedio/VedioMode/OnInit/{ContractContentID}/{BasicProductContentItemID}/{CatalogId}/{VideoMainId}")
    Call<NewVideoPlayResult>getVideoPlayList(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID,@Path("BasicProductContentItemID")String BasicProductContentItemID,@Path("CatalogId")String CatalogId, @Path("VideoMainId")String VideoMainId);

    /**
     * Posts the given body to the OnOpenDiscuss route and decodes a VideoMineAnswerResult.
     * getQuestionAnswerList targets the same route and type, so any difference between the two
     * calls comes only from the body the caller builds.
     */
    @POST("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnOpenDiscuss/{ContractContentID}")
    Call<VideoMineAnswerResult>getVideoAnswerList(@HeaderMap Map<String,String> header, @Path("ContractContentID")String ContractContentID, @Body RequestBody body);

    /**
     * Submits a note for the contract. The body is sent as given, and its content type comes from
     * the RequestBody's own MediaType, not from this declaration.
     */
    @POST("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnSubmitNote/{ContractContentID}")
    Call<SuccessResponseResult>saveVideoNote(@HeaderMap Map<String,String> header, @Path("ContractContentID")String ContractContentID, @Body RequestBody body);

    /**
     * Submits a discussion entry to the same OtherModeFunction resource as the note call. Only
     * SuccessResponseResult is decoded, so a caller that needs the new entry must reload the list,
     * for example through getVideoAnswerList.
     */
    @POST("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnSubmitDiscuss/{ContractContentID}")
    Call<SuccessResponseResult>saveVideoAnswer(@HeaderMap Map<String,String>header,@Path("ContractContentID")String ContractContentID,@Body RequestBody body);

    //删除笔记
    @POST("/Personal/Note/NoteDetails/OnBatchDelete")
    Call<SuccessResponseResult>delNote(@HeaderMap Map<String, String> header, @Body RequestBody body);

    //课程学习中心的直播列表数据
    @POST("/Personal/LearningCenter/Course/Live/LiveCatalogType/OnInit/{ContractContentID}/{ProductCategoryItemId}")
    Call<LiveListResult>getLiveList(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID,@Path("ProductCategoryItemId")String ProductCategoryItemId);

    //课程学习中心的直播目录状态列表
    @POST("/Personal/LearningCenter/Course/Live/LiveCatalog/OnInit/{ContractContentID}/{ProductCategoryItemId}/{LiveMainId}")
    Call<LiveStateListResult>getLiveStateList(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID,@Path("ProductCategoryItemId")String ProductCategoryItemId,@Path("LiveMainId")String LiveMainId);

    //课程学习获取直播播放参数
    @POST("/Personal/LearningCenter/Live/LivePlayback/GetPlaybackCC/{ContractContentID}/{LiveID}/{LecturerId}/{LiveMainId}")
    Call<CCbackParamsResult>getCCbackParams(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID,@Path("LiveID")String LiveID,@Path("LecturerId")String LecturerId,@Path("LiveMainId")String LiveMainId);

    //新课程学习获取章节数据
    @POST("/Personal/LearningCenter/Course/Courselearning/CourseCatalog/OnInit/{contractContentID}")
    Call<ChapterResult>getChapter(@HeaderMap Map<String,String> header,@Path("contractContentID")String contractContentID);

    //直播课程学习获取二级标题
    @POST("/Personal/LearningCenter/Course/OnInit/{ContractContentID}")
    Call<StudyCourseDetailsResult> getStudyDetails (@HeaderMap Map<String,String> header, @Path("ContractContentID") String ContractContentID );

    //直播课程学习获取直播详情状态以及数据
    @GET("/Personal/LearningCenter/Course/Live/LiveCatalog/OnGetStatistics")
    Call<LiveDataResult>getLiveDataDetails(@HeaderMap Map<String,String> header, @Query("ContractContentID") String ContractContentID,@Query("LiveId") String LiveId );

    @Multipart
    @POST("/Personal/Relearn/RelearnApply/OnSubmit/{ContractContentID}")
    Call<SuccessResponseResult>saveRelearnApply(@HeaderMap Map<String,String> header,@Path("ContractContentID")String ContractContentID, @Part List<MultipartBody.Part>partList);

    /**
     * Loads the relearn application form for the contract. It shares the RelearnApply path with
     * saveRelearnApply, which uses its OnSubmit step.
     */
    @POST("/Personal/Relearn/RelearnApply/OnInit/{ContractContentID}")
    Call<ApplyRelearnResult>getRelearnApplyDetails(@HeaderMap Map<String,String> header, @Path("ContractContentID")String ContractContentID);

    @GET("/Personal/Contract/OnDetails")
    Call<StudyContractResult>getStudyContract(@HeaderMap Map<String,String> header, @Query("ContractContentID") String ContractContentID);

    /**
     * Posts a video study-time record for the contract. The body is the only place the record's
     * content travels, since the path carries just the contract ID.
     */
    @POST("/Personal/LearningCenter/Course/Vedio/VedioMode/OnSaveRecord/{ContractContentID}")
    Call<SuccessResponseResult>addVideoTime(@HeaderMap Map<String,String>header,@Path("ContractContentID")String ContractContentID,@Body RequestBody body);

    /**
     * Reads playback progress for one live session. The placeholders here run LiveID then
     * LiveMainId, while getCCbackParams puts LecturerId between them, so each template fixes its
     * own order.
     */
    @POST("/Personal/LearningCenter/Live/LivePlayback/OnGetProcess/{ContractContentID}/{LiveID}/{LiveMainId}")
    Call<VideoBackPlayResult>getVideoBackRecord(@HeaderMap Map<String,String>header,@Path("ContractContentID")String ContractContentID,@Path("LiveID")String LiveID,@Path("LiveMainId")String LiveMainId);

    /**
     * Same route and result type as getVideoAnswerList. The caller's body selects what is
     * returned.
     */
    @POST("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnOpenDiscuss/{ContractContentID}")
    Call<VideoMineAnswerResult>getQuestionAnswerList(@HeaderMap Map<String,String> header, @Path("ContractContentID")String ContractContentID, @Body RequestBody body);

    /**
     * Reads other users' discussion answers for the contract, decoded into the exam package's
     * TestExamotherAnswerResult type rather than a study type.
     */
    @POST("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnSelectOtherDiscuss/{ContractContentID}")
    Call<TestExamotherAnswerResult>getOtherAnswer(@HeaderMap Map<String,String>header,@Path("ContractContentID")String ContractContentID, @Body RequestBody body);

    /**
     * Opens the note list for the contract. The filter travels in the body, because the path holds
     * only the contract ID.
     */
    @POST("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnOpenNote/{ContractContentID}")
    Call<VideoNoteResult>getVideoNoteList(@HeaderMap Map<String,String> header, @Path("ContractContentID")String ContractContentID, @Body RequestBody body);

    /**
     * Hits the CourseTestPaper OnInit path with only the contract ID and decodes
     * NewChapterTestDetailsResult. The next method adds ProductCategoryItemId to the same path and
     * expects a ChapterTestDetailsResult, so the two URLs differ by one segment.
     */
    @POST("/Personal/LearningCenter/Course/CourseTest/CourseTestPaper/OnInit/{ContractContentID}")
    Call<NewChapterTestDetailsResult>getNewTestExamDetails(@HeaderMap Map<String,String> header, @Path("ContractContentID")String ContractContentID);

    /**
     * Needs both IDs to fill the two-segment form of the OnInit path.
     */
    @POST("/Personal/LearningCenter/Course/CourseTest/CourseTestPaper/OnInit/{ContractContentID}/{ProductCategoryItemId}")
    Call<ChapterTestDetailsResult>getTestExamDetails(@HeaderMap Map<String,String> header, @Path("ContractContentID")String ContractContentID,@Path("ProductCategoryItemId")String ProductCategoryItemId);

    @POST("/Personal/LearningCenter/Course/CourseTest/CourseTestPaper/OnRestart/{ContractContentID}/{NewExamId}")
    Call<SuccessResponseResult>getNewRestart(@HeaderMap Map<String,String>header,@Path("ContractContentID")String ContractContentID,@Path("NewExamId")String NewExamId);

    /**
     * Reads test statistics for the contract through a body-less POST. It shares the
     * CourseTestPaper path with the init and restart calls.
     */
    @POST("/Personal/LearningCenter/Course/CourseTest/CourseTestPaper/OnGetStatistics/{ContractContentID}")
    Call<ChapterStatisticsResult>getChapterStatistics(@HeaderMap Map<String,String>header,@Path("ContractContentID")String ContractContentID);

    /**
     * Fetches the appraisal questions for a live room. It takes only the contract ID, while the
     * submit call below also needs the live IDs.
     */
    @POST("/Personal/LearningCenter/Course/Live/LiveRoom/GetAppraiseQuestion/{ContractContentID}")
    Call<AppraiseQuestionResult>getAppraiseQuestionResult(@HeaderMap Map<String,String> header, @Path("ContractContentID")String ContractContentID);

    @POST("/Personal/LearningCenter/Course/Live/LiveRoom/SubmitAppraise/{ContractContentID}/{LiveMainId}/{Liveid}")
    Call<SuccessResponseResult>PutAppraiseQuestionResult(@HeaderMap Map<String,String> header, @Path("ContractContentID")String ContractContentID,@Path("LiveMainId")String LiveMainId,@Path("Liveid")String Liveid,@Body RequestBody body);
}
