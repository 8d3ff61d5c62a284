/*
 * Fills a post detail screen from the starting intent. Each extra is passed through
 * MyUtils.nullToEmpty before going into its TextView. The back icon finishes the activity. Nothing
 * is loaded beyond the two extras.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;

/**
 * Shows one post in full: the title and text it was opened with (extras "title" and "info").
 */
public class MPostDetailActivity extends CBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_post_detail);
        // Runs after setContentView, since v_bar comes from the inflated layout.
        CBarUtils.setStatusBarView(this, findViewById(R.id.v_bar));
        ((TextView) findViewById(R.id.tv_title)).setText(MyUtils.nullToEmpty(getIntent().getStringExtra("title")));
        ((TextView) findViewById(R.id.tv_info)).setText(MyUtils.nullToEmpty(getIntent().getStringExtra("info")));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes; no result is set for the caller.
                finish();
            }
        });
    }
}
