/*
 * Builds a help panel that slides in from the left and shows example three-card hands, each paired
 * with an image that marks the hand's type. The constructor creates a 70%-alpha overlay and the
 * panel background, both of which close the panel on click, starts the panel hidden by sliding it
 * out, and then builds a vertical scroll list of four RowGroup rows. onShow and onHide animate the
 * x position over 0.5 s and update visibility and the isShow flag only after the move ends. isShow
 * therefore reports true only once a slide-in has finished.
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
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

public class GroupHelpLieng extends Group {
	private Image bkg;
	private boolean isShow;
	public GroupHelpLieng() {

		// Sets the static card type before any Card is created in createScroll, so every Card
		// built for the rows is made under it.
		Card.setCardType(1);
		isShow = false;
		listgroup = new ArrayList<GroupHelpLieng.RowGroup>();

		Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting2"));
		img.setSize(960, 540);
		// The overlay keeps its colour but is set to 0.7 alpha, at a full 960×540 size.
		img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.7f);
		img.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GroupHelpLieng.this.onHide();
			}
		});
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("bkgwaiting"));
		bkg.setSize(430, 480);
		// The group takes the 430×480 panel size, not the overlay size, so the overlay extends
		// past the group's bounds.
		setSize(bkg.getWidth(), bkg.getHeight());
		// In scene2d, clicks on child actors also reach a listener on their parent group, so a
		// click anywhere inside the panel hides it.
		addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GroupHelpLieng.this.onHide();
			}
		});
		addActor(bkg);
		// Added after the background, so the overlay draws over it; the scroll pane added in
		// createScroll draws over both.
		addActor(img);

		// Width is already 430 here, so the panel slides to x -430 and becomes invisible, which
		// means it starts hidden.
		onHide();

		createScroll();
	}
	

	public void onHide() {
		// The custom Action returns true, so it runs once, right after the 0.5 s move ends, and
		// then hides the panel and clears the flag.
		addAction(Actions.sequence(Actions.moveTo(-getWidth(), 0, 0.5f), new Action() {
			
			@Override
			public boolean act(float delta) {
				GroupHelpLieng.this.setVisible(false);
				isShow = false;
				return true;
			}
		}));
	}

	public void onShow() {
		setVisible(true);
		// Every show starts from x = -width, then slides to x = -BaseInfo.screenX; the flag turns
		// true only after the 0.5 s slide finishes.
		setPosition(-getWidth(), 0);
		addAction(Actions.sequence(Actions.moveTo(0- BaseInfo.screenX, 0, 0.5f), new Action() {
			
			@Override
			public boolean act(float delta) {
				isShow = true;
				return true;
			}
		}));
	}
	public boolean isShow(){
		return isShow;
	}
	private ScrollPane scrollPane;
	private ArrayList<RowGroup> listgroup;

	public void createScroll(){
		Table scrollTable = new Table();
		// No padding, 2 px spacing between cells, and every cell expands vertically.
		scrollTable.pad(0).defaults().expandY().space(2);
		createRow();
		// Each RowGroup gets its own table row, in the order createRow added them.
		for(int i = 0; i < listgroup.size(); i++){
			scrollTable.row();
			scrollTable.add(listgroup.get(i));
		}
		
		scrollPane = new ScrollPane(scrollTable,ResourceManager.shared().skinThanbai);
		// Horizontal scrolling is off and vertical scrolling is on; the pane is 50 px wider than
		// the group.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setPosition(0, 0);
		scrollPane.setSize(getWidth() + 50, getHeight());
		
		addActor(scrollPane);
	}
	private void createRow(){
		// Four fixed rows, each with three card ids, all flags false, and a setLoaibai index from
		// 0 to 3 that picks the row's type image.
		RowGroup row1 = new RowGroup();
		int[] x = {24,37,50};
		row1.setValue(x, new boolean[]{false,false,false});
		row1.setLoaibai(0);

		listgroup.add(row1);
		RowGroup row2 = new RowGroup();
		int[] x2 = {20,21,35};
		row2.setValue(x2, new boolean[]{false,false,false});
		row2.setLoaibai(2);
		listgroup.add(row2);
		RowGroup row3 = new RowGroup();
		int[] x3 = {47,49,34};
		row3.setValue(x3, new boolean[]{false,false,false});
		row3.setLoaibai(1);
		listgroup.add(row3);
		RowGroup row4 = new RowGroup();
		int[] x4 = {39,43,45};
		row4.setValue(x4, new boolean[]{false,false,false});
		row4.setLoaibai(3);
		listgroup.add(row4);
	}



	class RowGroup extends Group{
		Card card1, card2, card3;
		Image typecard;
		public RowGroup(){
			typecard = new Image(ResourceManager.shared().atlasThanbai.findRegion("lieng_lieng"));
			typecard.setTouchable(Touchable.disabled);
			typecard.setScale(0.7f);
			card1 = new Card();
			card2 = new Card();
			card3 = new Card();
			// Row width is three card widths plus the unscaled type image width plus 50 px; the
			// cards sit edge to edge starting at x 10.
			setSize(3*card1.getWidth() +  typecard.getWidth() + 50, card1.getHeight());
			card1.setPosition(10, 0);
			card2.setPosition(card1.getX() + card1.getWidth(), card1.getY());
			card3.setPosition(card2.getX() + card2.getWidth(), card2.getY());
			// The type image sits 30 px right of the third card and is centred vertically using
			// its 0.7-scaled height, because it scales from its default bottom-left origin.
			typecard.setPosition(card3.getX() +card3.getWidth() + 30, card3.getY() + card3.getHeight()/2- typecard.getHeight()*0.7f/2);
			addActor(typecard);
			addActor(card1);
			addActor(card2);
			addActor(card3);

		}
		/**
		 * Reads only indices 0 to 2 of each array, so both arrays need at least three entries, or
		 * an ArrayIndexOutOfBoundsException is thrown.
		 */
		public void setValue(int[] card, boolean[] cardmo){
			card1.setId(card[0]);
			card1.setMo(cardmo[0]);
			card2.setId(card[1]);
			card2.setMo(cardmo[1]);
			card3.setId(card[2]);
			card3.setMo(cardmo[2]);
		}
		public void setLoaibai(int value){
			// Values 0 to 3 swap in a different atlas region; any other value keeps the current
			// image, which is "lieng_lieng" from the constructor.
			switch (value) {
			case 0:
				typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("sap_lieng")));
				break;
			case 1:
				typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("anh_lieng")));
				break;
			case 2:
				typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("lieng_lieng")));
				break;
			case 3:
				typecard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("9_diem_lieng")));
				break;
			default:
				break;
			}
		}
	}
	
}
