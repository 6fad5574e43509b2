package com.pellevex.vn.stagegame;

import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.NumberPlayer;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.items.MyImage;
import com.pellevex.vn.object.LevelVip;
import com.pellevex.vn.object.TableItem;
import com.pellevex.vn.object.TableItemBXH;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.GameStage;
import com.pellevex.vn.statics.Res;
import com.pellevex.vn.utils.HttpImage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class RoomStage extends GameStage {
    private Image bgXepHang;
    private ScrollPane scrollPaneBXH;
    private Image topXepHang;

    public ArrayList<TableItemBXH> listTableXH = new ArrayList<TableItemBXH>();
    TextureRegionDrawable dangcho = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("dangcho"));
    TextureRegionDrawable dangchoi = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("dangchoi"));
    TextureRegionDrawable topXepHangTt = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("topXepHang"));
    TextureRegionDrawable bgBXH = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bgXepHang"));
    /**
     * Starts at a value that differs from any normal balance, so the first act() rewrites lblMoney
     * with the " XU" suffix.
     */
    private long money = -1000;
    int unread = -1;
    TextureRegionDrawable room1 = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("room1"));
    TextureRegionDrawable room2 = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("room2"));


    TextureRegion text = ResourceManager.shared().atlasThanbai.findRegion("line-table");
    TextureRegion text2 = ResourceManager.shared().atlasThanbai.findRegion("line-table2");

    TextureRegion bgBXH1 = ResourceManager.shared().atlasThanbai.findRegion("BXH1");
    TextureRegion bgBXH2 = ResourceManager.shared().atlasThanbai.findRegion("BXH2");
    TextureRegion bankhoa = ResourceManager.shared().atlasThanbai.findRegion("bankhoa");
    TextureRegion txtID = ResourceManager.shared().atlasThanbai.findRegion("idBan");


    float[] x = {40, 40, 90, 90};
    float[] y = {28, 88, 88, 28};

    float[] x_xd = {30, 60, 90, 120, 134, 30, 60, 90, 120};
    float[] y_xd = {28, 28, 28, 28, 58, 88, 88, 88, 88};

    float[] x_lieng = {40, 40, 90, 90, 135};
    float[] y_lieng = {28, 88, 88, 28, 60};

    private Table table = new Table(), tableBXH = new Table();
    public MyImage  bg = new MyImage(ResourceManager.shared().bgRoom);
    private Group gr_bxh = new Group();
    private MyButton choingay, taoban;
    public MyButton btnToiban, btnTopPlayer;
    private Image tengame;
    private MyButton caidat, mail, exit;
    private Image khungavatar, avatar;
    public Label lblName;
    LevelVip  levelVip;
    public Label ID;
    private Image iconMoney;
    public Label lblMoney;
    private Image tab;
    private ScrollPane scrollPane;
    public MyImage iconUnread;
    public Label lblUnread;
    private MyButton btn_sort_muccuoc,btn_sort_muccuoc_max,btn_sort_bancuoc,btn_sort_songuoi;
    public RoomStage(final MainScreen screen) {

        super(screen);
        this.addActor(bg);

        choingay = new MyButton("btnChoingay", "btnChoingay2", 1) {

            @Override
            public void precessClicked() {
                // Skips the request while the waiting dialog is showing, so repeated taps send
                // only one auto-join.
                if (!screen.dialogWaitting.isShowing) {
                    screen.dialogWaitting.onShow();
                    SendData.onAutoJoinTable();
                }
            }
        };


        tengame = new Image(ResourceManager.shared().tengame[0]);
        addActor(tengame);
        addActor(choingay);

        createBXH();


        // Sample entries shown in the leaderboard panel
        TableItemBXH item = new TableItemBXH();
        item.avatar = 1;
        item.level = 100;
        item.name = "guest";


        // The same TableItemBXH instance is added ten times, so every row reads the same object.
        // Changing one entry changes all ten.
        for (int i = 0; i < 10; i++) {
            listTableXH.add(item);
        }

        createPaneBXH(listTableXH);


        taoban = new MyButton("btnTaoPhong", "btnTaoPhong2", 1) {

            @Override
            public void precessClicked() {
                if (!screen.dialogTaoBan.isShowing)
                    screen.dialogTaoBan.onShow();
            }
        };
        addActor(taoban);
        btnToiban = new MyButton("btn_Toi_Ban", "btn_Toi_Ban2", 1) {

            @Override
            public void precessClicked() {
                if (!screen.dialogToiban.isShowing)
                    screen.dialogToiban.onShow();
            }
        };

        addActor(btnToiban);

        btnTopPlayer = new MyButton("cup", "cup2", 0) {

            @Override
            public void precessClicked() {
                screen.dialogXH.onShow();
            }
        };
        addActor(btnTopPlayer);


        caidat = new MyButton("caidat", "caidat2", 0) {

            @Override
            public void precessClicked() {
                screen.dialogSetting.onShow();
            }
        };
        addActor(caidat);
        mail = new MyButton("mail", "mail2", 0) {

            @Override
            public void precessClicked() {

                // Updates the unread badge on this stage and on the menu stage before opening the
                // inbox. Both badges are hidden when the count is 0 or less.
                if (BaseInfo.gI().soTinNhan > 0) {
                    lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    iconUnread.setVisible(true);
                    lblUnread.setVisible(true);

                    screen.game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    screen.game.mainScreen.menu.iconUnread.setVisible(true);
                    screen.game.mainScreen.menu.lblUnread.setVisible(true);


                } else {
                    lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    iconUnread.setVisible(false);
                    lblUnread.setVisible(false);

                    screen.game.mainScreen.menu.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    screen.game.mainScreen.menu.iconUnread.setVisible(false);
                    screen.game.mainScreen.menu.lblUnread.setVisible(false);

                }
                screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 0);
            }

        };


        addActor(mail);
        exit = new MyButton("btnQuayLai", "btnQuayLai2", 0) {

            @Override
            public void precessClicked() {
                screen.setStage(MainScreen.StateGame.MENU);
            }

        };
        addActor(exit);

        khungavatar = new MyImage("khungAvatarMenu");
        khungavatar.setSize(85, 85);
        avatar = new MyImage(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        // Scaled to 93% of the 85 px frame, which is about 79 px, and centered on the frame below.
        avatar.setSize(khungavatar.getWidth() * .93f, khungavatar.getHeight() * .93f);
        // The avatar is added before the frame, so the frame draws over it and receives the taps.
        addActor(avatar);
        addActor(khungavatar);
        khungavatar.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
            }
        });


        // Coordinates assume a 960×540 stage. The frame sits 2 px below the top edge.
        khungavatar.setPosition(80, (540 - khungavatar.getHeight() - 2));
        avatar.setPosition(khungavatar.getX(Align.center), khungavatar.getY(Align.center), Align.center);
        lblName = new Label("Player", ResourceManager.shared().lblStyleTahoma16);
        lblName.setPosition(khungavatar.getX() + khungavatar.getWidth() + 5, khungavatar.getY() + khungavatar.getHeight() - 20);
        addActor(lblName);
        levelVip = new LevelVip(15, 15);
        levelVip.setNumStar(2);
        // levelVip is added after the frame and sits on top of it. Disabling touch lets taps reach
        // the frame.
        levelVip.setTouchable(Touchable.disabled);
        ID = new Label("ID : 10001", ResourceManager.shared().lblStyleTahoma16);
        ID.setColor(Color.WHITE);
        ID.setPosition(lblName.getX(), lblName.getY() - ID.getHeight() + 3);
        addActor(ID);

        iconMoney = new MyImage("chipMenu");
        iconMoney.setScale(.8f);
        iconMoney.setPosition(lblName.getX(), ID.getY() - iconMoney.getHeight() + 5);
        addActor(iconMoney);
        // This first text has no " XU" suffix. act() adds it on the first frame where the balance
        // differs from the cached money.
        lblMoney = new Label(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money), ResourceManager.shared().lblStyleTahoma16);
        lblMoney.setColor(Color.YELLOW);
        lblMoney.setPosition(iconMoney.getX() + iconMoney.getWidth() + 10, iconMoney.getY() + 7);
        addActor(lblMoney);

        exit.setPosition(10, 540 - exit.getHeight() - 10);
        caidat.setPosition(960 - caidat.getWidth() - 10, 540 - caidat.getHeight() - 10);
        mail.setPosition(caidat.getX(Align.left) - mail.getWidth() - 10, caidat.getY());


        // Centered on x 480, half of the 960 stage width.
        choingay.setPosition(480 - choingay.getWidth() / 2, bg.getY());
        // taoban and btnToiban each overlap choingay by 10 px.
        taoban.setPosition(choingay.getX() - taoban.getWidth() + 10, choingay.getY());
        btnToiban.setPosition(choingay.getX(Align.right) - 10, choingay.getY());
        btnTopPlayer.setPosition(mail.getX() - btnTopPlayer.getWidth() - 10, caidat.getY());


        addActor(levelVip);
        levelVip.setPosition(khungavatar.getX(Align.center) - levelVip.getWidth() / 2, khungavatar.getY() + 5);

        tengame.setPosition(480 - tengame.getWidth() / 2, 540 - tengame.getHeight() - 4);
        tab = new MyImage("tab");
        tab.setPosition(bg.getX(Align.center) - tab.getWidth() / 2, bg.getY(Align.top) - 170);
        addActor(tab);


        scrollPane = new ScrollPane(table);
        // Only vertical scrolling is allowed.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(902, 270);
        scrollPane.setPosition(tab.getX() + 11, choingay.getY(Align.top) + 20);
        addActor(scrollPane);
        iconUnread = new MyImage("icon_sothu");
        addActor(iconUnread);
        // The badge and its label ignore touches, so taps on them still reach the mail button.
        iconUnread.setTouchable(Touchable.disabled);
        lblUnread = new Label("10", ResourceManager.shared().lblStyleTahoma14);
        lblUnread.setSize(iconUnread.getWidth(), iconUnread.getHeight());
        lblUnread.setAlignment(Align.center);
        lblUnread.setTouchable(Touchable.disabled);
        addActor(lblUnread);
        btn_sort_muccuoc = new MyButton("",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fontarial14, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Each click flips the sort direction for its key, sets type_sort, and asks the
                // server for the room list again. The waiting dialog opens first.
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_muccuoc = !BaseInfo.gI().sort_giam_dan_muccuoc;
                BaseInfo.gI().type_sort = 2;
                SendData.onUpdateRoom();
            }
        };
        // Uses the same flag and type_sort 2 as btn_sort_muccuoc, so pressing either one flips the
        // same order.
        btn_sort_muccuoc_max = new MyButton("",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fontarial14, Color.WHITE) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_muccuoc = !BaseInfo.gI().sort_giam_dan_muccuoc;
                BaseInfo.gI().type_sort = 2;
                SendData.onUpdateRoom();
            }
        };
        btn_sort_bancuoc = new MyButton("",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fontarial14, Color.WHITE) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_bancuoc = !BaseInfo.gI().sort_giam_dan_bancuoc;
                BaseInfo.gI().type_sort = 1;
                SendData.onUpdateRoom();
            }
        };
        btn_sort_songuoi = new MyButton("",ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"), ResourceManager.shared().fontarial14, Color.WHITE) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();

                BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
                BaseInfo.gI().type_sort = 3;
                SendData.onUpdateRoom();
            }
        };
        // The header widths add up to 721 (213 + 184 + 157 + 167). They are laid left to right
        // from tab's left edge.
        btn_sort_songuoi.setSize(167,tab.getHeight());
        btn_sort_muccuoc.setSize(184,tab.getHeight());
        btn_sort_muccuoc_max.setSize(157,tab.getHeight());
        btn_sort_bancuoc.setSize(213,tab.getHeight());
        btn_sort_bancuoc.setPosition(tab.getX(),tab.getY());
        btn_sort_muccuoc.setPosition(btn_sort_bancuoc.getX(Align.right),btn_sort_bancuoc.getY());
        btn_sort_muccuoc_max.setPosition(btn_sort_muccuoc.getX(Align.right),btn_sort_bancuoc.getY());
        btn_sort_songuoi.setPosition(btn_sort_muccuoc_max.getX(Align.right),btn_sort_bancuoc.getY());
        addActor(btn_sort_bancuoc);
        addActor(btn_sort_muccuoc);
        addActor(btn_sort_muccuoc_max);
        addActor(btn_sort_songuoi);

        // Pins the unread badge to the mail button's top-right corner, 2 px above its top.
        iconUnread.setPosition(mail.getX(Align.right) - iconUnread.getWidth(), mail.getY(Align.top) - iconUnread.getHeight() + 2);
        lblUnread.setPosition(iconUnread.getX(), iconUnread.getY() + 2);

        // The origins are set on the edge facing choingay, so scaling keeps that edge in place.
        taoban.setOrigin(Align.right);
        btnToiban.setOrigin(Align.left);

        // Brought to the front so it draws over the 10 px overlaps and gets the taps there.
        choingay.toFront();


    }

    private void createBXH() {

        bgXepHang = new Image(bgBXH);
        // Shortens the background by 25 px from its region height.
        bgXepHang.setHeight(bgXepHang.getHeight() - 25);
        bgXepHang.setPosition(960 - bgXepHang.getWidth() - 1, 538);

        topXepHang = new Image(topXepHangTt);
        topXepHang.setWidth(226);
        topXepHang.setPosition(960 - bgXepHang.getWidth() + 1, bgXepHang.getY(Align.top) - topXepHang.getHeight());


        gr_bxh.addActor(bgXepHang);
        gr_bxh.addActor(topXepHang);


    }

    /**
     * Rebuilds the leaderboard rows. The row index is passed so backgrounds alternate.
     */
    public void createPaneBXH(ArrayList<TableItemBXH> listTable) {
        tableBXH.clearChildren();
        if (scrollPaneBXH != null)
            screen.game.removeActor(scrollPaneBXH);

        for (int i = 0; i < listTable.size(); i++) {
            ItemTableBXH item = new ItemTableBXH(listTable.get(i), i);
            tableBXH.add(item);
            tableBXH.row();

        }
        scrollPaneBXH = new ScrollPane(tableBXH);
        scrollPaneBXH.setScrollingDisabled(true, false);
        // The pane is as wide as the header image and 270 px tall.
        scrollPaneBXH.setSize(topXepHang.getWidth(), 270);
        scrollPaneBXH.setPosition(topXepHang.getX(), bgXepHang.getY() + 2);
        gr_bxh.addActor(scrollPaneBXH);
        // Shifts the whole panel right by 236 px (226 + 10) from the positions set in createBXH.
        gr_bxh.setX(topXepHang.getWidth() + 10);
        gr_bxh.toFront();

        // Adding a group that already has a parent detaches it first, so repeated calls do not
        // duplicate gr_bxh. It also goes to the end of the draw order.
        addActor(gr_bxh);


    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Reformats the label only when the balance changes, not on every frame.
        if (BaseInfo.gI().mainInfo.money != money) {
            money = BaseInfo.gI().mainInfo.money;
            lblMoney.setText(BaseInfo.formatMoney(money) + " XU");
        }

    }

    @Override
    public boolean keyDown(int keycode) {
        // Back closes only the first open dialog, in this order. It leaves for the menu only when
        // none of these dialogs is showing.
        if (keycode == Keys.BACK) {

            if (screen.dialogNapTien.isShowing) {
                screen.dialogNapTien.onHide();
            } else if (screen.dialogThongBao.isShowing) {
                screen.dialogThongBao.onHide();
            } else if (screen.dialogThongTin.isShowing) {
                screen.dialogThongTin.onHide();
            } else if (screen.dialogRutTien.isShowing) {
                screen.dialogRutTien.onHide();
            } else if (screen.dialogSetting.isShowing) {
                screen.dialogSetting.onHide();
            } else if (screen.dialogWaitting.isShowing) {
                screen.dialogWaitting.onHide();
            } else if (screen.dialogConfirm.isShowing) {
                screen.dialogConfirm.onHide();
            } else {
                screen.setStage(MainScreen.StateGame.MENU);
            }
        }
        // Always returns false, so the key is reported as unhandled.
        return false;
    }

    public void setGameName() {

        // gameID indexes the tengame array and must be within its bounds.
        tengame.setDrawable(ResourceManager.shared().tengame[screen.game.gameID]);
    }


    /**
     * Label, name and avatar updates are posted to the render thread, so this method can be called
     * from another thread.
     */
    public void setNewInfo_user() {

        Gdx.app.postRunnable(new Runnable() {


            @Override
            public void run() {
                if (BaseInfo.gI().mainInfo.money != money) {
                    money = BaseInfo.gI().mainInfo.money;
                    lblMoney.setText(BaseInfo.formatMoney(money) + " XU");
                }
                ID.setText("ID : " + BaseInfo.gI().mainInfo.userID);
                // An empty displayname falls back to nick. Either name over 10 characters becomes
                // its first 10 characters plus "..". For example, a 12-character name shows as 10
                // characters and "..".
                if (!BaseInfo.gI().mainInfo.displayname.equals("")) {
                    lblName.setText(BaseInfo.gI().mainInfo.displayname.length() > 10 ? BaseInfo.gI().mainInfo.displayname.substring(0, 10) + ".." : BaseInfo.gI().mainInfo.displayname);
                } else {
                    lblName.setText(BaseInfo.gI().mainInfo.nick.length() > 10 ? BaseInfo.gI().mainInfo.nick.substring(0, 10) + ".." : BaseInfo.gI().mainInfo.nick);
                }

                if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
                    try {
                        // The bundled avatar is set first, so it shows until HttpImage replaces
                        // it. The catch block restores it if the request throws.
                        avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                        new HttpImage(avatar, BaseInfo.gI().mainInfo.link_Avatar);
                    } catch (Exception e) {

                        avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                        e.printStackTrace();
                    }

                } else {
                    avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));

                }
            }
        });

        // This runs right away on the calling thread, before the posted block above has run.
        levelVip.setNumStar(BaseInfo.gI().mainInfo.level_vip);


    }

    /**
     * Rebuilds the room list from scratch, one row per TableItem. If one row throws, the loop
     * stops and the rows built so far stay in the table.
     */
    public void createScollPane(final ArrayList<TableItem> listTable) {
        table.clear();
        int size = listTable.size();

        for (int i = 0; i < size; i++) {
            try {
                final TableItem tableItem = listTable.get(i);
                Group gr = new Group();
                MyImage bkg = new MyImage(room1);
                bkg.addListener(new ClickListener() {

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);

                            // The clicked row's values go into BaseInfo before any check. The
                            // dialogs and join requests below read them from there.
                            BaseInfo.gI().needMoney = tableItem.needMoney;
                            BaseInfo.gI().maxUser = tableItem.maxUser;
                            BaseInfo.gI().maxMoney = tableItem.maxMoney;
                            BaseInfo.gI().idTable = (short) tableItem.id;
                            long money = BaseInfo.gI().mainInfo.money;
                            // The checkHettien() result is checked before the balance is compared
                            // with needMoney, so the two cases show different prompts.
                            if (BaseInfo.gI().checkHettien()) {


                                screen.dialogConfirm.onShow("Bạn không còn tiền. Bạn có muốn nạp tiền không?", "",
                                        new ChildScrListener() {

                                            @Override
                                            public void onChildScrDismiss() {
                                                if (Res.onClickOk) {
                                                    screen.dialogNapTien.onShow(1);
                                                }
                                            }
                                        });
                            } else if (money < BaseInfo.gI().needMoney) {
                                screen.dialogConfirm.onShow("Bạn cần có ít nhất " + BaseInfo.formatMoney(BaseInfo.gI().needMoney) + " Xu để vào bàn. Bạn muốn nạp thêm XuBạn có muốn đổi thêm Xu?", "", new ChildScrListener() {

                                    @Override
                                    public void onChildScrDismiss() {
                                        if (Res.onClickOk) {
                                            if (BaseInfo.gI().isCharging != 10) {
                                                screen.dialogNapTien.onShow(4);
                                            } else {
                                                screen.game.ui.onShowInAppPurchase();
                                            }

                                        }
                                    }
                                });
                            } else {
                                // The chained assignment sets both numberPlayer and maxUser to
                                // this table's maxUser.
                                BaseInfo.gI().numberPlayer = BaseInfo.gI().maxUser = tableItem.maxUser;
                                // Game IDs 8 and 2 open dialogRutTien instead of joining. ID 5
                                // joins with the full balance and shows no waiting dialog. All
                                // other IDs show the waiting dialog and send -1.
                                if (screen.game.gameID == 8 || screen.game.gameID == 2) {
                                    screen.dialogRutTien.onShow(tableItem.needMoney, tableItem.maxMoney, 0, tableItem.id, 0, 0, 0);
                                } else {
                                    if (screen.game.gameID == 5) {
                                        SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, tableItem.id, "", BaseInfo.gI().mainInfo.money);

                                    } else {
                                        screen.dialogWaitting.onShow();
                                        SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, tableItem.id, "", -1);
                                    }

                                }
                            }
                    }
                });
                // Even rows, starting at row 0, use room2. Odd rows keep room1.
                if (i % 2 == 0)
                    bkg.setDrawable(room2);


                Label lblTableName = new Label(" " + tableItem.id, ResourceManager.shared().lblStyleTahoma18);
                // The labels, the lock icon and the badge ignore touches, so taps fall through to
                // bkg and its click listener.
                lblTableName.setTouchable(Touchable.disabled);
                lblTableName.setHeight(bkg.getHeight());
                lblTableName.setAlignment(Align.center);
                lblTableName.setWidth(167);
                // The columns sit side by side: id 0–167, bet 167–351, needMoney 351–508, then
                // players from 518 after a 10 px gap.
                lblTableName.setPosition(bkg.getX(), 0);

              String typeM = " Xu";

                Label lblMucCuoc = new Label(BaseInfo.formatMoney(tableItem.money) + typeM, ResourceManager.shared().lblStyleTahoma18);
                lblMucCuoc.setTouchable(Touchable.disabled);
                lblMucCuoc.setHeight(bkg.getHeight());
                lblMucCuoc.setWidth(184);
                lblMucCuoc.setAlignment(Align.center);
                lblMucCuoc.setPosition(lblTableName.getX(Align.right), 0);


                Label lblMaxCuoc = new Label(BaseInfo.formatMoney(tableItem.needMoney) + typeM, ResourceManager.shared().lblStyleTahoma18);
                lblMaxCuoc.setTouchable(Touchable.disabled);
                lblMaxCuoc.setHeight(bkg.getHeight());
                lblMaxCuoc.setAlignment(Align.center);
                lblMaxCuoc.setWidth(157);
                lblMaxCuoc.setPosition(lblMucCuoc.getX(Align.right), 0);

                Label lblPlayer = new Label(tableItem.nUser + "/" + tableItem.maxUser, ResourceManager.shared().lblStyleTahoma18);
                lblPlayer.setTouchable(Touchable.disabled);
                lblPlayer.setWidth(213);
                lblPlayer.setHeight(bkg.getHeight());
                lblPlayer.setAlignment(Align.center);
                lblPlayer.setPosition(lblMaxCuoc.getX(Align.right) + 10, 0);




                NumberPlayer status = new NumberPlayer(tableItem.nUser,tableItem.maxUser);
                // NumberPlayer starts 20 px after the needMoney column, at x 528, and overlaps the
                // player-count label's area.
                status.setPosition(lblMaxCuoc.getX(Align.right) + 20, 12);
                Image khoa = new Image(ResourceManager.shared().atlasThanbai.findRegion("lock"));
                khoa.setTouchable(Touchable.disabled);
                khoa.setPosition(790, 5);
                // Any nonzero lock value shows the lock icon at fixed x 790.
                if (tableItem.lock == 0) {
                    khoa.setVisible(false);
                } else {
                    khoa.setVisible(true);
                }
                gr.addActor(bkg);
                gr.addActor(lblTableName);
                gr.addActor(lblMucCuoc);
                gr.addActor(lblMaxCuoc);
                gr.addActor(status);
                gr.addActor(lblPlayer);
                gr.addActor(khoa);
                gr.setSize(bkg.getWidth(), bkg.getHeight());

                table.add(gr);
                table.row();

            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Bounces the group's scale 1.1 → 0.9 → 1 twice, 0.05 s per step, for 0.3 s in total. The
     * group always ends at scale 1. Scaling happens around the actor's origin.
     */
    public void addActionClicked(Group group) {
        ScaleToAction action4 = Actions.scaleTo(1, 1, .05f);
        ScaleToAction action5 = Actions.scaleTo(1.1f, 1.1f, .05f);
        ScaleToAction action6 = Actions.scaleTo(.9f, .9f, .05f);

        ScaleToAction action = Actions.scaleTo(1, 1, .05f);
        ScaleToAction action2 = Actions.scaleTo(1.1f, 1.1f, .05f);
        ScaleToAction action3 = Actions.scaleTo(.9f, .9f, .05f);
        // Only the first return to 1 eases with pow3Out. The other steps are linear.
        action.setInterpolation(Interpolation.pow3Out);
        group.addAction(Actions.sequence(action2, action3, action, action5, action6, action4));

    }

    /**
     * Same bounce as the Group overload, applied to an Image.
     */
    public void addActionClicked(Image image) {
        ScaleToAction action4 = Actions.scaleTo(1, 1, .05f);
        ScaleToAction action5 = Actions.scaleTo(1.1f, 1.1f, .05f);
        ScaleToAction action6 = Actions.scaleTo(.9f, .9f, .05f);

        ScaleToAction action = Actions.scaleTo(1, 1, .05f);
        ScaleToAction action2 = Actions.scaleTo(1.1f, 1.1f, .05f);
        ScaleToAction action3 = Actions.scaleTo(.9f, .9f, .05f);
        action.setInterpolation(Interpolation.pow3Out);
        image.addAction(Actions.sequence(action2, action3, action, action5, action6, action4));

    }


    /**
     * One 227×39 leaderboard row. The constructor's int is the row index and only picks the
     * background: even rows use BXH1, odd rows BXH2.
     */
    class ItemTableBXH extends Group{

        MyImage bkgXH,avatarBXH;
        Label level,name;

        public ItemTableBXH(final TableItemBXH tableItemXH, int bkg) {



            if (bkg % 2 == 0) {
                bkgXH = new MyImage(bgBXH1);
            } else {
                bkgXH = new MyImage(bgBXH2);
            }
            addActor(bkgXH);
            // tableItemXH.avatar indexes the avatars array and must be within its bounds.
            avatarBXH = new MyImage(ResourceManager.shared().avatars[tableItemXH.avatar]);
            addActor(avatarBXH);
            avatarBXH.setSize(32,32);
            avatarBXH.setPosition(55,4);

            this.setSize(227,39);
            bkgXH.setSize(227,39);
            bkgXH.setPosition(0,0);

            level = new Label("" + BaseInfo.formatmoney(tableItemXH.level), ResourceManager.shared().lblStyleTahoma18);
            addActor(level);
            level.setAlignment(Align.center);
            level.setPosition(8,12);
            level.setColor(Color.WHITE);


            name = new Label("" + tableItemXH.name, ResourceManager.shared().lblStyleTahoma14);
            name.setWidth(getWidth());
            name.setAlignment(Align.center);
            name.setPosition(60,10);
            name.setColor(Color.WHITE);
            addActor(name);

        }
    }

    /**
     * A table tile: a 175×80 line image centered in a 235×100 group. That leaves 30 px horizontal
     * and 10 px vertical margins.
     */
    class ItemTable extends Group {

        MyImage khoa;
        float w;
        MyImage line = new MyImage(text);
        Label muccuoc;

        public ItemTable(final TableItem tableItem) {

            line.setSize(175, 80);
            addActor(line);

            this.setSize(line.getWidth() + 60, line.getHeight() + 20);
            // A center origin makes the click bounce scale around the tile's middle.
            this.setOrigin(Align.center);

            line.setPosition(this.getWidth() / 2 - line.getWidth() / 2, this.getHeight() / 2 - line.getHeight() / 2);


            muccuoc = new Label("" + BaseInfo.formatmoney(tableItem.needMoney), ResourceManager.shared().lblStyleTahoma22);
            this.addActor(muccuoc);
            muccuoc.setSize(50, 40);
            muccuoc.setPosition(107, 30);
            muccuoc.setColor(Color.YELLOW);
            muccuoc.setAlignment(Align.center);
            muccuoc.setTouchable(Touchable.disabled);

            this.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float vX, float vY) {

                    BaseInfo.gI().needMoney = tableItem.needMoney;
                    BaseInfo.gI().maxUser = tableItem.maxUser;
                    BaseInfo.gI().maxMoney = tableItem.maxMoney;
                    BaseInfo.gI().idTable = (short) tableItem.id;

                    // For an unavailable table, the values above are still copied into BaseInfo,
                    // but nothing else happens.
                    if (tableItem.available) {
                        if (BaseInfo.gI().checkHettien()) {

                            // The shown amount is ten times needMoney. Multiplying by 10L keeps
                            // the product from wrapping as int arithmetic would.
                            screen.dialogConfirm.onShow("Bạn không đủ tiền để vào chơi bàn này. Bạn cần ít nhất " + BaseInfo.formatMoney(tableItem.needMoney * 10L) + " XU. Bạn có muốn nạp tiền không?", "",
                                    new ChildScrListener() {

                                        @Override
                                        public void onChildScrDismiss() {
                                            if (Res.onClickOk) {
                                                screen.dialogNapTien.onShow(1);
                                            }
                                        }
                                    });
                        } else {
                            BaseInfo.gI().numberPlayer = BaseInfo.gI().maxUser = tableItem.maxUser;
                            screen.dialogWaitting.onShow();
                            SendData.onJoinTablePlay(tableItem.needMoney);
                        }
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int chan, int m) {

                    // The bounce plays on press and again on release.
                    addActionClicked(ItemTable.this);
                    return super.touchDown(event, x, y, chan, m);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int chan, int m) {
                    super.touchUp(event, x, y, chan, m);
                    addActionClicked(ItemTable.this);
                }
            });

        }
    }


}
