/*
 * Stand-in of the app's server for local runs and tests: the OrderApi endpoints (orders by
 * status, detail, cashier pay types, instalment and cash payment, cancel, receipt, logistics).
 * Orders are placed and cash parts paid outside the app's API (/stub/order, /stub/pay).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.RAW;
import static stubserver.StubServer.USER;
import static stubserver.StubServer.o;
import static stubserver.StubServer.on;

final class OrderHandlers {
    private static final String P = "gouta/api/v1/";

    static void register() {
        on("GET", P + "order/loan/myOrderList", USER, OrderHandlers::myOrders);
        on("GET", P + "order/loan/orderDetail/{}", USER, r -> detail(order(r.user, Long.parseLong(r.id)), r.base()));
        on("POST", P + "order/loan/getPayType/{}", USER, OrderHandlers::payType);
        on("GET", P + "order/loan/getVendor", USER, r -> o("vendor", vendor(order(r.user, Long.parseLong(r.s("orderId"))))));
        on("POST", P + "order/loan/sendMobileCode", USER, r -> {
            Store.sendCode(r.user.mobile, "order");
            return new JsonObject();
        });
        on("POST", P + "order/loan/calculateAmount", USER, OrderHandlers::calculateAmount);
        on("POST", P + "order/loan/submitPay", USER, OrderHandlers::submitPay);
        on("GET", P + "wechat/loan/preValidate", USER, OrderHandlers::preValidate);
        on("GET", P + "aliPay/loan/preValidate", USER, OrderHandlers::preValidate);
        on("POST", P + "wechat/loan/prePay", USER, OrderHandlers::prePayWechat);
        on("GET", P + "aliPay/app/loan/toPayPage", RAW, Pages::page);
        on("POST", P + "order/loan/cancel/{}", USER, OrderHandlers::cancel);
        on("POST", P + "order/loan/receiptGoods/{}", USER, OrderHandlers::receipt);
        on("POST", P + "order/shippingInfo/{}", USER, OrderHandlers::shippingInfo);
    }

    /** The order by id; user null = any user's (hooks). */
    static Store.Order order(Store.User u, long id) {
        for (Store.Order od : Store.orders) if (od.id == id && (u == null || od.user == u)) return od;
        throw new Fail("订单不存在");
    }

    /** Places an order for one piece of goods, to the user's default address. */
    static Store.Order place(Store.User u, int goodsId) {
        Store.Order od = new Store.Order();
        od.user = u;
        od.g = Store.goods(goodsId);
        for (Store.Address a : u.addrs) if (a.def) od.to = a;
        if (od.to == null) throw new Fail("请先添加收货地址");
        od.amount = od.g.price;
        od.time = Store.now();
        Store.orders.add(od);
        return od;
    }

    private static int vendor(Store.Order od) {
        return od.loan != null ? od.loan.vendor : 6;
    }

    private static JsonArray attrs(Store.Order od) {
        JsonArray a = new JsonArray();
        a.add(o("attrCategoryId", 1, "attrId", od.g.id * 10 + 1, "attrName", od.g.model, "attrUrl", ""));
        return a;
    }

    private static Object myOrders(Req r) {
        Integer status = r.opt("status") == null ? null : r.i("status");
        JsonArray list = new JsonArray();
        for (int i = Store.orders.size() - 1; i >= 0; i--) {
            Store.Order od = Store.orders.get(i);
            if (od.user != r.user || status != null && status != 999 && od.status != status && !(status == 2 && od.status == 8)) continue;
            list.add(o("orderId", od.id, "orderNo", od.no, "status", od.status, "title", od.g.title,
                    "subtitle", Store.brand(od.g.brand)[1], "price", od.g.price, "totalFee", od.amount,
                    "originalPrice", CatalogHandlers.original(od.g), "picPath", CatalogHandlers.pic(od.g, r.base()),
                    "goodsSize", od.g.model, "orderType", 0, "fqStatus", od.fqStatus, "attrList", attrs(od),
                    "paymentType", od.payType, "cashPaymentType", od.cashType));
        }
        return list;
    }

    private static String closing(Store.Order od) {
        return LocalDateTime.parse(od.time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).plusDays(1)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static Object detail(Store.Order od, String base) {
        Store.Address a = od.to;
        double loan = od.loan != null ? od.loan.amount : 0;
        String[] last = od.traces.isEmpty() ? null : od.traces.get(0);
        return o("orderId", od.id, "orderNo", od.no, "payment", od.amount, "paymentType", od.payType, "closingDate", closing(od),
                "postFee", 0.0, "status", od.status, "shippingName", od.shipName, "shippingNo", od.nu, "num", 1,
                "title", od.g.title, "subtitle", Store.brand(od.g.brand)[1], "picPath", CatalogHandlers.pic(od.g, base),
                "period", od.loan != null ? od.loan.term : null, "price", od.g.price, "totalFee", od.amount,
                "goodsSize", od.g.model, "receiverName", a.name, "receiverMobileMask", Store.mask(a.mobile),
                "receiverProvince", a.province, "receiverCity", a.city, "receiverDistrict", a.district,
                "receiverAddress", a.detail, "orderTime", od.time, "projectId", od.loan != null ? od.loan.id : null,
                "shippingCom", od.shipName, "attrList", attrs(od), "payAmount", Store.r2(od.amount - loan),
                "loanAmount", loan, "goodsId", od.g.id, "autoConfirmreceiptDays", 7, "autoConfirmreceiptHours", 0,
                "lastResultData", last == null ? null : o("context", last[1], "time", last[0]), "orderType", 0,
                "fqStatus", od.fqStatus, "cashPaymentType", od.cashType, "hasCutActivity", false,
                "originalPrice", CatalogHandlers.original(od.g), "originalPayment", od.amount, "preferMoney", 0.0,
                "preferType", 0, "preferTypeStr", "", "businessId", od.loan != null ? od.loan.loanNo : "");
    }

    private static JsonObject prices(double amount, boolean free) {
        return o("price12", Store.monthly(amount, 12, free), "price6", Store.monthly(amount, 6, free),
                "price3", Store.monthly(amount, 3, free));
    }

    private static Store.Order waiting(Req r, long id) {
        Store.Order od = order(r.user, id);
        if (od.status != 0) throw new Fail("订单状态已变更");
        return od;
    }

    /** Pay types in the order 1 instalment, 2 cash, 3 instalment plus cash. */
    private static Object payType(Req r) {
        Store.Order od = order(r.user, Long.parseLong(r.id));
        boolean free = od.g.free || r.user.employee;
        JsonArray cash = new JsonArray();
        cash.add(1);
        cash.add(3);
        JsonArray types = new JsonArray();
        types.add(o("payType", 1, "priceResponse", prices(od.amount, free), "cashPaymentTypeList", new JsonArray()));
        types.add(o("payType", 2, "cashPaymentTypeList", cash));
        types.add(o("payType", 3, "priceResponse", prices(od.amount, free), "cashPaymentTypeList", cash));
        return o("amount", od.amount, "payTypeList", types, "mobileMask", Store.mask(r.user.mobile), "fqStatus", od.fqStatus,
                "alreadyPayType", od.alreadyPayType, "alreadyCashPaymentType", od.cashType,
                "alreadyInstallAmount", od.alreadyInstall, "alreadyTerm", od.alreadyTerm, "closingDate", closing(od),
                "orderNo", od.no, "orderStatus", od.status, "goodsId", od.g.id, "isIntereFree", free);
    }

    private static Object calculateAmount(Req r) {
        Store.Order od = order(r.user, Long.parseLong(r.s("orderId")));
        double total = r.d("orderAmount"), install = r.d("installAmount");
        if (install < 99 || install > total) throw new Fail("分期金额需在99元至订单金额之间");
        boolean free = od.g.free || "true".equals(r.opt("isInternalEmployee"));
        return o("amount", Store.r2(total - install), "priceResponse", prices(install, free));
    }

    /** payType 1 instalment (code checked), 2 cash, 3 instalment part now and cash part on the pay page. */
    private static Object submitPay(Req r) {
        Store.User u = r.user;
        Store.Order od = waiting(r, Long.parseLong(r.s("orderId")));
        int payType = r.i("payType");
        if (payType < 1 || payType > 3) throw new Fail("支付方式不正确");
        double install = payType == 1 ? od.amount : payType == 3 ? r.d("installAmount") : 0;
        if (install > 0 && od.loan == null) {
            int term = r.i("term");
            if (term != 3 && term != 6 && term != 12) throw new Fail("分期期数不正确");
            if (u.inst.status != 2) throw new Fail("分期额度未授信");
            if (install > u.inst.available) throw new Fail("分期额度不足");
            if (!od.to.name.equals(u.realName)) throw new Fail(4007, "订单的收货人姓名需与授信人姓名保持一致");
            Store.checkCode(u.mobile, "order", r.opt("mobileCode"));
            od.loan = Store.newLoan(u, "Instalment", install, term, od.g.free || u.employee ? 0 : Store.RATE, 6, od.g.title);
            Store.disburse(od.loan);
            u.inst.available = Store.r2(u.inst.available - install);
            od.alreadyTerm = term;
            od.alreadyInstall = install;
            od.fqStatus = 2;
        }
        od.payType = payType;
        od.alreadyPayType = payType;
        od.cashType = r.opt("cashPaymentType") == null ? 0 : r.i("cashPaymentType");
        od.cashDue = Store.r2(od.amount - od.alreadyInstall);
        if (od.cashDue <= 0) od.status = 2;
        return new JsonObject();
    }

    private static Object preValidate(Req r) {
        Store.Order od = waiting(r, Long.parseLong(r.s("orderId")));
        if (od.cashDue <= 0 || Math.abs(r.d("amount") - od.cashDue) > 0.005) throw new Fail("支付金额不正确");
        return new JsonObject();
    }

    private static Object prePayWechat(Req r) {
        Store.Order od = waiting(r, Long.parseLong(r.s("orderId")));
        if (od.cashDue <= 0 || Math.abs(r.d("amount") - od.cashDue) > 0.005) throw new Fail("支付金额不正确");
        String prepay = "wx" + Store.hex(12);
        return o("appId", "wxstub", "mchId", "stub", "nonceStr", Store.hex(8), "sign", Store.md5(prepay), "resultCode", "SUCCESS",
                "tradeType", "MWEB", "prepayId", prepay,
                "mwebUrl", r.base() + "stub/page/pay?orderId=" + od.id + "&amount=" + od.cashDue, "timeStamp", System.currentTimeMillis() / 1000);
    }

    /** The cash part was paid (the pay pages): the order waits for shipping. */
    static void payCash(Store.Order od) {
        if (od.status != 0 || od.cashDue <= 0) throw new Fail("订单无需支付");
        od.cashDue = 0;
        od.status = 2;
    }

    static void ship(Store.Order od) {
        if (od.status != 2 && od.status != 8) throw new Fail("订单不是待发货状态");
        od.status = 3;
        od.shipName = "顺丰速运";
        od.nu = "SF" + Store.digits(12);
        od.traces.add(0, new String[]{Store.now(), "您的订单已出库"});
        od.traces.add(0, new String[]{Store.now(), "快递员已揽件 运单号" + od.nu});
    }

    private static Object cancel(Req r) {
        Store.Order od = waiting(r, Long.parseLong(r.id));
        if (od.loan != null) {
            Store.loans.remove(od.loan);
            r.user.inst.available = Store.r2(r.user.inst.available + od.loan.amount);
            od.loan = null;
        }
        od.status = 6;
        return new JsonObject();
    }

    private static Object receipt(Req r) {
        Store.Order od = order(r.user, Long.parseLong(r.id));
        if (od.status != 3) throw new Fail("订单不是待收货状态");
        od.status = 4;
        od.traces.add(0, new String[]{Store.now(), "已签收"});
        return new JsonObject();
    }

    private static Object shippingInfo(Req r) {
        Store.Order od = order(r.user, Long.parseLong(r.id));
        JsonArray data = new JsonArray();
        for (String[] t : od.traces) data.add(o("context", t[1], "ftime", t[0], "time", t[0]));
        return o("data", data, "nu", od.nu, "picPath", CatalogHandlers.pic(od.g, r.base()), "shippingName", od.shipName);
    }
}
