/*
 * Empty class with no fields, methods or behaviour.
 */
package com.library.applicationcontroller.network.exceptionHandler;

public class ApacheErrorHelper {
}
