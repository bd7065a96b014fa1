/*
 * Maps layout resource ids and root-view tags to binding classes for this module's 44 layouts, so
 * the data binding library can build the right binding for an inflated view. A layout id from
 * R.layout is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch
 * then checks the root view's tag string against the tag expected for that layout and constructs
 * the matching binding class, throwing if the tag is missing or different. getLayoutId goes the
 * other way, from a tag string back to an R.layout id, and convertBrIdToString turns a small
 * binding-variable id into its name. All tables are static, are filled once by static initializers
 * and are only read afterwards; collectDependencies returns seven other mappers that the library
 * can consult alongside this one.
 */
package com.ralrotix.savemoney;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.databinding.ActivityMainBindingImpl;
import com.ralrotix.savemoney.databinding.ActivitySettingBindingImpl;
import com.ralrotix.savemoney.databinding.ActivitySubClassifyBindingImpl;
import com.ralrotix.savemoney.databinding.BannerInnerItemBindingImpl;
import com.ralrotix.savemoney.databinding.CategoryGridItemBindingImpl;
import com.ralrotix.savemoney.databinding.CategoryLeftItemBindingImpl;
import com.ralrotix.savemoney.databinding.CategoryRightItemBindingImpl;
import com.ralrotix.savemoney.databinding.ClassifyFragmentBindingImpl;
import com.ralrotix.savemoney.databinding.ClassifyFragmentOrderViewBindingImpl;
import com.ralrotix.savemoney.databinding.ClassifyWebviewItemBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectActivityItemBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectFlashsaleLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectFlashsaleListItemBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectSudokuInnerItemBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectSudokuItemBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectbannerInnerLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectbannerLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectgridLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.FragmentSelectgridListItemBindingImpl;
import com.ralrotix.savemoney.databinding.HeadCategoryItemLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.MainHeadCategoryItemBindingImpl;
import com.ralrotix.savemoney.databinding.MainProductItemBindingImpl;
import com.ralrotix.savemoney.databinding.MainWebviewHtmlItemBindingImpl;
import com.ralrotix.savemoney.databinding.MainWebviewItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerBuyInnerItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerBuyItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerIconInnerItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerIconItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerInnerItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerLifeInnerItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerLifeItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerPushItemBindingImpl;
import com.ralrotix.savemoney.databinding.MineRecyclerWalletItemBindingImpl;
import com.ralrotix.savemoney.databinding.MyFragmentBindingImpl;
import com.ralrotix.savemoney.databinding.SdhWhiteTopLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.SdhclassificationFragmentBindingImpl;
import com.ralrotix.savemoney.databinding.SdhomeFragmentBindingImpl;
import com.ralrotix.savemoney.databinding.SdmHomeTestLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.SelectClassifyFragmentBindingImpl;
import com.ralrotix.savemoney.databinding.SubCategoryFlexItemBindingImpl;
import com.ralrotix.savemoney.databinding.SubClassifyFragmentBindingImpl;
import com.ralrotix.savemoney.databinding.ThirdCategoryItemLayoutBindingImpl;
import com.ralrotix.savemoney.databinding.ViewBannerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance behaves the same and every lookup reads the shared
 * static tables. Adding a layout means adding a constant, a put in the static block, a switch case
 * and a tag entry in InnerLayoutIdLookup, all four kept consistent.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 44 with no gaps and no zero. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not a layout of
   * this module". Each constant must be unique and must match exactly one case of the switch.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSETTING = 2;

  private static final int LAYOUT_ACTIVITYSUBCLASSIFY = 3;

  private static final int LAYOUT_BANNERINNERITEM = 4;

  private static final int LAYOUT_CATEGORYGRIDITEM = 5;

  private static final int LAYOUT_CATEGORYLEFTITEM = 6;

  private static final int LAYOUT_CATEGORYRIGHTITEM = 7;

  private static final int LAYOUT_CLASSIFYFRAGMENT = 8;

  private static final int LAYOUT_CLASSIFYFRAGMENTORDERVIEW = 9;

  private static final int LAYOUT_CLASSIFYWEBVIEWITEM = 10;

  private static final int LAYOUT_FRAGMENTSELECTACTIVITYITEM = 11;

  private static final int LAYOUT_FRAGMENTSELECTFLASHSALELAYOUT = 12;

  private static final int LAYOUT_FRAGMENTSELECTFLASHSALELISTITEM = 13;

  private static final int LAYOUT_FRAGMENTSELECTSUDOKUINNERITEM = 14;

  private static final int LAYOUT_FRAGMENTSELECTSUDOKUITEM = 15;

  private static final int LAYOUT_FRAGMENTSELECTBANNERINNERLAYOUT = 16;

  private static final int LAYOUT_FRAGMENTSELECTBANNERLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTSELECTGRIDLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTSELECTGRIDLISTITEM = 19;

  private static final int LAYOUT_HEADCATEGORYITEMLAYOUT = 20;

  private static final int LAYOUT_MAINHEADCATEGORYITEM = 21;

  private static final int LAYOUT_MAINPRODUCTITEM = 22;

  private static final int LAYOUT_MAINWEBVIEWHTMLITEM = 23;

  private static final int LAYOUT_MAINWEBVIEWITEM = 24;

  private static final int LAYOUT_MINERECYCLERBUYINNERITEM = 25;

  private static final int LAYOUT_MINERECYCLERBUYITEM = 26;

  private static final int LAYOUT_MINERECYCLERICONINNERITEM = 27;

  private static final int LAYOUT_MINERECYCLERICONITEM = 28;

  private static final int LAYOUT_MINERECYCLERINNERITEM = 29;

  private static final int LAYOUT_MINERECYCLERITEM = 30;

  private static final int LAYOUT_MINERECYCLERLIFEINNERITEM = 31;

  private static final int LAYOUT_MINERECYCLERLIFEITEM = 32;

  private static final int LAYOUT_MINERECYCLERPUSHITEM = 33;

  private static final int LAYOUT_MINERECYCLERWALLETITEM = 34;

  private static final int LAYOUT_MYFRAGMENT = 35;

  private static final int LAYOUT_SDHWHITETOPLAYOUT = 36;

  private static final int LAYOUT_SDHCLASSIFICATIONFRAGMENT = 37;

  private static final int LAYOUT_SDHOMEFRAGMENT = 38;

  private static final int LAYOUT_SDMHOMETESTLAYOUT = 39;

  private static final int LAYOUT_SELECTCLASSIFYFRAGMENT = 40;

  private static final int LAYOUT_SUBCATEGORYFLEXITEM = 41;

  private static final int LAYOUT_SUBCLASSIFYFRAGMENT = 42;

  private static final int LAYOUT_THIRDCATEGORYITEMLAYOUT = 43;

  /**
   * The highest local id, 44, equals the number of layouts this mapper handles.
   */
  private static final int LAYOUT_VIEWBANNERITEM = 44;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. The initial capacity of
   * 44 matches the number of puts, so the array need not grow; lookups are a binary search over
   * the sorted keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Example: R.layout.activity_main maps to 1, so getDataBinder called with that layout id
    // enters the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_classify, LAYOUT_ACTIVITYSUBCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_inner_item, LAYOUT_BANNERINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_grid_item, LAYOUT_CATEGORYGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_left_item, LAYOUT_CATEGORYLEFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_right_item, LAYOUT_CATEGORYRIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_fragment, LAYOUT_CLASSIFYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_fragment_order_view, LAYOUT_CLASSIFYFRAGMENTORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_webview_item, LAYOUT_CLASSIFYWEBVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_activity_item, LAYOUT_FRAGMENTSELECTACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_flashsale_layout, LAYOUT_FRAGMENTSELECTFLASHSALELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_flashsale_list_item, LAYOUT_FRAGMENTSELECTFLASHSALELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_sudoku_inner_item, LAYOUT_FRAGMENTSELECTSUDOKUINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_sudoku_item, LAYOUT_FRAGMENTSELECTSUDOKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selectbanner_inner_layout, LAYOUT_FRAGMENTSELECTBANNERINNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selectbanner_layout, LAYOUT_FRAGMENTSELECTBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selectgrid_layout, LAYOUT_FRAGMENTSELECTGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selectgrid_list_item, LAYOUT_FRAGMENTSELECTGRIDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_category_item_layout, LAYOUT_HEADCATEGORYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_head_category_item, LAYOUT_MAINHEADCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_product_item, LAYOUT_MAINPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_webview_html_item, LAYOUT_MAINWEBVIEWHTMLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_webview_item, LAYOUT_MAINWEBVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_recycler_buy_inner_item, LAYOUT_MINERECYCLERBUYINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_recycler_buy_item, LAYOUT_MINERECYCLERBUYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_recycler_icon_inner_item, LAYOUT_MINERECYCLERICONINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_recycler_icon_item, LAYOUT_MINERECYCLERICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_recycler_inner_item, LAYOUT_MINERECYCLERINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_recycler_item, LAYOUT_MINERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_recycler_life_inner_item, LAYOUT_MINERECYCLERLIFEINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_recycler_life_item, LAYOUT_MINERECYCLERLIFEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_recycler_push_item, LAYOUT_MINERECYCLERPUSHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_recycler_wallet_item, LAYOUT_MINERECYCLERWALLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_fragment, LAYOUT_MYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sdh_white_top_layout, LAYOUT_SDHWHITETOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sdhclassification_fragment, LAYOUT_SDHCLASSIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sdhome_fragment, LAYOUT_SDHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sdm_home_test_layout, LAYOUT_SDMHOMETESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_classify_fragment, LAYOUT_SELECTCLASSIFYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_category_flex_item, LAYOUT_SUBCATEGORYFLEXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_classify_fragment, LAYOUT_SUBCLASSIFYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_category_item_layout, LAYOUT_THIRDCATEGORYITEMLAYOUT);
    // The order of puts does not matter, because SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner_item, LAYOUT_VIEWBANNERITEM);
  }

  /**
   * Builds the binding for a single root view, with three outcomes. It returns null when layoutId
   * is not one of this module's layouts, and throws when the view's tag is null or differs from
   * the tag expected for that layout. Otherwise it returns a new binding object constructed over
   * the view; nothing is cached, so each call yields a fresh instance.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id, such as a layout from another module, comes back as 0 and falls
    // through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout file the view came from, and it must already
      // be set before this call.
      final Object tag = view.getTag();
      // A missing tag is an error, not a null result: the layout id is known, but the view cannot
      // be checked against it.
      if(tag == null) {
        // This is a plain RuntimeException rather than IllegalArgumentException, so code that
        // catches only the wrong-tag exception will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next. There
      // is no default because the lookup only yields 1 to 44, and each of those values has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal comes first in equals, so a tag of a non-String type simply compares false
          // and is reported by the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Example: a view inflated from main_product_item but passed with layoutId
          // R.layout.activity_main carries "layout/main_product_item_0". It fails this equals, and
          // the message reports that received tag.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBCLASSIFY: {
          if ("layout/activity_sub_classify_0".equals(tag)) {
            return new ActivitySubClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERINNERITEM: {
          if ("layout/banner_inner_item_0".equals(tag)) {
            return new BannerInnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_inner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYGRIDITEM: {
          if ("layout/category_grid_item_0".equals(tag)) {
            return new CategoryGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYLEFTITEM: {
          if ("layout/category_left_item_0".equals(tag)) {
            return new CategoryLeftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_left_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYRIGHTITEM: {
          if ("layout/category_right_item_0".equals(tag)) {
            return new CategoryRightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_right_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSIFYFRAGMENT: {
          if ("layout/classify_fragment_0".equals(tag)) {
            return new ClassifyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classify_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSIFYFRAGMENTORDERVIEW: {
          if ("layout/classify_fragment_order_view_0".equals(tag)) {
            return new ClassifyFragmentOrderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classify_fragment_order_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSIFYWEBVIEWITEM: {
          if ("layout/classify_webview_item_0".equals(tag)) {
            return new ClassifyWebviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classify_webview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTACTIVITYITEM: {
          if ("layout/fragment_select_activity_item_0".equals(tag)) {
            return new FragmentSelectActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTFLASHSALELAYOUT: {
          if ("layout/fragment_select_flashsale_layout_0".equals(tag)) {
            return new FragmentSelectFlashsaleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_flashsale_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTFLASHSALELISTITEM: {
          if ("layout/fragment_select_flashsale_list_item_0".equals(tag)) {
            return new FragmentSelectFlashsaleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_flashsale_list_item is invalid. Received: " + tag);
        }
        // The inner and outer sudoku item layouts have separate ids and tags, so passing the outer
        // item's layout id with an inner item's view throws here instead of binding the wrong
        // class.
        case  LAYOUT_FRAGMENTSELECTSUDOKUINNERITEM: {
          if ("layout/fragment_select_sudoku_inner_item_0".equals(tag)) {
            return new FragmentSelectSudokuInnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_sudoku_inner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSUDOKUITEM: {
          if ("layout/fragment_select_sudoku_item_0".equals(tag)) {
            return new FragmentSelectSudokuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_sudoku_item is invalid. Received: " + tag);
        }
        // The banner inner and outer layouts differ in their tags only by "_inner", so only the
        // exact equals keeps them apart.
        case  LAYOUT_FRAGMENTSELECTBANNERINNERLAYOUT: {
          if ("layout/fragment_selectbanner_inner_layout_0".equals(tag)) {
            return new FragmentSelectbannerInnerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selectbanner_inner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTBANNERLAYOUT: {
          if ("layout/fragment_selectbanner_layout_0".equals(tag)) {
            return new FragmentSelectbannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selectbanner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTGRIDLAYOUT: {
          if ("layout/fragment_selectgrid_layout_0".equals(tag)) {
            return new FragmentSelectgridLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selectgrid_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTGRIDLISTITEM: {
          if ("layout/fragment_selectgrid_list_item_0".equals(tag)) {
            return new FragmentSelectgridListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selectgrid_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADCATEGORYITEMLAYOUT: {
          if ("layout/head_category_item_layout_0".equals(tag)) {
            return new HeadCategoryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_category_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHEADCATEGORYITEM: {
          if ("layout/main_head_category_item_0".equals(tag)) {
            return new MainHeadCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_head_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPRODUCTITEM: {
          if ("layout/main_product_item_0".equals(tag)) {
            return new MainProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINWEBVIEWHTMLITEM: {
          if ("layout/main_webview_html_item_0".equals(tag)) {
            return new MainWebviewHtmlItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_webview_html_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINWEBVIEWITEM: {
          if ("layout/main_webview_item_0".equals(tag)) {
            return new MainWebviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_webview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINERECYCLERBUYINNERITEM: {
          if ("layout/mine_recycler_buy_inner_item_0".equals(tag)) {
            return new MineRecyclerBuyInnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_recycler_buy_inner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINERECYCLERBUYITEM: {
          if ("layout/mine_recycler_buy_item_0".equals(tag)) {
            return new MineRecyclerBuyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_recycler_buy_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINERECYCLERICONINNERITEM: {
          if ("layout/mine_recycler_icon_inner_item_0".equals(tag)) {
            return new MineRecyclerIconInnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_recycler_icon_inner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINERECYCLERICONITEM: {
          if ("layout/mine_recycler_icon_item_0".equals(tag)) {
            return new MineRecyclerIconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_recycler_icon_item is invalid. Received: " + tag);
        }
        // "layout/mine_recycler_inner_item_0" and "layout/mine_recycler_item_0" are distinct
        // strings, so each view binds only to its own class.
        case  LAYOUT_MINERECYCLERINNERITEM: {
          if ("layout/mine_recycler_inner_item_0".equals(tag)) {
            return new MineRecyclerInnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_recycler_inner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINERECYCLERITEM: {
          if ("layout/mine_recycler_item_0".equals(tag)) {
            return new MineRecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINERECYCLERLIFEINNERITEM: {
          if ("layout/mine_recycler_life_inner_item_0".equals(tag)) {
            return new MineRecyclerLifeInnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_recycler_life_inner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINERECYCLERLIFEITEM: {
          if ("layout/mine_recycler_life_item_0".equals(tag)) {
            return new MineRecyclerLifeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_recycler_life_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINERECYCLERPUSHITEM: {
          if ("layout/mine_recycler_push_item_0".equals(tag)) {
            return new MineRecyclerPushItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_recycler_push_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINERECYCLERWALLETITEM: {
          if ("layout/mine_recycler_wallet_item_0".equals(tag)) {
            return new MineRecyclerWalletItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_recycler_wallet_item is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(c, v, R.layout.my_fragment) looks up 35, enters this case, matches
        // "layout/my_fragment_0" and returns new MyFragmentBindingImpl(c, v).
        case  LAYOUT_MYFRAGMENT: {
          if ("layout/my_fragment_0".equals(tag)) {
            return new MyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SDHWHITETOPLAYOUT: {
          if ("layout/sdh_white_top_layout_0".equals(tag)) {
            return new SdhWhiteTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdh_white_top_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SDHCLASSIFICATIONFRAGMENT: {
          if ("layout/sdhclassification_fragment_0".equals(tag)) {
            return new SdhclassificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdhclassification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SDHOMEFRAGMENT: {
          if ("layout/sdhome_fragment_0".equals(tag)) {
            return new SdhomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdhome_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SDMHOMETESTLAYOUT: {
          if ("layout/sdm_home_test_layout_0".equals(tag)) {
            return new SdmHomeTestLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sdm_home_test_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCLASSIFYFRAGMENT: {
          if ("layout/select_classify_fragment_0".equals(tag)) {
            return new SelectClassifyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_classify_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCATEGORYFLEXITEM: {
          if ("layout/sub_category_flex_item_0".equals(tag)) {
            return new SubCategoryFlexItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_category_flex_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCLASSIFYFRAGMENT: {
          if ("layout/sub_classify_fragment_0".equals(tag)) {
            return new SubClassifyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_classify_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDCATEGORYITEMLAYOUT: {
          if ("layout/third_category_item_layout_0".equals(tag)) {
            return new ThirdCategoryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_category_item_layout is invalid. Received: " + tag);
        }
        // Last case, local id 44.
        case  LAYOUT_VIEWBANNERITEM: {
          if ("layout/view_banner_item_0".equals(tag)) {
            return new ViewBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_banner_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP, because a known layout
    // always returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array. For a known layout it throws if the first view has no tag, and it otherwise returns
   * null in every case, because no layout in this class has a multi-view binding branch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard keeps views[0] below from indexing an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same zero-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for a known layout with a tagged first view and for an unknown layout alike, so the
    // caller cannot tell those cases apart from the result.
    return null;
  }

  /**
   * Reverses the tag checks: turns a root tag string into its R.layout id, or 0 for a null or
   * unknown tag. Example: "layout/sdhome_fragment_0" gives R.layout.sdhome_fragment, while
   * "layout/sdhome_fragment_1" gives 0, because only exact keys match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 here, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 44-entry map is
    // built on the first tag lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit null test
    // before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id. Any id outside 0 to 4 yields null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like the tag map, this table is built on the first call, when its holder class is
    // initialized.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The null for an unknown id is passed straight to the caller, with no fallback name.
    return tmpVal;
  }

  /**
   * Builds a new list of seven new mapper instances on every call, in the order they are added.
   * The caller gets its own mutable ArrayList, and changing it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // This first entry is the mapper from the androidx base adapters library; the remaining six
    // come from other packages of the app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.m7.imkfsdk.DataBinderMapperImpl());
    result.add(new com.ralrotix.account.DataBinderMapperImpl());
    result.add(new com.ralrotix.base.DataBinderMapperImpl());
    result.add(new com.ralrotix.bussiness.DataBinderMapperImpl());
    result.add(new com.ralrotix.mall.DataBinderMapperImpl());
    result.add(new com.ralrotix.push.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from binding-variable id to name, used only by convertBrIdToString. As a
   * private static nested class, it is initialized only when that method first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by small binding-variable ids; five ids, 0 to 4, are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Each id must be put once, because a second put with the same key would replace the earlier
      // name.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewmodel");
      sKeys.put(3, "la");
      sKeys.put(4, "data");
    }
  }

  /**
   * Holds the table from tag to layout, used only by getLayoutId. Its keys must be exactly the
   * strings that the switch in getDataBinder compares against, or a tag resolved here would be
   * rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 44 rounds up to 64 buckets with a resize threshold of 48, so the 44
     * puts never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key is "layout/", then the layout name, then "_0", the same text the matching case in
      // getDataBinder expects; this key pairs with the LAYOUT_ACTIVITYMAIN case.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sub_classify_0", R.layout.activity_sub_classify);
      sKeys.put("layout/banner_inner_item_0", R.layout.banner_inner_item);
      sKeys.put("layout/category_grid_item_0", R.layout.category_grid_item);
      sKeys.put("layout/category_left_item_0", R.layout.category_left_item);
      sKeys.put("layout/category_right_item_0", R.layout.category_right_item);
      sKeys.put("layout/classify_fragment_0", R.layout.classify_fragment);
      sKeys.put("layout/classify_fragment_order_view_0", R.layout.classify_fragment_order_view);
      sKeys.put("layout/classify_webview_item_0", R.layout.classify_webview_item);
      sKeys.put("layout/fragment_select_activity_item_0", R.layout.fragment_select_activity_item);
      sKeys.put("layout/fragment_select_flashsale_layout_0", R.layout.fragment_select_flashsale_layout);
      sKeys.put("layout/fragment_select_flashsale_list_item_0", R.layout.fragment_select_flashsale_list_item);
      sKeys.put("layout/fragment_select_sudoku_inner_item_0", R.layout.fragment_select_sudoku_inner_item);
      sKeys.put("layout/fragment_select_sudoku_item_0", R.layout.fragment_select_sudoku_item);
      sKeys.put("layout/fragment_selectbanner_inner_layout_0", R.layout.fragment_selectbanner_inner_layout);
      sKeys.put("layout/fragment_selectbanner_layout_0", R.layout.fragment_selectbanner_layout);
      sKeys.put("layout/fragment_selectgrid_layout_0", R.layout.fragment_selectgrid_layout);
      sKeys.put("layout/fragment_selectgrid_list_item_0", R.layout.fragment_selectgrid_list_item);
      sKeys.put("layout/head_category_item_layout_0", R.layout.head_category_item_layout);
      sKeys.put("layout/main_head_category_item_0", R.layout.main_head_category_item);
      sKeys.put("layout/main_product_item_0", R.layout.main_product_item);
      sKeys.put("layout/main_webview_html_item_0", R.layout.main_webview_html_item);
      sKeys.put("layout/main_webview_item_0", R.layout.main_webview_item);
      sKeys.put("layout/mine_recycler_buy_inner_item_0", R.layout.mine_recycler_buy_inner_item);
      sKeys.put("layout/mine_recycler_buy_item_0", R.layout.mine_recycler_buy_item);
      sKeys.put("layout/mine_recycler_icon_inner_item_0", R.layout.mine_recycler_icon_inner_item);
      sKeys.put("layout/mine_recycler_icon_item_0", R.layout.mine_recycler_icon_item);
      sKeys.put("layout/mine_recycler_inner_item_0", R.layout.mine_recycler_inner_item);
      sKeys.put("layout/mine_recycler_item_0", R.layout.mine_recycler_item);
      sKeys.put("layout/mine_recycler_life_inner_item_0", R.layout.mine_recycler_life_inner_item);
      sKeys.put("layout/mine_recycler_life_item_0", R.layout.mine_recycler_life_item);
      sKeys.put("layout/mine_recycler_push_item_0", R.layout.mine_recycler_push_item);
      sKeys.put("layout/mine_recycler_wallet_item_0", R.layout.mine_recycler_wallet_item);
      sKeys.put("layout/my_fragment_0", R.layout.my_fragment);
      sKeys.put("layout/sdh_white_top_layout_0", R.layout.sdh_white_top_layout);
      sKeys.put("layout/sdhclassification_fragment_0", R.layout.sdhclassification_fragment);
      sKeys.put("layout/sdhome_fragment_0", R.layout.sdhome_fragment);
      sKeys.put("layout/sdm_home_test_layout_0", R.layout.sdm_home_test_layout);
      sKeys.put("layout/select_classify_fragment_0", R.layout.select_classify_fragment);
      sKeys.put("layout/sub_category_flex_item_0", R.layout.sub_category_flex_item);
      sKeys.put("layout/sub_classify_fragment_0", R.layout.sub_classify_fragment);
      sKeys.put("layout/third_category_item_layout_0", R.layout.third_category_item_layout);
      // Last of the 44 keys. A duplicate key would silently overwrite an earlier entry, so each
      // tag string must be unique.
      sKeys.put("layout/view_banner_item_0", R.layout.view_banner_item);
    }
  }
}
