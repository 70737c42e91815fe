/*
 * Mutable record of the signed-in user: unlike the reply beans it has a getter and a setter for
 * each of its seven string fields. Each accessor is a plain field read or write with no checks, so
 * any field may be null and setting one never touches another.
 */
package com.jalvevex.lawyer_kehuduan.bean;

/**
 * The logged-in user, built at login and kept by SharePreferenceUtils (not a server reply).
 * mMoney holds the freight (see SharePreferenceUtils.updateFreight).
 */
public class User {
	private String mId;
	private String mToken;
	private String mPhone;
	private String mType;
	private String mNick;
	private String mImage;
	private String mMoney;

	public String getmId() {
		return mId;
	}

	public String getmToken() {
		return mToken;
	}

	public String getmPhone() {
		return mPhone;
	}

	public String getmType() {
		return mType;
	}

	public String getmNick() {
		return mNick;
	}

	public String getmImage() {
		return mImage;
	}

	public String getmMoney() {
		return mMoney;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public void setmToken(String mToken) {
		this.mToken = mToken;
	}

	public void setmPhone(String mPhone) {
		this.mPhone = mPhone;
	}

	public void setmType(String mType) {
		this.mType = mType;
	}

	public void setmNick(String mNick) {
		this.mNick = mNick;
	}

	public void setmImage(String mImage) {
		this.mImage = mImage;
	}

	public void setmMoney(String mMoney) {
		this.mMoney = mMoney;
	}
}
