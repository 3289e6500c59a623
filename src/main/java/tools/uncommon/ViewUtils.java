/*
 * Helpers for inflating views and wiring them into layouts. They cover empty-state views for
 * ListView, margin setting, a row of tag views built from a comma-separated string, and a
 * confirmation dialog that launches an external app or falls back to a web page. Each empty-view
 * helper inflates or takes a view, stretches it to fill, and adds it to the list's parent. It then
 * registers the view with ListView.setEmptyView, which switches between the list and that view as
 * the adapter's item count changes.
 */
package tools.uncommon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;

import tools.AbAppUtil;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

/**
 * View相关；
 */

public class ViewUtils {

    /**
     * 根据layoutId填充View，上下文为空时返回null
     */
    public static View from(Context mContext, int layoutId) {
        View view = null;
        if (mContext != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // Inflating with a null root drops the layout root's XML layout params, so callers
            // must set params themselves.
            view = layoutInflater.inflate(layoutId, null);
        }
        return view;
    }

    /**
     * 给listView添加一个NoData
     *
     * @param mContext  上下文
     * @param mListView listView
     */
    public static void setEmptyView(final Context mContext, ListView mListView) {
        //创建空view
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.ui_empty_view, null);
        //设置铺满
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        //添加到ListView的父布局中
        ((ViewGroup) mListView.getParent()).addView(emptyView);

        // The empty view must already be in the hierarchy, which is why it is first added to the
        // parent; setEmptyView only controls its visibility. Each call adds a fresh view, so
        // calling twice on the same list leaves two views in the parent.
        mListView.setEmptyView(emptyView);
    }

    /**
     * 设置bgImg
     */
    public static void setEmptyView(final Context mContext,ListView mListView,int resId){
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.ui_empty_view,null);
        // resId replaces the layout's no-data image, and the rest of the layout is left unchanged.
        ImageView img = (ImageView) emptyView.findViewById(R.id.img_no_data);
        img.setImageResource(resId);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        //添加到ListView的父布局中
        ((ViewGroup) mListView.getParent()).addView(emptyView);

        mListView.setEmptyView(emptyView);
    }

    /**
     * 设置bgImg以及设置内容
     */
    public static void setEmptyView(final Context mContext,ListView mListView,int resId,String emptyInfo){
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.ui_empty_view,null);
        ImageView img = (ImageView) emptyView.findViewById(R.id.img_no_data);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_empty_info);
        img.setImageResource(resId);
        tv.setText(emptyInfo);

        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        //添加到ListView的父布局中
        ((ViewGroup) mListView.getParent()).addView(emptyView);

        mListView.setEmptyView(emptyView);
    }

    /**
     * 自定义emptyView
     * 给ListView添加传入的布局作为空布局
     *
     */

    public static void setEmpty(ListView mListView,View emptyView){
        // The passed view's params are replaced with MATCH_PARENT ones before it joins the list's
        // parent.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        //添加到ListView的父布局中
        ((ViewGroup) mListView.getParent()).addView(emptyView);

        mListView.setEmptyView(emptyView);
    }
    /**
     * 以WRAP_CONTENT的LinearLayout参数设置View的外边距
     */
    public static void setMargins(View view, int l, int t, int r, int b) {
        // Any params the view already had are replaced, width and height included, and the margin
        // values are in pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(l, t, r, b);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 按逗号拆分tag，为每个标签填充布局，设置左边距为10后添加到容器中
     */
    public static void addTagToLinearLayout(Context mAppCompat, String tag, ViewGroup viewGroup){
        if (tag != null) {
            // For "a,b" this yields two tag views. An empty string yields one empty element, so
            // one empty tag is added. Trailing commas produce no extra elements with split.
            String[] tags = tag.split(",");
            if (tags.length > 0) {
                for (String str : tags) {
                    View view = ViewUtils.from(mAppCompat, R.layout.ui_grab_tag);
                    TextView textView = (TextView) view.findViewById(R.id.tv_grab_tag);
                    if (textView != null) {
                        textView.setText(str);
                        // A 10 pixel left margin spaces the tags apart.
                        ViewUtils.setMargins(view,10,0,0,0);
                        viewGroup.addView(view);
                    }
                }
            }
        }

    }

    /**
     * 询问用户是否打开七分钱支付，未安装时打开下载页
     * @param mContext
     */
    public static void showSevenPay(final Context mContext){
        DialogUtils mDialog = new DialogUtils(mContext);
        mDialog.showTowBtnAllInfo("是否打开七分钱支付?", "打开", "取消", new CustomDialog.OnTwoBtnOnClick() {
            @Override
            public void yes() {
                // Checks for the app by its package name. If it is installed, it is launched;
                // otherwise startWeb is given the download page address.
                if(AbAppUtil.isClientAvailable(mContext,"com.stc_android")){
                    AbAppUtil.startApp(mContext,"com.stc_android");
                }else {
                    AbAppUtil.startWeb(mContext,"https://www.qifenqian.com/downloadapp.html");
                }
            }

            @Override
            public void no() {
            }
        });
    }
}
