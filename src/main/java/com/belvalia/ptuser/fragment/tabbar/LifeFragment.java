package com.belvalia.ptuser.fragment.tabbar;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.LifeGateAdapter;
import com.belvalia.ptuser.adapter.PostAdapter;
import com.belvalia.ptuser.base.BaseFragment;
import com.belvalia.ptuser.networking.LocalData;
import com.belvalia.ptuser.networking.Methods;
import com.belvalia.ptuser.untils.NoScrLinearLayoutManager;
import com.belvalia.ptuser.untils.box.AreaBox;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Life tab. It has a horizontal category strip with a SeekBar as its scroll indicator, and three
 * post lists. All content is local placeholder or LocalData test data, and loadData does nothing.
 */
public class LifeFragment extends BaseFragment {
    LifeGateAdapter itemAdapter;
    PostAdapter adapter;
    PostAdapter hotAdapter;
    PostAdapter topAdapter;

    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.item_recyclerView)
    RecyclerView item_recyclerView;

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @BindView(R.id.top_recyclerView)
    RecyclerView top_recyclerView;

    @BindView(R.id.hot_recyclerView)
    RecyclerView hot_recyclerView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_life,container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, view);
        // Nine empty placeholders. Their count sets the number of categories, and the same list
        // also fills the main post list.
        List<String> strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");

        // A grid with span count 1 in HORIZONTAL orientation gives a single row that scrolls
        // sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL,false);
        item_recyclerView.setLayoutManager(gridLayoutManager);
        itemAdapter = new LifeGateAdapter();
        item_recyclerView.setAdapter(itemAdapter);
        itemAdapter.setNewData(strings);
        // Every category opens the same screen, and position is ignored.
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build(ActivityUrlConstant.ClassifyActivity).navigation();
            }
        });

        // Zero padding and zero thumb offset let the thumb run from edge to edge, so progress maps
        // directly onto the track.
        seekBar.setPadding(0,0,0,0);
        seekBar.setThumbOffset(0);
        item_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int extent = item_recyclerView.computeHorizontalScrollExtent(); //当前屏幕的长度
                int range = item_recyclerView.computeHorizontalScrollRange();   //整个recyclerView的长度
                int offset = item_recyclerView.computeHorizontalScrollOffset(); //屏幕开始的地方已经滚出去了的长度
                Log.i("dx------", range + "****" + extent + "****" + offset);
                GradientDrawable gradientDrawable = (GradientDrawable)seekBar.getThumb();
                // Thumb width is the visible width divided by the item count, minus 25dp, and
                // height is 7. For example, 1080 px visible, 9 items and dip2px(25) = 75 gives
                // 1080/9 - 75 = 45. An empty item list would divide by zero here.
                gradientDrawable.setSize(extent/ itemAdapter.getData().size() - Methods.dip2px(25),7);
                // Max is the total range minus the visible width, which is the furthest scroll
                // offset. For example, range 2400 and visible 1080 gives max 1320, so progress can
                // equal the scroll offset.
                seekBar.setMax(range -extent);
                // dx 0 resets the thumb to the start. Movement in either direction sets progress
                // to the current scroll offset.
                if (dx == 0) {
                    seekBar.setProgress(0);
                } else if (dx > 0) {
                    seekBar.setProgress(offset);
                } else if (dx < 0) {
                    seekBar.setProgress(offset);
                }
            }
        });

        // Each list gets its own layout manager, because a LayoutManager can be attached to only
        // one RecyclerView.
        NoScrLinearLayoutManager linearLayoutManager = new NoScrLinearLayoutManager(getContext());
        top_recyclerView.setLayoutManager(linearLayoutManager);
        topAdapter = new PostAdapter();
        top_recyclerView.setAdapter(topAdapter);
        topAdapter.setNewData(LocalData.getInstance().getTestData());
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build(ActivityUrlConstant.PostDetailActivity).navigation();
            }
        });

        NoScrLinearLayoutManager hotLayoutManager = new NoScrLinearLayoutManager(getContext());
        hot_recyclerView.setLayoutManager(hotLayoutManager);
        hotAdapter = new PostAdapter();
        hot_recyclerView.setAdapter(hotAdapter);
        hotAdapter.setNewData(LocalData.getInstance().getTestData());
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build(ActivityUrlConstant.PostDetailActivity).navigation();
            }
        });

        NoScrLinearLayoutManager linearLayoutManager2 = new NoScrLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager2);
        adapter = new PostAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(strings);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build(ActivityUrlConstant.PostDetailActivity).navigation();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.town_textView, R.id.search_textView, R.id.release_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_layout:{
                ARouter.getInstance().build(ActivityUrlConstant.ReleaseActivity).navigation();
                break;
            }

            case R.id.search_textView:{
                ARouter.getInstance().build(ActivityUrlConstant.PostSearchActivity).navigation();
                break;
            }

            // AreaBox is opened without a listener, so a pick does not refresh anything on this
            // tab.
            case R.id.town_textView:{
                AreaBox areaBox = new AreaBox();
                areaBox.areaShow(getActivity());
                break;
            }

            default:
                break;
        }
    }
}
