package fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.arch.BaseFragment
import app.databinding.FragmentAuthSocialBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import socialauth.SocialProvider
import sticker.feature.auth.AuthActivity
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
        // NavigateBack closes the auth screen; Google sign-in runs through AuthActivity's manager.
        binding.backButton.setOnClickListener { viewModel.navigateBack() }
        binding.googleButton.setOnClickListener {
            (requireActivity() as AuthActivity).socialAuthManager.signIn(SocialProvider.GOOGLE)
        }
    }
}
