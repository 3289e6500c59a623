/*
 * Holds one banner image's title, image path, id, type and value.
 */
package com.model.ad;

public class AdImage {

	public String BannerTitle;//	图片标题
	public String BannerCutPath1;//	图片路径
	public int BannerId;//	图片编号
	public int BannerType;
	public String BannerValue;
}
