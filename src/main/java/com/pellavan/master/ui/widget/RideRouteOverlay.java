/*
 * Draws a cycling route from a RidePath on an AMap map. drawRoute first builds one styled
 * polyline, then for each step adds a marker at the step's first point and appends the step's
 * points. Last, it adds the start and end markers and puts the polyline on the map. The shared
 * polylineOptions must be created before the step loop appends to it.
 */
package com.pellavan.master.ui.widget;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.pellavan.master.map.LatLngConverter;

import java.util.List;

public class RideRouteOverlay extends RouteOverlay {
	private RidePath ridePath;
	private PolylineOptions polylineOptions;
	private BitmapDescriptor markerIcon = null;

	private void appendStepPolyline(RideStep step) {
		this.polylineOptions.addAll(LatLngConverter.toLatLngList(step.getPolyline()));
	}

	private void buildPolylineOptions() {
		this.polylineOptions = new PolylineOptions();
		this.polylineOptions.color(this.getRouteColor()).width(this.getRouteWidth());
	}

	private void addPolylineToMap() {
		this.addPolyLine(this.polylineOptions);
	}

	public void drawRoute() {
		this.buildPolylineOptions();

		// Any failure is only printed and stops the remaining work; for example, a step with an
		// empty polyline makes get(0) throw.
		try {
			List<RideStep> steps = this.ridePath.getSteps();

			for (int i = 0; i < steps.size(); ++i) {
				RideStep step = steps.get(i);
				LatLng stepStart = LatLngConverter.toLatLng(
						step.getPolyline().get(0));
				this.addStepMarker(step, stepStart);
				this.appendStepPolyline(step);
			}

			this.addStartAndEndMarker();
			this.addPolylineToMap();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

	}

	/**
	 * The title puts the step's action and road on two lines, the marker is centred on the point,
	 * and its visibility follows nodeIconVisible.
	 */
	private void addStepMarker(RideStep step, LatLng position) {
		MarkerOptions markerOptions = (new MarkerOptions()).position(position)
				.title("方向:" + step.getAction() + "\n" + "道路:" + step.getRoad())
				.snippet(step.getInstruction()).visible(this.nodeIconVisible).anchor(0.5f, 0.5f)
				.icon(this.markerIcon);
		this.addStationMarker(markerOptions);
	}

	public RideRouteOverlay(Context context, AMap amap, RidePath path,
			LatLonPoint startPoint, LatLonPoint endPoint) {
		super(context);
		this.aMap = amap;
		ridePath = path;
		this.startPoint = LatLngConverter.toLatLng(startPoint);
		this.endPoint = LatLngConverter.toLatLng(endPoint);

	}
}
