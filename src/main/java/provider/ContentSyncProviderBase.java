package provider;

/**
 * The provider of a content sync's authority (see BaseContentProvider): the synced content is
 * kept in the cache, not in provider rows.
 */
public class ContentSyncProviderBase extends BaseContentProvider {
}
