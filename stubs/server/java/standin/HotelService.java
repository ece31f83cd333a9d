/*
 * STAND-IN (part of StandInServer): hotels (issue 10): cities, selectors, hotel list, info, prices, pre-book, create order.
 */
package standin;

final class HotelService {

    private HotelService() {
    }

    static void register(StandInServer server) {
    }
}
