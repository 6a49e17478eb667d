// Stand-in routes for the cart, orders, payment, balance top-up, vouchers, course codes, invoices, refunds, re-learn records and cash back.
package net.velridex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class OrderRoutes implements StandInServer.Routes {

    /** The balance's payment source: the app pays from the balance with source 21. */
    static final int BALANCE_SOURCE = 21;

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store;

        // 购物车：按店铺（产品类型）分组
        server.post("/Order/ShoppingCart/OnInit", c -> {
            String phone = phone(c);
            Map<String, JsonArray> shops = new LinkedHashMap<>();
            for (JsonObject row : store.where("cart", "phone", phone)) {
                JsonObject product = store.find("products", "productId", Store.text(row, "productId"));
                if (product == null) {
                    continue;
                }
                if (!row.has("shoppingCartID")) {
                    row.addProperty("shoppingCartID", store.newId());
                }
                JsonObject item = new JsonObject();
                item.addProperty("shoppingCartID", Store.text(row, "shoppingCartID"));
                item.addProperty("productName", Store.text(product, "productName"));
                item.addProperty("pictureUrl", Store.text(product, "picture"));
                item.addProperty("currentAmount", product.get("price").getAsDouble());
                shops.computeIfAbsent(Store.text(product, "productType"), k -> new JsonArray()).add(item);
            }
            JsonArray cart = new JsonArray();
            for (JsonArray items : shops.values()) {
                JsonObject shop = new JsonObject();
                shop.add("items", items);
                cart.add(shop);
            }
            JsonObject data = new JsonObject();
            data.add("shoppingCart", cart);
            return data;
        });
        server.post("/Order/ShoppingCart/OnDelete", c -> {
            for (JsonObject row : chosenCartRows(c)) {
                store.table("cart").remove(row);
            }
            return null;
        });
        server.post("/Order/ShoppingCart/OnCreatePO", c -> {
            List<String> productIds = new ArrayList<>();
            for (JsonObject row : chosenCartRows(c)) {
                productIds.add(Store.text(row, "productId"));
                store.table("cart").remove(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("pono", createOrder(store, phone(c), productIds));
            return data;
        });

        // 确认订单与支付
        server.post("/Order/OrderPayment/OnInit/{PONO}", c -> {
            JsonObject order = order(c, "pono", c.param("PONO"));
            JsonObject data = new JsonObject();
            JsonObject po = new JsonObject();
            po.addProperty("finalAmount", String.valueOf(total(order)));
            po.addProperty("discountAmount", String.valueOf(num(order, "voucherUsed")));
            data.add("po", po);
            JsonArray items = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("items")) {
                JsonObject product = store.find("products", "productId", Store.text(element.getAsJsonObject(), "productId"));
                JsonObject item = new JsonObject();
                item.addProperty("productName", Store.text(product, "productName"));
                item.addProperty("pictureUrl", Store.text(product, "picture"));
                item.addProperty("finalAmount", String.valueOf(num(element.getAsJsonObject(), "unitAmount")));
                items.add(item);
            }
            data.add("poItems", items);
            JsonArray methods = new JsonArray();
            for (JsonElement method : store.table("paymentMethods")) {
                methods.add(Store.pick(method.getAsJsonObject(), "paymentSourceID", "paymentMethodClassifyID", "name", "pictureUrl"));
            }
            data.add("paymentMethod", methods);
            data.add("agreement", store.table("agreements"));
            data.addProperty("discountCardAmount", voucherBalance(Store.text(order, "phone")));
            if (num(order, "voucherUsed") > 0) {
                JsonObject used = new JsonObject();
                used.addProperty("discountCardAmount", num(order, "voucherUsed"));
                data.add("poDiscountCardAmount", used);
            }
            return data;
        });
        server.post("/Order/OrderPayment/OnGetPayment/{PONO}/{paymentSourceID}/{IsUseDiscountCard}", c -> {
            JsonObject order = order(c, "pono", c.param("PONO"));
            if ("已完成".equals(Store.text(order, "poStatus"))) {
                throw new StandInServer.Fail(1, "订单已支付，请勿重复支付");
            }
            int source = Integer.parseInt(c.param("paymentSourceID"));
            if (source == BALANCE_SOURCE) {
                JsonObject user = c.user();
                double total = total(order);
                if (num(user, "balance") < total) {
                    throw new StandInServer.Fail(1, "账户余额不足");
                }
                user.addProperty("balance", money(num(user, "balance") - total));
                complete(order, "余额支付", total);
                return null;
            }
            JsonObject method = paymentMethod(source);
            double use = Boolean.parseBoolean(c.param("IsUseDiscountCard")) && num(order, "voucherUsed") == 0
                    ? Math.min(voucherBalance(Store.text(order, "phone")), total(order)) : 0;
            if (total(order) - use <= 0) {
                // nothing is left to pay the platform, and the app takes an order as paid from the platform alone (an
                // answer with no payment reads 支付遇到问题): the vouchers are not spent and the order stays unpaid
                c.msg = "抵用金不能抵扣全部金额，请选择其他支付方式";
                return new JsonObject();
            }
            if (use > 0) {
                order.addProperty("voucherUsed", use);
                JsonObject spent = new JsonObject();
                spent.addProperty("phone", Store.text(order, "phone"));
                spent.addProperty("pono", Store.text(order, "pono"));
                spent.addProperty("amount", use);
                spent.addProperty("createTime", now());
                store.insert("voucherSpending", spent);
            }
            return providerPayment(c, method, total(order), Store.text(order, "pono"));
        });
        server.post("/Order/OrderPayment/OnPaymentSuccess/{PONO}", c -> {
            JsonObject order = order(c, "pono", c.param("PONO"));
            if (!"已完成".equals(Store.text(order, "poStatus"))) {
                for (JsonObject payment : store.where("payments", "pono", Store.text(order, "pono"))) {
                    if (payment.get("paid").getAsBoolean()) {
                        complete(order, Store.text(payment, "method"), num(payment, "amount"));
                    }
                }
            }
            if (!"已完成".equals(Store.text(order, "poStatus"))) {
                throw new StandInServer.Fail(1, "订单未支付");
            }
            c.msg = "支付成功";
            return null;
        });

        // 我的订单
        server.post("/Personal/Order/OnInit", c -> {
            String phone = phone(c);
            JsonArray po = new JsonArray();
            JsonArray poItems = new JsonArray();
            for (JsonObject order : store.where("orders", "phone", phone)) {
                JsonObject row = Store.pick(order, "poid", "pono", "createdDate", "poStatus");
                row.addProperty("finalAmount", String.valueOf(total(order)));
                po.add(row);
                for (JsonElement element : order.getAsJsonArray("items")) {
                    JsonObject product = store.find("products", "productId", Store.text(element.getAsJsonObject(), "productId"));
                    JsonObject item = new JsonObject();
                    item.addProperty("poid", Store.text(order, "poid"));
                    item.addProperty("productName", Store.text(product, "productName"));
                    item.addProperty("pictureUrl", Store.text(product, "picture"));
                    poItems.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("po", po);
            data.add("poItems", poItems);
            JsonObject workOrder = store.find("workOrders", "phone", phone);
            data.addProperty("showRefundButton", workOrder != null);
            data.addProperty("workOrderID", workOrder == null ? null : Store.text(workOrder, "workOrderID"));
            return data;
        });
        server.post("/Personal/Order/OnDetails/{PoId}", c -> {
            JsonObject order = order(c, "poid", c.param("PoId"));
            JsonObject po = Store.pick(order, "pono", "createdDate", "paymentMethod", "poStatus");
            po.addProperty("finalAmount", String.valueOf(total(order)));
            JsonArray items = new JsonArray();
            double voucherLeft = num(order, "voucherUsed");
            for (JsonElement element : order.getAsJsonArray("items")) {
                JsonObject product = store.find("products", "productId", Store.text(element.getAsJsonObject(), "productId"));
                double unit = num(element.getAsJsonObject(), "unitAmount");
                double discount = Math.min(unit, voucherLeft);
                voucherLeft -= discount;
                JsonObject item = new JsonObject();
                item.addProperty("productName", Store.text(product, "productName"));
                item.addProperty("unitAmount", String.valueOf(unit));
                item.addProperty("discountAmount", String.valueOf(money(discount)));
                item.addProperty("finalAmount", String.valueOf(money(unit - discount)));
                items.add(item);
            }
            JsonArray pos = new JsonArray();
            pos.add(po);
            JsonObject data = new JsonObject();
            data.add("po", pos);
            data.add("poItems", items);
            return data;
        });
        server.get("/Personal/Order/OnDel", c -> {
            JsonObject order = order(c, "poid", c.field("POID"));
            if ("已完成".equals(Store.text(order, "poStatus"))) {
                throw new StandInServer.Fail(1, "已支付的订单不能取消");
            }
            store.table("orders").remove(order);
            // 取消订单退回已抵扣的抵用金
            store.table("voucherSpending").remove(store.find("voucherSpending", "pono", Store.text(order, "pono")));
            return null;
        });

        // 充值
        server.get("/Personal/Recharge/OnInit", c -> {
            phone(c);
            JsonArray methods = new JsonArray();
            for (JsonElement method : store.table("paymentMethods")) {
                if (method.getAsJsonObject().get("recharge").getAsBoolean()) {
                    methods.add(Store.pick(method.getAsJsonObject(), "paymentSourceID", "name", "pictureUrl"));
                }
            }
            return methods;
        });
        server.get("/Personal/Recharge/OnGetPayment", c -> {
            phone(c);
            double amount = money(Double.parseDouble(c.field("Amount")));
            if (amount <= 0) {
                throw new StandInServer.Fail(1, "充值金额必须大于0");
            }
            return providerPayment(c, paymentMethod(Integer.parseInt(c.field("paymentSourceID"))), amount, null);
        });

        // 抵用金
        server.get("/Personal/DiscountCard/OnInit", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("amount", String.valueOf(voucherBalance(phone(c))));
            return data;
        });
        server.get("/Personal/DiscountCard/OnGetIncome", c -> rows("voucherIncome", phone(c), "source", "amount", "createTime"));
        server.get("/Personal/DiscountCard/OnGetDisburse", c -> rows("voucherSpending", phone(c), "pono", "amount", "createTime"));

        // 兑换课程
        server.post("/Personal/Home/OnExchangeCourse", c -> {
            String phone = phone(c);
            JsonObject code = store.find("redemptionCodes", "code", String.valueOf(c.field("code")).trim());
            if (code == null) {
                throw new StandInServer.Fail(1, "兑换码不存在");
            }
            if (code.get("used").getAsBoolean()) {
                throw new StandInServer.Fail(1, "兑换码已被使用");
            }
            code.addProperty("used", true);
            JsonObject product = store.find("products", "productId", Store.text(code, "productId"));
            JsonObject contract = new JsonObject();
            contract.addProperty("contractContentID", "cc" + store.newId());
            contract.addProperty("phone", phone);
            contract.addProperty("productId", Store.text(product, "productId"));
            contract.addProperty("courseName", Store.text(product, "productName"));
            store.insert("contracts", contract);
            c.msg = "兑换成功：" + Store.text(product, "productName");
            return null;
        });

        // 发票
        server.post("/Personal/Invoice/OnInit", c -> {
            JsonArray notInvoice = new JsonArray();
            for (JsonObject order : store.where("orders", "phone", phone(c))) {
                if ("已完成".equals(Store.text(order, "poStatus")) && invoiceOf(Store.text(order, "poid")) == null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("contractInvoiceID", Store.text(order, "poid"));
                    row.addProperty("pono", Store.text(order, "pono"));
                    row.addProperty("itemName", itemNames(order));
                    JsonObject first = store.find("products", "productId", Store.text(order.getAsJsonArray("items").get(0).getAsJsonObject(), "productId"));
                    row.addProperty("pictureUrlPhone", Store.text(first, "picture"));
                    row.addProperty("finalAmount", String.valueOf(num(order, "paidAmount")));
                    row.addProperty("createTime", Store.text(order, "createdDate"));
                    notInvoice.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("notInvoice", notInvoice);
            return data;
        });
        server.post("/Personal/Invoice/OnApply", c -> {
            String phone = phone(c);
            JsonArray poids = new JsonArray();
            for (JsonElement id : c.body.getAsJsonArray()) {
                JsonObject order = store.find("orders", "poid", id.getAsString());
                if (order == null || !phone.equals(Store.text(order, "phone")) || !"已完成".equals(Store.text(order, "poStatus"))
                        || invoiceOf(id.getAsString()) != null) {
                    throw new StandInServer.Fail(1, "订单不能开票");
                }
                poids.add(id.getAsString());
            }
            if (poids.size() == 0) {
                throw new StandInServer.Fail(1, "请选择要开票的订单");
            }
            JsonObject group = new JsonObject();
            group.addProperty("groupID", "g" + store.newId());
            group.addProperty("phone", phone);
            group.add("poids", poids);
            store.insert("invoiceGroups", group);
            return Store.pick(group, "groupID");
        });
        server.post("/Personal/Invoice/InvoiceApply/OnInit", c -> {
            phone(c);
            JsonArray types = new JsonArray();
            for (JsonElement type : store.table("invoiceTypes")) {
                JsonArray purchaserType = new JsonArray();
                purchaserType.add(type);
                JsonObject row = new JsonObject();
                row.add("purchaserType", purchaserType);
                types.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("data", types);
            return data;
        });
        server.post("/Personal/Invoice/InvoiceApply/QueryEnterprise", c -> {
            phone(c);
            String name = String.valueOf(c.field("nsrmc"));
            JsonArray found = new JsonArray();
            for (JsonElement enterprise : store.table("enterprises")) {
                if (!name.isEmpty() && Store.text(enterprise.getAsJsonObject(), "nsrmc").contains(name)) {
                    found.add(enterprise);
                }
            }
            return found;
        });
        server.post("/Personal/Invoice/InvoiceApply/OnSubmit", c -> {
            String phone = phone(c);
            JsonObject group = store.find("invoiceGroups", "groupID", String.valueOf(c.field("groupID")));
            if (group == null || !phone.equals(Store.text(group, "phone")) || store.find("invoices", "groupID", Store.text(group, "groupID")) != null) {
                throw new StandInServer.Fail(1, "开票申请不存在或已提交");
            }
            double total = 0;
            for (JsonElement poid : group.getAsJsonArray("poids")) {
                total += num(store.find("orders", "poid", poid.getAsString()), "paidAmount");
            }
            JsonObject invoice = new JsonObject();
            invoice.addProperty("invoiceID", "inv" + store.newId());
            invoice.addProperty("groupID", Store.text(group, "groupID"));
            invoice.addProperty("phone", phone);
            invoice.addProperty("swno", "FP" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + store.newId());
            invoice.addProperty("createdDate", now());
            invoice.addProperty("invoiceStatus", 1);
            // 发票类型码：1 普通发票，2 专用发票（fplxdm 001）
            invoice.addProperty("invoiceType", "001".equals(c.field("fplxdm")) ? "2" : "1");
            invoice.addProperty("totalAmount", String.valueOf(money(total)));
            invoice.addProperty("buyerName", c.field("emptionEnterpriseName"));
            invoice.addProperty("buyerTaxId", c.field("enterpriseIdentification"));
            invoice.add("poids", group.getAsJsonArray("poids"));
            store.insert("invoices", invoice);
            c.msg = "开票申请已提交";
            return null;
        });
        server.post("/Personal/Invoice/OnSelectApply", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject invoice : store.where("invoices", "phone", phone(c))) {
                list.add(Store.pick(invoice, "invoiceID", "swno", "createdDate", "invoiceStatus", "invoiceType", "totalAmount"));
            }
            JsonObject data = new JsonObject();
            data.add("invoice", list);
            return data;
        });
        server.post("/Personal/Invoice/OnDetails", c -> {
            JsonObject invoice = store.find("invoices", "invoiceID", String.valueOf(c.field("InvoiceID")));
            if (invoice == null || !phone(c).equals(Store.text(invoice, "phone"))) {
                throw new StandInServer.Fail(1, "发票不存在");
            }
            JsonArray details = new JsonArray();
            for (JsonElement poid : invoice.getAsJsonArray("poids")) {
                JsonObject order = store.find("orders", "poid", poid.getAsString());
                JsonObject row = Store.pick(order, "pono");
                row.addProperty("itemName", itemNames(order));
                row.addProperty("finalAmount", String.valueOf(num(order, "paidAmount")));
                details.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("details", details);
            return data;
        });

        // 退款
        server.get("/Personal/Refund/RefundApply/OnInit/{WorkOrderID}", c -> {
            JsonObject workOrder = workOrder(c, c.param("WorkOrderID"));
            JsonObject refund = store.find("refunds", "workOrderID", Store.text(workOrder, "workOrderID"));
            JsonObject data = new JsonObject();
            data.addProperty("isShowSubmit", refund == null);
            data.add("account", refund == null ? new JsonObject()
                    : Store.pick(refund, "postCompanyName", "postCode", "accountName", "bankName", "bankDetailName", "bankNumber"));
            data.add("contracts", refundItems(workOrder, "refundAmountBankCard"));
            data.add("agreements", new JsonArray());
            data.add("identityCards", new JsonArray());
            data.add("pays", new JsonArray());
            return data;
        });
        server.post("/Personal/Refund/RefundApply/OnSubmit", c -> {
            JsonObject workOrder = workOrder(c, c.field("workOrderID"));
            if (store.find("refunds", "workOrderID", Store.text(workOrder, "workOrderID")) != null) {
                throw new StandInServer.Fail(1, "退款申请已提交，请勿重复提交");
            }
            if (c.field("BankNumber") == null || c.field("BankNumber").trim().isEmpty()) {
                throw new StandInServer.Fail(1, "请填写收款银行卡号");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("workOrderID", Store.text(workOrder, "workOrderID"));
            refund.addProperty("phone", Store.text(workOrder, "phone"));
            refund.addProperty("createdDate", now());
            refund.addProperty("status", "审核中");
            for (String key : new String[]{"PostCompanyName", "PostCode", "AccountName", "BankName", "BankDetailName", "BankNumber"}) {
                refund.addProperty(Character.toLowerCase(key.charAt(0)) + key.substring(1), c.field(key));
            }
            refund.add("items", refundItems(workOrder, "refundAmount"));
            store.insert("refunds", refund);
            c.msg = "退款申请已提交";
            return null;
        });
        server.get("/Personal/Record/OnGetRefund", c -> rows("refunds", phone(c), "workOrderID", "createdDate", "status"));
        server.get("/Personal/Record/OnGetRefundContract", c -> {
            JsonObject refund = store.find("refunds", "workOrderID", String.valueOf(c.field("workOrderID")));
            if (refund == null || !phone(c).equals(Store.text(refund, "phone"))) {
                throw new StandInServer.Fail(1, "退款记录不存在");
            }
            return refund.getAsJsonArray("items");
        });

        // 重学申请记录
        server.post("/Personal/RelearnRecord/OnGetContract", c -> {
            JsonArray contracts = new JsonArray();
            for (JsonObject contract : store.where("contracts", "phone", phone(c))) {
                if (store.find("relearnRequests", "contractContentID", Store.text(contract, "contractContentID")) != null) {
                    JsonObject row = Store.pick(contract, "contractContentID");
                    row.addProperty("itemName", Store.text(contract, "courseName"));
                    row.addProperty("pictureUrlPhone", Store.text(store.find("products", "productId", Store.text(contract, "productId")), "picture"));
                    contracts.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("contract", contracts);
            return data;
        });
        server.post("/Personal/RelearnRecord/OnInit/{ContractContentID}", c -> {
            String phone = phone(c);
            JsonArray list = new JsonArray();
            for (JsonObject request : store.where("relearnRequests", "contractContentID", c.param("ContractContentID"))) {
                if (phone.equals(Store.text(request, "phone"))) {
                    list.add(Store.pick(request, "requestRLearnID", "requestDate", "checkStatus", "checkDate"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("RLearn", list);
            return data;
        });
        server.post("/Personal/RelearnRecord/OnDetails/{RequestRLearnID}", c -> {
            JsonObject request = store.find("relearnRequests", "requestRLearnID", c.param("RequestRLearnID"));
            if (request == null || !phone(c).equals(Store.text(request, "phone"))) {
                throw new StandInServer.Fail(1, "申请不存在");
            }
            JsonObject row = Store.pick(request, "province", "instituteLoginName", "instituteLoginPassword", "scorePictureUrl",
                    "requestDate", "checkStatus", "checkDate", "checkRemark");
            row.addProperty("itemName", Store.text(store.find("contracts", "contractContentID", Store.text(request, "contractContentID")), "courseName"));
            JsonObject data = new JsonObject();
            data.add("request", row);
            return data;
        });

        // 返现：直播（live）与模考（testRace）
        cashBack(server, "CashBackLive", "live", "liveContract", "liveItems", "liveName", "createTime");
        cashBack(server, "CashBackTestRace", "testRace", "testRaceContract", "testRaceItems", "name", "createdDate");
    }

    private void cashBack(StandInServer server, String path, String kind, String listKey, String itemsKey, String nameKey, String dateKey) {
        server.get("/Personal/CashBack/" + path + "/OnInit", c -> {
            Map<String, double[]> sums = new LinkedHashMap<>();
            for (JsonObject item : store.where("cashBackItems", "phone", phone(c))) {
                if (kind.equals(Store.text(item, "kind"))) {
                    // 0 可申请，1 已返现，3 申请中
                    double[] sum = sums.computeIfAbsent(Store.text(item, "contractContentID"), k -> new double[3]);
                    int status = item.get("returnAmountStatus").getAsInt();
                    if (status == 1 || status == 3 || status == 0) {
                        sum[status == 1 ? 0 : status == 3 ? 1 : 2] += num(item, "amount");
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, double[]> sum : sums.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("contractContentID", sum.getKey());
                row.addProperty("itemName", Store.text(store.find("contracts", "contractContentID", sum.getKey()), "courseName"));
                row.addProperty("completeCash", money(sum.getValue()[0]));
                row.addProperty("applyCash", money(sum.getValue()[1]));
                row.addProperty("canCash", money(sum.getValue()[2]));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add(listKey, list);
            return data;
        });
        server.get("/Personal/CashBack/" + path + "/OnCashBackDetails", c -> {
            String phone = phone(c);
            JsonArray list = new JsonArray();
            for (JsonObject item : store.where("cashBackItems", "contractContentID", String.valueOf(c.field("ContractContentID")))) {
                if (kind.equals(Store.text(item, "kind")) && phone.equals(Store.text(item, "phone"))) {
                    JsonObject row = Store.pick(item, "itemId", "returnAmountStatus");
                    row.addProperty(nameKey, Store.text(item, "name"));
                    row.addProperty(dateKey, Store.text(item, "createTime"));
                    row.addProperty("amount", String.valueOf(num(item, "amount")));
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add(itemsKey, list);
            return data;
        });
        server.post("/Personal/CashBack/" + path + "/OnApply", c -> {
            JsonObject item = store.find("cashBackItems", "itemId", String.valueOf(c.field("ItemId")));
            if (item == null || !phone(c).equals(Store.text(item, "phone")) || !kind.equals(Store.text(item, "kind"))
                    || !Store.text(item, "contractContentID").equals(c.field("ContractContentID"))) {
                throw new StandInServer.Fail(1, "返现项目不存在");
            }
            if (item.get("returnAmountStatus").getAsInt() != 0) {
                throw new StandInServer.Fail(1, "该项目已申请过返现");
            }
            item.addProperty("returnAmountStatus", 3);
            c.msg = "返现申请已提交";
            return null;
        });
    }

    /** A new unpaid order of the phone for the products (their current prices); returns its number (pono). */
    public static String createOrder(Store store, String phone, List<String> productIds) {
        if (productIds.isEmpty()) {
            throw new StandInServer.Fail(1, "请选择商品");
        }
        String id = store.newId();
        JsonObject order = new JsonObject();
        order.addProperty("poid", "o" + id);
        order.addProperty("pono", "PO" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id);
        order.addProperty("phone", phone);
        order.addProperty("createdDate", now());
        order.addProperty("poStatus", "未付款");
        order.addProperty("paymentMethod", "");
        JsonArray items = new JsonArray();
        for (String productId : productIds) {
            JsonObject item = new JsonObject();
            item.addProperty("productId", productId);
            item.addProperty("unitAmount", store.find("products", "productId", productId).get("price").getAsDouble());
            items.add(item);
        }
        order.add("items", items);
        order.addProperty("voucherUsed", 0.0);
        order.addProperty("paidAmount", 0.0);
        store.insert("orders", order);
        return order.get("pono").getAsString();
    }

    /** An order's total: the sum of its items less the vouchers used on it. */
    static double total(JsonObject order) {
        double sum = 0;
        for (JsonElement item : order.getAsJsonArray("items")) {
            sum += num(item.getAsJsonObject(), "unitAmount");
        }
        return money(sum - num(order, "voucherUsed"));
    }

    private void complete(JsonObject order, String method, double paid) {
        order.addProperty("poStatus", "已完成");
        order.addProperty("paymentMethod", method);
        order.addProperty("paidAmount", money(paid));
        // 购买的课程加入学员的课程合同
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject product = store.find("products", "productId", Store.text(element.getAsJsonObject(), "productId"));
            if ("课程".equals(Store.text(product, "productType"))) {
                JsonObject contract = new JsonObject();
                contract.addProperty("contractContentID", "cc" + store.newId());
                contract.addProperty("phone", Store.text(order, "phone"));
                contract.addProperty("productId", Store.text(product, "productId"));
                contract.addProperty("courseName", Store.text(product, "productName"));
                store.insert("contracts", contract);
            }
        }
    }

    /** Asks the provider of the method for a payment (unpaid until the provider says otherwise) and answers what the app hands its SDK. */
    private JsonObject providerPayment(StandInServer.Call c, JsonObject method, double amount, String pono) {
        // The prepay id is made up locally; a real WeChat Pay prepay id is issued by WeChat's
        // unified order API. No provider is contacted here at all: the payment is only stored with
        // paid false, and nothing in this class sets it to true.
        String prepayId = "pp" + store.newId();
        JsonObject payment = new JsonObject();
        payment.addProperty("prepayId", prepayId);
        payment.addProperty("phone", phone(c));
        payment.addProperty("pono", pono);
        payment.addProperty("method", Store.text(method, "name"));
        payment.addProperty("amount", amount);
        payment.addProperty("paid", false);
        store.insert("payments", payment);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject content = new JsonObject();
        // WeChat Pay's app signature hashes the sorted fields with the merchant key appended. This
        // sign is an uppercase MD5 of the fields alone, under a fixed appid and partnerid, so
        // WeChat would not verify it.
        if (Store.text(method, "name").contains("微信")) {
            JsonObject app = new JsonObject();
            app.addProperty("appid", "wxstandin0000001");
            app.addProperty("partnerid", "1900000109");
            app.addProperty("prepayid", prepayId);
            app.addProperty("noncestr", StandInServer.newKey().substring(0, 16));
            app.addProperty("timestamp", timestamp);
            app.addProperty("sign", md5("appid=wxstandin0000001&noncestr=" + Store.text(app, "noncestr") + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                    + prepayId + "&timestamp=" + timestamp));
            JsonObject weChat = new JsonObject();
            weChat.add("app", app);
            content.add("weChat", weChat);
        } else {
            // Alipay signs an app order string with RSA or RSA2, names that in sign_type and
            // URL-encodes the values. This string is unencoded, has no sign_type, and its sign is
            // an MD5 hex digest of the unsigned text.
            String order = "app_id=2021000000000001&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + timestamp
                    + "&biz_content={\"out_trade_no\":\"" + prepayId + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + (pono == null ? "账户充值" : pono) + "\"}";
            JsonObject alipay = new JsonObject();
            alipay.addProperty("app", order + "&sign=" + md5(order));
            content.add("alipay", alipay);
        }
        JsonObject data = new JsonObject();
        data.add("content", content);
        return data;
    }

    private JsonObject paymentMethod(int source) {
        JsonObject method = store.find("paymentMethods", "paymentSourceID", String.valueOf(source));
        if (method == null || source == BALANCE_SOURCE) {
            throw new StandInServer.Fail(1, "不支持的支付方式");
        }
        return method;
    }

    private List<JsonObject> chosenCartRows(StandInServer.Call c) {
        String phone = phone(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : c.body.getAsJsonArray()) {
            JsonObject row = store.find("cart", "shoppingCartID", id.getAsString());
            if (row != null && phone.equals(Store.text(row, "phone"))) {
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            throw new StandInServer.Fail(1, "请选择商品");
        }
        return rows;
    }

    private JsonObject order(StandInServer.Call c, String key, String value) {
        JsonObject order = store.find("orders", key, String.valueOf(value));
        if (order == null || !phone(c).equals(Store.text(order, "phone"))) {
            throw new StandInServer.Fail(1, "订单不存在");
        }
        return order;
    }

    private JsonObject workOrder(StandInServer.Call c, String id) {
        JsonObject workOrder = store.find("workOrders", "workOrderID", String.valueOf(id));
        if (workOrder == null || !phone(c).equals(Store.text(workOrder, "phone"))) {
            throw new StandInServer.Fail(1, "退款工单不存在");
        }
        return workOrder;
    }

    /** The paid items of the work order's orders; a refund covers what was paid for each. */
    private JsonArray refundItems(JsonObject workOrder, String refundKey) {
        JsonArray items = new JsonArray();
        for (JsonElement poid : workOrder.getAsJsonArray("poids")) {
            JsonObject order = store.find("orders", "poid", poid.getAsString());
            if (!"已完成".equals(Store.text(order, "poStatus"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("itemName", itemNames(order));
            row.addProperty("createTime", Store.text(order, "createdDate"));
            row.addProperty("finalAmount", String.valueOf(total(order)));
            row.addProperty(refundKey, String.valueOf(num(order, "paidAmount")));
            items.add(row);
        }
        return items;
    }

    private JsonObject invoiceOf(String poid) {
        for (JsonElement invoice : store.table("invoices")) {
            if (invoice.getAsJsonObject().getAsJsonArray("poids").contains(new JsonPrimitive(poid))) {
                return invoice.getAsJsonObject();
            }
        }
        return null;
    }

    private String itemNames(JsonObject order) {
        StringBuilder names = new StringBuilder();
        for (JsonElement item : order.getAsJsonArray("items")) {
            names.append(names.length() > 0 ? "、" : "").append(Store.text(store.find("products", "productId", Store.text(item.getAsJsonObject(), "productId")), "productName"));
        }
        return names.toString();
    }

    private double voucherBalance(String phone) {
        double balance = 0;
        for (JsonObject income : store.where("voucherIncome", "phone", phone)) {
            balance += num(income, "amount");
        }
        for (JsonObject spent : store.where("voucherSpending", "phone", phone)) {
            balance -= num(spent, "amount");
        }
        return money(balance);
    }

    private JsonArray rows(String table, String phone, String... keys) {
        JsonArray list = new JsonArray();
        for (JsonObject row : store.where(table, "phone", phone)) {
            list.add(Store.pick(row, keys));
        }
        return list;
    }

    private static String phone(StandInServer.Call c) {
        return c.user().get("phone").getAsString();
    }

    private static double num(JsonObject row, String key) {
        return row == null || !row.has(key) ? 0 : row.get(key).getAsDouble();
    }

    private static double money(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
