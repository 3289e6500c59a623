package com.model.buy;

import java.io.Serializable;

/**
 * Serializable holder of id, agent_id, name and remark, with no methods.
 */
public class TemplateJsonStr implements Serializable{

	public int id;

	public int agent_id;

	public String name;

	public String remark;
}
