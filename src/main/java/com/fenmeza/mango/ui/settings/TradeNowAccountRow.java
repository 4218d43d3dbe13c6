/*
 * A list row that reuses the account header view and adds one way to attach a click handler to its
 * unlink button.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.tradenow.accountheader.TradeNowAccountHeader;

public class TradeNowAccountRow extends TradeNowAccountHeader {
    public TradeNowAccountRow(Context context) {
        super(context);
    }

    public TradeNowAccountRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeNowAccountRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks the button up on every call; if the inflated layout has no unlinkButton, the listener
     * is silently dropped instead of failing.
     */
    public void setOnUnlinkClickListener(View.OnClickListener listener) {
        ImageButton btnUnlink = findViewById(R.id.unlinkButton);
        if (btnUnlink != null) {
            btnUnlink.setOnClickListener(listener);
        }
    }
}
