/*
 * Fills ComplaintDetailActivity.touid from the launching Intent's "touid" string extra when
 * ARouter inject runs on that activity; if the extra is absent, touid becomes null instead of its
 * "" default.
 */
package com.belvalia.ptuser.activity.person.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComplaintDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComplaintDetailActivity substitute = (ComplaintDetailActivity)target;
    substitute.touid = substitute.getIntent().getStringExtra("touid");
  }
}
