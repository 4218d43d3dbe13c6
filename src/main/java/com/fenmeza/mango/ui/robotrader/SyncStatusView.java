/*
 * Compound view that inflates a sync-status layout into itself and shows or hides it for a
 * SynchronizationErrorStatus. Every constructor runs init, so the child views exist however the
 * view is created. setSynchronizationErrorStatus then fills the two text views and the inner
 * layout's background from the status, or hides the whole view when the status is null.
 */
package com.fenmeza.mango.ui.robotrader;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.trading.SynchronizationErrorStatus;

public class SyncStatusView extends ConstraintLayout {
    private static final String TAG = SyncStatusView.class.getSimpleName();
    private ConstraintLayout syncLayout;
    private TextView errorStatus;
    private TextView correctionMessage;

    public SyncStatusView(Context ctx) {
        super(ctx);
        init(ctx);
    }

    public SyncStatusView(Context ctx, AttributeSet atts) {
        super(ctx, atts);
        init(ctx);
    }

    public SyncStatusView(Context ctx, AttributeSet atts, int defStyleAttrs) {
        super(ctx, atts, defStyleAttrs);
        init(ctx);
    }


    private void init(Context ctx) {
        // Inflating with this view as the root attaches the layout's children to it, which is why
        // the findViewById lookups that follow can find them.
        LayoutInflater.from(ctx).inflate(R.layout.view_robotrader_sync_status, this);
        syncLayout = findViewById(R.id.syncStatusLayout);
        errorStatus = findViewById(R.id.tvErrorStatus);
        correctionMessage = findViewById(R.id.tvCorrectionMessage);
    }

    /**
     * Sets the status of a synchronization result.  Status will affect the background color of the
     * view. A null status hides the view.
     *
     * @param status Synchronization status to set
     */
    public void setSynchronizationErrorStatus(SynchronizationErrorStatus status) {
        Log.d(TAG, "Status: " + status);
        if (status == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            errorStatus.setText(status.getDescription());
            correctionMessage.setText(status.getMessageReferenceId());
            // The background goes on the inner layout found in init, not on this view itself.
            syncLayout.setBackgroundResource(status.getColorReferenceId());
        }
    }


}
