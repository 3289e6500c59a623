/*
 * Response wrapper pairing a status code and message with a counted list of AdImage banners.
 */
package com.model.ad;

import java.io.Serializable;
import java.util.List;

public class AdImageJson implements Serializable{

	public int Status;//提示状态
	public String Message;//提示信息
	public int DataCount;//数据记录数
	public List<AdImage> DataList;//数据内容（数组）
}
