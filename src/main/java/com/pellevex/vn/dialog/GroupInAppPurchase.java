/*
 * Shows a popup listing products, each with a button that starts a payment. initGroup builds the
 * fixed frame: background, title and OK button. show passes the product list to createScollPane,
 * which builds one row per product inside a vertical scroll pane. A row's button calls
 * mainGame.ui.onPayment with the product id, then hides the dialog.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.object.ProductPurchase;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class GroupInAppPurchase extends BaseGroup {

    Image bkg;
    private MyButton btnOK;


    public GroupInAppPurchase(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void show(ArrayList<ProductPurchase> list) {
        createScollPane(list);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup);
        // The background is 350 px narrower than its texture and 380 px high. The group is 30 px
        // taller, at 410, so the title placed at y 380 still fits inside it.
        bkg.setSize(bkg.getWidth() - 350,  380);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight() + 30);
        setOrigin(getWidth() / 2, getHeight() / 2);


        Label lbl = new Label("In-app", ResourceManager.shared().style_font_vang);
        lbl.setWidth(getWidth());
        lbl.setAlignment(Align.center);
        lbl.setPosition(0, bkg.getY(Align.top));
        addActor(lbl);

        // Only hides the dialog; the button is centred horizontally at y 35.
        btnOK = new MyButton("OK", ResourceManager.shared().button_xanh) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 35);
        addActor(btnOK);

    }

    private ScrollPane scrollPane;

    /**
     * A null list throws at size(), and an empty list gives an empty pane. Each call builds a
     * fresh table and scroll pane and adds it to this group.
     */
    public void createScollPane(ArrayList<ProductPurchase> list) {
        mainGame.removeActor(scrollPane);
        Table table = new Table();
        table.align(Align.top);
        for (int i = 0; i < list.size(); i++) {
            final ProductPurchase item = list.get(i);
            // Calling row() before each add puts every product on its own line.
            table.row();
            Group group = new Group();
            Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("tab_homthu2"));
            img.setSize(bkg.getWidth() - 60, 55);
            group.addActor(img);

            Label lblName = new Label("" + item.name, ResourceManager.shared().lblStyleTahoma18);
            group.addActor(lblName);
            lblName.setPosition(10, 25);

            Label lblMoney = new Label(item.value, ResourceManager.shared().lblStyleTahoma18);
            group.addActor(lblMoney);
            lblMoney.setPosition(165, 25);

            // The payment starts only while the text is "Add". In every case the button then reads
            // "Added", disables itself and hides the dialog.
            MyButton btnInvite = new MyButton("Add", ResourceManager.shared().button_xanh, ResourceManager.shared().fontarial18, Color.WHITE) {
                @Override
                public void precessClicked() {
                        if(getText().toString().equals("Add")){
                            mainGame.ui.onPayment(item.id);
                        }
                        setText("Added");
                        setDisabled(true);
                        dialog.onHide();
                }
            };
            btnInvite.setSize(100, 40);
            btnInvite.setName(item.name);
            // The row is 6 px taller than the 55 px image, so the image sits at y 3. The 40 px
            // button sits at y (61 - 40) / 2 = 10.5, 15 px in from the image's right edge.
            group.setSize(img.getWidth(), img.getHeight() + 6);
            img.setY(group.getHeight() / 2 - img.getHeight() / 2);

            btnInvite.setPosition(img.getWidth() - btnInvite.getWidth() - 15, group.getHeight() / 2 - btnInvite.getHeight() / 2);
            group.addActor(btnInvite);
            table.add(group);
        }
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
        // Only vertical scrolling is allowed. The pane is 60 px narrower and 100 px shorter than
        // the background, placed at (35, 60) so it clears the OK button.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(bkg.getWidth() - 60, bkg.getHeight() - 100);
        scrollPane.setPosition(bkg.getX() + 35, bkg.getY() + 60);
        addActor(scrollPane);
    }
}
