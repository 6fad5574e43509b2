/*
 * Scene2d group that shows a pot total through a Chip actor whose image and background are hidden,
 * and tracks each named contributor's share. moneyInPot is the shown total; chipsPlayer holds
 * per-name MoneyChip entries, which addChip updates together with the total, while addChip2 and
 * rutChip change only the entries. The two chiaChip methods lower this pot at once and animate
 * extra chip actors across the given Stage. Only the pot-to-pot transfer credits its target, and
 * only when its move ends. minIsPlaying and clearChipsPlayer read and prune the entries.
 */
package com.pellevex.vn.object;

import com.pellevex.vn.actor.Chip;
import com.pellevex.vn.actor.ChipBay;
import com.pellevex.vn.base.ABSUser;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Vector;

public class MoneyInPot extends Group {
	/**
	 * One entry per distinct name, found by linear scan; order is insertion order.
	 */
	public Vector<MoneyChip> chipsPlayer = new Vector<MoneyChip>();
	/**
	 * Running total, kept at zero or above by the setters but raised directly by addChip.
	 */
	public long moneyInPot = 0;

	private Chip chip;
	public ChipBay subChip;
	public ChipBay subChip1;
	public ChipBay subChip2;
	public Chip subChip3;
	public float W;

	public MoneyInPot() {
		chip = new Chip();
		chip.image_chip.setVisible(false);
		chip.bgTien.setVisible(false);
		subChip = new ChipBay();
		subChip1 = new ChipBay();
		subChip2 = new ChipBay();
		subChip3 = new Chip();
		addActor(chip);
		// The pot ignores input, so touches pass through to actors beneath it.
		setTouchable(Touchable.disabled);
		// The group takes the chip's size, so its bounds match the visible amount.
		setSize(chip.getWidth(), chip.getHeight());
		setMoneyInPot(0);
	}

	public void resetData() {
		chipsPlayer.clear();
		setmMoneyInPotNonModifier(0);
	}

	/**
	 * Same logic as setMoneyInPot: negatives clamp to 0, so moving 30 out of a pot of 20 leaves 0.
	 */
	public void setmMoneyInPotNonModifier(long mon) {
		if (mon <= 0) {
			mon = 0;
		}
		moneyInPot = mon;
		chip.setMoneyChip(mon);
	}

	public void setMoneyInPot(long mon) {
		if (mon <= 0) {
			mon = 0;
		}
		moneyInPot = mon;
		chip.setMoneyChip(mon);
	}

	/**
	 * Adds mon to the total first, so an empty name still grows the total without creating an
	 * entry; a zero amount changes nothing. Negative amounts are accepted and reduce both.
	 */
	public void addChip(long mon, String name, boolean isSkip) {
		if (mon != 0) {
			moneyInPot += mon;
			if (name.equals("")) {
				return;
			} else if (checkExist(name)) {
				for (int i = 0; i < chipsPlayer.size(); i++) {
					if (name.equals(chipsPlayer.get(i).name)) {

						chipsPlayer.get(i).money += mon;
						break;
					}
				}
			} else {

				chipsPlayer.add(new MoneyChip(name, mon, isSkip));
			}

		}
	}

	/**
	 * Like addChip but leaves moneyInPot unchanged, recording only the per-name share.
	 */
	public void addChip2(long mon, String name, boolean isSkip) {
		if (mon != 0) {
			if (name.equals("")) {
				return;
			} else if (checkExist(name)) {
				for (int i = 0; i < chipsPlayer.size(); i++) {
					if (name.equals(chipsPlayer.get(i).name)) {

						chipsPlayer.get(i).money += mon;
						break;
					}
				}
			} else {

				chipsPlayer.add(new MoneyChip(name, mon, isSkip));
			}

		}
	}

	public boolean checkExist(String name) {
		boolean check = false;
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (name.equals(chipsPlayer.get(i).name)) {
				check = true;
				break;
			}
		}
		return check;
	}

	/**
	 * Moves the given amount from this pot to another pot with an animation.
	 */
	public void chiaChipToChip(long mon, final MoneyInPot toChip, Stage m) {
		if (mon != 0) {
			// The source pot drops immediately, before any animation runs.
			setmMoneyInPotNonModifier(moneyInPot - mon);
			subChip3 = new Chip();
			subChip3.setMoneyChip(mon);
			subChip3.setPosition(this.getX(), this.getY());
			subChip3.setVisible(false);
			m.addActor(subChip3);
			subChip3.addAction(Actions.sequence(Actions.moveTo(toChip.getX(),
					toChip.getY(), 1), Actions.run(new Runnable() {

				@Override
				public void run() {
					// The target is credited only after the one-second move finishes, through the
					// clamping setter.
					toChip.setmMoneyInPotNonModifier(toChip.moneyInPot+mon);
					subChip3.setVisible(false);
				}
			})));
		}
	}

	/**
	 * Pays the given amount out of this pot to a player with an animation.
	 */
	public void chiaChipToPlayer(long mon, final ABSUser pl, Stage m) {
		// Deducts from this pot but never credits pl; the player's balance must be updated
		// elsewhere.
		if (mon != 0) {
			setmMoneyInPotNonModifier(moneyInPot - mon);
			subChip.bgTien.setVisible(false);
			subChip.lb_sochip.setVisible(false);
			subChip1.bgTien.setVisible(false);
			subChip1.lb_sochip.setVisible(false);
			subChip2.bgTien.setVisible(false);
			subChip2.lb_sochip.setVisible(false);
			
			// All three actors carry the full amount, not a third each.
			subChip.setMoneyChip(mon );
			subChip1.setMoneyChip(mon );
			subChip2.setMoneyChip(mon );
			subChip.setPosition(this.getX(), this.getY());
			subChip1.setPosition(this.getX(), this.getY());
			subChip2.setPosition(this.getX(), this.getY());
			
			m.addActor(subChip);
			m.addActor(subChip1);
			m.addActor(subChip2);
			// Durations of 0.5, 0.7 and 0.9 seconds make the three chips arrive one after another.
			subChip.addAction(Actions.sequence(Actions.moveTo(pl.getX(),
					pl.getY(), 0.5f), Actions.run(new Runnable() {

				@Override
				public void run() {
					subChip.setVisible(false);
				}
			})));
			subChip1.addAction(Actions.sequence(Actions.moveTo(pl.getX(),
					pl.getY(), 0.7f), Actions.run(new Runnable() {

				@Override
				public void run() {
					subChip1.setVisible(false);
				}
			})));
			subChip2.addAction(Actions.sequence(Actions.moveTo(pl.getX(),
					pl.getY(), 0.9f), Actions.run(new Runnable() {

				@Override
				public void run() {
					subChip2.setVisible(false);
				}
			})));
		}
	}

	/**
	 * Deducts only when the named entry holds at least money; e.g. 50 minus 80 leaves 50
	 * untouched. Only the first match is checked.
	 */
	public void rutChip(String name, long money) {
		if (money != 0) {
			for (int i = 0; i < chipsPlayer.size(); i++) {
				if (chipsPlayer.get(i).name.equals(name)) {
					if (chipsPlayer.get(i).money >= money) {
						chipsPlayer.get(i).money -= money;
					}
					break;
				}
			}
		}
	}

	/**
	 * Returns the smallest money among entries with isSkip false, or -1 when none exist. E.g. A 50
	 * skipped, B 30, C 20: the first loop seeds 30 and the second lowers it to 20.
	 */
	public long minIsPlaying() {
		long min = -1;
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (!chipsPlayer.get(i).isSkip) {
				min = chipsPlayer.get(i).money;
				break;
			}
		}
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (!chipsPlayer.get(i).isSkip) {
				if (chipsPlayer.get(i).money <= min || min == -1) {
					min = chipsPlayer.get(i).money;
				}
			}
		}

		return min;
	}

	/**
	 * Removes entries at or below zero; after each removal it recurses to restart the scan,
	 * because removing shifts the indices.
	 */
	public void clearChipsPlayer() {
		for (int i = 0; i < chipsPlayer.size(); i++) {
			if (chipsPlayer.get(i).money <= 0) {
				chipsPlayer.remove(i);
				clearChipsPlayer();
				break;
			}
		}

	}
}
