/* Stand-in for the JVerification SDK's JVerifyUIConfig (not served on Maven Central): the look of the one-tap sign-in page.
 * There is no carrier sign-in page here, so the Builder only records each setting by name and keeps the custom views;
 * a custom view's click is wired to its JVerifyUIClickCallback so that a test can click it. */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    private final Map<String, Object> settings;
    private final List<View> customViews;

    private JVerifyUIConfig(Builder builder) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        this.customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    @Override
    public String toString() {
        return "JVerifyUIConfig" + settings + " customViews=" + customViews.size();
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setNavHidden(boolean hidden) { return put("navHidden", hidden); }
        public Builder setStatusBarTransparent(boolean transparent) { return put("statusBarTransparent", transparent); }
        public Builder setSloganHidden(boolean hidden) { return put("sloganHidden", hidden); }
        public Builder setLogoOffsetY(int offsetY) { return put("logoOffsetY", offsetY); }
        public Builder setNumFieldOffsetY(int offsetY) { return put("numFieldOffsetY", offsetY); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }
        public Builder setLogoImgPath(String path) { return put("logoImgPath", path); }
        public Builder setNavTransparent(boolean transparent) { return put("navTransparent", transparent); }
        public Builder setCheckedImgPath(String path) { return put("checkedImgPath", path); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setNumberSize(int size) { return put("numberSize", size); }
        public Builder setLogBtnImgPath(String path) { return put("logBtnImgPath", path); }
        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }
        public Builder setLogBtnText(String text) { return put("logBtnText", text); }
        public Builder setLogBtnTextSize(int size) { return put("logBtnTextSize", size); }
        public Builder setLogBtnTextBold(boolean bold) { return put("logBtnTextBold", bold); }
        public Builder setLogBtnOffsetY(int offsetY) { return put("logBtnOffsetY", offsetY); }
        public Builder setLogBtnWidth(int width) { return put("logBtnWidth", width); }
        public Builder setLogBtnHeight(int height) { return put("logBtnHeight", height); }
        public Builder setNeedStartAnim(boolean need) { return put("needStartAnim", need); }
        public Builder setNeedCloseAnim(boolean need) { return put("needCloseAnim", need); }
        public Builder setPrivacyCheckboxHidden(boolean hidden) { return put("privacyCheckboxHidden", hidden); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return put("appPrivacyColor", new int[]{baseColor, linkColor}); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }
        public Builder setPrivacyText(String beforeFirst, String afterFirst, String afterSecond, String afterLast) {
            return put("privacyText", new String[]{beforeFirst, afterFirst, afterSecond, afterLast});
        }
        public Builder setPrivacyTextCenterGravity(boolean center) { return put("privacyTextCenterGravity", center); }
        public Builder setPrivacyOffsetY(int offsetY) { return put("privacyOffsetY", offsetY); }
        public Builder setPrivacyTextSize(int size) { return put("privacyTextSize", size); }
        public Builder setPrivacyTextWidth(int width) { return put("privacyTextWidth", width); }
        public Builder setPrivacyNavTitleTextColor(int color) { return put("privacyNavTitleTextColor", color); }
        public Builder setPrivacyNavColor(int color) { return put("privacyNavColor", color); }
        public Builder setPrivacyStatusBarColorWithNav(boolean withNav) { return put("privacyStatusBarColorWithNav", withNav); }
        public Builder setPrivacyNavReturnBtn(View view) { return put("privacyNavReturnBtn", view); }

        /** Adds a view to the sign-in page; clicking it calls the callback (finishFlag is recorded only). */
        public Builder addCustomView(final View view, boolean finishFlag, final JVerifyUIClickCallback callback) {
            // In the real SDK a finishFlag of true closes the sign-in page after the click; here
            // it has no effect at all.
            customViews.add(view);
            if (view != null && callback != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onClicked(v.getContext(), v);
                    }
                });
            }
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
