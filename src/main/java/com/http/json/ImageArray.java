/*
 * Serializable record of one advert image: its own id, the owning advert id, thumbnail and
 * original paths, a remark and an add time, all public fields set by the constructor.
 */
package com.http.json;

import java.io.Serializable;

public class ImageArray implements Serializable {

	public int id;
	public int advert_id;
	public String thumb_path;
	public String original_path;
	public String remark;
	public String add_time;
  
	
	public ImageArray(int id, int advert_id, String thumb_path,
			String original_path, String remark, String add_time) {
		super();
		this.id = id;
		this.advert_id = advert_id;
		this.thumb_path = thumb_path;
		this.original_path = original_path;
		this.remark = remark;
		this.add_time = add_time;
	}
	
	
	
	
	
	
}
