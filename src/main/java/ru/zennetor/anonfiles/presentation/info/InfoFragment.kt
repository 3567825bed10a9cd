/*
 * Lets the user submit a query in a search field and hands it to the info view model, whose
 * welcome, subtitle and connection flows drive the title, subtitle, progress arc and floating
 * action button. A history flow from the repository fills the list through a bullet adapter, and
 * tapping an entry opens a properties dialog for that entry. The action button has two modes,
 * download for mode 2 and upload for any other value. Upload is set when the view is created and
 * whenever the search text is cleared. All four collectors run in the view's lifecycle scope, so
 * each ends when its view is destroyed.
 */
package ru.zennetor.anonfiles.presentation.info

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import bullet.BulletAdapter
import decoration.DividerSpacing
import delegates.DownloadClickListener
import app.info.adapter.DownloadsDelegate
import app.info.adapter.TitleDelegate
import errors.ErrorResolver
import app.fragment.HiltFragmentBase
import info.HistoryCollector
import info.InfoResultCallback
import app.fragment.PropertiesDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import listeners.UploadClickListener
import progress.ArcShowRunnable
import app.net.Result
import ru.zennetor.anonfiles.R
import ru.zennetor.anonfiles.data.entity.DownloadsItem
import ru.zennetor.anonfiles.databinding.FragmentInfoBinding
import timber.log.Timber

class InfoFragment : HiltFragmentBase() {

    companion object {
        /**
         * The only mode value that selects the download button; every other value, including
         * DEFAULT_MODE, gives the upload button.
         */
        private const val SELECT_ITEM_FOR_CREATING_HISTORY = 2

        /** The button's mode until a result arrives: upload. */
        const val DEFAULT_MODE = 1
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which is the window in which the `!!`
     * accesses below run.
     */
    private var binding: FragmentInfoBinding? = null

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires. GetContent delivers
     * a content Uri, or null if nothing is picked.
     */
    val resultLauncher = registerForActivityResult(GetContent(), InfoResultCallback(this))

    /**
     * Both view models are scoped to this fragment, so they survive view recreation but not
     * removal of the fragment.
     */
    private val infoViewModel: InfoViewModel by viewModels()

    private val historyViewModel: HistoryViewModel by viewModels()

    /**
     * Rebuilt in every onViewCreated, so each new view gets a fresh adapter.
     */
    private lateinit var bulletAdapter: BulletAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentInfoBinding.inflate(inflater, container, false).also { binging ->
        binding = binging
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy while
        // it sits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two delegates render title rows and download rows, and a click on a download row goes to
        // onHistoryItemClick.
        bulletAdapter = BulletAdapter(listOf(TitleDelegate(), DownloadsDelegate(::onHistoryItemClick)))

        binding!!.listHistory.apply {
            // Converts 12 dp to pixels with the system display density, so a density of 2.0 gives
            // 24 px of spacing.
            addItemDecoration(DividerSpacing((12 * Resources.getSystem().displayMetrics.density).toInt()))
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = bulletAdapter
        }

        // Settings menu, bound to the view lifecycle
        requireActivity().addMenuProvider(
                object: MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        menuInflater.inflate(R.menu.menu_main, menu)
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        if (menuItem.itemId == R.id.item_settings) {
                            findNavController().navigate(R.id.action_toSettings)
                            // Returning true consumes the settings item, and returning false
                            // leaves every other item to other menu providers.
                            return true
                        }

                        return false
                    }
                },
                viewLifecycleOwner
        )

        // Field listener
        binding!!.fieldSearch.apply {
            setOnQueryTextListener(object: SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // A null or empty submission is ignored and returns false, which leaves the
                    // submit to the SearchView's default handling.
                    return if (!query.isNullOrEmpty()) {
                        // Begin process data
                        infoViewModel.process(query)
                        true
                    } else {
                        false
                    }
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    if (newText.isNullOrEmpty()) {
                        // Clearing the field puts the button back into upload mode.
                        updateActionButton(1)
                    }
                    return false
                }
            })
        }

        // Collection is suspended while the fragment is below STARTED and resumes when it starts
        // again; each collector ends with the view, and the next view starts its own.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // HistoryCollector wraps a collector that submits each emitted list to the adapter.
            historyViewModel.repository.history().collect(
                HistoryCollector(FlowCollector { list ->
                    bulletAdapter.submit(list)
                }, this@InfoFragment)
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            infoViewModel.welcomeState.collect { welcome ->
                with(binding!!) {
                    // A true value shows the arc after a 150 ms post on the arc view, while a
                    // false value hides it immediately.
                    if (welcome) {
                        fabProgressCircle.progressArc?.let { arc ->
                            arc.postDelayed(ArcShowRunnable(arc), 150L)
                        }
                    } else {
                        fabProgressCircle.progressArc?.hide()
                    }
                }
            }
        }

        // Runs from the view's CREATED, so subtitle updates keep applying while the fragment is
        // stopped; collectLatest cancels an unfinished update when a newer message arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            infoViewModel.subtitleState.collectLatest { msg ->
                binding!!.subtitle.setText(msg)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            infoViewModel.connectionState.collect { state ->
                when (state) {
                    is Result.Success -> {
                        // The result's strategy picks the button mode, so a success with strategy
                        // 2 switches the button to download.
                        updateActionButton(state.strategy)
                        // A found or stored file replaces an error shown before it
                        binding!!.title.setText(R.string.title_info)
                        binding!!.subtitle.text = state.data.url
                    }
                    is Result.Error -> {
                        val error = state.error

                        // Localized phrase for the error code, otherwise the raw message with the code
                        val message = ErrorResolver.messages[error.code]?.let { getString(it) }
                            ?: "${error.message} (${error.code})"

                        updateActionButton(state.strategy)
                        binding!!.title.setText(R.string.title_error)
                        binding!!.subtitle.text = message
                        // Hides the progress arc so it does not keep spinning after a failure.
                        binding!!.fabProgressCircle.progressArc?.hide()
                    }
                    is Result.Loading -> {
                        // Loading only logs a message and leaves the screen as it is.
                        Timber.d("Empty result")
                    }
                }
            }
        }

        // Starts in upload mode before any result arrives.
        updateActionButton(1)
    }

    private fun onHistoryItemClick(item: DownloadsItem) {
        PropertiesDialogFragment().also {
            // The item travels under the key "DB_Item" through putSerializable, so DownloadsItem
            // must be Serializable.
            it.arguments = Bundle().apply { putSerializable("DB_Item", item) }
        }.run {
            // The dialog is shown through the child fragment manager, which ties its lifetime to
            // this fragment.
            show(this@InfoFragment.childFragmentManager, "PropertiesDialogFragment")
        }
    }

    private fun updateActionButton(mode: Int) {
        if (mode == SELECT_ITEM_FOR_CREATING_HISTORY) {
            binding!!.fab.apply {
                setImageResource(R.drawable.ic_download)
                setOnClickListener(DownloadClickListener(null, 1, this@InfoFragment))
            }
        } else {
            binding!!.fab.apply {
                setImageResource(R.drawable.ic_upload)
                setOnClickListener(UploadClickListener(3, this@InfoFragment))
            }
        }
    }
}
