/*
 * Single-field input whose label, hint and keyboard follow the int extra type. Type 0, also the
 * default when the extra is missing, uses the name label; any other value uses the contact label,
 * and only 1 switches to the phone keyboard. Submit trims the text, refuses an empty result with a
 * toast, and otherwise returns it with RESULT_OK and finishes.
 */
package com.belvalia.ptuser.activity.life;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.untils.MBProgressHUD;

/**
 * Asks for one value of a post: extra type 0 the contact name, 1 the phone. The entered text goes
 * back to the caller as result extra "text".
 */
public class InputActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        final int type = getIntent().getIntExtra("type", 0);
        final String name = type == 0 ? "联系人" : "联系方式";
        ((TextView) findViewById(R.id.title_nav)).setText(name);
        final EditText editText = findViewById(R.id.editText);
        editText.setHint("请输入" + name);
        if (type == 1) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        findViewById(R.id.submit_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so whitespace-only input counts as empty; e.g. "  " shows the
                // toast instead of returning.
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    MBProgressHUD.getInstance().MBHUDShow(InputActivity.this, "请输入" + name);
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("text", text));
                finish();
            }
        });
    }
}
