/*
 * Fields of one function button: its text, tip, color, icon and description, plus a target value
 * read according to ButtonType.
 */
package com.model.ad;

public class HomeFunction {
	public int ButtonType;//	跳转控件类型：1.产品，2.文字，3.连接（如果是产品的话，则ButtonValue为产品ID，如果是连接的话，则ButtonValue为连接的网址）
	public String ButtonText;//	按钮文字
	public String ButtonTip;//	文字Tip（就是右上角是否有个红点之类的）
	public String ButtonValue;//	连接地址
	public String ButtonColor;//	按钮文字颜色
	public String ButtonImage;//	按钮图标
	public String ButtonTitle;//	功能描述
	public int ButtonIsReplace;
}
