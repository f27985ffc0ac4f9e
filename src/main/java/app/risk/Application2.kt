/*
 * Holds an application's name and version with its OS name and version.
 */
package app.risk

data class Application(
    private val name: String,
    private val version: String,
    private val osName: String,
    private val osVersion: String
)
