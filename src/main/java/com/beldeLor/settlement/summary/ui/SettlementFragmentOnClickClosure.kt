/*
 * Supplies a new ReportFragment every time it is invoked, as a zero-argument function object.
 */
package com.beldeLor.settlement.summary.ui

import com.beldeLor.report.ui.ReportFragment

internal object SettlementFragmentOnClickClosure : Function0<ReportFragment?> {
    override fun invoke(): ReportFragment {
        return ReportFragment() // the parameterless ReportFragment constructor
    }
}
