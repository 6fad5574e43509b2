/*
 * Scrolls one line of text from right to left through a clipped strip, like a news ticker. The
 * constructor places a label inside an inner group and sets the clip rectangle, each act moves
 * that group left and wraps it back to the right edge, and draw renders the children only inside
 * the scissor area. Text changes are posted to the render thread.
 */
package com.pellevex.vn.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public class TextNoti2 extends Group {
    private final Rectangle widgetAreaBounds = new Rectangle();
    private final Rectangle scissorBounds = new Rectangle();

    /**
     * Scroll speed in stage units per second; negative means leftward.
     */
    private float vNoTi = -105.6f;
    Label lb_thongbao;
    private Group group;
    private float XCLIP, YCLIP, WCLIP, HCLIP;//khung cat chu chay
    private float xNoti;

    public TextNoti2() {
        setSize(760, 50);
        setTouchable(Touchable.disabled);

        lb_thongbao = new Label("", ResourceManager.shared().lblStyleTahoma20);
        lb_thongbao.setPosition(0, 450);
        group = new Group();
        group.addActor(lb_thongbao);
        group.setSize(getWidth(), getHeight());
        addActor(group);

        XCLIP = 30;
        YCLIP = 0;
        WCLIP = getWidth();
        HCLIP = getHeight();
        widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);
        // Scrolling starts at the clip's right edge: 30 + 760 = 790.
        xNoti = XCLIP + WCLIP;
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        xNoti += vNoTi * delta;
        // Wraps once the whole label has passed the left edge. For text 200 units wide, that is
        // below 30 - 200 = -170, so one pass from 790 covers 960 units, about 9.1 seconds at 105.6
        // per second.
        if (xNoti < XCLIP - lb_thongbao.getGlyphLayout().width) {
            xNoti = XCLIP + WCLIP;
        }
        group.setX(xNoti);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isTransform()) applyTransform(batch, computeTransform());
        // Turns the local clip rectangle into screen scissor coordinates using the current
        // transform.
        getStage().calculateScissors(widgetAreaBounds, scissorBounds);
        // Flushes first so sprites batched before this actor are not clipped by the new scissor.
        batch.flush();
        // pushScissors returns false for an empty area, and then nothing is drawn.
        if (ScissorStack.pushScissors(scissorBounds)) {
            drawChildren(batch, parentAlpha);
            // Flushes before popping so the children's batched sprites are still clipped.
            batch.flush();
            ScissorStack.popScissors();
        }
        if (isTransform()) resetTransform(batch);
    }

    public void setText(final String text) {
        // Posted to the render loop, so the new text shows from the next frame.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lb_thongbao.setText(text);
            }
        });
    }
}
