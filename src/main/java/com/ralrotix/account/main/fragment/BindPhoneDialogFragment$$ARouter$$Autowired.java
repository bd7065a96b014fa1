/*
 * Fills a BindPhoneDialogFragment through ARouter: inject looks up the IMallService provider and
 * copies five values from the fragment's arguments Bundle into its fields, each under a key that
 * matches the field name.
 */
package com.ralrotix.account.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.provider.IMallService;

public class BindPhoneDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneDialogFragment substitute = (BindPhoneDialogFragment)target;
    substitute.service = ARouter.getInstance().navigation(IMallService.class);
    // getArguments() must be non-null here; a missing key yields false, null or 0 from the Bundle
    // getters, and that replaces any initializer the field had.
    substitute.forceLoginPhone = substitute.getArguments().getBoolean("forceLoginPhone");
    substitute.forceLogin = substitute.getArguments().getBoolean("forceLogin");
    substitute.showGender = substitute.getArguments().getBoolean("showGender");
    substitute.entryType = substitute.getArguments().getString("entryType");
    substitute.clickType = substitute.getArguments().getInt("clickType");
  }
}
