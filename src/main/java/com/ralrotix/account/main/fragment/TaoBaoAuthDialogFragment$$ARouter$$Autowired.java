/*
 * Fills TaoBaoAuthDialogFragment's injected fields when ARouter injects it, resolving the mall
 * service by type and copying forceLogin from the fragment's argument Bundle.
 */
package com.ralrotix.account.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.provider.IMallService;

public class TaoBaoAuthDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaoBaoAuthDialogFragment substitute = (TaoBaoAuthDialogFragment)target;
    // Resolved by interface type. If this gives null, onClick still tries a lookup by route path.
    substitute.service = ARouter.getInstance().navigation(IMallService.class);
    // The fragment needs an arguments Bundle, and a missing forceLogin key reads as false.
    substitute.forceLogin = substitute.getArguments().getBoolean("forceLogin");
  }
}
