/*
 * Draws a row of tabs, each made of a text view and an underline view, with the tab count read
 * from the first attribute of the ViewPagerIndicator styleable. The first tab starts highlighted,
 * and tapping a tab moves the attached ViewPager to that page. setViewPager listens for page
 * changes so that only the selected tab is green with a visible underline. It also labels each tab
 * with the adapter's page title, so the pager must have its adapter before that call.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义tab指示器
 */
public class ViewPagerIndicator extends LinearLayout {

    private Context mContext;
    private ViewPager mViewPager;
    private List<TextView> textViews;
    private List<View> views;
    private int indicatorSize=0;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        // Index 0 of the styleable holds the tab count; when the attribute is missing it defaults
        // to 0 and no tabs are built.
        indicatorSize = typedArray.getInteger(0, 0);//获取teb数量
        textViews=new ArrayList<>();
        views=new ArrayList<>();
        for (int j = 0; j <indicatorSize ; j++) {
            // A final copy of the loop index lets each click listener remember its own page.
            final int z=j;
            View baseView=LayoutInflater.from(mContext).inflate(R.layout.ui_view_pager_indicator,null);
            TextView textView= (TextView) baseView.findViewById(R.id.tv);
            View view= baseView.findViewById(R.id.view);
            if(j==0){
                textView.setTextColor(mContext.getResources().getColor(R.color.my_green));
                view.setVisibility(VISIBLE);
            }else {
                textView.setTextColor(mContext.getResources().getColor(R.color.goods_class_tv2));
                view.setVisibility(INVISIBLE);
            }
            textViews.add(textView);
            views.add(view);
            // Weight 1 gives every tab an equal share of the layout's space.
            addView(baseView,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,1.0f));
            //点击事件
            baseView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setViewPager do nothing.
                    if(mViewPager!=null){
                        mViewPager.setCurrentItem(z);
                    }
                }
            });
        }
        // The styled attributes are returned to the system once the count has been read.
        typedArray.recycle();
    }

    public void setViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //滚动changed监听
                if(textViews!=null&&textViews.size()!=0){
                    // The text list and the underline list are built in the same loop, so index i
                    // in each refers to the same tab and to page i.
                    for (int i = 0; i <textViews.size() ; i++) {
                        if(i==position){
                            textViews.get(i).setTextColor(mContext.getResources().getColor(R.color.my_green));
                        }else {
                            textViews.get(i).setTextColor(mContext.getResources().getColor(R.color.goods_class_tv2));
                        }
                    }
                }
                if(views!=null&&views.size()!=0){
                    for (int i = 0; i <views.size() ; i++) {
                        if(i==position){
                            views.get(i).setVisibility(VISIBLE);
                        }else {
                            views.get(i).setVisibility(INVISIBLE);
                        }
                    }

                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if(textViews != null && textViews.size() != 0) {
            for (int i = 0; i < textViews.size(); i++) {
                // Page titles are fetched for every tab index, so the adapter needs a title for
                // each of them.
                textViews.get(i).setText(mViewPager.getAdapter().getPageTitle(i).toString());
            }
        }
        invalidate();
    }

    /**
     * Only the default drawing runs here; tab state lives in the child views' colors and
     * visibility.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }
}
