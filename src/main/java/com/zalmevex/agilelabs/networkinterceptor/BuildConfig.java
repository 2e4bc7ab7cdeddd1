package com.zalmevex.agilelabs.networkinterceptor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
