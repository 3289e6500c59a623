/*
 * Groups the items of one template type, named by PicType, into PicArray.
 */
package com.model.buy;

import java.util.List;

public class TemplateArray {
	public int PicType;//	模板类型：1.视频模板，2.文字模板，3.图片模板，4.商品模板
	public List<Template> PicArray;//	视频数组，或者文字数组，或者图片数组

}
