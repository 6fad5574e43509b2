/*
 * Holds a message text and a link; both start as empty strings.
 */
package com.pellevex.vn.object;

public class AlertMess {
	public String mess = "";
	public String link = "";
}
