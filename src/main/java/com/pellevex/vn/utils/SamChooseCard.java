/*
 * Suggests which cards of a hand to play, as arrays of positions in the hand, so that the play
 * beats the cards on the table or grows two cards the player has already picked. The
 * three-argument getArrIndexCardNhac classifies the table cards with getTypeOfListCardFire into a
 * numeric code and passes control to one finder (nhac1doi, nhacsam, nhacsanh, nhactuquy,
 * nhacdoithong, nhac4doithong). That finder scans the hand around indexFocus and checks its
 * candidate with compareCard. Every value test goes through getValue, which reads Card.cardPaint.
 * No state is kept between calls, and null means there is nothing to suggest.
 */
package com.pellevex.vn.utils;

import com.pellevex.vn.actor.Card;

import java.util.ArrayList;
import java.util.List;

public class SamChooseCard {

    /**
     * card holds the two picked card ids. The method finds each one's first position in the hand.
     * A pair of equal values is grown into a bigger group, and two consecutive values, the first
     * one lower, are grown into a run. Any other pair returns null.
     */
    public static int[] getArrIndexCardNhac(int card[], int cardHand[]) {
        // check cac trường hợp có đủ một đôi thì phá gì kệ mẹ, tự đề nghị
        int[] indexCardNhac = null;
        // These stay 0 when a card is not found, so the search then starts from the first card of
        // the hand.
        int indexFocus = 0;
        int indexFocus2 = 0;
        for (int i = 0; i < cardHand.length; i++) {
            if (cardHand[i] == card[0]) {
                indexFocus = i;
                break;
            }
        }
        for (int i = 0; i < cardHand.length; i++) {
            if (cardHand[i] == card[1]) {
                indexFocus2 = i;
                break;
            }
        }

        // The finders are tried from the largest group down: four pairs, then a run of three or
        // four pairs, then four equal cards, then three equal cards. Each is given a fixed
        // reference array as the play to beat, and the first result that is not null wins.
        if (getValue(card[0]) == getValue(card[1])) {
            indexCardNhac = nhac4doithong(indexFocus, cardHand, new int[]{12});
            if (indexCardNhac == null) {
                indexCardNhac = nhacdoithong(indexFocus, cardHand, new int[]{12});
            }
            if (indexCardNhac == null) {
                indexCardNhac = nhactuquy(indexFocus, cardHand, new int[]{0, 13, 26, 39});
            }
            if (indexCardNhac == null) {
                indexCardNhac = nhacsam(indexFocus, cardHand, new int[]{0, 13, 26});
            }
        } else if (getValue(card[0]) == getValue(card[1]) - 1) {
            // The run grows from the second picked card. For example, picked values 5 and 6 start
            // at the 6 and look for 7, 8 and so on.
            indexCardNhac = nhacsanhAll(indexFocus2, cardHand);
        }

        return indexCardNhac;
    }

    /**
     * Starting with the card at indexFocus, it adds each later card whose value is one above the
     * last one taken. An ace, value 1, counts as following a king, value 13. Cards equal to the
     * current value are skipped, and any other value ends the walk. Hand values [3,4,5,5,6] with
     * focus 1 give [1,2,4]: the 4 is skipped as an equal value, 5 and 6 are taken, the walk wraps
     * to index 0, and the 3 stops it.
     */
    private static int[] nhacsanhAll(int indexFocus, int cardHand[]) {
        List<Integer> cards = new ArrayList<>();

        int valueCurrent = getValue(cardHand[indexFocus]);
        int size = cardHand.length;
        cards.add(indexFocus);
        // Setting i to -1 at the last card makes the i++ restart the walk at index 0. This happens
        // only after a match or an equal value, so the run can go on through cards that sit before
        // the focus.
        for (int i = indexFocus; i < cardHand.length; i++) {
            if (getValue(cardHand[i]) == valueCurrent + 1) {
                cards.add(i);
                valueCurrent += 1;
                if (i + 1 >= size) {
                    i = -1;
                }
            } else if (getValue(cardHand[i]) == 1 && valueCurrent == 13) {
                cards.add(i);
                valueCurrent += 1;
                if (i + 1 >= size) {
                    i = -1;
                }
            } else if (getValue(cardHand[i]) == valueCurrent) {
                if (i + 1 >= size) {
                    i = -1;
                }
            } else {
                // A gap in values ends the run right there. Later cards are never examined, even
                // if they would continue it.
                break;
            }
        }

        // Copies the boxed list into the plain int array that every finder returns.
        int[] indexCardNhac = new int[cards.size()];

        for (int i = 0; i < indexCardNhac.length; i++) {
            indexCardNhac[i] = cards.get(i);
        }

        return indexCardNhac;
    }

    /**
     * Suggests a play from the hand, built around the card at indexFocus, that beats card. It
     * returns null for table types 0, 5 and 7, which have no case here.
     */
    public static int[] getArrIndexCardNhac(int indexFocus, int cardHand[], int card[]) {
        int[] indexCardNhac = null;
        // Any exception thrown inside the switch is caught. The method then returns whatever
        // indexCardNhac held at that point, which is null if no finder had returned yet.
        try {
            int typeC = getTypeOfListCardFire(card);
            switch (typeC) {
                // Type 1 is a single card of value 2. It is answered with a run of pairs if one
                // exists, otherwise with four equal cards.
                case 1: // 1c
                    indexCardNhac = nhacdoithong(indexFocus, cardHand, card);
                    if (indexCardNhac == null) {
                        indexCardNhac = nhactuquy(indexFocus, cardHand, card);
                    } else {
                        if (indexCardNhac.length == 0) {
                            indexCardNhac = nhactuquy(indexFocus, cardHand, card);
                        }
                    }
                    break;
                // For a pair of 2s, a focus card that is itself a 2 is matched as a higher pair.
                // Any other focus card can only answer with four equal cards.
                case 10: // doi heo
                    if (getValue(cardHand[indexFocus]) == 2){
                        indexCardNhac = nhac1doi(indexFocus, cardHand, card);
                    } else {
                        indexCardNhac = nhactuquy(indexFocus, cardHand, card);
                    }
                    break;
                case 2: // đôi
                    indexCardNhac = nhac1doi(indexFocus, cardHand, card);
                    break;
                case 3: // sam
                    indexCardNhac = nhacsam(indexFocus, cardHand, card);
                    break;
                case 4:// sanh
                    indexCardNhac = nhacsanh(indexFocus, cardHand, card);
                    break;
                // Four equal cards are answered first with a higher set of four, then with four
                // pairs.
                case 6: // tu quy
                    indexCardNhac = nhactuquy(indexFocus, cardHand, card);
                    if (indexCardNhac == null) {
                        indexCardNhac = nhac4doithong(indexFocus, cardHand, card);
                    } else {
                        if (indexCardNhac.length == 0) {
                            indexCardNhac = nhac4doithong(indexFocus, cardHand, card);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
        }

        return indexCardNhac;
    }

    /**
     * Codes: 1 for a single 2, 2 for a pair, 10 for a pair of 2s, 3 for three equal cards, 4 for a
     * run, 5 for three pairs, 6 for four equal cards, 7 for four pairs, 0 for anything else. Any
     * size of 0 or above 11 gives 0.
     */
    public static int getTypeOfListCardFire(int card[]) {
        int type = 0;
        int size = card.length;
        // Inside a size case, the later check wins when both hold, so a group that passes issanh
        // is typed 4. Four equal values fail issanh, so they stay 6.
        switch (size) {
            case 1:
                if (getValue(card[0]) == 2) {
                    type = 1;
                }
                break;
            case 2:
                if (isdoi(card)) {
                    type = 2;
                    if (getValue(card[0]) == 2) {
                        type = 10;
                    }
                }
                break;
            case 3:
                if (issam(card)) {
                    type = 3;
                }
                if (issanh(card)) {
                    type = 4;
                }
                break;
            case 4:
                if (istu(card)) {
                    type = 6;
                }
                if (issanh(card)) {
                    type = 4;
                }
                break;
            case 5:
                if (issanh(card)) {
                    type = 4;
                }
                break;
            case 6:
                if (isbadoithong(card)) {
                    type = 5;
                }
                if (issanh(card)) {
                    type = 4;
                }
                break;
            case 7:
                if (issanh(card)) {
                    type = 4;
                }
                break;
            case 8:
                if (isbondoithong(card)) {
                    type = 7;
                }
                if (issanh(card)) {
                    type = 4;
                }
                break;
            case 9:
                if (issanh(card)) {
                    type = 4;
                }
                break;
            case 10:
                if (issanh(card)) {
                    type = 4;
                }
                break;
            case 11:
                if (issanh(card)) {
                    type = 4;
                }
                break;
            default:
                break;
        }

        return type;
    }

    /**
     * Compares only the first two values. It needs at least two elements.
     */
    public static boolean isdoi(int[] card) {
        boolean result = false;

        if (getValue(card[0]) == getValue(card[1])) {
            result = true;
        }

        return result;
    }

    /**
     * Checks that the first three values are equal. Any further cards are not looked at.
     */
    public static boolean issam(int[] card) {
        boolean result = false;

        if ((getValue(card[0]) == getValue(card[1])) && (getValue(card[1]) == getValue(card[2]))) {
            result = true;
        }

        return result;
    }

    /**
     * Each neighbouring pair must pass one test: king then ace, next value one higher, next value
     * one below the first card's value, or the card after next one above the next. Values
     * [12,13,1] pass through the king-then-ace test. Arrays of 0 or 1 cards return true.
     */
    public static boolean issanh(int[] card) {
        boolean result = true;

        for (int i = 0; i < card.length - 1; i++) {
            if (getValue(card[i]) == 13 && getValue(card[i + 1]) == 1) {
                result = true;
            } else if ((getValue(card[i]) + 1 == getValue(card[i + 1])) || getValue(card[i + 1]) == getValue(card[0]) - 1) {
                result = true;
            } else if (i < card.length - 2 && getValue(card[i + 1]) + 1 == getValue(card[i + 2])) {
                result = true;
            } else {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * True when every neighbouring pair has equal values, so it is also true for an empty or
     * one-card array.
     */
    public static boolean istu(int[] card) {
        boolean result = true;

        for (int i = 0; i < card.length - 1; i++) {
            if (getValue(card[i]) == getValue(card[i + 1])) {
                result = true;
            } else {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * Collects each distinct value that appears in two neighbouring cards. It is true only when
     * exactly three such values exist. Values [3,3,4,4,5,5] give {3,4,5} and so return true. It
     * does not check that the values are consecutive.
     */
    public static boolean isbadoithong(int[] card) {
        boolean result = false;
        int pearList[] = null;

        for (int i = 0; i < card.length - 1; i++) {
            if (getValue(card[i]) == getValue(card[i + 1])) {
                if (!isContain(pearList, getValue(card[i]))) {
                    pearList = RTL.insertArray(pearList, getValue(card[i]));
                }
            }
        }

        if (pearList != null) {
            if (pearList.length == 3) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Uses the same neighbouring-pair count as isbadoithong, but needs exactly four distinct
     * paired values.
     */
    public static boolean isbondoithong(int[] card) {
        boolean result = false;
        int pearList[] = null;

        for (int i = 0; i < card.length - 1; i++) {
            if (getValue(card[i]) == getValue(card[i + 1])) {
                if (!isContain(pearList, getValue(card[i]))) {
                    pearList = RTL.insertArray(pearList, getValue(card[i]));
                }
            }
        }

        if (pearList != null) {
            if (pearList.length == 4) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Looks for a run of pairs that starts at the focus card's value. The focus card may not be a
     * 2, and the hand must hold at least six cards. The card argument is never read, so the result
     * is not checked against the table.
     */
    private static int[] nhacdoithong(int indexFocus, int[] cardHand, int card[]) {
        int[] indexCardNhac = null;

        if (getValue(cardHand[indexFocus]) == 2 || cardHand.length < 6) {
            indexCardNhac = null;
        } else {
            int[] pearList = null;
            int temp = getValue(cardHand[indexFocus]);
            // An ace counts as 14 here. temp starts at the focus value and goes up by one with
            // each pair found. Values [4,4,5,5,6,6] from the focus give pairs at 4, 5 and 6, so
            // six indices.
            for (int i = indexFocus; i < cardHand.length - 1; i++) {
                if (((getValue(cardHand[i]) == 1) ? 14 : getValue(cardHand[i])) == temp
                        && ((getValue(cardHand[i + 1]) == 1) ? 14 : getValue(cardHand[i + 1])) == temp) {
                    pearList = RTL.insertArray(pearList, i);
                    pearList = RTL.insertArray(pearList, i + 1);
                    temp++;
                }
            }

            if (pearList != null) {
                // Only three pairs (6 indices) or four pairs (8 indices) are returned. Any other
                // count gives null.
                if (pearList.length == 6 || pearList.length == 8) {
                    indexCardNhac = pearList;
                }
            }
        }
        return indexCardNhac;
    }

    /**
     * Looks for a card next to the focus with the same value and checks whether the two beat the
     * table pair. It returns null when the hand is null or has fewer than two cards.
     */
    private static int[] nhac1doi(int indexFocus, int[] cardHand, int card[]) {

        int[] indexCardNhac = null;

        if (cardHand == null || cardHand.length < 2) {
            indexCardNhac = null;
        } else {
            int pos = -1;
            int cPos = -1;
            int[] arrCardUp = new int[]{cardHand[indexFocus]};
            if (indexFocus + 1 <= cardHand.length && indexFocus - 1 >= cardHand.length) {
                if (getValue(cardHand[indexFocus + 1]) == cardHand[indexFocus]) {
                    if (compareCard(RTL.insertArray(arrCardUp, cardHand[indexFocus + 1]), card)) {
                        cPos = indexFocus + 1;
                    }
                } else if (getValue(cardHand[indexFocus - 1]) == cardHand[indexFocus]) {
                    if (compareCard(RTL.insertArray(arrCardUp, cardHand[indexFocus - 1]), card)) {
                        cPos = indexFocus - 1;
                    }
                }
            }

            // The left neighbour is preferred. The right one is used only when the left does not
            // match.
            if (indexFocus - 1 >= 0) {
                if (getValue(cardHand[indexFocus - 1]) == getValue(cardHand[indexFocus])) {
                    pos = indexFocus - 1;
                }
            }
            if (indexFocus + 1 <= cardHand.length - 1) {
                if (getValue(cardHand[indexFocus + 1]) == getValue(cardHand[indexFocus])) {
                    if (pos == -1) {
                        pos = indexFocus + 1;
                    }
                }
            }

            if (pos != -1) {
                if (compareCard(RTL.insertArray(arrCardUp, cardHand[pos]), card)) {
                    cPos = pos;
                }
            }

            // Only the partner's position is returned, not the focus, so the caller adds it to the
            // card already chosen.
            if (cPos != -1) {
                indexCardNhac = new int[]{cPos};
            }
        }
        return indexCardNhac;
    }

    /**
     * Takes the first three cards, scanning from the start of the hand, whose value equals the
     * focus card's value. It returns their positions only when there are exactly three and
     * compareCard says they beat card.
     */
    private static int[] nhacsam(int indexFocus, int[] cardHand, int card[]) {
        int[] indexCardNhac = null;

        if (cardHand == null || cardHand.length < 3) {
            indexCardNhac = null;
        } else {
            int[] sam = null;
            int[] cardUp = null;
            // The scan begins at index 0, not at indexFocus, so the focus card is left out when
            // three earlier cards share its value.
            for (int i = 0; i < cardHand.length; i++) {
                if (getValue(cardHand[i]) == getValue(cardHand[indexFocus])) {
                    sam = RTL.insertArray(sam, i);
                    cardUp = RTL.insertArray(cardUp, cardHand[i]);
                }
                if (sam != null) {
                    if (sam.length == 3) {
                        break;
                    }
                }
            }

            if (sam != null) {
                if (sam.length == 3) {
                    if (compareCard(cardUp, card)) {
                        indexCardNhac = sam;
                    }
                }
            }
        }

        return indexCardNhac;
    }

    /**
     * Builds a run as long as the table run, starting from the focus card. Upward is tried first,
     * and downward only when upward falls short. An ace counts as 14 in both directions.
     */
    private static int[] nhacsanh(int indexFocus, int[] cardHand, int card[]) {
        int[] indexCardNhac = null;

        if (cardHand == null || cardHand.length < card.length) {
            indexCardNhac = null;
        } else {
            int temp = -1;
            int[] sanh = null;
            int[] cardUp = null;

            int size = cardHand.length;
            // Upward pass: it takes the focus card, then each card one above the last taken, and
            // wraps to index 0 after a take at the last card. Table values [4,5,6] with hand
            // values [3,5,6,7,9] and focus 1 give [1,2,3].
            for (int i = indexFocus; i < cardHand.length; i++) {

                if (temp == -1) {
                    temp = getValue(cardHand[i]);
                    sanh = RTL.insertArray(sanh, i);
                    cardUp = RTL.insertArray(cardUp, cardHand[i]);
                    if (i + 1 >= size) {
                        i = -1;
                    }
                } else if (((getValue(cardHand[i]) == 1) ? 14 : getValue(cardHand[i])) == temp + 1) {
                    sanh = RTL.insertArray(sanh, i);
                    cardUp = RTL.insertArray(cardUp, cardHand[i]);
                    if (getValue(cardHand[i]) == 1) {
                        temp = 14;
                    } else {
                        temp = getValue(cardHand[i]);
                    }

                    if (i + 1 >= size) {
                        i = -1;
                    }

                    if (sanh.length == card.length) {
                        break;
                    }
                }
            }
            // Downward pass: it runs only when the focus card is at least the table's last value,
            // or is an ace.
            if (sanh.length != card.length) {
                if (getValue(cardHand[indexFocus]) >= getValue(card[card.length - 1])
                        || getValue(cardHand[indexFocus]) == 1) {
                    // Null is returned at once when the focus card has the table's last value but
                    // a lower card id, because that run could not win the tie.
                    if (getValue(cardHand[indexFocus]) == getValue(card[card.length - 1])
                            && cardHand[indexFocus] < card[card.length - 1]) {
                        return null;
                    }

                    sanh = null;
                    cardUp = null;
                    temp = -1;
                    // It walks from indexFocus toward index 0 without wrapping, taking each card
                    // one below the last taken. The focus card stays first in the array.
                    for (int i = indexFocus; i >= 0; i--) {
                        if (temp == -1) {
                            temp = getValue(cardHand[i]);
                            sanh = RTL.insertArray(sanh, i);
                            cardUp = RTL.insertArray(cardUp, cardHand[i]);
                        } else if (((getValue(cardHand[i]) == 1) ? 14 : getValue(cardHand[i])) == temp - 1) {
                            sanh = RTL.insertArray(sanh, i);
                            cardUp = RTL.insertArray(cardUp, cardHand[i]);
                            if (getValue(cardHand[i]) == 1) {
                                temp = 14;
                            } else {
                                temp = getValue(cardHand[i]);
                            }
                        }
                        if (sanh.length == card.length) {
                            break;
                        }
                    }

                }
            }

            // When the last card taken ties the table's last value, its index moves up to the next
            // card, at most three times, while that card has the same value. compareCard breaks a
            // tie by card id. An index past the end throws and is caught, which leaves the run
            // unchanged.
            try {
                if (sanh != null) {
                    if (sanh.length == card.length) {
                        if (getValue(cardHand[sanh[sanh.length - 1]]) == getValue(card[card.length - 1])) {
                            if (sanh.length < (cardHand.length)) {
                                if (getValue(cardHand[sanh[sanh.length - 1]]) == getValue(cardHand[sanh[sanh.length - 1] + 1])) {
                                    sanh[sanh.length - 1] += 1;
                                    cardUp[cardUp.length - 1] = cardHand[sanh[sanh.length - 1]];
                                }
                            }
                            if (sanh.length < (cardHand.length)) {
                                if (getValue(cardHand[sanh[sanh.length - 1]]) == getValue(cardHand[sanh[sanh.length - 1] + 1])) {
                                    sanh[sanh.length - 1] += 1;
                                    cardUp[cardUp.length - 1] = cardHand[sanh[sanh.length - 1]];
                                }
                            }
                            if (sanh.length < (cardHand.length)) {
                                if (getValue(cardHand[sanh[sanh.length - 1]]) == getValue(cardHand[sanh[sanh.length - 1] + 1])) {
                                    sanh[sanh.length - 1] += 1;
                                    cardUp[cardUp.length - 1] = cardHand[sanh[sanh.length - 1]];
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            // The run is suggested only when it has the full length and compareCard says it beats
            // the table.
            if (sanh != null) {
                if (sanh.length == card.length) {
                    if (compareCard(cardUp, card)) {
                        if (getValue(card[0]) != (getValue(sanh[sanh.length - 1]))) {
                            indexCardNhac = new int[card.length];
                            for (int i = 0; i < card.length; i++) {
                                indexCardNhac[i] = sanh[i];
                            }
                        }
                    }
                }
            }
        }

        return indexCardNhac;
    }

    /**
     * Same as nhacsam but needs four cards of the focus value. It returns null for hands under
     * four cards.
     */
    private static int[] nhactuquy(int indexFocus, int[] cardHand, int card[]) {
        int[] indexCardNhac = null;

        if (cardHand == null || cardHand.length < 4) {
            indexCardNhac = null;
        } else {
            int[] tyquy = null;
            int[] cardUp = null;
            for (int i = 0; i < cardHand.length; i++) {
                if (getValue(cardHand[i]) == getValue(cardHand[indexFocus])) {
                    tyquy = RTL.insertArray(tyquy, i);
                    cardUp = RTL.insertArray(cardUp, cardHand[i]);
                }
                if (tyquy != null) {
                    if (tyquy.length == 4) {
                        break;
                    }
                }
            }

            if (tyquy != null) {
                if (tyquy.length == 4) {
                    if (compareCard(cardUp, card)) {
                        indexCardNhac = tyquy;
                    }
                }
            }
        }

        return indexCardNhac;
    }

    /**
     * Same scan as nhacdoithong, but it needs exactly eight indices and a win in compareCard. It
     * does not exclude 2s, and the hand must hold at least eight cards.
     */
    private static int[] nhac4doithong(int indexFocus, int[] cardHand, int card[]) {
        int[] indexCardNhac = null;

        if (cardHand == null || cardHand.length < 8) {
            indexCardNhac = null;
        } else {
            int[] pearList = null;
            int[] cardUp = null;
            int temp = getValue(cardHand[indexFocus]);
            for (int i = indexFocus; i < cardHand.length - 1; i++) {
                if (((getValue(cardHand[i]) == 1) ? 14 : getValue(cardHand[i])) == temp
                        && ((getValue(cardHand[i + 1]) == 1) ? 14 : getValue(cardHand[i + 1])) == temp) {
                    pearList = RTL.insertArray(pearList, i);
                    pearList = RTL.insertArray(pearList, i + 1);
                    cardUp = RTL.insertArray(cardUp, cardHand[i]);
                    cardUp = RTL.insertArray(cardUp, cardHand[i + 1]);
                    temp++;
                }
            }

            if (pearList != null) {
                if (pearList.length == 8) {
                    if (compareCard(cardUp, card)) {
                        indexCardNhac = pearList;
                    }
                }
            }
        }

        return indexCardNhac;
    }

    /**
     * The card's entry in Card.cardPaint, taken modulo 13 plus 1, so a non-negative entry gives 1
     * to 13. Ace is 1 and 2 is 2.
     */
    public static int getValue(int cardIndex) {
        return ((Card.cardPaint[cardIndex] % 13) + 1);
    }

    /**
     * The card's entry in Card.cardPaint divided by 13.
     */
    public static int getType(int cardIndex) {
        return (Card.cardPaint[cardIndex] / 13);
    }

    /**
     * A null array contains nothing and returns false.
     */
    public static boolean isContain(int values[], int value) {
        boolean result = false;
        if (values == null) {
            result = false;
        } else {
            for (int i = 0; i < values.length; i++) {
                if (values[i] == value) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Returns true when the cardHand group beats the cardFire group.
     */
    public static boolean compareCard(int[] cardHand, int[] cardFire) {
        boolean result = true;
        int typeC = getTypeOfListCardFire(cardFire);
        // Groups of different sizes win only by these override pairs, typed with
        // getTypeOfListCardFire. A single 2 loses to three pairs, four equal cards or four pairs.
        // A pair of 2s or three pairs loses to four equal cards or four pairs. Four equal cards
        // lose to four pairs.
        if (cardHand.length != cardFire.length) {
            int typeHand = getTypeOfListCardFire(cardHand);
            if ((typeC == 1 && (typeHand == 5 || typeHand == 6 || typeHand == 7))
                    || (typeC == 10 && (typeHand == 6 || typeHand == 7))
                    || (typeC == 5 && (typeHand == 6 || typeHand == 7))
                    || (typeC == 6 && typeHand == 7)) {
                return true;
            }
            result = false;
        } else {
            // For the same size, only the last card of each group is compared. On equal values,
            // the hand needs the higher card id: [8] against a higher-id 8 is false. A group of
            // one or two cards whose first card is a 2 then wins, and one facing such a group
            // loses.
            if ((getValue(cardHand[cardHand.length - 1]) == getValue(cardFire[cardFire.length - 1]))
                    && (cardHand[cardHand.length - 1] <= cardFire[cardFire.length - 1])) {
                result = false;
            } else if ((cardHand.length == 2 || cardHand.length == 1) && getValue(cardHand[0]) == 2) {
                return true;
            } else if ((cardFire.length == 2 || cardFire.length == 1) && getValue(cardFire[0]) == 2) {
                return false;
            } else {
                // If the hand's last card is an ace, result stays true. Otherwise an ace on the
                // table loses, and a lower or equal value gives false: [8] against [9] is false,
                // while [9] against [8] stays true.
                if (getValue(cardHand[cardHand.length - 1]) != 1) {
                    if (getValue(cardFire[cardFire.length - 1]) == 1) {
                        return false;
                    } else if ((getValue(cardHand[cardHand.length - 1]) <= getValue(cardFire[cardFire.length - 1]))) {
                        result = ((getValue(cardFire[cardFire.length - 1]) == 1) ? true : false);
                    }
                }
            }
        }

        return result;
    }

}
