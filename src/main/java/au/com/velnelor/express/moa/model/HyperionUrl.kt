/*
 * Immutable pair of a url and a target, both nullable, compared and hashed by value.
 */
package au.com.velnelor.express.moa.model

import java.io.Serializable

class HyperionUrl(val url: String?, val target: String?) : Serializable {


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HyperionUrl) return false

    if (url != other.url) return false
    if (target != other.target) return false

    return true
  }

  /**
   * For example, when both are null the hash is 31 * 0 + 0 = 0.
   */
  override fun hashCode(): Int {
    var result = url?.hashCode() ?: 0
    result = 31 * result + (target?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "HyperionUrl(url=$url, target=$target)"
  }
}
