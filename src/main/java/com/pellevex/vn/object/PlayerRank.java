/*
 * Fills name, avatar link, score and money once in its constructor; the fields have package access
 * and no getters.
 */
package com.pellevex.vn.object;

public class PlayerRank {
String name;
String linkAvatar;
int score;
long money;
	public PlayerRank(String name,String linkAvatar,int score,long money) {
		this.name=name;
		this.linkAvatar=linkAvatar;
		this.score=score;
		this.money=money;
	}

}
