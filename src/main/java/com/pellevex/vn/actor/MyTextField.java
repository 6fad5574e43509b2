/*
 * TextField that carries an index, which Keyboard's Next key uses, and a filter interface that
 * receives the field as a MyTextField. setTextFieldFilter wraps the caller's filter in scene2d's
 * own filter type, so the base TextField applies it.
 */
package com.pellevex.vn.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

//**** Ô nhập chữ; index là vị trí của ô trong danh sách mà bàn phím dùng cho phím "Next" ****
public class MyTextField extends TextField {
	public int index;

	public MyTextField(String text, TextFieldStyle style) {
		super(text, style);
	}

	@Override
	public TextFieldStyle getStyle() {
		return (TextFieldStyle) super.getStyle();
	}

	public void setTextFieldFilter(final TextFieldFilter filter) {
		setTextFieldFilter(new TextField.TextFieldFilter() {
			@Override
			public boolean acceptChar(TextField textField, char c) {
				// Passes this field rather than the base TextField, so the filter can read index.
				return filter.acceptChar(MyTextField.this, c);
			}
		});
	}

	public interface TextFieldFilter {
		boolean acceptChar(MyTextField textField, char c);
	}

	public static class TextFieldStyle extends TextField.TextFieldStyle {
		public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection,
				Drawable background) {
			super(font, fontColor, cursor, selection, background);
		}
	}
}
