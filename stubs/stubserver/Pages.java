/*
 * Stand-in of the app's server for local runs and tests: the web pages the app opens (goods,
 * orders, loan plans, contracts, help, pay and depository pages), placeholder images and the
 * update package, as small pages and bytes made from the state.
 */
package stubserver;

import java.util.Arrays;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class Pages {
    private static final String[][] TITLES = {{"statics/aboutUs", "关于我们"}, {"statics/help/question", "常见问题"},
            {"statics/loan/intro", "借款说明"}, {"statics/user/depInfo", "存管账户"}, {"statics/interestFree/staffInfos", "员工免息"},
            {"statics/coupon/my", "我的优惠券"}, {"statics/protocol/list", "协议列表"}, {"statics/apply/idcard", "身份证识别"}};

    static Reply page(Req r) {
        String p = r.path;
        String[] seg = p.split("/");
        String last = seg[seg.length - 1];
        if (p.startsWith("statics/goods/detail/") || p.startsWith("statics/order/preOrder/")) {
            Store.Goods g = Store.goods(Integer.parseInt(last));
            return Reply.html(g.title, "<p>" + g.model + "</p><p>价格 " + g.price + " 元 月供低至 "
                    + Store.monthly(g.price, 12, g.free) + " 元</p>");
        }
        if (p.startsWith("statics/brand/")) {
            String[] b = Store.brand(Integer.parseInt(last));
            return Reply.html(b[1], "<p>" + b[3] + "</p>");
        }
        if (p.startsWith("statics/order/shippingInfo/")) {
            Store.Order od = OrderHandlers.order(null, Long.parseLong(last));
            StringBuilder b = new StringBuilder("<p>" + od.shipName + " " + od.nu + "</p>");
            for (String[] t : od.traces) b.append("<p>").append(t[0]).append(" ").append(t[1]).append("</p>");
            return Reply.html("物流信息", b.toString());
        }
        if (p.startsWith("statics/loan/")) {
            for (Store.Loan l : Store.loans) {
                if (!l.loanNo.equals(r.opt("loanNo"))) continue;
                StringBuilder b = new StringBuilder("<p>借款 " + l.amount + " 元 " + l.term + " 期</p>");
                for (Store.Term t : l.terms) {
                    b.append("<p>第").append(t.n).append("期 ").append(t.due).append(" 应还 ").append(Store.r2(t.p + t.i))
                            .append(t.paid ? " 已还" : " 待还").append("</p>");
                }
                return Reply.html("还款计划", b.toString());
            }
        }
        if (p.equals("statics/protocol/template") || p.startsWith("api/v1/contract/")) {
            String id = r.opt("contractTypeId") != null ? r.opt("contractTypeId") : r.opt("contractType");
            String name = Store.CONTRACTS.getOrDefault(String.valueOf(id), "协议");
            return Reply.html(name, "<p>" + name + "正文</p>");
        }
        if (p.equals("stub/page/depository")) {
            return Reply.html("开通存管账户", "<p><a href=\"/stub/depository?userId=" + r.opt("userId") + "\">确认开通</a></p>");
        }
        if (p.equals("stub/page/pay") || p.endsWith("toPayPage")) {
            return Reply.html("收银台", "<p>应付 " + r.opt("amount") + " 元</p><p><a href=\"/stub/pay?orderId="
                    + r.opt("orderId") + "\">确认支付</a></p>");
        }
        for (String[] t : TITLES) if (p.equals(t[0])) return Reply.html(t[1], "<p>" + t[1] + "</p>");
        return Reply.html("页面不存在", "<p>/" + p + "</p>");
    }

    /** A 120 x 120 placeholder in one colour taken from the name. */
    static byte[] solid(String name) {
        int[] palette = {0xff7855, 0x3a8ee6, 0x2fb36d, 0xf0a020, 0x8e5cd9, 0x20a0a0};
        int[] px = new int[120 * 120];
        Arrays.fill(px, palette[Math.floorMod(name.hashCode(), palette.length)]);
        return StubServer.png(120, 120, px);
    }

    /** The update package named by the download URL: bytes standing for the APK of that version. */
    static byte[] apk(String name) {
        // The package is 64 KiB of the name's UTF-8 bytes repeated over and over, not a ZIP
        // archive as every real APK is, so Android cannot install what this returns.
        byte[] b = new byte[64 * 1024];
        byte[] n = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) b[i] = n[i % n.length];
        return b;
    }
}
