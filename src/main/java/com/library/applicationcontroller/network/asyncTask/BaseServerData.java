/*
 * Empty abstract base type; it declares no fields or methods.
 */
package com.library.applicationcontroller.network.asyncTask;

public abstract class BaseServerData {
}
