/*
 * Fills the activity's @Autowired fields from its launching intent. Each of action, categoryName
 * and selectCategoryName is read as a string extra under the same key, so an absent extra leaves
 * that field null. ARouter's inject call in onCreate runs this.
 */
package com.ralrotix.savemoney.home.subclassification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubClassifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubClassifyActivity substitute = (SubClassifyActivity)target;
    substitute.action = substitute.getIntent().getStringExtra("action");
    substitute.categoryName = substitute.getIntent().getStringExtra("categoryName");
    substitute.selectCategoryName = substitute.getIntent().getStringExtra("selectCategoryName");
  }
}
