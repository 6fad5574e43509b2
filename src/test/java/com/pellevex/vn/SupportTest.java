/*
 * Exercises the menu's support and settings features after ShopTest.ready has prepared the game.
 * It covers what login triggers, the Facebook invite and fan page, the hotline dialog and its
 * phone call, the settings toggles and the rules dialog. Calls that leave the app are checked
 * through the standIns list, which each test reads after calling recordStandIns. The phone call is
 * checked by briefly replacing Gdx.net with a recording proxy. rightmost locates the arrow and
 * call buttons, which carry no text to search by.
 */
package com.pellevex.vn;

import static com.pellevex.vn.HeadlessGame.*;
import static com.pellevex.vn.ShopTest.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.SlideButton;
import com.pellevex.vn.base.BaseInfo;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Facebook invite, hotline and call, fan page, more games, settings, game rules, badge and analytics. */
public class SupportTest {

    /**
     * Class setup is entirely ShopTest's, so these tests start from the same prepared game as the
     * shop tests.
     */
    @BeforeClass
    public static void ready() throws Exception {
        ShopTest.ready();
    }

    /** The visible button without a label that lies furthest right (the arrows, the call buttons). */
    static MyButton rightmost(Group g) {
        // Positions are compared in stage coordinates, so buttons nested in different groups are
        // ranked on one axis. Labelled buttons are skipped, and the result is null when no
        // unlabelled button is found.
        MyButton found = null;
        for (MyButton b : find(g, MyButton.class))
            if (b.getText().isEmpty() && (found == null
                    || b.localToStageCoordinates(new com.badlogic.gdx.math.Vector2()).x > found.localToStageCoordinates(new com.badlogic.gdx.math.Vector2()).x))
                found = b;
        return found;
    }

    @Test
    public void loginResetsTheBadgeAndTracksTheUser() throws Exception {
        // Recording starts before login, so the badge reset and the analytics call that login
        // makes are both captured.
        recordStandIns();
        login();
        assertTrue(standIns.toString(), standIns.contains("stand-in push: badge reset"));
        assertTrue(standIns.toString(), standIns.contains("stand-in analytics: login " + BaseInfo.gI().mainInfo.userID));
    }

    @Test
    public void inviteFacebookFriendsGoesToTheStandIn() throws Exception {
        login();
        // Here recording starts after login, so only what the Facebook button triggers is checked.
        recordStandIns();
        click(screen().menu.btnFB);
        assertTrue(standIns.toString(), standIns.contains("stand-in Facebook: invite []"));
    }

    @Test
    public void hotlineThenCallTheFirstNumber() throws Exception {
        login();
        assertFalse(screen().login.btnMoreGame.isVisible());      // no more-games link from the server
        click(screen().menu.call);
        waitShown(screen().dialogHotLine);
        assertTrue(waitFor(() -> texts(screen().dialogHotLine).contains("Hỗ trợ Nạp tiền và Đổi thưởng: 19001009")
                && texts(screen().dialogHotLine).contains("0988000111"), 10));
        // Closing the dialog and reopening it checks that the hotline opens a second time, not
        // only on first use.
        click(button(screen().dialogHotLine, "Đồng ý"));
        assertTrue(waitFor(() -> !screen().dialogHotLine.isShowing, 5));
        click(screen().menu.call);
        waitShown(screen().dialogHotLine);
        click(rightmost(screen().dialogHotLine));
        waitShown(screen().dialogCallPhone);
        assertTrue(texts(screen().dialogCallPhone).contains("Bạn có muốn gọi điện cho Admin?"));
        final List<String> opened = new ArrayList<String>();
        final Net net = Gdx.net;
        // The proxy records every openURI argument. It answers true to methods returning boolean
        // and null to the rest, so the dialog's call goes nowhere.
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class[]{Net.class}, (p, m, a) -> {
            if (m.getName().equals("openURI")) opened.add((String) a[0]);
            return m.getReturnType() == boolean.class ? true : null;
        });
        // The real Net is restored in finally, so a failing click cannot leave later tests with
        // the recording proxy.
        try {
            click(rightmost(screen().dialogCallPhone));            // the green one
        } finally {
            Gdx.net = net;
        }
        // Exactly one URI is expected: the tel: scheme with the first hotline number shown in the
        // dialog.
        assertEquals("[tel:19001009]", opened.toString());
        closeAll();
    }

    @Test
    public void fanPageOpensThroughTheStandIn() throws Exception {
        login();
        recordStandIns();
        click(screen().menu.fanpage);
        assertTrue(standIns.toString(), standIns.contains("stand-in Facebook: open page https://www.facebook.com/vuabai.example (100000000000001)"));
    }

    @Test
    public void settingsAreToggledAndKept() throws Exception {
        login();
        click(screen().menu.caidat);
        waitShown(screen().dialogSetting);
        List<SlideButton> toggles = find(screen().dialogSetting, SlideButton.class);
        // The four flags are read before any toggle is clicked, so each assertion compares against
        // the state this test found.
        boolean sound = BaseInfo.gI().isAmThanh, vibrate = BaseInfo.gI().isRung;
        boolean invite = BaseInfo.gI().isNhanLoiMoiChoi, ready = BaseInfo.gI().isAutoReady;
        for (SlideButton t : toggles)
            click(t);
        assertEquals(!sound, BaseInfo.gI().isAmThanh);
        assertEquals(!vibrate, BaseInfo.gI().isRung);
        assertEquals(!invite, BaseInfo.gI().isNhanLoiMoiChoi);
        assertEquals(!ready, BaseInfo.gI().isAutoReady);
        // Besides BaseInfo, sound and vibration are checked in myPref, where the value survives a
        // restart.
        assertEquals(!sound, game.myPref.getAmthanh());            // what the next start reads
        assertEquals(!vibrate, game.myPref.getRung());
        // A second pass over the same toggles flips everything back, leaving the settings as the
        // next test expects them.
        for (SlideButton t : toggles)
            click(t);
        assertEquals(sound, game.myPref.getAmthanh());
        assertEquals(ready, BaseInfo.gI().isAutoReady);
        closeAll();
    }

    @Test
    public void gameRulesByTabAndPage() throws Exception {
        login();
        click(screen().menu.luatchoi);
        waitShown(screen().dialogHuongDan);
        click(button(screen().dialogHuongDan, "Xóc Đĩa"));
        // On the Xóc Đĩa tab, the Tiến lên rule text is absent; one page forward it appears. This
        // proves the arrow changes the page shown.
        assertFalse(texts(screen().dialogHuongDan).contains("* Rác : là những lá bài riêng lẻ"));
        click(rightmost(screen().dialogHuongDan));                // next page: Tiến lên MN
        assertTrue(texts(screen().dialogHuongDan).contains("* Rác : là những lá bài riêng lẻ"));
        closeAll();
    }
}
