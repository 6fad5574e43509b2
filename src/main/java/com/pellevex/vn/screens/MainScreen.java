/*
 * Holds every lobby and game stage plus all dialogs, builds them once in the constructor, and
 * switches which stage is current through setStage(StateGame). Each frame, update() and then
 * draw() run the current stage, fitSelectGame, stageDialog and stageKeyboard in that order, so
 * dialogs and the keyboard layer sit above the game. Input goes through an InputMultiplexer that
 * is rebuilt on every switch: this screen comes first but consumes nothing, then the keyboard
 * stage, the dialog stage and the current stage. setCasino maps numeric game ids onto states,
 * records the casino stage and picks the card type for that game.
 */
package com.pellevex.vn.screens;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.Card;
import com.pellevex.vn.actor.Chat;
import com.pellevex.vn.actor.Keyboard;
import com.pellevex.vn.actor.Keyboard2;
import com.pellevex.vn.actor.Toast;
import com.pellevex.vn.actor.Toast2;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.dialog.DialogAvatar;
import com.pellevex.vn.dialog.DialogBXH;
import com.pellevex.vn.dialog.DialogCallPhone;
import com.pellevex.vn.dialog.DialogChangePass;
import com.pellevex.vn.dialog.DialogConfirm;
import com.pellevex.vn.dialog.DialogConfirm3;
import com.pellevex.vn.dialog.DialogDatCuoc;
import com.pellevex.vn.dialog.DialogDatTen;
import com.pellevex.vn.dialog.DialogDocEvent;
import com.pellevex.vn.dialog.DialogDocThu;
import com.pellevex.vn.dialog.DialogDoiThuong;
import com.pellevex.vn.dialog.DialogForgetPass;
import com.pellevex.vn.dialog.DialogGiftMoney;
import com.pellevex.vn.dialog.DialogHomThu;
import com.pellevex.vn.dialog.DialogHotLine;
import com.pellevex.vn.dialog.DialogHuongDan;
import com.pellevex.vn.dialog.DialogInAppPurchase;
import com.pellevex.vn.dialog.DialogMoiBan;
import com.pellevex.vn.dialog.DialogNapTien;
import com.pellevex.vn.dialog.DialogNhapSDT;
import com.pellevex.vn.dialog.DialogRutTien;
import com.pellevex.vn.dialog.DialogSetting;
import com.pellevex.vn.dialog.DialogTaoBan;
import com.pellevex.vn.dialog.DialogTaoTkPhu;
import com.pellevex.vn.dialog.DialogThongBao;
import com.pellevex.vn.dialog.DialogThongTin;
import com.pellevex.vn.dialog.DialogToiban;
import com.pellevex.vn.dialog.DialogWaiting;
import com.pellevex.vn.moibanbefb.DialogMoiBanBeFB;
import com.pellevex.vn.stagegame.FitSelectGame;
import com.pellevex.vn.stagegame.LoginStage;
import com.pellevex.vn.stagegame.MenuStage;
import com.pellevex.vn.stagegame.RoomStage;
import com.pellevex.vn.stagegame.TrongSuot;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.stagegame.base.GameStage;
import com.pellevex.vn.stagegame.casino.BaCayStage5;
import com.pellevex.vn.stagegame.casino.LiengStage5;
import com.pellevex.vn.stagegame.casino.MauBinhStage;
import com.pellevex.vn.stagegame.casino.PhomStage;
import com.pellevex.vn.stagegame.casino.PokerStage5;
import com.pellevex.vn.stagegame.casino.TLMNSoloStage;
import com.pellevex.vn.stagegame.casino.TLMNStage;
import com.pellevex.vn.stagegame.casino.XamStage;
import com.pellevex.vn.stagegame.casino.XiToStage;
import com.pellevex.vn.stagegame.taixiu.DialogHuongDanTaiXiu;
import com.pellevex.vn.stagegame.taixiu.DialogInfoTaiXiu;
import com.pellevex.vn.stagegame.taixiu.DialogLSTaiXiu;
import com.pellevex.vn.stagegame.taixiu.TaiXiuStage;
import com.pellevex.vn.stagegame.xeng.XengStage;
import com.pellevex.vn.stagegame.xocdia.XocDiaStage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;

public class MainScreen extends DefaultScreen implements InputProcessor {

    /**
     * Current state; setStage(StateGame) copies it into backState before overwriting, so
     * re-entering the same state leaves both fields equal.
     */
    public StateGame stateGame;
    public static int igame = 0;
    public StateGame backState;
    public LoginStage login;
    public TrongSuot trongsuot;
    public MenuStage menu;
    public TLMNStage tlmnStage;
    public PhomStage phomStage;
    public PokerStage5 pokerStage5;
    public RoomStage room;
    /**
     * Stage that is acted, drawn and fed input; it is null until the constructor calls
     * setStage(TRONGSUOT), so update() or draw() before that point would throw.
     */
    public GameStage currenStage;
    public XiToStage xitoStage;
    public LiengStage5 liengStage5;
    public BaCayStage5 bacayStage5;
    public MauBinhStage maubinhStage;
    public XengStage xengStage;
    public XamStage xamStage;
    public XocDiaStage xocDiaStage;
    public TaiXiuStage taiXiuStage;
    public TLMNSoloStage tlmnSoloStage;
    /**
     * Built on viewport2 rather than the shared viewport; it is acted and drawn in every state,
     * and only its pane's visibility changes per state.
     */
    public FitSelectGame fitSelectGame;
    /*Dialog */
    public DialogWaiting dialogWaitting;
    public DialogThongBao dialogThongBao;
    public DialogHotLine dialogHotLine;
    public DialogHuongDan dialogHuongDan;
    public DialogSetting dialogSetting;
    public DialogDatTen dialogDatTen;
    public DialogCallPhone dialogCallPhone;
    public DialogConfirm dialogConfirm;
    public DialogChangePass dialogChangePass;
    public DialogNapTien dialogNapTien;
    public DialogGiftMoney dialogGiftMoney;
    public DialogDoiThuong dialogDoiThuong;
    public DialogHomThu dialogHomThu;
    public DialogDocThu dialogDocThu;
    public DialogMoiBanBeFB dialogMoiBanBeFB;
    public DialogHuongDanTaiXiu dialogHuongDanTaiXiu;
    public DialogThongTin dialogThongTin;
    public DialogTaoTkPhu dialogTaoTkPhu;
    public DialogBXH dialogXH;
    public DialogAvatar dialogAvatar;
    public DialogDocEvent dialogDocEvent;
    public DialogForgetPass dialogForgetPass;
    public DialogInAppPurchase dialogInAppPurchase;
    public DialogNhapSDT dialogNhapSDT;
    public DialogToiban dialogToiban;
    public DialogTaoBan dialogTaoBan;
    public DialogRutTien dialogRutTien;
    public DialogDatCuoc dialogDatCuoc;
    public DialogConfirm3 dialogConfirm3;
    public DialogMoiBan dialogMoiBan;
    public DialogLSTaiXiu dialogLSTaiXiu;
    public DialogInfoTaiXiu dialogInfoTaiXiu;
    /**
     * Shares viewport with stageKeyboard; the two toast actors live here, so they draw above
     * whichever game stage is current.
     */
    public Stage stageDialog;
    public Stage stageKeyboard;
    public Toast toast;
    public Toast2 toast2;
    /**
     * When true, disableAllDialog leaves dialogThongBao open while closing every other dialog.
     */
    public boolean isDuoi = false;
    /**
     * Starts as tlmnStage and changes only in setCasino, which casts the stage just made current.
     */
    public CasinoStage curentCasino;
    public boolean isExit = false;
    public int isTimeDelay = 0;
    public Keyboard keyboard;
    public Keyboard2 keyboard2;

    public Chat chat;

    /**
     * Order matters: initDialog must run before setStage(TRONGSUOT), because that path calls
     * disableAllDialog and would hit null dialogs otherwise. The keyboards are built last, which
     * is fine because stage switching never touches them.
     */
    public MainScreen(MainGame game) {
        super(game);
        // Both overlay stages reuse the viewport inherited from DefaultScreen, so they scale the
        // same way the game stages do.
        stageDialog = new Stage(viewport);
        stageKeyboard = new Stage(viewport);
        login = new LoginStage(this);
        trongsuot = new TrongSuot(this);
        menu = new MenuStage(this);
        room = new RoomStage(this);
        tlmnStage = new TLMNStage(this);
        phomStage = new PhomStage(this);

        pokerStage5 = new PokerStage5(this);
        xitoStage = new XiToStage(this);
        liengStage5 = new LiengStage5(this);
        bacayStage5 = new BaCayStage5(this);
        maubinhStage = new MauBinhStage(this);

        xengStage = new XengStage(this);
        xamStage = new XamStage(this);
        xocDiaStage = new XocDiaStage(this);
        taiXiuStage = new TaiXiuStage(this);
        fitSelectGame = new FitSelectGame(this, viewport2);

        tlmnSoloStage = new TLMNSoloStage(this);
        // Default casino stage in place before any game has been chosen through setCasino.
        curentCasino = tlmnStage;
        initDialog();
        setStage(StateGame.TRONGSUOT);
        keyboard = new Keyboard(game);
        keyboard2 = new Keyboard2(game);
    }

    /**
     * Every dialog shares one WindowStyle built on the tahoma 18 font. Only the two toasts are
     * added to stageDialog here; the dialogs are not attached in this method.
     */
    private void initDialog() {
        chat = new Chat(game);
        com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle(ResourceManager.shared().fonttahoma18, Color.WHITE, null);
        dialogWaitting = new DialogWaiting(style, game);
        dialogThongBao = new DialogThongBao(style, game);
        dialogHotLine = new DialogHotLine(style, game);
        dialogHuongDan = new DialogHuongDan(style, game);
        dialogSetting = new DialogSetting(style, game);
        dialogCallPhone = new DialogCallPhone(style, game);
        dialogConfirm = new DialogConfirm(style, game);
        dialogNapTien = new DialogNapTien(style, game);
        dialogGiftMoney = new DialogGiftMoney(style, game);
        dialogDoiThuong = new DialogDoiThuong(style, game);
        dialogHomThu = new DialogHomThu(style, game);
        dialogDocThu = new DialogDocThu(style, game);
        dialogDocEvent = new DialogDocEvent(style, game);
        dialogMoiBanBeFB = new DialogMoiBanBeFB(style, game);
        dialogHuongDanTaiXiu = new DialogHuongDanTaiXiu(style, game);
        dialogInfoTaiXiu = new DialogInfoTaiXiu(style, game);
        dialogLSTaiXiu = new DialogLSTaiXiu(style, game);
        dialogDatTen = new DialogDatTen(style, game);
        dialogThongTin = new DialogThongTin(style, game);
        dialogChangePass = new DialogChangePass(style, game);
        dialogTaoTkPhu = new DialogTaoTkPhu(style, game);
        dialogAvatar = new DialogAvatar(style, game);
        dialogXH = new DialogBXH(style, game);
        dialogInAppPurchase = new DialogInAppPurchase(style, game);
        dialogForgetPass = new DialogForgetPass(style, game);
        dialogNhapSDT = new DialogNhapSDT(style, game);
        dialogToiban = new DialogToiban(style, game);
        dialogTaoBan = new DialogTaoBan(style, game);
        dialogRutTien = new DialogRutTien(style, game);
        dialogDatCuoc = new DialogDatCuoc(style, game);
        dialogConfirm3 = new DialogConfirm3(style, game);
        dialogMoiBan = new DialogMoiBan(style, game);

        toast = new Toast(this);
        stageDialog.addActor(toast);
        toast2 = new Toast2();
        stageDialog.addActor(toast2);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {
        // The flag is raised while the app is paused and cleared again in resume.
        BaseInfo.gI().turnOffScreen = true;
    }

    @Override
    public void resume() {
        BaseInfo.gI().turnOffScreen = false;
    }

    @Override
    public void dispose() {

    }

    /**
     * Layers draw back to front: game stage, fitSelectGame, dialogs, keyboard. apply() comes
     * before each draw because the stages do not all share one viewport (fitSelectGame uses
     * viewport2), and apply() resets the GL viewport to that stage's own.
     */
    @Override
    protected void draw(float delta) {
        currenStage.getViewport().apply();
        currenStage.draw();
        fitSelectGame.getViewport().apply();
        fitSelectGame.draw();
        stageDialog.getViewport().apply();
        stageDialog.draw();
        stageKeyboard.getViewport().apply();
        stageKeyboard.draw();
    }

    @Override
    protected void update(float delta) {
        // The base update runs first, then each stage acts in the same order it is drawn.
        super.update(delta);
        currenStage.act(delta);
        fitSelectGame.act(delta);
        stageDialog.act(delta);
        stageKeyboard.act(delta);
    }

    /**
     * Used only for MENU and LIENG5, and it is the only overload that puts fitSelectGame in the
     * input chain. The multiplexer offers events to processors in order, so keyboard and dialogs
     * get touches before the game stage. Catching the back key keeps the platform from handling
     * it, and the on-screen keyboard is hidden on every switch.
     */
    private void setStage(GameStage stage) {
        currenStage = stage;
        currenStage.openStage();
        InputMultiplexer inputMultiplexer = new InputMultiplexer(this, stageKeyboard, stageDialog, currenStage,fitSelectGame);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    /**
     * The type argument is never read; the only difference from the one-argument overload is that
     * fitSelectGame is left out of the input chain, so its pane gets no input even though it is
     * still drawn.
     */
    private void setStage(GameStage stage, int type) {
        currenStage = stage;
        currenStage.openStage();
        InputMultiplexer inputMultiplexer = new InputMultiplexer(this, stageKeyboard, stageDialog, currenStage);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    /**
     * Rebuilds the full five-processor chain for whatever currenStage is now, including
     * fitSelectGame even if the current state's switch had left it out.
     */
    public void setInput() {
        InputMultiplexer inputMultiplexer = new InputMultiplexer(this, stageKeyboard, stageDialog, currenStage,fitSelectGame);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    /**
     * The extra processor is appended last, so it only sees events that none of the other five
     * consumed.
     */
    public void setInput(InputProcessor extraProcessor) {
        InputMultiplexer inputMultiplexer = new InputMultiplexer(this, stageKeyboard, stageDialog, currenStage,fitSelectGame, extraProcessor);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    /**
     * Lobby states (LOGIN, TRONGSUOT, MENU, ROOM) close all dialogs before switching, while game
     * states do not, so a dialog open during a switch into a game survives. Every StateGame
     * constant has a case; a null state makes the enum switch throw a NullPointerException.
     */
    public void setStage(StateGame state) {
        backState = stateGame;
        stateGame = state;
        switch (state) {
            case LOGIN:
                // The invite flag is cleared only when returning to login.
                BaseInfo.gI().isInvite = false;
                disableAllDialog();
                fitSelectGame.pane.setVisible(false);
                setStage(login, 1);
                break;
            case TRONGSUOT:
                disableAllDialog();
                fitSelectGame.pane.setVisible(false);
                setStage(trongsuot, 1);
                break;
            case MENU:
                disableAllDialog();
                setStage(menu);
                // The pane is shown after setStage(menu), so the menu is the one lobby state where
                // fitSelectGame is both visible and receiving input.
                fitSelectGame.pane.setVisible(true);
                // With isDoiThuong at 0 the button shows the "doiAvatar" image and the welcome
                // text is set. Any other value switches it to "shop" and makes textNoti visible
                // without changing its text.
                if(BaseInfo.gI().isDoiThuong == 0){
                    menu.doithuong.setVisible(true);
                    menu.doithuong.changeImage("doiAvatar");
                    menu.textNoti.setText("Chào Mừng Bạn đã đến với Rik-Game bài Uy Tín!");
                }else {
                    menu.doithuong.changeImage("shop");
                    menu.doithuong.setVisible(true);
                    menu.textNoti.setVisible(true);
                }
                break;
            case ROOM:
                disableAllDialog();
                fitSelectGame.pane.setVisible(false);
                // The room's game name is refreshed before the room becomes the current stage.
                room.setGameName();
                if(BaseInfo.gI().isDoiThuong == 0){
                }
                setStage(room, 1);
                break;
            case TLMN:
                fitSelectGame.pane.setVisible(false);
                setStage(tlmnStage, 1);
                break;
            case PHOM:
                fitSelectGame.pane.setVisible(false);
                setStage(phomStage, 1);
                break;
            case POKER5:
                fitSelectGame.pane.setVisible(false);
                setStage(pokerStage5, 1);
                break;
            case XITO:
                fitSelectGame.pane.setVisible(false);
                setStage(xitoStage, 1);
                break;
            case LIENG5:
                fitSelectGame.pane.setVisible(false);
                // Unlike the other games, this uses the one-argument overload, so fitSelectGame
                // stays in the input chain even though its pane has just been hidden.
                setStage(liengStage5);
                break;
            case BACAY5:
                fitSelectGame.pane.setVisible(false);
                setStage(bacayStage5, 1);
                break;
            case MAUBINH:
                fitSelectGame.pane.setVisible(false);
                setStage(maubinhStage, 1);
                break;
            case SAM:
                fitSelectGame.pane.setVisible(false);
                setStage(xamStage, 1);
                break;
            case XOCDIA:
                fitSelectGame.pane.setVisible(false);
                setStage(xocDiaStage, 1);
                break;
            case TAIXIU:
                fitSelectGame.pane.setVisible(false);
                setStage(taiXiuStage, 1);
                break;
            case TLMNSL:
                fitSelectGame.pane.setVisible(false);
                setStage(tlmnSoloStage, 1);
                break;
            case XENGHOAQUA:
                fitSelectGame.pane.setVisible(false);
                setStage(xengStage, 1);
                break;
        }
    }

    /**
     * gameType is never read; initCardType is given gameID. An id with no case, such as 7, leaves
     * the stage and curentCasino unchanged, but initCardType still runs and falls to its default.
     * For example, gameID 4 switches to BACAY5, curentCasino becomes bacayStage5, and the card
     * type becomes 0.
     */
    public void setCasino(int gameID, int gameType) {
        switch (gameID) {
            case 0:
                setStage(StateGame.PHOM);
                // The cast relies on setStage having just made the casino stage current; it must
                // come after the switch call, not before it.
                curentCasino = (CasinoStage) currenStage;
                break;
            case 1:
                setStage(StateGame.TLMN);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 2:
                setStage(StateGame.XITO);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 3:
                setStage(StateGame.MAUBINH);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 4:
                setStage(StateGame.BACAY5);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 5:
                setStage(StateGame.LIENG5);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 6:
                setStage(StateGame.SAM);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 8:
                setStage(StateGame.POKER5);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 9:
                setStage(StateGame.XOCDIA);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 10:
                setStage(StateGame.TAIXIU);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 11:
                setStage(StateGame.TLMNSL);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 12:
                setStage(StateGame.XENGHOAQUA);
                curentCasino = (CasinoStage) currenStage;
                break;
        }
        initCardType(gameID);
    }

    /**
     * Ids 0, 2, 4 and 5 select card type 0. Every other id selects 1, including 9, 10, 12 and any
     * id that setCasino does not handle, through the default branch.
     */
    private void initCardType(int gameType) {
        switch (gameType) {
            case 0: //Phom
                Card.setCardType(0);
                break;
            case 1: //Tlmn
                Card.setCardType(1);
                break;
            case 2: //Xito
                Card.setCardType(0);
                break;
            case 3: //Mau Binh
                Card.setCardType(1);
                break;
            case 4:  //Ba Cay
                Card.setCardType(0);
                break;
            case 5:  //Lieng
                Card.setCardType(0);
                break;
            case 6:  //Sam
                Card.setCardType(1);
                break;
            case 8:  //Poker
                Card.setCardType(1);
                break;
            case 11:  //Tlmn Solo
                Card.setCardType(1);
                break;
            default:
                Card.setCardType(1);
                break;
        }
    }

    /**
     * Calls onHide on every dialog field except when isDuoi spares dialogThongBao. There is no
     * exception guard, so a failure in one onHide stops the remaining hides and propagates to the
     * caller, which for lobby states is setStage.
     */
    public void disableAllDialog() {
        dialogCallPhone.onHide();
        dialogWaitting.onHide();
        if (!isDuoi) {
            dialogThongBao.onHide();
        }
        dialogHotLine.onHide();
        dialogHuongDan.onHide();
        dialogSetting.onHide();
        dialogConfirm.onHide();
        dialogNapTien.onHide();
        dialogGiftMoney.onHide();
        dialogDoiThuong.onHide();
        dialogHomThu.onHide();
        dialogDocThu.onHide();
        dialogDocEvent.onHide();
        dialogMoiBanBeFB.onHide();
        dialogDatTen.onHide();
        dialogThongTin.onHide();
        dialogChangePass.onHide();
        dialogTaoTkPhu.onHide();
        dialogXH.onHide();
        dialogAvatar.onHide();
        dialogInAppPurchase.onHide();
        dialogForgetPass.onHide();
        dialogNhapSDT.onHide();
        dialogToiban.onHide();
        dialogTaoBan.onHide();
        dialogRutTien.onHide();
        dialogDatCuoc.onHide();
        dialogConfirm3.onHide();
        dialogMoiBan.onHide();
        dialogHuongDanTaiXiu.onHide();
        dialogInfoTaiXiu.onHide();
        dialogLSTaiXiu.onHide();
    }

    /**
     * Unlike disableAllDialog, this always leaves dialogThongBao, dialogHotLine and the three tai
     * xiu dialogs untouched, and it catches exceptions. A throw partway through still skips the
     * dialogs after it, but the stack trace is printed instead of propagating.
     */
    public void disableAllDialog2() {
        try {
            dialogCallPhone.onHide();
            dialogWaitting.onHide();
            dialogHuongDan.onHide();
            dialogSetting.onHide();
            dialogConfirm.onHide();
            dialogNapTien.onHide();
            dialogGiftMoney.onHide();
            dialogDoiThuong.onHide();
            dialogHomThu.onHide();
            dialogDocThu.onHide();
            dialogDocEvent.onHide();
            dialogMoiBanBeFB.onHide();
            dialogDatTen.onHide();
            dialogThongTin.onHide();
            dialogChangePass.onHide();
            dialogTaoTkPhu.onHide();
            dialogXH.onHide();
            dialogAvatar.onHide();
            dialogInAppPurchase.onHide();
            dialogForgetPass.onHide();
            dialogNhapSDT.onHide();
            dialogToiban.onHide();
            dialogTaoBan.onHide();
            dialogRutTien.onHide();
            dialogDatCuoc.onHide();
            dialogConfirm3.onHide();
            dialogMoiBan.onHide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every input callback returns false, so this screen, first in the multiplexer, passes every
     * event on to the stages after it.
     */
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * setStage(StateGame) has a case for each of the sixteen constants; a new constant also needs
     * a case there, otherwise only stateGame and backState change.
     */
    public enum StateGame {
        LOGIN, MENU, ROOM, TLMN, PHOM, POKER5, XITO, LIENG5, BACAY5, MAUBINH, SAM, XOCDIA, TRONGSUOT, XENGHOAQUA, TAIXIU, TLMNSL;
    }
}
