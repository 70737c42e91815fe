package com.jalvevex.lawyer_kehuduan.bean;

/**
 * A served city (id, name), kept by SharePreferenceUtils.saveArea.
 */
public class Area {
	private String id;
	private String name;

	public Area(String id, String name) {
		this.id = id;
		this.name = name;
	}
}
