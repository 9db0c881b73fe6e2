package com.pelvavex.redcamp.utils;

import com.pelvavex.redcamp.Constants;
import com.pelvavex.redcamp.event.JiFenEvent;
import com.pelvavex.redcamp.helper.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;

public final class JiFenUtils {

    public static final JiFenUtils INSTANCE = new JiFenUtils();

    //检查当天是不是为第一次上报浏览资讯积分

   public final void toCheckAndReportNewsJiFen()
    {
        // The stored value is the start of the last day a report was posted; 0 means none yet.
        long jiFenLookNewsDayZeroTime = SpUtil.INSTANCE.getLongValue(Constants.INSTANCE.getJiFenDynamicLookNewSpKey(), 0L);

        // Posts only when the stored day start differs from today's; the main screen stores today's
        // start once the backend has taken the report, so reading earns its point once a day.
        if (jiFenLookNewsDayZeroTime!=MyTimeUtils.INSTANCE.getCurrentDayZeroTime())
        {
            // 如果第一次看 资讯和动态 则上报
            EventBus.getDefault().post(new JiFenEvent("ReportJiFen", 9, 0, 4, null));
        }
    }
}
