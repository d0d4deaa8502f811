/*
 * Lets the user edit one piece of text. The "title" and "data" extras prefill the header and the
 * field, with the cursor at the end, and save returns the edited text as the "data" extra with
 * RESULT_OK.
 */
package com.syrinor.app.ui.activity.jj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;

/**
 * Page for editing a piece of text
 */
public class EditActivity extends BaseActivity {

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_edit);
        editText = (EditText) findViewById(R.id.edittext);
        String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        if (title != null) {
            ((TextView) findViewById(R.id.tv_title_1)).setText(title);
        }
        if (data != null) {
            editText.setText(data);
        }
        //将光标放在最后
        editText.setSelection(editText.length());
    }


    /**
     * Takes a view, as a layout click handler does; the result holds the whole current text, which
     * may be empty.
     */
    public void save(View v) {
        setResult(RESULT_OK, new Intent().putExtra("data", editText.getText().toString()));
        finish();
    }

    /**
     * The layout is set directly in onCreate, so this returns 0 and the view and data hooks stay
     * empty.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }
}
