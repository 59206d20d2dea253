/*
 * Copies the "id" string extra from the launching Intent into an AddAddressActivity's id field
 * when the router injects it.
 */
package com.belvalia.ptuser.activity.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAddressActivity substitute = (AddAddressActivity)target;
    // getStringExtra gives null when no "id" extra was sent, replacing the "" default; the
    // activity's TextUtils.isEmpty checks treat null and "" alike.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
