/*
 * Shows a hand of card ids as a fixed pool of Card actors inside a scene2d Group, and animates
 * cards being dealt into it or played out of it. The constructor builds the pool of maxCard actors
 * once. arrIntCard holds the ids actually in the hand, and every change to it goes through
 * reAddAllCard, which copies ids onto the first actors, hides the rest and lays them out by type.
 * The setArrCard overloads replace the whole hand and can stagger a deal animation from a fixed
 * point. onfireCard and onfireCardTLMN move played cards toward the matching slots of the current
 * casino stage's tableArrCard2 and drop each id from the hand when its move ends.
 */
package com.pellevex.vn.actor;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pellevex.vn.stagegame.casino.PhomStage;
import com.pellevex.vn.statics.Res;
import com.pellevex.vn.utils.RTL;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

public class ArrayCard extends Group{
	/**
	 * Fixed pool of maxCard actors; after reAddAllCard, actor i shows the id at index i of
	 * arrIntCard and actors past the hand size are hidden.
	 */
	private Vector<Card> arrCard;
	/**
	 * Ids currently in the hand, in the order they were added; layout assumes it never holds more
	 * than maxCard entries, otherwise the indexed access throws inside reAddAllCard and the
	 * exception is printed with layout unfinished.
	 */
	private Vector<Integer> arrIntCard;
	
	private MainGame mainGame;
	
	private int type;
	
	public static final float sizeCardSmall = 1.0f;
	
	// type: 0-- chia deu 2 ben; 1-- tu` trai sang; 2-- tu` phai sang; 3-- chia deu 2 ben (theo maxW); 4-- tu` trai sang (theo maxW)
	private float disCard;
	private float maxW;
	private int maxCard;
	/**
	 * Spacing step for layout: the card width times the same scale the actors get, 1.0 when small
	 * and 1.2 otherwise.
	 */
	private float wCard;
	
	public boolean inone;
	
	/**
	 * Builds all maxCard actors up front, each hidden, given the id 53 and the small or large
	 * scale; when isTouch is false they ignore touch. No card shows until ids are added.
	 */
	public ArrayCard(int type, int maxW, boolean isSmall, int maxCard, boolean inone, boolean isTouch, MainGame mainGame){
		this.type = type;
		this.maxW = maxW;
		this.isSmall = isSmall;
		this.maxCard = maxCard;
		this.mainGame = mainGame;
		
		if(isSmall)
			wCard = Card._W() * sizeCardSmall;
		else
			wCard = Card._W() * (1.2f);
		
		this.inone = inone;
		
		arrCard = new Vector<Card>();
		for(int i = 0;i < maxCard; i++){
			Card card = new Card();
			card.setId(53);
			card.setVisible(false);
			if(isSmall)
				card.setScale(sizeCardSmall);
			else
				card.setScale((1.2f));
			
			if(!isTouch)
				card.setTouchable(Touchable.disabled);

			arrCard.add(card);
			this.addActor(card);
		}
		
		arrIntCard = new Vector<Integer>();
		isAllMo = false;
	}
	
	/**
	 * Changes only the layout settings; actors keep their current scale and positions until the
	 * next reAddAllCard.
	 */
	public void setTypeCard(int type, int maxW, boolean isSmall){
		this.type = type;
		this.maxW = maxW;
		this.isSmall = isSmall;
		
		if(isSmall)
			wCard = Card._W() * sizeCardSmall;
		else
			wCard = Card._W() * (1.2f);
	}

	/**
	 * Appends and relays out the whole hand at once, so adding n cards in a loop performs n
	 * layouts.
	 */
	public void addCard(int id) {
		arrIntCard.add(id);
		reAddAllCard();
	}
	
	/**
	 * Compares ids on the shown actors rather than arrIntCard, so it relies on reAddAllCard having
	 * run since the last change; returns the first match or null.
	 */
	public Card getCardbyID(int id){
		try {
			for(int i = 0;i < arrIntCard.size(); i++){
				if(arrCard.get(i).getId() == id)
					return arrCard.get(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return null;
	}
	
	/**
	 * Indexes the whole pool, so positions past getSize return hidden actors and positions past
	 * maxCard throw.
	 */
	public Card getCardbyPos(int pos){
		return arrCard.get(pos);
	}
	
	/**
	 * Removes only the first matching id; an id not in the hand leaves everything unchanged.
	 */
	public void removeCardByID(int id){
		for(int i = 0;i < arrIntCard.size(); i++){
			if(arrIntCard.get(i) == id){
				arrIntCard.remove(i);
				reAddAllCard();
				break;
			}
		}
	}
	
	/**
	 * Positions at or past the hand size are ignored.
	 */
	public void removeCardByPos(int pos){
		if(pos < arrIntCard.size()){
			arrIntCard.remove(pos);
			reAddAllCard();
		}
	}
	
	/**
	 * Rebuilds the view from arrIntCard: resets every scale, maps ids onto actors, hides the rest,
	 * then positions them. For types 0 to 2 spacing is wCard while the hand fits in maxW and
	 * shrinks to maxW divided by the count otherwise; types 3 and 4 always spread over maxW.
	 */
	public void reAddAllCard(){
		try {
			for(int i = 0;i < maxCard;i++){
				if(isSmall)
					arrCard.get(i).setScale(sizeCardSmall);
				else
					arrCard.get(i).setScale((1.2f));
			}
			
			for(int i = 0;i < arrIntCard.size(); i++){
				arrCard.get(i).setId(arrIntCard.get(i));
				arrCard.get(i).setVisible(true);
			}
			
			for(int i = arrIntCard.size();i < maxCard; i++){
				arrCard.get(i).setVisible(false);
			}
			
			// position
			if(inone){
				// Stacked mode puts every card at the origin, whatever the type.
				for(int i = 0;i < arrIntCard.size(); i++){
					arrCard.get(i).setPosition(0, 0);
				}
			}else if(type == 0){
				// Example: maxW 200, wCard 60, five cards: 300 exceeds 200, so disCard becomes 40.
				if(maxW >= arrIntCard.size() * wCard)
					disCard = wCard;
				else
					disCard = maxW/arrIntCard.size();
				
				// Centres the row on x = 0. With four cards and step d the start is -(2 - 0.5)d,
				// giving -1.5d, -0.5d, 0.5d, 1.5d; with five, integer division gives -2d, so -2d
				// through 2d.
				if(arrIntCard.size() % 2 == 0){
					for(int i = 0;i < arrIntCard.size(); i++){
						arrCard.get(i).setPosition(-(arrIntCard.size()/2 - 0.5f) * disCard + i * disCard, 0);
					}
				}else{
					for(int i = 0;i < arrIntCard.size(); i++){
						arrCard.get(i).setPosition(-(arrIntCard.size()/2) * disCard + i * disCard, 0);
					}
				}
				
			}else if(type == 1){
				if(maxW >= arrIntCard.size() * wCard)
					disCard = wCard;
				else
					disCard = maxW/arrIntCard.size();
				
				// Row grows rightward from x = 0.
				for(int i = 0;i < arrIntCard.size(); i++){
					arrCard.get(i).setPosition(i * disCard, 0);
				}
				
			}else if(type == 2){
				if(maxW >= arrIntCard.size() * wCard)
					disCard = wCard;
				else
					disCard = maxW/arrIntCard.size();
				
				// Row ends at x = 0 and grows leftward: three cards with step d land at -2d, -d
				// and 0.
				for(int i = 0;i < arrIntCard.size(); i++){
					arrCard.get(i).setPosition(-(getSize() - 1)*disCard + i * disCard, 0);
				}
			}else if(type == 3){
				// Always divides maxW by the count, even when cards would fit at full width; an
				// empty hand places nothing.
				disCard = maxW/arrIntCard.size();
				if(arrIntCard.size() % 2 == 0){
					for(int i = 0;i < arrIntCard.size(); i++){
						arrCard.get(i).setPosition(-(arrIntCard.size()/2 - 0.5f) * disCard + i * disCard, 0);
					}
				}else{
					for(int i = 0;i < arrIntCard.size(); i++){
						arrCard.get(i).setPosition(-(arrIntCard.size()/2) * disCard + i * disCard, 0);
					}
				}
			}else if(type == 4){
				disCard = maxW/arrIntCard.size();
				for(int i = 0;i < arrIntCard.size(); i++){
					arrCard.get(i).setPosition(i * disCard, 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same layout as reAddAllCard(), but first clears the mo flag on every shown actor and then
	 * sets it on each shown card whose id appears in cardMo; a null or empty cardMo leaves all
	 * shown cards unmarked.
	 */
	public void reAddAllCard(int[] cardMo){
		try {
			for(int i = 0;i < maxCard;i++){
				if(isSmall)
					arrCard.get(i).setScale(sizeCardSmall);
				else
					arrCard.get(i).setScale((1.2f));
			}
			
			for(int i = 0;i < arrIntCard.size(); i++){
				arrCard.get(i).setId(arrIntCard.get(i));
				arrCard.get(i).setVisible(true);
				arrCard.get(i).setMo(false);
			}
			
			if(cardMo != null && cardMo.length > 0){
				for(int i = 0;i < arrIntCard.size(); i++){
					for(int j = 0;j < cardMo.length; j++){
						if(arrCard.get(i).getId() == cardMo[j])
							arrCard.get(i).setMo(true);
					}
				}
			}
			
			for(int i = arrIntCard.size();i < maxCard; i++){
				arrCard.get(i).setVisible(false);
			}
			
			// position
			if(inone){
				for(int i = 0;i < arrIntCard.size(); i++){
					arrCard.get(i).setPosition(0, 0);
				}
			}else if(type == 0){
				if(maxW >= arrIntCard.size() * wCard)
					disCard = wCard;
				else
					disCard = maxW/arrIntCard.size();
				
				if(arrIntCard.size() % 2 == 0){
					for(int i = 0;i < arrIntCard.size(); i++){
						arrCard.get(i).setPosition(-(arrIntCard.size()/2 - 0.5f) * disCard + i * disCard, 0);
					}
				}else{
					for(int i = 0;i < arrIntCard.size(); i++){
						arrCard.get(i).setPosition(-(arrIntCard.size()/2) * disCard + i * disCard, 0);
					}
				}
				
			}else if(type == 1){
				if(maxW >= arrIntCard.size() * wCard)
					disCard = wCard;
				else
					disCard = maxW/arrIntCard.size();
				
				for(int i = 0;i < arrIntCard.size(); i++){
					arrCard.get(i).setPosition(i * disCard, 0);
				}
			}else if(type == 2){
				if(maxW >= arrIntCard.size() * wCard)
					disCard = wCard;
				else
					disCard = maxW/arrIntCard.size();
				
				for(int i = 0;i < arrIntCard.size(); i++){
					arrCard.get(i).setPosition(-(getSize() - 1)*disCard + i * disCard, 0);
				}
			}else if(type == 3){
				disCard = maxW/arrIntCard.size();
				if(arrIntCard.size() % 2 == 0){
					for(int i = 0;i < arrIntCard.size(); i++){
						arrCard.get(i).setPosition(-(arrIntCard.size()/2 - 0.5f) * disCard + i * disCard, 0);
					}
				}else{
					for(int i = 0;i < arrIntCard.size(); i++){
						arrCard.get(i).setPosition(-(arrIntCard.size()/2) * disCard + i * disCard, 0);
					}
				}
			}else if(type == 4){
				disCard = maxW/arrIntCard.size();
				for(int i = 0;i < arrIntCard.size(); i++){
					arrCard.get(i).setPosition(i * disCard, 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private boolean isSmall = false;
	boolean isUp;
	public boolean isTouch = false;
	
	/**
	 * Plays the given ids out of the hand. Each card's actions are attached through
	 * Gdx.app.postRunnable so they start on the render thread; when the move finishes the card's
	 * id is removed, which relays out the remaining hand. For game ids 1, 6 and 11 the target is
	 * the matching slot of the stage's tableArrCard2; otherwise it is a fixed point offset by the
	 * parent's position and the scale value.
	 */
	public void onfireCard(final int[] cards){
		if(cards == null)
			return;
		
		if(mainGame.gameID == 1 || mainGame.gameID == 6 || mainGame.gameID == 11){
			mainGame.mainScreen.curentCasino.tableArrCard = cards;
		}
		
		final int size = cards.length;
		
		for (int i = 0; i < cards.length; i++) {
			final int k = i;
			
			// An id not found in the hand falls back to the first actor, whose own id is then the
			// one animated and later removed, with the 1.0 width offset.
			Card cardtmp = getCardbyID(cards[i]);
			final float scale;
			isUp = false;
			if(cardtmp == null){
				cardtmp = arrCard.get(0);
				isUp = true;
				scale = 1.0f * wCard;
			}else
				scale =  1.2f * wCard;
			
			if(cardtmp == null)
				return;
			
			final Card card = cardtmp;
			final int id = card.getId();
			
			// Default target, expressed relative to the parent group.
			float xend = 480 - getParent().getX() - scale;
			float yend = 270 - getParent().getY();
			
			if(mainGame.gameID == 1 || mainGame.gameID == 6  || mainGame.gameID == 11){
				// Done once per call, on the first card: the previous table cards move to
				// tableArrCard1, and tableArrCard2 takes the new ids and stays hidden until the
				// last card lands.
				if(k == 0){
					if(mainGame.mainScreen.curentCasino.tableArrCard2.getArrCardAll() != null)
						mainGame.mainScreen.curentCasino.tableArrCard1.setArrCard(mainGame.mainScreen.curentCasino.tableArrCard2.getArrCardAll(),false, false, false );
					mainGame.mainScreen.curentCasino.tableArrCard2.setArrCard(cards,false, false, false);
					mainGame.mainScreen.curentCasino.tableArrCard2.setVisible(false);
				}
				
				Card cardtemp = mainGame.mainScreen.curentCasino.tableArrCard2.getCardbyPos(k);
				
				if(id <= 51 && id >= 0){
					// Converts the table slot into this group's space by subtracting both groups'
					// offsets, one parent level each; ids 0 to 51 end 20 units lower.
					xend = cardtemp.getParent().getX() + cardtemp.getX() - getParent().getX() - getX();
					yend = cardtemp.getParent().getY() + cardtemp.getY() - getParent().getY() - getY() - 20;
				}else{
					xend =  cardtemp.getParent().getX() + cardtemp.getX() - getParent().getX() - getX();
					yend = cardtemp.getParent().getY() + cardtemp.getY() - getParent().getY() - getY();
				}
				
			}
			
			final Action action0 = Actions.moveTo(xend, yend, Res.speedCard);
			
			// Captures id and k, so each card removes its own id and only the card at the last
			// index reveals tableArrCard2.
			final Action action1 = Actions.run(new Runnable() {
				
				@Override
				public void run() {
					removeCardByID(id);
					if(k == size - 1){
						if(mainGame.gameID == 1 || mainGame.gameID == 6 || mainGame.gameID == 11){
							mainGame.mainScreen.curentCasino.tableArrCard2.setVisible(true);
						}
					}
						
				}
			});
			
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					card.clearActions();
					card.addAction(Actions.sequence(action0, action1));
				}
			});
			
		}
	}
	
	/**
	 * Variant of onfireCard that records the table only for game ids 1 and 11, moves each card by
	 * its centre while scaling it in parallel, and spreads several cards with small per-index
	 * offsets.
	 */
	public void onfireCardTLMN(final int[] cards){
		if(cards == null)
			return;
		
		if(mainGame.gameID == 1 || mainGame.gameID == 11){
			mainGame.mainScreen.curentCasino.tableArrCard = cards;
		}
		
		final int size = cards.length;
		
		for (int i = 0; i < cards.length; i++) {
			final int k = i;
			
			Card cardtmp = getCardbyID(cards[i]);
			final float scale;
			isUp = false;
			if(cardtmp == null){
				cardtmp = arrCard.get(0);
				isUp = true;
				scale = 1.0f * wCard;
			}else
				scale =  1.2f * wCard;
			
			if(cardtmp == null)
				return;
			
			final Card card = cardtmp;
			final int id = card.getId();
			
			float xend = 480 - getParent().getX() - scale;
			float yend = 270 - getParent().getY();
			
			if(mainGame.gameID == 1 || mainGame.gameID == 11){
				if(k == 0){
					if(mainGame.mainScreen.curentCasino.tableArrCard2.getArrCardAll() != null)
						mainGame.mainScreen.curentCasino.tableArrCard1.setArrCard(mainGame.mainScreen.curentCasino.tableArrCard2.getArrCardAll(),false, false, false );
					mainGame.mainScreen.curentCasino.tableArrCard2.setArrCard(cards,false, false, false);
					mainGame.mainScreen.curentCasino.tableArrCard2.setVisible(false);
				}
				
				Card cardtemp = mainGame.mainScreen.curentCasino.tableArrCard2.getCardbyPos(k);
				
				if(id <= 51 && id >= 0){
					// Adding half the card width and height turns the slot's corner position into
					// a centre for moveToAligned. With several cards the extra x offset is 10 for
					// index 0, then 3, 1 and -1 for indexes 1, 2 and 3, since later cards shift by
					// -2 per index.
					if(size == 1)
						xend = cardtemp.getParent().getX() + cardtemp.getX() - getParent().getX() - getX() + Card._W()/2.0f + 5;
					else
						xend = 5 + (cardtemp.getParent().getX() + cardtemp.getX() - getParent().getX() - getX() + Card._W()/2.0f) + (i == 0 ? 5 : i*-2);
					
					yend = cardtemp.getParent().getY() + cardtemp.getY() - getParent().getY() - getY() + Card._H()/2.0f - 45;
				}else{
					xend =  cardtemp.getParent().getX() + cardtemp.getX() - getParent().getX() - getX();
					yend = cardtemp.getParent().getY() + cardtemp.getY() - getParent().getY() - getY();
				}
				
			}
			
			final Action actionscale = Actions.scaleTo(0.86956525f, 0.86956525f);
			final Action action0 = Actions.moveToAligned(xend, yend, Align.center, Res.speedCard + 0.1f);
			
			// Returns true on its first act call, so it runs once and the sequence ends; this
			// reveal check also accepts game id 6.
			final Action action1 =  new Action() {
				
				@Override
				public boolean act(float delta) {
					removeCardByID(id);
					if(k == size - 1){
						if(mainGame.gameID == 1 || mainGame.gameID == 6 || mainGame.gameID == 11){
							mainGame.mainScreen.curentCasino.tableArrCard2.setVisible(true);
						}
					}
					
					return true;
				}
			};
			
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					card.clearActions();
					card.addAction(Actions.sequence(Actions.parallel(action0, actionscale), 
																	action1));
				}
			});
			
		}
	}
	
	/**
	 * Ids of chosen cards among the shown actors, sorted by RTL.sort; stays null when none is
	 * chosen.
	 */
	public int[] getArrCardChoose(){
		int[] arr = null;
		for(int i = 0; i< getSize();i++){
			if(arrCard.get(i).isChoose){
				arr = RTL.insertArray(arr, arrCard.get(i).getId());
			}
		}
		if(arr != null)
			arr = RTL.sort(arr);
		
		return arr;
	}
	
	/**
	 * Reads every pooled actor, hidden ones included, so it returns maxCard ids in pool order,
	 * unsorted; hidden actors report whatever id they last held.
	 */
	public int[] getArrayCardAllTrue(){
		int[] arr = null;
		for(int i = 0; i < arrCard.size();i++){
			arr = RTL.insertArray(arr, arrCard.get(i).getId());
		}
		
		if(arr == null)
			arr = new int[0];
			
		return arr;
	}
	
	/**
	 * Sorted copy of the hand ids; an empty hand yields an empty array, never null.
	 */
	public int[] getArrCardAll(){
		int[] arr = null;
		for(int i = 0; i< getSize();i++){
			arr = RTL.insertArray(arr, arrIntCard.get(i));
		}
		
		if(arr != null)
			arr = RTL.sort(arr);
		
		if(arr == null)
			arr = new int[0];
		
		return arr;
	}
	
	/**
	 * Clears and relays out first so leftover actors are hidden, then adds each id, relaying out
	 * after each add. arr must not be null here; the four-argument overload maps null to an empty
	 * hand.
	 */
	public void setArrCard(int[] arr){
		
		arrIntCard.clear();
		reAddAllCard();
		// bai
		for(int i = 0;i < arr.length; i++){
			addCard(arr[i]);
		}
		
	}
	
		/**
		 * Applies cardMo while the hand is still empty, then adds the ids through addCard, whose
		 * layout calls do not touch the mo flags.
		 */
		public void setArrCard(int[] arr, int[] cardMo){
			
			arrIntCard.clear();
			reAddAllCard(cardMo);
			// bai
			for(int i = 0;i < arr.length; i++){
				addCard(arr[i]);
			}
			
		}
	
	/**
	 * Replaces the hand and, when isDearling is set, deals it: card i waits and shrinks to zero
	 * over i * 0.1 seconds, then takes its final scale, jumps to a start point centred on a fixed
	 * spot, plays the deal sound and moves to its laid-out position. Three cards thus start moving
	 * at 0, 0.1 and 0.2 seconds.
	 */
	public void setArrCard(int[] arr, boolean isDearling, boolean inone,final boolean isFlipCard){
		if(arr == null)
			setArrCard(new int[0]);
		else if(arr.length == 0)
			setArrCard(arr);
		else{
			this.inone = inone;
			
			// Layout must run before the loop, because each card's end point is read from the
			// position it assigns.
			setArrCard(arr);
			
			final float scale ;
			if(isSmall)
				scale = 1.0f;
			else
				scale = 1.2f;
			
			// Cards start at scale 1.0, so they stay visible while they wait their turn.
			for(int i = 0; i<getSize();i++){
				arrCard.get(i).setScale(1.0f);
			}
			
			for(int i = 0; i<getSize();i++){
				if(isDearling){
					final int k = i;
					final Card card = getCardbyPos(i);
					
					final float xbegin = 480 - card.getWidth()/2 - getParent().getX() - getX();
					final float ybegin = 270 - getParent().getY() - getY() - card.getHeight()/2;
					
					final float xend = card.getX();
					final float yend = card.getY();
					float dis =  0.1f;
					
					try {
						Action action0 = Actions.scaleTo(0.0f, 0.0f, i * dis, Interpolation.circle);
						Action action1 = Actions.run(new Runnable() {
							
							@Override
							public void run() {
								card.setScale(scale);
								card.setPosition(xbegin, ybegin);
									BaseInfo.gI().startchiabaiAudio();
								if(isFlipCard){
									
								}
								
								// Only the last card, and only in stacked mode, updates the owning
								// player's card count label; on a PhomStage the label and its
								// background are hidden instead.
								if(k == getSize() - 1){
									if(inone){
										for(int j = 0;j < mainGame.mainScreen.curentCasino.nUsers;j++){
											if(mainGame.mainScreen.curentCasino.players[j].cardHand == ArrayCard.this){
												if(!(mainGame.mainScreen.curentCasino instanceof PhomStage)){
													mainGame.mainScreen.curentCasino.players[j].setSobai(getSize());
													mainGame.mainScreen.curentCasino.players[j].lbl_SoBai.setVisible(true);
													mainGame.mainScreen.curentCasino.players[j].bkg_sobai.setVisible(true);
												}else{
													mainGame.mainScreen.curentCasino.players[j].lbl_SoBai.setVisible(false);
													mainGame.mainScreen.curentCasino.players[j].bkg_sobai.setVisible(false);
												}
											}
										}
									}
								}
							}
						});
						
						Action action2 = Actions.moveTo(xend, yend, Res.speedCard, Interpolation.circle);
						
						Action actionall = Actions.sequence(action0, action1, action2);
						card.addAction(actionall);
					} catch (Exception e) {
						card.setScale(scale);
						card.setPosition(xend, yend);
					}
				}else{
					// Without dealing, cards only take the final scale at the positions the layout
					// gave.
					arrCard.get(i).setScale(scale);
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Same deal as the four-argument overload, with mo flags and no interpolation. Cards start at
	 * scale 0, so each stays invisible until its action1 gives it the final scale, and there is no
	 * fallback if building the actions fails. Null or empty arr goes to setArrCard without cardMo.
	 */
	public void setArrCard(int[] arr, int[] cardMo, boolean isDearling, boolean inone,final boolean isFlipCard){
			
			if(arr == null)
				setArrCard(new int[0]);
			else if(arr.length == 0)
				setArrCard(arr);
			else{
				this.inone = inone;
				
				setArrCard(arr, cardMo);
				
				final float scale ;
				if(isSmall)
					scale = 1.0f;
					else
					scale = 1.2f;
				
				for(int i = 0; i<getSize();i++){
					arrCard.get(i).setScale(0.0f);
				}
				
				for(int i = 0; i<getSize();i++){
					if(isDearling){
						final int k = i;
						final Card card = getCardbyPos(i);
						
						final float xbegin = 480 - card.getWidth()/2 - getParent().getX() - getX();
						final float ybegin = 270 - getParent().getY() - getY() - card.getHeight()/2;
						
						final float xend = card.getX();
						final float yend = card.getY();
						float dis =  0.1f;
						
							Action action0 = Actions.scaleTo(0.0f, 0.0f, i * dis);
							Action action1 = Actions.run(new Runnable() {
								
								@Override
								public void run() {
									card.setScale(scale);
									card.setPosition(xbegin, ybegin);
										BaseInfo.gI().startchiabaiAudio();
									if(isFlipCard){
									
								}
									
									if(k == getSize() - 1){
										if(inone){
											for(int j = 0;j < mainGame.mainScreen.curentCasino.nUsers;j++){
												if(mainGame.mainScreen.curentCasino.players[j].cardHand == ArrayCard.this){
													if(!(mainGame.mainScreen.curentCasino instanceof PhomStage)){
														mainGame.mainScreen.curentCasino.players[j].setSobai(getSize());
														mainGame.mainScreen.curentCasino.players[j].lbl_SoBai.setVisible(true);
														mainGame.mainScreen.curentCasino.players[j].bkg_sobai.setVisible(true);
													}else{
														mainGame.mainScreen.curentCasino.players[j].lbl_SoBai.setVisible(false);
														mainGame.mainScreen.curentCasino.players[j].bkg_sobai.setVisible(false);
													}
												}
											}
										}
									}
								}
							});
							
							Action action2 = Actions.moveTo(xend, yend, Res.speedCard);
							
							Action actionall = Actions.sequence(action0, action1, action2);
							card.addAction(actionall);
					}else{
						arrCard.get(i).setScale(scale);
					}
					
				}
				
			}
			
		}
	
	public boolean isAllMo;
	/**
	 * Applies to the whole pool, hidden actors included, and records the value in isAllMo.
	 */
	public void setAllMo(boolean isMo){
		this.isAllMo = isMo;
		
		for(int i = 0;i < arrCard.size(); i++){
			arrCard.get(i).setMo(isMo);
		}
	}
	
	/**
	 * Precondition: the id must be in the hand, since the lookup result is used without a null
	 * check.
	 */
	public void setCardMoByID(int id, boolean isMo){
		Card c = getCardbyID(id);
		c.setMo(isMo);
	}
	
	/**
	 * Empties the hand; reAddAllCard then hides every actor.
	 */
	public void removeAllCard(){
		arrIntCard.clear();
		reAddAllCard();
	}
	
	public int getSize(){
		return arrIntCard.size();
	}

	public int getSizeArrayCard(){
		return arrCard.size();
	}
	
	/**
	 * Clears mo and choose flags on every pooled actor; ids and layout are left as they are.
	 */
	public void reSet(){
		this.setAllMo(false);
		
		for(int i = 0;i < arrCard.size();i++){
			arrCard.get(i).setChoose(false);
		}
	}
	
	/**
	 * Null or empty input returns without clearing existing marks; otherwise all marks are cleared
	 * first and only ids found in the hand are marked.
	 */
	public void setCardMo(int[] arrMo){
		if(arrMo == null || arrMo.length <= 0)
			return;
		
		this.setAllMo(false);
		
		for(int i = 0;i < arrMo.length;i++){
			if(getCardbyID(arrMo[i]) != null)
				getCardbyID(arrMo[i]).setMo(true);
		}
	}
}
