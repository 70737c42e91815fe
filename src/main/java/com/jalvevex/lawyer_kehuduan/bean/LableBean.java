package com.jalvevex.lawyer_kehuduan.bean;

import java.io.Serializable;

/**
 * An (id, name) pair, used as (goods_id, count) and as (attr, value); lists of it travel in intents.
 */
public class LableBean implements Serializable {
	private String id;
	private String name;

	public LableBean(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
