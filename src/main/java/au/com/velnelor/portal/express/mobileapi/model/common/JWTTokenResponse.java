/*
 * Holds a token string and a long expiry. Only the token has a getter, and toString prints both
 * fields with the full token.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

public class JWTTokenResponse implements Serializable{

	private static final long serialVersionUID = 1514797465901046904L;

	private String token;
	
	private long expiry;

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {
		return "JWTTokenResponse [token=" + token + ", expiry=" + expiry + "]";
	}
}
