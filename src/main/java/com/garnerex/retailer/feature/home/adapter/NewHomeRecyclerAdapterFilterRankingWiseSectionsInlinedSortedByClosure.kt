/*
 * Comparator over SectionData that applies compareValues to each section's ranking; for rankings 2
 * and 5 it returns a negative value, so the first section sorts ahead.
 */
package com.garnerex.retailer.feature.home.adapter

import com.garnerex.retailer.feature.dashboardv2.home.model.SectionData

// Orders sections by ascending ranking
class NewHomeRecyclerAdapterFilterRankingWiseSectionsInlinedSortedByClosure : Comparator<SectionData> {
    override fun compare(first: SectionData, second: SectionData): Int = compareValues(first.ranking, second.ranking)
}
