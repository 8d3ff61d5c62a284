/*
 * Shows a screen with a title bar, a search row and a vertical list of cities. onCreate inflates
 * the layout, binds the annotated view fields through ButterKnife and then runs initView. initView
 * styles the bar view, makes the back button finish the activity and fills the list.
 */
package com.alledex.small.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.small.R;
import com.alledex.small.adapter.SCityAdapter;
import com.alledex.small.model.SCityModel;

import java.util.ArrayList;
import java.util.List;

public class SCityActivity extends CBaseActivity {

    @BindView(3615)
    View vBar;
    @BindView(3551)
    TextView tvTitle;
    @BindView(3133)
    ImageView ivBack;
    @BindView(3540)
    TextView tvSearch;
    @BindView(3052)
    EditText etSearch;
    @BindView(3334)
    RelativeLayout rlSearch;
    @BindView(3343)
    RecyclerView rvList;

    private SCityAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_city);
        // Binding must come after setContentView, because it looks the views up in the inflated
        // layout, and before initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        CBarUtils.initWhiteBar(this, vBar);

        initListener();
        // The listener is wired before the list is filled, so back works even if list setup
        // throws.
        setupList();
    }

    private void setupList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SCityAdapter(this);
        rvList.setAdapter(adapter);

        // Three default-constructed models, so the list shows three rows drawn from whatever empty
        // values SCityModel holds.
        List<SCityModel> list = new ArrayList<>();
        SCityModel model = new SCityModel();
        list.add(model);
        model = new SCityModel();
        list.add(model);
        model = new SCityModel();
        list.add(model);
        adapter.setList(list);
    }
}
