/*
 * Ranks train results by sale status. describeSaleStatus turns a train's seat types, sale time and
 * control dates into a status label, or null once sale for the date in the PublicData calendar has
 * opened. compareSeatAvailability puts trains with a null status first. Results depend on the
 * device clock and on that shared calendar.
 */
package com.melverex.professional.core;

import android.text.TextUtils;

import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.TrainInfo;
import com.melverex.professional.model.entities.TrainItem;

import java.util.Calendar;
import java.util.Comparator;

public class TrainSeatComparator implements Comparator<TrainItem> {

    @Override
    public int compare(TrainItem o1, TrainItem o2) {
        return compareSeatAvailability(o1,o2);
    }

    public int compareSeatAvailability(TrainItem o1, TrainItem o2) {
        // Trains with no sale notice (null) sort before trains that have one. Two trains that both
        // have a notice, or both have none, compare as equal.
        boolean noSale1 = describeSaleStatus(o1.getQueryLeftNewDTO()) == null;
        boolean noSale2 = describeSaleStatus(o2.getQueryLeftNewDTO()) == null;
        return noSale1 == noSale2 ? 0 : (noSale1 ? -1 : 1);
    }

    /**
     * Empty seat types give the controlled-train message or the no-ticket label. Otherwise it
     * returns a "sold until" label when the remote date is past control_train_day, a start-of-sale
     * label while sale has not opened, and null after that.
     */
    public String describeSaleStatus(TrainInfo mainTrain){
        String sale =  null ;
        if (TextUtils.isEmpty(mainTrain.getSeat_types())){
            if (mainTrain.getControlled_train_message() != null && !"".equals(mainTrain.getControlled_train_message())){
                sale =  mainTrain.getControlled_train_message();
            }else{
                sale =  "无票";
            }
        }else{
            // Works on a copy of the shared calendar, so the clone and add below leave the
            // PublicData instance unchanged.
            Calendar remoteDate = (Calendar) PublicData.getInstance().getCalendar().clone();
            Calendar localDate =  Calendar.getInstance();
            int localHours = localDate.get(Calendar.HOUR_OF_DAY);
            int localMinutes = localDate.get(Calendar.MINUTE);
            String saleTime = mainTrain.getSale_time();//数据结构 HHmm
            // sale_time must hold at least four digits as HHmm; "0830" gives hour 8 and minute 30.
            int saleTime_hour = Integer.parseInt(saleTime.substring(0,2));
            int saleTime_minute = Integer.parseInt(saleTime.substring(2,4));
            // Whole days since the epoch, by integer division of milliseconds. The difference
            // below is how many days the remote date lies ahead of now, e.g. 5.
            long localTime = localDate.getTimeInMillis()/1000/60/60/24;
            long remoteTime = remoteDate.getTimeInMillis()/1000/60/60/24;
            long remoteIntervel = remoteTime - localTime;
            // Days left until sale opens. With remoteIntervel 5 and control_day 3 this is 2, a
            // future start; 0 means sale opens today, and a negative value means it already
            // opened.
            long restIntervel = remoteIntervel  - mainTrain.getControl_day();
            String controlTrainDay = mainTrain.getControl_train_day(); //数据结构 yyyyMMdd
            int controlTrainDay_year = Integer.parseInt(controlTrainDay.substring(0,4));
            int controlTrainDay_month = Integer.parseInt(controlTrainDay.substring(4,6));
            int controlTrainDay_day = Integer.parseInt(controlTrainDay.substring(6,8));

            int remoteYear = remoteDate.get(Calendar.YEAR);
            int remoteMonth = remoteDate.get(Calendar.MONTH) + 1;
            int remoteDay = remoteDate.get(Calendar.DAY_OF_MONTH);
            sale = "暂售至"+controlTrainDay_month+"月"+controlTrainDay_day+"日";//拼接，先假定
            // Compares year, then month, then day. Only a remote date strictly after
            // control_train_day returns the sold-until label; an equal date falls through.
            if (remoteYear>controlTrainDay_year){
                return sale;
            }else if(remoteYear == controlTrainDay_year){
                if (remoteMonth>controlTrainDay_month){
                    return sale;
                }else if(remoteMonth == controlTrainDay_month){
                    if (remoteDay>controlTrainDay_day){
                        return sale;
                    }
                }
            }
            Calendar saleDate = (Calendar) remoteDate.clone();
            // Steps back control_day days, so the shown date is remote date minus control_day.
            saleDate.add(Calendar.DAY_OF_MONTH,mainTrain.getControl_day()*-1);//往前推移control_day天
            String minute = "";
            // Minutes are shown only when nonzero, so sale time "0800" reads 8点起售 and "0830" reads
            // 8点30分起售.
            if (saleTime_minute>0) minute = saleTime_minute+"分";
            if (restIntervel>0){
                sale = (saleDate.get(Calendar.MONTH)+1)+"月"+saleDate.get(Calendar.DAY_OF_MONTH)+"日"+saleTime_hour+"点"+minute+"起售";//拼接
            }else if (restIntervel == 0){
                //当天起售，判断是否还未到起售时间
                if (localHours<saleTime_hour){
                    sale = saleTime_hour+"点"+minute+"起售";//拼接
                }else if (localHours==saleTime_hour){
                    if (localMinutes<saleTime_minute){
                        sale = saleTime_hour+"点"+minute+"起售";//拼接
                    }else {
                        sale = null;
                    }
                }else {
                    sale = null;
                }
            }else {
                sale = null;
            }
        }
        return sale;
    }

}
