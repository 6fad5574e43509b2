/*
 * Lobby: rooms per game, table lists, tables and seats, and what every table offers.
 *
 * For the other parts (CardGames, Casino), all calls under the server's lock (handle() runs under it):
 *   Lobby lobby = Lobby.of(s);
 *   Table t = lobby.tableOf(conn)        the table where conn sits or watches, null if none
 *   t.id, t.game, t.bet, t.master (host nick, "" if none), t.rule, t.maxUser, t.playing (a hand is on)
 *   t.players()                          the seated players in seat order (Seat.pos 0..maxUser-1)
 *   t.seatOf(conn), t.seat(nick)         a seated player or null
 *   t.send(msg), t.sendOthers(conn, msg) to everyone at the table (seated and watching) / all but conn
 *   Seat: acc (the Account: user = nick, money...), conn (null for a seat the server holds), pos, ready,
 *         follow (chips bought in at Xi To and Poker; -1 elsewhere), chips(p) what the seat shows (follow, else
 *         the account's money), leaving (leaves when the hand is over)
 *   lobby.sit(t, account, conn, follow, cmd)  seats a player (conn null = a seat the server holds; follow -1 = no chips),
 *                                        tells the table (19), sends conn the JOIN block as cmd (-65 / 3)
 *   lobby.hands.put(gameId, h)           the game's hook: h.start(t) when the host presses start (15, games with
 *                                        a host button: TLMN, solo, Phom, Sam) or, in the other games, when a
 *                                        seat is taken and 2+ are seated (Xoc Dia 1+); t.playing is already true then
 *                                        and Seat.playing marks who takes part (host games: the host and the ready);
 *                                        h.start sends the game's own 15. h.left(t, p) when p leaves a playing table.
 *                                        h.sat(t, p) after p sat down (its JOIN sent), before a hand may start.
 *   lobby.handOver(t)                    the hand ended (after its 33): clears playing and ready, and seats those
 *                                        who asked to leave during the hand are taken off (16), and so are those
 *                                        whose money no longer covers the table's need (16, then 41 [B 2]).
 *   lobby.leave(t, p)                    takes p off its seat now (16 to the table; a new host if p hosted)
 *   lobby.sendReady(t)                   25 with the ready flags of the seated (the host left out)
 * Tests read Lobby.of(server).playing(tableId).
 */
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in game server, part: rooms, table lists, tables and seats, and what every table offers. */
public class Lobby implements StubServer.Part {
    final StubServer s;

    /** What a game does when its hand may start and when a player leaves in the middle of one. */
    interface Hands {
        void start(Table t);
        void left(Table t, Seat p);
        default void sat(Table t, Seat p) { }            // p has just sat (its JOIN sent): the game may seat its other players
    }
    final Map<Integer, Hands> hands = new HashMap<Integer, Hands>();

    static class Seat {
        final StubServer.Account acc;
        final StubServer.Conn conn;
        int pos;
        boolean ready, leaving, playing;             // playing: takes part in the running hand
        long follow = -1;

        Seat(StubServer.Account acc, StubServer.Conn conn) { this.acc = acc; this.conn = conn; }
    }

    class Table {
        final int id, game, maxUser;
        long bet;
        String master = "", pass = "";
        int rule;
        boolean playing;
        final Seat[] seats;
        final List<StubServer.Conn> viewers = new ArrayList<StubServer.Conn>();

        Table(int id, int game, long bet, int maxUser) {
            this.id = id; this.game = game; this.bet = bet; this.maxUser = maxUser;
            seats = new Seat[maxUser];
        }

        List<Seat> players() {
            List<Seat> l = new ArrayList<Seat>();
            for (Seat p : seats) if (p != null) l.add(p);
            return l;
        }

        Seat seatOf(StubServer.Conn c) {
            for (Seat p : seats) if (p != null && p.conn == c) return p;
            return null;
        }

        Seat seat(String nick) {
            for (Seat p : seats) if (p != null && p.acc.user.equals(nick)) return p;
            return null;
        }

        void send(StubServer.Msg m) { sendOthers(null, m); }

        void sendOthers(StubServer.Conn except, StubServer.Msg m) {
            for (Seat p : seats) if (p != null && p.conn != null && p.conn != except) p.conn.send(m);
            for (StubServer.Conn v : viewers) if (v != except) v.send(m);
        }
    }

    final List<Table> tables = new ArrayList<Table>();

    Lobby(StubServer s) { this.s = s; }

    public static Lobby of(StubServer s) {
        for (StubServer.Part p : s.parts) if (p instanceof Lobby) return (Lobby) p;
        return null;
    }

    /** Whether a hand is on at the table (for the tests). */
    public boolean playing(int table) {
        synchronized (s) { return tableById(table) != null && tableById(table).playing; }
    }

    Table tableOf(StubServer.Conn c) {
        for (Table t : tables) if (t.seatOf(c) != null || t.viewers.contains(c)) return t;
        return null;
    }

    // ---- what a real server keeps in its configuration ----
    static final long[] BETS = {1000, 2000, 5000, 10000, 20000, 50000, 100000}; // bet levels (-62): create table, set bet
    static final int NEED = 10, MAX = 100;            // money needed to sit: NEED×bet; the buy-in (Xi To, Poker) goes up to MAX×bet
    static final int TURN_SECONDS = 20;
    static final String[] ROOM = {"Phòng thường"};    // one room per game; the client discards the room list anyway

    /** Seats of a table of the game (MainScreen.setCasino): 4 TLMN/Phom/Sam/Mau Binh, 2 solo, 9 Xoc Dia, 5 the others. */
    static int seats(int game) {
        return game == 11 ? 2 : game == 9 ? 9 : game == 0 || game == 1 || game == 3 || game == 6 ? 4 : 5;
    }

    /** Games with the host's start button (HasMasterStage): the others start when 2+ are seated. */
    static boolean hostStarts(int game) { return game == 0 || game == 1 || game == 6 || game == 11; }

    final Map<StubServer.Conn, Integer> gameOf = new HashMap<StubServer.Conn, Integer>(); // the game chosen on the strip
    int nextTable = 1;

    long need(Table t) { return t.bet * NEED; }

    static long chips(Seat p) { return p.follow >= 0 ? p.follow : p.acc.money; }

    /** Seats a on the first free seat of t with follow chips (-1: none) and tells the others (19); a connection gets
     *  the JOIN block as cmd (-65, 3 or -83 ...); conn null = a seat the server holds. Then the hand may start. */
    Seat sit(Table t, StubServer.Account a, StubServer.Conn c, long follow, int cmd) {
        Seat p = new Seat(a, c);
        while (t.seats[p.pos] != null) p.pos++;
        t.seats[p.pos] = p;
        p.follow = follow;
        if (t.master.isEmpty() && t.game != 9) t.master = a.user;  // Xoc Dia: no dealer until one asks
        t.sendOthers(c, new StubServer.Msg(19).s(t.id).u(a.user).u(a.name).u("").i(a.avatar).b(p.pos)
                .l(a.money).l(chips(p)).b(0));
        if (c != null) c.send(joinBlock(t, new StubServer.Msg(cmd).b(1).b(t.maxUser).s(t.id).l(t.bet).l(need(t)).l(t.bet * MAX)));
        if (hands.get(t.game) != null) hands.get(t.game).sat(t, p);
        if (!hostStarts(t.game) && !t.playing && t.players().size() >= (t.game == 9 ? 1 : 2)) start(t);
        return p;
    }

    /** The hand may start: who is seated (and ready, at a host's table) takes part; the game's hook deals. */
    void start(Table t) {
        t.playing = true;
        for (Seat p : t.players()) p.playing = !hostStarts(t.game) || p.ready || p.acc.user.equals(t.master);
        Hands h = hands.get(t.game);
        if (h != null) h.start(t);
    }

    void handOver(Table t) {
        t.playing = false;
        for (Seat p : t.players()) {
            p.playing = false;
            p.ready = false;
            if (p.leaving) leave(t, p);
            else if (p.conn != null && p.acc.money < need(t)) {
                leave(t, p);
                p.conn.send(new StubServer.Msg(41).b(2));  // after its 16, so the switch to the room leaves the top-up prompt up
            }
        }
        if (!hostStarts(t.game) && t.players().size() >= (t.game == 9 ? 1 : 2)) start(t);
    }

    /** Takes p off its seat and tells the table (16; p's own client goes back to the room). */
    void leave(Table t, Seat p) {
        t.seats[p.pos] = null;
        if (p.acc.user.equals(t.master)) {
            List<Seat> rest = t.players();
            Seat next = null;                             // a person hosts before a seat the server holds
            for (Seat q : rest) if (next == null || next.conn == null && q.conn != null) next = q;
            t.master = next == null || t.game == 9 ? "" : next.acc.user;
        }
        StubServer.Msg m = new StubServer.Msg(16).s(0).u(t.master).u(p.acc.user);
        if (p.conn != null) p.conn.send(m);
        t.sendOthers(p.conn, m);
        if (t.playing && p.playing) {
            Hands h = hands.get(t.game);
            if (h != null) h.left(t, p);
        }
        if (t.players().isEmpty()) t.playing = false;  // no one left to play the hand
        if (p.conn == null) return;
        for (Seat q : t.players()) if (q.conn != null) return;
        for (Seat q : t.players()) leave(t, q);           // the seats the server holds don't stay without people
    }

    Table table(StubServer.Conn c, int id) {
        Integer g = gameOf.get(c);
        for (Table t : tables) if (t.id == id && g != null && t.game == g) return t;
        return null;
    }

    List<Table> tablesOf(int game) {
        List<Table> l = new ArrayList<Table>();
        for (Table t : tables) if (t.game == game) l.add(t);
        if (l.isEmpty())                                      // a room opens with two empty tables per bet level
            for (long bet : BETS)
                for (int k = 0; k < 2; k++) { Table t = new Table(nextTable++, game, bet, seats(game)); tables.add(t); l.add(t); }
        return l;
    }

    public boolean handle(StubServer.Conn c, int cmd, DataInputStream in) throws IOException {
        if (c.acc == null) return false;
        switch (cmd) {
            case 8: chooseGame(c, in.readByte()); return true;
            case 2: in.readByte(); tableList(c, 2); return true;
            case 44: tableList(c, 44); return true;
            case -112: quickPlay(c); return true;
            case -77: createTable(c, in); return true;
            case -65: join(c, -65, in.readShort(), in.readUTF(), in.readLong()); return true;
            case 3: join(c, 3, in.readShort(), in.readUTF(), in.readLong()); return true;
            case -83: view(c, in.readShort(), in.readUTF()); return true;
            case -82: outView(c); return true;
            case 16: outTable(c); return true;
            case 25: in.readShort(); ready(c, in.readByte() == 1); return true;
            case 15: startGame(c); return true;
            case -68: setBet(c, in.readLong()); return true;
            case 66: in.readShort(); lock(c, in.readUTF()); return true;
            case 114: inviteList(c); return true;
            case 34: invite(c, in.readUTF()); return true;
            case 35: acceptInvite(c, in.readByte(), in.readShort(), in.readLong()); return true;
            case 41: kick(c, in.readUTF()); return true;
            case -75: throwItem(c, in.readInt(), in.readUTF(), in.readUTF()); return true;
            case 24: in.readShort(); chat(c, in.readUTF()); return true;
            case -97: buyChips(c, in.readLong()); return true;
            default: return false;
        }
    }

    /** The connection closed: it leaves its seat or stops watching. */
    public void closed(StubServer.Conn c) {
        Table t = tableOf(c);
        if (t != null && t.seatOf(c) != null) leave(t, t.seatOf(c));
        if (t != null) t.viewers.remove(c);
        gameOf.remove(c);
    }

    StubServer.Msg row(Table t, StubServer.Msg m) {
        return m.s(t.id).b(t.playing ? 1 : 0).b(t.players().size()).b(t.pass.isEmpty() ? 0 : 1)
                .l(t.bet).l(need(t)).l(t.bet * MAX).b(t.maxUser);
    }

    /** The JOIN block: rule, host, the seated players (own nick among them), their vip levels. */
    StubServer.Msg joinBlock(Table t, StubServer.Msg m) {
        List<Seat> l = t.players();
        m.b(t.rule).u(t.master).b(l.size()).i(TURN_SECONDS).z(t.playing);
        for (Seat p : l) m.u(p.acc.user).u(p.acc.name).u("").i(p.acc.avatar).b(p.pos).l(p.acc.money).z(p.ready).l(chips(p));
        for (Seat p : l) m.b(0);
        return m;
    }

    // 8 [B gameId] -> -62 bet levels, then 8 [B gameId, B nRooms, n×(U name, B id, L bet, L need, S nUser, B level), I roomId]
    // (LS.onJoinGame: sets the game, then sends 2 [B roomId] by itself)
    void chooseGame(StubServer.Conn c, int game) {
        gameOf.put(c, game);
        StubServer.Msg bets = new StubServer.Msg(-62).s(BETS.length);
        for (long b : BETS) bets.l(b);
        c.send(bets);
        int users = 0;
        for (Table t : tablesOf(game)) users += t.players().size();
        c.send(new StubServer.Msg(8).b(game).b(1).u(ROOM[0]).b(game).l(BETS[0]).l(BETS[0] * NEED).s(users).b(0).i(game));
    }

    // 2 [B roomId] / 44 [] -> 2|44 [S n, n×TABLE, US 0] (LS.onListTable / onUpdateRoom: n >= 1, the room always has tables)
    void tableList(StubServer.Conn c, int cmd) {
        Integer g = gameOf.get(c);
        if (g == null) { if (cmd == 2) c.send(new StubServer.Msg(2).s(-1).u("Bạn chưa chọn game")); return; }
        List<Table> l = tablesOf(g);
        StubServer.Msg m = new StubServer.Msg(cmd).s(l.size());
        for (Table t : l) row(t, m);
        c.send(m.s(0));
    }

    /** null if c may sit at t, else why not. */
    String cannotSit(StubServer.Conn c, Table t, String pass) {
        if (t == null) return "Bàn không tồn tại";
        if (tableOf(c) != null && tableOf(c) != t) return "Bạn đang ở bàn khác";
        if (t.seatOf(c) != null) return "Bạn đã ngồi ở bàn này";
        if (!t.pass.isEmpty() && !t.pass.equals(pass)) return "Bàn đã khóa";
        if (t.players().size() >= t.maxUser) return "Bàn đã đủ người";
        return null;
    }

    /** null if a has the money for t (and a buy-in in range at Xi To and Poker), else why not. */
    String noMoney(StubServer.Account a, Table t, long follow) {
        if (a.money < need(t)) return "Bạn cần có ít nhất " + need(t) + " Xu để vào bàn";
        if ((t.game == 2 || t.game == 8) && (follow < need(t) || follow > t.bet * MAX || follow > a.money))
            return "Số tiền mang vào bàn phải từ " + need(t) + " đến " + Math.min(t.bet * MAX, a.money) + " Xu";
        return null;
    }

    // -65 [S id, U pass, L follow] -> -65 [B 1, B maxUser, S id, L bet, L need, L max, JOIN] (LS.onJoinTablePlaySuccess)
    //   or [B -1, U msg] (not enough money: the client offers a top-up) or [B 0, I 0, U msg]
    // 3 (take a seat while watching) -> 3 [B 1, same] (CS.onJoinTableSuccess) or [B 0, U msg] (dismissing it sends -82)
    void join(StubServer.Conn c, int cmd, int id, String pass, long follow) {
        Table t = table(c, id);
        String err = cannotSit(c, t, pass), money = err == null ? noMoney(c.acc, t, follow) : null;
        if (cmd == 3 && (err != null || money != null)) { c.send(new StubServer.Msg(3).b(0).u(err != null ? err : money)); return; }
        if (err != null) { c.send(new StubServer.Msg(-65).b(0).i(0).u(err)); return; }
        if (money != null) { c.send(new StubServer.Msg(-65).b(-1).u(money)); return; }
        t.viewers.remove(c);
        sit(t, c.acc, c, t.game == 2 || t.game == 8 ? follow : -1, cmd);
    }

    // -112 [] (Chơi ngay) -> -65 at the table of the game with the most players (then the least bet) the money is enough for
    void quickPlay(StubServer.Conn c) {
        Table best = null;
        Integer g = gameOf.get(c);
        if (g != null)
            for (Table t : tablesOf(g))
                if (cannotSit(c, t, "") == null && c.acc.money >= need(t) && (best == null
                        || t.players().size() > best.players().size() || t.players().size() == best.players().size() && t.bet < best.bet))
                    best = t;
        if (best == null) { c.send(new StubServer.Msg(-65).b(0).i(0).u("Không tìm được bàn phù hợp với số tiền của bạn")); return; }
        join(c, -65, best.id, "", g == 2 || g == 8 ? need(best) : -1);  // Xi To, Poker: the least buy-in
    }

    // -77 [I gameId, I roomId, L bet, I maxPlayer, I quick, U pass] -> -77 [B 1] (toast) then -65 at the new table as its host
    void createTable(StubServer.Conn c, DataInputStream in) throws IOException {
        int game = in.readInt();
        in.readInt();
        long bet = in.readLong();
        int max = in.readInt();
        in.readInt();
        String pass = in.readUTF();
        boolean betOk = false;
        for (long b : BETS) betOk |= b == bet;
        if (!betOk || max < 2 || max > seats(game) || c.acc.money < bet * NEED || tableOf(c) != null) {
            c.send(new StubServer.Msg(-77).b(0));
            return;
        }
        Table t = new Table(nextTable++, game, bet, max);
        t.pass = pass;
        tables.add(t);
        gameOf.put(c, game);
        c.send(new StubServer.Msg(-77).b(1));
        join(c, -65, t.id, pass, game == 2 || game == 8 ? need(t) : -1);
    }

    // -83 [S id, U pass] -> -83 [B 1, B maxUser, S id, L bet, JOIN] (watching; the client then asks for a seat with 3) or [B 0, U msg]
    void view(StubServer.Conn c, int id, String pass) {
        Table t = table(c, id);
        String err = t == null ? "Bàn " + id + " không tồn tại" : tableOf(c) != null ? "Bạn đang ở bàn khác"
                : !t.pass.isEmpty() && !t.pass.equals(pass) ? "Bàn đã khóa" : null;
        if (err != null) { c.send(new StubServer.Msg(-83).b(0).u(err)); return; }
        t.viewers.add(c);
        c.send(joinBlock(t, new StubServer.Msg(-83).b(1).b(t.maxUser).s(t.id).l(t.bet)));
    }

    // -82 [] -> -82 (LS.onExitView: back to the room)
    void outView(StubServer.Conn c) {
        Table t = tableOf(c);
        if (t != null) t.viewers.remove(c);
        c.send(new StubServer.Msg(-82));
    }

    // 16 [S 0] -> 16 [S 0, U newHost, U nick] to the table; in a running hand it (un)registers leaving at its end
    void outTable(StubServer.Conn c) {
        Table t = tableOf(c);
        Seat p = t == null ? null : t.seatOf(c);
        if (p == null) { c.send(new StubServer.Msg(-82)); return; }   // watching: as -82
        if (t.playing && p.playing) {
            p.leaving = !p.leaving;
            if (!p.leaving) c.send(new StubServer.Msg(101).u("Bạn đã hủy đăng ký rời bàn"));
            return;
        }
        leave(t, p);
    }

    // 25 [S 1, B ready] -> 25 [S 0, B n, n×(U nick, Z ready)] to the table
    void ready(StubServer.Conn c, boolean ready) {
        Table t = tableOf(c);
        Seat p = t == null ? null : t.seatOf(c);
        if (p == null || t.playing) return;
        p.ready = ready && !p.acc.user.equals(t.master);
        sendReady(t);
    }

    void sendReady(Table t) {
        List<Seat> l = t.players();
        l.remove(t.seat(t.master));                   // the host has no ready state: "not ready" would show him the Ready button
        StubServer.Msg m = new StubServer.Msg(25).s(0).b(l.size());
        for (Seat q : l) m.u(q.acc.user).z(q.ready);
        t.send(m);
    }

    // 15 [S 1] (host's start) -> the game's hook deals (15 [B 1, ...]); else 15 [B 0, U reason] (LS.onStartFail)
    void startGame(StubServer.Conn c) {
        Table t = tableOf(c);
        Seat p = t == null ? null : t.seatOf(c);
        if (p == null) return;
        int ready = 0;
        for (Seat q : t.players()) if (q.ready) ready++;
        String err = !p.acc.user.equals(t.master) ? "Bạn không phải chủ bàn" : t.playing ? "Ván đang chơi"
                : !hostStarts(t.game) ? "Bàn tự bắt đầu khi đủ người" : ready == 0 ? "Chưa có người chơi nào sẵn sàng" : null;
        if (err != null) { c.send(new StubServer.Msg(15).b(0).u(err)); return; }
        start(t);
    }

    // -68 [L bet] (host) -> -68 [L bet, U info] to the table; who has too little for it gets 25 [S -1] (the client leaves)
    void setBet(StubServer.Conn c, long bet) {
        Table t = tableOf(c);
        if (t == null || t.seatOf(c) == null) return;
        boolean betOk = false;
        for (long b : BETS) betOk |= b == bet;
        String err = !c.acc.user.equals(t.master) ? "Chỉ chủ bàn được đặt cược" : t.playing ? "Ván đang chơi"
                : !betOk ? "Mức cược không hợp lệ" : c.acc.money < bet * NEED ? "Bạn không đủ tiền cho mức cược này" : null;
        if (err != null) { c.send(new StubServer.Msg(-68).l(t.bet).u(err)); return; }
        t.bet = bet;
        t.send(new StubServer.Msg(-68).l(bet).u("Mức cược mới của bàn: " + bet + " Xu"));
        for (Seat q : t.players())
            if (q.acc.money < need(t) && q.conn != null) q.conn.send(new StubServer.Msg(25).s(-1));
    }

    // 66 [S 0, U pass] (host's padlock: "khoa" locks, "" unlocks); no answer, the client turns its padlock itself
    void lock(StubServer.Conn c, String pass) {
        Table t = tableOf(c);
        if (t != null && t.seatOf(c) != null && c.acc.user.equals(t.master)) t.pass = pass;
    }

    // 114 [S 1] -> 114 [S n, n×(U nick, U displayName, L money)]: online players at no table with the money to sit
    void inviteList(StubServer.Conn c) {
        Table t = tableOf(c);
        if (t == null) return;
        List<StubServer.Conn> l = new ArrayList<StubServer.Conn>();
        for (StubServer.Conn o : s.online.values())
            if (o != c && o.acc != null && tableOf(o) == null && o.acc.money >= need(t)) l.add(o);
        StubServer.Msg m = new StubServer.Msg(114).s(l.size());
        for (StubServer.Conn o : l) m.u(o.acc.user).u(o.acc.name).l(o.acc.money);
        c.send(m);
    }

    // 34 [U nick] -> the invitee gets 34 [B 1, U from, U fromName, B game, S table, L bet, L need, L max];
    // the inviter 34 [B 0, U why] when it can't be sent
    void invite(StubServer.Conn c, String nick) {
        Table t = tableOf(c);
        StubServer.Conn o = s.online.get(nick.toLowerCase());
        if (t == null || t.seatOf(c) == null) return;
        if (o == null || o.acc == null || tableOf(o) != null) { c.send(new StubServer.Msg(34).b(0).u(nick)); return; }
        o.send(new StubServer.Msg(34).b(1).u(c.acc.user).u(c.acc.name).b(t.game).s(t.id).l(t.bet).l(need(t)).l(t.bet * MAX));
    }

    // 35 [B game, S table, L follow] (invitation accepted) -> 57 [B game] (the client's game) then -65 at that table
    void acceptInvite(StubServer.Conn c, int game, int id, long follow) {
        gameOf.put(c, game);
        c.send(new StubServer.Msg(57).b(game));
        Table t = tableById(id);                              // the confirm sends no buy-in: Xi To/Poker take the least
        join(c, -65, id, t != null ? t.pass : "", follow < 0 && t != null && (game == 2 || game == 8) ? need(t) : follow);
    }

    Table tableById(int id) {
        for (Table t : tables) if (t.id == id) return t;
        return null;
    }

    // 41 [U nick] (host) -> the kicked player gets 101 "... đã đuổi ..." (the client keeps that notice up when it goes to
    // the room; 41 [B 1]'s would close there), the table 16 and he the room's list 44 (LS.onUpdateRoom: the room, and
    // the notice no longer kept); else the host gets 41 [B 0]
    void kick(StubServer.Conn c, String nick) {
        Table t = tableOf(c);
        Seat p = t == null ? null : t.seat(nick);
        if (p == null || t.seatOf(c) == null || !c.acc.user.equals(t.master) || p.conn == c || t.playing && p.playing) {
            c.send(new StubServer.Msg(41).b(0));
            return;
        }
        if (p.conn != null) p.conn.send(new StubServer.Msg(101).u("Chủ bàn đã đuổi bạn khỏi bàn chơi!"));
        leave(t, p);
        if (p.conn != null) tableList(p.conn, 44);
    }

    // -75 [I item 1..6, U from, U to] -> -75 [B 0, I item, U from, U to] to the table (the item flies), else [B 1]
    void throwItem(StubServer.Conn c, int item, String from, String to) {
        Table t = tableOf(c);
        if (t == null || t.seatOf(c) == null || !c.acc.user.equals(from) || t.seat(to) == null || item < 1 || item > 6) {
            c.send(new StubServer.Msg(-75).b(1));
            return;
        }
        t.send(new StubServer.Msg(-75).b(0).i(item).u(from).u(to));
    }

    // 24 [S 1, U text] -> 24 [U nick, U text, Z 0] to the table (a bubble over the sender's seat)
    void chat(StubServer.Conn c, String text) {
        Table t = tableOf(c);
        if (t != null && t.seatOf(c) != null && !text.trim().isEmpty()) t.send(new StubServer.Msg(24).u(c.acc.user).u(text).z(false));
    }

    // -97 [L amount] (more chips at the table, Xi To/Poker) -> 69 [B 1, U nick, L money, L follow, Z 0] to the table
    void buyChips(StubServer.Conn c, long amount) {
        Table t = tableOf(c);
        Seat p = t == null ? null : t.seatOf(c);
        if (p == null || p.follow < 0 || amount <= 0 || p.follow + amount > Math.min(c.acc.money, t.bet * MAX)) {
            c.send(new StubServer.Msg(101).u("Số tiền rút không hợp lệ"));
            return;
        }
        p.follow += amount;
        t.send(new StubServer.Msg(69).b(1).u(c.acc.user).l(c.acc.money).l(p.follow).z(true));
    }
}
