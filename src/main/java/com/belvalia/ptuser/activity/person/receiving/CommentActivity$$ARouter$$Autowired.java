/*
 * Fills CommentActivity's ordernum, qsname and type fields from the same-named string extras of
 * its launching Intent when ARouter.inject runs; missing extras become null.
 */
package com.belvalia.ptuser.activity.person.receiving;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a CommentActivity fails this cast.
    CommentActivity substitute = (CommentActivity)target;
    substitute.ordernum = substitute.getIntent().getStringExtra("ordernum");
    substitute.qsname = substitute.getIntent().getStringExtra("qsname");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
