/*
 * Supplies fixed settings and payloads for the card terminal SDK. getPlaintextData queries
 * terminal info by a hex tag string. The Opt functions build TransactionOptions for the normal,
 * MSD, fallback and set-PIN flows, and the Obj functions pack an amount, a transaction type and a
 * card-type code into a byte payload through TransactionBuilder. All options builders share the
 * same PIN key type, key index, working key algorithm, block format, policy and online-PIN
 * settings. They differ only in the fallback flag and the PIN length bytes.
 */
package com.garnerex.aeps.feature.microatm.acpl.others

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil
import com.garnerex.aeps.feature.microatm.acpl.utils.TransactionBuilder
import com.zenlevex.epaypos.sdk.api.FTPosException
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface
import com.zenlevex.epaypos.sdk.bean.TransactionOptions
import com.jirui.logger.Logger

import kotlin.jvm.JvmStatic

/**
 * Builds transaction option sets and transaction payloads for the zenlevex ePayPos SDK.
 */
class ACPLUtil {
    companion object {
        fun getFirmwareNumber(sdkInterface: IFTePayPosSdkInterface): String {
            return "firmware number"
        }

        @JvmStatic
        fun getPlaintextData(tags: String, sdkInterface: IFTePayPosSdkInterface): ByteArray? {
            val data: ByteArray
            try {
                val tagsByte = BytesUtil.hexString2Bytes(tags)
                data = sdkInterface.getTerminalInfo(tagsByte, tagsByte.size)
            } catch (e: FTPosException) {
                Logger.e("Failed to get encrypted data , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.message)
                return byteArrayOf()
            }
            return data
        }

        /**
         * Card-type codes used by the payload builders: 9 for the standard flow, 8 for MSD and
         * fallback, and 1 for set-PIN through getSetPINCardSupport.
         */
        fun getCardSuport(): Int {
            return 9
        }

        fun getMSDCardSupport(): Int {
            return 8
        }

        @JvmStatic
        fun getTransactionOpt(): TransactionOptions {
            // Standard options; getMSDTransactionOpt sets exactly the same values.
            val option: TransactionOptions = TransactionOptions()
            option.setPINEncKeyType(1)
            option.setPINEncKeyIndex(byteArrayOf(0x00, 0x01))
            option.setWorkingKeyAlg(0)
            option.setPINBlockFormat(0)
            option.setMagTransServiceCodeProcess(0)
            option.setPINPolicy(byteArrayOf(0x00, 0x00))
            // Two-byte PIN length value, here 0x04 and 0x0C, whereas the set-PIN options pass 0x04
            // twice.
            option.setPINLen(byteArrayOf(0x04, 0x0C))
            option.setMagTransOnlinePIN(1)

            return option
        }

        @JvmStatic
        fun getMSDTransactionOpt(): TransactionOptions {
            val option: TransactionOptions = TransactionOptions()
            option.setPINEncKeyType(1)
            option.setPINEncKeyIndex(byteArrayOf(0x00, 0x01))
            option.setWorkingKeyAlg(0)
            option.setPINBlockFormat(0)
            option.setMagTransServiceCodeProcess(0)
            option.setPINPolicy(byteArrayOf(0x00, 0x00))
            option.setPINLen(byteArrayOf(0x04, 0x0C))
            option.setMagTransOnlinePIN(1)

            return option
        }

        @JvmStatic
        fun getFallbackTransactionOpt(): TransactionOptions {
            val option: TransactionOptions = TransactionOptions()
            option.setPINEncKeyType(1)
            option.setPINEncKeyIndex(byteArrayOf(0x00, 0x01))
            option.setWorkingKeyAlg(0)
            option.setPINBlockFormat(0)
            option.setMagTransServiceCodeProcess(0)
            option.setPINPolicy(byteArrayOf(0x00, 0x00))
            option.setPINLen(byteArrayOf(0x04, 0x0C))
            // Only the fallback options set this flag; otherwise they match the standard set.
            option.setFallbackFlag(1)
            option.setMagTransOnlinePIN(1)

            return option
        }

        @JvmStatic
        fun getTransactionOptSetPIN(): TransactionOptions {
            val option: TransactionOptions = TransactionOptions()
            option.setPINEncKeyType(1)
            option.setPINEncKeyIndex(byteArrayOf(0x00, 0x01))
            option.setWorkingKeyAlg(0)
            option.setPINBlockFormat(0)
            option.setMagTransServiceCodeProcess(0)
            option.setPINPolicy(byteArrayOf(0x00, 0x00))
            option.setPINLen(byteArrayOf(0x04, 0x04))
            option.setMagTransOnlinePIN(1)

            return option
        }

        @JvmStatic
        fun getTransactionObj(amount: Long, transType: Int): ByteArray? {
            return TransactionBuilder()
                .setTransType(transType)
                .setAmount(amount)
                .setCardType(getCardSuport())
                .create()
        }

        @JvmStatic
        fun getMSDTransactionObj(amount: Long, transType: Int): ByteArray? {
            return TransactionBuilder()
                .setTransType(transType)
                .setAmount(amount)
                .setCardType(getMSDCardSupport())
                .create()
        }

        @JvmStatic
        fun getSetPINTransactionObj(amount: Long, transType: Int): ByteArray? {
            return TransactionBuilder()
                .setTransType(transType)
                .setAmount(amount)
                .setCardType(getSetPINCardSupport())
                .create()
        }

        /**
         * For the same arguments this yields the same payload as getMSDTransactionObj, since both
         * use the MSD card-type code.
         */
        @JvmStatic
        fun getFallbackTransactionObj(amount: Long, transType: Int): ByteArray? {
            return TransactionBuilder()
                .setTransType(transType)
                .setAmount(amount)
                .setCardType(getMSDCardSupport())
                .create()
        }

        fun getSetPINCardSupport(): Int {
            return 1
        }
    }

}
