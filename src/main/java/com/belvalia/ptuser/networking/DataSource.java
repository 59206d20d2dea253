/*
 * Keeps session state in one lazily created shared instance: the logged-in user id, profile and
 * address models, a ProvinceModel place tree, and counters held as strings starting at "0".
 * HttpUtil reads userId on every request, and an empty userId means no one is logged in.
 */
package com.belvalia.ptuser.networking;

import android.app.Activity;

import com.belvalia.ptuser.model.AddressModel;
import com.belvalia.ptuser.model.UserInfoModel;
import com.belvalia.ptuser.model.ainfo.ProvinceModel;

import java.util.List;

public class DataSource {
    private static DataSource instance;
    public String userId = "";
    public UserInfoModel userModel;
    public AddressModel addressModel;
    public AddressModel SJAddressModel;
    public List<ProvinceModel> addressList;
    public String account = "";
    public String password = "";
    public String daishouhuo = "0";
    public String bohuicount = "0";
    public String chajiacount = "0";
    public String jjBohuicount = "0";

    public int selType;

    public static DataSource getInstance() {
        if (instance == null) {
            instance = new DataSource();
        }
        return instance;
    }

    /**
     * 登录失败清空数据
     * **/
    public void cleanData(Activity context){
        // Finishing the task's activities comes first; the Activity is still usable as a Context
        // afterwards, so the stored user id is then overwritten with an empty string.
        dropOut(context);
        userId = "";
        userModel = null;
        context.getSharedPreferences(KeyConstants.MySharedPreference, Activity.MODE_PRIVATE).edit().putString(KeyConstants.userId, userId).apply();
    }

    private void dropOut(Activity context) {
        context.finishAffinity();
    }

    private DataSource() {

    }

}
