package com.belvalia.ptuser.activity.person.setting;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptuser.adapter.FeedbackListAdapter;
import com.belvalia.ptuser.model.GeneralModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.routers.ActivityUrlConstant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The user's feedback, paged. A row opens its detail with the reply; the button sends new feedback,
 * after which FeedbackActivity's refresh_data reloads the list.
 */
public class FeedbackListActivity extends ComplaintListActivity {

    @Override
    protected BaseQuickAdapter<GeneralModel, BaseViewHolder> newAdapter() {
        return new FeedbackListAdapter();
    }

    @Override
    protected String listMethod() {
        return ApiConstants.getfankuilist;
    }

    @Override
    protected String addText() {
        return "我要反馈";
    }

    @Override
    protected String addRoute() {
        return ActivityUrlConstant.FeedbackActivity;
    }

    @Override
    protected void openDetail(GeneralModel model) {
        ARouter.getInstance().build(ActivityUrlConstant.FeedbackDetailActivity).withString("fanid", model.getFanid()).navigation();
    }
}
