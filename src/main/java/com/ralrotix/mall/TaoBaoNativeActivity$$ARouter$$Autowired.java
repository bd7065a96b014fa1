/*
 * ARouter injector for TaoBaoNativeActivity. inject fetches the SerializationService into a field,
 * casts the target, and copies the launching intent's "action" string extra into the activity's
 * action field.
 */
package com.ralrotix.mall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaoBaoNativeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaoBaoNativeActivity taoBaoNativeActivity = (TaoBaoNativeActivity)target;
    // The field is null when the intent has no such extra.
    taoBaoNativeActivity.action = taoBaoNativeActivity.getIntent().getStringExtra("action");
  }
}
