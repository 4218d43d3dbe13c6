package com.fenmeza.mango.ui.widgets.radiobuttonbar;

/**
 * One button of a RadioButtonBar: its label, the value kept as the button's tag, and its
 * background drawable.
 */
public class RadioButtonData {
    private final String text;
    private final Object tag;
    private final int drawableId;

    public RadioButtonData(String text, Object tag, int drawableId) {
        this.text = text;
        this.tag = tag;
        this.drawableId = drawableId;
    }

    public String getText() {
        return text;
    }

    public Object getTag() {
        return tag;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
