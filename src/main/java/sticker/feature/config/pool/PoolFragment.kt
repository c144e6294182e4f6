/*
 * Shows a selectable list of pool fields built from PoolParams and hands the selection back as a
 * fragment result. The params come in through the fragment arguments and go to the view model when
 * it is created. The view model's item list and selection count then drive the list and whether
 * the next button is enabled. Tapping an item toggles it by key, and next publishes the result
 * before it clears the navigation stack.
 */
package sticker.feature.config.pool

import adapter.ItemAdapter
import core.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.arch.BaseFragment
import com.memestickermaker.R
import app.databinding.PoolFragmentBinding
import decoration.DividerDecoration
import poolitem.PoolFieldItem
import livedata.observeValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import recycler.bindingAdapter
import recycler.prepareForBindingAdapter
import sticker.core.App
import sticker.core.clearStack
import ui.bindings.hide
import ui.bindings.show
import util.createFragmentAlertDialog

class PoolFragment : BaseFragment<PoolFragmentBinding>() {

    companion object {

        /**
         * Stores the params under the "pool" argument key, which is the key the lazy params
         * property reads back.
         */
        fun newInstance(params: PoolParams): PoolFragment {
            val fragment = PoolFragment()
            val args = Bundle()
            args.putParcelable("pool", params)
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the result request key, so id "a1" gives "poola1" and a listener must register
         * with the same id.
         */
        fun tagFor(id: String): String {
            return "pool" + id
        }
    }

    /**
     * Lazy, so the arguments are read only once they are attached. The cast throws if there is no
     * "pool" argument.
     */
    private val params: PoolParams by lazy { arguments?.get("pool") as PoolParams }

    private val viewModel: PoolViewModel by viewModel { parametersOf(params) }

    private val analyticsTracker: AnalyticsTracker by inject()

    private val adapter = ItemAdapter()

    override fun bindView(binding: PoolFragmentBinding) {
        with(binding.list) {
            this.prepareForBindingAdapter()
            val ctx = requireContext()
            val viewTypeResIds = listOf(R.layout.item_pool)
            addItemDecoration(DividerDecoration(ctx, R.drawable.shape_divider, viewTypeResIds, 16, 16))
            bindingAdapter().attach(this@PoolFragment.adapter)
            itemAnimator = null
        }

        binding.title.text = params.title
        binding.description.text = params.description

        with(binding.closeButton) {
            setOnClickListener {
                App.modo.clearStack()
            }
            if (params.isBackButtonEnabled) {
                show()
            } else {
                hide()
            }
        }

        with(binding.nextButton) {
            setOnClickListener {
                // Sets the result before clearing the stack, under tagFor(params.id), with the
                // selection stored under "pool_result".
                setFragmentResult(
                    tagFor(params.id),
                    bundleOf("pool_result" to viewModel.getSelectedResult())
                )
                App.modo.clearStack()
            }
        }

        viewModel.selectableItems.observeValue(viewLifecycleOwner) {
            adapter.setItems(it.map {
                PoolFieldItem(it.content, it.isSelected) {
                    viewModel.toggleItem(it.content.key)
                }
            })
        }

        viewModel.count.observeValue(viewLifecycleOwner) {
            // With PoolMethod.Some(3), next is enabled only at a count of 3 or more, while Single
            // and Many need at least 1.
            binding.nextButton.isEnabled = it >= params.method.getCount()
        }

        viewModel.subscribeToEvents {
            when (it) {
                is PoolViewModel.UiEvent.Dialog -> {
                    createFragmentAlertDialog(text = it.text.resolve(requireContext()))?.show()
                }
            }
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PoolFragmentBinding {
        return PoolFragmentBinding.inflate(inflater, container, false)
    }
}
