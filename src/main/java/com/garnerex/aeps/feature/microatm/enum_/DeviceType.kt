/*
 * Two fixed constants classify a device as registered or activated.
 */
package com.garnerex.aeps.feature.microatm.enum_

enum class DeviceType {
    REGISTERED, ACTIVATED
}
