/*
 * Decodes table, card-draw, rank and betting commands for one game and passes them to a static
 * IChatListener set through setListenner. Each case reads its leading fields from message.reader()
 * in a fixed order, and several cases also pass the Message so the listener can read what follows.
 * Commands with no case are ignored, and any exception while reading or in the listener is caught
 * and dropped.
 */
package com.pellevex.vn.clientservice;

import com.pellevex.vn.base.IChatListener;
import com.pellevex.vn.network.Message;
import com.pellevex.vn.network.MessageHandler;
import com.pellevex.vn.network.ServiceException;

public class XiToHandler extends MessageHandler {
    /**
     * Static and shared; it must be set before any message or disconnect is handled.
     */
    private static IChatListener listenner;
    private static XiToHandler instance = null;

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
                case -109:
                    listenner.onInfoPockerTbale(message);
                    break;

                case -106:{
                    listenner.onAddCardTbl(message);
                    break;
                }
                case 5: {
                    // -1 means the draw failed; any other status is forwarded together with the
                    // text that follows it.
                    int err = message.reader().readByte();

                    if (err == -1) {
                        listenner.onGetCardNocFail();

                    } else {
                        String next = message.reader().readUTF();
                        listenner.onGetCardNocSuccess(next, err);
                    }
                    break;
                }
                case 48: {
                    // Only the nickname is read here; the Message goes along so the listener can
                    // read the rest.
                    listenner.onNickSkip(message.reader().readUTF(),message);
                    break;
                }
                case 58: {
                    String nickCurrentrank = message.reader().readUTF();
                    byte rank = message.reader().readByte();
                    listenner.onRankUser(nickCurrentrank, rank);
                    break;
                }
                case 59: {
                    // Three longs come before the nickname, in the same order as the first three
                    // parameters of onNickCuoc.
                    long currentmoneyInpot = message.reader().readLong();
                    long soTienTo = message.reader().readLong();
                    long moneyBora = message.reader().readLong();
                    String nickNameTheo = message.reader().readUTF();
                    listenner.onNickCuoc(currentmoneyInpot, soTienTo, moneyBora, nickNameTheo,message);
                    break;
                }
                case 60: {
                    // One long, then a nickname, then the Message for the listener to continue
                    // reading.
                    long moneyCloseTable = message.reader().readLong();
                    String nickNameWinAll = message.reader().readUTF();
                    listenner.onNickTheo(moneyCloseTable, nickNameWinAll,message);
                    break;
                }
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Creates the handler on the first call and returns it afterwards.
     */
    public static XiToHandler getInstance() {
        if (instance == null) instance = new XiToHandler();
        return instance;
    }

    public static void setListenner(IChatListener listenner) {
        XiToHandler.listenner = listenner;
    }
}
