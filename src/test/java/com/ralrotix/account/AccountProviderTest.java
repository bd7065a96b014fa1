/*
 * Tests the account provider reached through its ARouter path, and the avatar and privacy flows it
 * opens. Each test first clears account state with `AccountTestSupport.reset` and then looks the
 * provider up. The login test gets a real login result from the app rule's server through
 * `AccountTestSupport.phoneLogin`, stores it in the provider and follows the bus keys it posts. It
 * then changes the member flag on the server to show that the provider reloads the user. The other
 * tests read started-for-result intents from the host's shadow and feed results back into the
 * returned `BaseAvatar` by hand.
 */
package com.ralrotix.account;

import static com.ralrotix.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.main.ImgCropActivity;
import com.ralrotix.account.main.PrivacySettingActivity;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.callback.BaseAvatar;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.testsupport.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The account provider /account/provider/AccountServiceImp, avatar picking and PrivacySettingActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountProviderTest {
    /**
     * A number of its own, so per-phone server state such as the SMS code and the member flag is
     * not shared with the other test class.
     */
    private static final String PHONE = "13800000023";

    /**
     * Supplies the application and the server the tests talk to.
     */
    @Rule
    public AppRule appRule = new AppRule();

    private IAccountService service;

    @Before
    public void setUp() throws Exception {
        // Runs before the lookup, so the provider sees an account manager with no stored user.
        AccountTestSupport.reset();
        service = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
    }

    @Test
    public void providerKeepsTheUserTokenAndMemberStateTheServerReports() throws Exception {
        // The provider is one instance, whether it is looked up by path or by interface.
        assertSame(service, ARouter.getInstance().navigation(IAccountService.class));
        assertFalse(service.isNewHavedLogin());
        assertNull(service.getUserInfo());
        // Recorded before login: `reset` removed the key, so the list starts empty and only this
        // login's post lands in it.
        List<Object> loginSuccess = AccountTestSupport.record("login_success");

        LoginResult result = AccountTestSupport.phoneLogin(appRule.server, PHONE);
        service.saveNewLoginResult(result.getAccess_token(), result.getSecond_auth_url(), result.getUser_info(), true);
        // The login-success post arrives asynchronously, so the state checks wait for it.
        waitFor(() -> !loginSuccess.isEmpty());
        assertTrue(service.isNewHavedLogin());
        assertEquals(result.getAccess_token(), service.getAccessToken());
        assertEquals(PHONE, service.getUserInfo().getPhone_number());
        assertTrue(service.hasBindPhone());
        assertFalse(service.hasMember());
        assertTrue("no Taobao relation yet", service.needAutoWeb());

        // Set on the server before the update, so the user that the update returns carries the
        // member flag.
        appRule.server.setMember(PHONE, true);
        // A one-element array lets the anonymous callback set a flag the lambda below can read.
        final boolean[] updated = new boolean[1];
        service.updateUserGender(1, new MallCallback() {
            @Override
            public void onSuccess() {
                updated[0] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        waitFor(() -> updated[0]);
        assertTrue("the updated user the server returns is a member", service.hasMember());
        // The stored token survives the stored user being replaced by the updated one.
        assertEquals(result.getAccess_token(), service.getUserInfo().getAccess_token());

        List<Object> youzan = AccountTestSupport.record("youzan_login_success");
        service.gotoYouZanLogin();
        waitFor(() -> !youzan.isEmpty());
        assertTrue(((YzLoginBean) youzan.get(0)).getAccess_token().startsWith("yz"));

        // Clears at once with no wait; afterwards the token reads as an empty string, not null.
        service.cleanUserData();
        assertFalse(service.isNewHavedLogin());
        assertEquals("", service.getAccessToken());
    }

    @Test
    public void galleryPictureIsCroppedToASquareAndHandedToTheListener() throws Exception {
        // Granted for this flow; the following test shows the picker itself opens without it.
        shadowOf(appRule.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A bare activity serves as host; its shadow records every start-for-result call.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final String[] picked = new String[1];
        BaseAvatar avatar = service.openSystemPic(host, 1, path -> picked[0] = path);
        ShadowActivity shadowHost = shadowOf(host);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowHost.getNextStartedActivityForResult().intent.getAction());

        // A non-square 500×420 source; the result must be 400×400, so the crop both squares and
        // resizes it.
        File source = new File(appRule.app.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(500, 420, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Request code 101 is the one the avatar handles as the gallery result; the file Uri plays
        // the picked image.
        avatar.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        ShadowActivity.IntentForResult crop = shadowHost.getNextStartedActivityForResult();
        // The gallery result leads straight to the crop page.
        assertEquals(ImgCropActivity.class.getName(), crop.intent.getComponent().getClassName());

        // Built with the exact intent the avatar started, so the page reads its extras.
        ImgCropActivity cropPage = Robolectric.buildActivity(ImgCropActivity.class, crop.intent).setup().get();
        cropPage.findViewById(R.id.img_crop_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropPage).getResultCode());
        Intent cropped = shadowOf(cropPage).getResultIntent();
        // The crop's own request code is fed back, so the avatar treats the result as the crop
        // result.
        avatar.onActivityResult(crop.requestCode, Activity.RESULT_OK, cropped);

        // The listener receives the "ExtraData" path from the crop result unchanged.
        assertEquals(cropped.getStringExtra("ExtraData"), picked[0]);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the size of the written file, without decoding its pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picked[0], bounds);
        assertEquals(400, bounds.outWidth);
        assertEquals(400, bounds.outHeight);
    }

    @Test
    public void galleryPickerOpensWithoutAnyStoragePermission() {
        // No permission is granted here, unlike the crop test.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        service.openSystemPic(host, 1, path -> { });
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("the gallery picker needs no permission", started);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
    }

    @Test
    public void privacySettingsShowWhichPermissionsAreOn() {
        // Only the camera is granted, so the page shows one label for a granted permission and
        // another for a denied one.
        shadowOf(appRule.app).grantPermissions(Manifest.permission.CAMERA);
        PrivacySettingActivity page = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        assertEquals("已开启", ((TextView) page.findViewById(R.id.privacy_camera)).getText().toString());
        assertEquals("去设置", ((TextView) page.findViewById(R.id.privacy_location)).getText().toString());
        // Tapping a denied entry opens this app's details page in system settings.
        page.findViewById(R.id.privacy_location).performClick();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(page).getNextStartedActivity().getAction());
    }
}
