package com.model.center;

import java.io.Serializable;

public class UserInfo implements Serializable {

	public int Status;//提示状态
	public String Message;//提示信息
	public int UserId;//用户编号
	public int StationId;//	用户所属的店铺ID
	public String UserAccount;//	用户登录名
	public String UserSex;//	用户性别（男，女）
	public String UserEmail;//	用户邮箱
	public String UserTelephone;  //	用户手机号码
	public String UserOccupation;//		用户职业
	public String UserEducation;//	用户学历
	public double UserMoney;//	用户现金余额
	public int UserIntegral;//	用户积分账号余额
	/**
	 * A string, so compare it with "1"; the number 1 will not match.
	 */
	public String UserSevenPay;//	值为1的时候，表示能享受七天无理由退货
	/**
	 * A count held as a string; parse it before doing any arithmetic.
	 */
	public String UserFamilyMemberCount;//	用户负责的店铺的总人数
	public String UserLevel; //	用户等级
	public String UserBirthday;//	用户生日（1988-6-6）
	public String UserPhoto;//	用户头像地址
	public String UserNickName;//	用户昵称
	
}
