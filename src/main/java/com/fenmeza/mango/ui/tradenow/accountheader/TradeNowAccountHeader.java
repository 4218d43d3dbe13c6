/*
 * Shows a trading account's name, optional number and brokerage logo in child views looked up by
 * id, so the layout must be inflated before any setter runs. Both public setData overloads reduce
 * their model to a number, a name and an image URL for one private setData, which also loads the
 * logo through the authenticated image loader and sets the click listener.
 */
package com.fenmeza.mango.ui.tradenow.accountheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.network.RequestQueueSingleton;
import com.fenmeza.mango.utils.UserPreferences;

public class TradeNowAccountHeader extends ConstraintLayout {

    private static final String TAG = TradeNowAccountHeader.class.getSimpleName();
    /**
     * Found lazily the first time a number is shown; until then the branch that hides the number
     * row is skipped.
     */
    private TextView accountNumber;

    public TradeNowAccountHeader(@NonNull Context context) {
        super(context);
    }

    public TradeNowAccountHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeNowAccountHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultDisplayText(String text) {
        TextView accountName = findViewById(R.id.tvAccountName);
        accountName.setText(text);
    }

    public void setData(AutomatedAccountSummary accountSummary, View.OnClickListener listener) {
        String accountNumber = null;
        // Only a connected brokerage passes its account id; any other account passes a null
        // number, which hides a number row shown before.
        if (accountSummary.isConnectedBrokerage()) {
            accountNumber = accountSummary.getAccountId();
        }

        setData(accountNumber,
                accountSummary.getAccountName(),
                accountSummary.getImageUrl(),
                listener);
    }

    public void setData(TradingAccount tradingAccount, View.OnClickListener listener) {
        setData(tradingAccount.getAccountId(),
                tradingAccount.getName(),
                tradingAccount.getBrokerage().getImageUrl(),
                listener);
    }

    private void setData(String accountNumber, String accountName, String imageUrl, View.OnClickListener listener) {
        TextView next = findViewById(R.id.tvAccountName);
        if (accountName != null) {
            next.setText(accountName);
            // Example: name Main with number 12345 shows both; a number of 12345 that equals the
            // name, or an empty number, hides the number row.
            if ((accountNumber != null && !accountNumber.isEmpty()) && !accountName.equals(accountNumber)) {
                if (this.accountNumber == null) {
                    this.accountNumber = findViewById(R.id.tvAccountNumber);
                }
                this.accountNumber.setText(accountNumber);
                this.accountNumber.setVisibility(View.VISIBLE);
            } else if (this.accountNumber != null){
                this.accountNumber.setText("");
                this.accountNumber.setVisibility(View.GONE);
            }
        } else if (accountNumber != null) {
            next.setText(accountNumber);
        }

        NetworkImageView imageView = findViewById(R.id.ivBrokerage);
        if (imageView != null) {
            // Copies the stored token onto the shared queue before that queue's authenticated
            // loader fetches the logo.
            RequestQueueSingleton.getInstance().setBearerToken(UserPreferences.getInstance().getBearerToken());
            imageView.setImageUrl(TradeNowDataManager.getBrokerImageUrl(getContext(), imageUrl),
                    RequestQueueSingleton.getInstance().getAuthenticatedImageLoader());
        }

        // A null listener leaves any previously set click listener in place.
        if (listener != null) {
            setOnClickListener(listener);
        }
    }
}
