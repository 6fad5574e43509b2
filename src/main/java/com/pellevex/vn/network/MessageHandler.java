/*
 * Base class for the network layer's message consumers; it receives connection events and routes
 * each incoming message to a subclass through serviceMessage.
 */
package com.pellevex.vn.network;

public abstract class MessageHandler {

	private Object context;

	public Object getContext() {
		return context;
	}

	public void setContext(Object context) {
		this.context = context;
	}

	/**
	 * Any exception from serviceMessage is printed and swallowed, so one bad message does not stop
	 * delivery of later ones.
	 */
	public void processMessage(Message message) {
		int messageType = message.command;

		try {
			serviceMessage(message, messageType);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public abstract void onConnectOk();

	public abstract void onDisconnected();

	public abstract void onConnectionFail();

	protected abstract void serviceMessage(Message message, int messageType)
			throws ServiceException;
}
