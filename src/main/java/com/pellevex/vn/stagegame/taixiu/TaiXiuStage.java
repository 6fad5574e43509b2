/*
 * Builds the screen for a two-sided dice betting round on top of CasinoStage and keeps it in step
 * with the server. initBan lays out the table, the two side images with their spinning rings, the
 * count and money labels, and the two bet buttons. The constructor then places the dice,
 * countdowns, result, history and help/info buttons relative to that table. The on… handlers each
 * read a server Message field by field and write into the labels and into shared fields such as
 * tiendatTai, tiendatXiu, tongTienTai, tongTienXiu and loaiban. resetData returns all of that
 * per-round state to zero, and onjoinTaiXiu and onAutostartTaixiu call it before applying new
 * data.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;
import java.text.DecimalFormat;

public class TaiXiuStage extends CasinoStage {
    /**
     * One shared instance, used only by the static formatMoney below, that groups digits by
     * thousands, so 1234567 becomes "1,234,567" with the default locale's separator.
     */
    public static DecimalFormat formatmoney = new DecimalFormat("###,###");
    Image img_Xoay_TAI;
    Image img_Xoay_XIU;
    public Label lblDatTai;
    public Label lblDatXiu;
    private Label lblMoneyTai;
    private Label lblMoneyXiu;
    private Label lblPhien;
    private Label lblPlayerTai;
    private Label lblPlayerXiu;
    private Label lblTotalMoneyTai;
    private Label lblTotalMoneyXiu;
    Image tai;
    private VipFree vipFree;
    Image xiu;
    /**
     * Set to 1 by the bg1 listener and to 2 by the bg2 listener, recording which bet button opened
     * chonMucCuoc last.
     */
    public int chon = 1;
    /**
     * Both are cleared to 0 and "" whenever either bet button is pressed and whenever resetData
     * runs.
     */
    public long tiendat = 0;
    /**
     * The local player's stake on each side, written only by onCuocTaiXiu; actionThang checks it
     * is above zero before calling wintaisiu.
     */
    public long tiendatTai = 0;
    public long tiendatXiu = 0;
    /**
     * Totals staked on each side, written by onCuocTaiXiu and onGameoverTaixiu and cleared by
     * resetData.
     */
    public long tongTienTai = 0;
    public long tongTienXiu = 0;
    public String strTiendat = "";
    public boolean isTai = false;
    /**
     * When 0, onjoinTaiXiu shows the vip image and onupdatemoneyTaiXiu also copies the new balance
     * into mainInfo.money.
     */
    public byte loaiban = 0;
    private XocXucXac xocXucXac;
    private CountDown countDown;
    public KetQuaTaiXiu ketQuaTaiXiu;
    public GroupSoDiem groupSoDiem;
    private ChonMucCuoc chonMucCuoc;
    public LichSuTaiXiu lichSuTaiXiu;
    private MyButton btnHelp;
    private MyButton btnInfo;

    /**
     * Two stacked images of which exactly one is visible; clicking the visible one switches to the
     * other mode and sends a new join request.
     */
    private class VipFree extends Group {
        Image free;
        Image vip = new Image(ResourceManager.shared().atlasThanbai.findRegion("vip"));

        /**
         * Sends 0 for vip and 1 for free, the same mapping onjoinTaiXiu uses when it reads loaiban
         * == 0 as vip.
         */
        public void setVip(boolean isVip) {
            setVip2(isVip);
            if (isVip) {
                SendData.onjoinTaiXiu(0);
            } else {
                SendData.onjoinTaiXiu(1);
            }
        }

        /**
         * Changes visibility only and sends nothing, so it is the call to use when the server has
         * already chosen the mode.
         */
        public void setVip2(boolean isVip) {
            this.vip.setVisible(isVip);
            this.free.setVisible(!isVip);
        }

        /**
         * The vip image's listener calls setVip(false) and the free image's calls setVip(true), so
         * a click always flips to the image that was hidden; the group starts in the vip state.
         */
        public VipFree() {
            this.vip.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    VipFree.this.setVip(false);
                }
            });
            this.free = new Image(ResourceManager.shared().atlasThanbai.findRegion("free"));
            this.free.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    VipFree.this.setVip(true);
                }
            });
            // The group takes its size from the vip image alone.
            setSize(this.vip.getWidth(), this.vip.getHeight());
            addActor(this.vip);
            addActor(this.free);
            setVip2(true);
        }
    }

    public TaiXiuStage(MainScreen screen) {
        super(screen);
        this.chon = 1;
        this.background = new Sprite(ResourceManager.shared().atlasThanbai.findRegion("bkgXocDia"));
        this.btnChat.setVisible(false);
        this.network.setVisible(false);
        this.xocXucXac = new XocXucXac(this);
        addActor(this.xocXucXac);
        this.xocXucXac.setPosition(342.0f, 240.0f);
        // Puts the dice actor into its finished state at start-up, the same state resetData leaves
        // it in.
        this.xocXucXac.finish();
        this.countDown = new CountDown(250.0f, 180.0f, ResourceManager.shared().lblStyle_TaiXiu);
        this.countDown.lblTime.setY(40.0f);
        // Centers the countdown on the table, then the next line nudges it by (10, 55); with the
        // table at x 100 and width 600 and a countdown width of 250, x becomes 100 + 300 - 125 =
        // 275, then 285.
        this.countDown.setPosition((this.table.getX() + (this.table.getWidth() / 2.0f)) - (this.countDown.getWidth() / 2.0f), (this.table.getY() + (this.table.getHeight() / 2.0f)) - (this.countDown.getHeight() / 2.0f));
        this.countDown.setPosition(this.countDown.getX() + 10.0f, this.countDown.getY() + 55.0f);
        this.countDown.setScale(0.9f);
        addActor(this.countDown);
        this.ketQuaTaiXiu = new KetQuaTaiXiu();
        // The table must already exist here, since all of these positions are computed from it;
        // initBan is what assigns it.
        this.ketQuaTaiXiu.setPosition((this.table.getX() + (this.table.getWidth() / 2.0f)) - (this.ketQuaTaiXiu.getWidth() / 2.0f), (this.table.getY() + (this.table.getHeight() / 2.0f)) - (this.ketQuaTaiXiu.getHeight() / 2.0f));
        this.ketQuaTaiXiu.setPosition(this.ketQuaTaiXiu.getX(), this.ketQuaTaiXiu.getY() + 37.0f);
        this.ketQuaTaiXiu.setVisible(false);
        // Tilted by -30 degrees and kept hidden until a result is shown.
        this.ketQuaTaiXiu.setRotation(-30.0f);
        addActor(this.ketQuaTaiXiu);
        this.groupSoDiem = new GroupSoDiem();
        this.groupSoDiem.setVisible(false);
        addActor(this.groupSoDiem);
        // Horizontally centered on the table, with its top 220 units below the table's top edge.
        this.groupSoDiem.setPosition((this.table.getX() + (this.table.getWidth() / 2.0f)) - (this.groupSoDiem.getWidth() / 2.0f), (this.table.getY() + this.table.getHeight() ) - this.groupSoDiem.getHeight()-220);
        this.chonMucCuoc = new ChonMucCuoc(this);
        this.chonMucCuoc.setVisible(false);
        addActor(this.chonMucCuoc);
        this.lichSuTaiXiu = new LichSuTaiXiu(screen);
        addActor(this.lichSuTaiXiu);
        // Centered under the table, 27 units below its bottom edge.
        this.lichSuTaiXiu.setPosition((this.table.getX() + (this.table.getWidth() / 2.0f)) - (this.lichSuTaiXiu.getWidth() / 2.0f), this.table.getY() - 27.0f);
        this.btnHelp = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("helptaixiu"), ResourceManager.shared().atlasThanbai.findRegion("helptaixiu2")) {
            // Opens the help dialog on the MainScreen passed to the constructor.
            public void precessClicked() {
                screen.dialogHuongDanTaiXiu.onShow();
            }
        };
        this.btnHelp.setSize(this.btn_Setting.getWidth(), this.btn_Setting.getHeight());
        addActor(this.btnHelp);
        this.btnInfo = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("infotaixiu"), ResourceManager.shared().atlasThanbai.findRegion("infotaixiu2")) {
            public void precessClicked() {
                screen.dialogInfoTaiXiu.onShow();
            }
        };
        this.btnInfo.setSize(this.btn_Setting.getWidth(), this.btn_Setting.getHeight());
        addActor(this.btnInfo);
        // btnInfo is placed first, 5 units left of btn_Setting and 10 below y 540, because
        // btnHelp's x on the next line is taken from btnInfo's x.
        this.btnInfo.setPosition(this.btn_Setting.getX() - this.btnInfo.getWidth() - 5.0f, (540.0f - this.btnInfo.getHeight()) - 10.0f);
        this.btnHelp.setPosition(this.btnInfo.getX() - this.btnHelp.getWidth() - 5.0f, (540.0f - this.btnHelp.getHeight()) - 10.0f);
        this.tengame.setVisible(false);
    }

    /**
     * Creates the table sprite and every fixed actor on it; the order matters, since xiu takes its
     * y from tai, the player and money labels are anchored to icon1 and icon2, and the stake
     * labels reuse the x of the total labels.
     */
    protected void initBan() {
        this.table = new Sprite(ResourceManager.shared().atlasThanbai.findRegion("bantaixiu"));
        // Centers the table on (480, 270) and then raises it by 40; a table 800 wide gets x = 480
        // - 400 = 80.
        this.table.setPosition((480.0f - (this.table.getWidth() / 2.0f)), (270.0f - (this.table.getHeight() / 2.0f)+40f));
        this.img_Xoay_TAI = new Image(ResourceManager.shared().atlasThanbai.findRegion("xoay"));
        this.img_Xoay_TAI.setTouchable(Touchable.disabled);
        this.img_Xoay_TAI.setOrigin(Align.center);
        addActor(this.img_Xoay_TAI);
        this.img_Xoay_XIU = new Image(ResourceManager.shared().atlasThanbai.findRegion("xoay"));
        this.img_Xoay_XIU.setTouchable(Touchable.disabled);
        this.img_Xoay_XIU.setOrigin(Align.center);
        // rotateBy 3600 degrees every 30 seconds spins each ring at 120 degrees per second for as
        // long as the actor lives; both rings stay hidden until actionThang shows one.
        this.img_Xoay_TAI.addAction(Actions.forever(Actions.rotateBy(3600.0f, 30.0f)));
        this.img_Xoay_XIU.addAction(Actions.forever(Actions.rotateBy(3600.0f, 30.0f)));
        this.img_Xoay_XIU.setVisible(false);
        this.img_Xoay_TAI.setVisible(false);
        addActor(this.img_Xoay_TAI);
        addActor(this.img_Xoay_XIU);
        this.tai = new Image(ResourceManager.shared().atlasThanbai.findRegion("tai"));
        this.tai.setTouchable(Touchable.disabled);
        this.tai.setOrigin(Align.center);
        addActor(this.tai);
        // tai sits 70 right of the table's left edge at y = table.y / 2 + table.height / 2 + 60;
        // with a table at y 50 and 400 high that gives 25 + 200 + 60 = 285.
        this.tai.setPosition(this.table.getX() + 70.0f, (this.table.getY() / 2.0f) + (this.table.getHeight() / 2.0f) + 60f);
        // Centers the ring on tai's center so its rotation, about its own center, circles the
        // image.
        this.img_Xoay_TAI.setPosition((this.tai.getX() + (this.tai.getWidth() / 2.0f)) - (this.img_Xoay_TAI.getWidth() / 2.0f), (this.tai.getY() + (this.tai.getHeight() / 2.0f)) - (this.img_Xoay_TAI.getHeight() / 2.0f));
        this.xiu = new Image(ResourceManager.shared().atlasThanbai.findRegion("xiu"));
        this.xiu.setTouchable(Touchable.disabled);
        addActor(this.xiu);
        this.xiu.setOrigin(Align.center);
        // xiu's right edge sits 85 units inside the table's right edge, 2 units below tai.
        this.xiu.setPosition((this.table.getX() + this.table.getWidth()) - 85.0f - this.xiu.getWidth(), this.tai.getY() - 2.0f);
        this.img_Xoay_XIU.setPosition((this.xiu.getX() + (this.xiu.getWidth() / 2.0f)) - (this.img_Xoay_XIU.getWidth() / 2.0f), (this.xiu.getY() + (this.xiu.getHeight() / 2.0f)) - (this.img_Xoay_XIU.getHeight() / 2.0f));
        
        
        this.vipFree = new VipFree();
        // The switch's right edge is 30 units left of the table center and its top meets the table
        // top; it starts hidden.
        this.vipFree.setPosition((this.table.getX() + (this.table.getWidth() / 2.0f)) - this.vipFree.getWidth() - 30.0f, (this.table.getY() + this.table.getHeight()) - this.vipFree.getHeight());
        addActor(this.vipFree);
        this.vipFree.setVisible(false);
        Image icon1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("icontaixiu5"));
        icon1.setTouchable(Touchable.disabled);
        icon1.setPosition(this.tai.getX() - 25.0f, (this.tai.getY() - icon1.getHeight()) + 5.0f);
        addActor(icon1);
        Image icon2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("icontaixiu5"));
        icon2.setTouchable(Touchable.disabled);
        icon2.setPosition((this.xiu.getX(Align.right) - icon2.getWidth()) + 27.0f, icon1.getY());
        addActor(icon2);
        // The texts given here are placeholders; resetData, onjoinTaiXiu and onCuocTaiXiu
        // overwrite them.
        this.lblPlayerTai = new Label("(12345)", ResourceManager.shared().lblStyle_TaiXiu12);
        this.lblPlayerTai.setTouchable(Touchable.disabled);
        this.lblPlayerTai.setAlignment(Align.left);
        this.lblPlayerTai.setPosition(icon1.getX(Align.right) + 10.0f, icon1.getY() - 2.0f);
        addActor(this.lblPlayerTai);
        this.lblPlayerXiu = new Label("(54321)", ResourceManager.shared().lblStyle_TaiXiu12);
        this.lblPlayerXiu.setTouchable(Touchable.disabled);
        // With a width of only 5, right alignment lets the text run leftward from the label's
        // right edge, so the x computed next acts as a right-hand anchor.
        this.lblPlayerXiu.setWidth(5.0f);
        this.lblPlayerXiu.setAlignment(Align.right);
        this.lblPlayerXiu.setPosition((icon2.getX() - 10.0f) - this.lblPlayerXiu.getWidth(), icon2.getY() - 2.0f);
        addActor(this.lblPlayerXiu);
        this.lblPhien = new Label("(#12345)", ResourceManager.shared().lblStyle_TaiXiu12);
        this.lblPhien.setTouchable(Touchable.disabled);
        this.lblPhien.setAlignment(Align.left);
        this.lblPhien.setPosition(icon1.getX(Align.right) + 100.0f, icon1.getY() + 150.0f);
        addActor(this.lblPhien);
        this.lblTotalMoneyTai = new Label(BaseInfo.formatMoney(2314324L), ResourceManager.shared().lblStyleDam);
        this.lblTotalMoneyTai.setColor(Color.RED);
        this.lblTotalMoneyTai.setTouchable(Touchable.disabled);
        // A 5-unit width with center alignment makes the label's x behave as a center point, which
        // the stake labels below reuse as their column.
        this.lblTotalMoneyTai.setWidth(5.0f);
        this.lblTotalMoneyTai.setAlignment(Align.center);
        this.lblTotalMoneyTai.setPosition(icon1.getX() + 142.0f, icon1.getY() - 7.0f);
        addActor(this.lblTotalMoneyTai);
        this.lblTotalMoneyXiu = new Label(BaseInfo.formatMoney(2314324L), ResourceManager.shared().lblStyleDam);
        this.lblTotalMoneyXiu.setColor(Color.RED);
        this.lblTotalMoneyXiu.setTouchable(Touchable.disabled);
        this.lblTotalMoneyXiu.setWidth(5.0f);
        this.lblTotalMoneyXiu.setAlignment(Align.center);
        this.lblTotalMoneyXiu.setPosition((icon2.getX(Align.right) - 152.0f) - this.lblTotalMoneyXiu.getWidth(), icon2.getY() - 7.0f);
        addActor(this.lblTotalMoneyXiu);
        Image bg1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("btntaixiu1"));
        bg1.setPosition(icon1.getX() + 50.0f, this.table.getY() + 70.0f);
        // Pressing the left button opens the bet picker for side 1, blanks this side's stake
        // label, shows "0" on the other side and drops any amount typed so far.
        bg1.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                TaiXiuStage.this.chonMucCuoc.setVisible(true);
                TaiXiuStage.this.chon = 1;
                TaiXiuStage.this.lblDatTai.setText("");
                TaiXiuStage.this.lblDatXiu.setText("0");
                TaiXiuStage.this.tiendat = 0;
                TaiXiuStage.this.strTiendat = "";
                super.clicked(event, x, y);
            }
        });
        addActor(bg1);
        Image bg2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("btntaixiu7"));
        bg2.setPosition((icon2.getX(Align.right) - bg2.getWidth()) - 40.0f, bg1.getY());
        // Mirror of bg1's listener for side 2.
        bg2.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                TaiXiuStage.this.chonMucCuoc.setVisible(true);
                TaiXiuStage.this.chon = 2;
                TaiXiuStage.this.lblDatTai.setText("0");
                TaiXiuStage.this.lblDatXiu.setText("");
                TaiXiuStage.this.tiendat = 0;
                TaiXiuStage.this.strTiendat = "";
                super.clicked(event, x, y);
            }
        });
        addActor(bg2);
        // These labels are created after the listeners that use them; the listeners run only on a
        // click, which comes after initBan has finished.
        this.lblDatTai = new Label("0", ResourceManager.shared().lblStyleDam);
        this.lblDatTai.setColor(Color.YELLOW);
        this.lblDatTai.setTouchable(Touchable.disabled);
        this.lblDatTai.setWidth(5.0f);
        this.lblDatTai.setAlignment(Align.center);
        this.lblDatTai.setPosition(this.lblTotalMoneyTai.getX(), bg1.getY() + 10.0f);
        addActor(this.lblDatTai);
        this.lblDatXiu = new Label("0", ResourceManager.shared().lblStyleDam);
        this.lblDatXiu.setColor(Color.YELLOW);
        this.lblDatXiu.setTouchable(Touchable.disabled);
        this.lblDatXiu.setWidth(5.0f);
        this.lblDatXiu.setAlignment(Align.center);
        this.lblDatXiu.setPosition(this.lblTotalMoneyXiu.getX(), bg2.getY() + 10.0f);
        addActor(this.lblDatXiu);
        this.lblMoneyTai = new Label("0", ResourceManager.shared().lblStyleDam);
        this.lblMoneyTai.setTouchable(Touchable.disabled);
        this.lblMoneyTai.setWidth(5.0f);
        this.lblMoneyTai.setAlignment(Align.center);
        // Sits 25 units below the button, in the same column as the total and stake labels above
        // it.
        this.lblMoneyTai.setPosition(this.lblTotalMoneyTai.getX(), bg1.getY() - 25.0f);
        addActor(this.lblMoneyTai);
        this.lblMoneyXiu = new Label("0", ResourceManager.shared().lblStyleDam);
        this.lblMoneyXiu.setTouchable(Touchable.disabled);
        this.lblMoneyXiu.setWidth(5.0f);
        this.lblMoneyXiu.setAlignment(Align.center);
        this.lblMoneyXiu.setPosition(this.lblTotalMoneyXiu.getX(), bg2.getY() - 25.0f);
        addActor(this.lblMoneyXiu);
    }

    /**
     * Uses a single seat; initPos runs before the players are built and writes positionPlayer[0],
     * so that array must already have at least one slot.
     */
    protected void initPlayer() {
        super.initPlayer();
        this.nUsers = 1;
        this.players = new TaiXiuPlayer[this.nUsers];
        initPos();
        for (int i = 0; i < this.nUsers; i++) {
            this.players[i] = new TaiXiuPlayer(this);
            addActor(this.players[i]);
        }
    }

    public void initPos() {
        // The seat sits 120 units right of and 20 units above the exit button.
        this.positionPlayer[0] = new Vector2(this.btnExit.getX() + 120.0f, this.btnExit.getY() + 20.0f);
    }

    /**
     * Any value of zero or below prints as "0"; 2500000 prints as "2,500,000".
     */
    public static String formatMoney(long money) {
        return money <= 0 ? "0" : formatmoney.format(money);
    }

    /**
     * The fields are read in a fixed order that must match the sender: playing flag, time, four
     * longs, history count and that many (byte, int) pairs, two player counts, then the round
     * number; any mismatch shifts every later read.
     */
    public void onjoinTaiXiu(Message message) {
        super.onjoinTaiXiu(message);
        try {
            resetData();
            // Only the visuals change here, so joining does not trigger a second join request
            // through setVip.
            this.vipFree.setVip2(this.loaiban == 0);
            ((TaiXiuPlayer) this.players[0]).CreateInfoPlayer(this.loaiban);
            this.isPlaying = message.reader().readBoolean();
            int time = message.reader().readInt();
            // A running round shows time on the main countdown; otherwise the score group shows it
            // with the sum hidden; a time of zero or less clears both.
            if (time > 0) {
                if (this.isPlaying) {
                    this.countDown.setCountDown(time);
                } else {
                    this.groupSoDiem.setVisible(true);
                    this.groupSoDiem.sodiem.setVisible(false);
                    this.groupSoDiem.countDown.setCountDown(time);
                }
            } else {
                this.countDown.setCountDown(0.0f);
                this.groupSoDiem.setVisible(false);
                this.groupSoDiem.sodiem.setVisible(false);
                this.groupSoDiem.countDown.setCountDown(0.0f);
            }
            // These four values are shown raw through String.valueOf, so 1500000 appears as
            // "1500000", and the stake and total fields stay at the zeros resetData set.
            this.lblTotalMoneyTai.setText(String.valueOf(message.reader().readLong()));
            this.lblTotalMoneyXiu.setText(String.valueOf(message.reader().readLong()));
            this.lblMoneyTai.setText(String.valueOf(message.reader().readLong()));
            this.lblMoneyXiu.setText(String.valueOf(message.reader().readLong()));
            this.screen.dialogWaitting.onHide();
            int size = message.reader().readInt();
            // The history is emptied and its index set to -1 before the received entries are
            // replayed in order.
            this.lichSuTaiXiu.reset_lichSu();
            this.lichSuTaiXiu.index = -1;
            System.out.println("size =" + size);
            for (int i = 0; i < size; i++) {
                int valueTX = message.reader().readByte();
                int phien_ss = message.reader().readInt();
                this.lichSuTaiXiu.update(valueTX, phien_ss);
            }
            // Clears the per-player info dialog so entries from an earlier session are not shown
            // after joining.
            this.screen.dialogInfoTaiXiu.removeAll();
            int number_tai = message.reader().readInt();
            int number_xiu = message.reader().readInt();
            this.lblPlayerTai.setText(String.valueOf(number_tai));
            this.lblPlayerXiu.setText(String.valueOf(number_xiu));
            int phien =  message.reader().readInt();
            this.lblPhien.setText("#" + phien);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onTimestartTaixiu(Message message) {
        super.onTimestartTaixiu(message);
        try {
            this.groupSoDiem.setVisible(true);
            this.groupSoDiem.sodiem.setVisible(false);
            // The time arrives as a single signed byte, so it can only be from -128 to 127.
            this.groupSoDiem.countDown.setCountDown(message.reader().readByte());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new round: clears everything, starts the main countdown from a byte, then reads the
     * round number and hides the score group and the previous result.
     */
    public void onAutostartTaixiu(Message message) {
        super.onAutostartTaixiu(message);
        try {
            resetData();
            this.countDown.setCountDown(message.reader().readByte());
            int phien = message.reader().readInt();
            this.groupSoDiem.setVisible(false);
            this.ketQuaTaiXiu.setVisible(false);
            this.lblPhien.setText("#" + phien);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onGameoverTaixiu(Message message) {
        super.onGameoverTaixiu(message);
        try {
            // This first int is read and discarded only to keep the stream aligned with the fields
            // that follow.
            message.reader().readInt();
            int kq1 = message.reader().readInt();
            int kq2 = message.reader().readInt();
            int kq3 = message.reader().readInt();
            int taihayxiu =  message.reader().readInt();
            int phien_nb = message.reader().readInt();
            this.tongTienTai = message.reader().readLong();
            this.tongTienXiu = message.reader().readLong();

            this.lblTotalMoneyTai.setText(formatMoney(this.tongTienTai));
            this.lblTotalMoneyXiu.setText(formatMoney(this.tongTienXiu));

            xocXucXac.xoc(taihayxiu, phien_nb);
            // The score text is the sum of the three dice, so 4, 5 and 6 give "15".
            this.groupSoDiem.sodiem.setText("" + (kq1 + kq2 + kq3));
            this.ketQuaTaiXiu.ketqua(kq1, kq2, kq3);
            this.lblPhien.setText("#" + phien_nb);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A cua of 1 marks tai as the winning side and any other value marks xiu; any earlier pulse is
     * cleared and alpha and scale reset before the new one starts.
     */
    public void actionThang(int cua) {

        this.tai.clearActions();
        this.xiu.clearActions();
        this.tai.getColor().a = 1.0f;
        this.tai.setScale(1.0f);
        this.xiu.getColor().a = 1.0f;
        this.xiu.setScale(1.0f);
        if (cua == 1) {
            this.img_Xoay_TAI.setVisible(true);
            // wintaisiu is called only if the local player had a positive stake on the winning
            // side.
            if (this.tiendatTai > 0) {
                BaseInfo.gI().wintaisiu();
            }
            // Every 0.2 seconds the image shrinks to 0.85 and back while its alpha dips to 0.5 and
            // back, both in parallel, and this repeats until resetData or the next actionThang
            // clears it.
            this.tai.addAction(Actions.forever(Actions.parallel(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.1f), Actions.scaleTo(1.0f, 1.0f, 0.1f)), Actions.sequence(Actions.alpha(0.5f, 0.1f), Actions.alpha(1.0f, 0.1f)))));
            return;
        }
        this.img_Xoay_XIU.setVisible(true);
        if (this.tiendatXiu > 0) {
            BaseInfo.gI().wintaisiu();
        }
        this.xiu.addAction(Actions.forever(Actions.parallel(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.1f), Actions.scaleTo(1.0f, 1.0f, 0.1f)), Actions.sequence(Actions.alpha(0.5f, 0.1f), Actions.alpha(1.0f, 0.1f)))));
    }

    /**
     * All steps share one catch for any Exception, so a failure part way leaves the later steps
     * undone, with the error only printed.
     */
    public void resetData() {
        try {
            this.lblPlayerTai.setText("0");
            this.lblPlayerXiu.setText("0");
            this.lblTotalMoneyTai.setText("0");
            this.lblTotalMoneyXiu.setText("0");
            this.lblMoneyTai.setText("0");
            this.lblMoneyXiu.setText("0");
            this.lblDatTai.setText("0");
            this.lblDatXiu.setText("0");
            this.tiendat = 0;
            this.strTiendat = "";
            this.tiendatTai = 0;
            this.tiendatXiu = 0;
            this.tongTienTai = 0;
            this.tongTienXiu = 0;
            this.countDown.setCountDown(0.0f);
            this.groupSoDiem.setVisible(false);
            this.groupSoDiem.countDown.setCountDown(0.0f);
            this.ketQuaTaiXiu.setVisible(false);
            this.xocXucXac.finish();
            this.tai.clearActions();
            this.xiu.clearActions();

            this.img_Xoay_TAI.setVisible(false);
            this.img_Xoay_XIU.setVisible(false);
            this.tai.getColor().a = 1.0f;
            this.tai.setScale(1.0f);
            this.xiu.getColor().a = 1.0f;
            this.xiu.setScale(1.0f);

            // Hides the help dialog so it does not stay open into the new round.
            this.screen.dialogHuongDanTaiXiu.onHide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads nick, that side's total, the nick's own stake, the side and the player count, in that
     * order.
     */
    public void onCuocTaiXiu(Message message) {
        super.onCuocTaiXiu(message);
        try {
            String nick = message.reader().readUTF();
            long money = message.reader().readLong();
            long my_money = message.reader().readLong();
            byte cua = message.reader().readByte();
            int number_people = message.reader().readInt();
            // Only a bet by the local player updates the own-stake field and label for that side.
            if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                if (cua == 1) {
                    this.tiendatTai = my_money;
                    this.lblMoneyTai.setText(formatMoney(this.tiendatTai));
                    this.lblPlayerTai.setText(String.valueOf(number_people));
                } else {
                    this.tiendatXiu = my_money;
                    this.lblMoneyXiu.setText(formatMoney(this.tiendatXiu));
                    this.lblPlayerXiu.setText(String.valueOf(number_people));
                }
            }
            // Any side value other than 1 updates the xiu totals; the player count label is
            // written here again for every bet.
            if (cua == 1) {
                this.tongTienTai = money;
                this.lblTotalMoneyTai.setText(formatMoney(this.tongTienTai));
                this.lblPlayerTai.setText(String.valueOf(number_people));
            } else {
                this.tongTienXiu = money;
                this.lblTotalMoneyXiu.setText(formatMoney(this.tongTienXiu));
                this.lblPlayerXiu.setText(String.valueOf(number_people));
            }
            System.out.println("money" + money);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onupdatemoneyTaiXiu(Message message) {
        super.onupdatemoneyTaiXiu(message);
        try {
            long money = message.reader().readLong();
            // The shared balance changes only when loaiban is 0; the seat's money and the
            // fly-money effect update in both modes.
            if (this.loaiban == 0) {
                BaseInfo.gI().mainInfo.money = money;
            }
            this.players[0].setMoney(money);
            addTweenFlyMoney(this.players[0]);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The count is read as a short and each record carries six fields; a record is passed to the
     * dialog with its index as soon as it is read.
     */
    public void oninfoTaiXiu(Message message) {
        super.oninfoTaiXiu(message);
        try {
            this.screen.dialogInfoTaiXiu.removeAll();
            // A negative count makes the array allocation throw NegativeArraySizeException, which
            // the IOException handler does not catch.
            int sizee = message.reader().readShort();
            InfoTaiXiu[] infoTaiXiu = new InfoTaiXiu[sizee];
            for (int i = 0; i < sizee; i++) {
                infoTaiXiu[i] = new InfoTaiXiu();
                infoTaiXiu[i].time = message.reader().readUTF();
                infoTaiXiu[i].cua_dat =  message.reader().readByte();
                infoTaiXiu[i].ketqua =  message.reader().readByte();
                infoTaiXiu[i].moneyCuoc =  message.reader().readLong();
                infoTaiXiu[i].moneyTralai =  message.reader().readLong();
                infoTaiXiu[i].moneyAn =  message.reader().readLong();
                this.screen.dialogInfoTaiXiu.addInfo(infoTaiXiu[i], i);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void oninfoLSTheoPhienTaiXiu(Message message) {
        super.oninfoLSTheoPhienTaiXiu(message);
        try {
            int[] kq = new int[3];
            for (int i = 0; i < 3; i++) {
                kq[i] = message.reader().readByte();
            }
            // Only when the first dice value is above zero does the rest of the payload follow;
            // otherwise nothing else is read and the dialog is not shown.
            if (kq[0] > 0) {
                String date = message.reader().readUTF();
                long tongDatTai = message.reader().readLong();
                long tongHoanTai = message.reader().readLong();
                long tongDatXiu = message.reader().readLong();
                long tongHoanXiu = message.reader().readLong();
                int sizee_Tai = message.reader().readInt();
                InfoLSTaiXiu[] infoLSTai = new InfoLSTaiXiu[sizee_Tai];
                // The dialog is emptied before the row lists are read, so a read failure after
                // this point leaves it empty and hidden, and the broad catch only prints the
                // error.
                this.screen.dialogLSTaiXiu.removeAll();
                int i;
                for (i = 0; i < sizee_Tai; i++) {
                    infoLSTai[i] = new InfoLSTaiXiu();
                    infoLSTai[i].time = message.reader().readUTF();
                    infoLSTai[i].name = message.reader().readUTF();
                    infoLSTai[i].muccuoc = message.reader().readLong();
                    infoLSTai[i].tralai = message.reader().readLong();
                }
                int sizee_Xiu = message.reader().readInt();
                InfoLSTaiXiu[] infoLSXiu = new InfoLSTaiXiu[sizee_Xiu];
                for (i = 0; i < sizee_Xiu; i++) {
                    infoLSXiu[i] = new InfoLSTaiXiu();
                    infoLSXiu[i] = new InfoLSTaiXiu();
                    infoLSXiu[i].time = message.reader().readUTF();
                    infoLSXiu[i].name = message.reader().readUTF();
                    infoLSXiu[i].muccuoc = message.reader().readLong();
                    infoLSXiu[i].tralai = message.reader().readLong();
                }
                // Both lists are fully parsed before the dialog is filled in this order: date,
                // dice, tai rows, xiu rows, totals, height from both counts, and finally onShow.
                this.screen.dialogLSTaiXiu.addInfoDATE(date);
                this.screen.dialogLSTaiXiu.setKetQua(kq[0], kq[1], kq[2]);
                for (i = 0; i < sizee_Tai; i++) {
                    this.screen.dialogLSTaiXiu.addInfoTAI(infoLSTai[i], i);
                }
                for (int j = 0; j < sizee_Xiu; j++) {
                    this.screen.dialogLSTaiXiu.addInfoXIU(infoLSXiu[j], j);
                }
                this.screen.dialogLSTaiXiu.setTONG_HOAN(tongDatTai, tongHoanTai, tongDatXiu, tongHoanXiu);
                this.screen.dialogLSTaiXiu.setHeight(sizee_Tai, sizee_Xiu);
                this.screen.dialogLSTaiXiu.onShow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
