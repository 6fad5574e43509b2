/*
 * Builds a help panel that slides in from the left and lists nine sample five-card rows, each
 * labelled with a hand-type image. The constructor builds the backdrop and overlay, queues a hide
 * so the panel starts off-screen, and then fills a vertically scrolling table with RowGroup rows.
 * Each RowGroup lays out five Card actors and a label image. It picks the label from
 * PokerCard.getTypeOfCardsPoker applied to the card ids. onShow and onHide run 0.5-second slides
 * and update isShow only when a slide ends.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.actor.Card;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.utils.PokerCard;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

public class GroupHelpMB extends Group {

    private ScrollPane scrollPane;
    /**
     * Flips only in the last step of a slide sequence, so during the 0.5-second move it still
     * reports the previous state.
     */
    private boolean isShow;
    /**
     * Rows in the order createRow appends them; createScroll places them top to bottom in that
     * order.
     */
    private ArrayList<Group> listgroup;
    private Image bkg;

    public GroupHelpMB() {
        // Card.setCardType is static, and it is set here before createScroll creates any Card for
        // the rows.
        Card.setCardType(1);
        isShow = false;
        listgroup = new ArrayList<>();

        Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting2"));
        img.setSize(960, 540);
        // Keeps the region's colour but sets alpha to 0.7, giving a 960x540 translucent overlay
        // that hides the panel when clicked.
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.7f);
        img.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });
        bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting"));
        bkg.setSize(550, 480);
        // The group takes the backdrop's 550x480 size; the slides use getWidth to move fully off
        // the left edge, and createScroll sizes the pane from both dimensions.
        setSize(bkg.getWidth(), bkg.getHeight());
        // Click events on any child, including the card rows, bubble up to this group listener and
        // also hide the panel.
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });
        // Add order sets draw order: backdrop first, then the overlay above it, then the scroll
        // pane that createScroll adds last, on top.
        addActor(bkg);
        addActor(img);
        // Queues the slide-out so the panel starts hidden; it only becomes invisible after the
        // stage has acted on it for 0.5 seconds.
        onHide();
        createScroll();
    }

    public void onShow() {
        setVisible(true);
        // Jumps to x = -width before sliding, so each show starts from fully off-screen wherever
        // the panel was.
        setPosition(-getWidth(), 0);
        // The inline Action runs once after the move and returns true so the sequence completes;
        // the target x is -BaseInfo.screenX, not 0.
        addAction(Actions.sequence(Actions.moveTo(0 - BaseInfo.screenX, 0, 0.5f), new Action() {
            @Override
            public boolean act(float delta) {
                isShow = true;
                return true;
            }
        }));
    }

    public void onHide() {
        // Slides left by the panel's width, then turns visibility off and clears the flag in the
        // same final step.
        addAction(Actions.sequence(Actions.moveTo(-getWidth(), 0, 0.5f), new Action() {
            @Override
            public boolean act(float delta) {
                setVisible(false);
                isShow = false;
                return true;
            }
        }));
    }

    public boolean isShow() {
        return isShow;
    }

    private void createScroll() {
        Table table = new Table();
        // Defaults apply to every cell added afterwards: each row cell expands vertically with 2
        // units of space between rows.
        table.pad(0).defaults().expandY().space(2);
        // Must run before the loop, because it is what fills listgroup.
        createRow();
        for (int i = 0; i < listgroup.size(); i++) {
            table.row();
            table.add(listgroup.get(i));
        }

        scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
        // Disables horizontal scrolling and keeps vertical scrolling, so the rows can only be
        // scrolled up and down.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(0, 0);
        // The pane is 600 wide (550 + 50) and 480 high, anchored at the panel's origin.
        scrollPane.setSize(getWidth() + 50, getHeight());
        addActor(scrollPane);
    }

    private void createRow() {
        // The label image comes from the ids passed to setValue, not from the variable name.
        RowGroup rowHoaLang = new RowGroup();
        // Index i of values is the id for card i+1 and index i of isMo goes to that card's setMo;
        // both arrays need at least five entries.
        int[] values = {46, 47, 48, 49, 50};
        boolean[] isMo = {false, false, false, false, false};
        rowHoaLang.setValue(values, isMo);
        listgroup.add(rowHoaLang);

        RowGroup rowStraightFlush = new RowGroup();
        int[] values2 = {11, 24, 37, 50, 49};
        boolean[] isMo2 = {false, false, false, false, true};
        rowStraightFlush.setValue(values2, isMo2);
        listgroup.add(rowStraightFlush);

        RowGroup rowFourOfAKind = new RowGroup();
        int[] values4 = {24, 37, 50, 36, 49};
        boolean[] isMo4 = {false, false, false, false, false};
        rowFourOfAKind.setValue(values4, isMo4);
        listgroup.add(rowFourOfAKind);

        RowGroup rowFullHouse = new RowGroup();
        int[] values5 = {51, 39, 43, 45, 46};
        boolean[] isMo5 = {false, false, false, false, false};
        rowFullHouse.setValue(values5, isMo5);
        listgroup.add(rowFullHouse);

        RowGroup rowFlush = new RowGroup();
        int[] values6 = {20, 21, 35, 36, 50};
        boolean[] isMo6 = {false, false, false, false, false};
        rowFlush.setValue(values6, isMo6);
        listgroup.add(rowFlush);


        RowGroup rowStraight = new RowGroup();
        int[] values7 = {8, 21, 34, 44, 45};
        boolean[] isMo7 = {false, false, false, true, true};
        rowStraight.setValue(values7, isMo7);
        listgroup.add(rowStraight);

        RowGroup rowThree = new RowGroup();
        int[] values8 = {0, 13, 5, 18, 23};
        boolean[] isMo8 = {false, false, false, false, true};
        rowThree.setValue(values8, isMo8);
        listgroup.add(rowThree);

        RowGroup rowTwoPair = new RowGroup();
        int[] values9 = {37, 50, 43, 44, 45};
        boolean[] isMo9 = {false, false, true, true, true};
        rowTwoPair.setValue(values9, isMo9);
        listgroup.add(rowTwoPair);

        RowGroup rowPair = new RowGroup();
        int[] values10 = {3, 5, 11, 35, 43};
        boolean[] isMo10 = {false, false, false, false, false};
        rowPair.setValue(values10, isMo10);
        listgroup.add(rowPair);
    }

    /**
     * One display row: five abutting cards followed by a scaled hand-type label that ignores
     * touches.
     */
    class RowGroup extends Group {
        Image typecard;
        Card card1, card2, card3, card4, card5;

        public RowGroup() {
            typecard = new Image(ResourceManager.shared().atlasThanbai.findRegion("mauthau"));
            typecard.setTouchable(Touchable.disabled);
            typecard.setScale(0.7f);
            card1 = new Card();
            card2 = new Card();
            card3 = new Card();
            card4 = new Card();
            card5 = new Card();
            // Width uses the unscaled label width; with card width w, the label starts at 40 + 5w
            // and ends at 40 + 5w + 0.7 times its width, inside 5w + label width + 50.
            setSize(card1.getWidth() * 5 + typecard.getWidth() + 50, card1.getHeight());

            // Cards abut left to right from x = 10: with card width w, card5 sits at 10 + 4w.
            card1.setPosition(10, 0);
            card2.setPosition(card1.getX() + card1.getWidth(), card1.getY());
            card3.setPosition(card2.getX() + card2.getWidth(), card2.getY());
            card4.setPosition(card3.getX() + card3.getWidth(), card3.getY());
            card5.setPosition(card4.getX() + card4.getWidth(), card4.getY());
            float typex = card5.getX() + card5.getWidth() + 30.0f;
            // Centres the scaled label vertically on card5: its bottom is card height / 2 minus
            // half of 0.7 times the label height.
            float typey = card5.getY() + card5.getHeight() / 2 - typecard.getHeight() * typecard.getScaleY() / 2.0f;
            typecard.setPosition(typex, typey);
            addActor(typecard);
            addActor(card1);
            addActor(card2);
            addActor(card3);
            addActor(card4);
            addActor(card5);
        }

        public void setValue(int[] values, boolean[] cardmo) {
            card1.setId(values[0]);
            card1.setMo(cardmo[0]);
            card2.setId(values[1]);
            card2.setMo(cardmo[1]);
            card3.setId(values[2]);
            card3.setMo(cardmo[2]);
            card4.setId(values[3]);
            card4.setMo(cardmo[3]);
            card5.setId(values[4]);
            card5.setMo(cardmo[4]);
            // The label is computed from the whole values array after the cards are set.
            setLoaibai(PokerCard.getTypeOfCardsPoker(values));
        }

        private void setLoaibai(int loaibai) {
            // Results 0 to 8 map to the nine atlas regions; any other value leaves the current
            // drawable, initially "mauthau" from the constructor.
            switch (loaibai) {
                case 0:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("mauthau")));
                    break;
                case 1:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("doi")));
                    break;
                case 2:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("thu")));
                    break;
                case 3:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("samco")));
                    break;
                case 4:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("sanh")));
                    break;
                case 5:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("thung")));
                    break;
                case 6:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("culu")));
                    break;
                case 7:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("tuquy")));
                    break;
                case 8:
                    typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("thungphasanh")));
                    break;
            }
        }
    }
}
