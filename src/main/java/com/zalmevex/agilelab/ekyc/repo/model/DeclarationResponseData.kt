package com.zalmevex.agilelab.ekyc.repo.model

/**
 * Reply of the language call: the languages, consent and declaration texts per language, and the
 * error prefixes for face and fingerprint capture.
 */
data class DeclarationResponseData(
    val status: EkycResponseData.Status?,
    val result: Result?
) {
    data class Result(
        val languages: List<String>,
        val consents: Consents,
        val declarations: Declarations,
        val faceAuthErrorMsg: String?,
        val bmdErrorMsg: String?
    )

    data class Consents(val customer: Map<String, String>)

    data class Declarations(
        val customerDeclaration: Map<String, String>,
        val posDeclaration: Map<String, String>
    )
}
