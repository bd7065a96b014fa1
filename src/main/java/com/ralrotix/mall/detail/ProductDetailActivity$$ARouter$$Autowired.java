/*
 * Copies the route's intent extras into ProductDetailActivity's fields, one extra key per field of
 * the same name. ARouter runs it when the activity asks ARouter to inject it.
 */
package com.ralrotix.mall.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call and kept in a field; the reads below use plain intent
    // getters.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailActivity substitute = (ProductDetailActivity)target;
    // A missing int extra keeps the field's value; a missing string or list gives null.
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.listPosition = substitute.getIntent().getIntExtra("listPosition", substitute.listPosition);
    substitute.searchKey = substitute.getIntent().getStringExtra("searchKey");
    substitute.firstLevelTopic = substitute.getIntent().getIntExtra("firstLevelTopic", substitute.firstLevelTopic);
    substitute.secondaryTopic = substitute.getIntent().getIntExtra("secondaryTopic", substitute.secondaryTopic);
    substitute.action = substitute.getIntent().getStringExtra("action");
    // category is read as a Serializable and cast to an ArrayList of strings; an absent extra
    // gives null.
    substitute.category = (java.util.ArrayList<java.lang.String>) substitute.getIntent().getSerializableExtra("category");
  }
}
