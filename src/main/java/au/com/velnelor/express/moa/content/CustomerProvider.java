/*
 * Content provider for customer data that takes all of its behaviour from BaseContentProvider.
 */
package au.com.velnelor.express.moa.content;

import provider.BaseContentProvider;

public class CustomerProvider extends BaseContentProvider {
}
