package com.garnerex.core.faceauth.utils

enum class BuildType {
    SIT,
    PRE_PROD,  // Pre-Production Testing
    PROD       // Production
}
