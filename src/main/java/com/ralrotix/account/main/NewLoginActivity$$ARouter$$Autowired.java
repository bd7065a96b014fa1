/*
 * Copies the loginType, oldPhone and clickType extras from the launching intent into
 * NewLoginActivity's public fields when that activity calls ARouter inject. The int fields keep
 * their current values if the extra is absent, while oldPhone becomes null.
 */
package com.ralrotix.account.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewLoginActivity substitute = (NewLoginActivity)target;
    substitute.loginType = substitute.getIntent().getIntExtra("loginType", substitute.loginType);
    substitute.oldPhone = substitute.getIntent().getStringExtra("oldPhone");
    substitute.clickType = substitute.getIntent().getIntExtra("clickType", substitute.clickType);
  }
}
