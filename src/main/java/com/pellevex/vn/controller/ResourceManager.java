/*
 * Collects the textures, fonts, sounds and UI styles the game uses into one lazily created shared
 * object, and other code reads its public fields directly. Loading happens in two phases. load
 * queues atlases, skins, sounds and fonts on a libGDX AssetManager and also builds a few textures
 * straight from files. getResource runs once the manager has finished; it pulls those assets back
 * out, hands the sounds to BaseInfo.gI(), and builds regions, sprites, nine-patches and label,
 * text-field and keyboard-button styles. getResource reads state that load set, such as
 * cardRegions and menu_bg, so the two must be called in that order on the same instance.
 */
package com.pellevex.vn.controller;

import com.pellevex.vn.actor.MyTextField.TextFieldStyle;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.pellevex.vn.component.MyTextFieldTextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ResourceManager {
	/**
	 * Holds the single instance that shared() hands out; it stays null until the first call
	 * creates it.
	 */
	private static ResourceManager _shared;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 * Fields filled by load and getResource on it are therefore seen by every caller of shared().
	 */
	public static ResourceManager shared() {
		if (_shared == null) {
			_shared = new ResourceManager();
		}
		return _shared;
	}

	/**
	 * Both atlases are taken from the AssetManager in getResource and stay null until then. Each
	 * findRegion, createSprite and createPatch call in getResource and its helpers reads from one
	 * of these two.
	 */
	public TextureAtlas atlasThanbai;
	public TextureAtlas atlasKeyBoard;

	// Ảnh chính
	public Sprite background;

	public Sprite sangtren;
	public Sprite logo;
	/**
	 * Twelve frames named wait00 to wait11, filled in getResource.
	 */
	public TextureRegion waiting[];
	/**
	 * Holds 53 entries: indices 0 to 51 are copied from rows 0 to 3 of the card sheet in blocks of
	 * 13, and index 52 is the atlas region baiup.
	 */
	public TextureRegion card[];
	public Sprite bkgUsername;
	public Sprite bkgPassword;
	public NinePatch btn_nine;
	/**
	 * login_bg, menu_bg, trongsuot and bgRoom are built from PNG files in load, not taken from an
	 * atlas.
	 */
	public TextureRegion login_bg;
	public TextureRegion menu_bg;
	public TextureRegion trongsuot;
	public TextureRegion xepXongRegion;
	public TextureRegion bgRoom;

	// Texture Region
	public TextureRegion cardRegions[][];
	public TextureRegion[] chiRegions;
	/**
	 * Ends up as the 2-row, 3-column grid split from btn_trongsuot, and each of its six cells is
	 * then set to a named region.
	 */
	public TextureRegion thangRegions[][];
	/**
	 * actionRegions is a 3-by-3 grid, checkRegions one row of two cells, and chipRegions one row
	 * of five cells; each is indexed [row][column].
	 */
	public TextureRegion actionRegions[][];
	public TextureRegion checkRegions[][];
	public TextureRegion chipRegions[][];
	/**
	 * Nine rows, one per hand type in the same order as typecards; both columns of a row hold the
	 * same region.
	 */
	public TextureRegion typecardRegions[][];
	public TextureRegion avataRegions[][];
	public TextureRegion sap3ChiRegion;
	/**
	 * Sixty regions looked up by index name in loadAvata.
	 */
	public TextureRegion[] avatars;

	/**
	 * Twenty-six regions taken from the atlas entries named title, by atlas index 0 to 25.
	 */
	public TextureRegion[] title;
	public TextureRegion khungicongame;
	public TextureRegion khungdaugia;
	public TextureRegion khungchonphong;
	public TextureRegion dtht2;
	public TextureRegion dtht3;
	public TextureRegion chat;
	public TextureRegion dialogketqua;
	public NinePatch bkg_popup;
	public NinePatch bkg_popup2;
	public TextureRegion table;
	public TextureRegion bkgtable;
	public TextureRegion bkglogin;
	public TextureRegion bkg_noti;
	public TextureRegion banpoker;
	public TextureRegion bkgrow2;
	public TextureRegion bkgchung;
	public TextureRegion bkgchongame;
	public TextureRegion bkgManChoi;
	public Sprite backgroundDialog;
	public TextureRegion txt_do;
	public TextureRegion txt_trang;
	public TextureRegion bkg_banchoi;
	/**
	 * Four regions named chip1 to chip4.
	 */
	public TextureRegion[] chip_bayXD;
	/**
	 * Six frames cut from one vertical strip in getResource.
	 */
	public TextureRegion[] thangTrangRegions;

	public NinePatch bkgChatLeft;
	public NinePatch bkgChatRight;
	/**
	 * These arrays are sized to exactly the indices loadDaocu writes. If a frame count changes
	 * there, the length here must change too, or the extra write throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public TextureRegion[] bia = new TextureRegion[2];
	public TextureRegion[] bia_chuc = new TextureRegion[7];
	public TextureRegion[] ca_chua = new TextureRegion[2];
	public TextureRegion[] ca_chua_vo = new TextureRegion[3];
	public TextureRegion[] dep = new TextureRegion[2];
	public TextureRegion[] dep_nem = new TextureRegion[4];
	public TextureRegion[] hoa_hong = new TextureRegion[2];
	public TextureRegion[] hoa_hong_bay = new TextureRegion[5];
	public TextureRegion[] luu_dan = new TextureRegion[2];
	public TextureRegion[] luu_dan_no = new TextureRegion[7];
	public TextureRegion[] trung = new TextureRegion[2];
	public TextureRegion[] trung_vo = new TextureRegion[5];
	public TextureRegion[] shit_nem = new TextureRegion[7];
	public TextureRegion[] shit = new TextureRegion[9];
	public TextureRegion[] shit_hot = new TextureRegion[4];
	
	/**
	 * Thirty regions named a1 to a30.
	 */
	public TextureRegion[] matcuoi;

	// Font
	public BitmapFont fontarial18;
	/**
	 * The font fields are the manager's own BitmapFont instances, fetched in getResource. A filter
	 * or scale set on one of them affects every label or style that uses the same font file.
	 */
	public BitmapFont fontarial14;
	public BitmapFont fontmoneydo;
	public BitmapFont fontmoneyvang;
	public BitmapFont fonttahoma12;
	public BitmapFont fonttahoma14;
	public BitmapFont fonttahoma16;
	public BitmapFont fonttahoma18;
	public BitmapFont fonttahoma18Bold;
	public BitmapFont fonttahoma20;
	public BitmapFont fonttahoma22;
	public BitmapFont fonttahoma22Bold;
	public BitmapFont fonttahoma24;
	public BitmapFont fonttengame;
	public BitmapFont fontCongtien;
	public BitmapFont fontTrutien;
	public BitmapFont font_vang;
	public BitmapFont font_xeng;
	public BitmapFont font_xeng_money;
	public BitmapFont fontDam;
	public BitmapFont fontCountdown;
	public BitmapFont font_time;
	public BitmapFont font_taixiu;
	public BitmapFont font_taixiu12;

	// Lable style
	public LabelStyle lblStyleArial18;
	public LabelStyle lblStyleArial14;
	public LabelStyle lblStyleMoneyRed;
	public LabelStyle lblStyleMoneyYellow;
	public LabelStyle lblStyleTahoma12;
	public LabelStyle lblStyleTahoma14;
	public LabelStyle lblStyleTahoma16;
	public LabelStyle lblStyleTahoma18;
	public LabelStyle lblStyleTahoma18Bold;
	public LabelStyle lblStyleTahoma20;
	public LabelStyle lblStyleTahoma22;
	public LabelStyle lblStyleTahoma22Bold;
	public LabelStyle lblStyleTahoma24;
	public LabelStyle styleCongtien;
	public LabelStyle styleTrutien;
	public LabelStyle style_font_vang;
	public LabelStyle lblFont_xeng;
	public LabelStyle lblFont_xeng_money;
	public LabelStyle lblStyleDam;
	public LabelStyle lblStyleCountdown;
	public LabelStyle lblStyle_TaiXiu;
	public LabelStyle lblStyle_TaiXiu12;

	// Text field style
	public TextFieldStyle txtStyleLogin;
	public TextFieldStyle txtStyleTaoBan;
	public TextFieldStyle txtStyleNapTheCao;
	public TextFieldStyle txtStyleKeyBoard;
	/**
	 * Every keyboard button style uses fonttahoma24 and takes its up and down images from
	 * atlasKeyBoard.
	 */
	public TextButton.TextButtonStyle styleNormalKeyboard;
	public TextButton.TextButtonStyle stylePopupkeyboard;
	public TextButton.TextButtonStyle styleSpecialKeyboard;
	public TextButton.TextButtonStyle styleSpecialKeyboard1;
	public TextButton.TextButtonStyle styleSpaceKeyboard;
	public LabelStyle styletengame;
	public TextFieldStyle txtStyleChat;
	/**
	 * These use MyTextFieldTextArea's own style class, so they are not interchangeable with the
	 * TextFieldStyle fields above.
	 */
	public MyTextFieldTextArea.TextFieldStyle txtStyleFonttahoma20;
	public MyTextFieldTextArea.TextFieldStyle txtStyleChatMess;

	/**
	 * skin is built directly from its JSON file in getResource. skinKeyboard and skinThanbai are
	 * the manager's loaded copies.
	 */
	public Skin skin;
	public Skin skinKeyboard;
	public Skin skinThanbai;

	/**
	 * The length of 13 drives the loop in getResource, which looks up tengame0 to tengame12.
	 */
	public TextureRegionDrawable tengame[] = new TextureRegionDrawable[13];
	public TextureRegion button_cam;
	public TextureRegion button_xanh;
	/**
	 * Nine drawables in the same order as the rows of typecardRegions.
	 */
	public TextureRegionDrawable typecards[] = new TextureRegionDrawable[9];

	// Load api
	public void load(AssetManager manager) {
		// AssetManager.load only queues the asset and returns at once. Nothing is read until the
		// manager's update or finishLoading completes, so none of these paths can be fetched with
		// get before then.
		manager.load("main/thanbai.atlas", TextureAtlas.class);
		manager.load("main/thanbai.json", Skin.class);
		manager.load("data/uiskin.atlas", TextureAtlas.class);
		manager.load("data/uiskin.json", Skin.class);
		manager.load("main/keyboard/image.atlas", TextureAtlas.class);
		manager.load("main/keyboard/image.json", Skin.class);

		// sounds
		manager.load("main/sounds/bgmusic.mp3", Music.class);
		manager.load("main/sounds/countdown.mp3", Music.class);
		manager.load("main/sounds/message.mp3", Sound.class);
		manager.load("main/sounds/timecount.mp3", Music.class);
		manager.load("main/sounds/win.mp3", Sound.class);

		// keyboard
		manager.load("main/keyboard/fx_standard.wav", Sound.class);
		manager.load("main/keyboard/fx_delete.wav", Sound.class);
		manager.load("main/keyboard/fx_spacebar.wav", Sound.class);
		manager.load("main/sounds/xoc_dia.MP3", Sound.class);
		
		manager.load("main/music/countdown.mp3", Sound.class);
		manager.load("main/music/timecount.mp3", Sound.class);
		manager.load("main/music/add.mp3", Sound.class);
		manager.load("main/music/danhbai.mp3", Sound.class);
		manager.load("main/music/anbairac.mp3", Sound.class);
		manager.load("main/music/mom.mp3", Sound.class);
		manager.load("main/music/ba.mp3", Sound.class);
		manager.load("main/music/nhat.mp3", Sound.class);
		manager.load("main/music/guibai.mp3", Sound.class);
		manager.load("main/music/haphom.mp3", Sound.class);
		manager.load("main/music/u.mp3", Sound.class);
		manager.load("main/music/bet.mp3", Sound.class);
		manager.load("main/music/knock.mp3", Sound.class);
		manager.load("main/music/to.mp3", Sound.class);
		manager.load("main/music/win_taisiu.mp3", Sound.class);
		manager.load("main/music/binhlung.mp3", Sound.class);
		manager.load("main/music/finished.mp3", Sound.class);
		manager.load("main/music/sobai.mp3", Sound.class);
		manager.load("main/music/maubinh.mp3", Sound.class);
		manager.load("main/music/haine.mp3", Sound.class);
		manager.load("main/music/mayhabuoi.mp3", Sound.class);
		manager.load("main/music/thuadicung.mp3", Sound.class);
		manager.load("main/music/dodi.mp3", Sound.class);
		manager.load("main/music/chetmayne.mp3", Sound.class);
		
		
		manager.load("main/sounds/xeng_money.mp3", Sound.class);
		manager.load("main/sounds/xeng_spin.mp3", Sound.class);
		manager.load("main/sounds/xeng_lose.mp3", Sound.class);
		manager.load("main/sounds/xeng_shot.mp3", Sound.class);
		manager.load("main/sounds/xeng_win.mp3", Sound.class);
		manager.load("main/sounds/xeng_click.mp3", Sound.class);
		
		// sound mậu binh
		manager.load("main/sounds/doi.mp3", Sound.class);
		manager.load("main/sounds/culu.mp3", Sound.class);
		manager.load("main/sounds/mauthau.mp3", Sound.class);
		manager.load("main/sounds/samco.mp3", Sound.class);
		manager.load("main/sounds/sanh.mp3", Sound.class);
		manager.load("main/sounds/thu.mp3", Sound.class);
		manager.load("main/sounds/thung.mp3", Sound.class);
		manager.load("main/sounds/thungphasanh.mp3", Sound.class);
		manager.load("main/sounds/tuquy.mp3", Sound.class);
		manager.load("main/sounds/laubacoluon.mp3", Sound.class);
		manager.load("main/sounds/ledi.mp3", Sound.class);
		manager.load("main/sounds/cuocnhieuxu.mp3", Sound.class);
		manager.load("main/sounds/thoigiancho.mp3", Sound.class);
		manager.load("main/sounds/theo.mp3", Sound.class);
		

		// One parameter object is shared by all the fonts queued below, and only its minification
		// filter is set. getResource later sets both filters to Linear on the texture of each font
		// it fetches.
		BitmapFontParameter fontParams = new BitmapFontParameter();
		fontParams.minFilter = Texture.TextureFilter.Linear;

		manager.load("font/fontmoney.fnt", BitmapFont.class, fontParams);
		manager.load("font/moneyden.fnt", BitmapFont.class, fontParams);
		manager.load("font/moneyvang.fnt", BitmapFont.class, fontParams);
		manager.load("font/fontarial/arial14.fnt", BitmapFont.class, fontParams);
		manager.load("font/fontarial/arial18.fnt", BitmapFont.class, fontParams);
		manager.load("font/fonttahoma/tahoma12.fnt", BitmapFont.class, fontParams);
		manager.load("font/fonttahoma/tahoma14.fnt", BitmapFont.class, fontParams);
		manager.load("font/fonttahoma/tahoma16.fnt", BitmapFont.class, fontParams);
		manager.load("font/fonttahoma/tahoma18.fnt", BitmapFont.class, fontParams);
		manager.load("font/fonttahoma/tahoma18Bold.fnt", BitmapFont.class, fontParams);
		manager.load("font/fonttahoma/tahoma20.fnt", BitmapFont.class, fontParams);
		manager.load("font/fonttahoma/tahoma22.fnt", BitmapFont.class, fontParams);
		manager.load("font/fonttahoma/tahoma22Bold.fnt", BitmapFont.class, fontParams);
		manager.load("font/fonttahoma/tahoma24.fnt", BitmapFont.class, fontParams);

		manager.load("font/congtien.fnt", BitmapFont.class, fontParams);
		manager.load("font/font_vang.fnt", BitmapFont.class, fontParams);
		manager.load("font/font-xeng-export.fnt", BitmapFont.class, fontParams);
		manager.load("font/font-money-export.fnt", BitmapFont.class, fontParams);
		manager.load("font/fontDamBt.fnt", BitmapFont.class, fontParams);
		manager.load("font/countdown.fnt", BitmapFont.class, fontParams);
		manager.load("font/fontTaiXiu.fnt", BitmapFont.class, fontParams);
		manager.load("font/fontTaiXiu12.fnt", BitmapFont.class, fontParams);
		// Loading Image
		// Region card
		Texture tmptexture;
		// Unlike the queued assets, this texture is created right here. load therefore needs a
		// live GL context, and the manager neither tracks nor disposes it.
		tmptexture = new Texture (Gdx.files.internal("main/cardall.png"));
		tmptexture.setFilter (TextureFilter.Linear, TextureFilter.Linear);

		TextureRegion tmpcard = new TextureRegion (tmptexture);
		// split returns [rows][columns], here 5 rows of 13 cells. Integer division drops any
		// leftover pixels: a 1000-by-500 sheet gives 76-by-100 cells, and its rightmost 12 pixels
		// are never used.
		cardRegions = tmpcard.split(tmpcard.getRegionWidth () / 13, tmpcard.getRegionHeight () / 5);

		// Menu
		// Hinh nen
		tmptexture = new Texture(Gdx.files.internal("data/bgMenu.png"));
		tmptexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Texture-level filters are set before wrapping, so every region made from this texture is
		// drawn with linear filtering.
		menu_bg = new TextureRegion(tmptexture);

		// Login
		tmptexture = new Texture(Gdx.files.internal("data/bgLogin.png"));
		tmptexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		login_bg = new TextureRegion(tmptexture);

		// Built the same way as the other backgrounds: a direct texture with linear filtering,
		// wrapped as one full-size region.
		tmptexture = new Texture(Gdx.files.internal("data/trongsuot.png"));
		tmptexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		trongsuot = new TextureRegion(tmptexture);

		// Hinh phong
		tmptexture = new Texture(Gdx.files.internal("data/bgRoom.png"));
		tmptexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bgRoom = new TextureRegion(tmptexture);
		
		// bkgchung and bkgManChoi become aliases of menu_bg, not copies, so they show the same
		// region object.
		bkgchung = menu_bg;
		bkgManChoi = menu_bg;

	}

	/**
	 * Must run after the manager has finished loading everything load queued, because
	 * AssetManager.get throws for an asset that is missing or still loading. It also uses
	 * cardRegions from load, so both calls belong on the same instance.
	 */
	public void getResource(AssetManager manager) {
		// Each cast must match the class registered for that path in load. bgmusic.mp3 was queued
		// as Music and danhbai.mp3 as Sound, and a mismatch fails here with ClassCastException.
		BaseInfo.gI().media_bg_music = (Music) manager.get("main/sounds/bgmusic.mp3");
		BaseInfo.gI().media_chiabai = (Sound) manager.get("main/music/danhbai.mp3");
		BaseInfo.gI().media_countdown = (Music) manager.get("main/sounds/countdown.mp3");
		BaseInfo.gI().timecount = (Sound) manager.get("main/music/timecount.mp3");
		BaseInfo.gI().media_thua = (Sound) manager.get("main/music/bet.mp3");

		BaseInfo.gI().media_message = (Sound) manager.get("main/sounds/message.mp3");
		BaseInfo.gI().media_timecount = (Music) manager.get("main/sounds/timecount.mp3");
		BaseInfo.gI().media_to = (Sound) manager.get("main/music/to.mp3");
		// nhat.mp3 is handed out twice, to media_thang and to nhat. The manager returns one Sound
		// object for that path, so both fields share it.
		BaseInfo.gI().media_thang = (Sound) manager.get("main/music/nhat.mp3");
		BaseInfo.gI().media_keyboardNormal = (Sound) manager.get("main/keyboard/fx_standard.wav");
		BaseInfo.gI().media_keyboardDelete = (Sound) manager.get("main/keyboard/fx_delete.wav");
		BaseInfo.gI().media_keyboardSpase = (Sound) manager.get("main/keyboard/fx_spacebar.wav");

		BaseInfo.gI().media_clickbutton = (Sound) manager.get("main/music/add.mp3");
		BaseInfo.gI().media_u = (Sound) manager.get("main/music/u.mp3");
		BaseInfo.gI().anbairac = (Sound) manager.get("main/music/anbairac.mp3");
		BaseInfo.gI().mom = (Sound) manager.get("main/music/mom.mp3");
		BaseInfo.gI().ba = (Sound) manager.get("main/music/ba.mp3");
		BaseInfo.gI().nhat = (Sound) manager.get("main/music/nhat.mp3");
		BaseInfo.gI().guibai = (Sound) manager.get("main/music/guibai.mp3");
		BaseInfo.gI().haphom = (Sound) manager.get("main/music/haphom.mp3");
		BaseInfo.gI().vaoban = (Sound) manager.get("main/music/knock.mp3");

		BaseInfo.gI().binhlung = (Sound) manager.get("main/music/binhlung.mp3");
		BaseInfo.gI().finish = (Sound) manager.get("main/music/finished.mp3");
		BaseInfo.gI().sobai = (Sound) manager.get("main/music/sobai.mp3");
		BaseInfo.gI().maubinh = (Sound) manager.get("main/music/maubinh.mp3");
		BaseInfo.gI().wintaisiu = (Sound) manager.get("main/music/win_taisiu.mp3");
		
		BaseInfo.gI().haine = (Sound) manager.get("main/music/haine.mp3");
		BaseInfo.gI().mayhabuoi = (Sound) manager.get("main/music/mayhabuoi.mp3");
		BaseInfo.gI().thuadicung = (Sound) manager.get("main/music/thuadicung.mp3");
		BaseInfo.gI().dodi = (Sound) manager.get("main/music/dodi.mp3");
		BaseInfo.gI().chetne = (Sound) manager.get("main/music/chetmayne.mp3");
		
		BaseInfo.gI().xocdia = (Sound) manager.get("main/sounds/xoc_dia.MP3");
		// money and xeng_money both receive the Sound loaded from xeng_money.mp3, so they are the
		// same object.
		BaseInfo.gI().money = (Sound) manager.get("main/sounds/xeng_money.mp3");
		BaseInfo.gI().xeng_spin = (Sound) manager.get("main/sounds/xeng_spin.mp3");
		BaseInfo.gI().xeng_click = (Sound) manager.get("main/sounds/xeng_click.mp3");
		BaseInfo.gI().xeng_lose = (Sound) manager.get("main/sounds/xeng_lose.mp3");
		BaseInfo.gI().xeng_shot = (Sound) manager.get("main/sounds/xeng_shot.mp3");
		BaseInfo.gI().xeng_win = (Sound) manager.get("main/sounds/xeng_win.mp3");
		BaseInfo.gI().xeng_money = (Sound) manager.get("main/sounds/xeng_money.mp3");
		
		// sound mậu binh
		BaseInfo.gI().to_culu = (Sound) manager.get("main/sounds/culu.mp3");	
		BaseInfo.gI().to_mauthau = (Sound) manager.get("main/sounds/mauthau.mp3");	
		BaseInfo.gI().to_samco = (Sound) manager.get("main/sounds/samco.mp3");	
		BaseInfo.gI().to_thu = (Sound) manager.get("main/sounds/thu.mp3");	
		BaseInfo.gI().to_thung = (Sound) manager.get("main/sounds/thung.mp3");	
		BaseInfo.gI().to_thungphasanh = (Sound) manager.get("main/sounds/thungphasanh.mp3");	
		BaseInfo.gI().to_tuquy = (Sound) manager.get("main/sounds/tuquy.mp3");	
		BaseInfo.gI().to_sanh = (Sound) manager.get("main/sounds/sanh.mp3");
		BaseInfo.gI().to_doi = (Sound) manager.get("main/sounds/doi.mp3");	
		BaseInfo.gI().ledi = (Sound) manager.get("main/sounds/ledi.mp3");
		BaseInfo.gI().laubaco = (Sound) manager.get("main/sounds/laubacoluon.mp3");
		BaseInfo.gI().cuocnhieuxu = (Sound) manager.get("main/sounds/cuocnhieuxu.mp3");
		BaseInfo.gI().thoigiancho = (Sound) manager.get("main/sounds/thoigiancho.mp3");
		BaseInfo.gI().to_culu = (Sound) manager.get("main/sounds/culu.mp3");
		BaseInfo.gI().theo = (Sound) manager.get("main/sounds/theo.mp3");

		// The atlases must be fetched before any lookup below, including loadAvata and loadDaocu,
		// which read atlasThanbai.
		atlasThanbai = manager.get("main/thanbai.atlas");
		atlasKeyBoard = manager.get("main/keyboard/image.atlas");

		fontmoneydo = manager.get("font/moneyden.fnt");
		// Fetching returns the manager's instance, so setting both filters to Linear here widens
		// the min-only filter chosen in load. Every user of this font is affected.
		fontmoneydo.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontmoneyvang = manager.get("font/moneyvang.fnt");
		fontmoneyvang.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontarial14 = manager.get("font/fontarial/arial14.fnt");
		fontarial14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontarial18 = manager.get("font/fontarial/arial18.fnt");
		fontarial18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma12 = manager.get("font/fonttahoma/tahoma12.fnt");
		fonttahoma12.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma14 = manager.get("font/fonttahoma/tahoma14.fnt");
		fonttahoma14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma16 = manager.get("font/fonttahoma/tahoma16.fnt");
		fonttahoma16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma18 = manager.get("font/fonttahoma/tahoma18.fnt");
		fonttahoma18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma18Bold = manager.get("font/fonttahoma/tahoma18Bold.fnt");
		fonttahoma18Bold.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		fonttahoma20 = manager.get("font/fonttahoma/tahoma20.fnt");
		fonttahoma20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		fonttahoma22 = manager.get("font/fonttahoma/tahoma22.fnt");
		fonttahoma22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma22Bold = manager.get("font/fonttahoma/tahoma22Bold.fnt");
		fonttahoma22Bold.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttahoma24 = manager.get("font/fonttahoma/tahoma24.fnt");
		fonttahoma24.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font_xeng = manager.get("font/font-xeng-export.fnt");
		font_xeng.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lblFont_xeng = new LabelStyle(font_xeng, Color.YELLOW);

		font_xeng_money = manager.get("font/font-money-export.fnt");
		font_xeng_money.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lblFont_xeng_money = new LabelStyle(font_xeng_money, Color.RED);

		font_taixiu = manager.get("font/fontTaiXiu.fnt");
		font_taixiu.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// setScale changes the shared font data, so every label drawn with fontTaiXiu.fnt is
		// scaled up. For example, a 20-pixel line height becomes 23 at a scale of 1.15.
		font_taixiu.getData().setScale(1.15f);
		lblStyle_TaiXiu = new LabelStyle(font_taixiu, Color.WHITE);
		
		font_taixiu12 = manager.get("font/fontTaiXiu12.fnt");
		font_taixiu12.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// With a scale of 0.8, a 20-pixel line height from fontTaiXiu12.fnt becomes 16.
		font_taixiu12.getData().setScale(0.8f);
		lblStyle_TaiXiu12= new LabelStyle(font_taixiu12, Color.WHITE);
		
		font_xeng_money = manager.get("font/font-money-export.fnt");
		font_xeng_money.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lblFont_xeng_money = new LabelStyle(font_xeng_money, Color.RED);

		fontCongtien = manager.get("font/congtien.fnt");
		fontCongtien.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		styleCongtien = new LabelStyle(fontCongtien, Color.WHITE);

		font_vang = manager.get("font/font_vang.fnt");
		font_vang.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		style_font_vang = new LabelStyle(font_vang, Color.WHITE);

		
		lblStyleTahoma12 = new LabelStyle(fonttahoma12, Color.WHITE);

		skinThanbai = manager.get("main/thanbai.json");
		// This Skin is read straight from the file instead of taken from the manager, so it is a
		// separate object from the uiskin copy queued in load.
		skin = new Skin (Gdx.files.internal ("data/uiskin.json"));
		
		// Vien mat cuoi
		matcuoi = new TextureRegion[30];
        // Index i maps to the name a(i+1), so matcuoi[0] is a1 and matcuoi[29] is a30. findRegion
        // leaves null in a slot whose name the atlas lacks.
        for (int i = 0; i<matcuoi.length; i++){
        	matcuoi[i] = atlasThanbai.findRegion("a"+(i+1)); 
        }
		
		// keyboard
		skinKeyboard = manager.get("main/keyboard/image.json");
		// The skin's default font needs the same linear filtering as the fonts fetched above.
		skinKeyboard.getFont("default-font").getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// createSprite makes a new Sprite on each call, so the sprites created here can be moved
		// or tinted independently.
		backgroundDialog = atlasThanbai.createSprite("bkg_noti");

		// The keyboard styles rely on fonttahoma24 having been fetched earlier in this method. If
		// they were moved above that point, their font would be null.
		styleNormalKeyboard = new TextButton.TextButtonStyle();
		styleNormalKeyboard.fontColor = Color.BLACK;
		styleNormalKeyboard.font = fonttahoma24;
		styleNormalKeyboard.downFontColor = Color.BLACK;
		styleNormalKeyboard.down = new TextureRegionDrawable(
				atlasKeyBoard.findRegion("default_btn_keyboard_key_pressed"));
		styleNormalKeyboard.up = new TextureRegionDrawable(
				atlasKeyBoard.findRegion("default_btn_keyboard_key_normal"));
		
		
		stylePopupkeyboard = new TextButton.TextButtonStyle();
		stylePopupkeyboard.fontColor = Color.WHITE;
		stylePopupkeyboard.font = fonttahoma24;
		stylePopupkeyboard.downFontColor = Color.WHITE;
		stylePopupkeyboard.down = new TextureRegionDrawable(
				atlasKeyBoard.findRegion("default_btn_popup_key"));
		stylePopupkeyboard.up = new TextureRegionDrawable(
				atlasKeyBoard.findRegion("default_btn_popup_key"));

		styleSpecialKeyboard = new TextButton.TextButtonStyle();
		styleSpecialKeyboard.fontColor = Color.BLACK;
		styleSpecialKeyboard.font = fonttahoma24;
		styleSpecialKeyboard.downFontColor = Color.BLACK;
		styleSpecialKeyboard.down = new TextureRegionDrawable(
				atlasKeyBoard.findRegion("default_btn_special_key_pressed"));
		styleSpecialKeyboard.up = new TextureRegionDrawable(
				atlasKeyBoard.findRegion("default_btn_special_key_normal"));

		// This style uses the normal key's pressed image with its own up image,
		// default_btn_keyboard_key_normal1.
		styleSpecialKeyboard1 = new TextButton.TextButtonStyle();
		styleSpecialKeyboard1.fontColor = Color.BLACK;
		styleSpecialKeyboard1.font = fonttahoma24;
		styleSpecialKeyboard1.downFontColor = Color.BLACK;
		styleSpecialKeyboard1.down = new TextureRegionDrawable(
				atlasKeyBoard.findRegion("default_btn_keyboard_key_pressed"));
		styleSpecialKeyboard1.up = new TextureRegionDrawable(
				atlasKeyBoard.findRegion("default_btn_keyboard_key_normal1"));

		styleSpaceKeyboard = new TextButton.TextButtonStyle();
		styleSpaceKeyboard.fontColor = Color.BLACK;
		styleSpaceKeyboard.font = fonttahoma24;
		styleSpaceKeyboard.downFontColor = Color.BLACK;
		styleSpaceKeyboard.down = new TextureRegionDrawable(
				atlasKeyBoard.findRegion("default_btnSpace_keyboard_key_pressed"));
		styleSpaceKeyboard.up = new TextureRegionDrawable(
				atlasKeyBoard.findRegion("default_btnSpace_keyboard_key_normal"));

		background = atlasThanbai.createSprite("bkg");
		logo = atlasThanbai.createSprite("logo");
		sangtren = atlasThanbai.createSprite("sangtren");
		
		// Two separate sprites over the same bkg_edittext1 region, so changing one's position or
		// color leaves the other unchanged.
		bkgUsername = atlasThanbai.createSprite("bkg_edittext1");
		bkgPassword = atlasThanbai.createSprite("bkg_edittext1");
		
		xepXongRegion = atlasThanbai.findRegion("xepxong");

		chiRegions = new TextureRegion[3];
		// The three chi regions are held in order chi1, chi2, chi3 at indices 0 to 2.
		chiRegions[0] = atlasThanbai.findRegion("chi1");
		chiRegions[1] = atlasThanbai.findRegion("chi2");
		chiRegions[2] = atlasThanbai.findRegion("chi3");
		sap3ChiRegion = atlasThanbai.findRegion("sapchi");
		
		// Load title
		title = new TextureRegion[26];
		// findRegion(name, index) matches the atlas entry named title with that index. Indices 0
		// to 25 are expected, and any absent index leaves null.
		for(int i = 0; i< title.length; i++){
			title[i] = atlasThanbai.findRegion("title",i);
		}

		// Load thắng mậu binh
		TextureRegion regionThangTrang = atlasThanbai.findRegion("animaubinh");
		// Splitting at full width and a sixth of the height gives six rows of one column. For
		// example, a 600-pixel-tall strip yields six 100-pixel frames, and the loop keeps column 0
		// of each row.
		TextureRegion[][] regionThangTrangArray = regionThangTrang.split(regionThangTrang.getRegionWidth(),
				regionThangTrang.getRegionHeight() / 6);
		thangTrangRegions = new TextureRegion[6];
		for (int i = 0; i < 6; i++) {
			thangTrangRegions[i] = regionThangTrangArray[i][0];
		}
		
		
		// Load bài
		card = new TextureRegion[53];
		// Flattens rows 0 to 3 of the 5-by-13 card sheet so that card[row*13 + col] is
		// cardRegions[row][col]. For example, card[27] is row 2, column 1. Row 4 of the sheet is
		// not copied, and index 52 is filled from the atlas below.
		for (int i = 0; i < 13; i++) {
			card[i] = cardRegions[0][i];
			card[i + 13] = cardRegions[1][i];
			card[i + 26] = cardRegions[2][i];
			card[i + 39] = cardRegions[3][i];
		}
		chip_bayXD = new TextureRegion[4];
		// Index i maps to the name chip(i+1), so chip_bayXD[3] is chip4.
		for(int i=0;i<4;i++){
			chip_bayXD[i] = atlasThanbai.findRegion("chip"+(i+1));	
		}
		// BaiUup
		card[52] = atlasThanbai.findRegion("baiup");

		// Tren
		thangRegions = new TextureRegion[3][2];
		// split returns 2 rows by 3 columns, replacing the array allocated just above, so valid
		// indices are [0..1][0..2]. The six assignments below set each of those cells to a named
		// region.
		thangRegions = atlasThanbai.findRegion("btn_trongsuot").split(atlasThanbai.findRegion("btn_trongsuot").getRegionWidth() / 3,
				atlasThanbai.findRegion("btn_trongsuot").getRegionHeight() / 2);
		
		thangRegions[0][0] = atlasThanbai.findRegion("phomu");
		thangRegions[0][1] = atlasThanbai.findRegion("hu_thang");
		thangRegions[0][2] = atlasThanbai.findRegion("thangtrang");
		thangRegions[1][2] = atlasThanbai.findRegion("lung");
		thangRegions[1][0] = atlasThanbai.findRegion("mom");
		thangRegions[1][1] = atlasThanbai.findRegion("cong");
		
		

		// Button
		actionRegions = atlasThanbai.findRegion("action").split(atlasThanbai.findRegion("action").getRegionWidth() / 3,
				atlasThanbai.findRegion("action").getRegionHeight() / 3);
		// Half the width at full height gives one row of two cells, read as checkRegions[0][0] and
		// checkRegions[0][1].
		checkRegions = atlasThanbai.findRegion("check").split(atlasThanbai.findRegion("check").getRegionWidth() / 2,
				atlasThanbai.findRegion("check").getRegionHeight());
		


		// Chip
		
		chipRegions = atlasThanbai.findRegion("chip").split(atlasThanbai.findRegion("chip").getRegionWidth() / 5,
				atlasThanbai.findRegion("chip").getRegionHeight());


		// Indices below 10 get a leading zero, so the names run wait00 to wait09 and then wait10
		// and wait11. For example, i = 3 looks up wait03.
		waiting = new TextureRegion[12];
		for (int i = 0; i < 12; i++) {
			if (i < 10) {
				waiting[i] = atlasThanbai.findRegion("wait0" + i);
			} else {
				waiting[i] = atlasThanbai.findRegion("wait" + i);
			}
		}		
		// Both helpers read atlasThanbai, so they must stay after the atlas is fetched above.
		loadAvata();
		loadDaocu();
		
		// The label styles are built only after all their fonts have been fetched. Built earlier,
		// they would capture null fonts.
		lblStyleArial14 = new LabelStyle(fontarial14, Color.WHITE);
		lblStyleArial18 = new LabelStyle(fontarial18, Color.WHITE);
		// Color.valueOf reads a six-digit hex RGB string and leaves alpha fully opaque. For
		// example, CC3333 gives red 0.8, green 0.2 and blue 0.2.
		lblStyleMoneyRed = new LabelStyle(fontmoneydo, Color.valueOf("CC3333"));
		lblStyleMoneyYellow = new LabelStyle(fontmoneyvang, Color.valueOf("FFFF99"));
		lblStyleTahoma14 = new LabelStyle(fonttahoma14, Color.WHITE);
		lblStyleTahoma16 = new LabelStyle(fonttahoma16, Color.WHITE);
		lblStyleTahoma18 = new LabelStyle(fonttahoma18, Color.WHITE);
		lblStyleTahoma18Bold = new LabelStyle(fonttahoma18Bold, Color.WHITE);
		lblStyleTahoma20 = new LabelStyle(fonttahoma20, Color.WHITE);
		lblStyleTahoma22 = new LabelStyle(fonttahoma22, Color.WHITE);
		lblStyleTahoma22Bold = new LabelStyle(fonttahoma22Bold, Color.WHITE);
		lblStyleTahoma24 = new LabelStyle(fonttahoma24, Color.WHITE);

		// font_time and fontCongtien both come from congtien.fnt and are the same BitmapFont, so a
		// change to one shows in the other.
		font_time = manager.get("font/congtien.fnt");
		font_time.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		txtStyleLogin = new TextFieldStyle(fonttahoma20, Color.WHITE,
				new TextureRegionDrawable(atlasThanbai.findRegion("focus")),
				new TextureRegionDrawable(atlasThanbai.findRegion("textbox")),
				new TextureRegionDrawable(atlasThanbai.findRegion("textbox")));

		txtStyleTaoBan = new TextFieldStyle(fonttahoma20, Color.WHITE,
				new TextureRegionDrawable(atlasThanbai.findRegion("focus")),
				new TextureRegionDrawable(atlasThanbai.findRegion("Viet_thong_tin")),
				new TextureRegionDrawable(atlasThanbai.findRegion("Viet_thong_tin")));

		txtStyleNapTheCao = new TextFieldStyle(fonttahoma20, Color.WHITE,
				new TextureRegionDrawable(atlasThanbai.findRegion("focus")),
				new TextureRegionDrawable(atlasThanbai.findRegion("Viet_thong_tin3")),
				new TextureRegionDrawable(atlasThanbai.findRegion("Viet_thong_tin3")));

		txtStyleFonttahoma20 = new MyTextFieldTextArea.TextFieldStyle(fonttahoma20, Color.WHITE,
				new TextureRegionDrawable(atlasThanbai.findRegion("focus")),
				new TextureRegionDrawable(atlasThanbai.findRegion("Viet_thong_tin3")),
				new TextureRegionDrawable(atlasThanbai.findRegion("Viet_thong_tin3")));

		// Passes null where the other text-field styles pass the focus drawable, and uses arial18
		// in black over the keyboard atlas's edit_text image.
		txtStyleKeyBoard = new TextFieldStyle(fontarial18, Color.BLACK, null, new TextureRegionDrawable(
				atlasKeyBoard.findRegion("edit_text")),new TextureRegionDrawable(atlasKeyBoard.findRegion("edit_text")));

		// These three lookups go through ResourceManager.shared(). They see the atlas fetched
		// above only when getResource is running on the shared instance.
		txtStyleChatMess = new MyTextFieldTextArea.TextFieldStyle(fonttahoma20, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("focus")),
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("nen")),
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("nen")));
		txtStyleChatMess.background.setLeftWidth(10f);
		
		txtStyleChat = new TextFieldStyle(fonttahoma22, Color.WHITE,
				new TextureRegionDrawable(atlasThanbai.findRegion("focus")),
				new TextureRegionDrawable(atlasThanbai.findRegion("Viet_thong_tin2")),
				new TextureRegionDrawable(atlasThanbai.findRegion("Viet_thong_tin2")));

		// Each style wrapped its regions in new TextureRegionDrawable objects, so padding set on
		// one style's background never reaches another. For example, txtStyleNapTheCao and
		// txtStyleFonttahoma20 both show Viet_thong_tin3 but hold separate drawables.
		txtStyleLogin.background.setLeftWidth(20F);
		txtStyleLogin.background.setRightWidth(20F);

		txtStyleTaoBan.background.setLeftWidth(20f);
		txtStyleTaoBan.background.setBottomHeight(5f);
		txtStyleTaoBan.background.setRightWidth(20f);

		txtStyleNapTheCao.background.setLeftWidth(20f);
		txtStyleNapTheCao.background.setBottomHeight(5f);
		txtStyleNapTheCao.background.setRightWidth(20f);

		txtStyleFonttahoma20.background.setLeftWidth(20f);
		txtStyleFonttahoma20.background.setBottomHeight(5f);
		txtStyleFonttahoma20.background.setRightWidth(20f);
		
		

		txtStyleKeyBoard.background.setLeftWidth(10F);
		txtStyleKeyBoard.background.setTopHeight(10F);
		txtStyleKeyBoard.background.setRightWidth(10F);

		txtStyleChat.background.setLeftWidth(20F);
		txtStyleChat.background.setRightWidth(20F);

		// createPatch builds each NinePatch from the split data stored with that region in the
		// atlas, so these backgrounds stretch without scaling their borders.
		bkgChatLeft = atlasThanbai.createPatch("bkg_chat_left");
		bkgChatRight = atlasThanbai.createPatch("bkg_chat_right");
		bkg_popup = atlasThanbai.createPatch("boxninepath");
		bkg_popup2 = atlasThanbai.createPatch("bgNotifininepath");
		btn_nine = atlasThanbai.createPatch("tab11");
		
		//load typecard
		typecardRegions = new TextureRegion[9][2];
		// Rows 0 to 8 follow the same hand-type order as typecards below, from mauthau to
		// thungphasanh. Keep the two aligned when adding a type.
		typecardRegions[0][0] = atlasThanbai.findRegion("mauthau");
		typecardRegions[1][0] = atlasThanbai.findRegion("doi");
		typecardRegions[2][0] = atlasThanbai.findRegion("thu");
		typecardRegions[3][0] = atlasThanbai.findRegion("samco");
		typecardRegions[4][0] = atlasThanbai.findRegion("sanh");
		typecardRegions[5][0] = atlasThanbai.findRegion("thung");
		typecardRegions[6][0] = atlasThanbai.findRegion("culu");
		typecardRegions[7][0] = atlasThanbai.findRegion("tuquy");
		typecardRegions[8][0] = atlasThanbai.findRegion("thungphasanh");
		
		typecardRegions[0][1] = atlasThanbai.findRegion("mauthau");
		typecardRegions[1][1] = atlasThanbai.findRegion("doi");
		typecardRegions[2][1] = atlasThanbai.findRegion("thu");
		typecardRegions[3][1] = atlasThanbai.findRegion("samco");
		typecardRegions[4][1] = atlasThanbai.findRegion("sanh");
		typecardRegions[5][1] = atlasThanbai.findRegion("thung");
		typecardRegions[6][1] = atlasThanbai.findRegion("culu");
		typecardRegions[7][1] = atlasThanbai.findRegion("tuquy");
		typecardRegions[8][1] = atlasThanbai.findRegion("thungphasanh");
		
		
		// Index i here names the same hand type as row i of typecardRegions.
		typecards[0] = new TextureRegionDrawable(atlasThanbai.findRegion("mauthau"));
		typecards[1] = new TextureRegionDrawable(atlasThanbai.findRegion("doi"));
		typecards[2] = new TextureRegionDrawable(atlasThanbai.findRegion("thu"));
		typecards[3] = new TextureRegionDrawable(atlasThanbai.findRegion("samco"));
		typecards[4] = new TextureRegionDrawable(atlasThanbai.findRegion("sanh"));
		typecards[5] = new TextureRegionDrawable(atlasThanbai.findRegion("thung"));
		typecards[6] = new TextureRegionDrawable(atlasThanbai.findRegion("culu"));
		typecards[7] = new TextureRegionDrawable(atlasThanbai.findRegion("tuquy"));
		typecards[8] = new TextureRegionDrawable(atlasThanbai.findRegion("thungphasanh"));
		
		
		txt_do = atlasThanbai.findRegion("do1");
		txt_trang = atlasThanbai.findRegion("trang1");
		// bkg_banchoi and table hold the same region object.
		bkg_banchoi= atlasThanbai.findRegion("table");
		table = atlasThanbai.findRegion("table");
		
		// Looks up tengame0 to tengame12, one per slot of the 13-element array.
		for(int i=0; i<tengame.length; i++){
			tengame[i] = new TextureRegionDrawable(atlasThanbai.findRegion("tengame"+i));
		}
		// button_cam and button_xanh both hold the btnChung region.
		button_cam = atlasThanbai.findRegion("btnChung");
		button_xanh = atlasThanbai.findRegion("btnChung");
		
		// As with the other fonts, the filter is set on the manager's instance before the label
		// style wraps it.
		fontCountdown = manager.get("font/countdown.fnt");
		fontCountdown.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lblStyleCountdown = new LabelStyle(fontCountdown, Color.WHITE);
		
		fontDam = manager.get("font/fontDamBt.fnt");
		fontDam.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lblStyleDam = new LabelStyle(fontDam, Color.WHITE);
		
		bkgchung = menu_bg;
		bkgManChoi = menu_bg;
	}
	
	// Avata
	private void loadAvata() {
		// Each avatar region is named by its index alone, from 0 to 59, so avatars[i] is the
		// region named i. A missing name leaves null in that slot.
		avatars = new TextureRegion[60];
        for (int i = 0; i<avatars.length; i++){
        	avatars[i] = atlasThanbai.findRegion(""+i); 
        }
	}
	/**
	 * Fills the item arrays preallocated in the field declarations, using only atlasThanbai. Each
	 * two-slot array repeats one frame, and each longer array holds numbered frames in order.
	 */
	private void loadDaocu(){
		bia[0] = atlasThanbai.findRegion("tien0");
		bia[1] = atlasThanbai.findRegion("tien0");
		bia_chuc[0] = atlasThanbai.findRegion("tien1");
		bia_chuc[1] = atlasThanbai.findRegion("tien2");
		bia_chuc[2] = atlasThanbai.findRegion("tien3");
		bia_chuc[3] = atlasThanbai.findRegion("tien4");
		bia_chuc[4] = atlasThanbai.findRegion("tien5");
		bia_chuc[5] = atlasThanbai.findRegion("tien6");
		bia_chuc[6] = atlasThanbai.findRegion("tien7");
		ca_chua[0] = atlasThanbai.findRegion("dam0");
		ca_chua[1] = atlasThanbai.findRegion("dam0");
		// The ca_chua_vo frames start with dam0, the same frame ca_chua shows, followed by dam1
		// and dam2.
		ca_chua_vo[0] = atlasThanbai.findRegion("dam0");
		ca_chua_vo[1] = atlasThanbai.findRegion("dam1");
		ca_chua_vo[2] = atlasThanbai.findRegion("dam2");
		dep[0] = atlasThanbai.findRegion("huong1");
		dep[1] = atlasThanbai.findRegion("huong1");
		dep_nem[0] = atlasThanbai.findRegion("huong1");
		dep_nem[1] = atlasThanbai.findRegion("huong2");
		dep_nem[2] = atlasThanbai.findRegion("huong3");
		dep_nem[3] = atlasThanbai.findRegion("huong4");
		hoa_hong[0] = atlasThanbai.findRegion("hoahong1");
		hoa_hong[1] = atlasThanbai.findRegion("hoahong1");
		hoa_hong_bay[0] = atlasThanbai.findRegion("hoahong1");
		hoa_hong_bay[1] = atlasThanbai.findRegion("hoahong2");
		hoa_hong_bay[2] = atlasThanbai.findRegion("hoahong3");
		hoa_hong_bay[3] = atlasThanbai.findRegion("hoahong4");
		hoa_hong_bay[4] = atlasThanbai.findRegion("hoahong5");
		luu_dan[0] = atlasThanbai.findRegion("bom0");
		luu_dan[1] = atlasThanbai.findRegion("bom0");
		// luu_dan_no holds frames bom1 to bom7 at indices 0 to 6, so the array length of 7 must
		// match.
		luu_dan_no[0] = atlasThanbai.findRegion("bom1");
		luu_dan_no[1] = atlasThanbai.findRegion("bom2");
		luu_dan_no[2] = atlasThanbai.findRegion("bom3");
		luu_dan_no[3] = atlasThanbai.findRegion("bom4");
		luu_dan_no[4] = atlasThanbai.findRegion("bom5");
		luu_dan_no[5] = atlasThanbai.findRegion("bom6");
		luu_dan_no[6] = atlasThanbai.findRegion("bom7");
		trung[0] = atlasThanbai.findRegion("trung0");
		trung[1] = atlasThanbai.findRegion("trung0");
		trung_vo[0] = atlasThanbai.findRegion("trung1");
		trung_vo[1] = atlasThanbai.findRegion("trung2");
		trung_vo[2] = atlasThanbai.findRegion("trung3");
		trung_vo[3] = atlasThanbai.findRegion("trung4");
		trung_vo[4] = atlasThanbai.findRegion("trung5");
		// These frames share the name shit and differ only by atlas index. Indices 1 to 7 go to
		// shit_nem and 8 to 16 go to shit, so shit[k] is index k+8; for example, shit[8] is index
		// 16.
		shit_nem[0] = atlasThanbai.findRegion("shit",1);
		shit_nem[1] = atlasThanbai.findRegion("shit",2);
		shit_nem[2] = atlasThanbai.findRegion("shit",3);
		shit_nem[3] = atlasThanbai.findRegion("shit",4);
		shit_nem[4] = atlasThanbai.findRegion("shit",5);
		shit_nem[5] = atlasThanbai.findRegion("shit",6);
		shit_nem[6] = atlasThanbai.findRegion("shit",7);
		shit[0] = atlasThanbai.findRegion("shit",8);
		shit[1] = atlasThanbai.findRegion("shit",9);
		shit[2] = atlasThanbai.findRegion("shit",10);
		shit[3] = atlasThanbai.findRegion("shit",11);
		shit[4] = atlasThanbai.findRegion("shit",12);
		shit[5] = atlasThanbai.findRegion("shit",13);
		shit[6] = atlasThanbai.findRegion("shit",14);
		shit[7] = atlasThanbai.findRegion("shit",15);
		shit[8] = atlasThanbai.findRegion("shit",16);
		// shit_hot uses atlas indices 1 to 4 of its own name, matching its four slots.
		shit_hot[0] = atlasThanbai.findRegion("shit_hot",1);
		shit_hot[1] = atlasThanbai.findRegion("shit_hot",2);
		shit_hot[2] = atlasThanbai.findRegion("shit_hot",3);
		shit_hot[3] = atlasThanbai.findRegion("shit_hot",4);
	}
}
