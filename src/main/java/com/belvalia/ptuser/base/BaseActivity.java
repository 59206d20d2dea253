package com.belvalia.ptuser.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.ptuser.R;
import com.belvalia.ptuser.networking.Methods;

/**
 * Base of the app's screens. The title bar (layout_title) is included by every screen layout: it
 * shows the screen's label, and its back control closes the screen unless the screen binds
 * title_back itself.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        TextView title = findViewById(R.id.title_nav);
        if (title != null) {
            title.setText(getTitle());
        }
        View back = findViewById(R.id.title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * true gives the screen the dark status bar of Methods.setStateBarColor.
     */
    public void setStatusBarColor(boolean dark) {
        if (dark) {
            Methods.getInstance().setStateBarColor(this);
        }
    }

    /**
     * Text to show for a value that may be null or empty.
     */
    public String isStrEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
