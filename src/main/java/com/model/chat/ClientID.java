/*
 * xUtils database entity stored in the table named ClientID, with id as its @Id key and CLIENTID
 * as the stored string.
 */
package com.model.chat;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "ClientID")
public class ClientID implements Serializable {

	@Id
	public int id;
	public String CLIENTID;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCLIENTID() {
		return CLIENTID;
	}
	public void setCLIENTID(String cLIENTID) {
		CLIENTID = cLIENTID;
	}
	public ClientID(){
		
	}
	public ClientID(int id, String cLIENTID) {
		super();
		this.id = id;
		CLIENTID = cLIENTID;
	}
	/**
	 * Sets only CLIENTID, so id keeps its default of 0.
	 */
	public ClientID(String cLIENTID) {
		super();
		CLIENTID = cLIENTID;
	}
}
