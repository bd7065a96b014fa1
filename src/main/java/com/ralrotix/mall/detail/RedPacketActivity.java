/*
 * Hosts the red-packet dialog fragment and stays open only while a dialog is on it. onCreate
 * copies four string extras into the ARouter postcard and shows the fragment it returns. A
 * lifecycle callback posts the finishWhenNoDialog check each time a DialogFragment detaches, so
 * the page ends after the last dialog goes. onDestroy drops any pending check and clears the
 * global popup flag.
 */
package com.ralrotix.mall.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.consts.IPreferencesConsts;

/**
 * Transparent host that shows the rebate red packet (/mall/RedPacketDialogFragment) from anywhere
 * in the app: the red-packet service's dialog queue opens it with the packet's redPacketValue,
 * action, redpacket_info and redpacketAdList, which go to the dialog unchanged. The page closes
 * once no dialog is left on it (the packet's close may show the good-comment dialog first).
 */
@Route(path = "/mall/provider/RedPacketActivity")
public class RedPacketActivity extends BaseActivity {
    /**
     * Keys copied from this page's intent to the dialog route as strings; a missing extra is
     * passed on as null.
     */
    private static final String[] EXTRAS = {"redPacketValue", "action", "redpacket_info", "redpacketAdList"};

    /**
     * Uses the main looper, so the finish check runs on the UI thread after the message that
     * detached the dialog.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishWhenNoDialog = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            // Any DialogFragment still added, such as one shown while the packet closed, keeps the
            // page open.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.isAdded()) {
                    return;
                }
            }
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false registers only this manager's own fragments, not fragments nested inside
        // them.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof DialogFragment) {
                    // Removing before posting collapses several detaches in one pass into a single
                    // check.
                    handler.removeCallbacks(finishWhenNoDialog);
                    handler.post(finishWhenNoDialog);
                }
            }
        }, false);
        // On recreation the fragment manager restores the shown dialog itself, so creating another
        // would show two. The callback is registered first so the restored dialog's dismissal can
        // still close the page.
        if (savedInstanceState != null) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/mall/RedPacketDialogFragment");
        for (String key : EXTRAS) {
            postcard.withString(key, getIntent().getStringExtra(key));
        }
        // For a fragment route, navigation() returns a new instance. Anything that is not a
        // DialogFragment, including null when the route is not found, ends the page at once.
        Object dialog = postcard.navigation();
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).show(getSupportFragmentManager(), "redPacket");
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dropped before teardown so a pending check never runs on a destroyed page.
        handler.removeCallbacks(finishWhenNoDialog);
        super.onDestroy();
        // The popup queue marks a popup as open when it starts this page; closing it lets the
        // next one show.
        IPreferencesConsts.mGlobalDialogShow = false;
    }
}
