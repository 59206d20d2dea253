/*
 * Copies the launching Intent's "ordernum" string extra into ReceivingDetailActivity.ordernum when
 * ARouter injects that activity; any other target type makes the cast throw ClassCastException.
 */
package com.belvalia.ptuser.activity.person.receiving;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceivingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceivingDetailActivity substitute = (ReceivingDetailActivity)target;
    // getStringExtra returns null when the extra is absent, so ordernum can be null.
    substitute.ordernum = substitute.getIntent().getStringExtra("ordernum");
  }
}
