/*
 * Holds the Gson-mapped response that lists recharge billers: a meta block with code, description
 * and status, and a data block whose billers each carry their circles and input-field rules.
 * Callers read names through getBillerList and each biller's getCicleNameList, which sort the
 * underlying lists in place by name and rebuild the name lists on every call. Fields declared
 * lateinit throw on read if the JSON left them unset, while the Boolean and Int fields fall back
 * to false and 0.
 */
package com.zalmevex.apblib.recharge.dto

import com.zalmevex.apblib.dto.GenericResponseDTO
import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Collections

class FetchRechargeBillersResponseDTO : GenericResponseDTO() {

    @SerializedName("data")
    lateinit var data: Data

    @SerializedName("meta")
    lateinit var meta: Meta

    class Data {
        @SerializedName("billers")
        lateinit var billers: ArrayList<Biller>

        /**
         * Rebuilt on every getBillerList call, so a list passed to setBillerList is replaced the
         * next time the getter runs.
         */
        private lateinit var billerList: ArrayList<String>

        // Sorts the billers by name and rebuilds the list of their names.
        fun getBillerList(): ArrayList<String> {
            // Reorders billers itself, not a copy, through Biller.compareTo, so every biller must
            // have billerName set or the comparison throws.
            Collections.sort(billers)
            billerList = ArrayList()
            for (biller in billers) {
                val billerName = biller.billerName
                if (billerName != null) {
                    billerList.add(billerName)
                }
            }
            return billerList
        }

        fun setBillerList(billerList: ArrayList<String>) {
            this.billerList = billerList
        }

        class Biller : Comparable<Biller> {

            @SerializedName("bbpsStatus")
            lateinit var bbpsStatus: String

            @SerializedName("billerCode")
            lateinit var billerCode: String

            @SerializedName("biller")
            lateinit var biller: String

            @SerializedName("billerName")
            lateinit var billerName: String

            /**
             * These default to false when the JSON omits the keys, because Gson builds Biller
             * through its no-argument constructor, which runs the initializers.
             */
            @SerializedName("isNPCIBillerEnable")
            var isNPCIBillerEnable: Boolean = false

            @SerializedName("isBbps")
            var isBbps: Boolean = false

            @SerializedName("circles")
            lateinit var circles: ArrayList<Circle>

            /**
             * Holds the last name list built by getCicleNameList or passed to setCicleNameList.
             */
            private lateinit var cicleNameList: ArrayList<String>
            lateinit var refObject: Ref
            lateinit var referenceObject: Reference


            // Sorts the circles by name and rebuilds the list of their names.
            fun getCicleNameList(): ArrayList<String> {
                // circles is lateinit, so it is read only once Gson or a caller has set it;
                // Gson leaves it unset when the JSON has no circles field.
                if (this::circles.isInitialized) {
                    // Reorders circles itself through Circle.compareTo, so every circle needs
                    // circleName set.
                    Collections.sort(circles)
                    cicleNameList = ArrayList()
                    for (circle in circles) {
                        if (circle.circleName != null)
                            cicleNameList.add(circle.circleName)
                    }

                } else if (!this::cicleNameList.isInitialized) {
                    cicleNameList = ArrayList()
                }
                // If circles is null, this returns the previous list, or an empty one if none was
                // ever set.
                return cicleNameList
            }

            fun setCicleNameList(cicleNameList: ArrayList<String>) {
                this.cicleNameList = cicleNameList
            }

            /**
             * Case-sensitive String order, so a biller named "Zeta" sorts before one named
             * "airtel" because uppercase letters come first.
             */
            override fun compareTo(another: Biller): Int {
                return this.billerName.compareTo(another.billerName)
            }

        }


        class Circle : Comparable<Circle> {
            @SerializedName("circle")
            lateinit var circle: String

            @SerializedName("circleName")
            lateinit var circleName: String

            /**
             * Same case-sensitive order as Biller, applied here to circleName.
             */
            override fun compareTo(another: Circle): Int {
                return this.circleName.compareTo(another.circleName)
            }
        }


        class Ref {
            @SerializedName("id")
            lateinit var id: String

            @SerializedName("label")
            lateinit var label: String

            @SerializedName("placeHolder")
            lateinit var placeHolder: PlaceHolder

            @SerializedName("validation")
            lateinit var validation: Validation
        }

        /**
         * Unlike Ref, it has no placeholder and uses ValidationV, which lacks browsePlan.
         */
        class Reference {
            @SerializedName("id")
            lateinit var id: String

            @SerializedName("label")
            lateinit var label: String

            @SerializedName("validation")
            lateinit var validation: ValidationV
        }


        class PlaceHolder {
            @SerializedName("value")
            lateinit var value: String

            @SerializedName("length")
            lateinit var length: String

        }

        /**
         * min, max and fixed are kept as strings, so any numeric check must parse them first.
         */
        class ValidationV {
            @SerializedName("type")
            lateinit var type: String

            @SerializedName("min")
            lateinit var min: String

            @SerializedName("max")
            lateinit var max: String

            @SerializedName("fixed")
            lateinit var fixed: String
        }


        class Validation {
            @SerializedName("type")
            lateinit var type: String

            @SerializedName("min")
            lateinit var min: String

            @SerializedName("max")
            lateinit var max: String

            @SerializedName("fixed")
            lateinit var fixed: String

            @SerializedName("browsePlan")
            lateinit var browsePlan: String
        }

    }


    class Meta {
        @SerializedName("description")
        lateinit var description: String

        /**
         * Stays 0 when the JSON has no status.
         */
        @SerializedName("status")
        var status: Int = 0

        @SerializedName("code")
        lateinit var code: String
    }


}
