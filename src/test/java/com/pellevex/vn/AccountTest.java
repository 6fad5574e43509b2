/*
 * Drives the client's start and account flows through its real screens in a headless run, clicking
 * buttons by their labels, filling text fields and polling until a state, nick or dialog text
 * appears. start() boots the shared game once and installs Recorder, so every line DesktopUI logs
 * through Gdx.app.log lands in standIns for tests to search. The login and register helpers pass
 * through toLogin(), which returns MainScreen to LOGIN whatever an earlier test left. Actor
 * changes run inside onRender, and shared settings a test alters are put back in finally.
 */
package com.pellevex.vn;

import com.pellevex.vn.statics.Res;
import static com.pellevex.vn.HeadlessGame.button;
import static com.pellevex.vn.HeadlessGame.click;
import static com.pellevex.vn.HeadlessGame.find;
import static com.pellevex.vn.HeadlessGame.onRender;
import static com.pellevex.vn.HeadlessGame.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.dialog.BaseDialog;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.network.NetworkUtil;
import com.pellevex.vn.screens.LoadingScreen;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.screens.MainScreen.StateGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplicationLogger;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

/** The start and the account, from the login screen, against the stand-in server. */
public class AccountTest {

    /** What the platform stand-ins (DesktopUI) were asked, as "tag: message". */
    static final List<String> standIns = new CopyOnWriteArrayList<String>();

    @BeforeClass
    public static void start() throws Exception {
        HeadlessGame.start();
        // Both the main screen and the connection must be up before the logger is swapped and any
        // test clicks.
        assertTrue(waitFor(() -> screen() != null && NetworkUtil.GI().isConnected(), 60));
        onRender(() -> {
            // Installed only when another logger is in place, so an existing Recorder is kept.
            if (!(Gdx.app.getApplicationLogger() instanceof Recorder))
                Gdx.app.setApplicationLogger(new Recorder());
            return null;
        });
    }

    /**
     * Only the two-argument log is overridden, so other log methods print but are never recorded;
     * each entry is the tag, a colon and a space, then the message.
     */
    static class Recorder extends HeadlessApplicationLogger {
        @Override
        public void log(String tag, String message) {
            standIns.add(tag + ": " + message);
            super.log(tag, message);
        }
    }

    static MainScreen screen() {
        // Read afresh on every call because a restart through LoadingScreen leaves a new
        // MainScreen here, which tests compare against the old one.
        return HeadlessGame.game.mainScreen;
    }

    /** The visible text under the group. */
    static String text(Group group) {
        StringBuilder sb = new StringBuilder();
        for (Label l : find(group, Label.class))
            sb.append(l.getText()).append('\n');
        return sb.toString();
    }

    /** Waits for the dialog to show the text, done growing in (a pointer can't hit it before). */
    static boolean shows(BaseDialog dialog, String s) throws Exception {
        // Showing, idle and the text must all hold at the same poll; it gives up after 15.
        return waitFor(() -> dialog.isShowing && idle(dialog) && text(dialog).contains(s), 15);
    }

    static boolean opened(BaseDialog dialog) throws Exception {
        // Any text passes, so this waits only for the dialog to be showing and idle.
        return shows(dialog, "");
    }

    static boolean idle(Actor actor) {
        // Recursive: one running action anywhere below, such as a child still fading in, keeps the
        // whole actor busy.
        if (actor.hasActions())
            return false;
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).getChildren())
                if (!idle(child))
                    return false;
        return true;
    }

    /** The login screen with its four buttons, as the menu's exit leaves it. */
    static void toLogin() throws Exception {
        onRender(() -> {
            // The connection is closed only when leaving another state, as a logout does; on LOGIN
            // it is left alone.
            if (screen().stateGame != StateGame.LOGIN) {
                NetworkUtil.GI().close();
                screen().setStage(StateGame.LOGIN);
            }
            // Reset in both cases, so the four buttons show even when the screen was already on
            // LOGIN.
            screen().login.setLai();
            return null;
        });
    }

    /** Fills the visible text fields under the group, in drawing order. */
    static void type(Group group, String... texts) throws Exception {
        onRender(() -> {
            List<MyTextField> fields = find(group, MyTextField.class);
            // Texts go to fields by position in find's order; extra fields keep their text, and
            // more texts than fields throw IndexOutOfBoundsException inside onRender.
            for (int i = 0; i < texts.length; i++)
                fields.get(i).setText(texts[i]);
            return null;
        });
    }

    /** ĐĂNG NHẬP, user name and password, ĐỒNG Ý. */
    static void login(String user, String pass) throws Exception {
        toLogin();
        click(button(screen().login.getRoot(), "ĐĂNG NHẬP"));
        type(screen().login.logInGroup, user, pass);
        // ĐỒNG Ý is looked up inside the form group, not the root, so buttons elsewhere on the
        // login screen cannot match.
        click(button(screen().login.logInGroup, "ĐỒNG Ý"));
    }

    /** ĐĂNG KÝ, user name, password, password again (fields drawn: user, again, password), ĐỒNG Ý. */
    static void register(String user, String pass, String again) throws Exception {
        toLogin();
        click(button(screen().login.getRoot(), "ĐĂNG KÝ"));
        // The sign-in form draws the confirmation before the password, hence again is passed
        // second.
        type(screen().login.signInGroup, user, again, pass);
        click(button(screen().login.signInGroup, "ĐỒNG Ý"));
    }

    static boolean inMenuAs(String nick) throws Exception {
        // The nick must match too, so reaching MENU under another account does not count.
        return waitFor(() -> screen().stateGame == StateGame.MENU && nick.equals(BaseInfo.gI().mainInfo.nick), 20);
    }

    @Test
    public void loginWithPasswordReachesMenu() throws Exception {
        String user = HeadlessGame.loginNew();
        // Logs in again through the form with the account from loginNew and its password matkhau1.
        login(user, "matkhau1");
        assertTrue(inMenuAs(user));
        assertTrue(waitFor(() -> screen().menu.lblName.getText().toString().startsWith("Ten ngu"), 10));
        assertEquals(user, HeadlessGame.game.myPref.getUsername());
    }

    @Test
    public void anotherVersionOnTheServerOffersAnUpdate() throws Exception {
        String user = HeadlessGame.loginNew();
        System.setProperty("server.version", "1.0.1");             // the stand-in's current version, read at every login
        // The finally block resets the property and both update flags, so a failing assertion does
        // not offer the update at later logins.
        try {
            login(user, "matkhau1");
            assertTrue(shows(screen().dialogConfirm, "Đã có phiên bản 1.0.1, bạn có muốn cập nhật?"));
            assertEquals("https://vuabai.example/download", HeadlessGame.game.linkUpdate);
            // OK opens the link and ends the shared test JVM (Gdx.app.exit); tried under Xvfb instead
            click(button(screen().dialogConfirm, "Hủy"));
        } finally {
            System.clearProperty("server.version");
            HeadlessGame.game.updateType = -1;                      // as the next start of the program has it
            BaseInfo.gI().isUpdate = false;
        }
    }

    @Test
    public void wrongPasswordOffersPasswordRecovery() throws Exception {
        String user = HeadlessGame.loginNew();
        login(user, "saimatkhau");
        assertTrue(shows(screen().dialogConfirm, "Bạn có muốn lấy lại mật khẩu không?"));
        // A wrong password keeps the LOGIN state; only the confirm dialog changes.
        assertEquals(StateGame.LOGIN, screen().stateGame);
        click(button(screen().dialogConfirm, "Đồng ý"));
        assertTrue(opened(screen().dialogForgetPass));
    }

    @Test
    public void formChecksBeforeSending() throws Exception {
        String user = HeadlessGame.loginNew();
        // A four-letter user name fails the more-than-5-characters rule.
        login("ngan", "matkhau1");
        assertTrue(shows(screen().dialogThongBao, "Tên đăng nhập phải lớn hơn 5 ký tự"));
        register("nguoimoi1", "matkhau1", "matkhau2");
        assertTrue(shows(screen().dialogThongBao, "Mật khẩu không trùng khớp"));
        // Registering a name loginNew already created is refused, with the name in the message.
        register(user, "matkhau1", "matkhau1");
        assertTrue(shows(screen().dialogThongBao, "Tên đăng nhập " + user + " đã tồn tại"));
        assertEquals(StateGame.LOGIN, screen().stateGame);
    }

    @Test
    public void registerThenLogsInAutomatically() throws Exception {
        // nanoTime modulo 100000 keeps up to five digits, e.g. 7312345678 gives dangky45678; a
        // repeat across runs is possible.
        String user = "dangky" + System.nanoTime() % 100000;
        register(user, "matkhau9", "matkhau9");
        assertTrue(inMenuAs(user));
        assertEquals(user, HeadlessGame.game.myPref.getUsername());
        assertTrue("first-login form", opened(screen().dialogNhapSDT));
    }

    @Test
    public void firstLoginFormSetsPhoneNameAndAvatar() throws Exception {
        String user = "hoso" + System.nanoTime() % 100000;
        register(user, "matkhau1", "matkhau1");
        assertTrue(opened(screen().dialogNhapSDT));
        BaseDialog form = screen().dialogNhapSDT;
        // Phone then name in field order; substring(4) drops the hoso prefix, so hoso4821 becomes
        // Hoa Hong 4821.
        type(form, "0987654321", "Hoa Hong " + user.substring(4));
        click(ProfileTest.avatarImage(form));
        assertTrue(opened(screen().dialogAvatar));
        click(ProfileTest.avatarButton(3));
        assertTrue(waitFor(() -> screen().dialogAvatar.getStage() == null, 10));  // faded out, off the form
        click(button(form, "Đồng ý"));
        assertTrue(waitFor(() -> !form.isShowing, 10));
        assertEquals("0987654321", BaseInfo.gI().mainInfo.phoneNumber);
        assertEquals(3, BaseInfo.gI().mainInfo.idAvata);
        // The menu label shows the name shortened with an ellipsis.
        assertTrue(waitFor(() -> screen().menu.lblName.getText().toString().equals("Hoa Hong..."), 10));
    }

    @Test
    public void playNowAsGuest() throws Exception {
        toLogin();
        click(button(screen().login.getRoot(), "CHƠI NGAY"));
        // Guest ids come from DesktopUI.machineId(), which always starts with pc; a positive
        // userID shows the login was accepted.
        assertTrue(waitFor(() -> screen().stateGame == StateGame.MENU
                && BaseInfo.gI().mainInfo.nick.startsWith("pc") && BaseInfo.gI().mainInfo.userID > 0, 20));
        assertEquals(0, HeadlessGame.game.myPref.getTypeLogin());
    }

    /** FACEBOOK as a new person on this machine (the stand-in's identity is made from the user name), up to its form. */
    static void facebook() throws Exception {
        // The Facebook id is made from the host name plus user.name, so a fresh user.name gives a
        // fresh account on each call.
        System.setProperty("user.name", "nguoi" + System.nanoTime());
        toLogin();
        click(button(screen().login.getRoot(), "FACEBOOK"));
        assertTrue(opened(screen().dialogTaoTkPhu));
    }

    @Test
    public void facebookReachesMenuAndAsksForBackupLogin() throws Exception {
        facebook();
        assertEquals(StateGame.MENU, screen().stateGame);
        // DesktopUI.onLoginFacebook sends an id starting with fb and login type 2, which the nick
        // and the preference reflect.
        assertTrue(BaseInfo.gI().mainInfo.nick.startsWith("fb"));
        assertEquals(2, HeadlessGame.game.myPref.getTypeLogin());
    }

    @Test
    public void backupLoginReachesTheFacebookAccount() throws Exception {
        facebook();
        // Kept to show the backup password login lands on this same account.
        long id = BaseInfo.gI().mainInfo.userID;
        String user = "duphong" + System.nanoTime() % 100000;
        BaseDialog form = screen().dialogTaoTkPhu;
        // User, password, confirmation, phone, in field order; the confirmation differs on
        // purpose.
        type(form, user, "matkhau1", "matkhau2", "0912345678");
        click(button(form, "Đồng ý"));
        assertTrue(shows(screen().dialogThongBao, "Mật khẩu không giống nhau!"));
        click(button(screen().dialogThongBao, "Đồng ý"));
        // The notice must leave the stage before the form is typed into and clicked again.
        assertTrue(waitFor(() -> screen().dialogThongBao.getStage() == null, 10));
        type(form, user, "matkhau1", "matkhau1", "0912345678");
        click(button(form, "Đồng ý"));
        assertTrue(shows(screen().dialogThongBao, "Bạn đã đăng ký tài khoản phụ thành công !"));
        // login() goes back through toLogin, which closes the Facebook session because the state
        // is MENU.
        login(user, "matkhau1");
        assertTrue(waitFor(() -> screen().stateGame == StateGame.MENU && BaseInfo.gI().mainInfo.userID == id, 20));
    }

    @Test
    public void forgottenPasswordEndsInSms() throws Exception {
        String user = HeadlessGame.loginNew();
        toLogin();
        click(button(screen().login.getRoot(), "ĐĂNG NHẬP"));
        click(button(screen().login.logInGroup, "Quên mật khẩu?"));
        assertTrue(opened(screen().dialogForgetPass));
        type(screen().dialogForgetPass, user);
        click(button(screen().dialogForgetPass, "OK"));
        assertTrue(shows(screen().dialogConfirm, "lấy lại mật khẩu"));
        click(button(screen().dialogConfirm, "Đồng ý"));
        // The confirmation reaches DesktopUI's SMS method; its recorded line is matched exactly,
        // user name included.
        assertTrue(waitFor(() -> standIns.contains("stand-in SMS: to 8098: VB LAYMK " + user), 10));

        // No toLogin here: the login form is still open, so its link is clicked directly.
        click(button(screen().login.logInGroup, "Quên mật khẩu?"));
        assertTrue(opened(screen().dialogForgetPass));
        type(screen().dialogForgetPass, "khongaico");
        click(button(screen().dialogForgetPass, "OK"));
        // An unknown name gets a notice instead of the recovery confirmation.
        assertTrue(shows(screen().dialogThongBao, "Tài khoản khongaico không tồn tại"));
    }

    @Test
    public void menuExitLogsOut() throws Exception {
        HeadlessGame.loginNew();
        click(screen().menu.exit);
        assertTrue(shows(screen().dialogConfirm, "Bạn có muốn thoát game?"));
        click(button(screen().dialogConfirm, "Đồng ý"));
        assertTrue(waitFor(() -> screen().stateGame == StateGame.LOGIN && !NetworkUtil.GI().isConnected(), 10));
        assertTrue(button(screen().login.getRoot(), "ĐĂNG NHẬP").isVisible());
    }

    @Test
    public void quitAsksFirst() throws Exception {
        // OK would end the shared test JVM (Gdx.app.exit); tried under Xvfb instead
        toLogin();
        click(onRender(() -> screen().login.hit(30, 30, true)));       // the back arrow, bottom left
        assertTrue(shows(screen().dialogConfirm, "Bạn có muốn thoát game?"));
        click(button(screen().dialogConfirm, "Hủy"));
        // Hủy only closes the dialog; the screen stays on LOGIN.
        assertTrue(waitFor(() -> !screen().dialogConfirm.isShowing, 10));
        assertEquals(StateGame.LOGIN, screen().stateGame);
    }

    @Test
    public void rememberedLoginAtNextStart() throws Exception {
        String user = HeadlessGame.loginNew();
        MainScreen before = screen();
        onRender(() -> {
            NetworkUtil.GI().close();
            // A new LoadingScreen replays a program start, including the remembered login.
            HeadlessGame.game.setScreen(new LoadingScreen(HeadlessGame.game));
            return null;
        });
        // A different MainScreen proves the restart happened; MENU with the same nick proves the
        // automatic login.
        assertTrue(waitFor(() -> screen() != before && screen().stateGame == StateGame.MENU
                && user.equals(BaseInfo.gI().mainInfo.nick), 60));

        MainScreen second = screen();                             // an account the server no longer holds
        onRender(() -> {
            NetworkUtil.GI().close();
            // Replacing the remembered name makes the automatic login fail, so the restart ends on
            // LOGIN.
            HeadlessGame.game.myPref.putUsername("khongconnua");
            HeadlessGame.game.setScreen(new LoadingScreen(HeadlessGame.game));
            return null;
        });
        assertTrue(waitFor(() -> screen() != second && screen().stateGame == StateGame.LOGIN, 60));
    }

    @Test
    public void startWithoutNetworkAsksForIt() throws Exception {
        MainScreen before = screen();
        onRender(() -> {                                          // as the desktop start finds no network
            NetworkUtil.GI().close();
            BaseInfo.gI().isInternet = false;
            HeadlessGame.game.setScreen(new LoadingScreen(HeadlessGame.game));
            return null;
        });
        try {
            assertTrue(waitFor(() -> screen() != before && screen().stateGame == StateGame.LOGIN, 60));
            assertTrue(shows(screen().dialogThongBao, "Bạn cần có kết nối mạng để chơi game"));
            click(button(screen().dialogThongBao, "Đồng ý"));
            // Đồng ý reaches DesktopUI.goInternetSetting, seen through the exact line it logs.
            assertTrue(waitFor(() -> standIns.contains("stand-in settings: open the network settings of this machine"), 10));
        } finally {
            // Restored in finally, since BaseInfo is shared with every later test.
            BaseInfo.gI().isInternet = true;
        }
    }

    @Test
    public void loginElsewhereLosesConnectionBackToLogin() throws Exception {
        String user = HeadlessGame.loginNew();
        Message login = new Message((byte) -81);                 // the same account logs in on another machine
        // Bytes and strings follow in this fixed order; the user and matkhau1 name the account
        // this test just created.
        login.writer().writeByte(0);
        for (String s : new String[]{user, "matkhau1", "1.0.0"})
            login.writer().writeUTF(s);
        login.writer().writeByte(5);
        login.writer().writeUTF("");
        login.writer().writeUTF("");
        login.writer().writeByte(0);
        for (String s : new String[]{"", "", ""})
            login.writer().writeUTF(s);
        // A separate raw socket to the server's host and port; try-with-resources closes it once
        // the notice has shown.
        try (Socket other = new Socket(System.getProperty("server.host"), Res.PORT)) {
            other.getOutputStream().write(login.toByteArray());
            assertTrue(shows(screen().dialogThongBao, "Mất kết nối!"));
        }
        click(button(screen().dialogThongBao, "Đồng ý"));
        assertTrue(waitFor(() -> screen().stateGame == StateGame.LOGIN, 10));
        // The client's own connection is closed too, not just the screen switched.
        assertFalse(NetworkUtil.GI().isConnected());
    }
}
