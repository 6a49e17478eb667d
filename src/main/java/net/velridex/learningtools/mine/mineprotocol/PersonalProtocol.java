/*
 * Declares the HTTP endpoints behind a personal-account area: coupons, course exchange, refunds,
 * cashback, discussions, notes, material mailing, addresses, invoices, feedback, profile edits,
 * account cancellation, refund and relearn records, and classes. Retrofit builds the
 * implementation from the annotations, and each method returns a Call that sends nothing until the
 * caller executes or enqueues it. Every method except getAppVersion takes a caller-built header
 * map, so any shared headers must be supplied on each call. Several routes are declared twice with
 * different result types, so the same request can be parsed into different response shapes
 * depending on which method is called.
 */
package net.velridex.learningtools.mine.mineprotocol;

import java.util.List;
import java.util.Map;

import net.velridex.learningtools.mine.vo.AddressManagementResult;
import net.velridex.learningtools.mine.vo.AddressResult;
import net.velridex.learningtools.mine.vo.AppliedInvoiceedResult;
import net.velridex.learningtools.mine.vo.AppliedInvoiceedResult2;
import net.velridex.learningtools.mine.vo.CancellationImageResult;
import net.velridex.learningtools.mine.vo.CashBackDetailsResult;
import net.velridex.learningtools.mine.vo.ClassNoticeContentResult;
import net.velridex.learningtools.mine.vo.ClassNoticesResult;
import net.velridex.learningtools.mine.vo.CouponResult;
import net.velridex.learningtools.mine.vo.DataMailResult;
import net.velridex.learningtools.mine.vo.DataMailedResult;
import net.velridex.learningtools.mine.vo.DisburseResult;
import net.velridex.learningtools.mine.vo.DryRunReplayResult;
import net.velridex.learningtools.mine.vo.FeedBackTypeResult;
import net.velridex.learningtools.mine.vo.GetCouponResult;
import net.velridex.learningtools.mine.vo.HomeUserResult;
import net.velridex.learningtools.mine.vo.InvoiceApplyResult;
import net.velridex.learningtools.mine.vo.InvoiceDetailsResult;
import net.velridex.learningtools.mine.vo.InvoiceTypeResult;
import net.velridex.learningtools.mine.vo.InvoiceTypeResult2;
import net.velridex.learningtools.mine.vo.LiveReplayResult;
import net.velridex.learningtools.mine.vo.MineAnswerResult;
import net.velridex.learningtools.mine.vo.MineClassListResult;
import net.velridex.learningtools.mine.vo.NewReFundInfoResult;
import net.velridex.learningtools.mine.vo.NotInvoiceResult;
import net.velridex.learningtools.mine.vo.NotInvoiceResult2;
import net.velridex.learningtools.mine.vo.NoteAnswerQuestionResult;
import net.velridex.learningtools.mine.vo.NoteResult;
import net.velridex.learningtools.mine.vo.QueryEnterpriseResult;
import net.velridex.learningtools.mine.vo.ReFundInfoResult;
import net.velridex.learningtools.mine.vo.RecordResult;
import net.velridex.learningtools.mine.vo.RefundProductDetailsResult;
import net.velridex.learningtools.mine.vo.RefundRecordListResult;
import net.velridex.learningtools.mine.vo.RelearnDetailsResult;
import net.velridex.learningtools.mine.vo.RelearnItemResult;
import net.velridex.learningtools.mine.vo.RunReplayResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.mine.vo.UserInfoResult;
import net.velridex.learningtools.mine.vo.VideoNoteAnswerResult;
import net.velridex.learningtools.mine.vo.VideoNoteResult;
import net.velridex.learningtools.mine.vo.oneAddressResult;
import net.velridex.learningtools.util.WeChatUserInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PersonalProtocol {

//    优惠券
    @GET("/Personal/DiscountCard/OnInit")
    Call<CouponResult> initCoupon(@HeaderMap Map<String, String> headers);

    /**
     * The coupon area is split across three separate GET routes: OnInit, OnGetIncome and
     * OnGetDisburse. Each one sends only the header map and parses into its own result type. None
     * of them takes an ID or depends on another's response, so callers can issue them in any order
     * or in parallel.
     */
    @GET("/Personal/DiscountCard/OnGetIncome")
    Call<GetCouponResult> getCouponResult(@HeaderMap Map<String, String> headers);

    /**
     * The disbursement route pairs with getCouponResult, which reads the income side of the coupon
     * records. Both send no query or body, so the server must pick out the user from the headers
     * alone. An empty header map still sends a valid request; it just carries no identity.
     */
    @GET("/Personal/DiscountCard/OnGetDisburse")
    Call<DisburseResult> getDisburse(@HeaderMap Map<String, String> headers);

//    兑换课程
    @POST("/Personal/Home/OnExchangeCourse")
    Call<SuccessResponseResult> onExchangeCourse(@HeaderMap Map<String, String> headers, @Query("code")String code);

    /**
     * The live cashback flow runs through three calls on the CashBackLive route. This list call
     * comes first. getDryRunReplayDetails then takes a ContractContentID from it to fetch one
     * item's details, and getCashBack submits the multipart application. The CashBackTestRace
     * routes form a parallel trio: getDryRunReplayList, getRunReplayList and getDryCash. Mixing
     * IDs between the two trios sends a request to the other route family.
     */
    @GET("/Personal/CashBack/CashBackLive/OnInit")
    Call<LiveReplayResult> getLiveReplayList(@HeaderMap Map<String, String> headers);
//    获取退款信息
    @GET("/Personal/Refund/RefundApply/OnInit")
    Call<ReFundInfoResult> getReFundInfo(@HeaderMap Map<String, String> headers, @Query("WorkOrderID") String WorkOrderID);

    /**
     * This hits the same refund-init route as getReFundInfo, but it carries the work order ID as a
     * path segment and parses into NewReFundInfoResult. For ID "A1", this method requests
     * /Personal/Refund/RefundApply/OnInit/A1. getReFundInfo requests
     * /Personal/Refund/RefundApply/OnInit?WorkOrderID=A1. Retrofit URL-encodes the path value, so
     * an ID containing "/" does not add segments.
     */
    @GET("/Personal/Refund/RefundApply/OnInit/{WorkOrderID}")
    Call<NewReFundInfoResult> getReFundInfoNew(@HeaderMap Map<String, String> headers, @Path("WorkOrderID") String WorkOrderID);
    //    提交退款申请
    @POST("/Personal/Refund/RefundApply/OnSubmit")
    Call<SuccessResponseResult> commitRefundInfo(@HeaderMap Map<String, String> headers, @Body RequestBody body);
    //    更新退款 图片1
    @Multipart
    @POST("/Personal/Refund/RefundApply/OnUpload")
    Call<SuccessResponseResult> commitRefundPicture(@HeaderMap Map<String, String> headers,
                                                    @Part List<MultipartBody.Part> params);
    //    删除退款 图片
    @POST("/Personal/Refund/RefundApply/OnDelete")
    Call<SuccessResponseResult> delRefundPicture(@HeaderMap Map<String, String> headers, @Body RequestBody body);
    //    更新退款 图片2
    @Multipart
    @POST("/Personal/Refund/RefundApply/OnApply")
    Call<SuccessResponseResult> commitRefundApply(@HeaderMap Map<String, String> headers,
                                                  @Part List<MultipartBody.Part> params);
//获取app版本号
    @GET("/Index/OnVersion")
    Call<SuccessResponseResult> getAppVersion();
    //绑定微信
    @GET("/Personal/User/OnBindWeChat")
    Call<SuccessResponseResult> getBindWeChat(@HeaderMap Map<String, String> headers, @Query("code") String code);
    //获取微信登录信息
    @GET("/Home/SignInWeChat/OnWeChatSignIn")
    Call<WeChatUserInfo> getWechatLogin(@HeaderMap Map<String, String> headers, @Query("code") String code,
                                        @Query("SignInSourceID") int SignInSourceID);

//    获取cashback 列表
    @GET("/Personal/CashBack/CashBackTestRace/OnInit")
    Call<DryRunReplayResult> getDryRunReplayList(@HeaderMap Map<String, String> headers);
    //    获取cashback 详情
    @GET("/Personal/CashBack/CashBackTestRace/OnCashBackDetails")
    Call<RunReplayResult> getRunReplayList(@HeaderMap Map<String, String> headers, @Query("ContractContentID") String ContractContentID);
    //    返回cashback
    @Multipart
    @POST("/Personal/CashBack/CashBackTestRace/OnApply")
    Call<SuccessResponseResult> getDryCash(@HeaderMap Map<String, String> headers,
                                                  @Part List<MultipartBody.Part> params);

    //    获取cashback 详情
    @GET("/Personal/CashBack/CashBackLive/OnCashBackDetails")
    Call<CashBackDetailsResult> getDryRunReplayDetails(@HeaderMap Map<String, String> headers, @Query("ContractContentID") String ContractContentID);
    //    返回cashback
    @Multipart
    @POST("/Personal/CashBack/CashBackLive/OnApply")
    Call<SuccessResponseResult> getCashBack(@HeaderMap Map<String, String> headers,
                                                  @Part List<MultipartBody.Part> params);
//    参与问题
    @POST("/Personal/Discuss/OnInit")
    Call<MineAnswerResult> getAnswer(@HeaderMap Map<String, String> headers);
    //    参与问题 详情
    @POST("/Personal/Discuss/DiscussDetails/OnInit/{DiscussID}")
    Call<NoteAnswerQuestionResult> getAnswerDetails(@HeaderMap Map<String, String> headers, @Path("DiscussID") String DiscussID);
    //    参与问题 详情
    @POST("/Personal/Discuss/DiscussDetails/OnInit/{DiscussID}")
    Call<VideoNoteAnswerResult> getVideoAnswerDetails(@HeaderMap Map<String, String> headers, @Path("DiscussID") String DiscussID);
//    首页用户数据
    @POST("/Personal/Home/OnInit")
    Call<HomeUserResult> getHomeUser(@HeaderMap Map<String, String> headers);
//    获取笔记列表
    @POST("/Personal/Note/OnInit")
    Call<NoteResult> getNoteList(@HeaderMap Map<String, String> headers);
    /**
     * The request here is identical to getVideoNoteDetails at the end of the interface: same POST,
     * path and NotesID segment. Only the result type differs. This one reuses
     * NoteAnswerQuestionResult, which getAnswerDetails also returns. The choice of method
     * therefore decides only how the response JSON is deserialized. A response shaped for the
     * other type can leave fields unset rather than fail.
     */
    @POST("/Personal/Note/NoteDetails/OnInit/{NotesID}")
    Call<NoteAnswerQuestionResult> getNoteDetails(@HeaderMap Map<String, String> headers, @Path("NotesID") String NotesID);
    //    修改笔记
    @POST("/Personal/Note/NoteDetails/OnEdit")
    Call<SuccessResponseResult> updateNote(@HeaderMap Map<String, String> headers, @Body RequestBody body);
    //    删除笔记
    @POST("/Personal/Note/NoteDetails/OnBatchDelete")
    Call<SuccessResponseResult> DelNoteList(@HeaderMap Map<String, String> headers, @Body RequestBody body);
//    获取资料邮寄列表
    @POST("/Personal/Mailing/OnInit")
    Call<DataMailResult> getDataMail(@HeaderMap Map<String, String> headers);
    //    获取资料邮寄已邮寄列表
    @POST("/Personal/Mailing/OnApplyed")
    Call<DataMailedResult> getDataMailed(@HeaderMap Map<String, String> headers);
    //    申请邮寄
    @POST("/Personal/Mailing/OnApply")
    Call<SuccessResponseResult> addDataMails(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //    获取地址列表
    @POST("/Personal/Address/OnInit")
    Call<AddressManagementResult> getAddressList(@HeaderMap Map<String, String> headers);

    //    保存新增地址
    @POST("/Personal/Address/OnAdd")
    Call<AddressResult> addAddress(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
    //    更新地址
    @POST("/Personal/Address/OnUpdate")
    Call<SuccessResponseResult> updateAddress(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);


    //    根据ID 获取所要的地址
    @GET("/Personal/Address/OnGetAddress")
    Call<oneAddressResult> getOneAddress(@HeaderMap Map<String, String> headers, @Query("CustomerAddressID")String CustomerAddressID);

    //    根据ID 设置默认地址
    @GET("/Personal/Address/OnSetDefault")
    Call<SuccessResponseResult> saveDefaultAddress(@HeaderMap Map<String, String> headers, @Query("CustomerAddressID")String CustomerAddressID);
    //    根据ID 删除地址
    @GET("/Personal/Address/OnDel")
    Call<SuccessResponseResult> delAddress(@HeaderMap Map<String, String> headers, @Query("CustomerAddressID")String CustomerAddressID);

    //    获取已开发票列表
    @POST("Personal/Invoice/OnSelectApply")
    Call<AppliedInvoiceedResult> getAppliedInvoiceList(@HeaderMap Map<String, String> headers);

    /**
     * This shares its route with getAppliedInvoiceList and returns AppliedInvoiceedResult2
     * instead. Unlike most routes here, the path has no leading slash. Retrofit therefore resolves
     * it relative to the base URL's path, while slash-led routes replace that path. With a base
     * URL that ends in a path segment, the two kinds of route reach different locations. With a
     * bare host base URL, they coincide.
     */
    @POST("Personal/Invoice/OnSelectApply")
    Call<AppliedInvoiceedResult2> getNewAppliedInvoiceList(@HeaderMap Map<String, String> headers);
    //   未开发票列表
    @POST("/Personal/Invoice/OnInit")
    Call<NotInvoiceResult> getNotInvoiceList(@HeaderMap Map<String, String> headers);

    /**
     * This is a second binding of the uninvoiced-orders route, parsed into NotInvoiceResult2
     * instead of NotInvoiceResult. It keeps the leading slash, so it resolves from the host root,
     * unlike the applied-invoice pair above. Both bindings send only headers, so the server
     * returns the same data for either. Callers must pick the result type that matches the
     * structure they read.
     */
    @POST("/Personal/Invoice/OnInit")
    Call<NotInvoiceResult2> getNotInvoiceList2(@HeaderMap Map<String, String> headers);

    //    发票申请
    @POST("/Personal/Invoice/OnApply")
    Call<InvoiceApplyResult> getApply(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //    获取发票详情
    @POST("/Personal/Invoice/OnDetails")
    Call<InvoiceDetailsResult> getInvoiceDetails(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //    申请开发票 初始化
    @POST("/Personal/Invoice/InvoiceApply/OnInit")
    Call<InvoiceTypeResult> getInvoiceType(@HeaderMap Map<String, String> headers);

    /**
     * This second binding of the invoice-apply init route returns InvoiceTypeResult2. It lines up
     * with the two submit styles below. commitInvoice encodes InvoiceTypeID, IsPersonal and
     * GroupID as path segments, using each value's string form. For example, commitInvoice(h, 2,
     * true, "g1", body) posts to /Personal/Invoice/InvoiceApply/OnSubmit/2/true/g1.
     * commitNewInvoice posts to the bare OnSubmit route and relies on the body to carry those
     * fields. getEnterpriseList sends its own body to look up companies for the invoice form.
     */
    @POST("/Personal/Invoice/InvoiceApply/OnInit")
    Call<InvoiceTypeResult2> getNewInvoiceType(@HeaderMap Map<String, String> headers);

//    获取公司列表
@POST("/Personal/Invoice/InvoiceApply/QueryEnterprise")
Call<QueryEnterpriseResult> getEnterpriseList(@HeaderMap Map<String, String> headers, @Body RequestBody body);
    //    申请开发票
    @POST("/Personal/Invoice/InvoiceApply/OnSubmit/{InvoiceTypeID}/{IsPersonal}/{GroupID}")
    Call<SuccessResponseResult> commitInvoice(@HeaderMap Map<String, String> headers, @Path("InvoiceTypeID")  int InvoiceTypeID,
                                              @Path("IsPersonal") boolean IsPersonal, @Path("GroupID")  String GroupID, @Body RequestBody body);

    //    申请开发票
    @POST("/Personal/Invoice/InvoiceApply/OnSubmit")
    Call<SuccessResponseResult> commitNewInvoice(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //    获取反馈列表
    @POST("/Personal/Supervise/OnInit")
    Call<FeedBackTypeResult> getFeedBackType(@HeaderMap Map<String, String> headers);

    //    发布反馈
    @Multipart
    @POST("/Personal/Supervise/OnSubmit")
    Call<SuccessResponseResult> saveFeedBack2(@HeaderMap Map<String, String> headers, @Part List<MultipartBody.Part> params);

    //  更改用户头像
    @Multipart
    @POST("/Personal/User/OnEditHeadPortrait")
    Call<SuccessResponseResult> saveUserImages(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part params);

    //  更改用户昵称
    @Headers({"Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/Personal/User/OnEditNickname")
    Call<SuccessResponseResult> updateUserNickName(@HeaderMap Map<String, String> headers, @Body RequestBody body);
    //    更改用户身份证号码
    @Headers({"Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/Personal/User/OnEditIdentityCard")
    Call<SuccessResponseResult> updateUserCardId(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //  更改用户性别
    @Headers({"Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/Personal/User/OnEditSex")
    Call<SuccessResponseResult> updateUserSex(@HeaderMap Map<String, String> headers, @Body RequestBody body);
    //  获取用户所有信息
    @POST("/Personal/User/OnInit")
    Call<UserInfoResult> getUserInfo(@HeaderMap Map<String, String> headers);

    //  更改用户电话
    @Headers({"Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/Personal/User/OnEditTel")
    Call<SuccessResponseResult> updatePhone(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //    获取注销账号图片
    @GET("/Personal/User/OnCleanAccountCodeImage")
    Call<CancellationImageResult> getAppCancellationImage(@HeaderMap Map<String, String> headers);

    //    提交注销账号短信验证码
    @GET("/Personal/User/OnCleanAccount")
    Call<SuccessResponseResult> cleanAccount(@HeaderMap Map<String, String> headers, @Query("SMSCode")String SMSCode);
    //    取消注销账号
    @GET("/Personal/User/OnCancelCleanAccount")
    Call<SuccessResponseResult> cancelCleanAccount(@HeaderMap Map<String, String> headers);

    //    发送注销账号短信验证码
    @GET("/Personal/User/OnCleanAccountSMSCode")
    Call<SuccessResponseResult> sendPhoneCode(@HeaderMap Map<String, String> headers, @Query("ImageCode")String ImageCode);

//    退款记录
    //  获取退款记录
    @GET("/Personal/Record/OnGetRefund")
    Call<RefundRecordListResult> getRefundRecordList(@HeaderMap Map<String, String> headers);

    //  获取退款详情 工单id
    @GET("/Personal/Record/OnGetRefundContract")
    Call<RefundProductDetailsResult> getRefundDetails(@HeaderMap Map<String, String> headers,
                                                   @Query("workOrderID") String workOrderID);

    //    重学记录
    //  获取重学记录
    @POST("/Personal/RelearnRecord/OnGetContract")
    Call<RecordResult> getRelearnRecordList(@HeaderMap Map<String, String> headers);

    //  获取重学 重学列表
    @POST("/Personal/RelearnRecord/OnInit/{ContractContentID}")
    Call<RelearnItemResult> getRelearnList(@HeaderMap Map<String, String> headers,
                                         @Path("ContractContentID") String contractID);

    //  获取重学详情
    @POST("/Personal/RelearnRecord/OnDetails/{RequestRLearnID}")
    Call<RelearnDetailsResult> getRelearnDetails(@HeaderMap Map<String, String> headers,
                                       @Path("RequestRLearnID") String requestRLearnID);

//    获取班级表
    @GET("/Personal/Classes/OnInit")
    Call<MineClassListResult> getMineClassList(@HeaderMap Map<String, String> headers);
    //    获取班级通知列表
    @GET("/Personal/Classes/OnDetails")
    Call<ClassNoticesResult> getClassNotices(@HeaderMap Map<String, String> headers,
                                              @Query("classesItemId") String classesItemId);
    //    获取班级通知详情
    @GET("/Personal/Classes/OnGetNoticeContent")
    Call<ClassNoticeContentResult> getClassNoticesDetails(@HeaderMap Map<String, String> headers, @Query("NoticeId") String NoticeId);
//    视频笔记
    @POST("/Personal/Note/NoteDetails/OnInit/{NotesID}")
    Call<VideoNoteResult> getVideoNoteDetails(@HeaderMap Map<String, String> headers, @Path("NotesID") String NotesID);
}
