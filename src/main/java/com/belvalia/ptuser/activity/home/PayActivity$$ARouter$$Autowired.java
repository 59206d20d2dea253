/*
 * Copies the launch extras into PayActivity's type, jine and ordernum fields during ARouter
 * injection. A missing "type" extra keeps the field's current value, while missing string extras
 * leave null.
 */
package com.belvalia.ptuser.activity.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.jine = substitute.getIntent().getStringExtra("jine");
    substitute.ordernum = substitute.getIntent().getStringExtra("ordernum");
  }
}
