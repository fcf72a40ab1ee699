/*
 * Checks that each ARouter path opens its activity with the caller's Postcard extras injected into
 * the screen's fields. It also checks that a gated path sends a logged-out user to LoginV2Activity
 * until they log in. open navigates, takes the intent the app started, builds the screen from it
 * and returns it, so the assertions read the injected fields directly. MainActivity is started
 * once and then given a second intent on the same controller, as a singleTask screen receives one.
 */
package com.zalrivel.tago.navigation;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.tago.AppTest;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.*;
import com.zalrivel.tago.enums.LoanType;
import com.zalrivel.tago.model.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Route paths of ARouter$$Group$$activity open their screens with the callers' extras, behind the login gate. */
public class RouteTest extends AppTest {

    /** Each test starts logged out. */
    @Before
    public void loggedOut() {
        // Clearing the stored user puts every gated route behind login, so a test that needs them
        // must log in itself.
        Gota.Companion.getInstance().setUserInfo(null);
    }

    @Test
    public void everyRouteOpensItsScreenWithTheSentExtras() throws Exception {
        // Logging in first lets the gated paths pass the interceptor. Postcards with greenChannel
        // skip interceptors altogether.
        login("13700000301");
        ARouter r = ARouter.getInstance();
        PayChangeEntity change = new PayChangeEntity("01", "6222", "L1", "md5", 1L, "工商银行", "13700000301", 10.0, 1, "换卡");
        AddBankCardActivity card = open(r.build("/activity/AddBankCardActivity").withSerializable("payChangeEntity", change)
                .withString("loanNo", "L1").withInt("type", LoanType.INSTALMENT.getType()), AddBankCardActivity.class);
        // All three extras land in fields of the screen, filled by injection as it sets up.
        assertEquals(change, card.payChangeEntity);
        assertEquals("L1", card.loanNo);
        assertEquals(LoanType.INSTALMENT.getType(), card.type);

        // Only applyId is set; the received object is compared by equality.
        CreditApplyInfo apply = new CreditApplyInfo();
        apply.setApplyId(7);
        BasicInfoActivity basic = open(r.build("/activity/BasicInfoActivity").greenChannel()
                .withInt("type", LoanType.INSTALMENT.getType()).withSerializable("applyInfo", apply), BasicInfoActivity.class);
        assertEquals(apply, basic.applyInfo);
        assertEquals(LoanType.INSTALMENT.getType(), basic.type);

        BorrowingBillctivity bills = open(r.build("/activity/BorrowingBillctivity").withInt("type", LoanType.INSTALMENT.getType())
                .withBoolean("isAll", true), BorrowingBillctivity.class);
        assertEquals(LoanType.INSTALMENT.getType(), bills.type);
        assertTrue(bills.isAll);

        CashierConsoleActivity cashier = open(r.build("/activity/CashierConsoleActivity").greenChannel().withLong("orderId", 12L),
                CashierConsoleActivity.class);
        assertEquals(12L, cashier.orderId);

        CreditTransparentActivity credit = open(r.build("/activity/CreditTransparentActivity").greenChannel()
                .withBoolean("isLoan", true), CreditTransparentActivity.class);
        assertTrue(credit.isLoan);

        // This screen takes no extras; open still checks that the path resolves to that class.
        open(r.build("/activity/DeliveryAddressActivity"), DeliveryAddressActivity.class);

        // type and vendor are plain numbers here, not LoanType values.
        EarlySettlementActivity early = open(r.build("/activity/EarlySettlementActivity").greenChannel()
                .withString("loanNo", "L2").withInt("type", 2).withInt("vendor", 3), EarlySettlementActivity.class);
        assertEquals("L2", early.loanNo);
        assertEquals(2, early.type);
        assertEquals(3, early.vendor);

        ExpenseBillDetailActivity detail = open(r.build("/activity/ExpenseBillDetailActivity").withString("loanNo", "L3")
                .withInt("vendor", 4).withInt("type", 2).withString("billStatus", "1").greenChannel(), ExpenseBillDetailActivity.class);
        assertEquals("L3", detail.loanNo);
        assertEquals(4, detail.vendor);
        assertEquals(2, detail.type);
        assertEquals("1", detail.billStatus);

        // applyId is sent with withSerializable as a boxed 9 and read back as the int 9.
        GrantingResultActivity granted = open(r.build("/activity/GrantingResultActivity").greenChannel()
                .withInt("type", LoanType.INSTALMENT.getType()).withSerializable("applyId", 9), GrantingResultActivity.class);
        assertEquals(9, granted.applyId);
        assertEquals(LoanType.INSTALMENT.getType(), granted.type);

        Level3CategoriesActivity brand = open(r.build("/activity/Level3CategoriesActivity").withInt("brandId", 5)
                .withString("title", "牌子").withBoolean("isBrand", true).greenChannel(), Level3CategoriesActivity.class);
        assertEquals(5, brand.brandId);
        assertEquals("牌子", brand.title);
        assertTrue(brand.isBrand);

        ApplyCreditEntity entity = new ApplyCreditEntity(1, "", "L4", 2, "", "", 3, 1000.0);
        LoanSignActivity sign = open(r.build("/activity/LoanSignActivity").greenChannel().withSerializable("applyCreditEntity", entity),
                LoanSignActivity.class);
        assertEquals(entity, sign.applyCreditEntity);

        LogisticsActivity logistics = open(r.build("/activity/LogisticsActivity").withLong("orderId", 13L).greenChannel(),
                LogisticsActivity.class);
        assertEquals(13L, logistics.orderId);

        // the main screen (singleTask) gets the tab a caller asks for as a new intent
        r.build("/activity/MainActivity").greenChannel().navigation();
        // The controller is kept so that the second intent reaches this same instance instead of a
        // new screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started()).setup();
        // The second intent carries index set to R.id.rb_loan, plus FLAG_ACTIVITY_CLEAR_TOP.
        r.build("/activity/MainActivity").withInt("index", R.id.rb_loan).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).greenChannel().navigation();
        main.newIntent(started());
        // The screen must check the rg_tab radio button whose id arrived in the new intent.
        assertEquals(R.id.rb_loan, ((RadioGroup) main.get().findViewById(R.id.rg_tab)).getCheckedRadioButtonId());

        open(r.build("/activity/MyLoanActivity"), MyLoanActivity.class);

        // The type extra is stored in the field initialType.
        MyOrderActivity orders = open(r.build("/activity/MyOrderActivity").withInt("type", 2), MyOrderActivity.class);
        assertEquals(2, orders.initialType);

        RepaymentConfirmActivity confirm = open(r.build("/activity/RepaymentConfirmActivity").greenChannel().withString("loanNo", "L5")
                .withInt("vendor", 6).withDouble("amount", 12.5).withInt("term", 2).withInt("type", 1)
                .withBoolean("isFromDetail", true), RepaymentConfirmActivity.class);
        assertEquals("L5", confirm.loanNo);
        assertEquals(6, confirm.vendor);
        // Doubles are compared with zero tolerance, so 12.5 must arrive unchanged.
        assertEquals(12.5, confirm.amount, 0);
        assertEquals(2, confirm.term);
        assertEquals(1, confirm.type);
        assertTrue(confirm.isFromDetail);

        RepayCard repayCard = new RepayCard("01", "工商银行", "6222", "c1", true, "md5");
        RepaymentResultActivity result = open(r.build("/activity/RepaymentResultActivity").greenChannel()
                .withSerializable("bankInfo", repayCard).withInt("resultCode", 1).withDouble("amount", 8.5)
                .withBoolean("isFromDetail", true), RepaymentResultActivity.class);
        assertEquals(repayCard, result.bankInfo);
        assertEquals(1, result.resultCode);
        assertEquals(8.5, result.amount, 0);
        assertTrue(result.isFromDetail);

        // An empty list is enough, since only the equality of the injected entity is checked.
        PreviewEntity preview = new PreviewEntity(Collections.emptyList());
        RequstLendResutlActivity lend = open(r.build("/activity/RequstLendResutlActivity").withSerializable("previewEntity", preview)
                .withString("loanNo", "L6").greenChannel(), RequstLendResutlActivity.class);
        assertEquals(preview, lend.previewEntity);
        assertEquals("L6", lend.loanNo);

        SetDefaultBankCardActivity setCard = open(r.build("/activity/SetDefaultBankCardActivity").withString("loanNo", "L7")
                .withInt("type", 2).greenChannel(), SetDefaultBankCardActivity.class);
        assertEquals("L7", setCard.loanNo);
        assertEquals(2, setCard.type);

        // The path is /activity/X5WebActivity while the class is X5WebViewActivity. The
        // prodectType extra is read back from the field productType, so key and field name differ.
        X5WebViewActivity web = open(r.build("/activity/X5WebActivity").withString("resultContentProtocol", "html").greenChannel()
                .withString("url", "http://qa/statics/pay")
                .withInt("prodectType", LoanType.INSTALMENT.getType()), X5WebViewActivity.class);
        assertEquals("http://qa/statics/pay", field(web, "url"));
        assertEquals("html", field(web, "resultContentProtocol"));
        // field returns a boxed Integer, so the expected int is boxed and the two are compared as
        // objects.
        assertEquals(LoanType.INSTALMENT.getType(), field(web, "productType"));
    }

    /** Each gated try logged out opens login and frees its ARouter thread, more tries than the pool has threads. */
    @Test
    public void aGuardedRouteAsksLoggedOutUsersToLogIn() throws Exception {
        // Runs availableProcessors + 2 tries; on 8 processors that is 10. If a try kept its
        // ARouter thread, the tries beyond the pool size would find none free.
        for (int i = 0; i < Runtime.getRuntime().availableProcessors() + 2; i++) {
            ARouter.getInstance().build("/activity/MyOrderActivity").withInt("type", 1).navigation();
            assertEquals(LoginV2Activity.class.getName(), started().getComponent().getClassName());
        }
        // After login the same route passes the gate and opens MyOrderActivity.
        login("13700000302");
        ARouter.getInstance().build("/activity/MyOrderActivity").withInt("type", 1).navigation();
        assertEquals(MyOrderActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Navigates; returns the screen it started, created from its intent. */
    private static <A extends Activity> A open(Postcard postcard, Class<A> screen) throws Exception {
        postcard.navigation();
        // A null intent from started would throw NullPointerException on the next line rather than
        // fail the assertion.
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the started intent lets injection read the extras; idle runs the work
        // posted during setup.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** A package-private @Autowired field of the web screen. */
    private static Object field(Object screen, String name) throws Exception {
        // getDeclaredField searches only the screen's own class, so the field must be declared on
        // X5WebViewActivity itself, not on a superclass. setAccessible allows reading a
        // package-private field from this package.
        Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }
}
