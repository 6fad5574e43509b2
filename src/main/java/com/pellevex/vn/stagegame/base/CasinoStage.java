/*
 * Builds the shared base stage for the card and table games and decodes the server messages that
 * drive a table. The constructor lays out a common HUD of exit, help, settings, chat, lock and
 * signal widgets, and picks the table sprite and the chat button's place by concrete subclass. It
 * calls the initPlayer and initCardTable hooks, where subclasses supply the seats and card areas.
 * The network layer then calls the handlers here, which seat players, pass turns, move money and
 * end rounds; most other on... methods are empty hooks for subclasses. When the local user joins
 * as a player, seat 0 holds that user and the other seats are server positions rotated around the
 * user's own position.
 */
package com.pellevex.vn.stagegame.base;

import com.pellevex.vn.actor.ArrayCard;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.actor.ChipChuBan;
import com.pellevex.vn.actor.MoneyFly;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.StrengthNetwork;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.dialog.GroupHelpLieng;
import com.pellevex.vn.dialog.GroupHelpMB;
import com.pellevex.vn.items.DaocuGroup;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.network.NetworkUtil;
import com.pellevex.vn.object.InfoWin;
import com.pellevex.vn.object.InfoWinTo;
import com.pellevex.vn.object.MainInfo;
import com.pellevex.vn.object.PlayerInfo;
import com.pellevex.vn.player.MauBinhPlayer;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.casino.BaCayStage5;
import com.pellevex.vn.stagegame.casino.LiengStage5;
import com.pellevex.vn.stagegame.casino.MauBinhStage;
import com.pellevex.vn.stagegame.casino.PhomStage;
import com.pellevex.vn.stagegame.casino.PokerStage5;
import com.pellevex.vn.stagegame.casino.TLMNStage;
import com.pellevex.vn.stagegame.casino.XamStage;
import com.pellevex.vn.stagegame.casino.XiToStage;
import com.pellevex.vn.stagegame.xocdia.XocDiaStage;
import com.pellevex.vn.statics.Res;
import com.pellevex.vn.utils.RTL;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Most handlers index players by seat with no null checks (only setMaster and removePlayer test
 * for null), so the array must hold nUsers non-null users before any message arrives.
 */
public abstract class CasinoStage extends GameStage {
    /**
     * Rule byte read from each join message; setLuatChoi also uses it as an index into luatchoi
     * when gameID is 0, so there it must be 0 or 1.
     */
    public byte rule;
    /**
     * Pot total held in a static field, so every stage instance sees the same value;
     * addActionClicked copies it into chip_tong one second after its animation starts.
     */
    public static long tongMoney = 0;
    /**
     * Where draw writes the bet line; setTableName sets it 17 units below the table-number line.
     */
    protected float lblmuccuocX, lblmuccuocY;

    protected Sprite ghe0;
    protected Sprite ghe1;
    protected Sprite ghe2;
    protected Sprite ghe3;
    protected Sprite ghe4;
    protected Sprite ghe5;
    protected Sprite ghe6;
    protected Sprite ghe7;
    protected Sprite ghe8;

    public ArrayCard cardTable;
    public String masterID;
    /**
     * Assigned nowhere in this class; drawBan paints the separate table field.
     */
    protected Sprite tableTo;

    /**
     * Seat centres in the 960x540 layout, filled by initPos for 4, 5 or 9 seats; initGhe centres
     * the chair sprites on them, so initPos must run first.
     */
    public Vector2[] positionPlayer = new Vector2[9];

    protected int tempPos;
    /**
     * Turn length in seconds handed to the seat that holds the turn; it comes from
     * BaseInfo.timerTurnTable in one setTurn overload and from the server in the other.
     */
    public long timeReceiveTurn;

    /**
     * Seat count used to size moneyFly2 and to bound most seat loops. The constructor reads it
     * only after initPlayer and initCardTable have run, so a subclass that needs 5 or 9 seats must
     * set it by then for moneyFly2 to match.
     */
    public int nUsers = 4;
    public int[] tableArrCard;
    public boolean finishTurn;
    public boolean isStart;
    public boolean isFinishChiaBai = false;
    public boolean isPlaying = false;

    protected int turntime = 0;

    protected String turnName = "";
    protected String nickFire = "";

    public boolean isExit;
    public boolean isPlay;
    /// danh bai
    public ArrayCard tableArrCard1;
    public ArrayCard tableArrCard2;
    /**
     * Incremented once by each startTableOk and never reset in this class.
     */
    int countTurn = 0;
    /**
     * -1 marks "no previous card"; onStartForView restores it, together with prevPlayer.
     */
    public int preCard = -1;
    public int prevPlayer = -1;

    public Image[] ani_Action;

    /**
     * Two rule labels picked by setLuatChoi through the rule byte, index 0 or 1.
     */
    protected String[] luatchoi = {"TÁI GỬI", "KHÔNG TÁI GỬI"};

    protected Sprite background;
    protected Image tengame;

    public ABSUser[] players;

    /**
     * Pot chip in the centre of the table. The constructor adds it to the stage only for the four
     * betting subclasses, but every subclass still zeroes it in resetData and startTableOk.
     */
    public ChipChuBan chip_tong;

    protected String strTableInf;
    protected String strMucCuoc;
    protected float lblInfoX, lblInfoY;
    protected Label luatChoi;
    /**
     * btn_sansang is not created in this class; the auto-ready code in onFinishGame,
     * onJoinTablePlaySuccess and reAutostart needs a subclass to create it first.
     */
    public MyButton btnExit, btn_Setting, btnChat, btnkhoa, btn_help, btn_sansang;
    public GroupHelpMB groupHelpMB;
    private GroupHelpLieng groupHelpLieng;
    public Khoa khoa;
    /**
     * Static list of thrown-item actors. resetData removes each one from the stage and empties the
     * list; each new stage replaces it with a fresh list in its constructor.
     */
    public static ArrayList<DaocuGroup> list_Dao_cu;

    protected Sprite table;

    protected long currentTime;
    public static Vector<Card> cardWaitRemove = new Vector<>();
    protected StrengthNetwork network;
    /**
     * One money animation per seat, indexed by ABSUser.pos in addTweenFlyMoney. The constructor
     * adds them to screen.stageDialog rather than to this stage.
     */
    public MoneyFly[] moneyFly2;

    public CasinoStage(MainScreen screen) {
        super(screen);
        // Because the list is static, building a new stage drops any items the previous stage
        // still held in it.
        list_Dao_cu = new ArrayList<>();

        background = new Sprite(ResourceManager.shared().atlasThanbai.findRegion("bkgXocDia"));
        tengame = new Image(ResourceManager.shared().tengame[0]);
        addActor(tengame);
        // Runs inside the base constructor, before subclass field initializers, so initBan can
        // only decide by instanceof and not by anything a subclass sets up.
        initBan();
        chip_tong = new ChipChuBan();
        // The chip and its parts start hidden; startTableOk hides them again at each round start,
        // and addActionClicked later writes the pot value into the chip.
        chip_tong.bgTien.setVisible(false);
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
        chip_tong.setPosition(460, 280);
        chip_tong.setVisible(false);
        strTableInf = "";
        strMucCuoc = "";

        // Starts with the first rule label; setLuatChoi replaces the text once a join message
        // gives the real rule.
        luatChoi = new Label(luatchoi[0], ResourceManager.shared().lblStyleArial18);
        luatChoi.setTouchable(Touchable.disabled);
        luatChoi.setWidth(80);
        luatChoi.setAlignment(Align.right);

        btnExit = new MyButton("btnQuayLai", "btnQuayLai2", 0) {
            @Override
            public void precessClicked() {
                // An open chat panel takes the whole click and is only closed. gameID 12 and 10
                // confirm and then send their own exit requests, and 10 also switches the screen
                // to the menu. A user flagged as playing registers or cancels an auto-leave, and
                // anyone else confirms and then leaves as a viewer or a seated player.
                if (screen.chat.isShow) {
                    screen.chat.onHide();
                    return;
                }
                if(screen.game.gameID== 12) {
                    screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (Res.onClickOk) {
                                SendData.onExitXengHoaQua();
                            }
                        }
                    });
                }
                else  if (screen.game.gameID == 10) {
                    screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (Res.onClickOk) {
                                screen.dialogWaitting.onShow();
                                screen.setStage(MainScreen.StateGame.MENU);
                                SendData.onExitTaiXiu();
                            }
                        }
                    });
                }
                else if (MainInfo.isPlayingUser()) {
                    // The first press during a round sends the out request at once, with no
                    // dialog, and sets the auto-out flag. A later press, with the flag set, asks
                    // for confirmation and sends the same onOutTable request, then clears the
                    // flag; only the local flag tells the two presses apart.
                    if (!MainInfo.isAutoOutTable()) {

                        if (BaseInfo.gI().isView) {

                            SendData.onOutView();

                        } else {
                            SendData.onOutTable();
                            screen.toast2.showToast("Bạn đã đăng ký rời bàn thành công !", 4);
                            MainInfo.setAutoOutTable(true);

                        }
                    } else {
                        screen.dialogConfirm.onShow("Bạn có muốn hủy đăng ký rời bàn không?", "", new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                if (Res.onClickOk) {
                                    screen.dialogWaitting.onShow();
                                    if (BaseInfo.gI().isView) {
                                        SendData.onOutView();
                                    } else {
                                        SendData.onOutTable();
                                        MainInfo.setAutoOutTable(false);
                                    }

                                }
                            }
                        });

                    }

                } else {
                    screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (Res.onClickOk) {
                                screen.dialogWaitting.onShow();
                                if (BaseInfo.gI().isView) {
                                    SendData.onOutView();
                                } else {
                                    SendData.onOutTable();
                                }
                            }
                        }
                    });
                }

            }

        };
        groupHelpMB = new GroupHelpMB();
        groupHelpMB.setPosition(0 - BaseInfo.screenX, 0);
        groupHelpMB.setVisible(false);

        groupHelpLieng = new GroupHelpLieng();
        groupHelpLieng.setPosition(0 - BaseInfo.screenX, 0);
        groupHelpLieng.setVisible(false);

        btn_help = new MyButton("helptaixiu", "helptaixiu2", 0) {
            @Override
            public void precessClicked() {
                // LiengStage5 toggles its own help group and every other subclass shares
                // groupHelpMB. toFront lifts the opened panel above the actors added after it.
                if (CasinoStage.this instanceof LiengStage5) {
                    if (groupHelpLieng.isShow()) {
                        groupHelpLieng.onHide();
                    } else {
                        groupHelpLieng.onShow();
                        groupHelpLieng.toFront();
                    }
                } else {
                    if (groupHelpMB.isShow()) {
                        groupHelpMB.onHide();
                    } else {
                        groupHelpMB.onShow();
                        groupHelpMB.toFront();
                    }
                }

            }
        };

        btn_Setting = new MyButton("caidat", "caidat2", 0) {
            @Override
            public void precessClicked() {
                // The guard keeps a second click from opening the settings dialog again while it
                // is already showing.
                if (!screen.dialogSetting.isShowing)
                    screen.dialogSetting.onShow();
            }
        };
        btnkhoa = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot")) {
            @Override
            public void precessClicked() {
                // Only the master can toggle the lock. Locking sends a non-empty table password
                // and unlocking sends an empty one, and the icon flips locally at once, without
                // waiting for a server reply.
                if (BaseInfo.gI().mainInfo.nick.equals(masterID)) {
                    if (khoa.isLock) {
                        SendData.onSetTblPass("");
                    } else {
                        SendData.onSetTblPass("khoa");
                    }
                    khoa.setLock(!khoa.isLock);
                }
            }
        };

        btnkhoa.setSize(50, 50);
        khoa = new Khoa();
        // Centres the lock icon inside the 50x50 button by subtracting half sizes. For example,
        // with a 30-unit icon it lands at 25 - 15 = 10 on each axis.
        khoa.setPosition(btnkhoa.getWidth() / 2f - khoa.getWidth() / 2f, btnkhoa.getHeight() / 2f - khoa.getHeight() / 2f);
        khoa.setLock(false);
        btnkhoa.addActor(khoa);
        btnkhoa.setVisible(true);

        btnChat = new MyButton("Chat_nhanh", "Chat_nhanh2", 0) {
            @Override
            public void precessClicked() {
                // Chat opens only for a seated user and only when the panel is not already shown.
                // Every seat's chat bubble is hidden first, across players.length, so no seat may
                // be null.
                if (!BaseInfo.gI().isView && !screen.chat.isShow) {
                    for (int i = 0; i < players.length; i++) {
                        players[i].groupChat.setVisible(false);
                    }
                    screen.chat.onAddStage(screen.stageDialog);
                    screen.chat.toFront();
                    screen.chat.onShow("Send", true, false, new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (Res.onClickDone) {
                            }
                        }
                    });
                }

            }

        };


        // Signal-strength widget; the rotation below is set about its origin, and it is then
        // placed just left of the settings button.
        network = new StrengthNetwork(screen.game.ui, screen.game);

        // Layout uses the 960x540 stage: 540 minus height minus 10 keeps the exit button 10 units
        // below the top. The settings button uses 960 minus width minus 10, which keeps it 10
        // units from the right edge.
        btnExit.setPosition(10, 540 - btnExit.getHeight() - 10);
        tengame.setSize(tengame.getWidth() * 0.7f, tengame.getHeight() * 0.7f);
        // The logo is shrunk to 70% and centred on the exit button's vertical middle, 10 units to
        // its right; the help button takes the same x and shares the row.
        tengame.setPosition(btnExit.getX() + btnExit.getWidth() + 10, btnExit.getY(Align.center) - tengame.getHeight() / 2);
        btn_help.setPosition(btnExit.getX() + btnExit.getWidth() + 10, btnExit.getY());
        btn_Setting.setPosition(960 - btn_Setting.getWidth() - 10, btnExit.getY());
        // The lock button takes the exit button's size and sits 5 units to its right, so it
        // overlaps the spot given to the logo and the help button.
        btnkhoa.setSize(btnExit.getWidth(), btnExit.getHeight());
        btnkhoa.setPosition(btnExit.getX() + btnExit.getWidth() + 5, btnExit.getY());
        network.setRotation(90);
        network.setPosition(btn_Setting.getX(Align.left) - 15, btn_Setting.getY(Align.center) - network.getHeight() / 2);


        // The chat button's place depends on the subclass: TLMN and Xam at x 110, Phom at x 110
        // scaled to 80%, MauBinh at x 190, and all others at the bottom-left corner.
        if (this instanceof TLMNStage || this instanceof XamStage) {
            btnChat.setPosition(110, 0);

        } else if (this instanceof PhomStage) {
            btnChat.setSize(btnChat.getWidth() * 0.8f, btnChat.getHeight() * 0.8f);
            btnChat.setPosition(110, 0);
        } else if (this instanceof MauBinhStage) {
            btnChat.setPosition(190, 3);
        } else {
            btnChat.setPosition(0, 3);
        }
        // The rule label is right-aligned in its 80-unit width and ends 70 units left of the
        // signal widget, 15 units above the settings button's bottom.
        luatChoi.setPosition(network.getX() - luatChoi.getPrefWidth() - 70, btn_Setting.getY() + 15);
        addActor(btnExit);
        // Only these four betting games put the pot chip on the stage. In the others it still
        // exists and receives values, but it is never drawn.
        if ((this instanceof BaCayStage5)
                || (this instanceof PokerStage5)
                || (this instanceof LiengStage5)
                || (this instanceof XiToStage))
            addActor(chip_tong);
        addActor(btn_Setting);
        addActor(btnChat);
        addActor(network);

        // TLMNStage builds its card table before its players and every other subclass builds
        // players first; both hooks are empty here, so the order only matters to subclass code.
        if ((this instanceof TLMNStage)) {
            initCardTable();
            initPlayer();
        } else {
            initPlayer();
            initCardTable();
        }

        // Sized from nUsers after the hooks, so a seat count set in initPlayer or initCardTable is
        // honoured.
        moneyFly2 = new MoneyFly[nUsers];
        for (int i = 0; i < nUsers; i++) {
            moneyFly2[i] = new MoneyFly(this);
            moneyFly2[i].setVisible(false);
            screen.stageDialog.addActor(moneyFly2[i]);
        }
       // addButton lets a subclass add its buttons before the help groups, which are added last so
       // they stack above every actor added so far.
       addButton();
        addActor(groupHelpMB);
        addActor(groupHelpLieng);


    }

    /**
     * Empty hook called near the end of the constructor, after moneyFly2 exists and before the
     * help groups go on the stage.
     */
    public void addButton() {

    }

    protected void initPlayer() {
    }

    protected void initCardTable() {
    }

    /**
     * Fills seat centres only for 4, 5 or 9 seats and leaves the array alone for any other count.
     * In the 9-seat layout the first seat is at 960 / 2 = 480, the horizontal centre, and the
     * seats run round the table in order.
     */
    public void initPos() {
        if (nUsers == 4) {
            positionPlayer[0] = new Vector2(58, 69);
            positionPlayer[1] = new Vector2(896, 280);
            positionPlayer[2] = new Vector2(480, 435);
            positionPlayer[3] = new Vector2(58, 280);
        } else if (nUsers == 5) {
            positionPlayer[0] = new Vector2(310, 63);
            positionPlayer[1] = new Vector2(889, 215);
            positionPlayer[2] = new Vector2(853, 405);
            positionPlayer[3] = new Vector2(101, 405);
            positionPlayer[4] = new Vector2(64, 215);
        } else if (nUsers == 9) {
            positionPlayer[0] = new Vector2(960 / 2, 108);
            positionPlayer[1] = new Vector2(640, 108);
            positionPlayer[2] = new Vector2(800, 180);
            positionPlayer[3] = new Vector2(800, 360);
            positionPlayer[4] = new Vector2(640, 432);

            positionPlayer[5] = new Vector2(320, 432);
            positionPlayer[6] = new Vector2(160, 360);
            positionPlayer[7] = new Vector2(160, 180);
            positionPlayer[8] = new Vector2(320, 108);


        }
    }


    @Override
    public void draw() {
        // Background, table and the two info lines are drawn in their own begin/end pair before
        // super.draw, so the stage's actors always render on top of them.
        getBatch().begin();
        background.draw(getBatch());
        drawBan(getBatch());
        ResourceManager.shared().fonttahoma18.draw(getBatch(), strTableInf, lblInfoX, lblInfoY);
        // The shared font keeps whatever colour it was last given, so it is switched to yellow
        // only for the bet line and set back to white right after.
        ResourceManager.shared().fonttahoma18.setColor(Color.YELLOW);

        ResourceManager.shared().fonttahoma18.draw(getBatch(), strMucCuoc, lblmuccuocX, lblmuccuocY);
        ResourceManager.shared().fonttahoma18.setColor(Color.WHITE);
        getBatch().end();
        super.draw();
    }

    /**
     * Builds one chair sprite per seat from the skin, each centred on its seat by subtracting half
     * its size, then turns it by a fixed angle in degrees. The seat count must match the count
     * initPos used, or positionPlayer entries would be missing; counts other than 4, 5 or 9 build
     * no chairs.
     */
    public void initGhe() {
        if (nUsers == 4) {

            ghe0 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe0.setPosition(positionPlayer[0].x - ghe0.getWidth() / 2f, positionPlayer[0].y - ghe0.getHeight() / 2f);
            ghe0.rotate(180);
            ghe1 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe1.setPosition(positionPlayer[1].x - ghe1.getWidth() / 2f, positionPlayer[1].y - ghe1.getHeight() / 2f);
            ghe1.rotate(300);

            ghe2 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe2.setPosition(positionPlayer[2].x - ghe2.getWidth() / 2f, positionPlayer[2].y - ghe2.getHeight() / 2f);

            ghe3 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe3.setPosition(positionPlayer[3].x - ghe3.getWidth() / 2f, positionPlayer[3].y - ghe3.getHeight() / 2f);
            ghe3.rotate(55);
        } else if (nUsers == 5) {
            ghe0 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe0.setPosition(positionPlayer[0].x - ghe0.getWidth() / 2f, positionPlayer[0].y - ghe0.getHeight() / 2f);
            ghe0.rotate(180);
            ghe1 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe1.setPosition(positionPlayer[1].x - ghe1.getWidth() / 2f, positionPlayer[1].y - ghe1.getHeight() / 2f);
            ghe1.rotate(-125);

            ghe2 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe2.setPosition(positionPlayer[2].x - ghe2.getWidth() / 2f, positionPlayer[2].y - ghe2.getHeight() / 2f);
            ghe2.rotate(-55);

            ghe3 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe3.setPosition(positionPlayer[3].x - ghe3.getWidth() / 2f, positionPlayer[3].y - ghe3.getHeight() / 2f);
            ghe3.rotate(55);

            ghe4 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe4.setPosition(positionPlayer[4].x - ghe4.getWidth() / 2f, positionPlayer[4].y - ghe4.getHeight() / 2f);
            ghe4.rotate(125);

        } else if (nUsers == 9) {
            ghe0 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe0.setPosition(positionPlayer[0].x - ghe0.getWidth() / 2f, positionPlayer[0].y - ghe0.getHeight() / 2f);
            ghe0.rotate(180);
            ghe1 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe1.setPosition(positionPlayer[1].x - ghe1.getWidth() / 2f, positionPlayer[1].y - ghe1.getHeight() / 2f);
            ghe1.rotate(180);

            ghe2 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe2.setPosition(positionPlayer[2].x - ghe2.getWidth() / 2f, positionPlayer[2].y - ghe2.getHeight() / 2f);
            ghe2.rotate(243);

            ghe3 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe3.setPosition(positionPlayer[3].x - ghe3.getWidth() / 2f, positionPlayer[3].y - ghe3.getHeight() / 2f);
            ghe3.rotate(300);

            ghe4 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe4.setPosition(positionPlayer[4].x - ghe4.getWidth() / 2f, positionPlayer[4].y - ghe4.getHeight() / 2f);

            ghe5 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe5.setPosition(positionPlayer[5].x - ghe5.getWidth() / 2f, positionPlayer[5].y - ghe5.getHeight() / 2f);

            ghe6 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe6.setPosition(positionPlayer[6].x - ghe6.getWidth() / 2f, positionPlayer[6].y - ghe6.getHeight() / 2f);
            ghe6.rotate(-300);

            ghe7 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe7.setPosition(positionPlayer[7].x - ghe7.getWidth() / 2f, positionPlayer[7].y - ghe7.getHeight() / 2f);
            ghe7.rotate(-243);

            ghe8 = ResourceManager.shared().skinThanbai.getSprite("ghe");
            ghe8.setPosition(positionPlayer[8].x - ghe8.getWidth() / 2f, positionPlayer[8].y - ghe8.getHeight() / 2f);
            ghe8.rotate(180);
        }
    }

    /**
     * The info argument is not read: the table number and bet amount come from BaseInfo. The text
     * x is 10 units right of the logo. For example, a logo at x 80 with width 100 puts both lines
     * at x 190, with the table line at y 523 and the bet line at 506. The logo is also swapped for
     * this gameID, so tengame needs an entry at that index.
     */
    public void setTableName(String info) {
        strTableInf = "Bàn : " + (int) BaseInfo.gI().idTable;
        strMucCuoc = "Cược: " + BaseInfo.formatmoney(BaseInfo.gI().betMoney) + " Xu";
        tengame.setDrawable(ResourceManager.shared().tengame[screen.game.gameID]);
        lblInfoX = tengame.getX() + tengame.getWidth() + 10;
        lblInfoY = 523;
        lblmuccuocX = lblInfoX;
        lblmuccuocY = lblInfoY - 17;

    }

    /**
     * Draws only the chairs initGhe built for the same count, so it must not run before initGhe;
     * other counts draw nothing.
     */
    public void drawGhe(Batch batch) {
        if (nUsers == 4) {
            ghe0.draw(batch);
            ghe1.draw(batch);
            ghe2.draw(batch);
            ghe3.draw(batch);

        } else if (nUsers == 5) {
            ghe0.draw(batch);
            ghe1.draw(batch);
            ghe2.draw(batch);
            ghe3.draw(batch);
            ghe4.draw(batch);

        } else if (nUsers == 9) {
            ghe0.draw(batch);
            ghe1.draw(batch);
            ghe2.draw(batch);
            ghe3.draw(batch);
            ghe4.draw(batch);
            ghe5.draw(batch);
            ghe6.draw(batch);
            ghe7.draw(batch);
            ghe8.draw(batch);
        }
    }

    /**
     * Decodes the table snapshot sent when the local user sits down. The fields come in this
     * order: rule, master nick, player count, turn timer and playing flag. One record per player
     * follows, then one VIP byte per player in the same order. The reader is sequential, so the
     * reads must keep this exact order. An IOException stops decoding and leaves the seats filled
     * so far.
     */
    public void onJoinTableSuccess(Message message) {
        BaseInfo.gI().isView = false;
        BaseInfo.gI().isOutTable = false;
        BaseInfo.gI().startVaobanAudio();
        try {
            resetData();
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }
            rule = message.reader().readByte();//rule
            setLuatChoi(rule);
            String master = message.reader().readUTF();
            masterID = master;
            // The player count arrives as a signed byte, which sizes pl and bounds both the record
            // loop and the VIP loop.
            int len = message.reader().readByte();
            BaseInfo.gI().timerTurnTable = message.reader().readInt();

            isPlaying = message.reader().readBoolean();//isPlaying

            PlayerInfo[] pl = new PlayerInfo[len];
            int indexmy = 0;
            for (int i = 0; i < len; i++) {
                String name = message.reader().readUTF();
                String displayname = message.reader().readUTF();
                String link_avatar = message.reader().readUTF();
                int idAvata = message.reader().readInt();
                int isPos = message.reader().readByte();
                long money = message.reader().readLong();

                boolean ready = message.reader().readBoolean();//ready
                long folowMoney = message.reader().readLong();

                pl[i] = new PlayerInfo();
                pl[i].nick = name;
                pl[i].posServer = isPos;
                pl[i].money = money;
                pl[i].folowMoney = folowMoney;
                pl[i].displayname = displayname;
                pl[i].link_avatar = link_avatar;
                pl[i].idAvata = idAvata;
                // The master's ready flag is never read from its record, and other players take
                // theirs from it. A round in progress then forces every ready flag to false, the
                // master's included.
                if (pl[i].nick.equals(master)) {
                    pl[i].isMaster = true;
                    if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                        pl[i].isVisibleInvite = true;
                    } else {
                        pl[i].isVisibleInvite = false;
                    }
                } else {
                    pl[i].isReady = ready;
                }
                if (isPlaying)
                    pl[i].isReady = false;

                // The record whose nick matches the local user goes to seat 0, and its server
                // position becomes the base for rotating the others. If none matches, indexmy
                // stays 0.
                if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    pl[i].isVisibleInvite = false;
                    players[0].CreateInfoPlayer(pl[i]);
                    indexmy = pl[i].posServer;
                }
            }

            // VIP bytes follow all the player records, so the level is attached only after seat 0
            // has already been filled.
            for (int i = 0; i < len; i++) {
                int isVip = message.reader().readByte();//isVip
                pl[i].level_vip = isVip;
            }


            // Other players are seated only after every record is read, because the local record
            // can come anywhere in the list and indexmy is known only once it has been seen.
            for (int i = 0; i < len; i++) {
                if (pl[i].posServer != indexmy) {
                    setPlayerInfo(pl[i], indexmy);
                }
            }

            // Hands the master nick to the subclass hook after all seats are filled.
            onJoinTableSuccess(master);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears table state before a rejoin. It stops the wait timer, empties the seats, hides the
     * money animations and disables the table buttons. It then removes the thrown items from both
     * the stage and the list, zeroes the pot chip and shows the lock as open. An exception is
     * printed, and any steps after it are skipped.
     */
    public void resetData() {
        BaseInfo.gI().thoigiancho.stop();
        try {
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }
            for(int i=0; i<moneyFly2.length; i++){
                moneyFly2[i].setVisible(false);
            }
            disableAllBtnTable();

            if (list_Dao_cu != null && list_Dao_cu.size() > 0) {
                for (int i = 0; i < list_Dao_cu.size(); i++) {
                    list_Dao_cu.get(i).clearActions();
                    list_Dao_cu.get(i).remove();
                }
                list_Dao_cu.clear();
            }
            chip_tong.setMoneyChip(0);
            khoa.setLock(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onJoinTableSuccess(String master) {

    }

    /**
     * Maps a server position to a local seat by rotating so that start lands on seat 0. For
     * example, with 4 seats and the local user at server position 2, position 1 gives 1 - 2 = -1,
     * plus 4 = seat 3, and position 3 gives seat 1. Server positions must be below nUsers, or pos
     * can run past the array.
     */
    public void setPlayerInfo(PlayerInfo pl, int start) {
        if (players != null) {
            int pos = pl.posServer - start;
            if (pos < 0) {
                pos += nUsers;
            }
            players[pos].CreateInfoPlayer(pl);

        }
    }

    /**
     * A viewer-side seat placed at the position it is given, with no rotation. If that makes it
     * the only named seat, it is also made master.
     */
    public void setPlayerInfoView(PlayerInfo pl, int pos) {
        players[pos].CreateInfoPlayer(pl);

        if (getNumPlayer() == 1) {
            setMaster(players[pos].getName());
        }
    }

    /**
     * Counts seats with a non-empty name; every seat must be non-null with a non-null name.
     */
    private int getNumPlayer() {
        int num = 0;
        for (int i = 0; i < players.length; i++) {
            if (!players[i].getName().equals("")) {
                num++;
            }
        }
        return num;
    }

    /**
     * Linear search over the first nUsers seats; an empty name never matches. An unknown nick
     * returns 0, the local seat, so callers that pass a nick with no seat act on seat 0.
     */
    public int getPlayer(String nick) {
        for (int i = 0; i < nUsers; i++) {
            if (players[i].getName().length() > 0 && players[i].getName().equals(nick)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Starts a round. It sets the turn timer to 20, clears every seat's ready, playing and
     * pending-action state, and disables the table buttons. It then marks each nick the server
     * lists as playing, and flags the local user as playing when listed. Last, the pot chip and
     * its parts are zeroed and hidden.
     */
    public void startTableOk(int[] cardHand, Message msg, String[] nickPlay) {
        BaseInfo.gI().timerTurnTable = 20;
        isStart = true;
        countTurn++;
        disableAllBtnTable();

        chip_tong.setVisible(false);

        BaseInfo.gI().isFireCard = false;
        for (int i = 0; i < players.length; i++) {
            if (players[i].getName().length() > 0) {
                players[i].setReady(false);
                players[i].resetData();
                players[i].setPlaying(false);
                players[i].clearActions();
            }
            players[i].setReady(false);
            players[i].resetData();
            players[i].setPlaying(false);
            players[i].clearActions();
        }
        // Each listed nick is resolved through getPlayer, so a nick with no seat marks seat 0 as
        // playing.
        for (int i = 0; i < nickPlay.length; i++) {
            players[getPlayer(nickPlay[i])].setPlaying(true);

            if (nickPlay[i].equals(BaseInfo.gI().mainInfo.nick)) {
                MainInfo.setPlayingUser(true);
            }
        }
        chip_tong.setMoneyChip(0);
        chip_tong.setVisible(false);
        chip_tong.image_chip1.setVisible(false);
        chip_tong.image_chip2.setVisible(false);
    }

    /**
     * An empty nick leaves every seat unchanged. Otherwise all turn markers are cleared and the
     * countdown sound is paused. The sound restarts only when the nick resolves to seat 0, the new
     * holder gets the full table timer, and the device vibrates when the turn is the local user's
     * by nick.
     */
    public void setTurn(String nick, Message message) {
        System.out.println("-----  " + nick);
        if (!nick.equals("")) {

            for (int i = 0; i < players.length; i++) {
                players[i].setTurn(false, 0);
            }
            BaseInfo.gI().media_countdown.pause();


            if (getPlayer(nick) == 0) {
                BaseInfo.gI().startTineCountAudio();

            }
            turnName = nick;
            timeReceiveTurn = BaseInfo.gI().timerTurnTable;
            players[getPlayer(nick)].setTurn(true, (int) timeReceiveTurn);
            if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                BaseInfo.gI().Vibrate();
            }
        }

    }


    /**
     * Plays the fired cards from the seat's hand and ends its turn, then passes the turn to
     * turnName through the message variant of setTurn. For another seat, the count in lbl_SoBai
     * drops by the number fired and is clamped at 0: a label of 10 minus 3 cards gives 7, and 2
     * minus 3 gives 0. The label must parse as an integer. Seat 0's label is not touched.
     */
    public void onFireCard(String nick, String turnName, int[] card) {
        nickFire = nick;
        finishTurn = false;
        players[getPlayer(nick)].cardHand.onfireCard(card);
        players[getPlayer(nick)].setTurn(false, 0);
        if (getPlayer(nick) != 0) {
            int sobai = Integer.parseInt(players[getPlayer(nick)].lbl_SoBai.getText().toString()) - card.length;
            if (sobai < 0) sobai = 0;
            players[getPlayer(nick)].setSobai(sobai);
        }
        setTurn(turnName, null);

    }


    /**
     * Marks the skipping seat with action code 1, ends its turn and pauses the countdown;
     * turnNameNext is not used in this base version.
     */
    public void onNickSkip(String nick, String turnNameNext) {
        players[getPlayer(nick)].setAction(1);
        players[getPlayer(nick)].setTurn(false, 0);
        BaseInfo.gI().media_countdown.pause();
    }

    /**
     * After a one-second delay it copies the static tongMoney into chip_tong, so a pot changed
     * during the delay shows its latest value. It then pops the group to 1.4 scale over 0.3
     * seconds and eases it back to 1 with pow3Out. The inline Action returns true, so it completes
     * in a single frame.
     */
    public void addActionClicked(Group group) {
        ScaleToAction action = Actions.scaleTo(1f, 1f, .3f);
        action.setInterpolation(Interpolation.pow3Out);
        group.addAction(
                Actions.sequence(
                        Actions.delay(1),
                        new Action() {
                            @Override
                            public boolean act(float delta) {
                                chip_tong.setMoneyChip(tongMoney);
                                return true;
                            }
                        },
                        Actions.scaleTo(1.4f, 1.4f, .3f),
                        action
                )
        );
    }

    public void onNickSkip(String nick, Message msg) {
    }

    protected void addTweenAction(ABSUser absUser, boolean isUpbo) {
    }


    /**
     * Slides the seat's avatar to (x, y) over half a second; a new call adds a second move
     * alongside any move still running.
     */
    protected void addTweenAvata(ABSUser absUser, float x, float y) {
        absUser.addAction(Actions.moveTo(x, y, 0.5f));

    }


    /**
     * Stores the master nick even when players is null. The seat with that nick gets the master
     * mark and loses its ready flag, and every other seat loses the master mark. The lock button
     * shows only if that seat is the local user. If no seat matches, the lock button keeps its
     * previous visibility.
     */
    public void setMaster(String nick) {
        masterID = nick;
        if (players == null) return;
        for (int i = 0; i < nUsers; i++) {
            if (players[i] != null) {
                if (players[i].getName().equals(nick)) {
                    players[i].setMaster(true);
                    if (players[i].getName().equals(BaseInfo.gI().mainInfo.nick)) {
                        btnkhoa.setVisible(true);
                    } else
                        btnkhoa.setVisible(false);
                    players[i].setReady(false);
                } else {
                    players[i].setMaster(false);
                }
            }
        }
    }

    /**
     * Empties only the first seat with that nick and returns. If that leaves at most one named
     * seat and the local user is master, the lock button is shown and the icon set to open, but no
     * password request is sent.
     */
    public void removePlayer(String userinfo) {

        for (int i = 0; i < nUsers; i++) {
            if (players[i] != null && players[i].getName().equals(userinfo)) {
                players[i].setExit();
                if (getNumPlayer() <= 1 && BaseInfo.gI().mainInfo.nick.equals(masterID)) {
                    btnkhoa.setVisible(true);
                    khoa.setLock(false);
                }
                return;
            }
        }

    }

    /**
     * Each record holds a nick, money, follow money and a got-money flag. The seat shows the
     * follow money, and the fly animation plays only when the flag is false. The local wallet
     * takes the money field only for seat 0 while not viewing, so an unknown nick that resolves to
     * seat 0 also writes there.
     */
    public void onUpdateMoneyTbl(Message message) {
        try {
            int size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                String name = message.reader().readUTF();
                long money = message.reader().readLong();
                long folowMoney = message.reader().readLong();
                boolean isGetMoney = message.reader().readBoolean();
                int pos = getPlayer(name);
                players[pos].setMoney(folowMoney);

                if (!isGetMoney) {
                    addTweenFlyMoney(players[pos]);
                }
                if (pos == 0 && !BaseInfo.gI().isView) {
                    BaseInfo.gI().mainInfo.money = money;
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Ends a round. It clears the round flags, chip counts and turns, then reads one record per
     * result: nick, rank byte and money. Each record becomes an InfoWin, marked as the user's own
     * when the nick resolves to seat 0, and the rank goes to the matching seat only if that seat
     * was playing. Afterwards, playing seats are unmarked and every other seat gets diem 555.
     * Last, auto-ready may schedule a ready request.
     */
    public void onFinishGame(Message message) {
        try {
            isPlay = false;
            isStart = false;
            isPlaying = false;
            int total = message.reader().readByte();
            BaseInfo.gI().infoWin.clear();

            for (int i = 0; i < nUsers; i++) {
                players[i].setSoChip(0);
                players[i].setTurn(false, 0);
            }

            for (int i = 0; i < total; i++) {
                String nick = message.reader().readUTF();
                if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    MainInfo.setPlayingUser(false);
                }
                int rank = message.reader().readByte();
                long money = message.reader().readLong();
                String dau = "";
                // Only ranks 1 and 5 get a plus prefix; for example, rank 2 with money 500 is
                // stored with an empty prefix and 500.
                if (rank == 1 || rank == 5)
                    dau = "+";

                if (getPlayer(nick) == 0) {
                    BaseInfo.gI().infoWin.add(new InfoWin(dau, nick, money, true));

                } else {
                    BaseInfo.gI().infoWin.add(new InfoWin(dau, nick, money, false));


                }
                nickFire = "";
                for (int j = 0; j < nUsers; j++) {
                    if (players[j].isPlaying() && players[j].getName().equals(nick)) {
                        players[j].setRank(rank);
                        players[j].setReady(false);
                        break;
                    }
                }

            }
            onJoinTableSuccess(masterID);
            for (int j = 0; j < nUsers; j++) {
                if (players[j].isPlaying()) {
                    players[j].setPlaying(false);
                } else
                    players[j].diem = 555;
                players[j].setTurn(false, 0);
            }
            BaseInfo.gI().media_countdown.pause();
            // Auto-ready needs every one of these: no pending leave, auto-ready turned on, a
            // seated user, checkHettien false, a TLMN, Phom or Xam stage, and a user who is not
            // master.
            if (!MainInfo.isAutoOutTable()) {
                if (BaseInfo.gI().isAutoReady && !BaseInfo.gI().isView && !BaseInfo.gI().checkHettien() && (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage)) {
                    if (!BaseInfo.gI().mainInfo.nick.equals(masterID)) {
                        // The ready button is shown and checked after 3 seconds. If it is still
                        // visible, it is hidden and a ready request is sent, so hiding it sooner
                        // cancels the send.
                        btn_sansang.setVisible(true);
                        addAction(Actions.sequence(Actions.delay(3), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if (btn_sansang.isVisible()) {
                                    btn_sansang.setVisible(false);
                                    SendData.onReady(1);
                                }

                            }
                        })));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The cards are sorted with RTL.sort and shown only for a seat still marked playing; a nick
     * with no seat checks seat 0.
     */
    public void allCardFinish(String nick, int[] card) {
        int[] sortedCard = RTL.sort(card);
        if (players[getPlayer(nick)].isPlaying()) {
            players[getPlayer(nick)].setCardHandInFinishGame(sortedCard);
        }

    }

    /**
     * Reads the turn holder, time and player count, then passes the rest of the message to the
     * overload. Any read error is dropped silently.
     */
    public void InfoCardPlayerInTbl(Message message) {
        try {
            String turnName = message.reader().readUTF();
            int time = message.reader().readInt();
            byte numP = message.reader().readByte();
            InfoCardPlayerInTbl(message, turnName, time, numP);
        }catch (Exception e){

        }
    }

    /**
     * The base version ignores the message and only clears every seat's playing flag; subclasses
     * read the remaining card data.
     */
    public void InfoCardPlayerInTbl(Message message, String turnName, int time, byte numP) {
        for (int i = 0; i < players.length; i++) {
            players[i].setPlaying(false);
        }
    }

    /**
     * Hides the seat's count label and its background, fills the hand with numCard entries of id
     * 52 and records numCard as the seat's card count.
     */
    protected void addCardHandOtherPlayer(int numCard, int pos) {
        players[pos].lbl_SoBai.setVisible(false);
        players[pos].bkg_sobai.setVisible(false);
        int[] card = new int[numCard];
        for (int i = 0; i < card.length; i++) {
            card[i] = 52;
        }
        players[pos].cardHand.setArrCard(card, true, true, false);
        players[pos].setSobai(numCard);
    }


    /**
     * Like the message variant, but the time comes from the server and only the first nUsers seats
     * are cleared. It also does not restart the countdown audio or vibrate, and an empty nick is
     * ignored.
     */
    public void setTurn(String nick, int time) {
        if (!nick.equals("")) {
            for (int i = 0; i < nUsers; i++) {
                players[i].setTurn(false, 0);
            }
            players[getPlayer(nick)].setTurn(true, time);
            timeReceiveTurn = time;

            BaseInfo.gI().media_countdown.pause();

            turnName = nick;
        }
    }


    /**
     * Start of a round seen as a viewer. It resets turn tracking and previous-card markers, clears
     * the named seats, and marks the listed names as playing. When the local nick is listed, the
     * local playing-user flag is cleared rather than set, unlike startTableOk.
     */
    public void onStartForView(String[] playingName, Message msg) {
        preCard = -1;
        prevPlayer = -1;
        turnName = "";
        turntime = 0;
        timeReceiveTurn = 0;
        isStart = true;
        disableAllBtnTable();

        for (int i = 0; i < players.length; i++) {
            if (players[i].getName().length() > 0) {
                players[i].setReady(false);
                players[i].resetData();
                players[i].setPlaying(false);
            }
        }

        for (int i = 0; i < playingName.length; i++) {
            players[getPlayer(playingName[i])].setPlaying(true);
            if (playingName[i].equals(BaseInfo.gI().mainInfo.nick)) {
                MainInfo.setPlayingUser(false);
            }

        }

    }

    /**
     * Picks the table sprite by subclass. TLMN, Phom, Xam and MauBinh get bkg_banchoi at 60%
     * alpha, and XiTo, Lieng, BaCay and Poker get the table texture at 60%. XocDia gets
     * bkg_banchoi at 70%, nudged 5 right and 15 up. Placement subtracts half the sprite's size
     * from (480, 270), the centre of the 960x540 stage.
     */
    protected void initBan() {
        if (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage || this instanceof MauBinhStage) {
            table = new Sprite(ResourceManager.shared().bkg_banchoi);
            table.setPosition(480 - table.getWidth() / 2f, 270 - table.getHeight() / 2f);
            table.setColor(1f, 1f, 1f, 0.6f);
        }
        if (this instanceof XiToStage || this instanceof LiengStage5 || this instanceof BaCayStage5 || this instanceof PokerStage5) {
            table = new Sprite(ResourceManager.shared().table);
            table.setPosition(480 - table.getWidth() / 2f, 270 - table.getHeight() / 2f);
            table.setColor(1f, 1f, 1f, 0.6f);
        }
        if (this instanceof XocDiaStage) {
            table = new Sprite(ResourceManager.shared().bkg_banchoi);
            table.setPosition(480 - table.getWidth() / 2f + 5, 270 - table.getHeight() / 2f + 15);
            table.setColor(1f, 1f, 1f, 0.7f);
        }

    }

    /**
     * Draws the table sprite initBan chose; draw calls it between background and text.
     */
    protected void drawBan(Batch batch) {
        table.draw(batch);
    }

    /**
     * The base version only animates the pot chip; the amounts and nick are left to subclasses.
     */
    public void onNickCuoc(long moneyInPot,long soTienTo, long moneyBoRa, String nick, Message message) {
        addActionClicked(chip_tong);
    }


    public void onHaveNickTheo(long money, String nick, Message message) {
    }


    public void onTimeAuToStart(byte time) {
    }

    public void startFlip(byte time, long timeReceiveTurnChonBai) {
    }

    public void onCardFlip(byte readByte) {
    }

    public void disableAllBtnTable() {
    }

    public void onInfo(Message msg) {
    }

    public void onInfoWinPlayer(Vector<InfoWinTo> infoWin, Vector<InfoWinTo> infoWin2) {
    }
    public void onAddCardTbl(Message message) {
    }

    public void onGetCardNocSuccess(String nick, int card) {
    }

    public void onEatCardSuccess(String from, String to, int card) {
    }

    public void onBalanceCard(String from, String to, int card) {

    }

    /**
     * postRunnable moves the bubble animation to the render thread, where scene2d actors are
     * updated. The nick is resolved there, so an unknown sender shows on seat 0.
     */
    public void onMsgChat(final String from, final String msg) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                players[getPlayer(from)].groupChat.onAnimation(players[getPlayer(from)], msg);

            }
        });


    }
    public void onDropPhomSuccess(String nick, int[] arrPhom) {
    }

    public void onAttachCard(String from, String to, int[] arrCardPhom, int[] arrCard) {
    }

    public void onFinalMauBinh(String name) {

    }

    public void onRankMauBinh(Message message) {
        try {
            // Clears the done flag on seats 0 to 3 through a MauBinhPlayer cast, so this needs at
            // least four seats holding MauBinhPlayer instances.
            for(int i=0; i<4; i++){
                ((MauBinhPlayer)players[i]).setXepXong(0);
            }
            byte chi = message.reader().readByte();
            // chi picks the layout. Values 4 and 5 carry name and money pairs sent to onSapBaChi
            // and onLung. Any other value carries, for each player, a name, type byte, money and a
            // byte-counted card list. For example, chi 1 with size2 3 reads three card bytes into
            // cardChi. Read errors are dropped silently.
            if (chi == 4 || chi == 5) {
                if (chi == 4) {
                    byte size = message.reader().readByte();
                    for (int i = 0; i < size; i++) {
                        String namePlayer = message.reader().readUTF();
                        long moneyEarn = message.reader().readLong();
                        onSapBaChi(namePlayer, moneyEarn);
                    }
                } else if (chi == 5) {
                    byte size = message.reader().readByte();
                    for (int i = 0; i < size; i++) {
                        String namePlayer = message.reader().readUTF();
                        long moneyEarn = message.reader().readLong();
                        onLung(namePlayer, moneyEarn);
                    }
                }
            } else {
                byte size = message.reader().readByte();
                for (int i = 0; i < size; i++) {
                    String namePlayer = message.reader().readUTF();
                    byte typeCard = message.reader().readByte();
                    long moneyEarn = message.reader().readLong();
                    byte size2 = message.reader().readByte();
                    int[] cardChi = new int[size2];
                    for (int k = 0; k < size2; k++) {
                        cardChi[k] = message.reader().readByte();
                    }
                    onRankMauBinh(chi, namePlayer, typeCard, moneyEarn, cardChi);
                }
            }
        }catch (Exception e){

        }

    }

    public void onLung(String namePlayer, long moneyEarn) {
    }

    public void onWinMauBinh(String name, byte typeCard) {
    }

    public void onSapBaChi(String namePlayer, long moneyEarn) {
    }

    public void onRankMauBinh(byte chi, String namePlayer, byte typeCard, long moneyEarn, int[] cardChi) {

    }

    public void onInfome(Message message) {
    }

    public void onBeginRiseBacay(Message message) {
    }

    public void onFlip3Cay(Message message) {
    }

    public void onCuoc3Cay(Message message) {
    }


    /**
     * Runs on the render thread. Only gameID 0 shows a rule, taken from luatchoi by the given
     * byte, which must be 0 or 1; every other game blanks the label.
     */
    public void setLuatChoi(final byte readByte) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (screen.game.gameID == 0) {
                    luatChoi.setText(luatchoi[readByte]);
                } else
                    luatChoi.setText("");

            }
        });

    }



    /**
     * Same record layout as onJoinTableSuccess, but for a viewer. Seats are not rotated, and each
     * player goes straight to their server position. Ready flags are read only for non-masters
     * while the table is idle.
     */
    public void onJoinView(Message message) {
        try {
            BaseInfo.gI().isView = true;
            resetData();
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }

            rule = message.reader().readByte();
            setLuatChoi(rule);
            String master = message.reader().readUTF();
            masterID = master;
            int len = message.reader().readByte();
            BaseInfo.gI().timerTurnTable = message.reader().readInt();

            isPlaying = message.reader().readBoolean();


            PlayerInfo[] pl = new PlayerInfo[len];
            for (int i = 0; i < len; i++) {
                String name = message.reader().readUTF();
                String displayname = message.reader().readUTF();
                String linkAvata = message.reader().readUTF();
                int idAvata = message.reader().readInt();
                int isPos = message.reader().readByte();
                long money = message.reader().readLong();
                boolean ready = message.reader().readBoolean();
                long folowMoney = message.reader().readLong();

                pl[i] = new PlayerInfo();
                pl[i].nick = name;
                pl[i].displayname = displayname;
                pl[i].posServer = isPos;
                pl[i].money = money;
                pl[i].link_avatar = linkAvata;
                pl[i].idAvata = idAvata;
                pl[i].folowMoney = folowMoney;
                if (pl[i].nick.equals(master)) {
                    pl[i].isMaster = true;
                    if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                        pl[i].isVisibleInvite = true;
                    } else {
                        pl[i].isVisibleInvite = false;
                    }
                } else {
                    // During a round, non-master ready flags are forced false; when idle they take
                    // the record's value.
                    if (isPlaying)
                        pl[i].isReady = false;
                    else
                        pl[i].isReady = ready;

                }


                // posServer indexes players directly, so it must be below players.length.
                players[pl[i].posServer].CreateInfoPlayer(pl[i]);
            }

            for (int i = 0; i < len; i++) {
                    int isVip = message.reader().readByte();//isVip
                    pl[i].level_vip = isVip;

            }

            onJoinTableSuccess(master);
            screen.dialogWaitting.onShow();
            // When the table has fewer players than BaseInfo.numberPlayer, the viewer also sends a
            // join request for this table, with an empty password and -1.
            if (len < BaseInfo.gI().numberPlayer)
                SendData.onJoinTable(BaseInfo.gI().mainInfo.nick, BaseInfo.gI().idTable, "", -1L);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Runs after the decode block whether or not it failed, so the table name and logo are
        // refreshed in both cases.
        try {
           setTableName("Phòng ");
        } catch (Exception e) {
            setTableName("Phòng ");
            e.printStackTrace();
        }
    }

    public void onNemDaocu(int idItem, String nick1, String nick2) {
        // The item starts at the sender's seat and flies to the receiver's; finish is left empty,
        // so the item stays on the stage until resetData removes it.
        DaocuGroup daocu = new DaocuGroup(screen.game, idItem, 1f, players[getPlayer(nick1)]) {
            @Override
            public void finish() {
            }
        };
        daocu.moveTo(players[getPlayer(nick2)]);
        // Kept in the static list so resetData can take it off the stage later.
        list_Dao_cu.add(daocu);
        for (DaocuGroup dc : list_Dao_cu) {
            addActor(dc);
        }
        addActor(daocu);

    }

    /**
     * Same layout as onJoinTableSuccess, except that the local record is found in the VIP loop,
     * after all records are read, and the other seats are then rotated around its position.
     */
    public void onJoinTablePlaySuccess(Message message) {
        BaseInfo.gI().isView = false;
        BaseInfo.gI().isOutTable = false;
        BaseInfo.gI().startVaobanAudio();

        try {
            resetData();
            for (int i = 0; i < players.length; i++) {
                players[i].setExit();
            }
            rule = message.reader().readByte();//rule
            setLuatChoi(rule);
            String master = message.reader().readUTF();
            masterID = master;
            int len = message.reader().readByte();
            BaseInfo.gI().timerTurnTable = message.reader().readInt();
            isPlaying = message.reader().readBoolean();
            PlayerInfo[] pl = new PlayerInfo[len];

            int indexmy = 0;
            for (int i = 0; i < len; i++) {
                String name = message.reader().readUTF();
                String displayname = message.reader().readUTF();
                String link_avatar = message.reader().readUTF();
                int idAvata = message.reader().readInt();
                int isPos = message.reader().readByte();
                long money = message.reader().readLong();
                boolean ready = message.reader().readBoolean();//ready
                long folowMoney = message.reader().readLong();

                pl[i] = new PlayerInfo();
                pl[i].nick = name;
                pl[i].posServer = isPos;
                pl[i].money = money;
                pl[i].folowMoney = folowMoney;
                pl[i].displayname = displayname;
                pl[i].link_avatar = link_avatar;
                pl[i].idAvata = idAvata;
                if (pl[i].nick.equals(master)) {
                    pl[i].isMaster = true;
                    if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                        pl[i].isVisibleInvite = true;
                    } else {
                        pl[i].isVisibleInvite = false;
                    }
                } else {
                    pl[i].isReady = ready;
                }
                if (isPlaying)
                    pl[i].isReady = false;
            }
            for (int i = 0; i < len; i++) {
                int isVip = message.reader().readByte();//isVip
                pl[i].level_vip = isVip;
                // Seat 0 is filled here, after this record's VIP level is set, unlike
                // onJoinTableSuccess, where the level is set after seating.
                if (pl[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
                    pl[i].isVisibleInvite = false;
                    players[0].CreateInfoPlayer(pl[i]);
                    indexmy = pl[i].posServer;
                }
            }
            for (int i = 0; i < len; i++) {
                if (pl[i].posServer != indexmy) {
                    setPlayerInfo(pl[i], indexmy);

                }
            }

            onJoinTableSuccess(master);
            // An immediate ready request is sent only when all of these hold: the table is idle,
            // auto-ready is on, the user is not master, checkHettien is false, the stage is TLMN,
            // Phom or Xam, and seat 0 holds the local nick.
            if (!isPlaying && BaseInfo.gI().isAutoReady&&!BaseInfo.gI().mainInfo.nick.equals(master) && !BaseInfo.gI().checkHettien() && (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage) && BaseInfo.gI().mainInfo.nick.equals(players[0].name))
                if (BaseInfo.gI().mainInfo.nick.equals(masterID)) {

                } else {
                    btn_sansang.setVisible(false);

                    SendData.onReady(1);
                }
        } catch (IOException ex) {
            ex.printStackTrace();

        }
        try {
          setTableName("Phòng ");
        } catch (Exception e) {
            setTableName("Phòng ");
            e.printStackTrace();
        }
    }

    public void reAutostart() {
        // If the ready button is showing, it is checked again after 5 seconds; if still visible,
        // it is hidden and a ready request is sent.
        if (btn_sansang.isVisible())
            addAction(Actions.sequence(Actions.delay(5), Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (btn_sansang.isVisible()) {
                        btn_sansang.setVisible(false);
                        SendData.onReady(1);
                    }
                }
            })));
    }

    public void onFinishTurn() {
    }

    /**
     * Posted to the render thread. The seat's money animation plays only while the screen's
     * current stage is a CasinoStage, and is hidden otherwise. absUser.pos indexes moneyFly2, so
     * it must be below the nUsers used in the constructor.
     */
    protected void addTweenFlyMoney(final ABSUser absUser) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (screen.currenStage instanceof CasinoStage) {
                    moneyFly2[absUser.pos].setVisible(true);
                    moneyFly2[absUser.pos].onFly(absUser, screen.game.gameID);
                } else {
                    moneyFly2[absUser.pos].setVisible(false);
                }
            }
        });
    }

    /**
     * Same gating as the overload above, but an explicit amount is passed to the animation.
     */
    protected void addTweenFlyMoney(final ABSUser absUser, final long money) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (screen.currenStage instanceof CasinoStage) {
                    moneyFly2[absUser.pos].setVisible(true);
                    moneyFly2[absUser.pos].onFly(absUser, money,screen.game.gameID);
                } else {
                    moneyFly2[absUser.pos].setVisible(false);
                }
            }
        });

    }

    public void onFireCardFail() {
        screen.toast.showToast("Không đánh được!");
    }
    public void onSetMoneyTable(long money) {
    }

    @Override
    public boolean keyDown(int keycode) {
        // The back key asks to quit the whole application. On confirm it closes the network
        // connection, disposes the game's asset manager if the game exists, and exits. Returning
        // false leaves the key unhandled for other input processors.
        if (keycode == Input.Keys.BACK) {

            if (keycode == Input.Keys.BACK) {
                screen.dialogConfirm.onShow("Bạn muốn thoát game?", "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            NetworkUtil.GI().close();
                            if (screen.game != null)
                                screen.game.manager.dispose();
                            Gdx.app.exit();
                        }
                    }
                });
            }


        }
        return false;
    }

    /**
     * A null array yields false; otherwise a linear scan for an exact match.
     */
    protected boolean CheckInArr(int value, int[] arr) {
        if (arr != null) {
            for (int i = 0; i < arr.length; i++) {
                if (value == arr[i]) {
                    return true;
                }
            }
        }
        return false;
    }


    public void onBeGinXocDia(int time) {

    }

    public void onXocDia_datcuoc(String nick, byte cua, long money, int typeCHIP) {

    }

    public void onBeGinXocDia_timedatcuoc(int readInt) {
    }

    public void onBeGinXocDia_mobat(int quando) {
    }

    public void onNhanCacMucCuocXD(Message message) {
    }

    public void onUpdateCUA(Message message) {
    }

    public void onXocDia_huycuoc(Message message) {
    }

    public void onXocDia_lichsu(Message message) {
    }

    public void onXocDia_huycua_lamcai(Message message) {
    }

    public void onXocDia_timeDungCuoc(Message message) {
    }

    public void onXocDia_datgapdoi(Message message) {
    }

    public void onXocDia_datlai(Message message) {
    }

    /**
     * Flip animation run on the render thread. It sets the new id, squashes the x scale to 0 and
     * scales back over 0.6 seconds. If the x scale was below 1, the y scale becomes the target. So
     * a card caught mid-flip at x 0.3 with y 0.8 ends at 0.8 instead of 0.3. clearActions drops
     * any earlier flip first.
     */
    public void onMoCard(final Card card, final int id) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                float scX = card.getScaleX();
                float scY = card.getScaleY();
                if (scX < 1)
                    scX = scY;
                card.setId(id);
                BaseInfo.gI().startchiabaiAudio();

                card.setScale(0, scY);
                card.clearActions();
                card.addAction(Actions.scaleTo(scX, scY, 0.6f));
            }
        });
    }

    /**
     * Asks each of the first nUsers seats to run its own money animation.
     */
    protected void flyMoney() {
        for (int i = 0; i < nUsers; i++) {
            players[i].flyMoney();
        }
    }


    public void onPhomha(Message message) {
    }

    public void onHoiBaoXam(byte readByte) {
    }

    public void onNickBaoXam(String readUTF) {
    }

    public void onCardXepMB(int[] arr_chi) {
    }


    public void onjoinTaiXiu(Message message) {
    }

    public void onTimestartTaixiu(Message message) {
    }

    public void onAutostartTaixiu(Message message) {
    }

    public void onGameoverTaixiu(Message message) {
    }

    public void onCuocTaiXiu(Message message) {
    }

    public void oninfoTaiXiu(Message message) {
    }

    public void onupdatemoneyTaiXiu(Message message) {
    }

    public void oninfoLSTheoPhienTaiXiu(Message message) {
    }

    /**
     * Hides both help panels and the chat panel.
     */
    public void resetCasino() {
        groupHelpLieng.onHide();
        groupHelpMB.onHide();
        screen.chat.onHide();
    }


    /**
     * Lock icon made of two stacked images, with only one visible after setLock. Touch is disabled
     * so clicks fall through to btnkhoa, and the group takes its size from the locked image.
     */
    class Khoa extends Group {
        Image lock_on = new Image(ResourceManager.shared().atlasThanbai.findRegion("btn_lock"));
        Image lock_off = new Image(ResourceManager.shared().atlasThanbai.findRegion("unlock"));
        public boolean isLock;

        public Khoa() {
            setSize(lock_on.getWidth(), lock_on.getHeight());
            isLock = false;
            this.setTouchable(Touchable.disabled);
            addActor(lock_on);
            addActor(lock_off);
            setOrigin(Align.center);
        }

        /**
         * Changes only the flag and which image shows; no password is sent from here.
         */
        public void setLock(boolean isLock) {
            this.isLock = isLock;
            lock_on.setVisible(isLock);
            lock_off.setVisible(!isLock);

        }
    }


}
