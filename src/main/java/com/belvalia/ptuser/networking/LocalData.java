/*
 * Builds the fixed menu entries for list screens, each call returning a new list built from
 * parallel arrays of labels, drawable ids and route paths. The shared instance holds no state, so
 * callers can change a returned list without affecting later calls.
 */
package com.belvalia.ptuser.networking;

import com.belvalia.ptuser.R;
import com.belvalia.ptuser.model.ItemModel;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.util.ArrayList;
import java.util.List;

public class LocalData {
    private static LocalData instance;

    public static LocalData getInstance() {
        if (instance == null) {
            instance = new LocalData();
        }
        return instance;
    }


    private LocalData() {
    }

    public List<String> getTestData(){
        List<String> list = new ArrayList<>();
        // Three empty strings, so a list bound to this result shows three rows with no text.
        list.add("");
        list.add("");
        list.add("");
        return list;
    }

    public List<ItemModel> getWalletData(){
        String[] names = {"提现记录", "充值记录", "资金明细"};
        String[] urls = {ActivityUrlConstant.ReceivingActivity,
                ActivityUrlConstant.DeliveryActivity,
                ActivityUrlConstant.SettingActivity
                };
        int[] pics = {R.drawable.z_0, R.drawable.z_1, R.drawable.z_2};


        List<ItemModel> list = new ArrayList<>();
        // names, pics and urls are paired by index and the loop runs to names.length, so adding a
        // label without a matching picture and route throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            ItemModel model = new ItemModel();
            model.setName(names[i]);
            model.setPic(pics[i]);
            model.setActivityUrl(urls[i]);
            list.add(model);
        }
        return list;
    }

    public List<ItemModel> getPersonSettingData(){
        String[] names = {"我的取件", "我的寄件", "申请成为代理", "申请成为骑手", "设置"};
        String[] urls = {ActivityUrlConstant.ReceivingActivity,
                ActivityUrlConstant.DeliveryActivity,
                ActivityUrlConstant.AgentActivity,
                ActivityUrlConstant.SettingActivity,
                ActivityUrlConstant.SettingActivity
        };
        int[] pics = {R.drawable.p_0, R.drawable.p_1, R.drawable.p_2,R.drawable.p_3,R.drawable.p_4, R.drawable.p_5};


        List<ItemModel> list = new ArrayList<>();
        // The same index pairing applies here; pics and urls need at least as many entries as
        // names.
        for (int i = 0; i < names.length; i++) {
            ItemModel model = new ItemModel();
            model.setName(names[i]);
            model.setPic(pics[i]);
            model.setActivityUrl(urls[i]);
            list.add(model);
        }
        return list;
    }


    public List<ItemModel> getSettingData(){
        String[] names = {"我要投诉", "反馈建议", "修改密码", "微信绑定","联系客服","关于平台","用户协议","隐私政策","注销账号"};


        List<ItemModel> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ItemModel model = new ItemModel();
            model.setName(names[i]);
            // Only the label is set; picture and route are left unset, so whoever handles these
            // rows cannot use the route field to tell them apart.
            list.add(model);
        }
        return list;
    }


}
