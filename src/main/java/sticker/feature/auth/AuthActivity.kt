/*
 * Hosts the sign-in flow as one container that swaps social, login and register fragments, with a
 * social auth manager whose callbacks feed AuthViewModel. onCreate subscribes to view-model
 * events, starts prepareActivity in the lifecycle scope, builds the manager with the Google client
 * id, and shows the social screen on first creation. The auth callbacks toggle the view model's
 * loading state, which bindView maps onto the loading view's visibility. A successful social
 * result goes to signInWithSocialAuth. The UiState events that follow switch screens, show a
 * dialog, or finish the activity, and only AuthSucceeded sets RESULT_OK.
 */
package sticker.feature.auth

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import app.arch.BaseActivity
import app.arch.EventListener
import app.databinding.ActivityAuthBinding
import auth.GoogleAuthParams
import com.memestickermaker.R
import socialauth.AuthResult
import socialauth.AuthResultListener
import socialauth.SocialAuthBuilder
import socialauth.SocialAuthManager
import kotlinx.coroutines.launch
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.lifecycleScope
import core.ErrorMapper
import menu.handleOptionsItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import startup.prepareActivity
import ui.bindings.bindVisibility
import ui.resource.TextSource
import util.createAlertDialog
import fragments.LoginFragment
import fragments.RegisterFragment
import fragments.SocialFragment

class AuthActivity : BaseActivity<ActivityAuthBinding>(), AuthResultListener,
    EventListener<AuthViewModel.UiState> {

    private val viewModel by viewModel<AuthViewModel>()

    /**
     * A recreated activity builds a new manager with itself as both activity and listener, so
     * callbacks never target a destroyed instance.
     */
    lateinit var socialAuthManager: SocialAuthManager

    override fun createBinding(): ActivityAuthBinding =
        ActivityAuthBinding.inflate(layoutInflater)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleOptionsItem(this, item)
    }

    /**
     * Back finishes the whole activity instead of popping the fragment back stack, so screens
     * added with addToBackStack are not revisited this way. NavigateBack events take the same
     * path.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * RESULT_OK lets a caller that started this activity for a result tell a sign-in apart from a
     * plain close, which leaves the default RESULT_CANCELED.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeToEvents(viewModel, this)

        // The coroutine is tied to the activity lifecycle and is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch { prepareActivity(this@AuthActivity) }

        val googleClientId = getString(R.string.google_client_id)

        // Must be assigned here in onCreate, because the social screen's Google button reads it and
        // reading a lateinit before assignment throws.
        socialAuthManager =
            SocialAuthBuilder()
                .activity(this)
                .listener(this)
                .build(GoogleAuthParams(googleClientId, true))

        // The first screen is also pushed to the back stack. A recreated activity keeps the screens
        // it restored.
        if (savedInstanceState == null) showSocialFragment()
    }

    /**
     * A null exception only stops loading and shows no dialog. Otherwise ErrorMapper turns the
     * exception into a message shown without a title.
     */
    override fun onAuthError(e: Exception?) {
        viewModel.stopLoading()
        e?.let { showErrorDialog(null, ErrorMapper.mapError(it)) }
    }

    /**
     * Loading is left on here. Only the view model's later state decides when it stops.
     */
    override fun onAuthSuccess(result: AuthResult) {
        viewModel.signInWithSocialAuth(result)
    }

    override fun onAuthStart() {
        viewModel.startLoading()
    }

    override fun onAuthCancel() {
        viewModel.stopLoading()
    }

    override fun bindView(binding: ActivityAuthBinding) {
        with(binding) {
            loading.bindVisibility(this@AuthActivity, viewModel.loading)
        }
    }

    override fun onEvent(event: AuthViewModel.UiState) {
        when (event) {
            AuthViewModel.UiState.ShowLogin -> showLoginFragment()
            // Finishing without setResult reports a cancellation to the caller, the same as Back.
            AuthViewModel.UiState.NavigateHome -> finish()
            AuthViewModel.UiState.AuthSucceeded -> {
                finishWithResult()
            }
            is AuthViewModel.UiState.ShowRegister -> {
                showRegisterFragment()
            }
            AuthViewModel.UiState.NavigateBack -> onBackPressed()
            is AuthViewModel.UiState.Dialog -> {
                // createAlertDialog can return null, in which case nothing is shown.
                createAlertDialog(message = event.message.resolve(this))?.show()
            }


        }
    }

    /**
     * Each screen change replaces the container's fragment and records the transaction.
     * setReorderingAllowed is a flag on the whole transaction, so its position among the calls
     * does not matter.
     */
    private fun showSocialFragment() =
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace<SocialFragment>(R.id.container)
            addToBackStack(null)
        }

    private fun showLoginFragment() =
        supportFragmentManager.commit {
            replace<LoginFragment>(R.id.container)
            setReorderingAllowed(true)
            addToBackStack(null)
        }

    private fun showRegisterFragment() =
        supportFragmentManager.commit {
            replace<RegisterFragment>(R.id.container)
            setReorderingAllowed(true)
            addToBackStack(null)
        }

    /**
     * A null title resolves to null, so the dialog shows only the message.
     */
    private fun showErrorDialog(title: TextSource?, message: TextSource) {
        createAlertDialog(title?.resolve(this), message.resolve(this))?.show()
    }

}
