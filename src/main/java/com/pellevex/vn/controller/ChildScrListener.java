/*
 * Single no-argument callback that dialogs hand to their content groups as click handlers.
 */
package com.pellevex.vn.controller;

public interface ChildScrListener {
	void onChildScrDismiss();
}
