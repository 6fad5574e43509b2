/*
 * Plain field holder for an id, a type, a title and content.
 */
package com.pellevex.vn.object;

public class Notify {
	public int id;
		public int type;
		public String title;
		public String content;
}
