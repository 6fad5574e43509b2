package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in game server, part: top-up, rewards, mail, events and the other menu services.
 * Mail, events, the ticker and the scratch-card rates are pushed after every login (StubServer.login -> loggedIn);
 * the client keeps them only when login said isDoiThuong = 1 (StubServer.REDEEM_OPEN).
 */
class Shop implements StubServer.Part {
    // ---- configuration ----
    // scratch-card rates (-70): face value in VND -> xu; then the xu of the two SMS packages (10k, 15k)
    static final int[] CARD_FACE = {10000, 20000, 50000, 100000, 200000, 300000, 500000};
    static final int[] CARD_XU = {10000, 20000, 50000, 100000, 200000, 300000, 500000};
    static final int SMS10_XU = 8000, SMS15_XU = 12000;
    // the stand-in telco's cards: {telco index of the client's drop-down (0 Mobifone, 1 Vinaphone, 2 Viettel, 3 MegaCard),
    // code, serial, face value}; each can top up once
    static final String[][] CARDS = {{"2", "123456789012", "10000000001", "20000"}, {"0", "987654321098", "20000000002", "50000"}};
    // reward shop (-58): {id, type (1 = card, else item), name, face value, telco, price in xu}
    static final Object[][] GIFTS = {{1, 1, "Thẻ Viettel 10.000", 10000L, "VTT", 12000L}, {2, 1, "Thẻ Mobifone 20.000", 20000L, "VMS", 24000L},
            {3, 2, "Áo phông Vua Bài", 0L, "", 40000L}};
    static final long KEEP = 50000;                      // xu that must stay in the account after an exchange
    static final String CLOSED = "Nhân viên bán hàng đang ngủ. Giờ mở cửa 7h sáng.";
    static final String[][] EVENTS = {{"Nạp thẻ x2", "Từ 1/12 đến 31/12 mọi thẻ cào nạp vào được cộng thêm 100% Xu."},
            {"Đua top đại gia", "10 người giàu nhất tuần nhận quà từ ban quản trị."}};
    static final String TICKER = "Chào mừng bạn đến với Vua Bài! Đổi thưởng từ 7h sáng mỗi ngày.";
    static final long FREE_BELOW = 1000, FREE_MONEY = 20000; // once a day, at login, for an account with less than FREE_BELOW
    static final int TRANSFER_FEE = 20;                  // percent kept by the house (GroupNapTien: "Phế chuyển 20%")
    static final String INVITE_TEXT = "Choi Vua Bai cung minh nhe, ID cua minh: ";

    int openHour = 7;                                    // the reward shop is open from openHour to midnight

    final StubServer s;
    final Map<StubServer.Account, List<Letter>> mail = new HashMap<StubServer.Account, List<Letter>>();
    final Map<StubServer.Account, String> freeDay = new HashMap<StubServer.Account, String>();
    final Set<String> usedCards = new HashSet<String>();
    final List<String> feedback = new ArrayList<String>();  // messages to the admin (103)
    int nextLetter = 1;

    static class Letter {
        final int id;
        final String from, time, content;
        boolean read;

        Letter(int id, String from, String content) {
            this.id = id; this.from = from; this.content = content;
            time = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
        }
    }

    Shop(StubServer s) { this.s = s; }

    public boolean handle(StubServer.Conn c, int cmd, DataInputStream in) throws IOException {
        switch (cmd) {
            case 54: readLetter(c, in); return true;
            case 53: deleteLetter(c, in); return true;
            case 103: toAdmin(c, in); return true;
            case -58: gifts(c); return true;
            case -57: exchange(c, in); return true;
            case 108: scratchCard(c, in); return true;
            case -72: transfer(c, in); return true;
            case -118: introduce(c, in); return true;
            default: return false;
        }
    }

    /** After 0 and 12: rates, mailbox, events, ticker, and the free money of an account that has run dry. */
    public void loggedIn(StubServer.Conn c) {
        StubServer.Msg rates = new StubServer.Msg(-70).i(CARD_FACE.length);
        for (int k = 0; k < CARD_FACE.length; k++) rates.i(CARD_FACE[k]).i(CARD_XU[k]);
        c.send(rates.i(SMS10_XU).i(SMS15_XU));
        if (!mail.containsKey(c.acc)) mail.put(c.acc, new ArrayList<Letter>());
        sendMail(c);
        StubServer.Msg ev = new StubServer.Msg(-69).i(EVENTS.length);
        for (int k = 0; k < EVENTS.length; k++) ev.i(k + 1).u(EVENTS[k][0]).u(EVENTS[k][1]);
        c.send(ev);
        c.send(new StubServer.Msg(-103).u(TICKER));
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (c.acc.money < FREE_BELOW && !today.equals(freeDay.get(c.acc))) {
            freeDay.put(c.acc, today);
            c.acc.money += FREE_MONEY;                   // 9 -> gift box; the client adds it when "Nhận thưởng" is pressed
            c.send(new StubServer.Msg(9).l(FREE_MONEY));
        }
    }

    void letter(StubServer.Account a, String from, String content) {
        if (!mail.containsKey(a)) mail.put(a, new ArrayList<Letter>());
        mail.get(a).add(0, new Letter(nextLetter++, from, content));
    }

    int unread(StubServer.Account a) {
        int n = 0;
        for (Letter l : mail.get(a)) if (!l.read) n++;
        return n;
    }

    // 55 [I unread], 51 [B n, n×(I id, U from, U time, U content, B isRead)]
    void sendMail(StubServer.Conn c) {
        List<Letter> box = mail.get(c.acc);
        c.send(new StubServer.Msg(55).i(unread(c.acc)));
        StubServer.Msg m = new StubServer.Msg(51).b(box.size());
        for (Letter l : box) m.i(l.id).u(l.from).u(l.time).u(l.content).z(l.read);
        c.send(m);
    }

    Letter find(StubServer.Conn c, int id) {
        if (c.acc != null && mail.containsKey(c.acc))
            for (Letter l : mail.get(c.acc)) if (l.id == id) return l;
        return null;
    }

    // 54 [I id] -> 55 [I unread] (the client counts down by itself too; 55 sets the count the server holds)
    void readLetter(StubServer.Conn c, DataInputStream in) throws IOException {
        Letter l = find(c, in.readInt());
        if (l == null) return;
        l.read = true;
        c.send(new StubServer.Msg(55).i(unread(c.acc)));
    }

    // 53 [I id] -> 55 [I unread] (the client has already taken the letter off its list)
    void deleteLetter(StubServer.Conn c, DataInputStream in) throws IOException {
        Letter l = find(c, in.readInt());
        if (l == null) return;
        mail.get(c.acc).remove(l);
        c.send(new StubServer.Msg(55).i(unread(c.acc)));
    }

    // 103 [U text] -> kept for the admin; 101 [U thanks]
    void toAdmin(StubServer.Conn c, DataInputStream in) throws IOException {
        String text = in.readUTF().trim();
        if (c.acc == null) return;
        if (text.isEmpty() || text.length() > 200) { c.send(new StubServer.Msg(101).u("Nội dung góp ý không hợp lệ")); return; }
        feedback.add(c.acc.user + ": " + text);
        s.log("to admin from " + c.acc.user + ": " + text);
        c.send(new StubServer.Msg(101).u("Cảm ơn bạn đã góp ý, quản trị viên sẽ trả lời qua hòm thư."));
    }

    boolean open() { return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= openHour; }

    // -58 [] -> -58 [I n, n×(I id, I type, U name, L cost, U telco, L price, L balance, U desc, U imageUrl)]
    // balance = the xu needed to exchange: the price and what must stay in the account
    void gifts(StubServer.Conn c) {
        if (!open()) { c.send(new StubServer.Msg(101).u(CLOSED)); return; }
        StubServer.Msg m = new StubServer.Msg(-58).i(GIFTS.length);
        for (Object[] g : GIFTS)
            m.i((Integer) g[0]).i((Integer) g[1]).u((String) g[2]).l((Long) g[3]).u((String) g[4]).l((Long) g[5])
                    .l((Long) g[5] + KEEP).u((String) g[2]).u("");
        c.send(m);
    }

    // -57 [I id, L price] -> 101 [U info] + 109 [U, L money]; the exchange waits for the admin, a letter says so
    void exchange(StubServer.Conn c, DataInputStream in) throws IOException {
        int id = in.readInt();
        in.readLong();                                   // the price is the one held here
        if (c.acc == null) return;
        Object[] gift = null;
        for (Object[] g : GIFTS) if ((Integer) g[0] == id) gift = g;
        String err = !open() ? CLOSED : gift == null ? "Phần thưởng không tồn tại"
                : c.acc.money - (Long) gift[5] < KEEP ? "Bạn cần có " + gift[5] + " Xu đổi thưởng và ít nhất " + KEEP + " Xu duy trì tài khoản" : null;
        if (err != null) { c.send(new StubServer.Msg(101).u(err)); return; }
        c.acc.money -= (Long) gift[5];
        letter(c.acc, "Đổi thưởng", "Bạn đã đổi " + gift[5] + " Xu lấy " + gift[2] + ". Yêu cầu đang chờ duyệt.");
        c.send(new StubServer.Msg(101).u("Đổi thưởng thành công " + gift[2] + ", kết quả sẽ gửi vào hòm thư."));
        c.send(new StubServer.Msg(109).u("").l(c.acc.money));
        sendMail(c);
    }

    // 108 [U nick, S telco, U code, U serial] -> 108 [I faceValue] (analytics) + 101 + 109, or 101 [U why]
    void scratchCard(StubServer.Conn c, DataInputStream in) throws IOException {
        in.readUTF();                                    // the nick: the card tops up the logged-in account
        int telco = in.readShort();
        String code = in.readUTF().trim(), serial = in.readUTF().trim();
        if (c.acc == null) return;
        String[] card = null;
        for (String[] k : CARDS)
            if (Integer.parseInt(k[0]) == telco && k[1].equals(code) && k[2].equals(serial)) card = k;
        if (card == null || usedCards.contains(code)) {
            c.send(new StubServer.Msg(101).u("Thẻ không hợp lệ hoặc đã được sử dụng"));
            return;
        }
        usedCards.add(code);
        int face = Integer.parseInt(card[3]), xu = face;
        for (int k = 0; k < CARD_FACE.length; k++) if (CARD_FACE[k] == face) xu = CARD_XU[k];
        c.acc.money += xu;
        c.send(new StubServer.Msg(108).i(face));
        c.send(new StubServer.Msg(101).u("Nạp thẻ thành công, bạn được cộng " + xu + " Xu"));
        c.send(new StubServer.Msg(109).u("").l(c.acc.money));
    }

    // -72 [L targetUserId, L xu] -> -72 [B 0, U info] + 109; the receiver gets the xu less the fee, and a letter
    void transfer(StubServer.Conn c, DataInputStream in) throws IOException {
        long id = in.readLong(), xu = in.readLong();
        if (c.acc == null) return;
        StubServer.Account to = null;
        for (StubServer.Account a : s.accounts.values()) if (a.id == id) to = a;
        String err = to == null ? "Không tìm thấy UserID " + id : to == c.acc ? "Không thể chuyển Xu cho chính mình"
                : xu <= 0 || xu > c.acc.money ? "Số Xu chuyển không hợp lệ" : null;
        if (err != null) { c.send(new StubServer.Msg(-72).b(0).u(err)); return; }
        long got = xu * (100 - TRANSFER_FEE) / 100;
        c.acc.money -= xu;
        to.money += got;
        c.send(new StubServer.Msg(-72).b(0).u("Chuyển thành công " + xu + " Xu cho " + to.name + " (ID " + id + ")"));
        c.send(new StubServer.Msg(109).u("").l(c.acc.money));
        letter(to, c.acc.name, "Bạn nhận được " + got + " Xu từ " + c.acc.name + " (ID " + c.acc.id + ")");
        StubServer.Conn other = s.online.get(to.user.toLowerCase());
        if (other != null) {
            other.send(new StubServer.Msg(109).u("").l(to.money));
            sendMail(other);
        }
    }

    // -118 [B provider] -> -118 [U smsText, U link] (the client offers to send it by SMS)
    void introduce(StubServer.Conn c, DataInputStream in) throws IOException {
        in.readByte();
        if (c.acc == null) return;
        c.send(new StubServer.Msg(-118).u(INVITE_TEXT + c.acc.id).u(StubServer.UPDATE_LINK));
    }
}
