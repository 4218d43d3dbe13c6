/*
 * Entry screen that offers two paths before login. Sign In moves to the login fragment inside the
 * navigation graph. Create Account starts RegistrationActivity as a separate activity. The Create
 * Account label can be replaced by a remote configuration value. Back is intercepted on this
 * screen so that it closes the app instead of returning to an earlier destination.
 */
package com.fenmeza.mango.ui.entry

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.addCallback
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenmeza.mango.R
import com.fenmeza.mango.ui.landing.RegistrationActivity
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager

class PreLoginFragment : Fragment() {
    private lateinit var createAccountButton: Button
    private lateinit var signInButton: Button

    companion object {
        val TAG: String = PreLoginFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so it only applies while the fragment
        // is active. finishAffinity finishes this activity and any activities below it in the task
        // that share its affinity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.finishAffinity()
        }
    }

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pre_login, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createAccountButton = view.findViewById(R.id.button_create_account);
        signInButton = view.findViewById(R.id.button_sign_in);

        // The label from the layout stays unless remote configuration supplies a non-empty title.
        val createAccountTitle =
            RemoteConfigDataManager.getString(RemoteConfigData.createAccountButtonTitle)
        if (createAccountTitle.isNotEmpty()) {
            Log.d(TAG, createAccountTitle)
            createAccountButton.text = createAccountTitle
        }

        signInButton.setOnClickListener {
            findNavController().navigate(R.id.action_preLoginFragment_to_loginFragment);
        }

        createAccountButton.setOnClickListener {

            val intent = Intent(context, RegistrationActivity::class.java)

            this.startActivity(intent);

        }
    }
}
