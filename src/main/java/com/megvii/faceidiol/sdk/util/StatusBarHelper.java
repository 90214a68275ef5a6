package com.megvii.faceidiol.sdk.util;

/** StatusBarUtils under the name the entry and agreement screens use. */
public class StatusBarHelper extends StatusBarUtils {
}
