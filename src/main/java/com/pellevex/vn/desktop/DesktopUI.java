package com.pellevex.vn.desktop;

import com.pellevex.vn.clientservice.SendData;
import com.pellevex.vn.controller.UI;
import com.pellevex.vn.network.NetworkUtil;
import com.badlogic.gdx.Gdx;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The desktop's platform services. Login, registration and the hotline go to the game server through SendData.
 * The phone's services that a desktop has no host for are plain stand-ins that only log what they were asked:
 * SMS, phone calls, Facebook invitations and page, the store (it always answers unpaid: no purchase ever completes),
 * push and analytics. The Facebook sign-in is a stand-in that logs in as this machine's user (onLoginFacebook).
 */
public class DesktopUI implements UI {

	//**** Mã máy dùng cho đăng nhập khách ****
	static String machineId() {
		String host;
		try {
			host = InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
			host = "";
		}
		return "pc" + Integer.toHexString((host + System.getProperty("user.name")).hashCode());
	}

	@Override
	public void onLogin(String username, String password, byte type, String extra) {
		SendData.doLogin(username, password, type, machineId(), "", (byte) 0, "", extra, "");
	}

	@Override
	public void onLoginDuKhach() {
		String id = machineId();
		SendData.doLogin(id, id, (byte) 1, id, "", (byte) 1, "", "", "");
	}

	@Override
	public void onRegister(String username, String password) {
		// như lấy lại mật khẩu: kết nối lại nếu đã đăng xuất rồi mới gửi
		NetworkUtil.GI().connect(SendData.onGetMessageRegister(username, password));
	}

	@Override
	public void onGetPhoneCSKH() {
		SendData.onGetPhoneCSKH();
	}

	@Override
	public boolean isShowKeyBoard() {
		return true;
	}

	@Override
	public int checkNetWork() {
		return NetworkUtil.GI().isConnected() ? 3 : 0;
	}

	@Override
	public int getcountry() {
		return "VN".equals(Locale.getDefault().getCountry()) ? 0 : 1;
	}

	// ---- Stand-ins: nothing below reaches a real service ----

	private static void log(String service, String what) {
		Gdx.app.log("stand-in " + service, what);
	}

	// Stand-in for the Facebook sign-in: answers as if this machine's user had signed in to Facebook, with an
	// identity made like machineId() (no network, no real token), and logs in with it as the client does (type 2)
	@Override
	public void onLoginFacebook() {
		String device = machineId(), id = "fb" + device.substring(2);
		log("Facebook", "signed in as " + id);
		SendData.doLogin(id, "", (byte) 2, device, "", (byte) 0, "", "standin-token-" + id, "");
	}

	@Override
	public void moibanbechoi(ArrayList<String> listIdFB) {
		log("Facebook", "invite " + listIdFB);
	}

	@Override
	public void OpenFBLink(String pageUrl, String pageId) {
		log("Facebook", "open page " + pageUrl + " (" + pageId + ")");
	}

	@Override
	public void onSendSMS(String content, String number) {
		log("SMS", "to " + number + ": " + content);
	}

	@Override
	public void onSendSMS9029(String syntax, String port) {
		log("SMS", "to " + port + ": " + syntax);
	}

	@Override
	public void onPayment(String productId) {
		log("store", productId + ": unpaid");
	}

	@Override
	public void onShowInAppPurchase() {
		log("store", "no store on desktop: unpaid");
	}

	@Override
	public void getRegID() {
		log("push", "no push registration on desktop");
	}

	@Override
	public void set_num_notification() {
		log("push", "badge reset");
	}

	@Override
	public void trackLogin(long userId) {
		log("analytics", "login " + userId);
	}

	@Override
	public void trackPayment(int money, int type) {
		log("analytics", "payment " + money + " type " + type);
	}

	@Override
	public void goInternetSetting() {
		log("settings", "open the network settings of this machine");
	}
}
