package com.pellevex.vn;

import static com.pellevex.vn.HeadlessGame.*;
import static org.junit.Assert.*;

import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.dialog.BaseDialog;
import com.pellevex.vn.network.NetworkUtil;
import com.pellevex.vn.object.TableItem;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.FitSelectGame;
import com.pellevex.vn.stagegame.base.CasinoToStage;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.DataInputStream;
import java.util.List;

/** The menu, the game strip, the table list, joining, quick play, creating and finding tables, ranking, buy-in. */
public class LobbyTest {
    /**
     * A game's index here is its icon's place in the strip, so game 1 is the fourth icon (index
     * 3).
     */
    static final int[] STRIP = {8, 9, 0, 1, 11, 6, 2, 10, 5, 4, 3, 12}; // FitSelectGame's order of icons

    @BeforeClass
    public static void start() throws Exception {
        HeadlessGame.start();
        // The game is built on the application's thread, hence the wait.
        assertTrue(waitFor(() -> game.mainScreen != null && game.mainScreen.stateGame != null, 60));
    }

    /** Back to the login screen, connected, as the program starts, for the tests that follow. */
    @AfterClass
    public static void logOut() throws Exception {
        onRender(() -> {
            NetworkUtil.GI().close();
            game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
            // Reconnected and waited for, so the next class logs in on a live connection.
            NetworkUtil.GI().connect(null);
            return null;
        });
        assertTrue(waitFor(() -> NetworkUtil.GI().isConnected(), 20));
    }

    static MainScreen screen() { return game.mainScreen; }

    /** Logs a new player in and opens the game's table list from the menu's game strip. */
    static String toRoom(int gameId) throws Exception {
        String nick = loginNew();
        int k = 0;
        while (STRIP[k] != gameId) k++;
        // Relies on find returning the visible icons in STRIP's order.
        final Actor icon = find(screen().fitSelectGame.getRoot(), FitSelectGame.ICONGAME.class).get(k);
        onRender(() -> {                                   // swiped into view
            // Applied at once by updateVisualScroll, so the icon's centre is on the stage when
            // click checks it.
            screen().fitSelectGame.pane.scrollTo(icon.getX(), icon.getY(), icon.getWidth(), icon.getHeight());
            screen().fitSelectGame.pane.updateVisualScroll();
            return null;
        });
        click(icon);
        assertTrue("table list", waitFor(() -> screen().stateGame == MainScreen.StateGame.ROOM
                && !screen().dialogWaitting.isShowing && game.gameID == gameId, 20));
        return nick;
    }

    /** The row of the table in the room's list, scrolled into view as a finger does (its background takes the click). */
    static Actor row(int id) throws Exception {
        return onRender(() -> {
            for (Label l : find(screen().room.getRoot(), Label.class))
                if (l.getText().toString().equals(" " + id)) {
                    Group row = l.getParent();
                    ((ScrollPane) row.getParent().getParent()).scrollTo(row.getX(), row.getY(), row.getWidth(), row.getHeight());
                    ((ScrollPane) row.getParent().getParent()).updateVisualScroll();
                    return row.getChildren().first();
                }
            throw new AssertionError("no row for table " + id);
        });
    }

    /** The first table of the list (cheapest first) that matches. */
    static TableItem listed(java.util.function.Predicate<TableItem> which) throws Exception {
        return onRender(() -> {
            // The list is read in its current order, and the first match wins.
            for (TableItem t : game.listTable) if (which.test(t)) return t;
            throw new AssertionError("no such table in the list");
        });
    }

    /** A private part of a stage or dialog (a dialog's content: "groupDialog"). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // Walks up the superclass chain, and the first class declaring the name wins. Nothing
        // stops the walk: an absent name throws NullPointerException once past Object.
        for (Class<?> c = owner.getClass(); ; c = c.getSuperclass())
            for (java.lang.reflect.Field f : c.getDeclaredFields())
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return (T) f.get(owner);
                }
    }

    /** A tap at a point of the stage, on whatever is there. */
    static void tap(Stage stage, float x, float y) throws Exception {
        onRender(() -> {
            Actor hit = stage.hit(x, y, true);
            for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
                InputEvent event = new InputEvent();
                event.setType(type);
                event.setStage(stage);
                event.setStageX(x);
                event.setStageY(y);
                hit.fire(event);
            }
            return null;
        });
    }

    /** Waits until the actor and what it holds have no animation running. */
    static void settled(Actor a) throws Exception {
        assertTrue("settled", waitFor(() -> !busy(a), 5));
    }

    static boolean busy(Actor a) {
        // Covers the whole subtree, hidden actors too.
        if (a.hasActions()) return true;
        if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) if (busy(c)) return true;
        return false;
    }

    /** Waits for the dialog to be up, its opening animation over. */
    static void opened(BaseDialog d) throws Exception {
        // The content group's actions ending marks the opening animation done, so buttons are
        // clicked where they come to rest.
        assertTrue("dialog", waitFor(() -> d.isShowing && !LobbyTest.<Actor>field(d, "groupDialog").hasActions(), 5));
    }

    /** On the render thread: the player's stage is a table with the nick on a seat. */
    static boolean seated(String nick) {
        // Checked in this order so players is only indexed once a table is the current stage.
        return screen().curentCasino != null && screen().currenStage == screen().curentCasino
                && screen().curentCasino.players[screen().curentCasino.getPlayer(nick)].getName().equals(nick);
    }

    /** Logs in, opens the game's list and sits at its cheapest empty table; returns the nick. */
    static String toTable(int gameId) throws Exception {
        String nick = toRoom(gameId);
        // The cheapest empty table, as the list is sorted cheapest first.
        click(row(listed(t -> t.nUser == 0).id));
        assertTrue("seated", waitFor(() -> seated(nick) && !screen().dialogWaitting.isShowing, 20));
        return nick;
    }

    @Test
    public void menuShowsThePlayer() throws Exception {
        String nick = loginNew();
        // A new account starts with 100000. The ticker's label is private to textNoti.
        assertTrue(waitFor(() -> screen().menu.lblMoney.getText().toString().equals(BaseInfo.formatMoney(100000) + " Xu")
                && screen().menu.ID.getText().toString().contains("" + BaseInfo.gI().mainInfo.userID)
                && BaseInfo.gI().mainInfo.nick.equals(nick) && screen().fitSelectGame.pane.isVisible()
                && LobbyTest.<Label>field(screen().menu.textNoti, "lb_thongbao").getText().length() > 0, 10)); // the ticker
    }

    @Test
    public void gameStripOpensTheTableList() throws Exception {
        toRoom(1);
        List<TableItem> l = onRender(() -> new java.util.ArrayList<TableItem>(game.listTable));
        assertTrue(l.size() >= 2);
        for (int k = 1; k < l.size(); k++) assertTrue("cheapest first", l.get(k - 1).money <= l.get(k).money);
        row(l.get(0).id);
        // the bet header sorts the other way round
        click(LobbyTest.<Actor>field(screen().room, "btn_sort_muccuoc"));
        // The order is reversed: the first table now costs more than the previous first.
        assertTrue(waitFor(() -> !screen().dialogWaitting.isShowing && game.listTable.get(0).money > l.get(0).money, 10));
        // the players' header, at the list's right end, sorts by players (a peer sits at a dear table)
        Peer peer = new Peer();
        // The peer needs a table it can afford.
        peer.join(1, listed(t -> t.needMoney <= 100000 && t.nUser == 0).id);
        click(LobbyTest.<Actor>field(screen().room, "btn_sort_songuoi"));
        // Which end holds the most players depends on the sort direction: index 0 when descending,
        // the last otherwise.
        assertTrue(waitFor(() -> !screen().dialogWaitting.isShowing && BaseInfo.gI().type_sort == 3
                && game.listTable.get(BaseInfo.gI().sort_giam_dan_nguoichoi ? 0 : game.listTable.size() - 1).nUser > 0, 10));
        peer.close();
    }

    @Test
    public void joinsATableFromTheList() throws Exception {
        toTable(1);
        assertEquals(MainScreen.StateGame.TLMN, screen().stateGame);
    }

    @Test
    public void tooLittleMoneyForATableAsksForATopUp() throws Exception {
        toRoom(1);
        // More than a new account's 100000.
        click(row(listed(t -> t.needMoney > 100000).id));
        assertTrue(waitFor(() -> screen().dialogConfirm.isShowing, 5));
        assertEquals(MainScreen.StateGame.ROOM, screen().stateGame);
    }

    @Test
    public void tooLittleMoneyToSitAtATableGoneToByNumber() throws Exception {
        toRoom(6);
        // Empty, so a seat is free and only money stands in the way.
        int id = listed(t -> t.needMoney > 100000 && t.nUser == 0).id;
        click(screen().room.btnToiban);
        opened(screen().dialogToiban);
        onRender(() -> { LobbyTest.<MyTextField>field(field(screen().dialogToiban, "groupDialog"), "txt_tenban").setText("" + id); return null; });
        click(button(screen().dialogToiban, "Tới bàn"));
        opened(screen().dialogConfirm);                       // the seat the client asks for by itself is refused
        assertTrue(BaseInfo.gI().isView);
        click(button(screen().dialogConfirm, "Đồng ý"));        // OK leaves the table
        assertTrue(waitFor(() -> screen().stateGame == MainScreen.StateGame.ROOM && !BaseInfo.gI().isView, 10));
    }

    @Test
    public void quickPlaySeatsThePlayer() throws Exception {
        String nick = toRoom(6);
        click(LobbyTest.<Actor>field(screen().room, "choingay"));
        assertTrue(waitFor(() -> seated(nick) && screen().stateGame == MainScreen.StateGame.SAM, 20));
    }

    @Test
    public void createsATableAndHostsIt() throws Exception {
        String nick = toRoom(0);
        int highest = onRender(() -> game.listTable.stream().mapToInt(t -> t.id).max().getAsInt());
        click(LobbyTest.<Actor>field(screen().room, "taoban"));
        opened(screen().dialogTaoBan);
        click(button(screen().dialogTaoBan, "Tạo bàn"));
        assertTrue(waitFor(() -> seated(nick) && nick.equals(screen().curentCasino.masterID), 20));
        assertTrue(BaseInfo.gI().idTable > highest);
        assertEquals(1000, BaseInfo.gI().betMoney);          // the dialog's first bet level
    }

    @Test
    public void goesToAFullTableByNumberAsASpectator() throws Exception {
        Peer a = new Peer(), b = new Peer();
        a.send(-77, w -> { w.writeInt(11); w.writeInt(2); w.writeLong(1000); w.writeInt(2); w.writeInt(0); w.writeUTF(""); });
        // The -65 reply carries the table number after two bytes.
        DataInputStream joined = a.await(-65);
        joined.readByte(); joined.readByte();
        int id = joined.readShort();
        // With both peers seated, the player arrives as a spectator (isView).
        b.join(11, id);
        toRoom(11);
        click(screen().room.btnToiban);
        opened(screen().dialogToiban);
        onRender(() -> { LobbyTest.<MyTextField>field(field(screen().dialogToiban, "groupDialog"), "txt_tenban").setText("" + id); return null; });
        click(button(screen().dialogToiban, "Tới bàn"));
        assertTrue(waitFor(() -> seated(a.nick) && seated(b.nick) && BaseInfo.gI().isView && !screen().dialogWaitting.isShowing, 20));
        a.close();
        b.close();
    }

    @Test
    public void leaderboardListsTheRichest() throws Exception {
        toRoom(1);
        click(screen().room.btnTopPlayer);
        opened(screen().dialogXH);
        // Names longer than 10 characters are shown cut, so only the first 10 are compared.
        String name = game.topTLMN.get(0).displayname, richest = name.substring(0, Math.min(10, name.length())); // cut at 10
        assertTrue(onRender(() -> find(screen().dialogXH, Label.class).stream().anyMatch(l -> l.getText().toString().startsWith(richest))));
    }

    @Test
    public void buysInAtAPokerTable() throws Exception {
        String nick = toRoom(8);
        TableItem t = listed(x -> x.nUser == 0);
        click(row(t.id));
        opened(screen().dialogRutTien);
        click(button(screen().dialogRutTien, "RÚT TIỀN"));
        assertTrue(waitFor(() -> seated(nick) && screen().curentCasino.players[0].folowMoney == t.needMoney, 20));
        // more chips at the table (the least again)
        click(((CasinoToStage) screen().curentCasino).btn_ruttien);
        opened(screen().dialogRutTien);
        click(button(screen().dialogRutTien, "RÚT TIỀN"));
        // Each buy-in adds needMoney, so a table needing 5000 holds 10000 after the second.
        assertTrue(waitFor(() -> screen().curentCasino.players[0].folowMoney == 2 * t.needMoney, 10));
    }
}
