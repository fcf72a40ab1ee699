/*
 * Maps layout resources to view bindings and turns string tags back into layout ids. getLayoutId
 * turns a tag of the form layout/<name>_0 into the R.layout id for that name. getDataBinder takes
 * such an id with a root view and returns whatever ViewDataBinding the static a method of the
 * class listed for that layout yields, so a tag's result can be fed straight into getDataBinder.
 * Both lookups signal an unmatched input with a sentinel: 0 for ids and null for bindings.
 * convertBrIdToString separately turns a numeric id into its key name by indexing a fixed string
 * table.
 */
package android.databinding;

import android.view.View;

/**
 * DataBinder mapper class. Looks up the generated class for data binding.
 *
 * This class is used internally by data binding and should not be used directly.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  
  public DataBinderMapper() {
  }

  /**
   * Lookup to map from BR id to String equivalent of that id.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the id: 0 is "_all", 1 is "utils" and 2 is "viewModel", so reordering or
     * inserting entries changes what every id converts to in convertBrIdToString.
     */
    static String[] sKeys = new String[]{
      "_all",
      "utils",
      "viewModel"};
  
  }


  /**
   * Dispatches on the layout id alone and never inspects the view itself. Each case passes the
   * view first and the component second, the reverse of this method's own parameter order.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels in a Java switch must be compile-time constants, so each R.layout field
    // referenced here has to stay a constant for this method to compile.
    switch(layoutId) {
                case com.zalrivel.tago.R.layout.activity_add_delivery_address: {
          return com.zalrivel.tago.b.a.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.activity_app_start: {
          return com.zalrivel.tago.b.f.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.activity_cashier_console: {
          return com.zalrivel.tago.b.g.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.activity_delivery_address: {
          return com.zalrivel.tago.b.h.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.activity_login_v2: {
          return com.zalrivel.tago.b.i.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.activity_main: {
          return com.zalrivel.tago.b.j.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.activity_my_order: {
          return com.zalrivel.tago.b.k.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.activity_order_detail: {
          return com.zalrivel.tago.b.l.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.activity_setting: {
          return com.zalrivel.tago.b.m.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.activity_test: {
          return com.zalrivel.tago.b.n.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.activity_web_x5: {
          return com.zalrivel.tago.b.o.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.fragment_login: {
          return com.zalrivel.tago.b.p.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.fragment_my_order: {
          return com.zalrivel.tago.b.w.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.fragment_my_self: {
          return com.zalrivel.tago.b.x.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.fragment_register: {
          return com.zalrivel.tago.b.y.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.fragment_register_sms_check: {
          return com.zalrivel.tago.b.ac.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.fragment_web_x5: {
          return com.zalrivel.tago.b.ae.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.item_delivery_address: {
          return com.zalrivel.tago.b.af.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.item_my_order: {
          return com.zalrivel.tago.b.ag.a(view, bindingComponent);
        }
                case com.zalrivel.tago.R.layout.layout_empty: {
          return com.zalrivel.tago.b.ah.a(view, bindingComponent);
        }
      }
    // Any layout id not listed above falls through to null, including the 0 that getLayoutId
    // returns for an unknown tag.
    return null;
  }

  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  
  /**
   * Matches the whole tag exactly, so "layout/activity_main_0" yields R.layout.activity_main,
   * while "layout/activity_main_1" or a tag without the "layout/" prefix yields 0.
   */
  int getLayoutId(String tag) {
    // A null tag is rejected before the switch because switching on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
                case "layout/activity_add_delivery_address_0": {
                    return com.zalrivel.tago.R.layout.activity_add_delivery_address;
        }
                case "layout/fragment_register_sms_check_0": {
                    return com.zalrivel.tago.R.layout.fragment_register_sms_check;
        }
                case "layout/fragment_my_order_0": {
                    return com.zalrivel.tago.R.layout.fragment_my_order;
        }
                case "layout/activity_cashier_console_0": {
                    return com.zalrivel.tago.R.layout.activity_cashier_console;
        }
                case "layout/activity_web_x5_0": {
                    return com.zalrivel.tago.R.layout.activity_web_x5;
        }
                case "layout/activity_setting_0": {
                    return com.zalrivel.tago.R.layout.activity_setting;
        }
                case "layout/fragment_login_0": {
                    return com.zalrivel.tago.R.layout.fragment_login;
        }
                case "layout/fragment_register_0": {
                    return com.zalrivel.tago.R.layout.fragment_register;
        }
                case "layout/layout_empty_0": {
                    return com.zalrivel.tago.R.layout.layout_empty;
        }
                case "layout/activity_main_0": {
                    return com.zalrivel.tago.R.layout.activity_main;
        }
                case "layout/activity_test_0": {
                    return com.zalrivel.tago.R.layout.activity_test;
        }
                case "layout/item_my_order_0": {
                    return com.zalrivel.tago.R.layout.item_my_order;
        }
                case "layout/activity_delivery_address_0": {
                    return com.zalrivel.tago.R.layout.activity_delivery_address;
        }
                case "layout/fragment_web_x5_0": {
                    return com.zalrivel.tago.R.layout.fragment_web_x5;
        }
                case "layout/activity_my_order_0": {
                    return com.zalrivel.tago.R.layout.activity_my_order;
        }
                case "layout/activity_app_start_0": {
                    return com.zalrivel.tago.R.layout.activity_app_start;
        }
                case "layout/fragment_my_self_0": {
                    return com.zalrivel.tago.R.layout.fragment_my_self;
        }
                case "layout/activity_order_detail_0": {
                    return com.zalrivel.tago.R.layout.activity_order_detail;
        }
                case "layout/item_delivery_address_0": {
                    return com.zalrivel.tago.R.layout.item_delivery_address;
        }
                case "layout/activity_login_v2_0": {
                    return com.zalrivel.tago.R.layout.activity_login_v2;
        }
      }
    // 0 is the no-match result for any unknown tag, the same value given for a null tag above.
    return 0;
  }

  /**
   * Bounds-checked lookup: with three keys, id 2 returns "viewModel", while -1 or 3 return null
   * instead of throwing ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
}
