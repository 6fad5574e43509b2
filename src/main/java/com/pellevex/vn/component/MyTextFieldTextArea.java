package com.pellevex.vn.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** The text field that a TextArea extends; only its style is used, by scene2d's TextArea. */
public class MyTextFieldTextArea extends TextField {

	public MyTextFieldTextArea(String text, TextFieldStyle style) {
		super(text, style);
	}

	static public class TextFieldStyle extends TextField.TextFieldStyle {
		public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection,
				Drawable background) {
			super(font, fontColor, cursor, selection, background);
		}
	}
}
