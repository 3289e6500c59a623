/*
 * One product review: reviewer photo and account, rating, time, text and a list of image
 * addresses.
 */
package com.model.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsTalk implements Serializable {
	public String UserPhoto;//	用户头像地址
	public String UserAcount;//	用户账号
	public double CommentLevel;//	用户商品评论级别
	public String CommentTime;//	评论时间
	public String CommentContent;//	评论内容
	public List<String> CommentImageList;//	评论图片数组
}
