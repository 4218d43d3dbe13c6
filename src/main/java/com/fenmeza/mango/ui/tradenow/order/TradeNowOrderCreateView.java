/*
 * Order entry form that inflates its layout into itself and reads and writes the order's side,
 * type, duration, quantity and stop and limit prices. Choosing an order type shows only the inputs
 * that type needs: limit price for Limit, stop price for Stop, both for StopLimit, and the
 * duration row for every type but Market. A change of side or type is passed to the registered
 * listener together with the current side and type. Callers read the form through the getters and
 * getQuantityStopLimitValues, which first checks the inputs with inputsValid.
 */
package com.fenmeza.mango.ui.tradenow.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.utils.NumberFormatters;

import java.math.BigDecimal;

public class TradeNowOrderCreateView extends LinearLayout {

    private static final String TAG = TradeNowOrderCreateView.class.getSimpleName();

    private RadioGroup rbGroupAction;
    private RadioGroup rbGroupOrderType;
    private RadioGroup rbGroupDuration;
    private TradeNowOrderInputView inputQuantity;
    private TradeNowOrderInputView inputStopPrice;
    private TradeNowOrderInputView inputLimitPrice;
    private LinearLayout llDuration;

    /**
     * Optional; while null, side and type changes are not reported.
     */
    private OnOrderElementChangeListener onOrderElementChangeListener;

    public TradeNowOrderCreateView(Context context) {
        super(context);
        init(context);
    }

    public TradeNowOrderCreateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TradeNowOrderCreateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //region Setup
    private void init(Context context) {
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_tradenow_order_create,this);
        inputQuantity = findViewById(R.id.inputQuantity);
        inputStopPrice = findViewById(R.id.inputStopPrice);
        inputLimitPrice = findViewById(R.id.inputLimitPrice);
        llDuration = findViewById(R.id.llDuration);

        rbGroupAction = findViewById(R.id.rbGroupAction);
        // Reports both the current side and the current type on each side change, not only the
        // changed value.
        rbGroupAction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (onOrderElementChangeListener != null) {
                    onOrderElementChangeListener.onOrderElementChange(getOrderSide(),getOrderType());
                }
            }
        });
        rbGroupOrderType = findViewById(R.id.rbGroupOrderType);
        rbGroupOrderType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // These visibilities steer the rest of the class: getTimeInForce reads llDuration,
                // and the price setters fill only visible inputs.
                switch (checkedId) {
                    case R.id.rbOrderTypeOptionLimit:
                        inputStopPrice.setVisibility(GONE);
                        inputLimitPrice.setVisibility(VISIBLE);
                        llDuration.setVisibility(VISIBLE);
                        break;
                    case R.id.rbOrderTypeOptionMarket:
                        inputStopPrice.setVisibility(GONE);
                        inputLimitPrice.setVisibility(GONE);
                        llDuration.setVisibility(GONE);
                        break;
                    case R.id.rbOrderTypeOptionStop:
                        inputStopPrice.setVisibility(VISIBLE);
                        inputLimitPrice.setVisibility(GONE);
                        llDuration.setVisibility(VISIBLE);
                        break;
                    case R.id.rbOrderTypeOptionStopLimit:
                        inputStopPrice.setVisibility(VISIBLE);
                        inputLimitPrice.setVisibility(VISIBLE);
                        llDuration.setVisibility(VISIBLE);
                        break;
                }

                if (onOrderElementChangeListener != null) {
                    onOrderElementChangeListener.onOrderElementChange(getOrderSide(),getOrderType());
                }
            }
        });


        rbGroupDuration = findViewById(R.id.rbGroupDuration);
    }
    //endregion

    //region Setters
    public void setSelectedActionType(TradingOrderSide side) {
        // A side with no matching button gives -1, which RadioGroup.check treats as clearing the
        // selection; any change fires the side listener.
        int rbActionTypeId = getRBActionTypeId(side);
        rbGroupAction.check(rbActionTypeId);
    }

    public void setSelectedOrderType(TradingOrderType orderType) {
        // Checking a type runs the listener above, which updates the visible inputs; call this
        // before setLimitOrderInput or setStopOrderInput, which skip hidden fields.
        int rbOrderTypeId = getRBOrderTypeId(orderType);
        rbGroupOrderType.check(rbOrderTypeId);
    }

    public void setSelectedTimeInForce(TradingOrderTimeInForce timeInForce) {
        int rbTimeInForceId = getRBTimeInForceId(timeInForce);
        rbGroupDuration.check(rbTimeInForceId);
    }
    //endregion

    public void setOnOrderElementChangeListener(OnOrderElementChangeListener onOrderElementChangeListener) {
        this.onOrderElementChangeListener = onOrderElementChangeListener;
    }

    public TradingOrderType getOrderType(){

        // Undefined is returned when no button is checked or the id matches none of the four
        // types.
        int selectedId = rbGroupOrderType.getCheckedRadioButtonId();

        switch (selectedId) {
            case R.id.rbOrderTypeOptionLimit:
                return TradingOrderType.Limit;
            case R.id.rbOrderTypeOptionMarket:
                return TradingOrderType.Market;
            case R.id.rbOrderTypeOptionStop:
                return TradingOrderType.Stop;
            case R.id.rbOrderTypeOptionStopLimit:
                return TradingOrderType.StopLimit;
        }

        return TradingOrderType.Undefined;
    }

    public TradingOrderSide getOrderSide() {
        int selectedId = rbGroupAction.getCheckedRadioButtonId();

        switch (selectedId) {
            case R.id.rbActionOptionBuy:
                return TradingOrderSide.BuyLong;
            case R.id.rbActionOptionBuyToCover:
                return TradingOrderSide.CoverShort;
            case R.id.rbActionOptionSell:
                return TradingOrderSide.SellLong;
            case R.id.rbActionOptionSellShort:
                return TradingOrderSide.SellShort;
        }

        return TradingOrderSide.Undefined;
    }

    public TradingOrderTimeInForce getTimeInForce(){

        // With the duration row hidden, as for Market, Day is returned; with it shown but nothing
        // checked, Undefined.
        TradingOrderTimeInForce timeInForce = TradingOrderTimeInForce.Undefined;

        if (llDuration.getVisibility() == VISIBLE && rbGroupDuration.getVisibility() == VISIBLE) {
            int selectedId = rbGroupDuration.getCheckedRadioButtonId();

            switch (selectedId) {
                case R.id.rbDurationOptionDay:
                    timeInForce = TradingOrderTimeInForce.Day;
                    break;
                case R.id.rbDurationOptionTillCanceled:
                    timeInForce = TradingOrderTimeInForce.GoodTilCancel;
                    break;
            }
        }
        else {
            timeInForce = TradingOrderTimeInForce.Day;
        }

        return timeInForce;
    }

    /**
     * The quantity is checked only when isShort is true; prices are checked only for the selected
     * type, so Market checks none and Limit ignores the stop input. The first invalid value
     * returns false at once, so the flag stays true to the end.
     */
    public boolean inputsValid(boolean isShort){
        boolean inputsValid = true;

        //check quantity
        if (isShort && inputQuantity.getInputValue(isShort).equals(TradeNowOrderInputView.NOT_VALID)) {
            return false;
        }

        //check limit & stop prices, as applicable
        switch (rbGroupOrderType.getCheckedRadioButtonId()) {
            case R.id.rbOrderTypeOptionLimit:
                if (inputLimitPrice.getInputValue().equals(TradeNowOrderInputView.NOT_VALID)) {
                    return false;
                }
                break;
            case R.id.rbOrderTypeOptionStop:
                if (inputStopPrice.getInputValue().equals(TradeNowOrderInputView.NOT_VALID)) {
                    return false;
                }
                break;
            case R.id.rbOrderTypeOptionStopLimit:
                if (inputLimitPrice.getInputValue().equals(TradeNowOrderInputView.NOT_VALID) ||
                inputStopPrice.getInputValue().equals(TradeNowOrderInputView.NOT_VALID)) {
                    return false;
                }
                break;
        }

        return inputsValid;
    }

    /**
     * Returns quantity, stop price and limit price in that order, or null when inputsValid fails.
     * A stop or limit value that is NOT_VALID or zero becomes null, so a stop input holding 0
     * gives null in the middle slot.
     */
    public BigDecimal[] getQuantityStopLimitValues(boolean isShort) {

        if (inputsValid(isShort)) {
            return new BigDecimal[] {
                    inputQuantity.getInputValue(isShort),
                    getValidatedValue(inputStopPrice.getInputValue()),
                    getValidatedValue(inputLimitPrice.getInputValue())
            };
        }

        return null;
    }

    /**
     * Maps both the NOT_VALID marker and zero to null, so callers check for one absent value.
     */
    private BigDecimal getValidatedValue(BigDecimal value) {
        return value.equals(TradeNowOrderInputView.NOT_VALID) || com.fenmeza.mango.utils.extensions.BigDecimal.isZero(value)?
                null : value;
    }

    public void setInputQuantity(BigDecimal inputQty) {
        inputQuantity.setDisplayValue(NumberFormatters.formatQuantity(inputQty));
    }

    public void setLimitOrderInput(BigDecimal limitPrice){
        // The NOT_VALID marker clears the field even while it is hidden; a real price is written
        // only to a visible field and is otherwise dropped.
        if (limitPrice.equals(TradeNowOrderInputView.NOT_VALID)) {
            inputLimitPrice.setDisplayValue("");
        }
        else if (inputLimitPrice.getVisibility() == VISIBLE) {
            inputLimitPrice.setDisplayValue(NumberFormatters.getPriceString(limitPrice));
        }
    }

    /**
     * Same rule as setLimitOrderInput, applied to the stop price.
     */
    public void setStopOrderInput(BigDecimal stopPrice){
        if (stopPrice.equals(TradeNowOrderInputView.NOT_VALID)) {
            inputStopPrice.setDisplayValue("");
        }
        else if (inputStopPrice.getVisibility() == VISIBLE) {
            inputStopPrice.setDisplayValue(NumberFormatters.getPriceString(stopPrice));
        }
    }
    //region Util
    private int getRBActionTypeId(TradingOrderSide side) {
        switch (side) {
            case BuyLong:
                return R.id.rbActionOptionBuy;
            case SellLong:
                return R.id.rbActionOptionSell;
            case SellShort:
                return R.id.rbActionOptionSellShort;
            case CoverShort:
                return R.id.rbActionOptionBuyToCover;
            default:
                return -1;
        }
    }

    private int getRBOrderTypeId(TradingOrderType orderType) {
        switch (orderType){
            case Market:
                return R.id.rbOrderTypeOptionMarket;
            case Limit:
                return R.id.rbOrderTypeOptionLimit;
            case Stop:
                return R.id.rbOrderTypeOptionStop;
            case StopLimit:
                return R.id.rbOrderTypeOptionStopLimit;
            default:
                return -1;
        }
    }

    private int getRBTimeInForceId(TradingOrderTimeInForce timeInForce) {
        switch (timeInForce){
            case Day:
                return R.id.rbDurationOptionDay;
            case GoodTilCancel:
                return R.id.rbDurationOptionTillCanceled;
            default:
                return -1;
        }
    }
    //endregion

    public interface OnOrderElementChangeListener{
        /**
         * Called with the side and type read from the form after either radio group changes.
         */
        void onOrderElementChange(TradingOrderSide newOrderSide, TradingOrderType newOrderType);
    }
}
