/*
 * Shows one order on a map: a numbered marker for each order point, the courier's earlier track
 * placed just before the first point not yet completed, and the courier's current position last.
 * The map fragment is created once, on the first layout pass; with no order yet, the camera goes
 * to the current region instead. setOrder and that first layout both go through
 * loadPreviousPoints, which fetches the track when tracking is on and then calls refreshMarkers.
 * refreshMarkers clears the map and rebuilds every marker through buildMarkers, toMapMarker and
 * createMarkerBitmap, then fits the camera once via updateMapPoints. Nothing is drawn until the
 * map fragment exists, show has been called and the order has points.
 */
package com.zenberel.delivery.client.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.zenberel.delivery.client.ui.maps.MapWrapperFragment;

import schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import resources.DrawableRes;
import resources.Ids;
import resources.Layouts;
import resources.StringResources;

import ru.mibetec.base.utils.ContextUtilsKt;
import ru.mibetec.base.utils.DimenUtils;
import ru.mibetec.map.base.BaseMapWrapperFragment;
import ru.mibetec.map.base.MapMarker;
import ru.mibetec.map.base.MarkerImage;
import ru.mibetec.model.appconfig.client.local.MapEngine;
import ru.mibetec.model.order.local.CourierPoint;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.order.local.OrderPoint;
import ru.mibetec.model.order.OrderProvider2;
import com.zenberel.delivery.client.App;
import ru.mibetec.model.region.RegionsProvider2;

import logging.Logger;

public class CourierLocationMapView extends RelativeLayout {
    /**
     * MapMarkers now on mapFragment, in buildMarkers order; refreshMarkers empties it together
     * with mapFragment.clearMarkers so the two stay in step.
     */
    private final ArrayList<MapMarker> markers = new ArrayList<>();
    private Order order;
    private BaseMapWrapperFragment mapFragment;
    /**
     * Inset in pixels (56 dp) used when the camera is first fitted to the markers.
     */
    private final int padding;
    private final RegionsProvider2 regionsProvider = App.Companion.getInstance().getCountryStore();
    /**
     * Set after the first camera fit and never reset in this class, so later refreshes move
     * markers but leave the camera alone.
     */
    boolean pointsSent = false;
    private OrderProvider2 orderProvider;
    /**
     * Last track received; null before any fetch finishes and after a failed one.
     */
    private List<CourierPoint> previousPoints;
    /**
     * Display density used to turn dp sizes into pixels, e.g. at 2.0 a 24 dp marker becomes 48 px.
     */
    private final float density;
    private Boolean layoutDone = false;
    /**
     * Incremented by every loadPreviousPoints call, even one that makes no fetch, so only the
     * reply to the latest call is applied.
     */
    private int previousPointsRequest = 0;
    /**
     * Toggled by show and hide; while false, refreshMarkers does nothing.
     */
    private boolean attached = false;

    public CourierLocationMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The bitmap takes the drawable's intrinsic size; a dp argument of 0 stretches the drawable
     * over the whole bitmap, otherwise its bounds become dp times density from the top-left
     * corner, and anything past the bitmap edge is cut off.
     */
    private Bitmap createMarkerBitmap(int drawableId, int heightDp, int widthDp, String text) {
        Drawable drawable = ContextUtilsKt.getDrawable(getContext(), drawableId);

        if (drawable == null) {
            throw new NullPointerException("should use existing drawable id");
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int width = widthDp == 0 ? canvas.getWidth() : (int) (widthDp * this.density);
        int height = heightDp == 0 ? canvas.getHeight() : (int) (heightDp * this.density);
        drawable.setBounds(0, 0, width, height);

        drawable.draw(canvas);

        if (!TextUtils.isEmpty(text)) {
            Paint paint = new Paint();
            // SRC makes each glyph pixel replace the icon pixel under it, alpha included, so with
            // alpha 100 the text area turns partly see-through instead of blending.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            paint.setTextSize(18 * this.density);
            paint.setTextScaleX(1.0f);
            paint.setColor(Color.BLACK);
            paint.setAlpha(100);
            paint.setAntiAlias(true);
            // Roughly centers the label horizontally over the marker icon
            canvas.drawText(text, (width / 2.0f) - ((text.length() * 5) * this.density), 23 * this.density, paint);
        }

        return bitmap;
    }

    private void updateMapPoints() {
        if (this.markers.isEmpty()) return;

        List<LatLng> mapPoints = new ArrayList<>();

        for (MapMarker marker : this.markers) {
            LatLng point = new LatLng(marker.getLatitude(), marker.getLongitude());
            mapPoints.add(point);
        }

        // The camera fit happens at most once per view, on the first refresh with markers.
        if (!this.pointsSent) {
            try{
                mapFragment.showMarkers(mapPoints, this.padding, false);
                this.pointsSent = true;
            } catch (Exception exception) {
                mapFragment.showMarkers(mapPoints, 0, false);
                this.pointsSent = true;
            }
        }
    }

    /**
     * Adds the marker to the map as a side effect; the 0.5/0.5 anchor centres the image on the
     * coordinate, and a missing icon falls back to the default marker drawable.
     */
    private MapMarker toMapMarker(MarkerData markerData) {
        Integer iconRes = markerData.getIconRes();
        int height = markerData.getHeight();
        int width = markerData.getWidth();
        String label = markerData.getLabel();
        String id = markerData.getId();
        String content = markerData.getContent();

        int correctIconRes = iconRes != null ? iconRes : DrawableRes.ic_marker_default;
        Bitmap markerBitmap = createMarkerBitmap(correctIconRes, height, width, label);
        MarkerImage image = new MarkerImage(markerBitmap, new PointF(0.5f, 0.5f));

        MapMarker mapMarker = new MapMarker(image, markerData.getPosition().latitude,
                markerData.getPosition().longitude, content, id);
        mapFragment.addMarker(mapMarker);
        return mapMarker;
    }

    /**
     * Example: points [A completed, B, C] and a two-point track give A(1), track, track, B(2),
     * C(3), then the courier. Numbers count only non-null points, and if every point is completed
     * the track is left out.
     */
    private List<MarkerData> buildMarkers() {
        List<MarkerData> markerData = new ArrayList<>();
        List<OrderPoint> points = new ArrayList<>(this.order.getPoints());
        List<CourierPoint> courierPoints = new ArrayList<>();
        // The track is used only when tracking is on and the list is non-empty; a null list from a
        // failed fetch counts as empty.
        if (this.order.isCourierTrackingEnabled() && this.previousPoints != null && !this.previousPoints.isEmpty()) {
            courierPoints.addAll(this.previousPoints);
        }

        boolean haveShowedCourierMarkers = false;
        int numberOfPoint = 1;
        for (int i = 0; i < points.size(); i++) {
            OrderPoint point = points.get(i);
            if (point != null) {
                // The courier's previous track goes right before the first point that is not completed yet
                if (!point.isCompleted()) {
                    if (!courierPoints.isEmpty() && !haveShowedCourierMarkers) {
                        for (int j = 0; j < courierPoints.size(); j++) {
                            CourierPoint courierPoint = courierPoints.get(j);
                            LatLng courierPosition = new LatLng(courierPoint.getLatitude(), courierPoint.getLongitude());
                            markerData.add(new MarkerData.Builder()
                                    .position(courierPosition)
                                    .iconRes(DrawableRes.ic_courier_track_point)
                                    .width(24)
                                    .height(24)
                                    .title(this.getContext().getString(StringResources.courier_previous_point_title))
                                    .subtitle(this.getContext().getString(StringResources.courier_previous_point_subtitle))
                                    .build());
                        }

                        haveShowedCourierMarkers = true;
                    }
                }

                LatLng position = new LatLng(point.getLatitude(), point.getLongitude());
                markerData.add(new MarkerData.Builder()
                        .position(position)
                        .iconRes(point.isCompleted() ? DrawableRes.ic_point_completed : DrawableRes.ic_point)
                        .width(50)
                        .height(32)
                        .label(String.valueOf(numberOfPoint))
                        .title(this.getContext().getString(StringResources.order_point_title))
                        .subtitle(point.getAddress())
                        .build());

                numberOfPoint++;
            }
        }

        // A latitude or longitude of exactly 0 counts as no position, so no courier marker is
        // added.
        if (this.order.getCourier() != null &&
                this.order.getCourier().getLatitude() != null &&
                this.order.getCourier().getLongitude() != null &&
                this.order.getCourier().getLatitude() != 0d &&
                this.order.getCourier().getLongitude() != 0d) {
            LatLng courierPosition = new LatLng(this.order.getCourier().getLatitude(),
                    this.order.getCourier().getLongitude());
            markerData.add(new MarkerData.Builder()
                    .position(courierPosition)
                    .iconRes(DrawableRes.ic_courier)
                    .title(this.getContext().getString(StringResources.courier_location_title))
                    .subtitle(this.order.getCourier().getName())
                    .build());

        }

        return markerData;
    }

    /**
     * Each track result, including null on failure, triggers a full redraw.
     */
    private void setPreviousPoints(List<CourierPoint> previousPoints) {
        this.previousPoints = previousPoints;
        this.refreshMarkers();
    }

    private static String previousPointsErrorMessage() {
        return "Failed to update courier previous points";
    }

    private static void logPreviousPointsError(Throwable throwable) {
        Logger.error(throwable, null, CourierLocationMapView::previousPointsErrorMessage);
    }

    /**
     * With tracking on, the track is fetched and the redraw waits for the result. setOrderProvider
     * must have been called first. On failure the error is logged and the order is redrawn without
     * a track. Replies to older requests are ignored.
     */
    private void loadPreviousPoints() {
        // Taken before the tracking check, so a call without tracking also makes any pending reply
        // out of date.
        final int request = ++this.previousPointsRequest;
        if (this.order != null && this.order.isCourierTrackingEnabled()) {
            this.orderProvider.getCourierPreviousPoints(this.order.getId())
                    .E(SchedulerProvider.mainThread())
                    .subscribe(
                            points -> {
                                if (request == this.previousPointsRequest) this.setPreviousPoints(points);
                            },
                            throwable -> {
                                logPreviousPointsError(throwable);
                                if (request == this.previousPointsRequest) this.setPreviousPoints(null);
                            }
                    );
        } else {
            // Without tracking the order is redrawn at once; buildMarkers then ignores any stored
            // track.
            this.refreshMarkers();
        }
    }

    /**
     * Moves the camera to the current region only when latitude, longitude and zoom are all known;
     * otherwise it asks for the regions to be updated and leaves the camera where it is.
     */
    private void restoreCameraState() {
        Double latitude = this.regionsProvider.getCurrentRegion().getLatitude();
        Double longitude = this.regionsProvider.getCurrentRegion().getLongitude();
        Integer zoom = this.regionsProvider.getCurrentRegion().getZoom();
        if (latitude != null && longitude != null && zoom != null) {
            mapFragment.moveCamera(latitude, longitude, zoom, false);
        } else {
            this.regionsProvider.getRegionsResource().update();
        }
    }

    private void refreshMarkers() {
        // Returns early until the map exists, the view is shown and the order has at least one
        // point.
        if (this.mapFragment == null || !this.attached ||
                this.order == null || this.order.getPoints().isEmpty()) return;

        // Every refresh rebuilds all markers, including their bitmaps, rather than updating them
        // in place.
        mapFragment.clearMarkers();
        this.markers.clear();

        List<MarkerData> markerDataList = buildMarkers();

        for (MarkerData markerData : markerDataList) {
            MapMarker newMarker = toMapMarker(markerData);
            this.markers.add(newMarker);
        }

        updateMapPoints();
    }

    /**
     * Redraws at once, so any order set while hidden is shown.
     */
    public void show() {
        this.attached = true;
        this.refreshMarkers();
    }

    /**
     * Markers stay on the map; only later redraws are blocked.
     */
    public void hide() {
        this.attached = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Map setup runs once per view, on the first layout pass.
        if (!this.layoutDone) {
            this.layoutDone = true;

            FragmentManager parentFragmentManager = FragmentManager.findFragment(this).getParentFragmentManager();
            // Two map engines, GOOGLE then OSM, are passed to the new MapWrapperFragment.
            ArrayList<MapEngine> mapsConfiguration = new ArrayList<>();
            mapsConfiguration.add(MapEngine.GOOGLE);
            mapsConfiguration.add(MapEngine.OSM);
            parentFragmentManager.beginTransaction()
                    .q(Ids.map_container, MapWrapperFragment.Companion.newInstance(mapsConfiguration))
                    .h();
            parentFragmentManager.h0();

            // The fragment is read back by its container id and cast to the base map type used by
            // the rest of this view.
            mapFragment = (BaseMapWrapperFragment) parentFragmentManager.findFragmentById(Ids.map_container);

            // With no order yet, the region view is shown; otherwise the track is loaded and the
            // order drawn.
            if (this.order == null) {
                restoreCameraState();
            } else {
                loadPreviousPoints();
            }
        }
    }

    /**
     * Called before layout, refreshMarkers returns early, and onLayout loads the track again once
     * the map exists.
     */
    public void setOrder(Order order) {
        this.order = order;
        loadPreviousPoints();
    }

    public void setOrderProvider(OrderProvider2 orderProvider) {
        this.orderProvider = orderProvider;
    }

    public CourierLocationMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.padding = DimenUtils.toPx(context, 56);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(Layouts.view_courier_location_map, this);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Taken from the default display's metrics, not from the context's resources.
        this.density =  metrics.density;
    }
}
