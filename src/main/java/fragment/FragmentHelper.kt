package fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentHelper {

    /**
     * Shows the fragment in the container in place of the one there; the transaction is committed
     * and runs on the main thread's next pass.
     */
    fun replaceFragment(fm: FragmentManager, containerId: Int, fragment: Fragment) {
        // commit throws IllegalStateException once the activity has saved its state.
        fm.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }
}
