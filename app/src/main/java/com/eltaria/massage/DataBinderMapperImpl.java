/*
 * Turns a layout resource id plus an inflated root view into the matching binding object, and
 * turns a root view's layout tag back into a layout resource id. getDataBinder goes through two
 * steps. The SparseIntArray first maps the resource id to a local number from 1 to 14, and the
 * switch then builds the binding for that number once the root's tag has been checked. getLayoutId
 * does the reverse lookup through the string-keyed map in InnerLayoutIdLookup. Both tables are
 * static, filled once in static initialisers and only read afterwards, and both list the same
 * fourteen layouts.
 */
package com.eltaria.massage;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltaria.massage.databinding.ActivityBankBindingBindingImpl;
import com.eltaria.massage.databinding.ActivityBindPhoneBindingImpl;
import com.eltaria.massage.databinding.ActivityBindPhonePassBindingImpl;
import com.eltaria.massage.databinding.ActivityBusinessInfoBindingImpl;
import com.eltaria.massage.databinding.ActivityChangePassBindingImpl;
import com.eltaria.massage.databinding.ActivityChangePhoneBindingImpl;
import com.eltaria.massage.databinding.ActivityForgetPasswordBindingImpl;
import com.eltaria.massage.databinding.ActivityLoginBindingImpl;
import com.eltaria.massage.databinding.ActivityRegisterBindingImpl;
import com.eltaria.massage.databinding.ActivityServiceDetailBindingImpl;
import com.eltaria.massage.databinding.ActivityTeacherDetailBindingImpl;
import com.eltaria.massage.databinding.ActivityWithdrawBindingImpl;
import com.eltaria.massage.databinding.FragmentHomepageBindingImpl;
import com.eltaria.massage.databinding.FragmentMineBindingImpl;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * Maps each binding layout of the app to its binding class. The root of such a layout carries the
 * tag "layout/<name>_0"; a root with another tag was not inflated from that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. Zero
   * therefore means "not one of this module's layouts", so no constant may be 0.
   */
  private static final int LAYOUT_ACTIVITYBANKBINDING = 1;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACTIVITYBINDPHONEPASS = 3;

  private static final int LAYOUT_ACTIVITYBUSINESSINFO = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASS = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 6;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYREGISTER = 9;

  private static final int LAYOUT_ACTIVITYSERVICEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYTEACHERDETAIL = 11;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 12;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 13;

  private static final int LAYOUT_FRAGMENTMINE = 14;

  /**
   * The initial capacity of 14 matches the fourteen entries put below, so the array never has to
   * grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Keys are the R.layout resource ids and values are the local case numbers used in
    // getDataBinder's switch. Adding a binding layout needs an entry here, a new constant, a
    // switch case and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.activity_bank_binding, LAYOUT_ACTIVITYBANKBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.activity_bind_phone_pass, LAYOUT_ACTIVITYBINDPHONEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.activity_business_info, LAYOUT_ACTIVITYBUSINESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.activity_change_pass, LAYOUT_ACTIVITYCHANGEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.activity_service_detail, LAYOUT_ACTIVITYSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.activity_teacher_detail, LAYOUT_ACTIVITYTEACHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltaria.massage.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
  }

  /**
   * For layout ids not listed above this returns null instead of throwing. That lets a merged
   * mapper try other modules' mappers for the same id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login gives 8 (LAYOUT_ACTIVITYLOGIN), while any unlisted id
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only listed layouts reach the tag check, so an unknown layout with an untagged view still
    // just returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root of a listed layout with no tag at all is rejected with a RuntimeException rather
      // than an IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by String.equals, so a tag that is not a String, or any other
      // text, falls through to that case's throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBANKBINDING: {
          // Case 8 as a worked example: a view tagged "layout/activity_login_0" yields new
          // ActivityLoginBindingImpl(component, view), and any other tag throws.
          if ("layout/activity_bank_binding_0".equals(tag)) {
            return new ActivityBankBindingBindingImpl(component, view);
          }
          // The message includes the tag actually found, to show which layout the view really came
          // from.
          throw new IllegalArgumentException("The tag for activity_bank_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONEPASS: {
          if ("layout/activity_bind_phone_pass_0".equals(tag)) {
            return new ActivityBindPhonePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESSINFO: {
          if ("layout/activity_business_info_0".equals(tag)) {
            return new ActivityBusinessInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASS: {
          if ("layout/activity_change_pass_0".equals(tag)) {
            return new ActivityChangePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEDETAIL: {
          if ("layout/activity_service_detail_0".equals(tag)) {
            return new ActivityServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERDETAIL: {
          if ("layout/activity_teacher_detail_0".equals(tag)) {
            return new ActivityTeacherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_homepage_0".equals(tag)) {
            return new FragmentHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every listed case either returns or throws, so the
    // switch never falls out.
    return null;
  }

  /**
   * Does the reverse of getDataBinder's tag check. Given a root's tag string, it returns the
   * R.layout id, or 0 when the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, because HashMap.get(null) would look for a null key that
    // is never stored.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw, so the null case is mapped to 0 on the next line. For
    // example, "layout/fragment_mine_0" gives R.layout.fragment_mine and "layout/other_0" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Being a nested static class, its map is built only the first time getLayoutId reads sKeys, not
   * when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 14 for fourteen entries. The keys are exactly the tag strings that getDataBinder
     * accepts, so both lookups agree on which roots belong to which layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each key must stay identical to the literal in the matching getDataBinder case, or the two
      // directions would disagree.
      sKeys.put("layout/activity_bank_binding_0", com.eltaria.massage.R.layout.activity_bank_binding);
      sKeys.put("layout/activity_bind_phone_0", com.eltaria.massage.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bind_phone_pass_0", com.eltaria.massage.R.layout.activity_bind_phone_pass);
      sKeys.put("layout/activity_business_info_0", com.eltaria.massage.R.layout.activity_business_info);
      sKeys.put("layout/activity_change_pass_0", com.eltaria.massage.R.layout.activity_change_pass);
      sKeys.put("layout/activity_change_phone_0", com.eltaria.massage.R.layout.activity_change_phone);
      sKeys.put("layout/activity_forget_password_0", com.eltaria.massage.R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", com.eltaria.massage.R.layout.activity_login);
      sKeys.put("layout/activity_register_0", com.eltaria.massage.R.layout.activity_register);
      sKeys.put("layout/activity_service_detail_0", com.eltaria.massage.R.layout.activity_service_detail);
      sKeys.put("layout/activity_teacher_detail_0", com.eltaria.massage.R.layout.activity_teacher_detail);
      sKeys.put("layout/activity_withdraw_0", com.eltaria.massage.R.layout.activity_withdraw);
      sKeys.put("layout/fragment_homepage_0", com.eltaria.massage.R.layout.fragment_homepage);
      sKeys.put("layout/fragment_mine_0", com.eltaria.massage.R.layout.fragment_mine);
    }
  }
}
