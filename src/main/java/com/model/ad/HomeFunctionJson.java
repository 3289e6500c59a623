/*
 * Response wrapper with status, message, one shared ButtonBg value and a counted list of
 * HomeFunction buttons.
 */
package com.model.ad;

import java.util.List;

public class HomeFunctionJson {
	public int Status;
	public String Message;
	public String ButtonBg;
	public int DataCount;
	public List<HomeFunction> DataList;
}
