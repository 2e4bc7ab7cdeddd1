/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.zalmevex.apblib.dbt.response;

public class DBTGetOTPResponse {
}
