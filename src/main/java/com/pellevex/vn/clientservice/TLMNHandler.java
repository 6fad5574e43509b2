/*
 * Decodes card plays and skips for one game and forwards them to a static IChatListener set
 * through setListenner. A card play starts with a four-byte status, followed by the player, a
 * counted card list checked against the unread bytes, and the next player. Any exception from
 * reading or from the listener is caught and dropped.
 */
package com.pellevex.vn.clientservice;

import com.pellevex.vn.base.IChatListener;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.network.MessageHandler;
import com.pellevex.vn.network.ServiceException;

import java.io.IOException;

public class TLMNHandler extends MessageHandler {
    private static TLMNHandler instance;
    private static IChatListener listenner;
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

    @Override
    protected void serviceMessage(Message message, int command) throws ServiceException {
        try {

            switch (command) {

                case 4: //fire card, đánh bài
                    // The status is an int here rather than a byte; -1 means the play was refused.
                    int err = message.reader().readInt();
                    if (err == -1) {
                        listenner.onFireCardFail();
                    } else {
                        String nickFire = message.reader().readUTF();
                        int rowset = message.reader().readInt();
                        // A negative count, or one beyond the unread bytes, throws, e.g. 6 with 3
                        // bytes left, and the catch below then ends handling.
                        if (rowset < 0 || rowset > message.reader().available()) {
                            throw new IOException("Invalid element count: " + rowset);
                        }
                        byte[] cardFire = new byte[rowset];
                        message.reader().read(cardFire, 0, cardFire.length);
                        int[] data = new int[cardFire.length];
                        for (int i = 0; i < data.length; i++) {
                            data[i] = cardFire[i];
                        }
                       String next = message.reader().readUTF();
                       listenner.onFireCard(nickFire,next,data);
                    }
                    break;
                case 48:{
                    // Arguments evaluate left to right, so the first text read becomes the first
                    // argument.
                    listenner.onNickSkip(message.reader().readUTF(),message.reader().readUTF());
                    break;
                }
            }
        } catch (Exception ex) {

        }
    }

    public static TLMNHandler getInstance(){
        if (instance==null){
            instance=new TLMNHandler();
        }
        return instance;
    }
    public static void setListenner(IChatListener listenner) {
        TLMNHandler.listenner = listenner;
    }
}
