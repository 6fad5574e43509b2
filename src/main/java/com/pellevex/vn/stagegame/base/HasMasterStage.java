/*
 * Extends CasinoStage with a start button that is hidden when created and is hidden again by
 * disableAllBtnTable. A click starts the game at once if every named seat after seat 0 is ready.
 * Otherwise it asks for confirmation first.
 */
package com.pellevex.vn.stagegame.base;

import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.clientservice.SendData;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.screens.MainScreen;
import com.pellevex.vn.statics.Res;
import com.badlogic.gdx.graphics.Color;

public class HasMasterStage  extends CasinoStage{


    public MyButton btn_batdau;

    public HasMasterStage(MainScreen screen) {
        super(screen);

    }

    @Override
    public void addButton() {
        super.addButton();
        btn_batdau = new MyButton("Bắt đầu", ResourceManager.shared().button_cam, Color.WHITE) {
            @Override
            public void precessClicked() {

                int i;
                boolean ask = false;
                // The loop starts at 1, so seat 0 is never checked. A seat whose name is empty
                // counts as unoccupied and cannot block the start.
                for (i = 1; i < players.length; i++) {
                    if (players[i].getName().length() > 0 && !players[i].isReady()) {
                        ask = true;
                        break;
                    }
                }
                if (!ask) {
                    SendData.onStartGame();
                    // The same reset runs in the dialog callback below, so ranks are hidden on
                    // either path that sends the start.
                    for (i = 0; i < nUsers; i++) {
                        players[i].setVisibleRank(false);
                    }
                } else {
                    screen.dialogConfirm.onShow("Còn người chưa sẵn sàng.\nBạn có muốn bắt đầu không?", "", new ChildScrListener() {

                        public void onChildScrDismiss() {
                            // This is read when the dialog is dismissed, so the start is sent only
                            // if Res.onClickOk was set during that dismissal.
                            if (Res.onClickOk) {
                                SendData.onStartGame();
                                for (int j = 0; j < nUsers; j++) {
                                    players[j].setVisibleRank(false);
                                }
                            }
                        }
                    });
                }
            }
        };

        btn_batdau.setVisible(false);
        addActor(btn_batdau);
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_batdau.setVisible(false);
    }
}
