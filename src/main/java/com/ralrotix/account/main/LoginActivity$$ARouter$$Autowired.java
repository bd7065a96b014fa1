/*
 * Copies the launch intent's extras into LoginActivity's @Autowired fields when ARouter injects
 * the activity. Each boolean and int extra falls back to the field's current value when absent, so
 * a default such as showGender = true is kept unless the caller sends the extra.
 */
package com.ralrotix.account.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.forceLoginPhone = substitute.getIntent().getBooleanExtra("forceLoginPhone", substitute.forceLoginPhone);
    substitute.forceLogin = substitute.getIntent().getBooleanExtra("forceLogin", substitute.forceLogin);
    substitute.showGender = substitute.getIntent().getBooleanExtra("showGender", substitute.showGender);
    substitute.clickType = substitute.getIntent().getIntExtra("clickType", substitute.clickType);
    // Unlike the primitive extras, entryType has no fallback: getStringExtra returns null when the
    // extra is absent, and that null overwrites the field.
    substitute.entryType = substitute.getIntent().getStringExtra("entryType");
  }
}
