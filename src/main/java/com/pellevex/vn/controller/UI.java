/*
 * Platform services that the game reaches through MainGame.ui. Each launcher passes its own
 * implementation into the MainGame constructor.
 */
package com.pellevex.vn.controller;

import java.util.ArrayList;

//**** Các dịch vụ của nền tảng (đăng nhập, SMS, Facebook, thanh toán...) ****
public interface UI {

	void onLogin(String username, String password, byte type, String extra);

	void onLoginDuKhach();

	void onLoginFacebook();

	void onRegister(String username, String password);

	void getRegID();

	void onGetPhoneCSKH();

	void goInternetSetting();

	boolean isShowKeyBoard();

	/**
	 * Returns a numeric network code; the desktop version returns 3 when connected and 0
	 * otherwise.
	 */
	int checkNetWork();

	int getcountry();

	void onPayment(String productId);

	void onShowInAppPurchase();

	void onSendSMS(String content, String number);

	void onSendSMS9029(String syntax, String port);

	void moibanbechoi(ArrayList<String> listIdFB);

	void OpenFBLink(String pageUrl, String pageId);

	void set_num_notification();

	void trackLogin(long userId);

	void trackPayment(int money, int type);
}
