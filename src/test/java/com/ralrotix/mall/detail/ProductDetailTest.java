/*
 * Opens ProductDetailActivity the way a tap on a product card does and checks what it renders from
 * the test server's product data, along with the buy flows. openFromCard routes a card's action
 * and url through ProductUtil.renderClickData on a new host and builds the page from the intent
 * that was started. rows reads the detail adapter's items, row reads bound view holders, and shown
 * finds dialogs Robolectric has recorded. Because the detail loads asynchronously, tests wait for
 * five rows before inspecting anything. Taobao sessions come from AlibcLogin.setTestSession, paid
 * orders from TaobaoUtils.setTestPaidOrder, and timed behaviour is driven by idling the main
 * looper for set durations.
 */
package com.ralrotix.mall.detail;

import static com.ralrotix.mall.detail.DetailTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.google.gson.JsonObject;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.bussiness.ProductUtil;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.mall.R;
import com.ralrotix.mall.databinding.CommendItemLayoutBinding;
import com.ralrotix.mall.databinding.HeadOnebuyTitleItemLayoutBinding;
import com.ralrotix.mall.databinding.HeadProductTitleItemLayoutBinding;
import com.ralrotix.mall.databinding.HeadTbactTitleItemLayoutBinding;
import com.ralrotix.mall.detail.bean.recycle.BabyDetailItem;
import com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem;
import com.ralrotix.mall.detail.bean.recycle.OwnerItem;
import com.ralrotix.mall.detail.bean.recycle.SimilarRecommendItem;
import com.ralrotix.mall.detail.bean.recycle.TbActTitleItem;
import com.ralrotix.mall.detail.fragment.SecKillLoadDialog;
import com.ralrotix.mall.detail.view.LoadingDialog;
import com.ralrotix.mall.detail.view.RedPacketDialog;
import com.ralrotix.mall.utils.TaobaoUtils;
import com.ralrotix.mall.widget.ExoPlayerVideoView;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The product detail page opened from a product card, with the server's product. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    /**
     * Phone used for the signed-in tests; the Taobao binding and orders are tied to this account
     * on the test server.
     */
    private static final String PHONE = "13800000014";

    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() throws Exception {
        // Every test starts from reset shared state, so favourites and sign-ins from one test do
        // not carry into the next.
        DetailTestSupport.reset();
    }

    /** A tap on the server's card for this product, as a home or search list makes it. */
    private ProductDetailActivity openFromCard(JsonObject card) {
        // Only the card's action and url are copied onto the ProductItem, so the page must load
        // every other field from the server. Each call builds its own host, so started intents
        // from two opens never mix. The page is built from the intent renderClickData started and
        // is taken through setup.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProductItem item = new ProductItem();
        item.setAction(card.get("action").getAsString());
        item.setUrl(card.get("url").getAsString());
        ProductUtil.renderClickData(host, item, 1, 0, new ArrayList<>(Arrays.asList("女装", "连衣裙", "11")));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    /**
     * Reads the adapter's item list rather than views, so every position counts, laid out or not;
     * it requires the adapter to be a DetailMultiTypeAsyncAdapter.
     */
    private static List<MultiTypeAsyncAdapter.IItem> rows(ProductDetailActivity page) {
        RecyclerView list = page.findViewById(R.id.recycle_view);
        return ((DetailMultiTypeAsyncAdapter) list.getAdapter()).getList();
    }

    /** The binding of a shown row of the detail list. */
    private static <T> T row(ProductDetailActivity page, int position, Class<T> type) {
        // findViewHolderForAdapterPosition only finds laid-out holders, so this works for rows on
        // screen; for any other position the holder is null and the call throws.
        RecyclerView list = page.findViewById(R.id.recycle_view);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return type.cast(((DetailMultiTypeAsyncAdapter.ItemViewHolder) holder).getBinding());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The last dialog of this class shown so far (a page can show several, e.g. the extra-coupon popup). */
    private static <T extends Dialog> T shown(Class<T> type) {
        // Scans every dialog shown so far and keeps overwriting found, so the latest matching
        // dialog wins; returns null when none match.
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /**
     * Compares icons by the resource id the shadow drawable was created from, because a Drawable
     * object cannot be compared with an id directly.
     */
    private static int drawableRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void normalProductShowsTheServersDetailAndFavouritesAddAndRemove() throws Exception {
        // Signed in so that the favourite toggles below are stored for this user on the server.
        DetailTestSupport.signIn(appRule.server, PHONE);
        JsonObject card = DetailTestSupport.card(appRule.server, "法式方领收腰连衣裙");
        ProductDetailActivity page = openFromCard(card);
        // The five rows are title, comment, shop, detail pictures and similar products, in the
        // order the assertions index them.
        waitFor(() -> rows(page).size() == 5);

        HeadProductTitleItemLayoutBinding head = row(page, 0, HeadProductTitleItemLayoutBinding.class);
        assertEquals("法式方领收腰连衣裙", head.tvProductTitle.getText().toString());
        assertEquals(card.get("final_price").getAsString(), head.discPrice.getText().toString());
        CommendItemLayoutBinding commend = row(page, 1, CommendItemLayoutBinding.class);
        long sales = card.get("month_sales").getAsLong();
        // Shows month_sales divided by ten in long arithmetic, inside brackets: 1234 monthly sales
        // would show "(123)".
        assertEquals("(" + sales / 10 + ")", commend.tvCommendCount.getText().toString());
        assertTrue(commend.tvContent.getText().toString().endsWith("法式方领收腰连衣裙"));
        assertEquals(card.get("shop_name").getAsString(), ((OwnerItem) rows(page).get(2)).shopName);
        assertEquals("the uploaded detail pictures", 3, ((BabyDetailItem) rows(page).get(3)).data.size());
        // Asks the server directly for the similar list of item 1002, the id this card carries, so
        // that the row's size matches the server's own answer.
        JsonObject similarQuery = new JsonObject();
        similarQuery.addProperty("item_id", "1002");
        similarQuery.addProperty("page", 1);
        int similar = DetailTestSupport.post(appRule.server, "shop_core/product/list/similar", similarQuery).getAsJsonObject()
                .getAsJsonArray("products").size();
        assertTrue(similar > 0);
        assertEquals(similar, ((SimilarRecommendItem) rows(page).get(4)).data.size());
        // The banner's first child is its ViewPager; this product has three images and no video.
        assertEquals(3, ((ViewPager) ((ViewGroup) page.findViewById(R.id.banner_layout)).getChildAt(0)).getAdapter().getCount());
        // not a member, no zero purchase: the plain and member prices side by side
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_novip_root).getVisibility());
        assertEquals(card.get("final_price").getAsString(), text(page.getWindow().getDecorView(), R.id.detail_novip_value));

        // The icon changes only after the server answers, so the test polls the resource id
        // instead of checking right after the click.
        ImageView fav = page.findViewById(R.id.iv_add);
        assertEquals(R.drawable.ic_add_cart_normal, drawableRes(fav));
        fav.performClick();
        waitFor(() -> drawableRes(fav) == R.drawable.ic_has_add_cart);
        // the server keeps it: a page opened later starts as a favourite
        ProductDetailActivity again = openFromCard(card);
        // A second page for the same card starts with the filled icon, which shows the server
        // stored the favourite. The click then removes it, so the server ends the test as it
        // started.
        waitFor(() -> rows(again).size() == 5);
        ImageView favAgain = again.findViewById(R.id.iv_add);
        assertEquals(R.drawable.ic_has_add_cart, drawableRes(favAgain));
        favAgain.performClick();
        waitFor(() -> drawableRes(favAgain) == R.drawable.ic_add_cart_normal);
    }

    @Test
    public void flashSaleAndPreSaleProductsShowTheirTitleRowsAndBars() throws Exception {
        ProductDetailActivity flash = openFromCard(DetailTestSupport.card(appRule.server, "纯棉短袖T恤"));
        // The test waits on row 0's type as well as the count, because that type decides which
        // binding row() may cast to.
        waitFor(() -> rows(flash).size() == 5 && rows(flash).get(0) instanceof OneBuyTitleItem);
        HeadOnebuyTitleItemLayoutBinding oneBuy = row(flash, 0, HeadOnebuyTitleItemLayoutBinding.class);
        assertEquals("距结束", oneBuy.oneBuyDvTip.getText().toString());
        assertEquals("已抢100件", oneBuy.oneBuyPgbTip.getText().toString());
        // A flash sale replaces the bottom-bar tip with the grab label.
        assertEquals("马上抢", text(flash.getWindow().getDecorView(), R.id.detail_all_vip_tip));

        ProductDetailActivity preSale = openFromCard(DetailTestSupport.card(appRule.server, "烟酰胺精华液"));
        waitFor(() -> rows(preSale).size() == 5 && rows(preSale).get(0) instanceof TbActTitleItem);
        HeadTbactTitleItemLayoutBinding tbAct = row(preSale, 0, HeadTbactTitleItemLayoutBinding.class);
        assertTrue(tbAct.tvProductTitle.getText().toString().endsWith("烟酰胺精华液"));
        // the deposit ends in two days: the countdown shows one whole day left
        waitFor(() -> "01".equals(tbAct.headDetailTbdown.getTvDay().getText().toString()));
        // The presale bar replaces the regular bottom bar, ll_bottom, which is hidden.
        assertEquals(View.VISIBLE, preSale.findViewById(R.id.detail_tb_act).getVisibility());
        assertEquals(View.GONE, preSale.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void productWithAVideoShowsItFirstInTheHeader() throws Exception {
        // With a video, the banner holds four pages and its first child is the ExoPlayerVideoView.
        ProductDetailActivity page = openFromCard(DetailTestSupport.card(appRule.server, "头戴式降噪耳机"));
        waitFor(() -> rows(page).size() == 5);
        ViewPager header = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner_layout)).getChildAt(0);
        assertEquals("the video and three images", 4, header.getAdapter().getCount());
        assertTrue(header.getChildAt(0) instanceof ExoPlayerVideoView);
    }

    @Test
    public void timedBrowseRewardsLoggedOutWithTheLoginPopupAndLoggedInWithAToast() throws Exception {
        JsonObject card = DetailTestSupport.card(appRule.server, "法式方领收腰连衣裙");
        ProductDetailActivity page = openFromCard(card);
        waitFor(() -> rows(page).size() == 5);
        // Idling 30 seconds of main-looper time lets the browse timer fire. Logged out, the reward
        // is offered through the fragment tagged jinDouLogin, whose tip reads 10.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("jinDouLogin") != null);
        View popup = page.getSupportFragmentManager().findFragmentByTag("jinDouLogin").getView();
        assertEquals("10", text(popup, R.id.jindou_tip_two));

        DetailTestSupport.signIn(appRule.server, PHONE);
        ProductDetailActivity again = openFromCard(card);
        waitFor(() -> rows(again).size() == 5);
        // Toasts are reset first, so the latest toast can only be one raised by this page's timer;
        // the custom toast view carries its text in base_toast_desc.
        ShadowToast.reset();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("完成「浏览商品」", text(ShadowToast.getLatestToast().getView(), R.id.base_toast_desc));
    }

    @Test
    public void productTheServerDoesNotKnowShowsTheErrorView() throws Exception {
        JsonObject card = DetailTestSupport.card(appRule.server, "法式方领收腰连衣裙");
        // Only the item id inside the action JSON is rewritten, to one the server lacks; this
        // relies on the action containing the exact text "item_id":1002.
        card.addProperty("action", card.get("action").getAsString().replace("\"item_id\":1002", "\"item_id\":999999"));
        ProductDetailActivity page = openFromCard(card);
        NoDataView noData = page.findViewById(R.id.no_data_view);
        // The failed load shows NoDataView's error tip and leaves the detail list empty.
        waitFor(() -> noData.mErrorTipView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertTrue(rows(page).isEmpty());
    }

    @Test
    public void buyingAuthorisesTaobaoShowsTheLoadingDialogOpensTheTaobaoPageAndAPaidOrderGetsItsPacket() throws Exception {
        // Phone sign-in plus a Taobao session, and a preset paid order id that the purchase will
        // report afterwards.
        signInWithTaobao();
        TaobaoUtils.setTestPaidOrder("TB20240001");
        JsonObject card = DetailTestSupport.card(appRule.server, "法式方领收腰连衣裙");
        ProductDetailActivity page = openFromCard(card);
        waitFor(() -> rows(page).size() == 5);

        // A tap on the plain-price area starts the buy.
        page.findViewById(R.id.detail_novip_root).performClick();
        // the phone user is not bound to Taobao yet: Taobao sign-in, then the server binds the two
        waitFor(() -> shown(LoadingDialog.class) != null);
        // Binding ends with this toast and stores the relation id the server assigned to this
        // Taobao user on the account.
        assertEquals("淘宝绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("rel2200001", ARouterUtils.newAccountService().getUserInfo().getTaobao_relation_id());
        LoadingDialog loading = shown(LoadingDialog.class);
        assertEquals("not a member", "即将进入淘宝下单", text(loading.getWindow().getDecorView(), R.id.tv_red_packet_empty));

        // Two seconds of looper time let the loading dialog close and start the web page from the
        // detail page itself, with the card's url as htmlUrl.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
        Intent taobaoPage = shadowOf(page).getNextStartedActivity();
        assertEquals("com.ralrotix.web.CommonWebViewActivity", taobaoPage.getComponent().getClassName());
        assertTrue(taobaoPage.getStringExtra("action").contains("\"htmlUrl\":\"" + card.get("url").getAsString() + "\""));
        // the paid order goes to the server, whose rebate packet for it opens on the page
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("redPacket") != null);
        // The reported paid order makes the server answer with a packet, shown in the fragment
        // tagged redPacket, whose value equals the card's red_packet.
        RedPacketDialog packet = (RedPacketDialog) page.getSupportFragmentManager().findFragmentByTag("redPacket");
        assertEquals(card.get("red_packet").getAsString(), packet.redPacketValue);
    }

    /**
     * Signs in by phone first, then sets a Taobao session whose avatar is served by the test
     * server.
     */
    private void signInWithTaobao() throws Exception {
        DetailTestSupport.signIn(appRule.server, PHONE);
        Session taobao = new Session();
        taobao.nick = "淘宝买家";
        taobao.userid = "2200001";
        taobao.openId = "open-2200001";
        taobao.avatarUrl = appRule.server.baseUrl() + "img/blue.png";
        AlibcLogin.setTestSession(taobao);
    }

    @Test
    public void flashSaleBuyGoesThroughTheGrabbingDialogAndTheServersPurchaseCheck() throws Exception {
        signInWithTaobao();
        JsonObject card = DetailTestSupport.card(appRule.server, "纯棉短袖T恤");
        ProductDetailActivity page = openFromCard(card);
        waitFor(() -> rows(page).size() == 5);

        // vip_no_share_lt is the flash-sale buy button. The grabbing dialog appears first, and one
        // second of looper time lets it finish before the loading dialog follows.
        page.findViewById(R.id.vip_no_share_lt).performClick();
        waitFor(() -> shown(SecKillLoadDialog.class) != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the server allows the purchase: on to Taobao through the loading dialog
        waitFor(() -> shown(LoadingDialog.class) != null);
        // Two more seconds let the loading dialog start the web page with the card's url.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent taobaoPage = shadowOf(page).getNextStartedActivity();
        assertTrue(taobaoPage.getStringExtra("action").contains(card.get("url").getAsString()));
    }

    @Test
    public void withoutTaobaoSignInTheBuyStopsBeforeTaobao() throws Exception {
        // Phone sign-in only, with no AlibcLogin session. After three seconds there is still no
        // loading dialog and no started page, and the relation id stays empty.
        DetailTestSupport.signIn(appRule.server, PHONE);
        ProductDetailActivity page = openFromCard(DetailTestSupport.card(appRule.server, "法式方领收腰连衣裙"));
        waitFor(() -> rows(page).size() == 5);
        page.findViewById(R.id.detail_novip_root).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(null, shown(LoadingDialog.class));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        assertEquals("", ARouterUtils.newAccountService().getUserInfo().getTaobao_relation_id());
    }
}
