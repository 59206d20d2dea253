// Replacement for Matisse's CaptureStrategy: where the real picker's camera would store a shot. The
// system's picker offers its own camera, so the values are accepted and not kept.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
