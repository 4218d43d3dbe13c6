/*
 * Adapts a view click into a call on Listener, passing the fixed sourceId given at construction so
 * one Listener can serve several views and tell them apart by id.
 */
package com.fenmeza.mango.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId)  {
        mSourceId = sourceId;
        mListener = listener;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {

        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
