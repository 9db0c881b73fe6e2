package com.pelvavex.redcamp.helper.utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\u0006\u0010\u0006\u001a\u00020\u0005J\u0012\u0010\u0007\u001a\u0004\u0018\u00010\u00052\b\u0010\b\u001a\u0004\u0018\u00010\u0005\u00a8\u0006\t", d2 = {"Lcom/pelvavex/redcamp/helper/utils/RegularUtil;", "", "()V", "getNumbers", "", "", "content", "queryCode", "courierCompany", "app_release"}, k = 1, mv = {1, 1, 15})
public final class RegularUtil {
    public static final RegularUtil INSTANCE = new RegularUtil();

    @NotNull
    public final List<String> getNumbers(@NotNull String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        List<String> numbers = new ArrayList<>();
        Matcher matcher = Pattern.compile("(\\d{11})").matcher(content);

        while(matcher.find()) {
            numbers.add(matcher.group(1).toString());
        }

        return numbers;
    }

    @Nullable
    public final String queryCode(@Nullable String courierCompany) {
        String emsCode = "EMS";
        if (courierCompany != null) {
            switch (courierCompany) {
                case "邮政快递包裹":
                    return "YZPY";
                case "EMS":
                    return emsCode;
                case "宅急送":
                    return "ZJS";
                case "京东快递":
                    return "JD";
                case "中通快递":
                    return "ZTO";
                case "优速快递":
                    return "UC";
                case "圆通速递":
                    return "YTO";
                case "天天快递":
                    return "HHTT";
                case "德邦快递":
                    return "DBL";
                case "百世快递":
                    return "HTKY";
                case "申通快递":
                    return "STO";
                case "顺丰速运":
                    return "SF";
                case "韵达速递":
                    return "YD";
                default:
                    break;
            }
        }

        return "";
    }
}
