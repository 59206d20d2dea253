package com.belvalia.ptuser.untils.box;

import android.app.Activity;

import com.belvalia.ptuser.model.UserInfoModel;
import com.belvalia.ptuser.networking.DataSource;

/**
 * Bottom sheet that picks a town in four steps: province, city, district, town. The town pick
 * closes the sheet, sets zhenid and zhenname of DataSource userModel when it picks the user's
 * town, then calls the listener.
 */
public class TownBox extends AreaBox {
    private onListener listener;
    private boolean isHome;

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
     * isHome: the picked town becomes the user's town, which the home tab shows.
     */
    public void areaShow(Activity activity, boolean isHome) {
        this.isHome = isHome;
        areaShow(activity);
    }

    @Override
    protected void pickTown() {
        dialog.dismiss();
        if (isHome) {
            UserInfoModel userModel = DataSource.getInstance().userModel;
            userModel.setZhenid(townModel.getId());
            userModel.setZhenname(townModel.getName());
        }
        if (listener != null) {
            listener.onListener(provinceModel.getName(), cityModel.getName(), areaModel.getName(), townModel.getName(), townModel.getId());
        }
    }
}
