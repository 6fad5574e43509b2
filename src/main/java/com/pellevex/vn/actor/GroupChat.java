/*
 * Shows a chat bubble or an animated emoticon next to a player's avatar, placed by game ID and
 * seat. Callers use onAnimation; setText is the step inside it that sets and measures the label.
 * For text, the label is laid out on one line first, and its width then sets the size of both
 * bubble backgrounds and whether the text wraps. Each call cancels the previous animation and
 * starts a sequence that ends by hiding the group. The two branches share the same child actors,
 * so each one switches off the parts the other one turned on.
 */
package com.pellevex.vn.actor;

import com.pellevex.vn.base.ABSUser;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

/**
 * Reusable actor for one player's chat. It starts sized to the left bubble image, and each
 * onAnimation call resizes and repositions it.
 */
public class GroupChat extends Group {
    /**
     * Left-pointing bubble background. Its size is changed on every text message, and its origin
     * is kept at its centre in draw.
     */
    private Image bkgLeft = new Image(ResourceManager.shared().bkgChatLeft);
    private Image bkgRight;
    private Image smileys;
    /**
     * Message text. Its x of 10 gives a 10-pixel inset that matches the 20 pixels added to the
     * bubble width in onAnimation.
     */
    private Label lblContent;

    public GroupChat() {
        this.setWidth(this.bkgLeft.getWidth());
        this.bkgLeft.setOriginX(this.bkgLeft.getWidth() / 2.0F);
        this.setHeight(this.bkgLeft.getHeight());
        this.bkgLeft.setOriginY(this.bkgLeft.getHeight() / 2.0F);
        this.addActor(this.bkgLeft);
        // Added after bkgLeft so it draws on top; onAnimation keeps only one of the two
        // backgrounds visible.
        this.bkgRight = new Image(ResourceManager.shared().bkgChatRight);
        this.addActor(this.bkgRight);
        this.smileys = new Image(ResourceManager.shared().skinThanbai.getDrawable("a1"));
        this.smileys.setOriginX(this.smileys.getWidth() / 2.0F);
        this.smileys.setOriginY(this.smileys.getHeight() / 2.0F);
        this.addActor(this.smileys);
        // Hidden until an emoticon is shown; the text branch hides it again.
        this.smileys.setVisible(false);
        this.setOriginX(this.getWidth() / 2.0F);
        lblContent = new Label("noi dung chat", ResourceManager.shared().lblStyleTahoma18);
        lblContent.setColor(Color.WHITE);
        // Starts 10 pixels below the vertical middle of the default bubble; onAnimation re-centres
        // it once the bubble height is known.
        lblContent.setPosition(10, bkgLeft.getHeight() / 2 - 10);
        addActor(lblContent);
    }

    /**
     * Re-centres bkgLeft's origin every frame because onAnimation changes its width and height,
     * and then draws the group as usual.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        this.bkgLeft.setOriginX(this.bkgLeft.getWidth() / 2.0F);
        this.bkgLeft.setOriginY(this.bkgLeft.getHeight() / 2.0F);
        super.draw(batch, parentAlpha);
    }

    /**
     * Wrap is switched off before pack so the label's width is the full single-line width of the
     * text; onAnimation reads that width to choose the bubble size and to decide whether to wrap.
     */
    public void setText(String content) {
        lblContent.setWrap(false);
        lblContent.setText(content);
        lblContent.pack();
    }

    /**
     * Shows an emoticon when the content is a key in Chat.emoticons, and otherwise shows a text
     * bubble. Game IDs 0, 1, 3, 6 and 11 use one seat layout; 2, 4, 5 and 8 use another. For any
     * other game ID, or a seat not listed, position and bubble size keep their previous values.
     */
    public void onAnimation(final ABSUser player, String content) {
        // Cancels any sequence still running, so an earlier hide action cannot hide this new
        // message too early.
        this.clearActions();
        if (Chat.emoticons.get(content) != null) {
            // Seat 1 shows the emoticon 60 pixels to the left of the player; seats 0, 2 and 3 show
            // it 40 pixels to the right. All of them sit 20 pixels lower.
            if (BaseInfo.gI().game.gameID == 1 || BaseInfo.gI().game.gameID == 0 || BaseInfo.gI().game.gameID == 3 || BaseInfo.gI().game.gameID == 6 || BaseInfo.gI().game.gameID == 11) {
                switch (player.pos) {
                    case 0:
                    case 2:
                    case 3:
                        this.setPosition(player.getX() + 40, player.getY() - 20);
                        break;
                    case 1:
                        this.setPosition(player.getX() - 60, player.getY() - 20);
                        break;
                }
            } else {
                if (BaseInfo.gI().game.gameID == 8 || BaseInfo.gI().game.gameID == 5 || BaseInfo.gI().game.gameID == 2 || BaseInfo.gI().game.gameID == 4) {
                    switch (player.pos) {
                        case 2:
                        case 1:
                            this.setPosition(player.getX() - 60, player.getY() - 20);
                            break;
                        case 3:
                        case 4:
                        case 0:
                            this.setPosition(player.getX() + 40, player.getY() - 20);
                            break;
                        default:
                            break;
                    }
                }
            }
            // Both bubble backgrounds and the text are hidden, and the group is sized to the
            // emoticon image so that scaling happens around its centre.
            this.bkgLeft.setVisible(false);
            this.bkgRight.setVisible(false);
            this.smileys.setVisible(true);
            this.smileys.setDrawable(new TextureRegionDrawable(
                    ResourceManager.shared().atlasThanbai.findRegion(Chat.emoticons.get(content))));
            this.smileys.setOriginX(this.smileys.getWidth() / 2.0F);
            this.smileys.setOriginY(this.smileys.getHeight() / 2.0F);
            this.setText("");
            this.setSize(this.smileys.getWidth(), this.smileys.getHeight());
            this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
            this.setVisible(true);
            // scaleBy adds to the current scale, so a group at scale 1 jumps straight to 2. The
            // sequence then moves it up 40 over 0.4 s, eases the scale to 1.5 and later back to 1,
            // and hides it about 2.2 s after the start.
            this.scaleBy(1, 1);
            this.addAction(
                    Actions.sequence(
                            Actions.moveTo(this.getX(), this.getY() + 40, 0.4F),
                            Actions.scaleTo(1.5F, 1.5F, 0.4F),
                            Actions.delay(1),
                            Actions.scaleTo(1.0F, 1.0F, 0.4F),
                            new Action() {

                                @Override
                                public boolean act(float arg0) {
                                    GroupChat.this.setVisible(false);
                                    return true;
                                }
                            }));
        } else {
            // Only decides which background's height is used to centre the label; both backgrounds
            // get the same size below, so the y value is the same either way.
            boolean isLeft = true;
            this.setText(content);
            if (BaseInfo.gI().game.gameID == 1 || BaseInfo.gI().game.gameID == 0 || BaseInfo.gI().game.gameID == 3 || BaseInfo.gI().game.gameID == 6 || BaseInfo.gI().game.gameID == 11) {
                // Seat 0 gets a wide bubble, capped at 860 with a threshold of 810. The other
                // seats are capped at 170 with a threshold of 150.
                switch (player.pos) {
                    case 0:
                        // The bubble is the label width plus 20 pixels of padding, one line (30
                        // pixels) tall.
                        this.bkgLeft.setWidth(lblContent.getWidth() + 20);
                        this.bkgLeft.setHeight(30);
                        this.bkgRight.setWidth(lblContent.getWidth() + 20);
                        this.bkgRight.setHeight(30);
                        if (lblContent.getWidth() >= 810) {
                            this.bkgLeft.setWidth(860);
                            // Float division, so the height grows smoothly rather than by whole
                            // lines: a label 1215 pixels wide gives (1.5 + 1) * 30 = 75.
                            this.bkgLeft.setHeight((lblContent.getWidth() / 810 + 1) * 30);
                            this.bkgRight.setWidth(860);
                            this.bkgRight.setHeight((lblContent.getWidth() / 810 + 1) * 30);
                            lblContent.setWidth(860);
                            // Wrapping inside a fixed label width breaks the text into lines that
                            // fit within the capped bubble.
                            lblContent.setWrap(true);
                        }
                        this.setPosition(player.getX() + player.img_KhungAvatar.getWidth() / 2.0F, player.getY() - 40);
                        lblContent.setAlignment(Align.left);
                        this.bkgLeft.setVisible(true);
                        this.bkgRight.setVisible(false);
                        isLeft = false;
                        break;
                    case 3:
                    case 2:
                        this.bkgLeft.setWidth(lblContent.getWidth() + 20);
                        this.bkgLeft.setHeight(30);
                        this.bkgRight.setWidth(lblContent.getWidth() + 20);
                        this.bkgRight.setHeight(30);
                        if (lblContent.getWidth() >= 150) {
                            this.bkgLeft.setWidth(170);
                            // For example, a label 300 pixels wide gives (2 + 1) * 30 = 90 pixels
                            // of height inside a 170-pixel bubble.
                            this.bkgLeft.setHeight((lblContent.getWidth() / 150 + 1) * 30);
                            this.bkgRight.setWidth(170);
                            this.bkgRight.setHeight((lblContent.getWidth() / 150 + 1) * 30);
                            lblContent.setWidth(150);
                            lblContent.setWrap(true);
                        }
                        // Starts at the centre of the avatar frame and extends to the right.
                        this.setPosition(player.getX() + player.img_KhungAvatar.getWidth() / 2.0F, player.getY());
                        lblContent.setAlignment(Align.left);
                        this.bkgLeft.setVisible(true);
                        this.bkgRight.setVisible(false);
                        isLeft = false;
                        break;
                    // Right-hand seat: the bubble is placed so that its right edge ends half an
                    // avatar-frame width left of the player's x.
                    case 1:
                        this.bkgLeft.setWidth(lblContent.getWidth() + 20);
                        this.bkgLeft.setHeight(30);
                        this.bkgRight.setWidth(lblContent.getWidth() + 20);
                        this.bkgRight.setHeight(30);
                        if (lblContent.getWidth() >= 150) {
                            this.bkgLeft.setWidth(170);
                            this.bkgLeft.setHeight((lblContent.getWidth() / 150 + 1) * 30);
                            this.bkgRight.setWidth(170);
                            this.bkgRight.setHeight((lblContent.getWidth() / 150 + 1) * 30);
                            lblContent.setWidth(150);
                            lblContent.setWrap(true);
                        }
                        // Uses bkgLeft's width, which at this point equals bkgRight's, to shift
                        // the bubble fully to the left of the avatar.
                        this.setPosition(player.getX() - this.bkgLeft.getWidth() - player.img_KhungAvatar.getWidth() / 2.0F,
                                player.getY() - 20);
                        this.bkgRight.setVisible(true);
                        this.bkgLeft.setVisible(false);
                        isLeft = false;
                        break;
                }
            } else {
                if (BaseInfo.gI().game.gameID == 8 || BaseInfo.gI().game.gameID == 5 || BaseInfo.gI().game.gameID == 2 || BaseInfo.gI().game.gameID == 4) {
                    switch (player.pos) {
                        case 0:
                        case 3:
                        case 4:
                            // Left-hand seats, laid out like seats 2 and 3 of the other game
                            // group.
                            this.bkgLeft.setWidth(lblContent.getWidth() + 20);
                            this.bkgLeft.setHeight(30);
                            this.bkgRight.setWidth(lblContent.getWidth() + 20);
                            this.bkgRight.setHeight(30);
                            if (lblContent.getWidth() >= 150) {
                                this.bkgLeft.setWidth(170);
                                this.bkgLeft.setHeight((lblContent.getWidth() / 150 + 1) * 30);
                                this.bkgRight.setWidth(170);
                                this.bkgRight.setHeight((lblContent.getWidth() / 150 + 1) * 30);
                                lblContent.setWidth(150);
                                lblContent.setWrap(true);
                            }
                            this.setPosition(player.getX() + player.img_KhungAvatar.getWidth() / 2.0F, player.getY());
                            lblContent.setAlignment(Align.left);
                            this.bkgLeft.setVisible(true);
                            this.bkgRight.setVisible(false);
                            isLeft = true;
                            break;
                        case 2:
                        case 1:
                            this.bkgLeft.setWidth(lblContent.getWidth() + 20);
                            this.bkgLeft.setHeight(30);
                            this.bkgRight.setWidth(lblContent.getWidth() + 20);
                            this.bkgRight.setHeight(30);
                            if (lblContent.getWidth() >= 150) {
                                this.bkgLeft.setWidth(170);
                                this.bkgLeft.setHeight((lblContent.getWidth() / 150 + 1) * 30);
                                this.bkgRight.setWidth(170);
                                this.bkgRight.setHeight((lblContent.getWidth() / 150 + 1) * 30);
                                lblContent.setWidth(150);
                                lblContent.setWrap(true);
                            }
                            this.setPosition(player.getX() - this.bkgLeft.getWidth() - player.img_KhungAvatar.getWidth() / 2.0F,
                                    player.getY() - 20);
                            // Right-hand seats align the text to the right, next to the avatar.
                            lblContent.setAlignment(Align.right);
                            this.bkgRight.setVisible(true);
                            this.bkgLeft.setVisible(false);
                            isLeft = false;
                            break;
                    }
                }
            }
            this.smileys.setVisible(false);
            // Origin at the bottom-centre of the group's current size.
            this.setOrigin(this.getWidth() / 2.0F, 0.0F);
            this.setVisible(true);
            if (isLeft) {
                // Centres the wrapped or single-line label vertically inside the bubble.
                lblContent.setY(bkgLeft.getHeight() / 2 - lblContent.getHeight() / 2);
                this.addAction(
                        Actions.sequence(
                                Actions.moveTo(this.getX(), this.getY() + player.img_KhungAvatar.getHeight() / 2.0F - this.bkgLeft.getHeight(), 0),
                                Actions.delay(3),
                                new Action() {

                                    @Override
                                    public boolean act(float arg0) {
                                        GroupChat.this.setVisible(false);
                                        return true;
                                    }
                                }));

            } else {
                lblContent.setY(bkgRight.getHeight() / 2 - lblContent.getHeight() / 2);
                this.addAction(
                        Actions.sequence(
                                Actions.moveTo(this.getX(), this.getY() + player.img_KhungAvatar.getHeight() / 2.0F - this.bkgLeft.getHeight(), 0),
                                Actions.delay(3),
                                new Action() {

                                    @Override
                                    public boolean act(float arg0) {
                                        GroupChat.this.setVisible(false);
                                        return true;
                                    }
                                }));
            }
        }
    }
}
