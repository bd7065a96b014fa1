/*
 * Maps this module's layout resource ids and view tags to generated binding classes for Android
 * data binding. A layout id is first turned into a local number from 1 to 29 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then checks the root view's tag against
 * the expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes the
 * other way, from a tag back to a layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * names binding variable ids through InnerBrLookup. Layouts not handled here yield null or 0, and
 * collectDependencies lists the library mappers that cover other modules.
 */
package com.ralrotix.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.databinding.ActivityNewProductDetailBindingImpl;
import com.ralrotix.mall.databinding.ActivityProductDetailBindingImpl;
import com.ralrotix.mall.databinding.ActivitySearchBindingImpl;
import com.ralrotix.mall.databinding.ActivitySearchResultBindingImpl;
import com.ralrotix.mall.databinding.AutoSearchDialogLayoutBindingImpl;
import com.ralrotix.mall.databinding.BabyDetailItemLayoutBindingImpl;
import com.ralrotix.mall.databinding.BaseLabelItemLayoutBindingImpl;
import com.ralrotix.mall.databinding.CommendItemLayoutBindingImpl;
import com.ralrotix.mall.databinding.FragmentSearchResultBindingImpl;
import com.ralrotix.mall.databinding.HeadOnebuyTitleItemLayoutBindingImpl;
import com.ralrotix.mall.databinding.HeadProductTitleItemLayoutBindingImpl;
import com.ralrotix.mall.databinding.HeadTbactTitleItemLayoutBindingImpl;
import com.ralrotix.mall.databinding.HeadViewpagerItemLayoutBindingImpl;
import com.ralrotix.mall.databinding.ItemImageLayoutBindingImpl;
import com.ralrotix.mall.databinding.ItemOtherGoodsBindingImpl;
import com.ralrotix.mall.databinding.ItemRankListBindingImpl;
import com.ralrotix.mall.databinding.ItemRedSmViewBindingImpl;
import com.ralrotix.mall.databinding.ItemSchPrivilegeInnerViewBindingImpl;
import com.ralrotix.mall.databinding.ItemSchPrivilegeViewBindingImpl;
import com.ralrotix.mall.databinding.NewAutoSearchActivityLayoutBindingImpl;
import com.ralrotix.mall.databinding.OwnerItemLayoutBindingImpl;
import com.ralrotix.mall.databinding.SearchHotLabelItemLayoutBindingImpl;
import com.ralrotix.mall.databinding.SearchKeywordItemBindingImpl;
import com.ralrotix.mall.databinding.SearchLabelItemLayoutBindingImpl;
import com.ralrotix.mall.databinding.SearchResultEmptyViewBindingImpl;
import com.ralrotix.mall.databinding.SearchTipLayoutBindingImpl;
import com.ralrotix.mall.databinding.SearchTipTwoLayoutBindingImpl;
import com.ralrotix.mall.databinding.SimilarRemmendItemLayoutBindingImpl;
import com.ralrotix.mall.databinding.ViewPagerItemImageLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 29 in the alphabetical order of the layout names. The static block
   * below and the switch in getDataBinder use these numbers as literals, so renumbering a constant
   * alone changes nothing; all three places must be edited together.
   */
  private static final int LAYOUT_ACTIVITYNEWPRODUCTDETAIL = 1;
  
  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 2;
  
  private static final int LAYOUT_ACTIVITYSEARCH = 3;
  
  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 4;
  
  private static final int LAYOUT_AUTOSEARCHDIALOGLAYOUT = 5;
  
  private static final int LAYOUT_BABYDETAILITEMLAYOUT = 6;
  
  private static final int LAYOUT_BASELABELITEMLAYOUT = 7;
  
  private static final int LAYOUT_COMMENDITEMLAYOUT = 8;
  
  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 9;
  
  private static final int LAYOUT_HEADONEBUYTITLEITEMLAYOUT = 10;
  
  private static final int LAYOUT_HEADPRODUCTTITLEITEMLAYOUT = 11;
  
  private static final int LAYOUT_HEADTBACTTITLEITEMLAYOUT = 12;
  
  private static final int LAYOUT_HEADVIEWPAGERITEMLAYOUT = 13;
  
  private static final int LAYOUT_ITEMIMAGELAYOUT = 14;
  
  private static final int LAYOUT_ITEMOTHERGOODS = 15;
  
  private static final int LAYOUT_ITEMRANKLIST = 16;
  
  private static final int LAYOUT_ITEMREDSMVIEW = 17;
  
  private static final int LAYOUT_ITEMSCHPRIVILEGEINNERVIEW = 18;
  
  private static final int LAYOUT_ITEMSCHPRIVILEGEVIEW = 19;
  
  private static final int LAYOUT_NEWAUTOSEARCHACTIVITYLAYOUT = 20;
  
  private static final int LAYOUT_OWNERITEMLAYOUT = 21;
  
  private static final int LAYOUT_SEARCHHOTLABELITEMLAYOUT = 22;
  
  private static final int LAYOUT_SEARCHKEYWORDITEM = 23;
  
  private static final int LAYOUT_SEARCHLABELITEMLAYOUT = 24;
  
  private static final int LAYOUT_SEARCHRESULTEMPTYVIEW = 25;
  
  private static final int LAYOUT_SEARCHTIPLAYOUT = 26;
  
  private static final int LAYOUT_SEARCHTIPTWOLAYOUT = 27;
  
  private static final int LAYOUT_SIMILARREMMENDITEMLAYOUT = 28;
  
  private static final int LAYOUT_VIEWPAGERITEMIMAGELAYOUT = 29;
  
  /**
   * Keyed by R.layout id, with the local id as value. SparseIntArray.get returns 0 for a missing
   * key, so 0 is never used as a local id and getDataBinder treats 0 as a layout from another
   * module. The initial capacity of 29 equals the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);
  
  static {
    // Each put pairs a layout with its local id; for example R.layout.activity_search maps to 3,
    // which selects case 3 and ActivitySearchBindingImpl. Adding a layout needs an entry here, a
    // case in the switch and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_product_detail, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_search_dialog_layout, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_detail_item_layout, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_label_item_layout, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commend_item_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_onebuy_title_item_layout, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_product_title_item_layout, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_tbact_title_item_layout, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_viewpager_item_layout, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_layout, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_goods, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_list, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_sm_view, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sch_privilege_inner_view, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sch_privilege_view, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_auto_search_activity_layout, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.owner_item_layout, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hot_label_item_layout, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_keyword_item, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_label_item_layout, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_empty_view, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_tip_layout, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_tip_two_layout, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_remmend_item_layout, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pager_item_image_layout, 29);
  }
  
  /**
   * Builds the binding for a single inflated root view. Trace for R.layout.search_tip_layout: the
   * lookup gives 26, the tag must be exactly "layout/search_tip_layout_0", and a
   * SearchTipLayoutBindingImpl is returned. A layout id from another module gives 0 and falls
   * through to the null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localId > 0) {
      Object tag = view.getTag();
      // The tag is what ties a root view to its layout, so for one of this module's layouts a
      // missing tag throws instead of returning null.
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Cases run from 29 down to 1, and their order has no effect because each local id is
      // distinct. Each case compares the expected constant with String.equals, so a tag that is
      // not a String, or that names another layout, throws an IllegalArgumentException quoting the
      // received tag.
      switch (localId) {
        case 29:
          if ("layout/view_pager_item_image_layout_0".equals(tag))
            return new ViewPagerItemImageLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_pager_item_image_layout is invalid. Received: " + tag);
        case 28:
          if ("layout/similar_remmend_item_layout_0".equals(tag))
            return new SimilarRemmendItemLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for similar_remmend_item_layout is invalid. Received: " + tag);
        case 27:
          if ("layout/search_tip_two_layout_0".equals(tag))
            return new SearchTipTwoLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for search_tip_two_layout is invalid. Received: " + tag);
        // search_tip_layout and search_tip_two_layout (case 27) have distinct tags, so a view
        // inflated from one is rejected by the other's case.
        case 26:
          if ("layout/search_tip_layout_0".equals(tag))
            return new SearchTipLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for search_tip_layout is invalid. Received: " + tag);
        case 25:
          if ("layout/search_result_empty_view_0".equals(tag))
            return new SearchResultEmptyViewBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for search_result_empty_view is invalid. Received: " + tag);
        case 24:
          if ("layout/search_label_item_layout_0".equals(tag))
            return new SearchLabelItemLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for search_label_item_layout is invalid. Received: " + tag);
        // Each tag follows the pattern layout/<layout name>_0 whether or not the name ends in
        // "layout", so this one has no "_layout" part before the "_0".
        case 23:
          if ("layout/search_keyword_item_0".equals(tag))
            return new SearchKeywordItemBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for search_keyword_item is invalid. Received: " + tag);
        case 22:
          if ("layout/search_hot_label_item_layout_0".equals(tag))
            return new SearchHotLabelItemLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for search_hot_label_item_layout is invalid. Received: " + tag);
        case 21:
          if ("layout/owner_item_layout_0".equals(tag))
            return new OwnerItemLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for owner_item_layout is invalid. Received: " + tag);
        case 20:
          if ("layout/new_auto_search_activity_layout_0".equals(tag))
            return new NewAutoSearchActivityLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for new_auto_search_activity_layout is invalid. Received: " + tag);
        case 19:
          if ("layout/item_sch_privilege_view_0".equals(tag))
            return new ItemSchPrivilegeViewBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_sch_privilege_view is invalid. Received: " + tag);
        case 18:
          if ("layout/item_sch_privilege_inner_view_0".equals(tag))
            return new ItemSchPrivilegeInnerViewBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_sch_privilege_inner_view is invalid. Received: " + tag);
        case 17:
          if ("layout/item_red_sm_view_0".equals(tag))
            return new ItemRedSmViewBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_red_sm_view is invalid. Received: " + tag);
        case 16:
          if ("layout/item_rank_list_0".equals(tag))
            return new ItemRankListBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_rank_list is invalid. Received: " + tag);
        case 15:
          if ("layout/item_other_goods_0".equals(tag))
            return new ItemOtherGoodsBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_other_goods is invalid. Received: " + tag);
        case 14:
          if ("layout/item_image_layout_0".equals(tag))
            return new ItemImageLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for item_image_layout is invalid. Received: " + tag);
        case 13:
          if ("layout/head_viewpager_item_layout_0".equals(tag))
            return new HeadViewpagerItemLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for head_viewpager_item_layout is invalid. Received: " + tag);
        case 12:
          if ("layout/head_tbact_title_item_layout_0".equals(tag))
            return new HeadTbactTitleItemLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for head_tbact_title_item_layout is invalid. Received: " + tag);
        case 11:
          if ("layout/head_product_title_item_layout_0".equals(tag))
            return new HeadProductTitleItemLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for head_product_title_item_layout is invalid. Received: " + tag);
        case 10:
          if ("layout/head_onebuy_title_item_layout_0".equals(tag))
            return new HeadOnebuyTitleItemLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for head_onebuy_title_item_layout is invalid. Received: " + tag);
        case 9:
          if ("layout/fragment_search_result_0".equals(tag))
            return new FragmentSearchResultBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        case 8:
          if ("layout/commend_item_layout_0".equals(tag))
            return new CommendItemLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for commend_item_layout is invalid. Received: " + tag);
        case 7:
          if ("layout/base_label_item_layout_0".equals(tag))
            return new BaseLabelItemLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for base_label_item_layout is invalid. Received: " + tag);
        case 6:
          if ("layout/baby_detail_item_layout_0".equals(tag))
            return new BabyDetailItemLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for baby_detail_item_layout is invalid. Received: " + tag);
        case 5:
          if ("layout/auto_search_dialog_layout_0".equals(tag))
            return new AutoSearchDialogLayoutBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for auto_search_dialog_layout is invalid. Received: " + tag);
        case 4:
          if ("layout/activity_search_result_0".equals(tag))
            return new ActivitySearchResultBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        // activity_search and activity_search_result (case 4) share a prefix, but the comparison
        // is on the whole string, so neither tag matches the other case.
        case 3:
          if ("layout/activity_search_0".equals(tag))
            return new ActivitySearchBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        case 2:
          if ("layout/activity_product_detail_0".equals(tag))
            return new ActivityProductDetailBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        case 1:
          if ("layout/activity_new_product_detail_0".equals(tag))
            return new ActivityNewProductDetailBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_new_product_detail is invalid. Received: " + tag);
        // With the 29 entries in the lookup, every local id above 0 has a case, so this branch is
        // not taken and control reaches the null return only for ids that map to 0.
        default:
          break;
      } 
    } 
    // Null tells the caller that this mapper does not know the layout; under the data binding
    // library the merged mapper then asks the mappers from collectDependencies.
    return null;
  }
  
  /**
   * Variant for layouts with several root views. A null or empty array returns null at once. For
   * one of this module's layouts, only the first view's tag is checked. Every path that does not
   * throw returns null, because no case here maps a multi-root layout to a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0)
      return null; 
    int localId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only views[0] is inspected; the tags of the other views are not read.
    if (localId > 0 && views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  /**
   * Reverse of the tag check in getDataBinder: the string "layout/item_rank_list_0" yields
   * R.layout.item_rank_list. A null tag, or one not among the 29 keys, yields 0, the same value
   * the lookup uses for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    // HashMap.get returns null for a missing key, so the null test must come before unboxing.
    Integer integer = InnerLayoutIdLookup.sKeys.get(tag);
    return (integer != null) ? integer.intValue() : 0;
  }
  
  /**
   * Returns the name for a binding variable id: 0 gives "_all", 1 gives "item", and any other id
   * gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }
  
  /**
   * Lists the mappers for the libraries whose layouts this module may bind: the data binding base
   * adapters mapper and the mappers of the base and bussiness modules. A new list is built on each
   * call, and its capacity of 3 equals the number of entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.ralrotix.base.DataBinderMapperImpl());
    arrayList.add(new com.ralrotix.bussiness.DataBinderMapperImpl());
    return arrayList;
  }
  
  /**
   * Held in a nested class so its static block runs only when the class is first used, which is
   * the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(3);
    
    static {
      // Id 0 matches BR._all, which data binding uses to mean every variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }
  
  /**
   * Initialized lazily in the same way, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the 29 tag strings checked in getDataBinder, each mapped to its R.layout id. A tag
     * added to the switch must also be added here, or getLayoutId will not find it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(29);
    
    static {
      sKeys.put("layout/activity_new_product_detail_0", Integer.valueOf(R.layout.activity_new_product_detail));
      sKeys.put("layout/activity_product_detail_0", Integer.valueOf(R.layout.activity_product_detail));
      sKeys.put("layout/activity_search_0", Integer.valueOf(R.layout.activity_search));
      sKeys.put("layout/activity_search_result_0", Integer.valueOf(R.layout.activity_search_result));
      sKeys.put("layout/auto_search_dialog_layout_0", Integer.valueOf(R.layout.auto_search_dialog_layout));
      sKeys.put("layout/baby_detail_item_layout_0", Integer.valueOf(R.layout.baby_detail_item_layout));
      sKeys.put("layout/base_label_item_layout_0", Integer.valueOf(R.layout.base_label_item_layout));
      sKeys.put("layout/commend_item_layout_0", Integer.valueOf(R.layout.commend_item_layout));
      sKeys.put("layout/fragment_search_result_0", Integer.valueOf(R.layout.fragment_search_result));
      sKeys.put("layout/head_onebuy_title_item_layout_0", Integer.valueOf(R.layout.head_onebuy_title_item_layout));
      sKeys.put("layout/head_product_title_item_layout_0", Integer.valueOf(R.layout.head_product_title_item_layout));
      sKeys.put("layout/head_tbact_title_item_layout_0", Integer.valueOf(R.layout.head_tbact_title_item_layout));
      sKeys.put("layout/head_viewpager_item_layout_0", Integer.valueOf(R.layout.head_viewpager_item_layout));
      sKeys.put("layout/item_image_layout_0", Integer.valueOf(R.layout.item_image_layout));
      sKeys.put("layout/item_other_goods_0", Integer.valueOf(R.layout.item_other_goods));
      sKeys.put("layout/item_rank_list_0", Integer.valueOf(R.layout.item_rank_list));
      sKeys.put("layout/item_red_sm_view_0", Integer.valueOf(R.layout.item_red_sm_view));
      sKeys.put("layout/item_sch_privilege_inner_view_0", Integer.valueOf(R.layout.item_sch_privilege_inner_view));
      sKeys.put("layout/item_sch_privilege_view_0", Integer.valueOf(R.layout.item_sch_privilege_view));
      sKeys.put("layout/new_auto_search_activity_layout_0", Integer.valueOf(R.layout.new_auto_search_activity_layout));
      sKeys.put("layout/owner_item_layout_0", Integer.valueOf(R.layout.owner_item_layout));
      sKeys.put("layout/search_hot_label_item_layout_0", Integer.valueOf(R.layout.search_hot_label_item_layout));
      sKeys.put("layout/search_keyword_item_0", Integer.valueOf(R.layout.search_keyword_item));
      sKeys.put("layout/search_label_item_layout_0", Integer.valueOf(R.layout.search_label_item_layout));
      sKeys.put("layout/search_result_empty_view_0", Integer.valueOf(R.layout.search_result_empty_view));
      sKeys.put("layout/search_tip_layout_0", Integer.valueOf(R.layout.search_tip_layout));
      sKeys.put("layout/search_tip_two_layout_0", Integer.valueOf(R.layout.search_tip_two_layout));
      sKeys.put("layout/similar_remmend_item_layout_0", Integer.valueOf(R.layout.similar_remmend_item_layout));
      sKeys.put("layout/view_pager_item_image_layout_0", Integer.valueOf(R.layout.view_pager_item_image_layout));
    }
  }
}
