/*
 * Shows a swipeable pager of images passed in the intent. initView reads the image array, an
 * optional start index and an optional title, closes the screen when there are no images, and
 * otherwise hands the array to PhotoAdapter. The page-change callbacks are registered but do
 * nothing.
 */
package com.activity.center;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.adapter.PhotoAdapter;
import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

public class PhotoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_pic;
    }

    @Override
    protected void initView() {
        ViewPager pagerPic      = (ViewPager) findViewById(R.id.pager_pic);
        pagerPic.addOnPageChangeListener(this);
        // -1 is the default when no start index was passed, and in that case the pager stays on
        // its first page.
        int        pageIndex        = getIntent().getIntExtra("pageIndex", -1);
        String[]   images           = getIntent().getStringArrayExtra("images");
        String     title            = getIntent().getStringExtra("title");
        if (title == null) title = "图片浏览";
        mTitle.setText(title);
        if (images == null || images.length == 0){
            finish();
            return;
        }
        PhotoAdapter photoAdapter = new PhotoAdapter(images, this);
        pagerPic.setAdapter(photoAdapter);
        if (pageIndex != -1) {
            // An index past the end is clamped to the last image; for example, with 4 images an
            // index of 6 opens item 3.
            if (pageIndex <= images.length - 1) {
                pagerPic.setCurrentItem(pageIndex);
            } else {
                pagerPic.setCurrentItem(images.length - 1);
            }
        }
    }

    @OnClick({R.id.back})
    public void onClick(){
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
