/*
 * Builds Goods models from JSON in two stages. JSONUtil maps the text onto GoodsJson or
 * GoodsJsonStr, whose attr field is itself a JSON array string that goodsAttrArray parses into
 * GoodsAttr entries. getGoodsJsonStr followed by getGoodsList handles a list response, and
 * getGoods handles a single item.
 */
package com.http.json;

import com.http.JSONUtil;
import com.model.goods.Goods;
import com.model.goods.GoodsAttr;
import com.model.goods.GoodsJson;
import com.model.goods.GoodsJsonStr;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonToGoods {
	public static GoodsJsonStr getGoodsJsonStr(String json){
		JSONUtil<GoodsJsonStr> jsonUtil = new JSONUtil<GoodsJsonStr>();
		GoodsJsonStr goodsJsonStrs = jsonUtil.JsonStrToObject(json, GoodsJsonStr.class);
		return goodsJsonStrs;
	}
	
	public static ArrayList<Goods> getGoodsList(GoodsJsonStr goodsJsonStr){
		// goodsJsonStr and its list must be non-null; an empty list yields an empty result.
		List<GoodsJson> goodsesJson = goodsJsonStr.list;
		ArrayList<Goods> goodses = new ArrayList<Goods>();
		for (int i = 0 ; i<goodsesJson.size(); i++) {
			GoodsJson goodsJson = goodsesJson.get(i);
			Goods goods = new Goods(goodsJson.id, goodsJson.no, goodsJson.name,
					goodsJson.pic, goodsAttrArray(goodsesJson.get(i).attr),
					goodsJson.sj, goodsJson.content, goodsJson.state);
			goodses.add(goods);
		}
		return goodses;
	}
	
	
	public static Goods getGoods(String json)
	{
		JSONUtil<GoodsJson> jsonUtil = new JSONUtil<GoodsJson>();
		
		GoodsJson goodsJson = jsonUtil.JsonStrToObject(json, GoodsJson.class);
		
		Goods goods = new Goods(goodsJson.id, goodsJson.no, goodsJson.name,
								goodsJson.pic, goodsAttrArray(goodsJson.attr),
								goodsJson.sj, goodsJson.content, goodsJson.state);
		
		return goods;
	}
	
	public static ArrayList<GoodsAttr> goodsAttrArray(String attr) {

		ArrayList<GoodsAttr> goodsAttrs = new ArrayList<GoodsAttr>();
		JSONArray jsonobjs;		
		try
		{
			// A JSON error keeps the attributes parsed before it, so a bad third element still
			// returns the first two, and an unparseable string returns an empty list.
			jsonobjs 				= new JSONArray(attr);
			for (int i = 0; i < jsonobjs.length(); i++)
			{
				JSONObject jsobj 	= jsonobjs.getJSONObject(i);
				int attr_id 		= jsobj.getInt("attr_id");
				String name			= jsobj.getString("name");
				// org.json getDouble also accepts numeric strings, so "12.5" and 12.5 both parse.
				double weight 		= jsobj.getDouble("weight");
				double price 		= jsobj.getDouble("price");
				int number			= jsobj.getInt("number");
				
				goodsAttrs.add(new GoodsAttr(attr_id, name, weight, price ,number));
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return goodsAttrs;
	}

	
	
}
