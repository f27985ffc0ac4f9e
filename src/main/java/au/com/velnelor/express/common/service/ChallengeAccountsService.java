package au.com.velnelor.express.common.service;

/**
 * The accounts API as the challenge variant offers it, chosen by Factory when the configuration
 * enables challenge accounts.
 */
public interface ChallengeAccountsService extends AccountsService {
}
