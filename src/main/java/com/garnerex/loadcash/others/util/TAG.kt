package com.garnerex.loadcash.others.util

// Log tags are limited to 23 characters
val Any.TAG: String
  get() = javaClass.simpleName.let {
    // Cuts longer class names to the first 23 characters so the tag stays within the Android log
    // tag limit.
    if (it.length > 23) {
      it.substring(0, 23)
    } else {
      it
    }
  }
