/*
 * Results record with a name, amount, rank and card bytes.
 */
package com.pellevex.vn.object;

public class InfoWinTo {
    public String name;
    public long money;
    public int rank;
    public byte typeCard;
    public byte[] arrCard;
    public byte type;
}
