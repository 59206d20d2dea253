/*
 * Copies the ordernum, type and state string extras from the launching Intent into the matching
 * CancelActivity fields when ARouter.inject runs on it; an absent extra leaves its field null.
 */
package com.belvalia.ptuser.activity.person.receiving;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than a CancelActivity fails this cast.
    CancelActivity substitute = (CancelActivity)target;
    substitute.ordernum = substitute.getIntent().getStringExtra("ordernum");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.state = substitute.getIntent().getStringExtra("state");
  }
}
