// Stand-in for Megvii's ID-card quality library (com.megvii.idcardquality, a jar with a native
// model; not served): the card side the capture screen asks for. Written from its callers.
package com.megvii.idcardquality.bean;

public class IDCardAttr {

    public enum IDCardSide {
        IDCARD_SIDE_FRONT,
        IDCARD_SIDE_BACK
    }
}
