/*
 * Holds a title, tag, body, message and two button labels, with value equality over all six.
 */
package au.com.velnelor.express.moa.model

import java.io.Serializable

class HyperionDetail: Serializable {
  /**
   * title and tag have public setters; title and body start as empty strings rather than null.
   */
  var title: String = ""
  var tag : String? = null
   /**
    * body, message, firstButton and secondButton have private setters, so outside code can only
    * read them.
    */
   var body = ""
    private set
  var message: String? = null
    private set
  var firstButton: String? = null
    private set
  var secondButton: String? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HyperionDetail) return false

    if (title != other.title) return false
    if (tag != other.tag) return false
    if (body != other.body) return false
    if (message != other.message) return false
    if (firstButton != other.firstButton) return false
    if (secondButton != other.secondButton) return false

    return true
  }

  override fun hashCode(): Int {
    // title and body are non-null and hash directly; the nullable fields count as 0 when null.
    var result = title.hashCode()
    result = 31 * result + (tag?.hashCode() ?: 0)
    result = 31 * result + body.hashCode()
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + (firstButton?.hashCode() ?: 0)
    result = 31 * result + (secondButton?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "HyperionDetail(title=$title, tag=$tag, body=$body, message=$message, firstButton=$firstButton, secondButton=$secondButton)"
  }


}
