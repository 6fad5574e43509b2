package com.pellevex.vn;

import static com.pellevex.vn.HeadlessGame.*;
import static org.junit.Assert.*;

import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.items.MyImage;
import com.pellevex.vn.object.TableItem;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.FitSelectGame;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;

/** Jobs 17-24: the menu, the game strip, the table list, joining, quick play, creating and finding tables, ranking, buy-in. */
public class LobbyTest {
    static final int[] STRIP = {8, 9, 0, 1, 11, 6, 2, 10, 5, 4, 3, 12}; // FitSelectGame's order of icons

    @BeforeClass
    public static void start() throws Exception {
        HeadlessGame.start();
        assertTrue(waitFor(() -> game.mainScreen != null && game.mainScreen.stateGame == MainScreen.StateGame.LOGIN, 60));
    }

    static MainScreen screen() { return game.mainScreen; }

    /** Logs a new player in and opens the game's table list from the menu's game strip. */
    static String toRoom(int gameId) throws Exception {
        String nick = loginNew();
        int k = 0;
        while (STRIP[k] != gameId) k++;
        final Actor icon = find(screen().fitSelectGame.getRoot(), FitSelectGame.ICONGAME.class).get(k);
        onRender(() -> {                                   // swiped into view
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
            for (TableItem t : game.listTable) if (which.test(t)) return t;
            throw new AssertionError("no such table in the list");
        });
    }

    /** A private button of a stage or dialog. */
    static Actor field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (Actor) f.get(owner);
    }

    /** On the render thread: the player's stage is a table with the nick on a seat. */
    static boolean seated(String nick) {
        return screen().curentCasino != null && screen().currenStage == screen().curentCasino
                && screen().curentCasino.players[screen().curentCasino.getPlayer(nick)].getName().equals(nick);
    }

    /** Logs in, opens the game's list and sits at its cheapest empty table; returns the nick. */
    static String toTable(int gameId) throws Exception {
        String nick = toRoom(gameId);
        click(row(listed(t -> t.nUser == 0).id));
        assertTrue("seated", waitFor(() -> seated(nick) && !screen().dialogWaitting.isShowing, 20));
        return nick;
    }

    @Test
    public void menuShowsThePlayer() throws Exception {
        String nick = loginNew();
        assertTrue(waitFor(() -> screen().menu.lblMoney.getText().toString().equals(BaseInfo.formatMoney(100000) + " Xu")
                && screen().menu.ID.getText().toString().contains("" + BaseInfo.gI().mainInfo.userID)
                && BaseInfo.gI().mainInfo.nick.equals(nick) && screen().fitSelectGame.pane.isVisible(), 10));
    }

    @Test
    public void gameStripOpensTheTableList() throws Exception {
        toRoom(1);
        List<TableItem> l = onRender(() -> new java.util.ArrayList<TableItem>(game.listTable));
        assertTrue(l.size() >= 2);
        for (int k = 1; k < l.size(); k++) assertTrue("cheapest first", l.get(k - 1).money <= l.get(k).money);
        row(l.get(0).id);
        // the bet header sorts the other way round
        click(field(screen().room, "btn_sort_muccuoc"));
        assertTrue(waitFor(() -> !screen().dialogWaitting.isShowing && game.listTable.get(0).money > l.get(0).money, 10));
    }

    @Test
    public void joinsATableFromTheList() throws Exception {
        toTable(1);
        assertEquals(MainScreen.StateGame.TLMN, screen().stateGame);
    }

    @Test
    public void tooLittleMoneyForATableAsksForATopUp() throws Exception {
        toRoom(1);
        click(row(listed(t -> t.needMoney > 100000).id));
        assertTrue(waitFor(() -> screen().dialogConfirm.isShowing, 5));
        assertEquals(MainScreen.StateGame.ROOM, screen().stateGame);
    }

    @Test
    public void quickPlaySeatsThePlayer() throws Exception {
        String nick = toRoom(6);
        click(field(screen().room, "choingay"));
        assertTrue(waitFor(() -> seated(nick) && screen().stateGame == MainScreen.StateGame.SAM, 20));
    }
}
