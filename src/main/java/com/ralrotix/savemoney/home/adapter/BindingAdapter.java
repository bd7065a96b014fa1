/*
 * Data Binding adapters that set up home and account screen widgets from bound attributes. Most
 * RecyclerView binders build a MultiTypeAsyncAdapter, layout manager and decorations only on the
 * first bind. Later binds reuse them and only push the new list through setData. setGridAdapter is
 * the exception and builds a fresh adapter and grid on every call. The other binders size cards
 * and the banner from the screen width, fill the sort bar once, and pass HTML to
 * InternalWebViewDelegate. setInternalWebView is gated by the shared ViewRecycleManager flag.
 */
package com.ralrotix.savemoney.home.adapter;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.base.widge.FilterOrderView;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.decorate.ClassifyItemDecoration;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.SelectActivityItem;
import com.ralrotix.savemoney.home.bean.SelectBannerInnerItem;
import com.ralrotix.savemoney.home.bean.SelectSudokuItem;
import com.ralrotix.savemoney.home.bean.ThirdCategoryItem;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;
import com.ralrotix.savemoney.my.bean.BannerInnerItem;
import com.ralrotix.savemoney.widget.GlideImageLoader;
import com.ralrotix.savemoney.widget.SdhBannerView;
import com.ralrotix.savemoney.widget.TbActivityView;
import com.ralrotix.savemoney.widget.ViewRecycleManager;
import com.ralrotix.web.delegate.InternalWebViewDelegate;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static binding methods, which Data Binding selects by the attribute names in each
 * annotation. Two methods share the name setBannerAdapter but take different view types and
 * attributes.
 */
public class BindingAdapter {


    /**
     * Shares the bindHeadCategoryItem attribute with setHeadCategoryItem; the extra renderType
     * attribute is what tells the two apart.
     */
    @androidx.databinding.BindingAdapter({"bindHeadCategoryItem", "renderType"})
    public static void setHeadItem(final RecyclerView recyclerView, List<MultiTypeAsyncAdapter.IItem> data, int renderType) {
        // Padding is applied on every bind, not only the first, so the current theme type is
        // picked up again each time data changes.
        if (AppUtils.getThemeType() != 0) {
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            // 设置padding为12dp
            recyclerView.setPadding(0, ViewUtil.dp2px(12), 0, 0);
        }
        MultiTypeAsyncAdapter adapter;
        // The adapter is created only the first time; later binds reuse the attached one, so its
        // diff callback keeps comparing old and new lists across updates.
        if (recyclerView.getAdapter() == null) {
            adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {

                    // Item identity is whatever equals() the concrete item classes define.
                    return oldItem.equals(newItem);

                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                    // Product items compare by title and third-category items by category id. Any
                    // other pair, including a mixed pair, returns false, and DiffUtil then rebinds
                    // that row.
                    if (oldItem instanceof ProductItem && newItem instanceof ProductItem) {
                        ProductItem oldItem1 = (ProductItem) oldItem;
                        ProductItem newItem1 = (ProductItem) newItem;
                        return oldItem1.getProductTitle().equals(newItem1.getProductTitle());
                    } else if (oldItem instanceof ThirdCategoryItem && newItem instanceof ThirdCategoryItem) {
                        ThirdCategoryItem oldItem1 = (ThirdCategoryItem) oldItem;
                        ThirdCategoryItem newItem1 = (ThirdCategoryItem) newItem;
                        return oldItem1.getCategoryId().equals(newItem1.getCategoryId());
                    }
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);

        } else {
            adapter = (MultiTypeAsyncAdapter) recyclerView.getAdapter();
        }
        // The layout manager is only set while none exists, so renderType is read once; a later
        // renderType change on the same view does not switch layouts.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setNestedScrollingEnabled(false);
            // renderType 0 gives a fixed four-column grid; any other value lets items wrap by
            // their own widths in left-aligned rows.
            if (renderType == 0) {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
            } else {
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(recyclerView.getContext());
                //设置主轴排列方式
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                //设置是否换行
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                //设置子元素在主轴方向对齐方式
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

                recyclerView.setLayoutManager(flexboxLayoutManager);
            }
            recyclerView.setHasFixedSize(true);
        }


        // Runs on every bind, so list updates from setData apply without change animations.
        recyclerView.setItemAnimator(null);
        adapter.setData(data);
    }

    /**
     * 二级目录item
     */
    @androidx.databinding.BindingAdapter({"bindHeadCategoryItem"})
    public static void setHeadCategoryItem(final RecyclerView recyclerView, List<MultiTypeAsyncAdapter.IItem> data) {
        MultiTypeAsyncAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {

                    return oldItem.equals(newItem);

                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                    if (oldItem instanceof ProductItem && newItem instanceof ProductItem) {
                        ProductItem oldItem1 = (ProductItem) oldItem;
                        ProductItem newItem1 = (ProductItem) newItem;
                        return oldItem1.getProductTitle().equals(newItem1.getProductTitle());
                    } else if (oldItem instanceof ThirdCategoryItem && newItem instanceof ThirdCategoryItem) {
                        ThirdCategoryItem oldItem1 = (ThirdCategoryItem) oldItem;
                        ThirdCategoryItem newItem1 = (ThirdCategoryItem) newItem;
                        return oldItem1.getCategoryId().equals(newItem1.getCategoryId());
                    }
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);

        } else {
            adapter = (MultiTypeAsyncAdapter) recyclerView.getAdapter();
        }
        // Always a four-column grid here, and unlike setHeadItem the padding is left as the layout
        // defines it.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));

            recyclerView.setHasFixedSize(true);
        }


        recyclerView.setItemAnimator(null);
        adapter.setData(data);
    }


    /**
     * 铺满全部商品 item
     */
    @androidx.databinding.BindingAdapter({"bindMainProductItem"})
    public static void setMainProduct(final RecyclerView recyclerView, List<MultiTypeAsyncAdapter.IItem> data) {

        MultiTypeAsyncAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {

                    return oldItem.equals(newItem);

                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                    // Both items are cast without a type check, so every entry in a bound list
                    // must be a ProductItem or this throws ClassCastException.
                    ProductItem oldItem1 = (ProductItem) oldItem;
                    ProductItem newItem1 = (ProductItem) newItem;
                    return oldItem1.getProductTitle().equals(newItem1.getProductTitle());

                }
            });
            // Added inside the first-bind branch so that rebinding does not stack another
            // decoration and double the spacing.
            recyclerView.addItemDecoration(new ClassifyItemDecoration());
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (MultiTypeAsyncAdapter) recyclerView.getAdapter();
        }
        if (recyclerView.getLayoutManager() == null) {
            // Fixed size is off because staggered cells have varying heights; the grid is two
            // vertical columns.
            recyclerView.setHasFixedSize(false);

            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        }


        adapter.setData(data);
    }

    /**
     * 排序正反选
     */
    @androidx.databinding.BindingAdapter({"isCheck"})
    public static void setTextSelectState(TextView view, boolean isCheck) {
        view.setSelected(isCheck);
    }

    /**
     * 公告设置html
     */
    @androidx.databinding.BindingAdapter({"actionUrl", "actionParent", "pool"})
    public static void setInternalWebView(View view, String url, Activity parent, RecyclerView.RecycledViewPool pool) {
        // ViewRecycleManager is a shared singleton. Once its flag is set, this method returns at
        // once for every bound view, so only the first bind after the flag is cleared loads the
        // page.
        ViewRecycleManager manager = ViewRecycleManager.get();
        if (manager.isRecycle())
            return;
        ConfigParams params = new ConfigParams();
        params.setHtmlUrl(url);
        InternalWebViewDelegate delegate = new InternalWebViewDelegate(parent, params);
        delegate.setContentView(view, false);
        // The flag is raised only after the content view is set, so later binds skip until other
        // code clears it.
        manager.setRecycle(true);
    }

    /**
     * html接口请求的内容，文本+图片 设置html
     */
    @androidx.databinding.BindingAdapter({"actionUrlHtml", "actionParentHtml", "poolHtml"})
    public static void setHtmlInternalWebView(View view, String content, Activity parent, RecyclerView.RecycledViewPool pool) {
        // Runs on every bind with no ViewRecycleManager check. The bound HTML content goes into
        // the same htmlUrl field, and the extra true argument to setContentView is the only
        // difference in the call.
        ConfigParams params = new ConfigParams();
        params.setHtmlUrl(content);
        InternalWebViewDelegate delegate = new InternalWebViewDelegate(parent, params);
        delegate.setContentView(view, false, true);
    }

    /**
     * 首页banner适配器
     */
    @androidx.databinding.BindingAdapter({"bannerAdapter"})
    public static void setBannerAdapter(SdhBannerView sdhBannerView, List<MultiTypeAsyncAdapter.IItem> dataList) {
        // type stays -1 when no recognised banner item exists. Otherwise the class of the first
        // recognised item fixes it, and later items of the other class still add images but do not
        // change it.
        int type = -1;//0代表首页，1代表我的页面
        List<String> bannerImgs = new ArrayList<>();
        int weight = sdhBannerView.getContext().getResources().getDisplayMetrics().widthPixels;
        // A null list leaves no images and type -1, which gives a full-width banner at the 0.23
        // ratio.
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                MultiTypeAsyncAdapter.IItem iItem = dataList.get(i);
                if (iItem instanceof SelectBannerInnerItem) {
                    bannerImgs.add(((SelectBannerInnerItem) iItem).getImgUrl());
                    if (type == -1) {
                        type = 0;
                    }
                }
                if (iItem instanceof BannerInnerItem) {
                    bannerImgs.add(((BannerInnerItem) iItem).getImgurl());
                    if (type == -1) {
                        type = 1;
                    }
                }

            }
        }
        // The account page banner loses 12dp of margin on each side. For example, on a 1080px
        // screen at 3x density the width is 1080 - 72 = 1008 and the height is (int)(1008 * 0.23)
        // = 231. The home page type 0 gives 1080 by (int)(1080 * 0.26) = 280.
        if (type == 1) {
            weight = sdhBannerView.getContext().getResources().getDisplayMetrics().widthPixels - (int) (sdhBannerView.getContext().getResources().getDimension(R.dimen.dimen_12dp) * 2);
        }
        ViewGroup.LayoutParams params = sdhBannerView.getLayoutParams();
        params.width = weight;
        params.height = (int) (weight * (type == 0 ? 0.26f : 0.23f));
        sdhBannerView.setLayoutParams(params);
        sdhBannerView.setImages(bannerImgs);
        // The loader receives the final pixel size computed above, so images are requested at the
        // banner's size.
        sdhBannerView.setImageLoader(new GlideImageLoader(params.width, params.height));
        // 设置指示器位置
        sdhBannerView.setIndicatorGravity(6);

        sdhBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes dataList directly, so positions match the images only
                // when every entry is one of the two banner types; bannerImgs skips other entries.
                MultiTypeAsyncAdapter.IItem iItem = dataList.get(position);
                if (iItem instanceof SelectBannerInnerItem) {
                    SelectBannerInnerItem bannerItem = (SelectBannerInnerItem) iItem;
                    bannerItem.getListener().onItemClick(bannerItem);
                }
                if (iItem instanceof BannerInnerItem) {
                    BannerInnerItem bannerItem = (BannerInnerItem) iItem;
                    bannerItem.getListener().onItemClick(bannerItem);
                }
            }
        });
        sdhBannerView.setBannerStyle(1);
        // Auto-play is turned on only when at least one image was collected.
        if (bannerImgs.size() < 1) {
            sdhBannerView.isAutoPlay(false);
        } else {
            sdhBannerView.isAutoPlay(true);
        }
        // Called last, after images, loader, listener and style are all in place.
        sdhBannerView.start();

    }

    /**
     * 首页排序适配器
     */
    @androidx.databinding.BindingAdapter({"orderAdapter", "onItemListener", "showType"})
    public static void setBannerAdapter(FilterOrderView filterOrderView, String[] titles, FilterOrderView.OnFilterItemListener listener, int showType) {
        // Once filterBeans holds entries, later binds change nothing, including the showType
        // visibility and the listener.
        if (filterOrderView.filterBeans.size() > 0) {
            return;
        }
        filterOrderView.setTitleList(titles);
        // Any non-zero showType uses INVISIBLE rather than GONE, so the bar still takes up its
        // space.
        if (showType == 0) {
            filterOrderView.setVisibility(View.VISIBLE);
        } else {
            filterOrderView.setVisibility(View.INVISIBLE);
        }
        filterOrderView.setOnFilterItemListener(listener);
    }

    //首页头部
    @androidx.databinding.BindingAdapter({"gridList"})
    public static void setGridAdapter(RecyclerView recyclerView, List<MultiTypeAsyncAdapter.IItem> data) {

        // A new adapter and layout manager are created on every bind and replace the previous
        // ones. Because both diff checks return false, nothing is matched as unchanged.
        MultiTypeAsyncAdapter mAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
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
        // The span count equals the item count up to 4, so fewer items spread across the full
        // width. A missing or empty list uses a span count of 1.
        if (data == null || data.size() <= 4) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), data == null || data.isEmpty() ? 1 : data.size()));
        } else {
            // Five or more items wrap into rows of four; for example, 7 items give a row of 4 and
            // a row of 3.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();


        // Data is set before the adapter is attached, so the first layout pass already sees the
        // full list.
        mAdapter.setData(data);
        recyclerView.setAdapter(mAdapter);
    }

    //余额
    @androidx.databinding.BindingAdapter({"powerCard"})
    public static void setPowerCard(View view, String string) {
        // Each card takes a third of the screen width after 48dp is removed for spacing. For
        // example, on a 1080px screen at 3x density that is (1080 - 144) / 3 = 312px.
        int pw = DrawUtil.getsWidthPixels(view.getContext());
        int s = ViewUtil.dp2px(24 * 2);
        int w = (pw - s) / 3;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = w;
        view.setLayoutParams(lp);
    }

    //余额
    @androidx.databinding.BindingAdapter({"buyCard"})
    public static void setBuyCard(View view, String string) {
        // Same as setPowerCard but reserves 72dp; at 1080px and 3x density the width is (1080 -
        // 216) / 3 = 288px.
        int pw = DrawUtil.getsWidthPixels(view.getContext());
        int s = ViewUtil.dp2px(24 * 3);
        int w = (pw - s) / 3;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = w;
        view.setLayoutParams(lp);
    }

    //余额
    @androidx.databinding.BindingAdapter({"powerList"})
    public static void setComPowerAdapter(RecyclerView recyclerView, List<MultiTypeAsyncAdapter.IItem> data) {

        // The adapter, the horizontal layout and the spacing decoration are created only on the
        // first bind; later binds only replace the data.
        MultiTypeAsyncAdapter mAdapter = null;
        if (recyclerView.getAdapter() == null) {
            mAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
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
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();


            recyclerView.setAdapter(mAdapter);

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Uses the adapter position, so every cell except the one at position 0 gets a
                    // 12dp gap on its left, giving spacing only between items.
                    if (parent.getChildAdapterPosition(view) != 0) {
                        // 不是第一个的格子都设一个左边的间距
                        outRect.left = ViewUtil.dp2px(12);
                    }
                }
            });
        } else {
            mAdapter = (MultiTypeAsyncAdapter) recyclerView.getAdapter();
        }
        if (mAdapter != null)
            mAdapter.setData(data);
    }

    @androidx.databinding.BindingAdapter({"sudokuUrl"})
    public static void setSudokuUrl(ImageView sudokuImg, SelectSudokuItem selectSudokuItem) {
        // Hides the image when the banner or its URL is missing. The bound SelectSudokuItem itself
        // must not be null.
        if (selectSudokuItem.getBannerBean() == null || TextUtils.isEmpty(selectSudokuItem.getBannerBean().getImgurl())) {
            sudokuImg.setVisibility(View.GONE);
        } else {
            if (!sudokuImg.isShown()) {
                sudokuImg.setVisibility(View.VISIBLE);
            }
            // Loads through the context from ContextUtil rather than the ImageView's own context.
            GlideApp.with(ContextUtil.get().getContext()).load(selectSudokuItem.getBannerBean().getImgurl()).into(sudokuImg);
        }
    }

    @androidx.databinding.BindingAdapter({"sudokuList"})
    public static void setSudokuList(RecyclerView recyclerView, List<MultiTypeAsyncAdapter.IItem> data) {
        // A null or empty list returns early, so the adapter keeps whatever it showed before.
        if (data == null || data.size() < 1) {
            return;
        }
        MultiTypeAsyncAdapter adapter;
        // A new Paint is made on every bind, but only the one from the first bind is used, because
        // the decoration is created once and captures it.
        Paint mDividerPaint = new Paint();
        mDividerPaint.setColor(Color.parseColor("#eeeeee"));//分割线颜色
        if (recyclerView.getAdapter() == null) {
            adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                    return false;
                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                    return false;
                }
            });
            // The decoration captures this first-bind data list, and its last-row checks keep
            // using that list's size on later binds.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    //得到itemPosition
                    int itemPosition = parent.getChildLayoutPosition(view);
                    //左列的右边和不是最后一行的底部应该有间隔
                    if (itemPosition % 2 == 0) {
                        outRect.right = ViewUtil.dp2px(1);
                    }
                    if (itemPosition % 2 == 0) {
                        // Even positions skip the bottom gap when they are in the last row. For
                        // example, with 5 items, position 4 (size - 1) gets no gap and position 2
                        // does. Among odd positions, only position 4 would count as the last, so
                        // position 3 keeps its gap because the last row holds position 4 alone.
                        if (itemPosition != data.size() - 1 && itemPosition != data.size() - 2) {
                            outRect.bottom = ViewUtil.dp2px(1);
                        }
                    } else {
                        if (itemPosition != data.size() - 1) {
                            outRect.bottom = ViewUtil.dp2px(1);
                        }
                    }

                }


                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);

                    final int childCount = parent.getChildCount();//RecyclerView中孩子的数量
                    for (int i = 0; i < childCount; i++) {
                        //获取每一个child item
                        View child = parent.getChildAt(i);
                        // Uses the adapter position here, while getItemOffsets uses the layout
                        // position; the two agree when no changes are pending.
                        int itemPosition = parent.getChildAdapterPosition(child);
                        if (itemPosition % 2 == 0) {
                            c.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), mDividerPaint);
                        }
                        if (itemPosition % 2 == 0) {
                            if (itemPosition != data.size() - 1 && itemPosition != data.size() - 2) {
                                c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), mDividerPaint);
                            }
                        } else {
                            if (itemPosition != data.size() - 1) {
                                c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), mDividerPaint);
                            }
                        }

                    }

                }
            });

            recyclerView.setNestedScrollingEnabled(false);
            // The divider rules above assume exactly two columns, matching this grid.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false));

            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (MultiTypeAsyncAdapter) recyclerView.getAdapter();
        }
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    @androidx.databinding.BindingAdapter({"tbActList", "tbListener"})
    public static void setTbActivityList(TbActivityView tbActivityView, SelectActivityItem selectActivityItem, OnItemClickListener listener) {
        // Side padding of 12dp is added only when the activity has no banner image; otherwise this
        // method leaves the padding as it was.
        if (selectActivityItem.getBanner() == null || TextUtils.isEmpty(selectActivityItem.getBanner().getImgurl())) {
            tbActivityView.setPadding(ViewUtil.dp2px(12), 0, ViewUtil.dp2px(12), 0);
        }
        // The item list and the click listener are passed straight through to TbActivityView on
        // every bind.
        tbActivityView.setLayoutList(selectActivityItem.getData());
        tbActivityView.setListener(listener);
    }

}
