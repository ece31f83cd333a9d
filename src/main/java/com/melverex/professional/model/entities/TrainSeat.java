/*
 * Turns the packed yp_info string of a TrainInfo into TrainSeat objects and looks up seat counts
 * in it. The string is read in 10-character records: one type character, a five-digit price in
 * tenths and a four-digit count. parseTrainSeat builds one TrainSeat per character of seat_types,
 * and setSeatType fills in the seat name from the type code. getCountForType and
 * getCountArrayForType scan the same records for one type.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainSeat implements Serializable {
    private String  seatName;
    private char    seatType;
    private char    seatTypeValue;
    /**
     * This holds the value after parseTrainSeat divides the raw five-digit number by 10.
     */
    private float   seatPrice;
    private int     seatNum;
    private String  seatText;
    private boolean canWebBuy;

    public TrainSeat() {

    }

    /**
     * The name is stored as passed, without the lookup setSeatType performs; seatTypeValue and
     * canWebBuy keep their defaults.
     */
    public TrainSeat(String seatName, char seatType, float seatPrice, int seatNum,String seatText) {
        this.seatName = seatName;
        this.seatType = seatType;
        this.seatPrice = seatPrice;
        this.seatNum = seatNum;
        this.seatText=seatText;
    }

    /**
     * Collects the count of every record whose type character equals type, in string order. With
     * no match, or an empty string, the result is [0]. Unlike getCountForType, this does not remap
     * counts of 3000 or more to W. For "O001230012M004560005", type 'O' gives [12] and 'M' gives
     * [5].
     */
    public static List<Integer> getCountArrayForType(String ypinfo, char type) {
        List<Integer> countList = new ArrayList<>();
        int ypindex = 0;
        String str1 = "";
        String str2 = "";
        int seatNum = 0;
        // Each pass consumes 10 characters. A single trailing character is ignored, but a trailing
        // fragment of two or more makes substring throw. A null string throws
        // NullPointerException.
        while (ypindex < ypinfo.length() - 1) {
            str1 = ypinfo.charAt(ypindex) + "";
            ypindex++;
            // The five price digits are skipped; only the four count digits that follow are
            // parsed.
            str2 = ypinfo.substring(ypindex, ypindex + 5);
            ypindex += 5;
            str2 = ypinfo.substring(ypindex, ypindex + 4);
            ypindex += 4;
            try {
                // A non-numeric count is printed and skipped, leaving seatNum at the previous
                // record's value, or 0 for the first record.
                seatNum = Integer.parseInt(str2);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (str1.equals(type + "")) {
                countList.add(seatNum);
            }
        }
        // This keeps the list non-empty, so callers can read element 0.
        if (countList.size() == 0) {
            countList.add(0);
        }
        return countList;
    }

    /**
     * Returns the count of the first record matching type. If nothing matches, or for an empty
     * string, it returns 0.
     */
    public static int getCountForType(String ypinfo, char type) {
        int ypindex = 0;
        String str1 = "";
        String str2 = "";
        int seatNum = 0;
        while (ypindex < ypinfo.length() - 1) {
            str1 = ypinfo.charAt(ypindex) + "";
            ypindex++;
            str2 = ypinfo.substring(ypindex, ypindex + 5);
            ypindex += 5;
            str2 = ypinfo.substring(ypindex, ypindex + 4);
            ypindex += 4;
            try {
                seatNum = Integer.parseInt(str2);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A count of 3000 or more is treated as type W with 3000 removed. For "O001233005",
            // asking for 'W' returns 5 and asking for 'O' returns 0.
            if (seatNum >= 3000) {
                seatNum = seatNum - 3000;
                str1 = "W";
            }
            if (str1.equals(type + "")) {
                return seatNum;
            }
        }
        return 0;
    }

    /**
     * Returns null for a null dto; otherwise it builds one seat per character of seat_types,
     * taking the i-th record of yp_info for the i-th seat. seat_types, seat_feature and yp_info
     * must be non-null and long enough, and the price and count digits must parse, or it throws
     * rather than skipping a record. For example, record "M004560005" yields type M, price 45.6
     * and count 5.
     */
    public static List<TrainSeat> parseTrainSeat(TrainInfo dto) {
        if (dto == null) {
            return null;
        }
        List<TrainSeat> trainSeats = new ArrayList<>();
        String seat_types = dto.getSeat_types();
        String seatFeature = dto.getSeat_feature();
        String ypinfo = dto.getYp_info();
        String typeinfo = dto.getYp_ex();
        // Only the exact string "Y" counts as true, and the same flag is copied onto every seat.
        boolean canWebBuy = "Y".equals(dto.getCanWebBuy());

        int typeIndex;
        int ypindex = 0;
        String str1 = "";
        String str2 = "";
        String str3 = "";
        for (typeIndex = 0; typeIndex < seat_types.length(); typeIndex++) {
            TrainSeat trainSeat = new TrainSeat();
            trainSeat.setCanWebBuy(canWebBuy);
            // seat_feature must have at least 2*i+1 characters here or charAt throws; str1 is then
            // replaced on the next line by the record's type character.
            str1 = seatFeature.charAt(typeIndex * 2) + "";
            str1 = ypinfo.charAt(ypindex) + "";
            // This keeps the raw type character even when the seat is later remapped to W.
            trainSeat.setSeatTypeValue(str1.charAt(0));
            ypindex++;
            str2 = ypinfo.substring(ypindex, ypindex + 5);
            ypindex += 5;
            str3 = ypinfo.substring(ypindex, ypindex + 4);
            ypindex += 4;
            // "00456" parses to 456 and becomes 45.6; as a float, the value may not be held
            // exactly.
            float seatPrice = Float.parseFloat(str2) / 10;
            trainSeat.setSeatPrice(seatPrice);
            int seatNum = Integer.parseInt(str3);
            // This uses the same 3000 offset as getCountForType: 3002 becomes a W seat with count
            // 2, while seatTypeValue keeps the original character.
            if (seatNum >= 3000) {
                seatNum = seatNum - 3000;
                str1 = "W";
            }
            // This must run after the W remap, because setSeatType also chooses seatName from the
            // final type character.
            trainSeat.setSeatType(str1.charAt(0));
            trainSeat.setSeatNum(seatNum);
            trainSeats.add(trainSeat);
        }
        return trainSeats;
    }

    public String getSeatName() {
        return seatName;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public float getSeatPrice() {
        return seatPrice;
    }

    public String getSeatText() {
        return seatText;
    }

    public char getSeatType() {
        return seatType;
    }

    public char getSeatTypeValue() {
        return seatTypeValue;
    }

    public boolean isCanWebBuy() {
        return canWebBuy;
    }

    public void setCanWebBuy(boolean canWebBuy) {
        this.canWebBuy = canWebBuy;
    }

    public void setSeatName(String s) {
        this.seatName = s;
    }

    public void setSeatNum(int n) {
        this.seatNum = n;
    }

    public void setSeatPrice(float p) {
        this.seatPrice = p;
    }

    public void setSeatText(String s) {
        this.seatText = s;
    }

    /**
     * seatName is also chosen from a fixed table of ten type codes. Any other code leaves seatName
     * unchanged, which for a new TrainSeat means null.
     */
    public void setSeatType(char t) {
        this.seatType = t;

        switch (t) {
            case '9':
                setSeatName("商务座");
                break;
            case 'P':
                setSeatName("特等座");
                break;
            case 'M':
                setSeatName("一等座");
                break;
            case 'O':
                setSeatName("二等座");
                break;
            case '6':
                setSeatName("高级软卧");
                break;
            case '4':
                setSeatName("软卧");
                break;
            case '3':
                setSeatName("硬卧");
                break;
            case '2':
                setSeatName("软座");
                break;
            case '1':
                setSeatName("硬座");
                break;
            case 'W':
                setSeatName("无座");
                break;
        }
    }

    public void setSeatTypeValue(char s) {
        this.seatTypeValue = s;
    }
}
