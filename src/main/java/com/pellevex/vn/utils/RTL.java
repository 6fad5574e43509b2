/*
 * Static helpers over card ids, where getCardInfo splits an id into {id / 13, id % 13}. They find
 * same-rank groups (getTriple) and same-suit consecutive runs (getStraight), choose a
 * non-overlapping set of them, and check that set against a list of required cards, cardWin.
 * getPhom3 is the central chooser: when trips and runs compete it hands them to selectEqua,
 * selectPhomStraight or selectPhomTrip, which lean on comparePhom to settle a single
 * trip-versus-run overlap, while checkPhom, validPhom and checkCardHit apply the cardWin position
 * rules. scoreTrip and scoreStraight are shared static state rewritten by every getTriple and
 * getStraight call, including those inside isPhom, and sort reorders its argument in place, so
 * getTriple and isPhom leave the caller's array sorted by rank. A second group of methods
 * (sortPhom1, getCardHandMinh, getCardHandMinhSimple, sortCa, optimized) turns chosen groups into
 * display orderings of the whole hand.
 */
package com.pellevex.vn.utils;

import java.util.Vector;

public class RTL {
    /**
     * Sum of (rank + 1) over the cards the most recent getTriple call could not place in a
     * same-rank group of three or more. Each getTriple call starts it at 0, and getPhom3 and
     * getPhom3Minh zero it after a mixed selection, so a reader sees only whichever of these ran
     * last; selectEqua compares it with scoreStraight.
     */
    public static int scoreTrip;
    /**
     * Same tally for getStraight: the (rank + 1) values of cards left outside any same-suit run of
     * three or more. It is reset at the start of every getStraight call, including calls made by
     * isPhom and by the selectors on partial hands.
     */
    public static int scoreStraight;
    /**
     * Suit labels indexed by getCardInfo(id)[0]; getth is the only reader, so the four entries
     * cover suit values 0 to 3.
     */
    static String[] st = {"bi", "chuon", "ro", "co"};

    /**
     * Arranges card with getPhom3 and returns that arrangement only if it passes the cardWin
     * placement rules, otherwise null. With a null cardWin, or when getPhom3 finds nothing, the
     * getPhom3 result comes back unchecked. The same rules appear in validPhom, which also
     * requires every row to be a trip or straight, so a change to these rules usually belongs in
     * both places.
     */
    public static int[][] checkPhom(int[] card, int[] cardWin) {
        int[][] phom = getPhom3(card, cardWin);
        // len totals the cards across all groups; ncw counts matching (group, win card) pairs, so
        // a win card found in two groups counts twice.
        int i, len = 0, ncw = 0;
        if (phom != null) {
            if (cardWin != null) {
                for (i = 0; i < phom.length; i++) {
                    len += phom[i].length;
                    for (int j = 0; j < cardWin.length; j++) {
                        if (checkExistCardInPhom(phom[i], cardWin[j]) != -1) {
                            ncw++;
                        }
                    }
                }
                // Every win card must sit in some group, and an empty cardWin fails too because
                // ncw stays 0. Example: cardWin {7, 20} with only 7 placed gives ncw = 1, below 2,
                // so the arrangement is dropped.
                if (ncw < cardWin.length || ncw == 0) {
                    phom = null;
                } else {
                    // The groups must account for at least as many cards as the hand holds.
                    // Example: a 9-card hand whose groups hold 3 + 4 = 7 cards yields null.
                    if (len < card.length) {
                        phom = null;
                    } else {
                        // pos records, as decimal strings, the index inside the current group of
                        // each win card found there, in group order; it is cleared for every group
                        // so elementAt(0) and elementAt(1) always refer to the current group.
                        Vector pos = new Vector();
                        for (i = 0; i < phom.length; i++) {
                            int ndup = 0;
                            pos.removeAllElements();
                            // A same-rank group may hold at most one win card; two or more discard
                            // the whole arrangement and leave the loop.
                            if (checkTrip(phom[i])) {
                                for (int j = 0; j < cardWin.length; j++) {
                                    if (checkExistCardInPhom(phom[i], cardWin[j]) != -1) {
                                        ndup++;
                                    }
                                }
                                if (ndup > 1) {
                                    phom = null;
                                    break;
                                }
                            } else {
                                // Runs of up to five cards follow the same at-most-one rule.
                                if (phom[i].length < 6) {
                                    for (int j = 0; j < cardWin.length; j++) {
                                        if (checkExistCardInPhom(phom[i], cardWin[j]) != -1) {
                                            ndup++;
                                        }
                                    }
                                    if (ndup > 1) {
                                        phom = null;
                                        break;
                                    }
                                } else {
                                    // A six-card run is read as two halves, positions 0-2 and 3-5;
                                    // the index loop fills pos so the halves can be compared.
                                    if (phom[i].length == 6) {
                                        for (int j = 0; j < phom[i].length; j++) {
                                            for (int k = 0; k < cardWin.length; k++) {
                                                if (phom[i][j] == cardWin[k]) {
                                                    pos.addElement(j + "");
                                                    ndup++;
                                                }
                                            }
                                        }
                                        // Three win cards cannot be spread over two halves, so a
                                        // six-card run holding three is rejected.
                                        if (ndup == 3) {
                                            phom = null;
                                            break;
                                        } else {
                                            // Two win cards pass only when they fall in different
                                            // halves. Example: positions 1 and 4 pass; 0 and 2
                                            // (both below 3) or 3 and 5 (both 3 or more) reject.
                                            if (ndup > 1) {
                                                int k1 = Integer.parseInt((String) pos.elementAt(0));
                                                int k2 = Integer.parseInt((String) pos.elementAt(1));
                                                if (((k1 < 3) && (k2 < 3))
                                                        || ((k1 >= 3) && (k2 >= 3))) {
                                                    phom = null;
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        // Runs of seven or more are judged by position as well,
                                        // with three win cards needing the run split into thirds.
                                        if (phom[i].length > 6) {
                                            for (int j = 0; j < phom[i].length; j++) {
                                                for (int k = 0; k < cardWin.length; k++) {
                                                    if (phom[i][j] == cardWin[k]) {
                                                        pos.addElement(j + "");
                                                        ndup++;
                                                    }
                                                }
                                            }
                                            // Three win cards need at least nine cards, one win
                                            // card per third.
                                            if (ndup == 3) {
                                                if (phom[i].length < 9) {
                                                    phom = null;
                                                    break;
                                                }
                                                int k1 = Integer.parseInt((String) pos.elementAt(0));
                                                int k2 = Integer.parseInt((String) pos.elementAt(1));
                                                int k3 = Integer.parseInt((String) pos.elementAt(2));
                                                // The three tests reject whenever a pair of
                                                // positions shares a third: 0-2, 3-5, or 6 and up.
                                                // Example: positions 1, 4, 7 pass all three; 1, 2, 7
                                                // fail the first test because k1 and k2 are both
                                                // below 3.
                                                if ((((k1 < 3) && (k2 < 3)) || (((k1 >= 3) && (k1 < 6)) &&
                                                        ((k2 < 6) && (k2 >= 3))) || ((k1 >= 6) && (k2 >= 6)))) {
                                                    phom = null;
                                                    break;
                                                } else if ((((k1 < 3) && (k3 < 3)) || (((k1 >= 3) && (k1 < 6))
                                                        && ((k3 < 6) && (k3 >= 3))) || ((k1 >= 6) && (k3 >= 6)))) {
                                                    phom = null;
                                                    break;
                                                } else if ((((k2 < 3) && (k3 < 3)) || (((k3 >= 3) && (k3 < 6))
                                                        && ((k2 < 6) && (k2 >= 3))) || ((k3 >= 6) && (k2 >= 6)))) {
                                                    phom = null;
                                                    break;
                                                }
                                            } else {
                                                // With two win cards the pair is rejected when both
                                                // sit in the first three positions, or both in the
                                                // last three: 4 and up for seven cards, 5 and up for
                                                // eight, 6 and up for nine. Example: a seven-card
                                                // run with win cards at 4 and 6 rejects; at 2 and 5
                                                // it passes. Runs longer than nine get only the
                                                // first-three test.
                                                if (ndup > 1) {
                                                    int k1 = Integer.parseInt((String) pos.elementAt(0));
                                                    int k2 = Integer.parseInt((String) pos.elementAt(1));
                                                    if ((k1 < 3) && (k2 < 3)) {
                                                        phom = null;
                                                        break;
                                                    } else {
                                                        if (phom[i].length == 7) {
                                                            if ((k1 >= 4) && (k2 >= 4)) {
                                                                phom = null;
                                                                break;
                                                            }
                                                        } else {
                                                            if (phom[i].length == 8) {
                                                                if ((k1 >= 5) && (k2 >= 5)) {
                                                                    phom = null;
                                                                    break;
                                                                }
                                                            } else {
                                                                if (phom[i].length == 9) {
                                                                    if ((k1 >= 6) && (k2 >= 6)) {
                                                                        phom = null;
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return phom;
    }

    /**
     * Resolves a trip that overlaps two runs: dup1 is the card it shares with straight1, dup2 the
     * one shared with straight2. If straight1 still yields runs without dup1, those runs are kept
     * and the full trip competes with straight2 through comparePhom; otherwise straight1 stays
     * whole and the trip minus dup1 competes with straight2. Passing 1 to comparePhom makes a
     * three-card tie go to the run.
     */
    public static int[][] compareTrip2Straight(int[] trip, int[] straight1, int[] straight2,
                                               int dup1, int dup2, int[] cardWin) {
        // splitArray returns an ascending copy without dup1; this getStraight call also overwrites
        // scoreStraight.
        int[][] t = getStraight(splitArray(straight1, dup1)), result = null;
        if (t != null) {
            for (int i = 0; i < t.length; i++) {
                result = setinfoArray(result, t[i]);
            }
            t = comparePhom(trip, straight2, dup2, cardWin, 1);
            for (int i = 0; i < t.length; i++) {
                result = setinfoArray(result, t[i]);
            }
        } else {
            // No run survives without dup1, so straight1 keeps that card and the trip gives it up
            // before facing straight2.
            result = setinfoArray(result, straight1);
            t = comparePhom(splitArray(trip, dup1), straight2, dup2, cardWin, 1);
            for (int i = 0; i < t.length; i++) {
                result = setinfoArray(result, t[i]);
            }
        }
        return result;
    }

    /**
     * Returns true only for a hand with no meld in which no two cards share a rank and no two
     * cards of one suit lie within two ranks of each other; any such pair returns false at once.
     * An empty hand skips both loops and returns true. isPhom and sort both leave card reordered
     * by rank.
     */
    public static boolean checkUKhan(int[] card) {
        boolean un = false;
        // Any same-rank group or same-suit run of three ends the check as false.
        if (!isPhom(card)) {
            int len = card.length;
            // After sorting by rank, equal ranks are adjacent, so the adjacent-pair test catches
            // every repeated rank.
            int[] temp = sort(card);
            for (int i = 0; i < len - 1; i++) {
                int[] inf = getCardInfo(temp[i]);
                int[] info = getCardInfo(temp[i + 1]);
                if (info[1] == inf[1]) {
                    return false;
                } else if (((abs(inf[1] - info[1]) <= 2) && inf[0] == info[0])) {
                    return false;
                }
            }
            // sortType orders by id, which groups each suit in rank order, so the closest
            // same-suit pair is always adjacent. Example: ids 3 and 5 are suit 0, ranks 3 and 5,
            // two apart, so the hand fails.
            temp = sortType(card);
            for (int i = 0; i < len - 1; i++) {
                int[] inf = getCardInfo(temp[i]);
                int[] info = getCardInfo(temp[i + 1]);
                if (info[1] == inf[1]) {
                    return false;
                } else if (abs(inf[1] - info[1]) <= 2 && inf[0] == info[0]) {
                    return false;
                }
            }
            un = true;
        }
        return un;
    }

    /**
     * Linear scan for v; a null array throws on a.length.
     */
    public static boolean isContain(int[] a, int v) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] == v) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the entries of a that are not in b, in a's order. A null a gives an empty array and
     * a null b returns a itself. The result is sized a.length - b.length, so each entry of b is
     * expected to appear exactly once in a; selectEqua uses this to strip the two cards a run
     * shares with two trips.
     */
    public static int[] subTwoArray(int[] a, int[] b) {
        if (a == null) {
            a = new int[0];
            return a;
        } else {
            if (b == null) {
                return a;
            }
        }
        int len = a.length;
        int[] remain = new int[len - (b.length)];
        int k = 0;
        for (int i = 0; i < a.length; i++) {
            if (!isContain(b, a[i])) {
                remain[k++] = a[i];
            }
        }

        return remain;
    }

    /**
     * Picks one set of groups when getPhom3 finds as many trips as runs (one or two of each).
     * checkDupStraightTrip gives, for each trip, the card it shares with a run or -1, and the
     * branches below match the overlap pattern, building rows with setinfoArray, comparePhom, or
     * by returning trip or straight whole. isOther is not read, and some paths return null.
     */
    public static int[][] selectEqua(int[][] trip, int[][] straight, int[] cardWin, boolean isOther) {
        int[][] result = null;
        int[] case1, case2;
        int lenStraight = straight.length;
        int length = trip.length;
        // One trip and one run: case1[0] is their shared card or -1.
        if (lenStraight == 1) {
            case1 = checkDupStraightTrip(trip, straight[0]);
            if (case1[0] != -1) {
                // With at most one win card, first try dropping the shared card from the trip,
                // which a four-card trip can afford: if the remainder is still a meld, both groups
                // are kept.
                if (cardWin == null || cardWin.length == 1) {
                    int t[] = splitArray(trip[0], case1[0]);
                    if (isPhom(t)) {
                        result = setinfoArray(result, t);
                        result = setinfoArray(result, straight[0]);
                        return result;
                    } else {
                        // Otherwise try dropping it from the run, keeping the trip and the first
                        // run left over.
                        t = splitArray(straight[0], case1[0]);
                        if (isPhom(t)) {
                            result = setinfoArray(result, trip[0]);
                            result = setinfoArray(result, getStraight(t)[0]);
                            return result;
                        }
                    }
                    // Neither side can lose the card, so comparePhom keeps the better one,
                    // preferring the run on a three-card tie.
                    result = comparePhom(trip[0], straight[0], case1[0], cardWin, 1);

                } else {
                    // Two or more win cards: a four-card trip may give up the shared card only if
                    // what remains still holds a win card; checkExistCardInPhom returns that card
                    // or -1.
                    int[] cc = splitArray(trip[0], case1[0]);
                    if (trip[0].length == 4) {
                        if (checkExistCardInPhom(cc, cardWin) != -1) {
                            result = setinfoArray(result, cc);
                            result = setinfoArray(result, straight[0]);
                            return result;
                        }
                    }
                    // Else the run gives up the card; if no run of three remains, only the run is
                    // returned and the trip is dropped.
                    int[][] t = getStraight(splitArray(straight[0], case1[0]));
                    if (t != null) {
                        result = setinfoArray(result, trip[0]);
                        result = setinfoArray(result, t[0]);
                    } else {
                        return straight;
                    }
                }

            } else {
                // No overlap: every trip row plus the run. setinfoArray builds a new array, so
                // trip itself is not changed.
                result = trip;
                result = setinfoArray(result, straight[0]);
            }
        } else {
            // Two trips and two runs. case1 holds the cards each trip shares with straight[0],
            // case2 those shared with straight[1].
            if (lenStraight == 2) {
                // Each flag is a win card id found in the named group, or -1 when that group holds
                // none or cardWin is null.
                int haveCardWin1 = -1, haveCardWinStr1 = -1, haveCardWinStr2 = -1, haveCardWinTrip2 = -1;
                case1 = checkDupStraightTrip(trip, straight[0]);
                case2 = checkDupStraightTrip(trip, straight[1]);
                if (cardWin != null) {
                    haveCardWin1 = checkExistCardInPhom(trip[0], cardWin);
                    haveCardWinTrip2 = checkExistCardInPhom(trip[1], cardWin);
                    haveCardWinStr1 = checkExistCardInPhom(straight[0], cardWin);
                    haveCardWinStr2 = checkExistCardInPhom(straight[1], cardWin);
                }
                // trip[0] is free of straight[0] while the other three pairs overlap. A four-card
                // trip[1] drops its shared card and every group except straight[1] is kept;
                // otherwise trip[1] and straight[0] compete, and if the run wins, trip[0] then
                // competes with straight[1], else trip[0] is simply added.
                if (case1[0] == -1 && case1[1] != -1 && case2[0] != -1 && case2[1] != -1) {
                    if (trip[1].length > 3) {
                        result = setinfoArray(result, splitArray(trip[1], case1[1]));
                        result = setinfoArray(result, trip[0]);
                        result = setinfoArray(result, straight[0]);
                    } else {
                        result = comparePhom(trip[1], straight[0], case1[1], cardWin, 1);
                        if (isStraight(result[0])) {
                            int[][] t = comparePhom(trip[0], straight[1], case2[0], cardWin, 1);
                            result = setinfoArray(result, t[0]);
                        } else {
                            result = setinfoArray(result, trip[0]);
                        }
                    }
                } else {
                    // Mirror case: trip[1] is free of straight[0], so trip[0] takes the role
                    // trip[1] had above.
                    if (case1[0] != -1 && case1[1] == -1 && case2[0] != -1 && case2[1] != -1) {
                        if (trip[0].length > 3) {
                            result = setinfoArray(result, splitArray(trip[0], case1[0]));
                            result = setinfoArray(result, trip[1]);
                            result = setinfoArray(result, straight[0]);
                        } else {
                            result = comparePhom(trip[0], straight[0], case1[0], cardWin, 1);
                            if (isStraight(result[0])) {
                                int[][] t = comparePhom(trip[1], straight[1], case2[1], cardWin, 1);
                                result = setinfoArray(result, t[0]);
                            } else {
                                result = setinfoArray(result, trip[1]);
                            }
                        }
                    } else {
                        // Mirror case: trip[0] is free of straight[1], so trip[1] and straight[1]
                        // compete first.
                        if (case1[0] != -1 && case1[1] != -1 && case2[0] == -1 && case2[1] != -1) {
                            if (trip[1].length > 3) {
                                result = setinfoArray(result, splitArray(trip[1], case2[1]));
                                result = setinfoArray(result, trip[0]);
                                result = setinfoArray(result, straight[1]);
                            } else {
                                result = comparePhom(trip[1], straight[1], case2[1], cardWin, 1);
                                if (isStraight(result[0])) {
                                    int[][] t = comparePhom(trip[0], straight[0], case1[0], cardWin, 1);
                                    result = setinfoArray(result, t[0]);
                                } else {
                                    result = setinfoArray(result, trip[0]);
                                }
                            }
                        } else {
                            // Mirror case: trip[1] is free of straight[1], so trip[0] and
                            // straight[1] compete first.
                            if (case1[0] != -1 && case1[1] != -1 && case2[0] != -1 && case2[1] == -1) {
                                if (trip[0].length > 3) {
                                    result = setinfoArray(result, splitArray(trip[0], case2[0]));
                                    result = setinfoArray(result, trip[1]);
                                    result = setinfoArray(result, straight[1]);
                                } else {
                                    result = comparePhom(trip[0], straight[1], case2[0], cardWin, 1);
                                    if (isStraight(result[0])) {
                                        int[][] t = comparePhom(trip[1], straight[0], case1[1], cardWin, 1);
                                        result = setinfoArray(result, t[0]);
                                    } else {
                                        result = setinfoArray(result, trip[1]);
                                    }
                                }
                            } else {
                                // Every trip overlaps every run.
                                if (case1[0] != -1 && case1[1] != -1 && case2[0] != -1 && case2[1] != -1) {

                                    int lenTrip1 = trip[0].length, lenTrip2 = trip[1].length,
                                            ndup1 = 0, ndup2 = 0;
                                    // Two four-card trips can each lose one card, so one run is
                                    // kept and each trip drops the card it shares with that run.
                                    // ndup1 and ndup2 count the win cards in straight[0] and
                                    // straight[1].
                                    if (lenTrip1 == 4 && lenTrip2 == 4) {
                                        if (cardWin != null) {
                                            for (int i = 0; i < cardWin.length; i++) {
                                                if (checkExistCardInPhom(straight[0], cardWin[i]) != -1) {
                                                    ndup1++;
                                                }
                                                if (checkExistCardInPhom(straight[1], cardWin[i]) != -1) {
                                                    ndup2++;
                                                }
                                            }
                                        }
                                        // straight[1] holding exactly two win cards keeps
                                        // straight[0]; straight[0] holding two keeps straight[1];
                                        // otherwise straight[1] is kept unless straight[0] has
                                        // more win cards. Example: ndup1 = 1, ndup2 = 0 reaches
                                        // the last branch and keeps straight[0]; ndup1 = ndup2 = 1
                                        // keeps straight[1].
                                        if (ndup2 == 2) {
                                            result = setinfoArray(result, splitArray(trip[0], case1[0]));
                                            result = setinfoArray(result, splitArray(trip[1], case1[1]));
                                            result = setinfoArray(result, straight[0]);
                                            return result;
                                        } else if (ndup1 == 2) {
                                            result = setinfoArray(result, splitArray(trip[0], case2[0]));
                                            result = setinfoArray(result, splitArray(trip[1], case2[1]));
                                            result = setinfoArray(result, straight[1]);
                                            return result;
                                        } else if (ndup2 >= ndup1) {
                                            result = setinfoArray(result, splitArray(trip[0], case2[0]));
                                            result = setinfoArray(result, splitArray(trip[1], case2[1]));
                                            result = setinfoArray(result, straight[1]);
                                            return result;
                                        } else {
                                            result = setinfoArray(result, splitArray(trip[0], case1[0]));
                                            result = setinfoArray(result, splitArray(trip[1], case1[1]));
                                            result = setinfoArray(result, straight[0]);
                                            return result;
                                        }

                                    }
                                    // Neither trip holds a win card; the trip sizes pick the
                                    // handling.
                                    if (haveCardWin1 == -1 && haveCardWinTrip2 == -1) {
                                        int lent1 = trip[0].length, lent2 = trip[1].length;
                                        if (lent1 < 4 && lent2 < 4) {
                                            // Two three-card trips and runs of at most three
                                            // cards: no group can spare a card, so both runs are
                                            // returned and the trips dropped.
                                            if (straight[0].length <= 3 && straight[1].length <= 3) {
                                                return straight;
                                            }
                                            // Two pairings are tried: trip[0] against straight[0]
                                            // with straight[1] trimmed, then trip[1] against
                                            // straight[1] with straight[0] trimmed. A successful
                                            // second pairing replaces the first, and null is
                                            // returned when neither trimmed run still reads as a
                                            // straight.
                                            int[][] temp11 = comparePhom(trip[0], straight[0], case1[0], cardWin, 1);
                                            if (temp11 != null) {
                                                int[] pusd = splitArray(straight[1], case1[1]);
                                                if (isStraight(pusd)) {
                                                    result = setinfoArray(temp11, pusd);
                                                }
                                            }
                                            int[][] temp21 = comparePhom(trip[1], straight[1], case2[1], cardWin, 1);
                                            if (temp21 != null) {
                                                int[] pusd = splitArray(straight[0], case2[0]);
                                                if (isStraight(pusd)) {
                                                    result = setinfoArray(temp21, pusd);
                                                }
                                            }
                                            return result;
                                        } else if (lent1 == 3 && lent2 == 4) {
                                            // A three-card and a four-card trip: the first run
                                            // that still yields a run after losing the named card
                                            // is kept with the other run and a trimmed trip; if
                                            // neither does, both runs are returned.
                                            int[][] tempSt = getStraight(splitArray(straight[0], case1[1]));
                                            if (tempSt != null) {
                                                result = tempSt;
                                                result = setinfoArray(result, straight[1]);
                                                result = setinfoArray(result, splitArray(trip[1], case2[1]));
                                                return result;
                                            }
                                            tempSt = getStraight(splitArray(straight[1], case2[1]));
                                            if (tempSt != null) {
                                                result = tempSt;
                                                result = setinfoArray(result, straight[0]);
                                                result = setinfoArray(result, splitArray(trip[1], case2[0]));
                                                return result;
                                            }
                                            return straight;
                                        } else if (lent1 == 4 && lent2 == 3) {
                                            // Same idea with trip[0] as the four-card trip.
                                            int[][] tempSt = getStraight(splitArray(straight[0], case1[0]));
                                            if (tempSt != null) {
                                                result = tempSt;
                                                result = setinfoArray(result, straight[1]);
                                                result = setinfoArray(result, splitArray(trip[0], case2[1]));
                                                return result;
                                            }
                                            tempSt = getStraight(splitArray(straight[1], case2[1]));
                                            if (tempSt != null) {
                                                result = tempSt;
                                                result = setinfoArray(result, straight[0]);
                                                result = setinfoArray(result, splitArray(trip[0], case2[0]));
                                                return result;
                                            }
                                            return straight;
                                        }
                                    }
                                    // Only trip[0] holds a win card.
                                    if (haveCardWin1 != -1 && haveCardWinTrip2 == -1) {
                                        if (trip[0].length == 4) {
                                            // trip[0] keeps the trips when the card it shares with
                                            // straight[0] is itself a win card or it holds two or
                                            // more win cards; checkExistCardInPhom(cardWin,
                                            // case1[0]) looks up that card's index in cardWin.
                                            if (checkExistCardInPhom(cardWin, case1[0]) != -1 || getNumCardwin(trip[0], cardWin) >= 2) {
                                                return trip;
                                            }
                                            int[] temTrip = splitArray(trip[0], case1[0]);
                                            // Otherwise the trimmed trip[0] competes with
                                            // straight[1], tripOrStraight 0 favouring the trip on
                                            // a three-card tie, and straight[0] is added. A
                                            // three-card trip[0] cannot be trimmed, so the runs
                                            // are returned.
                                            result = comparePhom(temTrip, straight[1], case2[0], cardWin, 0);
                                            result = setinfoArray(result, straight[0]);
                                            return result;
                                        }
                                        return straight;
                                    }
                                    // Mirror case: only trip[1] holds a win card.
                                    if (haveCardWin1 == -1 && haveCardWinTrip2 != -1) {
                                        if (trip[1].length == 4) {
                                            if (checkExistCardInPhom(cardWin, case2[0]) != -1 || getNumCardwin(trip[1], cardWin) >= 2) {
                                                return trip;
                                            }
                                            int[] temTrip = splitArray(trip[1], case1[1]);
                                            result = comparePhom(temTrip, straight[1], case1[1], cardWin, 0);
                                            result = setinfoArray(result, straight[0]);
                                            return result;
                                        }
                                        return straight;
                                    }
                                    // Runs without win cards give way to the trips.
                                    if (haveCardWinStr1 == -1 && haveCardWinStr2 == -1) {
                                        return trip;
                                    }
                                    // Both trips and straight[0] hold win cards: the trips are
                                    // kept, plus straight[0] without the two cards it shares with
                                    // them if that still reads as a straight, else straight[1]
                                    // trimmed the same way, else nothing more.
                                    if (haveCardWin1 != -1 && haveCardWinTrip2 != -1
                                            && haveCardWinStr1 != -1 && haveCardWinStr2 == -1) {
                                        int temp[] = subTwoArray(straight[0], case1);
                                        if (isStraight(temp)) {
                                            return setinfoArray(trip, temp);
                                        }
                                        temp = subTwoArray(straight[1], case2);
                                        if (isStraight(temp)) {
                                            return setinfoArray(trip, temp);
                                        }
                                        return trip;
                                    }
                                    // Same order of attempts when the win card is in straight[1]
                                    // instead.
                                    if (haveCardWin1 != -1 && haveCardWinTrip2 != -1
                                            && haveCardWinStr1 == -1 && haveCardWinStr2 != -1) {
                                        int temp[] = subTwoArray(straight[0], case1);
                                        if (isStraight(temp)) {
                                            return setinfoArray(trip, temp);
                                        }
                                        temp = subTwoArray(straight[1], case2);
                                        if (isStraight(temp)) {
                                            return setinfoArray(trip, temp);
                                        }
                                        return trip;
                                    }
                                    // Exactly one trip holds a win card while both runs do: the
                                    // runs are kept.
                                    if (haveCardWin1 == -1 && haveCardWinTrip2 != -1 && haveCardWinStr1 != -1 && haveCardWinStr2 != -1
                                            || haveCardWin1 != -1 && haveCardWinTrip2 == -1 && haveCardWinStr1 != -1 && haveCardWinStr2 != -1) {
                                        return straight;
                                    }
                                    // Fallback on the static leftover tallies left by the last
                                    // getTriple and getStraight calls made before this method:
                                    // when the trip grouping leaves more points unplaced than the
                                    // run grouping, the runs are chosen.
                                    if (scoreTrip > scoreStraight) {
                                        result = straight;
                                    } else {
                                        result = trip;
                                    }
                                } else {
                                    // Both trips overlap straight[0] only, so straight[0] is
                                    // dropped and straight[1] joins the trips.
                                    if (case1[0] != -1 && case1[1] != -1 && case2[0] == -1 && case2[1] == -1) {
                                        result = trip;
                                        result = setinfoArray(result, straight[1]);
                                    } else if (case1[0] == -1 && case1[1] == -1 && case2[0] != -1 && case2[1] != -1) {
                                        // Both trips overlap straight[1] only, so straight[0]
                                        // joins the trips.
                                        result = trip;
                                        result = setinfoArray(result, straight[0]);
                                    } else {
                                        // Diagonal overlap, trip[0] with straight[0] and trip[1]
                                        // with straight[1]: each pair competes on its own, trips
                                        // favoured on three-card ties, and the two outcomes are
                                        // joined; if either comparison gives null, result stays
                                        // null.
                                        if (case1[0] != -1 && case1[1] == -1 && case2[0] == -1 && case2[1] != -1) {
                                            int[][] temp11 = comparePhom(trip[0], straight[0], case1[0], cardWin, 0);
                                            int[][] temp21 = comparePhom(trip[1], straight[1], case2[1], cardWin, 0);
                                            if (temp11 != null && temp21 != null) {
                                                result = temp11;
                                                if (temp21 != null) {
                                                    for (int i = 0; i < temp21.length; i++) {
                                                        result = setinfoArray(result, temp21[i]);
                                                    }
                                                }
                                            }
                                        } else if (case1[0] == -1 && case1[1] != -1 && case2[0] != -1 && case2[1] == -1) {
                                            // Crossed diagonal, trip[1] with straight[0] and
                                            // trip[0] with straight[1], handled the same way.
                                            int[][] temp11 = comparePhom(trip[1], straight[0], case1[1], cardWin, 0);
                                            int[][] temp21 = comparePhom(trip[0], straight[1], case2[0], cardWin, 0);
                                            if (temp11 != null && temp21 != null) {
                                                result = temp11;
                                                if (temp21 != null) {
                                                    for (int i = 0; i < temp21.length; i++) {
                                                        result = setinfoArray(result, temp21[i]);
                                                    }
                                                }
                                            }
                                        } else {
                                            // Only trip[0] overlaps, with both runs: the runs stay
                                            // and trip[1] is added.
                                            if (case1[0] != -1 && case1[1] == -1 && case2[0] != -1 && case2[1] == -1) {
                                                result = straight;
                                                result = setinfoArray(result, trip[1]);
                                            } else if (case1[0] == -1 && case1[1] != -1 && case2[0] == -1 && case2[1] != -1) {
                                                // Only trip[1] overlaps both runs: the runs plus
                                                // trip[0].
                                                result = straight;
                                                result = setinfoArray(result, trip[0]);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        // Overlap patterns not matched above, such as a single overlapping pair among two trips
        // and two runs, reach here with result still null.
        return result;
    }

    /**
     * Sums rank + 1 over src, so ranks count 1 to 13. Example: ids 0 and 17 (ranks 0 and 4) give 1
     * + 5 = 6; null gives 0. getScore computes the same sum without the null check.
     */
    public static int getScoreFinal(int[] src) {
        int sc = 0;
        if (src == null) {
            return sc;
        }
        for (int i = 0; i < src.length; i++) {
            sc += getCardInfo(src[i])[1] + 1;
        }
        return sc;
    }

    /**
     * For each trip, the card it shares with straight, or -1; duplicateCard reports only one
     * shared card even when there are more. The returned array is never null.
     */
    private static int[] checkDupStraightTrip(int[][] trip, int[] straight) {
        int dup;
        int index[] = new int[trip.length];
        for (int i = 0; i < trip.length; i++) {
            dup = duplicateCard(trip[i], straight);
            index[i] = dup;
        }
        return index;
    }

    /**
     * Same as checkDupStraightTrip with the roles swapped: one entry per run, holding the card
     * that run shares with trip, or -1.
     */
    private static int[] checkDupTripStraight(int[][] straight, int[] trip) {
        int dup;
        int index[] = new int[straight.length];
        for (int i = 0; i < straight.length; i++) {
            dup = duplicateCard(straight[i], trip);
            index[i] = dup;
        }
        return index;
    }

    // Groups the cards by rank; groups of three or more are returned, the rank values of the rest add to scoreTrip.
    public static int[][] getTriple(int[] card) {
        // Reset first so the tally covers this call alone.
        scoreTrip = 0;
        // sort works in place, so the caller's card array comes back ordered by rank; a null card
        // throws here.
        int[] temp = sort(card);
        // j is the size of the group being built and preVCard its rank; tpc holds its cards in
        // ascending id order.
        int j = 0, len = temp.length, preVCard = -1;
        int[][] result = null;
        int[] tpc = null;
        for (int i = 0; i < len; i++) {
            int[] info = getCardInfo(temp[i]);
            // The first card opens a group. With a one-card hand nothing ever closes it, so that
            // card is neither returned nor scored.
            if (tpc == null) {
                j++;
                preVCard = info[1];
                tpc = insertAndSort(tpc, temp[i]);
            } else if (info[1] == preVCard) {
                // Same rank as the open group: the card joins it.
                tpc = insertAndSort(tpc, temp[i]);
                j++;
                // When the last card extends the open group, the group is closed here because the
                // loop is about to end.
                if (i >= len - 1) {
                    if (j > 2) {
                        result = setinfoArray(result, tpc);
                    } else {
                        scoreTrip += getScoreFinal(tpc);
                    }
                }
            } else {
                // Rank changed: close the previous group as a result row if it has three or more
                // cards, else add its points to scoreTrip. Example: ranks 3, 3, 5 add 4 + 4 = 8
                // when the 5 arrives, then 6 for the lone 5, so scoreTrip ends at 14 and result is
                // null.
                preVCard = info[1];
                if (j > 2) {
                    result = setinfoArray(result, tpc);
                } else {
                    scoreTrip += getScoreFinal(tpc);
                }
                tpc = null;
                // insertArray on null gives a one-card group.
                tpc = insertArray(tpc, temp[i]);
                j = 1;
                // A last card that starts its own group can never reach three, so its points are
                // added now.
                if (i >= len - 1) {
                    scoreTrip += getScoreFinal(tpc);
                }
            }
        }
        return result;
    }

    // Groups consecutive cards of one suit; runs of three or more are returned, the rank values of the rest add to scoreStraight.
    public static int[][] getStraight(int[] card) {
        // Reset so scoreStraight reflects only this call. Example: ids 13, 14, 15, 20 give the
        // single row {13, 14, 15}, and id 20 (rank 7) adds 8 to scoreStraight.
        scoreStraight = 0;
        // sortType returns every distinct id ascending, which puts each suit's cards together in
        // rank order; it returns null for an empty hand, hence the len guard.
        int[] temp = sortType(card);
        int j = 0, len = temp == null ? 0 : temp.length, preVCard = -1;
        int[][] result = null;
        int[] tpc = null;
        for (int i = 0; i < len; i++) {
            int[] info = getCardInfo(temp[i]);
            if (tpc == null) {
                j++;
                preVCard = info[0];
                tpc = insertAndSort(tpc, temp[i]);
            } else if (info[0] == preVCard && temp[i] - tpc[tpc.length - 1] == 1) {
                // The card extends the run when it has the run's suit and its id is exactly one
                // above the run's last card. Ids are suit * 13 + rank, so ids 12 and 13 differ by
                // one but have different suits, and the suit test keeps them apart.
                tpc = insertAndSort(tpc, temp[i]);
                j++;
                if (i >= len - 1) {
                    // End of input: a run of three or more becomes a row, a shorter one is scored.
                    // The size comes from tpc here, not from j.
                    if (tpc.length > 2) {
                        result = setinfoArray(result, tpc);
                    } else {
                        scoreStraight += getScoreFinal(tpc);
                    }
                    j = 0;
                    tpc = null;
                }
            } else {
                preVCard = info[0];
                // A gap or a new suit closes the current run the same way.
                if (tpc.length > 2) {
                    result = setinfoArray(result, tpc);
                } else {
                    scoreStraight += getScoreFinal(tpc);
                }
                tpc = null;
                tpc = insertArray(tpc, temp[i]);
                j = 1;
                // A trailing lone card cannot form a run, so it is scored immediately.
                if (i >= len - 1) {
                    scoreStraight += getScoreFinal(tpc);
                }
            }
        }
        return result;
    }

    /**
     * True for three or more cards of one rank; suits and repeats are not checked.
     */
    public static boolean isTrip(int[] card) {
        if (card == null || card.length < 3) {
            return false;
        }
        int[] info = getCardInfo(card[0]);
        for (int i = 1; i < card.length; i++) {
            if (info[1] != getCardInfo(card[i])[1]) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for three or more cards whose ranks rise by exactly one from each entry to the next in
     * array order. Only ranks are compared, not suits, and the array must already be in rising
     * order. Example: ids 5, 19, 33 have ranks 5, 6, 7 and pass; the same ids in reverse fail.
     */
    public static boolean isStraight(int[] card) {
        if (card == null || card.length < 3) {
            return false;
        }
        for (int i = 0; i < card.length - 1; i++) {
            int[] info1 = getCardInfo(card[i]);
            int[] info2 = getCardInfo(card[i + 1]);
            if (info1[1] > info2[1] || abs(info2[1] - info1[1]) > 1 || info1[1] == info2[1]) {
                return false;
            }
        }
        return true;
    }

	/**
	 * Tells whether preCard can be used in a meld, given the hand cards and the win cards. With no
	 * win cards it is enough for preCard to lie in some trip or run of cards; with exactly one,
	 * the hand plus preCard minus the win card is regrouped and preCard's new group is weighed
	 * against the old group holding the win card. Two or more win cards give false. getTriple
	 * reads newcard.length, so cardWin must be non-null; an empty array selects the no-win case.
	 */
	public static boolean getPhomWithPreCard(int[] cards, int[] cardWin, int preCard) {
		// Groups of cards as passed; getTriple also reorders cards by rank in place.
		int[][] trip = getTriple(cards), straight = getStraight(cards);
		int[] newcard = null;
		if (cardWin != null) {
			// insertArray adds preCard unless already present; subTwoArray then removes the win
			// cards, each of which is expected in the hand.
			newcard = subTwoArray(insertArray(cards, preCard), cardWin);
		}
		int[][] newtrip = getTriple(newcard), newstraight = getStraight(newcard);
		int i, n, n1;
		int[] dup;
		int sizeCardwin = cardWin == null ? 0 : cardWin.length;
		int sizeTrip = trip==null? 0: trip.length;
		int sizeStraight = straight==null? 0: straight.length;

		switch (sizeCardwin) {
			// preCard is looked for among the groups of cards itself, so in this case it is
			// expected to be part of cards already.
			case 0:
				for (i = 0; i < sizeTrip; i++) {
					if (checkExistCardInPhom(trip[i], preCard) != -1) {
						return true;
					}
				}
				for (i = 0; i < sizeStraight; i++) {
					if (checkExistCardInPhom(straight[i], preCard) != -1) {
						return true;
					}
				}
				break;
			// When several new groups contain preCard, the last one found is kept.
			case 1:
				int[] tripConatanCardwin1 = null, strConatanCardwin1 = null, tripConatanpre = null, strConatanpre = null;
				n = newtrip == null ? 0 : newtrip.length;
				for (i = 0; i < n; i++) {
					if (checkExistCardInPhom(newtrip[i], preCard) != -1) {
						tripConatanpre = newtrip[i];
					}
				}
				n1 = newstraight == null ? 0 : newstraight.length;
				for (i = 0; i < n1; i++) {
					if (checkExistCardInPhom(newstraight[i], preCard) != -1) {
						strConatanpre = newstraight[i];
					}
				}
				// preCard fits no group once the win card is set aside.
				if (tripConatanpre == null && strConatanpre == null) {
					return false;
				} else {
					// Find the group of the original cards that holds the win card, again keeping
					// the last match.
					n1 = trip == null ? 0 : trip.length;
					for (i = 0; i < n1; i++) {
						if (checkExistCardInPhom(trip[i], cardWin) != -1) {
							tripConatanCardwin1 = trip[i];
						}
					}
					n1 = straight == null ? 0 : straight.length;
					for (i = 0; i < n1; i++) {
						if (checkExistCardInPhom(straight[i], cardWin) != -1) {
							strConatanCardwin1 = straight[i];
						}
					}
					// Win card only in a trip: if preCard's group is also a trip, the answer is
					// whether the two trips have different ranks; if it is a run, the win-card
					// trip must still be a trip after losing the card it shares with that run.
					if (tripConatanCardwin1 != null && strConatanCardwin1 == null) {
						if (tripConatanpre != null && strConatanpre == null) {
							return getCardInfo(tripConatanCardwin1[0])[1] != getCardInfo(tripConatanpre[0])[1];
						} else if (strConatanpre != null && tripConatanpre == null) {
							dup = checkDupTripStraight(new int[][]{tripConatanCardwin1}, strConatanpre);
							if (dup == null) return true;
							return isTrip(subTwoArray(tripConatanCardwin1, dup));
						} else {
							dup = checkDupTripStraight(new int[][]{tripConatanCardwin1}, strConatanpre);
							if (dup == null) return true;
							if (isTrip(subTwoArray(tripConatanCardwin1, dup))) return true;
							return getCardInfo(tripConatanCardwin1[0])[1] != getCardInfo(tripConatanpre[0])[1];
						}
					} else if (tripConatanCardwin1 == null && strConatanCardwin1 != null) {
						// Win card only in a run: the run must still read as a straight after
						// losing the card it shares with preCard's group.
						if (tripConatanpre != null && strConatanpre == null) {
							dup = checkDupStraightTrip(new int[][]{strConatanCardwin1}, tripConatanpre);
							if (dup == null) return true;
							return isStraight(subTwoArray(strConatanCardwin1, dup));
						} else if (strConatanpre != null && tripConatanpre == null) {
							dup = checkDupTripStraight(new int[][]{strConatanCardwin1}, tripConatanpre);
							if (dup == null) return true;
							return isStraight(subTwoArray(strConatanCardwin1, dup));
						} else {
							dup = checkDupTripStraight(new int[][]{tripConatanCardwin1}, strConatanpre);
							if (dup == null) return true;
							if (isTrip(subTwoArray(tripConatanCardwin1, dup))) return true;
							return getCardInfo(tripConatanCardwin1[0])[1] != getCardInfo(tripConatanpre[0])[1];
						}
					}
				}
		}
		// Reached for two or more win cards, when no group holds preCard in the no-win case, and
		// when the win card sits in both kinds of group or in neither.
		return false;
	}

	/**
	 * Chooses the groups for a hand. getTriple and getStraight supply every same-rank group and
	 * every same-suit run; when only one kind exists it is returned as is. When both exist, the
	 * count of groups on each side decides, and the small mixed cases (one or two of each) go to
	 * selectPhomStraight, selectPhomTrip or selectEqua, which weigh overlaps and cardWin. The
	 * result may be null, and card is left sorted by rank.
	 */
	public static int[][] getPhom3(int[] card, int[] cardWin) {
		int[][] result = null;
		int[][] trip = getTriple(card);
		int[][] straight = getStraight(card);

		// No trips and no runs gives null; only runs returns the runs; only trips returns trip
		// unchanged.
		if (trip == null && straight == null) {
			trip = null;
		} else if (trip == null && straight != null) {
			trip = straight;
		} else if (trip != null && straight == null) {

		} else {
			// totalTrip and totalStraight are used only when both sides have three or more groups.
			int lenTrip = trip == null ? 0 : trip.length, lenStraight = straight == null ? 0 : straight.length, totalTrip = 0, totalStraight = 0;

			// One run plus trips: value becomes the rank of the first card of trip[0] in the run's
			// suit, so it stays -1 only when trip[0] has no card of that suit.
			if (lenTrip >= 1 && lenStraight == 1) {
				int[] infor1 = getCardInfo(straight[0][0]), phom = trip[0];
				int value = -1;
				for (int i = 0; i < phom.length; i++) {
					int[] infor2 = getCardInfo(phom[i]);
					if (infor2[0] == infor1[0]) {
						value = infor2[1];
						break;
					}
				}
				if (value != -1) {
					// If trip[0] has three cards and holds a win card, it is kept whole and the
					// runs are rebuilt from the hand without it; the rebuilt runs replace the old
					// one when there are two of them, or when there is one and there are exactly
					// two trips. This getStraight call also overwrites scoreStraight.
					if (trip[0].length < 4) {
						if (checkExistCardInPhom(trip[0], cardWin) != -1) {
							int card2[] = subTwoArray(card, trip[0]);
							int[][] straight2 = getStraight(card2);
							if (straight2 != null && straight2.length == 2) {
								lenTrip = trip.length;
								lenStraight = straight2.length;
								straight = straight2;
							}
							if (straight2 != null && lenTrip == 2 && straight2.length == 1) {
								lenTrip = trip.length;
								lenStraight = straight2.length;
								straight = straight2;
							}
						}
					}
				}
			}

			// Three or more groups on both sides: the side whose first three groups hold more
			// cards wins, trips on a tie. Example: trips of 3, 3 and 4 cards (10) beat runs of 3,
			// 3 and 3 (9).
			if (lenTrip > 2 && lenStraight > 2) {
				for (int i = 0; i < 3; i++) {
					totalTrip += trip[i].length;
					totalStraight += straight[i].length;
				}
				if (totalStraight > totalTrip) {
					trip = straight;
				}
			} else if (lenTrip > 2 && lenStraight < 2) {

			} else if (lenTrip < 2 && lenStraight > 2) {
				// At most one trip against three or more runs: the runs.
				trip = straight;
			} else if (lenStraight > 2 || (lenTrip == 0 && lenStraight > 0)) {
				// Reached only with exactly two trips and three or more runs, so the runs win;
				// three or more trips against exactly two runs fall into the empty branch below
				// and keep the trips.
				trip = straight;
			} else if (lenTrip > 2 || (lenStraight == 0 && lenTrip > 0)) {
			} else {
				// Both sides have one or two groups: two runs against one trip go to
				// selectPhomStraight, two trips against one run to selectPhomTrip, equal counts to
				// selectEqua.
				if (lenStraight > lenTrip) {
					result = selectPhomStraight(straight, trip[0], cardWin);
				} else if (lenStraight < lenTrip) {
					// Any exception from selectPhomTrip is swallowed and leaves result null.
					try {
						result = selectPhomTrip(trip, straight[0], cardWin);
					} catch (Exception e) {
					}
				} else {
					result = selectEqua(trip, straight, cardWin, false);
				}

				// The selectors call getTriple and getStraight on partial hands, so the leftover
				// tallies are cleared instead of describing those partial hands.
				scoreTrip = 0;
				scoreStraight = 0;
				trip = result;
			}
		}
		return trip;
	}

	/**
	 * Short text label: rank + 1, a dash, then the suit label from st. Example: id 27 is suit 2,
	 * rank 1, so the label is "2-" followed by st[2].
	 */
	public static String getth(int id) {
		return ((getCardInfo(id)[1] + 1) + "-" + st[getCardInfo(id)[0]]);
	}

	/**
	 * Simulates taking card: it is added to a copy of the hand and of the win list, the hand is
	 * arranged with getPhom3, and the arrangement is returned only if validPhom accepts it against
	 * the enlarged win list; otherwise null. insertArray builds new arrays, so cardHand and
	 * cardWin are not changed.
	 */
	public static int[][] getCardFromPlayer(int[] cardHand, int[] cardWin, int card) {
		int[] temp = insertArray(cardHand, card);
		int[][] phom = getPhom3(temp, insertArray(cardWin, card));
		if (phom == null)
			return null;
		else {
			if (!validPhom(phom, insertArray(cardWin, card))) return null;
			else {
				return phom;
			}
		}
	}

	/**
	 * Judges where the win cards sit in src, read as an ordered group. Null cardWin gives false.
	 * With exactly one win card the answer is whether src holds it. With two: false when src holds
	 * neither, or when both are present and both positions lie within the first three or both
	 * within the last three; otherwise true. Any other number of win cards gives true.
	 */
	public static boolean checkCardWin(int[] src, int[] cardWin) {
		// ar1 lists positions 0-2 and ar2 the last three positions; a position is tested by
		// looking it up in these arrays.
		int ar1[] = {0, 1, 2}, ar2[] = {src.length - 1, src.length - 2, src.length - 3};

		if (cardWin == null) {
			return false;
		} else {
			if (cardWin.length == 2) {
				int dup1 = checkExistCardInPhom(src, cardWin[0]),
						dup2 = checkExistCardInPhom(src, cardWin[1]);
				if (dup1 == -1 && dup2 == -1) {
					return false;
				} else {
					int d1 = checkExistCardInPhom(ar1, dup1),
							d2 = checkExistCardInPhom(ar1, dup2),
							d3 = checkExistCardInPhom(ar2, dup1),
							d4 = checkExistCardInPhom(ar2, dup2);
					// Example: in a six-card src, win cards at positions 1 and 4 set only d1 and
					// d4, so the answer is true; at positions 0 and 2 both fall in the first three
					// and the answer is false.
					if (d1 != -1 && d2 != -1) {
						return false;
					} else if (d3 != -1 && d4 != -1) {
						return false;
					}
				}
			}
			return cardWin.length == 1 ? checkExistCardInPhom(src, cardWin[0]) != -1 : true;
		}
	}

	/**
	 * Tests whether card c can be taken out of hand card while the cardWin cards stay in
	 * acceptable groups. Null hand or null cardWin gives true and a win card gives false. The hand
	 * is arranged with getPhom3 and c located: if its group without c is still a meld, the
	 * remainder's win-card placement is judged; if not, the hand without c is rearranged and the
	 * new groups must still hold the win cards. A card outside every group gives true.
	 */
	public static boolean checkCardHit(int[] card, int[] cardWin, int c) {
		if (card == null || cardWin == null) return true;
		if (checkExistCardInPhom(cardWin, c) != -1) {
			return false;
		}
		// getPhom3 reorders card in place through getTriple.
		int[][] phom = getPhom3(card, cardWin);
		if (phom == null)
			return true;
		int length = phom.length;
		int isPhom = -1;
		// The local isPhom is the index of the first group containing c, or -1; it shadows the
		// method of the same name.
		for (int i = 0; i < phom.length; i++) {
			if (checkExistCardInPhom(phom[i], c) != -1) {
				isPhom = i;
				break;
			}
		}
		if (isPhom != -1) {
			// tempArr is the group without c, in ascending id order.
			int[] tempArr = splitArray(phom[isPhom], c);
			if (isPhom(tempArr)) {
				// A trip that survives losing c stays a trip, so the answer is true.
				if (checkTrip(tempArr)) {
					return true;
				} else if (!checkStraight(tempArr)) {
					// The remainder is a meld but no longer one unbroken id sequence: recover its
					// runs and check where the win cards landed.
					int[][] tempStraig = getStraight(tempArr);
					if (tempStraig == null)
						return false;
					else {
						int c1 = -1, c2 = -1, ncw = 0, nCardWin = 0;
						if (tempStraig.length == 1) {
							// A single run must offer three cards per win card. Example: one run
							// of 5 cards with 2 win cards gives 5 < 6, so false.
							if (tempStraig[0].length < cardWin.length * 3) return false;
						}
						if (cardWin != null) {
							for (int i = 0; i < tempStraig.length; i++) {
								ncw = 0;
								for (int j = 0; j < cardWin.length; j++) {
									if (checkExistCardInPhom(tempStraig[i], cardWin[j]) != -1) {
										ncw++;
										nCardWin++;
									}
								}
								// A run with two or more win cards and six or more cards passes
								// when the first two win cards, at positions c1 and c2, sit far
								// enough apart for run length l. Example: l = 7 with c1 = 4, c2 =
								// 6 passes via the c1 == 4 test; c1 = 5, c2 = 6 fails every test
								// and returns false.
								if (ncw > 1) {
									if (tempStraig[i].length >= 6) {
										c1 = checkExistCardInPhom(tempStraig[i], cardWin[0]);
										c2 = checkExistCardInPhom(tempStraig[i], cardWin[1]);
										int l = tempStraig[i].length;
										if (c1 <= 2 && c2 > 2) {
											return true;
										} else if (c2 <= 2 && c1 > 2) {
											return true;
										} else if (c1 == 3 && (c2 > 3 || c2 < 3)) {
											return true;
										} else if (c2 == 3 && (c1 > 3 || c1 < 3)) {
											return true;
										} else if (c1 == 4 && ((c2 > 4 && l > 6) || c2 < 4)) {
											return true;
										} else if (c2 == 4 && ((c1 > 4 && l > 6) || c1 < 4)) {
											return true;
										} else if (c1 > 4 && c2 < 4 && l > 7) {
											return true;
										} else {
											return c2 > 4 && c1 < 4 && l > 7;
										}
									}
								}
							}
							// Otherwise every win card must have been found in some run; a win
							// card found twice also adds twice to nCardWin.
							return nCardWin >= cardWin.length;
						}
					}
				}
				// The remainder is still one unbroken run. When the original group had six or more
				// cards and the remainder has fewer than six, the remainder may keep at most one
				// win card.
				if (phom[isPhom].length >= 6) {
					if (tempArr.length < 6) {
						if (cardWin != null) {
							int ncard = 0;
							for (int i = 0; i < cardWin.length; i++) {
								if (checkExistCardInPhom(tempArr, cardWin[i]) != -1)
									ncard++;
							}
							return ncard <= 1;
						}
						return true;
					}
					// Otherwise, if the group held a win card, checkCardWin judges the remainder's
					// win-card positions; if not, the answer is true.
					if (checkExistCardInPhom(phom[isPhom], cardWin) != -1) {
						return checkCardWin(tempArr, cardWin);
					}
					return true;
				}
				if (checkExistCardInPhom(phom[isPhom], cardWin) != -1) {
					return checkCardWin(tempArr, cardWin);
				}
				return true;
			} else {
				// Removing c breaks its group: rearrange the whole hand without c.
				tempArr = splitArray(card, c);
				int[][] p = getPhom3(tempArr, cardWin);
				if (p == null) {
					return false;
				}
				int lenWin = cardWin.length;
				int check1, check2, lenP = p.length;
				// Three win cards need three or more groups.
				if (lenWin == 3) {
					if (lenP < 3)
						return false;
				} else if (lenWin < 3) {
					if (lenWin == 2) {

						// Two win cards: each check returns false unless the named group holds the
						// named win cards, and a group required to hold both also needs six or
						// more cards. With two groups, p[0] and p[1] each face the both-cards test
						// before the two cross checks.
						if (lenP == 1) {
							check1 = checkExistCardInPhom(p[0], cardWin[0]);
							check2 = checkExistCardInPhom(p[0], cardWin[1]);
							if ((check1 == -1 && check2 == -1) || (check1 == -1 && check2 != -1)
									|| (check1 != -1 && check2 == -1)
									|| (check1 != -1 && check2 != -1 && p[0].length < 6)) {
								return false;
							}

						} else if (lenP == 2) {
							check1 = checkExistCardInPhom(p[0], cardWin[0]);
							check2 = checkExistCardInPhom(p[0], cardWin[1]);
							if ((check1 == -1 && check2 == -1) || (check1 == -1 && check2 != -1)
									|| (check1 != -1 && check2 == -1)
									|| (check1 != -1 && check2 != -1 && p[0].length < 6)) {
								return false;
							}

							check1 = checkExistCardInPhom(p[1], cardWin[0]);
							check2 = checkExistCardInPhom(p[1], cardWin[1]);
							if ((check1 == -1 && check2 == -1) || (check1 == -1 && check2 != -1)
									|| (check1 != -1 && check2 == -1)
									|| (check1 != -1 && check2 != -1 && p[1].length < 6)) {
								return false;
							}

							check1 = checkExistCardInPhom(p[0], cardWin[0]);
							check2 = checkExistCardInPhom(p[1], cardWin[1]);
							if ((check1 == -1 && check2 == -1) || (check1 == -1 && check2 != -1)
									|| (check1 != -1 && check2 == -1))
								return false;

							check1 = checkExistCardInPhom(p[1], cardWin[0]);
							check2 = checkExistCardInPhom(p[0], cardWin[1]);
							if ((check1 == -1 && check2 == -1) || (check1 == -1 && check2 != -1)
									|| (check1 != -1 && check2 == -1))
								return false;
						}
					} else if (lenWin == 1) {
						// One win card: a lone group must hold it, and with two groups at least
						// one must.
						if (lenP == 1) {
							check1 = checkExistCardInPhom(p[0], cardWin[0]);
							if (check1 == -1)
								return false;

						} else if (lenP == 2) {
							check1 = checkExistCardInPhom(p[0], cardWin[0]);
							check2 = checkExistCardInPhom(p[1], cardWin[0]);
							if (check1 == -1 && check2 == -1)
								return false;
						}
					}
				}

				return true;
			}
		}
		// c lies in no group, so removing it disturbs no group.
		return true;
	}

	/**
	 * Resolves two runs against one trip, the case getPhom3 sends when runs outnumber trips;
	 * straight needs at least two rows. dup holds the card each run shares with trip, or -1;
	 * haveCardWin is a win card in the trip, strai1 and strai2 win cards in each run, and card1
	 * and card2 the indexes in cardWin of the shared cards, -1 when a shared card is not a win
	 * card. Branches split on overlap, then trip size, then win-card placement; some paths return
	 * null.
	 */
	public static int[][] selectPhomStraight(int[][] straight, int[] trip, int[] cardWin) {
		int[][] result = null;
		int[] dup = checkDupTripStraight(straight, trip);
		int strai1 = -1, strai2 = -1, haveCardWin = -1, card1 = -1, card2 = -1;
		if (cardWin != null) {
			haveCardWin = checkExistCardInPhom(trip, cardWin);
			card1 = checkExistCardInPhom(cardWin, dup[0]);
			card2 = checkExistCardInPhom(cardWin, dup[1]);
			strai1 = checkExistCardInPhom(straight[0], cardWin);
			strai2 = checkExistCardInPhom(straight[1], cardWin);
		}
		// No overlap: both runs and the trip.
		if (dup[0] == -1 && dup[1] == -1) {
			result = straight;
			result = setinfoArray(result, trip);
		} else if (dup[0] != -1 && dup[1] != -1) {
			// The trip overlaps both runs; a three-card trip cannot spare a card, so one run must
			// give way.
			if (trip.length == 3) {
				// Trip without win cards: a run that is still a meld after losing its shared card
				// keeps its remainder, and the trip competes with the other run through
				// comparePhom, runs favoured on three-card ties. Which run is tried first depends
				// on which runs hold win cards; if no attempt succeeds, the two runs are returned.
				if (haveCardWin == -1) {
					int[] temp1 = splitArray(straight[0], dup[0]);
					int[] temp2 = splitArray(straight[1], dup[1]);
					if (strai1 != -1 && strai2 != -1) {
						if (isPhom(temp1)) {
							int[][] t = comparePhom(trip, straight[1], dup[1], cardWin, 1);
							result = setinfoArray(t, temp1);
							return result;
						} else if (isPhom(temp2)) {
							int[][] t = comparePhom(trip, straight[0], dup[0], cardWin, 1);
							result = setinfoArray(t, temp2);
							return result;
						}
					} else if (strai1 != -1 && strai2 == -1) {
						if (isPhom(temp1)) {
							int[][] t = comparePhom(trip, straight[1], dup[1], cardWin, 1);
							result = setinfoArray(t, temp1);
							return result;
						}
					} else if (strai1 == -1 && strai2 != -1) {
						if (isPhom(temp2)) {
							int[][] t = comparePhom(trip, straight[0], dup[0], cardWin, 1);
							result = setinfoArray(t, temp2);
							return result;
						}
					} else if (strai1 == -1 && strai2 == -1) {
						// Both trimmed runs are still melds: both remainders and the whole trip
						// are kept.
						if (isPhom(temp1) && isPhom(temp2)) {
							result = setinfoArray(result, temp1);
							result = setinfoArray(result, temp2);
							result = setinfoArray(result, trip);
							return result;
						} else if (isPhom(temp1)) {
							int[][] t = comparePhom(trip, straight[1], dup[1], cardWin, 1);
							result = setinfoArray(t, temp1);
							return result;
						} else if (isPhom(temp2)) {
							int[][] t = comparePhom(trip, straight[0], dup[0], cardWin, 1);
							result = setinfoArray(t, temp2);
							return result;
						}
					}
					return straight;
				} else {
					int[] temp1 = splitArray(straight[0], dup[0]);
					int[] temp2 = splitArray(straight[1], dup[1]);
					int[][] tempSt1 = getStraight(temp1);
					int[][] tempSt2 = getStraight(temp2);
					// No run holds a win card: keep whatever trimmed runs remain plus the trip.
					if (strai1 == -1 && strai2 == -1) {
						result = tempSt1;
						if (tempSt2 != null) {
							for (int i = 0; i < tempSt2.length; i++) {
								result = setinfoArray(result, tempSt2[i]);
							}
						}
						result = setinfoArray(result, trip);
						return result;
					} else if (strai1 != -1 && strai2 != -1) {
						// Both runs hold win cards. When both shared cards are themselves win
						// cards, both runs are kept and the trip is dropped.
						if (card1 != -1 && card2 != -1) {
							return straight;
						} else if (card1 != -1 && card2 == -1) {
							// Only straight[0]'s shared card is a win card: if both runs still
							// yield runs after trimming, keep the trip with both; if only
							// straight[0] does, keep the two runs whole; otherwise the trip
							// competes with straight[0] and straight[1] is added.
							if (tempSt1 != null && tempSt2 != null) {
								result = setinfoArray(result, trip);
								result = setinfoArray(result, tempSt1[0]);
								result = setinfoArray(result, tempSt2[0]);
								return result;
							} else if (tempSt1 != null) {
								return straight;
							}
							int[][] t = comparePhom(trip, straight[0], dup[0], cardWin, 1);
							result = setinfoArray(t, straight[1]);
							return result;
						} else if (card1 == -1 && card2 != -1) {
							// Mirror case for straight[1]'s shared card.
							if (tempSt1 != null && tempSt2 != null) {
								result = setinfoArray(result, trip);
								result = setinfoArray(result, tempSt1[0]);
								result = setinfoArray(result, tempSt2[0]);
								return result;
							} else if (tempSt2 != null) {
								return straight;
							}
							int[][] t = comparePhom(trip, straight[1], dup[1], cardWin, 1);
							result = setinfoArray(t, straight[0]);
							return result;
						} else {
							// Neither shared card is a win card: the trip plus both trimmed runs
							// when both survive, else the two runs.
							if (tempSt1 != null && tempSt2 != null) {
								result = setinfoArray(result, trip);
								result = setinfoArray(result, tempSt1[0]);
								result = setinfoArray(result, tempSt2[0]);
								return result;
							}
							return straight;
						}
					} else if (strai1 != -1 && strai2 == -1) {
						// Only straight[0] holds a win card. Surviving trimmed runs go with the
						// trip; when straight[0] leaves no run, its shared card being a win card
						// returns the runs, and otherwise the trip competes with straight[0] alone
						// and straight[1] is not added.
						if (card1 != -1) {
							if (tempSt1 != null) {
								if (tempSt2 != null) {
									result = setinfoArray(result, trip);
									result = setinfoArray(result, tempSt1[0]);
									result = setinfoArray(result, tempSt2[0]);
									return result;
								}
								result = setinfoArray(result, trip);
								result = setinfoArray(result, tempSt1[0]);
								return result;

							}
							return straight;
						} else {
							if (tempSt1 != null) {
								if (tempSt2 != null) {
									result = setinfoArray(result, trip);
									result = setinfoArray(result, tempSt1[0]);
									result = setinfoArray(result, tempSt2[0]);
									return result;
								}
								result = setinfoArray(result, trip);
								result = setinfoArray(result, tempSt1[0]);
								return result;
							} else {
								int[][] t = comparePhom(trip, straight[0], dup[0], cardWin, 1);
								result = t;
								return result;
							}

						}
					} else if (strai1 == -1 && strai2 != -1) {
						// Mirror case: only straight[1] holds a win card.
						if (card2 != -1) {
							if (tempSt2 != null) {
								if (tempSt1 != null) {
									result = setinfoArray(result, trip);
									result = setinfoArray(result, tempSt1[0]);
									result = setinfoArray(result, tempSt2[0]);
									return result;
								}
								result = setinfoArray(result, trip);
								result = setinfoArray(result, tempSt2[0]);
								return result;

							}
							return straight;
						} else {
							if (tempSt2 != null) {
								if (tempSt1 != null) {
									result = setinfoArray(result, trip);
									result = setinfoArray(result, tempSt1[0]);
									result = setinfoArray(result, tempSt2[0]);
									return result;
								}
								result = setinfoArray(result, trip);
								result = setinfoArray(result, tempSt2[0]);
								return result;
							} else {
								int[][] t = comparePhom(trip, straight[1], dup[1], cardWin, 1);
								result = t;
								return result;
							}
						}
					}
				}

			} else {
				// Four-card trip: it can lose the card it shares with one run, so mixed answers
				// keep parts of every group.
				int[] temp1 = splitArray(straight[0], dup[0]);
				int[] temp2 = splitArray(straight[1], dup[1]);
				int[][] tempSt1 = getStraight(temp1);
				int[][] tempSt2 = getStraight(temp2);
				// No run holds a win card: a run still yielding a run after trimming keeps its
				// remainder, and the trip drops the card it shares with the other, untrimmed run.
				// When neither survives, straight[1] and the trip without its straight[1] card are
				// kept; when both survive, both remainders and the whole trip.
				if (strai1 == -1 && strai2 == -1) {
					if (tempSt1 != null && tempSt2 == null) {
						result = setinfoArray(result, tempSt1[0]);
						result = setinfoArray(result, straight[1]);
						result = setinfoArray(result, splitArray(trip, dup[1]));
						return result;
					} else if (tempSt1 == null && tempSt2 != null) {
						result = setinfoArray(result, tempSt2[0]);
						result = setinfoArray(result, straight[0]);
						result = setinfoArray(result, splitArray(trip, dup[0]));
						return result;
					} else if (tempSt1 == null && tempSt2 == null) {
						result = setinfoArray(result, straight[1]);
						result = setinfoArray(result, splitArray(trip, dup[1]));
						return result;
					} else if (tempSt1 != null && tempSt2 != null) {
						result = setinfoArray(result, tempSt2[0]);
						result = setinfoArray(result, tempSt1[0]);
						result = setinfoArray(result, trip);
						return result;
					}

				} else if (strai1 != -1 && strai2 != -1) {
					// Both runs hold win cards: if neither shared card is a win card, the trip
					// competes with straight[0] and only that outcome is returned; otherwise the
					// run that can be trimmed gives up its shared card and the trip gives up the
					// other, falling back to the two runs.
					if (card1 == -1 && card2 == -1) {
						int[][] t = comparePhom(trip, straight[0], dup[0], cardWin, 1);
						return t;
					} else if (card1 != -1 || card2 != -1) {
						if (tempSt1 != null && tempSt2 == null) {
							for (int i = 0; i < tempSt1.length; i++) {
								result = setinfoArray(result, tempSt1[i]);
							}
							result = setinfoArray(result, splitArray(trip, dup[1]));
							result = setinfoArray(result, straight[1]);
							return result;
						} else if (tempSt1 == null && tempSt2 != null) {
							for (int i = 0; i < tempSt2.length; i++) {
								result = setinfoArray(result, tempSt2[i]);
							}
							result = setinfoArray(result, splitArray(trip, dup[0]));
							result = setinfoArray(result, straight[0]);
							return result;
						}
						return straight;
					}
				} else if (strai1 != -1 && strai2 == -1) {
					// Only straight[0] holds a win card. When its shared card is a win card,
					// trimmed runs are used where they survive, else the trip without
					// straight[0]'s card competes with straight[1] and straight[0] is kept whole;
					// when it is not, straight[0] stays whole and the trip without that card goes
					// with straight[1]'s remainder or competes with straight[1].
					if (card1 != -1) {
						if (tempSt1 != null) {
							if (tempSt2 != null) {
								result = setinfoArray(result, trip);
								result = setinfoArray(result, tempSt1[0]);
								result = setinfoArray(result, tempSt2[0]);
								return result;
							}
							result = setinfoArray(result, splitArray(trip, dup[1]));
							result = setinfoArray(result, straight[1]);
							result = setinfoArray(result, tempSt1[0]);
							return result;
						} else if (tempSt2 != null) {
							result = setinfoArray(result, splitArray(trip, dup[0]));
							result = setinfoArray(result, straight[0]);
							result = setinfoArray(result, tempSt2[0]);
							return result;
						} else {
							int[][] t = comparePhom(splitArray(trip, dup[0]), straight[1], dup[1], cardWin, 1);
							result = setinfoArray(t, straight[0]);
							return result;
						}
					}
					if (tempSt2 != null) {
						result = setinfoArray(result, splitArray(trip, dup[0]));
						result = setinfoArray(result, tempSt2[0]);
						result = setinfoArray(result, straight[0]);
						return result;
					}
					int[][] t = comparePhom(splitArray(trip, dup[0]), straight[1], dup[1], cardWin, 1);
					result = setinfoArray(t, straight[0]);
					return result;
				} else if (strai1 == -1 && strai2 != -1) {
					// Mirror case: only straight[1] holds a win card.
					if (card2 != -1) {
						if (tempSt2 != null) {
							if (tempSt1 != null) {
								result = setinfoArray(result, trip);
								result = setinfoArray(result, tempSt1[0]);
								result = setinfoArray(result, tempSt2[0]);
								return result;
							}
							result = setinfoArray(result, splitArray(trip, dup[0]));
							result = setinfoArray(result, straight[0]);
							result = setinfoArray(result, tempSt2[0]);
							return result;
						} else if (tempSt1 != null) {
							result = setinfoArray(result, splitArray(trip, dup[1]));
							result = setinfoArray(result, straight[1]);
							result = setinfoArray(result, tempSt1[0]);
							return result;
						} else {
							int[][] t = comparePhom(splitArray(trip, dup[1]), straight[0], dup[0], cardWin, 1);
							result = setinfoArray(t, straight[1]);
							return result;
						}
					}
					if (tempSt1 != null) {
						result = setinfoArray(result, splitArray(trip, dup[1]));
						result = setinfoArray(result, tempSt1[0]);
						result = setinfoArray(result, straight[1]);
						return result;
					}
					int[][] t = comparePhom(splitArray(trip, dup[1]), straight[0], dup[0], cardWin, 1);
					result = setinfoArray(t, straight[1]);
					return result;
				}
			}
		} else if (dup[0] != -1) {
			// The trip overlaps straight[0] only; temp is straight[0] without the shared card.
			int temp[] = splitArray(straight[0], dup[0]);
			// Trip holds a win card: a three-card trip stays whole and straight[0] keeps only its
			// first remaining run, if temp is still a meld; a four-card trip gives up the shared
			// card instead. Other trip sizes leave result null.
			if (haveCardWin != -1) {
				if (trip.length == 3) {
					if (isPhom(temp)) {
						int[][] t = getStraight(temp);
						result = setinfoArray(result, t[0]);
					}
					result = setinfoArray(result, trip);
					result = setinfoArray(result, straight[1]);
				} else if (trip.length == 4) {
					result = setinfoArray(result, splitArray(trip, dup[0]));
					result = setinfoArray(result, straight[0]);
					result = setinfoArray(result, straight[1]);
				}
			} else {
				// No win card in the trip: a five-card run may lose the shared card only if a run
				// of three or more remains, else result stays null; other run lengths go through
				// comparePhom, runs favoured on ties.
				if (straight[0].length == 5) {
					int[][] nStraight = getStraight(temp);
					if (nStraight != null) {
						result = setinfoArray(result, trip);
						result = setinfoArray(result, straight[1]);
						result = setinfoArray(result, nStraight[0]);
					}
				} else {
					int[][] t = comparePhom(trip, straight[0], dup[0], cardWin, 1);
					result = setinfoArray(t, straight[1]);
				}
			}

		} else if (dup[1] != -1) {
			// Mirror case: the trip overlaps straight[1] only.
			int temp[] = splitArray(straight[1], dup[1]);
			if (haveCardWin != -1) {
				if (trip.length == 3) {
					if (isPhom(temp)) {
						int[][] t = getStraight(temp);
						result = setinfoArray(result, t[0]);
					}
					result = setinfoArray(result, trip);
					result = setinfoArray(result, straight[0]);
				} else if (trip.length == 4) {
					result = setinfoArray(result, splitArray(trip, dup[1]));
					result = setinfoArray(result, straight[0]);
					result = setinfoArray(result, straight[1]);
				}
			} else {
				if (straight[1].length == 5) {
					int[][] nStraight = getStraight(temp);
					if (nStraight != null) {
						result = setinfoArray(result, trip);
						result = setinfoArray(result, straight[0]);
						result = setinfoArray(result, nStraight[0]);
					}
				} else {
					int[][] t = comparePhom(trip, straight[1], dup[1], cardWin, 1);
					result = setinfoArray(t, straight[0]);
				}

			}

		}
		return result;
	}

	/**
	 * Resolves two trips against one run, getPhom3's case when trips outnumber runs. A null trip
	 * list returns the run as one row and a null run returns the trips. dup holds, per trip, the
	 * card it shares with the run; trip1 and trip2 are win cards found in each trip; haveCardWin
	 * is a win card in the run; card1 and card2 are the indexes in cardWin of the shared cards.
	 * The first split is whether the run holds a win card; some paths return null.
	 */
	public static int[][] selectPhomTrip(int[][] trip, int[] straight, int[] cardWin) {
		int[][] result = null;

		if (trip == null) {
			result = setinfoArray(result, straight);
			return result;
		} else {
			if (straight == null) {
				return trip;
			}

			int[] dup = checkDupStraightTrip(trip, straight);
			int trip1 = -1, trip2 = -1, haveCardWin = -1, card1 = -1, card2 = -1;
			if (cardWin != null) {
				card1 = checkExistCardInPhom(cardWin, dup[0]);
				card2 = checkExistCardInPhom(cardWin, dup[1]);
				haveCardWin = checkExistCardInPhom(straight, cardWin);
				trip1 = checkExistCardInPhom(trip[0], cardWin);
				trip2 = checkExistCardInPhom(trip[1], cardWin);
			}
			// kTrip is the rank of trip[1]'s first card and kStraight the rank of the run's last
			// card; they settle the final fallback when both trips overlap the run.
			int kTrip = getCardInfo(trip[1][0])[1], kStraight = getCardInfo(straight[(straight.length) - 1])[1],
					lenTrip1 = trip[0].length, lenTrip2 = trip[1].length;
			// Run holds no win card.
			if (haveCardWin == -1) {
				// No overlap: trips plus run.
				if (dup[0] == -1 && dup[1] == -1) {
					result = trip;
					result = setinfoArray(result, straight);
				} else if (dup[0] != -1 && dup[1] != -1) {
					// Both trips overlap and neither holds a win card: four-card trips each drop
					// their shared card; with sizes 3 and 4 the three-card trip competes with the
					// run, trips favoured on ties, while the four-card one drops its card; two
					// three-card trips are returned as they are.
					if (trip1 == -1 && trip2 == -1) {
						if (trip[0].length == 4 && trip[1].length == 4) {
							result = setinfoArray(result, splitArray(trip[0], dup[0]));
							result = setinfoArray(result, splitArray(trip[1], dup[1]));
							result = setinfoArray(result, straight);
							return result;
						} else if (trip[0].length == 3 && trip[1].length == 4) {
							result = comparePhom(trip[0], straight, dup[0], cardWin, 0);
							result = setinfoArray(result, splitArray(trip[1], dup[1]));
							return result;
						} else if (trip[0].length == 4 && trip[1].length == 3) {
							result = comparePhom(trip[1], straight, dup[1], cardWin, 0);
							result = setinfoArray(result, splitArray(trip[0], dup[0]));
							return result;
						}
						return trip;
					} else {
						// Both trips hold win cards: two three-card trips stay and the run goes;
						// two four-card trips each drop their shared card; a mixed pair lets the
						// four-card trip compete with the run minus the three-card trip's card;
						// other sizes keep both trips plus the runs left after removing both
						// shared cards.
						if (trip1 != -1 && trip2 != -1) {

							if (lenTrip1 == 3 && lenTrip2 == 3) {
								return trip;
							} else if (lenTrip1 == 4 && lenTrip2 == 4) {
								result = setinfoArray(result, straight);
								result = setinfoArray(result, splitArray(trip[0], dup[0]));
								result = setinfoArray(result, splitArray(trip[1], dup[1]));
								return result;
							} else if (lenTrip1 == 3 && lenTrip2 == 4) {
								result = comparePhom(trip[1], splitArray(straight, dup[0]), dup[1], cardWin, 1);
								result = setinfoArray(result, trip[0]);
								return result;
							} else if (lenTrip1 == 4 && lenTrip2 == 3) {
								result = comparePhom(trip[0], splitArray(straight, dup[1]), dup[0], cardWin, 1);
								result = setinfoArray(result, trip[1]);
								return result;
							} else {
								int[] temp = splitArray(straight, dup[0]);
								temp = splitArray(temp, dup[1]);
								result = getStraight(temp);
								result = setinfoArray(result, trip[0]);
								result = setinfoArray(result, trip[1]);
								return result;
							}
						} else if (trip1 != -1 && trip2 == -1) {
							// Only trip[0] holds a win card; the sizes choose as above, except
							// that with trip[0] of four and trip[1] of three, trip[1] competes
							// with the whole run and trip[0] drops its card.
							if (lenTrip1 == 3 && lenTrip2 == 4) {
								result = comparePhom(trip[1], splitArray(straight, dup[0]), dup[1], cardWin, 1);
								result = setinfoArray(result, trip[0]);
								return result;
							} else if (lenTrip1 == 4 && lenTrip2 == 4) {
								result = setinfoArray(result, straight);
								result = setinfoArray(result, splitArray(trip[0], dup[0]));
								result = setinfoArray(result, splitArray(trip[1], dup[1]));
								return result;
							} else if (lenTrip1 == 3 && lenTrip2 == 3) {
								return trip;
							} else if (lenTrip1 == 4 && lenTrip2 == 3) {
								result = comparePhom(trip[1], straight, dup[1], cardWin, 1);
								result = setinfoArray(result, splitArray(trip[0], dup[0]));
								return result;
							}
						} else if (trip1 == -1 && trip2 != -1) {
							// Only trip[1] holds a win card. For two three-card trips, trip[0]
							// competes with the run minus trip[1]'s card, trips favoured; trip[1]
							// then stays whole if the outcome starts with a trip, else drops its
							// shared card.
							if (lenTrip2 == 3 && lenTrip1 == 4) {
								result = comparePhom(trip[0], splitArray(straight, dup[1]), dup[0], cardWin, 1);
								result = setinfoArray(result, trip[1]);
								return result;
							} else if (lenTrip2 == 4 && lenTrip1 == 4) {
								result = setinfoArray(result, straight);
								result = setinfoArray(result, splitArray(trip[1], dup[1]));
								result = setinfoArray(result, splitArray(trip[0], dup[0]));
								return result;
							} else if (lenTrip2 == 3 && lenTrip1 == 3) {
								result = comparePhom(trip[0], splitArray(straight, dup[1]), dup[0], cardWin, 0);
								if (!isTrip(result[0])) {
									result = setinfoArray(result, splitArray(trip[1], dup[1]));
								} else {
									result = setinfoArray(result, trip[1]);
								}
								return result;
							} else if (lenTrip2 == 4 && lenTrip1 == 3) {
								result = comparePhom(trip[0], straight, dup[0], cardWin, 0);
								if (result.length > 1) {
									result = setinfoArray(result, splitArray(trip[1], dup[1]));
								} else if (!checkStraight(result[0])) {
									result = setinfoArray(result, trip[1]);
								} else {
									result = setinfoArray(result, splitArray(trip[1], dup[1]));
								}
								return result;
							}
						}
						// Sizes not matched above fall back to rank: if trip[1]'s rank is at least
						// the run's top rank, trip[0] competes with the run minus trip[1]'s card
						// and trip[1] is kept whole; otherwise the roles swap.
						if (kTrip >= kStraight) {
							result = comparePhom(trip[0], splitArray(straight, dup[1]), dup[0], cardWin, 1);
							result = setinfoArray(result, trip[1]);
						} else {
							result = comparePhom(trip[1], splitArray(straight, dup[0]), dup[1], cardWin, 1);
							result = setinfoArray(result, trip[0]);
						}
					}
				} else {
					// Only one trip overlaps the run. Without a win card it competes with the
					// whole run, runs favoured on ties, and the other trip is added; with one, a
					// three-card trip stays whole and the run keeps only its runs without the
					// shared card, while a four-card trip drops that card and the run stays whole.
					if (dup[0] != -1) {
						if (trip1 == -1) {
							result = comparePhom(trip[0], straight, dup[0], cardWin, 1);
							result = setinfoArray(result, trip[1]);
						} else {
							if (trip[0].length == 3) {
								result = getStraight(splitArray(straight, dup[0]));
								result = setinfoArray(result, trip[0]);
								result = setinfoArray(result, trip[1]);
							} else {
								result = setinfoArray(result, straight);
								result = setinfoArray(result, splitArray(trip[0], dup[0]));
								result = setinfoArray(result, trip[1]);
							}
							return result;
						}
					} else if (dup[1] != -1) {
						if (trip2 == -1) {
							result = comparePhom(trip[1], straight, dup[1], cardWin, 1);
							result = setinfoArray(result, trip[0]);
						} else {
							if (trip[1].length == 3) {
								result = getStraight(splitArray(straight, dup[1]));
								result = setinfoArray(result, trip[0]);
								result = setinfoArray(result, trip[1]);
							} else {
								result = setinfoArray(result, straight);
								result = setinfoArray(result, splitArray(trip[1], dup[1]));
								result = setinfoArray(result, trip[0]);
							}
							return result;
						}
					}
				}
			} else {
				// Run holds a win card; a layout with no overlap again keeps everything.
				if (dup[0] == -1 && dup[1] == -1) {
					result = trip;
					result = setinfoArray(result, straight);
				} else {
					if (dup[0] != -1 && dup[1] != -1) {
						// Neither trip holds a win card: if the run minus both shared cards is
						// still a straight, all three groups stay; otherwise a run that survives
						// losing one trip's card lets the other trip compete with it; failing
						// both, the result is the run alone as a single row.
						if (trip1 == -1 && trip2 == -1) {
							int[] temp = splitArray(straight, dup[0]);
							int[] temp2 = splitArray(straight, dup[1]);
							int[] temp3 = splitArray(temp, dup[1]);
							boolean isStr1 = isStraight(temp);
							boolean isStr2 = isStraight(temp2);
							if (isStraight(temp3)) {
								result = trip;
								result = setinfoArray(result, temp3);
								return result;
							} else if (isStr1) {
								result = comparePhom(trip[1], temp, dup[1], cardWin, 1);
								result = setinfoArray(result, trip[0]);
								return result;
							} else if (isStr2) {
								result = comparePhom(trip[0], temp2, dup[0], cardWin, 1);
								result = setinfoArray(result, trip[1]);
								return result;
							}
							result = setinfoArray(result, straight);
						} else if (trip1 != -1 && trip2 != -1) {
							// Both trips hold win cards, and neither shared card is one: with
							// sizes 4 and 3 the four-card trip drops its card, the three-card trip
							// stays whole, and the run minus that trip's card is added only if it
							// still reads as a straight; two four-card trips both drop their cards
							// and keep the whole run; two three-card trips give null.
							if (card1 == -1 && card2 == -1) {
								if (lenTrip1 == 4 && lenTrip2 == 3) {
									int[] temp;
									temp = (splitArray(trip[0], dup[0]));
									result = setinfoArray(result, temp);
									temp = trip[1];
									result = setinfoArray(result, temp);
									temp = splitArray(straight, dup[1]);
									if (isStraight(temp)) {
										result = setinfoArray(result, temp);
									}
								} else if (lenTrip1 == 3 && lenTrip2 == 4) {
									int[] temp;
									temp = (splitArray(trip[1], dup[1]));
									result = setinfoArray(result, temp);
									temp = trip[0];
									result = setinfoArray(result, temp);
									temp = splitArray(straight, dup[0]);
									if (isStraight(temp)) {
										result = setinfoArray(result, temp);
									}
								} else if (lenTrip1 == 4 && lenTrip2 == 4) {
									int[] temp;
									temp = (splitArray(trip[1], dup[1]));
									result = setinfoArray(result, temp);
									temp = (splitArray(trip[0], dup[0]));
									result = setinfoArray(result, temp);
									result = setinfoArray(result, straight);
								}
								return result;
							} else if (card1 != -1 && card2 == -1) {
								// Only trip[0]'s shared card is a win card; the first test reduces
								// to lenTrip2 == 3, which keeps the trips. With trip[0] of three
								// and trip[1] of four, a four-card run still reading as a straight
								// without trip[0]'s card is kept beside both trips.
								if (lenTrip1 == 3 && lenTrip2 == 3 || lenTrip2 == 3) {
									result = trip;
									return result;
								} else if (lenTrip1 == 3 && lenTrip2 == 4) {
									if (straight.length == 4) {
										int[] splitStraight = splitArray(straight, dup[0]);
										if (isStraight(splitStraight)) {
											result = setinfoArray(result, splitStraight);
											result = setinfoArray(result, splitArray(trip[1], dup[1]));
											result = setinfoArray(result, trip[0]);
										} else {
											result = trip;
										}
									} else {
										result = trip;
									}
									return result;
								}
								// Remaining sizes: trip[1] competes with the run, and trip[0] is
								// added, minus its shared card when the outcome already contains
								// that card, and only while it is still a meld.
								result = comparePhom(trip[1], straight, dup[1], cardWin, 1);
								boolean check = false;
								for (int i = 0; i < result.length; i++) {
									if (checkExistCardInPhom(result[i], dup[0]) != -1) {
										check = true;
										break;
									}
								}
								int[] temp;
								if (check) {
									temp = splitArray(trip[0], dup[0]);
								} else {
									temp = trip[0];
								}
								if (isPhom(temp)) {
									result = setinfoArray(result, temp);
								}
								return result;
							} else if (card1 == -1 && card2 != -1) {
								// Mirror case for trip[1]'s shared card; the first test reduces to
								// lenTrip1 == 3.
								if (lenTrip1 == 3 && lenTrip2 == 3 || lenTrip1 == 3) {
									result = trip;
									return result;
								} else if (lenTrip1 == 4 && lenTrip2 == 3) {
									if (straight.length == 4) {
										int[] splitStraight = splitArray(straight, dup[1]);
										if (isStraight(splitStraight)) {
											result = setinfoArray(result, splitStraight);
											result = setinfoArray(result, splitArray(trip[0], dup[0]));
											result = setinfoArray(result, trip[1]);
										} else {
											result = trip;
										}
									} else {
										result = trip;
									}
									return result;
								}
								result = comparePhom(trip[0], straight, dup[0], cardWin, 1);
								boolean check = false;
								for (int i = 0; i < result.length; i++) {
									if (checkExistCardInPhom(result[i], dup[1]) != -1) {
										check = true;
										break;
									}
								}
								int[] temp;
								if (check) {
									temp = splitArray(trip[1], dup[1]);
								} else {
									temp = trip[1];
								}
								if (isPhom(temp)) {
									result = setinfoArray(result, temp);
								}
								return result;
							}
							// Both shared cards are win cards: the trips are kept and the run
							// dropped.
							return trip;
						} else if (trip1 != -1 && trip2 == -1) {
							// Only trip[0] holds a win card.
							if (card1 != -1) {
								// Two three-card trips: if the run minus both shared cards still
								// reads as a straight, the trips and the whole run are returned;
								// otherwise trip[0] is kept with the first run left after removing
								// its card, and trip[1] is dropped.
								if (lenTrip1 == 3 && lenTrip2 == 3) {
									int strCut[] = subTwoArray(straight, dup);
									if (isStraight(strCut)) {
										result = trip;
										result = setinfoArray(result, straight);
										return result;
									} else {
										int[][] strT = getStraight(splitArray(straight, dup[0]));
										if (strT != null) {
											result = setinfoArray(result, strT[0]);
										}
										result = setinfoArray(result, trip[0]);
										return result;
									}
								} else if (lenTrip1 == 4 && lenTrip2 == 4) {
									result = setinfoArray(result, straight);
									result = setinfoArray(result, splitArray(trip[0], dup[0]));
									result = setinfoArray(result, splitArray(trip[1], dup[1]));
									return result;
								} else if (lenTrip1 == 3 && lenTrip2 == 4) {
									// For sizes 3 and 4 the three-card trip competes with the run;
									// the four-card trip stays whole when the outcome is a single
									// trip row, otherwise it drops its shared card.
									result = comparePhom(trip[0], straight, dup[0], cardWin, 1);
									if (result.length > 1) {
										result = setinfoArray(result, splitArray(trip[1], dup[1]));
									} else {
										if (checkTrip(result[0])) {
											result = setinfoArray(result, trip[1]);
										} else {
											result = setinfoArray(result, splitArray(trip[1], dup[1]));
										}
									}
									return result;
								} else if (lenTrip1 == 4 && lenTrip2 == 3) {
									result = comparePhom(trip[1], straight, dup[1], cardWin, 1);
									if (result.length > 1) {
										result = setinfoArray(result, splitArray(trip[0], dup[0]));
									} else {
										if (checkTrip(result[0])) {
											result = setinfoArray(result, trip[0]);
										} else {
											result = setinfoArray(result, splitArray(trip[0], dup[0]));
										}
									}
									return result;
								}
							}
							// trip[0]'s shared card is not a win card: a three-card trip[0] keeps
							// the trips, and a four-card one is handled as in the sized cases
							// above.
							if (card1 == -1) {
								if (lenTrip1 == 3) {
									return trip;
								} else if (lenTrip1 == 4) {
									if (lenTrip2 == 3) {
										result = comparePhom(trip[1], straight, dup[1], cardWin, 1);
										if (result.length > 1) {
											result = setinfoArray(result, splitArray(trip[0], dup[0]));
										} else {
											if (checkTrip(result[0])) {
												result = setinfoArray(result, trip[0]);
											} else {
												result = setinfoArray(result, splitArray(trip[0], dup[0]));
											}
										}
										return result;
									} else if (lenTrip2 == 4) {
										result = setinfoArray(result, straight);
										result = setinfoArray(result, splitArray(trip[0], dup[0]));
										result = setinfoArray(result, splitArray(trip[1], dup[1]));
										return result;
									}
								}
							}
						} else if (trip1 == -1 && trip2 != -1) {
							// Mirror case with trip[1] holding the win card; for sizes 4 and 3,
							// trip[0] stays whole only when neither row of a two-row outcome
							// contains its shared card.
							if (card2 != -1) {
								if (lenTrip2 == 3 && lenTrip1 == 3) {
									int strCut[] = subTwoArray(straight, dup);
									if (isStraight(strCut)) {
										result = trip;
										result = setinfoArray(result, straight);
										return result;
									} else {
										int[][] strT = getStraight(splitArray(straight, dup[1]));
										if (strT != null) {
											result = setinfoArray(result, strT[0]);
										}
										result = setinfoArray(result, trip[1]);
										return result;
									}
								} else if (lenTrip2 == 4 && lenTrip1 == 4) {
									result = setinfoArray(result, straight);
									result = setinfoArray(result, splitArray(trip[0], dup[0]));
									result = setinfoArray(result, splitArray(trip[1], dup[1]));
									return result;
								} else if (lenTrip2 == 3 && lenTrip1 == 4) {
									result = comparePhom(trip[1], straight, dup[1], cardWin, 1);
									if (result.length > 1) {
										if (checkExistCardInPhom(result[0], dup[0]) == -1
												&& checkExistCardInPhom(result[1], dup[0])
												== -1) {
											result = setinfoArray(result, trip[0]);
										} else {
											result = setinfoArray(result, splitArray(trip[0], dup[0]));
										}
									} else {
										if (checkTrip(result[0])) {
											result = setinfoArray(result, trip[0]);
										} else {
											result = setinfoArray(result, splitArray(trip[0], dup[0]));
										}
									}
									return result;
								} else if (lenTrip2 == 4 && lenTrip1 == 3) {
									result = comparePhom(trip[0], straight, dup[0], cardWin, 1);
									if (result.length > 1) {
										if (checkExistCardInPhom(result[0], dup[1]) == -1
												&& checkExistCardInPhom(result[1], dup[1])
												== -1) {
											result = setinfoArray(result, trip[1]);
										} else {
											result = setinfoArray(result, splitArray(trip[1], dup[1]));
										}
									} else {
										if (checkTrip(result[0])) {
											result = setinfoArray(result, trip[1]);
										} else {
											result = setinfoArray(result, splitArray(trip[1], dup[1]));
										}
									}
									return result;
								}
							} else if (card2 == -1) {
								if (lenTrip2 == 3 && lenTrip1 == 3) {
									result = comparePhom(trip[1], straight, dup[1], cardWin, 1);
									return result;
								} else if (lenTrip2 == 3) {
									if (lenTrip1 == 4) {
										result = comparePhom(trip[1], straight, dup[1], cardWin, 1);
										if (result.length > 1) {
											result = setinfoArray(result, splitArray(trip[0], dup[0]));
										} else {
											if (checkTrip(result[0])) {
												result = setinfoArray(result, trip[0]);
											} else {
												result = setinfoArray(result, splitArray(trip[0], dup[0]));
											}
										}
										return result;
									}
								} else if (lenTrip2 == 4) {
									if (lenTrip1 == 3) {
										result = comparePhom(trip[0], straight, dup[0], cardWin, 1);
										if (result.length > 1) {
											result = setinfoArray(result, splitArray(trip[1], dup[1]));
										} else {
											if (checkTrip(result[0])) {
												result = setinfoArray(result, trip[1]);
											} else {
												result = setinfoArray(result, splitArray(trip[1], dup[1]));
											}
										}
										return result;
									} else if (lenTrip1 == 4) {
										result = setinfoArray(result, straight);
										result = setinfoArray(result, splitArray(trip[0], dup[0]));
										result = setinfoArray(result, splitArray(trip[1], dup[1]));
										return result;
									}
								}
							}
						}
					}
					// Only trip[0] overlaps the run. Paired tests such as trip2 == -1 || trip2 !=
					// -1 hold for any trip2, so only trip1 picks the branch.
					if (dup[0] != -1 && dup[1] == -1) {
						if (trip1 == -1 && (trip2 == -1 || trip2 != -1)) {
							// temSt holds the runs left in the run without the shared card; when
							// one exists, trip[0], that run and trip[1] are kept.
							int[][] temSt = getStraight(splitArray(straight, dup[0]));
							if (card1 != -1) {
								if (temSt != null) {
									result = setinfoArray(result, trip[0]);
									result = setinfoArray(result, temSt[0]);
									result = setinfoArray(result, trip[1]);
									return result;
								} else {
									// The shared card is a win card but no run survives trimming:
									// trip[0] competes with the run, runs favoured, and trip[1] is
									// added.
									result = comparePhom(trip[0], straight, dup[0], cardWin, 1);
									result = setinfoArray(result, trip[1]);
								}
							} else {
								if (temSt != null) {
									result = setinfoArray(result, trip[0]);
									result = setinfoArray(result, temSt[0]);
									result = setinfoArray(result, trip[1]);
									return result;
								}
								// Otherwise the run stays whole with trip[1], and a four-card
								// trip[0] keeps its other three cards; a three-card trip[0] is
								// dropped.
								result = setinfoArray(result, trip[1]);
								result = setinfoArray(result, straight);
								if (trip[0].length == 4) {
									result = setinfoArray(result, splitArray(trip[0], dup[0]));
								}
							}
						} else if (trip1 != -1 && (trip2 != -1 || trip2 == -1)) {
							// trip[0] holds a win card: a four-card trip[0] drops its shared card
							// and every group is kept; a three-card one stays whole if the trimmed
							// run still yields a run, else it competes with the run.
							int[][] temSt = getStraight(splitArray(straight, dup[0]));
							if (card1 != -1) {
								if (trip[0].length == 4) {
									result = setinfoArray(result, trip[1]);
									result = setinfoArray(result, splitArray(trip[0], dup[0]));
									result = setinfoArray(result, straight);
								} else if (temSt != null) {
									result = setinfoArray(result, trip[1]);
									result = setinfoArray(result, temSt[0]);
									result = setinfoArray(result, trip[0]);
									return result;
								} else {
									result = comparePhom(trip[0], straight, dup[0], cardWin, 1);
									result = setinfoArray(result, trip[1]);
								}
							} else {
								if (trip[0].length == 4) {
									result = setinfoArray(result, trip[1]);
									result = setinfoArray(result, splitArray(trip[0], dup[0]));
									result = setinfoArray(result, straight);
									return result;
								} else if (temSt != null) {
									result = setinfoArray(result, trip[1]);
									result = setinfoArray(result, temSt[0]);
									result = setinfoArray(result, trip[0]);
									return result;
								}
								result = comparePhom(trip[0], straight, dup[0], cardWin, 1);
								result = setinfoArray(result, trip[1]);
							}
						}
					} else if (dup[0] == -1 && dup[1] != -1) {
						// Mirror case: only trip[1] overlaps the run.
						if (trip2 == -1 && (trip1 == -1 || trip1 != -1)) {
							int[][] temSt = getStraight(splitArray(straight, dup[1]));
							if (card2 != -1) {
								if (temSt != null) {
									result = setinfoArray(result, trip[1]);
									result = setinfoArray(result, temSt[0]);
									result = setinfoArray(result, trip[0]);
									return result;
								} else {
									result = comparePhom(trip[1], straight, dup[1], cardWin, 1);
									result = setinfoArray(result, trip[0]);
								}
							} else {
								if (temSt != null) {
									result = setinfoArray(result, trip[1]);
									result = setinfoArray(result, temSt[0]);
									result = setinfoArray(result, trip[0]);
									return result;
								}
								result = setinfoArray(result, trip[0]);
								result = setinfoArray(result, straight);
								if (trip[1].length == 4) {
									result = setinfoArray(result, splitArray(trip[1], dup[1]));
								}
							}
						} else if (trip2 != -1 && (trip1 != -1 || trip1 == -1)) {
							int[][] temSt = getStraight(splitArray(straight, dup[1]));
							if (card1 != -1) {
								if (trip[1].length == 4) {
									result = setinfoArray(result, trip[0]);
									result = setinfoArray(result, splitArray(trip[1], dup[1]));
									result = setinfoArray(result, straight);
								} else if (temSt != null) {
									result = setinfoArray(result, trip[0]);
									result = setinfoArray(result, temSt[0]);
									result = setinfoArray(result, trip[1]);
									return result;
								} else {
									result = comparePhom(trip[1], straight, dup[1], cardWin, 1);
									result = setinfoArray(result, trip[0]);
								}
							} else {
								if (trip[1].length == 4) {
									result = setinfoArray(result, trip[0]);
									result = setinfoArray(result, splitArray(trip[1], dup[1]));
									result = setinfoArray(result, straight);
									return result;
								} else if (temSt != null) {
									result = setinfoArray(result, trip[0]);
									result = setinfoArray(result, temSt[0]);
									result = setinfoArray(result, trip[1]);
									return result;
								}
								result = comparePhom(trip[1], straight, dup[1], cardWin, 1);
								result = setinfoArray(result, trip[0]);
							}

						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Judges a group src for cardCheck together with some arrCheck card. A run shorter than six
	 * needs both present; for a run of six or more the nested tests reduce to returning checkSub's
	 * answer; a trip needs both present. A null arrCheck or any other shape gives false.
	 */
	private static boolean checkDupCardWin_Card(int[] src, int[] arrCheck, int cardCheck) {

		if (arrCheck == null) {
			return false;
		}
		int stPhom = checkExistCardInPhom(src, arrCheck), checkCard = checkExistCardInPhom(src, cardCheck);
		boolean dupCardWin = false;
		if (checkStraight(src)) {
			if (src.length < 6) {
				if (stPhom != -1 && checkCard != -1) {
					return true;
				}
			} else {
				boolean sub = checkSub(src, arrCheck, cardCheck);
				if ((src.length != 6 && src.length < 9) || !sub) {
					if (src.length > 6 && src.length < 9 && sub) {
						return true;
					}
				} else {
					return true;
				}
			}
		} else if (checkTrip(src)) {
			if (stPhom != -1 && checkCard != -1) {
				return true;
			}
		}
		return dupCardWin;
	}

	/**
	 * Reports whether cardCheck and the arrCheck cards fall in the same block of an unbroken run.
	 * For six or nine cards, blocks of three are taken from each end, and a block holding
	 * cardCheck with an arrCheck card, or both of two arrCheck cards, gives true. Other lengths
	 * compare the positions kt (cardCheck) and k1, k2 (arrCheck) against fixed cut points. A src
	 * that is not an unbroken run gives false.
	 */
	private static boolean checkSub(int[] src, int[] arrCheck, int cardCheck) {
		if (checkStraight(src)) {
			int kt = checkExistCardInPhom(src, cardCheck), k1;
			k1 = checkExistCardInPhom(src, arrCheck);
			if (src.length == 6 || src.length == 9) {
				// subArray[i] takes positions 3i to 3i+2 from the front, subArray1[i] the same
				// from the back in reverse; for nine cards these cover all three blocks, the
				// middle one from both sides.
				int subArray[][] = new int[2][3];
				int subArray1[][] = new int[2][3];
				for (int i = 0; i < 2; i++) {
					int cWin1 = -1, cWin2 = -1, check1, check2, check3, check4;
					subArray[i][0] = src[0 + 3 * i];
					subArray[i][1] = src[1 + 3 * i];
					subArray[i][2] = src[2 + 3 * i];

					subArray1[i][0] = src[src.length - 1 - 3 * i];
					subArray1[i][1] = src[src.length - 2 - 3 * i];
					subArray1[i][2] = src[src.length - 3 - 3 * i];

					// cWin1 and cWin2 are filled only for exactly two arrCheck cards.
					if (arrCheck.length == 2) {
						cWin1 = checkExistCardInPhom(subArray[i], arrCheck[0]);
						cWin2 = checkExistCardInPhom(subArray[i], arrCheck[1]);
					}

					check1 = checkExistCardInPhom(subArray[i], cardCheck);
					check3 = checkExistCardInPhom(subArray[i], arrCheck);
					if ((check1 != -1 && check3 != -1) || (cWin1 != -1 && cWin2 != -1)) {
						return true;
					}

					cWin1 = -1;
					cWin2 = -1;
					if (arrCheck.length == 2) {
						cWin1 = checkExistCardInPhom(subArray1[i], arrCheck[0]);
						cWin2 = checkExistCardInPhom(subArray1[i], arrCheck[1]);
					}
					check2 = checkExistCardInPhom(subArray1[i], cardCheck);
					check4 = checkExistCardInPhom(subArray1[i], arrCheck);

					if ((check2 != -1 && check4 != -1) || (cWin1 != -1 && cWin2 != -1)) {
						return true;
					}
				}
			} else {
				// Two arrCheck cards: runs shorter than nine (other than six) give true; for
				// longer runs each branch returns false when cut points separate the check cards
				// and cardCheck in the listed position patterns.
				if (arrCheck.length == 2) {
					if (src.length > 9) {
						k1 = checkExistCardInPhom(src, arrCheck[0]);
						int k2 = checkExistCardInPhom(src, arrCheck[1]);
						if (k1 <= 2) {
							if (k2 <= 5 && kt > 5) {
								return false;
							} else if (k2 == 6 && (kt > 6 || kt < 6 && kt > 2)) {
								return false;
							}
							return k2 <= 6 || kt > 6 || kt <= 2;
						} else if (k2 <= 2) {
							if (k1 <= 5 && kt > 5) {
								return false;
							} else if (k1 == 6 && (kt > 6 || kt < 6 && kt > 2)) {
								return false;
							}
							return k1 <= 6 || kt > 6 || kt <= 2;
						} else if (k1 == 3) {
							if (k2 <= 2 && kt > 5) {
								return false;
							} else if (k2 == 6 && (kt <= 2 || kt > 6)) {
								return false;
							}
							return k2 <= 6 || kt > 2 && (kt <= 3 || kt > 6);
						} else if (k2 == 3) {
							if (k1 <= 2 && kt > 5) {
								return false;
							} else if (k1 == 6 && (kt <= 2 || kt > 6)) {
								return false;
							}
							return k1 <= 6 || kt > 2 && (kt <= 3 || kt > 6);
						} else if (k1 > 2 && k1 <= 5) {
							if (k2 > 5 && kt <= 2) {
								return false;
							} else if (k2 <= 2 && kt > 5) {
								return false;
							}
							return k2 != 6 || kt > 2 && kt <= 6;
						} else if (k2 > 2 && k2 <= 5) {
							if (k1 > 5 && kt <= 2) {
								return false;
							} else if (k1 <= 2 && kt > 5) {
								return false;
							} else if (k1 == 6 && (kt <= 2 || kt > 6)) {
								return false;
							}
							return k1 <= 6 || kt > 6 || kt <= 5;
						} else if (k1 == 6) {
							if (k2 < 4 && kt > 6) {
								return false;
							}
							return k2 <= 6 || kt >= 4;
						} else if (k2 == 6) {
							if (k1 < 4 && kt > 6) {
								return false;
							}
							return k1 <= 6 || kt >= 4;
						} else if (k1 > 6) {
							if (k2 <= 2 && kt > 2 && kt <= 6) {
								return false;
							} else if (k2 == 3 && (kt <= 2 || kt > 3 && kt <= 6)) {
								return false;
							}
							return k2 <= 3 || kt > 3;
						} else if (k2 > 6) {
							if (k1 <= 2 && kt > 2 && kt <= 6) {
								return false;
							} else if (k1 == 3 && (kt <= 2 || kt > 3 && kt <= 6)) {
								return false;
							}
							return k1 <= 3 || kt > 3;
						}
					} else if (src.length < 9) {
						return true;
					}
				} else {
					// One arrCheck card: for seven or eight cards, true unless a cut after
					// position 2, 3 or 4 separates kt from k1, so only both at 0-2 or both at 5
					// and up pass; for ten or more the cuts run from 2 to 7. A missing card gives
					// true. Example: length 7 with kt = 0, k1 = 2 gives true; kt = 1, k1 = 3 gives
					// false.
					if (src.length >= 6) {
						if (src.length == 6) {
							if (kt != -1 && k1 != -1) {
								if ((kt > 2 && k1 <= 2) || (kt <= 2 && k1 > 2)) {
									return false;
								}
							}
						} else if (src.length > 6 && src.length < 9) {
							if (arrCheck.length == 1) {
								if (kt == -1 || k1 == -1) {
									return true;
								}
								return !((kt > 2 && k1 <= 2) || (kt <= 2 && k1 > 2))
										&& !((kt > 3 && k1 <= 3) || (kt <= 3 && k1 > 3))
										&& !((kt > 4 && k1 <= 4) || (kt <= 4 && k1 > 4));
							}
						} else if (src.length >= 9) {
							if (arrCheck.length == 1) {
								if (kt == -1 || k1 == -1) {
									return true;
								}
								return !((kt > 6 && k1 <= 6) || (kt <= 6 && k1 > 6))
										&& !((kt > 7 && k1 <= 7) || (kt <= 7 && k1 > 7))
										&& !((kt > 5 && k1 <= 5) || (kt <= 5 && k1 > 5))
										&& !((kt > 2 && k1 <= 2) || (kt <= 2 && k1 > 2))
										&& !((kt > 3 && k1 <= 3) || (kt <= 3 && k1 > 3))
										&& !((kt > 4 && k1 <= 4) || (kt <= 4 && k1 > 4));
							}
						}
					}
				}
			}
		}
		return false;
	}

    /**
     * True when every neighbouring pair of ids differs by exactly 1 in either direction. There is
     * no minimum length, so zero or one card gives true, and unlike isStraight it compares raw ids
     * rather than suit and rank.
     */
    private static boolean checkStraight(int[] card) {
        boolean result = true;
        int length = card.length, value;
        for (int i = 0; i < length - 1; i++) {
            value = abs(card[i] - card[i + 1]);
            if (value > 1 || value == 0) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * True for three or more cards of one rank; the same test as isTrip without the null check.
     */
    private static boolean checkTrip(int[] card) {
        boolean result = false;
        int length = card.length;
        if (length >= 3) {
            for (int i = 0; i < length - 1; i++) {
                int[] info1 = getCardInfo(card[i]);
                int[] info2 = getCardInfo(card[i + 1]);
                if (info1[1] != info2[1]) {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Union of src and des, src entries first, each id once, in first-seen order. A null des
     * returns src as given and a null src returns des itself, in both cases without removing
     * repeats.
     */
    public static int[] mergeArray(int[] src, int[] des) {
        if (des != null) {
            if (src == null) {
                src = des;
            } else {
                if (des != null && src != null) {
                    Vector temp = new Vector();
                    int i;
                    for (i = 0; i < src.length; i++) {
                        if (!temp.contains(src[i] + "")) {
                            temp.addElement(src[i] + "");
                        }
                    }
                    for (i = 0; i < des.length; i++) {
                        if (!temp.contains(des[i] + "")) {
                            temp.addElement(des[i] + "");
                        }
                    }
                    src = vector2Array(temp);
                } else {
                    src = null;
                }
            }
        }
        return src;
    }

    /**
     * Same as mergeArray but also drops -1 entries; the null shortcuts return the other array
     * untouched, -1 entries included.
     */
    public static int[] mergeArray2(int[] src, int[] des) {
        if (des != null) {
            if (src == null) {
                src = des;
            } else {
                if (des != null && src != null) {
                    Vector temp = new Vector();
                    int i;
                    for (i = 0; i < src.length; i++) {
                        if (!temp.contains(src[i] + "") && src[i] != -1) {
                            temp.addElement(src[i] + "");
                        }
                    }
                    for (i = 0; i < des.length; i++) {
                        if (!temp.contains(des[i] + "") && des[i] != -1) {
                            temp.addElement(des[i] + "");
                        }
                    }
                    src = vector2Array(temp);
                } else {
                    src = null;
                }
            }
        }
        return src;
    }

    /**
     * Appends src as a new row. A null des yields a one-row array holding src itself; otherwise a
     * new array of des.length + 1 rows is built in which every row, old and new, is a trimArray
     * copy, so src must be non-null then and later edits to the inputs do not reach the result.
     */
    private static int[][] setinfoArray(int[][] des, int[] src) {
        int[][] temp = null;
        if (des == null) {
            temp = new int[][]{src};
        } else {
            temp = new int[des.length + 1][];
            for (int i = 0; i < des.length; i++) {
                temp[i] = trimArray(des[i]);
            }
            temp[des.length] = trimArray(src);
        }
        return temp;
    }

    /**
     * Parses each element as an int; every element must be a decimal number string.
     */
    public static int[] vector2Array(Vector<String> card) {
        int[] result = new int[card.size()];
        for (int i = 0; i < card.size(); i++) {
            result[i] = Integer.parseInt((String) card.elementAt(i));
        }
        return result;
    }

    /**
     * Appends c to a copy of card and drops repeats, so an id already present keeps its place and
     * the length stays the same. A null card gives {c}.
     */
    public static int[] insertArray(int[] card, int c) {
        int[] temp;
        Vector v = new Vector();
        if (card != null) {
            for (int i = 0; i < card.length; i++) {
                v.addElement(card[i] + "");
            }
            v.addElement(c + "");
            temp = vector2Array(v);
        } else {
            temp = new int[]{c};
        }
        if (temp != null) {
            temp = trimArray(temp);
        }
        return temp;
    }

    /**
     * String version: appends c without a repeat check; a null card gives {c}.
     */
    public static String[] insertArray(String[] card, String c) {
        String[] temp;
        if (card != null) {
            int len = card.length + 1;
            temp = new String[len];
            for (int i = 0; i < len - 1; i++) {
                temp[i] = card[i];
            }
            temp[len - 1] = c;
        } else {
            temp = new String[]{c};
        }
        return temp;
    }

    /**
     * Inserts c into card, expected in ascending order, before the first larger entry, and drops
     * repeats. Example: {2, 7} with 5 gives {2, 5, 7}. When c is already present it can be added
     * twice while building ({5, 7} with 5 builds {5, 5, 7}), and trimArray then reduces that to
     * {5, 7}.
     */
    public static int[] insertAndSort(int[] card, int c) {
        int[] temp;
        if (card != null) {
            temp = new int[card.length + 1];
            Vector v = new Vector();
            boolean addOk = false;
            for (int i = 0; i < card.length; i++) {
                if (!v.contains(card[i] + "")) {
                    if (card[i] > c && !addOk) {
                        v.addElement(c + "");
                        addOk = true;
                    }
                    v.addElement(card[i] + "");
                }
            }
            if (!addOk) {
                v.addElement(c + "");
            }
            temp = vector2Array(v);
        } else {
            temp = new int[]{c};
        }
        if (temp != null) {
            temp = trimArray(temp);
        }
        return temp;
    }

    /**
     * Inserts c before the first card of higher rank and shifts the rest right; card is expected
     * in rank order, and equal ranks keep c after them. Example: cards of ranks {1, 4} with a
     * rank-3 card give ranks {1, 3, 4}.
     */
    public static int[] insertCard(int[] card, int c) {
        int[] temp, cInfo = getCardInfo(c);
        if (card != null) {
            int len = card.length + 1;
            temp = new int[len];
            for (int i = 0; i < len - 1; i++) {
                int[] info = getCardInfo(card[i]);
                if (info[1] > cInfo[1]) {
                    temp[i] = c;
                    for (int j = i + 1; j < len; j++) {
                        temp[j] = card[j - 1];
                    }
                    return temp;
                } else {
                    temp[i] = card[i];
                }
            }
            temp[len - 1] = c;
        } else {
            temp = new int[]{c};
        }

        return temp;
    }


    /**
     * Index of the first entry equal to card, or -1; a null cards gives -1.
     */
    public static int checkExistCardInPhom(int[] cards, int card) {
        if (cards != null) {
            for (int i = 0; i < cards.length; i++) {
                if (card == cards[i]) {
                    return i;
                }

            }
        }
        return -1;
    }

    /**
     * String version; card must be non-null because equals is called on it.
     */
    public static int checkExistCardInPhom(String[] cards, String card) {
        if (cards != null) {
            for (int i = 0; i < cards.length; i++) {
                if (card.equals(cards[i])) {
                    return i;
                }

            }
        }
        return -1;
    }

    // Returns the first card of cardsTest found in cardSrc, not its index.
    public static int checkExistCardInPhom(int[] cardSrc, int[] cardsTest) {
        // The scan is driven by cardSrc order, so with several matches the card returned is the
        // one that appears first in cardSrc. A null cardsTest gives -1; cardSrc must be non-null.
        if (cardsTest != null) {
            for (int i = 0; i < cardSrc.length; i++) {
                for (int j = 0; j < cardsTest.length; j++) {
                    if (cardsTest[j] == cardSrc[i]) {
                        return cardsTest[j];
                    }
                }

            }
        }
        return -1;
    }


	/**
	 * True when card holds any same-rank group or same-suit run of three. getTriple always runs,
	 * so card is left sorted by rank and scoreTrip is overwritten; getStraight, and its
	 * scoreStraight reset, runs only when no trip is found.
	 */
	public static boolean isPhom(int[] card) {
		return (getTriple(card) != null || getStraight(card) != null);
	}


    /**
     * Returns card without every copy of t, as a new ascending, repeat-free array; null when card
     * is null or nothing remains. Example: {9, 3, 5} without 3 gives {5, 9}.
     */
    public static int[] splitArray(int[] card, int t) {
        int[] tem = null;
        if (card != null) {
            for (int i = 0; i < card.length; i++) {
                if (card[i] != t) {
                    tem = insertAndSort(tem, card[i]);
                }
            }
        }
        return tem;
    }


    /**
     * Chooses between two candidate groups from flags: trip when only dupTrip is set, straight
     * when only dupStraight is, and when both are set, trip only if scoreTrip is strictly higher.
     * Neither flag gives null. The score parameters hide the static fields of the same names.
     */
    public static int[] compareArray(int[] trip, int[] straight,
                                     boolean dupTrip, boolean dupStraight, int scoreTrip,
                                     int scoreStraight) {
        if (dupTrip && !dupStraight) {

        } else if (!dupTrip && dupStraight) {
            trip = straight;
        } else if (dupTrip && dupStraight) {
            if (scoreTrip > scoreStraight) {

            } else {
                trip = straight;
            }
        } else {
            trip = null;
        }
        return trip;
    }

    /**
     * Settles one trip sharing card dup with one run and returns one or two rows to keep, or null.
     * A side shorter than three or not a meld yields to the other. Two three-card groups use
     * checkCardWin placement and then tripOrStraight (0 for trip, any other value for run); a
     * three-card trip against a longer run checks whether the run can spare dup; every other
     * length pair keeps the run whole and the trip without dup.
     */
    public static int[][] comparePhom(int[] trip, int[] straight, int dup, int[] cardWin, int tripOrStraight) {
        int[][] temp = null;
        int len1 = trip.length, len2 = straight.length;
        // isPhom here rewrites the static tallies as a side effect.
        if ((len1 < 3 && len2 < 3) || ((!isPhom(trip) && !isPhom(straight)))) {
            temp = null;
        } else if (len1 < 3 || !isPhom(trip)) {
            temp = setinfoArray(temp, straight);
        } else if (len2 < 3 || !isPhom(straight)) {
            temp = setinfoArray(temp, trip);
        } else {
            // Scores are sums of rank + 1; dupTrip and dupStraight are the checkCardWin results
            // for each side.
            int scTrip = getScore(trip), scStraight = getScore(straight);
            boolean dupTrip = checkCardWin(trip, cardWin), dupStraight = checkCardWin(straight,
                    cardWin);
            if (len1 == len2) {
                // Two three-card groups: if both pass checkCardWin the higher score wins, the run
                // on a tie; otherwise whichever passes wins; with no cardWin or neither passing,
                // tripOrStraight decides.
                if (len1 == 3) {
                    if (cardWin != null) {
                        if (dupTrip && dupStraight) {
                            if (scTrip > scStraight) {
                                temp = setinfoArray(temp, trip);
                            } else {
                                temp = setinfoArray(temp, straight);
                            }
                            return temp;
                        } else if (checkCardWin(trip, cardWin)) {
                            temp = setinfoArray(temp, trip);
                            return temp;
                        } else if (checkCardWin(straight, cardWin)) {
                            temp = setinfoArray(temp, straight);
                            return temp;
                        }
                    }
                    if (tripOrStraight == 0) {
                        temp = setinfoArray(temp, trip);
                    } else {
                        temp = setinfoArray(temp, straight);
                    }
                }
                else {
                    // Equal lengths above three: run kept, trip minus dup.
                    temp = setinfoArray(temp, straight);
                    temp = setinfoArray(temp, splitArray(trip, dup));
                }
            } else if (len1 < len2) {

                // Three-card trip against a longer run; t is the run without dup.
                if (len1 == 3) {
                    int[] t = splitArray(straight, dup),
                            st[];
                    // The run passes checkCardWin: keep the trimmed run with the trip if t is
                    // still unbroken, else the whole run alone.
                    if (dupStraight) {
                        if (checkStraight(t)) {
                            temp = setinfoArray(temp, t);
                            temp = setinfoArray(temp, trip);
                        } else {
                            temp = setinfoArray(temp, straight);
                        }
                    } else if (dupTrip) {
                        // Only the trip passes: the trip alone.
                        temp = setinfoArray(temp, trip);
                    } else {
                        // Neither passes: if t has a gap, keep the first run left in it with the
                        // trip, or when none is left the higher-scoring side, run on a tie; if t
                        // is unbroken, keep trip and t. Example: trip ids 5, 18, 31 against run 3,
                        // 4, 5, 6 with dup 5 gives t = {3, 4, 6}, no run left, scores 18 against
                        // 22, so only the run is kept.
                        if (!checkStraight(t)) {
                            st = getStraight(t);
                            if (st == null) {
                                if (getScore(trip) <= getScore(straight)) {
                                    temp = setinfoArray(temp, straight);
                                } else {
                                    temp = setinfoArray(temp, trip);
                                }
                            } else {
                                if (dupStraight && !checkCardWin(st[0], cardWin)) {
                                    temp = setinfoArray(temp, straight);
                                } else {
                                    temp = setinfoArray(temp, st[0]);
                                    temp = setinfoArray(temp, trip);
                                }
                            }
                        } else {
                            temp = setinfoArray(temp, trip);
                            temp = setinfoArray(temp, t);
                        }
                    }
                } else {
                    // Trip longer than three against a longer run: run kept, trip minus dup.
                    temp = setinfoArray(temp, straight);
                    temp = setinfoArray(temp, splitArray(trip, dup));
                }

            } else if (len1 > len2) {
                // Trip longer than the run: the run stays whole and the trip drops dup.
                temp = setinfoArray(temp, straight);
                temp = setinfoArray(temp, splitArray(trip, dup));
            }
        }
        return temp;
    }

    /**
     * Collects the cards of layCard that extend some group: a card counts when the group with it
     * appended passes isTrip or isStraight. insertArray appends at the end and isStraight reads
     * ranks in array order, so for a run only a card one rank above its last card is found. Each
     * found card is removed from temp so later groups do not see it. Null phom gives null.
     */
    public static int[] attachCard(int[][] phom, int[] layCard) {

        int lenPhom, result[] = null;
        int temp[] = layCard;
        if (phom != null) {
            lenPhom = phom.length;
            for (int i = 0; i < lenPhom; i++) {
                for (int j = 0; j < temp.length; j++) {
                    int temPhom[] = insertArray(phom[i], temp[j]);
                    if (isTrip(temPhom) || isStraight(temPhom)) {
                        result = insertArray(result, temp[j]);
                        temp = splitArray(temp, temp[j]);
                    }
                }
            }

        }
        return result;
    }

    /**
     * True when each of the first length rows has the same value at index 1 as row 0; rows need at
     * least two entries, and a length of 0 or 1 gives true.
     */
    private static boolean checkLoop(int[][] arr, int length) {
        for (int j = 1; j < length; j++) {
            if (arr[0][1] != arr[j][1]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Visits suit values 0 to 3 in turn and inserts each matching card with insertAndSort; since
     * that keeps the whole array ascending by id, the result is every distinct id in ascending
     * order, that is, suit then rank. Ids whose id / 13 falls outside 0-3 are left out, and an
     * empty input gives null.
     */
    public static int[] sortType(int[] card) {
        int len = card.length, temp[] = null, j = 0, k;
        for (int start = 0; start < 4; start++) {
            k = -1;
            for (int i = 0; i < len; i++) {
                if (getCardInfo(card[i])[0] == start) {
                    if (k == -1) {
                        k = j;
                    }
                    temp = insertAndSort(temp, card[i]);
                }
            }
        }
        return temp;
    }

    /**
     * Sum of rank + 1 over card, like getScoreFinal but card must be non-null.
     */
    private static int getScore(int[] card) {
        int score = 0;
        for (int i = 0; i < card.length; i++) {
            score += getCardInfo(card[i])[1] + 1;
        }
        return score;
    }

    /**
     * Returns one card value found in both arrays, or -1. The longer array drives the outer loop
     * (card1 when lengths are equal), so with several shared cards the one returned is the first
     * of them in that array's order.
     */
    public static int duplicateCard(int[] card1, int[] card2) {
        int len1 = card1.length, len2 = card2.length;
        if (len1 >= len2)
            for (int i = 0; i < len1; i++) {
                for (int j = 0; j < len2; j++) {
                    if (card1[i] == card2[j]) {
                        return card1[i];
                    }
                }
            }

        if (len2 >= len1)
            for (int i = 0; i < len2; i++) {
                for (int j = 0; j < len1; j++) {
                    if (card2[i] == card1[j]) {
                        return card2[i];
                    }
                }
            }
        return -1;
    }

    /**
     * Drops repeated ids, keeping the first occurrence and the order. Example: {4, 1, 4, 9} gives
     * {4, 1, 9}.
     */
    public static int[] trimArray(int[] array) {
        Vector temp = new Vector();
        for (int i = 0; i < array.length; i++) {
            if (!temp.contains(array[i] + "")) {
                temp.addElement(array[i] + "");
            }
        }
        return vector2Array(temp);
    }

    /**
     * Builds a display order: the cards of the groups first, group by group, then the remaining
     * hand cards in hand order, each id once. A null phom gives card with repeats removed.
     * Example: card {9, 2, 5, 7} with phom {{5, 7, 9}} gives {5, 7, 9, 2}.
     */
    public static int[] sortPhom(int[] card, int[][] phom) {
        int[] result = null;
        if (phom != null) {
            for (int i = 0; i < phom.length; i++) {
                result = mergeArray(result, phom[i]);
            }

            Vector v = new Vector();
            for (int i = 0; i < result.length; i++) {
                v.addElement(result[i] + "");
            }
            for (int i = 0; i < card.length; i++) {
                if (!v.contains(card[i] + "")) {
                    v.addElement(card[i] + "");
                }
            }
            result = vector2Array(v);
        } else {
            result = card;
        }
        return trimArray(result);
    }

    // Returns {suit, rank} of a card id.
    public static int[] getCardInfo(int i) {
        // Integer division gives the suit index and the remainder the rank. Example: 27 gives {2,
        // 1} and 12 gives {0, 12}; only ids 0 to 51 give a suit index in the 0-3 range that st and
        // sortType cover.
        int[] turn = new int[]{i / 13, i % 13};
        return turn;
    }

    public static int abs(int x) {
        return x <= 0 ? -x : x;
    }

    // Selection sort by rank; sorts the given array in place.
    public static int[] sort(int[] arr) {
		// Each outer pass swaps the lowest remaining rank into position i, so equal ranks end in
		// whatever order the swaps leave them. turn is arr itself, which is why getTriple, and
		// isPhom through it, reorder the caller's array.
		int min, temp, i, j, length = arr.length;
		int[] turn = arr;
		for (i = 0; i < length - 1; i++) {
			min = i;
			for (j = i + 1; j < length; j++) {
				if (getCardInfo(turn[j])[1] < getCardInfo(turn[min])[1]) {
					min = j;
				}
			}
			temp = turn[i];
			turn[i] = turn[min];
			turn[min] = temp;
		}
		return turn;
	}

    /**
     * One decimal string per card; null gives an empty Vector.
     */
    public static Vector<String> Array2Vector(int[] array) {
        Vector<String> temp = new Vector<String>();
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                temp.add(array[i] + "");
            }
        }
        return temp;
    }

    /**
     * Flattens all rows, row by row, into one Vector of strings; array and its rows must be
     * non-null.
     */
    public static Vector<String> Array2Vector(int[][] array) {
        Vector<String> temp = new Vector<String>();
        for (int i = 0; i < array.length; i++) {
            for (int j = 0; j < array[i].length; j++) {
                temp.add(array[i][j] + "");
            }

        }
        return temp;
    }

    /**
     * Total number of cards across all rows; null gives 0.
     */
    public static int countCardInPhom(int[][] phom) {
        int count = 0;
        if (phom != null) {
            for (int i = 0; i < phom.length; i++) {
                for (int j = 0; j < (phom[i].length); j++) {
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * Hand cards as strings with each group card removed once; Vector.remove(Object) drops only
     * the first match, and group cards missing from the hand are ignored.
     */
    public static Vector<String> removePhomInCards(int[] card, int[][] phom) {
        Vector<String> temp = null;
        temp = Array2Vector(card);
        for (int i = 0; i < phom.length; i++) {
            for (int j = 0; j < phom[i].length; j++) {
                temp.remove(phom[i][j] + "");
            }
        }
        return temp;
    }

    /**
     * Builds alternative hand orderings when phom1 and phom2 compete and phom3 is a further group.
     * With no shared card only phom1 (and phom3) are laid out. With a shared card, phom2 gets its
     * own layout unless phom1 holds a win card that phom2 lacks; phom3 joins the phom2 layout only
     * when it shares no card with phom2, and when it does share one and holds a win card the phom2
     * layout is skipped. cardWin must be non-null once phom1 and phom2 overlap.
     */
    public static int[][] getCardHandMinh(int[] phom1, int[] phom2, int[] phom3, int[] card, int[] cardWin) {
        int[][] cardHandMinhSimple, phom;
        int c;
        // Only whether a shared card exists matters, not which one duplicateCard reports.
        c = duplicateCard(phom1, phom2);
        if (c == -1) {
            if (phom3 == null) {
                phom = new int[][]{phom1};
                cardHandMinhSimple = getCardHandMinhSimple(card, phom);
            } else {
                phom = new int[][]{phom1, phom3};
                cardHandMinhSimple = getCardHandMinhSimple(card, phom);
            }

        } else if (checkContains(phom1, cardWin) != -1) {
            if (checkContains(phom2, checkContains(phom1, cardWin))) {
                if (phom3 == null) {
                    int[][] phomminh = new int[][]{phom2};
                    phom = new int[][]{phom1};
                    cardHandMinhSimple = concactArrayMinh(getCardHandMinhSimple(card, phom),
                            getCardHandMinhSimple(card, phomminh));
                } else {
                    if (checkContains(phom3, phom2) == -1) {
                        int[][] phomminh = new int[][]{phom2, phom3};
                        phom = new int[][]{phom1, phom3};
                        cardHandMinhSimple = concactArrayMinh(getCardHandMinhSimple(card, phom),
                                getCardHandMinhSimple(card, phomminh));
                    } else {
                        if (checkContains(phom3, cardWin) == -1) {
                            int[][] phomminh = new int[][]{phom2};
                            phom = new int[][]{phom1, phom3};
                            cardHandMinhSimple = concactArrayMinh(getCardHandMinhSimple(card, phom),
                                    getCardHandMinhSimple(card, phomminh));
                        } else {
                            phom = new int[][]{phom1, phom3};
                            cardHandMinhSimple = getCardHandMinhSimple(card, phom);
                        }
                    }
                }
            } else {
                if (phom3 == null) {
                    phom = new int[][]{phom1};
                    cardHandMinhSimple = getCardHandMinhSimple(card, phom);
                } else {
                    phom = new int[][]{phom1, phom3};
                    cardHandMinhSimple = getCardHandMinhSimple(card, phom);
                }
            }

        } else {
            if (phom3 == null) {
                int[][] phomminh = new int[][]{phom2};
                phom = new int[][]{phom1};
                cardHandMinhSimple = concactArrayMinh(getCardHandMinhSimple(card, phom),
                        getCardHandMinhSimple(card, phomminh));
            } else {
                if (checkContains(phom3, phom2) == -1) {
                    int[][] phomminh = new int[][]{phom2, phom3};
                    phom = new int[][]{phom1, phom3};
                    cardHandMinhSimple = concactArrayMinh(getCardHandMinhSimple(card, phom),
                            getCardHandMinhSimple(card, phomminh));
                } else {
                    if (checkContains(phom3, cardWin) == -1) {
                        int[][] phomminh = new int[][]{phom2};
                        phom = new int[][]{phom1, phom3};
                        cardHandMinhSimple = concactArrayMinh(getCardHandMinhSimple(card, phom),
                                getCardHandMinhSimple(card, phomminh));
                    } else {
                        phom = new int[][]{phom1, phom3};
                        cardHandMinhSimple = getCardHandMinhSimple(card, phom);
                    }
                }
            }

        }
        return cardHandMinhSimple;
    }

    /**
     * True when cardCheck is among card; a null card gives false.
     */
    public static boolean checkContains(int[] card, int cardCheck) {
        Vector<String> c = Array2Vector(card);
        return c.contains(cardCheck + "");

    }

    /**
     * Returns the first entry of cardCheck, in cardCheck order, that card contains, or -1;
     * cardCheck must be non-null.
     */
    public static int checkContains(int[] card, int[] cardCheck) {
        Vector<String> c;
        c = Array2Vector(card);
        int i;
        for (i = 0; i < cardCheck.length; i++) {
            if (c.contains(cardCheck[i] + ""))
                return cardCheck[i];
        }
        return -1;
    }

    /**
     * Turns groups into full hand orderings: each row lists the group cards first, then the cards
     * left in the hand. With three or more leftovers three rows are made, leftovers in hand order,
     * then in sortCa type 0 order, then type 1; with two or fewer only the first row.
     */
    public static int[][] getCardHandMinhSimple(int[] card, int[][] phom) {
        int[][] minh;
        Vector<String> temp;
        temp = removePhomInCards(card, phom);
        if (temp.size() > 2) {
            minh = new int[3][];
            Vector<String> temp20 = Array2Vector(phom);
            Vector<String> temp21 = Array2Vector(phom);
            Vector<String> temp22 = Array2Vector(phom);
            int[] minh21 = sortCa(vector2Array(temp), 0);
            int i;
            for (i = 0; i < minh21.length; i++) {
                temp21.add(minh21[i] + "");
            }
            minh[1] = vector2Array(temp21);

            int[] minh22 = sortCa(vector2Array(temp), 1);
            for (i = 0; i < minh22.length; i++) {
                temp22.add(minh22[i] + "");
            }
            minh[2] = vector2Array(temp22);

            int[] minh20 = vector2Array(temp);
            for (i = 0; i < minh20.length; i++) {
                temp20.add(minh20[i] + "");
            }
            minh[0] = vector2Array(temp20);

        } else {
            minh = new int[1][];
            Vector<String> temp20 = Array2Vector(phom);
            int[] minh20 = vector2Array(temp);
            for (int i = 0; i < minh20.length; i++) {
                temp20.add(minh20[i] + "");
            }
            minh[0] = vector2Array(temp20);
        }

        return minh;
    }

    /**
     * Joins two row lists, array1's rows first; when either is null the other is returned as is.
     */
    public static int[][] concactArrayMinh(int[][] array1, int[][] array2) {
        int[][] minh;
        if (array1 != null) {
            if (array2 == null) {
                array2 = array1;
            } else {
                minh = new int[array1.length + array2.length][];
                int i;
                for (i = 0; i < array1.length; i++) {
                    minh[i] = array1[i];
                }
                for (int i1 = 0; i1 < array2.length; i1++) {
                    minh[i + i1] = array2[i1];
                }
                array2 = minh;
            }
        }
        return array2;
    }


    /**
     * True when both arrays have the same length and the same sum of ids.
     */
    public static boolean compare2Straight(int[] s1, int[] s2) {
        int sum1, sum2, i;
        if (s1.length == s2.length) {
            sum1 = 0;
            sum2 = 0;
            for (i = 0; i < s2.length; i++) {
                sum1 += s1[i];
                sum2 += s2[i];
            }
            if (sum1 == sum2)
                return true;
        }
        return false;
    }


    /**
     * True when both arrays have the same length and hold the same ids once each is put in
     * ascending order by sortType.
     */
    public static boolean compare2Trip(int[] t1, int[] t2) {
        int i;
        if (t1.length == t2.length) {
            int[] sorted1 = sortType(t1), sorted2 = sortType(t2);
            for (i = 0; i < sorted2.length; i++) {
                if (sorted1[i] != sorted2[i])
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Produces candidate orderings of the hand for the chosen groups phom, offering the hand's
     * trips t and runs s as alternatives through getCardHandMinh, then drops repeated rows with
     * optimized. With no groups the three rows are the hand without repeats and its two sortCa
     * orders.
     */
    public static int[][] sortPhom1(int[] card, int[][] phom, int[] cardWin) {
        // getTriple sorts card by rank in place, so every ordering built from card below lists
        // leftover cards by rank.
        int[][] t = getTriple(card), s = getStraight(card), minh;
        if (phom != null) {
            // One chosen group: a trip is paired with the hand's first run, a run with the hand's
            // first trip, when such a group exists.
            if (phom.length == 1) {
                if (isTrip(phom[0])) {
                    if (s != null) {
                        minh = getCardHandMinh(phom[0], s[0], null, card, cardWin);
                        minh = optimized(minh);
                    } else {
                        minh = getCardHandMinhSimple(card, phom);
                        minh = optimized(minh);
                    }
                } else {
                    if (t != null) {
                        minh = getCardHandMinh(phom[0], t[0], null, card, cardWin);
                        minh = optimized(minh);
                    } else {
                        minh = getCardHandMinhSimple(card, phom);
                        minh = optimized(minh);
                    }
                }
            } else {
                // Two chosen trips: the hand's first run, and its second when there is one, is
                // tried against each trip in turn.
                if (isTrip(phom[0])) {
                    if (isTrip(phom[1])) {
                        if (s != null) {
                            if (s.length == 1) {
                                minh = getCardHandMinh(phom[0], s[0], phom[1], card, cardWin);
                                minh = concactArrayMinh(minh, getCardHandMinh(phom[1], s[0], phom[0], card, cardWin));
                                minh = optimized(minh);
                            } else {
                                minh = getCardHandMinh(phom[0], s[0], phom[1], card, cardWin);
                                minh = concactArrayMinh(minh, getCardHandMinh(phom[1], s[0], phom[0], card, cardWin));
                                minh = concactArrayMinh(minh, getCardHandMinh(phom[0], s[1], phom[1], card, cardWin));
                                minh = concactArrayMinh(minh, getCardHandMinh(phom[1], s[1], phom[0], card, cardWin));
                                minh = optimized(minh);
                            }
                        } else {
                            minh = getCardHandMinhSimple(card, phom);
                            minh = optimized(minh);
                        }
                    } else {
                        if (s != null) {
                            if (s.length == 1) {
                                // A chosen trip plus another group: the hand's runs are the
                                // alternatives, skipping any that compare2Straight finds equal to
                                // phom[1].
                                if (!compare2Straight(phom[1], s[0])) {

                                    minh = getCardHandMinh(phom[0], s[0], phom[1], card, cardWin);
                                    minh = optimized(minh);
                                } else {
                                    minh = getCardHandMinhSimple(card, phom);
                                    minh = optimized(minh);
                                }
                            } else {
                                if (!compare2Straight(phom[1], s[0])) {
                                    minh = getCardHandMinh(phom[0], s[0], phom[1], card, cardWin);
                                } else {
                                    minh = getCardHandMinhSimple(card, phom);
                                }
                                if (!compare2Straight(phom[1], s[1])) {
                                    minh = concactArrayMinh(minh, getCardHandMinh(phom[0], s[1], phom[1], card, cardWin));
                                } else {
                                    minh = concactArrayMinh(minh, getCardHandMinhSimple(card, phom));
                                }
                                minh = optimized(minh);
                            }
                        } else {
                            minh = getCardHandMinhSimple(card, phom);
                            minh = optimized(minh);
                        }
                    }
                } else {
                    if (isStraight(phom[1])) {
                        if (t != null) {
                            if (t.length == 1) {
                                minh = getCardHandMinh(phom[0], t[0], phom[1], card, cardWin);
                                minh = concactArrayMinh(minh, getCardHandMinh(phom[1], t[0], phom[0], card, cardWin));
                                minh = optimized(minh);
                            } else {
                                minh = getCardHandMinh(phom[0], t[0], phom[1], card, cardWin);
                                minh = concactArrayMinh(minh, getCardHandMinh(phom[1], t[0], phom[0], card, cardWin));
                                minh = concactArrayMinh(minh, getCardHandMinh(phom[0], t[1], phom[1], card, cardWin));
                                minh = concactArrayMinh(minh, getCardHandMinh(phom[1], t[1], phom[0], card, cardWin));
                                minh = optimized(minh);
                            }
                        } else {
                            minh = getCardHandMinhSimple(card, phom);
                            minh = optimized(minh);
                        }
                    } else {
                        // Remaining pairs: the hand's trips are the alternatives, skipping any
                        // that compare2Trip finds equal to phom[1].
                        if (t != null) {
                            if (t.length == 1) {
                                if (!compare2Trip(phom[1], t[0])) {
                                    minh = getCardHandMinh(phom[0], t[0], phom[1], card, cardWin);
                                    minh = optimized(minh);
                                } else {
                                    minh = getCardHandMinhSimple(card, phom);
                                    minh = optimized(minh);
                                }
                            } else {
                                if (!compare2Trip(phom[1], t[0])) {
                                    minh = getCardHandMinh(phom[0], t[0], phom[1], card, cardWin);
                                } else {
                                    minh = getCardHandMinhSimple(card, phom);
                                }
                                if (!compare2Trip(phom[1], t[1])) {
                                    minh = concactArrayMinh(minh, getCardHandMinh(phom[0], t[1], phom[1], card, cardWin));
                                } else {
                                    minh = concactArrayMinh(minh, getCardHandMinhSimple(card, phom));
                                }
                                minh = optimized(minh);
                            }
                        } else {
                            minh = getCardHandMinhSimple(card, phom);
                            minh = optimized(minh);
                        }
                    }
                }
            }
        } else {
            phom = new int[3][];
            phom[0] = trimArray(card);
            phom[1] = sortCa(card, 0);
            phom[2] = sortCa(card, 1);
            minh = optimized(phom);
        }
        return minh;
    }

    /**
     * Removes every copy of idcard: the single-copy Vector.remove is repeated up to card.length
     * times.
     */
    public static int[] removeCard(int[] card, int idcard) {
        Vector<String> minh = null;
        minh = Array2Vector(card);
        for (int i = 0; i < card.length; i++) {
            if (minh.contains(idcard + ""))
                minh.remove(idcard + "");
        }
        return vector2Array(minh);
    }

    // Drops duplicate arrangements, keeping the first of each.
    public static int[][] optimized(int[][] card) {
        // Rows are compared through card2String, so rows with the same ids in the same order count
        // as equal; a null input gives null.
        int[][] c;
        if (card == null) {
            c = null;
        } else {
            Vector<String> a = new Vector<String>();
            String s;
            Vector<Integer> b = new Vector<Integer>();
            int i;
            for (i = 0; i < card.length; i++) {
                s = card2String(card[i]);
                if (!a.contains(s))
                    a.add(s);
                else
                    b.add(i);
            }
            c = new int[card.length - b.size()][];
            int count = 0;
            for (i = 0; i < card.length; i++) {
                if (!b.contains(i)) {
                    c[count] = card[i];
                    count++;
                }
            }
        }
        return c;
    }

    /**
     * Concatenates the decimal ids with no separator; null gives null.
     */
    public static String card2String(int[] card) {
        String s;
        if (card == null)
            s = null;
        else {
            s = "";
            int i;
            for (i = 0; i < card.length; i++)
                s += Integer.toString(card[i]);
        }
        return s;
    }

    /**
     * Reads up to two groups off the front of an already ordered hand by position: a trip or run
     * starting at index 0, then one starting where it ends, each grown while a longer window still
     * qualifies. When a four-card trip's last card could also start the following run, two win
     * cards of equal rank make the trip keep three and the run take the fourth; the mirror rule
     * applies when a run comes first. Null when no first group is found.
     */
    public static int[][] getPhomHa(int[] card, int[] cardWin) {
        int[] phom1 = null, phom2 = null;

        // Example: {0, 13, 26, 39, 40, 41, 42} is rank 0 in all four suits, then suit 3 ranks 1 to
        // 3. With no cardWin, phom1 is the four rank-0 cards and phom2 {40, 41, 42}; with two win
        // cards of equal rank, phom1 is {0, 13, 26} and phom2 {39, 40, 41, 42}.
        if (isTrip(getArraybyIndex(card, 0, 3))) {
            if (isStraight(getArraybyIndex(card, 3, 3))) {
                if (isStraight(getArraybyIndex(card, 3, 4))) {
                    if (isTrip(getArraybyIndex(card, 0, 4))) {
                        if (cardWin != null) {
                            if (cardWin.length == 2) {
                                if (cardWin[0] % 13 == cardWin[1] % 13) {
                                    phom1 = getArraybyIndex(card, 0, 3);
                                    if (isStraight(getArraybyIndex(card, 3, 5))) {
                                        phom2 = getArraybyIndex(card, 3, 5);
                                    } else {
                                        phom2 = getArraybyIndex(card, 3, 4);
                                    }
                                } else {
                                    phom1 = getArraybyIndex(card, 0, 4);
                                    if (isStraight(getArraybyIndex(card, 4, 4))) {
                                        phom2 = getArraybyIndex(card, 4, 4);
                                    } else {
                                        phom2 = getArraybyIndex(card, 4, 3);
                                    }
                                }
                            } else {
                                phom1 = getArraybyIndex(card, 0, 4);
                                if (isStraight(getArraybyIndex(card, 4, 4))) {
                                    phom2 = getArraybyIndex(card, 4, 4);
                                } else {
                                    phom2 = getArraybyIndex(card, 4, 3);
                                }
                            }
                        } else {
                            phom1 = getArraybyIndex(card, 0, 4);
                            if (isStraight(getArraybyIndex(card, 4, 4))) {
                                phom2 = getArraybyIndex(card, 4, 4);
                            } else {
                                phom2 = getArraybyIndex(card, 4, 3);
                            }
                        }
                    } else {
                        if (isStraight(getArraybyIndex(card, 3, 5))) {
                            phom1 = getArraybyIndex(card, 0, 3);
                            phom2 = getArraybyIndex(card, 3, 5);
                        } else {
                            phom1 = getArraybyIndex(card, 0, 3);
                            phom2 = getArraybyIndex(card, 3, 4);
                        }
                    }
                } else {
                    phom1 = getArraybyIndex(card, 0, 3);
                    phom2 = getArraybyIndex(card, 3, 3);
                }
            } else {
                if (isTrip(getArraybyIndex(card, 0, 4))) {
                    phom1 = getArraybyIndex(card, 0, 4);
                    if (isStraight(getArraybyIndex(card, 4, 3))) {
                        if (isStraight(getArraybyIndex(card, 4, 4))) {
                            if (isStraight(getArraybyIndex(card, 4, 5))) {
                                phom2 = getArraybyIndex(card, 4, 5);
                            } else {
                                phom2 = getArraybyIndex(card, 4, 4);
                            }
                        } else {
                            phom2 = getArraybyIndex(card, 4, 3);
                        }
                    }
                } else {
                    phom1 = getArraybyIndex(card, 0, 3);
                    if (isTrip(getArraybyIndex(card, 3, 3))) {
                        if (isTrip(getArraybyIndex(card, 3, 4))) {
                            phom2 = getArraybyIndex(card, 3, 4);
                        } else {
                            phom2 = getArraybyIndex(card, 3, 3);
                        }
                    } else if (isStraight(getArraybyIndex(card, 3, 3))) {
                        if (isStraight(getArraybyIndex(card, 3, 4))) {
                            if (isStraight(getArraybyIndex(card, 3, 5))) {
                                phom2 = getArraybyIndex(card, 3, 5);
                            } else {
                                phom2 = getArraybyIndex(card, 3, 4);
                            }
                        } else {
                            phom2 = getArraybyIndex(card, 3, 3);
                        }
                    }
                }
            }
        } else {
            if (isStraight(getArraybyIndex(card, 0, 3))) {
                if (isTrip(getArraybyIndex(card, 3, 3))) {
                    if (isTrip(getArraybyIndex(card, 3, 4))) {
                        if (isStraight(getArraybyIndex(card, 0, 4))) {
                            if (cardWin != null) {
                                if (cardWin.length == 2) {
                                    if (cardWin[0] % 13 == cardWin[1] % 13) {
                                        phom1 = getArraybyIndex(card, 0, 4);
                                        phom2 = getArraybyIndex(card, 4, 3);
                                    } else {
                                        phom1 = getArraybyIndex(card, 0, 3);
                                        phom2 = getArraybyIndex(card, 3, 4);
                                    }
                                } else {
                                    phom1 = getArraybyIndex(card, 0, 3);
                                    phom2 = getArraybyIndex(card, 3, 4);
                                }

                            } else {
                                phom1 = getArraybyIndex(card, 0, 3);
                                phom2 = getArraybyIndex(card, 3, 4);
                            }
                        }
                    } else {
                        phom1 = getArraybyIndex(card, 0, 3);
                        phom2 = getArraybyIndex(card, 3, 3);
                    }
                } else {
                    if (isStraight(getArraybyIndex(card, 0, 4))) {
                        if (isTrip(getArraybyIndex(card, 4, 3))) {
                            if (isTrip(getArraybyIndex(card, 4, 4))) {
                                if (isStraight(getArraybyIndex(card, 0, 5))) {
                                    if (cardWin != null) {
                                        if (cardWin.length == 2) {
                                            if (cardWin[0] % 13 == cardWin[1] % 13) {
                                                phom1 = getArraybyIndex(card, 0, 5);
                                                phom2 = getArraybyIndex(card, 5, 3);
                                            } else {
                                                phom1 = getArraybyIndex(card, 0, 4);
                                                phom2 = getArraybyIndex(card, 4, 4);
                                            }

                                        } else {
                                            phom1 = getArraybyIndex(card, 0, 4);
                                            phom2 = getArraybyIndex(card, 4, 4);
                                        }
                                    } else {
                                        phom1 = getArraybyIndex(card, 0, 4);
                                        phom2 = getArraybyIndex(card, 4, 4);
                                    }
                                }
                            } else {
                                phom1 = getArraybyIndex(card, 0, 4);
                                phom2 = getArraybyIndex(card, 4, 3);
                            }
                        } else {
                            if (isStraight(getArraybyIndex(card, 0, 5))) {
                                if (isTrip(getArraybyIndex(card, 5, 3))) {
                                    phom1 = getArraybyIndex(card, 5, 3);
                                    phom2 = getArraybyIndex(card, 0, 5);
                                } else {
                                    if (isStraight(getArraybyIndex(card, 0, 6))) {
                                        if (isStraight(getArraybyIndex(card, 0, 7))) {
                                            if (isStraight(getArraybyIndex(card, 0, 8))) {
                                                phom1 = getArraybyIndex(card, 0, 8);
                                            } else {
                                                phom1 = getArraybyIndex(card, 0, 7);
                                            }
                                        } else {
                                            phom1 = getArraybyIndex(card, 0, 6);
                                        }
                                    } else {
                                        phom1 = getArraybyIndex(card, 0, 5);
                                        if (isStraight(getArraybyIndex(card, 5, 3))) {
                                            phom2 = getArraybyIndex(card, 5, 3);
                                        }
                                    }
                                }
                            } else {
                                phom1 = getArraybyIndex(card, 0, 4);
                                if (isStraight(getArraybyIndex(card, 4, 3))) {
                                    if (isStraight(getArraybyIndex(card, 4, 4))) {
                                        phom2 = getArraybyIndex(card, 4, 4);
                                    } else {
                                        phom2 = getArraybyIndex(card, 4, 3);
                                    }
                                }
                            }
                        }
                    } else {
                        phom1 = getArraybyIndex(card, 0, 3);
                        if (isStraight(getArraybyIndex(card, 3, 3))) {
                            phom2 = getArraybyIndex(card, 3, 3);
                        }
                    }
                }
            }
        }
        if (phom1 == null)
            return null;
        else if (phom2 == null)
            return new int[][]{phom1};
        else
            return new int[][]{phom1, phom2};
    }

    /**
     * Copy of length entries starting at begin, or null when card is null or too short; isTrip and
     * isStraight treat that null as false.
     */
    public static int[] getArraybyIndex(int[] card, int begin, int length) {
        int[] k = null;
        if (card != null)
            if (card.length >= begin + length) {

                k = new int[length];
                for (int i = 0; i < length; i++) {
                    k[i] = card[i + begin];
                }
            }
        return k;
    }

    /**
     * Same selection as getPhom3 with three differences: the runs are rebuilt without trip[0]
     * whenever it has a card in the lone run's suit, regardless of its size or win cards;
     * exceptions from selectPhomTrip are printed; and a mixed selection is returned with its rows
     * in reverse order.
     */
    public static int[][] getPhom3Minh(int[] card, int[] cardWin) {
        int[][] result = null;
        int[][] trip = getTriple(card);
        int[][] straight = getStraight(card);

        if (trip == null && straight == null) {
            trip = null;
        } else if (trip == null && straight != null) {
            trip = straight;
        } else if (trip != null && straight == null) {

        } else {
            int lenTrip = trip == null ? 0 : trip.length, lenStraight = straight == null ? 0 : straight.length, totalTrip = 0, totalStraight = 0;

            if (lenTrip >= 1 && lenStraight == 1) {
                int[] infor1 = getCardInfo(straight[0][0]), phom = trip[0];
                int value = -1;
                for (int i = 0; i < phom.length; i++) {
                    int[] infor2 = getCardInfo(phom[i]);
                    if (infor2[0] == infor1[0]) {
                        value = infor2[1];
                        break;
                    }
                }
                if (value != -1) {
                    int card2[] = subTwoArray(card, trip[0]);
                    int[][] straight2 = getStraight(card2);
                    if (straight2 != null && straight2.length == 2) {
                        lenTrip = trip.length;
                        lenStraight = straight2.length;
                        straight = straight2;
                    }
                    if (straight2 != null && lenTrip == 2
                            && straight2.length == 1) {
                        lenTrip = trip.length;
                        lenStraight = straight2.length;
                        straight = straight2;
                    }
                }
            }

            if (lenTrip > 2 && lenStraight > 2) {
                for (int i = 0; i < 3; i++) {
                    totalTrip += trip[i].length;
                    totalStraight += straight[i].length;
                }
                if (totalStraight > totalTrip) {
                    trip = straight;
                }
            } else if (lenTrip > 2 && lenStraight < 2) {

            } else if (lenTrip < 2 && lenStraight > 2) {
                trip = straight;
            } else if (lenStraight > 2 || (lenTrip == 0 && lenStraight > 0)) {
                trip = straight;
            } else if (lenTrip > 2 || (lenStraight == 0 && lenTrip > 0)) {
            } else {
                if (lenStraight > lenTrip) {
                    result = selectPhomStraight(straight, trip[0], cardWin);
                } else if (lenStraight < lenTrip) {
                    try {
                        result = selectPhomTrip(trip, straight[0], cardWin);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    result = selectEqua(trip, straight, cardWin, false);
                }

                scoreTrip = 0;
                scoreStraight = 0;
                if (result != null) {
                    int m[][] = new int[result.length][];
                    // Copies rows from last to first into m.
                    for (int i = result.length - 1, l = 0; i >= 0; i--, l++) {
                        m[l] = result[i];
                    }
                    trip = m;
                } else {
                    trip = result;

                }
            }
        }
        return trip;
    }

    // type 0 moves cards without a same-rank neighbour to the end; otherwise cards without a near same-suit neighbour.
    public static int[] sortCa(int[] card, int type) {
        // Fewer than three cards are returned unchanged. Vector.remove drops the first matching
        // string, so a repeated id loses one copy per removal.
        if (card.length >= 3) {
            Vector<String> a = Array2Vector(card);
            Vector<String> c = new Vector<String>();
            int i;
            if (type == 0) {
                for (int i1 = 0; i1 < card.length; i1++) {
                    if (!isInCaNgang(i1, card)) {
                        c.add(card[i1] + "");
                        a.remove(card[i1] + "");
                    }
                }
            } else {
                for (i = 0; i < card.length; i++) {
                    if (!isInCaDoc(i, card)) {
                        c.add(card[i] + "");
                        a.remove(card[i] + "");
                    }
                }

                // Type 1 also sorts the kept cards ascending by id, suit then rank, before the
                // moved ones are appended.
                int[] b = sortType(vector2Array(a));
                a = Array2Vector(b);
            }

            for (i = 0; i < c.size(); i++) {
                a.add(c.elementAt(i));
            }
            int[] d = new int[a.size()];
            for (i = 0; i < a.size(); i++) {
                d[i] = Integer.parseInt(a.elementAt(i));
            }

            card = d;
        }

        return card;
    }

    /**
     * True when the card at index id - 1 or id + 1 has the same rank (id % 13) as card[id].
     */
    public static boolean isInCaNgang(int id, int[] card) {
        for (int i = 0; i < card.length; i++) {
            if (abs(i - id) <= 1 && i != id) {
                if (card[id] % 13 == card[i] % 13) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when some card within two array positions of id has the same suit (id / 13) and a rank
     * at most two away.
     */
    public static boolean isInCaDoc(int id, int[] card) {
        for (int i = 0; i < card.length; i++) {
            if (abs(i - id) <= 2 && i != id) {
                if (card[i] / 13 == card[id] / 13) {
                    if (abs(card[i] % 13 - card[id] % 13) <= 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Counts equal pairs between src and cardWin. A null array throws inside the try and the catch
     * returns the count so far, so a null src or cardWin gives 0.
     */
    private static int getNumCardwin(int[] src, int[] cardWin) {
        int num = 0;
        try {
            for (int i = 0, n = src.length; i < n; i++) {
                for (int j = 0; j < cardWin.length; j++) {
                    if (src[i] == cardWin[j])
                        num++;
                }
            }
        } catch (Exception e) {
        }

        return num;
    }


    /**
     * Checks an arrangement: every row must pass isTrip or isStraight, and with cardWin the
     * placement rules of checkPhom apply: all win cards placed, at most one per trip or short run,
     * halves for six-card runs, thirds for three win cards in nine or more, and the last-three
     * rule for seven to nine. A null cardWin skips the placement rules.
     */
    public static boolean validPhom(int[][] phom, int[] cardWin) {
        int l = 0, i;
        for (i = 0; i < phom.length; i++) {
            l += phom[i].length;
            if (!isTrip(phom[i]) && !isStraight(phom[i]))
                return false;
        }
        if (cardWin != null) {
            int len = 0;
            int ncw = 0;

            for (i = 0; i < phom.length; i++) {
                len += phom[i].length;
                for (int j = 0; j < cardWin.length; j++) {
                    if (checkExistCardInPhom(phom[i], cardWin[j]) != -1) {
                        ncw++;
                    }
                }
            }
            // Win cards missing from every row, or an empty cardWin, fail.
            if (ncw < cardWin.length || ncw == 0) {
                return false;
            } else {
                if (len < l) {
                    return false;
                } else {
                    Vector pos = new Vector();
                    for (i = 0; i < phom.length; i++) {
                        int ndup = 0;
                        pos.removeAllElements();
                        if (checkTrip(phom[i])) {
                            for (int j = 0; j < cardWin.length; j++) {
                                if (checkExistCardInPhom(phom[i], cardWin[j]) != -1) {
                                    ndup++;
                                }
                            }
                            if (ndup > 1)
                                return false;
                        } else {
                            if (phom[i].length < 6) {
                                for (int j = 0; j < cardWin.length; j++) {
                                    if (checkExistCardInPhom(phom[i], cardWin[j]) != -1) {
                                        ndup++;
                                    }
                                }
                                if (ndup > 1)
                                    return false;
                            } else {
                                if (phom[i].length == 6) {
                                    for (int j = 0; j < phom[i].length; j++) {
                                        for (int k = 0; k < cardWin.length; k++) {
                                            if (phom[i][j] == cardWin[k]) {
                                                pos.addElement(j + "");
                                                ndup++;
                                            }
                                        }
                                    }
                                    if (ndup == 3) {
                                        return false;
                                    } else {
                                        if (ndup > 1) {
                                            int k1 = Integer.parseInt((String) pos.elementAt(0));
                                            int k2 = Integer.parseInt((String) pos.elementAt(1));
                                            if (((k1 < 3) && (k2 < 3)) || ((k1 >= 3) && (k2 >= 3))) {
                                                return false;
                                            }
                                        }
                                    }
                                } else {
                                    if (phom[i].length > 6) {
                                        for (int j = 0; j < phom[i].length; j++) {
                                            for (int k = 0; k < cardWin.length; k++) {
                                                if (phom[i][j] == cardWin[k]) {
                                                    pos.addElement(j + "");
                                                    ndup++;
                                                }
                                            }
                                        }
                                        if (ndup == 3) {
                                            if (phom[i].length < 9) {
                                                return false;
                                            }
                                            int k1 = Integer.parseInt((String) pos.elementAt(0));
                                            int k2 = Integer.parseInt((String) pos.elementAt(1));
                                            int k3 = Integer.parseInt((String) pos.elementAt(2));
                                            if ((((k1 < 3) && (k2 < 3)) || (((k1 >= 3) && (k1 < 6)) &&
                                                    ((k2 < 6) && (k2 >= 3))) || ((k1 >= 6) && (k2 >= 6)))) {
                                                return false;
                                            } else if ((((k1 < 3) && (k3 < 3)) || (((k1 >= 3) && (k1 < 6))
                                                    && ((k3 < 6) && (k3 >= 3))) || ((k1 >= 6) && (k3 >= 6)))) {
                                                return false;
                                            } else if ((((k2 < 3) && (k3 < 3)) || (((k3 >= 3) && (k3 < 6))
                                                    && ((k2 < 6) && (k2 >= 3))) || ((k3 >= 6) && (k2 >= 6)))) {
                                                return false;
                                            }
                                        } else {
                                            if (ndup > 1) {
                                                int k1 = Integer.parseInt((String) pos.elementAt(0));
                                                int k2 = Integer.parseInt((String) pos.elementAt(1));
                                                if ((k1 < 3) && (k2 < 3)) {
                                                    return false;
                                                } else {
                                                    if (phom[i].length == 7) {
                                                        if ((k1 >= 4) && (k2 >= 4)) {
                                                            return false;
                                                        }
                                                    } else {
                                                        if (phom[i].length == 8) {
                                                            if ((k1 >= 5) && (k2 >= 5)) {
                                                                return false;
                                                            }
                                                        } else {
                                                            if (phom[i].length == 9) {
                                                                if ((k1 >= 6) && (k2 >= 6)) {
                                                                    return false;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
}
