/*
 * Declares the Retrofit HTTP endpoints behind the exam features: past papers, chapter practice,
 * tagged and wrong-question sets, mock exams and their ranking, notes and discussions, free-trial
 * questions, live-class homework, the newer chapter tests and a finance calculator. Each method
 * takes a per-request header map. Most take ContractContentID as the first path segment, and save
 * or tag calls send a RequestBody the caller has already built. Relative paths resolve against the
 * Retrofit instance's base URL, while the calculator path is absolute. Only getTryRunRankList and
 * getFreeQuestion use GET with query parameters, and every other call is a POST. List calls return
 * IDs that callers pass into the later question, save or clear calls.
 */
package net.velridex.learningtools.exam.examprotocol;

import java.util.Map;

import net.velridex.learningtools.exam.vo.CalculatorResult;
import net.velridex.learningtools.exam.vo.DryRunListRankResult;
import net.velridex.learningtools.exam.vo.DryRunListResult;
import net.velridex.learningtools.exam.vo.ErrorChapterResult;
import net.velridex.learningtools.exam.vo.ExamListRelearnResult;
import net.velridex.learningtools.exam.vo.HomeworkQuestion;
import net.velridex.learningtools.exam.vo.MineAnswerResult2;
import net.velridex.learningtools.exam.vo.NewChapterQuestionResult;
import net.velridex.learningtools.exam.vo.QuestionNoteResult;
import net.velridex.learningtools.exam.vo.RelearnResult;
import net.velridex.learningtools.exam.vo.TagChapterResult;
import net.velridex.learningtools.exam.vo.TagExamListResult;
import net.velridex.learningtools.exam.vo.TagListResult;
import net.velridex.learningtools.exam.vo.TrueTopicDetailsResult;
import net.velridex.learningtools.exam.vo.TrueTopicListResult;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult2;
import net.velridex.learningtools.exam.vo.WrongExamListResult;
import net.velridex.learningtools.exam.vo.WrongListResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.vo.ChapterQuestionResult;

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
 *  考试相关的功能协议，包含历年真题，随堂练习等等
 */
public interface ExamProtocol {
    /**
     * 获取历年真题列表
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentItemID  上一个接口返回的数据
     * @return
     */
    @POST("/Personal/LearningCenter/Course/TestPaper/TestPaperCatalog/OnInit/{ContractContentID}/{BasicProductContentItemID}")
    Call<TrueTopicListResult> getTrueTopicList(@HeaderMap Map<String,String> headerMap,
                                               @Path("ContractContentID")String ContractContentID,
                                               @Path("BasicProductContentItemID")String BasicProductContentItemID);

    /**
     * 获取历年真题的题目
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentItemID
     * @param ExamId  上个接口返回数据
     * @return
     */
    @POST("/LearningCenter/Study/TestPaperTest/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}/{ExamId}/{ProcessID}")
    Call<TrueTopicQuestionResult> getTestQuestion(@HeaderMap Map<String,String> headerMap,
                                                  @Path("ContractContentID")String ContractContentID,
                                                  @Path("BasicProductContentCategoryItemID")String BasicProductContentItemID,
                                                  @Path("ExamId")String ExamId,
                                                  @Path("ProcessID")String ProcessID);

    @POST("/LearningCenter/Study/TestPaperTest/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}/{ExamId}/{ProcessID}")
    Call<TrueTopicQuestionResult> getTestQuestion2(@HeaderMap Map<String,String> headerMap,
                                                  @Path("ContractContentID")String ContractContentID,
                                                  @Path("BasicProductContentCategoryItemID")String BasicProductContentCategoryItemID,
                                                  @Path("ExamId")String ExamId,
                                                  @Path("ProcessID")String ProcessID);

    /**
     * 提交历年真题的答案
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/TestPaperTest/OnSaveRecord/{ContractContentID}")
    Call<SuccessResponseResult> addTestQuestionRecord(@HeaderMap Map<String,String> headerMap,
                                                      @Path("ContractContentID")String ContractContentID,
                                                      @Body RequestBody body);

    /**
     * 历年真题 标记题目
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/TestPaperTest/OnTag/{ContractContentID}")
    Call<SuccessResponseResult> addTestTag(@HeaderMap Map<String,String> headerMap,
                                           @Path("ContractContentID")String ContractContentID,
                                           @Body RequestBody body);

    /**
     * 获取历年真题重新练习的题目
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentCategoryItemID
     * @param ExamId
     * @return
     */
    @POST("/LearningCenter/Study/TestPaperTest/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}/{ExamId}")
    Call<RelearnResult> getRelearn(@HeaderMap Map<String,String> headerMap,
                                   @Path("ContractContentID")String ContractContentID,
                                   @Path("BasicProductContentCategoryItemID")String BasicProductContentCategoryItemID,
                                   @Path("ExamId")String ExamId);

    /**
     * 获取历年真题重新练习的列表
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentCategoryItemID
     * @param ExamID
     * @return
     */
    @POST("/Personal/LearningCenter/Course/TestPaper/TestPaperCatalog/OnRelearn/{ContractContentID}/{BasicProductContentCategoryItemID}/{ExamID}")
    Call<ExamListRelearnResult> getRelearnExamList(@HeaderMap Map<String,String> headerMap,
                                                   @Path("ContractContentID")String ContractContentID,
                                                   @Path("BasicProductContentCategoryItemID")String BasicProductContentCategoryItemID,
                                                   @Path("ExamID")String ExamID);

    /**
     * 清除历年真题记录
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentCategoryItemID  上个接口获取的数据
     * @return
     */
    @POST("/Personal/LearningCenter/Course/TestPaper/TestPaperCatalog/OnClearProcess/{ContractContentID}/{BasicProductContentCategoryItemID}")
    Call<SuccessResponseResult> clearTestExam(@HeaderMap Map<String,String> headerMap,
                                              @Path("ContractContentID")String ContractContentID,
                                              @Path("BasicProductContentCategoryItemID")String BasicProductContentCategoryItemID);

    /**
     * 获取历年真题详情
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentItemID
     * @param ExamId  上个接口返回的数据
     * @return
     */
    @POST("/Personal/LearningCenter/Course/TestPaper/TestPaperDesc/OnInit/{ContractContentID}/{BasicProductContentItemID}/{ExamId}")
    Call<TrueTopicDetailsResult> getTrueTopicDetails(@HeaderMap Map<String,String> headerMap,
                                                     @Path("ContractContentID")String ContractContentID,
                                                     @Path("BasicProductContentItemID")String BasicProductContentItemID,
                                                     @Path("ExamId")String ExamId);


    /**
     * 获取随堂练习题库列表
     * @param headerMap
     * @param ContractContentID
     * @param CatalogItemsID 上个接口返回的数据
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/LearningCenter/Study/ChapterPractice/OnInit/{ContractContentID}/{CatalogItemsID}")
    Call<ChapterQuestionResult> getChapterQuestion(@HeaderMap Map<String,String> headerMap,
                                                   @Path("ContractContentID")String ContractContentID,
                                                   @Path("CatalogItemsID")String CatalogItemsID);

    /**
     * 保存 随堂练习题目答案
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/LearningCenter/Study/ChapterPractice/OnSaveRecord/{ContractContentID}")
    Call<SuccessResponseResult> addChapterQuestionRecord(@HeaderMap Map<String,String> headerMap,
                                                         @Path("ContractContentID")String ContractContentID,
                                                         @Body RequestBody body);

    /**
     * 保存 历年真题标记结果
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/Personal/LearningCenter/Course/Tag/CourseTagMode/OnSaveRecord/{ContractContentID}")
    Call<SuccessResponseResult> addChapterTagRecord(@HeaderMap Map<String,String> headerMap,
                                                    @Path("ContractContentID")String ContractContentID,
                                                    @Body RequestBody body);

    /**
     * 清楚随堂练习记录
     * @param headerMap
     * @param ContractContentID
     * @param CatalogItemsID  上个接口返回的数据
     * @return
     */
    @POST("/LearningCenter/Study/ChapterPractice/OnClear/{ContractContentID}/{CatalogItemsID}")
    Call<SuccessResponseResult> clearChapterOneRecord(@HeaderMap Map<String,String> headerMap,
                                                      @Path("ContractContentID")String ContractContentID,
                                                      @Path("CatalogItemsID")String CatalogItemsID);


    /**
     * 提交上次随堂练习错题  未下载状态
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/ChapterWrong/OnSaveRecord/{ContractContentID}")
    Call<SuccessResponseResult> addChapterErrorRecord(@HeaderMap Map<String,String> headerMap,
                                                      @Path("ContractContentID")String ContractContentID,
                                                      @Body RequestBody body);

    /**
     * 提交上次随堂练习错题  下载状态
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/ChapterWrong/OnSaveRecord/{ContractContentID}")
    Call<SuccessResponseResult> addAllChapterErrorRecord(@HeaderMap Map<String,String> headerMap,
                                                         @Path("ContractContentID")String ContractContentID,
                                                         @Body RequestBody body);

    /**
     * 随堂练习 标记题目 未下载状态
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/TestPaperTag/OnSaveRecord/{ContractContentID}")
    Call<SuccessResponseResult> setTestRecord(@HeaderMap Map<String,String> headerMap,
                                              @Path("ContractContentID")String ContractContentID,
                                              @Body RequestBody body);

    /**
     * 随堂练习 标记题目 下载状态
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/ChapterTag/OnTag/{ContractContentID}")
    Call<SuccessResponseResult> setTagChapterTag(@HeaderMap Map<String,String> headerMap,
                                                 @Path("ContractContentID")String ContractContentID,
                                                 @Body RequestBody body);

    /**
     * 随堂练习 获取标记题目题库列表
     * @param headerMap
     * @param ContractContentID
     * @param CatalogItemsID  上个接口返回的数据
     * @return
     */
    @POST("/LearningCenter/Study/ChapterTag/OnInit/{ContractContentID}/{CatalogItemsID}")
    Call<TrueTopicQuestionResult> getTagChapterQuestion(@HeaderMap Map<String,String> headerMap,
                                                        @Path("ContractContentID")String ContractContentID,
                                                        @Path("CatalogItemsID")String CatalogItemsID);

    /**
     * 随堂练习 保存类题目答案
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/ChapterTag/OnSaveRecord/{ContractContentID}")
    Call<SuccessResponseResult> setChapterRecord(@HeaderMap Map<String,String> headerMap,
                                                 @Path("ContractContentID")String ContractContentID,
                                                 @Body RequestBody body);

    /**
     * 随堂练习 保存标记页面的标记结果
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/LearningCenter/Study/ChapterPractice/OnTag/{ContractContentID}")
    Call<SuccessResponseResult> saveChapterMark(@HeaderMap Map<String,String> headerMap,
                                                @Path("ContractContentID")String ContractContentID,
                                                @Body RequestBody body);

    /**
     * 随堂练习 保存历年真题标记题目标记结果 下载状态
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/LearningCenter/Study/TestPaperTag/OnTag/{ContractContentID}")
    Call<SuccessResponseResult> saveMarkListTag(@HeaderMap Map<String,String> headerMap,
                                                @Path("ContractContentID")String ContractContentID,
                                                @Body RequestBody body);

    /**
     * 随堂练习 保存随堂练习 header中的标记结果
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/ChapterTag/OnTag/{ContractContentID}")
    Call<SuccessResponseResult> setTagChapterTag2(@HeaderMap Map<String,String> headerMap,
                                                  @Path("ContractContentID")String ContractContentID,
                                                  @Body RequestBody body);


    /**
     * 提交历年真题错题的答案
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/TestPaperWrong/OnSaveRecord/{ContractContentID}")
    Call<SuccessResponseResult> addErrorExamRecord(@HeaderMap Map<String,String> headerMap,
                                                   @Path("ContractContentID")String ContractContentID,
                                                   @Body RequestBody body);

    /**
     * 随堂错题标记  未下载状态
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/TestPaperWrong/OnTag/{ContractContentID}")
    Call<SuccessResponseResult> addErrorTag(@HeaderMap Map<String,String> headerMap,
                                            @Path("ContractContentID")String ContractContentID,
                                            @Body RequestBody body);

    /**
     * 随堂错题标记  下载状态
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/TestPaperWrong/OnTag/{ContractContentID}")
    Call<SuccessResponseResult> addErrorAllTag(@HeaderMap Map<String,String> headerMap,
                                               @Path("ContractContentID")String ContractContentID,
                                               @Body RequestBody body);

    /**
     * 随堂练习错题标记
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/ChapterWrong/OnTag/{ContractContentID}")
    Call<SuccessResponseResult> addErrorChapterTag(@HeaderMap Map<String,String> headerMap,
                                                   @Path("ContractContentID")String ContractContentID,
                                                   @Body RequestBody body);

    /**
     * 随堂练习全部错题标记
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/ChapterWrong/OnTag/{ContractContentID}")
    Call<SuccessResponseResult> addallErrorChapterTag(@HeaderMap Map<String,String> headerMap,
                                                      @Path("ContractContentID")String ContractContentID,
                                                      @Body RequestBody body);

    /**
     * 获取热题记录列表
     * @param headerMap
     * @param ContractContentID
     * @return
     */
    @POST("/Personal/LearningCenter/Course/Tag/CourseTagCatalog/OnInit/{ContractContentID}")
    Call<TagChapterResult> getTagChapterList(@HeaderMap Map<String,String> headerMap,
                                             @Path("ContractContentID")String ContractContentID);

    /**
     * 获取热题记录-历年真题列表
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentItemID  上个接口返回的数据
     * @return
     */
    @POST("/Personal/LearningCenter/Course/Tag/TestPaperTagCatalog/OnInit/{ContractContentID}/{BasicProductContentItemID}")
    Call<TagExamListResult> getTagExamList(@HeaderMap Map<String,String> headerMap,
                                           @Path("ContractContentID")String ContractContentID,
                                           @Path("BasicProductContentItemID")String BasicProductContentItemID);

    /**
     * 获取热题记录-历年真题结果
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentCategoryItemID
     * @return
     */
    @POST("/LearningCenter/Study/TestPaperTag/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}")
    Call<TrueTopicQuestionResult> getTestTagExamQuestion(@HeaderMap Map<String,String> headerMap,
                                                         @Path("ContractContentID")String ContractContentID,
                                                         @Path("BasicProductContentCategoryItemID")String BasicProductContentCategoryItemID);

    /**
     * 获取热题记录-获取某次历年真题的标记结果
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentCategoryItemID
     * @param ExamID
     * @return
     */
    @POST("/LearningCenter/Study/TestPaperTag/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}/{ExamID}")
    Call<TrueTopicQuestionResult> getTestTagOneExamQuestion(@HeaderMap Map<String,String> headerMap,
                                                            @Path("ContractContentID")String ContractContentID,
                                                            @Path("BasicProductContentCategoryItemID")String BasicProductContentCategoryItemID,
                                                            @Path("ExamID")String ExamID);


    /**
     * 获取热题记录-随堂练习全部标记题目
     * @param headerMap
     * @param ContractContentID
     * @return
     */
    @POST("/LearningCenter/Study/ChapterTag/OnInit/{ContractContentID}")
    Call<TrueTopicQuestionResult> getAllChapterTagQuestion(@HeaderMap Map<String,String> headerMap,
                                                           @Path("ContractContentID")String ContractContentID);

    /**
     * 获取热题记录-随堂练习全部错题
     * @param headerMap
     * @param ContractContentID
     * @return
     */
    @POST("/LearningCenter/Study/ChapterWrong/OnInit/{ContractContentID}")
    Call<TrueTopicQuestionResult> getAllChapterWrongQuestion(@HeaderMap Map<String,String> headerMap,
                                                             @Path("ContractContentID")String ContractContentID);

    /**
     * 获取热题记录-随堂练习错题记录
     * @param headerMap
     * @param ContractContentID
     * @return
     */
    @POST("/Personal/LearningCenter/Course/Wrong/CourseWrongCatalog/OnInit/{ContractContentID}")
    Call<ErrorChapterResult> getChapterErrorExamQuestion(@HeaderMap Map<String,String> headerMap,
                                                         @Path("ContractContentID")String ContractContentID);

    /**
     * 获取热题记录-随堂练习 某次的错题记录
     * @param headerMap
     * @param ContractContentID
     * @param CatalogItemsID
     * @return
     */
    @POST("/LearningCenter/Study/ChapterWrong/OnInit/{ContractContentID}/{CatalogItemsID}")
    Call<TrueTopicQuestionResult> getErrorChapterQuestion(@HeaderMap Map<String,String> headerMap,
                                                          @Path("ContractContentID")String ContractContentID,
                                                          @Path("CatalogItemsID")String CatalogItemsID);

    /**
     * 获取热题记录-历年真题错题列表
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentCategoryItemID
     * @return
     */
    @POST("/Personal/LearningCenter/Course/Wrong/TestPaperWrongCatalog/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}")
    Call<WrongExamListResult> getErrorExamList(@HeaderMap Map<String,String> headerMap,
                                               @Path("ContractContentID")String ContractContentID,
                                               @Path("BasicProductContentCategoryItemID")String BasicProductContentCategoryItemID);

    /**
     * 获取热题记录-历年真题错题匹配
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentCategoryItemID
     * @param ExamID  上个接口返回的数据
     * @return
     */
    @POST("/LearningCenter/Study/TestPaperWrong/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}/{ExamID}")
    Call<TrueTopicQuestionResult> getErrorTestQuestion(@HeaderMap Map<String,String> headerMap,
                                                       @Path("ContractContentID")String ContractContentID,
                                                       @Path("BasicProductContentCategoryItemID")String BasicProductContentCategoryItemID,
                                                       @Path("ExamID")String ExamID);

    /**
     * 获取热题记录-历年真题类型列表
     * @param headerMap
     * @param ContractContentID
     * @return
     */
    @POST("/Personal/LearningCenter/Course/Tag/TagTypeCatalog/OnInit/{ContractContentID}")
    Call<TagListResult> getTagList(@HeaderMap Map<String,String> headerMap,
                                   @Path("ContractContentID")String ContractContentID);

    /**
     * 获取历年真题错题类型题目列表
     * @param headerMap
     * @param ContractContentID
     * @return
     */
    @POST("/Personal/LearningCenter/Course/Wrong/WrongTypeCatalog/OnInit/{ContractContentID}")
    Call<WrongListResult> getWrongList(@HeaderMap Map<String,String> headerMap,
                                       @Path("ContractContentID")String ContractContentID);

    /**
     * 历年真题错题类型的题目
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentCategoryItemID  上个借口返回的数据
     * @return
     */
    @POST("/LearningCenter/Study/TestPaperWrong/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}")
    Call<TrueTopicQuestionResult> getErrorAllQuestion(@HeaderMap Map<String,String> headerMap,
                                                      @Path("ContractContentID")String ContractContentID,
                                                      @Path("BasicProductContentCategoryItemID")String BasicProductContentCategoryItemID);

    /**
     * 获取模考列表
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentCategoryItemID
     * @return
     */
    @POST("/Personal/LearningCenter/Course/SimulationMatch/SimulationCatalog/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}")
    Call<DryRunListResult> getDryRunList(@HeaderMap Map<String,String> headerMap,
                                         @Path("ContractContentID")String ContractContentID,
                                         @Path("BasicProductContentCategoryItemID")String BasicProductContentCategoryItemID);

    /**
     * 获取模考题目
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentCategoryItemID
     * @param NewSimulationTestExamId   上个接口返回的数据
     * @param ExamID    上个接口返回的数据
     * @return
     */
    @POST("/Personal/LearningCenter/Course/SimulationMatch/SimulationMode/OnGetQuestion/{ContractContentID}/{BasicProductContentCategoryItemID}/{NewSimulationTestExamId}/{ExamID}")
    Call<TrueTopicQuestionResult2> getDryRunQuestion(@HeaderMap Map<String,String> headerMap,
                                                     @Path("ContractContentID")String ContractContentID,
                                                     @Path("BasicProductContentCategoryItemID")String BasicProductContentCategoryItemID,
                                                     @Path("NewSimulationTestExamId")String NewSimulationTestExamId,
                                                     @Path("ExamID")String ExamID);

    /**
     * 模考保存结果
     * @param headerMap
     * @param ContractContentID
     * @param BasicProductContentCategoryItemID
     * @param body
     * @return
     */
    @POST("/Personal/LearningCenter/Course/SimulationMatch/SimulationMode/OnSaveRecord/{ContractContentID}/{BasicProductContentCategoryItemID}")
    Call<SuccessResponseResult> saveDryRunQuestionRecord(@HeaderMap Map<String,String> headerMap,
                                                         @Path("ContractContentID")String ContractContentID,
                                                         @Path("BasicProductContentCategoryItemID")String BasicProductContentCategoryItemID,
                                                         @Body RequestBody body);

    /**
     * 模考排名
     * @param headerMap
     * @param ContractContentID
     * @param ExamId
     * @return
     */
    @GET("/Personal/LearningCenter/Course/SimulationMatch/SimulationCatalog/OnGetRanking/{ContractContentID}")
    Call<DryRunListRankResult> getTryRunRankList(@HeaderMap Map<String,String> headerMap,
                                                 @Path("ContractContentID")String ContractContentID,
                                                 @Query("ExamId") String ExamId);

    /**
     * 获取笔记内容
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnOpenNote/{ContractContentID}")
    Call<QuestionNoteResult> getNote(@HeaderMap Map<String,String> headerMap,
                                     @Path("ContractContentID")String ContractContentID,
                                     @Body RequestBody body);

    /**
     * 添加笔记
     * @param headerMap
     * @param body
     * @return
     */
    @POST("/Views/Product/APILearningPage/AddNotes")
    Call<SuccessResponseResult> addNotes(@HeaderMap Map<String,String> headerMap,
                                         @Body RequestBody body);

    /**
     * 修改笔记
     * @param headerMap
     * @param body
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/Views/Product/APILearningPage/UpdateNotes")
    Call<SuccessResponseResult> updateNote(@HeaderMap Map<String,String> headerMap,
                                           @Body RequestBody body);

    /**
     * 删除笔记
     * @param headerMap
     * @param questionId
     * @return
     */
    @POST("/Views/Product/APILearningPage/DelNotes/{questionId}")
    Call<SuccessResponseResult> delNote(@HeaderMap Map<String,String> headerMap,
                                        @Path("questionId")String questionId);

    /**
     * 获取我的答案
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/Personal/LearningCenter/Course/Other/OtherModeFunction/OnOpenDiscuss/{ContractContentID}")
    Call<MineAnswerResult2> getMineAnswer(@HeaderMap Map<String,String> headerMap,
                                          @Path("ContractContentID")String ContractContentID,
                                          @Body RequestBody body);

    /**
     * 提交有疑问
     * @param headerMap
     * @param body
     * @return
     */
    @POST("/Views/Product/APILearningPage/AddDiscussProblem")
    Call<SuccessResponseResult> addDiscussProblem(@HeaderMap Map<String,String> headerMap,
                                                  @Body RequestBody body);


    /**
     * 免费体验获取题目
     * @param headerMap
     * @param CatalogItemsID
     * @param ProductItemId
     * @return
     */
    @GET("/FreeTrial/TopicClass/OnGetCatalogueQuestions")
    Call<TrueTopicQuestionResult> getFreeQuestion(@HeaderMap Map<String,String> headerMap,
                                                  @Query("CatalogItemsID") String CatalogItemsID,
                                                  @Query("ProductItemId") String ProductItemId);

    /**
     * 获取直播课作业题目
     * @param headerMap
     * @param ContractContentID
     * @param ExamId
     * @return
     */
    @POST("/Personal/LearningCenter/Course/Live/LiveTask/OnInit/{ContractContentID}/{ExamId}")
    Call<HomeworkQuestion> getLiveHomeWorkQuestion(@HeaderMap Map<String,String> headerMap,
                                                   @Path("ContractContentID")String ContractContentID,
                                                   @Path("ExamId")String ExamId);

    /**
     * 提交直播课作业答案
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/Personal/LearningCenter/Course/Live/LiveTask/OnSaveRecord/{ContractContentID}")
    Call<SuccessResponseResult> saveHomeWorkRecord(@HeaderMap Map<String,String> headerMap,
                                                   @Path("ContractContentID")String ContractContentID,
                                                   @Body RequestBody body);


    /**
     * 随堂练习 清除历史记录
     * @param headerMap
     * @param ContractContentID
     * @return
     */
    @POST("/Personal/LearningCenter/Course/Courselearning/CourseCatalog/OnClearProcess/{ContractContentID}")
    Call<SuccessResponseResult> clearChapterRecord(@HeaderMap Map<String,String> headerMap,
                                                   @Path("ContractContentID")String ContractContentID);

    /**
     * 新版本  章节测试
     * @param headerMap
     * @param ContractContentID
     * @param NewExamId
     * @return
     */
    @POST("/LearningCenter/Study/ChapterTest/OniInitialize/{ContractContentID}/{NewExamId}")
    Call<NewChapterQuestionResult> getNewChapterTestQuestion(@HeaderMap Map<String,String> headerMap,
                                                             @Path("ContractContentID")String ContractContentID,
                                                             @Path("NewExamId")String NewExamId);

    /**
     * 新版本 章节测试  继续练习的题目
     * @param headerMap
     * @param ContractContentID
     * @param NewExamId
     * @param ChapterPaperID
     * @return
     */
    @POST("/LearningCenter/Study/ChapterTest/OniInitialize/{ContractContentID}/{NewExamId}/{ChapterPaperID}")
    Call<NewChapterQuestionResult> getNewjixuChapterTestQuestion(@HeaderMap Map<String,String> headerMap,
                                                             @Path("ContractContentID")String ContractContentID,
                                                             @Path("NewExamId")String NewExamId,
                                                                 @Path("ChapterPaperID")String ChapterPaperID);


    /**
     * 新版本  章节测试保存结果
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/ChapterTest/OnSave/{ContractContentID}")
    Call<SuccessResponseResult> addNewChapterTestRecord(@HeaderMap Map<String,String> headerMap,
                                                        @Path("ContractContentID")String ContractContentID,
                                                        @Body RequestBody body);


    /**
     * 新版本  章节测试标记
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/ChapterTest/OnTag/{ContractContentID}")
    Call<SuccessResponseResult> addChapterTestTag(@HeaderMap Map<String,String> headerMap,
                                                  @Path("ContractContentID")String ContractContentID,
                                                  @Body RequestBody body);

    /**
     * 新版本  章节测试保存旧结果
     * @param headerMap
     * @param ContractContentID
     * @param body
     * @return
     */
    @POST("/LearningCenter/Study/ChapterTest/OnSaveRecord/{ContractContentID}")
    Call<SuccessResponseResult> addChapterTestRecord(@HeaderMap Map<String,String> headerMap,
                                                  @Path("ContractContentID")String ContractContentID,
                                                  @Body RequestBody body);


    /**
     * 获取计算结果
     * @param headerMap
     * @return
     */
    @POST(CALCULATOR_BASE_URL+"{method}")
    Call<CalculatorResult> calculator(@HeaderMap Map<String,String> headerMap,
                                      @Path("method") String method,
                                      @Body RequestBody body);

    static final String CALCULATOR_BASE_URL = "http://calculator.learning-tools.example/api/Finance/TVM/";

}
