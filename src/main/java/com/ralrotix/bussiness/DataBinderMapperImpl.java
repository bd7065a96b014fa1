/*
 * Chooses the generated binding class for each data-binding layout of this module. A layout
 * resource id is mapped to a small local id, and the view's tag is checked against the expected
 * "layout/name_0" string. When the tag matches, the corresponding BindingImpl is built; unknown
 * ids give null. getLayoutId does the reverse lookup from tag to resource id, convertBrIdToString
 * turns variable ids into names, and collectDependencies lists the mappers of the libraries this
 * module binds against.
 */
package com.ralrotix.bussiness;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.bussiness.databinding.ActivityDeveloperBindingImpl;
import com.ralrotix.bussiness.databinding.LevelMallItemLayoutBindingImpl;
import com.ralrotix.bussiness.databinding.MallItemLayoutBindingImpl;
import com.ralrotix.bussiness.databinding.SearchVerticalMallItemLayoutBindingImpl;
import com.ralrotix.bussiness.databinding.SimilarMallItemLayoutBindingImpl;
import com.ralrotix.bussiness.databinding.VerticalMallItemLayoutBindingImpl;
import com.ralrotix.bussiness.databinding.VerticalMallItemTwoLayoutBindingImpl;
import com.ralrotix.bussiness.databinding.VerticalTbActivityItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the id
   * is not a layout of this module.
   */
  private static final int LAYOUT_ACTIVITYDEVELOPER = 1;

  private static final int LAYOUT_LEVELMALLITEMLAYOUT = 2;

  private static final int LAYOUT_MALLITEMLAYOUT = 3;

  private static final int LAYOUT_SEARCHVERTICALMALLITEMLAYOUT = 4;

  private static final int LAYOUT_SIMILARMALLITEMLAYOUT = 5;

  private static final int LAYOUT_VERTICALMALLITEMLAYOUT = 6;

  private static final int LAYOUT_VERTICALMALLITEMTWOLAYOUT = 7;

  private static final int LAYOUT_VERTICALTBACTIVITYITEMLAYOUT = 8;

  /**
   * Maps resource ids to local ids; it is filled once in the static block and sized for the eight
   * layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer, LAYOUT_ACTIVITYDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level_mall_item_layout, LAYOUT_LEVELMALLITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_item_layout, LAYOUT_MALLITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_vertical_mall_item_layout, LAYOUT_SEARCHVERTICALMALLITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_mall_item_layout, LAYOUT_SIMILARMALLITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_mall_item_layout, LAYOUT_VERTICALMALLITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_mall_item_two_layout, LAYOUT_VERTICALMALLITEMTWOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_tb_activity_item_layout, LAYOUT_VERTICALTBACTIVITYITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.mall_item_layout yields 3, so the view's tag must be
    // "layout/mall_item_layout_0" to get a MallItemLayoutBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout known here requires a root tag; an untagged view for such a layout throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVELOPER: {
          // Any other tag throws IllegalArgumentException, and the message includes the tag that
          // was received.
          if ("layout/activity_developer_0".equals(tag)) {
            return new ActivityDeveloperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
        }
        case  LAYOUT_LEVELMALLITEMLAYOUT: {
          if ("layout/level_mall_item_layout_0".equals(tag)) {
            return new LevelMallItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for level_mall_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLITEMLAYOUT: {
          if ("layout/mall_item_layout_0".equals(tag)) {
            return new MallItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHVERTICALMALLITEMLAYOUT: {
          if ("layout/search_vertical_mall_item_layout_0".equals(tag)) {
            return new SearchVerticalMallItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_vertical_mall_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMILARMALLITEMLAYOUT: {
          if ("layout/similar_mall_item_layout_0".equals(tag)) {
            return new SimilarMallItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for similar_mall_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALMALLITEMLAYOUT: {
          if ("layout/vertical_mall_item_layout_0".equals(tag)) {
            return new VerticalMallItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_mall_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALMALLITEMTWOLAYOUT: {
          if ("layout/vertical_mall_item_two_layout_0".equals(tag)) {
            return new VerticalMallItemTwoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_mall_item_two_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALTBACTIVITYITEMLAYOUT: {
          if ("layout/vertical_tb_activity_item_layout_0".equals(tag)) {
            return new VerticalTbActivityItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_tb_activity_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Returns null for any layout id not in the table, so a caller that combines several mappers
    // can try another one, such as those from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Variant for layouts whose binding spans several root views; a null or empty array gives
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No multi-root layout is registered, so after the tag check this always reaches the null
      // return. A known id whose first view has no tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the table above: it turns a tag string into a layout resource id, giving 0 for a
    // null or unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids that are not stored. Only 0 and 1 are stored, so the other BR ids, 2 to
    // 4, give null here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Dependency mappers: the base-adapters one first, then the base module's. This mapper's own
    // tables cover only this module's layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrotix.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings that getDataBinder checks, so both tables must be updated
     * together when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_developer_0", R.layout.activity_developer);
      sKeys.put("layout/level_mall_item_layout_0", R.layout.level_mall_item_layout);
      sKeys.put("layout/mall_item_layout_0", R.layout.mall_item_layout);
      sKeys.put("layout/search_vertical_mall_item_layout_0", R.layout.search_vertical_mall_item_layout);
      sKeys.put("layout/similar_mall_item_layout_0", R.layout.similar_mall_item_layout);
      sKeys.put("layout/vertical_mall_item_layout_0", R.layout.vertical_mall_item_layout);
      sKeys.put("layout/vertical_mall_item_two_layout_0", R.layout.vertical_mall_item_two_layout);
      sKeys.put("layout/vertical_tb_activity_item_layout_0", R.layout.vertical_tb_activity_item_layout);
    }
  }
}
