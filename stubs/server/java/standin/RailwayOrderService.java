/*
 * STAND-IN (part of StandInServer): railway booking and orders (issue 7): submit, queue, orders, cancel, return, the pay gateway and Alipay.
 */
package standin;

final class RailwayOrderService {

    private RailwayOrderService() {
    }

    static void register(StandInServer server) {
    }
}
