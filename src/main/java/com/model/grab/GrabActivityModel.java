package com.model.grab;

import java.io.Serializable;

/**
 * 抢单活动
 */
public class GrabActivityModel implements Serializable {

    //活动标题
    public String ActivityTitle;
    //活动图片
    public String ActivityImg;
    //活动简介
    public String ActivitySummary;
    //活动链接标签
    public String ActivityLinkTip;
    //活动链接标题
    public String ActivityUrlTitle;
    //活动链接地址
    public String ActivityUrl;
    //活动时间
    public String ActivityTime;
    //活动状态
    public int ActivityState;

}
