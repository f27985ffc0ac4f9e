/*
 * Carries an authentication failure's cause and extra strings as an Error; only the cause is
 * readable.
 */
package au.com.velnelor.express.common.auth;

public class AuthError extends Error
{
	private Throwable throwable;

	private final String[] info;

	public AuthError(final Throwable throwable, final String... info)
	{
		this.throwable = throwable;
		this.info = info;
	}

	public Throwable getThrowable()
	{
		return this.throwable;
	}

}
