/*
 * StubServer: a plain stand-in for the game server, written for this client (com.pellevex.vn).
 * It keeps accounts, tables and seats in memory and answers from what the client sends: every reply is
 * built from the request and from the state held here (nothing canned, nothing saved to disk).
 * Protocol reference: ../shared/protocol.md. JDK only, Java 8 language level.
 *
 *   run:   mvn -B -q test-compile exec:java@server     (port 4329, the port the client always dials;
 *          the address is the system property server.host, default 127.0.0.1)
 *   tests: StubServer s = new StubServer(4329); s.start(); ... s.stop();   (new StubServer(0) -> s.port())
 *
 * Frame, both ways: B cmd, US payload length (big-endian), payload (DataOutputStream; strings are writeUTF).
 * Listens on loopback only; a daemon accept thread and one daemon thread per connection.
 * Served here: connect, hotline, login (user/password, guest and Facebook), the first-login
 * phone form, register, forgotten password, profiles, display name, avatar, sub-account (Facebook backup), logout.
 * The other parts of the hall are in the files beside this one (Lobby, CardGames, Casino, Shop), each a Part that
 * dispatch() hands the commands it does not serve itself.
 */
package server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

    // ---- what a real server keeps in its configuration ----
    // the current version: the system property server.version (read at every login), else the client's Res.version;
    // a client of another version gets an update prompt
    static String currentVersion() { return System.getProperty("server.version", "1.0.0"); }
    static final String UPDATE_LINK = "https://vuabai.example/download";
    static final long START_MONEY = 100000;             // xu given to every new account (registered or guest)
    static final int AVATARS = 60;                       // built-in avatars 0..59 (ResourceManager.avatars)
    static final String FORUM = "https://forum.vuabai.example";
    // hotline: phone1, phone2, redeem mail, top-up mail, fan page url, fan page id (LS.onGetPhoneCSKH splits on ',')
    static final String HOTLINE = "19001009,0988000111,doithuong@vuabai.example,naptien@vuabai.example,"
            + "https://www.facebook.com/vuabai.example,100000000000001";
    static final String MORE_GAMES = "";                 // empty: the login screen hides its "more games" button
    static final boolean FB_LOGIN = true;                // Facebook login (the desktop's stand-in sign-in, DesktopUI)
    static final String SMS_NUMBER = "8098";             // account SMS: change / recover password
    static final String SMS_CHANGE_PASS = "VB MK", SMS_FORGOT_PASS = "VB LAYMK";
    static final int CHARGING = 1;                       // 107 isCharging: 1 = SMS and scratch-card tabs both shown
    // SMS top-up, exactly two packages; the port's hundreds digit says the price (6 = 10k, 7 = 15k) to onInfoSMS
    static final String[] TOPUP_SYNTAX = {"VB NAP", "VB NAP"};
    static final short[] TOPUP_PORT = {8698, 8798};
    // SMS 9029 packages, the same on every telco: price in VND (parsed as a number by the client), xu granted
    static final long[] SMS9029_PRICE = {10000, 20000, 50000}, SMS9029_XU = {8000, 16000, 40000};
    static final String SMS9029_SYNTAX = "VB NAP9029";
    static final short SMS9029_PORT = 9029;
    // login isDoiThuong: 1 = the menu shop button opens the reward shop and mail/events/ticker are kept (Shop.java);
    // 0 would make it open the avatar grid (still reachable from the profile) and drop them.
    static final int REDEEM_OPEN = 1;
    static final int[] STAT_GAMES = {1, 0, 6, 3, 2, 5, 8, 4}; // games in the profile's win/loss list (GroupThongTin)
    static final int TOP_SIZE = 10;

    // ---- accounts (shared, in memory) ----
    static class Account {
        final long id;
        final String user;                               // login name = nick shown to the client
        String pass, name, phone = "", subUser, subPass; // pass null: a Facebook account, no password of its own
        String lastLogin = "", loginBefore = "";       // this session's login time, the one before it (shown in 12)
        long money = START_MONEY;
        int avatar;
        byte gender;                                     // 0/1 as the client's Nam/Nữ choice
        final boolean guest;
        final Map<Integer, int[]> games = new HashMap<Integer, int[]>(); // gameId -> {wins, losses}

        Account(long id, String user, String pass, String name, boolean guest) {
            this.id = id; this.user = user; this.pass = pass; this.name = name; this.guest = guest;
            for (int g : STAT_GAMES) games.put(g, new int[2]);
        }

        boolean passOk(String login, String p) {
            return login.equalsIgnoreCase(user) ? p.equals(pass) : p.equals(subPass);
        }

        /** "gameId-count,gameId-count" for wins (0) or losses (1); both lists have the same games. */
        String stats(int which) {
            StringBuilder sb = new StringBuilder();
            for (int g : STAT_GAMES) sb.append(sb.length() > 0 ? "," : "").append(g).append('-').append(games.get(g)[which]);
            return sb.toString();
        }
    }

    final Map<String, Account> accounts = new HashMap<String, Account>(); // lower-case login name (and sub-account) -> account
    final Map<String, Conn> online = new HashMap<String, Conn>();         // lower-case nick -> its connection
    final List<Conn> conns = new CopyOnWriteArrayList<Conn>();
    long nextId = 100001;

    static final String HOST = System.getProperty("server.host", "127.0.0.1");
    private final int requestedPort;
    private ServerSocket server;
    private Thread acceptThread;
    public boolean verbose = true;

    /** The messages of one part of the hall, each in its own file beside this one. */
    interface Part {
        boolean handle(Conn c, int cmd, DataInputStream in) throws IOException;
        default void loggedIn(Conn c) { }                // pushes after a successful login (after 0 and 12)
        default void closed(Conn c) { }                  // the connection closed (its player leaves the hall)
    }
    final List<Part> parts = new ArrayList<Part>();

    public StubServer(int port) {
        this.requestedPort = port;
        parts.add(new Lobby(this));
        parts.add(new CardGames(this));
        parts.add(new Casino(this));
        parts.add(new Shop(this));
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 4329);
        s.start();
        System.out.println("[stub] game server stand-in listening on " + HOST + ":" + s.port());
        Thread.sleep(Long.MAX_VALUE);
    }

    public void start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(HOST), requestedPort));
        acceptThread = new Thread(new Runnable() {
            public void run() { acceptLoop(); }
        }, "stub-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public int port() { return server.getLocalPort(); }

    /** Closes the port and every connection; returns once the port is free for a new StubServer. */
    public void stop() {
        try { server.close(); } catch (IOException ignored) { }
        try { acceptThread.join(2000); } catch (InterruptedException ignored) { } // the port is released when accept() returns
        for (Conn c : conns) c.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Conn c = new Conn(server.accept());
                conns.add(c);
                if (server.isClosed()) { c.close(); break; }
                Thread t = new Thread(c, "stub-conn-" + c.socket.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) log("accept failed: " + e);
            }
        }
    }

    void log(String s) { if (verbose) System.out.println("[stub] " + s); }

    // ---- one connection: reads frames, dispatches them, writes replies ----
    class Conn implements Runnable {
        final Socket socket;
        DataOutputStream out;
        Account acc;                                     // the logged-in account, null before login / after logout

        Conn(Socket socket) { this.socket = socket; }

        public void run() {
            try {
                socket.setTcpNoDelay(true);
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    byte cmd = in.readByte();
                    byte[] data = new byte[in.readUnsignedShort()];
                    in.readFully(data);
                    if (cmd != 46) log(who() + " -> " + cmd + " (" + data.length + " bytes)");
                    synchronized (StubServer.this) {
                        try {
                            dispatch(this, cmd, new DataInputStream(new ByteArrayInputStream(data)));
                        } catch (EOFException e) {
                            log("cmd " + cmd + ": payload too short, ignored");
                        }
                    }
                }
            } catch (IOException e) {
                // the client closed the socket (menu exit, app exit) or stop() was called
            } finally {
                synchronized (StubServer.this) {
                    for (Part p : parts) p.closed(this);
                    logout(this);
                }
                conns.remove(this);
                close();
                log(who() + " disconnected");
            }
        }

        String who() { return acc != null ? acc.user : "conn:" + socket.getPort(); }

        void send(Msg m) {
            byte[] p = m.bytes.toByteArray();
            if (p.length > 0xFFFF) throw new IllegalStateException("payload too long for cmd " + m.cmd);
            synchronized (this) {
                try {
                    out.writeByte(m.cmd);
                    out.writeShort(p.length);
                    out.write(p);
                    out.flush();
                    log(who() + " <- " + m.cmd + " (" + p.length + " bytes)");
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() { try { socket.close(); } catch (IOException ignored) { } }
    }

    /** A server -> client message under construction. */
    static class Msg {
        final byte cmd;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream w = new DataOutputStream(bytes);

        Msg(int cmd) { this.cmd = (byte) cmd; }

        Msg b(int v) { try { w.writeByte(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
        Msg z(boolean v) { return b(v ? 1 : 0); }
        Msg s(int v) { try { w.writeShort(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
        Msg i(int v) { try { w.writeInt(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
        Msg l(long v) { try { w.writeLong(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
        Msg u(String v) { try { w.writeUTF(v == null ? "" : v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
    }

    // ---- dispatch on the command byte (client -> server), one small method per message ----
    void dispatch(Conn c, int cmd, DataInputStream in) throws IOException {
        switch (cmd) {
            case 46: break;                                      // ping every ~1.2 s: no answer
            case -104: hotline(c, in); break;
            case -81: login(c, in); break;
            case 38: register(c, in); break;
            case 111: forgotPass(c, in); break;
            case 13: firstLogin(c, in); break;
            case 107: smsSyntax(c); break;
            case -71: topGame(c, in); break;
            case -53: sms9029(c, in); break;
            case 104: viewPlayer(c, in); break;
            case -80: changeName(c, in); break;
            case -78: changeAvatar(c, in); break;
            case -38: subAccount(c, in); break;
            case 21: in.readUTF(); logout(c); break;            // SendData.onLogOut (no caller; the menu just closes the socket)
            default:
                for (Part p : parts)
                    if (p.handle(c, cmd, in)) return;
                log("cmd " + cmd + " not served yet, ignored");
        }
    }

    // -104 [B 5] -> -104 [U hotline list, Z fbLogin, U moreGamesUrl]  (LS.onGetPhoneCSKH)
    void hotline(Conn c, DataInputStream in) {
        c.send(new Msg(-104).u(HOTLINE).z(FB_LOGIN).u(MORE_GAMES));
    }

    // -81 [B type, U user, U pass, U version, B 5, U imei, U avatarUrl, B selfRegistered, U displayName, U token, U regPhone]
    void login(Conn c, DataInputStream in) throws IOException {
        byte type = in.readByte();
        String user = in.readUTF().trim(), pass = in.readUTF(), version = in.readUTF();
        in.readByte();
        in.readUTF(); in.readUTF();                              // imei, avatarUrl (avatars are the built-in ones)
        byte selfRegistered = in.readByte();
        String displayName = in.readUTF();
        in.readUTF();                                            // Facebook access token: no Facebook here
        String regPhone = in.readUTF();

        Account a = accounts.get(user.toLowerCase());
        if (a == null && type == 1 && selfRegistered == 1 && !user.isEmpty()) // "play now": the guest account is made on first use
            a = create(user, pass, displayName.isEmpty() ? "Khach" + nextId : displayName, true);
        if (a == null && type == 2 && !user.isEmpty())            // Facebook: the identity's account is made on first use too
            a = create(user, null, displayName.isEmpty() ? "Facebook" + nextId : displayName, false);
        if (a == null) {
            // no such account (e.g. remembered from before this stand-in restarted): 101 with exactly this text makes
            // LS.onMessageServer leave any screen for the login screen (a remembered login waits on a blank one)
            c.send(new Msg(101).u("Tài khoản hoặc mật khẩu không đúng"));
            return;
        }
        if (type == 2 ? a.pass != null : type != 0 && type != 1 || !a.passOk(user, pass)) { // type 2: Facebook accounts only
            // ProcessHandler 0: err != 1 -> U msg -> LS.onLoginFail; 0 = "wrong user/pass, recover?" dialog
            c.send(new Msg(0).b(0).u("Tài khoản hoặc mật khẩu không đúng"));
            return;
        }
        Conn other = online.get(a.user.toLowerCase());
        if (other != null && other != c) {                       // one session per account: the older one is closed
            other.send(new Msg(101).u("Tài khoản của bạn vừa đăng nhập ở nơi khác"));
            logout(other);
            other.close();
        }
        if (c.acc != null && c.acc != a) logout(c);
        c.acc = a;
        online.put(a.user.toLowerCase(), c);
        if (a.phone.isEmpty() && validPhone(regPhone)) a.phone = regPhone;
        String now = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
        a.loginBefore = a.lastLogin.isEmpty() ? now : a.lastLogin;
        a.lastLogin = now;

        // 110: another version gets an optional update, read at the next onLoginSuccess (0 = optional, 1 = forced)
        if (!currentVersion().equals(version))
            c.send(new Msg(110).b(0).u(UPDATE_LINK).u("Đã có phiên bản " + currentVersion() + ", bạn có muốn cập nhật?"));
        // 0 [B 1, U forum, U smsChangePassSyntax, U smsChangePassNumber, B isDoiThuong, B isDoiThuong] -> LS.onLoginSuccess -> MENU
        c.send(new Msg(0).b(1).u(FORUM).u(SMS_CHANGE_PASS).u(SMS_NUMBER).b(REDEEM_OPEN).b(REDEEM_OPEN));
        c.send(profile(a));                                      // the identity comes only with 12
        if (a.phone.isEmpty()) c.send(new Msg(13).b(0));       // first login (no phone yet): LS.onLoginfirst 0 -> phone form
        if (a.pass == null && a.subUser == null) c.send(new Msg(-37)); // Facebook, no backup login yet: LS.onConfirmFB -> GroupTaoTkPhu
        for (Part p : parts) p.loggedIn(c);
    }

    // 12 -> LS.onProfile: own profile; wins/losses must be "g-n" lists of equal length, avatarUrl "" (no HTTP fetch)
    Msg profile(Account a) {
        return new Msg(12).u(a.user).l(a.id).l(a.money).u(a.user).u(a.name).u("").i(a.avatar)
                .l(0).l(0).l(0).l(0)                            // exp, vip score, total charged, play time: not kept yet
                .u(a.stats(0)).u(a.stats(1)).l(0).i(0)          // biggest win, successful transactions: not kept yet
                .u("Đăng nhập gần nhất: " + a.loginBefore + "*" + a.phone) // the client shows the part before '*'
                .b(a.gender).b(0).u(a.phone).b(0);              // gender, isVip, phone, vip level
    }

    Account create(String user, String pass, String name, boolean guest) {
        Account a = new Account(nextId++, user, pass, name, guest);
        accounts.put(user.toLowerCase(), a);
        log("new " + (guest ? "guest" : "account") + " " + user + " id " + a.id);
        return a;
    }

    void logout(Conn c) {
        if (c.acc != null && online.get(c.acc.user.toLowerCase()) == c) online.remove(c.acc.user.toLowerCase());
        c.acc = null;
    }

    // 38 [B 5, U user, U pass] (SendData.onRegister, used by DesktopUI) or [I 5, U user, U pass, U imei]
    // -> 38 [B 1] (LS.onRegSuccess: toast, then the client logs in by itself) or 38 [B 0, U msg] (LS.onRegFail)
    void register(Conn c, DataInputStream in) throws IOException {
        if (in.readByte() != 5) in.readFully(new byte[3]);     // the I 5 variant starts 0,0,0,5
        String user = in.readUTF().trim(), pass = in.readUTF();
        String err = checkNewLogin(user, pass);
        if (err != null) { c.send(new Msg(38).b(0).u(err)); return; }
        create(user, pass, user, false);
        c.send(new Msg(38).b(1));
    }

    /** null when user/pass may make a new login, else the reason. */
    String checkNewLogin(String user, String pass) {
        if (user.length() < 6) return "Tên đăng nhập phải lớn hơn 5 ký tự";
        if (!user.matches("\\S+")) return "Tên đăng nhập không được có dấu cách";
        if (pass.isEmpty()) return "Mật khẩu không được để trống";
        if (accounts.containsKey(user.toLowerCase())) return "Tên đăng nhập " + user + " đã tồn tại";
        return null;
    }

    static boolean validPhone(String p) { return p.matches("[0-9]{10,11}"); }

    // 111 [B 5, U user] -> 111 [U smsBody, U smsNumber] (LS.onGetPass: confirm, then ui.onSendSMS)
    // unknown user -> 101 [U text] (LS.onMessageServer: closes the waiting dialog and says why)
    void forgotPass(Conn c, DataInputStream in) throws IOException {
        in.readByte();
        String user = in.readUTF().trim();
        Account a = accounts.get(user.toLowerCase());
        if (a == null) { c.send(new Msg(101).u("Tài khoản " + user + " không tồn tại")); return; }
        String login = user.equalsIgnoreCase(a.user) ? a.user : a.subUser;
        c.send(new Msg(111).u(SMS_FORGOT_PASS + " " + login).u(SMS_NUMBER));
    }

    // 13 [U phone, U displayName, B gender, U giftcode, I idAvatar] (GroupNhapSDT)
    // -> 13 [B 1, I idAvatar, U displayName, B gender, U phone] (LS.onLoginfirst 1) or 13 [B -1] ("Không thành công")
    void firstLogin(Conn c, DataInputStream in) throws IOException {
        String phone = in.readUTF().trim(), name = in.readUTF().trim();
        byte gender = in.readByte();
        in.readUTF();                                            // giftcode: no gift codes are held here
        int avatar = in.readInt();
        Account a = c.acc;
        if (a == null || !validPhone(phone) || name.isEmpty() || avatar < 0 || avatar >= AVATARS
                || !name.equals(a.name) && nameTaken(name, a)) {
            c.send(new Msg(13).b(-1));
            return;
        }
        a.phone = phone; a.name = name; a.gender = gender; a.avatar = avatar;
        c.send(new Msg(13).b(1).i(a.avatar).u(a.name).b(a.gender).u(a.phone));
        // LS.onLoginfirst refreshes only the room view; the menu, where the player is, relabels on a profile push
        c.send(profile(a));
    }

    boolean nameTaken(String name, Account self) {
        for (Account o : accounts.values()) if (o != self && o.name.equalsIgnoreCase(name)) return true;
        return false;
    }

    // 107 [] (sent by onLoginSuccess) -> 107 [B isCharging, 2×(U name, U syntax, S port), U, I] (LS.onInfoSMS)
    void smsSyntax(Conn c) {
        Msg m = new Msg(107).b(CHARGING);
        for (int k = 0; k < 2; k++) m.u((k == 0 ? "10000" : "15000")).u(TOPUP_SYNTAX[k]).s(TOPUP_PORT[k]);
        c.send(m.u(SMS_NUMBER).i(0));
    }

    // -71 [B gameId] (sent by onLoginSuccess) -> -71 [B n, n×(U displayName, I idAvatar, L money)] (LS.onTop -> DialogBXH)
    // the richest accounts held here (the dialog is "TOP ĐẠI GIA")
    void topGame(Conn c, DataInputStream in) throws IOException {
        in.readByte();
        List<Account> all = new ArrayList<Account>();
        for (Account a : accounts.values()) if (!all.contains(a)) all.add(a); // a sub-account maps to the same account
        Collections.sort(all, new Comparator<Account>() {
            public int compare(Account x, Account y) { return x.money != y.money ? Long.compare(y.money, x.money) : Long.compare(x.id, y.id); }
        });
        int n = Math.min(TOP_SIZE, all.size());
        Msg m = new Msg(-71).b(n);
        for (int k = 0; k < n; k++) m.u(all.get(k).name).i(all.get(k).avatar).l(all.get(k).money);
        c.send(m);
    }

    // -53 [I telco] (sent by onLoginSuccess) -> -53 [B n, n×(U priceVnd, U syntax, S port, L xu)] (LS.onSMS9029)
    void sms9029(Conn c, DataInputStream in) throws IOException {
        in.readInt();                                            // the same packages on every telco
        Msg m = new Msg(-53).b(SMS9029_PRICE.length);
        for (int k = 0; k < SMS9029_PRICE.length; k++)
            m.u(String.valueOf(SMS9029_PRICE[k])).u(SMS9029_SYNTAX).s(SMS9029_PORT).l(SMS9029_XU[k]);
        c.send(m);
    }

    // 104 [U nick] -> 104 [U nick, L id, L money, U name, U displayName, L exp, L vip, L charged, L playTime,
    //   U wins, U losses, L maxMoney, I okTx, U lastLogin, U avatarUrl, I idAvatar, B gender] (LS.onDetailUser)
    void viewPlayer(Conn c, DataInputStream in) throws IOException {
        String nick = in.readUTF();
        Account a = accounts.get(nick.toLowerCase());
        for (Lobby.Table t : Lobby.of(this).tables)               // the server's own players ("Máy ...") are only at tables
            if (a == null && t.seat(nick) != null) a = t.seat(nick).acc;
        if (a == null || !a.user.equalsIgnoreCase(nick)) { c.send(new Msg(101).u("Không tìm thấy người chơi " + nick)); return; }
        c.send(new Msg(104).u(a.user).l(a.id).l(a.money).u(a.user).u(a.name).l(0).l(0).l(0).l(0)
                .u(a.stats(0)).u(a.stats(1)).l(0).i(0).u("Đăng nhập gần nhất: " + a.lastLogin)
                .u("").i(a.avatar).b(a.gender));
    }

    // -80 [U newName] -> -80 [B 1, U info, U newName] or [B 0, U info] (LS.onChangeName)
    void changeName(Conn c, DataInputStream in) throws IOException {
        String name = in.readUTF().trim();
        String err = c.acc == null ? "Bạn chưa đăng nhập"
                : !name.matches("[A-Za-z0-9]{4,20}") ? "Tên phải từ 4 đến 20 chữ cái hoặc chữ số" // GroupDatTen.checkName
                : nameTaken(name, c.acc) ? "Tên " + name + " đã có người dùng" : null;
        if (err != null) { c.send(new Msg(-80).b(0).u(err)); return; }
        c.acc.name = name;
        c.send(new Msg(-80).b(1).u("Đổi tên thành công").u(name));
    }

    // -78 [I idAvatar] -> -78 [B ok, U info] (LS.onUpdataAvata; the client has already set the id locally)
    void changeAvatar(Conn c, DataInputStream in) throws IOException {
        int id = in.readInt();
        if (c.acc == null || id < 0 || id >= AVATARS) {
            c.send(new Msg(-78).b(0).u("Cập nhật avatar không thành công"));
            if (c.acc != null) c.send(profile(c.acc)); // puts the stored avatar back on screen
            return;
        }
        c.acc.avatar = id;
        c.send(new Msg(-78).b(1).u("Cập nhật avatar thành công"));
    }

    // -38 [U user, U pass, U phone] (GroupTaoTkPhu) -> -38 [B 1] or [B 0, U msg] (ProcessHandler -38 -> onMessageServer)
    // The sub-account is a second login name and password for the logged-in (Facebook) account.
    void subAccount(Conn c, DataInputStream in) throws IOException {
        String user = in.readUTF().trim(), pass = in.readUTF(), phone = in.readUTF().trim();
        String err = c.acc == null ? "Bạn chưa đăng nhập"
                : c.acc.subUser != null ? "Bạn đã có tài khoản phụ " + c.acc.subUser
                : !validPhone(phone) ? "Số điện thoại không hợp lệ" : checkNewLogin(user, pass);
        if (err != null) { c.send(new Msg(-38).b(0).u(err)); return; }
        c.acc.subUser = user; c.acc.subPass = pass;
        if (c.acc.phone.isEmpty()) c.acc.phone = phone;
        accounts.put(user.toLowerCase(), c.acc);
        c.send(new Msg(-38).b(1));
    }
}
