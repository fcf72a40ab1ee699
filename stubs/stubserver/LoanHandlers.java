/*
 * Stand-in of the app's server for local runs and tests: the LoanApi endpoints (credit
 * application and limits, dictionaries, contracts, bank cards, the depository account, cash loans
 * and their signing and disbursal, bills, repayment plans, early settlement and repayment).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.OPEN;
import static stubserver.StubServer.USER;
import static stubserver.StubServer.o;
import static stubserver.StubServer.on;

final class LoanHandlers {
    private static final String P = "gouta_instalment/app/";
    /** Days a refused account waits before it may apply for credit again. */
    private static final int WAIT_DAYS = 30;

    static void register() {
        on("GET", P + "quota/v1/user/info", USER, LoanHandlers::quotaInfo);
        on("POST", P + "credit/v1/apply", USER, LoanHandlers::applyCredit);
        on("GET", P + "verify/v1/token", USER, LoanHandlers::verifyToken);
        on("GET", P + "verify/v1/result/callback", USER, LoanHandlers::verifyResult);
        on("GET", P + "credit/v1/apply/status", USER, LoanHandlers::creditStatus);
        on("POST", P + "credit/v1/apply/basicInfo", USER, LoanHandlers::basicInfo);
        on("POST", P + "credit/v1/apply/submit", USER, LoanHandlers::submitCredit);
        on("GET", P + "credit/v1/apply/cancel", USER, LoanHandlers::cancelCredit);
        on("GET", P + "contract/v1/credit/list", USER, r -> contracts("1", "2"));
        on("GET", P + "contract/v1/loan/list", USER, r -> "Instalment".equals(r.opt("businessType")) ? contracts("7", "6") : contracts("3", "6"));
        on("GET", P + "contract/v1/bind/card/list", USER, r -> contracts("8"));
        on("GET", P + "config/v1/dict/list", OPEN, LoanHandlers::dictList);
        on("GET", P + "config/v1/terms", OPEN, r -> dict("3", "3", "6", "6", "12", "12"));
        on("GET", P + "card/v1/bank/list", OPEN, LoanHandlers::bankList);
        on("POST", P + "card/v1/send/sms", USER, LoanHandlers::sendCardSms);
        on("POST", P + "card/v1/bind", USER, LoanHandlers::bindCard);
        on("GET", P + "card/v1/withhold/card", USER, LoanHandlers::withholdCard);
        on("POST", P + "card/v1/change", USER, LoanHandlers::changeCard);
        on("POST", P + "card/v1/rebind/sms", USER, LoanHandlers::sendRebindSms);
        on("POST", P + "card/v1/rebind", USER, LoanHandlers::rebindCard);
        on("GET", P + "card/v1/open/cmbc", USER, LoanHandlers::openCmbc);
        on("GET", P + "card/v1/open/query", USER, r -> o("openAccountSttus", r.user.cmbc != 0,
                "withholdAuthStatus", r.user.withholdAuth, "withdrawAuthStatus", r.user.withdrawAuth));
        on("POST", P + "loan/v1/apply", USER, LoanHandlers::applyLoan);
        on("POST", P + "loan/v1/preview", USER, LoanHandlers::previewLoan);
        on("POST", P + "loan/v1/sign", USER, LoanHandlers::signLoan);
        on("POST", P + "loan/v1/apply/status", USER, LoanHandlers::loanApplyStatus);
        on("GET", P + "loan/v1/userDebt/list", USER, LoanHandlers::userDebts);
        on("GET", P + "loan/v1/bill/list", USER, LoanHandlers::billList);
        on("POST", P + "loan/v1/repaymentPlan", USER, LoanHandlers::repaymentPlan);
        on("POST", P + "loan/v1/repaymentPlan/term", USER, LoanHandlers::repaymentTerm);
        on("POST", P + "loan/v1/prepay/calc", USER, LoanHandlers::calcPrepay);
        on("POST", P + "loan/v1/repay/sendRechargeMCode", USER, LoanHandlers::sendRechargeCode);
        on("POST", P + "loan/v1/repay", USER, LoanHandlers::repay);
    }

    static String maskId(String id) {
        return id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
    }

    static String maskCard(String no) {
        return no.length() < 8 ? no : no.substring(0, 4) + "********" + no.substring(no.length() - 4);
    }

    private static JsonObject credit(Store.Credit c) {
        return o("credit", c.credit, "freeze", c.freeze, "block", 0.0, "available", c.available, "timeout", c.timeout,
                "creditStatus", c.status, "leftApplyDays", c.leftDays);
    }

    private static boolean hasCard(Store.User u, String type) {
        for (Store.Card c : u.cards) if (c.type.equals(type)) return true;
        return false;
    }

    private static Object quotaInfo(Req r) {
        Store.User u = r.user;
        return o("userId", u.id, "idCard", maskId(u.idCard), "realName", u.realName, "instCreditInfo", credit(u.inst),
                "cashCreditInfo", credit(u.cash), "canCreditApply", u.canCreditApply, "idCardVerify", u.idCardVerify,
                "faceLiveVerify", u.faceLiveVerify, "repaymentCardBind", hasCard(u, "Cash"),
                "repaymentInstCardBind", hasCard(u, "Instalment"), "openCmbcBindCardStatus", u.cmbc);
    }

    private static JsonObject app(Store.User u, Store.App a) {
        return o("applyId", a.id, "applyStatus", a.status, "applyStep", a.step, "userId", u.id, "token", a.token);
    }

    /** The user's application named by applyId (0 = the current one). */
    private static Store.App app(Req r) {
        Store.App a = r.user.app;
        String id = r.opt("applyId");
        if (a == null || id != null && !"0".equals(id) && r.i("applyId") != a.id) throw new Fail("授信申请不存在");
        return a;
    }

    /**
     * Idempotent: the open (not cancelled) application, else a new one at the basic-info step.
     * A refused or overdue credit (the request doesn't say which kind) is refused until its wait ends.
     */
    private static Object applyCredit(Req r) {
        Store.User u = r.user;
        for (Store.Credit c : new Store.Credit[] {u.cash, u.inst}) {
            if (c.status == 3 || c.status == 4) {
                long left = WAIT_DAYS - (c.refusedOn == null ? 0 : ChronoUnit.DAYS.between(c.refusedOn, Store.today()));
                if (left > 0) throw new Fail("授信申请未通过，请您在" + left + "天后再次申请");
            }
        }
        if (u.app == null || u.app.status == 5) {
            u.app = new Store.App();
            u.canCreditApply = false;
        }
        return app(u, u.app);
    }

    private static Object basicInfo(Req r) {
        Store.App a = app(r);
        String name = r.s("name"), idCard = r.s("idCard");
        if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) throw new Fail("身份证号格式不正确");
        JsonObject contact;
        try {
            contact = JsonParser.parseString(r.s("creditData")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("联系人信息格式错误");
        }
        if (!contact.has("contactMobile") || !contact.has("contactName")) throw new Fail("请填写联系人信息");
        r.user.realName = name;
        r.user.idCard = idCard.toUpperCase();
        r.user.contact = contact;
        a.step = 5;
        return app(r.user, a);
    }

    private static Object verifyToken(Req r) {
        Store.App a = app(r);
        if (a.step < 5) throw new Fail("请先提交基本信息");
        a.token = Store.hex(12);
        return app(r.user, a);
    }

    /** applyStatus here speaks ResultStatus2: 1 passed once a verify token was issued, else 2. */
    private static Object verifyResult(Req r) {
        Store.App a = app(r);
        boolean ok = !a.token.isEmpty();
        r.user.faceLiveVerify |= ok;
        JsonObject j = app(r.user, a);
        j.addProperty("applyStatus", ok ? 1 : 2);
        return j;
    }

    private static Object submitCredit(Req r) {
        Store.User u = r.user;
        Store.App a = app(r);
        if (a.token.isEmpty()) throw new Fail("请先完成人脸识别");
        a.step = 99;
        a.status = 2;
        u.cash.status = u.inst.status = 1;
        u.idCardVerify = u.faceLiveVerify = true;
        u.canCreditApply = false;
        return app(u, a);
    }

    /** Decides a checking application: refused when the ID number ends in 0000, else granted. */
    private static Object creditStatus(Req r) {
        Store.User u = r.user;
        Store.App a = app(r);
        if (a.status == 2) {
            boolean refuse = u.idCard.endsWith("0000");
            a.status = refuse ? 4 : 3;
            grant(u.cash, refuse, 20000);
            grant(u.inst, refuse, 30000);
        }
        return app(u, a);
    }

    private static void grant(Store.Credit c, boolean refuse, double amount) {
        c.status = refuse ? 3 : 2;
        c.leftDays = refuse ? WAIT_DAYS : 0;
        c.refusedOn = refuse ? Store.today() : null;
        c.credit = c.available = refuse ? 0 : amount;
        c.timeout = refuse ? "" : Store.today().plusYears(1).toString();
    }

    private static Object cancelCredit(Req r) {
        Store.User u = r.user;
        Store.App a = app(r);
        a.status = 5;
        u.canCreditApply = true;
        if (u.cash.status == 1) u.cash.status = 0;
        if (u.inst.status == 1) u.inst.status = 0;
        return new JsonObject();
    }

    private static Object contracts(String... ids) {
        JsonArray list = new JsonArray();
        for (String id : ids) list.add(o("contractTypeId", id, "contractName", Store.CONTRACTS.get(id)));
        return o("contractInfoList", list);
    }

    private static Object dict(String... kv) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < kv.length; i += 2) list.add(o("value", kv[i], "desc", kv[i + 1]));
        return o("dictInfoList", list);
    }

    private static Object dictList(Req r) {
        switch (r.s("dictType")) {
            case "relationShip":
                return dict("1", "父母", "2", "配偶", "3", "子女", "4", "兄弟姐妹", "5", "朋友", "6", "同事");
            case "applyPurpose":
                return dict("1", "日常消费", "2", "装修", "3", "旅游", "4", "教育", "5", "医疗");
            default:
                return dict();
        }
    }

    private static Object bankList(Req r) {
        boolean inst = "Instalment".equals(r.opt("businessType"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < Store.BANKS.length - (inst ? 0 : 1); i++) {
            list.add(o("bankNo", Store.BANKS[i][0], "bankName", Store.BANKS[i][1]));
        }
        return o("bankInfoList", list);
    }

    private static String type(Req r) {
        String t = r.s("businessType");
        if (!t.equals("Cash") && !t.equals("Instalment")) throw new Fail("业务类型错误");
        return t;
    }

    /** Keeps the card to bind and sends a code to its reserved mobile. */
    private static Object sendCardSms(Req r) {
        String no = r.s("bankCardNo").replace(" ", ""), bankNo = r.s("bankNo"), mobile = r.s("bankReservedMobile");
        if (!no.matches("\\d{16}|\\d{19}")) throw new Fail("银行卡号格式不正确");
        if (!mobile.matches("1\\d{10}")) throw new Fail("预留手机号格式不正确");
        Store.Card c = new Store.Card();
        for (String[] b : Store.BANKS) if (b[0].equals(bankNo)) c.bankName = b[1];
        if (c.bankName == null) throw new Fail("不支持该银行");
        c.type = type(r);
        for (Store.Card k : r.user.cards) {
            if (k.number.equals(no) && k.type.equals(c.type)) throw new Fail("该银行卡已绑定");
        }
        c.number = no;
        c.bankNo = bankNo;
        c.mobile = mobile;
        c.md5 = Store.md5(no);
        c.loanNo = r.opt("transactionId");
        r.user.pendingCard = c;
        Store.sendCode(mobile, "card");
        return new JsonObject();
    }

    private static Object bindCard(Req r) {
        Store.Card c = r.user.pendingCard;
        if (c == null || !c.type.equals(type(r))) throw new Fail("请先获取验证码");
        Store.checkCode(c.mobile, "card", r.opt("mobileCode"));
        c.id = Store.next();
        c.withhold = !hasCard(r.user, c.type);
        r.user.cards.add(c);
        r.user.pendingCard = null;
        if (c.loanNo != null) loan(r.user, c.loanNo).cardMd5 = c.md5;
        return new JsonObject();
    }

    /** The withholding card of a loan, else of the business type. */
    static Store.Card withholding(Store.User u, String type, String loanNo) {
        Store.Loan l = loanNo == null ? null : loan(u, loanNo);
        for (Store.Card c : u.cards) {
            if (c.type.equals(type) && (l != null && l.cardMd5 != null ? c.md5.equals(l.cardMd5) : c.withhold)) return c;
        }
        return null;
    }

    private static Object cards(Store.User u, String type, String loanNo) {
        Store.Card w = withholding(u, type, loanNo);
        JsonArray list = new JsonArray();
        for (Store.Card c : u.cards) {
            if (!c.type.equals(type)) continue;
            list.add(o("bankNo", c.bankNo, "bankName", c.bankName, "cardNo", maskCard(c.number), "cardId", String.valueOf(c.id),
                    "withholdBankCard", c == w, "md5CardNo", c.md5));
        }
        return o("repayCardInfos", list, "userId", u.id);
    }

    private static Object withholdCard(Req r) {
        return cards(r.user, type(r), r.opt("transactionId"));
    }

    private static Store.Card card(Store.User u, String md5) {
        for (Store.Card c : u.cards) if (c.md5.equals(md5)) return c;
        throw new Fail("银行卡不存在");
    }

    private static Object changeCard(Req r) {
        Store.Card c = card(r.user, r.s("bankCardNo"));
        String type = type(r), loanNo = r.opt("transactionId");
        if (loanNo != null) {
            loan(r.user, loanNo).cardMd5 = c.md5;
        } else {
            for (Store.Card k : r.user.cards) if (k.type.equals(type)) k.withhold = k == c;
        }
        return cards(r.user, type, loanNo);
    }

    private static Object sendRebindSms(Req r) {
        Store.Card c = card(r.user, r.s("bankCardNo"));
        r.user.pendingRebind = c;
        Store.sendCode(c.mobile, "rebind");
        return new JsonObject();
    }

    private static Object rebindCard(Req r) {
        Store.Card c = r.user.pendingRebind;
        if (c == null) throw new Fail("请先获取验证码");
        Store.checkCode(c.mobile, "rebind", r.opt("mobileCode"));
        c.switched = false;
        r.user.pendingRebind = null;
        return new JsonObject();
    }

    /** The page that opens the depository account; /stub/depository completes it. */
    private static Object openCmbc(Req r) {
        return o("redirectUrl", r.base() + "stub/page/depository?userId=" + r.user.id + "&businessType=" + type(r));
    }

    static Store.Loan loan(Store.User u, String loanNo) {
        for (Store.Loan l : Store.loans) if (l.user == u && l.loanNo.equals(loanNo)) return l;
        throw new Fail("借款不存在");
    }

    private static JsonObject applyEntity(Store.Loan l) {
        return o("userId", l.user.id, "status", l.status, "loanNo", l.loanNo, "vendor", l.vendor, "period", String.valueOf(l.term),
                "purpose", l.purpose, "term", l.term, "amount", l.amount);
    }

    /** Cash loan: 500 or more, in hundreds, within the available cash credit; the amount is frozen. */
    private static Object applyLoan(Req r) {
        Store.User u = r.user;
        double amount = r.d("amount");
        int term = r.i("term");
        if (u.cash.status != 2) throw new Fail("现金额度未授信");
        if (amount < 500 || amount % 100 != 0) throw new Fail("借款金额需为500以上的整百金额");
        if (amount > u.cash.available) throw new Fail("可用额度不足");
        if (term != 3 && term != 6 && term != 12) throw new Fail("借款期数不正确");
        Store.Loan l = Store.newLoan(u, "Cash", amount, term, Store.RATE, 19, "现金借款");
        l.purpose = r.s("purpose");
        u.cash.available = Store.r2(u.cash.available - amount);
        u.cash.freeze = Store.r2(u.cash.freeze + amount);
        return applyEntity(l);
    }

    private static Object previewLoan(Req r) {
        Store.Loan l = loan(r.user, r.s("loanNo"));
        JsonArray plans = new JsonArray();
        double inst = 0;
        for (Store.Term t : l.terms) {
            inst += t.i;
            plans.add(o("dueTime", t.due.toString(), "origInst", t.i, "origPrincipal", t.p, "origTotal", Store.r2(t.p + t.i),
                    "repayTerm", t.n));
        }
        JsonArray detail = new JsonArray();
        detail.add(o("planList", plans, "term", l.term, "totalInst", Store.r2(inst), "totalPrincipal", l.amount));
        return o("detail", detail);
    }

    private static Object signLoan(Req r) {
        Store.Loan l = loan(r.user, r.s("loanNo"));
        if (!"Init".equals(l.status)) throw new Fail("该借款已签约");
        if (!r.user.withdrawAuth) throw new Fail("请先完成提现授权");
        l.status = "Pushing";
        return new JsonObject();
    }

    /** Decides a pushing loan: it fails when above 80% of the cash credit line, else is paid out. */
    private static Object loanApplyStatus(Req r) {
        Store.Loan l = loan(r.user, r.s("loanNo"));
        Store.Credit c = r.user.cash;
        if ("Pushing".equals(l.status)) {
            c.freeze = Store.r2(c.freeze - l.amount);
            if (l.amount > c.credit * 0.8) {
                l.status = "PushFail";
                c.available = Store.r2(c.available + l.amount);
            } else {
                Store.disburse(l);
            }
        }
        return applyEntity(l);
    }

    private static double rest(Store.Loan l) {
        double s = 0;
        for (Store.Term t : l.terms) s += Store.rest(t);
        return Store.r2(s);
    }

    private static Object userDebts(Req r) {
        JsonArray loaned = new JsonArray(), notLoan = new JsonArray();
        for (Store.Loan l : Store.loans) {
            if (l.user != r.user || !l.type.equals("Cash") || l.status.equals("Init")) continue;
            JsonObject j = o("status", l.status, "drawnAmount", l.amount, "resAmount", rest(l), "term", l.term,
                    "time", l.time.isEmpty() ? Store.today().toString() : l.time.substring(0, 10), "type", 1, "loanNo", l.loanNo);
            (l.status.equals("Repaying") || l.status.equals("Payed") ? loaned : notLoan).add(j);
        }
        return o("loaned", loaned, "notLoan", notLoan, "userId", r.user.id);
    }

    static JsonObject plan(Store.Loan l, Store.Term t) {
        boolean od = Store.overdue(t), before = false;
        for (Store.Term e : l.terms) before |= e.n < t.n && Store.overdue(e);
        double odAmt = Store.od(t), orig = Store.r2(t.p + t.i + odAmt);
        return o("curOdAmt", od ? Store.rest(t) : 0.0, "dueTime", t.due.toString(), "feePlans", new JsonArray(), "odAmt", odAmt,
                "origAmt", Store.r2(t.p + t.i), "origFee", 0.0, "origInst", t.i, "origPrincipal", t.p,
                "overdue", od ? "OL" : "NM", "paidAt", t.paidAt, "repaidFee", 0.0, "repaidInst", t.paid ? t.i : 0.0,
                "repaidPenalty", t.paid ? t.paidOd : 0.0, "repaidPrincipal", t.paid ? t.p : 0.0, "repayTerm", t.n,
                "resFee", 0.0, "resInst", t.paid ? 0.0 : t.i, "resPrincipal", t.paid ? 0.0 : t.p,
                "status", t.paid ? 1 : od ? 4 : 2, "totalOrigAmount", orig, "totalRepaidAmount", t.paid ? orig : 0.0,
                "totalResAmount", Store.rest(t), "repayOverdue", before);
    }

    private static Store.Term current(Store.Loan l) {
        for (Store.Term t : l.terms) if (!t.paid) return t;
        return null;
    }

    /** Bills of the disbursed loans: apollo = cash, ares = instalments; 30 days = a term due within 30 days. */
    private static Object billList(Req r) {
        JsonArray apollo = new JsonArray(), apollo30 = new JsonArray(), ares = new JsonArray(), ares30 = new JsonArray();
        double total = 0, total30 = 0;
        LocalDate in30 = Store.today().plusDays(30);
        for (Store.Loan l : Store.loans) {
            if (l.user != r.user || !(l.status.equals("Repaying") || l.status.equals("Payed"))) continue;
            Store.Term cur = current(l);
            boolean od = false;
            double due30 = 0;
            JsonArray plans = new JsonArray();
            for (Store.Term t : l.terms) {
                od |= Store.overdue(t);
                if (!t.paid && !t.due.isAfter(in30)) due30 += Store.rest(t);
                plans.add(plan(l, t));
            }
            Store.Card card = withholding(r.user, l.type, l.loanNo);
            JsonObject bill = o("name", l.name, "vendor", l.vendor, "currentTerm", cur != null ? cur.n : l.term,
                    "billStatus", cur == null ? "END" : od ? "OL" : "NM", "totalTerm", l.term,
                    "repayTime", cur != null ? cur.due.toString() : "", "debtAmount", rest(l),
                    "repayAmount", cur != null ? Store.rest(cur) : 0.0, "origAmount", l.amount, "type", l.type,
                    "bankNo", card != null ? card.bankNo : "", "loanNo", l.loanNo, "planList", plans);
            boolean cash = l.type.equals("Cash");
            (cash ? apollo : ares).add(bill);
            if (due30 > 0) (cash ? apollo30 : ares30).add(bill);
            total += rest(l);
            total30 += due30;
        }
        return o("apolloBillInfos", apollo, "apolloBillInfos30Days", apollo30, "aresBillInfos", ares,
                "aresBillInfos30Days", ares30, "repayTotalAmount", Store.r2(total), "repayTotalAmount30Days", Store.r2(total30));
    }

    private static Object repaymentPlan(Req r) {
        Store.Loan l = loan(r.user, r.s("loanNo"));
        JsonArray plans = new JsonArray();
        double total = 0;
        boolean currentRepayed = true;
        for (Store.Term t : l.terms) {
            plans.add(plan(l, t));
            total += t.p + t.i + Store.od(t);
            if (!t.paid && !t.due.isAfter(Store.today().plusMonths(1))) currentRepayed = false;
        }
        Store.Term first = l.terms.get(0);
        return o("planList", plans, "userId", r.user.id, "loanNo", l.loanNo, "loanTime", l.time,
                "everyMonthAmount", Store.r2(first.p + first.i), "totalAmount", Store.r2(total), "resTotalAmount", rest(l),
                "currentRepayed", currentRepayed);
    }

    private static Store.Term term(Store.Loan l, int n) {
        if (n < 1 || n > l.terms.size()) throw new Fail("还款期数不正确");
        return l.terms.get(n - 1);
    }

    private static Object repaymentTerm(Req r) {
        Store.Loan l = loan(r.user, r.s("loanNo"));
        return o("currentPlan", plan(l, term(l, r.i("term"))), "userId", r.user.id, "loanNo", l.loanNo);
    }

    /** Early settlement: the principal left plus the current term's interest. */
    private static double[] prepay(Store.Loan l) {
        Store.Term cur = current(l);
        if (cur == null) throw new Fail("该借款已结清");
        double p = 0;
        for (Store.Term t : l.terms) if (!t.paid) p += t.p;
        return new double[]{Store.r2(p), cur.i};
    }

    private static Object calcPrepay(Req r) {
        Store.Loan l = loan(r.user, r.s("loanNo"));
        double[] a = prepay(l);
        return o("feeAmount", 0.0, "interestAmount", a[1], "loanNo", l.loanNo, "penaltyAmt", 0, "principalAmount", a[0],
                "totalAmount", Store.r2(a[0] + a[1]), "userId", r.user.id, "feePlans", new JsonArray());
    }

    /** Sends a repayment code to the card's reserved mobile, unless the card's channel switched. */
    private static Object sendRechargeCode(Req r) {
        Store.Card c = card(r.user, r.s("bankCardNo"));
        if (!c.switched) Store.sendCode(c.mobile, "repay");
        return o("bankNo", c.bankNo, "cardNo", maskCard(c.number), "loanNo", r.p.getOrDefault("loanNo", ""), "md5CardNo", c.md5,
                "userId", r.user.id, "bankName", c.bankName, "mobile", Store.mask(c.mobile), "amount", r.d("amount"),
                "needChange", c.switched ? 1 : 0, "changeMessage", c.switched ? "由于支付通道切换请重新验证您的银行卡" : "");
    }

    /** repayMode 1 pays one term, 2 settles the loan; resultCode 1 paid, 2 refused. */
    private static Object repay(Req r) {
        Store.Loan l = loan(r.user, r.s("loanNo"));
        Store.Card c = card(r.user, r.s("bankCardNo"));
        double amount = r.d("amount");
        boolean settle = "2".equals(r.s("repayMode"));
        double due, principal = 0;
        if (settle) {
            double[] a = prepay(l);
            due = Store.r2(a[0] + a[1]);
        } else {
            Store.Term t = term(l, r.i("term"));
            if (t.paid) throw new Fail("该期已还清");
            due = Store.rest(t);
        }
        try {
            Store.checkCode(c.mobile, "repay", r.opt("mobileCode"));
        } catch (Fail f) {
            return o("resultCode", 2, "message", f.getMessage());
        }
        if (Math.abs(amount - due) > 0.005) return o("resultCode", 2, "message", "还款金额不正确");
        Store.Term cur = current(l);
        for (Store.Term t : l.terms) {
            if (t.paid || !settle && t.n != r.i("term")) continue;
            if (settle && t != cur) t.i = 0;
            t.paidOd = Store.od(t);
            t.paid = true;
            t.paidAt = Store.now();
            principal += t.p;
        }
        if (current(l) == null) l.status = "Payed";
        Store.Credit credit = r.user.credit(l.type);
        credit.available = Store.r2(Math.min(credit.credit, credit.available + principal));
        return o("resultCode", 1);
    }
}
