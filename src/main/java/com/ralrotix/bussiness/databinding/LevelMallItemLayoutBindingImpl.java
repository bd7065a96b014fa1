/*
 * Concrete binding that copies a LevelProductItem's fields into the card's views and forwards card
 * taps to the item's click handler. setItem, or setVariable with BR.item, stores the item, sets
 * dirty bit 0x1 and requests a rebind. The binding pass then runs executeBindings, which takes a
 * snapshot of mDirtyFlags, clears it under the instance lock, and updates the views. Bit 0x2, set
 * by invalidateAll, also reattaches the click listener, so a full invalidation rebinds everything
 * while a new item refreshes only the content. Every method here reads and writes mDirtyFlags
 * under synchronized(this).
 */
package com.ralrotix.bussiness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotix.base.widge.BindingAdapter;
import com.ralrotix.bussiness.BR;
import com.ralrotix.bussiness.R;
import com.ralrotix.bussiness.bean.LevelProductItem;
import com.ralrotix.bussiness.generated.callback.OnClickListener;
import com.ralrotix.bussiness.listener.ProductItemClick;

public class LevelMallItemLayoutBindingImpl extends LevelMallItemLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills all 8 slots from the layout's binding tags, and slot
        // 0 is the root CardView.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;

    public LevelMallItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LevelMallItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes cvItem, ivProductImg and levelKoubeiTv from slots 0, 1 and 2. Slots 3
        // to 7 are kept here as private views.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Each view's binding tag is cleared once the view has been captured, so the marker does
        // not stay on the inflated views.
        this.cvItem.setTag(null);
        this.ivProductImg.setTag(null);
        this.levelKoubeiTv.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // This must run after mCallback7 is created, because the first pass (bit 0x2) attaches
        // that callback to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. The 0x3 mask picks it up for content, and the
                // separate 0x2 check reattaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.item == variableId) {
            setItem((LevelProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LevelProductItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing the bit keeps any 0x2 still pending from invalidateAll. So an item set before
            // the first pass still gets the listener attached.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new item before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem or invalidateAll that arrives
            // during this pass schedules another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so every view in this pass sees the same object even
        // if setItem runs at the same time.
        LevelProductItem item = mItem;
        String itemProductImg = null;
        String productDes = null;
        String productTitle = null;
        String productLabel = null;
        String productPrice = null;
        int itemThemeType = 0;
        int itemCardType = 0;
        boolean itemThemeTypeInt2 = false;
        boolean itemCardTypeInt3 = false;
        boolean itemCardTypeInt2 = false;
        int itemThemeTypeColor = 0;
        int mboundView6Visibility = 0;
        int mboundView4Visibility = 0;

        // The 0x3 mask covers both the item bit and the full-rebind bit, so derived values are
        // computed in either case.
        if ((dirtyFlags & 0x3L) != 0) {


            // For a null item, every string stays null and both type fields stay 0, so each
            // comparison below evaluates false.
            if (item != null) {
                // read item.themeType
                itemThemeType = item.getThemeType();
                // read item.cardType
                itemCardType = item.getCardType();
                // read item.productDes
                productDes = item.getProductDes();
                // read item.productTitle
                productTitle = item.getProductTitle();
                // read item.productLabel
                productLabel = item.getProductLabel();
                // read item.ProductImg
                itemProductImg = item.getProductImg();
                // read item.ProductPrice
                productPrice = item.getProductPrice();
            }


            // read (item.themeType) == (2)
            itemThemeTypeInt2 = (itemThemeType) == ((2));
            // read (item.cardType) == (3)
            itemCardTypeInt3 = (itemCardType) == ((3));
            // read (item.cardType) == (2)
            itemCardTypeInt2 = (itemCardType) == ((2));
            // Bits 0x4 to 0x80 record which branch each of the three comparisons took, with one
            // pair of bits per comparison.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemThemeTypeInt2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Together with the color choice below, this gives the following results. cardType 3
            // with themeType 2 shows mboundView6 in level_list_blue and hides mboundView4.
            // cardType 2 shows mboundView4 and hides mboundView6. Any other cardType, including 0
            // for a null item, hides both views.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCardTypeInt3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCardTypeInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (item.themeType) == (2) ? @color/level_list_blue : @color/level_list_orange
                itemThemeTypeColor = ((itemThemeTypeInt2) ? (getColorFromResource(mboundView6, R.color.level_list_blue)) : (getColorFromResource(mboundView6, R.color.level_list_orange)));
                // read (item.cardType) == (3) ? View.VISIBLE : View.GONE
                mboundView6Visibility = ((itemCardTypeInt3) ? (View.VISIBLE) : (View.GONE));
                // read (item.cardType) == (2) ? View.VISIBLE : View.GONE
                mboundView4Visibility = ((itemCardTypeInt2) ? (View.VISIBLE) : (View.GONE));
        }
        // Only a full invalidation reattaches the listener. setItem sets only 0x1, and the
        // listener reads mItem at tap time, so it needs no rebinding.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.cvItem.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            BindingAdapter.setComWHImageUrl(this.ivProductImg, itemProductImg);
            // The plain label text is set first, and setListLabel then receives the whole item, so
            // anything it applies to levelKoubeiTv comes after the text assignment.
            TextViewBindingAdapter.setText(this.levelKoubeiTv, productLabel);
            com.ralrotix.bussiness.adapter.BindingAdapter.setListLabel(this.levelKoubeiTv, item);
            TextViewBindingAdapter.setText(this.mboundView3, productTitle);
            this.mboundView4.setVisibility(mboundView4Visibility);
            TextViewBindingAdapter.setText(this.mboundView5, productPrice);
            TextViewBindingAdapter.setText(this.mboundView6, productDes);
            // The color is resolved from resources on every pass, even when the view ends up
            // hidden.
            this.mboundView6.setTextColor(itemThemeTypeColor);
            this.mboundView6.setVisibility(mboundView6Visibility);
            // The bottom image is chosen from the whole item rather than from a single field.
            com.ralrotix.bussiness.adapter.BindingAdapter.setLevelBottomImg(this.mboundView7, item);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        LevelProductItem item = mItem;
        boolean itemJavaLangObjectNull = false;
        boolean itemProductItemClickJavaLangObjectNull = false;
        ProductItemClick itemProductItemClick = null;


        // sourceId is not checked because mCallback7, created with id 1, is the only callback.
        // With no item set, the tap does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




                // The handler is looked up at tap time, so replacing it on the item takes effect
                // without a rebind.
                itemProductItemClick = item.getProductItemClick();

            itemProductItemClickJavaLangObjectNull = (itemProductItemClick) != (null);
            // If the item carries no ProductItemClick, the tap is ignored rather than failing.
            if (itemProductItemClickJavaLangObjectNull) {

                itemProductItemClick.onProductItemClick(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): (item.cardType) == (2) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): (item.cardType) == (2) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): (item.themeType) == (2) ? @color/level_list_blue : @color/level_list_orange
        flag 5 (0x20L): (item.themeType) == (2) ? @color/level_list_blue : @color/level_list_orange
        flag 6 (0x40L): (item.cardType) == (3) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): (item.cardType) == (3) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
