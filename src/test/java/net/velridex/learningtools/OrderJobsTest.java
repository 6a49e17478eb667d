/*
 * Drives the app's cart, order, payment, top-up, voucher, redemption-code, invoice, refund,
 * re-learn and cash-back screens through Robolectric against an in-process server whose store
 * tables the tests seed and then read back. Each test logs in as one phone number, launches a
 * screen, clicks its views, and follows each started intent to the next screen with next, which
 * checks the target class before launching it. The private helpers find views: item waits for a
 * list's adapter to reach a position and forces a layout so that row has a view holder, find and
 * last walk view trees, and frame advances the paused main looper. Assertions check both the text
 * on screen and the rows the server stored.
 */
package net.velridex.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import net.velridex.learningtools.mine.activity.AppliedDetailsActivity;
import net.velridex.learningtools.mine.activity.ApplicationRecordActivity;
import net.velridex.learningtools.mine.activity.CouponActivity;
import net.velridex.learningtools.mine.activity.DryRunReplayActivity;
import net.velridex.learningtools.mine.activity.InvoiceActivity2;
import net.velridex.learningtools.mine.activity.LiveCashActivity;
import net.velridex.learningtools.mine.activity.LiveReplayDetailsActivity;
import net.velridex.learningtools.mine.activity.MergeInvoiceActivity;
import net.velridex.learningtools.mine.activity.MineInvoice2Activity;
import net.velridex.learningtools.mine.activity.MineInvoiceActivity;
import net.velridex.learningtools.mine.activity.ReLearnRecordActivity;
import net.velridex.learningtools.mine.activity.RechargeActivity;
import net.velridex.learningtools.mine.activity.RedemptionCodeActivity;
import net.velridex.learningtools.mine.activity.RefundActivity;
import net.velridex.learningtools.mine.activity.RefundRecordActivity;
import net.velridex.learningtools.mine.activity.ShopCarActivity;
import net.velridex.learningtools.mine.activity.ShopCarActivity2;
import net.velridex.learningtools.mine.activity.cashback.WithdrawalActivity;
import net.velridex.learningtools.mine.activity.order.ConfirmOrderActivity;
import net.velridex.learningtools.mine.activity.order.orderActivity;
import net.velridex.learningtools.mine.activity.order.orderDetailsActivity;
import net.velridex.learningtools.mine.activity.order.orderPayActivity;
import net.velridex.learningtools.mine.fragment.AppliedInvoiceFragment;
import net.velridex.learningtools.mine.fragment.AppliedInvoiceFragments;
import net.velridex.learningtools.mine.fragment.DryRunReplayFragment;
import net.velridex.learningtools.mine.fragment.LiveReplayFragment;
import net.velridex.learningtools.mine.fragment.NotAppliedFragment;
import net.velridex.learningtools.mine.fragment.NotAppliedFragments;
import net.velridex.learningtools.mine.fragment.allStatePayFragment;
import net.velridex.learningtools.wxapi.WXPayEntryActivity;
import net.velridex.standin.OrderRoutes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/** Cart, order, payment, balance, voucher, course-code, invoice, refund, re-learn and cash-back jobs. */
public class OrderJobsTest extends JobTest {

    /**
     * The account every test logs in as; the store's cart rows and user balance row that the tests
     * seed and check are keyed by it.
     */
    private static final String PHONE = "13800000001";

    /**
     * Looks up one row of a store table by a key field; the tests assert null from it to show a
     * row was deleted or never written.
     */
    private static JsonObject row(String table, String key, String value) {
        return server.store.find(table, key, value);
    }

    /** The list's row at the position, laid out once the server's answer has filled it. */
    private static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition has nothing to return for a position the adapter does
        // not hold yet, so the item count must exceed the position first; for example, position 1
        // needs at least two items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // The row views are sized and placed here at 1080 by 6000 pixels because the paused looper
        // draws no frames; only rows that fit in that height get view holders, so a deeper
        // position would give a null holder below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the main looper draw a frame (lays out view pagers and their fragments). */
    private static void frame() {
        // Runs the main-looper tasks due within the next 100 ms; the tests call it after launching
        // paged screens and after row clicks whose updates are posted rather than run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth-first search that returns the root itself when it matches, otherwise the first match
     * among its children in child order, otherwise null; it finds a popup's ListView by type when
     * no id is known.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The instanceof check sits in the loop condition, so a plain view skips the loop and the
        // method returns null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The last view with the id (a screen's own button after list rows that reuse its id). */
    private static View last(View root, int id) {
        // Unlike findViewById, which stops at the first hit, every later match in traversal order
        // replaces the earlier one, so the view visited last wins.
        View found = root.getId() == id ? root : null;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View inner = last(((ViewGroup) root).getChildAt(i), id);
            found = inner != null ? inner : found;
        }
        return found;
    }

    /**
     * Idles after the click so the work the click posted has run before the test reads the views
     * again.
     */
    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    /**
     * Takes the intent that the given activity started, fails unless its component is the expected
     * class, and launches that class with the same intent so the extras reach the next screen.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /**
     * Opens order confirmation for the order number, presses buy, and returns the payment screen
     * it opens.
     */
    private orderPayActivity payScreen(String pono) {
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, new Intent().putExtra("PoId", pono));
        // Buy is pressed only once the order list has an adapter, the sign that the server's order
        // has been loaded.
        waitFor(() -> confirm.rvOrder.getAdapter() != null);
        confirm.findViewById(R.id.btnBuy).performClick();
        return next(confirm, orderPayActivity.class);
    }

    /** Picks a payment method by its row, ticks the agreement and pays. */
    private static void pay(orderPayActivity pay, int method, boolean agree) {
        // method is the row position in the payment-method list; the tests use 0 for Alipay, 1 for
        // WeChat Pay and 2 for the balance.
        item(pay.findViewById(R.id.rvPayMethod), method).performClick();
        ((CheckBox) pay.findViewById(R.id.ckIsLook)).setChecked(agree);
        // The agreement box is set before buy is pressed because the agreement is checked when buy
        // is pressed (see the agreement test).
        pay.findViewById(R.id.btnBuy).performClick();
        idle();
    }

    @Test
    public void cartGroupsByShopTotalsTheTickedItemsDeletesAndChecksOut() {
        loggedIn(PHONE);
        ShopCarActivity2 cart = afterSecondLoad(ShopCarActivity2.class, new Intent(), R.id.rvShop);
        RecyclerView shops = cart.findViewById(R.id.rvShop);
        View courses = item(shops, 0);
        assertEquals(2, shops.getAdapter().getItemCount());
        // Ticking the shop's box ticks both its items, giving 1860.0; after the first item is
        // unticked the total is 880.0, so that first item costs 980.0.
        click(courses, R.id.ckShopSelected);
        courses = item(shops, 0);
        assertEquals("1860.0", text(courses.findViewById(R.id.tvPriceAll)));
        // one item of the ticked shop unticked: the other stays ticked
        item(((RecyclerView) courses.findViewById(R.id.rvItem)), 0).performClick();
        frame();
        courses = item(shops, 0);
        assertEquals("880.0", text(courses.findViewById(R.id.tvPriceAll)));
        assertFalse(((CheckBox) courses.findViewById(R.id.ckShopSelected)).isChecked());
        // Ticking the same item again brings the total back to 1860.0.
        item(((RecyclerView) courses.findViewById(R.id.rvItem)), 0).performClick();
        frame();
        courses = item(shops, 0);
        assertEquals("1860.0", text(courses.findViewById(R.id.tvPriceAll)));

        // Ticks the second shop's only item and deletes it, which must remove cart row sc3 from
        // the store.
        item(((RecyclerView) item(shops, 1).findViewById(R.id.rvItem)), 0).performClick();
        click(item(shops, 1), R.id.delCar);
        waitFor(() -> row("cart", "shoppingCartID", "sc3") == null);
        assertNull(row("cart", "shoppingCartID", "sc3"));

        // Checks out the first shop; the intent is only looked for after waiting, since the screen
        // starts it once the server has answered.
        click(item(shops, 0), R.id.btnBuy);
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent confirm = nextStarted(cart);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        JsonObject order = row("orders", "pono", confirm.getStringExtra("PoId"));
        assertEquals(2, order.getAsJsonArray("items").size());
        // Zero cart rows left means checkout removed the two bought items and the earlier delete
        // removed the third.
        assertEquals(0, server.store.where("cart", "phone", PHONE).size());
    }

    @Test
    public void aLongCartShowsEachShopsOwnBoxAndTotal() {
        loggedIn(PHONE);
        // the first shop's two items at prices that a double holds inexactly
        server.store.find("products", "productId", "p1").addProperty("price", 19.9);
        server.store.find("products", "productId", "p2").addProperty("price", 9.9);
        // more shops than the screen shows
        for (int i = 0; i < 10; i++) {
            JsonObject product = new JsonObject();
            product.addProperty("productId", "px" + i);
            product.addProperty("productType", "店铺 " + i);
            product.addProperty("price", 10.0);
            server.store.table("products").add(product);
            JsonObject cartRow = new JsonObject();
            cartRow.addProperty("phone", PHONE);
            cartRow.addProperty("productId", "px" + i);
            server.store.table("cart").add(cartRow);
        }
        ShopCarActivity2 cart = afterSecondLoad(ShopCarActivity2.class, new Intent(), R.id.rvShop);
        RecyclerView shops = cart.findViewById(R.id.rvShop);
        // The list is laid out by the looper here, not by item's 6000-pixel layout, so it stays
        // short enough to scroll.
        frame();
        View first = shops.findViewHolderForAdapterPosition(0).itemView;
        click(first, R.id.ckShopSelected);
        assertEquals("29.8", text(first.findViewById(R.id.tvPriceAll)));
        // the ticked shop's row is reused for the shops below it as the list scrolls
        while (shops.canScrollVertically(1)) {
            shops.scrollBy(0, 100);
            for (int i = 1; i < 12; i++) {
                RecyclerView.ViewHolder shown = shops.findViewHolderForAdapterPosition(i);
                assertFalse(shown != null && ((CheckBox) shown.itemView.findViewById(R.id.ckShopSelected)).isChecked());
            }
        }
    }

    @Test
    public void theFirstCartTotalsToTheCent() {
        loggedIn(PHONE);
        // the first shop's two items at prices that a double holds inexactly
        server.store.find("products", "productId", "p1").addProperty("price", 19.9);
        server.store.find("products", "productId", "p2").addProperty("price", 9.9);
        ShopCarActivity cart = launch(ShopCarActivity.class);
        // Waits for the flat cart list to hold the first shop's two items before ticking the box
        // that selects them.
        waitFor(() -> count(cart.rvShopCar) == 2);
        cart.findViewById(R.id.ckShopSelected).performClick();
        assertEquals("29.8", text(cart.tvPriceAll));
    }

    @Test
    public void anEmptyCartLeavesSelectAllDeleteAndBuyAlone() {
        loggedIn(PHONE);
        JsonArray cartRows = server.store.table("cart");
        // Removing index 0 until the array is empty clears the live cart table in place, so the
        // server answers with no rows.
        while (cartRows.size() > 0) {
            cartRows.remove(0);
        }
        ShopCarActivity cart = launch(ShopCarActivity.class);
        // The hidden list marks that the empty answer has arrived before the buttons are pressed.
        waitFor(() -> cart.rvShopCar.getVisibility() == View.GONE);
        cart.findViewById(R.id.ckShopSelected).performClick();
        cart.findViewById(R.id.layoutShopCarDel).performClick();
        cart.findViewById(R.id.btnBuy).performClick();
        idle();
        // None of select-all, delete or buy may start another screen on an empty cart.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void confirmingAnOrderShowsItsItemsAndTotalAndOpensPayment() {
        loggedIn(PHONE);
        // An order of p2 and p4; from the balance test p4 costs 68.0, so p2 costs 880.0 and the
        // total is 948.0.
        String pono = OrderRoutes.createOrder(server.store, PHONE, Arrays.asList("p2", "p4"));
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, new Intent().putExtra("PoId", pono));
        waitFor(() -> confirm.rvOrder.getAdapter() != null);
        assertEquals("2", text(confirm.tvOrderCount));
        assertEquals("¥948.0", text(confirm.tvPriceAll));
        confirm.findViewById(R.id.btnBuy).performClick();
        Intent pay = nextStarted(confirm);
        assertEquals(pono, pay.getStringExtra("PoNo"));
        assertEquals("948.0", pay.getStringExtra("PriceAll"));
        // The 120.0 voucher balance goes to the payment screen as an extra, and the three methods
        // match the rows 0 to 2 that pay picks from.
        assertEquals(120.0, pay.getDoubleExtra("discountCardAmount", 0), 0);
        assertEquals(3, pay.getParcelableArrayListExtra("paymentMethods").size());
    }

    @Test
    public void payingFromTheBalanceLowersItAndCompletesTheOrder() {
        loggedIn(PHONE);
        String pono = OrderRoutes.createOrder(server.store, PHONE, Arrays.asList("p4"));
        orderPayActivity pay = payScreen(pono);
        pay(pay, 2, true);
        // The screen finishes only after the server answers; it then opens MainActivity.
        waitFor(pay::isFinishing);
        assertEquals("已完成", row("orders", "pono", pono).get("poStatus").getAsString());
        assertEquals(432.0, row("users", "phone", PHONE).get("balance").getAsDouble(), 0);
        assertEquals(MainActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
    }

    @Test
    public void payingNeedsTheAgreementTicked() {
        // With the agreement unticked the order o1, number PO202401050001, must stay unpaid.
        loggedIn(PHONE);
        orderPayActivity pay = payScreen("PO202401050001");
        pay(pay, 2, false);
        assertEquals("请先同意购买协议", lastToast());
        assertEquals("未付款", row("orders", "poid", "o1").get("poStatus").getAsString());
    }

    @Test
    public void aPaidOrderIsNotPaidTwice() {
        // This order number is already paid; the server refuses it and the balance stays at 500.0.
        loggedIn(PHONE);
        orderPayActivity pay = payScreen("PO202312150001");
        pay(pay, 2, true);
        waitFor(() -> "订单已支付，请勿重复支付".equals(lastToast()));
        assertEquals("订单已支付，请勿重复支付", lastToast());
        assertEquals(500.0, row("users", "phone", PHONE).get("balance").getAsDouble(), 0);
    }

    @Test
    public void weChatPayStaysUnpaidUntilWeChatAnswersPaid() {
        // WeChat Pay only records an 880.0 payment with a prepay id; the order stays unpaid until
        // the answer below arrives.
        loggedIn(PHONE);
        orderPayActivity pay = payScreen("PO202401050001");
        pay(pay, 1, true);
        waitFor(() -> server.store.where("payments", "pono", "PO202401050001").size() > 0);
        JsonObject payment = server.store.where("payments", "pono", "PO202401050001").get(0);
        assertEquals(880.0, payment.get("amount").getAsDouble(), 0);
        assertEquals("未付款", row("orders", "poid", "o1").get("poStatus").getAsString());

        // WeChat Pay takes the money and WeChat hands its answer to the app's wxapi package
        payment.addProperty("paid", true);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The answer carries the recorded prepay id, which ties it to this payment.
        resp.prepayId = payment.get("prepayId").getAsString();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pay.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        resp.toBundle(args.bundle);
        // send starts the entry activity from the given context; the test takes that intent from
        // the application's started-activity queue and launches WXPayEntryActivity with it.
        MMessageActV2.send(pay, args);
        launch(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The payment screen then opens MainActivity, and by then the order o1 is complete.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("已完成", row("orders", "poid", "o1").get("poStatus").getAsString());
        assertEquals(MainActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
    }

    @Test
    public void weChatPaySpendsTheTickedVoucher() {
        // Ticking the voucher box takes the 120.0 voucher off the 880.0 order, so WeChat Pay is
        // asked for 760.0 and the order records 120.0 used.
        loggedIn(PHONE);
        orderPayActivity pay = payScreen("PO202401050001");
        pay.findViewById(R.id.ckD).performClick();
        pay(pay, 1, true);
        waitFor(() -> server.store.where("payments", "pono", "PO202401050001").size() > 0);
        assertEquals(760.0, server.store.where("payments", "pono", "PO202401050001").get(0).get("amount").getAsDouble(), 0);
        assertEquals(120.0, row("orders", "poid", "o1").get("voucherUsed").getAsDouble(), 0);
    }

    @Test
    public void alipayAnswersUnpaidAndAVoucherLargerThanThePriceIsNotSpent() {
        loggedIn(PHONE);
        orderPayActivity alipay = payScreen("PO202401050001");
        pay(alipay, 0, true);
        waitFor(() -> "支付失败".equals(lastToast()));
        assertEquals("支付失败", lastToast());
        assertEquals("未付款", row("orders", "poid", "o1").get("poStatus").getAsString());

        // A 68.0 order with the 120.0 voucher ticked shows 0.0 to pay and a discount of 68.0,
        // capped at the price.
        String pono = OrderRoutes.createOrder(server.store, PHONE, Arrays.asList("p4"));
        orderPayActivity pay = payScreen(pono);
        pay.findViewById(R.id.ckD).performClick();
        assertEquals("0.0", text(pay.findViewById(R.id.tvPrice)));
        assertEquals("-￥68.0", text(pay.findViewById(R.id.tvCouponPrice)));
        pay(pay, 0, true);
        waitFor(() -> "支付遇到问题，请稍后重试！".equals(lastToast()));
        assertEquals("支付遇到问题，请稍后重试！", lastToast());
        // Paying nothing fails, and the voucher is left unspent: voucherUsed stays 0.0 and no
        // spending row is written.
        assertEquals("未付款", row("orders", "pono", pono).get("poStatus").getAsString());
        assertEquals(0.0, row("orders", "pono", pono).get("voucherUsed").getAsDouble(), 0);
        assertNull(row("voucherSpending", "pono", pono));
    }

    @Test
    public void myOrdersShowByStateOpenDetailsPayAndCancel() {
        loggedIn(PHONE);
        orderActivity orders = launch(orderActivity.class);
        frame();
        RecyclerView all = fragment(orders, allStatePayFragment.class).getView().findViewById(R.id.rvorder);
        View unpaid = item(all, 0);
        assertEquals(4, all.getAdapter().getItemCount());
        assertEquals("订单号：PO202401050001", text(unpaid.findViewById(R.id.tvOrderNo)));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tvRePrice).getVisibility());

        click(unpaid, R.id.tvOrderPay);
        assertEquals("PO202401050001", nextStarted(orders).getStringExtra("PoId"));
        // The second row's details screen shows PO202312010001 as complete once the server has
        // answered.
        click(item(all, 1), R.id.tvLookDetails);
        orderDetailsActivity details = next(orders, orderDetailsActivity.class);
        waitFor(() -> text(details.tvOrderPayState).equals("已完成"));
        assertEquals("已完成", text(details.tvOrderPayState));
        assertEquals("PO202312010001", text(details.findViewById(R.id.tvOrderNo)));

        // On the unpaid first row the same button cancels the order: o1 leaves the store, the list
        // drops to three rows, and PO202312010001 moves to the top.
        click(item(all, 0), R.id.tvLookDetails);
        waitFor(() -> row("orders", "poid", "o1") == null && all.getAdapter().getItemCount() == 3);
        assertNull(row("orders", "poid", "o1"));
        assertEquals(3, all.getAdapter().getItemCount());                     // and no longer listed
        assertEquals("订单号：PO202312010001", text(item(all, 0).findViewById(R.id.tvOrderNo)));
    }

    @Test
    public void topUpAsksTheProviderForTheAmountAndStaysUnpaid() {
        loggedIn(PHONE);
        RechargeActivity recharge = launch(RechargeActivity.class);
        RecyclerView methods = recharge.findViewById(R.id.rvRecharge);
        item(methods, 1).performClick();
        recharge.findViewById(R.id.tv1098).performClick();
        idle();
        // Presses the screen's own top-up button, not a row that reuses its id.
        last(recharge.getWindow().getDecorView(), R.id.tvRecharge).performClick();
        waitFor(() -> server.store.table("payments").size() > 0);
        JsonObject payment = server.store.table("payments").get(0).getAsJsonObject();
        assertEquals(1098.0, payment.get("amount").getAsDouble(), 0);
        assertEquals("微信支付", payment.get("method").getAsString());
        assertEquals(500.0, row("users", "phone", PHONE).get("balance").getAsDouble(), 0);
    }

    @Test
    public void topUpNeedsAnAmount() {
        loggedIn(PHONE);
        RechargeActivity recharge = launch(RechargeActivity.class);
        item(recharge.findViewById(R.id.rvRecharge), 0);
        last(recharge.getWindow().getDecorView(), R.id.tvRecharge).performClick();
        assertEquals("未选择充值金额", lastToast());
        assertEquals(0, server.store.table("payments").size());
    }

    @Test
    public void aValidCodeAddsItsCourseAndAUsedOrUnknownOneIsRefused() {
        loggedIn(PHONE);
        RedemptionCodeActivity redeem = launch(RedemptionCodeActivity.class);
        ((EditText) redeem.findViewById(R.id.edit_redemption)).setText("LK8QX2");
        redeem.findViewById(R.id.btn_Redemption).performClick();
        waitFor(() -> redeem.findViewById(R.id.layoutOk).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.layoutOk).getVisibility());
        assertEquals(1, server.store.where("contracts", "productId", "p2").size());

        // A fresh screen starts with the success layout hidden, so the refusals below can show it
        // stays hidden.
        RedemptionCodeActivity again = launch(RedemptionCodeActivity.class);
        ((EditText) again.findViewById(R.id.edit_redemption)).setText("LK8QX2");
        again.findViewById(R.id.btn_Redemption).performClick();
        waitFor(() -> "兑换码已被使用".equals(lastToast()));
        assertEquals("兑换码已被使用", lastToast());
        ((EditText) again.findViewById(R.id.edit_redemption)).setText("NOSUCH");
        again.findViewById(R.id.btn_Redemption).performClick();
        waitFor(() -> "兑换码不存在".equals(lastToast()));
        assertEquals(View.GONE, again.findViewById(R.id.layoutOk).getVisibility());
    }

    @Test
    public void voucherFundsShowBalanceIncomeAndSpending() {
        loggedIn(PHONE);
        CouponActivity coupon = launch(CouponActivity.class);
        RecyclerView rows = coupon.findViewById(R.id.rvCoupon);
        TextView balance = ReflectionHelpers.getField(coupon, "tvCoupon");
        waitFor(() -> text(balance).equals("120.0"));
        assertEquals("120.0", text(balance));
        assertEquals("注册赠送", text(item(rows, 0).findViewById(R.id.tvCoupon)));
        assertEquals(2, rows.getAdapter().getItemCount());
        ((ViewGroup) ((ViewGroup) coupon.findViewById(R.id.tabCoupon)).getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void invoiceForSeveralOrdersWithTheCompanyLookedUp() {
        loggedIn(PHONE);
        MineInvoiceActivity invoices = launch(MineInvoiceActivity.class);
        frame();
        RecyclerView notInvoiced = fragment(invoices, AppliedInvoiceFragment.class).rvInvoice;
        item(notInvoiced, 0);
        assertEquals(2, notInvoiced.getAdapter().getItemCount());
        invoices.findViewById(R.id.tvFinish).performClick();
        MergeInvoiceActivity merge = afterSecondLoad(MergeInvoiceActivity.class, nextStarted(invoices), R.id.rvInvoice);
        RecyclerView list = merge.findViewById(R.id.rvInvoice);
        click(item(list, 0), R.id.ckCarSelect);
        click(item(list, 1), R.id.ckCarSelect);
        merge.findViewById(R.id.tvGoInvoice).performClick();
        waitFor(() -> shadowOf(merge).peekNextStartedActivity() != null);
        InvoiceActivity2 apply = next(merge, InvoiceActivity2.class);

        apply.findViewById(R.id.rb_ordinary).performClick();
        apply.findViewById(R.id.rb_more).performClick();
        EditText company = apply.findViewById(R.id.edit_gs);
        // The first partial name makes the form create its attachPopup field; the full name is
        // typed only after that, so the company search has a popup list to fill.
        company.setText("学海");
        waitFor(() -> ReflectionHelpers.getField(apply, "attachPopup") != null);
        company.setText("学海教育");
        waitFor(() -> find(apply.getWindow().getDecorView(), ListView.class) != null);
        // Picking the first suggestion fills in the company's tax code.
        find(apply.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        assertEquals("91110108MA01XH0001", text(apply.findViewById(R.id.edit_gscode)));
        apply.findViewById(R.id.btn_commit).performClick();
        // The store held one invoice before, so the new one is at index 1, with the two orders
        // totalling 1048.0.
        waitFor(() -> server.store.table("invoices").size() == 2);
        JsonObject invoice = server.store.table("invoices").get(1).getAsJsonObject();
        assertEquals("1048.0", invoice.get("totalAmount").getAsString());
        assertEquals("北京学海教育科技有限公司", invoice.get("buyerName").getAsString());
    }

    @Test
    public void invoiceRequestsShowWithTheirOrders() {
        loggedIn(PHONE);
        MineInvoiceActivity invoices = launch(MineInvoiceActivity.class);
        ((androidx.viewpager.widget.ViewPager) invoices.findViewById(R.id.viewPager)).setCurrentItem(1);
        frame();
        View request = item(fragment(invoices, NotAppliedFragment.class).rvInvoice, 0);
        assertEquals("订单编号：FP20231010100001", text(request.findViewById(R.id.tvOrderNo)));
        assertEquals("开票完成", text(request.findViewById(R.id.tvState)));
        // The request's details screen lists its order PO202310080001 at 850.0.
        click(request, R.id.tvDetails);
        AppliedDetailsActivity details = next(invoices, AppliedDetailsActivity.class);
        View order = item(details.findViewById(R.id.rvApplied), 0);
        assertEquals("PO202310080001", text(order.findViewById(R.id.tvOrderNo)));
        assertEquals("850.0", text(order.findViewById(R.id.tvOrderPrice)));
    }

    @Test
    public void theSecondInvoiceCentreShowsBothListsWithTheType() {
        loggedIn(PHONE);
        MineInvoice2Activity invoices = launch(MineInvoice2Activity.class);
        frame();
        RecyclerView notInvoiced = fragment(invoices, AppliedInvoiceFragments.class).rvInvoice;
        // Waiting for position 1 ensures both rows of the not-invoiced list have loaded before the
        // count is checked.
        item(notInvoiced, 1);
        assertEquals(2, notInvoiced.getAdapter().getItemCount());
        View request = item(fragment(invoices, NotAppliedFragments.class).rvInvoice, 0);
        assertEquals("发票类型：增值税普通发票", text(request.findViewById(R.id.tvType)));
    }

    @Test
    public void refundCoversWhatWasPaidWithBankAndPostDetails() {
        loggedIn(PHONE);
        RefundActivity refund = launch(RefundActivity.class, new Intent().putExtra("workOrderID", "wo1"));
        // Waits for the course list to load so the commit has the items to refund.
        item(refund.findViewById(R.id.rvCourse), 0);
        ((EditText) refund.findViewById(R.id.edtExpress)).setText("顺丰速运");
        ((EditText) refund.findViewById(R.id.edtExpressNum)).setText("SF0001");
        ((EditText) refund.findViewById(R.id.edtBankName)).setText("中国银行");
        ((EditText) refund.findViewById(R.id.edtBankNames)).setText("海淀支行");
        ((EditText) refund.findViewById(R.id.edtBankUserName)).setText("王小明");
        refund.findViewById(R.id.btnCommit).performClick();
        waitFor(() -> "请填写收款银行卡号".equals(lastToast()));
        assertNull(row("refunds", "workOrderID", "wo1"));

        // A second screen given only the card number is accepted; it stores the card and a 980.0
        // refund for the first item, then finishes.
        RefundActivity again = launch(RefundActivity.class, new Intent().putExtra("workOrderID", "wo1"));
        item(again.findViewById(R.id.rvCourse), 0);
        ((EditText) again.findViewById(R.id.edtBankNum)).setText("6222000011112222");
        again.findViewById(R.id.btnCommit).performClick();
        waitFor(() -> row("refunds", "workOrderID", "wo1") != null);
        JsonObject saved = row("refunds", "workOrderID", "wo1");
        assertEquals("6222000011112222", saved.get("bankNumber").getAsString());
        assertEquals("980.0", saved.getAsJsonArray("items").get(0).getAsJsonObject().get("refundAmount").getAsString());
        waitFor(again::isFinishing);
        assertTrue(again.isFinishing());
    }

    @Test
    public void refundRecordsShowTheirItems() {
        loggedIn(PHONE);
        RefundRecordActivity records = launch(RefundRecordActivity.class);
        // The first refund record shows as refunded; its details popup lists one product.
        View record = item(records.findViewById(R.id.rvReFundRecord), 0);
        assertEquals("审核状态：已退款", text(record.findViewById(R.id.tvState)));
        click(record, R.id.tvDetails);
        waitFor(() -> shown(R.id.rvProduct) != null);
        assertEquals(1, ((RecyclerView) shown(R.id.rvProduct)).getAdapter().getItemCount());
    }

    @Test
    public void reLearnApplicationsShowTheReviewersComments() {
        loggedIn(PHONE);
        ApplicationRecordActivity applications = launch(ApplicationRecordActivity.class);
        frame();
        // The re-learn button on the first application opens its record screen, titled with the
        // course name.
        click(item(applications.rvRecord, 0), R.id.tvRelearn);
        ReLearnRecordActivity records = next(applications, ReLearnRecordActivity.class);
        assertEquals("初级会计实务 精讲班", text(records.tvCourseName));
        View request = item(records.rvRelearnRecordList, 0);
        assertEquals("审核状态：已审核", text(request.findViewById(R.id.tvState)));
        // The first request's details popup shows the reason given for re-learning.
        click(request, R.id.tvDetails);
        waitFor(() -> shown(R.id.tvRelearnText) != null);
        assertEquals("申请原因：考试未通过，申请重学", text(shown(R.id.tvRelearnText)));
        // the score picture, fetched once the popup is laid out (the paused looper draws no frames)
        android.widget.ImageView score = (android.widget.ImageView) shown(R.id.ivImage);
        View popup = score.getRootView();
        // Width is fixed at 1080 and height capped at 2000; the popup is then placed at the size
        // it measured.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        popup.layout(0, 0, popup.getMeasuredWidth(), popup.getMeasuredHeight());
        // Runs the pre-draw listeners a drawn frame would run, and only after that does the test
        // wait for the picture to arrive.
        popup.getViewTreeObserver().dispatchOnPreDraw();
        waitFor(() -> score.getDrawable() != null);
        assertTrue(score.getDrawable() != null);
    }

    @Test
    public void cashBackForAttendedLiveClasses() {
        // Live-class cash back: the first course offers 10.0; its second class's card opens the
        // cash screen, and committing sets item cb2's status to 3.
        loggedIn(PHONE);
        WithdrawalActivity withdrawal = launch(WithdrawalActivity.class);
        frame();
        View course = item(fragment(withdrawal, LiveReplayFragment.class).rvReplay, 0);
        assertEquals("¥10.0", text(course.findViewById(R.id.tvCashPrice)));
        course.performClick();
        LiveReplayDetailsActivity details = next(withdrawal, LiveReplayDetailsActivity.class);
        click(item(details.rvLiveDetails, 1), R.id.cardView);
        LiveCashActivity cash = next(details, LiveCashActivity.class);
        cash.findViewById(R.id.tvCommit).performClick();
        waitFor(cash::isFinishing);
        assertEquals(3, row("cashBackItems", "itemId", "cb2").get("returnAmountStatus").getAsInt());
    }

    @Test
    public void cashBackForMockExams() {
        loggedIn(PHONE);
        WithdrawalActivity withdrawal = launch(WithdrawalActivity.class);
        frame();
        View course = item(fragment(withdrawal, DryRunReplayFragment.class).getView().findViewById(R.id.rvReplay), 0);
        click(course, R.id.cardWithdrawal);
        DryRunReplayActivity exams = next(withdrawal, DryRunReplayActivity.class);
        click(item(exams.findViewById(R.id.rvDryRunReplay), 0), R.id.cardView);
        LiveCashActivity cash = next(exams, LiveCashActivity.class);
        cash.findViewById(R.id.tvCommit).performClick();
        waitFor(cash::isFinishing);
        assertEquals(3, row("cashBackItems", "itemId", "cb3").get("returnAmountStatus").getAsInt());
        assertEquals(0, row("cashBackItems", "itemId", "cb2").get("returnAmountStatus").getAsInt());
    }
}
