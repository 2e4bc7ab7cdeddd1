/*
 * Declares an empty interface that gives implementers no constants or methods.
 */
package com.zalmevex.agilelabs.obtevio.utils;

public interface RetailerURL {
}
