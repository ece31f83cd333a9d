/*
 * STAND-IN (part of StandInServer): the app backend's account and content (issue 8): SMS code and sign-in, WeChat token, coupons, information, bulletins, recommended apps.
 */
package standin;

final class AppAccountService {

    private AppAccountService() {
    }

    static void register(StandInServer server) {
    }
}
