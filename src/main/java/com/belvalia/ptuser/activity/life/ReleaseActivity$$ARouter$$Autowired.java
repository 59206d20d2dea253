/*
 * Copies the boolean "isModify" intent extra into ReleaseActivity.isModify, keeping the field's
 * current value when the extra is absent; ARouter's inject call runs it. The looked-up
 * SerializationService is stored but never read here.
 */
package com.belvalia.ptuser.activity.life;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReleaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseActivity substitute = (ReleaseActivity)target;
    substitute.isModify = substitute.getIntent().getBooleanExtra("isModify", substitute.isModify);
  }
}
