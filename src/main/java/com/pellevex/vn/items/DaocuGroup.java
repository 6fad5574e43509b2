/*
 * Plays an item effect that travels between users: a looping fly animation moves from one user to
 * another, then a finish animation plays at the target before the group removes itself. The
 * constructor picks both frame sets by item id and places the group near the sender. moveTo queues
 * a 0.5 s delay and the move. act waits for the action queue to empty before swapping animations
 * and queuing cleanup, and subclasses supply finish(), which runs just before removal.
 */
package com.pellevex.vn.items;

import com.pellevex.vn.MainGame;
import com.pellevex.vn.base.ABSUser;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.pellevex.vn.controller.ResourceManager;
import com.pellevex.vn.player.MauBinhPlayer;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public abstract class DaocuGroup extends Group {
private MainGame mainGame;
/**
 * Set once act starts the finish phase, so that phase begins only once per moveTo.
 */
private boolean endMove;
private MyImage img_fly,img_finish;
private float time_show,time_move;
public DaocuGroup(MainGame m,int idItem,float time_touch,ABSUser user) {
		mainGame=m;
		endMove=false;
		
		// Fly frames advance every 0.1 s; finish frames every 0.2 s, or 0.1 s for item 6 and 0.4 s
		// in the default case. time_show is frame count times frame time, so 5 frames at 0.2 s
		// give 1 s.
		switch(idItem){
		case 1:
			img_fly=new MyImage(ResourceManager.shared().bia,0.1f);
			img_finish=new MyImage(ResourceManager.shared().bia_chuc,0.2f);
			time_show=4;
			break;
		case 2:
			img_fly=new MyImage(ResourceManager.shared().ca_chua,0.1f);
			img_finish=new MyImage(ResourceManager.shared().ca_chua_vo,0.2f);
			time_show=ResourceManager.shared().ca_chua_vo.length*0.2f;
			break;
		case 3:
			img_fly=new MyImage(ResourceManager.shared().dep,0.1f);
			img_finish=new MyImage(ResourceManager.shared().dep_nem,0.2f);
			time_show=4;
			break;
		case 4:
			img_fly=new MyImage(ResourceManager.shared().hoa_hong,0.1f);
			img_finish=new MyImage(ResourceManager.shared().hoa_hong_bay,0.2f);
			time_show=ResourceManager.shared().hoa_hong_bay.length*0.2f;
			break;
		case 5:
			img_fly=new MyImage(ResourceManager.shared().luu_dan,0.1f);
			img_finish=new MyImage(ResourceManager.shared().luu_dan_no,0.2f);
			time_show=ResourceManager.shared().luu_dan_no.length*0.2f;
			break;
		case 6:
			img_fly=new MyImage(ResourceManager.shared().trung,0.1f);
			img_finish=new MyImage(ResourceManager.shared().trung_vo,0.1f);
			time_show=ResourceManager.shared().trung_vo.length*0.1f;
			break;
		default:
			// Ids above 6 get images only when they equal the id of the first entry in mainGame's
			// item list.
			if(idItem==m.listItems.get(0).id){
				img_fly=new MyImage(ResourceManager.shared().shit_nem,0.1f);
				img_finish=new MyImage(ResourceManager.shared().shit,0.4f);
				time_show=ResourceManager.shared().shit.length*0.4f;
			}
			break;
		}
		img_finish.setVisible(false);
		img_fly.setVisible(false);
		addActor(img_fly);
		addActor(img_finish);
		time_move=time_touch;
		setSize(img_finish.getWidth(), img_finish.getHeight());
		if(user instanceof MauBinhPlayer){
		setPosition(user.getX()-getWidth()/2-40, user.getY()-getHeight()/2+20);
		}
		else{
			if(idItem==1)
			setPosition(user.getX()-getWidth()/2+10, user.getY()-getHeight()/2+10);
			else setPosition(user.getX()-getWidth()/2-20, user.getY()-getHeight()/2+10);
		}
		setTouchable(Touchable.disabled);
	}

	/**
	 * Call before the group first acts, because if act sees an empty queue first it starts the
	 * finish phase at once. The move takes the time_touch given to the constructor.
	 */
	public void moveTo(ABSUser u) {
			endMove = false;
			img_fly.setVisible(true);
			img_fly.start(true);
			img_finish.start(false);
			if(u instanceof MauBinhPlayer)
			addAction(Actions.sequence(Actions.delay(0.5f),Actions.moveTo(u.getX()-u.getWidth()/2-getWidth()/2, u.getY()-u.getHeight()/2-getHeight()/2-5, time_move)));
			else
				addAction(Actions.sequence(Actions.delay(0.5f),Actions.moveTo(u.getX()-u.getWidth()/2-getWidth()/2, u.getY()-u.getHeight()/2-getHeight()/2, time_move)));
			if (getActions().size < 1) {
				img_fly.setVisible(false);
				img_finish.setVisible(true);
				img_fly.start(false);
				img_finish.start(true);
			}
	}
	
	public void scale(float scale, float dura) {
		ScaleToAction scaleAction = new ScaleToAction();
		scaleAction.setScale(scale);
		scaleAction.setDuration(dura);
		addAction(scaleAction);
	}

	
	@Override
	public void act(float delta) {
		super.act(delta);
		// True once the delay, the move and any scale from scale() have finished; endMove keeps
		// the cleanup sequence below from retriggering this when it empties the queue too.
		if(getActions().size<1&&!endMove){
			endMove=true;
			img_fly.setVisible(false);
			img_finish.setVisible(true);
			img_fly.start(false);
			img_finish.start(true);
				// The finish animation shows for 3 s; the inline action returns true so it
				// completes in one frame, then finish() runs before mainGame removes this group.
				addAction(Actions.sequence(Actions.delay(3),new Action(){
					@Override
					public boolean act(float delta) {
						img_finish.start(false);
						img_finish.setVisible(false);
						return true;
					}
				},Actions.run(new Runnable(){
					@Override
						public void run() {
						finish();
						mainGame.removeActor(DaocuGroup.this);
					}
				})));
		}
	}
	public abstract void finish();
}
