/*
 * Shows one service order on a map screen. The order number comes from the "orderNo" intent extra,
 * and the presenter loads the order; the result arrives in showOrderDetail, which fills the text
 * views and sets the destination point. The AMap location client reports a fix every 2 s to
 * locationSuccess, which sets the start point and moves the user's marker. These two inputs may
 * arrive in either order, so each one calls queryRoutePath, which does nothing until both points
 * exist. The ride route comes back asynchronously and is drawn by drawLines. MapView lifecycle
 * calls are forwarded from the activity callbacks, and views are looked up through findCachedView.
 */
package com.pellavan.master.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.common.basic.data.event.MineEvent;
import app.util.PrefsHelper;
import app.data.network.ApiException;
import app.money.AndroidUtilsKt;
import app.money.StringExtensionsKt;
import com.pellavan.master.R;
import com.pellavan.master.contract.OrderDetailContract;
import com.pellavan.master.data.entity.ServeOrderDetail;
import com.pellavan.master.data.entity.ServeOrderInfo;
import com.pellavan.master.data.entity.ServiceMember;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.bankcard.OrderDetailPresenter;
import com.pellavan.master.ui.base.BaseMvpActivity;
import com.pellavan.master.ui.widget.MapListDialog;
import com.pellavan.master.map.LatLngConverter;
import com.karumi.dexter.Dexter;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view and as the map's LocationSource, so AMap calls activate and
 * deactivate on it once setLocationSource has registered it.
 */
public final class OrderDetailActivity extends BaseMvpActivity<OrderDetailContract.View, OrderDetailPresenter> implements OrderDetailContract.View, LocationSource {
   private AMap aMap;
   private UiSettings mUiSettings;
   private AMapLocationClient mLocationClient;
   private AMapLocationClientOption mLocationOption;
   private LocationSource.OnLocationChangedListener mLocationChangedListener;
   /**
    * Marker for the device position; it is replaced on every fix so only one is on the map.
    */
   private Marker myMark;
   /**
    * Area code from the latest fix, also saved in preferences under "adCode".
    */
   private String mAdCode;
   /**
    * Order location parsed in showOrderDetail; a missing latitude or longitude becomes 0.0.
    */
   private LatLonPoint mEndPoint;
   /**
    * Device position; it stays null until the first fix, and locationSuccess uses that to tell the
    * first fix from later ones.
    */
   private LatLonPoint mStartPoint;
   private RouteSearch mRouteSearch;
   private DistanceSearch mDistanceSearch;
   private String mOrderNo;
   /**
    * Serve type copied from the order; locationSuccess checks it for 30 to decide whether to query
    * distance.
    */
   private int mType;
   private ServeOrderDetail mOrderDetail;
   /**
    * Maps view id to View for findCachedView; it may hold null for ids that findViewById did not
    * find.
    */
   private HashMap viewCache;

   /**
    * Builds bounds from whichever of the start and end points are set. zoomToSpan calls it only
    * after mStartPoint is non-null, so at least one point is always included.
    */
   private final LatLngBounds getLatLngBounds() {
      LatLngBounds.Builder builder = LatLngBounds.builder();
      LatLonPoint src = this.mStartPoint;
      if(src != null) {
         builder.include(new LatLng(src.getLatitude(), src.getLongitude()));
      }

      LatLonPoint dst = this.mEndPoint;
      if(dst != null) {
         builder.include(new LatLng(dst.getLatitude(), dst.getLongitude()));
      }

      return builder.build();
   }

   /**
    * The map is taken from the MapView only once; later calls reuse it. Each setting is skipped if
    * the view gave no map.
    */
   private final void initAmap() {
      if(this.aMap == null) {
         MapView mapView = (MapView)this.findCachedView(R.id.order_detail_map);
         this.aMap = mapView != null?mapView.getMap():null;
      }

      AMap map = this.aMap;
      if(map != null) {
         // Registering this as the location source makes AMap call activate, which hands over the
         // listener that receives fixes.
         map.setLocationSource(this);
      }

      map = this.aMap;
      if(map != null) {
         map.setMyLocationEnabled(true);
      }

      map = this.aMap;
      if(map != null) {
         map.setTrafficEnabled(false);
      }

      map = this.aMap;
      if(map != null) {
         map.setMapType(1);
      }

   }

   /**
    * Distance results arrive asynchronously at DistanceTimeListener, not as a return value.
    */
   private final void initDistance() {
      this.mDistanceSearch = new DistanceSearch(this);
      DistanceSearch distanceSearch = this.mDistanceSearch;
      if(distanceSearch != null) {
         distanceSearch.setDistanceSearchListener(new DistanceTimeListener(this));
      }

   }

   /**
    * Does nothing when a client already exists, so repeated calls do not start a second client.
    * deactivate nulls the field, so a later call builds a new one.
    */
   private final void initLocationClient() {
      if(this.mLocationClient == null) {
         this.mLocationClient = new AMapLocationClient(this);
         AMapLocationClient client = this.mLocationClient;
         if(client != null) {
            client.setLocationListener(new LocationListener(this));
         }

         // The options have to be applied before startLocation begins the permission check and
         // locating.
         this.initLocationOption();
         this.startLocation();
      }

   }

   /**
    * Static forwarders like this one, and those below, let the listener classes reach private
    * methods of the activity.
    */
   public static final void drawLinesFor(OrderDetailActivity activity, RidePath path) {
      activity.drawLines(path);
   }

   /** RouteSearchListener's name for drawLinesFor. */
   public static final void showRidePath(OrderDetailActivity activity, RidePath path) {
      drawLinesFor(activity, path);
   }

   /** LocationListener's name for handleLocationFor. */
   public static final void handleLocation(OrderDetailActivity activity, AMapLocation location) {
      handleLocationFor(activity, location);
   }

   /** OrderDetailClickListener's name for showMapDialogFor. */
   public static final void onDetailClick(OrderDetailActivity activity) {
      showMapDialogFor(activity);
   }

   /** The listeners' names for getMLocationClient, getMOrderDetail and getMOrderNo. */
   public final AMapLocationClient getLocationClient() {
      return this.getMLocationClient();
   }

   public final ServeOrderDetail getOrderDetail() {
      return this.getMOrderDetail();
   }

   public final String getOrderNo() {
      return this.getMOrderNo();
   }

   /**
    * Sets up continuous, high-accuracy fixes every 2000 ms, with no mock locations, a 20 s HTTP
    * timeout and no cached fixes. The first call from initView finds no client yet and only builds
    * the option. The call inside initLocationClient applies it to the new client.
    */
   private final void initLocationOption() {
      this.mLocationOption = new AMapLocationClientOption();
      AMapLocationClientOption option = this.mLocationOption;
      if(option != null) {
         option.setOnceLocation(false);
      }

      option = this.mLocationOption;
      if(option != null) {
         option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      }

      option = this.mLocationOption;
      if(option != null) {
         option.setMockEnable(false);
      }

      option = this.mLocationOption;
      if(option != null) {
         option.setInterval(2000L);
      }

      option = this.mLocationOption;
      if(option != null) {
         option.setHttpTimeOut(20000L);
      }

      option = this.mLocationOption;
      if(option != null) {
         option.setLocationCacheEnable(false);
      }

      AMapLocationClient client = this.mLocationClient;
      if(client != null) {
         client.setLocationOption(this.mLocationOption);
      }

   }

   public static final void showMapDialogFor(OrderDetailActivity activity) {
      activity.showMapDialog();
   }

   /**
    * Ride-route results come back asynchronously to RouteSearchListener.
    */
   private final void initRoute() {
      this.mRouteSearch = new RouteSearch(this);
      RouteSearch routeSearch = this.mRouteSearch;
      if(routeSearch != null) {
         routeSearch.setRouteSearchListener(new RouteSearchListener(this));
      }

   }

   /**
    * Reads aMap, so it must run after initAmap; if there is no map, every setting is skipped.
    */
   private final void initUiSetting() {
      AMap map = this.aMap;
      this.mUiSettings = map != null?map.getUiSettings():null;

      UiSettings settings = this.mUiSettings;
      if(settings != null) {
         settings.setScaleControlsEnabled(false);
      }

      settings = this.mUiSettings;
      if(settings != null) {
         settings.setMyLocationButtonEnabled(false);
      }

      settings = this.mUiSettings;
      if(settings != null) {
         settings.setZoomControlsEnabled(false);
      }

      settings = this.mUiSettings;
      if(settings != null) {
         settings.setScrollGesturesEnabled(true);
      }

      settings = this.mUiSettings;
      if(settings != null) {
         settings.getLogoMarginRate(1);
      }

   }

   /**
    * Sends a single origin, the current mStartPoint, and the order point as destination. The
    * answer is delivered to the listener set in initDistance.
    */
   private final void queryDistance() {
      DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
      query.setOrigins(CollectionsKt.listOf(this.mStartPoint));
      query.setDestination(this.mEndPoint);
      query.setType(1);
      DistanceSearch distanceSearch = this.mDistanceSearch;
      if(distanceSearch != null) {
         distanceSearch.calculateRouteDistanceAsyn(query);
      }

   }

   /**
    * Runs only when both points are known, so showOrderDetail and the first location fix can each
    * call it safely whichever comes first.
    */
   private final void queryRoutePath() {
      LatLonPoint src = this.mStartPoint;
      if(src != null) {
         LatLonPoint dst = this.mEndPoint;
         if(dst != null) {
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(src, dst);
            RouteSearch routeSearch = this.mRouteSearch;
            if(routeSearch != null) {
               routeSearch.calculateRideRouteAsyn(new RouteSearch.RideRouteQuery(fromAndTo));
            }
         }
      }

   }

   /**
    * Does nothing until the order has given a destination. The dialog's launcher receives that
    * point to open navigation.
    */
   private final void showMapDialog() {
      LatLonPoint addr = this.mEndPoint;
      if(addr != null) {
         MapListDialog dialog = new MapListDialog(new NavigationLauncher(addr, this));
         dialog.show(this.getSupportFragmentManager(), "map");
      }

   }

   /**
    * Dexter checks the coarse location permission, and the grant or denial is handled in
    * OrderDetailLocationPermissionListener.
    */
   private final void startLocation() {
      Dexter.withActivity(this).withPermission(Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new OrderDetailLocationPermissionListener(this)).check();
   }

   /**
    * Wires the navigate text to the map-app dialog, the main button to the status listener, and
    * the phone text to the call listener.
    */
   @Override
   public void initListener() {
      ((TextView)this.findCachedView(R.id.order_detail_nav)).setOnClickListener(new OrderDetailClickListener(this));
      ((TextView)this.findCachedView(R.id.order_detail_btn)).setOnClickListener(new StatusClickListener(this));
      ((TextView)this.findCachedView(R.id.order_detail_contract_phone)).setOnClickListener(new CallMemberClickListener(this));
   }

   /**
    * The order of the steps matters: the map first, then the location client and UI settings that
    * use it, then the route and distance searchers. The order query comes last, so the searchers
    * exist before showOrderDetail can use them.
    */
   @Override
   public void initView() {
      this.mOrderNo = this.getIntent().getStringExtra("orderNo");
      this.setPageTitle("订单详情");
      this.initAmap();
      this.initLocationOption();
      this.initLocationClient();
      this.initUiSetting();
      this.initRoute();
      this.initDistance();
      OrderDetailPresenter presenter = this.getMPresenter();
      String orderNo = this.mOrderNo;
      // A missing extra is sent to the presenter as an empty order number rather than null.
      if(orderNo == null) {
         orderNo = "";
      }

      presenter.queryOrderDetail(orderNo);
   }

   /**
    * The presenter is injected here and then attached, so getMPresenter can be used in initView.
    */
   @Override
   protected void injectComponent() {
      DaggerActivityComponent.builder().activityComponent(this.getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
      this.getMPresenter().attachView(this);
   }

   public final AMap getAMap() {
      return this.aMap;
   }

   public final String getMAdCode() {
      return this.mAdCode;
   }

   public final LatLonPoint getMEndPoint() {
      return this.mEndPoint;
   }

   public final LocationSource.OnLocationChangedListener getMLocationChangedListener() {
      return this.mLocationChangedListener;
   }

   public final AMapLocationClient getMLocationClient() {
      return this.mLocationClient;
   }

   public final AMapLocationClientOption getMLocationOption() {
      return this.mLocationOption;
   }

   public final ServeOrderDetail getMOrderDetail() {
      return this.mOrderDetail;
   }

   public final String getMOrderNo() {
      return this.mOrderNo;
   }

   public final LatLonPoint getMStartPoint() {
      return this.mStartPoint;
   }

   public final int getMType() {
      return this.mType;
   }

   public final UiSettings getMUiSettings() {
      return this.mUiSettings;
   }

   public final Marker getMyMark() {
      return this.myMark;
   }

   /**
    * Returns quietly before the first fix or without a map. The animation fits both points with
    * 100 px padding, and any Throwable from building or animating is printed and ignored.
    */
   public final void zoomToSpan() {
      if(this.mStartPoint == null) {
         return;
      }

      if(this.aMap == null) {
         return;
      }

      try {
         LatLngBounds bounds = this.getLatLngBounds();
         AMap map = this.aMap;
         if(map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   @Override
   public void activate(LocationSource.OnLocationChangedListener listener) {
      this.mLocationChangedListener = listener;
   }

   public final void setMAdCode(String adCode) {
      this.mAdCode = adCode;
   }

   public final void setMOrderNo(String orderNo) {
      this.mOrderNo = orderNo;
   }

   /**
    * Stops and destroys the client and drops the reference, so nothing keeps reporting fixes after
    * the map turns the layer off.
    */
   @Override
   public void deactivate() {
      this.mLocationChangedListener = null;
      AMapLocationClient client = this.mLocationClient;
      if(client != null) {
         client.stopLocation();
      }

      AMapLocationClient client2 = this.mLocationClient;
      if(client2 != null) {
         client2.onDestroy();
      }

      this.mLocationClient = null;
   }

   public final void setMType(int type) {
      this.mType = type;
   }

   /**
    * Posts MineEvent(true) before finishing, so subscribers learn the order was taken.
    */
   @Override
   public void confirmSuccess() {
      this.showToastText("抢单成功");
      EventBus.getDefault().post(new MineEvent(true));
      this.finish();
   }

   /**
    * What OrderConfirmObserver calls once the order is grabbed: the grab's result.
    */
   @Override
   public void onOrderConfirmed() {
      this.confirmSuccess();
   }

   /**
    * MapView.onCreate must get the saved state after setContentView inflates the map. The
    * overrides below forward each lifecycle step to the map in the same way.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_order_detail);
      ((MapView)this.findCachedView(R.id.order_detail_map)).onCreate(savedInstanceState);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      ((MapView)this.findCachedView(R.id.order_detail_map)).onDestroy();
   }

   @Override
   protected void onPause() {
      super.onPause();
      ((MapView)this.findCachedView(R.id.order_detail_map)).onPause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      ((MapView)this.findCachedView(R.id.order_detail_map)).onResume();
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      ((MapView)this.findCachedView(R.id.order_detail_map)).onSaveInstanceState(outState);
   }

   @Override
   protected void onStop() {
      super.onStop();
   }

   public static final void initLocationClientFor(OrderDetailActivity activity) {
      activity.initLocationClient();
   }

   public final void setMStartPoint(LatLonPoint startPoint) {
      this.mStartPoint = startPoint;
   }

   public static final void handleLocationFor(OrderDetailActivity activity, AMapLocation location) {
      activity.locationSuccess(location);
   }

   public final void setMOrderDetail(ServeOrderDetail orderDetail) {
      this.mOrderDetail = orderDetail;
   }

   public final void setAMap(AMap map) {
      this.aMap = map;
   }

   /**
    * Code 401 shows the message, posts MineEvent(true) and closes the screen. The superclass
    * result is returned in every case.
    */
   @Override
   public boolean dealOtherError(ApiException error) {
      if(error.getCode() == 401) {
         this.showToastText(error.getErrorMessage());
         EventBus.getDefault().post(new MineEvent(true));
         this.finish();
      }

      return super.dealOtherError(error);
   }

   public final void setMUiSettings(UiSettings uiSettings) {
      this.mUiSettings = uiSettings;
   }

   public final void setMLocationClient(AMapLocationClient locationClient) {
      this.mLocationClient = locationClient;
   }

   public final void setMLocationOption(AMapLocationClientOption locationOption) {
      this.mLocationOption = locationOption;
   }

   public final void setMLocationChangedListener(LocationSource.OnLocationChangedListener listener) {
      this.mLocationChangedListener = listener;
   }

   public final void setMyMark(Marker marker) {
      this.myMark = marker;
   }

   public final void setMEndPoint(LatLonPoint endPoint) {
      this.mEndPoint = endPoint;
   }

   /**
    * Coordinates are read with Double.parseDouble, so "31.2" becomes 31.2 and null becomes 0.0.
    * Non-numeric text throws NumberFormatException. The end marker uses the same parsed values.
    */
   @Override
   public void showOrderDetail(ServeOrderDetail orderDetail) {
      this.mOrderDetail = orderDetail;
      ServeOrderInfo order = orderDetail.getServiceApplicatioRecordDetail();
      if(order != null) {
         String latitude = order.getLatitude();
         double lat;
         if(latitude != null) {
            lat = Double.parseDouble(latitude);
         } else {
            lat = 0.0D;
         }

         String longitude = order.getLongitude();
         double lon;
         if(longitude != null) {
            lon = Double.parseDouble(longitude);
         } else {
            lon = 0.0D;
         }

         this.mEndPoint = new LatLonPoint(lat, lon);
         TextView textView = (TextView)this.findCachedView(R.id.order_detail_address);
         textView.setText(order.getAddress());
         textView = (TextView)this.findCachedView(R.id.order_detail_coming);
         StringBuilder deposit = new StringBuilder();
         deposit.append(order.getServeDeposit());
         deposit.append("元");
         textView.setText(deposit.toString());
         latitude = order.getLatitude();
         double markLat;
         if(latitude != null) {
            markLat = Double.parseDouble(latitude);
         } else {
            markLat = 0.0D;
         }

         longitude = order.getLongitude();
         double markLon;
         if(longitude != null) {
            markLon = Double.parseDouble(longitude);
         } else {
            markLon = 0.0D;
         }

         this.initMark("", markLat, markLon, R.drawable.map_end_icon);
         // Types 10 and 20 show the appointment time formatted to minutes, and type 30 asks for
         // the travel distance. Any other type does neither, but all types go on to the route
         // query.
         int serveType = order.getServeType();
         this.mType = serveType;
         if(serveType != 10) {
            if(serveType != 20) {
               if(serveType == 30) {
                  this.queryDistance();
               }
            } else {
               textView = (TextView)this.findCachedView(R.id.order_detail_time_label);
               textView.setText("预约时间");
               textView = (TextView)this.findCachedView(R.id.order_detail_time);
               String appointmentTime = order.getAppointmentTime();
               textView.setText((appointmentTime != null?StringExtensionsKt.toMinuteString(appointmentTime):null));
            }
         } else {
            textView = (TextView)this.findCachedView(R.id.order_detail_time_label);
            textView.setText("预约时间");
            textView = (TextView)this.findCachedView(R.id.order_detail_time);
            String appointmentTime = order.getAppointmentTime();
            textView.setText((appointmentTime != null?StringExtensionsKt.toMinuteString(appointmentTime):null));
         }

         this.queryRoutePath();
         // Any status other than "10" changes the main button's text.
         if(!"10".equals(order.getStatus())) {
            textView = (TextView)this.findCachedView(R.id.order_detail_btn);
            textView.setText("抢单成功");
         }

         textView = (TextView)this.findCachedView(R.id.order_detail_info_time);
         textView.setText(order.getCreateTime());
         textView = (TextView)this.findCachedView(R.id.order_detail_info_fix_name);
         textView.setText(order.getName());
         textView = (TextView)this.findCachedView(R.id.order_detail_info_no);
         textView.setText(order.getRecordNo());
         textView = (TextView)this.findCachedView(R.id.order_detail_info_question);
         // The reasons list is shown as one comma-joined string.
         textView.setText(AndroidUtilsKt.joinWithComma(order.getServeResourceReasons()));
         textView = (TextView)this.findCachedView(R.id.order_detail_contract_name);
         ServiceMember member = order.getServiceMember();
         String memberName;
         if(member != null) {
            memberName = member.getName();
         } else {
            memberName = null;
         }

         textView.setText(memberName);
         // The phone field is left as it was when there is no member or no phone.
         ServiceMember contactMember = order.getServiceMember();
         if(contactMember != null) {
            String phone = contactMember.getPhone();
            if(phone != null) {
               TextView phoneView = (TextView)this.findCachedView(R.id.order_detail_contract_phone);
               phoneView.setText(phone);
            }
         }
      }

   }

   /**
    * Removes the old marker before adding the new one. With isFirst set, the camera zooms to level
    * 16 and centers on the point. locationSuccess passes true on every fix, so each fix recenters
    * the map before zoomToSpan animates to the bounds.
    */
   private final void initMyMark(LatLng latLng, boolean isFirst) {
      Marker marker = this.myMark;
      if(marker != null && marker != null) {
         marker.remove();
      }

      this.myMark = this.initMark(null, latLng.latitude, latLng.longitude, R.drawable.location_icon);
      if(isFirst) {
         AMap map = this.aMap;
         if(map != null) {
            map.moveCamera(CameraUpdateFactory.zoomTo(16.0F));
         }

         map = this.aMap;
         if(map != null) {
            map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
         }
      }

   }

   /**
    * Returns null when there is no map. A null title leaves the marker untitled, while
    * showOrderDetail passes "" explicitly.
    */
   private final Marker initMark(String title, double lat, double lon, int img) {
      MarkerOptions options = new MarkerOptions();
      options.icon(BitmapDescriptorFactory.fromResource(img));
      if(title != null) {
         options.title(title);
      }

      options.position(new LatLng(lat, lon));
      AMap map = this.aMap;
      Marker marker;
      if(map != null) {
         marker = map.addMarker(options);
      } else {
         marker = null;
      }

      if(marker != null) {
         marker.setFlat(false);
      }

      return marker;
   }

   /**
    * Called for each fix from the location listener through handleLocationFor.
    */
   private final void locationSuccess(AMapLocation aMapLocation) {
      this.mAdCode = aMapLocation.getAdCode();
      PrefsHelper.INSTANCE.putString("adCode", aMapLocation.getAdCode());
      // This must be read before mStartPoint is overwritten on the next line, or every fix would
      // look like a later one.
      boolean firstFix = this.mStartPoint == null;
      this.mStartPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
      LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
      this.initMyMark(latLng, true);
      this.zoomToSpan();
      // The order may have arrived before the position: on the first fix, ask for the way (and,
      // for type 30, the time) now that both points can be known. Later fixes (every 2 s) do not.
      if(firstFix) {
         this.queryRoutePath();
         if(this.mType == 30) {
            this.queryDistance();
         }
      }
   }

   /**
    * All step polylines are concatenated into one line, 2 dp wide, in the green resource color.
    * Each call adds a new polyline and leaves any earlier one on the map.
    */
   private final void drawLines(RidePath path) {
      PolylineOptions options = new PolylineOptions();
      List<RideStep> steps = path.getSteps();

      for(RideStep step : steps) {
         options.addAll(LatLngConverter.toLatLngList(step.getPolyline()));
      }

      AMap map = this.aMap;
      if(map != null) {
         map.addPolyline(options.width(AndroidUtilsKt.getDpToPixelsFloat(2.0F)).color(this.getResources().getColor(R.color.color_40ad3d)));
      }

   }

   // Includes every point and its reflection through the center, so the center stays in the middle of the bounds.
   private final LatLngBounds getLatLngBounds(LatLng centerpoint, List<LatLng> pointList) {
      LatLngBounds.Builder builder = LatLngBounds.builder();
      if(centerpoint != null && pointList != null) {
         for(LatLng point : pointList) {
            double factor = 2.0D;
            // With center latitude 30.0 and a point at 31.0, the mirrored latitude is 2 × 30.0 −
            // 31.0 = 29.0, so the bounds run from 29.0 to 31.0 around 30.0.
            double mirroredLat = centerpoint.latitude * factor - point.latitude;
            double mirroredLon = centerpoint.longitude * factor - point.longitude;
            LatLng mirrored = new LatLng(mirroredLat, mirroredLon);
            builder.include(point);
            builder.include(mirrored);
         }
      }

      return builder.build();
   }

   public void clearFindViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   /**
    * Creates the map on first use. A cached null gives no hit, because get returns null, so such
    * ids are looked up again on each call.
    */
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }
}
