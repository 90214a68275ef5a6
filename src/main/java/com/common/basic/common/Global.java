package com.common.basic.common;

import g.C;
import g.l.b.v;

import l.d.a.d_2;

@C(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0007\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0005\u0003\u0004\u0005\u0006\u0007B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\b", d2 = {"Lcom/common/basic/common/Global;", "", "()V", "LoadType", "Params", "SPKey", "ScanCode", "WebUrl", "basic_release"}, k = 1, mv = {1, 1, 13})
public final class Global {
    public static final Global INSTANCE = new Global();

    private Global() {
    }

    @C(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/common/basic/common/Global$WebUrl;", "", "()V", "Companion", "basic_release"}, k = 1, mv = {1, 1, 13})
    public static final class WebUrl {
        @d_2
        public static final String agreementUrl = "https://www.lease-app.example/#/useragreement";
        @d_2
        public static final String baiduUrl = "https://wwww.baidu.com";
        public static final Companion Companion = new Companion((v) null);

        public static final class Companion {
            private Companion() {
            }

            public Companion(v vVar) {
                this();
            }
        }

    }

    @C(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/common/basic/common/Global$Params;", "", "()V", "Companion", "basic_release"}, k = 1, mv = {1, 1, 13})
    public static final class Params {
        @d_2
        public static final String couponIdKey = "coupon_id";
        @d_2
        public static final String latitudeKey = "latitude";
        @d_2
        public static final String leaseModeKey = "lease_mode";
        @d_2
        public static final String longitudeKey = "longitude";
        @d_2
        public static final String moneyKey = "money";
        @d_2
        public static final String numberKey = "number";
        @d_2
        public static final String orderDetailInfoKey = "order_detail_info";
        @d_2
        public static final String orderNoKey = "order_no";
        @d_2
        public static final String orderTypeKey = "order_type";
        @d_2
        public static final String pageKey = "page";
        @d_2
        public static final String productIdKey = "product_id";
        @d_2
        public static final String productKey = "product";
        @d_2
        public static final String sizeKey = "size";
        @d_2
        public static final String webIsFromBannerKey = "web_is_from_banner";
        @d_2
        public static final String webIsHideToolbarKey = "web_isHideToolbar";
        @d_2
        public static final String webTitleKey = "web_title";
        @d_2
        public static final String webUrlKey = "web_url";
        public static final Companion Companion = new Companion((v) null);

        public static final class Companion {
            private Companion() {
            }

            public Companion(v vVar) {
                this();
            }
        }

    }

    @C(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/common/basic/common/Global$ScanCode;", "", "()V", "Companion", "basic_release"}, k = 1, mv = {1, 1, 13})
    public static final class ScanCode {
        public static final Companion Companion = new Companion((v) null);
        public static final int scanTypeOne = 1;
        public static final int scanTypeTwo = 2;

        public static final class Companion {
            private Companion() {
            }

            public Companion(v vVar) {
                this();
            }
        }

    }

    @C(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/common/basic/common/Global$SPKey;", "", "()V", "Companion", "basic_release"}, k = 1, mv = {1, 1, 13})
    public static final class SPKey {
        @d_2
        private static String complianceStatusKey = "compliance_status";
        @d_2
        private static String companyAgentAccountKey = "CompanyAgentAccount";
        @d_2
        private static String couponIsShowKey = "couponisshow";
        @d_2
        private static String firstRunKey = "first_run";
        @d_2
        private static String goldIsNewKey = "gold_is_new";
        @d_2
        private static String goldIsShowKey = "goldIsShow";
        @d_2
        private static String homeActivityTypeKey = "home_activity_type";
        @d_2
        private static String homeIndexKey = "home_index";
        @d_2
        private static String imeiKey = "imei";
        @d_2
        private static String lastAccountKey = "lastAccount";
        @d_2
        private static String lastDateKey = "lastDate";
        @d_2
        private static String levelKey = "level";
        @d_2
        private static String needUpdateKey = "need_update";
        @d_2
        private static String nextUpdateKey = "next_update";
        @d_2
        private static String runVersionKey = "run_version";
        @d_2
        private static String surplusNumberKey = "surplusNumber";
        @d_2
        private static String userIdKey = "key_userid";
        @d_2
        private static String zxIsNewKey = "zx_is_new";
        @d_2
        private static String zxIsShowKey = "zxIsShow";
        public static final Companion Companion = new Companion((v) null);

        public static final class Companion {
            private Companion() {
            }

            public Companion(v vVar) {
                this();
            }

            @d_2
            public final String getComplianceStatusKey() {
                return SPKey.complianceStatusKey;
            }

            @d_2
            public final String getCompanyAgentAccountKey() {
                return SPKey.companyAgentAccountKey;
            }

            @d_2
            public final String getCouponIsShowKey() {
                return SPKey.couponIsShowKey;
            }

            @d_2
            public final String getFirstRunKey() {
                return SPKey.firstRunKey;
            }

            @d_2
            public final String getGoldIsNewKey() {
                return SPKey.goldIsNewKey;
            }

            @d_2
            public final String getGoldIsShowKey() {
                return SPKey.goldIsShowKey;
            }

            @d_2
            public final String getHomeActivityTypeKey() {
                return SPKey.homeActivityTypeKey;
            }

            @d_2
            public final String getHomeIndexKey() {
                return SPKey.homeIndexKey;
            }

            @d_2
            public final String getImeiKey() {
                return SPKey.imeiKey;
            }

            @d_2
            public final String getLastAccountKey() {
                return SPKey.lastAccountKey;
            }

            @d_2
            public final String getLastDateKey() {
                return SPKey.lastDateKey;
            }

            @d_2
            public final String getLevelKey() {
                return SPKey.levelKey;
            }

            @d_2
            public final String getNeedUpdateKey() {
                return SPKey.needUpdateKey;
            }

            @d_2
            public final String getNextUpdateKey() {
                return SPKey.nextUpdateKey;
            }

            @d_2
            public final String getRunVersionKey() {
                return SPKey.runVersionKey;
            }

            @d_2
            public final String getSurplusNumberKey() {
                return SPKey.surplusNumberKey;
            }

            @d_2
            public final String getUserIdKey() {
                return SPKey.userIdKey;
            }

            @d_2
            public final String getZxIsNewKey() {
                return SPKey.zxIsNewKey;
            }

            @d_2
            public final String getZxIsShowKey() {
                return SPKey.zxIsShowKey;
            }
        }

    }

    @C(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/common/basic/common/Global$LoadType;", "", "()V", "Companion", "basic_release"}, k = 1, mv = {1, 1, 13})
    public static final class LoadType {
        public static final Companion Companion = new Companion((v) null);
        public static final int loadAll = 3;
        public static final int loadFirst = 0;
        public static final int loadMore = 2;
        public static final int loadNone = -1;
        public static final int loadRefresh = 1;

        public static final class Companion {
            private Companion() {
            }

            public Companion(v vVar) {
                this();
            }
        }

    }
}
