package com.pellevex.vn.moibanbefb;

//**** Bạn bè Facebook có thể mời (nền tảng điền vào MainGame.arrlistFriend) ****
public class InvitableData {
	private String id, first_name, url;

	/**
	 * Holds the values as given. No field is checked or changed after construction.
	 */
	public InvitableData(String id, String first_name, String url) {
		this.id = id;
		this.first_name = first_name;
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public String getFirst_name() {
		return first_name;
	}

	public String getUrl() {
		return url;
	}
}
