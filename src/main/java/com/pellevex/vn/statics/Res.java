/*
 * Gathers shared settings: the host and port to connect to, screen and room ids, index constants
 * for profile fields, actions and results, fixed display strings and a few tunable numbers. Fields
 * marked final are constants. The rest are unguarded static fields shared by every class that
 * reads them, so a write anywhere is seen by later reads everywhere. None of them is volatile, so
 * writes from several threads get no visibility ordering.
 */
package com.pellevex.vn.statics;

public class Res {

	/**
	 * version can be reassigned at run time, unlike the final strings, which callers compile into
	 * their own code.
	 */
	public static String version = "1.0.0";
	//========facebook
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	public static final String APP_URL = "YOUR_FACEBOOK_APP_URL_ID";
	
	 public static final String DISPLAY_MESSAGE_ACTION ="com.sgc.vkingoz.DISPLAY_MESSAGE";
    public static String GET_MESSAGE = "message";
    public static String EXTRA_MESSAGE = "message";
    public static String SEND_ID ="YOUR_GCM_SENDER_ID";
    /**
     * Because build_test is a compile-time false, code guarded by if (Res.build_test) is fixed at
     * compile time and never runs.
     */
    public static final boolean build_test = false;
	
	public static  boolean loginFBAvailable = true;
	
	public static final String IP = "server.example";
	/**
	 * PORT and PORT_popup are separate constants, and a usable port number must lie within 0 to
	 * 65535.
	 */
	public static final int PORT =4329;
    /**
     * The room ids run from 1 through 5 and are not final, so any class can renumber them while
     * running.
     */
    public static int ROOMTAPSU =1;
    public static int ROOMSOCAP =2;
    public static int ROOMTRUNGCAP =3;
    public static int ROOMCAOCAP =4;
    public static int ROOMVIPCU =5;
	public static final float TIMEWIN = 1.5f;
	
	public static final int PORT_popup = 7070;
	/**
	 * LOGIN, MENU, ROOM and ONGAME form one id set, and lobbyScreen, loginScreen and menuScreen
	 * form another. The sets overlap in value (MENU and loginScreen are both 1), so an id is only
	 * meaningful together with the set it came from.
	 */
	public static final int LOGIN = 0;
	public static final int MENU = 1;
	public static final int ROOM = 2;
	public static final int ONGAME = 6;
	
	/**
	 * typeCard has seven entries, at indices 0 to 6, and the first five int constants below equal
	 * the position of the entry spelled the same. The array reference is final, but its elements
	 * can still be overwritten.
	 */
	public static final String typeCard[] = {"MOBIFONE","VINAPHONE","VIETTEL","VTC","FPT","MEGACARD", "ONGAME"};
	public static final int MOBIFONE =0;
	public static final int VINAPHONE =1;
	public static final int VIETTEL =2;
	public static final int VTC =3;
	public static final int FPT =4;
	public static final int MEGACARD =3;
	
	public static String googleAnalytics =  "UA-XXXXXXXX-X";
	public static final int lobbyScreen = -2;
	public static final int loginScreen = 1;
	public static final int menuScreen = 2;
	public static final int ROOMFREE = 1;
	public static final int ROOMVIP = 2;
	public static final String TIEN_FREE1 ="Chip";
	public static final String TIEN_VIP1 = "Xu";
	public static final String TIEN_FREE2 ="Chip";
	public static final String TIEN_VIP2 = "Xu";
	public static String linkForum ="https://fanpage.example/";
	public static final String LINK_PREVIEW="https://s6.postimg.org/nn3upkm1d/icon_game.png";
	public static String TXT_PhoneNumber ="0900000000";
	public static String TXT_PhoneNumber2 ="https://fanpage.example/";
	public static String TXT_EmailDoiThuong ="support@mail.example";
	public static String TXT_EmailnapTien ="support@mail.example";
	public static String TXT_Fanpage ="https://fanpage.example/";
	public static String TXT_ID_Fanpage ="YOUR_FANPAGE_ID";
	public static String TXT_Noti ="Chào mừng bạn đến với Sample Club Game bài đổi thưởng";
    public static String moreGameLink ="";
	public final static String TXT_AN="Ăn";
	public final static String TXT_BOC="Bốc";
	public final static String TXT_DANH="Đánh";
	public final static String TXT_HA="Hạ Phỏm";
	/**
	 * Each two-element array like this one is indexed by 0 or 1 to pick one wording of the same
	 * label. Any other index throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] TXT_DAT = new String[]{"Raise","Đặt"};
	public final static String TXT_LOGIN = "Đăng nhập";
	public final static String TXT_FORGET_PASSWORD = "Quên mật khẩu?";
	public final static String TXT_INVENT_FRIEND = "Giới thiệu bạn chơi?";
	public final static String TXT_REGISTER = "Đăng ký";
	public final static String TXT_PASSWORD = "  Mật khẩu";
	public final static String TXT_RE_PASSWORD = "  Nhập lại mật khẩu";
	public final static String TXT_BOSANSANG ="Bỏ sẵn sàng";
	public final static String TXT_SANSANG ="Sẵn sàng";
	public final static String TXT_XINCHO ="Xin chờ...";
	public final static String TXT_TITLE1 = "Chơi vui nhận giải thưởng";
	public final static String TXT_DOILUAT = "Đổi luật";
	public final static String TXT_BATDAU = "Bắt đầu";
	public final static String TXT_UPDATE_VERSION = "Cập nhật phiên bản?";
	public final static String TXT_RUTTIEN = "Rút lại $";
	public final static String TXT_CHONBAI="Chọn 1 trong 2 quân bài để mở: ";
	/**
	 * These arrays use the same two-slot layout as TXT_DAT.
	 */
	public static final String[] TXT_FOLD = new String[]{"Fold","Bỏ"};
	public static final String[] TXT_CHECK_FOLD = new String[]{"  Check/Fold","  Xem bài/Bỏ"};
	public static final String[] TXT_CHECK = new String[]{"Check","Xem"};
	public static final String[] TXT_CALL = new String[]{"Call","Theo"};
	public static final String[] TXT_CALL_ANY = new String[]{"Call any","Tố"};
	public static final String[] TXT_RAISE = new String[]{"RAISE","Tố"};
	public static final String[] TXT_ALLIN = new String[]{"All in","Tất tay"};
	public static final String[] TXT_DONGY = new String[]{"OK","Đồng ý"};
	/**
	 * These two flags are plain mutable booleans, so each reader sees whatever value was last
	 * stored by any class.
	 */
	public static boolean onClickOk=false;
	public static boolean onClickDone=false;
	public static final int TABLE_KIM_CUONG =0;
	public static final int TABLE_CHIP =1;
	//dialog
	public static final int SOTIENMAX =7;
	public static final int SOLANTHANG =5;
	public static final int SOLANTHUA =6;
	public static final int SOLANGDTC =9;
	public static final int STATUS =4;
	public static final int FULLNAME =0;
	public static final int GIOITINH =1;
	public static final int DIACHI =3;
	public static final int SINHNHAT =2;
	public static final int LANDANGNHAPCUOI =8;
	/**
	 * The action indices cover 0 to 8 in declaration order, one value each.
	 */
	public static final int AC_XEMBAI =0;
	public static final int AC_BOLUOT =1;
	public static final int AC_CHECK =2;
	public static final int AC_THEO =3;
	public static final int AC_CALL =4;
	public static final int AC_UPBO =5;
	public static final int AC_FOLD =6;
	public static final int AC_TO =7;
	public static final int AC_RAISE =8;
	/**
	 * TYPECARD holds nine labels, at indices 0 to 8. It is a different array from typeCard, since
	 * Java names are case-sensitive.
	 */
	public static final String TYPECARD[] = {"Mậu thầu","Đôi","Thú","Sám cô","Sảnh","Thùng","Cù lũ","Tứ quý","Thùng phá sảnh"};
	/**
	 * The result codes run from 0 to 5, with one value per outcome.
	 */
	public static final int RS_U =0;
	public static final int RS_THANG =1;
	public static final int RS_THANGTRANG =2;
	public static final int RS_MOM =3;
	public static final int RS_CONG =4;
	public static final int RS_LUNG =5;
	/**
	 * speedCard, CardToScale and MAX_MONEY_TRANFER are not final, so a change at run time affects
	 * every later reader. MAX_MONEY_TRANFER is a long, so the int literal 500000 is widened on
	 * assignment.
	 */
	public static float speedCard = 0.25f;
	public static float CardToScale = 1.2f;
	public static long MAX_MONEY_TRANFER = 500000;
	
}
