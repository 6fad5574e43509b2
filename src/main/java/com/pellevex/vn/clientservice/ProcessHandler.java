/*
 * Acts as the main decoder for server commands. For most known commands, serviceMessage either
 * hands the whole Message to one IChatListener method or reads a few leading fields and passes
 * them as arguments. Join and view replies also copy table settings into the object returned by
 * BaseInfo.gI() before the listener is notified. When a second handler is installed, commands with
 * no case go to it through processMessage; otherwise they are dropped. The listener and the second
 * handler are static and shared, and setListenner must run before messages or a disconnect arrive.
 */
package com.pellevex.vn.clientservice;

import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.base.IChatListener;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.network.MessageHandler;
import com.pellevex.vn.network.ServiceException;

import java.io.IOException;

/**
 * handle all request from service
 */
public class ProcessHandler extends MessageHandler {
    private static ProcessHandler instance;
    /**
     * Shared by every ProcessHandler. Each case and onDisconnected call it without a null check,
     * so it has to be set first.
     */
    private static IChatListener listenner;
    /**
     * Receives commands that match no case in serviceMessage; while it is null, such commands are
     * ignored.
     */
    private static MessageHandler secondHandler;
    static int step;


    @Override
    public void onConnectOk() {
    }

    @Override
    public void onConnectionFail() {

    }

    @Override
    public void onDisconnected() {
        // Forwards the disconnect straight to the listener.
        listenner.onDisConnect();
    }

    /**
     * Lazily creates one handler and returns that same object on later calls.
     */
    public static ProcessHandler getInstance() {
        if (instance == null) {
            instance = new ProcessHandler();
        }
        return instance;
    }

    int send = 0;

    @Override
    protected void serviceMessage(Message message, int command) throws ServiceException {
        try {
            switch (command) {
                // Cases like this read nothing here and leave the full payload for the listener to
                // decode.
                case -124:{
                    listenner.onXocDia_datgapdoi(message);
                    break;
                }
                case -123:{
                    listenner.onXocDia_updateCUA(message);
                    break;
                }
                case -122:{
                    listenner.onBeGinXocDia_mobat(message);
                    break;
                }
                case -121:{
                    listenner.onXocDia_huycua_lamcai(message);
                    break;
                }
                case -120:{
                    listenner.onXocDia_lichsu(message);
                    break;
                }
                case -119:{
                    listenner.onXocDia_datlai(message);
                    break;
                }
                case -118:{
                    // The message text comes before the nickname in the payload, which matches the
                    // argument order of onIntroduceFriend.
                    String mess = message.reader().readUTF();
                    String nickName = message.reader().readUTF();
                    listenner.onIntroduceFriend(mess, nickName);
                    break;
                }
                case -117: {
                    listenner.onXocDia_huycuoc(message);
                    break;
                }
                case -114: { //reload nhiêm vụ
                    listenner.onUpdateNhiemvu(message);
                    break;
                }
                case -113: {
                    listenner.onInfoNhiemvu(message);
                    break;
                }
                case -110: {
                    listenner.onXocDia_cac_mucuoc(message);
                    break;
                }
                case -108: {
                    listenner.onXocDia_datcuoc(message);
                    break;
                }
                case -107: {
                    listenner.onXocDia_timeDungCuoc(message);
                    break;
                }
                case -105: {
                    listenner.onBeGinXocDia_timedatcuoc(message);
                    break;
                }
                case -104: {
                    listenner.onGetPhoneCSKH(message);
                    break;
                }
                case -103: {
                    listenner.onGetAlertLink(message);
                    break;
                }
                case -102: {
                    listenner.onBeGinXocDia(message);
                    break;
                }
                case -101: {
                    listenner.infoWinPlayer(message);
                    break;

                }
                case -100: {
                    listenner.InfoCardPlayerInTbl(message);
                    break;
                }
                case -99:{
                    listenner.InfoGift(message);
                    break;
                }
                case -97: {
                    listenner.onGetMoney();
                    break;
                }
                case -96: {
                    listenner.onTimeAuToStart(message);
                    break;
                }
                case -95: {
                    listenner.startFlip(message);
                    break;
                }
                case -94: {
                    listenner.onCardFlip(message);
                    break;
                }
                case -93: {
                    String content = message.reader().readUTF();
                    listenner.onUpdateVersionNew(content);
                    break;
                }
                case -91:{
                    String nickName = message.reader().readUTF();
                    listenner.onFinalMauBinh(nickName);
                    break;
                }
                case -90:{
                    listenner.onRankMauBinh(message);

                    break;
                }
                case -89: {
                    // Nickname first, then a one-byte rank.
                    String nickName = message.reader().readUTF();
                    byte rank = message.reader().readByte();
                    listenner.onWinMauBinh(nickName, rank);
                    break;
                }
                case -88: {
                    listenner.onInfoMe(message);
                    break;
                }
                case -87: { //bắt đầu tố 3 cây
                    listenner.onBeginRiseBacay(message);
                    break;
                }
                case -86: { //lật bài 3 cây
                    listenner.onFlip3Cay(message);
                    break;
                }
                case -85: { //3 cây cược
                    listenner.onCuoc3Cay(message);
                    break;
                }
                case -83: { //xem bàn

                    // Status 1 means the view succeeded and is followed by the player count
                    // (byte), table id (short) and bet (long). These are stored before the
                    // listener runs, so it can read them. Any other value carries a failure text.
                    // The status is also printed to stdout.
                    int error = message.reader().readByte();
                    System.out.println("View:" + error);
                    if (error == 1) {
                        BaseInfo.gI().numberPlayer = message.reader().readByte();
                        BaseInfo.gI().idTable = message.reader().readShort();
                        BaseInfo.gI().betMoney = message.reader().readLong();
                        listenner.onJoinView(message);
                    } else {
                        String m = message.reader().readUTF();
                        listenner.onJoinTableFail(m);
                    }
                    break;
                }
                case -82: { //thoát khỏi màn hình xem
                    listenner.onExitView(message);
                    break;
                }
                case -80: { //đổi tên nhân vật
                    listenner.onChangeName(message);
                    break;
                }
                case -78: {
                    listenner.onUpdataAvata(message);
                    break;
                }
                case -77:{
                    listenner.onCreateTable(message);
                    break;
                }
                case -76: {
                    listenner.onListItem(message);
                    break;
                }
                case -75: {
                    listenner.onBuyItem(message);
                    break;
                }
                case -74: {
                    listenner.onReceiveFreeMoney(message);
                    break;
                }
                case -73: {
                    listenner.onXuToChip(message);
                    break;
                }
                case -72: {
                    listenner.onXuToNick(message);
                    break;
                }
                case -71:{
                    listenner.onTop(message);
                    break;
                }
                case -70:{
                    listenner.onRateScratchCard(message);
                    break;
                }
                case -69: {
                    listenner.onListEvent(message);
                    break;
                }
                case -68: {
                    listenner.onChangeBetMoney(message);
                    break;
                }
                case -67: {
                    listenner.onChipToXu(message);
                    break;
                }
                case -65: {
                    // Three outcomes: 1 reads the table settings, -1 reads a failure text, and 0
                    // steps over an int and forwards the text after it. Any other status reads
                    // nothing and notifies no one.
                    int err = message.reader().readByte();
                    if (err == 1) {
                        BaseInfo.gI().numberPlayer = message.reader().readByte();
                        BaseInfo.gI().idTable = message.reader().readShort();
                        BaseInfo.gI().betMoney = message.reader().readLong();
                        BaseInfo.gI().needMoney = message.reader().readLong();
                        BaseInfo.gI().maxMoney = message.reader().readLong();
                        // The entry limits start out as the current limits, e.g. needMoney 1000
                        // and maxMoney 50000 give currentMinMoney 1000 and currentMaxMoney 50000.
                        BaseInfo.gI().currentMinMoney = BaseInfo.gI().needMoney;
                        BaseInfo.gI().currentMaxMoney = BaseInfo.gI().maxMoney;
                        listenner.onJoinTablePlaySuccess(message);
                    } else if (err == -1) {
                        String m = message.reader().readUTF();
                        listenner.onJoinTablePlayFail(m);
                    } else if (err == 0) {
                        int d = message.reader().readInt();
                        String s = message.reader().readUTF(); // thong bao tiep theo
                        listenner.onMessageServer(s);
                    }

                    break;
                }
                case -63: {
                    // Only stores the int; no listener call follows.
                    BaseInfo.gI().isHidexuchip = message.reader().readInt();
                    break;
                }
                case -62:{
                    listenner.onListBetMoney(message);
                    break;
                }
                case -61:{
                    listenner.onPopupNotify(message);
                    break;
                }
                case -59:{
                    listenner.onListProduct(message);
                    break;
                }
                case -58:{
                    listenner.InfoGift2(message);
                    break;
                }
                case -56:{
                    listenner.onBaosam(message);
                    break;
                }
                case -54:{
                    listenner.onCardXepMB(message);
                    break;
                }
                case -53: {
                    listenner.onSMS9029(message);
                    break;
                }
                case -47: {
                    listenner.onCuocTaiXiu(message);
                    break;
                }
                case -46:{
                    listenner.onGameoverTaixiu(message);
                    break;
                }
                case -45:{
                    listenner.onjoinTaiXiu(message);
                    break;
                }
                case -44: {
                    listenner.oninfoTaiXiu(message);
                    break;
                }
                case -43: {
                    listenner.onTimestartTaixiu(message);
                    break;
                }
                case -42: {
                    listenner.onAutostartTaixiu(message);
                    break;
                }
                case -40: {
                    listenner.onupdatemoneyTaiXiu(message);
                    break;
                }
                case -39: {
                    listenner.oninfoLSTheoPhienTaiXiu(message);
                    break;
                }
                case -38: {
                    // 0 carries a server error text; any other status sends the fixed notice below
                    // instead of reading more.
                    int err = message.reader().readByte();
                    if (err == 0) { // lỗi
                        String s = message.reader().readUTF();
                        listenner.onMessageServer(s);
                    } else {
                        listenner.onMessageServer("Bạn đã đăng ký tài khoản phụ thành công !");
                    }
                    break;
                }
                case -37: {
                    listenner.onConfirmFB(message);
                    break;
                }
                case -36: {
                    listenner.onXeng_gameOver(message);
                    break;
                }
                case -35: {
                    listenner.onXeng_exitGame(message);
                    break;
                }
                case -34: {
                    listenner.onXeng_joinGame(message);
                    break;
                }
                case -33: {
                    listenner.onXeng_datCuoc(message);
                    break;
                }
                case -32: {
                    listenner.onXeng_quayXeng(message);
                    break;
                }
                case 0: {
                    // Status 1 hands the rest of the message to onLoginSuccess; any other status
                    // is passed on together with the text that follows it.
                    int err = message.reader().readByte();
                    if (err == 1) {
                        listenner.onLoginSuccess(message);
                    } else {
                        listenner.onLoginFail(err, message.reader().readUTF());
                    }
                    break;
                }
                case 1: {
                    listenner.onListRoom(message);
                    break;

                }
                case 2: {
                    // The short serves as both status and value. -1 means joining the room failed
                    // and a text follows; any other value, e.g. 5, becomes onListTable(5, message)
                    // with the rest unread.
                    int err = message.reader().readShort();
                    if (err == -1) {
                        String m = message.reader().readUTF();
                        listenner.onJoinRoomFail(m);
                    } else listenner.onListTable(err, message);

                    break;
                }
                case 3: {
                    // Same success layout as command -65: player count, table id, bet, need money
                    // and max money, with the current limits seeded the same way. A failure
                    // carries only a text, and there is no notice branch.
                    int error = message.reader().readByte();
                    if (error == 1) {
                        BaseInfo.gI().numberPlayer = message.reader().readByte();
                        BaseInfo.gI().idTable = message.reader().readShort();
                        BaseInfo.gI().betMoney = message.reader().readLong();
                        BaseInfo.gI().needMoney = message.reader().readLong();
                        BaseInfo.gI().maxMoney = message.reader().readLong();
                        BaseInfo.gI().currentMinMoney = BaseInfo.gI().needMoney;
                        BaseInfo.gI().currentMaxMoney = BaseInfo.gI().maxMoney;
                        listenner.onJoinTableSuccess(message);
                    } else {
                        String m = message.reader().readUTF();
                        listenner.onJoinTableFail(m);
                    }
                    break;
                }
                case 8: {
                    listenner.onJoinGame(message);
                    break;
                }
                case 9: {
                    long nbNewMoney = message.reader().readLong();
                    listenner.onMoneyFree(nbNewMoney);
                    break;
                }
                case 10: {
                    listenner.onListAvatar(message);
                    break;
                }
                case 11: {
                    byte err = message.reader().readByte();
                    if (err == 0) {
                        String m = message.reader().readUTF();
                        listenner.onBuyAvatarFail(m);
                    } else {
                        listenner.onBuyAvatarSuccess(message.reader().readShort());
                    }
                    break;
                }
                case 12: {
                    listenner.onProfile(message);
                    break;
                }
                case 13: {
                    listenner.onLoginfirst(message);
                    break;
                }
                case 14: {
                    listenner.onTopPlayer(message);
                    break;
                }
                case 15: {
                    // 0 carries a failure text, 1 calls onStartSuccess and 2 calls onStartForView;
                    // other values produce no call. The status is printed to stdout first.
                    int by = message.reader().readByte();

                    System.out.println("=========by===" + by);
                    if (by == 0) {
                        String info = message.reader().readUTF();
                        listenner.onStartFail(info);
                    } else if (by == 1) {
                        listenner.onStartSuccess(message);
                    } else if (by == 2) {
                        listenner.onStartForView(message);
                    }
                    break;
                }
                case 16: {
                    // Seat as a short, then the nickname and the reason text.
                    short sitd = message.reader().readShort();
                    String nicknameExit = message.reader().readUTF();
                    String reason = message.reader().readUTF();
                    listenner.onUserExitTable(sitd, nicknameExit, reason);
                    break;
                }

                case 18: {
                    String nickName = message.reader().readUTF();
                    byte subSit = message.reader().readByte();
                    // The seat short is turned into its decimal text before being passed on, e.g.
                    // 12 becomes "12".
                    String motherSit = "" + message.reader().readShort();
                    listenner.onUpdateOneTable(nickName, subSit, motherSit);
                    break;
                }
                case 19: {
                    // Nine fields in a fixed order: seat short, name, nickname, avatar, int score,
                    // status byte, money long, room fee long and owner seat byte. They map one to
                    // one onto the onUserJoinTable parameters.
                    short userSit = message.reader().readShort();
                    String name = message.reader().readUTF();
                    String nickName = message.reader().readUTF();
                    String avatar = message.reader().readUTF();
                    int score = message.reader().readInt();
                    byte userStatus = message.reader().readByte();
                    long money = message.reader().readLong();
                    long feeRoom = message.reader().readLong();
                    byte ownerSit = message.reader().readByte();
                    listenner.onUserJoinTable(userSit, name, nickName, avatar, score, userStatus, money, feeRoom, ownerSit);
                    break;
                }
                case 20: {
                    String m = message.reader().readUTF();
                    listenner.onJoinRoomFail(m);
                    break;

                }
                case 22: {
                    listenner.onSetTurn(message);
                    break;
                }
                case 23: {
                    String mess = message.reader().readUTF();
                    listenner.onInfoGM(mess);
                    break;
                }
                case 24: {
                    String nickNameSend = message.reader().readUTF();
                    String content = message.reader().readUTF();
                    // A boolean closes the chat record after the sender and the text.
                    boolean turn = message.reader().readBoolean();
                    listenner.onChatMessage(nickNameSend, content, turn);
                    break;

                }
                case 25: {
                    listenner.onReady(message);
                    break;
                }
                case 26: {
                    listenner.onListUserInRoom(message);
                    break;
                }
                case 27: {
                    String str1 = message.reader().readUTF();
                    String str2 = message.reader().readUTF();
                    String str3 = message.reader().readUTF();
                    listenner.onUpdateVersion(str1, str2, str3);
                    break;
                }
                case 32: {
                    listenner.onAllCardPlayerFinish(message);
                    break;
                }
                case 33: {
                    listenner.onFinishGame(message);
                    break;
                }
                case 34: {
                    byte err = message.reader().readByte();
                    // 0 means the invite was refused and carries a text.
                    if (err == 0) {
                        listenner.onNotInvite(message.reader().readUTF());
                    } else {
                        // Java evaluates the arguments left to right, so the reads take two texts,
                        // a byte, a short and three longs in that order. While
                        // BaseInfo.gI().isView is true, nothing is read and onInvite is not
                        // called.
                        if (!BaseInfo.gI().isView)
                            listenner.onInvite(message.reader().readUTF(), message.reader().readUTF(), message.reader().readByte(), message.reader().readShort(), message.reader().readLong(), message.reader().readLong(), message.reader().readLong());
                    }
                    break;
                }

                case 37:{
                    listenner.onTopRich(message);
                    break;
                }
                case 38: { //đăng ký
                    byte err = message.reader().readByte();
                    if (err == 0) { // lỗi
                        String s = message.reader().readUTF();
                        listenner.onRegFail(s);
                    } else {
                        listenner.onRegSuccess();
                    }
                    break;
                }
                case 40: {
                    // The status byte is read, but every outcome ends in onViewFail.
                    byte err = message.reader().readByte();
                    listenner.onViewFail();
                    break;
                }
                case 41: {
                    // 0 calls onKickFail, 1 calls onKickOK and 2 calls onSysKick; other values
                    // produce no call.
                    byte err = message.reader().readByte();
                    switch (err) {
                        case 0:
                            listenner.onKickFail();
                            break;
                        case 1:
                            listenner.onKickOK();
                            break;

                        case 2:
                            listenner.onSysKick();
                            break;
                    }

                    break;
                }
                case 42: {
                    listenner.onFriendList(message);
                    break;
                }
                case 43: {
                    // A leading byte is read here and passed with the message, whose remaining
                    // fields the listener reads itself.
                    byte meMoney = message.reader().readByte();
                    listenner.onUpdateWaittingRoom(meMoney, message);

                    break;
                }
                case 44: {
                    // The user count comes first, as a short.
                    short nbOfUserInRoom = message.reader().readShort();
                    listenner.onUpdateRoom(nbOfUserInRoom, message);
                    break;
                }
                case 45: {
                    // Reads nothing and calls onUpdateProfile with fixed arguments.
                    listenner.onUpdateProfile(1, "");
                    break;
                }

                // This empty case consumes the command, so the default branch does not forward it
                // to secondHandler.
                case 46: {
                    break;
                }
                case 51: { //danh sách hộp thư
                    listenner.onInboxMessage(message);
                    break;
                }
                case 52: { // gửi hộp thư
                    listenner.onSendMessage(message);
                    break;
                }
                case 53: {
                    listenner.onDelMessage(message);
                    break;
                }
                case 54:
                    listenner.onReadMessage(message);
                    break;
                case 55:
                    listenner.onUnReadMessage(message);
                    break;

                case 57:
                    listenner.onGameID(message);
                    break;

                case 63: {
                    // Sub-command byte: 0 reads an item id, where -1 means no delete call is made;
                    // 1 calls onUseItem(0); 2 passes the message on. Other values do nothing.
                    byte l = message.reader().readByte();
                    switch (l) {
                        case 0:
                            int err = message.reader().readShort();
                            if (err != -1) {
                                listenner.onDelItem(err);
                            }
                            break;
                        case 1:
                            listenner.onUseItem(0);
                            break;
                        case 2:
                            listenner.onStoreAvatar(message);
                            break;
                    }

                    break;
                }
                case 64:{
                    listenner.onActive(message);
                    break;
                }
                case 65: {
                    listenner.onReceiveImageAvatar(message);
                    break;
                }
                case 67: {
                    listenner.onSetNewMaster(message.reader().readUTF());
                    break;
                }
                case 68: {
                    byte r = message.reader().readByte();
                    listenner.onChangeRuleTbl(r);
                    break;
                }
                case 69: { //cập nhật tiền bàn
                    listenner.onUpdateMoneyTbl(message);
                    break;
                }
                case 70:{
                    listenner.onUpdateRank(message);
                    break;
                }
                case 71: {
                    listenner.onFinishTurnTLMN(message);
                    break;
                }
                case 101: {
                    String data = message.reader().readUTF();
                    listenner.onMessageServer(data);
                    break;
                }
                case 103: {
                    // Like 46, this case keeps the command away from the default forwarding.
                    break;
                }
                case 104:
                    listenner.onDetailUser(message);
                    break;

                case 105: { //cập nhật tiền trong bàn
                    // One long carrying the new table amount.
                    long nbUpdate = message.reader().readLong();
                    listenner.onSetMoneyTable(nbUpdate);
                    break;
                }
                case 106: { //tin nhắn trò chuyện
                    String nickName = message.reader().readUTF();
                    String content = message.reader().readUTF();
                    listenner.onMsgChat(nickName, content);
                    break;
                }

                case 107: {
                    listenner.onInfoSMS(message);

                    break;
                }
                case 108: {
                    // The int result goes to trackPayment together with the fixed value 1.
                    int err = message.reader().readInt();
                    listenner.trackPayment(err, 1);
                    break;
                }
                case 109: { //biến động tiền
                    String nickName = message.reader().readUTF();
                    // No direction is read from the message; it is always passed as 0.
                    int to_from = 0;
                    long money = message.reader().readLong();
                    listenner.onUpdateMoneyMessage(nickName, to_from, money);

                    break;
                }
                case 110: {
                    listenner.onUpdateVersion(message);
                    break;
                }
                case 111: {
                    listenner.onGetPass(message);
                    break;
                }
                case 113:// nhan moi chat truong
                    listenner.onReceiveAddNickChat(message);
                    break;
                case 114: {
                    listenner.onListInvite(message);
                    break;
                }
                default: {
                    // Unmatched commands reach secondHandler only when it is set; otherwise they
                    // end here with no call.
                    if (secondHandler != null)
                        secondHandler.processMessage(message);
                    break;

                }
            }
        } catch (IOException e) {
            // Only IOException is handled. It is printed and the message goes no further, while
            // other exceptions leave serviceMessage.
            e.printStackTrace();
        }
    }

    /**
     * Replaces the shared listener used by every ProcessHandler.
     */
    public static void setListenner(IChatListener listener) {
        listenner = listener;
    }

    /**
     * Sets the fallback handler for commands with no case; passing null turns forwarding off.
     */
    public static void setSecondHandler(MessageHandler mes) {
        secondHandler = null;
        secondHandler = mes;
    }
}
