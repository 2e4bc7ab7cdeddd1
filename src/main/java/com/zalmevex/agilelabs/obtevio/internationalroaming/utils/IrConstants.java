/*
 * An empty class that declares no constants, fields or methods.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.utils;

public class IrConstants {
}
