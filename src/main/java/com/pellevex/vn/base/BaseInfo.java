/*
 * Keeps the client's session, table, settings and sound state in one lazily created singleton
 * reached through gI(), and offers static helpers that turn long money amounts into short display
 * strings. Sound methods that play a clip do so only when the isAmThanh setting is on and the clip
 * field is non-null. Many also stay silent while the static turnOffScreen flag is set, but the
 * keyboard, xeng and Timecount methods do not check it. Sound and music fields start null and must
 * be filled by other code before anything here plays them. Vibration is gated the same way by
 * isRung.
 */
package com.pellevex.vn.base;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.object.AlertMess;
import com.pellevex.vn.object.EventInfo;
import com.pellevex.vn.object.GiftInfo;
import com.pellevex.vn.object.InfoWin;
import com.pellevex.vn.object.InfoWinTo;
import com.pellevex.vn.object.MainInfo;
import com.pellevex.vn.object.MessInfo;
import com.pellevex.vn.object.Notify;
import com.pellevex.vn.object.ProductPurchase;
import com.pellevex.vn.object.TyGia;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

public class BaseInfo {

	/**
	 * Created on the first gI() call that finds it null while turnOffScreen is false, then reused.
	 */
	private static BaseInfo instance;
	public MainGame game;

	public static float screenX = 0;
	public static int screenY = 0;
	public static int isRequestIapp = 0;
	public static boolean isLoginFB = false;
	public int _W, _H;

	/**
	 * Shared static switch read by gI() and by most sound and vibration methods; while true those
	 * methods do nothing.
	 */
	public static boolean turnOffScreen = false;

	/**
	 * Returned by formatMoney and formatmoneyNoChar for negative amounts, so negatives show as
	 * this string, which starts empty.
	 */
	protected static String strMoney = "";
	/**
	 * In these patterns '#' groups thousands with the default locale's separator and allows at
	 * most one decimal digit. A trailing letter such as K is printed as a literal suffix.
	 */
	public static DecimalFormat formatmoney = new DecimalFormat("###,###.#");
	public static DecimalFormat formatmoneyK = new DecimalFormat("###,###.#K");
	public static DecimalFormat formatmoneyM = new DecimalFormat("###,###.#M");
	public static DecimalFormat formatmoneyB = new DecimalFormat("###,###.#B");

	public static DecimalFormat formatmoneyNochar = new DecimalFormat("###,###.#");
	/**
	 * Has no decimal part, so any fraction is rounded away.
	 */
	public static DecimalFormat formatmoneyNocharK = new DecimalFormat("###,###,###");
	public static DecimalFormat formatmoneyNocharM = new DecimalFormat("###,###,###,###.#");
	public static DecimalFormat formatmoneyNocharB = new DecimalFormat("###,###,###,###,###.#");

	public Music media_bg_music;
	public Music media_countdown;

	public Music media_timecount;

	public Sound media_clickbutton;
	public Sound media_chiabai;
	public int tiendu_doithuong = 50000;
	public Sound vaoban, finish, haphom, sobai, maubinh, wintaisiu, binhlung;
	public Sound mom, ba, nhat, to, u, theo, haine, guibai, to_samco, to_mauthau, to_sanh, to_tuquy, to_thung, to_culu,
			to_thungphasanh, to_thu, thuadicung, chetne, ledi, to_doi, mayhabuoi, dodi, laubaco,thoigiancho,
			cuocnhieuxu, xocdia, click,
			xeng_win, xeng_shot, xeng_spin, xeng_money, xeng_lose, xeng_click;
	public Sound anbairac;
	public Sound money;
	public String username, pass;
	public long betMoney;
	public long soTienRut;
	public int OS_Type = 0;
	public boolean isCrossLogin = false;
	public boolean tuDongRutTien = false;
	public boolean isInternet = true;
	public MainInfo mainInfo = new MainInfo();
	public String SMS_CHANGE_PASS_NUMBER;
	public String SMS_CHANGE_PASS_SYNTAX;
	public ArrayList<AlertMess> msgAlert = new ArrayList<AlertMess>();
	public int soTinNhan = 0;
	public Sound media_message;
	public Sound media_thang, media_thua;
	public Sound media_to, media_u;
	public boolean isFireCard = false;
	public ArrayList<GiftInfo> giftTheCao = new ArrayList<GiftInfo>();
	public ArrayList<GiftInfo> giftPhanQua = new ArrayList<GiftInfo>();
	public Vector<Message> tempMessage = new Vector<Message>();
	public Vector<InfoWin> infoWin = new Vector<InfoWin>();
	public boolean isHaPhom;
	public short idTable;
	public int idRoom = 1;
	public long mucCuoc;
	public int timerTurnTable = 0;
	public int numberPlayer = 4;// hien tai
	public int maxUser = 4;
	public long needMoney = 0;
	public long currentMaxMoney;
	public long currentMinMoney;
	public long maxMoney = 0;
	public boolean isView = false;
	public boolean isOutTable = false;
	public int loaiphong = 1;
	public ArrayList<MessInfo> allMess = new ArrayList<MessInfo>();
	public ArrayList<EventInfo> allEvent = new ArrayList<EventInfo>();
	public boolean isNhacNen = true;
	/**
	 * Master switch for every sound method below; isRung plays the same role for vibration.
	 */
	public boolean isAmThanh = true;
	public boolean isRung = false;
	public boolean isNhanLoiMoiChoi = true;
	public boolean isHideTabeFull = false;
	public boolean isAutoReady = true;
	public boolean isInvite = false;
	public boolean sort_giam_dan_bancuoc = true;
	public boolean sort_giam_dan_muccuoc = true;
	public boolean sort_giam_dan_nguoichoi = true;
	public int type_sort = 2;
	public int isCharging = 0;
	public String syntax10;
	public String syntax15;
	/**
	 * Unlike the other collections this one starts null, so it must be assigned before use.
	 */
	public Vector<InfoWinTo> infoWinTo;
	public boolean isInAppPurchase = false;
	public ArrayList<ProductPurchase> list = new ArrayList<ProductPurchase>();
	public byte isDoiThuong = 0;
	public String port10 = "";
	public String port15 = "";
	public Sound media_keyboardNormal, media_keyboardDelete;
	public Sound media_keyboardSpase;
	public long timeRuongServer;
	public boolean isUpdate = false;
	public boolean isUpdate_Avatar = false;
	public ArrayList<TyGia> list_tygia = new ArrayList<TyGia>();
	public int sms10 = 4000;
	public int sms15 = 6000;
	public int tyle_xu_sang_chip = 1000;
	public int tyle_chip_sang_xu = 1000;
	public int typetableLogin = 1;//1:xanh, 2:vang
	public int isHidexuchip = 5;

	public int TELCO_CODE = 1;
	public long moneyto;
	public long moneyNeedTable;
	public long moneyMinTo;
	public Message messToJoinTable;
	public Vector<Notify> notifies = new Vector<Notify>();

	/**
	 * Returns null if turnOffScreen is set before any instance exists. Once created, the instance
	 * is returned whatever the flag later becomes.
	 */
	public static BaseInfo gI() {
		if (instance == null && turnOffScreen == false)
			instance = new BaseInfo();

		return instance;
	}

	public void startBkgAudio() {
	}

	public void startKeyboardNormal() {

		// The keyboard sounds check only the setting and the clip, not turnOffScreen.
		if (isAmThanh && media_keyboardNormal != null) {
			media_keyboardNormal.play();
		}
	}

	public void startKeyboardDelete() {

		if (isAmThanh && media_keyboardDelete != null) {
			media_keyboardDelete.play();
		;
		}
	}

	public void startKeyboardSpase() {

		if (isAmThanh && media_keyboardSpase != null) {
			media_keyboardSpase.play();
		;
		}
	}

	public void startchiabaiAudio() {
		if (isAmThanh && media_chiabai != null && !turnOffScreen) {
			media_chiabai.play();
		}
	}

	public void startCountDownAudio() {
		if (isAmThanh && media_countdown != null && !turnOffScreen) {
		}
	}

	/**
	 * Passes the duration in milliseconds to libGDX.
	 */
	public void Vibrate(int time) {
		if (isRung && !turnOffScreen) {
			Gdx.input.vibrate(time);
		}
	}

	public void money() {
		if (isAmThanh && money != null && !turnOffScreen) {
			money.play();
		}
	}

	public void startLostAudio() {
		if (isAmThanh && media_thua != null && !turnOffScreen) {
			media_thua.play();
		}
	}

	public void startMessageAudio() {
		if (isAmThanh && media_message != null && !turnOffScreen) {
			media_message.play();
		}
	}

	public void startTineCountAudio() {
		if (isAmThanh && media_timecount != null && !turnOffScreen) {
		}
	}

	public void startToAudio() {
		if (isAmThanh && media_to != null && !turnOffScreen) {
			media_to.play();
		}
	}

	public void startWinAudio() {
		if (isAmThanh && media_thang != null && !turnOffScreen) {
			media_thang.play();
		}
	}

	public void click() {
		if (isAmThanh && click != null && !turnOffScreen) {
			click.play();
		}
	}

	public void startClickButtonAudio() {
		if (isAmThanh && media_clickbutton != null && !turnOffScreen) {
			media_clickbutton.play();
		}
	}

	public void xocdia() {
		if (isAmThanh && xocdia != null && !turnOffScreen) {
			xocdia.play();
		}
	}

	/**
	 * Picks a scale by range and uses integer division before formatting, so the fraction is cut
	 * off and the '.#' never shows a digit. For example, 999999 gives "999,999", 12345678 becomes
	 * 12345 and gives "12,345K", and 250000000 becomes 250 and gives "250M". Negative input falls
	 * through to strMoney.
	 */
	public static String formatMoney(long money) {
		String rs = strMoney;
		if ((money < 1000000) && (money >= 0)) {
			return formatmoney.format(money);
		}
		if ((money >= 1000000) && (money < 100000000)) {
			return formatmoneyK.format(money / 1000);
		}
		if (money >= 100000000) {
			return formatmoneyM.format(money / 1000000);
		}
		return rs;
	}

	/**
	 * Divides by a float, so one rounded decimal can appear. 1500 gives "1.5K" and 2340000 gives
	 * "2.3M". 999999 gives 999.999, which rounds to "1,000K" because the range is chosen before
	 * rounding. Zero and negatives give "0", and values under 1000 are printed as they are.
	 */
	public static String formatmoney(long money) {
		String res = "";

		if (money <= 0)
			res = "0";
		else if (money < 1000)
			res = money + "";
		else if (money >= 1000 && money < 1000000)
			res = formatmoney.format(money / 1000f) + "K";
		else if (money >= 1000000 && money < 1000000000)
			res = formatmoney.format(money / 1000000f) + "M";
		else if (money >= 1000000000)
			res = formatmoney.format(money / 1000000000f) + "B";

		return res;
	}

	/**
	 * Prints the full amount with grouping and no scale letter. 12345678 gives "12,345,678".
	 * Negatives return strMoney.
	 */
	public static String formatmoneyNoChar(long money) {
		String rs = strMoney;
		if ((money < 1000000) && (money >= 0)) {
			return formatmoneyNochar.format(money);
		}
		if ((money >= 1000000) && (money < 100000000)) {
			return formatmoneyNocharK.format(money);
		}
		if (money >= 100000000) {
			return formatmoneyNocharM.format(money);
		}
		return rs;
	}

	/**
	 * Inserts commas by hand instead of using a DecimalFormat, so the separator is always a comma
	 * whatever the locale.
	 */
	public static String formatMoneyDetail(long money) {
		String rs = "";
		// Negative amounts are clamped to 0 before the digits are taken.
		String st = "" + (money < 0 ? 0 : money);

		for (int i = 0; i < st.length(); i++) {

			// Builds the digits in reverse so a comma can be added after every third digit counted
			// from the right.
			rs += st.charAt(st.length() - i - 1);

			// The i < length - 1 test keeps a comma off the front. Without it, 123456 would
			// reverse to "654,321," and come out as ",123,456".
			if ((i + 1) % 3 == 0 && i < st.length() - 1)
				rs += ",";
		}
		// Reverses the string back. For example, 1234567 goes to "765,432,1" and then to
		// "1,234,567".
		st = "";
		for (int i = 0; i < rs.length(); i++)
			st += rs.charAt(rs.length() - i - 1);

		return st;
	}

	public void startUAudio() {
		if (isAmThanh && media_u != null && !turnOffScreen) {
			media_u.play();
		}
	}

	/**
	 * Same gate as Vibrate(int) with a fixed 50 ms pulse.
	 */
	public void Vibrate() {
		if (isRung && !turnOffScreen) {
			Gdx.input.vibrate(50);
		}
	}

	/**
	 * Accepts only the ASCII digits 0 to 9 and returns false at the first other character. An
	 * empty string returns true, and a null argument throws a NullPointerException at
	 * test.length().
	 */
	public boolean checkNumber(String test) {
		boolean isNumber = true;

		for (int i = 0; i < test.length(); i++) {
			char character = test.charAt(i);
			// isNumber never turns false; the result comes from the early return.
			if (('0' <= character && character <= '9')) {
				isNumber = true;
			} else {
				return false;
			}
		}
		return isNumber;
	}

	/**
	 * True only when the player's money is strictly below needMoney, which starts at 0. Equal
	 * amounts count as enough.
	 */
	public boolean checkHettien() {
		if (this.mainInfo.money < needMoney) {
			return true;
		}
		return false;
	}

	public void startAnbairacAudio() {
		if (isAmThanh && anbairac != null && !turnOffScreen) {
			anbairac.play();
		}
	}

	public void startMomAudio() {
		if (isAmThanh && mom != null && !turnOffScreen) {
			mom.play();
		}
	}

	public void startBaAudio() {
		if (isAmThanh && ba != null && !turnOffScreen) {
			ba.play();
		}
	}

	public void startNhatAudio() {
		if (isAmThanh && nhat != null && !turnOffScreen) {
			nhat.play();
		}
	}

	public void startGuibaiAudio() {
		if (isAmThanh && guibai != null && !turnOffScreen) {
			guibai.play();
		}
	}

	public void startHaphomAudio() {
		if (isAmThanh && haphom != null && !turnOffScreen) {
			haphom.play();
		}
	}

	public void startVaobanAudio() {
		if (isAmThanh && vaoban != null && !turnOffScreen) {
			vaoban.play();
		}
	}

	public void startBinhlungAudio() {
		if (isAmThanh && binhlung != null && !turnOffScreen) {
			binhlung.play();
		}
	}

	public void startFinishAudio() {
		if (isAmThanh && finish != null && !turnOffScreen) {
			finish.play();
		}
	}

	public void startSobaiAudio() {
		if (isAmThanh && sobai != null && !turnOffScreen) {
			sobai.play();
		}
	}

	public void startMaubinhAudio() {
		if (isAmThanh && maubinh != null && !turnOffScreen) {
			maubinh.play();
		}
	}

	public void wintaisiu() {
		if (isAmThanh && wintaisiu != null && !turnOffScreen) {
			wintaisiu.play();
		}
	}

	public void start_HAINE() {
		if (isAmThanh && haine != null && !turnOffScreen) {
			haine.play();
		}
	}

	public void start_MAYHABUOI() {
		if (isAmThanh && mayhabuoi != null && !turnOffScreen) {
			mayhabuoi.play();
		}
	}

	public void start_ThuaDiCung() {
		if (isAmThanh && thuadicung != null && !turnOffScreen) {
		}
	}

	public void start_DODI() {
		if (isAmThanh && dodi != null && !turnOffScreen) {
			dodi.play();
		}
	}

	public void start_ChetNE() {
		if (isAmThanh && chetne != null && !turnOffScreen) {
			chetne.play();
		}
	}

	/**
	 * media_countdown is a Music object rather than a Sound, so this plays the single streamed
	 * track instead of a new Sound instance.
	 */
	public void start_Count() {
		if (isAmThanh && media_countdown != null && !turnOffScreen) {
			media_countdown.play();
		}
	}

	/**
	 * MathUtils.random(int, int) includes both ends, so each of the four cases is chosen with
	 * equal chance and the default branch is never reached.
	 */
	public void start_random() {
		int ran = MathUtils.random(1, 4);

		switch (ran) {
		case 1:
			start_DODI();
			break;
		case 2:
			start_MAYHABUOI();
			break;
		case 3:
			start_ThuaDiCung();
			break;
		case 4:
			start_ChetNE();
			break;
		default:
			break;
		}
	}
	/**
	 * The xeng methods check only the setting and the clip, so they play even while turnOffScreen
	 * is set.
	 */
	public void start_xeng_click(){
		if(isAmThanh && xeng_click != null){
			xeng_click.play();
		}
	}
	public void start_xeng_lose(){
		if(isAmThanh && xeng_lose != null){
			xeng_lose.play();
		}
	}
	public void start_xeng_money(){
		if(isAmThanh && xeng_money != null){
			xeng_money.play();
		}
	}
	public void start_xeng_shot(){
		if(isAmThanh && xeng_shot != null){
			xeng_shot.play();
		}
	}
	
	public void start_xeng_spin(){
		if(isAmThanh && xeng_spin != null){
			xeng_spin.play();
		}
	}
	/**
	 * Plays the timecount Sound declared just below, not the media_timecount Music field.
	 */
	public void start_Timecount(){
		if(isAmThanh && timecount != null){
			timecount.play();
		}
	}
	public void start_xeng_win(){
		if(isAmThanh && xeng_win != null){
			xeng_win.play();
		}
	}
	/**
	 * Field used only by start_Timecount; it is declared here among the methods rather than with
	 * the other sound fields.
	 */
	public Sound timecount ;
	public void to_culu() {
		if (isAmThanh && to_culu != null && !turnOffScreen) {
			to_culu.play();
		}
	}

	public void to_mauthau() {
		if (isAmThanh && to_mauthau != null && !turnOffScreen) {
			to_mauthau.play();
		}
	}

	public void to_samco() {
		if (isAmThanh && to_samco != null && !turnOffScreen) {
			to_samco.play();
		}
	}

	public void to_sanh() {
		if (isAmThanh && to_sanh != null && !turnOffScreen) {
			to_sanh.play();
		}
	}

	public void to_thu() {
		if (isAmThanh && to_thu != null && !turnOffScreen) {
			to_thu.play();
		}
	}

	public void to_thung() {
		if (isAmThanh && to_thung != null && !turnOffScreen) {
			to_thung.play();
		}
	}

	public void to_thungphasanh() {
		if (isAmThanh && to_thungphasanh != null && !turnOffScreen) {
			to_thungphasanh.play();
		}
	}

	public void to_tuquy() {
		if (isAmThanh && to_tuquy != null && !turnOffScreen) {
			to_tuquy.play();
		}
	}

	public void to_doi() {
		if (isAmThanh && to_doi != null && !turnOffScreen) {
			to_doi.play();
		}
	}
	public void ledi() {
		if (isAmThanh && ledi != null && !turnOffScreen) {
			ledi.play();
		}
	}

	public void laubaco() {
		if (isAmThanh && laubaco != null && !turnOffScreen) {
			laubaco.play();
		}
	}

	/**
	 * Plays the cuocnhieuxu clip, whose name differs from this method's name.
	 */
	public void cuopcnhieuxu() {
		if (isAmThanh && cuocnhieuxu != null && !turnOffScreen) {
			cuocnhieuxu.play();
		}
	}

	public void thoigiancho() {
		if (isAmThanh && thoigiancho != null && !turnOffScreen) {
			thoigiancho.play();
		}
	}
	/**
	 * Follows the same gate as the other table sounds: the setting, a non-null clip and
	 * turnOffScreen off.
	 */
	public void theo() {
		if (isAmThanh && theo != null && !turnOffScreen) {
			theo.play();
		}
	}

}
