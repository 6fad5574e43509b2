/*
 * Plain holder for an event's id, title and content text.
 */
package com.pellevex.vn.object;

public class EventInfo {
	public int id;
	public String title;
	public String content;
}
