@file:JvmName("a")

package androidx.navigation

import android.app.Activity

/**
 * Extension form so activities can call findNavController(viewId) without passing themselves.
 */
fun Activity.findNavController(viewId: Int): NavController {
   return Navigation.findNavController(this, viewId)
}
