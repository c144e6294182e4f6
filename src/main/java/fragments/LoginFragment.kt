/*
 * Binds the login screen to the activity-scoped AuthViewModel. The email and password fields and
 * their error layouts follow the view model's values, and the sign-in button is enabled only while
 * loginEnabled allows. Each button passes its click to the view model.
 */
package fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.arch.BaseFragment
import app.databinding.FragmentAuthLoginBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sticker.feature.auth.AuthViewModel
import ui.bindings.bindEnabled
import ui.bindings.bindError
import ui.bindings.bindText

class LoginFragment : BaseFragment<FragmentAuthLoginBinding>() {

    /**
     * sharedViewModel yields the activity's instance, so this screen shares email and password
     * state with RegisterFragment.
     */
    private val viewModel: AuthViewModel by sharedViewModel()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentAuthLoginBinding.inflate(inflater, parent, false)

    override fun bindView(binding: FragmentAuthLoginBinding) {
        with(binding) {
            // Passing viewLifecycleOwner ties each binding to the view's lifetime rather than the
            // fragment's.
            emailEditText.bindText(viewLifecycleOwner, viewModel.email)
            passwordEditText.bindText(viewLifecycleOwner, viewModel.password)
            emailLayout.bindError(viewLifecycleOwner, viewModel.emailError)
            passwordLayout.bindError(viewLifecycleOwner, viewModel.passwordError)
            signInButton.bindEnabled(viewLifecycleOwner, viewModel.loginEnabled)
            signInButton.setOnClickListener { viewModel.submitLogin() }
            registerButton.setOnClickListener { viewModel.showRegister() }
            backButton.setOnClickListener { viewModel.navigateBack() }
        }
    }
}
