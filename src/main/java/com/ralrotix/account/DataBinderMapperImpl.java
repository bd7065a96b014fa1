/*
 * Turns this module's layout resource ids into binding objects for the data binding runtime. A
 * resource id is first mapped to a small local index, and the root view's tag is checked against
 * the single expected "layout/<name>_0" value. Only then is the matching BindingImpl built.
 * getLayoutId does the reverse lookup from tag to resource id, and collectDependencies names the
 * mappers for layouts outside this module.
 */
package com.ralrotix.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.account.databinding.ActivityLoginBindingImpl;
import com.ralrotix.account.databinding.ActivityNewLoginBindingImpl;
import com.ralrotix.account.databinding.ActivityPrivacySettingBindingImpl;
import com.ralrotix.account.databinding.ActivityTaoBaoAuthLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;
  
  private static final int LAYOUT_ACTIVITYNEWLOGIN = 2;
  
  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 3;
  
  private static final int LAYOUT_ACTIVITYTAOBAOAUTHLOGIN = 4;
  
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tao_bao_auth_login, LAYOUT_ACTIVITYTAOBAOAUTHLOGIN);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout of this module whose view has no tag cannot be matched and is an error, not a
      // null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Only the _0 tag is accepted; a view of the right layout with any other tag throws
          // rather than falling back to null.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTING: {
          if ("layout/activity_privacy_setting_0".equals(tag)) {
            return new ActivityPrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAOBAOAUTHLOGIN: {
          if ("layout/activity_tao_bao_auth_login_0".equals(tag)) {
            return new ActivityTaoBaoAuthLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tao_bao_auth_login is invalid. Received: " + tag);
        }
      }
    }
    // null means this mapper has no binding for the id, e.g. a layout from another module.
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root lookups: none of this module's four layouts is handled here, so after the tag
    // check every case ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example "layout/activity_login_0" gives R.layout.activity_login; a null or unknown tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 (_all) and 2 (viewmodel) are listed; any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapter mapper and the base module's mapper are listed so their layouts and ids are
    // resolved alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrotix.base.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Held in nested classes so each table is built only when first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);
    
    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "viewmodel");
    }
  }
  
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);
    
    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_new_login_0", R.layout.activity_new_login);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_tao_bao_auth_login_0", R.layout.activity_tao_bao_auth_login);
    }
  }
}
