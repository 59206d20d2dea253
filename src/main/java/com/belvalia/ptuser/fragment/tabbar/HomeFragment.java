package com.belvalia.ptuser.fragment.tabbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.superluo.textbannerlibrary.TextBannerView;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseFragment;
import com.belvalia.ptuser.model.AddressModel;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.FirstBox;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.NoScrollViewPager;
import com.belvalia.ptuser.untils.ShareBox;
import com.belvalia.ptuser.untils.box.TownBox;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tab. It shows the user's town, a one-line tip banner, and a map with one marker per usable
 * address returned for that town. It reloads all of these after a KeyConstants.admin_login
 * broadcast.
 */
public class HomeFragment extends BaseFragment {

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only admin_login is added to the filter in loadData. The handler refetches, returns
            // the pager to its first page without animation, and rereads the town name from
            // userModel.
            if (intent.getAction().equals(KeyConstants.admin_login)){
                networking();
                mainViewPager.setCurrentItem(0,false);
                town_textView.setText(DataSource.getInstance().userModel.getZhenname());
            }
        }
    };
    /**
     * This field is public and not bound here. It must be assigned before a login broadcast
     * arrives, because onReceive dereferences it.
     */
    public NoScrollViewPager mainViewPager;
    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.town_textView)
    TextView town_textView;

    FirstBox firstBox;

    private String tishi = "";
    private String qrCode = "";
    private String zengsong = "";

    @BindView(R.id.banner)
    TextBannerView banner;

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home,container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, view);
    }

    @Override
    public void loadData() {
        // Returning true consumes every marker tap, so the map runs no default handling for it.
        mapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });

        town_textView.setText(DataSource.getInstance().userModel.getZhenname());

        networking();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstants.admin_login);
        // The receiver is registered on the host activity each time loadData runs, and unregistered
        // when the view goes.
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Fetches home data for the current userModel zhenid. The loading indicator is dismissed on
     * any response. A non-200 code shows nothing more, and resultstutas false shows resultmessage.
     */
    private void networking(){
        Map paramter = new HashMap();
        paramter.put("zhenid", DataSource.getInstance().userModel.getZhenid());
        MBProgressHUD.getInstance().showLoading(getActivity());
        HttpUtil.getInstance().networking(ApiConstants.indexuser, paramter, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String data, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == HttpUtil.success_code){
                    JSONObject dataJson = JSON.parseObject(data);
                    BaseModel baseModel = JSON.toJavaObject(dataJson,BaseModel.class);
                    if (baseModel.resultstutas){
                        reloadInfo(baseModel.result, dataJson);
                    }else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the banner, markers and map center from one response. The result must contain
     * tishi, bgpic, zengsong and a list array.
     */
    private void reloadInfo(Map resultMap, JSON dataJson){
        tishi = (String) resultMap.get("tishi");
        qrCode = (String) resultMap.get("bgpic");
        zengsong = (String) resultMap.get("zengsong");

        List<String> sequenceList = new ArrayList<>();
        // The banner holds at most one entry. An empty or missing tip hides it rather than showing
        // an empty banner.
        if (!TextUtils.isEmpty(tishi)){
            sequenceList.add(tishi);
        }
        banner.setDatas(sequenceList);
        banner.setVisibility(sequenceList.size() > 0 ? View.VISIBLE : View.GONE);

        List<OverlayOptions> overlayOptionsList = new ArrayList<>();

        // This center is used when no entry has an accepted latitude.
        String w = "34.56", j = "117.34";
        String listJson = JSON.parseObject(((JSONObject) dataJson).getString("result")).getJSONArray("list").toJSONString();
        for (AddressModel addmodel : JSON.parseArray(listJson, AddressModel.class)) {
            // Entries with an empty latitude, or with "4.9E-324" (the string form of
            // Double.MIN_VALUE), get no marker. The map centers on the last accepted entry. Both
            // coordinates must parse as doubles.
            if (addmodel.getWeidu().length() > 0 && !addmodel.getWeidu().equals("4.9E-324")) {
                w = addmodel.getWeidu();
                j = addmodel.getJingdu();
                LatLng lat = new LatLng(Double.valueOf(addmodel.getWeidu()), Double.valueOf(addmodel.getJingdu()));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.loc);
                MarkerOptions markerOption = new MarkerOptions().position(lat).icon(bitmap);
                overlayOptionsList.add(markerOption);
            }

        }

        // Clearing first stops markers from earlier loads piling up. It also removes any other
        // overlay on the map.
        mapView.getMap().clear();
        mapView.getMap().addOverlays(overlayOptionsList);
        LatLng cenpt = new LatLng(Double.valueOf(w), Double.valueOf(j));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(cenpt).zoom(15f);
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // zengsong must be present, because equals is called on it. The box opens at most once per
        // fragment instance, so later reloads don't show it again.
        if (zengsong.equals("1") && firstBox == null) {
            firstBox = new FirstBox();
            firstBox.firstShow(getActivity(),  (String) resultMap.get("daoqidate"), qrCode);
        }
    }

    @OnClick({R.id.qj_layout, R.id.jj_layout, R.id.town_textView, R.id.refresh_imageView, R.id.share_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.share_layout:{
                ShareBox shareBox = new ShareBox();
                shareBox.shareShow(getActivity(), qrCode);
                break;
            }

            case R.id.qj_layout:{
                ARouter.getInstance().build(ActivityUrlConstant.PickUpActivity).navigation();
                break;
            }

            case R.id.jj_layout:{
                ARouter.getInstance().build(ActivityUrlConstant.MailActivity).navigation();
                break;
            }

            case R.id.town_textView:{
                TownBox townBox = new TownBox();
                townBox.areaShow(getActivity(), true);
                // The callback's arguments are ignored. Both the label and the refetch read
                // DataSource's userModel.
                townBox.setListener(new TownBox.onListener() {
                    @Override
                    public void onListener(String province, String city, String county, String town, String code) {
                        town_textView.setText(DataSource.getInstance().userModel.getZhenname());
                        networking();
                    }
                });
                break;
            }

            case R.id.refresh_imageView:{
                networking();
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the host lifecycle forwarded to it to pause, resume and release its
        // rendering.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Ends what loadData registered with the view it made.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

}
