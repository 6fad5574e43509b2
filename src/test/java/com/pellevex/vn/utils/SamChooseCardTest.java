/*
 * Checks, under the Sam rules, which hand indices SamChooseCard suggests and which plays beat the
 * table. Each call passes raw card ids, where id % 13 runs from 0 = 3 to 12 = 2. A suggestion is
 * either an array of indices into the hand or null.
 */
package com.pellevex.vn.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pellevex.vn.actor.Card;
import org.junit.BeforeClass;
import org.junit.Test;

// What XamInput selects (SamChooseCard suggestions, as hand indices) and what beats the table in Sam, where suits don't count.
public class SamChooseCardTest {

    @BeforeClass
    public static void samOrder() {
        // Runs once before any test, so every call reads card ids with type 1, the same type the
        // Tien Len tests set.
        Card.setCardType(1);
    }

    @Test
    public void suggestions() {
        // Id 12 is a 2. Ids 0, 13, 26 and 39 are the four 3s at indices 0 to 3, and the 6 at index
        // 4 is left out.
        assertArrayEquals("a 2 on the table: the tapped 3's four of a kind", new int[]{0, 1, 2, 3},
                SamChooseCard.getArrIndexCardNhac(0, new int[]{0, 13, 26, 39, 5}, new int[]{12}));
        assertArrayEquals("a pair of 3s: the tapped 4's partner", new int[]{3},
                SamChooseCard.getArrIndexCardNhac(2, new int[]{0, 13, 1, 14, 6}, new int[]{0, 13}));
        assertArrayEquals("3-4-5 on the table: 4-5-6 from the tapped 4", new int[]{1, 2, 3},
                SamChooseCard.getArrIndexCardNhac(1, new int[]{0, 1, 2, 3, 4, 10}, new int[]{13, 14, 15}));
        assertArrayEquals("two 4s: the three 4s", new int[]{1, 2, 3},
                SamChooseCard.getArrIndexCardNhac(new int[]{1, 14}, new int[]{0, 1, 14, 27, 5}));
        assertArrayEquals("3 and 4: the straight on to 6", new int[]{1, 2, 3},
                SamChooseCard.getArrIndexCardNhac(new int[]{0, 1}, new int[]{0, 1, 15, 3, 7}));
    }

    @Test
    public void straightsAndPairsTheTappedCardFinds() {
        // Ids 16, 17 and 18 are 6, 7 and 8. Tapping index 3 returns them highest first, and the
        // test checks that order.
        assertArrayEquals("3-4-5 on the table: 6-7-8 counted down from the tapped 8", new int[]{3, 2, 1},
                SamChooseCard.getArrIndexCardNhac(3, new int[]{26, 16, 17, 18}, new int[]{0, 1, 2}));
        // Ids 2, 15 and 28 are three 5s, and the third one, at index 2, is skipped. The four pairs
        // 5 to 8 then beat the four 9s.
        assertArrayEquals("four 9s on the table: 5 5 6 6 7 7 8 8 beside a third 5", new int[]{0, 1, 3, 4, 5, 6, 7, 8},
                SamChooseCard.getArrIndexCardNhac(0, new int[]{2, 15, 28, 3, 16, 4, 17, 5, 18}, new int[]{6, 19, 32, 45}));
        assertNull("3-K-A is no straight: no Q-K-A against it",
                SamChooseCard.getArrIndexCardNhac(0, new int[]{22, 23, 24}, new int[]{0, 10, 11}));
    }

    @Test
    public void whatBeatsTheTable() {
        assertEquals("A-2-3 is a straight in Sam", 4, SamChooseCard.getTypeOfListCardFire(new int[]{11, 12, 0}));
        assertTrue("higher pair", SamChooseCard.compareCard(new int[]{1, 14}, new int[]{0, 13}));
        assertFalse("lower pair", SamChooseCard.compareCard(new int[]{0, 13}, new int[]{1, 14}));
        // Ids 13 and 0 are both 3s. TLMNChooseCard.compareCard answers true for the same pair.
        assertFalse("same rank, higher suit", SamChooseCard.compareCard(new int[]{13}, new int[]{0}));
        assertTrue("2 over A", SamChooseCard.compareCard(new int[]{12}, new int[]{11}));
        assertTrue("four of a kind cuts a 2", SamChooseCard.compareCard(new int[]{0, 13, 26, 39}, new int[]{12}));
    }
}
