/*
 * Shows a download record's properties in a bottom sheet. onCreate reads the record from the
 * arguments bundle, and onViewCreated fills a list with name, size, link and relative upload time
 * rows plus an explanation row. Tapping a property row copies its text to the clipboard and closes
 * the sheet. The view binding exists only between onCreateView and onDestroyView.
 */
package app.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import app.info.adapter.ExplanationDelegate
import app.info.adapter.ItemAdapter
import app.info.adapter.PropertiesDelegate
import app.info.adapter.SpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zennetor.anonfiles.data.entity.DownloadsItem
import ru.zennetor.anonfiles.data.entity.ExplanationItem
import ru.zennetor.anonfiles.data.entity.PropertiesItem
import ru.zennetor.anonfiles.databinding.DialogPropertiesBinding
import ru.zennetor.anonfiles.R

class PropertiesDialogFragment: BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! dereferences hold only while the
     * view exists.
     */
    private var binding: DialogPropertiesBinding? = null
    /**
     * Stays null when the fragment has no arguments, in which case the list is left empty.
     */
    private var downloadsItem: DownloadsItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getSerializable overload; older versions use the
        // deprecated untyped call and cast the result.
        arguments?.let { bundle ->
            downloadsItem = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("DB_Item", DownloadsItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("DB_Item") as DownloadsItem
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPropertiesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.apply {
            title.setText(R.string.title_properties)

            val adapter = ItemAdapter(listOf(
                PropertiesDelegate(::clickOnItem),
                ExplanationDelegate()))
            // Converts 12 to pixels with the system display density; for example, at density 2.0
            // the spacing is 24 px.
            listProperties.addItemDecoration(SpacingItemDecoration((12 * Resources.getSystem().displayMetrics.density).toInt()))
            listProperties.addItemDecoration(DividerItemDecoration(listProperties.context, DividerItemDecoration.VERTICAL))
            listProperties.adapter = adapter
            // The upload time is relative to now, with a minute as the smallest unit shown, so a
            // record from 5 minutes ago reads as a few minutes ago rather than in seconds.
            downloadsItem?.let { item ->
                adapter.submitList(listOf(
                    PropertiesItem(item.name, R.string.properties_filename),
                    PropertiesItem(item.size, R.string.properties_size),
                    PropertiesItem(item.link, R.string.properties_link),
                    PropertiesItem(DateUtils.getRelativeTimeSpanString(item.timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString(),
                        R.string.properties_uploaded),
                    ExplanationItem()
                ))
            }
        }
    }

    /**
     * Passed to PropertiesDelegate as the row click callback. It copies the row's text as plain
     * text, shows a confirmation toast, then dismisses the sheet.
     */
    private fun clickOnItem(item: PropertiesItem) {
        val context: Context = requireContext()

        val text = item.text
        val clipboardManager: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("AnonFilesText", text)

        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(context, R.string.msg_copied_clipboard, Toast.LENGTH_SHORT).show()
        this.dismiss()
    }

    companion object {
        private const val defaultValue = 0
    }
}
