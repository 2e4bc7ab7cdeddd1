/*
 * Empty public class with no fields or methods.
 */
package com.zalmevex.agilelabs.obtevio.home;

public class MitraAppExecuter {
}
