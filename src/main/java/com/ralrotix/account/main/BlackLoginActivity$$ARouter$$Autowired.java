/*
 * Copies BlackLoginActivity's @Autowired fields from its launching Intent when the activity calls
 * ARouter's inject. A missing oldPhone extra leaves null; a missing isJiGuangOpen keeps the
 * field's current value.
 */
package com.ralrotix.account.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BlackLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlackLoginActivity substitute = (BlackLoginActivity)target;
    substitute.oldPhone = substitute.getIntent().getStringExtra("oldPhone");
    substitute.isJiGuangOpen = substitute.getIntent().getBooleanExtra("isJiGuangOpen", substitute.isJiGuangOpen);
  }
}
