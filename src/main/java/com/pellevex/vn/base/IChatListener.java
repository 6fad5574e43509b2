/*
 * Declares the callbacks through which Message objects, or values already taken from them, reach
 * an implementer. Most methods receive the raw Message and leave reading its fields to the
 * implementer. Others receive ready values such as nicknames, long money amounts, card arrays,
 * seat and status bytes, or result codes. No method has a default body, so an implementing class
 * must define every one.
 */
package com.pellevex.vn.base;

import com.pellevex.vn.network.Message;

public interface IChatListener {
    /**
     * Money values here and in the other callbacks are long, so amounts beyond the int range
     * arrive intact.
     */
    void onAddMoreMoney(String nick, long betMoney, long totalMoney);
    void onXuToChip(Message message);
    void onXuToNick(Message message);
    void onChipToXu(Message message);
    void onAutostartTaixiu(Message message);
    void onJoinVQMM(Message message);
    void onStartVQMM(Message message);
    void infoWinPlayer(Message message);
    void onLoginfirst(Message message);
    void onBeGinXocDia_mobat(Message message);
    void onXocDia_huycuoc(Message message);
    void onXocDia_lichsu(Message message);
    void onBeGinXocDia(Message message);
    void onBeGinXocDia_timedatcuoc(Message message);
    void onXocDia_timeDungCuoc(Message message);
    void onXocDia_cac_mucuoc(Message message);
    void onXocDia_huycua_lamcai(Message message);
    void onXocDia_datcuoc(Message message);
    void onXocDia_datlai(Message message);
    void onXocDia_datgapdoi(Message message);
    void onXocDia_updateCUA(Message message);
    void oninfoTaiXiu(Message msg);

    void onGetAlertLink(Message msg);

    void onupdatemoneyTaiXiu(Message msg);

    void onjoinTaiXiu(Message msg);

    void onFinishGame(Message msg);

    void onFinishTurnTLMN(Message msg);

    void onCuocTaiXiu(Message msg);

    void onGameoverTaixiu(Message msg);

    void onTimestartTaixiu(Message msg);

    void oninfoLSTheoPhienTaiXiu(Message msg);

    void onSoiCau(Message msg);

    void onAddCardTbl(Message msg);

    /**
     * type selects which profile field value replaces; its set of codes is defined by the caller.
     */
    void onUpdateProfile(int type, String value);

    void onEatCardSuccess(String user, String cards, int last);

    /**
     * Two forms of card data arrive together: cardNone as text and cards as an int array.
     */
    void onFireCard(String user, String cardNone, int[] cards);

    void onFireCardFail();

    void onFireCT(String user, int[] cards);

    void onJoinTablePlaySuccess(Message msg);

    /**
     * The captcha arrives as a single byte, not as text or image data.
     */
    void onReceiveCapcha(byte capcha);

    void onGetBoxGift(Message msg);

    void onPopupNotify(Message msg);

    void onMessageServer(String message);

    void onInfoMom(String content);

    void onInfoGM(String content);

    void onInfoU(String content);

    void onAllCardPlayerFinish(Message message);

    void onInfoPockerTbale(Message message);

    void InfoCardPlayerInTbl(Message msg);

    void onChatFriend(Message msg);

    void onResponeAddFriend(Message msg);

    void onRequestAddFriend(Message msg);

    void onDeleteFriend(Message msg);

    void onGetListFriend(Message msg);

    void onIntroduceFriend(String nick, String content);

    void onBalanceCard(String nick, String cardNone, int complete);

    void onUnReadMessage(Message msg);

    void onKickFail();

    void onKickOK();

    void onDetailUser(Message msg);

    void onDelMessage(Message msg);

    void onSendMessage(Message msg);

    void onGetMoney();

    void onGetPhoneCSKH(Message msg);

    /**
     * chipBet comes first, then the next nickname, with the full Message last for any further
     * fields.
     */
    void onNickTheo(long chipBet, String nickNext, Message message);

    void onConnectionFail();

    void onSMS9029(Message msg);

    void onGetListInfoXS(Message msg);

    void onGetListXS(Message msg);

    void onCapNhatXSFail(Message msg);

    void onGetPass(Message msg);

    void onPostGoogle(Message msg);

    void onInboxMessage(Message msg);

    void onConfirmFB(Message msg);

    void onCreateTable(Message msg);

    void onAvatarMe(String avatar, int moneyType);

    void onReceiveImageAvatar(Message msg);

    void onRateScratchCard(Message msg);

    void onReceiveFreeMoney(Message msg);

    void onMoneyFree(long money);

    void onGetCardNocSuccess(String nick, int card);

    void onGetCardNocFail();

    void onGetCard(int card);

    void onEatCardFail();

    void onEatCard(int card);

    void onDropPhomSuccess(String k, int[] array);

    void onDropPhomFail();

    void onNickCuocFail();

    /**
     * Carries the amount, both limits and the user already read from msg, plus msg itself for
     * anything else.
     */
    void onNickCuoc(long moneyCuoc, long maxCuoc, long minCuoc, String userName, Message msg);

    /**
     * Overloaded by onNickSkip(String, String) further down; an implementer must define both, and
     * the call picks one by its second argument's type.
     */
    void onNickSkip(String userSkip, Message message);

    void onFinalMauBinh(String k);

    void onWinMauBinh(String userWin, byte typeRule);

    void onCuocQuaySo(Message msg);

    void onCuoc3Cay(Message msg);

    void onJoinGame(Message msg);

    void onGameID(Message msg);

    void onStartSuccess(Message msg);

    void onSetTurn(Message msg);

    void onJoinView(Message msg);

    void onChatMessage(String userName, String msg, boolean skip);

    void onMsgChat(String userName, String msg);

    void onFriendList(Message msg);

    void onUpdateRank(Message msg);

    void onReceiveAddNickChat(Message msg);

    void onAddNickSucCess(String nick);

    void onAddNickFail(String msg);

    void onPass();

    void onExitView(Message msg);

    void onViewFail();

    void onStartForView(Message msg);

    void onStartFail(String msg);

    void onReady(Message msg);

    void onSetNewMaster(String user);

    void onSetMoneyTable(long nextMoney);

    void onFightCaro(Message msg);

    void onLoginSuccess(Message msg);

    /**
     * rCode is an int result code passed with the text, so an implementer can branch on the code
     * rather than parse the message.
     */
    void onLoginFail(int rCode, String msg);

    void onRegSuccess();

    void onRegFail(String msg);

    void onActive(Message msg);

    /**
     * Gets every join field separately: table id, nickname, level, avatar, seat, a status byte,
     * chip and bet amounts as long, and the user id.
     */
    void onUserJoinTable(int idTable, String nickName, String level, String avatar, int seat, byte status, long chip, long bet, int idUser);

    void onUserExitRoom(int idTable, String nickname);

    void onUserExitTable(int idTable, String nickName, String level);

    void onResponseRefusetInvite(String nickname);

    void onResponseInviteOK(String nickname);

    void onJoinTableSuccess(Message msg);

    void onJoinTableFail(String smg);

    void onJoinTablePlayFail(String smg);

    void onListTable(int idRoom, Message msg);

    void onListRoom(Message msg);

    void onListBetMoney(Message msg);

    void onListInvite(Message msg);

    /**
     * slot is a byte and lvmin a short, narrower than the int used elsewhere; chipBet, maxChip and
     * minChip are long.
     */
    void onInvite(String fromNick, String password, byte slot, short lvmin, long chipBet, long maxChip, long minChip);

    void onSysKick();

    void onDisConnect();

    void onTopRich(Message msg);

    void onTop(Message msg);

    void onInfoNhiemvu(Message msg);

    void onUpdateNhiemvu(Message msg);

    void onInfoMe(Message msg);

    void onStoreAvatar(Message msg);

    void onUpdataAvata(Message msg);

    void onListEvent(Message msg);

    void onListProduct(Message msg);

    void onListAvatar(Message msg);

    void onListItem(Message msg);

    void onBuyAvatarSuccess(int avatar);

    void onBuyAvatarFail(String smg);

    void onBuyItem(Message msg);

    void onUseItem(int id);

    void onDelItem(int id);

    void onUpdateMoneyTbl(Message msg);

    void onUpdateMoneyMessage(String user, int status, long money);

    void onProfile(Message msg);

    void onChangeBetMoney(Message msg);

    void onChangeRuleTbl(byte rule);

    void onChangeName(Message msg);

    void onCardFlip(Message msg);

    void onTimeAuToStart(Message msg);

    void onFlip3Cay(Message msg);

    void onBeginRiseBacay(Message msg);

    void onXeng_gameOver(Message msg);

    void onStartQuaySo(Message msg);

    void onTopPlayer(Message msg);

    void onPhomha(Message msg);

    void onUpdateRoom(int nextState, Message msg);

    void onUpdateOneTable(String nick, int state, String avatarID);

    void onListUserInRoom(Message maxgame);

    void onThongKe(Message msg);

    /**
     * Receives two int arrays next to the text cardNone; the order of array and array2 matters to
     * the implementer.
     */
    void onAttachCard(String user, String cardNone, int[] array, int[] array2);

    void onShit(Message msg);

    void onInfoSMS(Message msg);

    void onRankMauBinh(Message msg);

    void onBaosam(Message message);

    void onUpdateVersionNew(String msg);

    /**
     * Overloaded by the three-String onUpdateVersion below; both must be implemented, and which
     * runs depends on the argument types at the call.
     */
    void onUpdateVersion(Message message);

    void onXeng_joinGame(Message message);

    void onXeng_datCuoc(Message message);

    void onXeng_quayXeng(Message message);

    void onNotInvite(String nick);

    /**
     * Receives the message, a URL and a package name as separate strings instead of a Message.
     */
    void onUpdateVersion(String message, String url, String android_packagename);

    void onReadMessage(Message message);

    void onUpdateWaittingRoom(int id, Message message);

    void onRankUser(String nick, int status);

    void onNickSkip(String s, String nextNick);

    void onXeng_exitGame(Message message);

    /**
     * Takes only a type code and an int amount, with no Message.
     */
    void trackPayment(int type, int amount);

    void startFlip(Message message);

    void onCardXepMB(Message message);


    void onJoinRoomSuccess(String msg);

    void onJoinRoomFail(String smg);

    /**
     * InfoGift and InfoGift2 share one signature, so an implementer must tell them apart only by
     * which method is called.
     */
    void InfoGift(Message message);

    void InfoGift2(Message message);

}
