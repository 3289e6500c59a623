/*
 * Converts template JSON into a Template. JSONUtil maps the text to TemplateJsonStr, and its
 * remark field, a JSON array string, is parsed into template_group entries. Each group's group_pic
 * array is mapped by JSONUtil to a Template.template_pic list. getTemplate(String) chains both
 * steps and returns null when the first mapping gives null.
 */
package com.http.json;

import com.http.JSONUtil;
import com.model.buy.Template;
import com.model.buy.TemplateJsonStr;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonToTemplate {
	
public static TemplateJsonStr getTemplateJson(String json){
		
		JSONUtil<TemplateJsonStr> jsonUtil = new JSONUtil<TemplateJsonStr>();
		TemplateJsonStr templateJsonStr = jsonUtil.JsonStrToObject(json, TemplateJsonStr.class);

		return templateJsonStr;
	}
	
	public static Template getTemplate(TemplateJsonStr templateJsonStr){
		if(templateJsonStr==null){
			return null;
		}
		Template template = new Template(templateJsonStr.id, templateJsonStr.agent_id, templateJsonStr.name,
				gettemplate_group(templateJsonStr.remark));
		return template;
	}
	/**
	 * 解析分组列表信息
	 */
	public static ArrayList<template_group> gettemplate_group(String attr) {

		// Parsing stops at the first malformed group but keeps the groups already added; each
		// group needs group_name, open and group_pic.
		ArrayList<template_group> template_groups = new ArrayList<template_group>();
		JSONArray jsonobjs;
		try {
			
			jsonobjs = new JSONArray(attr);
			for (int i = 0; i < jsonobjs.length(); i++) {
				JSONObject jsobj = jsonobjs.getJSONObject(i);
				String group_name = jsobj.getString("group_name");
				int open = jsobj.getInt("open");
				// group_pic is read back as a JSON string and handed to JSONUtil for list mapping.
				List<Template.template_pic> group_pic = new JSONUtil<Template.template_pic>().JsonStrToObjectList((jsobj.getString("group_pic")),Template.template_pic.class);
				
				template_groups.add(new template_group(group_name, open, group_pic));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return template_groups;
	}

	public static Template getTemplate(String json) {
		
		return getTemplate(getTemplateJson(json));
	}
}
