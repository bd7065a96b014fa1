/*
 * Fills NewPeopleDialogFragment's injected field when ARouter injects it, copying the forceLogin
 * flag out of the fragment's argument Bundle.
 */
package com.ralrotix.account.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewPeopleDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewPeopleDialogFragment substitute = (NewPeopleDialogFragment)target;
    // The fragment needs an arguments Bundle here, because getArguments() returning null would
    // throw; a Bundle without the forceLogin key reads as false.
    substitute.forceLogin = substitute.getArguments().getBoolean("forceLogin");
  }
}
