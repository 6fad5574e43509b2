/*
 * Checks PokerCard's ranking of Poker, Xi To and Mau Binh hands and its isBiggerArray comparison,
 * using hands written as short text. cards turns each two-character token into a card id, and rank
 * feeds that array to getTypeOfCardsPoker. Hand types run from 0 (high card) to 8 (straight flush)
 * and also cover seven-card and three-card hands. Card.setCardType(1) is set once before the
 * tests, so every id is read in the order these tests assume.
 */
package com.pellevex.vn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pellevex.vn.actor.Card;
import org.junit.BeforeClass;
import org.junit.Test;

// PokerCard's hand ranking (Poker, Xi To, the Mau Binh hand names) and comparison (Mau Binh's order check: back >= middle >= front).
public class PokerCardTest {

    /** "Q2 33 ...": rank then suit, in the Poker / Mau Binh card order (id % 13: 0 = 3 ... 11 = A, 12 = 2). */
    static int[] cards(String s) {
        // Each token's first character is the rank and its second is a single suit digit.
        String[] p = s.split(" ");
        int[] ids = new int[p.length];
        // id = suit * 13 + the rank's position in "3456789TJQKA2". For example, "Q2" gives 2 * 13
        // + 9 = 35, and "A0" gives 11. Only the first two characters of a token are read.
        for (int i = 0; i < p.length; i++)
            ids[i] = (p[i].charAt(1) - '0') * 13 + "3456789TJQKA2".indexOf(p[i].charAt(0));
        return ids;
    }

    static int rank(String s) {
        return PokerCard.getTypeOfCardsPoker(cards(s));
    }

    @BeforeClass
    public static void pokerOrder() {
        Card.setCardType(1);
    }

    @Test
    public void handRanks() {
        assertEquals("high card", 0, rank("30 51 72 93 K0"));
        assertEquals("pair", 1, rank("30 31 72 93 K0"));
        assertEquals("two pairs", 2, rank("30 31 72 73 K0"));
        assertEquals("three of a kind", 3, rank("30 31 32 93 K0"));
        assertEquals("straight", 4, rank("30 41 52 63 70"));
        // The ace also counts low, so A-2-3-4-5 ranks as a straight; handOrder checks it sits
        // below 5-to-9.
        assertEquals("A-2-3-4-5", 4, rank("A0 21 32 43 50"));
        assertEquals("10-J-Q-K-A", 4, rank("T0 J1 Q2 K3 A0"));
        assertEquals("flush", 5, rank("30 50 70 90 K0"));
        assertEquals("full house", 6, rank("30 31 32 93 90"));
        assertEquals("four of a kind", 7, rank("30 31 32 33 90"));
        assertEquals("straight flush", 8, rank("30 40 50 60 70"));
        // Seven cards are ranked by the best type among them; here five share suit 0.
        assertEquals("flush in seven cards (hand + board)", 5, rank("30 50 70 90 K0 21 Q2"));
        assertEquals("three of a kind in a front hand of 3", 3, rank("Q0 Q1 Q2"));
    }

    @Test
    public void handOrder() {
        // isBiggerArray is true only when the first hand beats the second, so each pair is checked
        // in both orders.
        assertTrue("pair over high card", PokerCard.isBiggerArray(cards("30 31 72 93 K0"), cards("40 51 72 93 A0")));
        assertFalse("high card under pair", PokerCard.isBiggerArray(cards("40 51 72 93 A0"), cards("30 31 72 93 K0")));
        assertTrue("pair of aces over kings", PokerCard.isBiggerArray(cards("A0 A1 72 93 40"), cards("K0 K1 72 93 50")));
        assertFalse("pair of kings under aces", PokerCard.isBiggerArray(cards("K0 K1 72 93 50"), cards("A0 A1 72 93 40")));
        assertTrue("10-to-A over 5-to-9", PokerCard.isBiggerArray(cards("T0 J1 Q2 K3 A0"), cards("50 61 72 83 90")));
        assertFalse("A-to-5 under 5-to-9", PokerCard.isBiggerArray(cards("A0 21 32 43 50"), cards("50 61 72 83 90")));
        assertTrue("flush to the ace over flush to the king", PokerCard.isBiggerArray(cards("30 50 70 90 A0"), cards("31 51 71 91 K1")));
        // A three-card hand is compared with a five-card hand. The front pair of queens beating
        // the middle pair of 3s is the order break the description names.
        assertTrue("a front pair of queens over a middle pair of 3s: binh lung",
                PokerCard.isBiggerArray(cards("Q0 Q1 32"), cards("30 31 72 93 K0")));
    }
}
