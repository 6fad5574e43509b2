/*
 * Singleton TCP client. connect starts a NetworkInit thread that opens the socket and retries on
 * failure. On success, doConnect starts a MessageCollector thread and a SendMsg thread.
 * MessageCollector reads framed messages and posts each one to the registered MessageHandler on
 * the render thread. SendMsg keeps a ping going. Both loops run only while connected is true, so
 * cleanNetwork stops them by clearing it and closing the streams. registerHandler must be called
 * before connect, because the connection thread calls onConnectOk on the handler.
 */
package com.pellevex.vn.network;

import com.badlogic.gdx.Gdx;
import com.pellevex.vn.statics.CMDClient;
import com.pellevex.vn.statics.Res;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class NetworkUtil {

	protected static NetworkUtil instance = null;

	public static NetworkUtil GI() {
		if (instance == null) {
			instance = new NetworkUtil();
		}
		return instance;
	}

	private DataInputStream inputStream;
	private OutputStream outputStream;
	private MessageHandler messageHandler;
	private MessageCollector messageCollector;
	/**
	 * Shared by the connection, reader and ping threads; every loop in this class checks it to
	 * decide whether to keep running.
	 */
	public boolean connected;
	private Socket socket;

	public boolean isConnected() {
		return connected;
	}

	private NetworkInit netWorkinit;

	public void registerHandler(MessageHandler messageHandler) {
		this.messageHandler = messageHandler;
	}

	public void connect(Message message) {
		// When already connected, the message is sent right away; otherwise NetworkInit sends it
		// once a socket is open.
		if (!connected) {
			try {
				// cancel pushes the old attempt's maxretry past its loop limit, so that thread
				// stops at its next check and skips its close call.
				if (netWorkinit != null) {
					netWorkinit.cancel();
				}
				netWorkinit = new NetworkInit(System.getProperty("server.host", "game.example"),
						System.getProperty("server.host", "game.example"), Res.PORT, message);
				new Thread(netWorkinit).start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (message != null) {
				sendMessage(message);
			}
		}
	}

	/**
	 * Failures are swallowed, so the caller is never told whether the bytes were written.
	 */
	public void sendMessage(Message msg) {
		try {
			if (msg.command != CMDClient.CMD_PING_PONG) {
				System.out.println("send " + msg.command);
			}
			byte[] bytes = msg.toByteArray();
			outputStream.write(bytes);
			outputStream.flush();
		} catch (Exception e) {
			try {
				outputStream.flush();
			} catch (Exception ex) {

			}

		}
	}

	class MessageCollector implements Runnable {

		/**
		 * Frame layout: one command byte, an unsigned short body length (0 to 65535), then that
		 * many body bytes.
		 */
		private Message readMessage() throws IOException {
			byte cmd = inputStream.readByte();
			if (cmd != CMDClient.CMD_PING_PONG)
				System.out.println("Read " + cmd);
			int size = inputStream.readUnsignedShort();
			byte[] data = new byte[size];
			inputStream.readFully(data);
			return new Message(cmd, data);
		}

		@Override
		public void run() {
			try {
				// Ends when connected is cleared or a read throws, for example after cleanNetwork
				// closes the stream.
				while (isConnected()) {
					final Message message = readMessage();
					// xử lý trên luồng vẽ: các handler sửa giao diện scene2d
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							messageHandler.processMessage(message);
						}
					});
				}
			} catch (Exception e) {
			} finally {
				// cleanNetwork clears connected before closing, so onDisconnected is reported here
				// only when the loop ended while still marked connected, such as a dropped socket.
				if (connected) {
					if (messageHandler != null) {
						System.out.println("=====vao disconnect");
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								messageHandler.onDisconnected();
							}
						});
					}
					cleanNetwork();
				}

			}
		}
	}

	private Message msgPing = new Message(CMDClient.CMD_PING_PONG);
	private SendMsg sendMsg;
	/**
	 * Counts SendMsg ticks between pings.
	 */
	private int timePing = 0;

	private class SendMsg implements Runnable {

		@Override
		public void run() {
			while (isConnected()) {
				try {
					ping();
					// Ticks every 200 ms; with ping's threshold, a ping goes out about every 1.2
					// s.
					Thread.sleep(200);
				} catch (Exception e) {

				}

			}

		}

	}

	class NetworkInit implements Runnable {
		private final String host;
		private final String host2;
		private final int port;
		private Message message;
		/**
		 * Odd values try host and even values try host2; each failure adds one, and cancel sets it
		 * to 20.
		 */
		private int maxretry = 1;

		NetworkInit(String host, String host2, int port, Message message) {
			// Clears connected so the old reader and ping loops stop, and so this object's run
			// loop can start.
			NetworkUtil.this.connected = false;
			this.host = host;
			this.host2 = host2;
			this.port = port;
			this.message = message;
		}

		private void cancel() {
			this.maxretry = 20;
		}

		/**
		 * onConnectOk is called by run on this connection thread, not posted to the render thread.
		 */
		public void doConnect(String IP, int P, Message message)
				throws Exception {
			socket = new Socket();
			socket.setReuseAddress(true);
			socket.connect(new InetSocketAddress(IP, P));
			socket.setKeepAlive(true);
			socket.setTcpNoDelay(true);
			outputStream = new DataOutputStream(socket.getOutputStream());
			inputStream = new DataInputStream(socket.getInputStream());
			// Must be set before the threads start, because both loops exit as soon as they see
			// connected as false.
			connected = true;
			messageCollector = new MessageCollector();
			sendMsg = new SendMsg();
			new Thread(messageCollector).start();
			new Thread(sendMsg).start();
			if (message != null) {
				sendMessage(message);
			}
		}

		@Override
		public void run() {
			// With maxretry starting at 1, there are at most 17 attempts (values 1 to 17), with a
			// one-second pause after each failure.
			while (maxretry < 18 && !connected) {
				try {
					if (maxretry % 2 == 1) {
						doConnect(host, port, message);
						messageHandler.onConnectOk();
					} else {
						doConnect(host2, port, message);
						messageHandler.onConnectOk();
					}
					break;
				} catch (Exception e) {
					maxretry++;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
				}
			}
			if (connected == false) {
				// A cancelled attempt has maxretry 20 and leaves cleanup to the connect call that
				// replaced it.
				if (maxretry < 20) {
					close();
				}
			}

		}

	}

	/**
	 * Trace from 0: calls 1 to 6 only count up to 6, call 7 sends and leaves timePing at 1, then
	 * every sixth call sends again.
	 */
	private void ping() {
		if (timePing > 5) {
			sendMessage(msgPing);
			timePing = 0;
		}
		timePing++;
	}

	public void close() {
		cleanNetwork();
	}

	/**
	 * Calls onDisconnected on the caller's thread, then clears connected, so the reader's finally
	 * block does not report it a second time.
	 */
	public void disconnect() {
		if (messageHandler != null) {
			System.out.println("=====vao disconnect");
			messageHandler.onDisconnected();
		}
		cleanNetwork();
	}

	/**
	 * Closing the input stream makes the blocked readByte throw, which ends MessageCollector; any
	 * error during cleanup is ignored.
	 */
	public void cleanNetwork() {
		try {
			this.connected = false;
			if (outputStream != null) {
				outputStream.close();
				outputStream = null;
			}
			if (inputStream != null) {
				inputStream.close();
				inputStream = null;
			}
			if (socket != null) {
				socket.close();
				socket = null;
			}
			System.gc();
			Thread.sleep(100);
		} catch (Exception e2) {
		}

	}
}
