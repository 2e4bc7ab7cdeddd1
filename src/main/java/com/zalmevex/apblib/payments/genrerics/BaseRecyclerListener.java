/*
 * Empty marker interface that listener interfaces such as OnItemClickedListener extend.
 */
package com.zalmevex.apblib.payments.genrerics;

public interface BaseRecyclerListener {
}
