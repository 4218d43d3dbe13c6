/*
 * Screen that shows a status message while entry work runs. What it does depends on its arguments
 * and its activity. A STATUS_TEXT argument is simply displayed. Without one, it starts
 * EntryController.autoLogin, which reports progress through a callback that writes to the same
 * TextView.
 */
package com.fenmeza.mango.ui.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenmeza.mango.R
import com.fenmeza.mango.utils.VVLog

class ProgressFragment : Fragment() {
    companion object {

        val TAG: String = ProgressFragment::class.java.simpleName
        const val STATUS_TEXT = "STATUS_TEXT"
    }

    private lateinit var statusMessage: TextView

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statusMessage = view.findViewById(R.id.tvStatusMessage)

        val statusMsg = arguments?.getString(STATUS_TEXT)
        val activity = activity

        // A supplied status text never starts auto-login. If there is no text and no activity, the
        // fragment logs the problem and navigates to pre-login.
        if (statusMsg != null) {
            statusMessage.text = statusMsg
        } else if (activity != null) {
            EntryController.autoLogin(activity, findNavController(), object : EntryController.ProgressUpdater {
                override fun updateProgress(statusText: String) {
                    statusMessage.text = statusText
                }
            })
        } else {
            VVLog.e(TAG, "activity is null!")
            EntryController.navigateToPreLogin(findNavController())
        }
    }

}
