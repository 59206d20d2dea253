// Replacement for Matisse's SelectionCreator: collects the pick's settings and starts the system's
// picker for a result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    /**
     * countable, capture, captureStrategy and imageEngine set up the real library's own picker
     * screen; the system's picker has its own, so they are accepted and ignored.
     */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /**
     * Asks for openable content of the chosen kind ("image/*", "video/*", or any when the kinds are
     * mixed), allowing several when more than one may be chosen. The system's picker does not cap
     * the count.
     */
    public void forResult(int requestCode) {
        String type = null;
        for (MimeType mimeType : mimeTypes) {
            String kind = mimeType.toString().split("/")[0] + "/*";
            type = type == null || type.equals(kind) ? kind : "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        if (maxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
