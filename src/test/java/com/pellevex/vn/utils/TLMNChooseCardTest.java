/*
 * Checks the codes TLMNChooseCard.getTypeOfListCardFire returns. A single 3 and cards that make no
 * set both give 0. The other codes are 1 for a single 2, 2 for a pair, 3 for three of a kind, 4
 * for a straight, 5 for three pairs in a row, 6 for four of a kind and 10 for a pair of 2s.
 */
package com.pellevex.vn.utils;

import static org.junit.Assert.assertEquals;

import com.pellevex.vn.actor.Card;
import org.junit.BeforeClass;
import org.junit.Test;

// Card ids in the Tien Len order: id % 13 is 0 = 3, ..., 10 = K, 11 = A, 12 = 2; id / 13 is the suit.
public class TLMNChooseCardTest {

    @BeforeClass
    public static void tienLenOrder() {
        Card.setCardType(1);
    }

    @Test
    public void typeOfPlayedCards() {
        assertEquals("a single 2", 1, TLMNChooseCard.getTypeOfListCardFire(new int[]{12}));
        assertEquals("a single 3", 0, TLMNChooseCard.getTypeOfListCardFire(new int[]{0}));
        assertEquals("a pair", 2, TLMNChooseCard.getTypeOfListCardFire(new int[]{0, 13}));
        assertEquals("a pair of 2s", 10, TLMNChooseCard.getTypeOfListCardFire(new int[]{12, 25}));
        // Ids 0 and 14 are a 3 and a 4 (14 % 13 = 1), so they make no pair.
        assertEquals("no pair", 0, TLMNChooseCard.getTypeOfListCardFire(new int[]{0, 14}));
        assertEquals("three of a kind", 3, TLMNChooseCard.getTypeOfListCardFire(new int[]{0, 13, 26}));
        assertEquals("straight 3-4-5", 4, TLMNChooseCard.getTypeOfListCardFire(new int[]{0, 1, 2}));
        assertEquals("straight J-Q-K-A", 4, TLMNChooseCard.getTypeOfListCardFire(new int[]{8, 9, 10, 11}));
        assertEquals("four of a kind", 6, TLMNChooseCard.getTypeOfListCardFire(new int[]{0, 13, 26, 39}));
        assertEquals("three pairs in a row", 5, TLMNChooseCard.getTypeOfListCardFire(new int[]{0, 13, 1, 14, 2, 15}));
        // The cards are 3, 4 and 6, so the missing 5 breaks the run.
        assertEquals("broken straight", 0, TLMNChooseCard.getTypeOfListCardFire(new int[]{0, 1, 3}));
    }
}
