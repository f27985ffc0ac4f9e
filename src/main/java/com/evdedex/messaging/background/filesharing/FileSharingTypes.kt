package com.evdedex.messaging.background.filesharing

/** Kinds of files a consumer can share, by extension. */
enum class FileSharingType(vararg val extensions: String) {
    IMAGE("jpg", "jpeg", "png", "gif"),
    VOICE("m4a", "mp3", "aac"),
    DOCUMENT("pdf", "docx", "xlsx", "pptx", "txt");

    companion object {
        /** The kind of an extension (any case); unknown extensions count as documents. */
        @JvmStatic
        fun getFileTypeFromExtension(extension: String): FileSharingType =
            values().firstOrNull { extension.lowercase() in it.extensions } ?: DOCUMENT
    }
}

/** The extensions of each kind as an SQL list ("'jpg','png'"). */
object FileExtensionTypes {
    private fun sql(type: FileSharingType) = type.extensions.joinToString(",") { "'$it'" }

    @JvmStatic
    fun getImageExtensionsAsSqlString() = sql(FileSharingType.IMAGE)

    @JvmStatic
    fun getVoiceExtensionsAsSqlString() = sql(FileSharingType.VOICE)

    @JvmStatic
    fun getDocumentExtensionsAsSqlString() = sql(FileSharingType.DOCUMENT)
}
