/*
 * Turns an integer code into a number stored in the public field choose, which callers read after
 * calling checkCodeCase. Some codes map to one fixed number. Codes 5, 6, 8 and 9 pick one of
 * several numbers at random with libGDX MathUtils.
 */
package com.pellevex.vn.stagegame.xeng;

import com.badlogic.gdx.math.MathUtils;

public class CodeFromServer {
	public int choose = 0;

	/**
	 * Holds the last random draw; it is only meaningful right after a call with code 5, 6, 8 or 9.
	 */
	private int random;

	/**
	 * The tests are separate ifs on distinct values, so at most one branch runs; 10, zero,
	 * negatives and codes above 18 match nothing and leave choose at its previous value.
	 */
	public void checkCodeCase(int codeServer) {
		if (codeServer == 1) {
			choose = 3;
		}
		if (codeServer == 2) {
			choose = 15;
		}
		if (codeServer == 3) {
			choose = 20;
		}
		if (codeServer == 4) {
			choose = 7;
		}
		if (codeServer == 5) {
			random = MathUtils.random(0, 1);
			if (random == 0) {
				choose = 1;
			} else if (random == 1) {
				choose = 13;
			}
		}
		if (codeServer == 6) {
			random = MathUtils.random(0, 1);
			if (random == 0) {
				choose = 6;
			} else if (random == 1) {
				choose = 18;
			}
		}
		if (codeServer == 7) {
			choose = 12;
		}
		if (codeServer == 8) {
			// Both bounds are inclusive, giving four equally likely results; a draw of 2, for
			// example, sets choose to 16.
			random = MathUtils.random(0, 3);
			if (random == 0) {
				choose = 4;
			} else if (random == 1) {
				choose = 10;
			} else if (random == 2) {
				choose = 16;
			} else if (random == 3) {
				choose = 22;
			}
		}
		if (codeServer == 9) {
			random = MathUtils.random(0, 1);
			if (random == 0) {
				choose = 9;
			} else if (random == 1) {
				choose = 21;
			}
		}
		if (codeServer == 11) {
			choose = 2;
		}
		if (codeServer == 12) {
			choose = 14;
		}
		if (codeServer == 13) {
			choose = 19;
		}
		if (codeServer == 14) {
			choose = 8;
		}
		if (codeServer == 15) {
			choose = 23;
		}
		if (codeServer == 16) {
			choose = 17;
		}
		if (codeServer == 17) {
			choose = 11;
		}
		if (codeServer == 18) {
			choose = 5;
		}

	}

}
