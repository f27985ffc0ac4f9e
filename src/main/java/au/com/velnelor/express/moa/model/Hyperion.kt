/*
 * Holds display text, button, image, icon and colour strings, with value equality over all nine
 * properties.
 */
package au.com.velnelor.express.moa.model

import java.io.Serializable

class Hyperion: Serializable {
  /**
   * Setters are private and no constructor takes values, so code outside the class can only read
   * these properties.
   */
  var name: String? = null
    private set
  var title: String? = null
    private set
  var para1: String? = null
    private set
  var para2: String? = null
    private set
  var buttonTitle: String? = null
    private set
  var buttonUrl: String? = null
    private set
  var imageUrl: String? = null
    private set
  var iconUrl: String? = null
    private set
  var defaultColor: String? = null
    private set

  /**
   * Compares each property in declaration order and returns false at the first mismatch; two nulls
   * count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Hyperion) return false

    if (name != other.name) return false
    if (title != other.title) return false
    if (para1 != other.para1) return false
    if (para2 != other.para2) return false
    if (buttonTitle != other.buttonTitle) return false
    if (buttonUrl != other.buttonUrl) return false
    if (imageUrl != other.imageUrl) return false
    if (iconUrl != other.iconUrl) return false
    if (defaultColor != other.defaultColor) return false

    return true
  }

  /**
   * Folds the nine properties with the 31 multiplier, with null counting as 0, so objects that
   * equals accepts hash alike.
   */
  override fun hashCode(): Int {
    var result = name?.hashCode() ?: 0
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (para1?.hashCode() ?: 0)
    result = 31 * result + (para2?.hashCode() ?: 0)
    result = 31 * result + (buttonTitle?.hashCode() ?: 0)
    result = 31 * result + (buttonUrl?.hashCode() ?: 0)
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    result = 31 * result + (iconUrl?.hashCode() ?: 0)
    result = 31 * result + (defaultColor?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints every property, with nulls shown as "null".
   */
  override fun toString(): String {
    return "Hyperion(name=$name, title=$title, para1=$para1, para2=$para2, buttonTitle=$buttonTitle, buttonUrl=$buttonUrl, imageUrl=$imageUrl, iconUrl=$iconUrl, defaultColor=$defaultColor)"
  }

}
