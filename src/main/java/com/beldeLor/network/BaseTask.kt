package com.beldeLor.network

import java.util.concurrent.Callable

/**
 * This interface represents a Callable Runnable Base Task
 *
 * @param <T> result type of the task
 */
 abstract class BaseTask<T> : Callable<Void?>
