package com.belvalia.ptuser.untils.box;

import android.app.Activity;

import com.belvalia.ptuser.model.UserInfoModel;
import com.belvalia.ptuser.networking.DataSource;

/**
 * Bottom sheet that picks the user's town in four steps: province, city, district, town. The
 * town pick closes the sheet, sets zhenid and zhenname of DataSource userModel, then calls the
 * listener.
 */
public class TownBox extends AreaBox {
    private onListener listener;

    public interface onListener {
        void onListener(String province, String city, String county, String town, String code);
    }

    /**
     * May be called after areaShow: the listener is read when the town is picked.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * isHome is not read: nothing in the app shows what it changes.
     */
    public void areaShow(Activity activity, boolean isHome) {
        areaShow(activity);
    }

    @Override
    protected void pickTown() {
        dialog.dismiss();
        UserInfoModel userModel = DataSource.getInstance().userModel;
        userModel.setZhenid(townModel.getId());
        userModel.setZhenname(townModel.getName());
        if (listener != null) {
            listener.onListener(provinceModel.getName(), cityModel.getName(), areaModel.getName(), townModel.getName(), townModel.getId());
        }
    }
}
