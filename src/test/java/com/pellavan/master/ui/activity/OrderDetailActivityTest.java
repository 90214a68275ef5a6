/*
 * Opens OrderDetailActivity with an "orderNo" extra, as the order lists do, and checks the screen
 * against Backend.SERVER's orders and the AMap SDK. setUp sets the work state, grants coarse
 * location and registers for MineEvent; tearDown unregisters and clears
 * AMapLocationClient.SETTING. Tests set that property to "latitude,longitude,adCode" to fix the
 * device position. The tests cover the shown fields and end marker, the route and travel time, the
 * no-route toast, and grabbing an order while a second screen holds it. They also cover the
 * map-app chooser with its BD-09 conversion and dialling the contact.
 */
package com.pellavan.master.ui.activity;

import static testsupport.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.util.MapNavigator;
import app.util.PrefsHelper;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.common.basic.data.event.MineEvent;
import com.google.gson.JsonObject;
import com.pellavan.master.R;
import com.pellavan.master.ui.widget.MapListDialog;
import com.pellavan.master.data.entity.ServeOrderInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import testsupport.Backend;

/** The order detail screen, started as the order lists start it, against the stand-in server and AMap's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    /**
     * Collects the MineEvents delivered to onMineEvent; the grab test expects exactly one refresh
     * event here.
     */
    private final List<MineEvent> events = new ArrayList<>();
    private ActivityController<OrderDetailActivity> controller;
    private OrderDetailActivity activity;

    @Before
    public void setUp() {
        // At work, so the server lets this master grab (other test classes share the server).
        Backend.login().setWorkState(0).blockingFirst();
        // Coarse location is granted so the screen can ask for a position, as it would when opened
        // from the lists.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Clearing the fixed position keeps it from leaking into the next test.
        System.clearProperty(AMapLocationClient.SETTING);
    }

    @Subscribe
    public void onMineEvent(MineEvent event) {
        events.add(event);
    }

    /** Opens the order as the lists do (location allowed) and waits for the detail. */
    private OrderDetailActivity open(String orderNo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderNo", orderNo);
        controller = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        activity = controller.get();
        // getOrderDetail becoming non-null is the sign that the server's detail has been loaded.
        await(() -> activity.getOrderDetail() != null);
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private AMap map() {
        return ((MapView) activity.findViewById(R.id.order_detail_map)).getMap();
    }

    /**
     * Returns the first on-screen marker whose icon is the given drawable, or null. The order's
     * end uses map_end_icon and the device position uses location_icon.
     */
    private Marker markerWithIcon(int drawable) {
        for (Marker m : map().getMapScreenMarkers()) {
            if (m.getIcon().getResourceId() == drawable) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void showsTheOrderFromTheServer() throws Exception {
        open("SR202405200001");

        assertEquals("订单详情", ((TextView) activity.findViewById(com.common.basic.R.id.base_title)).getText().toString());
        assertEquals("杭州市西湖区文三路398号", text(R.id.order_detail_address));
        assertEquals("50.00元", text(R.id.order_detail_coming));
        assertEquals("预约时间", text(R.id.order_detail_time_label));
        assertEquals("2024-05-21 09:30", text(R.id.order_detail_time));
        assertEquals("2024-05-20 08:12:45", text(R.id.order_detail_info_time));
        assertEquals("空调维修", text(R.id.order_detail_info_fix_name));
        assertEquals("SR202405200001", text(R.id.order_detail_info_no));
        assertEquals("不制冷,噪音大", text(R.id.order_detail_info_question));
        assertEquals("李女士", text(R.id.order_detail_contract_name));
        assertEquals("13711112222", text(R.id.order_detail_contract_phone));
        assertEquals(new LatLng(30.278372, 120.127215), markerWithIcon(R.drawable.map_end_icon).getPosition());

        // An order that is no longer open says so on its button.
        open("SR202405190004");
        assertEquals("抢单成功", text(R.id.order_detail_btn));
    }

    @Test
    public void aLocationDrawsTheStartMarkerTheRouteAndTheTime() throws Exception {
        // The fixed position is given as latitude, longitude and adCode; the adCode is expected to
        // be saved to preferences.
        System.setProperty(AMapLocationClient.SETTING, "30.259243,120.219375,330104");
        open("SR202405200003");
        // The route and the minutes label come from separate asynchronous searches, so the test
        // waits for both.
        await(() -> !map().getPolylines().isEmpty() && text(R.id.order_detail_time).endsWith("分钟内"));

        LatLng start = new LatLng(30.259243, 120.219375);
        LatLng end = new LatLng(30.208763, 120.211340);
        assertEquals(start, markerWithIcon(R.drawable.location_icon).getPosition());
        assertEquals("330104", PrefsHelper.INSTANCE.getString("adCode"));
        assertEquals(1, map().getPolylines().size());
        Polyline route = map().getPolylines().get(0);
        assertEquals(start, route.getOptions().getPoints().get(0));
        assertEquals(end, route.getOptions().getPoints().get(route.getOptions().getPoints().size() - 1));
        assertEquals(activity.getResources().getColor(R.color.color_40ad3d), route.getOptions().getColor());

        // The time shown is the distance search's duration (seconds) in minutes.
        DistanceResult[] measured = new DistanceResult[1];
        DistanceSearch search = new DistanceSearch(activity);
        search.setDistanceSearchListener((result, code) -> measured[0] = result);
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        query.setOrigins(java.util.Collections.singletonList(new LatLonPoint(start.latitude, start.longitude)));
        query.setDestination(new LatLonPoint(end.latitude, end.longitude));
        search.calculateRouteDistanceAsyn(query);
        await(() -> measured[0] != null);
        int seconds = (int) measured[0].getDistanceResults().get(0).getDuration();
        assertTrue(seconds > 600);
        assertEquals(seconds / 60 + "分钟内", text(R.id.order_detail_time));
    }

    @Test
    public void aPositionWithNoRidingRouteSaysSo() throws Exception {
        // This position is far from the order's end point and has no riding route. The start
        // marker is still drawn, but no polyline is added.
        System.setProperty(AMapLocationClient.SETTING, "39.908823,116.397470,110101");
        open("SR202405200001");
        await(() -> "未搜索到路线".equals(ShadowToast.getTextOfLatestToast()));

        assertNotNull(markerWithIcon(R.drawable.location_icon));
        assertTrue(map().getPolylines().isEmpty());
    }

    /** An order still open on the server (other test classes may have grabbed some of the seed's). */
    private static String anOpenOrder() {
        Map<String, String> query = new HashMap<>();
        query.put("status", "1");
        query.put("page", "1");
        query.put("size", "20");
        List<ServeOrderInfo> open = Backend.service().listServeOrders(query).blockingFirst().getItems();
        // At least one open order must remain, and the last one on the first page is taken.
        assertFalse(open.isEmpty());
        return open.get(open.size() - 1).getRecordNo();
    }

    @Test
    public void grabbingAnOpenOrderTakesItAndAStaleScreenThenShowsTheError() throws Exception {
        String recordNo = anOpenOrder();
        // The same order is opened twice. The first screen keeps the detail it loaded while the
        // order was still open.
        OrderDetailActivity stale = open(recordNo);
        open(recordNo);
        activity.findViewById(R.id.order_detail_btn).performClick();
        await(() -> activity.isFinishing());

        JsonObject order = Backend.SERVER.order(recordNo);
        // After the grab the server holds status "20" and masterId 1001 for the order.
        assertEquals("20", order.get("status").getAsString());
        assertEquals(1001, order.get("masterId").getAsInt());
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        // A successful grab posts exactly one MineEvent with isRefresh set and finishes the
        // screen.
        assertEquals(1, events.size());
        assertTrue(events.get(0).isRefresh());

        // The other screen loaded the order while it was open; the server now refuses it.
        stale.findViewById(R.id.order_detail_btn).performClick();
        await(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
        // The refused grab leaves the screen open and posts no further event.
        assertEquals(1, events.size());
    }

    @Test
    public void navigationOffersBothMapAppsAndOpensTheInstalledOne() throws Exception {
        open("SR202405200001");
        activity.findViewById(R.id.order_detail_nav).performClick();
        MapListDialog dialog = shownDialog();
        assertEquals("百度地图", ((TextView) dialog.requireView().findViewById(R.id.dialog_map_first)).getText().toString());
        assertEquals("高德地图", ((TextView) dialog.requireView().findViewById(R.id.dialog_map_second)).getText().toString());

        // AMap is not installed.
        dialog.requireView().findViewById(R.id.dialog_map_second).performClick();
        assertEquals("请先安装高德地图客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = MapNavigator.BAIDU_PACKAGE;
        // With only the Baidu package installed, the first choice starts an intent for that
        // package. Its direction URI carries the order's coordinates unchanged.
        shadowOf(activity.getPackageManager()).installPackage(baidu);
        activity.findViewById(R.id.order_detail_nav).performClick();
        shownDialog().requireView().findViewById(R.id.dialog_map_first).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapNavigator.BAIDU_PACKAGE, started.getPackage());
        assertTrue(started.getDataString().startsWith("baidumap://map/direction?destination=latlng:30.278372,120.127215&"));

        // The point the Baidu choice converts, there and back (BD-09's factor is pi * 3000 / 180).
        LatLng bd = MapNavigator.INSTANCE.gcjToBd(new LatLng(30.278372, 120.127215));
        assertEquals(30.284711, bd.latitude, 1e-6);
        assertEquals(120.133648, bd.longitude, 1e-6);
        LatLng gcj = MapNavigator.INSTANCE.bdToGcj(bd);
        assertEquals(30.278372, gcj.latitude, 1e-6);
        assertEquals(120.127215, gcj.longitude, 1e-6);
    }

    private MapListDialog shownDialog() {
        // Idling lets the dialog's fragment transaction commit before it is looked up by its "map"
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("map");
        assertNotNull(f);
        return (MapListDialog) f;
    }

    @Test
    public void theContactsPhoneIsDialled() throws Exception {
        open("SR202405200001");
        // Tapping the phone number starts ACTION_DIAL with a tel: URI built from the contact's
        // number.
        activity.findViewById(R.id.order_detail_contract_phone).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:13711112222", started.getDataString());
    }
}
