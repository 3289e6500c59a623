/*
 * Reports a logged-in state when DBUtil finds at least one stored Member row; a DbException is
 * printed and counts as not logged in.
 */
package com.db;

import android.content.Context;

import com.lidroid.xutils.exception.DbException;
import com.model.a1.Member;

public class Login {

	public static boolean isLogin(Context context){
		Member Member=null;
		try {
			Member= DBUtil.findFirst(context,Member.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if(Member!=null)
			return true;
		else
			return false;
	
	}
}
