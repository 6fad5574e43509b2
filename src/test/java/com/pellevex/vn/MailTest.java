package com.pellevex.vn;

import static com.pellevex.vn.HeadlessGame.*;
import static com.pellevex.vn.ShopTest.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.base.BaseInfo;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/** The mailbox, events and the message to the admin typed on the multi-line keyboard. */
public class MailTest {

    @BeforeClass
    public static void ready() throws Exception {
        ShopTest.ready();
    }

    /** A letter the stand-in server keeps for the account (as its own exchanges and transfers write them). */
    static void letter(String user, String content) throws Exception {
        // Calls the server shop's private letter(account, sender, content) directly. The client
        // sees the letter only at its next login.
        Object acc = account(user), shop = shop();
        Method m = shop.getClass().getDeclaredMethod("letter", acc.getClass(), String.class, String.class);
        m.setAccessible(true);
        m.invoke(shop, acc, "Admin", content);
    }

    static List<?> box(String user) throws Exception {
        // The shop's mail map, keyed by account, holds each account's letters; the live list is
        // returned.
        return (List<?>) ((Map<?, ?>) held(shop(), "mail")).get(account(user));
    }

    /** The row of the mailbox or event list that shows the words: its buttons (the row, then ✕ for a letter). */
    static List<MyButton> row(String words) throws Exception {
        // Buttons under the label's parent in drawing order: index 0 opens the row, index 1 is ✕
        // for a letter.
        return find((Group) label(screen().dialogHomThu, words).getParent(), MyButton.class);
    }

    /** Clicks a key of the on-screen keyboard by its label. */
    static void key(Group keyboard, String label) throws Exception {
        // Waits for the slide-in to end, so the hit test finds each key in place.
        assertTrue("keyboard slid in", waitFor(() -> !keyboard.hasActions(), 5));
        for (TextButton b : find(keyboard, TextButton.class))
            if (b.getText().toString().equals(label)) {
                click(b);
                return;
            }
        throw new AssertionError("no key " + label);
    }

    @Test
    public void mailboxReadsAndDeletesLettersWithTheUnreadBadge() throws Exception {
        final String user = login();
        letter(user, "Thư thứ nhất");
        letter(user, "Thư thứ hai");                     // the newest comes first
        relogin(user);                                    // the letters come with the login
        assertTrue(waitFor(() -> BaseInfo.gI().soTinNhan == 2 && BaseInfo.gI().allMess.size() == 2, 10));
        // A second login asks about the unread letters.
        relogin(user);                                    // and the next login asks about them
        assertTrue(waitFor(() -> texts(screen().dialogConfirm).contains("Bạn có 2 tin nhắn chưa đọc"), 10));
        // The condition is always false, so this is a 1 s pause; the result is ignored.
        waitFor(() -> false, 1);                          // the login's mail pushes land first, as for a user
        ok(screen().dialogConfirm);
        waitShown(screen().dialogHomThu);                 // opened on the newest letter, which is read
        assertTrue(texts(screen().dialogHomThu).contains("Lúc: "));
        // Opening on the newest letter read it, so 2 unread become 1.
        assertEquals("1", screen().menu.lblUnread.getText().toString());
        assertTrue(screen().menu.iconUnread.isVisible());
        click(row("Thư thứ nhất").get(0));
        assertTrue(waitFor(() -> BaseInfo.gI().soTinNhan == 0, 10));
        // The server marks both letters read.
        assertTrue(waitFor(() -> (Boolean) held(box(user).get(0), "read") && (Boolean) held(box(user).get(1), "read"), 10));
        click(row("Thư thứ hai").get(1));                 // ✕
        ok(screen().dialogConfirm);
        waitShown(screen().dialogHomThu);
        assertFalse(texts(screen().dialogHomThu).contains("Thư thứ hai"));
        assertTrue(waitFor(() -> box(user).size() == 1, 10));
        closeAll();
    }

    @Test
    public void eventsOpenFromTheEventsButton() throws Exception {
        login();
        click(screen().menu.sukien);
        waitShown(screen().dialogHomThu);
        assertTrue(texts(screen().dialogHomThu).contains("Từ 1/12 đến 31/12 mọi thẻ cào"));
        click(row("10 người giàu").get(0));
        assertTrue(waitFor(() -> texts(screen().dialogHomThu).contains("10 người giàu nhất tuần nhận quà từ ban quản trị."), 10));
        closeAll();
    }

    @Test
    public void messageToAdminTypedOnTheMultiLineKeyboard() throws Exception {
        String user = login();
        click(screen().menu.mail);
        waitShown(screen().dialogHomThu);
        click(button(screen().dialogHomThu, "Chat Admin"));
        click(button(screen().dialogHomThu, "GỬI"));
        notice("Bạn phải nhập nội dung !");
        ok(screen().dialogThongBao);
        final TextArea area = find(screen().dialogHomThu, TextArea.class).get(0);
        click(area);
        assertTrue(waitFor(() -> screen().keyboard2.isShow(), 10));
        // "Enter" adds a newline and "Xóa" removes the x, giving "hi\nok".
        for (String k : new String[]{"h", "i", "Enter", "o", "k", "x", "Xóa"})
            key(screen().keyboard2, k);
        key(screen().keyboard2, "Done");
        assertFalse(screen().keyboard2.isShow());
        assertEquals("hi\nok", area.getText());
        click(button(screen().dialogHomThu, "GỬI"));
        notice("Cảm ơn bạn đã góp ý");
        // The server stores feedback as "user: text".
        assertTrue(((List<?>) held(shop(), "feedback")).contains(user + ": hi\nok"));
        closeAll();
    }
}
