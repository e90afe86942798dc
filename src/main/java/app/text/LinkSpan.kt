/*
 * A clickable text span that, on tap, moves the TextView's selection to the start and redraws the
 * view, then passes the click to the pair's second value.
 */
package app.text

import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkSpan(private val listener: Pair<Any?, View.OnClickListener>) : ClickableSpan() {

    override fun onClick(widget: View) {
        (widget as TextView).let {
            Selection.setSelection(it.text as Spannable, 0)
            it.invalidate()
        }

        listener.second.onClick(widget)
    }
}
