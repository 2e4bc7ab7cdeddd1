/*
 * Empty interface: it declares no constants or methods.
 */
package com.library.applicationcontroller.network.exceptionHandler;

public interface LibErrorCode {
}
