/*
 * Gives fragments a fixed setup path: the view is inflated from the subclass's layout id, then
 * views, listeners and data are set up in that order.
 */
package com.android.postpaid_jk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment: Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the fragment framework, which adds it to
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    protected abstract fun getLayoutId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so views exist before listeners bind to them, and initData comes last.
        initViews(view, savedInstanceState)
        setListener()
        initData()
    }

    protected abstract fun initViews(view: View, savedInstanceState: Bundle?)

    protected abstract fun setListener()

    protected abstract fun initData()
}
