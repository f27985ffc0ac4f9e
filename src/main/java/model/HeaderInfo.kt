/*
 * Mutable holder for a header string and a name, both empty by default.
 */
package model

class HeaderInfo {
    var header: String = ""
    var name: String = ""
}
