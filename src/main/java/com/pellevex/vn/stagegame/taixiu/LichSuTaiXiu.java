/*
 * Draws a bar with up to 18 round markers, filling it from the left as results arrive; once it is
 * full, older entries scroll left so the newest stays in the last slot. A highlight ring follows
 * the newest marker. Clicking a marker passes its round number to the main screen's history
 * dialog, sends a request for that round and plays a short bounce.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.screens.MainScreen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class LichSuTaiXiu extends Group {

    private ItemLichSu itemLS[];
    private Image vongsang;
    /**
     * Slot of the newest visible marker; -1 means none is shown yet.
     */
    public int index;
    private Drawable drawable[];
    public int lichsu [];



    public LichSuTaiXiu(final MainScreen mainScreen) {
        Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("imgtaixiu"));
        bkg.setWidth(587);
        bkg.setHeight(32);
        addActor(bkg);

        setSize(bkg.getWidth(), bkg.getHeight());

        vongsang = new Image(ResourceManager.shared().atlasThanbai.findRegion("icontaixiu3"));
        vongsang.setSize(vongsang.getWidth()*.9F,vongsang.getHeight()*.9F);
        addActor(vongsang);
        vongsang.setPosition(15,getHeight()/2-vongsang.getHeight()/2);
        index = -1;
        drawable = new Drawable[2];
        drawable[0] = ResourceManager.shared().skinThanbai.getDrawable("do1");
        drawable[1] = ResourceManager.shared().skinThanbai.getDrawable("trang1");
        lichsu = new int[18];
        for (int i = 0; i < lichsu.length; i++) {
            lichsu[i] = 0;
        }
        itemLS = new ItemLichSu[18];
        for (int i = 0; i < itemLS.length; i++) {
            // The loop counter is copied into a final local so each listener keeps its own slot.
            final int k = i;

            itemLS[k] = new ItemLichSu(k);
            itemLS[k].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    System.out.println(k+"images[k].number_phien "+itemLS[k].number_phien);
                    mainScreen.dialogLSTaiXiu.setPhien(itemLS[k].number_phien);
                    SendData.onXemLSTaiXiu(itemLS[k].number_phien);
                    ScaleToAction action = Actions.scaleTo(1F,1F,.2F);
                    action.setInterpolation(Interpolation.pow3Out);
                    // Grows to 1.3 over 0.2 s, then eases back to 1 over 0.2 s.
                    itemLS[k].addAction(Actions.sequence(Actions.scaleTo(1.3F,1.3F,.2F),action));
                }
            });
            addActor(itemLS[k]);
            // Markers sit in a row with a 2 px gap starting at x = 5, centred vertically and then
            // lowered by 1 px, and stay hidden until update reveals them.
            itemLS[k].setPosition(5f + (itemLS[k].getWidth() + 2) * k, getHeight() / 2 - itemLS[k].getHeight() / 2 - 1f);
            itemLS[k].setVisible(false);
        }
    }


    public void update(int index_ls, int phien) {

        // While fewer than 18 are shown, the next slot is revealed; the first call moves index
        // from -1 to 0.
        if (index < 17) {
            index++;

            itemLS[index].setVisible(true);
            itemLS[index].update(index_ls - 1, phien);

        } else {
            index = 17;
            // history is full: shift every entry one slot left
            for (int i = 0; i < itemLS.length - 1; i++) {
                // Each slot copies the face and round of its right neighbour, so slot 17's old
                // contents reach slot 16 before slot 17 takes the new result.
                itemLS[i].update(itemLS[i + 1].getDrawable(), itemLS[i + 1].getPhien());
            }
            itemLS[index].update(index_ls - 1, phien);
        }

        // Centres the ring on the newest marker, shifted 1 px left.
        vongsang.setX(itemLS[index].getX() + itemLS[index].getWidth() / 2 - vongsang.getWidth() / 2-1);
    }

    /**
     * Hides each marker and calls its own reset, leaving index and the ring position as they were.
     */
    public void reset_lichSu() {
        for (int i = 0; i < itemLS.length; i++) {
            itemLS[i].setVisible(false);
            itemLS[i].resetItemLichSu();
        }
    }
}
