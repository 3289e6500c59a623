/*
 * Holds a hot-search response in private fields reached only through getters and setters. DataList
 * holds DataListEntity rows, each with one record's id, text, count and hot flag.
 */
package com.model.buy;

import java.io.Serializable;
import java.util.List;

public class HotSearch implements Serializable {

	private int Status;
	private String Message;
	private int DataCount;
	/**
	 * setDataList stores the list it is given, and getDataList returns that same reference, so
	 * callers share one list and can change it.
	 */
	private List<DataListEntity> DataList;

	public void setStatus(int Status) {
		this.Status = Status;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public void setDataCount(int DataCount) {
		this.DataCount = DataCount;
	}

	public void setDataList(List<DataListEntity> DataList) {
		this.DataList = DataList;
	}

	public int getStatus() {
		return Status;
	}

	public String getMessage() {
		return Message;
	}

	public int getDataCount() {
		return DataCount;
	}

	public List<DataListEntity> getDataList() {
		return DataList;
	}

	/**
	 * Static nested type, so rows can be built without any HotSearch instance. RecordIsHot is an
	 * int flag, not a boolean.
	 */
	public static class DataListEntity {

		private int RecordId;
		private String RecordText;
		private int RecordCount;
		private int RecordIsHot;

		public void setRecordId(int RecordId) {
			this.RecordId = RecordId;
		}

		public void setRecordText(String RecordText) {
			this.RecordText = RecordText;
		}

		public void setRecordCount(int RecordCount) {
			this.RecordCount = RecordCount;
		}

		public void setRecordIsHot(int RecordIsHot) {
			this.RecordIsHot = RecordIsHot;
		}

		public int getRecordId() {
			return RecordId;
		}

		public String getRecordText() {
			return RecordText;
		}

		public int getRecordCount() {
			return RecordCount;
		}

		public int getRecordIsHot() {
			return RecordIsHot;
		}
	}
}
