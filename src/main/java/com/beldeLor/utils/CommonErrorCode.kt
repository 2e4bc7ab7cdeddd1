package com.beldeLor.utils

/**
 * Reply codes that only mean "nothing to show": the report and settlement screens show their
 * empty state for them instead of an error dialog. Constant names carry the code itself.
 */
enum class CommonErrorCode {
    NO_DATA_FOUND,
    NO_RECORDS_FOUND,
    RECORD_NOT_FOUND;
}
