/*
 * Launches external map apps for navigation and converts coordinates between the BD-09 and GCJ-02
 * systems. Each navigate method first checks that its app is installed and otherwise shows a toast
 * and returns. It then builds that app's URI and hands it to launchMap, which sends an ACTION_VIEW
 * intent restricted to the app's package.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;

import app.money.AndroidUtilsKt;

public final class MapNavigator {
    public static final MapNavigator INSTANCE = new MapNavigator();

    @NotNull
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    @NotNull
    public static final String AMAP_PACKAGE = "com.autonavi.minimap";
    @NotNull
    public static final String TENCENT_PACKAGE = "com.tencent.map";
    /** The BD-09 correction's angle factor, pi * 3000 / 180. */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private MapNavigator() {

    }

    /**
     * 百度坐标系 (BD-09) -> 火星坐标系 (GCJ-02)
     */
    @NotNull
    public final LatLng bdToGcj(@NotNull LatLng bd) {
        // Removes the fixed offsets first, then treats the point as polar radius z and angle
        // theta, subtracting the small sine and cosine terms that gcjToBd adds; the inverse is
        // only approximate, so a round trip can differ slightly.
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double ggLng = z * Math.cos(theta);
        double ggLat = z * Math.sin(theta);
        return new LatLng(ggLat, ggLng);
    }

    /**
     * 火星坐标系 (GCJ-02) -> 百度坐标系 (BD-09)
     */
    @NotNull
    public final LatLng gcjToBd(@NotNull LatLng gcj) {
        double x = gcj.longitude, y = gcj.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        // Mirror of bdToGcj: the corrections are added first and the offsets last, the reverse of
        // the order used there.
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new LatLng(bdLat, bdLng);

    }

    /**
     * 跳转到高德地图导航
     * @param context  context
     * @param packageName packageName
     * @param poiname  家
     * @param dlat     39.94712
     * @param dlon     116.32031
     */
    public final void navigateAmap(@NotNull Context context, @NotNull String packageName, @NotNull String poiname, @NotNull String dlat, @NotNull String dlon) {
        // The install check uses the app's package, not the packageName argument, which is only
        // sent as the sourceApplication field.
        if (!AndroidUtilsKt.isAppInstalled(context, AMAP_PACKAGE)) {
            Toast.makeText(context, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // The address is encoded, so a "#" or "&" in it does not cut off lat / lon.
        Uri uri = Uri.parse(
                "androidamap://navi?sourceApplication="
                        + packageName
                        + "&poiname=" + Uri.encode(poiname)
                        +
                        "&lat=" + dlat
                        + "&lon=" + dlon
                        + "&dev=0");

        launchMap(context, AMAP_PACKAGE, uri);
    }
    // 默认 type 为 drive，mode 为 1
    public static void navigateTencentRoute$default(MapNavigator mapNavigator, Context context, String packageName, String type, String from, String fromcoord, String to, String tocoord, int mode, int mask, Object handler) {
        // Only bits 4 and 128 of mask are checked, each replacing its own argument; all other
        // arguments pass through as given.
        if ((mask & 4) != 0) {
            type = "drive";
        }
        if ((mask & 128) != 0) {
            mode = 1;
        }
        mapNavigator.navigateTencentRoute(context, packageName, type, from, fromcoord, to, tocoord, mode);
    }

    /**
     * 腾讯地图路线规划
     */
    public final void navigateTencentRoute(@NotNull Context context, @NotNull String packageName, @NotNull String type, @NotNull String from, @NotNull String fromcoord, @NotNull String to, @NotNull String tocoord, int mode) {
        if (!AndroidUtilsKt.isAppInstalled(context, TENCENT_PACKAGE)) {
            Toast.makeText(context, "请先安装腾讯地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds the route-plan URL from the arguments in a fixed order, with packageName sent as
        // referer, and opens it in the map app rather than a browser.
        StringBuffer buffer = new StringBuffer("https://apis.map.qq.com/uri/v1/routeplan?");
        buffer.append("type=" + type + "&").append("from=" + from + "&")
                .append("fromcoord=" + fromcoord + "&").append
                ("to=" + to + "&").append
                ("tocoord=" + tocoord + "&").append
                ("referer=" + packageName);
        Uri uri = Uri.parse(buffer.toString());
        launchMap(context, TENCENT_PACKAGE, uri);
    }

    public final void navigateBaidu(@NotNull Context context, @NotNull String packageName, @NotNull String latlng) {
        if (!AndroidUtilsKt.isAppInstalled(context, BAIDU_PACKAGE)) {
            Toast.makeText(context, "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        StringBuffer buffer = new StringBuffer("baidumap://map/direction?");
        // The destination is declared as GCJ-02, so latlng should already be in that system;
        // convert BD-09 input with bdToGcj first. The travel mode is fixed to riding.
        buffer.append("destination=" + latlng + "&")
                .append("coord_type=gcj02&")
                .append("mode=riding&")
                .append("src=" + packageName);

        Uri uri = Uri.parse(buffer.toString());
        launchMap(context, BAIDU_PACKAGE, uri);
    }

    private final void launchMap(Context ctx, String packageName, Uri uri) {
        Intent intent = new Intent();
        // Setting the package sends the intent only to that app, so no chooser appears;
        // startActivity throws ActivityNotFoundException if the app cannot handle the URI.
        intent.setPackage(packageName);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        ctx.startActivity(intent);
    }
}
