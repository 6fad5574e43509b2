package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Stand-in game server, part: Xoc Dia, Tai Xiu and Xeng rounds.
 * Tai Xiu and Xoc Dia run on the server's own clock; the phase lengths (seconds) are the system property
 * casino.taixiu ("bet,wait,result") and casino.xocdia, read at every phase, so a test may shorten them.
 * Dice and wheel results are random; payouts come from the bets the clients sent.
 */
class Casino implements StubServer.Part {
    final StubServer s;
    final Random rnd = new Random();
    final Timer clock = new Timer("stub-casino", true);
    final Lobby lobby;

    Casino(StubServer s) {
        this.s = s;
        lobby = Lobby.of(s);
        lobby.hands.put(9, new Lobby.Hands() {                // Xoc Dia: the round loop starts with the first seat
            public void start(Lobby.Table t) { xd(t).loop++; xdPhase(t, 0); }
            public void left(Lobby.Table t, Lobby.Seat p) { }  // its stakes stay on the doors and are settled with its account
            public void sat(Lobby.Table t, Lobby.Seat p) { xdSat(t, p); }
        });
    }

    public boolean handle(StubServer.Conn c, int cmd, DataInputStream in) throws IOException {
        switch (cmd) {
            case -45: txJoin(c, in.readInt()); return true;
            case -47: txBet(c, in.readByte(), in.readLong()); return true;
            case -39: txDetail(c, in.readInt()); return true;
            case -41: txIn.remove(c); return true;
            case -34: c.send(new StubServer.Msg(-34)); return true;
            case -33: xengBet(c, in); return true;
            case -32: xengSpin(c); return true;
            case -35: xengBets.remove(c); c.send(new StubServer.Msg(-35)); return true;
            case -108: xdBet(c, in.readByte(), in.readLong(), in.readBoolean()); return true;
            case -124: xdDouble(c); return true;
            case -119: xdRebet(c); return true;
            case -117: xdCancel(c); return true;
            case -116: xdDealer(c); return true;
            case -121: xdDealerCancel(c, in.readByte()); return true;
            default: return false;
        }
    }

    public void closed(StubServer.Conn c) {
        txIn.remove(c);
        xengBets.remove(c);
    }

    /** Phase lengths of a game: the system property casino.game ("a,b,c"), else the defaults. */
    static int[] phases(String game, int... def) {
        String p = System.getProperty("casino." + game);
        int[] r = def.clone();
        if (p != null) {
            String[] v = p.split(",");
            for (int k = 0; k < v.length && k < r.length; k++) r[k] = Integer.parseInt(v[k].trim());
        }
        return r;
    }

    /** Runs the step after the given seconds, under the server's lock like a message. */
    void later(int seconds, final Runnable step) {
        clock.schedule(new TimerTask() {
            public void run() { synchronized (s) { step.run(); } }
        }, seconds * 1000L);
    }

    static String now(String pattern) { return new SimpleDateFormat(pattern).format(new Date()); }

    // ---- Tai Xiu: one round for the whole hall; room 0 = VIP (xu), room 1 = free (no xu move) ----
    static final long TX_MIN = 50;                           // GroupHuongDanTaiXiu: at least 50 xu, at most your balance
    static final int TX_FEE = 5;                             // % of the winnings
    static final int TX_HISTORY = 18;                        // dots on LichSuTaiXiu
    static class TxBet { StubServer.Account acc; TxRound round; int room, door; long amount, refund, win; String time; }
    static class TxRound { int no, sum, result; int[] dice; String date; final List<TxBet> bets = new ArrayList<TxBet>(); }
    final Map<StubServer.Conn, Integer> txIn = new LinkedHashMap<StubServer.Conn, Integer>(); // player -> room
    final LinkedList<TxRound> txDone = new LinkedList<TxRound>();
    final Map<StubServer.Account, LinkedList<TxBet>> txOwn = new HashMap<StubServer.Account, LinkedList<TxBet>>(); // newest first
    TxRound tx;                                              // the round on the clock, null before the first player
    boolean txBetting;
    long txPhaseEnd;

    // -45 [I room] -> -45 [Z betting, I seconds, L totalTai, L totalXiu, L myTai, L myXiu, I h, h×(B result, I round),
    //   I playersTai, I playersXiu, I round] (TaiXiuStage.onjoinTaiXiu), then -44 own bet history
    void txJoin(StubServer.Conn c, int room) {
        if (c.acc == null) return;
        if (tx == null) txStart();
        txIn.put(c, room);
        StubServer.Msg m = new StubServer.Msg(-45).z(txBetting).i((int) Math.max(0, (txPhaseEnd - System.currentTimeMillis()) / 1000))
                .l(txTotal(room, 1, null)).l(txTotal(room, 2, null)).l(txTotal(room, 1, c.acc)).l(txTotal(room, 2, c.acc));
        m.i(txDone.size());
        for (TxRound r : txDone) m.b(r.result).i(r.no);
        c.send(m.i(txPlayers(room, 1)).i(txPlayers(room, 2)).i(tx.no));
        c.send(txOwnHistory(c.acc));
    }

    long txTotal(int room, int door, StubServer.Account who) {
        long t = 0;
        for (TxBet b : tx.bets) if (b.room == room && b.door == door && (who == null || b.acc == who)) t += b.amount - b.refund;
        return t;
    }

    int txPlayers(int room, int door) {
        List<StubServer.Account> seen = new ArrayList<StubServer.Account>();
        for (TxBet b : tx.bets) if (b.room == room && b.door == door && !seen.contains(b.acc)) seen.add(b.acc);
        return seen.size();
    }

    /** Sends to every Tai Xiu player of the room (all rooms when room < 0), dropping those logged out. */
    void txSend(int room, StubServer.Msg m) {
        for (StubServer.Conn c : new ArrayList<StubServer.Conn>(txIn.keySet())) {
            if (c.acc == null) txIn.remove(c);
            else if (room < 0 || txIn.get(c) == room) c.send(m);
        }
    }

    // betting phase: -42 [B seconds, I round] (onAutostartTaixiu)
    void txStart() {
        TxRound r = new TxRound();
        r.no = tx == null ? 1 : tx.no + 1;
        tx = r;
        int bet = phases("taixiu", 50, 5, 10)[0];
        txBetting = true;
        txPhaseEnd = System.currentTimeMillis() + bet * 1000L;
        txSend(-1, new StubServer.Msg(-42).b(bet).i(r.no));
        later(bet, new Runnable() { public void run() { txClose(); } });
    }

    // bets close: the bigger side is refunded down to the smaller one, latest bets first; -43 [B seconds] (onTimestartTaixiu)
    void txClose() {
        txBetting = false;
        for (int room = 0; room < 2; room++) {
            long over = txTotal(room, 1, null) - txTotal(room, 2, null);
            int door = over > 0 ? 1 : 2;
            for (int k = tx.bets.size() - 1; k >= 0 && over != 0; k--) {
                TxBet b = tx.bets.get(k);
                if (b.room != room || b.door != door) continue;
                b.refund = Math.min(b.amount, Math.abs(over));
                over += door == 1 ? -b.refund : b.refund;
            }
        }
        int wait = phases("taixiu", 50, 5, 10)[1];
        txPhaseEnd = System.currentTimeMillis() + wait * 1000L;
        txSend(-1, new StubServer.Msg(-43).b(wait));
        later(wait, new Runnable() { public void run() { txResult(); } });
    }

    // the dice: -46 [I 0, 3×I dice, I result (1 tài ≥ 11, 2 xỉu), I round, L totalTai, L totalXiu] (onGameoverTaixiu);
    // each bettor in the VIP room: -40 [L money] (onupdatemoneyTaiXiu); each bettor: -44 own history
    void txResult() {
        TxRound r = tx;
        r.dice = new int[]{1 + rnd.nextInt(6), 1 + rnd.nextInt(6), 1 + rnd.nextInt(6)};
        r.sum = r.dice[0] + r.dice[1] + r.dice[2];
        r.result = r.sum >= 11 ? 1 : 2;
        r.date = now("HH:mm dd/MM/yyyy");
        List<StubServer.Account> bettors = new ArrayList<StubServer.Account>();
        for (TxBet b : r.bets) {
            long kept = b.amount - b.refund;
            b.win = b.door == r.result ? kept * 2 - kept * TX_FEE / 100 : 0;
            if (b.room == 0) b.acc.money += b.refund + b.win;
            LinkedList<TxBet> own = txOwn.get(b.acc);
            if (own == null) txOwn.put(b.acc, own = new LinkedList<TxBet>());
            own.addFirst(b);
            if (own.size() > 20) own.removeLast();
            if (!bettors.contains(b.acc)) bettors.add(b.acc);
        }
        txDone.add(r);
        if (txDone.size() > TX_HISTORY) txDone.removeFirst();
        for (StubServer.Conn c : new ArrayList<StubServer.Conn>(txIn.keySet())) {
            if (c.acc == null) { txIn.remove(c); continue; }
            int room = txIn.get(c);
            c.send(new StubServer.Msg(-46).i(0).i(r.dice[0]).i(r.dice[1]).i(r.dice[2]).i(r.result).i(r.no)
                    .l(txTotal(room, 1, null)).l(txTotal(room, 2, null)));
            if (!bettors.contains(c.acc)) continue;
            if (room == 0) c.send(new StubServer.Msg(-40).l(c.acc.money));
            c.send(txOwnHistory(c.acc));
        }
        int show = phases("taixiu", 50, 5, 10)[2];
        txPhaseEnd = System.currentTimeMillis() + show * 1000L;
        later(show, new Runnable() { public void run() { txStart(); } });
    }

    // -44 [S n, n×(U time, B door, B sum, L bet, L refund, L win)] (oninfoTaiXiu -> DialogInfoTaiXiu), newest first
    StubServer.Msg txOwnHistory(StubServer.Account a) {
        List<TxBet> own = txOwn.containsKey(a) ? txOwn.get(a) : new ArrayList<TxBet>();
        StubServer.Msg m = new StubServer.Msg(-44).s(own.size());
        for (TxBet b : own) m.u(b.time).b(b.door).b(b.round.sum).l(b.amount).l(b.refund).l(b.win);
        return m;
    }

    // -47 [B door (1 tài, 2 xỉu), L amount] -> to the room: -47 [U nick, L doorTotal, L yourDoorTotal, B door, I players]
    // (onCuocTaiXiu), and -40 [L money] to the bettor in the VIP room; a refused bet -> 101 [U why]
    void txBet(StubServer.Conn c, int door, long amount) {
        Integer room = txIn.get(c);
        String err = c.acc == null || room == null || tx == null ? "Bạn chưa vào phòng Tài Xỉu"
                : !txBetting ? "Đã hết thời gian đặt cược"
                : door != 1 && door != 2 ? "Cửa đặt không hợp lệ"
                : amount < TX_MIN ? "Mức đặt tối thiểu là " + TX_MIN + " Xu"
                : room == 0 && amount > c.acc.money ? "Bạn không đủ Xu để đặt cược" : null;
        if (err != null) { c.send(new StubServer.Msg(101).u(err)); return; }
        TxBet b = new TxBet();
        b.acc = c.acc; b.round = tx; b.room = room; b.door = door; b.amount = amount; b.time = now("HH:mm:ss dd/MM");
        tx.bets.add(b);
        if (room == 0) {
            c.acc.money -= amount;
            c.send(new StubServer.Msg(-40).l(c.acc.money));
        }
        txSend(room, new StubServer.Msg(-47).u(c.acc.user).l(txTotal(room, door, null)).l(txTotal(room, door, c.acc))
                .b(door).i(txPlayers(room, door)));
    }

    // -39 [I round] -> -39 [3×B dice, U date, L betTai, L refundTai, L betXiu, L refundXiu, I a, a×(U time, U name, L bet,
    //   L refund), I b, b×(...)] (oninfoLSTheoPhienTaiXiu -> DialogLSTaiXiu); an unknown round -> dice 0 (nothing shown)
    void txDetail(StubServer.Conn c, int no) {
        Integer room = txIn.get(c);
        for (TxRound r : txDone) {
            if (r.no != no || room == null) continue;
            StubServer.Msg m = new StubServer.Msg(-39).b(r.dice[0]).b(r.dice[1]).b(r.dice[2]).u(r.date);
            for (int door = 1; door <= 2; door++) {
                long bet = 0, refund = 0;
                for (TxBet b : r.bets) if (b.room == room && b.door == door) { bet += b.amount; refund += b.refund; }
                m.l(bet).l(refund);
            }
            for (int door = 1; door <= 2; door++) {
                List<TxBet> side = new ArrayList<TxBet>();
                for (TxBet b : r.bets) if (b.room == room && b.door == door) side.add(b);
                m.i(side.size());
                for (TxBet b : side) m.u(b.time).u(b.acc.name).l(b.amount).l(b.refund);
            }
            c.send(m);
            return;
        }
        c.send(new StubServer.Msg(-39).b(0).b(0).b(0));
    }

    // ---- Xeng: the fruit wheel, one spin at a time per player ----
    // doors 1..8 (CuaDatCuoc): bar, 77, star, watermelon, bell, cherry, orange, apple, paid at their ratio (X100 ... X5)
    // wheel codes (CodeFromServer): 1..8 the big fruit of door n (door ratio), 11..18 the small one of door n-10 (x3),
    // 9 lucky: lights the second and third codes, which are then paid instead
    static final int[] XENG_RATIO = {100, 40, 30, 20, 20, 15, 10, 5};
    static final int XENG_SMALL = 3;
    final Map<StubServer.Conn, long[]> xengBets = new HashMap<StubServer.Conn, long[]>();

    // -33 [8×(B door, L amount)] -> the stake is taken, -33 [] (the client then sends -32); refused -> 101 [U why]
    void xengBet(StubServer.Conn c, DataInputStream in) throws IOException {
        long[] bets = new long[8];
        long total = 0;
        for (int k = 0; k < 8; k++) {
            int door = in.readByte();
            long amount = in.readLong();
            if (door >= 1 && door <= 8 && amount > 0) { bets[door - 1] += amount; total += amount; }
        }
        String err = c.acc == null ? "Bạn chưa đăng nhập" : xengBets.containsKey(c) ? "Đang quay"
                : total == 0 ? "Bạn chưa đặt cược" : total > c.acc.money ? "Bạn vui lòng nạp thêm tiền để cược" : null;
        if (err != null) { c.send(new StubServer.Msg(101).u(err)); return; }
        c.acc.money -= total;
        xengBets.put(c, bets);
        c.send(new StubServer.Msg(-33));
    }

    // -32 [] -> -36 [I code1, I code2, I code3, L win] (XengStage.recieveCode) and 109 [U, L money] (the balance)
    void xengSpin(StubServer.Conn c) {
        long[] bets = xengBets.remove(c);
        if (bets == null || c.acc == null) return;
        int[] codes = {xengCode(true), xengCode(false), xengCode(false)};
        long win = 0;
        for (int k = codes[0] == 9 ? 1 : 0; k < (codes[0] == 9 ? 3 : 1); k++)
            win += codes[k] < 10 ? bets[codes[k] - 1] * XENG_RATIO[codes[k] - 1] : bets[codes[k] - 11] * XENG_SMALL;
        c.acc.money += win;
        c.send(new StubServer.Msg(-36).i(codes[0]).i(codes[1]).i(codes[2]).l(win));
        c.send(new StubServer.Msg(109).u(c.acc.user).l(c.acc.money));
    }

    int xengCode(boolean luckyToo) {
        int code = rnd.nextInt(luckyToo ? 17 : 16);          // 0..7 big, 8..15 small, 16 lucky
        return code < 8 ? code + 1 : code < 16 ? code + 3 : 9;
    }

    // ---- Xoc Dia: rounds at Lobby's tables of game 9; the dealer is the table's master ("" = the house) ----
    // doors (XocDiaStage): 0 chẵn, 1 lẻ (1:1), 2 four red, 3 four white (1:10), 4 three red, 5 three white (1:3)
    static final int[] XD_RATIO = {1, 1, 10, 10, 3, 3};
    static final int[] XD_CHIP = {1, 2, 5, 10};              // the four chips (-110), × the table's bet
    static final int XD_DEALER = 50;                         // a dealer holds at least 50 × the table's bet
    static final int XD_HISTORY = 32;                        // BangLichSu
    static final int[] XD_CMD = {-96, -102, -105, -107};     // wait, shake, bet, dealer's stop: each phase's message
    static class XdStakes { long[] bet = new long[6], last = new long[6]; int[][] chips = new int[6][4], lastChips = new int[6][4]; }
    static class Xd {
        int phase, red, loop;                                // loop: a new one starts when an emptied table fills again
        long phaseEnd;
        final List<Integer> history = new ArrayList<Integer>();
        final Map<StubServer.Account, XdStakes> stakes = new LinkedHashMap<StubServer.Account, XdStakes>();

        XdStakes of(StubServer.Account a) {
            if (!stakes.containsKey(a)) stakes.put(a, new XdStakes());
            return stakes.get(a);
        }
    }
    final Map<Lobby.Table, Xd> xd = new HashMap<Lobby.Table, Xd>();

    Xd xd(Lobby.Table t) {
        if (!xd.containsKey(t)) xd.put(t, new Xd());
        return xd.get(t);
    }

    /** The round's phases, each on the clock: 0 wait (-96), 1 shake (-102), 2 bets (-105), 3 the dealer's stop (-107,
     *  only with a dealer), 4 the bowl opens (-122 [B red coins]), 5 payouts (33, 69, -120), 6 the hand is over. */
    void xdPhase(final Lobby.Table t, final int phase) {
        final Xd x = xd(t);
        final int loop = x.loop;
        int[] len = phases("xocdia", 10, 5, 20, 5, 2, 5);
        x.phase = phase;
        if (phase == 6) { lobby.handOver(t); return; }        // starts the next round while someone sits
        if (phase == 3 && t.master.isEmpty()) { xdPhase(t, 4); return; }
        x.phaseEnd = System.currentTimeMillis() + len[phase] * 1000L;
        if (phase == 0) {
            List<StubServer.Account> seated = new ArrayList<StubServer.Account>();
            for (Lobby.Seat p : t.players()) { seated.add(p.acc); p.playing = p.acc.user.equals(t.master); }
            for (Map.Entry<StubServer.Account, XdStakes> e : x.stakes.entrySet()) {
                for (long v : e.getValue().bet) e.getKey().money += v;   // the stakes of a round left unplayed go back
                e.getValue().bet = new long[6];
                e.getValue().chips = new int[6][4];
            }
            x.stakes.keySet().retainAll(seated);
        }
        if (phase < 4) t.send(new StubServer.Msg(XD_CMD[phase]).b(len[phase]));
        if (phase == 4) {
            x.red = 0;
            for (int k = 0; k < 4; k++) x.red += rnd.nextInt(2);
            t.send(new StubServer.Msg(-122).b(x.red));
        }
        if (phase == 5) xdPay(t, x);
        later(len[phase], new Runnable() { public void run() { if (x.loop == loop) xdPhase(t, phase + 1); } });
    }

    // 33 [B main door, B side door (0 = none), B n, n×(U nick, L won)] (XocDiaStage.onFinishGame), 69 the new money, -120 history
    void xdPay(Lobby.Table t, Xd x) {
        int main = x.red % 2, side = x.red == 4 ? 2 : x.red == 0 ? 3 : x.red == 3 ? 4 : x.red == 1 ? 5 : 0;
        Map<StubServer.Account, Long> won = new LinkedHashMap<StubServer.Account, Long>();
        long bank = 0;
        for (Map.Entry<StubServer.Account, XdStakes> e : x.stakes.entrySet()) {
            XdStakes b = e.getValue();
            long n = 0, staked = 0;
            for (int door = 0; door < 6; door++) {
                staked += b.bet[door];
                if (door != main && door != side) { n -= b.bet[door]; continue; }
                e.getKey().money += b.bet[door] * (1 + XD_RATIO[door]);
                n += b.bet[door] * XD_RATIO[door];
            }
            if (staked == 0) continue;
            won.put(e.getKey(), n);
            bank -= n;
            b.last = b.bet; b.lastChips = b.chips;
            b.bet = new long[6]; b.chips = new int[6][4];
        }
        Lobby.Seat dealer = t.seat(t.master);
        if (dealer != null) { dealer.acc.money += bank; won.put(dealer.acc, bank); }
        List<StubServer.Account> shown = new ArrayList<StubServer.Account>();
        for (StubServer.Account a : won.keySet()) if (t.seat(a.user) != null) shown.add(a);
        StubServer.Msg m = new StubServer.Msg(33).b(main).b(side).b(shown.size());
        for (StubServer.Account a : shown) m.u(a.user).l(won.get(a));
        t.send(m);
        t.send(xdMoney(t.players(), false));
        x.history.add(main);
        if (x.history.size() > XD_HISTORY) x.history.remove(0);
        t.send(xdHistory(x));
    }

    // -120 [U "0,1,..."] (0 chẵn, 1 lẻ; BangLichSu)
    StubServer.Msg xdHistory(Xd x) {
        StringBuilder sb = new StringBuilder();
        for (int h : x.history) sb.append(sb.length() > 0 ? "," : "").append(h);
        return new StubServer.Msg(-120).u(sb.toString());
    }

    // 69 [B n, n×(U nick, L money, L money (the seat shows it), Z noFlyAnim)]
    StubServer.Msg xdMoney(List<Lobby.Seat> seats, boolean noFly) {
        StubServer.Msg m = new StubServer.Msg(69).b(seats.size());
        for (Lobby.Seat p : seats) m.u(p.acc.user).l(p.acc.money).l(p.acc.money).z(noFly);
        return m;
    }

    // -123 [U nick, 6×(L doorTotal, L yourTotal)] to each seat with its own part (XocDiaStage.onUpdateCUA)
    void xdTotals(Lobby.Table t) {
        Xd x = xd(t);
        long[] total = new long[6];
        for (XdStakes b : x.stakes.values()) for (int door = 0; door < 6; door++) total[door] += b.bet[door];
        for (Lobby.Seat p : t.players()) {
            if (p.conn == null) continue;
            long[] own = x.stakes.containsKey(p.acc) ? x.stakes.get(p.acc).bet : new long[6];
            StubServer.Msg m = new StubServer.Msg(-123).u(p.acc.user);
            for (int door = 0; door < 6; door++) m.l(total[door]).l(own[door]);
            p.conn.send(m);
        }
    }

    /** A new seat: the chips (-110), the history (-120), the running phase with its seconds left, the doors, the money. */
    void xdSat(Lobby.Table t, Lobby.Seat p) {
        Xd x = xd(t);
        if (p.conn == null) return;
        StubServer.Msg chips = new StubServer.Msg(-110);
        for (int v : XD_CHIP) chips.l(v * t.bet);
        p.conn.send(chips);
        p.conn.send(xdHistory(x));
        if (t.playing && x.phase < 4)
            p.conn.send(new StubServer.Msg(XD_CMD[x.phase]).b((int) Math.max(1, (x.phaseEnd - System.currentTimeMillis()) / 1000)));
        xdTotals(t);
        t.send(xdMoney(t.players(), true));
    }

    /** The seat of c at a Xoc Dia table, or null after telling c why not (101). */
    Lobby.Seat xdSeat(StubServer.Conn c, int phase, boolean dealer) {
        Lobby.Table t = lobby.tableOf(c);
        Lobby.Seat p = t == null || t.game != 9 ? null : t.seatOf(c);
        String err = p == null ? "Bạn chưa ngồi vào bàn Xóc Đĩa"
                : phase >= 0 && (!t.playing || xd(t).phase != phase) ? (phase == 2 ? "Chưa đến thời gian đặt cược !" : "Chưa đến lúc")
                : dealer != p.acc.user.equals(t.master) ? (dealer ? "Bạn không phải nhà cái" : "Nhà cái không đặt cược") : null;
        if (err != null) c.send(new StubServer.Msg(101).u(err));
        return err == null ? p : null;
    }

    /** Puts count chips of the kind on the door for p (its money goes on the table). */
    void xdStake(Lobby.Table t, Lobby.Seat p, int door, long amount, int chip, int count) {
        XdStakes b = xd(t).of(p.acc);
        p.acc.money -= amount;
        b.bet[door] += amount;
        b.chips[door][chip] += count;
        p.playing = true;                                    // a player with stakes leaves when the round is over
    }

    /** After stakes moved: the doors for everyone, the player's money on its seat. */
    void xdMoved(Lobby.Table t, Lobby.Seat p) {
        xdTotals(t);
        List<Lobby.Seat> one = new ArrayList<Lobby.Seat>();
        one.add(p);
        t.send(xdMoney(one, true));
    }

    // -108 [B door, L amount, Z allIn] -> -108 [U nick, B door, L amount, B chip 0..3] to the table, -123, 69
    void xdBet(StubServer.Conn c, int door, long amount, boolean allIn) {
        Lobby.Seat p = xdSeat(c, 2, false);
        if (p == null) return;
        if (allIn) amount = p.acc.money;
        if (door < 0 || door > 5 || amount <= 0 || amount > p.acc.money) {
            c.send(new StubServer.Msg(101).u("Bạn không đủ Xu để đặt cược"));
            return;
        }
        Lobby.Table t = lobby.tableOf(c);
        int chip = 0;
        while (chip < 3 && XD_CHIP[chip + 1] * t.bet <= amount) chip++;
        xdStake(t, p, door, amount, chip, 1);
        t.send(new StubServer.Msg(-108).u(p.acc.user).b(door).l(amount).b(chip));
        xdMoved(t, p);
    }

    // -124 [] (double every stake of this round) -> -124 [U nick, B n, n×B door] to the table
    void xdDouble(StubServer.Conn c) {
        Lobby.Seat p = xdSeat(c, 2, false);
        if (p == null) return;
        Lobby.Table t = lobby.tableOf(c);
        XdStakes b = xd(t).of(p.acc);
        xdRepeat(c, t, p, b.bet.clone(), new int[][]{b.chips[0].clone(), b.chips[1].clone(), b.chips[2].clone(),
                b.chips[3].clone(), b.chips[4].clone(), b.chips[5].clone()}, -124);
    }

    // -119 [] (the stakes of one's last round again) -> -119 [U nick, B 6, 6×(B door, B has, [B 4, 4×(B chip, I count)])]
    void xdRebet(StubServer.Conn c) {
        Lobby.Seat p = xdSeat(c, 2, false);
        if (p == null) return;
        Lobby.Table t = lobby.tableOf(c);
        XdStakes b = xd(t).of(p.acc);
        xdRepeat(c, t, p, b.last, b.lastChips, -119);
    }

    void xdRepeat(StubServer.Conn c, Lobby.Table t, Lobby.Seat p, long[] bet, int[][] chips, int cmd) {
        long sum = 0;
        int doors = 0;
        for (long v : bet) { sum += v; if (v > 0) doors++; }
        if (sum == 0 || sum > p.acc.money) {
            c.send(new StubServer.Msg(101).u(sum == 0 ? "Bạn chưa có cược để đặt" : "Bạn không đủ Xu để đặt cược"));
            return;
        }
        StubServer.Msg m = new StubServer.Msg(cmd).u(p.acc.user).b(cmd == -124 ? doors : 6);
        for (int door = 0; door < 6; door++) {
            if (cmd == -119) m.b(door).b(bet[door] > 0 ? 1 : 0);
            if (bet[door] == 0) continue;
            if (cmd == -124) m.b(door); else m.b(4);
            for (int k = 0; k < 4; k++) {
                xdStake(t, p, door, 0, k, chips[door][k]);
                if (cmd == -119) m.b(k).i(chips[door][k]);
            }
            xdStake(t, p, door, bet[door], 0, 0);
        }
        t.send(m);
        xdMoved(t, p);
    }

    // -117 [] (take back one's stakes) -> -117 [U nick, 6×L] to the table
    void xdCancel(StubServer.Conn c) {
        Lobby.Seat p = xdSeat(c, 2, false);
        if (p == null) return;
        Lobby.Table t = lobby.tableOf(c);
        XdStakes b = xd(t).of(p.acc);
        StubServer.Msg m = new StubServer.Msg(-117).u(p.acc.user);
        for (int door = 0; door < 6; door++) { m.l(b.bet[door]); p.acc.money += b.bet[door]; }
        b.bet = new long[6];
        b.chips = new int[6][4];
        p.playing = false;
        t.send(m);
        xdMoved(t, p);
    }

    // -116 [] (become the dealer, or stop being it, while a new round is awaited) -> 67 [U dealer or ""] to the table
    void xdDealer(StubServer.Conn c) {
        Lobby.Table t = lobby.tableOf(c);
        Lobby.Seat p = t == null || t.game != 9 ? null : t.seatOf(c);
        String err = p == null ? "Bạn chưa ngồi vào bàn Xóc Đĩa" : t.playing && xd(t).phase != 0 ? "Chỉ đổi nhà cái khi chờ ván mới"
                : t.master.equals(p.acc.user) ? null : !t.master.isEmpty() ? "Bàn đã có nhà cái"
                : p.acc.money < XD_DEALER * t.bet ? "Bạn cần có ít nhất " + XD_DEALER * t.bet + " Xu để làm cái" : null;
        if (err != null) { c.send(new StubServer.Msg(101).u(err)); return; }
        t.master = t.master.equals(p.acc.user) ? "" : p.acc.user;
        p.playing = !t.master.isEmpty();
        t.send(new StubServer.Msg(67).u(t.master));
    }

    // -121 [B 1 (odd) | 2 (even)] (the dealer refuses a side while bets are stopped) -> -121 [B type] to the table, -123, 69
    void xdDealerCancel(StubServer.Conn c, int type) {
        Lobby.Seat p = xdSeat(c, 3, true);
        if (p == null || type != 1 && type != 2) return;
        Lobby.Table t = lobby.tableOf(c);
        int door = type == 1 ? 1 : 0;
        for (Map.Entry<StubServer.Account, XdStakes> e : xd(t).stakes.entrySet()) {
            e.getKey().money += e.getValue().bet[door];
            e.getValue().bet[door] = 0;
            e.getValue().chips[door] = new int[4];
        }
        t.send(new StubServer.Msg(-121).b(type));
        xdTotals(t);
        t.send(xdMoney(t.players(), true));
    }
}
