package com.jalvevex.lawyer_kehuduan.bean;

/**
 * One comment under a forum post or a news item: nickname, avatar, text and time.
 */
public class CommentBean {
	private String nickname;
	private String avatar;
	private String content;
	private String create_time;

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}
}
