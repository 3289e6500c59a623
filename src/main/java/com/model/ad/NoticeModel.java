/*
 * Serializable announcement record with id, type, title, text and a jump value whose meaning
 * depends on the type.
 */
package com.model.ad;

import java.io.Serializable;

public class NoticeModel implements Serializable {
	public int NoticeId;//	公告编号
	public int NoticeType;//	公告类型（1：本地跳转，2：网址跳转）
	public String NoticeTitle;//	公告标题
	public String NoticeText;//	公告内容
	public String NoticeValue;//	跳入链接（如果是网址跳转，则为网址链接，如果是本地跳转，则为数值）
}
