/*
 * Two sort keys, each holding a numeric id (1, 2) in a package-visible field.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

public enum SortBy {
  SERVICE_ID(1), NICK_NAME(2);

  int id;

  private SortBy(int id) {
    this.id = id;
  }
}
