/*
 * Plain record for one table listing: ids, money limits, type, status and user counts; available
 * starts true, lock and choinhanh start at 0.
 */
package com.pellevex.vn.object;

public class TableItem {
public int id;
public long maxMoney;
public long money;
public int typeTable;
public long needMoney;
public int status;
public int maxUser;
public int nUser;
public String name="";
public String masid="";
public int lock=0;
public int choinhanh=0;
public boolean available=true;

}
