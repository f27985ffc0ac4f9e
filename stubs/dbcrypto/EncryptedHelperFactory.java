// Stand-in for the SQLCipher open-helper factory, which no registry here serves: it hands the
// database to Android's own SQLite (no encryption); the passphrase and the SQL to run after
// keying are kept but have no cipher to go to.
package dbcrypto;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class EncryptedHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();
    private final char[] passphrase;
    private final String postKeySql;

    public EncryptedHelperFactory(final char[] passphrase, final String postKeySql) {
        this.passphrase = passphrase.clone();
        this.postKeySql = postKeySql;
    }

    @Override
    public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
