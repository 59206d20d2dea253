/*
 * Shows the user's profile screen: avatar, nickname, masked phone, balance, membership state, and
 * a list of settings rows. initView binds the views, fills the list from LocalData and draws
 * whatever user model DataSource already holds. Each onStart requests fresh user info from the
 * server, stores it in DataSource and SharedPreferences, and redraws through reloadInfo. List taps
 * go to selItem, which branches on position. Taps on the avatar, wallet area and status label go
 * to onViewClicked, which opens other screens through ARouter.
 */
package com.belvalia.ptuser.fragment.tabbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.PersonAdapter;
import com.belvalia.ptuser.base.BaseFragment;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.ItemModel;
import com.belvalia.ptuser.model.UserInfoModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.networking.LocalData;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.NoScrLinearLayoutManager;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class PersonFragment extends BaseFragment {

    @BindView(R.id.head_imageView)
    ImageView head_imageView;
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.tel_textView)
    TextView tel_textView;
    @BindView(R.id.m_textView)
    TextView m_textView;
    @BindView(R.id.money_textView)
    TextView money_textView;
    @BindView(R.id.tag_textView)
    TextView tag_textView;
    @BindView(R.id.no_member_textView)
    TextView no_member_textView;
    @BindView(R.id.member_textView)
    TextView member_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;
    @BindView(R.id.state_textView)
    TextView state_textView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PersonAdapter adapter;

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_person, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // Binding must come first, because every annotated view field is null until it runs.
        ButterKnife.bind(this, view);
        name_textView.getPaint().setFakeBoldText(true);
        m_textView.getPaint().setFakeBoldText(true);
        member_textView.getPaint().setFakeBoldText(true);
        // The tag stays hidden until reloadInfo decides from the vip value.
        tag_textView.setVisibility(View.GONE);

        NoScrLinearLayoutManager layoutManager = new NoScrLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PersonAdapter();
        adapter.isPerson = true;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selItem(position);
            }
        });
        recyclerView.setAdapter(adapter);
        // selItem calls getPersonSettingData again and indexes into it with the tapped position,
        // so rows and positions must line up.
        adapter.setNewData(LocalData.getInstance().getPersonSettingData());
        // This reads DataSource's userModel before any server reply, so it must already be
        // non-null here or model.getUserpic() throws.
        reloadInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The refresh runs on every start, not only on first creation, so returning from another
        // screen shows updated data.
        getPersonInfo();
    }

    public void getPersonInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The map is sent empty, and only HttpUtil.success_code is handled; any other code leaves
        // the screen as it was.
        HttpUtil.getInstance().networking(ApiConstants.getuserinfo, map, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String string, int code) {
                if (code == HttpUtil.success_code) {
                    JSONObject object = JSON.parseObject(string);
                    BaseModel model = JSON.toJavaObject(object, BaseModel.class);
                    // When resultstutas is false, the server's resultmessage is shown and the
                    // cached model is left untouched.
                    if (model.resultstutas) {
                        // The raw "result" string is parsed into the model and also cached as-is
                        // under KeyConstants.userInfo.
                        String str = object.getString("result");
                        UserInfoModel userInfoModel = JSON.toJavaObject(JSON.parseObject(str), UserInfoModel.class);
                        DataSource.getInstance().userModel = userInfoModel;

                        // 缓存用户信息
                        SharedPreferences sp = getActivity().getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE);
                        // apply writes in the background, so a read made right after this may
                        // still see the old value.
                        sp.edit().putString(KeyConstants.userInfo, str).apply();

                        // The redraw runs after DataSource is updated, because reloadInfo reads
                        // from there and not from this response.
                        reloadInfo();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), model.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Redraws every profile field from DataSource's userModel; all of its getters must return
     * non-null strings.
     */
    private void reloadInfo() {
        UserInfoModel model = DataSource.getInstance().userModel;
        Glide.with(getContext()).load(model.getUserpic()).placeholder(R.drawable.logo).into(head_imageView);
        name_textView.setText(model.getNicheng());
        // Phones longer than 7 characters keep the first 3 and everything from index 7. For
        // "13812345678" this gives "138" + "****" + "5678" = "138****5678". Phones of 7 characters
        // or fewer are shown unmasked.
        if (model.getTel().length() > 7) {
            String telStr = model.getTel().substring(0, 3) + "****" + model.getTel().substring(7);
            tel_textView.setText(telStr);
        } else {
            tel_textView.setText(model.getTel());
        }
        money_textView.setText("¥" + model.getYue());
        // When getVip is "0" or getIsdaoqi is "1", the no-member layout is shown and the member
        // name and date are hidden. Otherwise the member layout is shown with its type and date.
        if (model.getVip().equals("0") || model.getIsdaoqi().equals("1")) {
            member_textView.setVisibility(View.GONE);
            time_textView.setVisibility(View.GONE);
            no_member_textView.setVisibility(View.VISIBLE);
            state_textView.setText("立即开通");
        } else {
            member_textView.setVisibility(View.VISIBLE);
            time_textView.setVisibility(View.VISIBLE);
            no_member_textView.setVisibility(View.GONE);
            state_textView.setText("升级");
            member_textView.setText(model.getVipleixing());
            // This raw date text is a fallback: time() overwrites it when the date parses and
            // leaves it in place when it does not.
            time_textView.setText("有效期至" + model.getVipdate());
            time();
        }
        // The tag checks only getVip, not getIsdaoqi, so a nonzero vip still shows a tag while the
        // member block is hidden. For vip "2" with type "年会员" the tag reads "年2"; any other type
        // gives "月2".
        if (model.getVip().equals("0")) {
            tag_textView.setVisibility(View.GONE);
        } else {
            tag_textView.setVisibility(View.VISIBLE);
            if (model.getVipleixing().equals("年会员")) {
                tag_textView.setText("年" + model.getVip());
            } else {
                tag_textView.setText("月" + model.getVip());
            }
        }
        // Redraws the list rows after the user data has changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Position 2 branches on the agent state, position 3 opens a web page, and every other
     * position routes to the ItemModel at that index.
     */
    private void selItem(int pos) {
        if (pos == 2) {
            // 代理商状态
            int dstate = Integer.valueOf(DataSource.getInstance().userModel.getDstate());
            if (dstate == 0 || dstate == 4) {
                ARouter.getInstance().build(ActivityUrlConstant.AgentActivity).navigation();
            } else if (dstate == 1) {
                String showStr = "正在审核中，请耐心等待!";
                MBProgressHUD.getInstance().MBHUDShow(getActivity(), showStr);
            } else if (dstate == 2) {
                ARouter.getInstance().build(ActivityUrlConstant.AgentPayActivity).navigation();
            } else if (dstate == 3) {
                String showStr = "您已经是代理了!";
                MBProgressHUD.getInstance().MBHUDShow(getActivity(), showStr);
            }
        } else if (pos == 3) {
            // 申请成为骑手
            ARouter.getInstance().build(ActivityUrlConstant.WebActivity).withString("title", "申请成为骑手").withString("url", ApiConstants.applyUrl).navigation();
        } else {
            // 其他有界面的
            ItemModel model = LocalData.getInstance().getPersonSettingData().get(pos);
            ARouter.getInstance().build(model.getActivityUrl()).navigation();
        }
    }


    /**
     * Bound by PersonFragment_ViewBinding, which sends each of these three views here; the switch
     * tells them apart by view id.
     */
    @OnClick({R.id.head_imageView, R.id.m_layout, R.id.state_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_imageView:
                // 个人信息
                ARouter.getInstance().build(ActivityUrlConstant.PersonInfoActivity).navigation();
                break;
            case R.id.m_layout:
                // 钱包
                ARouter.getInstance().build(ActivityUrlConstant.WalletActivity).navigation();
                break;
            case R.id.state_textView:
                // 开通会员
                ARouter.getInstance().build(ActivityUrlConstant.OpenMemberActivity).navigation();
                break;
        }
    }

    /**
     * Rewrites time_textView with the membership date shown as year, month and day joined by dots.
     */
    private void time() {
        String beginTimeString = DataSource.getInstance().userModel.getVipdate();
        // 会员有效期转为Date对象

        Date beginDate = null;
        try {
            // Input must match "yyyy/MM/dd HH:mm:ss" in the default locale and time zone. On a
            // ParseException the trace is printed and the text set in reloadInfo stays.
            beginDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(beginTimeString);
            final SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");//日期格式
            final SimpleDateFormat sdfmonth = new SimpleDateFormat("MM");//日期格式
            final SimpleDateFormat sdfday = new SimpleDateFormat("dd");//日期格式
            // The same Date is formatted three times and the year, month and day parts are joined
            // with dots, dropping the time of day.
            String year = sdfYear.format(beginDate );//获取年份
            String month = sdfmonth.format(beginDate );//获取月份
            String day = sdfday.format(beginDate );//获取日期
            time_textView.setText("有效期至 " + year + "." + month + "." + day);

        } catch (ParseException e) {
            e.printStackTrace();

        }
    }
}
