/*
 * Lists the top-level regions as the first step of choosing a city. initView wires the views and
 * calls initStation, which loads the list with parent id 0 and hands it to the list adapter.
 * Picking an enabled region opens StationSelectChildActivity with that Region. A failed or empty
 * load shows a retry image, and tapping it hides the image and loads again.
 */
package com.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.main.adapter.StationSelectAdapter;
import com.base.BaseActivity;
import com.db.DBUtil;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.user.Agent;
import com.model.user.Region;
import com.model.user.RegionJson;

import java.util.List;

import tools.Utils;

/**
 * @Description:选择城市
 */
public class StationSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled only by a successful load; item clicks index into it by list position.
     */
    private List<Region> regions;
    private ImageView noNetwork;
    private ListView lvArea;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_select_province;
    }

    @Override
    protected void initView() {
        noNetwork = (ImageView) findViewById(R.id.no_network);
        lvArea = (ListView) findViewById(R.id.lvArea);

        TextView title = (TextView) findViewById(com.jph.takephoto.R.id.title);
        Button back = (Button) findViewById(R.id.back);
        Agent agent = DBUtil.getAgent(mContext);
        // With no stored agent and no "fromHome" extra, the on-screen back button is hidden, so on
        // first setup that button cannot skip the choice.
        if (agent==null&&!getIntent().hasExtra("fromHome")){
            back.setVisibility(View.INVISIBLE);
        }
        noNetwork.setOnClickListener(this);
        title.setText("选择城市");

        back.setOnClickListener(this);

        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A StationState of 0 marks a region that is not enabled: the tap only shows a
                // toast and nothing opens.
                if (regions.get(position).StationState == 0) {
                    Utils.MyToast("该城市未启用");
                } else {
                    Intent intent = new Intent(StationSelectActivity.this, StationSelectChildActivity.class);
                    // The Region is passed whole as an extra, and StationSelectChildActivity reads
                    // it back with getSerializableExtra. This screen stays open, so Back from the
                    // next step returns here.
                    intent.putExtra("region", regions.get(position));
                    startActivity(intent);
                }
            }
        });
        initStation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.no_network:
                noNetwork.setVisibility(View.GONE);
                initStation();
                break;

        }
    }

    /**
     * 获取地区
     */
    private void initStation() {
        // The path is relative to the base used by MyHttp. StationFatherId=0 selects this first
        // level, and the child screen passes a region's StationId in the same parameter.
        String url = "/GetStationList?StationFatherId=0";
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                RegionJson regionJson = new JSONUtil<RegionJson>().JsonStrToObject(mResult, RegionJson.class);
                // A null parse, a missing list and an empty list are all handled like a network
                // failure: the retry image appears.
                if (regionJson == null || regionJson.DataList == null || regionJson.DataList.size() == 0) {
                    noNetwork.setVisibility(View.VISIBLE);
                    Utils.MyToast("获取数据错误");
                } else {
                    regions = regionJson.DataList;
                    setFatherList();
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                Utils.MyToast("网络不给力呀~");
                noNetwork.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setFatherList() {
        lvArea.setAdapter(new StationSelectAdapter(mContext, regions));

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
