/*
 * onCreate reads the ConfigParams from the ExtraData argument and falls back to an empty
 * ConfigParams whenever fromJson gives null, so configParams is never null afterwards.
 * onViewCreated builds a ThirdWebDelegate on the inflated view and marks the fragment as
 * initialised. Lifecycle, activity-result and permission callbacks are then forwarded to the
 * delegate. Back presses are not delivered to fragments, so the host has to call takeOverBackPress
 * itself.
 */
package com.ralrotix.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.web.delegate.ThirdWebDelegate;

/**
 * A main tab showing a third-party web page (ThirdWebDelegate). Argument "ExtraData": the page's
 * ConfigParams JSON (htmlUrl, title, showToolbar, data.content/url for the intro bar, ...).
 */
public class ThirdWebFragment extends BaseFragment {

    public static final String EXTRA_DATA = "ExtraData";

    /**
     * Never null after onCreate, but may be an empty instance with no htmlUrl.
     */
    private ConfigParams configParams;
    private ThirdWebDelegate mWebDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            configParams = GsonUtil.fromJson(bundle.getString(EXTRA_DATA), ConfigParams.class);
        }
        if (configParams == null) {
            configParams = new ConfigParams();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_third_web, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebDelegate = new ThirdWebDelegate(mActivity, configParams);
        // The second argument is true only when an htmlUrl is set, so the empty fallback
        // ConfigParams passes false.
        mWebDelegate.setContentView(view, !TextUtils.isEmpty(configParams.getHtmlUrl()));
        hasInit = true;
    }

    /**
     * Back press on this tab: the page (or its history) takes it first; false lets the host handle
     * it.
     */
    public boolean takeOverBackPress() {
        // Also false before onViewCreated and after onDestroyView, when there is no delegate.
        return mWebDelegate != null && mWebDelegate.takeOverBackPress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delegate is null before the view exists and after it is destroyed, so every
        // forwarder checks for it.
        if (mWebDelegate != null) {
            mWebDelegate.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebDelegate != null) {
            mWebDelegate.onPause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWebDelegate != null) {
            mWebDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mWebDelegate != null) {
            mWebDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroyView() {
        // The delegate is released with the view. configParams is kept for the next onViewCreated,
        // which builds a fresh delegate.
        if (mWebDelegate != null) {
            mWebDelegate.onDestroy();
            mWebDelegate = null;
        }
        super.onDestroyView();
    }
}
