/*
 * Copies the "forceLogin" boolean extra into TaoBaoLoginActivity.forceLogin when that activity
 * calls ARouter inject. If the extra is absent, the field keeps its current value, which is false
 * by default.
 */
package com.ralrotix.account.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaoBaoLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaoBaoLoginActivity substitute = (TaoBaoLoginActivity)target;
    substitute.forceLogin = substitute.getIntent().getBooleanExtra("forceLogin", substitute.forceLogin);
  }
}
