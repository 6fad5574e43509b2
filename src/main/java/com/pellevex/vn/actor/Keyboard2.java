package com.pellevex.vn.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.pellevex.vn.MainGame;
import com.pellevex.vn.controller.ChildScrListener;

//**** Bàn phím ảo cho ô nhiều dòng (TextArea): như Keyboard, thêm phím Enter xuống dòng ****
public class Keyboard2 extends Keyboard {

	public Keyboard2(MainGame game) {
		super(game);
		multiLine = true;
	}

	public void onSetTextArea(TextArea area) {
		setTarget(area, area.getMessageText());
	}

	public void onShow1(String action, boolean submit, Group group, boolean letters, ChildScrListener l) {
		onShow(action, submit, group, letters, l);
	}
}
