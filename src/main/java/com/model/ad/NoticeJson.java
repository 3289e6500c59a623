/*
 * Response wrapper carrying status, message and a counted list of NoticeModel announcements.
 */
package com.model.ad;

import java.io.Serializable;
import java.util.List;

public class NoticeJson implements Serializable{

	public int Status;//提示状态
	public String Message;//提示信息
	public int DataCount;//数据记录数
	public List<NoticeModel> DataList;//	一组公告数据（数组）
	
}
