/*
 * Resolves Android layout resource ids to this module's data binding classes for the data binding
 * runtime. A static table gives each of the 51 layouts a dense internal number from 1 to 51.
 * getDataBinder looks a layout up, requires a tag on the root view, and picks a factory method by
 * internal number in blocks of 50; that method checks the tag string before building the binding.
 * convertBrIdToString turns binding variable ids into names through a lazily built nested table.
 * collectDependencies hands the runtime further mappers for layouts and ids that this table lacks.
 */
package com.zalrivel.tago;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.binding.EarlySettlementBindingImpl;
import com.zalrivel.tago.binding.HomePageBindingImpl;
import com.zalrivel.tago.binding.ExpenseBillDetailBindingImpl;
import com.zalrivel.tago.binding.LoanFragmentBindingImpl;
import com.zalrivel.tago.binding.GrantResultBindingImpl;
import com.zalrivel.tago.binding.Level3CategoriesBindingImpl;
import com.zalrivel.tago.binding.LoanSignBinding;
import com.zalrivel.tago.binding.LoginV2Binding;
import com.zalrivel.tago.binding.LoginBindingImpl;
import com.zalrivel.tago.binding.LogisticsFragmentBinding;
import com.zalrivel.tago.binding.MyLoanFragmentBinding;
import com.zalrivel.tago.binding.MainActivityBinding;
import com.zalrivel.tago.binding.MyOrderFragmentBinding;
import com.zalrivel.tago.binding.MySelfFragmentBindingImpl;
import com.zalrivel.tago.binding.MainTabsBinding;
import com.zalrivel.tago.binding.OrderDetailBinding;
import com.zalrivel.tago.binding.SetBankCardBinding;
import com.zalrivel.tago.binding.RegisterBinding;
import com.zalrivel.tago.binding.RepaymentResultBindingImpl;
import com.zalrivel.tago.binding.RegisterBindingImpl;
import com.zalrivel.tago.binding.BrowserBindingImpl;
import com.zalrivel.tago.binding.RequestLoanBindingImpl;
import com.zalrivel.tago.binding.BankCardItemBindingImpl;
import com.zalrivel.tago.binding.RequestLendResultBindingImpl;
import com.zalrivel.tago.binding.ExpenseBillDetailBinding2;
import com.zalrivel.tago.binding.AddBankCardBindingImpl;
import com.zalrivel.tago.binding.SearchBinding;
import com.zalrivel.tago.binding.Level3CategoriesBinding3;
import com.zalrivel.tago.binding.SetBankCardBindingImpl;
import com.zalrivel.tago.binding.LogisticsBindingImpl;
import com.zalrivel.tago.binding.SettingsBindingImpl;
import com.zalrivel.tago.binding.SearchBindingImpl;
import com.zalrivel.tago.binding.AddDeliveryAddressBinding;
import com.zalrivel.tago.binding.ActivityTestKotlinBindingImpl;
import com.zalrivel.tago.binding.AddressDetailBindingImpl;
import com.zalrivel.tago.binding.SplashBindingImpl;
import com.zalrivel.tago.binding.WebBrowserBindingImpl;
import com.zalrivel.tago.binding.ItemBankCardBindingImpl;
import com.zalrivel.tago.binding.RecyclerDialogBindingImpl;
import com.zalrivel.tago.binding.OrderItemBinding;
import com.zalrivel.tago.binding.FingerprintDialogBinding;
import com.zalrivel.tago.binding.SingleTextBinding;
import com.zalrivel.tago.binding.BasicInfoBindingImpl;
import com.zalrivel.tago.binding.GridTitleBinding;
import com.zalrivel.tago.binding.HomePageBinding2;
import com.zalrivel.tago.binding.CashierConsoleBindingImpl;
import com.zalrivel.tago.binding.CategoryBinding;
import com.zalrivel.tago.binding.CreditTransparentBinding;
import com.zalrivel.tago.binding.ExpenseBillBinding;
import com.zalrivel.tago.binding.DeliveryAddressBindingImpl;
import com.zalrivel.tago.binding.HomePageBindingImpl2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, only the two static tables, which are filled once in static
 * initializers and then only read, so one instance can serve any number of lookups.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Keyed by R.layout id and valued by internal number. SparseIntArray.get yields 0 for an absent
   * key, which is why internal numbers start at 1 and getDataBinder treats 0 as not found. The
   * initial capacity of 51 equals the number of entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(51);

  static {
    // Internal numbers follow the order of these puts. They must stay in step with the case labels
    // of the two factory methods and with the block-of-50 split in getDataBinder: renumbering a
    // layout here without moving its case builds another layout's binding or hits the tag-mismatch
    // exception. Mapping to 1 to 51 lets the switches use fixed small labels rather than resource
    // ids.
    layoutIds.put(R.layout.activity_add_bank_card, 1);
    layoutIds.put(R.layout.activity_add_delivery_address, 2);
    layoutIds.put(R.layout.activity_app_start, 3);
    layoutIds.put(R.layout.activity_basic_info, 4);
    layoutIds.put(R.layout.activity_cashier_console, 5);
    layoutIds.put(R.layout.activity_credit_transparent, 6);
    layoutIds.put(R.layout.activity_delivery_address, 7);
    layoutIds.put(R.layout.activity_early_settlement, 8);
    layoutIds.put(R.layout.activity_expense_bill_detail, 9);
    layoutIds.put(R.layout.activity_granting_result, 10);
    layoutIds.put(R.layout.activity_level3_categories, 11);
    layoutIds.put(R.layout.activity_loan_sign, 12);
    layoutIds.put(R.layout.activity_login_v2, 13);
    layoutIds.put(R.layout.activity_logistics, 14);
    layoutIds.put(R.layout.activity_main, 15);
    layoutIds.put(R.layout.activity_my_order, 16);
    layoutIds.put(R.layout.activity_order_detail, 17);
    layoutIds.put(R.layout.activity_repayment_confirm, 18);
    layoutIds.put(R.layout.activity_repayment_result, 19);
    layoutIds.put(R.layout.activity_request_loan, 20);
    layoutIds.put(R.layout.activity_requst_lend_resutl, 21);
    layoutIds.put(R.layout.activity_search, 22);
    layoutIds.put(R.layout.activity_set_default_bank_card, 23);
    layoutIds.put(R.layout.activity_setting, 24);
    layoutIds.put(R.layout.activity_test, 25);
    layoutIds.put(R.layout.activity_web_x5, 26);
    layoutIds.put(R.layout.dialog_aggreement, 27);
    layoutIds.put(R.layout.dialog_check_fingerprint, 28);
    layoutIds.put(R.layout.dialog_repayment_result, 29);
    layoutIds.put(R.layout.fragment_category, 30);
    layoutIds.put(R.layout.fragment_expensebill, 31);
    layoutIds.put(R.layout.fragment_home, 32);
    layoutIds.put(R.layout.fragment_home_page, 33);
    layoutIds.put(R.layout.fragment_loan, 34);
    layoutIds.put(R.layout.fragment_login, 35);
    layoutIds.put(R.layout.fragment_my_loan, 36);
    layoutIds.put(R.layout.fragment_my_order, 37);
    layoutIds.put(R.layout.fragment_my_self, 38);
    layoutIds.put(R.layout.fragment_register, 39);
    layoutIds.put(R.layout.fragment_register_sms_check, 40);
    layoutIds.put(R.layout.fragment_web_x5, 41);
    layoutIds.put(R.layout.header_brand_info, 42);
    layoutIds.put(R.layout.header_expense_bill_detail, 43);
    layoutIds.put(R.layout.header_goods_list_sort, 44);
    layoutIds.put(R.layout.header_logistics, 45);
    layoutIds.put(R.layout.header_search_sort, 46);
    layoutIds.put(R.layout.item_delivery_address, 47);
    layoutIds.put(R.layout.item_empty_bank_info, 48);
    layoutIds.put(R.layout.item_my_order, 49);
    layoutIds.put(R.layout.layout_empty, 50);
    // Number 51 is the only entry past the first block of 50, so it is routed to
    // createTangramSearchViewBinding rather than createLayoutBinding.
    layoutIds.put(R.layout.tangram_search_view, 51);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts only the exact tag string
   * for its layout; on a match it constructs that case's class, otherwise it throws
   * IllegalArgumentException naming the layout and the tag received. The class built is whatever
   * the case names, for example activity_my_order builds MainTabsBinding, so trace a binding by
   * its case, not by the layout name.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case  1:
        // Calling equals on the literal means a tag that is not a String, or a different String,
        // fails the test and falls through to the throw. A null tag never gets here because
        // getDataBinder rejects it first.
        if ("layout/activity_add_bank_card_0".equals(tag)) {
          return new AddBankCardBindingImpl(bindingComponent, view);
        }
        // Throwing instead of returning null makes a root tag that does not match fail at the
        // point of binding, with the offending value in the message, rather than showing up later
        // as a missing binding.
        throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
      case  2:
        if ("layout/activity_add_delivery_address_0".equals(tag)) {
          return new AddDeliveryAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_delivery_address is invalid. Received: " + tag);
      case  3:
        if ("layout/activity_app_start_0".equals(tag)) {
          return new SplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_start is invalid. Received: " + tag);
      case  4:
        if ("layout/activity_basic_info_0".equals(tag)) {
          return new BasicInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_basic_info is invalid. Received: " + tag);
      case  5:
        if ("layout/activity_cashier_console_0".equals(tag)) {
          return new CashierConsoleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cashier_console is invalid. Received: " + tag);
      case  6:
        if ("layout/activity_credit_transparent_0".equals(tag)) {
          return new CreditTransparentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_transparent is invalid. Received: " + tag);
      case  7:
        if ("layout/activity_delivery_address_0".equals(tag)) {
          return new DeliveryAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_address is invalid. Received: " + tag);
      case  8:
        if ("layout/activity_early_settlement_0".equals(tag)) {
          return new EarlySettlementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_early_settlement is invalid. Received: " + tag);
      case  9:
        if ("layout/activity_expense_bill_detail_0".equals(tag)) {
          return new ExpenseBillDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_expense_bill_detail is invalid. Received: " + tag);
      case  10:
        if ("layout/activity_granting_result_0".equals(tag)) {
          return new GrantResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_granting_result is invalid. Received: " + tag);
      case  11:
        if ("layout/activity_level3_categories_0".equals(tag)) {
          return new Level3CategoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_level3_categories is invalid. Received: " + tag);
      case  12:
        if ("layout/activity_loan_sign_0".equals(tag)) {
          return new LoanSignBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_sign is invalid. Received: " + tag);
      case  13:
        if ("layout/activity_login_v2_0".equals(tag)) {
          return new LoginV2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_v2 is invalid. Received: " + tag);
      case  14:
        if ("layout/activity_logistics_0".equals(tag)) {
          return new LogisticsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics is invalid. Received: " + tag);
      case  15:
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case  16:
        if ("layout/activity_my_order_0".equals(tag)) {
          return new MainTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
      case  17:
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      case  18:
        if ("layout/activity_repayment_confirm_0".equals(tag)) {
          return new SetBankCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_repayment_confirm is invalid. Received: " + tag);
      case  19:
        if ("layout/activity_repayment_result_0".equals(tag)) {
          return new RepaymentResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_repayment_result is invalid. Received: " + tag);
      case  20:
        if ("layout/activity_request_loan_0".equals(tag)) {
          return new RequestLoanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_loan is invalid. Received: " + tag);
      case  21:
        if ("layout/activity_requst_lend_resutl_0".equals(tag)) {
          return new RequestLendResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_requst_lend_resutl is invalid. Received: " + tag);
      case  22:
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      case  23:
        if ("layout/activity_set_default_bank_card_0".equals(tag)) {
          return new SetBankCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_default_bank_card is invalid. Received: " + tag);
      case  24:
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      case  25:
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestKotlinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      case  26:
        if ("layout/activity_web_x5_0".equals(tag)) {
          return new WebBrowserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_x5 is invalid. Received: " + tag);
      case  27:
        if ("layout/dialog_aggreement_0".equals(tag)) {
          return new RecyclerDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_aggreement is invalid. Received: " + tag);
      case  28:
        if ("layout/dialog_check_fingerprint_0".equals(tag)) {
          return new FingerprintDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_fingerprint is invalid. Received: " + tag);
      case  29:
        if ("layout/dialog_repayment_result_0".equals(tag)) {
          return new GridTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_repayment_result is invalid. Received: " + tag);
      case  30:
        if ("layout/fragment_category_0".equals(tag)) {
          return new CategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      case  31:
        if ("layout/fragment_expensebill_0".equals(tag)) {
          return new ExpenseBillBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expensebill is invalid. Received: " + tag);
      // fragment_home and fragment_home_page are separate entries, 32 and 33, building
      // HomePageBindingImpl2 and HomePageBindingImpl respectively, so changing one layout's
      // binding leaves the other untouched.
      case  32:
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomePageBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      case  33:
        if ("layout/fragment_home_page_0".equals(tag)) {
          return new HomePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
      case  34:
        if ("layout/fragment_loan_0".equals(tag)) {
          return new LoanFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan is invalid. Received: " + tag);
      case  35:
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      case  36:
        if ("layout/fragment_my_loan_0".equals(tag)) {
          return new MyLoanFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_loan is invalid. Received: " + tag);
      case  37:
        if ("layout/fragment_my_order_0".equals(tag)) {
          return new MyOrderFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
      case  38:
        if ("layout/fragment_my_self_0".equals(tag)) {
          return new MySelfFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_self is invalid. Received: " + tag);
      // fragment_register builds RegisterBinding, while fragment_register_sms_check, number 40,
      // builds the distinct class RegisterBindingImpl.
      case  39:
        if ("layout/fragment_register_0".equals(tag)) {
          return new RegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      case  40:
        if ("layout/fragment_register_sms_check_0".equals(tag)) {
          return new RegisterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_sms_check is invalid. Received: " + tag);
      case  41:
        if ("layout/fragment_web_x5_0".equals(tag)) {
          return new BrowserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_x5 is invalid. Received: " + tag);
      case  42:
        if ("layout/header_brand_info_0".equals(tag)) {
          return new BankCardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_brand_info is invalid. Received: " + tag);
      case  43:
        if ("layout/header_expense_bill_detail_0".equals(tag)) {
          return new ExpenseBillDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_expense_bill_detail is invalid. Received: " + tag);
      case  44:
        if ("layout/header_goods_list_sort_0".equals(tag)) {
          return new Level3CategoriesBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_goods_list_sort is invalid. Received: " + tag);
      case  45:
        if ("layout/header_logistics_0".equals(tag)) {
          return new LogisticsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_logistics is invalid. Received: " + tag);
      case  46:
        if ("layout/header_search_sort_0".equals(tag)) {
          return new SearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_search_sort is invalid. Received: " + tag);
      case  47:
        if ("layout/item_delivery_address_0".equals(tag)) {
          return new AddressDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_address is invalid. Received: " + tag);
      case  48:
        if ("layout/item_empty_bank_info_0".equals(tag)) {
          return new ItemBankCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_bank_info is invalid. Received: " + tag);
      case  49:
        if ("layout/item_my_order_0".equals(tag)) {
          return new OrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_order is invalid. Received: " + tag);
      // Case 50 closes the first block: (50 - 1) / 50 is 0, while 51 gives 1, so no number above
      // 50 is routed to this switch.
      case  50:
        if ("layout/layout_empty_0".equals(tag)) {
          return new SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
    }
    // getDataBinder only passes numbers 1 to 50 here, and each of them returns or throws above, so
    // this line is reached only by other callers; null then means no binding.
    return null;
  }

  /**
   * Second block of the split. (n - 1) / 50 equals 1 for every n from 51 to 100, but the table
   * assigns only 51, for tangram_search_view.
   */
  private final ViewDataBinding createTangramSearchViewBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  51:
        if ("layout/tangram_search_view_0".equals(tag)) {
          return new HomePageBinding2(bindingComponent, view);
        }
        // Same tag rule as the first block: anything other than the exact string throws, with the
        // received tag in the message.
        throw new IllegalArgumentException("The tag for tangram_search_view is invalid. Received: " + tag);
    }
    // Returned for a number in this block without a case, such as 52, although the table assigns
    // none.
    return null;
  }

  /**
   * Returns null for a layout this mapper does not register, and otherwise either a binding or an
   * exception. Each call constructs a fresh binding object; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout from another module, or one without data binding, is absent from the table, so get
    // returns 0 and the method ends in null without reading the view.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // The tag is read before dispatch because every factory case compares it. A missing tag is
      // reported here with a RuntimeException rather than as a mismatch inside the switch.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in groups of 50 per factory method
      switch((internalId - 1) / 50) {
        // Numbers 1 to 50: for example 1 gives 0 / 50 = 0 and 50 gives 49 / 50 = 0.
        case 0:
          return createLayoutBinding(bindingComponent, view, internalId, tag);
        // Number 51 gives 50 / 50 = 1, the only value in this block that the table assigns.
        case 1:
          return createTangramSearchViewBinding(bindingComponent, view, internalId, tag);
      }
    }
    // Also reached when the computed block has no case, which none of the 51 registered numbers
    // produce.
    return null;
  }

  /**
   * Variant taking several root views. It reads only the first view's tag and throws if that tag
   * is null for a registered layout. In every other path it returns null, since none of the
   * registered layouts is built from an array of views here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checking for null and empty input first keeps views[0] from throwing a NullPointerException
    // or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view method, 0 from the table means the layout is not registered, and null
    // follows.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks the id up in InnerBrLookup: ids 0 to 6 give their names, and any other id yields null,
   * which SparseArray.get returns for absent keys. The first call loads the nested class and so
   * builds the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Mappers for the base adapters library and for com.zalrivel.lib.LibBindingMapper, so the runtime
   * can also resolve layouts and BR ids defined outside this module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalrivel.lib.LibBindingMapper());
    return result;
  }

  /**
   * Holder class whose static table is built when it is first used, on the first
   * convertBrIdToString call, not when AppDataBinderMapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding variable ids; values are their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0, _all, is the data binding id that stands for every property. The keys run from 0 to
      // 6 without gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "utils");
      sKeys.put(2, "vm");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "brandInfo");
      sKeys.put(5, "entity");
      sKeys.put(6, "creditInfo");
    }
  }
}
