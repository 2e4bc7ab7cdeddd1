/*
 * Declares an empty merchant sign-up task type with no members.
 */
package com.zalmevex.apblib.merchant.task;

public class MerSignUpTask {
}
