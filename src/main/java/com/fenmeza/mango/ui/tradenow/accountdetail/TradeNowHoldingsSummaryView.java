/*
 * A constraint layout that shows an account's total value, cash and buying power as price strings.
 * The constructors look up the three text views, and setData repeats that lookup if it found
 * nothing, then writes the values.
 */
package com.fenmeza.mango.ui.tradenow.accountdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.utils.NumberFormatters;

public class TradeNowHoldingsSummaryView extends ConstraintLayout {
  TextView accountValue;
  TextView cashBalance;
  TextView availableFunds;
  private static final String TAG = TradeNowHoldingsSummaryView.class.getSimpleName();


  public TradeNowHoldingsSummaryView(Context context) {
    super(context);
    init();
  }

  public TradeNowHoldingsSummaryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TradeNowHoldingsSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * During XML inflation, children are added after the constructor runs, so these lookups can
   * return null at that point. setData retries them later.
   */
  private void init() {
    this.accountValue = findViewById(R.id.tvAccountValueDisplay);
    this.cashBalance = findViewById(R.id.tvCashBalanceDisplay);
    this.availableFunds = findViewById(R.id.tvAvailableFundsDisplay);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new ConstraintLayout.LayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    // A width of 0 is ConstraintLayout's match-constraint size, so a child added without params
    // takes its width from its constraints and its height from its content.
    return new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  public void setData(TradingAccount account) {
    // Uses accountValue alone as the sign that the lookup has run successfully. account itself
    // must be non-null because its getters are called directly.
    if (this.accountValue == null) {
      init();
    }

    accountValue.setText(NumberFormatters.getPriceString(account.getTotalValue(), true));
    cashBalance.setText(NumberFormatters.getPriceString(account.getCash(), true));
    availableFunds.setText(NumberFormatters.getPriceString(account.getBuyingPower(), true));
  }
}
