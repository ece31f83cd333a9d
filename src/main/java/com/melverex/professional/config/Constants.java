/*
 * Holds static string tables for selection lists and labels: document types, train prefixes, order
 * actions, hotel sort and star options, city lists, flight refund rules and reasons for changing a
 * ticket. Each table is a public static final array read as `Constants.CONFIG.name`.
 */
package com.melverex.professional.config;

public class Constants {

    /**
     * Nested static holder class, so no `Constants` instance is needed.
     */
    public static class CONFIG{
        /**
         * Four entries: resident ID card, passport, Hong Kong/Macau permit and Taiwan permit. The
         * trailing comma adds no element.
         */
        public static final String cardTypes[] = {
                "身份证",
                "护照",
                "港澳通行证",
                "台湾通行证",
        };

        /**
         * Four single-character strings.
         */
        public static final String trainPrefixes[] = {
                "1",
                "B",
                "C",
                "G",
        };

        /**
         * Three entries: go to payment, cancel order and cancel booking.
         */
        public static final String unpaidOrderActions[] = {
                "去支付",
                "取消订单",
                "取消预定",
        };

        /**
         * Five entries: pay, refund, change, cancel and pay difference.
         */
        public static final String orderOperations[] = {
                "支付",
                "退票",
                "改签",
                "取消",
                "补款",
        };

        /**
         * Six entries: overall ranking, then distance near to far, then price and star rating,
         * each ascending and then descending.
         */
        public static final String sortTypes[] = {
                "综合排序",
                "距离由近及远",
                "价格从低到高",
                "价格从高到低",
                "星级从低到高",
                "星级从高到低",
        };

        /**
         * Strings run from "10" down to "5", so numeric use needs parsing.
         */
        public static final String starRatings[] = {
                "10",
                "9",
                "8",
                "7",
                "6",
                "5",
        };

        /**
         * Fifteen cities; the next two lists hold 20 and 18 and overlap with this one, all
         * starting with Beijing.
         */
        public static final String majorCities[] = {
                "北京",
                "上海",
                "杭州",
                "广州",
                "南京",
                "武汉",
                "郑州",
                "长沙",
                "深圳",
                "成都",
                "西安",
                "合肥",
                "重庆",
                "汉口",
                "济南",
        };

        public static final String hubCities[] = {
                "北京",
                "上海",
                "广州",
                "深圳",
                "杭州",
                "成都",
                "武汉",
                "西安",
                "重庆",
                "青岛",
                "长沙",
                "南京",
                "厦门",
                "昆明",
                "大连",
                "天津",
                "郑州",
                "三亚",
                "济南",
                "福州",
        };

        public static final String secondaryCities[] = {
                "北京",
                "上海",
                "广州",
                "深圳",
                "成都",
                "杭州",
                "武汉",
                "西安",
                "重庆",
                "青岛",
                "南京",
                "厦门",
                "大连",
                "三亚",
                "济南",
                "沈阳",
                "苏州",
                "宁波",
        };

        /**
         * Five entries, each giving fees before and after the point two hours before departure and
         * ending with the note that endorsement is not allowed.
         */
        public static final String refundRules[] = {
                "起飞前两小时前：机票价格的5%起、免费；起飞前两小时后：机票价格的10%起、机票价格的5%起；备注：不可签转",
                "起飞前两小时前：机票价格的5%起、免费；起飞前两小时后：机票价格的10%起、机票价格的5%起；备注：不可签转",
                "起飞前两小时前：机票价格的25%起、机票价格的15%起；起飞前两小时后：机票价格的40%起、机票价格的25%起；备注：不可签转",
                "起飞前两小时前：机票价格的55%起、机票价格的35%起；起飞前两小时后：不允许退票、机票价格的55%起；备注：不可签转",
                "起飞前两小时前：票款不退，只退燃油机建、机票价格的35%起；起飞前两小时后：不允许退票，其他任用不退、机票价格的55%起；备注：不可签转",
        };

        /**
         * Four entries, with "other" last as the catch-all.
         */
        public static final String changeReasons[] = {
                "我要改变行程，我不想飞了",
                "填错名字，选错日期、选错航班",
                "航班延误或取消，航班时刻变更",
                "其他",
        };
    }
}
