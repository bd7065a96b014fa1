/*
 * Fills RedPacketDialog's four @Autowired string fields from its fragment arguments when
 * ARouter.inject is called on the dialog.
 */
package com.ralrotix.mall.detail.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RedPacketDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a RedPacketDialog; any other object fails this cast.
    RedPacketDialog substitute = (RedPacketDialog)target;
    // getArguments() must be non-null, so the dialog has to carry an argument bundle; a missing
    // key leaves its field null.
    substitute.action = substitute.getArguments().getString("action");
    substitute.redPacketValue = substitute.getArguments().getString("redPacketValue");
    substitute.redpacket_info = substitute.getArguments().getString("redpacket_info");
    substitute.redpacketAdList = substitute.getArguments().getString("redpacketAdList");
  }
}
