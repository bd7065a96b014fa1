/*
 * Developer settings screen, opened through ARouter at /bussiness/developerPage. It switches the
 * app between test and production servers by creating or deleting a marker file, then logs out and
 * kills the process so the choice takes effect on restart. Two further rows open the X5 settings
 * page through NativeJumpUtil and open the test page route.
 */
package com.ralrotix.bussiness;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.consts.IGlobalPathConsts;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.FileUtil;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.bussiness.databinding.ActivityDeveloperBinding;

import java.io.File;

@Route(path = "/bussiness/developerPage")
public class DeveloperActivity extends AppCompatActivity {

    private ActivityDeveloperBinding mBinding;

    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslateByColor(this, Color.WHITE);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_developer);

        mBinding.toolbar.setTitle("开发者设置");
        mBinding.toolbar.openImmersePaddingMode();
        mBinding.toolbar.setBackgroundColor(Color.WHITE);
        // The label reflects only whether the marker file exists when the screen opens. It is not
        // refreshed after the switch, since the process is killed.
        file = new File(IGlobalPathConsts.PATH_ADDRESS_TEST_FILE);
        mBinding.tvEnv.setText(file.exists() ? "测试环境" : "正式环境");
        mBinding.toolbar.setBackButtonOnClickListener(v -> finish());
        mBinding.rlChange.setOnClickListener(v -> {
            // The branch follows TestUtil.isTestAddress(), while the label above used
            // file.exists(). After deleting the file the label reads production on the next start;
            // after creating it the label reads test.
            if (TestUtil.isTestAddress()) {
                file.delete();
            } else {
                FileUtil.createNewFile(file.getPath(), false);
            }
            ((IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation())
                    .gotoLogout(2, this, new MallCallback() {
                        // Success and failure run the same exit, so the switch still completes
                        // when logout fails.
                        @Override
                        public void onSuccess() {
                            outLogin();
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {
                            outLogin();
                        }

                        // Account preferences are cleared before finishAffinity and killProcess,
                        // since nothing runs after the kill.
                        private void outLogin() {
                            PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext()).clear();
                            finishAffinity();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    });
            // Shown as soon as gotoLogout returns, whether or not its callback has run yet.
            ToastUtils.showSingleToast(getApplicationContext(), "正在切换服务器...\n杀应用重启后生效");
        });

        mBinding.rlX5.setOnClickListener(v -> {
            NativeJumpUtil.jumpX5Settting();
        });

        mBinding.rlTest.setOnClickListener(v -> {
            ARouter.getInstance().build("/main/testPage").navigation();
        });

    }
}
