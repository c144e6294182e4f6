/*
 * Binds the registration screen to the same activity-scoped AuthViewModel. The name, email and
 * password fields and their error layouts follow the view model's values, and sign-up is enabled
 * only while registerEnabled allows. The buttons pass clicks on to submit, switch to login, or go
 * back.
 */
package fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.arch.BaseFragment
import app.databinding.FragmentAuthRegisterBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sticker.feature.auth.AuthViewModel
import ui.bindings.bindEnabled
import ui.bindings.bindError
import ui.bindings.bindText

class RegisterFragment : BaseFragment<FragmentAuthRegisterBinding>() {

    private val viewModel: AuthViewModel by sharedViewModel()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentAuthRegisterBinding.inflate(inflater, parent, false)

    override fun bindView(binding: FragmentAuthRegisterBinding) {
        with(binding) {
            nameEditText.bindText(viewLifecycleOwner, viewModel.name)
            // These are the same view model properties LoginFragment binds, since both fragments
            // share the activity's AuthViewModel.
            emailEditText.bindText(viewLifecycleOwner, viewModel.email)
            passwordEditText.bindText(viewLifecycleOwner, viewModel.password)
            nameLayout.bindError(viewLifecycleOwner, viewModel.nameError)
            emailLayout.bindError(viewLifecycleOwner, viewModel.emailError)
            passwordLayout.bindError(viewLifecycleOwner, viewModel.passwordError)
            // Passing viewLifecycleOwner ties the enabled state to the view's lifetime rather than
            // the fragment's.
            signUpButton.bindEnabled(viewLifecycleOwner, viewModel.registerEnabled)
            signUpButton.setOnClickListener { viewModel.submitRegister() }
            loginButton.setOnClickListener { viewModel.showLogin() }
            backButton.setOnClickListener { viewModel.navigateBack() }
        }
    }
}
