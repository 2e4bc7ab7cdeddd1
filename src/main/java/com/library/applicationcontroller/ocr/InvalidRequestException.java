/*
 * Checked exception type that adds no fields or constructors.
 */
package com.library.applicationcontroller.ocr;

public class InvalidRequestException extends Exception {
}
