package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map SDK (com.amap.api.maps), whose view renders tiles natively: a plain view
 * holding one AMap. It draws no map, only what is put on it (lines, then visible markers), scaled to
 * fit the view. The map exists from the start, so getMap() works before onCreate; onDestroy turns the
 * map's my-location off, which deactivates its location source.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map.setOnChange(this::invalidate);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The lifecycle calls do nothing here; AMap's MapView needs onCreate before its map draws, and
     * the others pause, resume and save the native map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LatLng> all = new ArrayList<>();
        for (Polyline line : map.getPolylines()) {
            all.addAll(line.getOptions().getPoints());
        }
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.isVisible() && m.getPosition() != null) {
                all.add(m.getPosition());
            }
        }
        if (all.isEmpty()) {
            return;
        }
        // The picture is fitted to the lines and markers and ignores the map's camera, unlike
        // AMap's view, which shows the camera's centre and zoom.
        double south = Double.MAX_VALUE, north = -Double.MAX_VALUE, west = Double.MAX_VALUE, east = -Double.MAX_VALUE;
        for (LatLng p : all) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
        }
        float pad = 48 * getResources().getDisplayMetrics().density;
        double span = Math.max(Math.max(north - south, east - west), 1e-6);
        double scale = Math.min(getWidth() - 2 * pad, getHeight() - 2 * pad) / span;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        double midLat = (north + south) / 2;
        double midLon = (east + west) / 2;

        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.getPolylines()) {
            paint.setColor(line.getOptions().getColor());
            paint.setStrokeWidth(line.getOptions().getWidth());
            LatLng prev = null;
            for (LatLng p : line.getOptions().getPoints()) {
                if (prev != null) {
                    canvas.drawLine(x(prev, cx, midLon, scale), y(prev, cy, midLat, scale),
                            x(p, cx, midLon, scale), y(p, cy, midLat, scale), paint);
                }
                prev = p;
            }
        }
        int half = Math.round(12 * getResources().getDisplayMetrics().density);
        for (Marker m : map.getMapScreenMarkers()) {
            if (!m.isVisible() || m.getPosition() == null || m.getIcon() == null) {
                continue;
            }
            Drawable icon = getContext().getDrawable(m.getIcon().getResourceId());
            int px = Math.round(x(m.getPosition(), cx, midLon, scale));
            int py = Math.round(y(m.getPosition(), cy, midLat, scale));
            // The icon is centred on the position whatever the marker's anchor; AMap's map puts
            // the anchor point there, by default the icon's bottom centre.
            icon.setBounds(px - half, py - half, px + half, py + half);
            icon.draw(canvas);
        }
    }

    private static float x(LatLng p, float cx, double midLon, double scale) {
        return (float) (cx + (p.longitude - midLon) * scale);
    }

    private static float y(LatLng p, float cy, double midLat, double scale) {
        return (float) (cy - (p.latitude - midLat) * scale);
    }
}
