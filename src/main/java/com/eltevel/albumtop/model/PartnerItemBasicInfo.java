/*
 * Holds an item id, a vcode and a title. readValue builds an instance from JSON text, after first
 * turning empty input and a textual null marker into a null result.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.BaseModel;
import com.eltevel.utils.json.JsonTool;

import org.apache.commons.lang.StringUtils;

/**
 * Basic information of a partner (Youku-sourced) item.
 */
public class PartnerItemBasicInfo extends BaseModel<PartnerItemBasicInfo> {
	private static final long serialVersionUID = -5245107236606146418L;

	private int itemId;
	private String vcode;
	private String itemTitle;

	/**
	 * Blank input and the literal text "NULL" both return null, as in ItemEx.readValue.
	 */
	public static PartnerItemBasicInfo readValue(String json) {
		// isBlank already covers null, empty and all-whitespace text. The "NULL" check is
		// case-sensitive, so a lower-case "null" goes on to the JSON reader.
		if (StringUtils.isBlank(json) || "NULL".equals(json))
			return null;
		// Any other text is parsed by JsonTool as a PartnerItemBasicInfo.
		return JsonTool.readValue(json, PartnerItemBasicInfo.class);
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getVcode() {
		return vcode;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}
}
