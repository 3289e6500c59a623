/*
 * Second step of picking a station. For the Region passed in by StationSelectActivity, it loads
 * every station of that city and shows the parent entries in a left list and the children of the
 * selected parent in a right list. setList fills the left list and preselects index 0. Each parent
 * tap calls getChildList to refill the right list in place. Tapping a child saves it with the
 * region as the agent and opens MainActivity, closing this screen. Load errors show a retry image
 * instead of the lists.
 */
package com.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.activity.main.adapter.StationFatherAdapter;
import com.activity.main.adapter.StationSelectChildAdapter;
import com.base.BaseActivity;
import com.db.DBUtil;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.user.Agent;
import com.model.user.Region;
import com.model.user.RegionChild;
import com.model.user.RegionChildJson;
import com.model.user.RegionChildListEntity;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;

import view.MyListView;

/**
 * @Description:选择区域
 */
public class StationSelectChildActivity extends BaseActivity implements View.OnClickListener {

    private ListView lvArea;
    private MyListView lvFather;
    private Region region;
    private StationFatherAdapter mStationFatherAdapter;
    private LinearLayout lytList;
    private ScrollView scFather;
    /**
     * Holds the parent entries from the last successful load, and each entry carries its own
     * StationChildrenList.
     */
    private List<RegionChild> mRegionList;
    private StationSelectChildAdapter mStationSelectChildAdapter;
    /**
     * A single list object serves the right-hand adapter for its whole life: it is cleared and
     * refilled, never replaced.
     */
    private List<RegionChildListEntity> mRegionChildListEntities;
    private ImageView mNoNetwork;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_select_region;
    }

    @Override
    protected void initView() {
        lytList = (LinearLayout) findViewById(R.id.lyt_list);
        mNoNetwork = (ImageView) findViewById(R.id.no_network);
        lvArea = (ListView) findViewById(R.id.lvArea);
        lvFather = (MyListView) findViewById(R.id.lv_father);
        scFather = (ScrollView) findViewById(R.id.sc_father);
        TextView title = (TextView) findViewById(com.jph.takephoto.R.id.title);
        Button back = (Button) findViewById(R.id.back);
        title.setText("选择区域");
        back.setOnClickListener(this);
        mNoNetwork.setOnClickListener(this);
        // The region must be present, because initStation reads region.StationId to build the
        // request.
        region = (Region) getIntent().getSerializableExtra("region");


        lvFather.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Scrolls the outer ScrollView so the tapped row lands at the top, assuming equal
                // row heights. For example, rows 120 px high and position 3 give y = 360.
                scFather.smoothScrollTo(0, view.getHeight() * position);
                mStationFatherAdapter.setMySelection(position);
                getChildList(position);
            }
        });
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int aid = mRegionChildListEntities.get(position).StationId;
                String name = mRegionChildListEntities.get(position).StationName;
                Agent agent = new Agent(aid, name);
                // The region is stored with the agent and is also sent on to MainActivity as an
                // extra.
                DBUtil.saveAgent(mContext, agent, region);
                jumpToActivity();
            }
        });

        initStation();
    }

    private void jumpToActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("region",region);
        startActivity(intent);
        finish();
    }

    private void getChildList(int position) {
        // The first call creates the list; later calls clear it so that the previous parent's
        // children do not remain.
        if (mRegionChildListEntities == null) {
            mRegionChildListEntities = new ArrayList<>();
        } else mRegionChildListEntities.clear();
        mRegionChildListEntities.addAll(mRegionList.get(position).StationChildrenList);
        // The adapter is created once over this same list object. After that, notifyDataSetChanged
        // is enough, because the list is refilled in place.
        if (mStationSelectChildAdapter == null) {
            mStationSelectChildAdapter = new StationSelectChildAdapter(mContext, mRegionChildListEntities);
            lvArea.setAdapter(mStationSelectChildAdapter);
        } else mStationSelectChildAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.no_network:
                mNoNetwork.setVisibility(View.GONE);
                initStation();
                break;

        }
    }

    /**
     * 获取地区
     */
    private void initStation() {
        // The chosen region's StationId serves as the parent id, so the reply holds that city's
        // parents together with their children.
        String url = "/GetCityAllStationList?StationFatherId=" + region.StationId;
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                RegionChildJson regionChildJson = new JSONUtil<RegionChildJson>().JsonStrToObject(mResult, RegionChildJson.class);
                // A Status other than 0 counts as an error, as do a null parse and a missing or
                // empty list.
                if (regionChildJson == null || regionChildJson.Status != 0 || regionChildJson.DataList == null || regionChildJson.DataList.size() == 0) {
                    mNoNetwork.setVisibility(View.VISIBLE);
                    lytList.setVisibility(View.GONE);
                    Utils.MyToast("获取数据错误");
                } else {
                    mRegionList = regionChildJson.DataList;
                    // setList runs before the views are switched, so lytList becomes visible
                    // already filled.
                    setList();
                    mNoNetwork.setVisibility(View.GONE);
                    lytList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                Utils.MyToast("网络不给力呀~");
                mNoNetwork.setVisibility(View.VISIBLE);
                lytList.setVisibility(View.GONE);
            }
        });
    }

    private void setList() {
        // Each successful load builds a new parent adapter, while the child adapter from
        // getChildList is kept and refilled.
        mStationFatherAdapter = new StationFatherAdapter(mContext, mRegionList);
        lvFather.setAdapter(mStationFatherAdapter);
        // Preselects the first parent so the right list shows its children straight away.
        mStationFatherAdapter.setMySelection(0);
        getChildList(0);

    }


}
