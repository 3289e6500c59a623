/*
 * Contract that HomePresenter fills: one setter per home data request, each taking the raw
 * response string, plus the parsed sign-in result.
 */
package com.activity.main.view;

import com.base.mvp.BaseMvpView;
import com.model.center.UserSexItem;

public interface IHomeView extends BaseMvpView {
    /**
     * Shared string keys whose values equal their own names.
     */
    String GET_HOME_FUNCTION_DATA = "GET_HOME_FUNCTION_DATA";
    String GET_FLOW = "GET_FLOW";
    String GET_UP_DOWN_DATA = "GET_UP_DOWN_DATA";
    String GET_MS = "GET_MS";
    String GET_MU = "GET_MU";


    /**
     * Page size constant of 10, shared by implementations.
     */
    int HOME_PAGE_SIZE = 10;

    /**
     * 用户签到信息
     */
    void setSignIn(UserSexItem model);

    /**
     * 获取首页banner
     */
    void setHomeBannerList(String result, boolean show);

    /**
     * 获取首页功能
     */
    void setHomeFunction(String result);

    /**
     * 获取公告
     */
    void setHomeNoticeList(String result);

    /**
     * 根据站点或者商品分类获取商品列表
     */
    void setCategoryGoodsList(String result);

    /**
     * 获取首页模板
     */
    void setHomeTemplate(String result);

}
