package com.fenmeza.mango.ui.tradenow.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.trading.TradingBrokerMessageLevel;

/**
 * A Custom View that displays colored message including error ones.
 */

public class ErrorWarningMessageView extends ConstraintLayout {

    private static final String TAG = ErrorWarningMessageView.class.getSimpleName();
    private ConstraintLayout messageLayout;
    private ImageView messageIcon;
    private TextView messageText;

    private TradingBrokerMessageLevel messageType;
    private boolean messageActive;


    public ErrorWarningMessageView(Context context) {
        super(context);
        init(context, null);
    }

    public ErrorWarningMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ErrorWarningMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Error is the default level; attribute 0 is the message text and attribute 1 the background
     * color resource, which falls back to the Error color when unset.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.error_warning_message_view, this);
        messageLayout = findViewById(R.id.messageLayout);
        messageIcon = findViewById(R.id.messageIcon);
        messageText = findViewById(R.id.tvMessageText);
        messageType = TradingBrokerMessageLevel.Error;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.ErrorWarningMessageView, 0, 0);
            int resourceId = typedArray.getResourceId(1,
                    TradingBrokerMessageLevel.Error.getColorId());
            int color = context.getResources().getColor(resourceId);
            messageLayout.setBackgroundColor(color);
            messageType = getMessageLevelByColorId(resourceId);
            messageText.setText(typedArray.getString(0));
            // The TypedArray is recycled only after both attributes are read; it cannot be used
            // afterwards.
            typedArray.recycle();
        }
    }

    @Override
    public void setVisibility(int visible) {
        super.setVisibility(visible);
        // Marking the message inactive when this view goes GONE lets isGreaterImportance accept
        // the next message at any level.
        if (visible == GONE) {
            messageActive = false;
        }
    }

    /**
     * Always marks the message active, so later requests must be strictly more important to
     * replace it. messageType must not be null.
     */
    public void updateMessage(TradingBrokerMessageLevel messageType, String messageText) {
        this.messageType = messageType;
        messageLayout.setBackgroundColor(getContext().getResources().getColor(this.messageType.getColorId()));
        updateMessageText(messageText);
        messageActive = true;
    }

    public void updateMessageText(String messageText) {
        this.messageText.setText(messageText);
    }

    public TradingBrokerMessageLevel getMessageType() {
        return messageType;
    }

    public void setMessageActiveState(boolean isOn) {
        messageActive = isOn;
    }

    public boolean isMessageActive() {
        return messageActive;
    }

    /**
     * Indicates whether the type of message provided has greater importance than the currently
     * set message or if no message currently set. The aim is to prevent issuance of a lesser
     * important message.
     *
     * @param messageType Message type requested
     * @return True if requested type is of greater importance than currently set or if no
     * message set. False otherwise.
     */
    public boolean isGreaterImportance(TradingBrokerMessageLevel messageType) {
        // Equal importance does not replace: an active Warning rejects another Warning, while any
        // level is accepted once inactive.
        return !isMessageActive() || messageType.getImportanceLevel() > getMessageType().getImportanceLevel();
    }

    /**
     * Any value matching neither Information nor Warning maps to Error.
     */
    private TradingBrokerMessageLevel getMessageLevelByColorId(int colorId) {
        if (colorId == TradingBrokerMessageLevel.Information.getColorId()) {
            return TradingBrokerMessageLevel.Information;
        }
        else if (colorId == TradingBrokerMessageLevel.Warning.getColorId()) {
            return TradingBrokerMessageLevel.Warning;
        }
        return TradingBrokerMessageLevel.Error;
    }
}
