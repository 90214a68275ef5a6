/*
 * Holds a map and a route's two end points. It offers helpers that add a polyline, step markers
 * and the start and end markers to that map, plus the line's colour and width for subclasses to
 * use.
 */
package com.pellavan.master.ui.widget;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.pellavan.master.R;

import app.money.AndroidUtilsKt;

/**
 * Base of the route overlays: puts a route's line, its step markers and its start and end markers on
 * a map, in the order detail's colours and markers.
 */
public class RouteOverlay {
	protected final Context mContext;
	/**
	 * Set outside this class; every add method dereferences it, so it must be non-null before the
	 * first call.
	 */
	protected AMap aMap;
	protected LatLng startPoint;
	protected LatLng endPoint;
	protected boolean nodeIconVisible = true;

	public RouteOverlay(Context context) {
		this.mContext = context;
	}

	protected int getRouteColor() {
		return this.mContext.getResources().getColor(R.color.color_40ad3d);
	}

	protected float getRouteWidth() {
		return AndroidUtilsKt.getDpToPixelsFloat(2.0F);
	}

	protected void addPolyLine(PolylineOptions options) {
		this.aMap.addPolyline(options);
	}

	protected void addStationMarker(MarkerOptions options) {
		this.aMap.addMarker(options);
	}

	/**
	 * Both points must be set before this call, since each marker is built at its point.
	 */
	protected void addStartAndEndMarker() {
		this.aMap.addMarker(new MarkerOptions().position(this.startPoint)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_icon)).title("起点"));
		this.aMap.addMarker(new MarkerOptions().position(this.endPoint)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_end_icon)).title("终点"));
	}
}
