package com.common.basic.common;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0007\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0005\u0003\u0004\u0005\u0006\u0007B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\b", d2 = {"Lcom/common/basic/common/Global;", "", "()V", "LoadType", "Params", "SPKey", "ScanCode", "WebUrl", "basic_release"}, k = 1, mv = {1, 1, 13})
public final class Global {
    public static final Global INSTANCE = new Global();

    private Global() {
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/common/basic/common/Global$WebUrl;", "", "()V", "Companion", "basic_release"}, k = 1, mv = {1, 1, 13})
    public static final class WebUrl {
        @NotNull
        public static final String agreementUrl = "https://www.lease-app.example/#/useragreement";
        @NotNull
        public static final String baiduUrl = "https://wwww.baidu.com";
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/common/basic/common/Global$Params;", "", "()V", "Companion", "basic_release"}, k = 1, mv = {1, 1, 13})
    public static final class Params {
        @NotNull
        public static final String couponIdKey = "coupon_id";
        @NotNull
        public static final String latitudeKey = "latitude";
        @NotNull
        public static final String leaseModeKey = "lease_mode";
        @NotNull
        public static final String longitudeKey = "longitude";
        @NotNull
        public static final String moneyKey = "money";
        @NotNull
        public static final String numberKey = "number";
        @NotNull
        public static final String orderDetailInfoKey = "order_detail_info";
        @NotNull
        public static final String orderNoKey = "order_no";
        @NotNull
        public static final String orderTypeKey = "order_type";
        @NotNull
        public static final String pageKey = "page";
        @NotNull
        public static final String productIdKey = "product_id";
        @NotNull
        public static final String productKey = "product";
        @NotNull
        public static final String sizeKey = "size";
        @NotNull
        public static final String webIsFromBannerKey = "web_is_from_banner";
        @NotNull
        public static final String webIsHideToolbarKey = "web_isHideToolbar";
        @NotNull
        public static final String webTitleKey = "web_title";
        @NotNull
        public static final String webUrlKey = "web_url";
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/common/basic/common/Global$ScanCode;", "", "()V", "Companion", "basic_release"}, k = 1, mv = {1, 1, 13})
    public static final class ScanCode {
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        public static final int scanTypeOne = 1;
        public static final int scanTypeTwo = 2;

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/common/basic/common/Global$SPKey;", "", "()V", "Companion", "basic_release"}, k = 1, mv = {1, 1, 13})
    public static final class SPKey {
        @NotNull
        private static String complianceStatusKey = "compliance_status";
        @NotNull
        private static String companyAgentAccountKey = "CompanyAgentAccount";
        @NotNull
        private static String couponIsShowKey = "couponisshow";
        @NotNull
        private static String firstRunKey = "first_run";
        @NotNull
        private static String goldIsNewKey = "gold_is_new";
        @NotNull
        private static String goldIsShowKey = "goldIsShow";
        @NotNull
        private static String homeActivityTypeKey = "home_activity_type";
        @NotNull
        private static String homeIndexKey = "home_index";
        @NotNull
        private static String imeiKey = "imei";
        @NotNull
        private static String lastAccountKey = "lastAccount";
        @NotNull
        private static String lastDateKey = "lastDate";
        @NotNull
        private static String levelKey = "level";
        @NotNull
        private static String needUpdateKey = "need_update";
        @NotNull
        private static String nextUpdateKey = "next_update";
        @NotNull
        private static String runVersionKey = "run_version";
        @NotNull
        private static String surplusNumberKey = "surplusNumber";
        @NotNull
        private static String userIdKey = "key_userid";
        @NotNull
        private static String zxIsNewKey = "zx_is_new";
        @NotNull
        private static String zxIsShowKey = "zxIsShow";
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            @NotNull
            public final String getComplianceStatusKey() {
                return SPKey.complianceStatusKey;
            }

            @NotNull
            public final String getCompanyAgentAccountKey() {
                return SPKey.companyAgentAccountKey;
            }

            @NotNull
            public final String getCouponIsShowKey() {
                return SPKey.couponIsShowKey;
            }

            @NotNull
            public final String getFirstRunKey() {
                return SPKey.firstRunKey;
            }

            @NotNull
            public final String getGoldIsNewKey() {
                return SPKey.goldIsNewKey;
            }

            @NotNull
            public final String getGoldIsShowKey() {
                return SPKey.goldIsShowKey;
            }

            @NotNull
            public final String getHomeActivityTypeKey() {
                return SPKey.homeActivityTypeKey;
            }

            @NotNull
            public final String getHomeIndexKey() {
                return SPKey.homeIndexKey;
            }

            @NotNull
            public final String getImeiKey() {
                return SPKey.imeiKey;
            }

            @NotNull
            public final String getLastAccountKey() {
                return SPKey.lastAccountKey;
            }

            @NotNull
            public final String getLastDateKey() {
                return SPKey.lastDateKey;
            }

            @NotNull
            public final String getLevelKey() {
                return SPKey.levelKey;
            }

            @NotNull
            public final String getNeedUpdateKey() {
                return SPKey.needUpdateKey;
            }

            @NotNull
            public final String getNextUpdateKey() {
                return SPKey.nextUpdateKey;
            }

            @NotNull
            public final String getRunVersionKey() {
                return SPKey.runVersionKey;
            }

            @NotNull
            public final String getSurplusNumberKey() {
                return SPKey.surplusNumberKey;
            }

            @NotNull
            public final String getUserIdKey() {
                return SPKey.userIdKey;
            }

            @NotNull
            public final String getZxIsNewKey() {
                return SPKey.zxIsNewKey;
            }

            @NotNull
            public final String getZxIsShowKey() {
                return SPKey.zxIsShowKey;
            }
        }

    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/common/basic/common/Global$LoadType;", "", "()V", "Companion", "basic_release"}, k = 1, mv = {1, 1, 13})
    public static final class LoadType {
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        public static final int loadAll = 3;
        public static final int loadFirst = 0;
        public static final int loadMore = 2;
        public static final int loadNone = -1;
        public static final int loadRefresh = 1;

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

    }
}
