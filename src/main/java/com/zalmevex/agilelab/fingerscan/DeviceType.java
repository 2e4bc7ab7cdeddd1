package com.zalmevex.agilelab.fingerscan;

/**
 * The kinds of USB fingerprint scanner this library tells apart.
 */
public enum DeviceType {
    NONE,
    MANTRA,
    STARTEK,
    STARTEK_LOCKING,
    MORPHO,
    COGENT,
    VALDATOR,
    PRECISION_LOCKING
}
