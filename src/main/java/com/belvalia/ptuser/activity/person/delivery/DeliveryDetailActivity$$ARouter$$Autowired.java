/*
 * Copies the "ordernum" string extra of the launching intent into the ordernum field of the given
 * DeliveryDetailActivity, which must be the target, or the cast fails; it also looks up the
 * router's SerializationService.
 */
package com.belvalia.ptuser.activity.person.delivery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeliveryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeliveryDetailActivity substitute = (DeliveryDetailActivity)target;
    substitute.ordernum = substitute.getIntent().getStringExtra("ordernum");
  }
}
