/*
 * Checked exception that MessageHandler.serviceMessage is declared to throw.
 */
package com.pellevex.vn.network;

public class ServiceException extends Exception {
	private static final long serialVersionUID = 1;
}
