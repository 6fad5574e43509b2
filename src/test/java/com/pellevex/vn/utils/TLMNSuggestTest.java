/*
 * Checks, under the Tien Len rules, which hand indices TLMNChooseCard.getArrIndexCardNhac
 * suggests, starting either from one tapped index plus the table's cards or from card ids already
 * chosen. It also checks which plays compareCard lets beat the table. A suggestion is null when
 * nothing answers the table, and compareCard takes the play first and the table second.
 */
package com.pellevex.vn.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pellevex.vn.actor.Card;
import org.junit.BeforeClass;
import org.junit.Test;

// Which cards TLMNInput selects for the player (TLMNChooseCard suggestions, as hand indices) and which plays beat the table.
// Card ids in the Tien Len order: id % 13 is 0 = 3, ..., 10 = K, 11 = A, 12 = 2; id / 13 is the suit.
public class TLMNSuggestTest {
    // 3 3 4 4 5 5 9 2: three pairs in a row, a loose 9 and a 2
    static final int[] HAND = {0, 13, 1, 14, 2, 15, 6, 38};

    @BeforeClass
    public static void tienLenOrder() {
        Card.setCardType(1);
    }

    @Test
    public void oneTappedCardAnswersTheTable() {
        assertArrayEquals("a 2 on the table: the three pairs", new int[]{0, 1, 2, 3, 4, 5},
                TLMNChooseCard.getArrIndexCardNhac(0, HAND, new int[]{12}));
        // Index 2 holds id 1, the 4 of suit 0. Only its partner at index 3 (id 14) comes back, not
        // the tapped index.
        assertArrayEquals("a pair of 3s: the tapped 4's partner", new int[]{3},
                TLMNChooseCard.getArrIndexCardNhac(2, HAND, new int[]{0, 13}));
        // Ids 27 and 40 are the 4s of suits 2 and 3, which rank above the hand's 4s of suits 0 and
        // 1, so the answer is null.
        assertNull("a pair of 4s of higher suits: nothing", TLMNChooseCard.getArrIndexCardNhac(2, HAND, new int[]{27, 40}));
        assertArrayEquals("3-4-5 on the table: 4-5-6 from the tapped 4", new int[]{1, 2, 3},
                TLMNChooseCard.getArrIndexCardNhac(1, new int[]{0, 1, 2, 3, 4, 10}, new int[]{13, 14, 15}));
    }

    @Test
    public void pairsAndStraightsThatBeatTheTable() {
        assertNull("6 6 7 7 8 8 on the table: not the lower 3 3 4 4 5 5",
                TLMNChooseCard.getArrIndexCardNhac(0, new int[]{0, 13, 1, 14, 2, 15, 10}, new int[]{3, 16, 4, 17, 5, 18}));
        // Ids 3 and 29 add a pair of 6s (29 % 13 = 3). That makes four pairs from 3 to 6, which
        // beat three pairs.
        assertArrayEquals("6 6 7 7 8 8 on the table: four pairs 3 to 6 cut it", new int[]{0, 1, 2, 3, 4, 5, 6, 7},
                TLMNChooseCard.getArrIndexCardNhac(0, new int[]{0, 13, 1, 14, 2, 15, 3, 29}, new int[]{3, 16, 4, 17, 5, 18}));
        assertArrayEquals("3-4-5 on the table: 6-7-8 counted down from the tapped 8", new int[]{3, 2, 1},
                TLMNChooseCard.getArrIndexCardNhac(3, new int[]{26, 16, 17, 18}, new int[]{0, 1, 2}));
        // This is the same nine-card hand as the Sam test. Index 2, the third 5 (id 28), is again
        // left out.
        assertArrayEquals("two 2s on the table: 5 5 6 6 7 7 8 8 beside a third 5", new int[]{0, 1, 3, 4, 5, 6, 7, 8},
                TLMNChooseCard.getArrIndexCardNhac(0, new int[]{2, 15, 28, 3, 16, 4, 17, 5, 18}, new int[]{12, 25}));
    }

    @Test
    public void twoChosenCardsAreCompleted() {
        // The first argument holds card ids, not indices, since 13 is past the end of this
        // five-card hand.
        assertArrayEquals("two 3s: the three 3s", new int[]{0, 1, 2},
                TLMNChooseCard.getArrIndexCardNhac(new int[]{0, 13}, new int[]{0, 13, 26, 1, 5}));
        assertArrayEquals("two 3s before 4 4 5 5: the three pairs", new int[]{0, 1, 2, 3, 4, 5},
                TLMNChooseCard.getArrIndexCardNhac(new int[]{0, 13}, HAND));
        assertArrayEquals("3 and 4: the straight on to 6", new int[]{1, 2, 3},
                TLMNChooseCard.getArrIndexCardNhac(new int[]{0, 1}, new int[]{0, 1, 15, 3, 7}));
    }

    @Test
    public void whatBeatsTheTable() {
        assertTrue("higher pair", TLMNChooseCard.compareCard(new int[]{1, 14}, new int[]{0, 13}));
        assertFalse("lower pair", TLMNChooseCard.compareCard(new int[]{0, 13}, new int[]{1, 14}));
        // Suit decides between cards of the same rank here, while in Sam the same call returns
        // false.
        assertTrue("same rank, higher suit", TLMNChooseCard.compareCard(new int[]{13}, new int[]{0}));
        assertFalse("same rank, lower suit", TLMNChooseCard.compareCard(new int[]{0}, new int[]{13}));
        assertTrue("A over K", TLMNChooseCard.compareCard(new int[]{11}, new int[]{10}));
        assertTrue("2 over A", TLMNChooseCard.compareCard(new int[]{12}, new int[]{11}));
        assertFalse("A under 2", TLMNChooseCard.compareCard(new int[]{11}, new int[]{12}));
        assertTrue("higher straight", TLMNChooseCard.compareCard(new int[]{1, 2, 3}, new int[]{0, 1, 2}));
        assertFalse("a pair on a single", TLMNChooseCard.compareCard(new int[]{1, 14}, new int[]{0}));
        // Three pairs in a row cut a single 2. Two 2s need four of a kind, as the next two lines
        // show.
        assertTrue("three pairs cut a 2", TLMNChooseCard.compareCard(new int[]{0, 13, 1, 14, 2, 15}, new int[]{12}));
        assertFalse("three pairs don't cut two 2s", TLMNChooseCard.compareCard(new int[]{0, 13, 1, 14, 2, 15}, new int[]{12, 25}));
        assertTrue("four of a kind cuts two 2s", TLMNChooseCard.compareCard(new int[]{0, 13, 26, 39}, new int[]{12, 25}));
    }
}
