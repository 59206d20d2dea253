/*
 * ARouter injector for RegActivity: on inject it casts the target and copies the launching
 * intent's "unionid" string extra into its unionid field, which is null when the extra is absent.
 */
package com.belvalia.ptuser.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegActivity substitute = (RegActivity)target;
    substitute.unionid = substitute.getIntent().getStringExtra("unionid");
  }
}
