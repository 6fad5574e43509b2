package com.pellevex.vn.desktop;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

//**** Khởi động bản Desktop (LWJGL3) ****
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Vua Bài");
		config.setWindowedMode(960, 540);
		config.useOpenGL3(true, 3, 2);
		new Lwjgl3Application(new MainGame(new DesktopUI()), config);
	}
}
