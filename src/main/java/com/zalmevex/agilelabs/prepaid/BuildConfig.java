package com.zalmevex.agilelabs.prepaid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
