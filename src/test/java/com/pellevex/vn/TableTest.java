/*
 * Drives the headless client through one table at a time, while Peer connections play the other
 * seats by writing raw protocol messages and reading the replies with await. Helpers build the
 * usual setups: hostWithPeer has the player host a Tien Len table and seats a peer there, and
 * hosts has a peer open its own table for the player to join. seat, bubble and said read a seat,
 * the chat text over it and a peer's received chat. Every peer made through peer() is closed by
 * the @After method, which also closes any seat menu left open. Class setup and teardown are
 * delegated to LobbyTest.start and LobbyTest.logOut.
 */
package com.pellevex.vn;

import static com.pellevex.vn.HeadlessGame.*;
import static com.pellevex.vn.LobbyTest.*;
import static org.junit.Assert.*;

import com.pellevex.vn.actor.Chat;
import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.actor.MyTextField;
import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.stagegame.base.CasinoStage;
import com.pellevex.vn.stagegame.base.HasMasterStage;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import server.Lobby;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/** What every table offers (leave, ready, the host's buttons, invitations, seats, items, chat, rules). */
public class TableTest {
    /**
     * Holds each peer opened by the current test; the instance is per test, so the list starts
     * empty every time.
     */
    final List<Peer> peers = new ArrayList<Peer>();

    @BeforeClass
    public static void start() throws Exception { LobbyTest.start(); }

    @AfterClass
    public static void logOut() throws Exception { LobbyTest.logOut(); }

    @After
    public void closePeersAndPopups() throws Exception {
        // Peers are closed before the seat menus are tapped away, so no connection outlives the
        // test that opened it.
        for (Peer p : peers) p.close();
        if (table() != null)                              // a seat's buttons stay up until the next tap elsewhere
            for (ABSUser u : table().players)
                if (LobbyTest.<Actor>field(u, "bkgFull").isVisible()) click(LobbyTest.<Actor>field(u, "bkgFull"));
    }

    Peer peer() throws Exception {
        Peer p = new Peer();
        peers.add(p);
        return p;
    }

    /**
     * The current casino stage. It can be null outside a table, which is why the cleanup checks it
     * first.
     */
    static CasinoStage table() { return game.mainScreen.curentCasino; }

    /**
     * getPlayer gives the nick's index into players. Callers wait for seated(nick) first, so the
     * index refers to a real seat.
     */
    static ABSUser seat(String nick) { return table().players[table().getPlayer(nick)]; }

    /** The player hosts a new Tien Len table (the list's cheapest empty one) and a second player sits there. */
    Peer hostWithPeer() throws Exception {
        // toTable(1) leaves the player at a new table of game 1, whose id BaseInfo then holds for
        // the peer to join.
        toTable(1);
        Peer p = peer();
        p.join(1, BaseInfo.gI().idTable);
        assertTrue("the other player's seat", waitFor(() -> seated(p.nick), 10));
        return p;
    }

    /** A second player hosts a new table of the game; the table's id. */
    static int hosts(Peer p, int gameId, int seats) throws Exception {
        // Message 8 picks the game, then -77 opens a table with the given seat count. Its reply
        // -65 starts with two bytes that are skipped before the short table id. For example,
        // hosts(p, 1, 4) opens a four-seat table of game 1 and returns its id.
        p.send(8, w -> w.writeByte(gameId));
        p.send(-77, w -> { w.writeInt(gameId); w.writeInt(2); w.writeLong(1000); w.writeInt(seats); w.writeInt(0); w.writeUTF(""); });
        DataInputStream in = p.await(-65);
        in.readByte(); in.readByte();
        return in.readShort();
    }

    static void confirm() throws Exception {
        // opened waits for the dialog before the click, so the button search does not run before
        // the dialog is built.
        opened(game.mainScreen.dialogConfirm);
        click(button(game.mainScreen.dialogConfirm, "Đồng ý"));
    }

    @Test
    public void leavesTheTable() throws Exception {
        Peer p = hostWithPeer();
        click(table().btnExit);
        confirm();
        assertTrue(waitFor(() -> game.mainScreen.stateGame == MainScreen.StateGame.ROOM && !game.mainScreen.dialogWaitting.isShowing, 10));
        // Message 16 carries a short and then a nick; the short is read and discarded to reach the
        // nick.
        DataInputStream left = p.await(16);
        left.readShort();
        assertEquals(p.nick, left.readUTF());                 // the one left is the host now
    }

    @Test
    public void leavingDuringAHandWaitsForItsEnd() throws Exception {
        Peer p = hostWithPeer();
        // Message 25 marks the peer ready, as the isReady wait confirms. Only then does the host's
        // start button lead to a hand.
        p.send(25, w -> { w.writeShort(1); w.writeByte(1); });
        assertTrue(waitFor(() -> seat(p.nick).isReady(), 10));
        click(((HasMasterStage) table()).btn_batdau);
        assertTrue(waitFor(() -> Lobby.of(server).playing(BaseInfo.gI().idTable), 10));
        p.send(16, w -> w.writeShort(0));                     // registered: it stays for the hand
        // A chat from the peer shows it is still at the table after asking to leave during the
        // hand.
        p.send(24, w -> { w.writeShort(1); w.writeUTF("van con o day"); });
        assertTrue(waitFor(() -> seated(p.nick) && bubble(p.nick).equals("van con o day"), 10));
        p.send(16, w -> w.writeShort(0));                     // and a second time takes it back
        assertEquals("Bạn đã hủy đăng ký rời bàn", p.await(101).readUTF());
    }

    @Test
    public void getsReadyByHandAndByItself() throws Exception {
        Peer p = peer();
        int id = hosts(p, 1, 4);
        // The finally block turns the setting back on even if a step fails. The second half of the
        // test depends on it being on.
        BaseInfo.gI().isAutoReady = false;                    // the setting "Tự động sẵn sàng" off
        try {
            toRoom(1);
            click(row(id));
            assertTrue(waitFor(() -> seated(p.nick) && table().btn_sansang.isVisible(), 10));
            click(table().btn_sansang);
        } finally {
            BaseInfo.gI().isAutoReady = true;
        }
        assertTrue(waitFor(() -> seat(BaseInfo.gI().mainInfo.nick).isReady(), 10));
        // with the setting on, sitting down is enough
        Peer q = peer();
        int other = hosts(q, 1, 4);
        toRoom(1);
        click(row(other));
        // With auto-ready on, the player is ready on sitting down and the ready button stays
        // hidden.
        assertTrue(waitFor(() -> seated(q.nick) && seat(BaseInfo.gI().mainInfo.nick).isReady() && !table().btn_sansang.isVisible(), 10));
    }

    @Test
    public void hostStartsAHand() throws Exception {
        Peer p = hostWithPeer();
        p.send(25, w -> { w.writeShort(1); w.writeByte(1); });
        assertTrue(waitFor(() -> seat(p.nick).isReady(), 10));
        click(((HasMasterStage) table()).btn_batdau);
        assertTrue(waitFor(() -> Lobby.of(server).playing(BaseInfo.gI().idTable), 10));
    }

    @Test
    public void onlyTheHostStartsSetsTheBetOrKicks() throws Exception {
        Peer p = hostWithPeer();
        String host = BaseInfo.gI().mainInfo.nick;
        // The peer readies first, so the start it sends is refused because it is not the host.
        p.send(25, w -> { w.writeShort(1); w.writeByte(1); });
        p.send(15, w -> w.writeShort(1));
        DataInputStream start = p.await(15);
        // Each refused request is answered with a 0 byte, and the bet reply still carries the
        // table's 1000, not the 5000 asked for.
        assertEquals(0, start.readByte());
        p.send(-68, w -> w.writeLong(5000));
        DataInputStream bet = p.await(-68);
        assertEquals(1000, bet.readLong());
        p.send(41, w -> w.writeUTF(host));
        assertEquals(0, p.await(41).readByte());
        // After the three refusals, no hand is running, the host still sits and the bet is
        // unchanged.
        assertFalse(Lobby.of(server).playing(BaseInfo.gI().idTable));
        assertTrue(onRender(() -> seated(host) && BaseInfo.gI().betMoney == 1000));
    }

    @Test
    public void hostSetsTheBet() throws Exception {
        Peer p = hostWithPeer();
        // btnDatCuoc is reached by field name rather than a public member. Confirming the dialog
        // with OK as opened yields a bet of 2000.
        click(LobbyTest.<Actor>field(table(), "btnDatCuoc"));
        opened(game.mainScreen.dialogDatCuoc);
        click(button(game.mainScreen.dialogDatCuoc, "OK"));
        assertTrue(waitFor(() -> BaseInfo.gI().betMoney == 2000 && game.mainScreen.dialogThongBao.isShowing, 10));
        // The peer is told the new bet through the same -68 message that refused its own attempt
        // in the previous test.
        assertEquals(2000, p.await(-68).readLong());
    }

    @Test
    public void hostLocksAndUnlocksTheTable() throws Exception {
        hostWithPeer();
        int id = BaseInfo.gI().idTable;
        // btnkhoa toggles the lock, and khoa's isLock field reflects it.
        click(table().btnkhoa);
        assertTrue(LobbyTest.<Boolean>field(table().khoa, "isLock"));
        Peer late = peer();
        late.send(8, w -> w.writeByte(1));
        // Message -65 asks to enter a table by id. A first byte of 0 in the reply means the entry
        // was refused.
        late.send(-65, w -> { w.writeShort(id); w.writeUTF(""); w.writeLong(-1); });
        assertEquals(0, late.await(-65).readByte());           // locked
        click(table().btnkhoa);
        assertFalse(LobbyTest.<Boolean>field(table().khoa, "isLock"));
        // Once the table is unlocked, the same late peer can join.
        late.join(1, id);
    }

    @Test
    public void invitesAPlayerToAnEmptySeat() throws Exception {
        toTable(1);
        Peer p = peer();
        // The first seat showing its invite button is taken; get() fails the test if none is free.
        ABSUser empty = onRender(() -> java.util.Arrays.stream(table().players).filter(u -> u.btn_Invite.isVisible()).findFirst().get());
        click(empty.btn_Invite);
        opened(game.mainScreen.dialogMoiBan);
        // The list label starts with "Ban " and the nick, cut to 13 characters. For the nick
        // "abcdefghijk", the search prefix is "Ban abcdefghi". A nick under nine characters would
        // make substring throw.
        String shown = ("Ban " + p.nick).substring(0, 13);
        Label name = onRender(() -> find(game.mainScreen.dialogMoiBan, Label.class).stream()
                .filter(l -> l.getText().toString().startsWith(shown)).findFirst().get());
        // The first child of the row holding the label is clicked to pick that player.
        click(name.getParent().getChildren().first());
        // Message 34 carries a byte, the inviter's nick, a string that is skipped, another byte
        // and the table id as a short.
        DataInputStream invitation = p.await(34);
        assertEquals(1, invitation.readByte());
        assertEquals(BaseInfo.gI().mainInfo.nick, invitation.readUTF());
        invitation.readUTF();
        assertEquals(1, invitation.readByte());
        assertEquals(BaseInfo.gI().idTable, invitation.readShort());
    }

    @Test
    public void acceptsAnInvitation() throws Exception {
        Peer p = peer();
        int id = hosts(p, 6, 4);
        // The player logs in under a fresh account, so the invitation reaches a player who is not
        // at any table.
        String nick = loginNew();
        p.send(34, w -> w.writeUTF(nick));
        opened(game.mainScreen.dialogConfirm3);
        click(button(game.mainScreen.dialogConfirm3, "Đồng ý"));
        // Game 6 opens as a SAM table, so accepting lands the player in that state at the peer's
        // table.
        assertTrue(waitFor(() -> seated(nick) && seated(p.nick) && game.mainScreen.stateGame == MainScreen.StateGame.SAM
                && BaseInfo.gI().idTable == id && !game.mainScreen.dialogWaitting.isShowing, 10));
    }

    @Test
    public void seatInfoAndKick() throws Exception {
        Peer p = hostWithPeer();
        // Tapping the avatar opens the seat's info and item menu; settled waits for its animation
        // before its buttons are clicked.
        click(seat(p.nick).img_KhungAvatar);
        settled(seat(p.nick).infoDaocuUser);
        assertTrue(seat(p.nick).btn_Duoi.isVisible());
        click(seat(p.nick).btn_Info);
        opened(game.mainScreen.dialogThongTin);
        // A tap near the corner of the dialog stage lands on the background, not on the dialog.
        tap(game.mainScreen.stageDialog, 5, 5);              // the dimmed background closes it
        // getStage() null shows the dialog was removed from the stage, not only hidden.
        assertTrue(waitFor(() -> !game.mainScreen.dialogThongTin.isShowing && game.mainScreen.dialogThongTin.getStage() == null, 5));
        click(seat(p.nick).img_KhungAvatar);
        settled(seat(p.nick).infoDaocuUser);
        click(seat(p.nick).btn_Duoi);
        // Message 101 carries text shown to the player. Here it is the kick notice, which is also
        // the text the player sees in kickedPlayerIsToldInTheRoom.
        assertEquals("Chủ bàn đã đuổi bạn khỏi bàn chơi!", p.await(101).readUTF());
        assertTrue(waitFor(() -> !seated(p.nick), 10));
    }

    @Test
    public void kickedPlayerIsToldInTheRoom() throws Exception {
        Peer p = peer();
        int id = hosts(p, 1, 4);
        String nick = toRoom(1);
        click(row(id));
        assertTrue(waitFor(() -> seated(nick) && seated(p.nick), 10));
        p.send(41, w -> w.writeUTF(nick));
        assertTrue(waitFor(() -> game.mainScreen.stateGame == MainScreen.StateGame.ROOM, 10));
        assertTrue(AccountTest.shows(game.mainScreen.dialogThongBao, "Chủ bàn đã đuổi bạn khỏi bàn chơi!"));
    }

    @Test
    public void serversPlayerShowsItsProfile() throws Exception {
        toTable(1);
        // Two seated players means the server's own player has joined. Its seat is then found by
        // the "May" prefix of its name.
        assertTrue(waitFor(() -> CardTable.seated() == 2, 10));
        ABSUser bot = onRender(() -> java.util.Arrays.stream(table().players).filter(u -> u.getName().startsWith("May")).findFirst().get());
        click(bot.img_KhungAvatar);
        settled(bot.infoDaocuUser);
        click(bot.btn_Info);
        assertTrue(AccountTest.shows(game.mainScreen.dialogThongTin, "Máy "));
    }

    @Test
    public void throwsAnItemAtAPlayer() throws Exception {
        Peer p = hostWithPeer();
        click(seat(p.nick).img_KhungAvatar);
        settled(seat(p.nick).infoDaocuUser);
        // item3 is taken by field name. The -75 message that follows carries a byte, the item
        // number 3, the thrower's nick and the target's nick.
        click(LobbyTest.<Actor>field(seat(p.nick).infoDaocuUser, "item3"));
        DataInputStream thrown = p.await(-75);
        assertEquals(0, thrown.readByte());
        assertEquals(3, thrown.readInt());
        assertEquals(BaseInfo.gI().mainInfo.nick, thrown.readUTF());
        assertEquals(p.nick, thrown.readUTF());
        // list_Dao_cu is static, so this checks the thrown item was drawn on the client.
        assertTrue(waitFor(() -> !CasinoStage.list_Dao_cu.isEmpty(), 10));
    }

    @Test
    public void takesASeatWhileWatching() throws Exception {
        Peer a = peer(), b = peer();
        // Game 11 is opened with two seats, and peer b takes the second one, so the player can
        // only enter as a watcher.
        int id = hosts(a, 11, 2);
        b.send(8, w -> w.writeByte(11));
        b.send(-65, w -> { w.writeShort(id); w.writeUTF(""); w.writeLong(-1); }); // fills the table if no one else did
        b.await(-65);
        String nick = toRoom(11);
        click(game.mainScreen.room.btnToiban);
        opened(game.mainScreen.dialogToiban);
        // The table id is typed into the dialog's text field through onRender before the "Tới bàn"
        // button is clicked.
        onRender(() -> { LobbyTest.<MyTextField>field(field(game.mainScreen.dialogToiban, "groupDialog"), "txt_tenban").setText("" + id); return null; });
        click(button(game.mainScreen.dialogToiban, "Tới bàn"));
        assertTrue(waitFor(() -> seated(a.nick) && BaseInfo.gI().isView && !game.mainScreen.dialogWaitting.isShowing, 10));
        // When a leaves, a seat frees up, and the first seat showing btn_Vaoban lets the watcher
        // sit down.
        a.send(16, w -> w.writeShort(0));
        assertTrue(waitFor(() -> !seated(a.nick), 10));
        ABSUser free = onRender(() -> java.util.Arrays.stream(table().players).filter(u -> u.btn_Vaoban.isVisible()).findFirst().get());
        click(free.btn_Vaoban);
        assertTrue(waitFor(() -> seated(nick) && !BaseInfo.gI().isView, 10));
    }

    @Test
    public void chatsTypedAnEmoticonAndACannedPhrase() throws Exception {
        Peer p = hostWithPeer();
        String me = BaseInfo.gI().mainInfo.nick;
        Chat chat = game.mainScreen.chat;
        click(table().btnChat);
        // The panel is clicked only once it shows and its slide-in actions have finished.
        assertTrue(waitFor(() -> chat.isShow && !chat.hasActions(), 5));
        MyTextField typed = LobbyTest.field(chat, "txtChat");
        click(typed);                                         // the on-screen keyboard, its action key "Send"
        assertTrue(waitFor(() -> game.mainScreen.keyboard.isShow() && !game.mainScreen.keyboard.hasActions(), 5));
        onRender(() -> { typed.setText("xin chao"); return null; });
        click(onRender(() -> find(game.mainScreen.keyboard, TextButton.class).stream()
                .filter(b -> b.getText().toString().equals("Send")).findFirst().get()));
        assertTrue(waitFor(() -> bubble(me).equals("xin chao"), 10));
        // The peer must receive the typed text first, because said reads the next message 24 it
        // receives.
        said(p, "xin chao");
        for (String pick : new String[]{"btnSmile", "btnMess"}) {
            // Each round waits for the panel to close after sending, before reopening it with
            // btnChat.
            assertTrue(waitFor(() -> !chat.isVisible(), 5));
            click(table().btnChat);
            assertTrue(waitFor(() -> chat.isShow && !chat.hasActions(), 5));
            click(LobbyTest.<Actor>field(chat, pick));
            Group choices = LobbyTest.field(chat, pick.equals("btnSmile") ? "scrollPaneSmileys" : "scrollPaneMessage");
            // The first entry of each list is picked: the first smiley, then the first canned
            // phrase.
            click(onRender(() -> find(choices, MyButton.class).get(0)));
        }
        // The two sends arrive in the loop's order: the smiley, then the phrase.
        said(p, Chat.smileys[0]);
        said(p, "Bạn ơi, đánh nhanh lên được không");
        // another player's words over his seat
        p.send(24, w -> { w.writeShort(1); w.writeUTF("chao ban"); });
        assertTrue(waitFor(() -> bubble(p.nick).equals("chao ban") && seat(p.nick).groupChat.isVisible(), 10));
    }

    static String bubble(String nick) throws Exception {
        // lblContent is the bubble's label over the seat, read by field name.
        return LobbyTest.<Label>field(seat(nick).groupChat, "lblContent").getText().toString();
    }

    static void said(Peer p, String text) throws Exception {
        // Reads the next chat the peer receives and checks it came from the player with exactly
        // this text.
        DataInputStream chat = p.await(24);
        assertEquals(BaseInfo.gI().mainInfo.nick, chat.readUTF());
        assertEquals(text, chat.readUTF());
    }

    @Test
    public void rulesOverlayToggles() throws Exception {
        toTable(3);
        Actor rules = LobbyTest.field(table(), "groupHelpMB");
        // Clicking the help button while the overlay is still moving could leave it in the wrong
        // state, so the test waits first.
        settled(rules);                                       // the table has just opened: its overlay is still sliding away
        click(table().btn_help);
        assertTrue(waitFor(() -> rules.isVisible() && !rules.hasActions(), 5));
        click(rules);                                         // a tap on it closes it
        assertTrue(waitFor(() -> !rules.isVisible(), 5));
    }
}
