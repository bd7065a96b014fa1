/*
 * Handles taps on links in a TextView. On finger-up it finds the clickable span under the touch
 * point and opens its URL with an ACTION_VIEW intent; every other touch goes to
 * LinkMovementMethod. The private constructor and companion hold one shared instance, returned by
 * getInstance.
 */
package com.youzan.mobile.zanim.internal

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.youzan.mobile.zanim.util.checkActivityAvailable
import kotlin.jvm.JvmStatic

internal class URLMovementMethod private constructor() : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            // Converts view coordinates into layout coordinates by subtracting padding and adding
            // scroll. For example, a tap at x=120 with 20 left padding and 30 scrollX lands at
            // layout x=130.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // A zero-length range at off returns the spans covering that character offset.
            val link = buffer.getSpans(off, off, ClickableSpan::class.java)

            if (link.isNotEmpty()) {
                val url = (link[0] as URLSpan).url
                val context = widget.context
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).checkActivityAvailable(context)
                // When checkActivityAvailable yields null, no activity starts, but the event is
                // still consumed by returning true.
                intent?.let { context.startActivity(it) }
                return true
            }
        }
        // Down, move and cancel events, and up events that hit no link, fall through to
        // LinkMovementMethod.
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {

        /**
         * One instance is shared by every TextView that uses this method. This class adds no
         * fields of its own.
         */
        private val movement = URLMovementMethod()

        @JvmStatic
        fun getInstance():URLMovementMethod {
            return movement
        }
    }
}
