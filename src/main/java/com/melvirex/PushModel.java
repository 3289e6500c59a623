/*
 * Holds one push message's type, value, title and message text; type uses the codes described
 * below.
 */
package com.melvirex;

import java.io.Serializable;

public class PushModel implements Serializable {
    /**
     * 跳转类型：0为首页，1-4交由StartHelper处理，5为订单详情，6为订单流程
     */
    public int type;
    /**
     * 跳转页面所需的参数（链接或订单号）
     */
    public String value;
    /**
     * 跳转页面的标题
     */
    public String title;
    /**
     * 发送时的message
     */
    public String message;
}
