package com.belvalia.ptuser.fragment.tabbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseFragment;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.util.HashMap;

import q.rorbin.badgeview.QBadgeView;

/**
 * Message tab. It has two red dots and a total badge, all refreshed from the server on every
 * onStart.
 */
public class MessageFragment extends BaseFragment {
    /**
     * This field is public and never assigned here. It must be set before the first successful
     * count response, which dereferences it.
     */
    public QBadgeView qBadgeView;

    @BindView(R.id.red_st_textView)
    TextView red_st_textView;

    @BindView(R.id.red_gg_textView)
    TextView red_gg_textView;

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message,container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this,view);
    }

    @Override
    public void loadData() {
        // Both dots stay hidden until the counts arrive.
        red_st_textView.setVisibility(View.GONE);
        red_gg_textView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running in onStart refreshes the counts each time the fragment becomes visible again.
        getMessageCount();
    }

    public void getMessageCount(){
        HashMap paramter = new HashMap();
        HttpUtil.getInstance().networking(ApiConstants.getmesscount, paramter, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String data, int code) {
                if (code == HttpUtil.success_code){
                    JSONObject dataJson = JSON.parseObject(data);
                    BaseModel baseModel = JSON.toJavaObject(dataJson, BaseModel.class);
                    if (baseModel.resultstutas){
                        String messzong = (String) baseModel.result.get("messzong");
                        String messcount = (String) baseModel.result.get("messcount");
                        String messcountgg = (String) baseModel.result.get("messcountgg");
                        // The counts arrive as strings. Integer.valueOf throws on null or
                        // non-numeric text, and zero or below hides the dot.
                        red_st_textView.setVisibility(Integer.valueOf(messcount) > 0 ? View.VISIBLE : View.GONE);
                        red_gg_textView.setVisibility(Integer.valueOf(messcountgg) > 0 ? View.VISIBLE : View.GONE);
                        // A negative total is clamped to 0 before it reaches the badge.
                        qBadgeView.setBadgeNumber(Integer.valueOf(messzong) > 0 ? Integer.valueOf(messzong) : 0);
                    }
                }
            }
        });
    }

    @OnClick({R.id.st_layout, R.id.gg_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_layout:{
                // The two entries differ only in the type extra: "0" for st_layout and "1" for
                // gg_layout.
                ARouter.getInstance().build(ActivityUrlConstant.MessageListActivity).withString("type","0").navigation();
                break;
            }
            case R.id.gg_layout:{
                ARouter.getInstance().build(ActivityUrlConstant.MessageListActivity).withString("type","1").navigation();
                break;
            }
            default:
                break;
        }
    }
}
