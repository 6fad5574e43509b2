/*
 * CardGames: one hand at a time per table of the card games, on Lobby's tables and seats.
 *
 * A player alone at a table for BOT_JOIN gets one player the server holds ("Máy ..."), which plays plainly: the lowest
 * single card or pass (Tien Len, Sam), draw and throw the drawn card, lay down nothing (Phom), call or check (Poker,
 * Xi To, Lieng), the table bet (Ba Cay, where it is the banker), the cards from the highest down (Mau Binh).
 * A player whose turn runs out (Lobby.TURN_SECONDS, the client's turn clock) is played the same way, except that in the
 * betting games he folds when there is something to call. Plays are not judged here: the client checks them
 * (TLMNChooseCard, SamChooseCard, Mau Binh's order); a play is refused only when it is not the player's turn or the
 * cards are not in his hand. Money: the loser pays the table bet to the winner (Tien Len, Sam, Phom), one bet per hand
 * won or lost against each other player (Mau Binh), the bet against the banker (Ba Cay), the pot (Poker, Xi To, Lieng).
 * Card ids and the two card orders: protocol.md section 0; messages: sections 2c, 2d and 3.
 */
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** Stand-in game server, part: the hands of the card games at a table. */
class CardGames implements StubServer.Part, Lobby.Hands {
    static final int PHOM = 0, TLMN = 1, XITO = 2, MAUBINH = 3, BACAY = 4, LIENG = 5, SAM = 6, POKER = 8, SOLO = 11;
    static final int[] GAMES = {PHOM, TLMN, XITO, MAUBINH, BACAY, LIENG, SAM, POKER, SOLO};
    // ---- timers (seconds), as the client shows them ----
    static final int WAIT = 3;                  // -96: before a hand of the games without a start button
    static final int BAO_SAM = 10, ARRANGE = 60, BET = 10, SQUEEZE = 10, FLIP = 10;
    static final long BOT_MS = 700;            // a server player's moves
    static final long BOT_JOIN = 2000;         // a player alone at a table for this long gets a server player
    static final long BOT_MONEY = 100000000;

    final StubServer s;
    final Lobby lobby;
    final Map<Lobby.Table, Hand> hands = new HashMap<Lobby.Table, Hand>();
    final Random random = new Random();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        public Thread newThread(Runnable r) { Thread t = new Thread(r, "stub-cards"); t.setDaemon(true); return t; }
    });
    int bots;

    CardGames(StubServer s) {
        this.s = s;
        lobby = Lobby.of(s);
        for (int g : GAMES) lobby.hands.put(g, this);
    }

    /** The running hand of a table. */
    class Hand {
        final Lobby.Table t;
        final int game;
        final List<Lobby.Seat> in = new ArrayList<Lobby.Seat>();                 // its players, in seat order
        final List<Integer> deck = new ArrayList<Integer>();
        final Map<Lobby.Seat, List<Integer>> cards = new HashMap<Lobby.Seat, List<Integer>>();
        final Set<Lobby.Seat> out = new HashSet<Lobby.Seat>();  // passed this round / folded / laid down / arranged / bet
        final Set<Lobby.Seat> gone = new HashSet<Lobby.Seat>(); // left during the hand: played as the server's own
        final Map<Lobby.Seat, Long> put = new HashMap<Lobby.Seat, Long>(), street = new HashMap<Lobby.Seat, Long>();
        final Map<Lobby.Seat, List<Integer>> discards = new HashMap<Lobby.Seat, List<Integer>>(); // Phom; Mau Binh: arranged
        final Map<Lobby.Seat, Integer> open = new HashMap<Lobby.Seat, Integer>();                 // Xi To: the shown card
        final Set<Lobby.Seat> need = new HashSet<Lobby.Seat>(); // betting: who still has to act in this betting round
        List<Integer> table = new ArrayList<Integer>();       // Tien Len, Sam: the cards to beat; Poker: the board
        Lobby.Seat leader;                                    // Tien Len, Sam: who played the cards on the table
        int turn = -1, step, phase;                           // phase: Sam 0 = asking "báo sâm"; Xi To 0 = choosing the card to show
        long pot, max;

        Hand(Lobby.Table t) { this.t = t; game = t.game; }

        Lobby.Seat cur() { return turn < 0 ? null : in.get(turn); }
        List<Integer> hand(Lobby.Seat p) { return cards.get(p); }
    }

    static String nick(Lobby.Seat p) { return p.acc.user; }
    static boolean chips(int game) { return game == XITO || game == POKER || game == LIENG; }

    boolean auto(Hand h, Lobby.Seat p) { return p.conn == null || h.gone.contains(p); }

    /** Runs r on the server's lock after the delay, if the hand is still the table's. */
    void later(final Hand h, long ms, final Runnable r) {
        timer.schedule(new Runnable() {
            public void run() {
                synchronized (s) { if (hands.get(h.t) == h) r.run(); }
            }
        }, ms, TimeUnit.MILLISECONDS);
    }

    // ---- Lobby's hooks ----

    /** A player sat down alone: unless someone comes, the server seats one of its own (Ba Cay: the banker; host games: ready). */
    public void sat(final Lobby.Table t, final Lobby.Seat p) {
        Lobby.Seat host = t.seat(t.master);
        if (p.conn != null && host != null && host.conn == null && Lobby.hostStarts(t.game)) { // a person hosts, not the server
            t.master = nick(p);
            t.send(new StubServer.Msg(67).u(t.master));
            host.ready = true;
            lobby.sendReady(t);
        }
        if (p.conn == null) return;
        timer.schedule(new Runnable() {                      // alone a while (nobody came, or the others left): the server's player sits
            public void run() { synchronized (s) { if (t.seatOf(p.conn) == p && t.players().size() == 1) seatBot(t); } }
        }, BOT_JOIN, TimeUnit.MILLISECONDS);
    }

    void seatBot(Lobby.Table t) {
        StubServer.Account a = new StubServer.Account(s.nextId++, "May" + (++bots), "", "Máy " + bots, false);
        a.money = BOT_MONEY;
        a.avatar = random.nextInt(StubServer.AVATARS);
        Lobby.Seat b = lobby.sit(t, a, null, t.game == XITO || t.game == POKER ? t.bet * Lobby.MAX : -1, 0);
        if (t.game == BACAY) {
            t.master = a.user;
            t.send(new StubServer.Msg(67).u(t.master));
        }
        if (Lobby.hostStarts(t.game)) { b.ready = true; lobby.sendReady(t); }
    }

    public void start(Lobby.Table t) {
        final Hand h = new Hand(t);
        boolean human = false;
        for (Lobby.Seat p : t.players())
            if (p.playing) { h.in.add(p); human |= p.conn != null; }
        if (h.in.size() < 2 || !human) { t.playing = false; return; } // the server's players alone play no hands
        hands.put(t, h);
        for (Lobby.Seat p : h.in) { h.put.put(p, 0L); h.street.put(p, 0L); h.discards.put(p, new ArrayList<Integer>()); }
        for (int k = 0; k < 52; k++) h.deck.add(k);
        Collections.shuffle(h.deck, random);
        if (Lobby.hostStarts(t.game)) { begin(h); return; }
        t.send(new StubServer.Msg(-96).b(WAIT));
        later(h, WAIT * 1000, new Runnable() { public void run() { begin(h); } });
    }

    /** A player left during the hand: played as the server's own from now; a hand without people is dropped. */
    public void left(Lobby.Table t, Lobby.Seat p) {
        Hand h = hands.get(t);
        if (h == null) return;
        h.gone.add(p);
        for (Lobby.Seat q : h.in) if (!auto(h, q)) { if (h.cur() == p) plain(h); return; }
        hands.remove(t);
        lobby.handOver(t);
    }

    // ---- the deal ----

    void begin(final Hand h) {
        switch (h.game) {
            case TLMN: case SOLO: case SAM: {
                deal(h, h.game == SAM ? 10 : 13, -1);
                int first = 0;                                // the lowest card leads
                for (int i = 0; i < h.in.size(); i++)
                    if (lowest(h.hand(h.in.get(i))) < lowest(h.hand(h.in.get(first)))) first = i;
                if (h.game != SAM) { turn(h, first, true); break; }
                h.turn = first;
                h.t.send(new StubServer.Msg(-56).b(0).b(BAO_SAM));
                later(h, BAO_SAM * 1000 + 500, new Runnable() { public void run() { samGo(h); } });
                break;
            }
            case PHOM: {
                int first = Math.max(0, h.in.indexOf(h.t.seat(h.t.master)));
                h.cards.put(h.in.get(first), new ArrayList<Integer>(Collections.singletonList(h.deck.remove(0)))); // the 10th card
                deal(h, 9, -1);
                turn(h, first, true);
                break;
            }
            case MAUBINH:
                deal(h, 13, ARRANGE);
                for (final Lobby.Seat p : h.in)
                    if (auto(h, p)) later(h, BOT_MS, new Runnable() { public void run() { arrange(h, p, byValue(h, p)); } });
                later(h, ARRANGE * 1000 + 2000, new Runnable() { public void run() { for (Lobby.Seat p : h.in) arrange(h, p, byValue(h, p)); } });
                break;
            case BACAY:
                h.t.send(new StubServer.Msg(-87).b(BET));
                for (final Lobby.Seat p : h.in)
                    if (auto(h, p) && !nick(p).equals(h.t.master)) later(h, BOT_MS, new Runnable() { public void run() { bet(h, p, h.t.bet); } });
                later(h, BET * 1000 + 500, new Runnable() { public void run() { baCayDeal(h); } });
                break;
            default: {                                            // Poker, Xi To, Lieng
                deal(h, h.game == LIENG ? 3 : 2, -1);
                if (h.game == POKER) {
                    Lobby.Seat sb = h.in.get(0), bb = h.in.get(1);
                    chip(h, sb, h.t.bet);
                    chip(h, bb, 2 * h.t.bet);
                    h.t.send(new StubServer.Msg(-109).u(nick(sb)).u(nick(bb)).l(h.pot));
                    round(h, 2 % h.in.size());
                } else {
                    for (Lobby.Seat p : h.in) chip(h, p, h.t.bet);    // the ante: the client shows the bet in front of each
                    if (h.game == LIENG) { round(h, 0); break; }
                    h.t.send(new StubServer.Msg(-95).b(FLIP));
                    for (Lobby.Seat p : h.in) if (auto(h, p)) h.open.put(p, h.hand(p).get(1));
                    later(h, FLIP * 1000 + 500, new Runnable() { public void run() { xiToStreet(h); } });
                }
            }
        }
    }

    /** Deals n cards to each player (on top of any given before) and sends 15; Mau Binh adds its arranging time. */
    void deal(Hand h, int n, int seconds) {
        StubServer.Msg view = new StubServer.Msg(15).b(2).b(h.in.size());
        for (Lobby.Seat p : h.in) {
            view.u(nick(p));
            if (h.hand(p) == null) h.cards.put(p, new ArrayList<Integer>());
            for (int k = 0; k < n; k++) h.hand(p).add(h.deck.remove(0));
        }
        for (Lobby.Seat p : h.in) {
            if (p.conn == null) continue;
            StubServer.Msg m = cardList(new StubServer.Msg(15).b(1), h.hand(p)).b(h.in.size());
            for (Lobby.Seat q : h.in) m.u(nick(q));
            if (seconds > 0) m.b(seconds);
            p.conn.send(m);
        }
        for (StubServer.Conn v : h.t.viewers) v.send(view);
    }

    static StubServer.Msg cardList(StubServer.Msg m, List<Integer> cards) {
        m.i(cards.size());
        for (int c : cards) m.b(c);
        return m;
    }

    /** Gives the turn to player i (22 unless the message that moved it already said so); the server's players move. */
    void turn(final Hand h, int i, boolean send) {
        h.turn = i;
        final int step = ++h.step;
        Lobby.Seat p = h.cur();
        if (send) {
            StubServer.Msg m = new StubServer.Msg(22).u(nick(p));
            if (chips(h.game)) m.l(h.max - h.street.get(p));
            h.t.send(m);
        }
        later(h, auto(h, p) ? BOT_MS : Lobby.TURN_SECONDS * 1000 + 1000,
                new Runnable() { public void run() { if (h.step == step) plain(h); } });
    }

    /** The plain move for the player whose turn it is (the server's players, and anyone whose turn ran out). */
    void plain(Hand h) {
        Lobby.Seat p = h.cur();
        List<Integer> hand = h.hand(p);
        switch (h.game) {
            case TLMN: case SOLO: case SAM:
                if (h.table.isEmpty()) {
                    int low = hand.get(0);
                    for (int c : hand) if (key(c) < key(low)) low = c;
                    play(h, p, Collections.singletonList(low));
                } else pass(h, p);
                break;
            case PHOM:
                if (h.discards.get(p).size() == 4) { layDown(h, p, new ArrayList<Integer>()); break; }
                if (hand.size() < 10) draw(h, p);
                discard(h, p, hand.get(hand.size() - 1));
                break;
            default:
                if (auto(h, p) || h.max == h.street.get(p)) call(h, p); else fold(h, p);
        }
    }

    // ---- the client's commands ----

    public boolean handle(StubServer.Conn c, int cmd, DataInputStream in) throws IOException {
        Lobby.Table t = c.acc == null ? null : lobby.tableOf(c);
        if (t == null || lobby.hands.get(t.game) != this) return false;
        Lobby.Seat p = t.seatOf(c);
        Hand h = hands.get(t);
        switch (cmd) {
            case 68: changeRule(t, p); return true;
            case 4: case 5: case 6: case 7: case 48: case 59: case 60: case -56: case -91: case -94: case -86: break;
            default: return false;
        }
        if (h == null || p == null || !h.in.contains(p)) return true;  // not in a hand: nothing to do
        switch (cmd) {
            case 4:
                in.readShort();
                if (h.game == PHOM) { byte card = in.readByte(); if (!discard(h, p, card)) c.send(new StubServer.Msg(4).b(-1)); return true; }
                List<Integer> cards = new ArrayList<Integer>();
                for (int n = in.readInt(); n > 0; n--) cards.add((int) in.readByte());
                if (!play(h, p, cards)) c.send(new StubServer.Msg(4).i(-1));
                return true;
            case 48:
                if (chips(h.game)) { if (h.cur() == p) fold(h, p); } else if (h.cur() == p && !h.table.isEmpty()) pass(h, p);
                return true;
            case 60: if (chips(h.game) && h.cur() == p) call(h, p); return true;
            case 59:
                if (h.game == BACAY) { if (!bet(h, p, in.readLong())) c.send(new StubServer.Msg(-85).b(0).u("")); }
                else if (chips(h.game)) { in.readInt(); long x = in.readLong(); if (h.cur() == p) raise(h, p, x); }
                return true;
            case 5: if (h.game != PHOM || !draw(h, p)) c.send(new StubServer.Msg(5).b(-1)); return true;
            case 6: if (h.game != PHOM || !eat(h, p)) c.send(new StubServer.Msg(6).b(-1)); return true;
            case 7: {
                List<Integer> laid = new ArrayList<Integer>();
                if (in.readShort() == 1)
                    for (int n = in.readByte(); n > 0; n--) for (int k = in.readInt(); k > 0; k--) laid.add((int) in.readByte());
                if (h.game != PHOM || h.cur() != p || h.discards.get(p).size() != 4 || !h.hand(p).containsAll(laid) || !layDown(h, p, laid))
                    c.send(new StubServer.Msg(7).b(0));
                return true;
            }
            case -56: baoSam(h, p, in.readByte() == 1); return true;
            case -91: {
                List<Integer> cards91 = new ArrayList<Integer>();
                for (int n = in.readInt(); n > 0; n--) cards91.add((int) in.readByte());
                if (h.game == MAUBINH && cards91.size() == 13 && cards91.containsAll(h.hand(p))) arrange(h, p, cards91);
                return true;
            }
            case -94: {                                     // Xi To: the card to show; 0 = the client swaps its two cards
                int i = in.readByte();
                if (h.game == XITO && h.phase == 0 && (i == 0 || i == 1) && !h.open.containsKey(p)) {
                    h.open.put(p, h.hand(p).get(i));
                    c.send(new StubServer.Msg(-94).b(i));
                    if (h.open.size() == h.in.size()) xiToStreet(h);
                }
                return true;
            }
            default: flipped(h, p); return true;           // -86: cards turned over (Lieng: the client's own business)
        }
    }

    // 68 [] (Phom host's "Đổi luật") -> 68 [B rule] to the table: 0 "TÁI GỬI" <-> 1 "KHÔNG TÁI GỬI"
    void changeRule(Lobby.Table t, Lobby.Seat p) {
        if (t.game != PHOM || p == null || t.playing || !nick(p).equals(t.master)) return;
        t.rule = 1 - t.rule;
        t.send(new StubServer.Msg(68).b(t.rule));
    }

    // ---- Tien Len, solo, Sam ----

    /** The card's place in the Tien Len order: 3 of spades lowest, 2 of hearts highest. */
    static int key(int c) { return c % 13 * 4 + c / 13; }

    static int lowest(List<Integer> hand) {
        int low = 99;
        for (int c : hand) low = Math.min(low, key(c));
        return low;
    }

    /** The next player still in this round after the current one (the leader when all others passed). */
    int nextInRound(Hand h) {
        for (int k = 1; k <= h.in.size(); k++) {
            int i = (h.turn + k) % h.in.size();
            if (!h.out.contains(h.in.get(i))) return i;
        }
        return h.turn;
    }

    // 4 [S 1, I n, n×B] -> 4 [I 0, U nick, I n, n×B, U next] to the table (fail: 4 [I -1] to the player)
    boolean play(Hand h, Lobby.Seat p, List<Integer> cards) {
        if (h.cur() != p || h.phase == 0 && h.game == SAM || cards.isEmpty() || !h.hand(p).containsAll(cards)) return false;
        h.hand(p).removeAll(cards);
        h.table = new ArrayList<Integer>(cards);
        h.leader = p;
        int next = nextInRound(h);
        if (h.in.get(next) == p) { h.out.clear(); h.table.clear(); } // nobody left in the round: p leads again
        boolean over = h.hand(p).isEmpty();
        h.t.send(cardList(new StubServer.Msg(4).i(0).u(nick(p)), cards).u(over ? "" : nick(h.in.get(next))));
        if (over) {
            Map<Lobby.Seat, Long> delta = new HashMap<Lobby.Seat, Long>();
            for (Lobby.Seat q : h.in) {
                delta.put(q, q == p ? h.t.bet * (h.in.size() - 1) : -h.t.bet);
                if (q != p) h.t.send(cardList(new StubServer.Msg(32).u(nick(q)), h.hand(q)));
            }
            end(h, delta, null);
        } else turn(h, next, false);
        return true;
    }

    // 48 [S 1] -> 48 [U nick, U next] to the table; when all others passed the leader plays again on a clear table
    void pass(Hand h, Lobby.Seat p) {
        h.out.add(p);
        int next = nextInRound(h);
        if (h.in.get(next) == h.leader) { h.out.clear(); h.table.clear(); }
        h.t.send(new StubServer.Msg(48).u(nick(p)).u(nick(h.in.get(next))));
        turn(h, next, false);
    }

    // -56 [B 1|0] (Sam: declare "báo sâm" or not) -> -56 [B 1, U nick] to the table: the declarer plays first
    void baoSam(Hand h, Lobby.Seat p, boolean declare) {
        if (h.game != SAM || h.phase != 0 || h.out.contains(p)) return;
        h.out.add(p);
        if (declare) {
            h.phase = 1;
            h.out.clear();
            h.t.send(new StubServer.Msg(-56).b(1).u(nick(p)));
            turn(h, h.in.indexOf(p), false);
            return;
        }
        for (Lobby.Seat q : h.in) if (!h.out.contains(q) && !auto(h, q)) return;
        samGo(h);
    }

    void samGo(Hand h) {
        if (h.phase != 0) return;
        h.phase = 1;
        h.out.clear();
        turn(h, h.turn, true);
    }

    // ---- Phom ----

    // 5 [S 1] -> 5 [B card, U nick]: the drawer sees the card, the others a face-down one (52)
    boolean draw(Hand h, Lobby.Seat p) {
        if (h.cur() != p || h.hand(p).size() != 9 || h.discards.get(p).size() == 4 || h.deck.isEmpty()) return false;
        int card = h.deck.remove(0);
        h.hand(p).add(card);
        if (p.conn != null) p.conn.send(new StubServer.Msg(5).b(card).u(nick(p)));
        h.t.sendOthers(p.conn, new StubServer.Msg(5).b(52).u(nick(p)));
        return true;
    }

    // 6 [S 1] -> 6 [B card, U eater, U victim] to the table: the card the player before threw last
    boolean eat(Hand h, Lobby.Seat p) {
        Lobby.Seat victim = h.in.get((h.turn + h.in.size() - 1) % h.in.size());
        List<Integer> thrown = h.discards.get(victim);
        if (h.cur() != p || h.hand(p).size() != 9 || thrown.isEmpty()) return false;
        int card = thrown.remove(thrown.size() - 1);
        h.hand(p).add(card);
        h.t.send(new StubServer.Msg(6).b(card).u(nick(p)).u(nick(victim)));
        return true;
    }

    // 4 [S 1, B card] -> 4 [B card, U nick, U next] to the table
    boolean discard(Hand h, Lobby.Seat p, int card) {
        if (h.cur() != p || h.hand(p).size() != 10 || !h.hand(p).remove((Integer) card)) return false;
        h.discards.get(p).add(card);
        int next = (h.turn + 1) % h.in.size();
        h.t.send(new StubServer.Msg(4).b(card).u(nick(p)).u(nick(h.in.get(next))));
        turn(h, next, false);
        return true;
    }

    // 7 [S 0] or [S 1, B n, n×(I len, len×B)] -> 7 [B 1, U nick, I k, k×B] to the table, then 22 for the next; after the
    // last player's, the hand ends: 32 each hand left, lowest points first
    boolean layDown(Hand h, Lobby.Seat p, List<Integer> laid) {
        h.hand(p).removeAll(laid);
        h.out.add(p);
        h.t.send(cardList(new StubServer.Msg(7).b(1).u(nick(p)), laid));
        if (h.out.size() < h.in.size()) { turn(h, (h.turn + 1) % h.in.size(), true); return true; }
        List<Lobby.Seat> order = new ArrayList<Lobby.Seat>(h.in);
        final Map<Lobby.Seat, Integer> points = new HashMap<Lobby.Seat, Integer>();
        for (Lobby.Seat q : h.in) {
            int sum = 0;
            for (int c : h.hand(q)) sum += c % 13 + 1;
            points.put(q, sum);
            h.t.send(cardList(new StubServer.Msg(32).u(nick(q)), h.hand(q)));
        }
        Collections.sort(order, (a, b) -> points.get(a) - points.get(b));
        Map<Lobby.Seat, Long> delta = new HashMap<Lobby.Seat, Long>();
        Map<Lobby.Seat, Integer> rank = new HashMap<Lobby.Seat, Integer>();
        for (int k = 0; k < order.size(); k++) {
            delta.put(order.get(k), k == 0 ? h.t.bet * (order.size() - 1) : -h.t.bet);
            rank.put(order.get(k), k + 1);
        }
        end(h, delta, rank);
        return true;
    }

    // ---- Mau Binh ----

    // -91 [I 13, 13×B: back 5, middle 5, front 3] -> -91 [U nick] to the table; when all have arranged: 32 each
    // arrangement, -90 [B 5, B n, n×(U nick, L money)] for a "binh lủng" (a front above the middle or a middle above
    // the back loses every chi), then one -90 per chi, 2 s apart: [B chi, B n, n×(U nick, B handType, L won, B k, k×B)]
    void arrange(final Hand h, Lobby.Seat p, List<Integer> cards) {
        if (h.out.contains(p) || h.phase != 0) return;
        h.out.add(p);
        h.discards.put(p, new ArrayList<Integer>(cards));
        h.t.send(new StubServer.Msg(-91).u(nick(p)));
        if (h.out.size() < h.in.size()) return;
        h.phase = 1;
        final Map<Lobby.Seat, Long> delta = new HashMap<Lobby.Seat, Long>();
        Map<Lobby.Seat, long[]> chis = new HashMap<Lobby.Seat, long[]>();
        for (Lobby.Seat q : h.in) {
            List<Integer> a = h.discards.get(q);
            h.t.send(cardList(new StubServer.Msg(32).u(nick(q)), a));
            long[] v = {strength(h.game, a.subList(0, 5)), strength(h.game, a.subList(5, 10)), strength(h.game, a.subList(10, 13)), 0};
            v[3] = v[2] > v[1] || v[1] > v[0] ? 1 : 0;
            chis.put(q, v);
            delta.put(q, 0L);
        }
        for (int chi = 1; chi <= 3; chi++) {
            final StubServer.Msg m = new StubServer.Msg(-90).b(chi).b(h.in.size());
            for (Lobby.Seat q : h.in) {
                long won = 0, mine = chis.get(q)[3] == 1 ? -1 : chis.get(q)[chi - 1];
                for (Lobby.Seat o : h.in) {
                    long theirs = chis.get(o)[3] == 1 ? -1 : chis.get(o)[chi - 1];
                    won += mine > theirs ? h.t.bet : mine < theirs ? -h.t.bet : 0;
                }
                delta.put(q, delta.get(q) + won);
                List<Integer> cs = h.discards.get(q).subList((chi - 1) * 5, chi == 3 ? 13 : chi * 5);
                m.u(nick(q)).b((int) (chis.get(q)[chi - 1] / 759375)).l(won).b(cs.size());
                for (int c : cs) m.b(c);
            }
            later(h, chi * 2000L, new Runnable() { public void run() { h.t.send(m); } });
        }
        List<Lobby.Seat> lung = new ArrayList<Lobby.Seat>();
        for (Lobby.Seat q : h.in) if (chis.get(q)[3] == 1) lung.add(q);
        if (!lung.isEmpty()) {
            StubServer.Msg m = new StubServer.Msg(-90).b(5).b(lung.size());
            for (Lobby.Seat q : lung) m.u(nick(q)).l(delta.get(q));
            h.t.send(m);
        }
        later(h, 8000, new Runnable() { public void run() { end(h, delta, null); } });
    }

    /** The plain arrangement: the cards from the highest down (back, middle, front). */
    static List<Integer> byValue(final Hand h, Lobby.Seat p) {
        List<Integer> l = new ArrayList<Integer>(h.hand(p));
        Collections.sort(l, (a, b) -> value(h.game, b) - value(h.game, a));
        return l;
    }

    // ---- Ba Cay ----

    // 59 [L amount] (0 = no bet) -> -85 [B 1, U nick, L amount] to the table, or -85 [B 0, U ""] (the bet buttons again);
    // the cards come when all have bet or the betting time is up
    boolean bet(Hand h, Lobby.Seat p, long amount) {
        if (h.out.contains(p) || nick(p).equals(h.t.master) || h.phase != 0
                || amount != 0 && (amount < h.t.bet || amount > Math.min(p.acc.money, h.t.bet * Lobby.MAX))) return false;
        h.out.add(p);
        h.put.put(p, amount);
        h.t.send(new StubServer.Msg(-85).b(1).u(nick(p)).l(amount));
        if (h.out.size() == h.in.size() - (h.in.contains(h.t.seat(h.t.master)) ? 1 : 0)) baCayDeal(h);
        return true;
    }

    void baCayDeal(final Hand h) {
        if (h.phase != 0) return;
        h.phase = 1;
        deal(h, 3, -1);
        later(h, SQUEEZE * 1000 + 500, new Runnable() { public void run() { baCayResult(h); } });
    }

    // -86 [] (all three cards turned over): when everybody has, the result without waiting for the squeeze time
    void flipped(Hand h, Lobby.Seat p) {
        if (h.game != BACAY || h.phase != 1) return;
        h.open.put(p, 0);
        for (Lobby.Seat q : h.in) if (!auto(h, q) && !h.open.containsKey(q)) return;
        baCayResult(h);
    }

    void baCayResult(Hand h) {
        if (h.phase != 1) return;
        h.phase = 2;
        Lobby.Seat banker = h.t.seat(h.t.master);
        Map<Lobby.Seat, Long> delta = new HashMap<Lobby.Seat, Long>();
        Map<Lobby.Seat, Integer> score = new HashMap<Lobby.Seat, Integer>();
        for (Lobby.Seat p : h.in) {
            score.put(p, threeCards(h.game, h.hand(p)));
            delta.put(p, 0L);
            h.t.send(cardList(new StubServer.Msg(32).u(nick(p)), h.hand(p)));
        }
        int bankScore = banker != null && score.containsKey(banker) ? score.get(banker) : 0;
        for (Lobby.Seat p : h.in) {
            if (p == banker) continue;
            long d = score.get(p) > bankScore ? h.put.get(p) : -h.put.get(p);
            delta.put(p, d);
            if (banker != null && delta.containsKey(banker)) delta.put(banker, delta.get(banker) - d);
        }
        end(h, delta, score);
    }

    /** Ba Cay and Lieng points: three of a kind 100 ("Sáp"); Lieng: a run 90 ("Liêng"), J/Q/K only 80 ("Ảnh"); else the
     *  sum of A=1 .. 9, 10/J/Q/K = 0, mod 10, where Ba Cay counts 0 as 10 (its best). */
    static int threeCards(int game, List<Integer> cards) {
        int[] v = new int[3];
        int sum = 0;
        for (int k = 0; k < 3; k++) { v[k] = cards.get(k) % 13 + 1; sum += v[k] < 10 ? v[k] : 0; }
        java.util.Arrays.sort(v);
        if (v[0] == v[2]) return 100;
        if (game == LIENG && (v[0] + 1 == v[1] && v[1] + 1 == v[2] || v[0] == 1 && v[1] == 12 && v[2] == 13)) return 90;
        if (game == LIENG && v[0] > 10) return 80;
        return game == BACAY && sum % 10 == 0 ? 10 : sum % 10;
    }

    // ---- Poker, Xi To, Lieng: the betting ----

    void chip(Hand h, Lobby.Seat p, long amount) {
        amount = Math.min(amount, Lobby.chips(p) - h.put.get(p));
        h.put.put(p, h.put.get(p) + amount);
        h.street.put(p, h.street.get(p) + amount);
        h.max = Math.max(h.max, h.street.get(p));
        h.pot += amount;
    }

    /** A betting round from player i: everyone still in with chips left acts (nobody, if one alone has nothing to call). */
    void round(Hand h, int i) {
        h.need.clear();
        for (Lobby.Seat p : h.in) if (!h.out.contains(p) && h.put.get(p) < Lobby.chips(p)) h.need.add(p);
        if (h.need.isEmpty() || h.need.size() == 1 && h.street.get(h.need.iterator().next()) == h.max) { nextStreet(h); return; }
        for (int k = 0; k < h.in.size(); k++)
            if (h.need.contains(h.in.get((i + k) % h.in.size()))) { turn(h, (i + k) % h.in.size(), true); return; }
    }

    /** After p acted: the next who has to act, "" when the round (or the hand) is over. */
    int after(Hand h, Lobby.Seat p) {
        h.need.remove(p);
        int active = 0;
        for (Lobby.Seat q : h.in) if (!h.out.contains(q)) active++;
        if (active < 2) return -1;
        for (int k = 1; k <= h.in.size(); k++)
            if (h.need.contains(h.in.get((h.turn + k) % h.in.size()))) return (h.turn + k) % h.in.size();
        return -1;
    }

    void moved(Hand h, StubServer.Msg m, int next) {
        Lobby.Seat n = next < 0 ? null : h.in.get(next);
        h.t.send(m.u(n == null ? "" : nick(n)).l(n == null ? 0 : h.max - h.street.get(n)));
        if (n != null) turn(h, next, false);
        else nextStreet(h);
    }

    // 48 [S 1] -> 48 [U nick, U next, L toCall] to the table
    void fold(Hand h, Lobby.Seat p) {
        h.out.add(p);
        moved(h, new StubServer.Msg(48).u(nick(p)), after(h, p));
    }

    // 60 [S 1] -> 60 [L put (0 = check), U nick, U next, L toCall] to the table
    void call(Hand h, Lobby.Seat p) {
        long before = h.put.get(p);
        chip(h, p, h.max - h.street.get(p));
        moved(h, new StubServer.Msg(60).l(h.put.get(p) - before).u(nick(p)), after(h, p));
    }

    // 59 [I -99, L raise] -> 59 [L pot, L raise, L put, U nick, U next, L toCall] to the table; the others act again
    void raise(Hand h, Lobby.Seat p, long x) {
        long before = h.put.get(p), oldMax = h.max;
        chip(h, p, h.max - h.street.get(p) + Math.max(x, 0));
        if (h.max > oldMax)
            for (Lobby.Seat q : h.in) if (q != p && !h.out.contains(q) && h.put.get(q) < Lobby.chips(q)) h.need.add(q);
        moved(h, new StubServer.Msg(59).l(h.pot).l(h.max - oldMax).l(h.put.get(p) - before).u(nick(p)), after(h, p));
    }

    /** The betting round is over: the next card(s), or the showdown. */
    void nextStreet(Hand h) {
        int active = 0, most = 0;
        for (Lobby.Seat q : h.in) if (!h.out.contains(q)) { active++; most = Math.max(most, h.hand(q).size()); }
        if (active >= 2 && h.game == POKER && h.table.size() < 5) {
            for (int k = h.table.isEmpty() ? 3 : 1; k > 0; k--) h.table.add(h.deck.remove(0));
            h.t.send(cardList(new StubServer.Msg(-106), h.table));
            h.max = 0;
            for (Lobby.Seat q : h.in) h.street.put(q, 0L);
            round(h, 0);
        } else if (active >= 2 && h.game == XITO && most < 5) {
            for (Lobby.Seat q : h.in) {
                if (h.out.contains(q)) continue;
                int card = h.deck.remove(0);
                h.hand(q).add(card);
                h.t.send(new StubServer.Msg(5).b(card).u(nick(q)));
            }
            round(h, 0);
        } else showdown(h);
    }

    /** Xi To: everyone has chosen the card to show (or the time is up): the others see it, then the third card. */
    void xiToStreet(Hand h) {
        if (h.phase != 0) return;
        h.phase = 1;
        for (Lobby.Seat p : h.in) {
            if (!h.open.containsKey(p)) h.open.put(p, h.hand(p).get(1));
            h.t.sendOthers(p.conn, new StubServer.Msg(5).b(h.open.get(p)).u(nick(p)));
        }
        nextStreet(h);
    }

    // -101 [B n, n×(U nick, L money, B type, B handType, B 0)] winner first, 32 each hand still in, then 33 and 69
    void showdown(Hand h) {
        Lobby.Seat best = null;
        long bestScore = -1;
        Map<Lobby.Seat, Long> score = new HashMap<Lobby.Seat, Long>();
        for (Lobby.Seat p : h.in) {
            if (h.out.contains(p)) continue;
            List<Integer> all = new ArrayList<Integer>(h.hand(p));
            all.addAll(h.table);
            score.put(p, h.game == LIENG ? threeCards(h.game, all) : strength(h.game, all));
            if (score.get(p) > bestScore) { best = p; bestScore = score.get(p); }
        }
        Map<Lobby.Seat, Long> delta = new HashMap<Lobby.Seat, Long>();
        StubServer.Msg win = new StubServer.Msg(-101).b(h.in.size());
        List<Lobby.Seat> order = new ArrayList<Lobby.Seat>(h.in);
        order.remove(best);
        order.add(0, best);
        for (Lobby.Seat p : order) {
            delta.put(p, (p == best ? h.pot : 0) - h.put.get(p));
            int type = score.containsKey(p) && h.game != LIENG ? (int) (score.get(p) / 759375) : -1;
            win.u(nick(p)).l(delta.get(p)).b(0).b(type).b(0);
            if (score.size() > 1 && score.containsKey(p)) h.t.send(cardList(new StubServer.Msg(32).u(nick(p)), h.hand(p)));
        }
        h.t.send(win);
        end(h, delta, null);
    }

    /** A poker hand's strength: category (PokerCard's numbering: 0 high card .. 8 straight flush) × 15^5 + the ranks. */
    static long strength(int game, List<Integer> cards) {
        final int[] count = new int[15];
        int[] suits = new int[4];
        for (int c : cards) { count[value(game, c)]++; suits[c / 13]++; }
        boolean flush = false;
        for (int n : suits) flush |= n >= 5;
        int straight = 0;
        for (int v = 14, run = 0; v >= 1 && straight == 0; v--) {
            run = count[v == 1 ? 14 : v] > 0 ? run + 1 : 0;
            if (run == 5) straight = v + 4;
        }
        List<Integer> order = new ArrayList<Integer>();
        for (int v = 14; v >= 2; v--) if (count[v] > 0) order.add(v);
        Collections.sort(order, (a, b) -> count[b] != count[a] ? count[b] - count[a] : b - a);
        int c0 = count[order.get(0)], c1 = order.size() > 1 ? count[order.get(1)] : 0;
        long cat = straight > 0 && flush ? 8 : c0 == 4 ? 7 : c0 == 3 && c1 >= 2 ? 6 : flush ? 5 : straight > 0 ? 4
                : c0 == 3 ? 3 : c0 == 2 && c1 == 2 ? 2 : c0 == 2 ? 1 : 0;
        if (cat == 4 || cat == 8) return cat * 759375 + straight;
        long v = cat;
        for (int k = 0; k < 5; k++) v = v * 15 + (k < order.size() ? order.get(k) : 0);
        return v;
    }

    /** 2..14 (ace high) in the game's card order: id % 13 is 0 = A (Phom, Xi To, Ba Cay, Lieng) or 0 = 3, 11 = A, 12 = 2. */
    static int value(int game, int c) {
        int k = c % 13;
        if (game == XITO || game == LIENG || game == BACAY || game == PHOM) return k == 0 ? 14 : k + 1;
        return k == 12 ? 2 : k + 3;
    }

    // ---- the end of a hand ----

    /** 33 [B n, n×(U nick, B rank, L money [+ Ba Cay I score])] and 69 money to the table; the lobby takes the table back. */
    void end(final Hand h, final Map<Lobby.Seat, Long> delta, Map<Lobby.Seat, Integer> rankOrScore) {
        hands.remove(h.t);
        List<Lobby.Seat> order = new ArrayList<Lobby.Seat>(h.in);
        Collections.sort(order, (a, b) -> Long.compare(delta.get(b), delta.get(a)));
        StubServer.Msg over = new StubServer.Msg(33).b(order.size()), money = new StubServer.Msg(69).b(order.size());
        for (Lobby.Seat p : order) {
            long d = delta.get(p);
            p.acc.money += d;
            if (p.follow >= 0) p.follow += d;
            int[] wl = p.acc.games.get(h.game == SOLO ? TLMN : h.game);
            if (wl != null) wl[d > 0 ? 0 : 1]++;
            int rank = h.game == PHOM && rankOrScore != null ? rankOrScore.get(p) : d > 0 ? 1 : d == 0 ? 2 : 4;
            over.u(nick(p)).b(rank).l(d);
            if (h.game == BACAY) over.i(rankOrScore.get(p));
            money.u(nick(p)).l(p.acc.money).l(Lobby.chips(p)).z(false);
        }
        h.t.send(over);
        h.t.send(money);
        if (Lobby.hostStarts(h.game)) { handOver(h.t); return; }
        timer.schedule(new Runnable() {                     // the results stay on screen before the next hand's countdown
            public void run() { synchronized (s) { if (h.t.playing && !hands.containsKey(h.t)) handOver(h.t); } }
        }, WAIT * 1000, TimeUnit.MILLISECONDS);
    }

    void handOver(Lobby.Table t) {
        lobby.handOver(t);
        if (!Lobby.hostStarts(t.game)) return;
        for (Lobby.Seat p : t.players()) if (p.conn == null && !nick(p).equals(t.master)) p.ready = true;
        lobby.sendReady(t);
    }
}
