/*
 * Holds just one value, the user's numeric id.
 */
package com.model.center;

public class UserLogout {

	//	用户数字编号
	public int uid;
	
}
