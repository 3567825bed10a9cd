/*
 * Shows an About dialog with the app's name and installed version when its preference is tapped.
 */
package listener

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import ru.zennetor.anonfiles.R

/** The About entry: a dialog with the app's name and version. */
class AboutClickListener(private val fragment: Fragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = fragment.requireContext()
        // Reads the running package's own version name from the package manager.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        AlertDialog.Builder(context)
            .setTitle(R.string.app_name)
            .setMessage(context.getString(R.string.about_version, version))
            .setPositiveButton(R.string.action_ok, null)
            .show()
        // Returning true tells the preference the click was handled.
        return true
    }
}
