package fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.arch.BaseFragment
import app.databinding.FragmentAuthSocialBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sticker.feature.auth.AuthViewModel

/**
 * First auth screen. Navigation goes through the activity's AuthViewModel, whose events
 * AuthActivity turns into screen changes.
 */
class SocialFragment : BaseFragment<FragmentAuthSocialBinding>() {

    private val viewModel: AuthViewModel by sharedViewModel()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentAuthSocialBinding.inflate(inflater, parent, false)

    override fun bindView(binding: FragmentAuthSocialBinding) {
        // ShowLogin closes the auth screen and ShowRegister starts Google sign-in in AuthActivity.
        binding.backButton.setOnClickListener { viewModel.showLogin() }
        binding.googleButton.setOnClickListener { viewModel.showRegister() }
    }
}
