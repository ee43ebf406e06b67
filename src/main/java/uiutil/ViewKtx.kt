/*
 * Kotlin extensions that forward each call to the static helpers, passing the receiver as the
 * first argument, plus one inflate helper of their own.
 */
package uiutil

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

// The Kotlin forms of the view helpers in ViewExtensionsKt, for the Kotlin screens.
fun View.show() = ViewExtensionsKt.show(this)
fun View.hide() = ViewExtensionsKt.hide(this)
fun TextInputLayout.setErrorRes(msg: Int?) = ViewExtensionsKt.setErrorRes(this, msg)
fun MaterialButton.setLoading(state: Boolean, buttonText: String) = ViewExtensionsKt.setLoading(this, state, buttonText)
/**
 * Passes this group as parent so the layout params resolve, but with attachToRoot false the caller
 * must add the view itself, as a RecyclerView holder does.
 */
fun android.view.ViewGroup.inflateView(layout: Int): View = android.view.LayoutInflater.from(context).inflate(layout, this, false)
fun androidx.recyclerview.widget.RecyclerView.setupRecycler(adp: androidx.recyclerview.widget.RecyclerView.Adapter<*>, lm: androidx.recyclerview.widget.LinearLayoutManager?, mask: Int) = ViewExtensionsKt.setupRecycler(this, adp, lm, mask)
