package com.pellavan.master.util2;

/**
 * Chinese text fragments for labelling route and step descriptions. They are compile-time
 * constants, so callers inline them, and changing a value needs those callers to be recompiled.
 */
public class TextLabels {
    public static final String kilometer = "公里";// 公里
    public static final String meter = "米";// 米
    public static final String walk = "步行";// 步行
    public static final String goTo = "去往";// 去往
    public static final String station = "车站";// 车站
    public static final String destination = "目的地";// 目的地
    public static final String origin = "出发地";// 出发地
    public static final String about = "大约";// 大约
    public static final String direction = "方向";// 方向
    public static final String getOn = "上车";// 上车
    public static final String getOff = "下车";// 下车
    public static final String stop = "站";// 站
    public static final String intersection = "交叉路口";// 交叉路口
    public static final String category = "类别";// 类别
    public static final String address = "地址";// 地址
    public static final String previousStep = "上一步";// 上一步
    public static final String nextStep = "下一步";// 下一步
    public static final String bus = "公交";// 公交
    public static final String ride = "乘车";// 乘车
    public static final String arrive = "到达";// 到达
}
