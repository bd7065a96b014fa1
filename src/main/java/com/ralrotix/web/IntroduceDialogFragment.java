/*
 * showDialog puts the URL in the fragment's arguments. onViewCreated builds a ConfigParams that
 * carries only that URL and gives it to a DialogDelegate whose close() dismisses this dialog.
 * onCreateView removes the title and makes the window background transparent before inflating.
 * onStart stretches the window to full width with content height. The delegate lives from
 * onViewCreated until onDestroyView.
 */
package com.ralrotix.web;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.web.delegate.DialogDelegate;

/**
 * The intro of a third-party page (ThirdWebFragment's intro bar): its web page in a dialog
 * (DialogDelegate, transparent WebView with the "Platform" bridge); a tap outside, back or the
 * page's Platform.finishSelf closes it.
 */
public class IntroduceDialogFragment extends DialogFragment {

    private static final String KEY_URL = "url";

    private DialogDelegate mWebDelegate;

    public static void showDialog(FragmentManager fragmentManager, String url) {
        IntroduceDialogFragment fragment = new IntroduceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "introduce");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Done here, before DialogFragment sets this view as the dialog's content, because a
            // window feature can only be requested before content is added.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_introduce_web, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConfigParams configParams = new ConfigParams();
        // Null when the fragment has no arguments, e.g. when it was created without showDialog.
        configParams.setHtmlUrl(getArguments() != null ? getArguments().getString(KEY_URL) : null);
        mWebDelegate = new DialogDelegate(requireActivity(), configParams) {
            @Override
            public void close() {
                // Allowing state loss lets a close from the page still dismiss the dialog after
                // the host has saved its state.
                dismissAllowingStateLoss();
            }
        };
        mWebDelegate.setContentView(view, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Set in onStart, after the dialog has been shown, so this size replaces the window's
            // default.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebDelegate != null) {
            // Destroyed together with the view rather than the fragment, because the delegate was
            // built on this view.
            mWebDelegate.onDestroy();
            mWebDelegate = null;
        }
        super.onDestroyView();
    }
}
