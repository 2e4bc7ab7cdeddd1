/*
 * Keeps three fixed strings in private constants. They can be read only through the companion
 * getters getIPEK, getIKSN and getKCV, so no instance is needed.
 */
package com.garnerex.aeps.feature.microatm.others.constants

class MAtmTestData {
    companion object {
        private const val ipek = "YOUR_IPEK_HERE"
        private const val iksn = "FFFF4150424393900001"
        private const val kcv = "851F56"

        fun getIPEK(): String {
            return ipek
        }

        fun getIKSN(): String {
            return iksn
        }

        fun getKCV(): String {
            return kcv
        }
    }
}
