/*
 * A routed activity that parses its injected JSON action into a rate action and hands the HTML
 * link inside it to the mall service. Every path through initData ends in finish().
 */
package com.ralrotix.mall;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.mall.bean.DetailProductBean;

@Route(path = "/mall/TaoBaoNativePage")
public class TaoBaoNativeActivity extends BaseActivity {

  @Autowired
  public String action;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tao_bao_native);
    // Must run before initData, which parses the injected action field.
    ARouter.getInstance().inject(this);

    initData();
  }

  // Opens the launch link from the routed action in the mall page, then closes this activity.
  private void initData() {
    // A null result, or one without launch params, takes the else branch and only finishes the
    // activity.
    DetailProductBean.rateAction _rateAction = GsonUtil.fromJson(action, DetailProductBean.rateAction.class);
    if (_rateAction != null && _rateAction.getLaunchParams() != null) {
      final String link_config = _rateAction.getLaunchParams().getHtmlUrl();

      _rateAction.getLaunchParams().isNative();

      if (link_config == null) {

        finish();
        return;
      }

      IMallService mallService = (IMallService) ARouter.getInstance()
              .build(Uri.parse("/mall/provider/MallService"))
              .navigation();
      // The mall service receives the link with this activity as the starting context; the
      // activity closes right after the call returns.
      mallService.gotoMallPage(2, link_config, this, null);
      finish();
    } else {
      finish();
    }
  }
}
