/*
 * Declares the HTTP endpoints for orders, the shopping cart, recharge and order payment as a
 * Retrofit interface, so no request logic lives here. Each method names a path, takes the caller's
 * headers through @HeaderMap plus any path, query or JSON body values, and returns a Call that is
 * sent only when the caller executes or enqueues it. The paths suggest a purchase sequence:
 * nowGetOrder creates an order, then getSureOrder, the three OnGetPayment methods and
 * getOrderState each take an order number as PONO. The interface itself enforces no such order,
 * and several methods share one path, differing only in the result class the response is parsed
 * into.
 */
package net.velridex.learningtools.mine.orderprotocol;

import java.util.Map;

import net.velridex.learningtools.mine.vo.DQpayResult;
import net.velridex.learningtools.mine.vo.PayInfoWechatResult2;
import net.velridex.learningtools.mine.vo.PayInfoZFBResult2;
import net.velridex.learningtools.mine.vo.RechargeMethodResult2;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.mine.vo.ShopCarResult2;
import net.velridex.learningtools.mine.vo.ShopCarSuperviseResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.mine.vo.SureOrderResult;
import net.velridex.learningtools.mine.vo.orderDetailsResult;
import net.velridex.learningtools.mine.vo.orderUserResult;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface orderProtocol {
    /**
     * 我的订单
     */
    @POST("/Personal/Order/OnInit")
    Call<orderUserResult> getOrder(@HeaderMap Map<String, String> header);
    /**
     * 我的订单详情
     */
    @POST("/Personal/Order/OnDetails/{PoId}")
    Call<orderDetailsResult> getOrderDetails(@HeaderMap Map<String, String> header, @Path("PoId")String PoId);

    /**
     * 清空待支付订单
     */
    @GET("/Personal/Order/OnDel")
    Call<SuccessResponseResult> getClearOrder(@HeaderMap Map<String, String> header, @Query("POID")String POID);

    /**
     * 我的订单购物车查询
     */
    @POST("/Order/ShoppingCart/OnInit")
    Call<ShopCarResult2> getShopCarInfo(@HeaderMap Map<String, String> header);

    /**
     * 将产品加入我的订单购物车
     */
    @POST("/Views/Shopping/APIShoppingCartPage/Add/{ProductId}")
    Call<SuccessResponseResult> saveShopCar(@HeaderMap Map<String, String> header, @Path(value = "ProductId") String ProductId);

    /**
     * 删除我的订单购物车商品
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/Order/ShoppingCart/OnDelete")
    Call<SuccessResponseResult> delShopCarOne(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * 立即购买
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/Order/ShoppingCart/OnCreatePO")
    Call<SaveOrderResult> nowGetOrder(@HeaderMap Map<String, String> header, @Body RequestBody body);
    /**
     *确认订单
     */
    @POST("/Order/OrderPayment/OnInit/{PONO}")
    Call<SureOrderResult> getSureOrder(@HeaderMap Map<String, String> header, @Path("PONO")String PONO);
    /**
     *充值支付方式
     */
    @GET("/Personal/Recharge/OnInit")
    Call<RechargeMethodResult2> getRechargeMethod(@HeaderMap Map<String, String> header);
    /**
     *微信充值
     */
    @GET("/Personal/Recharge/OnGetPayment")
    Call<PayInfoWechatResult2> getWechat(@HeaderMap Map<String, String> header,@Query("paymentSourceID")int paymentSourceID
           ,@Query("Amount")double Amount,@Query("openid")String openid);
    /**
     *支付宝充值
     */
    @GET("/Personal/Recharge/OnGetPayment")
    Call<PayInfoZFBResult2> getAliPay(@HeaderMap Map<String, String> header,@Query("paymentSourceID")int paymentSourceID
            ,@Query("Amount")double Amount,@Query("openid")String openid);
    /**
     * 获取支付信息
     */
    @POST("/Order/OrderPayment/OnGetPayment/{PONO}/{paymentSourceID}/{IsUseDiscountCard}")
    Call<DQpayResult> getDQPay(@HeaderMap Map<String, String> header, @Path("PONO")String PONO,@Path("paymentSourceID")int paymentSourceID
    ,@Path("IsUseDiscountCard")boolean IsUseDiscountCard,@Body RequestBody body);
    /**
     * 获取订单支付状态
     */
    @POST("/Order/OrderPayment/OnPaymentSuccess/{PONO}")
    Call<SuccessResponseResult> getOrderState(@HeaderMap Map<String, String> header,@Path("PONO")String PONO);

    /**
     * 获取微信支付信息
     */
    @POST("/Order/OrderPayment/OnGetPayment/{PONO}/{paymentSourceID}/{IsUseDiscountCard}")
    Call<PayInfoWechatResult2> getWechatPayInfo(@HeaderMap Map<String, String> header, @Path("PONO")String PONO,@Path("paymentSourceID")int paymentSourceID
           ,@Path("IsUseDiscountCard")boolean IsUseDiscountCard,@Body RequestBody body);
    /**
     * 获取支付宝支付信息
     */
    @POST("/Order/OrderPayment/OnGetPayment/{PONO}/{paymentSourceID}/{IsUseDiscountCard}")
    Call<PayInfoZFBResult2> getZFBPayInfo(@HeaderMap Map<String, String> header, @Path("PONO")String PONO,@Path("paymentSourceID")int paymentSourceID
            ,@Path("IsUseDiscountCard")boolean IsUseDiscountCard,@Body RequestBody body);
    /**
     * 监督学习购物车查询
     */
    @POST("/Order/ShoppingCart/OnInit")
    Call<ShopCarSuperviseResult> getShopCarSuperviseCarInfo(@HeaderMap Map<String, String> header);
}
