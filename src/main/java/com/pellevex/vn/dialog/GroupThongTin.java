/*
 * Builds and fills a player profile panel shown inside a dialog. initGroup creates every actor
 * once, and onShow(MainInfo) must run after it because it writes into those actors. The panel has
 * two child groups: gr_canhan holds the avatar, name, ID, coins, edit buttons and the total win
 * and loss boxes, and gr_thongtin holds a per-game win/loss list. onShow always makes gr_canhan
 * visible and hides gr_thongtin. Each onShow call builds a new per-game scroll list from two
 * comma-separated strings, whose entries are parsed by the inner InfoThangthua class.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.LevelVip;
import com.pellevex.vn.object.MainInfo;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.utils.HttpImage;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class GroupThongTin extends BaseGroup {
    private Image bkg;
    /**
     * Holds the ScrollPane made by the latest createScollThangthua call; each call replaces this
     * reference with a new pane.
     */
    private ScrollPane scrollThangthua;
    private MyButton btnDoiten, btnChangPass, btnSuaAnh;
    public Image khungavata, avata;
    public Label lblName, lblID, lblXephang, lblQuyenloi;
    private Label lblXu, lblBaner;
    public Image lineD, bgthang, bgThua, bgGT, bgMoney, anh_mo;
    /**
     * These are the two tabs of the panel; both take bkg's origin, so child coordinates computed
     * from bkg positions line up inside either group.
     */
    private Group gr_canhan, gr_thongtin;
    /**
     * Draws mainInfo.level_vip as stars; it is drawn at 1.6x scale under the avatar frame.
     */
    LevelVip levelVip;
    public Label lblThang, lblThua, lblMoney, lblGT, lblEmail;

    public GroupThongTin(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Fills the panel for mainInfo, which can be the logged-in user or another player; the
     * comparison with BaseInfo.gI().mainInfo.nick decides which parts are personal.
     */
    public void onShow(MainInfo mainInfo) {
        gr_canhan.setVisible(true);
        gr_thongtin.setVisible(false);
        // The rename, avatar and password buttons appear only in MENU or ROOM state; in any other
        // state all three are hidden.
        if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
            btnDoiten.setVisible(true);
            btnSuaAnh.setVisible(true);
            // A login type of 2 hides the change-password button, even in MENU or ROOM.
            if (mainGame.myPref.getTypeLogin() != 2)
                btnChangPass.setVisible(true);
            else
                btnChangPass.setVisible(false);
        } else {
            btnDoiten.setVisible(false);
            btnChangPass.setVisible(false);
            btnSuaAnh.setVisible(false);
        }
        if (mainInfo.nick.equals(BaseInfo.gI().mainInfo.nick)) {
            lblEmail.setVisible(true);
        } else
            lblEmail.setVisible(false);
        // With a non-empty link, the built-in avatar picked by idAvata is set first and HttpImage
        // is then given the link. If anything in the try throws, the built-in avatar is set again
        // and the trace is printed.
        if (!mainInfo.link_Avatar.equals("")) {

            try {
                avata.setVisible(true);
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[mainInfo.idAvata]));
                new HttpImage(avata, mainInfo.link_Avatar);
            } catch (Exception e) {
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[mainInfo.idAvata]));
                e.printStackTrace();
            }
        } else {
            avata.setVisible(true);
            avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[mainInfo.idAvata]));
        }
        // Names longer than 11 characters are cut; for example, a 14-character name shows its
        // first 11 characters followed by "...", and an 11-character name stays unchanged.
        String name = mainInfo.displayname.length() > 11 ? (mainInfo.displayname.substring(0, 11) + "...") : mainInfo.displayname;
        lblName.setText("Tên: " + name);
        lblID.setText("ID: " + mainInfo.userID);
        // This call also overwrites lblThang and lblThua with the summed totals when parsing
        // succeeds.
        createScollThangthua(mainInfo.soLanThang, mainInfo.soLanThua);
        lblXu.setText("Xu: " + BaseInfo.formatMoney(mainInfo.money));
        lblQuyenloi.setText("Quyền lợi: ");
        lblXephang.setText("Xếp hạng: ");
        lblMoney.setText("Số tiền lớn nhất: " + BaseInfo.formatMoney(mainInfo.soTienMax));
        lblEmail.setText("SĐT : " + BaseInfo.gI().mainInfo.phoneNumber);
        // The raw dangnhapgannhat string replaces the initial "Giới tính:" text with no prefix.
        lblGT.setText(mainInfo.dangnhapgannhat);
        levelVip.setNumStar(mainInfo.level_vip);

    }

    @Override
    public void initGroup() {
        // The popup background is scaled to 90% width and 95% height, and the rest of the layout
        // is sized from it; for example, a 1000x600 region becomes 900x570.
        bkg = new Image(ResourceManager.shared().bkg_popup);
        bkg.setSize(bkg.getWidth() * 0.9F, bkg.getHeight() * 0.95F);
        anh_mo = new Image(ResourceManager.shared().atlasThanbai.findRegion("anh_mo"));
        anh_mo.setSize(bkg.getWidth() - 35, bkg.getHeight() * 0.33F);
        // anh_mo is added before bkg, so bkg draws over it. At (23,25) it spans the bottom third
        // of the background's height.
        addActor(anh_mo);
        addActor(bkg);
        anh_mo.setPosition(23F, 25F);
        // The group is 30 taller than bkg so the title image placed on bkg's top edge fits inside
        // it; the centred origin lets the group scale about its middle.
        setSize(bkg.getWidth(), bkg.getHeight() + 30F);
        setOrigin(getWidth() / 2, getHeight() / 2);
        Label title = new Label("THÔNG TIN CÁ NHÂN", ResourceManager.shared().style_font_vang);
        title.setWidth(bkg.getWidth());
        title.setTouchable(Touchable.disabled);
        title.setAlignment(Align.center);
        title.setColor(Color.YELLOW);
        title.setPosition(0, bkg.getY(Align.top));
        Image title2 = new Image(ResourceManager.shared().title[15]);
        // The title image is centred horizontally with its bottom edge on bkg's top edge.
        title2.setPosition(bkg.getX(Align.center) - title2.getWidth() / 2, bkg.getY(Align.top));
        addActor(title2);
        gr_canhan = new Group();
        gr_thongtin = new Group();
        // Both tabs are added after bkg so they draw on top of it. initGroupCanhan and
        // initGroupThongtin read bkg's size and position, so they must run after bkg is sized.
        addActor(gr_canhan);
        addActor(gr_thongtin);
        initGroupCanhan();
        initGroupThongtin();

    }

    /**
     * Khoi tao group thong tin ca nhan
     */
    private void initGroupCanhan() {
        // gr_canhan is 50 shorter than bkg; at bkg's position, which stays at (0,0), bkg-based
        // coordinates can be used directly for its children.
        gr_canhan.setSize(bkg.getWidth(), bkg.getHeight() - 50F);
        gr_canhan.setPosition(bkg.getX(), bkg.getY());
        khungavata = new Image(ResourceManager.shared().atlasThanbai.findRegion("khungAvatarMenu"));
        khungavata.setSize(150, 150);
        avata = new Image(ResourceManager.shared().avatars[0]);
        avata.setSize(khungavata.getWidth() * 0.9F, khungavata.getHeight() * 0.9F);
        lblName = new Label("", ResourceManager.shared().lblStyleTahoma20);
        lblName.setSize(200, 25);
        lblName.setColor(Color.WHITE);
        // Clicking the name opens the rename dialog if it is not already open. The panel's dialog
        // closes in MENU or ROOM state even when the rename dialog was already showing.
        lblName.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
                    if (!mainGame.mainScreen.dialogDatTen.isShowing)
                        mainGame.mainScreen.dialogDatTen.onShow();
                    dialog.onHide();
                }
            }
        });
        // This button hides dialogThongTin before opening the rename dialog and checks no state
        // itself; the button is visible only in MENU or ROOM.
        btnDoiten = new MyButton("Đổi tên hiển thị", ResourceManager.shared().btn_nine, ResourceManager.shared().fonttahoma24, Color.WHITE) {
            @Override
            public void precessClicked() {
                mainGame.mainScreen.dialogThongTin.onHide();
                if (!mainGame.mainScreen.dialogDatTen.isShowing)
                    mainGame.mainScreen.dialogDatTen.onShow();

            }
        };
        // The rename button is widened by 50, and the password and avatar buttons copy its final
        // size, so all three match.
        btnDoiten.setSize(btnDoiten.getWidth() + 50f, btnDoiten.getHeight());
        lblXu = new Label("", ResourceManager.shared().lblStyleTahoma20);
        lblXu.setColor(Color.YELLOW);
        Image img_xu = new Image(ResourceManager.shared().atlasThanbai.findRegion("chipMenu"));
        Image img_chip = new Image(ResourceManager.shared().atlasThanbai.findRegion("xu_free"));
        btnChangPass = new MyButton("Đổi mật khẩu", ResourceManager.shared().btn_nine, ResourceManager.shared().fonttahoma24, Color.WHITE) {
            @Override
            public void precessClicked() {
                // The info dialog is hidden before the state check, so it closes even when the
                // password dialog does not open.
                mainGame.mainScreen.dialogThongTin.onHide();
                if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
                    mainGame.mainScreen.dialogChangePass.onShow();
                }

            }
        };
        btnChangPass.setSize(btnDoiten.getWidth(), btnDoiten.getHeight());
        btnSuaAnh = new MyButton("Đổi Avatar", ResourceManager.shared().btn_nine, ResourceManager.shared().fonttahoma24, Color.WHITE) {
            @Override
            public void precessClicked() {
                // This dialog is hidden only when the avatar dialog is newly opened; if the avatar
                // dialog is already showing, nothing happens.
                if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
                    if (!mainGame.mainScreen.dialogAvatar.isShowing) {
                        mainGame.mainScreen.dialogAvatar.onShow();
                        dialog.onHide();
                    }

                }

            }
        };
        levelVip = new LevelVip(15, 15);
        levelVip.setTouchable(Touchable.disabled);
        levelVip.setScale(1.6f);
        btnSuaAnh.setSize(btnDoiten.getWidth(), btnDoiten.getHeight());
        lblID = new Label("", ResourceManager.shared().lblStyleTahoma20);
        lblID.setColor(Color.WHITE);
        lblXephang = new Label("", ResourceManager.shared().lblStyleTahoma20);
        lblXephang.setColor(Color.WHITE);
        lblQuyenloi = new Label("", ResourceManager.shared().lblStyleTahoma20);
        lblQuyenloi.setColor(Color.WHITE);
        lblThang = new Label("Số lần thắng:", ResourceManager.shared().lblStyleTahoma20);
        lblThua = new Label("Số lần thua:", ResourceManager.shared().lblStyleTahoma20);
        lblMoney = new Label("Số tiền lớn nhất:", ResourceManager.shared().lblStyleTahoma20);
        lblGT = new Label("Giới tính:", ResourceManager.shared().lblStyleTahoma20);
        lblEmail = new Label("Email: ", ResourceManager.shared().lblStyleTahoma20);
        // The phone text wraps within a width of 300, left-aligned, so long numbers break onto new
        // lines instead of running past the panel.
        lblEmail.setWidth(300);
        lblEmail.setAlignment(Align.left);
        lblEmail.setWrap(true);
        lineD = new Image(ResourceManager.shared().atlasThanbai.findRegion("lineD"));
        lineD.setHeight(170);
        // The divider is centred on bkg, and its top sits 33 below bkg's top. The same 33 offset
        // is used for the avatar frame and the first button, so their tops line up.
        lineD.setPosition(bkg.getX(Align.center) - lineD.getWidth() / 2, bkg.getY(Align.top) - 33 - lineD.getHeight());

        bgthang = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
        bgThua = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
        bgGT = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
        bgMoney = new Image(ResourceManager.shared().atlasThanbai.findRegion("Viet_thong_tin"));
        // The four stat boxes share a width of 276 so both columns match.
        bgthang.setWidth(276);
        bgThua.setWidth(bgthang.getWidth());
        bgGT.setWidth(bgthang.getWidth());
        bgMoney.setWidth(bgthang.getWidth());

        // The avatar frame sits 43 from bkg's left edge, with its top 33 below bkg's top.
        khungavata.setPosition(bkg.getX() + 43, bkg.getY(Align.top) - 33 - khungavata.getHeight());
        // The avatar is centred in the frame at 90% of its size. It is added before the frame at
        // 233, so the frame's border draws over its edges.
        avata.setPosition(khungavata.getX(Align.center), khungavata.getY(Align.center), Align.center);
        // Scale applies from the default bottom-left origin, so the drawn width is width*1.6;
        // subtracting half of that centres the stars under the frame's centre, 8 above its bottom.
        levelVip.setPosition(khungavata.getX(Align.center) - (levelVip.getWidth() * 1.6f) / 2, khungavata.getY() + 8);
        // The buttons form a column 100 right of the divider's left edge, each one 15 below the
        // previous button.
        btnDoiten.setPosition(lineD.getX() + 100, bkg.getY(Align.top) - 33 - btnDoiten.getHeight());
        btnSuaAnh.setPosition(btnDoiten.getX(), btnDoiten.getY() - btnSuaAnh.getHeight() - 15);
        btnChangPass.setPosition(btnDoiten.getX(), btnSuaAnh.getY() - btnChangPass.getHeight() - 15);

        // The name sits 7 right of the frame, and its top lines up with the frame's top.
        lblName.setPosition(khungavata.getX() + khungavata.getWidth() + 7, khungavata.getY() + khungavata.getHeight() - lblName.getHeight());
        lblID.setPosition(lblName.getX(), lblName.getY() - 30);
        lblXephang.setPosition(lblID.getX(), lblID.getY() - 25);
        img_xu.setPosition(lblID.getX(), lblID.getY() - 35 - img_xu.getHeight() / 2);
        lblXu.setPosition(img_xu.getX() + img_xu.getWidth() + 10, lblID.getY() - 35);
        lblEmail.setPosition(lblID.getX(), lblXu.getY() - 50);
        lblQuyenloi.setPosition(lblXephang.getX(), lblXephang.getY() - 105);
        // The stat boxes form two columns, 20 either side of gr_canhan's horizontal centre. For
        // example, with the centre at c and width 276, the left boxes start at c-296 and the right
        // boxes at c+20. The bottom row sits at y=40.
        bgThua.setPosition(gr_canhan.getX(Align.center) - bgThua.getWidth() - 20, 40);
        bgMoney.setPosition(gr_canhan.getX(Align.center) + 20, 40);
        // The top row sits 10 above the top of the bottom row.
        bgthang.setPosition(gr_canhan.getX(Align.center) - bgThua.getWidth() - 20, bgThua.getY(Align.top) + 10);
        bgGT.setPosition(bgMoney.getX(), bgthang.getY());
        // Each stat label is inset 18 from its box and centred vertically, then raised 5.
        lblThang.setPosition(bgthang.getX() + 18, bgthang.getY(Align.center) - lblThang.getHeight() / 2 + 5);
        lblThua.setPosition(bgThua.getX() + 18, bgThua.getY(Align.center) - lblThua.getHeight() / 2 + 5);
        lblGT.setPosition(bgGT.getX() + 18, bgGT.getY(Align.center) - lblGT.getHeight() / 2 + 5);
        lblMoney.setPosition(bgMoney.getX() + 18, bgMoney.getY(Align.center) - lblMoney.getHeight() / 2 + 5);
        img_chip.setPosition(lblXu.getX() - img_chip.getWidth() - 5, lblXu.getY() - 12);

        // Add order sets draw order: the avatar goes under its frame, and the stat boxes go before
        // their labels so the text stays visible.
        gr_canhan.addActor(avata);
        gr_canhan.addActor(khungavata);
        gr_canhan.addActor(levelVip);
        gr_canhan.addActor(lblXu);
        gr_canhan.addActor(img_xu);
        gr_canhan.addActor(lineD);
        gr_canhan.addActor(lblName);
        gr_canhan.addActor(btnChangPass);
        gr_canhan.addActor(btnSuaAnh);
        gr_canhan.addActor(btnDoiten);
        gr_canhan.addActor(lblID);
        gr_canhan.addActor(lblEmail);
        gr_canhan.addActor(bgThua);
        gr_canhan.addActor(bgMoney);
        gr_canhan.addActor(bgthang);
        gr_canhan.addActor(bgGT);
        gr_canhan.addActor(lblThua);
        gr_canhan.addActor(lblThang);
        gr_canhan.addActor(lblMoney);
        gr_canhan.addActor(lblGT);


    }

    /**
     * Khoi tao group Thong Tin Ket qua ban
     */
    private void initGroupThongtin() {
        gr_thongtin.setSize(bkg.getWidth() - 30, bkg.getHeight() - 50F);
        gr_thongtin.setPosition(bkg.getX(), bkg.getY());
        // Padding spaces inside the centred text place "Game" and "Thắng / Thua" over the two row
        // columns. The banner sits 40 below the group's top.
        lblBaner = new Label("                Game                          Thắng / Thua                  ", ResourceManager.shared().lblStyleTahoma20);
        lblBaner.setAlignment(Align.center);
        lblBaner.setColor(Color.WHITE);
        lblBaner.setWidth(gr_thongtin.getWidth());
        lblBaner.setPosition(2, gr_thongtin.getHeight() - 40);

        gr_thongtin.addActor(lblBaner);
    }

    /**
     * Tao Scroll thong tin thang / thua cua nguoi choi theo tung game
     */

    private void createScollThangthua(String thang, String thua) {
        mainGame.removeActor(scrollThangthua);
        String[] listThang = thang.split(",");
        String[] listThua = thua.split(",");
        Table table = new Table();
        table.pad(0).defaults().expandY().space(2);
        // The totals labels are set only if every entry parses. A bad entry, or a thua list
        // shorter than thang, throws; the exception is caught, rows built before it stay in the
        // table, and the totals labels keep their old text.
        int nThang = 0, nThua = 0;
        try {
            for (int i = 0; i < listThang.length; i++) {
                InfoThangthua info = new InfoThangthua();
                info.setInfo(listThang[i], listThua[i]);
                nThang = nThang + info.thangNumber;
                nThua = nThua + info.thuaNumber;
                table.row();
                Group group0 = new Group();
                Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("thong_tin_nguoi_choi"));
                // Each row background is 10 narrower than its atlas region.
                img.setSize(img.getWidth() - 10, img.getHeight());
                // The "TLMN" and "1/1" placeholders are replaced from info a few lines below.
                Label namegame = new Label("TLMN", ResourceManager.shared().lblStyleTahoma20);
                Label lblinfo = new Label("1/1", ResourceManager.shared().lblStyleTahoma20);
                lblinfo.setWidth(200);
                lblinfo.setAlignment(Align.center);
                lblinfo.setColor(Color.WHITE);
                namegame.setText(info.namegame);
                namegame.setColor(Color.WHITE);
                lblinfo.setText(info.infoThangthua);
                namegame.setPosition(120, 10);
                // The row at index 4 places its result 5 further left than the others, whatever
                // game that entry holds.
                if (i == 4) {
                    lblinfo.setPosition(275, 10);
                } else {
                    lblinfo.setPosition(280, 10);
                }
                group0.addActor(img);
                group0.addActor(namegame);
                group0.addActor(lblinfo);
                // The Group is given its image's size because the Table sizes a plain Group cell
                // from the actor's own width and height.
                group0.setSize(img.getWidth(), img.getHeight());
                table.add(group0);
            }
            lblThang.setText("Số lần thắng: " + nThang);
            lblThua.setText("Số lần thua: " + nThua);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The pane scrolls only vertically. It is 65 shorter than gr_thongtin, which leaves room
        // for the banner above it, and sits at (15,10).
        scrollThangthua = new ScrollPane(table, ResourceManager.shared().skinThanbai);
        scrollThangthua.setScrollingDisabled(true, false);
        scrollThangthua.setSize(gr_thongtin.getWidth(), gr_thongtin.getHeight() - 65F);
        scrollThangthua.setPosition(15, 10);
        gr_thongtin.addActor(scrollThangthua);
    }

    /**
     * Parses one paired entry from the win and loss strings into a display name, a "wins / losses"
     * text and the two counts.
     */
    class InfoThangthua {
        String infoThangthua;
        String namegame;
        int thangNumber, thuaNumber;

        public InfoThangthua() {

        }

        public void setInfo(String thang, String thua) {
            // The game id comes only from thang's part before the first '-'; thua's id part is
            // ignored. A missing '-' or a non-numeric id throws.
            int idGame = Integer.parseInt(thang.split("-")[0]);
            namegame = "Game";
            // Ids with no case, such as 7, keep the name "Game".
            switch (idGame) {
                case 0:
                    namegame = "Phỏm";
                    break;
                case 1:
                    namegame = "Tiến lên";
                    break;
                case 2:
                    namegame = "Xì tố";
                    break;
                case 3:
                    namegame = "Mậu binh";
                    break;
                case 4:
                    namegame = "Ba cây";
                    infoThangthua = " " + thang.split("-")[1] + " / " + thua.split("-")[1];
                    break;
                case 5:
                    namegame = "Liêng";
                    break;
                case 6:
                    namegame = "Sâm";
                    break;
                case 8:
                    namegame = "Poker";
                    break;
                default:
                    break;
            }
            // Entries with game id 4 get two leading spaces; for example, "4-12" with "4-3" gives
            // "  12 / 3", while other ids give "12 / 3".
            if (idGame == 4) {
                infoThangthua = "  " + thang.split("-")[1] + " / " + thua.split("-")[1];
            } else {
                infoThangthua = thang.split("-")[1] + " / " + thua.split("-")[1];
            }
            // The counts are trimmed before parsing, so "0- 5" gives 5, while the display text
            // keeps the untrimmed part. Non-numeric counts throw NumberFormatException, which
            // createScollThangthua catches.
            thangNumber = Integer.parseInt(thang.split("-")[1].trim());
            thuaNumber = Integer.parseInt(thua.split("-")[1].trim());

        }
    }

    /**
     * Adds nothing beyond super.act, which for a scene2d Group also runs the actions of each child
     * actor.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
    }

}
