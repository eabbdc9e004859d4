/*
 * A LeftDelegate subclass for visitors whose only members override view binding and the layout
 * choice.
 */
package com.sylatix.love.delegates.message

import android.os.Bundle
import android.view.View
import com.sylatix.love.basedelegates.LeftDelegate

/**
 * 功能：访客
 */
class VisitorDelegate : LeftDelegate() {
    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        TODO("Not yet implemented")
    }

    override fun setLayout(): Any {
        TODO("Not yet implemented")
    }


}
