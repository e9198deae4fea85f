// Stand-in for the xtooltip library (it.sephiroth.android.library.xtooltip): small working replacement
// written from its callers. How a tooltip closes on touches.
package it.sephiroth.android.library.xtooltip

class ClosePolicy private constructor(private val policy: Int) {

    companion object {
        val TOUCH_NONE = ClosePolicy(0)
        val TOUCH_ANYWHERE_CONSUME = ClosePolicy(1)
    }
}
