/*
 * Builds and sends the client's request messages, with one static method per request. Each method
 * creates a Message for a command code and writes its fields in a fixed order through
 * msg.writer(). It then passes the message to NetworkUtil.GI().sendMessage, or to connect in
 * doLogin, the three-argument onRegister, send_register_ID and send_data_inapp. Four methods
 * (onGetMessagePass, onGetMessageRegister, onGetMessageUpdateVersionNew and
 * onGetMessageIntroduceFriend) only build and return the message, so the caller decides when and
 * how to send it. State is shared through BaseInfo.gI(): doLogin stores username and pass there,
 * onLogOut and onGetProfile read the username back, and onCreateTable records the player count.
 */
package com.pellevex.vn.clientservice;

import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.network.NetworkUtil;
import com.pellevex.vn.stagegame.xeng.CuaDatCuoc;
import com.pellevex.vn.statics.CMDClient;
import com.pellevex.vn.statics.Res;

import java.io.IOException;

/**
 * The class holds no state of its own and every member is static. The order and width of the
 * writes in each method are the wire layout of that request, so reordering a write, or changing
 * writeByte to writeInt, changes the bytes the receiver gets.
 */
public class SendData {

        /**
         * Nothing is written, so no IOException can arise from the writer and no try is needed.
         */
        public static void onSendSmsSyntax() {
        Message msg = new Message(CMDClient.CMD_SMS);
        NetworkUtil.GI().sendMessage(msg);
    }
    
    public static void onAutoJoinTable() {
        // Any exception from building or sending is caught and dropped without a trace, so the
        // caller cannot tell that the request failed.
        try {
            Message msg = new Message(CMDClient.CMD_AUTOJOINTABLE);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
    }
    /**
     * The body is nick followed by money as a long. If a write throws, the trace is printed and
     * the message is still sent, carrying whatever was written before the failure.
     */
    public static void onSendTranferMoney(String nick, long money) {
        Message msg = new Message(CMDClient.CMD_TRANFER_MONEY);
        try {
            msg.writer().writeUTF(nick);
            msg.writer().writeLong(money);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
         public static void onGetListInvite() {
        Message msg = new Message(CMDClient.CMD_LIST_INVITE);
        try {
            // The whole body is a fixed short 1.
            msg.writer().writeShort(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    
    public static void onGetPhoneCSKH(){
        // The body is a single byte 5. Because the send is inside the try, any exception means
        // nothing is sent and nothing is logged.
        try {
            Message msg=new Message(CMDClient.CMD_GETPHONECSKH);
            msg.writer().writeByte(5);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
        
    }
    
    
    /**
     * Writes the same body as onGetMessagePass (byte 5, then nick) but sends it at once.
     */
    public static void onGetPass(String nick){
        Message msg = new Message(CMDClient.CMD_GET_PASS);
        try {
            msg.writer().writeByte(5);
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    
     /**
      * Builds the CMD_GET_PASS message without sending it. If a write fails, the partly written
      * message is still returned.
      */
     public static Message onGetMessagePass(String nick){
        Message msg = new Message(CMDClient.CMD_GET_PASS);
        try {
            msg.writer().writeByte(5);
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return msg;
    }
    
    /**
     * The body is only the text st.
     */
    public static void onGopY(String st){
         Message msg = new Message(CMDClient.CMD_GOP_Y);
        try {
            msg.writer().writeUTF(st);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onViewInfoFriend(String nick){
         Message msg = new Message(CMDClient.CMD_VIEW_INFO_FRIEND);
        try {
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The body is the table money as one long.
     */
    public static void onSetMoneyTable(long money){
         Message msg = new Message(CMDClient.CMD_SET_MONEY);
        try {
            msg.writer().writeLong(money);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * onDelItem and onGetStore both use command 63. This method writes byte 0 and then the item
     * id, while onGetStore writes only byte 2, so the first byte is what tells the two apart on
     * the wire.
     */
    public static void onDelItem(int idItem){
        Message msg = new Message((byte) 63);
        try {
            msg.writer().writeByte(0);
            // The cast keeps the low 16 bits, so ids outside -32768..32767 wrap. For example,
            // 40000 goes out as -25536.
            msg.writer().writeShort((short)idItem);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSendVersionImage(byte vs){
        // The body is one byte carrying vs, on command 65.
        Message msg = new Message((byte) 65);
        try {
            msg.writer().writeByte(vs);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onUseItem(int idItem){
        Message msg = new Message(CMDClient.CMD_USE_ITEM);
        try {
            // Byte 1 precedes the id, which is narrowed to short with the same wrap as in
            // onDelItem.
            msg.writer().writeByte(1);
            msg.writer().writeShort((short)idItem);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onGetStore(){
        Message msg = new Message((byte) 63);
        try {
            msg.writer().writeByte(2);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSendSkipTurn(){
        Message msg = new Message(CMDClient.CMD_PASS);
        try {
            // The whole body is a fixed short 1.
            msg.writer().writeShort(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onJoinWaittingRoom(String nick){
        // Sends command 1 with nick as the only field.
        Message msg = new Message((byte) 1);
        try {
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onJoinRoom(String nick, int rid){
        Message msg = new Message((byte) 2);
        try {
            // Only rid is written. The byte cast keeps the low 8 bits, so rid 300 goes out as 44.
            msg.writer().writeByte((byte) rid);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onJoinTable(String nick, int tbid, String pass, long folowMoney){
        Message msg = new Message(CMDClient.CMD_JOIN_TABLE);
        try {
            // The body is the table id as a short, then pass, then folowMoney as a long. The cast
            // wraps large ids, for example 70000 becomes 4464.
            msg.writer().writeShort((short) tbid);
            msg.writer().writeUTF(pass);
            msg.writer().writeLong(folowMoney);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    public static void onJoinTableForView(int tbid, String pass){
        // Uses the same id and pass layout as onJoinTable, without the money field, on
        // CMD_FOR_VIEW.
        Message msg=new Message(CMDClient.CMD_FOR_VIEW);
        try {
            msg.writer().writeShort((short) tbid);
            msg.writer().writeUTF(pass);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    public static void onOutTable(){
        Message msg = new Message(CMDClient.CMD_EXIT_TABLE);
        try {
            // Writes short 0, where onStartGame and several other requests write short 1.
            msg.writer().writeShort(0);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    public static void onStartGame(){
        Message msg = new Message(CMDClient.CMD_START_GAME);
        try {
            msg.writer().writeShort(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The layout is: table id as a short, a group count byte, then for each group an int length
     * followed by that many card bytes. For example, {{1,2,3},{4,5}} becomes count 2, int 3, bytes
     * 1 2 3, int 2, bytes 4 5.
     */
    public static void onSendArrayPhom(int currentTableID, int[][] array){
        Message msg = new Message((byte) 62);
        try {
            msg.writer().writeShort((short) currentTableID);
            // The count is narrowed to a byte, so 128 groups would be written as -128.
            msg.writer().writeByte((byte) array.length);
            for (int i = 0; i < array.length; i++) {
                byte[] card = new byte[array[i].length];
                // Each group carries its own int length, so groups may differ in size, and an
                // empty group is sent as int 0 with no bytes.
                msg.writer().writeInt(array[i].length);
                for (int j = 0; j < card.length; j++) {
                    // Card values are narrowed to a byte, keeping the low 8 bits. For example, 200
                    // is stored as -56.
                    card[j] = (byte) array[i][j];
                }
                msg.writer().write(card, 0, card.length);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onFireCard(int card){
        Message msg = new Message(CMDClient.CMD_FIRE_CARD);
        try {
            // A fixed short 1 comes first, followed by the single card narrowed to a byte.
            msg.writer().writeShort(1);
            msg.writer().writeByte((byte) card);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    /**
     * The body is short 1, an int count, then one byte per card. For example, [3, 17] becomes
     * short 1, int 2, bytes 3 17.
     */
    public static void onFireCardTL(int[] card){       
        Message msg = new Message(CMDClient.CMD_FIRE_CARD);
        try {
            msg.writer().writeShort(1);
            byte[] data = new byte[card.length];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) card[i];
            }
            msg.writer().writeInt(data.length);
            msg.writer().write(data, 0, data.length);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onGetCardNoc(){
        Message msg = new Message(CMDClient.CMD_GET_CARD);
        try {
            // The whole body is a fixed short 1.
            msg.writer().writeShort(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }   

    public static void onGetCardFromPlayer(){
        Message msg = new Message(CMDClient.CMD_EAT_CARD);
        try {
            // The whole body is a fixed short 1.
            msg.writer().writeShort(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onLogOut(){
        Message msg = new Message((byte) 21);
        try {
            // Sends whatever username BaseInfo holds at call time. doLogin sets it after handing
            // off the login message.
            msg.writer().writeUTF(BaseInfo.gI().username);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onRegister(String username, String pass){
        Message msg = new Message(CMDClient.CMD_REGISTER);
        try {
            // Writes byte 5 and then the credentials. The three-argument onRegister writes int 5
            // (four bytes) instead, adds imei, and goes through connect.
            msg.writer().writeByte(5);
            msg.writer().writeUTF(username);
            msg.writer().writeUTF(pass);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    
    /**
     * Builds the same body as the two-argument onRegister but returns it unsent. A failed write
     * still returns the partly written message.
     */
    public static Message onGetMessageRegister(String username, String pass) {
        Message msg = new Message(CMDClient.CMD_REGISTER);
        try {
            msg.writer().writeByte(5);
            msg.writer().writeUTF(username);
            msg.writer().writeUTF(pass);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return msg;
    }

    public static void onUpdateProfile(String email, String sdt)
    {
        Message msg = new Message(CMDClient.CMD_UPDATE_PROFILE);
        try {
            // The fields are email and then sdt.
            msg.writer().writeUTF(email);
            msg.writer().writeUTF(sdt);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onReady(int ready){
        Message msg = new Message(CMDClient.CMD_READY);
        try {
            // A fixed short 1 comes first, followed by ready narrowed to a byte.
            msg.writer().writeShort(1);
            msg.writer().writeByte((byte) ready);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onHaPhom(int[][] array){
        try {
            Message msg = new Message(CMDClient.CMD_DROP_PHOM);
            // A null array sends short 0 and nothing more. Any other array sends short 1 followed
            // by the same group layout as onSendArrayPhom: a count byte, then an int length and
            // bytes for each group.
            if (array == null) {
                msg.writer().writeShort(0);
            } else {
                msg.writer().writeShort(1);
                msg.writer().writeByte((byte) array.length);
                for (int i = 0; i < array.length; i++) {
                    byte[] card = new byte[array[i].length];
                    msg.writer().writeInt(array[i].length);
                    for (int j = 0; j < card.length; j++) {
                        card[j] = (byte) array[i][j];
                    }
                    msg.writer().write(card, 0, card.length);
                }
            }
            // The send is inside the try, so an IOException while writing means nothing is sent.
            // Most methods here differ: they send even after a failed write.
            NetworkUtil.GI().sendMessage(msg);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    public static void onToiBanSpecial(long money_toiban) {
        // Sends command 10 with a single long.
        Message msg = new Message((byte) 10);
        try {
            msg.writer().writeLong(money_toiban);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onBuyAvatar(short idAvatar){
        Message msg = new Message(CMDClient.CMD_BUY_AVATAR);
        try {
            // No cast is needed because idAvatar is already a short.
            msg.writer().writeShort(idAvatar);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onGetProfile() {
        Message msg=new Message(CMDClient.CMD_PROFILE);
        try {
            // Reads the username from BaseInfo, which doLogin fills in.
            msg.writer().writeUTF(BaseInfo.gI().username);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    
    public static void onGetTop10Rich(){
        // The body is empty.
        Message msg=new Message(CMDClient.CMD_TOP_RICH);
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onGetTop10(int idgame){
        Message msg=new Message(CMDClient.CMD_TOP_PLAYER);
        try {
            // idgame is narrowed to a byte, so only its low 8 bits go out.
            msg.writer().writeByte((byte)idgame);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onInviteFriend(String nick_accept){
        Message msg = new Message(CMDClient.CMD_INVITE_FRIEND);
        try {
            msg.writer().writeUTF(nick_accept);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onAcceptInviteFriend(byte gameid, short tblid, long folowMoney){
        Message msg = new Message(CMDClient.CMD_ANSWER_INVITE_FRIEND);
        try {
            // The fields are gameid as a byte, tblid as a short, then folowMoney as a long.
            msg.writer().writeByte(gameid);
            msg.writer().writeShort(tblid);
            msg.writer().writeLong(folowMoney);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onKick(String nick){
        Message msg = new Message(CMDClient.CMD_KICK);
        try {
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    

    public static void onUpdateWaitting(){
        // The body is empty.
        Message msg=new Message(CMDClient.CMD_UPDATE_WAITTING_ROOM);
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onUpdateRoom(){
        // The body is empty.
        Message msg=new Message(CMDClient.CMD_UPDATE_ROOM);
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onViewTable(int id){
        Message msg=new Message(CMDClient.CMD_VIEW);
        try {
            // The id is narrowed to a byte, so 256 goes out as 0.
            msg.writer().writeByte((byte)id);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSetTblPass(String pass){
        Message msg=new Message(CMDClient.CMD_SET_PASSWORD);
        try {
            // Writes short 0 before the password.
            msg.writer().writeShort(0);
            msg.writer().writeUTF(pass);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSendMsgChat(String stmsg){
        Message msg=new Message(CMDClient.CMD_CHAT_MSG);
        try {
            // This one-argument overload uses CMD_CHAT_MSG with a leading short 1. The
            // two-argument overload below uses CMD_CHAT, with a target nick and no leading short.
            msg.writer().writeShort(1);
            msg.writer().writeUTF(stmsg);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSendPingPong(){
        Message msg = new Message(CMDClient.CMD_PING_PONG);
        try {
            // The body is a single byte 1.
            msg.writer().writeByte(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSendMsgChat(String toNick, String msgSend){
        Message msg = new Message(CMDClient.CMD_CHAT);
        try {
            // The recipient is written first, then the text.
            msg.writer().writeUTF(toNick);
            msg.writer().writeUTF(msgSend);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onGetFriendList(String nick){
        Message msg = new Message(CMDClient.CMD_FRIEND_LIST);
        try {
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onGetInboxMessage(){
        Message msg=new Message(CMDClient.CMD_GET_INBOX_MESSAGE);
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSendMessageToUser(String sender, String nick, String content){
        Message msg=new Message(CMDClient.CMD_SEND_MESSAGE);
      
        try {
            // The three strings are written in the order sender, nick, content.
            msg.writer().writeUTF(sender);
            msg.writer().writeUTF(nick);
            msg.writer().writeUTF(content);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onDelMessage(int id){
        Message msg=new Message(CMDClient.CMD_DEL_MESSAGE);
        try {
            // The id is written as a full int, not narrowed. onReadMessage uses the same layout
            // under another command.
            msg.writer().writeInt(id);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onReadMessage(int id){
        Message msg=new Message(CMDClient.CMD_READ_MESSAGE);
        try {
            // Uses the same int id layout as onDelMessage.
            msg.writer().writeInt(id);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSendGameID(byte id) {
        Message msg = new Message(CMDClient.CMD_JOIN_GAME);
        try {
            // The body is one byte holding the game id.
            msg.writer().writeByte(id);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSendMoneyCuoc(int tbID, long money) {
        Message msg = new Message(CMDClient.CMD_CUOC);
        try {
            // Several methods send CMD_CUOC with different bodies. This one writes a short table
            // id and a long. onCuocXT writes an int and a long, and onSendCuocBC writes only a
            // long.
            msg.writer().writeShort((short) tbID);
            msg.writer().writeLong(money);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onAccepFollow() {
        Message msg = new Message(CMDClient.CMD_THEO);
        try {
            // The whole body is a fixed short 1.
            msg.writer().writeShort(1);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onChangeRuleTbl(){
        // The body is empty.
        Message msg = new Message(CMDClient.CMD_CHANGERULETBL);
        NetworkUtil.GI().sendMessage(msg);
    }

    public static void onSendSmsChangePass(String old, String newp, String renewp) {
    }

    public static void onAddFriendChat(String nick){
        Message msg = new Message(CMDClient.CMD_ADD_FRIEND_CHAT);
        try {
            // The body is the nick.
            msg.writer().writeUTF(nick);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    public static void sendKey(){
            // Sends command -27 with an empty body and no exception handling.
            Message msg = new Message((byte)-27);
            NetworkUtil.GI().sendMessage(msg);
        
    }
    
     public static void onCuocXT(int type, long money) {
        Message msg = new Message(CMDClient.CMD_CUOC);
        try {
            // The body is an int type and then a long money on CMD_CUOC. Because the send is in
            // the try, a failed write means nothing is sent.
            msg.writer().writeInt(type);
            msg.writer().writeLong(money);
            NetworkUtil.GI().sendMessage(msg);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
         public static void onGetInfoTable(){
        try {
            // The body is empty, and any exception is dropped silently.
            Message msg=new Message(CMDClient.CMD_INFOPLAYER_TBL);
           
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
    }
        public static void onGetInfoGift(){
        try {
            // The body is empty, and any exception is dropped silently.
            Message msg=new Message(CMDClient.CMD_INFO_GIFT2);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
    }
        
        public static void onSendGift(int id, long gia){
        try {
            Message msg=new Message(CMDClient.CMD_RQ_GETGIFT2);
            // Writes an int id and then a long. Any failure is silent and prevents the send.
            msg.writer().writeInt(id);
            msg.writer().writeLong(gia);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
    }
    public static void onSendGetMoney(long money){
        try {
            Message msg=new Message(CMDClient.CMD_GET_MONEY);
            // The body is a single long. A failure is silent and nothing is sent.
            msg.writer().writeLong(money);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
            
    }
    
    public static void onFlipCard(byte index){
        try {
            Message msg=new Message(CMDClient.CMD_FLIP_CARD);
            // The body is one byte holding index.
            msg.writer().writeByte(index);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
    }
    public static void onUpdateVersionNew(byte providerID){
        try {
            Message msg=new Message(CMDClient.CMD_UPDATE_VERSION_NEW);
            // The body is one byte holding providerID. Any exception is dropped silently.
            msg.writer().writeByte(providerID);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
    }
    
    public static Message onGetMessageUpdateVersionNew(byte providerID){
        // msg stays null if the Message constructor throws, so callers must handle a null return.
        // If only the write fails, the partly built message is returned.
        Message msg=null;
        try {
             msg=new Message(CMDClient.CMD_UPDATE_VERSION_NEW);
            msg.writer().writeByte(providerID);
           
        } catch (Exception e) {
        }
        return msg;
    }
    public static void onIntroduceFriend(byte providerID){
        try {
            // Uses the same single-byte layout as onUpdateVersionNew on INTRODUCE_FRIEND. Failures
            // are silent.
            Message msg=new Message(CMDClient.INTRODUCE_FRIEND);
            msg.writer().writeByte(providerID);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
    }
    
    public static Message onGetMessageIntroduceFriend(byte providerID){
        // Works like onGetMessageUpdateVersionNew: it returns null if construction throws,
        // otherwise an unsent message.
        Message msg=null;
        try {
             msg=new Message(CMDClient.INTRODUCE_FRIEND);
            msg.writer().writeByte(providerID);
           
        } catch (Exception e) {
        }
        return msg;
    }
    public static void onSendGCM(String regID){
        try {
            Message msg=new Message(CMDClient.CMD_REGISTER_GCM);
            // The body is the regID string. Failures are silent.
            msg.writer().writeUTF(regID);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
    }
    /**
     * The body is an int count followed by one byte per card, with no leading short as in
     * onFireCardTL. For example, [5, 9, 12] becomes int 3, bytes 5 9 12.
     */
    public static void onFinalMauBinh(int[] card){
        Message msg = new Message(CMDClient.CMD_FINAL_MAUBINH);
        try {
            byte[] data = new byte[card.length];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) card[i];
            }
            msg.writer().writeInt(data.length);
            msg.writer().write(data, 0, data.length);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    
    public static void onSendCuocBC(long money){
        try {
            Message msg=new Message(CMDClient.CMD_CUOC);
            // Shares CMD_CUOC with onSendMoneyCuoc and onCuocXT but writes only the long.
            msg.writer().writeLong(money);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
    }
    
    public static void onFlip3Cay(){
        try {
            // The body is empty. Failures are silent.
            Message msg=new Message(CMDClient.CMD_FLIP_3CAY);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
    }
    public static void onAddMoney(long money){
        try {
            Message msg=new Message(CMDClient.CMD_ADD_MONEY);
            // The body is a single long. A failure is silent and nothing is sent.
            msg.writer().writeLong(money);
            NetworkUtil.GI().sendMessage(msg);
        } catch (Exception e) {
        }
  }
    public static void onOutView(){
        // The body is empty, and there is no exception handling.
        Message msg=new Message(CMDClient.CMD_EXIT_VIEW);
        NetworkUtil.GI().sendMessage(msg);
    }
    
    public static void onChangeName(String newName){
        Message msg=new Message(CMDClient.CMD_CHANGE_NAME);
        try {
            // The body is the new name. The message is sent even if the write fails.
            msg.writer().writeUTF(newName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    
    public static void doLogin(String username, String pass, byte type, String imei, String link_avatar,byte tudangky,String displayName, String accessToken, String regPhone) {
        // The flag is cleared before anything is written, so it is reset even if building the
        // message fails.
        BaseInfo.gI().isUpdate_Avatar = false;
        Message msg = new Message(CMDClient.CMD_LOGIN_NEW);
        try {
            // The field order is: type, username, pass, version, fixed 5, imei, link_avatar,
            // tudangky, displayName, token, regPhone. type, 5 and tudangky use write rather than
            // writeByte.
            msg.writer().write(type);
            msg.writer().writeUTF(username);
            msg.writer().writeUTF(pass);
            msg.writer().writeUTF(Res.version);
            msg.writer().write(5);
            msg.writer().writeUTF(imei);
            msg.writer().writeUTF(link_avatar);
            msg.writer().write(tudangky);
            msg.writer().writeUTF(displayName);
            // A null token is replaced by an empty string, so the field is always present and
            // regPhone stays at the same position.
            if(accessToken!=null){
                msg.writer().writeUTF(accessToken); 
            }
            else{
                msg.writer().writeUTF("");
            }
            msg.writer().writeUTF(regPhone);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // The message goes through connect rather than sendMessage. The credentials are stored
        // only after that call returns, so if connect throws, BaseInfo keeps its earlier username
        // and pass.
        NetworkUtil.GI().connect(msg);
        BaseInfo.gI().username = username;
        BaseInfo.gI().pass = pass;
    }
    
    public static void onUpdateAvata(int idAvata) {
        Message msg = new Message(CMDClient.CMD_UPDATE_AVATA);
        try {
            msg.writer().writeInt(idAvata);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
    
        public static void onRegister(String username, String pass, String imei) {
        Message msg = new Message(CMDClient.CMD_REGISTER);
        try {
            // The marker is written as an int here, four bytes, unlike the single byte 5 in the
            // two-argument onRegister. imei follows the credentials.
            msg.writer().writeInt(5);
            msg.writer().writeUTF(username);
            msg.writer().writeUTF(pass);
            msg.writer().writeUTF(imei);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        // Like doLogin, this request goes through connect instead of sendMessage.
        NetworkUtil.GI().connect(msg);
    }
        public static void onCreateTable(int gameid, int roomid, long money, int maxplayer, int choinhanh, String password) {
        Message msg = new Message(CMDClient.CMD_CREATE_TABLE);
        try {
            // numberPlayer is stored before any field is written, so BaseInfo is updated even if
            // the writes fail. The fields are ints for gameid, roomid, maxplayer and choinhanh, a
            // long for money, and the password last.
            BaseInfo.gI().numberPlayer = maxplayer;
			msg.writer().writeInt(gameid);
			msg.writer().writeInt(roomid);
            msg.writer().writeLong(money);
			msg.writer().writeInt(maxplayer);
			 msg.writer().writeInt(choinhanh);
			msg.writer().writeUTF(password);
			
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
		
		 public static void onBuyItem(int id, String nick_nem, String nick_bi_nem) {
        Message msg = new Message(CMDClient.CMD_BUY_ITEM);
        try {
			// Writes an int id followed by the two nicks in parameter order.
			msg.writer().writeInt(id);
			msg.writer().writeUTF(nick_nem);
			msg.writer().writeUTF(nick_bi_nem);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
	
	public static void onXuToNick(long userID, long xu) {
        Message msg = new Message(CMDClient.CMD_XU_TO_NICK);
        try {
			// Writes userID and then xu, both as longs.
			msg.writer().writeLong(userID);
			msg.writer().writeLong(xu);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
	 public static void onXuToChip(long xu) {
        Message msg = new Message(CMDClient.CMD_XU_TO_CHIP);
        try {
			// The body is a single long.
			msg.writer().writeLong(xu);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
	  public static void onChipToXu(long chip) {
        Message msg = new Message(CMDClient.CMD_CHIP_TO_XU);
        try {
			// The body is a single long.
			msg.writer().writeLong(chip);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
		
	 public static void onGetListEvent() {
        // The body is empty.
        Message msg = new Message(CMDClient.CMD_LIST_EVENT);
        NetworkUtil.GI().sendMessage(msg);
    }
	   public static void onChangeBetMoney(long money) {
            Message msg = new Message(CMDClient.CMD_CHANGE_BETMONEY);
            try {
                // The send is inside the try, so a failed write means nothing is sent.
                msg.writer().writeLong(money);
                NetworkUtil.GI().sendMessage(msg);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
    }
	
	public static void send_register_ID(boolean landau, String regID) {
		Message msg = new Message(CMDClient.CMD_SEND_REGISTER_ID);
        try {
			// Writes the boolean flag and then regID. Like doLogin, this goes through connect.
			msg.writer().writeBoolean(landau);
            msg.writer().writeUTF(regID);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().connect(msg);
    }

	public static void onJoinTablePlay(String nick, int tbid, String pass, long folowMoney){
        Message msg = new Message(CMDClient.CMD_JOIN_TABLE_PLAY);
        try {
            // Uses the same layout as onJoinTable (short id, pass, long money) but under
            // CMD_JOIN_TABLE_PLAY.
            msg.writer().writeShort((short) tbid);
            msg.writer().writeUTF(pass);
            msg.writer().writeLong(folowMoney);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
	public static void onJoinTablePlay(long folowMoney){
        Message msg = new Message(CMDClient.CMD_JOIN_TABLE_PLAY);
        try {
           
            // This overload writes only the long, with no table id or pass, under the same command
            // as the four-argument version.
            msg.writer().writeLong(folowMoney);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
	 public static void send_data_inapp(String data, String signature) {
        Message msg = new Message(CMDClient.CMD_SEND_INAPP);
        try {
            // Writes data and then signature, passed to connect rather than sendMessage.
            msg.writer().writeUTF(data);
            msg.writer().writeUTF(signature);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        NetworkUtil.GI().connect(msg);
    }
    public static void baoxam(int type) {
        try {
            Message message = new Message(CMDClient.CMD_BAO_SAM);
            // The body is type written as one byte. Any exception is printed and stops the send.
            message.writer().writeByte(type);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	 public static void onSendSms9029(int telco) {
        Message msg = new Message(CMDClient.CMD_SMS_9029);
        try {
            // The body is telco as an int.
            msg.writer().writeInt(telco);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
	
	public static void onGetTopGame(int gameid) {
        Message msg = new Message(CMDClient.CMD_TOP);
        try {
            // writeByte keeps only the low 8 bits of gameid.
            msg.writer().writeByte(gameid);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
	
	 public static void onLoginfirst(String sdt, String name, byte gioitinh, String giftcode, int idAvata) {
        Message msg = new Message(CMDClient.CMD_LOGIN_FIRST);
        try {
            // The field order is sdt, name, the gioitinh byte, giftcode, then the avatar id as an
            // int.
            msg.writer().writeUTF(sdt);
            msg.writer().writeUTF(name);
            msg.writer().writeByte(gioitinh);
            msg.writer().writeUTF(giftcode);
            msg.writer().writeInt(idAvata);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
	
	public static void onNhanmoneyquest(byte id) {
        Message msg = new Message(CMDClient.CMD_NHAN_MONEY_QUEST);
        try {
            // The body is one byte holding id.
            msg.writer().writeByte(id);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkUtil.GI().sendMessage(msg);
    }
	
	public static void onChoingay() {
        // The body is empty.
        Message msg = new Message(CMDClient.CMD_CHOINGAY);
        NetworkUtil.GI().sendMessage(msg);
    }
	
	/*
	xoc dia
	*/
	public static void onsendXocDiaDatCuoc(byte cua, long money, boolean isTattay) {
		try {
            // Writes the cua byte, the money long and the isTattay boolean, then sends. Any
            // exception is printed and stops the send.
            Message message = new Message(CMDClient.CMD_XOCDIA_DATCUOC);
				message.writer().writeByte(cua);
				message.writer().writeLong(money);
				message.writer().writeBoolean(isTattay);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	public static void onsendGapDoi() {
	   try {
           // The body is empty. Any exception is printed.
           Message message = new Message(CMDClient.CMD_GAPDOI);
           NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	 public static void onsendDatLai() {
	   try {
           // The body is empty. Any exception is printed.
           Message message = new Message(CMDClient.CMD_DATLAI);
           NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	 public static void onsendHuyCuoc() {
	   try {
           // The body is empty. Any exception is printed.
           Message message = new Message(CMDClient.CMD_HUYCUOC);
           NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	 public static void onsendLamCai() {
	   try {
            // The body is empty. Any exception is printed.
            Message message = new Message(CMDClient.CMD_LAMCAI);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	 public static void onsendChucNangCai(byte type) {
	   try {
           Message message = new Message(CMDClient.CMD_CHUCNANG_HUYCUA);
			// The body is a single type byte.
			message.writer().writeByte(type);
           NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	/*
	tài xỉu
	*/
	
	public static void onjoinTaiXiu(int loaiphong) {
	   try {
            Message message = new Message(CMDClient.CMD_JOIN_TAIXIU);
			// The body is loaiphong as an int.
			message.writer().writeInt(loaiphong);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	public static void onExitTaiXiu() {
	   try {
            // The body is empty.
            Message message = new Message(CMDClient.CMD_EXIT_TAIXIU);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	/**
	*  @ cua: cửa muốn noi money . money>0
	*/
	public static void onCuocTaiXiu(byte cua, long money) {
	   // The money value is not checked here, so any long, including zero or a negative value, is
	   // written as given.
	   try {
            Message message = new Message(CMDClient.CMD_CUOC_TAIXIU);
			message.writer().writeByte(cua);
			message.writer().writeLong(money);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	public static void onXemLSTaiXiu(int phien){
	 try {
            Message message = new Message(CMDClient.CMD_XEM_LS_THEO_PHIEN);
			// The body is phien as an int.
			message.writer().writeInt(phien);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	public static void onSendTKPhu(String userName, String pass, String sdt){
	 try {
            // Writes three strings on CMD_REGISTER_FB through sendMessage, unlike the
            // connect-based registration.
            Message message = new Message(CMDClient.CMD_REGISTER_FB);
			message.writer().writeUTF(userName);
			message.writer().writeUTF(pass);
			message.writer().writeUTF(sdt);
            NetworkUtil.GI().sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	
		/*
	xeng hoa qua
	*/
		public static void onJoinXengHoaQua() {
            // The body is empty, and there is no exception handling.
            Message message = new Message(CMDClient.CMD_JOIN_XENG);
            NetworkUtil.GI().sendMessage(message);
       
	}
	
	 public static void onExitXengHoaQua() {
	  
            // The body is empty, and there is no exception handling.
            Message message = new Message(CMDClient.CMD_EXIT_XENG);
            NetworkUtil.GI().sendMessage(message);
      
	}
	
	public static void onDatCuocXengHoaQua(CuaDatCuoc[] cuaDatCuoc) {
		Message message = new Message(CMDClient.CMD_CUOC_XENG);
		try {
			// Each entry becomes an id byte followed by a long moneySend. No count comes first, so
			// an empty array sends the command with an empty body. For example, two entries make
			// id, long, id, long.
			for (int i = 0; i < cuaDatCuoc.length; i++) {
				message.writer().writeByte(cuaDatCuoc[i].id);
				message.writer().writeLong(cuaDatCuoc[i].moneySend);
			}
         
        } catch (IOException ex) {
            ex.printStackTrace();
        }
            // The send is outside the try, so a failed write still sends the pairs written before
            // it.
            NetworkUtil.GI().sendMessage(message);
      
		}
	
	
	 public static void onStartQuayXengHoaQua() {
	  
            // The body is empty, and there is no exception handling.
            Message message = new Message(CMDClient.CMD_START_XENG);
            NetworkUtil.GI().sendMessage(message);
      
	}
}
