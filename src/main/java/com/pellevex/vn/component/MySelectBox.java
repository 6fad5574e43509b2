/*
 * scene2d SelectBox whose style subclass takes a MyList.ListStyle for the drop-down list. All
 * behavior comes from SelectBox, and the style constructor passes its five arguments to
 * SelectBox.SelectBoxStyle unchanged.
 */
package com.pellevex.vn.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** A drop-down of items; fires a scene2d ChangeEvent when the selection changes. */
public class MySelectBox<T> extends SelectBox<T> {

	public MySelectBox(SelectBoxStyle style) {
		super(style);
	}

	static public class SelectBoxStyle extends SelectBox.SelectBoxStyle {
		public SelectBoxStyle(BitmapFont font, Color fontColor, Drawable background, ScrollPaneStyle scrollStyle,
				MyList.ListStyle listStyle) {
			super(font, fontColor, background, scrollStyle, listStyle);
		}
	}
}
