package com.model.center;

public class IsUserExist {
	public int Status;//提示状态
	public String Message;//提示信息
	/**
	 * Unassigned, it reads as 0, the same value as not existing.
	 */
	public int Existed;//是否存在（1：存在，0：不存在）
}
