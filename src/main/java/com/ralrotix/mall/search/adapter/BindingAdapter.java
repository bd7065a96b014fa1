/*
 * Data binding adapters for the search rows: a click forwarder that posts the bound item to a bus
 * channel, two text helpers that colour a keyword inside HTML or prefix an icon, and a hot-word
 * styler. A binder for the privilege block shows a two-column grid cut to four items until it is
 * expanded. Each adapter runs when its layout attribute is bound, and SchMultiTypeAsyncAdapter
 * also calls setPriviLegeList directly after binding a privilege row. The privilege block keeps
 * its expanded state in the item's isNoExpan field, so rebinding the same item keeps that state.
 */
package com.ralrotix.mall.search.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.mall.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class BindingAdapter {

    @androidx.databinding.BindingAdapter("Click")
    public static void setViewState(final View view, final MultiTypeAsyncAdapter.IItem item) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every view using this attribute posts to the same label_item_click channel, so
                // listeners tell rows apart by the item object. setValue is allowed here because
                // clicks arrive on the main thread.
                LiveDataBus.get().with("label_item_click").setValue(item);
            }
        });
    }

    /**
     * 设置HTML文本
     * @param textView
     * @param html
     */
    @androidx.databinding.BindingAdapter(value = {"HtmlContent","key"})
    public static void setHtmlContent(TextView textView, String html,String key){
        // Null or empty HTML leaves the TextView's current text untouched.
        if(html==null||html.isEmpty()){
            return;
        }
        // Without a match, the text is set as plain text and is not parsed as HTML.
        if(!html.contains(key)){
            textView.setText(html);
            return;
        }
        // key is quoted so split matches it literally, the same way contains does; the limit -1
        // keeps an empty part after a key at the end. Every match is coloured and the text around
        // the matches stays.
        String [] texts = html.split(Pattern.quote(key), -1);
        // For html "a red cap red" and key "red", split gives ["a ", " cap ", ""]. Joining puts
        // the font-wrapped key back in both places before Html.fromHtml renders the result.
        html = TextUtils.join("<font color=\"#333333\">"+key+"</font>", texts);
        textView.setText(Html.fromHtml(html));
    }

    /**
     * 设置图文混排
     */
    @androidx.databinding.BindingAdapter("ImageSpan")
    public static void setImageSpanContent(TextView textView, String text){
        if(text==null||text.isEmpty()){
            return;
        }
        // The one leading character is only a placeholder; the ImageSpan over range 0 to 1 draws
        // the icon in its place.
        String txt = "图"+text;
        SpannableString spannableString = new SpannableString(txt);
        Drawable d = textView.getResources().getDrawable(R.drawable.ic_postage_label);
        // Bounds are 30 by 30 pixels, not dp, so the icon size does not follow screen density.
        d.setBounds(0,0,30,30);
        ImageSpan imageSpan = new ImageSpan(d);
        spannableString.setSpan(imageSpan,0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Appends on a new line after the existing text instead of replacing it. Binding this
        // twice to the same view adds two lines.
        textView.append("\n");
        textView.append(spannableString);
    }

    @androidx.databinding.BindingAdapter(value = {"isHot"})
    public static void setHotLabel(LinearLayout linearLayout, boolean isHot){
        // Expects the icon as child 0 and the label as child 1. A layout with fewer children is
        // left as it is.
        if(linearLayout.getChildCount()>=2){
            ImageView imageView = (ImageView) linearLayout.getChildAt(0);
            TextView textView = (TextView) linearLayout.getChildAt(1);
            if(isHot){
                textView.setTextColor(linearLayout.getResources().getColor(R.color.base_main_price_color));
                imageView.setVisibility(View.VISIBLE);
            }else {
                textView.setTextColor(Color.parseColor("#333333"));
                imageView.setVisibility(View.GONE);
            }
        }

    }
    /**
     * 设置特权列表
     */
    @androidx.databinding.BindingAdapter("privilegeList")
    public static void setPriviLegeList(View rootView, final SchPrivilegeItem item) {
        // A null item or an empty list does nothing, not even the statistics call.
        if (item == null || item.getItemList() == null || item.getItemList().size() < 1) {
            return;
        }
        // Logged on every bind, so a recycled row that is bound again logs again.
        StatisticsUitls.tongJiView("search_result_privilege","list_search_privilege_more",item.getItemList().size(),item.getKey(),null);
        final TextView title = rootView.findViewById(R.id.privilege_out_title);
        RecyclerView rv = rootView.findViewById(R.id.privilege_out_rv);
        List<MultiTypeAsyncAdapter.IItem> lisData = null;
        final List<MultiTypeAsyncAdapter.IItem> iItems = item.getItemList();
        // lisData holds the first four items only when there are more than four. Otherwise it
        // stays null: the whole list is shown and the more button is hidden.
        if (iItems.size() > 4) {
            lisData = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                lisData.add(iItems.get(i));
            }
        }
        final List<MultiTypeAsyncAdapter.IItem> finalLisData = lisData;
        RecyclerView.Adapter adapter = rv.getAdapter();
        final MultiTypeAsyncAdapter asyncAdapter;
        // The adapter is created once per RecyclerView and reused on later binds. Its content
        // check casts every item to SchPrivilegeInnerItem and compares titles, so the list must
        // hold only that type.
        if (adapter == null) {
            asyncAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                    SchPrivilegeInnerItem oldItems = (SchPrivilegeInnerItem) oldItem;
                    SchPrivilegeInnerItem newItems = (SchPrivilegeInnerItem) newItem;
                    return oldItems.getTitle().equals(newItems.getTitle());
                }
            });
            rv.setAdapter(asyncAdapter);
        } else {
            asyncAdapter = (MultiTypeAsyncAdapter) rv.getAdapter();
        }
        // The layout manager and decoration are set up only while none exists. This keeps the
        // decoration from being added again on each bind.
        if (rv.getLayoutManager() == null) {
            rv.setNestedScrollingEnabled(false);
            GridLayoutManager layoutManager = new GridLayoutManager(rootView.getContext(), 2);
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Even positions form the left column of the two-span grid: 12dp outside, 4dp
                    // inside. Odd positions mirror that, so columns sit 8dp apart, the same as the
                    // top spacing.
                    if (parent.getChildLayoutPosition(view) % 2 == 0) {
                        outRect.left = ViewUtil.dp2px(12);
                        outRect.right = ViewUtil.dp2px(4);
                    } else {
                        outRect.left = ViewUtil.dp2px(4);
                        outRect.right = ViewUtil.dp2px(12);
                    }
                    outRect.top = ViewUtil.dp2px(8);
                }
            });
            rv.setLayoutManager(layoutManager);
        }
        // isNoExpan true shows the four-item slice. False, or four or fewer items, shows the full
        // list. For six items collapsed, the grid shows two rows of two.
        if (lisData != null) {
            if (item.isNoExpan) {
                asyncAdapter.setData(lisData);
            } else {
                asyncAdapter.setData(item.getItemList());
            }
        } else {
            asyncAdapter.setData(item.getItemList());
        }

        if (lisData == null) {
            View moreLayout = rootView.findViewById(R.id.privilege_out_more);
            moreLayout.setVisibility(View.GONE);
        } else {
            View moreLayout = rootView.findViewById(R.id.privilege_out_more);
            moreLayout.setVisibility(View.VISIBLE);
            final ImageView ivMore = rootView.findViewById(R.id.privilege_out_more_iv);
            final TextView tvMore = rootView.findViewById(R.id.privilege_out_more_tv);
            if (item.isNoExpan) {
                ivMore.setImageResource(R.drawable.privilege_more_up);
                tvMore.setText("查看更多");
            } else {
                ivMore.setImageResource(R.drawable.privilege_more_down);
                tvMore.setText("收起");
            }
            // Only reached when lisData exists. The click flips isNoExpan on the item and
            // reapplies either the slice or the full list, with the matching icon and label. The
            // click is logged after the change.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isNoExpan) {
                        item.isNoExpan = false;
                    } else {
                        item.isNoExpan = true;
                    }
                    if (item.isNoExpan) {
                        if (finalLisData != null) {
                            ivMore.setImageResource(R.drawable.privilege_more_up);
                            tvMore.setText("查看更多");
                            asyncAdapter.setData(finalLisData);
                        }
                    } else {
                        ivMore.setImageResource(R.drawable.privilege_more_down);
                        tvMore.setText("收起");
                        asyncAdapter.setData(item.getItemList());
                    }
                    StatisticsUitls.tongJiClick("search_result_privilege","list_search_privilege_more",-1,item.getKey(),null);
                }
            });
        }

        // The title shows only for non-empty text; otherwise it is hidden and takes no space.
        if (!TextUtils.isEmpty(item.getTitle())) {
            title.setText(item.getTitle());
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
    }
}
