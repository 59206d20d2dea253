/*
 * One town of the region tree, filled by fastjson through these setters, with its villages in
 * cunlist.
 */
package com.belvalia.ptuser.model.ainfo;

import java.util.List;

public class TownModel {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	private String name;
	private String kaiguan;
	public String getKaiguan() {
		return kaiguan;
	}

	public void setKaiguan(String kaiguan) {
		this.kaiguan = kaiguan;
	}
	/**
	 * AreaBox ends the pick at the town when this list is null or empty; otherwise it shows these
	 * villages.
	 */
	private List<VillageModel> cunlist;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<VillageModel> getCunlist() {
		return cunlist;
	}

	public void setCunlist(List<VillageModel> cunlist) {
		this.cunlist = cunlist;
	}

}
