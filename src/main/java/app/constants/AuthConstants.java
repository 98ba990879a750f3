package app.constants;

import app.auth.BasicAuth;

/**
 * Constants used for authorization.
 */

public interface AuthConstants {

    /** Name of the authorization header */
    String HEADER_NAME = BasicAuth.AUTHORIZATION_HEADER;

}
