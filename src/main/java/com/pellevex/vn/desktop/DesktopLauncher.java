/*
 * Desktop entry point: sets BaseInfo's internet flag from the machine's network interfaces, then
 * opens an LWJGL3 window running MainGame with the desktop services.
 */
package com.pellevex.vn.desktop;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

//**** Khởi động bản Desktop (LWJGL3) ****
public class DesktopLauncher {
	public static void main(String[] args) throws SocketException {
		//**** Có mạng khi có một giao diện mạng đang bật (ngoài loopback) ****
		BaseInfo.gI().isInternet = false;
		// The flag starts false and is OR-ed for each interface, so one interface that is up and
		// not loopback is enough.
		for (NetworkInterface i : Collections.list(NetworkInterface.getNetworkInterfaces()))
			BaseInfo.gI().isInternet |= i.isUp() && !i.isLoopback();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Vua Bài");
		config.setWindowedMode(960, 540);
		// Asks for an OpenGL 3.2 context with GL30 enabled.
		config.useOpenGL3(true, 3, 2);
		new Lwjgl3Application(new MainGame(new DesktopUI()), config);
	}
}
