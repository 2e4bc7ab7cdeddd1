/*
 * HomeLobDao implementation that declares no type converters, so the registry gets an empty list.
 */
package com.android.postpaid_jk.other.db;

import java.util.Collections;
import java.util.List;

public final class HomeLobDao_Impl implements HomeLobDao {
  public static List<Class<?>> getTypeConverters() {
    return Collections.emptyList();
  }
}
