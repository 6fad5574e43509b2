/*
 * One ranking row held as display strings: rank, name, winnings.
 */
package com.pellevex.vn.stagegame.taixiu;

public class InfoTopNgay {
    public String hang, name, tienThang;
}
