/*
 * Finds which cards of a hand can be played on a given combination. The hand is an array of card
 * indices, and the answer is a list of positions in that array, or null when nothing fits.
 * getTypeOfListCardFire turns a played list into a numeric type code, and the public
 * getArrIndexCardNhac dispatches on that code to a search method for the matching shape. Each
 * search gathers positions from a focused position, rebuilds the card list they stand for, and
 * keeps it only when compareCard says it beats the played list. Rank comes from getValue on
 * Card.cardPaint, with value 1 ranked after 13 in runs, and several searches rely on equal or
 * consecutive values sitting next to each other in the hand array.
 */
package com.pellevex.vn.utils;

import com.pellevex.vn.actor.Card;

import java.util.ArrayList;
import java.util.List;

public class TLMNChooseCard {

    /**
     * Suggests a follow-up from a two-card selection; cardFriendFiring needs at least two
     * elements, and their positions in arr are looked up first, staying 0 when a card is missing.
     * If the two cards share a value, it tries four consecutive pairs, consecutive pairs, four of
     * a kind and three of a kind in turn from the first card's position, each checked against a
     * fixed card list, and keeps the first non-null answer. If the first card is one value below
     * the second, the whole ascending run from the second card's position is returned instead; any
     * other pair gives null.
     */
    public static int[] getArrIndexCardNhac(int[] cardFriendFiring, int[] arr) {
        int[] arrCardNhac = null;
        int indexFocus = 0;
        int indexFocusFriend = 0;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == cardFriendFiring[0]) {
                indexFocus = i;
                break;
            }
        }
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == cardFriendFiring[1]) {
                indexFocusFriend = i;
                break;
            }
        }
        if (getValue(cardFriendFiring[0]) == getValue(cardFriendFiring[1])) {
            if (arrCardNhac == null)
                arrCardNhac = nhac4doithong(indexFocus, arr, new int[]{12,});
            if (arrCardNhac == null)
                arrCardNhac = nhacdoithong(indexFocus, arr, new int[]{12,});
            if (arrCardNhac == null)
                arrCardNhac = nhactuquy(indexFocus, arr, new int[]{0, 13, 26, 39,});
            if (arrCardNhac == null)
                arrCardNhac = nhacsam(indexFocus, arr, new int[]{0, 13, 26,});
        } else if (getValue(cardFriendFiring[0]) == (getValue(cardFriendFiring[1]) - 1)) {
            arrCardNhac = nhacsanhAll(indexFocusFriend, arr);
        }
        return arrCardNhac;
    }

    /**
     * The result is never null and holds at least the start position.
     */
    private static int[] nhacsanhAll(int indexFocus, int[] arr) {
        List<Integer> list = new ArrayList<>();
        int[] arrCardNhac;
        int value = getValue(arr[indexFocus]);
        list.add(indexFocus);
        // Later cards that repeat the current value are skipped, and value 1 is accepted after 13.
        // Example: values 5,5,6,7,7,8 at positions 3 to 8, starting at 3, give positions 3,5,6,8.
        // Once 1 follows 13 the run value is 14 and nothing more matches.
        for (int i = indexFocus + 1; i < arr.length; i++) {
            if (getValue(arr[i]) == value + 1) {
                list.add(i);
                value++;
            } else if (getValue(arr[i]) == 1 && value == 13) {
                list.add(i);
                value++;
            }
        }
        arrCardNhac = new int[list.size()];
        for (int i = 0; i < arrCardNhac.length; i++) {
            arrCardNhac[i] = list.get(i);
        }
        return arrCardNhac;
    }

    /**
     * Picks a search by the type code of cardFire and returns hand positions that beat it, or
     * null. An exception inside the searches, such as an index past the end of cardHand, is
     * swallowed and keeps whatever result was set before it. Type codes not listed, including 0
     * for a single other than a two, give null.
     */
    public static int[] getArrIndexCardNhac(int indexFocus, int[] cardHand, int[] cardFire) {
        int[] arrCardNhac = null;
        try {
            int typeC = getTypeOfListCardFire(cardFire);
            switch (typeC) {
                // Consecutive pairs are tried first; four of a kind is tried when that search
                // gives null or an empty array.
                case 1: // single two
                    arrCardNhac = nhacdoithong(indexFocus, cardHand, cardFire);
                    if (arrCardNhac == null) {
                        arrCardNhac = nhactuquy(indexFocus, cardHand, cardFire);
                    } else if (arrCardNhac.length == 0) {
                        arrCardNhac = nhactuquy(indexFocus, cardHand, cardFire);
                    }
                    break;
                case 2: // pair
                    arrCardNhac = nhac1doi(indexFocus, cardHand, cardFire);
                    break;
                case 3: // three of a kind
                    arrCardNhac = nhacsam(indexFocus, cardHand, cardFire);
                    break;
                case 4: // straight
                    arrCardNhac = nhacsanh(indexFocus, cardHand, cardFire);
                    break;
                case 5: // three consecutive pairs
                    arrCardNhac = nhacdoithong(indexFocus, cardHand, cardFire);
                    break;
                case 6: // four of a kind
                    arrCardNhac = nhactuquy(indexFocus, cardHand, cardFire);
                    if (arrCardNhac == null) {
                        arrCardNhac = nhac4doithong(indexFocus, cardHand, cardFire);
                    } else if (arrCardNhac.length == 0) {
                        arrCardNhac = nhac4doithong(indexFocus, cardHand, cardFire);
                    }
                    break;
                case 7: // four consecutive pairs
                    arrCardNhac = nhac4doithong(indexFocus, cardHand, cardFire);
                    break;
                case 10: // pair of twos
                    // A focused two is matched with its neighbouring two. Any other focused card
                    // can only answer with four consecutive pairs, then four of a kind.
                    if (getValue(cardHand[indexFocus]) == 2) {
                        arrCardNhac = nhac1doi(indexFocus, cardHand, cardFire);
                    } else {
                        arrCardNhac = nhac4doithong(indexFocus, cardHand, cardFire);
                        if (arrCardNhac == null) {
                            arrCardNhac = nhactuquy(indexFocus, cardHand, cardFire);
                        } else if (arrCardNhac.length == 0) {
                            arrCardNhac = nhactuquy(indexFocus, cardHand, cardFire);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return arrCardNhac;
    }

    /**
     * Maps a played list to a type code by its length: 1 single two, 2 pair, 10 pair whose first
     * card is a two, 3 three of a kind, 6 four of a kind, 5 three consecutive pairs, 7 eight cards
     * with four paired values, 4 a run of 3 to 11 cards. Anything else gives 0, including an empty
     * list or 12 or more cards. Within a case the run test comes last, so type 4 wins if both
     * tests pass.
     */
    public static int getTypeOfListCardFire(int[] cardFire) {
        int length = cardFire.length;
        int cardType = 0;
        switch (length) {
            case 1:
                if (getValue(cardFire[0]) == 2) {
                    cardType = 1;
                }
                break;
            case 2:
                if (isdoi(cardFire)) {
                    cardType = 2;
                    // The first card's value decides, so a pair of twos gets its own code, which
                    // compareCard and the dispatch treat apart from ordinary pairs.
                    if (getValue(cardFire[0]) == 2) {
                        cardType = 10;
                    }
                }
                break;
            case 3:
                if (issam(cardFire)) {
                    cardType = 3;
                }
                if (issanh(cardFire)) {
                    cardType = 4;
                }
                break;
            case 4:
                if (istu(cardFire)) {
                    cardType = 6;
                }
                if (issanh(cardFire)) {
                    cardType = 4;
                }
                break;
            case 5:
                if (issanh(cardFire)) {
                    cardType = 4;
                }
                break;
            case 6:
                if (isbadoithong(cardFire)) {
                    cardType = 5;
                }
                if (issanh(cardFire)) {
                    cardType = 4;
                }
                break;
            case 7:
                if (issanh(cardFire)) {
                    cardType = 4;
                }
                break;
            case 8:
                if (isbondoithong(cardFire)) {
                    cardType = 7;
                }
                if (issanh(cardFire)) {
                    cardType = 4;
                }
                break;
            case 9:
                if (issanh(cardFire)) {
                    cardType = 4;
                }
                break;
            case 10:
                if (issanh(cardFire)) {
                    cardType = 4;
                }
                break;
            case 11:
                if (issanh(cardFire)) {
                    cardType = 4;
                }
                break;
            default:
                cardType = 0;
        }
        return cardType;
    }

    /**
     * Only the first two entries are compared, so at least two are required and any extra entries
     * are ignored.
     */
    public static boolean isdoi(int[] cardFire) {
        if (getValue(cardFire[0]) == getValue(cardFire[1]))
            return true;
        return false;
    }

    /**
     * Compares the first three values only; shorter arrays throw.
     */
    public static boolean issam(int[] cardFire) {
        if (getValue(cardFire[0]) == getValue(cardFire[1]) && getValue(cardFire[1]) == getValue(cardFire[2]))
            return true;
        return false;
    }

    /**
     * True when each neighbour is exactly one value higher, or a 13 is followed by a 1; arrays of
     * zero or one card pass. Example: values 11,12,13,1 pass, while 12,1 fails.
     */
    public static boolean issanh(int[] cardFire) {
        boolean dksanh = true;
        for (int i = 0; i < (cardFire.length - 1); i++) {
            if (getValue(cardFire[i]) == 13 && getValue(cardFire[i + 1]) == 1) {

            } else if ((getValue(cardFire[i]) + 1) == getValue(cardFire[i + 1])) {

            } else {
                dksanh = false;
                break;
            }
        }
        if (dksanh) {
            return true;
        }
        return false;
    }

    /**
     * True when every adjacent value matches; length is not checked here, and
     * getTypeOfListCardFire only calls it for four cards.
     */
    public static boolean istu(int[] cardFire) {
        for (int i = 0; i < (cardFire.length - 1); i++) {
            if (getValue(cardFire[i]) == getValue(cardFire[i + 1])) {

            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects each distinct value that appears in an adjacent equal pair, in the order found, and
     * accepts exactly three such values that climb by one. Example: 3,3,4,4,5,5 gives 3,4,5 and
     * passes; 3,3,3,4,4,5 gives only 3,4 and fails.
     */
    public static boolean isbadoithong(int[] cardFire) {
        int[] pearList = null;
        for (int i = 0; i < (cardFire.length - 1); i++) {
            if (getValue(cardFire[i]) == getValue(cardFire[i + 1])) {
                if (!isContain(pearList, getValue(cardFire[i]))) {
                    pearList = RTL.insertArray(pearList, getValue(cardFire[i]));
                }
            }
        }
        if (pearList != null && pearList.length == 3) {
            for (int i = 0; i < (pearList.length - 1); i++) {
                // Counting 1 as 14 lets 12,13,1 pass, while 1,2,3 fails.
                if ((pearList[i + 1] == 1 ? 14 : pearList[i + 1]) != (pearList[i] == 1 ? 14 : pearList[i]) + 1)
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same pair collection as isbadoithong, but only checks that exactly four distinct
     * paired values occur, with no test on their order.
     */
    public static boolean isbondoithong(int[] cardFire) {
        int[] pearList = null;
        for (int i = 0; i < (cardFire.length - 1); i++) {
            if (getValue(cardFire[i]) == getValue(cardFire[i + 1])) {
                if (!isContain(pearList, getValue(cardFire[i]))) {
                    pearList = RTL.insertArray(pearList, getValue(cardFire[i]));
                }
            }
        }
        if (pearList != null && pearList.length == 4)
            return true;
        return false;
    }

    /**
     * Looks for pairs that climb in value from the focused position. Each adjacent equal pair at
     * the current target value adds both positions and raises the target by one. A focused two or
     * a hand under six cards gives null.
     */
    private static int[] nhacdoithong(int indexFocus, int[] arr, int[] cardFire) {
        int[] arrCardNhac = null;
        if (getValue(arr[indexFocus]) == 2 || arr.length < 6) {
            return null;
        } else {
            int[] pearList = null;
            int temp = getValue(arr[indexFocus]);
            // Cards between pairs are skipped, so the pairs need only rise in order, not touch.
            // Example: values 5,5,5,6,6,7,7 from position 0 give pairs at 0-1, 3-4 and 5-6.
            for (int i = indexFocus; i < (arr.length - 1); i++) {
                if ((getValue(arr[i]) == 1 ? 14 : getValue(arr[i])) == temp
                        && (getValue(arr[i + 1]) == 1 ? 14 : getValue(arr[i + 1])) == temp) {
                    pearList = RTL.insertArray(pearList, i);
                    pearList = RTL.insertArray(pearList, i + 1);
                    temp++;
                }
            }
            // Only six or eight positions go on to compareCard; a longer or shorter run, or a run
            // that does not win, leaves null.
            if (pearList != null && (pearList.length == 6 || pearList.length == 8)) {
                int[] cardUp = new int[pearList.length];
                for (int i = 0; i < pearList.length; i++)
                    cardUp[i] = arr[pearList[i]];
                // The card list is rebuilt from the positions, so compareCard sees the actual card
                // indices.
                if (compareCard(cardUp, cardFire))
                    arrCardNhac = pearList;
            }
            return arrCardNhac;
        }

    }

    /**
     * Returns one position: the neighbour of the focused card with the same value, if that pair
     * beats cardFire. The focused position itself is not in the result, and null means no such
     * neighbour wins.
     */
    private static int[] nhac1doi(int indexFocus, int[] arr, int[] cardFire) {
        int[] arrCardNhac = null;
        if (arr == null || arr.length < 2)
            return null;
        int cPos = -1;
        int[] arrCardUp = new int[1];
        arrCardUp[0] = arr[indexFocus];

        if (indexFocus + 1 <= arr.length && indexFocus - 1 >= arr.length) {
            if (getValue(arr[indexFocus + 1]) == arr[indexFocus]) {
                if (compareCard(RTL.insertArray(arrCardUp, arr[indexFocus + 1]), cardFire)) {
                    cPos = indexFocus + 1;
                }
            } else if (getValue(arr[indexFocus - 1]) == arr[indexFocus]) {
                if (compareCard(RTL.insertArray(arrCardUp, arr[indexFocus - 1]), cardFire)) {
                    cPos = indexFocus - 1;
                }
            }
        }
        // The left neighbour is preferred; the right one is used only when the left does not
        // match.
        int pos = -1;
        if (indexFocus - 1 >= 0) {
            if (getValue(arr[indexFocus - 1]) == getValue(arr[indexFocus])) {
                pos = indexFocus - 1;
            }
        }
        if (indexFocus + 1 <= arr.length - 1) {
            if (getValue(arr[indexFocus + 1]) == getValue(arr[indexFocus]) && pos == -1) {
                pos = indexFocus + 1;
            }
        }
        if (pos != -1) {
            if (compareCard(RTL.insertArray(arrCardUp, arr[pos]), cardFire)) {
                cPos = pos;
            }
        }
        if(cPos != -1){
            arrCardNhac = new int[1];
            arrCardNhac[0] = cPos;
        }
        return arrCardNhac;

    }

    /**
     * Takes the first three positions in the whole hand, scanning from position 0, whose value
     * equals the focused card's. The focused card itself can be left out when four share its
     * value, and the triple is returned only if it beats cardFire.
     */
    private static int[] nhacsam(int indexFocus, int[] arr, int[] cardFire) {
        int[] arrCardNhac = null;
        if (arr == null || arr.length < 3)
            return null;
        int[] sam = null;
        int[] cardUp = null;
        for (int i = 0; i < arr.length; i++) {
            if (getValue(arr[i]) == getValue(arr[indexFocus])) {
                sam = RTL.insertArray(sam, i);
                cardUp = RTL.insertArray(cardUp, arr[i]);
            }
            if (sam != null && sam.length == 3)
                break;
        }
        if (sam != null && sam.length == 3) {
            if (compareCard(cardUp, cardFire)) {
                arrCardNhac = sam;
            }
        }
        return arrCardNhac;
    }

    /**
     * Builds a run of cardFire's length that includes the focused card and returns it as
     * positions, or null. It first extends upward from the focus, each time taking the next later
     * card one value higher, with 1 counted as 14. If that falls short, it tries downward from the
     * focus instead.
     */
    private static int[] nhacsanh(int indexFocus, int[] arr, int[] cardFire) {
        int[] arrCardNhac = null;
        if (arr == null || arr.length < cardFire.length)
            return null;
        int temp = -1;
        int[] sanh = null;
        int[] cardUp = null;
        for (int i = indexFocus; i < arr.length; i++) {
            if (temp == -1) {
                temp = getValue(arr[i]);
                sanh = RTL.insertArray(sanh, i);
                cardUp = RTL.insertArray(cardUp, arr[i]);
            } else {
                if ((getValue(arr[i]) == 1 ? 14 : getValue(arr[i])) == temp + 1) {
                    sanh = RTL.insertArray(sanh, i);
                    cardUp = RTL.insertArray(cardUp, arr[i]);
                    if (getValue(arr[i]) == 1) {
                        temp = 14;
                    } else {
                        temp = getValue(arr[i]);
                    }
                    if (sanh.length == cardFire.length) {
                        break;
                    }
                }
            }
        }

        // The downward attempt needs the focused card to be a 1 or at least the top value of the
        // played run. At equal value, its card index must not be lower than the played top card's,
        // the same tie rule compareCard uses.
        if (sanh.length != cardFire.length) {
            if (getValue(arr[indexFocus]) >= getValue(cardFire[cardFire.length - 1])
                    || getValue(arr[indexFocus]) == 1) {

            } else {
                return null;
            }
            if (getValue(arr[indexFocus]) == getValue(cardFire[cardFire.length - 1])) {
                if (arr[indexFocus] < cardFire[cardFire.length - 1])
                    return null;
            }
            sanh = null;
            temp = -1;
            cardUp = null;
            // Walking down collects positions in descending order, so the focused card comes
            // first.
            for (int i = indexFocus; i >= 0; i--) {
                if (temp == -1) {
                    temp = getValue(arr[i]);
                    sanh = RTL.insertArray(sanh, i);
                    cardUp = RTL.insertArray(cardUp, arr[i]);
                } else {
                    if ((getValue(arr[i]) == 1 ? 14 : getValue(arr[i])) == temp - 1) {
                        sanh = RTL.insertArray(sanh, i);
                        cardUp = RTL.insertArray(cardUp, arr[i]);
                        if (getValue(arr[i]) == 1) {
                            temp = 14;
                        } else {
                            temp = getValue(arr[i]);
                        }
                    }
                    if (sanh.length == cardFire.length) {
                        break;
                    }
                }
            }
        }
        // When the last chosen card has the same value as the played top, its position is moved
        // onto up to three following cards of that value, so compareCard's card-index tie-break
        // uses the last such card. An index past the end throws here and is ignored, keeping the
        // moves already made.
        try {
            if (sanh != null && sanh.length == cardFire.length)
                if (getValue(arr[sanh[sanh.length - 1]]) == getValue(cardFire[cardFire.length - 1])) {
                    if (sanh.length < arr.length) {
                        if (getValue(arr[sanh[sanh.length - 1]]) == getValue(arr[sanh[sanh.length - 1] + 1])) {
                            sanh[sanh.length - 1]++;
                            cardUp[cardUp.length - 1] = arr[sanh[sanh.length - 1]];
                        }
                    }
                    if (sanh.length < arr.length) {
                        if (getValue(arr[sanh[sanh.length - 1]]) == getValue(arr[sanh[sanh.length - 1] + 1])) {
                            sanh[sanh.length - 1]++;
                            cardUp[cardUp.length - 1] = arr[sanh[sanh.length - 1]];
                        }
                    }
                    if (sanh.length < arr.length) {
                        if (getValue(arr[sanh[sanh.length - 1]]) == getValue(arr[sanh[sanh.length - 1] + 1])) {
                            sanh[sanh.length - 1]++;
                            cardUp[cardUp.length - 1] = arr[sanh[sanh.length - 1]];
                        }
                    }
                }
        } catch (Exception e) {
        }
        // Only a full-length run that wins is copied out.
        if (sanh != null && sanh.length == cardFire.length) {
            if (compareCard(cardUp, cardFire)) {
                arrCardNhac = new int[cardFire.length];
                for (int i = 0; i < cardFire.length; i++) {
                    arrCardNhac[i] = sanh[i];
                }
            }
        }

        return arrCardNhac;
    }

    /**
     * Works like nhacsam but for four cards: the first four positions anywhere in the hand with
     * the focused card's value, kept only if they beat cardFire. Hands under four cards give null.
     */
    private static int[] nhactuquy(int indexFocus, int[] arr, int[] cardFire) {
        int[] arrCardNhac = null;
        if (arr == null || arr.length < 4)
            return null;
        int[] tyquy = null;
        int[] cardUp = null;
        for (int i = 0; i < arr.length; i++) {
            if (getValue(arr[i]) == getValue(arr[indexFocus])) {
                tyquy = RTL.insertArray(tyquy, i);
                cardUp = RTL.insertArray(cardUp, arr[i]);
            }
            if (tyquy != null && tyquy.length == 4)
                break;
        }
        if (tyquy != null && tyquy.length == 4) {
            if (compareCard(cardUp, cardFire)) {
                arrCardNhac = tyquy;
            }
        }
        return arrCardNhac;
    }

    /**
     * Works like nhacdoithong but needs at least eight cards and exactly four climbing pairs,
     * building the card list alongside the positions. A run of five pairs gives ten positions and
     * therefore null.
     */
    private static int[] nhac4doithong(int indexFocus, int[] arr, int[] cardFire) {
        int[] arrCardNhac = null;
        if (arr == null || arr.length < 8)
            return null;
        int[] pearList = null;

        int[] cardUp = null;
        int temp = getValue(arr[indexFocus]);
        for (int i = indexFocus; i < (arr.length - 1); i++) {
            if ((getValue(arr[i]) == 1 ? 14 : getValue(arr[i])) == temp
                    && (getValue(arr[i + 1]) == 1 ? 14 : getValue(arr[i + 1])) == temp) {
                pearList = RTL.insertArray(pearList, i);
                pearList = RTL.insertArray(pearList, i + 1);
                cardUp = RTL.insertArray(cardUp, arr[i]);
                cardUp = RTL.insertArray(cardUp, arr[i + 1]);
                temp++;
            }
        }
        if (pearList != null && pearList.length == 8) {
            if (compareCard(cardUp, cardFire)) {
                arrCardNhac = pearList;
            }
        }
        return arrCardNhac;
    }

    /**
     * Gives a rank from 1 to 13 from the card's entry in Card.cardPaint; cardIndex must be a valid
     * index into that array.
     */
    public static int getValue(int cardIndex) {
        return Card.cardPaint[cardIndex] % 13 + 1;
    }

    /**
     * Gives the quotient by 13 of the same entry whose remainder getValue uses.
     */
    public static int getType(int cardIndex) {
        return Card.cardPaint[cardIndex] / 13;
    }

    /**
     * A null list contains nothing.
     */
    public static boolean isContain(int[] pearList, int x) {
        if (pearList == null)
            return false;
        for (int i = 0; i < pearList.length; i++) {
            if (pearList[i] == x)
                return true;
        }
        return false;
    }

    /**
     * tra ve "true" neu cardFriendFiring lon hon "cardFocusFire"
     * 
     * @param cardFriendFiring
     * @param cardFocusFire
     */
    public static boolean compareCard(int[] cardFriendFiring, int[] cardFocusFire) {
        // Starts from a win and clears it at the first losing rule that applies.
        boolean result = true;
        int typeC = getTypeOfListCardFire(cardFocusFire);
        // Lists of different length win only in these cases: three consecutive pairs, four of a
        // kind or four paired values over a single two; four of a kind or four paired values over
        // a pair of twos or over three consecutive pairs; four paired values over four of a kind.
        // Everything else of unequal length loses.
        if (cardFriendFiring.length != cardFocusFire.length) {
            int typeF = getTypeOfListCardFire(cardFriendFiring);
            if ((typeC == 1
                    && (typeF == 5 || typeF == 6 || typeF == 7))
                    || (typeC == 10
                    && (typeF == 6 || typeF == 7))
                    || (typeC == 5
                    && (typeF == 6 || typeF == 7))
            		||(typeC == 6
                    && (typeF == 7))) {
            } else {
                result = false;
            }
        } else if ((getValue(cardFriendFiring[cardFriendFiring.length - 1]) == getValue(cardFocusFire[cardFocusFire.length - 1]))
                && cardFriendFiring[cardFriendFiring.length - 1] < (cardFocusFire[cardFocusFire.length - 1])) {
            // Equal top values are settled by raw card index: the lower index loses, and a higher
            // index falls through to the rules below.
            result = false;
        } else if ((cardFriendFiring.length == 2 || cardFriendFiring.length == 1)
                && getValue(cardFriendFiring[0]) == 2) {
            // a single or a pair of twos that got here wins
        } else if ((cardFocusFire.length == 2 || cardFocusFire.length == 1)
                && getValue(cardFocusFire[0]) == 2) {
            // At equal length, a played single two or pair of twos is beaten only by twos, which
            // are handled just above.
            result = false;
        } else if (getValue(cardFriendFiring[cardFriendFiring.length - 1]) != 1) {
            if (getValue(cardFocusFire[cardFocusFire.length - 1]) == 1) {
                result = false;
            } else {
                if ((getValue(cardFriendFiring[cardFriendFiring.length - 1]) < getValue(
                        cardFocusFire[cardFocusFire.length - 1])) || getValue(cardFocusFire[cardFocusFire.length - 1]) == 1) {
                    result = false;
                }
            }
        }
        return result;
    }

}
