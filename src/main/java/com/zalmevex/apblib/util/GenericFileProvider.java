/*
 * Adds nothing to androidx FileProvider; all content-URI sharing behaviour is inherited.
 */
package com.zalmevex.apblib.util;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
