/*
 * Turns an ad JSON string into an AdImage. JSONUtil maps the text onto AdImageJson, and its array
 * field, itself a JSON array string, is parsed by hand into ImageArray entries. getAdImage returns
 * null when the AdImage cannot be built, because any exception during construction is caught and
 * ignored.
 */
package com.http.json;

import com.http.JSONUtil;
import com.model.ad.AdImage;
import com.model.ad.AdImageJson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonToAdImage {
	
	public static AdImage getAdImage(String json){
		JSONUtil<AdImageJson> jsonUtil = new JSONUtil<AdImageJson>();
		AdImageJson ad = jsonUtil.JsonStrToObject(json, AdImageJson.class);
		AdImage adImage =null;
		try {
			adImage=new AdImage(ad.id,ad.agent_id,ad.name,ad.type,adImageArray(ad.array),ad.state);
		} catch (Exception e) {
		}
		return adImage;
	}
	
	
	public static ArrayList<ImageArray> adImageArray(String attr) {
		ArrayList<ImageArray> imageArray =null;
		try {
			imageArray=new ArrayList<ImageArray>();
			
			JSONArray jsonobjs;
			jsonobjs = new JSONArray(attr);
			
			for (int i = 0; i < jsonobjs.length(); i++) {
				JSONObject jsobj = jsonobjs.getJSONObject(i);
			
				// Each element needs all six keys; a missing key or wrong type raises
				// JSONException for the whole array.
				int id=jsobj.getInt("id");
				int advert_id=jsobj.getInt("advert_id");
				String thumb_path=jsobj.getString("thumb_path");
				String original_path=jsobj.getString("original_path");
				String remark=jsobj.getString("remark");
				String add_time=jsobj.getString("add_time");
				
				ImageArray array=new ImageArray(id,advert_id,thumb_path,original_path,remark,add_time);
				imageArray.add(array);
			}
		
		} catch (JSONException e) {
			e.printStackTrace();
			// Any JSON error discards the entries parsed so far and returns null rather than a
			// partial list.
			imageArray = null;
		}
		return imageArray;
		

	}

}
