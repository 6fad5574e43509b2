/*
 * Holds either two numbers or two strings, depending on the constructor used; the other pair keeps
 * its field defaults.
 */
package com.pellevex.vn.object;

public class TyGia {

	public String thecao="";
	public String nhanduoc="";
	public int menhgia=0;
	public int xu=0;
	public TyGia(int menhgia,int xu)
	{
		this.menhgia=menhgia;
		this.xu=xu;
	}
	public TyGia(String thecao,String nhanduoc)
	{
		this.thecao=thecao;
		this.nhanduoc=nhanduoc;
	}
}
