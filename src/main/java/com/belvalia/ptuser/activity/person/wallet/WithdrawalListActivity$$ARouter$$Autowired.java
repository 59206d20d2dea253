/*
 * Sets WithdrawalListActivity's itemType from the intent that launched it, through ARouter's
 * inject call in the activity's onCreate.
 */
package com.belvalia.ptuser.activity.person.wallet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawalListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawalListActivity substitute = (WithdrawalListActivity)target;
    // The field's current value is the fallback, so a missing extra leaves itemType at its initial
    // 0.
    substitute.itemType = substitute.getIntent().getIntExtra("itemType", substitute.itemType);
  }
}
