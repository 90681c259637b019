/*
 * Holds one user's id, name and avatar as strings filled through setters; of the three, only the
 * id has a getter here.
 */
package com.dataeye.supersdk;

/**
 * 360用户信息 (the signed-in 360 user, read from https://openapi.360.cn/user/me)
 */
public class QihooUserInfo {

	private String id;
	private String name;
	private String avatar;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
