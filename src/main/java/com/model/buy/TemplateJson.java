/*
 * Response wrapper whose TemplateContent lists template groups, one TemplateArray for each
 * PicType.
 */
package com.model.buy;

import java.io.Serializable;
import java.util.List;

public class TemplateJson implements Serializable{
	public int Status;//提示状态
	public String Message;//提示信息
	public List<TemplateArray> TemplateContent;//	返回数组：视频[PICTYPE1]，商品[PICTYPE4],文字[PICTYPE2]，图片[PICTYPE3]
}
