/*
 * Decodes server messages for one card game and forwards them to a shared IChatListener.
 * serviceMessage switches on the command number, reads that command's fields from message.reader()
 * in a fixed order, and calls the matching listener method. Most commands open with a status byte
 * that chooses between the failure call and the success call. Counted card lists go through
 * readCount, which refuses a count larger than the unread bytes. Any exception raised while
 * reading or inside the listener is caught and dropped, so that message produces no further calls.
 */
package com.pellevex.vn.clientservice;

import com.pellevex.vn.base.IChatListener;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.network.MessageHandler;
import com.pellevex.vn.network.ServiceException;

import java.io.IOException;

public class PHandler extends MessageHandler {
    private static PHandler instance;
    /**
     * Static, so one listener serves every PHandler; setListenner must run before any message or
     * disconnect is handled, because each call site uses it directly.
     */
    private static IChatListener listenner;

    @Override
    protected void serviceMessage(Message message, int command) throws ServiceException {
        try {
            switch (command) {
                case -60:{
                    // Passes the whole message on unread, so the listener decodes its fields.
                    listenner.onPhomha(message);
                    break;
                }
                case 4: { // đánh bài
                    int err = message.reader().readByte();
                    // -1 means the play was refused; any other status is forwarded as the only
                    // card, e.g. a status of 12 becomes new int[]{12}.
                    if (err == -1) {
                        listenner.onFireCardFail();
                    } else {
                        String nickName = message.reader().readUTF();
                        String next = message.reader().readUTF();
                        listenner.onFireCard(nickName,next,new int[]{err});
                    }
                    break;
                }
                case 5: {
                    // -1 marks a failed draw; otherwise the status itself becomes the second
                    // argument, after the text that follows it.
                    int err = message.reader().readByte();
                    if (err == -1) {
                        listenner.onGetCardNocFail();

                    } else {
                        String next = message.reader().readUTF();
                        listenner.onGetCardNocSuccess(next,err);
                    }
                    break;
                }
                case 6: {
                    int err = message.reader().readByte();
                    if (err == -1) {
                        listenner.onEatCardFail();
                    } else {
                        String from = message.reader().readUTF();
                        String to = message.reader().readUTF();
                        listenner.onEatCardSuccess(from, to, err);
                    }
                    break;

                }
                case 7: {
                    int err = message.reader().readByte();
                    // Here 0, not -1, marks failure; any other status is followed by a nickname
                    // and a counted card list.
                    if (err == 0) {
                        listenner.onDropPhomFail();
                    } else {
                        String nickName = message.reader().readUTF();
                        int rowset = readCount(message);
                        byte[] tmp = new byte[rowset];
                        message.reader().read(tmp, 0, tmp.length);
                        // Each signed byte widens to an int of the same value, so a byte of -3
                        // stays -3 in data.
                        int[] data = new int[tmp.length];
                        for (int i = 0; i < tmp.length; i++) {
                            data[i] = tmp[i];
                        }
                        listenner.onDropPhomSuccess(nickName, data);
                    }
                    break;
                }
                case 28: {
                    String data4 = message.reader().readUTF();
                    listenner.onInfoMom(data4);
                    break;
                }
                case 29: {
                    int err = message.reader().readByte();
                    String nickToball = message.reader().readUTF();
                    String nickHaLai = message.reader().readUTF();
                    listenner.onBalanceCard(nickToball,nickHaLai,err);
                    break;
                }
                case 30: {
                    // The leading byte is read only to step past it; only the nickname reaches the
                    // listener.
                    int err = message.reader().readByte();
                    String nickName = message.reader().readUTF();
                    listenner.onInfoU(nickName);
                    break;
                }
                case 31:{
                    String nickCatbai = message.reader().readUTF();
                    String nickToball = message.reader().readUTF();
                    // Two counted lists follow the two nicknames, and readCount checks each one
                    // before its array is made; elements are then read one byte at a time.
                    int rowset = readCount(message);
                    int data[] = new int[rowset];
                    for (int i = 0; i < data.length; i++) {
                        data[i] = message.reader().readByte();
                    }
                    int cardGui[] = new int[readCount(message)];
                    for (int i = 0; i < cardGui.length; i++) {
                        cardGui[i] = message.reader().readByte();
                    }
                    listenner.onAttachCard(nickCatbai, nickToball, data, cardGui);

                    break;
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onConnectionFail() {

    }

    @Override
    public void onDisconnected() {
       listenner.onDisConnect();
    }

    @Override
    public void onConnectOk() {

    }

    /**
     * Reads a four-byte count and rejects it when it is negative or larger than the bytes left,
     * e.g. a count of 9 with 4 bytes available throws; serviceMessage swallows that exception, so
     * no listener call happens.
     */
    private static int readCount(Message message) throws IOException {
        int count = message.reader().readInt();
        if (count < 0 || count > message.reader().available()) {
            throw new IOException("Invalid element count: " + count);
        }
        return count;
    }

    /**
     * Creates the handler on the first call and returns the same object afterwards.
     */
    public static PHandler getInstance(){
        if (instance==null){
            instance=new PHandler();
        }
        return instance;
    }

    public static void setListenner(IChatListener listenner) {
        PHandler.listenner = listenner;
    }
}
