/*
 * Stand-in for the sign-in and account endpoints of the app's API server (app/network/UrlConfig.kt, /user/...):
 * verification codes, users, passwords and tokens, kept in memory while the server runs.
 */
package server;

final class UserApi {
    static void register() {
    }
}
