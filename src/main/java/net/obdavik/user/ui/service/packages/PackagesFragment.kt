/*
 * Shows packages as cards in a two-column grid, loading either the public packages or the user's
 * own according to the "is_public" argument. The view model's packages event drives the network
 * state view, and on success it also fills the list, with each Package mapped to a Card. Tapping a
 * card navigates to its info screen with the card, the same public flag and a shared-element
 * transition on the card layout.
 */
package net.obdavik.user.ui.service.packages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.packages.PackagesToPackageInfoAction
import app.packages.PackagesViewModel
import app.packages.loadPackages
import app.packages.loadPublicPackages
import app.store.CardAdapter
import kotlinx.coroutines.launch
import net.obdavik.models.Package
import net.obdavik.user.databinding.FragmentPackagesBinding
import net.obdavik.user.model.dto.Card
import ui.common.BaseBindingFragment

/**
 * The packages list: the user's packages, or with is_public the public ones; a card opens its info.
 */
class PackagesFragment : BaseBindingFragment<FragmentPackagesBinding>() {

    private val viewModel by viewModels<PackagesViewModel>()

    /**
     * This is read on every access, so it is false when there are no arguments or when the key is
     * absent.
     */
    private val isPublic get() = arguments?.getBoolean("is_public") ?: false

    /**
     * The adapter is created with the fragment, but the lambda reads isPublic and the nav
     * controller only at click time.
     */
    private val adapter = CardAdapter { card, itemBinding ->
        findNavController().navigate(
            PackagesToPackageInfoAction(card, isPublic),
            FragmentNavigatorExtras(itemBinding.lytCard to card.transitionName)
        )
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPackagesBinding =
        FragmentPackagesBinding::inflate

    override fun onViewCreated(view: View) {
        binding.rvPackages.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvPackages.adapter = adapter
        // Retry runs the same load again, so it repeats the choice between public and user
        // packages.
        binding.networkStateView.setRetryAction { load() }
        viewModel.packages.observe(viewLifecycleOwner) { event ->
            binding.networkStateView.setState(event)
            event.getSuccessIfPresent { packages -> adapter.submitList(packages.map { it.toCard() }) }
        }
        load()
    }

    private fun load() {
        // The load runs in the view's lifecycle scope, so a pending load is cancelled together
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            if (isPublic) viewModel.loadPublicPackages() else viewModel.loadPackages()
        }
    }

    private fun Package.toCard() =
        Card(id, title, desc, image, NODevices, price, fontColor, primaryColor, secondaryColor)
}
