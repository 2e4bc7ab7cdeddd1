/*
 * Abstract list item and Comparator that exposes a pay mode and search text.
 */
package com.zalmevex.apblib.payments.genrerics;

import java.util.Comparator;

public abstract class BaseModel<T> implements Comparator<T> {
    public abstract int getPayMode();
    public abstract String getAttributeToSearch();
}
