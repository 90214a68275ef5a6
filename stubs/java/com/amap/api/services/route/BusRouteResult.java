package com.amap.api.services.route;

/** Stand-in for AMap's search SDK: a bus route result; the stand-in searches riding routes only. */
public class BusRouteResult {
}
