package com.model.buy;

public class Template {

	/**
	 * Same codes as TemplateArray.PicType; note that 4 means goods, not image.
	 */
	public int Type;//	模板类型：1.视频模板，4.商品模板，2.文字模板，3.图片模板
	public String Title;//	文字标题
	public String Value;//	连接地址
	public String Path;//	图片路径


}
