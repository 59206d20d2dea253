/*
 * One village, the last level of the region tree: an id, a name and a kaiguan string, filled by
 * fastjson.
 */
package com.belvalia.ptuser.model.ainfo;

public class VillageModel {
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

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
