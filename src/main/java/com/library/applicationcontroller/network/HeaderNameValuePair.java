/*
 * Empty class with no fields, methods or behaviour.
 */
package com.library.applicationcontroller.network;

public class HeaderNameValuePair {
}
