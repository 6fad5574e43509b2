/*
 * Chat is a panel that slides up from below the screen, with a text field, a grid of smileys and a
 * list of quick messages. Every way of sending, whether the Send button, the keyboard's done path,
 * a smiley or a quick message, goes through SendData.onSendMsgChat and then hides the panel. Only
 * one of the two scroll panes is visible at a time; enableSmile switches between them and moves
 * the focus triangle under the matching tab. onShow and onHide animate the panel's y position and
 * share the isShow flag, so a second show is ignored while the panel is already up.
 */
package com.pellevex.vn.actor;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pellevex.vn.controller.ChildScrListener;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.statics.Res;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;

public class Chat extends Group implements InputProcessor{
	public static String smileys[] = { ":(", ";)", ":D", ";;)", ">:D<", ":-/", ":x", ":-O", "X(", ":>", ":-S", "#:-S",
			">:)", ":(|", ":))", ":|", "/:)", "=;", "8-|", ":-&", ":-$", "[-(", "(:|", "=P~", ":-?", "=D>",
			"@-)", ":-<"};
	/**
	 * Maps each smiley's text to its atlas region name, in the same order as smileys and
	 * smileName.
	 */
	public static final HashMap<String, String> emoticons = new HashMap<>();
	static {
		emoticons.put(":(", "a1");
		emoticons.put(";)", "a2");
		emoticons.put(":D", "a3");
		emoticons.put(";;)", "a4");
		emoticons.put(">:D<", "a5");
		emoticons.put(":-/", "a6");
		emoticons.put(":x", "a7");
		emoticons.put(":-O", "a8");
		emoticons.put("X(", "a9");
		emoticons.put(":>", "a10");
		emoticons.put(":-S", "a11");
		emoticons.put("#:-S", "a12");
		emoticons.put(">:)", "a13");
		emoticons.put(":(|", "a14");
		emoticons.put(":))", "a15");
		emoticons.put(":|", "a16");
		emoticons.put("/:)", "a17");
		emoticons.put("=;", "a18");
		emoticons.put("8-|", "a19");
		emoticons.put(":-&", "a20");
		emoticons.put(":-$", "a21");
		emoticons.put("[-(", "a22");
		emoticons.put("(:|", "a23");
		emoticons.put("=P~", "a24");
		emoticons.put(":-?", "a25");
		emoticons.put("=D>", "a26");
		emoticons.put("@-)", "a27");
		emoticons.put(":-<", "a28");
	}
	private Image bkg;
	private MyButton btnSend;
	private MyButton btnSmile;
	private MyButton btnMess;
	private MyTextField txtChat;
	private Image focus;
	private ScrollPane scrollPaneMessage;
	private ScrollPane scrollPaneSmileys;
	private MainGame mainGame;
	/**
	 * When true, a tap on the translucent area above the panel hides it.
	 */
	protected boolean clickHide = true;
	private String smileName[] = { "a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9", "a10", "a11", "a12", "a13",
			"a14", "a15", "a16", "a17", "a18", "a19", "a20", "a21", "a22", "a23", "a24", "a25", "a26", "a27", "a28" };
	public Chat(MainGame game) {
		mainGame = game;
		bkg = new Image(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("khung_chat")));
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		bkg.setPosition(0, -10);
		btnSend = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh")) {
			@Override
			public void precessClicked() {
				// Empty text is not sent, but the panel and keyboard are hidden either way.
				if (txtChat.getText().length() > 0) {
					SendData.onSendMsgChat(txtChat.getText().toString());
					txtChat.setText("");
				}
				onHide();
				mainGame.mainScreen.keyboard.onHide();
			}
		};
		btnSend.setWidth(btnSend.getWidth() - 30);;
		btnSend.setPosition(getWidth() - btnSend.getWidth() - 35, getHeight() - btnSend.getHeight() - 21);
		addActor(btnSend);

		btnSmile = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_Emition")) {
			@Override
			public void precessClicked() {
				enableSmile(true);
			}

		};
		btnSmile.setPosition(btnSend.getWidth() / 4, getHeight() - btnSmile.getHeight() - 25);
		addActor(btnSmile);
		btnMess = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_icon_chat_nhanh")) {

			@Override
			public void precessClicked() {
				enableSmile(false);
			}

		};
		btnMess.setPosition(90, getHeight() - btnMess.getHeight() - 29);
		addActor(btnMess);
		txtChat = new MyTextField("", ResourceManager.shared().txtStyleChat);
		txtChat.setSize(510, 50);
		txtChat.setPosition(bkg.getWidth() / 2 - txtChat.getWidth() / 2,
				getHeight() - txtChat.getHeight() - 30);
		txtChat.setMessageText("  Nội dung chat");
		txtChat.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				// The keyboard edits txtChat directly, so its text is ready when the dismiss
				// callback runs.
				mainGame.mainScreen.keyboard.onSetTextField(txtChat, false,"Nội dung chat");
				mainGame.mainScreen.keyboard.onShow("Send", true, (Chat)Chat.this, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						// The text is sent and the panel hidden only when the keyboard was closed
						// with its done action; other dismissals leave the text in place.
						if(Res.onClickDone) {
							if (txtChat.getText().length() > 0) {
								SendData.onSendMsgChat(txtChat.getText().toString());
								txtChat.setText("");
							}
							onHide();
						}
						
					}
				});
				
			}

		});
		addActor(txtChat);

		focus = new Image(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("Tam_giac")));
		focus.setPosition(btnMess.getX() + btnMess.getWidth() / 2 - focus.getWidth() / 2,
				btnMess.getY() - focus.getHeight() - 5);
		addActor(focus);

		clickHide = true;
		Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("btn_trongsuot"));
		// Covers the 960-wide area from the panel's top edge upward, so taps outside the panel
		// reach this image's listener.
		img.setSize(960, 540 - bkg.getHeight() + 50);
		img.setColor(img.getColor().r,img.getColor().g, img.getColor().b, 0.9f);
		img.setPosition(0, bkg.getY(Align.top));
		img.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (clickHide) {
					onHide();
				}
			}
		});

		initSmile();
		initMessage();
		// This must follow both init calls because enableSmile touches both scroll panes; here it
		// opens on the quick-message tab.
		enableSmile(false);

		// Added last, so it is the topmost child for drawing and hit testing.
		addActor(img);

	}

	private void initSmile() {
		Table table = new Table();
		int i;
		table.align(Align.center);
		for (i = 0; i < smileys.length; i++) {
			Group group = new Group();
			// Starts a new row every 8 items, so the 28 smileys give rows of 8, 8, 8 and 4.
			if (i % 8 == 0)
				table.row();
			// A final copy of the index, so each button's click sends its own smiley.
			final int k = i;
			MyButton smiles = new MyButton(ResourceManager.shared().atlasThanbai.findRegion(smileName[k])) {

				@Override
				public void precessClicked() {
					SendData.onSendMsgChat(smileys[k]);
					onHide();
				}

			};
			smiles.setSize(smiles.getWidth()*1.5f, smiles.getHeight()*1.5f);
			group.addActor(smiles);
			// The extra 50 units give each cell its spacing in the grid.
			group.setSize(smiles.getWidth() + 50, smiles.getHeight() + 50);

			table.add(group);
		}
		// Scrolling is allowed only vertically, and the pane stays hidden until enableSmile(true).
		scrollPaneSmileys = new ScrollPane(table);
		scrollPaneSmileys.setSize(bkg.getWidth() - 20, bkg.getHeight() - 100);
		scrollPaneSmileys.setPosition(bkg.getWidth() / 2 - scrollPaneSmileys.getWidth() / 2, 7);
		scrollPaneSmileys.setScrollingDisabled(true, false);
		scrollPaneSmileys.setVisible(false);
		addActor(scrollPaneSmileys);
	}


	public void initMessage() {
		String[] list = { "Bạn ơi, đánh nhanh lên được không", "Bắt đầu đi", "Sẵn sàng đi", "Cho tớ chơi với, tớ hứa sẽ chơi ngoan", "Thấy tớ đánh siêu chưa?",
				" Các cậu sợ tớ chưa? Heehe", "Tăng tiền cược lên bạn nhé?", "Thắng ván này tớ mời cậu đi XXX luôn", "Cậu khóa bàn lại để chiến tay bo đi", "Chết mày nè!", "Ảo vl", "Huhu, sao đen đủi vậy...:(",
				"Chơi nhỏ chán quá!", "Mày hả bưởi...:D", "Tất tay đi nào!", "Đánh hay ghê!", "Mạng lag quá, bạn thông cảm nhé", "Cho đánh với nào!"};
		// Asks mainGame to remove any earlier message pane before a new one is built, since this
		// method is public.
		mainGame.removeActor(scrollPaneMessage);
		Table table = new Table();
		int i;
		table.align(Align.center);
		for (i = 0; i < list.length; i++) {
			// Two messages per row, so the 18 entries fill 9 rows.
			if (i % 2 == 0)
				table.row();
			Group group = new Group();
			final String item1 = list[i];
			MyButton btnMessage = new MyButton(item1, ResourceManager.shared().atlasThanbai.findRegion("khung_chat_nhanh"),
					ResourceManager.shared().fonttahoma20, Color.WHITE) {
				@Override
				public void precessClicked() {
					SendData.onSendMsgChat(item1);
					onHide();
				}
			};
			btnMessage.setSize(391, 41);
			group.addActor(btnMessage);
			group.setSize(btnMessage.getWidth() + 60, btnMessage.getHeight()+10);
			// Centres the 391×41 button inside its 451×51 cell.
			btnMessage.setPosition(group.getWidth()/2 - btnMessage.getWidth()/2, group.getHeight()/2-btnMessage.getHeight()/2);
			table.add(group);
			
		}

		scrollPaneMessage = new ScrollPane(table);
		scrollPaneMessage.setSize(bkg.getWidth() - 20, bkg.getHeight() - 100);
		scrollPaneMessage.setPosition(getWidth() / 2 - scrollPaneMessage.getWidth() / 2, 7);
		scrollPaneMessage.setScrollingDisabled(true, false);
		addActor(scrollPaneMessage);
		scrollPaneMessage.setVisible(false);
	}

	private void enableSmile(boolean enable) {
		if (enable) {
			focus.setPosition(btnSmile.getX() + btnSmile.getWidth() / 2 - focus.getWidth() / 2,
					btnSmile.getY() - focus.getHeight() - 5);
			scrollPaneSmileys.setVisible(true);
			scrollPaneMessage.setVisible(false);
		} else {
			focus.setPosition(btnMess.getX() + btnMess.getWidth() / 2 - focus.getWidth() / 2,
					btnMess.getY() - focus.getHeight() - 5);
			scrollPaneMessage.setVisible(true);
			scrollPaneSmileys.setVisible(false);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	public boolean isShow = false;
	public void onShow(String name, boolean onDialog, boolean isSmile, ChildScrListener listener) {
		// Posted to the render thread; the panel shows only if the UI reports the keyboard as
		// shown and the panel is not already up.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				if (mainGame.ui != null && mainGame.ui.isShowKeyBoard() && !isShow) {
					toFront();
					// Cancels any hide animation still running, so its final setVisible(false)
					// cannot fire after the panel is shown.
					clearActions();
					setPosition(getX(), -400);
					setVisible(true);
					// Slides from y = -400 to the resting y = -10 over 0.2 seconds.
					addAction(Actions.sequence(Actions.moveTo(getX(), -10, 0.2f)));
					isShow = true;
					enableSmile(isSmile);
				
				}
			
			}
			});
		// Input is redirected right away, outside the posted runnable, even when the show
		// condition fails.
		if (mainGame.mainScreen != null) {
			mainGame.mainScreen.setInput(this);
		}
	}

	public void onHide() {
		addAction(Actions.sequence(Actions.moveTo(getX(), -400, 0.2f),

				new Action() {

					@Override
					public boolean act(float arg0) {
						setVisible(false);
						return true;
					}
				}));
		// Cleared immediately rather than after the animation, so onShow can run again while the
		// panel is still sliding down.
		isShow = false;
	}

	public void onAddStage(Stage stage) {
		// The panel joins the stage only when the keyboard UI is shown, but its position is reset
		// in either case.
		setPosition(0, 0);
		if (mainGame.ui != null && mainGame.ui.isShowKeyBoard()) {
			stage.addActor(this);
		}

	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	/**
	 * Every InputProcessor handler here returns false, so, as the screen's input, the panel
	 * consumes no raw events and leaves them unhandled.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
