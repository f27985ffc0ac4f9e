package com.sylatix.dis.mids.core.data.enumeration

/**
 * Enum class representing the types of Personal Data Slots
 *
 * @property type - The String value of the PDS type
 */
enum class PDSType(private val type : String){
    FACE_PDS("facePDS"),
    ATTRIBUTE_PDS("attributePDS"),
    EVIDENCE_PDS("evidencePDS");

    fun getType(): String{
        return type
    }

    companion object {
        /**
         * Gives the string values in declaration order: facePDS, attributePDS, evidencePDS.
         */
        fun getTypeNames(): List<String> {
            return values().map { x : PDSType -> x.getType() }.toList()
        }
    }
}
