/*
 * STAND-IN (part of StandInServer): the app backend's orders (issue 11): order lists, details, cancel, refund, pay list and detail.
 */
package standin;

final class AppOrderService {

    private AppOrderService() {
    }

    static void register(StandInServer server) {
    }
}
