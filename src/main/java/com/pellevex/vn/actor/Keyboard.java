/*
 * On-screen keyboard that writes into one target field at a time and mirrors the text in a
 * read-only preview above the keys. The onShow overloads choose a page and all lead into show(),
 * which stores the action, listener and chain, rebuilds the key buttons and slides the group up.
 * Each key click goes to press(), which edits the target through type() and put() and refreshes
 * the preview. OK either moves to the next field of the chain or closes the keyboard and notifies
 * the listener.
 */
package com.pellevex.vn.actor;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.BaseInfo;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.statics.Res;

//**** Bàn phím ảo ở đáy màn hình (stageKeyboard); gõ vào ô target, ô preview phía trên hiện nội dung ****
public class Keyboard extends Group {
	//**** Trang phím: 0 = chữ, 1 = số/ký hiệu, 2 = bàn phím số (điện thoại, mã thẻ, số bàn...) ****
	//**** SPACE lấp đầy hàng tới 10 đơn vị; ENT (xuống dòng) chỉ có ở Keyboard2 ****
	private static final String[][] PAGES = {
			{ "q w e r t y u i o p", "a s d f g h j k l", "SHIFT z x c v b n m DEL", "SYM HIDE , SPACE . ENT OK" },
			{ "1 2 3 4 5 6 7 8 9 0", "@ # $ % & * - + ( )", "= ! ? _ / : ; ' DEL", "ABC HIDE , SPACE . ENT OK" },
			{ "1 2 3 DEL", "4 5 6 HIDE", "7 8 9 OK", "ABC 0 . SPACE" } };
	/**
	 * Pixel layout: U is one key unit, ROW the row pitch, KEY_H the button height and W the width.
	 * The preview sits at y = 8 + 4*54 + 4 = 228, so the group is 228 + 44 + 6 = 278 tall.
	 */
	private static final float U = 94, ROW = 54, KEY_H = 48, W = 960;

	private final MainGame game;
	private final Group keys = new Group();
	private final MyTextField preview;
	/**
	 * Keyboard2 sets this to true; while it is false, build() drops ENT from every row.
	 */
	protected boolean multiLine;
	private TextField target;
	private ChildScrListener listener;
	/**
	 * Fields walked by the Next key; each field's index must equal its position in this list.
	 */
	private ArrayList<MyTextField> chain;
	private String action = "";
	/**
	 * show stops a second show() call, made while the keyboard is open, from replaying the
	 * slide-in. submit is read by close().
	 */
	private boolean submit, caps, show;
	private int page;

	public Keyboard(MainGame game) {
		this.game = game;
		ResourceManager rm = ResourceManager.shared();
		Image bg = new Image(rm.atlasKeyBoard.findRegion("default_btn_popup_key"));
		bg.setColor(new Color(0.25f, 0.25f, 0.3f, 1));
		bg.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true; // chặn click xuyên xuống các stage bên dưới
			}
		});
		preview = new MyTextField("", rm.txtStyleKeyBoard);
		preview.setPasswordCharacter('*');
		preview.setTouchable(Touchable.disabled);
		preview.setBounds(80, 8 + 4 * ROW + 4, W - 160, 44);
		setSize(W, preview.getY() + preview.getHeight() + 6);
		bg.setSize(getWidth(), getHeight());
		addActor(bg);
		addActor(preview);
		addActor(keys);
		setVisible(false);
	}

	public void onAddKeyBoard() {
		// Attaches the keyboard only once; later calls do nothing while it is already on a stage.
		if (getStage() == null)
			game.mainScreen.stageKeyboard.addActor(this);
	}

	//**** flag: các nơi gọi truyền true cho ô đăng nhập/bàn chơi, không suy ra được ý nghĩa, bỏ qua ****
	public void onSetTextField(MyTextField target, boolean flag, String hint) {
		setTarget(target, hint);
	}

	protected void setTarget(TextField target, String hint) {
		this.target = target;
		preview.setMessageText(hint);
		preview.setPasswordMode(target.isPasswordMode());
		refresh();
	}

	//**** action: nhãn phím hành động ("Next", "Done", "Send", ""); submit: đóng bằng phím này thì Res.onClickDone = true ****
	//**** letters: true = bàn phím chữ, false = bàn phím số; layout: 1 = bàn phím số, còn lại = chữ ****
	public void onShow(String action, boolean submit, Group group, boolean letters, ChildScrListener l, ArrayList<MyTextField> chain) {
		show(action, submit, letters ? 0 : 2, l, chain);
	}

	public void onShow(String action, boolean submit, Group group, int layout, ChildScrListener l, ArrayList<MyTextField> chain) {
		show(action, submit, layout == 1 ? 2 : 0, l, chain);
	}

	public void onShow(String action, boolean submit, Group group, ChildScrListener l, ArrayList<MyTextField> chain) {
		show(action, submit, 0, l, chain);
	}

	public void onShow(String action, boolean submit, Group group, boolean letters, ChildScrListener l) {
		onShow(action, submit, group, letters, l, null);
	}

	public void onShow(String action, boolean submit, Group group, int layout, ChildScrListener l) {
		onShow(action, submit, group, layout, l, null);
	}

	public void onShow(String action, boolean submit, Group group, ChildScrListener l) {
		onShow(action, submit, group, l, null);
	}

	public boolean isShow() {
		return show;
	}

	/**
	 * Clears the listener without calling it; close() saves the listener first so it can still
	 * notify. clearActions stops a slide-in that has not finished.
	 */
	public void onHide() {
		show = false;
		MainGame.isShowKeyboard = false;
		listener = null;
		clearActions();
		setVisible(false);
	}

	private void show(String action, boolean submit, int page, ChildScrListener l, ArrayList<MyTextField> chain) {
		this.action = action == null ? "" : action;
		this.submit = submit;
		this.page = page;
		this.listener = l;
		this.chain = chain;
		caps = false;
		build();
		// Slides in from below only when hidden; showing again while open just rebuilds the keys
		// in place.
		if (!show) {
			setY(-getHeight());
			addAction(Actions.moveTo(0, 0, 0.15f));
		}
		show = true;
		MainGame.isShowKeyboard = true;
		setVisible(true);
		toFront();
	}

	//**** Dựng lại các phím của trang hiện tại, mỗi hàng căn giữa ****
	private void build() {
		keys.clearChildren();
		String[] rows = PAGES[page];
		for (int r = 0; r < rows.length; r++) {
			Array<String> row = new Array<String>(rows[r].split(" "));
			if (!multiLine)
				row.removeValue("ENT", false);
			float sum = 0;
			for (String t : row)
				sum += units(t);
			// Letter and symbol rows that contain SPACE are stretched to 10 units; the numeric pad
			// keeps its natural width. Example: the last letter row without ENT is SYM 1.5 + HIDE
			// 1 + "," 1 + SPACE 0 + "." 1 + OK 1.5 = 6, so total is 10 and SPACE gets 10 - 6 = 4
			// units.
			float total = page != 2 && row.contains("SPACE", false) ? 10 : sum;
			// Centers the row, so 10 units (940 px) start at x = 10. Row 0 of PAGES gets y = 8 +
			// 3*54 = 170 and is drawn on top.
			float x = (W - total * U) / 2, y = 8 + (rows.length - 1 - r) * ROW;
			for (final String t : row) {
				float w = units(t) > 0 ? units(t) : 10 - sum;
				TextButton b = new TextButton(label(t), style(t));
				// A 3 px inset on each side leaves a 6 px gap between neighbouring keys.
				b.setBounds(x + 3, y, w * U - 6, KEY_H);
				b.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						press(t);
					}
				});
				keys.addActor(b);
				x += w * U;
			}
		}
	}

	private float units(String t) {
		if (page == 2)
			return 2;
		if (t.equals("SPACE"))
			return 0;
		// Single characters and HIDE take 1 unit; SHIFT, DEL, SYM, ABC, ENT and OK take 1.5.
		return t.length() == 1 || t.equals("HIDE") ? 1 : 1.5f;
	}

	private String label(String t) {
		switch (t) {
		case "SHIFT": return "Shift";
		case "DEL": return "Xóa";
		case "SYM": return "?123";
		case "HIDE": return "Ẩn";
		case "ENT": return "Enter";
		case "SPACE": return "";
		case "OK": return action.length() > 0 ? action : "OK";
		default: return caps ? t.toUpperCase() : t;
		}
	}

	private TextButton.TextButtonStyle style(String t) {
		ResourceManager rm = ResourceManager.shared();
		if (t.length() == 1)
			return rm.styleNormalKeyboard;
		if (t.equals("SPACE"))
			return rm.styleSpaceKeyboard;
		if (t.equals("OK"))
			return rm.stylePopupkeyboard;
		return t.equals("SHIFT") && caps ? rm.styleSpecialKeyboard1 : rm.styleSpecialKeyboard;
	}

	private void press(String t) {
		// Every key, mode keys such as SHIFT and HIDE included, first goes to one of BaseInfo's
		// startKeyboard handlers.
		if (t.equals("DEL"))
			BaseInfo.gI().startKeyboardDelete();
		else if (t.equals("SPACE"))
			BaseInfo.gI().startKeyboardSpase();
		else
			BaseInfo.gI().startKeyboardNormal();
		switch (t) {
		case "DEL":
			// Removes the last character, not the one at the cursor; empty text is left unchanged.
			if (target != null && target.getText().length() > 0)
				put(target.getText().substring(0, target.getText().length() - 1));
			break;
		case "SPACE": type(' '); break;
		case "ENT": type('\n'); break;
		// Rebuilds so the labels and the Shift style switch case. Caps stays on until Shift is
		// pressed again or show() resets it.
		case "SHIFT": caps = !caps; build(); break;
		case "SYM": page = 1; build(); break;
		case "ABC": page = 0; build(); break;
		case "HIDE": close(false); break;
		case "OK": onAction(); break;
		default: type(caps ? Character.toUpperCase(t.charAt(0)) : t.charAt(0));
		}
	}

	//**** Gõ thêm 1 ký tự; setText của TextField tự áp dụng TextFieldFilter và maxLength ****
	private void type(char c) {
		if (target != null)
			put(target.getText() + c);
	}

	private void put(String text) {
		target.setText(text);
		target.setCursorPosition(target.getText().length());
		refresh();
	}

	private void refresh() {
		preview.setText(target.getText());
		preview.setCursorPosition(preview.getText().length());
	}

	//**** "Next": chuyển sang ô kế tiếp trong chain (giả lập click để ô đó tự cấu hình bàn phím), hết ô thì đóng ****
	private void onAction() {
		// Next moves only when the target is a MyTextField in a chain and index + 1 is in range;
		// otherwise the keyboard closes as if it were Done.
		if (action.equals("Next") && chain != null && target instanceof MyTextField) {
			int i = ((MyTextField) target).index + 1;
			if (i < chain.size()) {
				MyTextField next = chain.get(i);
				setTarget(next, next.getMessageText());
				// Runs the next field's own click listeners, skipping TextField's default one, so
				// the field reacts as if it had been tapped. Example: from index 0 in a 2-field
				// chain, focus moves to chain.get(1).
				for (EventListener l : next.getListeners())
					if (l instanceof ClickListener && l != next.getDefaultInputListener())
						((ClickListener) l).clicked(new InputEvent(), 0, 0);
				return;
			}
		}
		close(true);
	}

	private void close(boolean byAction) {
		// True only when OK closed the keyboard and the show asked for submit; HIDE always sets it
		// to false.
		Res.onClickDone = byAction && submit;
		// The listener is saved before onHide clears it and is called last, so it finds the
		// keyboard already hidden.
		ChildScrListener l = listener;
		onHide();
		if (l != null)
			l.onChildScrDismiss();
	}
}
