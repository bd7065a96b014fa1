/*
 * Tests SettingActivity, opened through its ARouter path and built from the recorded intent. The
 * main test signs in, renames the user through ModifyNameActivity and passes its result back by
 * hand, picks a gender in GenderDialogFragment, uploads an avatar through onReceivedChangedImg,
 * then logs out through the exit dialog, checking both the screen and AccountManager after each
 * step. The second test covers the update offer, clearing the cache and the rows that open other
 * pages, and the third checks that a cancelled picture pick changes nothing.
 */
package com.ralrotix.savemoney.my;

import static com.ralrotix.savemoney.PagesTestSupport.idle;
import static com.ralrotix.savemoney.PagesTestSupport.signIn;
import static com.ralrotix.savemoney.PagesTestSupport.started;
import static com.ralrotix.savemoney.PagesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.AccountManager;
import com.ralrotix.savemoney.PagesTestSupport;
import com.ralrotix.savemoney.R;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Settings (/main/SettingActivity) — nickname, gender and avatar through the account provider and the server; logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The account signed in and edited by these tests.
     */
    private static final String PHONE = "13800138010";

    @Rule
    public AppRule appRule = new AppRule();

    @Before
    public void setUp() {
        PagesTestSupport.reset();
    }

    /**
     * Navigating only records the intent under Robolectric; the activity is then created and set
     * up from it.
     */
    private SettingActivity open() {
        ARouter.getInstance().build("/main/SettingActivity").navigation();
        return Robolectric.buildActivity(SettingActivity.class, started(appRule.app, SettingActivity.class)).setup().get();
    }

    /**
     * Reads the current text of a TextView on the given activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void changesNicknameGenderAvatarAndLogsOut() throws Exception {
        String serverName = signIn(appRule.server, PHONE).getUser_info().getName();
        SettingActivity settings = open();
        // The name shown comes from the signed-in user that the server returned.
        assertEquals(serverName, text(settings, R.id.setting_nick_name));
        assertEquals("退出登录", text(settings, R.id.tv_login_button));

        // Nickname: the name editor refuses an empty name, then saves one through the server.
        settings.findViewById(R.id.setting_nick_name).performClick();
        // The editor is started for a result; the request is taken here so the result can be
        // handed back after the editor finishes.
        Intent edit = shadowOf(settings).getNextStartedActivityForResult().intent;
        ModifyNameActivity editor = Robolectric.buildActivity(ModifyNameActivity.class, edit).setup().get();
        EditText input = editor.findViewById(R.id.et_name);
        // Only spaces count as an empty name, so the save is refused and the editor stays open.
        input.setText("  ");
        editor.findViewById(R.id.tv_save).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        input.setText("小锦鲤");
        editor.findViewById(R.id.tv_save).performClick();
        // The editor finishes only after the server has accepted the new name.
        waitFor(editor::isFinishing);
        assertEquals("小锦鲤", AccountManager.getInstance().getUserInfo().getName());
        // Activities built by hand do not pass results to each other, so the editor's result is
        // given to settings here.
        shadowOf(settings).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("小锦鲤", text(settings, R.id.setting_nick_name));

        // Gender: the dialog's choice is shown and sent to the server.
        settings.findViewById(R.id.rl_gender_setting).performClick();
        // Lets the dialog fragment commit before the fragment list is searched.
        idle(50);
        DialogFragment gender = null;
        // The dialog is found by type because no tag is used; if there were several, the last one
        // would win.
        for (androidx.fragment.app.Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ralrotix.savemoney.my.view.GenderDialogFragment) {
                gender = (DialogFragment) f;
            }
        }
        gender.getDialog().findViewById(R.id.rl_girl).performClick();
        idle(50);
        assertEquals("女", text(settings, R.id.tv_gender));
        // The server stores the choice 女 as gender 1; the name check below shows the gender update
        // did not reset the name.
        waitFor(() -> AccountManager.getInstance().getUserInfo().getGender() == 1);
        assertEquals("小锦鲤", AccountManager.getInstance().getUserInfo().getName());

        // Avatar: the cropped picture goes to the server, which then serves it as the user's head image.
        File picture = File.createTempFile("avatar", ".png");
        // A real 8×8 PNG on disk, so the upload reads an actual image file.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Calls the crop callback directly with the file path, bypassing the picker and the
        // cropper.
        settings.onReceivedChangedImg(picture.getPath());
        // The head image becomes a path under the server's /img/u/ once the upload is done and the
        // user is saved again.
        waitFor(() -> AccountManager.getInstance().getUserInfo().getHead_image().contains("/img/u/"));

        // Logout: confirm in the dialog; the screen turns to its logged-out form.
        settings.findViewById(R.id.tv_login_button).performClick();
        idle(50);
        DialogFragment exit = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("exitDialog");
        exit.getDialog().findViewById(R.id.tv_confirm).performClick();
        // The button text changes to the login prompt once the logout is done.
        waitFor(() -> "登录领淘宝优惠券".equals(text(settings, R.id.tv_login_button)));
        assertEquals("未登录", text(settings, R.id.setting_nick_name));
        // Every piece of the saved account state is cleared, not only the user info.
        assertFalse(AccountManager.getInstance().isNewLogin());
        assertNull(AccountManager.getInstance().getUserInfo());
        assertFalse(AccountManager.getInstance().hasBindPhone());
    }

    @Test
    public void checksVersionClearsCacheAndOpensTheOtherPages() throws Exception {
        // The flag is set on the shared ApplicationInfo before the activity is created, so
        // anything read when the page is built already sees the app as debuggable.
        appRule.app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        SettingActivity settings = open();
        // The server has a newer version than the installed 1.0.0: it is offered, and a tap downloads it.
        waitFor(() -> "可更新至V1.1.0".equals(text(settings, R.id.tv_version)));
        settings.findViewById(R.id.rl_version).performClick();
        assertEquals("正在下载中，请查看通知栏", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.rl_cache).performClick();
        // The size reads 0MB straight after the click, before any idling.
        assertEquals("0MB", text(settings, R.id.tv_cache));
        assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.rl_switch_server).performClick();
        // Only the launch is checked here; these pages are not built.
        started(appRule.app, "com.ralrotix.bussiness.DeveloperActivity");
        settings.findViewById(R.id.set_privacy).performClick();
        started(appRule.app, "com.ralrotix.account.main.PrivacySettingActivity");
        settings.findViewById(R.id.set_user_agreen).performClick();
        Intent agreement = started(appRule.app, "com.ralrotix.web.CommonWebViewActivity");
        // The agreement link is identified by 用户协议 in its action.
        assertTrue(agreement.getStringExtra("action").contains("用户协议"));
    }

    @Test
    public void aCancelledAvatarPickUploadsNothing() throws Exception {
        signIn(appRule.server, PHONE);
        SettingActivity settings = open();
        String head = AccountManager.getInstance().getUserInfo().getHead_image();

        // The picker reports a cancel with no path; as on a device, decoding no file gives no bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A null path is what the picker reports when it is cancelled.
        settings.onReceivedChangedImg(null);
        idle(300);
        // The head image is unchanged, so nothing was uploaded and the user was not saved again.
        assertEquals(head, AccountManager.getInstance().getUserInfo().getHead_image());
    }
}
