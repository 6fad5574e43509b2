/*
 * Defines the numeric command codes, each a static final byte, and holds no state and no methods,
 * so other code only reads these values. Each field is a compile-time constant, so any class that
 * uses one copies its value in when that class is compiled. A changed value therefore takes effect
 * only in classes rebuilt afterwards.
 */
package com.pellevex.vn.statics;

/**
 * Codes are grouped loosely by feature rather than by value, and the blocks are declared out of
 * numeric order. Before adding a code, search every block for the value it would take.
 */
public class CMDClient {
	/**
	 * A byte holds -128 through 127, so every code here must fit that range. A literal such as 128
	 * would not compile without a cast, and (byte) 128 wraps to -128.
	 */
	public static final byte CMD_LOGIN = 0;
	public static final byte CMD_LIST_ROOM = 1;
	public static final byte CMD_LIST_TABLE = 2;
	public static final byte CMD_JOIN_TABLE = 3;
	public static final byte CMD_FIRE_CARD = 4;
	public static final byte PROVIDER_ID = 5;
	public static final byte CMD_GET_CARD = 5;
	public static final byte CMD_EAT_CARD = 6;
	public static final byte CMD_DROP_PHOM = 7;
	public static final byte CMD_JOIN_GAME = 8;
	public static final byte CMD_GET_FREE_MONEY = 9;
	
	public static final byte CMD_SHOP_AVATAR = 10;
	public static final byte CMD_BUY_AVATAR = 11;
	public static final byte CMD_PROFILE = 12;
	public static final byte CMD_LOGIN_FIRST = 13;
	public static final byte CMD_TOP_PLAYER = 14;
	public static final byte CMD_START_GAME = 15;
	public static final byte CMD_EXIT_TABLE = 16;
	public static final byte CMD_EXIT_ROOM = 17;
	public static final byte CMD_UPDATE_CURRENT_TABLE = 18;
	public static final byte CMD_USER_JOIN_TABLE = 19;
	public static final byte CMD_JOIN_ROOM = 20;
	public static final byte CMD_EXIT_GAME = 21;
	public static final byte CMD_SET_TURN = 22;
	public static final byte CMD_INFOMATION = 23;
	public static final byte CMD_CHAT_MSG = 24;
	
	/**
	 * From the top of the class down to CMD_GUI_CARD the values climb from 0 to 31. Past that
	 * point they jump around and include negatives.
	 */
	public static final byte CMD_READY = 25;
	public static final byte CMD_LIST_USER_IN_ROOM = 26;
	public static final byte CMD_VESION = 27;
	public static final byte CMD_MOM = 28;
	public static final byte CMD_BALANCE = 29;
	public static final byte CMD_U = 30;
	public static final byte CMD_GUI_CARD = 31;
	
	/**
	 * Negative codes use the upper half of the byte's bit patterns. Read as an unsigned byte with
	 * b & 0xFF, -34 becomes 222, so a value read as 0 to 255 must be cast back to byte before it
	 * is compared with these constants.
	 */
	public static final byte CMD_JOIN_XENG = -34;
	public static final byte CMD_START_XENG = -32;
	public static final byte CMD_CUOC_XENG = -33;
	
	public static final byte CMD_EXIT_XENG = -35;
	public static final byte CMD_GAMEOVER_XENG = -36;
	public static final byte CONFIRM_FACEBOOK = -37;
	public static final byte CMD_REGISTER_FB = -38;
	public static final byte CMD_XEM_LS_THEO_PHIEN = -39;
	public static final byte CMD_UPDATE_MONEY_TAIXIU = -40;
	public static final byte CMD_EXIT_TAIXIU = -41;
	public static final byte CMD_AUTO_START_TAIXIU = -42;
	
	
	public static final byte CMD_TIME_START_TAIXIU = -43;
	public static final byte CMD_INFO_TAIXIU = -44;
	public static final byte CMD_JOIN_TAIXIU = -45;
	public static final byte CMD_GAMEOVER_TAIXIU = -46;
	
	public static final byte CMD_CUOC_TAIXIU = -47;
	public static final byte CMD_BAO_SAM = -56;
	
	
	/**
	 * This block counts down from 48 to 32, with 33 to 36 shuffled, while PAYCARD sits near the
	 * byte maximum of 127. Codes with neighbouring values are often declared far apart.
	 */
	public static final byte PAYCARD = 108;
	public static final byte CMD_PASS = 48;
	public static final byte CMD_KILL_PIG = 47;
	public static final byte CMD_PING_PONG = 46;
	public static final byte CMD_UPDATE_PROFILE = 45;
	public static final byte CMD_UPDATE_ROOM = 44;
	public static final byte CMD_UPDATE_WAITTING_ROOM = 43;
	public static final byte CMD_FRIEND_LIST = 42;
	public static final byte CMD_KICK = 41;
	public static final byte CMD_VIEW = 40;
	public static final byte CMD_GET_CAPCHA = 39;
	public static final byte CMD_REGISTER = 38;
	public static final byte CMD_TOP_RICH = 37;
	public static final byte CMD_INVITE_FRIEND = 34;
	public static final byte CMD_RESPONSE_INVITE = 36;
	public static final byte CMD_GAMEOVER = 33;
	public static final byte CMD_ANSWER_INVITE_FRIEND = 35;
	public static final byte CMD_ALLCARD_FINISH = 32;
	
	/**
	 * The value -122 is stored as the bit pattern 0x86, which an unsigned reader sees as 134, that
	 * is 256 - 122.
	 */
	public static final byte CMD_MO_BAT = -122;
	public static final byte CMD_INFO_WINPLAYER = -101;

	public static final byte CMD_BEGIN_XOCDIA = -102;
	public static final byte CMD_BEGIN_XOCDIA_CUOC = -105;
	public static final byte CMD_BEGIN_XOCDIA_DUNGCUOC = -107;
	public static final byte CMD_XOCDIA_DATCUOC = -108;
	public static final byte CMD_HIDE_NAPTIEN = -63;
	public static final byte CMD_ARR_BET_XD = -110;
	public static final byte CMD_CHUCNANG_HUYCUA =-121;
	
	/**
	 * The value -1 is the byte 0xFF. An int from InputStream.read returns that byte as 255, while
	 * it returns -1 only at end of stream, so only an int that has been cast to byte matches this
	 * constant for the byte itself.
	 */
	public static final byte CMD_TBLID = -111;
	public static final byte CMD_SEND_PROVIDER = -1;
	public static final byte CMD_CARD_XEP_MB = -54;
	public static final byte CMD_FINAL_MAUBINH = -91;
	public static final byte CMD_WINMAUBINH = -89;
	public static final byte CMD_INFO_ME = -88;

	public static final byte CMD_INFOPLAYER_TBL = -100;
	public static final byte CMD_ADDCARDTABLE_POCKER = -106;
	public static final byte CMD_QUESTINFO = -113;
	public static final byte CMD_INFOPOCKERTABLE = -109;
	public static final byte CMD_AUTOJOINTABLE = -112;
	public static final byte CMD_GAPDOI = -124;
	public static final byte CMD_CALMB_RANKS = -90;

	/**
	 * The codes from 57 to 71 appear here and in the next blocks in mixed order. No constant in
	 * the class takes 61, 49 or 50.
	 */
	public static final byte CMD_USE_ITEM = 63;
	public static final byte CMD_HA_PHOM_TAY =62;
	public static final byte CMD_FINISH = 58;
	public static final byte CMD_CUOC = 59;
	public static final byte CMD_THEO = 60;
	
	/**
	 * Being constant expressions, these codes can serve as case labels in a switch over a byte
	 * value.
	 */
	public static final byte CMD_CHANGERULETBL = 68;
	public static final byte CMD_CHANGE_NAME = -80;
	public static final byte CMD_ACTIVE = 64;
	public static final byte CMD_REQUEST_GET_ALL_AVATAR = 65;
	public static final byte CMD_SET_PASSWORD = 66;
	public static final byte CMD_SET_NEW_MASTER = 67;
	
	public static final byte CMD_UPDATEMONEY_PLAYER_INTBL = 69;
	public static final byte CMD_FINISHTURNTLMN = 71;
	public static final byte CMD_RANK = 70;
	public static final byte CMD_PHOM_HA = -60;


	public static final byte CMD_CHOINGAY = -55;
	public static final byte CMD_SMS_9029 = -53;

	/**
	 * Read unsigned, -67 is 189 and -73 is 183, for code that logs or indexes by the unsigned
	 * form.
	 */
	public static final byte CMD_CHIP_TO_XU = -67;
	public static final byte CMD_XU_TO_CHIP = -73;
	public static final byte CMD_GET_MONEY =-97;

	public static final byte CMD_START_FLIP = -95;
	public static final byte CMD_FLIP_CARD = -94;
	
	public static final byte CMD_LIST_BET_MONEY = -62;
	public static final byte CMD_ALERT_LINK = -103;
	public static final byte CMD_POPUP_NOTIFY = -61;
	
	/**
	 * The positive codes from 101 to 114 are spread across this and later blocks rather than kept
	 * together.
	 */
	public static final byte CMD_SERVER_MESSAGE = 101;
	public static final byte CMD_GOP_Y =103;
	public static final byte CMD_TRANFER_MONEY = 102;
	public static final byte CMD_VIEW_INFO_FRIEND = 104;

	public static final byte CMD_DATLAI=-119;
	public static final byte CMD_RECEIVE_FREE_MONEY =-74;
	
	public static final byte CMD_BEGINRISE_3CAY = -87;
	public static final byte CMD_INFO_GIFT = -99;
	public static final byte CMD_INFO_GIFT2 = -58;
	public static final byte CMD_RQ_GETGIFT2 = -57;
	
	public static final byte CMD_CUOC_3CAY = -85;
	public static final byte CMD_XU_TO_NICK = -72;
	public static final byte CMD_FLIP_3CAY = -86;
	public static final byte CMD_TIME_AUTOSTART = -96;
	public static final byte CMD_CHANGE_BETMONEY = -68;
	/**
	 * CMD_SET_MONEY at 105 belongs to the 101 to 111 run of positive codes, though it is declared
	 * among negatives.
	 */
	public static final byte CMD_SET_MONEY = 105;
	public static final byte CMD_LIST_PRODUCT = -59;
	
	public static final byte CMD_SEND_REGISTER_ID = -66;
	public static final byte MATCH_TURN = -2;
	public static final byte CMD_UPDATE_QUEST = -114;
	
	public static final byte CMD_JOIN_TABLE_PLAY = -65;
	public static final byte CMD_GETPHONECSKH = -104;
	public static final byte CMD_RATE_SCRATCH_CARD = -70;
	
	public static final byte CMD_HISTORY_XD = -120;
	public static final byte CMD_BUY_ITEM = -75;

	
	public static final byte CMD_LIST_ITEM = -76;
	public static final byte CMD_CREATE_TABLE = -77;
	public static final byte CMD_UPDATE_AVATA = -78;
	public static final byte CMD_LOGIN_NEW = -81;
	
	public static final byte CMD_TOP = -71;
	public static final byte CMD_ID_GAME = 57;
	public static final byte CMD_FOR_VIEW =-83;
	public static final byte CMD_EXIT_VIEW = -82;
	public static final byte CMD_ADD_MONEY = -84;
	public static final byte CMD_SESSION_ID = -27;
	
	public static final byte CMD_SEND_INAPP = -64;	
	public static final byte CMD_GET_PASS = 111;
	
	public static final byte CMD_NHAN_MONEY_QUEST = -115;
	public static final byte INTRODUCE_FRIEND = -118;
	
	public static final byte CMD_LIST_INVITE = 114;
	
	public static final byte CMD_UPDATE_MONEY = 109;
	public static final byte CMD_LAMCAI = -116;
	public static final byte CMD_HUYCUOC = -117;
	public static final byte CMD_DEL_MESSAGE = 53;
	public static final byte CMD_ADD_FRIEND_CHAT = 113;
	
	public static final byte CMD_REGISTER_GCM = -92;

	public static final byte CMD_GET_INBOX_MESSAGE = 51;
	public static final byte CMD_UPDATE_VERSION = 110;
	public static final byte CMD_UPDATE_VERSION_NEW = -93;
	public static final byte AMINXOCDIA = -126;
	public static final byte CMD_UPDATE_CUA = -123;
	public static final byte CMD_SEND_GIFT = -98;

	public static final byte CMD_CHAT = 106;
	public static final byte CMD_SMS = 107;
	
	public static final byte CMD_SEND_MESSAGE = 52;;
	public static final byte CMD_READ_MESSAGE = 54;
	public static final byte CMD_LIST_EVENT = -69;
	public static final byte CMD_GET_SMS_STRUCTURE = 56;
	/**
	 * The value 55 falls between CMD_READ_MESSAGE (54) and CMD_GET_SMS_STRUCTURE (56), which are
	 * declared around it in a different order.
	 */
	public static final byte CMD_UNREAD_MESSAGE  = 55;
}
