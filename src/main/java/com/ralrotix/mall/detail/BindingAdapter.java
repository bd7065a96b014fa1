/*
 * Data-binding adapters for the product detail screens: generated binding code calls each static
 * method when its layout attributes change, and the method writes text, spans, visibility,
 * backgrounds or list setup onto the given view. The text helpers format sales counts, HTML,
 * image-prefixed titles, coupon validity and expiry dates, and a one-buy progress bar. The
 * similar-items binder keeps one decoration and the latest grid layout manager in static fields,
 * so every list it sets up shares that decoration and its column setting.
 */
package com.ralrotix.mall.detail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.decorate.ClassifyItemDecoration;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.VideoBean;
import com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem;
import com.ralrotix.mall.detail.manager.CustomLinearLayoutManager;
import com.ralrotix.mall.widget.BannerLayout;
import com.ralrotix.mall.widget.CustomImageSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindingAdapter {

    /**
     * Overwritten by each list that setSimilar gives a layout manager, so only the most recent one
     * is held.
     */
    private static GridLayoutManager layout;
    /**
     * Created on the first setSimilar binding and reused for every later list, so setListColumn on
     * it changes the value seen by every list it decorates.
     */
    private static ClassifyItemDecoration decor;

    /**
     * Null or empty sales hides the whole group. Otherwise the group's second child must be a
     * TextView and receives the extracted count. Any failure there, such as a missing child or a
     * wrong type, hides the group again.
     */
    @androidx.databinding.BindingAdapter("hasSale")
    public static void setDisPriceSize(ViewGroup group, String sales) {
        if (TextUtils.isEmpty(sales)) {
            group.setVisibility(View.GONE);
            return;
        }
        try {
            group.setVisibility(View.VISIBLE);
            TextView textView = (TextView) group.getChildAt(1);
            String s = getNumbersFromString(sales);
            textView.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
            group.setVisibility(View.GONE);
        }

    }

    /**
     * Joins every run of letters, digits, decimal points and the 万 unit, each optionally followed
     * by "+"; e.g. "已售1.2万+" yields "1.2万+".
     */
    private static String getNumbersFromString(String string) {
        // Characters outside the class, such as Chinese prefixes and spaces, only separate runs
        // and are dropped; e.g. "月销 3 万" gives "3万".
        String patternString = "[a-zA-Z0-9.万]+(\\+)?";
        Pattern pattern = Pattern.compile(patternString);
        StringBuffer sb = new StringBuffer();
        Matcher matcher = pattern.matcher(string);
        while (matcher.find()) {
            sb.append(matcher.group());
        }
        return sb.toString();
    }

    /**
     * HTML text: head followed by a grey body
     */
    @androidx.databinding.BindingAdapter({"headHtml", "bodyHtml"})
    public static void setTextHtml(TextView textView, String headHtml, String bodyHtml) {
        // Both strings are concatenated unescaped, so markup inside either is interpreted, and a
        // null argument becomes the text "null".
        textView.setText(Html.fromHtml(headHtml + " <font color='#333333'>" + bodyHtml + "</font>"));
    }


    /**
     * The leading "图" is a placeholder character that the image span draws over, and the space
     * keeps the icon apart from the title.
     */
    @androidx.databinding.BindingAdapter({"showPost", "title"})
    public static void setPostHtml(TextView textView, boolean showPost, String title) {
        if (showPost) {
            SpannableString href = new SpannableString("图 " + title);
            Drawable drawable = textView.getResources().getDrawable(R.drawable.ic_postage_label);
            // A drawable fetched from resources starts with empty bounds, so it is sized to its
            // intrinsic dimensions before being wrapped.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CustomImageSpan imageSpan = new CustomImageSpan(drawable, 2);
            href.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(href);
        } else {
            textView.setText(title);
        }
    }


    /**
     * Renders the same way as setPostHtml, but keyed on the showBaoYou attribute.
     */
    @androidx.databinding.BindingAdapter({"showBaoYou", "title"})
    public static void setBaoYouHtml(TextView textView, boolean showBaoYou, String title) {
        if (showBaoYou) {
            SpannableString href = new SpannableString("图 " + title);
            Drawable drawable = textView.getResources().getDrawable(R.drawable.ic_postage_label);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CustomImageSpan imageSpan = new CustomImageSpan(drawable, 2);
            href.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(href);
        } else {
            textView.setText(title);
        }
    }

    /**
     * banner
     */
    @androidx.databinding.BindingAdapter({"imageData", "videoData", "onBoundListener"})
    public static void setBanner(BannerLayout banner, List<String> imageUrlList, VideoBean videoBean, BannerLayout.OnBoundScrollListener listener) {
        banner.setListener(listener);
        banner.setViewPagerData(videoBean, imageUrlList);
    }

    /**
     * 宝贝详情
     */
    @androidx.databinding.BindingAdapter("bindBaby")
    public static void setBaby(RecyclerView recyclerView, List<MultiTypeAsyncAdapter.IItem> list) {
        // A new layout manager and adapter are created on every binding, replacing any previous
        // ones along with their state.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Both callbacks return false, so DiffUtil treats every new item as unrelated to every old
        // one, and each setData removes and re-inserts all rows.
        MultiTypeAsyncAdapter adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setData(list);
    }

    /**
     * Only the first binding of a list creates its adapter, decoration and grid; later bindings
     * reuse the adapter and only submit data, so a changed listColumn never reaches the span
     * lookup.
     */
    @androidx.databinding.BindingAdapter({"bindSimilar", "listColumn"})
    public static void setSimilar(RecyclerView recyclerView, List<MultiTypeAsyncAdapter.IItem> list, int listColumn) {
        MultiTypeAsyncAdapter adapter = null;
        if (recyclerView.getAdapter() == null) {
            adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                    // Every item must be a ProductItem with a non-null title, or the cast or the
                    // equals call throws during diffing.
                    ProductItem oldGood = (ProductItem) oldItem;
                    ProductItem newGood = (ProductItem) newItem;
                    return oldGood.getProductTitle().equals(newGood.getProductTitle());
                }
            });
            if (decor == null) {
                decor = new ClassifyItemDecoration();
            }
            decor.setListColumn(listColumn);
            recyclerView.addItemDecoration(decor);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (MultiTypeAsyncAdapter) recyclerView.getAdapter();
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setNestedScrollingEnabled(false);
            layout = new GridLayoutManager(recyclerView.getContext(), 2);
            layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The grid always has two spans. A listColumn of 2 gives each item one span,
                    // so two items share a row; any other value gives each item both spans, so
                    // each item fills its own row.
                    return (listColumn == 2) ? 1 : 2;
                }
            });
            recyclerView.setLayoutManager(layout);
        }

        adapter.setData(list);
    }


    @androidx.databinding.BindingAdapter({"startDate", "endDate"})
    public static void calculatePrice(TextView view, String startDate, String endDate) {
        // A missing start or end date leaves the view's existing text untouched.
        if (startDate == null || startDate.isEmpty()) {
            return;
        }
        if (endDate == null || endDate.isEmpty()) {
            return;
        }

        SimpleDateFormat sss = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        Date nowDate = new Date();
        nowDate.setTime(System.currentTimeMillis());
        try {
            Date s1 = sss.parse(startDate);
            Date s2 = sss.parse(endDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(s2);
            // Whole days from the start of today to the end date, so an end date in a later year
            // still counts forward; rounded, so a 23- or 25-hour day at a DST change counts as one.
            calendar.setTime(nowDate);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Example: an end date two days after today gives day = 2, shown as 2天后过期; four or
            // more days shows the start–end range instead.
            long day = Math.round((s2.getTime() - calendar.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
            if (day > 3) {
                view.setText("使用期限：" + simpleDateFormat.format(s1) + "-" + simpleDateFormat.format(s2));
            } else if (day > 1) {
                view.setText("使用期限：" + day + "天后过期");
            } else {
                // Hours from now until the end of the end date's day.
                calendar.setTime(s2);
                // Adding one day lands on the midnight after the end date; e.g. with the end date
                // today and the time 15:00, that is 9 hours away.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                long s2Hour = TimeUnit.MILLISECONDS.toHours(calendar.getTimeInMillis() - nowDate.getTime());
                view.setText("使用期限：" + Math.abs(s2Hour) + "小时后过期");
            }
        } catch (ParseException e) {
            // An unparsable date only logs the stack trace, and the view keeps its old text.
            e.printStackTrace();
        }
    }

    /**
     * A string that parses as yyyy-MM-dd clears the text without changing visibility, and parse
     * needs only a valid leading part. An unparsable string is shown as (<value>过期) and the view
     * is made visible.
     */
    @androidx.databinding.BindingAdapter({"textDate"})
    public static void textDate(TextView view, String endDate) {
        if (endDate == null || endDate.isEmpty()) {
            return;
        }
        try {
            SimpleDateFormat sss = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
            Date date = sss.parse(endDate);
            view.setText("");
        } catch (ParseException e) {
            e.printStackTrace();
            view.setVisibility(View.VISIBLE);
            view.setText("(".concat(endDate.concat("过期)")));
        }
    }


    /**
     * Works like textDate, but null, empty or parsable input hides the view, and unparsable input
     * is shown without brackets.
     */
    @androidx.databinding.BindingAdapter({"textNewDate"})
    public static void textNewDate(TextView view, String endDate) {
        if (endDate == null || endDate.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        try {
            SimpleDateFormat sss = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
            Date date = sss.parse(endDate);
            view.setText("");
            view.setVisibility(View.GONE);
        } catch (ParseException e) {
            e.printStackTrace();
            view.setVisibility(View.VISIBLE);
            view.setText(endDate.concat("过期"));
        }
    }


    @androidx.databinding.BindingAdapter({"isCircleBg"})
    public static void setHeadItemCircleBg(RelativeLayout pRoot, boolean isCircleBg) {
        if (isCircleBg) {
            pRoot.setBackgroundResource(R.drawable.bg_normal_title_detail);
        } else {
            pRoot.setBackgroundColor(pRoot.getResources().getColor(R.color.sdh_white));
        }
    }

    /**
     * contentView must contain both the bar and the tip. The bar's maximum is the inventory. For
     * example, with inventory 100, daySale 30 and status 0, the bar shows 30 of 100 and the tip
     * reads 已抢30件. Any other status shows 限量100件, with a full bar for status 4 and an empty bar
     * for every other status.
     */
    @androidx.databinding.BindingAdapter({"oneBuyPgb"})
    public static void setOneBuyPgb(View contentView, OneBuyTitleItem titleItem) {
        ProgressBar pgb = contentView.findViewById(R.id.one_buy_pgb);
        TextView tip = contentView.findViewById(R.id.one_buy_pgb_tip);
        pgb.setMax(titleItem.inventory);
        if (titleItem.status == 0) {
            tip.setText("已抢".concat(String.valueOf(titleItem.daySale)).concat("件"));
            pgb.setProgress(titleItem.daySale);
        } else {
            if (titleItem.status == 4) {
                pgb.setProgress(titleItem.inventory);
            } else {
                pgb.setProgress(0);
            }
            tip.setText("限量".concat(String.valueOf(titleItem.inventory)).concat("件"));
        }
    }

    /**
     * 按榜单位置设置样式：前三名用图片背景，其余显示名次数字
     */
    @androidx.databinding.BindingAdapter({"rankPosition"})
    public static void setRankListPositon(TextView tvPosition, int position) {
        if (position == 1) {
            tvPosition.setBackgroundResource(R.drawable.group_one);
            tvPosition.setText("");
        } else if (position == 2) {
            tvPosition.setBackgroundResource(R.drawable.group_two);
            tvPosition.setText("");
        } else if (position == 3) {
            tvPosition.setBackgroundResource(R.drawable.group_three);
            tvPosition.setText("");
        } else {
            // Any position outside 1–3, including zero or negatives, gets a transparent background
            // so a top-three image shown earlier is cleared.
            tvPosition.setBackgroundColor(Color.argb(0, 0, 0, 0));
            tvPosition.setText(String.valueOf(position));
        }
    }
}
