/*
 * Implements an on/off toggle as a Slider from 0 to 10 whose value and style snap to one end on
 * each release. The state lives in isOn. A touch release on the slider flips it through setOff or
 * setOn and then calls the subclass's precessChanged. The text labels exist from construction but
 * only join the group when addOnOffLabels is called.
 */
package com.pellevex.vn.actor;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public abstract class SlideButton extends Group {
    private Slider.SliderStyle styleOn, styleOff;

    private boolean isOn;
    private Slider slider;
    private Label lbl_ON, lbl_OFF;

    /**
     * This constructor uses one knob for both styles; the other takes separate knobs. Both start
     * in the on state with styleOff and the slider at its minimum of 0.
     */
    public SlideButton(TextureRegion rgOn, TextureRegion rgOff, TextureRegion rgKnob, String textOn, String textOff) {
        Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("gachgiua"));
        setSize(rgOn.getRegionWidth(), rgOn.getRegionHeight());
        styleOn = new Slider.SliderStyle(new TextureRegionDrawable(rgOn), new TextureRegionDrawable(rgKnob));
        styleOff = new Slider.SliderStyle(new TextureRegionDrawable(rgOff), new TextureRegionDrawable(rgKnob));
        slider = new Slider(0, 10, 0.1f, false, styleOff);
        slider.setSize(getWidth(), getHeight());
        isOn = true;
        lbl_ON = new Label(textOn, ResourceManager.shared().lblStyleTahoma22);
        lbl_OFF = new Label(textOff, ResourceManager.shared().lblStyleTahoma22);
        lbl_ON.setSize(getWidth(), getHeight());
        lbl_OFF.setSize(getWidth(), getHeight());
        lbl_ON.setPosition(10, getHeight() / 2 - lbl_ON.getHeight() / 2);
        // The labels are sized to the whole button, so both y values work out to 0 and the OFF
        // label's x is width/2 + 5; for example, a 100-wide button puts it at 55.
        lbl_OFF.setPosition(getWidth() - lbl_OFF.getWidth() / 2 + 5, getHeight() / 2 - lbl_ON.getHeight() / 2);

        lbl_ON.setTouchable(Touchable.disabled);
        lbl_OFF.setTouchable(Touchable.disabled);

        // Both labels start hidden, so neither shows until the first toggle.
        lbl_OFF.setVisible(false);
        lbl_ON.setVisible(false);

        img.setPosition(slider.getX(Align.center) - img.getWidth() / 2, slider.getY(Align.center) - img.getHeight() / 2);
        addActor(slider);
        slider.addListener(clickListener);

    }

    public SlideButton(TextureRegion rgOn, TextureRegion rgOff, TextureRegion rgKnobOn, TextureRegion rgKnobOff, String textOn, String textOff) {

        setSize(rgOn.getRegionWidth(), rgOn.getRegionHeight());
        styleOn = new Slider.SliderStyle(new TextureRegionDrawable(rgOn), new TextureRegionDrawable(rgKnobOn));
        styleOff = new Slider.SliderStyle(new TextureRegionDrawable(rgOff), new TextureRegionDrawable(rgKnobOff));
        slider = new Slider(0, 10, 0.1f, false, styleOff);
        slider.setSize(getWidth(), getHeight());
        isOn = true;
        lbl_ON = new Label(textOn, ResourceManager.shared().lblStyleTahoma22);
        lbl_OFF = new Label(textOff, ResourceManager.shared().lblStyleTahoma22);
        lbl_ON.setSize(getWidth(), getHeight());
        lbl_OFF.setSize(getWidth(), getHeight());
        lbl_ON.setPosition(10, getHeight() / 2 - lbl_ON.getHeight() / 2);
        lbl_OFF.setPosition(getWidth() - lbl_OFF.getWidth() / 2 + 5, getHeight() / 2 - lbl_ON.getHeight() / 2);
        lbl_ON.setTouchable(Touchable.disabled);
        lbl_OFF.setTouchable(Touchable.disabled);

        lbl_OFF.setVisible(false);
        lbl_ON.setVisible(false);

        addActor(slider);
        slider.addListener(clickListener);

    }

    /**
     * Must be called for the labels to draw at all. OFF is added before ON, so ON draws on top.
     */
    public void addOnOffLabels() {
        addActor(lbl_OFF);
        addActor(lbl_ON);
    }

    /**
     * Sets isOn to false, moves the knob to the maximum of 10 with styleOn and shows the ON label.
     * setOn is the mirror: knob at 0 with styleOff and the OFF label shown.
     */
    public void setOff() {
        isOn = false;
        slider.setStyle(styleOn);
        slider.setValue(10);
        lbl_OFF.setVisible(false);
        lbl_ON.setVisible(true);


    }

    public void setOn() {
        isOn = true;
        slider.setStyle(styleOff);
        slider.setValue(0);
        lbl_OFF.setVisible(true);
        lbl_ON.setVisible(false);

    }

    private SlideButtonClick clickListener = new SlideButtonClick();

    public boolean isOn() {
        return isOn;
    }

    class SlideButtonClick extends ClickListener {

        /**
         * Runs on each release after a press on the slider, whatever value a drag left, so the
         * knob always snaps to 0 or 10. precessChanged runs after the flip, so it sees the new
         * isOn.
         */
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            if (isOn) {
                setOff();
            } else {
                setOn();
            }
            precessChanged();
        }


    }

    public abstract void precessChanged();
}
