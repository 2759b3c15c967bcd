/*
 * Holds API base URLs; RELEASE_URL reads ISRELEASE once at class load, ignoring later changes.
 */
package com.valravex.wowo.api;

public class ApiConstants {

    public static boolean ISRELEASE=true;
    public static final String LESESA_URL = "https://media.example";
    public static final String RELEASE_URL = ISRELEASE?"https://api.example/user/":"https://api-staging.example/user/";

}
