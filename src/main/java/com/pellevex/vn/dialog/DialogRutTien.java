/*
 * Dialog wrapper whose content is a GroupRutTien, created in initGroup and given amounts and table
 * details before it is shown.
 */
package com.pellevex.vn.dialog;

import com.pellevex.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogRutTien extends BaseDialog {
    public DialogRutTien(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog =new GroupRutTien(mainGame,this);
    }
    /**
     * The cast holds because initGroup here assigns a GroupRutTien. The seven values reach the
     * group before the dialog itself is shown.
     */
    public void onShow(long tienMin, long tienMax, int type, int idTable, int roomID, int gameID, int trongban) {
        ((GroupRutTien)groupDialog).show(tienMin,tienMax,type,idTable,roomID,gameID,trongban);
        onShow();
    }
}
