/*
 * Registers the screens of the "activity" group. A single call to loadInto puts one RouteMeta per
 * screen into the caller's atlas map, keyed by a route string. Each entry ties that key to the
 * Activity class to open, a lowercase path, the group name, an optional parameter holder, and the
 * fixed values -1 and Integer.MIN_VALUE. Nothing is kept between calls, so the method reads no
 * state of its own and only writes into the map it is handed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalrivel.tago.activity.AddBankCardActivity;
import com.zalrivel.tago.activity.BasicInfoActivity;
import com.zalrivel.tago.activity.BorrowingBillctivity;
import com.zalrivel.tago.activity.CashierConsoleActivity;
import com.zalrivel.tago.activity.CreditTransparentActivity;
import com.zalrivel.tago.activity.DeliveryAddressActivity;
import com.zalrivel.tago.activity.EarlySettlementActivity;
import com.zalrivel.tago.activity.ExpenseBillDetailActivity;
import com.zalrivel.tago.activity.GrantingResultActivity;
import com.zalrivel.tago.activity.Level3CategoriesActivity;
import com.zalrivel.tago.activity.LoanSignActivity;
import com.zalrivel.tago.activity.LoginV2Activity;
import com.zalrivel.tago.activity.LogisticsActivity;
import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.activity.MyLoanActivity;
import com.zalrivel.tago.activity.MyOrderActivity;
import com.zalrivel.tago.activity.RepaymentConfirmActivity;
import com.zalrivel.tago.activity.RepaymentResultActivity;
import com.zalrivel.tago.activity.RequstLendResutlActivity;
import com.zalrivel.tago.activity.SetDefaultBankCardActivity;
import com.zalrivel.tago.activity.X5WebViewActivity;

import java.util.Map;

/**
 * Holds no fields; the class serves only as the target whose loadInto fills a route table.
 */
public class ARouter$$Group$$activity implements IRouteGroup {
  /**
   * Adds all 21 routes in one pass. Because Map.put replaces an existing value, calling this again
   * on the same atlas leaves the same 21 keys, and any earlier entry under one of these keys is
   * overwritten.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed case of the route, while the path stored in RouteMeta is its
    // lowercase form: this entry sits under "/activity/AddBankCardActivity" but its meta reports
    // "/activity/addbankcardactivity".
    atlas.put("/activity/AddBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/activity/addbankcardactivity", "activity", new AddBankCardActivityParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/activity/BasicInfoActivity", RouteMeta.build(RouteType.ACTIVITY, BasicInfoActivity.class, "/activity/basicinfoactivity", "activity", new BasicInfoActivityParams(this), -1, Integer.MIN_VALUE));
    // Key, class and path all keep the spelling BorrowingBillctivity, so callers must use exactly
    // "/activity/BorrowingBillctivity" for this entry to be found.
    atlas.put("/activity/BorrowingBillctivity", RouteMeta.build(RouteType.ACTIVITY, BorrowingBillctivity.class, "/activity/borrowingbillctivity", "activity", new BorrowingBillActivityParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/activity/CashierConsoleActivity", RouteMeta.build(RouteType.ACTIVITY, CashierConsoleActivity.class, "/activity/cashierconsoleactivity", "activity", new CashierConsoleActivityParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/activity/CreditTransparentActivity", RouteMeta.build(RouteType.ACTIVITY, CreditTransparentActivity.class, "/activity/credittransparentactivity", "activity", new CreditTransparentActivityParams(this), -1, Integer.MIN_VALUE));
    // A null parameter holder is passed here and for the MyLoanActivity and LoginActivity routes,
    // the only three of the 21 entries built without one; the others get a new holder constructed
    // with this group instance.
    atlas.put("/activity/DeliveryAddressActivity", RouteMeta.build(RouteType.ACTIVITY, DeliveryAddressActivity.class, "/activity/deliveryaddressactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/EarlySettlementActivity", RouteMeta.build(RouteType.ACTIVITY, EarlySettlementActivity.class, "/activity/earlysettlementactivity", "activity", new EarlySettlementActivityParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/activity/ExpenseBillDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ExpenseBillDetailActivity.class, "/activity/expensebilldetailactivity", "activity", new ExpenseBillDetailActivityParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/activity/GrantingResultActivity", RouteMeta.build(RouteType.ACTIVITY, GrantingResultActivity.class, "/activity/grantingresultactivity", "activity", new GrantingResultActivityParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/activity/Level3CategoriesActivity", RouteMeta.build(RouteType.ACTIVITY, Level3CategoriesActivity.class, "/activity/level3categoriesactivity", "activity", new Level3CategoriesActivityParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/activity/LoanSignActivity", RouteMeta.build(RouteType.ACTIVITY, LoanSignActivity.class, "/activity/loansignactivity", "activity", new LoanSignActivityParams(this), -1, Integer.MIN_VALUE));
    // The route string does not have to match the class name: the key "/activity/LoginActivity"
    // resolves to LoginV2Activity.
    atlas.put("/activity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginV2Activity.class, "/activity/loginactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/LogisticsActivity", RouteMeta.build(RouteType.ACTIVITY, LogisticsActivity.class, "/activity/logisticsactivity", "activity", new LogisticsActivityParams(this), -1, Integer.MIN_VALUE));
    // The fourth argument is always "activity", matching the first segment of each path, so every
    // route here belongs to the one group.
    atlas.put("/activity/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/activity/mainactivity", "activity", new MainActivityParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/activity/MyLoanActivity", RouteMeta.build(RouteType.ACTIVITY, MyLoanActivity.class, "/activity/myloanactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/MyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/activity/myorderactivity", "activity", new MyOrderActivityParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/activity/RepaymentConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, RepaymentConfirmActivity.class, "/activity/repaymentconfirmactivity", "activity", new RepaymentConfirmActivityParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/activity/RepaymentResultActivity", RouteMeta.build(RouteType.ACTIVITY, RepaymentResultActivity.class, "/activity/repaymentresultactivity", "activity", new RepaymentResultActivityParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/activity/RequstLendResutlActivity", RouteMeta.build(RouteType.ACTIVITY, RequstLendResutlActivity.class, "/activity/requstlendresutlactivity", "activity", new RequstLendResultActivityParams(this), -1, Integer.MIN_VALUE));
    atlas.put("/activity/SetDefaultBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, SetDefaultBankCardActivity.class, "/activity/setdefaultbankcardactivity", "activity", new SetDefaultBankCardActivityParams(this), -1, Integer.MIN_VALUE));
    // Likewise "/activity/X5WebActivity" opens X5WebViewActivity, and its stored path
    // "/activity/x5webactivity" follows the key rather than the class name.
    atlas.put("/activity/X5WebActivity", RouteMeta.build(RouteType.ACTIVITY, X5WebViewActivity.class, "/activity/x5webactivity", "activity", new X5WebViewActivityParams(this), -1, Integer.MIN_VALUE));
  }
}
