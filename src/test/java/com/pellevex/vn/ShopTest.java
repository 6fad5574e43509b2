/*
 * Runs the top-up, store, transfer, reward shop and free-money flows through the headless client
 * and checks each against both the client's BaseInfo and the server's own fields, which held and
 * hold read and write by reflection. The class also carries helpers other test classes import
 * statically: startup, waiting on and confirming dialogs, label search, login and relogin. Log
 * lines are captured into the static standIns list by a Recorder wrapped around the Gdx
 * application logger, so a test must call recordStandIns before the action whose log it checks.
 * The Vietnamese locale is set for this class and restored after it.
 */
package com.pellevex.vn;

import static com.pellevex.vn.HeadlessGame.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.clientservice.SendData;
import com.pellevex.vn.component.MySelectBox;
import com.pellevex.vn.dialog.BaseDialog;
import com.pellevex.vn.screens.MainScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Top-up, store, transfer, rewards and free money, and the helpers the other tests share. */
public class ShopTest {
    /**
     * Appended to from whichever thread logs and read from the test thread, hence a list that
     * tolerates concurrent use.
     */
    static final List<String> standIns = new CopyOnWriteArrayList<String>();
    /**
     * The default locale saved before the class changes it; restore puts it back.
     */
    private static Locale locale;

    @BeforeClass
    public static void vietnam() throws Exception {
        locale = Locale.getDefault();
        // Set before ready() so anything the startup builds sees vi-VN.
        Locale.setDefault(new Locale("vi", "VN"));       // getcountry() == 0: the SMS and card tabs
        ready();
    }

    /** The program has started: on the login screen, connected, or further on (another test class ran before). */
    static void ready() throws Exception {
        start();
        // Waits up to 60 seconds for the main screen and a state, then either a state past LOGIN
        // or a live connection.
        assertTrue(waitFor(() -> game.mainScreen != null && game.mainScreen.stateGame != null
                && (game.mainScreen.stateGame != MainScreen.StateGame.LOGIN || com.pellevex.vn.network.NetworkUtil.GI().isConnected()), 60));
        // the headless backend has a window of 0x0: dialogs (clipped Windows) then never draw, so never lay out
        // their tables; give it the desktop window's size, as the desktop backend does at start
        onRender(() -> { game.mainScreen.resize(960, 540); return null; });
    }

    @AfterClass
    public static void restore() {
        Locale.setDefault(locale);
    }

    // ---- helpers shared by the other tests ----

    /** Starts recording what DesktopUI's stand-ins log ("stand-in SMS: to 8698: ..."). */
    static void recordStandIns() throws Exception {
        // start() first so Gdx.app exists before its logger is read.
        start();
        onRender(() -> {
            final ApplicationLogger logger = Gdx.app.getApplicationLogger();
            // Wrapped only once, so repeated calls do not chain Recorders and record each line
            // twice.
            if (!(logger instanceof Recorder))
                Gdx.app.setApplicationLogger(new Recorder(logger));
            return null;
        });
        // Cleared after installing, so only lines from the current test are found.
        standIns.clear();
    }

    static class Recorder implements ApplicationLogger {
        final ApplicationLogger to;
        Recorder(ApplicationLogger to) { this.to = to; }
        /**
         * Only the two-argument log is recorded, as "tag: message"; errors, debug and logs with a
         * Throwable pass through unrecorded.
         */
        public void log(String tag, String message) { standIns.add(tag + ": " + message); to.log(tag, message); }
        public void log(String tag, String message, Throwable e) { to.log(tag, message, e); }
        public void error(String tag, String message) { to.error(tag, message); }
        public void error(String tag, String message, Throwable e) { to.error(tag, message, e); }
        public void debug(String tag, String message) { to.debug(tag, message); }
        public void debug(String tag, String message, Throwable e) { to.debug(tag, message, e); }
    }

    static MainScreen screen() { return game.mainScreen; }

    /** The dialog is on screen and its opening animation is over. */
    static boolean shown(BaseDialog d) {
        // peek() is the dialog's last child; both it and the dialog must have no running actions,
        // so the opening animation has finished.
        return d.isShowing && d.getStage() != null && !d.hasActions() && !d.getChildren().peek().hasActions();
    }

    static void waitShown(final BaseDialog d) throws Exception {
        assertTrue(d.getClass().getSimpleName() + " shown", waitFor(() -> shown(d), 10));
    }

    /** The texts of the visible labels under the group, one a line. */
    static String texts(Group g) {
        StringBuilder sb = new StringBuilder();
        // One label per line, so a phrase split over two labels is never found by contains.
        for (Label l : find(g, Label.class))
            sb.append(l.getText()).append('\n');
        return sb.toString();
    }

    /** The visible label under the group whose text contains the words. */
    static Label label(Group g, String words) {
        for (Label l : find(g, Label.class))
            if (l.getText().toString().contains(words))
                return l;
        // The failure lists every label text, showing what the group held instead.
        throw new AssertionError("no label " + words + " in\n" + texts(g));
    }

    /** Presses "Đồng ý" on the confirmation or the notice and waits until it has gone. */
    static void ok(final BaseDialog d) throws Exception {
        waitShown(d);
        click(button(d, "Đồng ý"));
        assertTrue(waitFor(() -> d.getStage() == null, 10)); // isShowing can stay set when a hide is hidden again
    }

    /** The notice that is shown now, once its text contains the words. */
    static void notice(final String words) throws Exception {
        // The notice must be shown and contain the words in the same poll, so an older notice
        // still closing cannot satisfy it.
        assertTrue("notice " + words, waitFor(() -> shown(screen().dialogThongBao)
                && texts(screen().dialogThongBao).contains(words), 10));
    }

    /** A field of what the stand-in server holds (package-private there): held(account, "money"). */
    static Object held(Object o, String field) throws Exception {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(o);
    }

    static Object account(String user) throws Exception {
        // The accounts map is keyed by user name; an unknown name gives null.
        return ((Map<?, ?>) held(server, "accounts")).get(user);
    }

    static Object shop() throws Exception {
        // The first part whose class is named Shop is returned; others are skipped.
        for (Object p : (List<?>) held(server, "parts"))
            if (p.getClass().getSimpleName().equals("Shop"))
                return p;
        throw new AssertionError("no Shop part");
    }

    /** A new account at the menu, with no leftover prompt (the client shows the unread count it still holds). */
    static String login() throws Exception {
        String user = loginNew();
        // Waits up to 1 second for a leftover confirmation and, if one appears, cancels it with
        // Hủy.
        if (waitFor(() -> screen().dialogConfirm.getStage() != null, 1)) {
            waitShown(screen().dialogConfirm);
            click(button(screen().dialogConfirm, "Hủy"));
            assertTrue(waitFor(() -> screen().dialogConfirm.getStage() == null, 10));
        }
        return user;
    }

    /** Logs the account in again on the same connection, as the login form does. */
    static void relogin(final String user) throws Exception {
        // Runs on the render thread with the password matkhau1.
        onRender(() -> { game.ui.onLogin(user, "matkhau1", (byte) 0, ""); return null; });
    }

    /** Sets a field of what the stand-in server holds. */
    static void hold(Object o, String field, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** The topmost of the visible buttons with the label (GroupNapTien adds its card form again at every opening). */
    static com.pellevex.vn.actor.MyButton top(Group g, String text) {
        // The last match in find's order is kept; later children are drawn later in scene2d, so it
        // is the one on top.
        com.pellevex.vn.actor.MyButton found = null;
        for (com.pellevex.vn.actor.MyButton b : find(g, com.pellevex.vn.actor.MyButton.class))
            if (b.getText().equals(text))
                found = b;
        assertNotNull("no button " + text, found);
        return found;
    }

    static long money() { return BaseInfo.gI().mainInfo.money; }

    static void openTopUp(String tab) throws Exception {
        click(screen().menu.napxu);
        waitShown(screen().dialogNapTien);
        click(button(screen().dialogNapTien, tab));
    }

    static void closeAll() throws Exception {
        // Hides every dialog and the keyboard, then pauses 1 second so their closing settles
        // before the next test.
        onRender(() -> { screen().disableAllDialog(); screen().keyboard.onHide(); return null; });
        waitFor(() -> false, 1);
    }

    // ---- tests ----

    @Test
    public void smsTopUpSendsTheServersSyntaxAndUserId() throws Exception {
        login();
        recordStandIns();
        openTopUp("SMS");
        // The label's parent is the clickable row of that price.
        click(label(screen().dialogNapTien, "Nạp : 10.000").getParent());
        // The confirmation must quote 8,000 Xu for the 10,000 top-up, as formatMoney writes it.
        assertTrue(texts(screen().dialogConfirm), waitFor(() -> texts(screen().dialogConfirm).contains(BaseInfo.formatMoney(8000) + " Xu (phí 10k)"), 10));
        ok(screen().dialogConfirm);
        assertTrue(standIns.toString(), standIns.contains("stand-in SMS: to 8698: VB NAP " + BaseInfo.gI().mainInfo.userID));
        closeAll();
    }

    @Test
    public void sms9029TopUpSendsTheListedSyntax() throws Exception {
        login();
        recordStandIns();
        // The three SMS9029 entries must have arrived before the tab opens, or it would show an
        // empty list.
        assertTrue(waitFor(() -> game.listSms9029.size() == 3, 10));
        openTopUp("SMS9029");
        click(label(screen().dialogNapTien, "Giá : " + BaseInfo.formatMoney(20000)).getParent());
        ok(screen().dialogConfirm);
        assertTrue(standIns.toString(), standIns.contains("stand-in SMS: to 9029: VB NAP9029##" + BaseInfo.gI().mainInfo.userID));
        closeAll();
    }

    @Test
    public void scratchCardIsCheckedThenToppedUpOnce() throws Exception {
        String user = login();
        recordStandIns();
        openTopUp("Thẻ Cào");
        List<MyTextField> fields = find(screen().dialogNapTien, MyTextField.class);
        // The code field comes before the serial in find's order.
        final MyTextField code = fields.get(0), serial = fields.get(1);
        click(top(screen().dialogNapTien, "Nạp Thẻ"));   // empty code
        notice("Mã số thẻ không hợp lệ!");
        ok(screen().dialogThongBao);
        onRender(() -> { code.setText("123456789012"); return null; });
        click(top(screen().dialogNapTien, "Nạp Thẻ"));   // empty serial
        notice("Bạn hãy nhập vào số Serial");
        ok(screen().dialogThongBao);
        onRender(() -> {
            serial.setText("10000000001");
            find(screen().dialogNapTien, MySelectBox.class).get(0).setSelectedIndex(2); // Viettel
            return null;
        });
        long before = money();
        click(top(screen().dialogNapTien, "Nạp Thẻ"));
        notice("Nạp thẻ thành công");
        // Both the client's balance and the server's account must grow by the same 20000.
        assertTrue(waitFor(() -> money() == before + 20000, 10));
        assertEquals(before + 20000, held(account(user), "money"));
        assertTrue(standIns.toString(), standIns.contains("stand-in analytics: payment 20000 type 1"));
        ok(screen().dialogThongBao);
        // The code and serial are still in the fields, so this click sends the same card again.
        click(top(screen().dialogNapTien, "Nạp Thẻ"));   // the same card again
        notice("đã được sử dụng");
        assertEquals(before + 20000, money());
        closeAll();
    }

    @Test
    public void storePurchaseAnswersUnpaidAndAddsNothing() throws Exception {
        String user = login();
        recordStandIns();
        long before = money();
        openTopUp("IAP");
        click(label(screen().dialogNapTien, "0.99").getParent());
        assertTrue(standIns.toString(), standIns.contains("stand-in store: qkgameinapp1: unpaid"));
        // A one-second pause gives any late balance update time to arrive before asserting that
        // nothing changed.
        waitFor(() -> false, 1);
        assertEquals(before, money());
        assertEquals(before, held(account(user), "money"));
        closeAll();
    }

    @Test
    public void transferMovesXuLessTheFee() throws Exception {
        String to = login();
        long toId = BaseInfo.gI().mainInfo.userID;
        String from = login();
        openTopUp("Chuyển XU");
        List<MyTextField> fields = find(screen().dialogNapTien, MyTextField.class);
        final MyTextField id = fields.get(0), xu = fields.get(1);
        onRender(() -> { id.setText("" + toId); xu.setText("abc"); return null; });
        // Each setText passes the field's filter: "abc" leaves nothing and "1x0" keeps "10".
        onRender(() -> { xu.setText("1x0"); return null; }); // the field takes digits only
        assertEquals("10", xu.getText());
        onRender(() -> { xu.setText("10000"); return null; });
        click(button(screen().dialogNapTien, "Chuyển Xu"));
        notice("Chuyển thành công 10000 Xu");
        // A new account holds 100000 here, so sending 10000 leaves 90000.
        assertTrue(waitFor(() -> money() == 90000, 10));
        assertEquals(90000L, held(account(from), "money"));
        // The receiver gains 8000 of the 10000 sent: 100000 + 8000 = 108000, the rest kept as the
        // fee.
        assertEquals(108000L, held(account(to), "money"));
        ok(screen().dialogThongBao);
        // Entering the sender's own id must be refused with a notice.
        onRender(() -> { id.setText("" + BaseInfo.gI().mainInfo.userID); return null; });
        click(button(screen().dialogNapTien, "Chuyển Xu"));
        notice("chính mình");
        closeAll();
    }

    @Test
    public void rewardExchangeTakesThePriceAndWritesALetter() throws Exception {
        String user = login();
        hold(shop(), "openHour", 0);                      // open whatever the hour
        BaseInfo.gI().giftTheCao.clear();
        click(screen().menu.doithuong);
        waitShown(screen().dialogDoiThuong);
        click(label(screen().dialogDoiThuong, BaseInfo.formatMoney(12000) + " Xu").getParent());
        ok(screen().dialogConfirm);
        notice("Đổi thưởng thành công");
        // The 12000 price comes off a new account's 100000, leaving 88000.
        assertTrue(waitFor(() -> money() == 88000, 10));
        assertEquals(88000L, held(account(user), "money"));
        // The exchange writes a letter, which shows as one unread message.
        assertTrue(waitFor(() -> BaseInfo.gI().soTinNhan == 1, 10));
        ok(screen().dialogThongBao);
        closeAll();
        click(screen().menu.mail);                        // the letter, read as the mailbox opens
        waitShown(screen().dialogHomThu);
        assertTrue(texts(screen().dialogHomThu).contains("lấy Thẻ Viettel 10.000"));
        // Opening the mailbox marks the letter read, so the unread count returns to 0.
        assertTrue(waitFor(() -> BaseInfo.gI().soTinNhan == 0, 10));
        hold(shop(), "openHour", 7);
        closeAll();
    }

    @Test
    public void rewardShopIsClosedBeforeOpeningHours() throws Exception {
        login();
        BaseInfo.gI().giftTheCao.clear();
        hold(shop(), "openHour", 24);                     // never open
        try {
            click(screen().menu.doithuong);
            notice("Nhân viên bán hàng đang ngủ");
            assertNull(screen().dialogDoiThuong.getStage());
        } finally {
            // Restored in finally so a failure leaves the shop open for later tests.
            hold(shop(), "openHour", 7);
            closeAll();
        }
    }

    @Test
    public void freeMoneyForAnEmptyAccountAtLogin() throws Exception {
        String user = login();
        Object acc = account(user);
        // A balance of 500 makes the next login offer the free money.
        hold(acc, "money", 500L);
        relogin(user);
        waitShown(screen().dialogGiftMoney);
        assertTrue(texts(screen().dialogGiftMoney).contains(BaseInfo.formatMoney(20000)));
        click(find(screen().dialogGiftMoney, com.pellevex.vn.actor.MyButton.class).get(0));
        // The 20000 gift is added to the 500 on both the client and the server.
        assertTrue(waitFor(() -> money() == 20500, 10));
        assertEquals(20500L, held(acc, "money"));
        closeAll();
    }

    @Test
    public void introduceAFriendOffersTheServersSms() throws Exception {
        login();
        recordStandIns();
        // Called on the render thread, as the button that would send it runs there.
        onRender(() -> { SendData.onIntroduceFriend((byte) 1); return null; });
        ok(screen().dialogConfirm);
        // The expected text carries the user's id and a download line, sent to an empty number.
        assertTrue(standIns.toString(), standIns.contains("stand-in SMS: to : Choi Vua Bai cung minh nhe, ID cua minh: "
                + BaseInfo.gI().mainInfo.userID + "\nhttps://vuabai.example/download"));
    }
}
