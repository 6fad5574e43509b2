/*
 * Offers coin packages as tappable InAppItems, and each item calls mainGame.ui.onPayment with a
 * product id. The constructor lays out four fixed packages in a 2x2 grid on an 800x300 area.
 * createIAP and createIAPIOS build a scrolling row from the two kinds of product list. They hide
 * the fixed packages only when that list is not empty.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.ProductID;
import com.pellevex.vn.object.ProductPurchase;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class GroupInapp extends Group {
    ScrollPane scrollPane;
    /**
     * One texture shared by every item, looked up in the atlas when the group is constructed.
     */
    TextureRegion coin=ResourceManager.shared().atlasThanbai.findRegion("itemIAP");
    InAppItems nap1,nap2,nap3,nap4;
    public GroupInapp(final MainGame mainGame){
        setSize(800,300);
        nap1=new InAppItems(coin,"80K ","0.99"){
            @Override
            public void click() {
                mainGame.ui.onPayment("qkgameinapp1");
            }
        };
        // Grid cells are centred on the quarter points, using nap1's size for every item. nap1's
        // centre lands at (200, 225 - 25 = 200) and nap2 mirrors it at x 600. nap3 and nap4 use
        // the lower quarter, with nap3 shifted 40 px right.
        nap1.setPosition(getWidth()/4-nap1.getWidth()/2,getHeight()*3/4-nap1.getHeight()/2-25);
        addActor(nap1);

        nap2=new InAppItems(coin,"170k","1.99"){
            @Override
            public void click() {
                mainGame.ui.onPayment("qkgameinapp2");
            }
        };
        nap2.setPosition(getWidth()*3/4-nap1.getWidth()/2,getHeight()*3/4-nap1.getHeight()/2-25);
        addActor(nap2);

        nap3=new InAppItems(coin,"440k","4.99"){
            @Override
            public void click() {
                mainGame.ui.onPayment("qkgameinapp3");
            }
        };
        nap3.setPosition(getWidth()/4-nap1.getWidth()/2+40,getHeight()/4-nap1.getHeight()/2-25);
        addActor(nap3);

        nap4=new InAppItems(coin,"900k","9.99"){
            @Override
            public void click() {
                mainGame.ui.onPayment("qkgameinapp4");
            }
        };
        nap4.setPosition(getWidth()*3/4-nap1.getWidth()/2,getHeight()/4-nap1.getHeight()/2-25);
        addActor(nap4);
    }

    /**
     * Items are added without row(), so they form a single row that scrolls inside a pane the
     * group's width and 5 px less than its height. An exception is printed, and the method
     * returns; if it is thrown before the pane is added, no pane appears.
     */
    public void createIAP(final MainGame mainGame, ArrayList<ProductID> listpProductIDs) {
        try {
            Table table = new Table();
            table.center();
            final int size = listpProductIDs.size();
            // With an empty list the fixed packages stay visible under the empty pane.
            if (size > 0) {
              nap1.setVisible(false);nap2.setVisible(false);nap3.setVisible(false);nap4.setVisible(false);
            }
            for (int i = 0; i < size; i++) {
                final ProductID productID = listpProductIDs.get(i);
               // The first text is the coin amount formatted by BaseInfo.formatmoneyNoChar
               // followed by " Xu", and the second is the price as a string. A click pays with
               // this product's productid.
               InAppItems nap =new InAppItems(coin,BaseInfo.formatmoneyNoChar(productID.xu)+" Xu","" + productID.price) {
                    @Override
                    public void click() {
                        mainGame.ui.onPayment(productID.productid);
                    }
                };
               table.add(nap);
            }
            scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
            scrollPane.setSize(getWidth(), getHeight()-5);
            addActor(scrollPane);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as createIAP, but for ProductPurchase entries. value is parsed as a long for the
     * coin text, name fills the second text and id is passed to onPayment.
     */
    public void createIAPIOS(final MainGame mainGame, ArrayList<ProductPurchase> listpProductIDs) {
        try {
            Table table = new Table();

            table.center();
            final int size = listpProductIDs.size();
            if (size > 0) {
              nap1.setVisible(false);nap2.setVisible(false);nap3.setVisible(false);nap4.setVisible(false);
            }
            for (int i = 0; i < size; i++) {
                final ProductPurchase productID = listpProductIDs.get(i);
                // If value is not a whole number, Long.parseLong throws and the catch prints it.
                // The fixed items are already hidden and the pane is never added, so nothing is
                // shown.
                InAppItems nap =new InAppItems(coin,BaseInfo.formatmoneyNoChar(Long.parseLong(productID.value))+" Xu","" + productID.name) {
                    @Override
                    public void click() {
                        mainGame.ui.onPayment(productID.id);
                    }
                };
                table.add(nap);
            }

            scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
            scrollPane.setSize(getWidth(), getHeight()-5);
            addActor(scrollPane);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
