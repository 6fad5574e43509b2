/*
 * Drives the on-screen keyboard key by key through MailTest.key, after ShopTest's setup. One test
 * logs out through the menu and fills the login form by typing, with Next moving focus to the
 * password and Done hiding the keyboard and setting Res.onClickDone. The other opens the top-up
 * card tab and checks that the number pad deletes, moves on with Next, and closes with Done
 * without setting that flag.
 */
package com.pellevex.vn;

import static com.pellevex.vn.HeadlessGame.*;
import static com.pellevex.vn.MailTest.key;
import static com.pellevex.vn.ShopTest.*;
import static org.junit.Assert.*;

import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.statics.Res;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;
import java.util.Locale;

/** The on-screen keyboard of the text fields: letter, symbol and number pages, Next and Done. */
public class KeyboardTest {

    @BeforeClass
    public static void ready() throws Exception {
        // The shared game and logged-in state come from ShopTest's setup.
        ShopTest.ready();
    }

    /** Types the text key by key, going to the symbol page for digits. */
    static void type(String text) throws Exception {
        // Each digit costs three keys: "a5" is typed as a, then ?123, 5, ABC, which leaves the
        // letter page showing for the next character.
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                key(screen().keyboard, "?123");
                key(screen().keyboard, "" + c);
                key(screen().keyboard, "ABC");
            } else
                key(screen().keyboard, "" + c);
        }
    }

    @Test
    public void loginFormTypedWithNextAndDone() throws Exception {
        final String user = login();
        click(screen().menu.exit);
        ok(screen().dialogConfirm);
        assertTrue(waitFor(() -> screen().stateGame == MainScreen.StateGame.LOGIN, 10));
        // The login form is opened only when it is not already showing.
        if (!screen().login.logInGroup.isVisible())
            click(button(screen().login.getRoot(), "ĐĂNG NHẬP"));
        final List<MyTextField> fields = find(screen().login.logInGroup, MyTextField.class);
        // The fields are cleared on the render thread, so the assertions below see exactly the
        // typed text.
        onRender(() -> { fields.get(0).setText(""); fields.get(1).setText(""); return null; });
        click(fields.get(0));
        assertTrue(screen().keyboard.isShow());
        type(user);
        key(screen().keyboard, "Next");                   // on to the password, whose key says Done
        type("matkhau1");
        key(screen().keyboard, "Done");
        assertFalse(screen().keyboard.isShow());
        assertTrue(Res.onClickDone);
        assertEquals(user, fields.get(0).getText());
        assertEquals("matkhau1", fields.get(1).getText());
        click(button(screen().login.logInGroup, "ĐỒNG Ý"));
        // The nick check confirms the typed account is the one logged in.
        assertTrue(waitFor(() -> screen().stateGame == MainScreen.StateGame.MENU && user.equals(BaseInfo.gI().mainInfo.nick), 20));
    }

    @Test
    public void numberPadDeletesAndMovesToTheNextField() throws Exception {
        login();
        Locale locale = Locale.getDefault();
        // The default locale is restored in finally even if opening the tab fails, so later tests
        // run under the original locale.
        Locale.setDefault(new Locale("vi", "VN"));       // the card tab is shown in Vietnam only
        try {
            openTopUp("Thẻ Cào");
        } finally {
            Locale.setDefault(locale);
        }
        final List<MyTextField> fields = find(screen().dialogNapTien, MyTextField.class);
        click(fields.get(0));
        // The last key removes the 3, leaving 12 in the first field.
        for (String k : new String[]{"1", "2", "3", "Xóa"})
            key(screen().keyboard, k);
        key(screen().keyboard, "Next");
        type("a5");
        key(screen().keyboard, "Done");
        assertFalse(screen().keyboard.isShow());
        assertFalse(Res.onClickDone);                     // the serial's Done does not submit
        assertEquals("12", fields.get(0).getText());
        assertEquals("a5", fields.get(1).getText());
        closeAll();
    }
}
