/*
 * scene2d List with its own style type, which MySelectBox's style takes for its drop-down. The
 * style passes its font, two colors and selection drawable to List.ListStyle unchanged.
 */
package com.pellevex.vn.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** The list that drops down from a {@link MySelectBox}. */
public class MyList<T> extends List<T> {

	public MyList(ListStyle style) {
		super(style);
	}

	static public class ListStyle extends List.ListStyle {
		public ListStyle(BitmapFont font, Color fontColorSelected, Color fontColorUnselected, Drawable selection) {
			super(font, fontColorSelected, fontColorUnselected, selection);
		}
	}
}
