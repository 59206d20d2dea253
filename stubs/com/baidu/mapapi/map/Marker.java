// Stand-in for the Baidu map SDK's Marker: a marker on the map. Nothing draws markers here, so none
// is ever made.
package com.baidu.mapapi.map;

public class Marker {
    private Marker() {
    }
}
