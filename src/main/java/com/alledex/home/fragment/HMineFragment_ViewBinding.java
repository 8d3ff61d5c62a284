/*
 * Connects the views of an inflated layout to the public view fields of an HMineFragment, and
 * later releases them. The constructor looks up each id under the given source view with
 * Utils.findRequiredViewAsType and stores the result in the matching field. That lookup throws if
 * the view is absent or has another type, so the layout must hold every id listed here. unbind
 * clears the same fields and the held target. It can succeed once per binding, and a second call
 * throws.
 */
package com.alledex.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HMineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind. Null afterwards, which is the state unbind checks to
     * detect a repeated call.
     */
    public HMineFragment target;

    @UiThread
    public HMineFragment_ViewBinding(HMineFragment target, View source) {
        this.target = target;

        // The quoted text is used only in the error message raised when this id is missing or its
        // view is not an ImageView. It must stay in step with the field name.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
        target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
        target.llVisitor = Utils.findRequiredViewAsType(source, R.id.ll_visitor, "field 'llVisitor'", LinearLayout.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tvClient'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.slRefreshMine = Utils.findRequiredViewAsType(source, R.id.sl_refresh_mine, "field 'slRefreshMine'", SmartRefreshLayout.class);
        target.rv_menu_layout = Utils.findRequiredViewAsType(source, R.id.rv_menu_layout, "field 'rv_menu_layout'", RecyclerView.class);
        // Each field assigned here has a matching null in unbind. Adding or removing a binding
        // needs both lines changed.
        target.mBanner = Utils.findRequiredViewAsType(source,R.id.banner,"field 'mBanner'",Banner.class);
        target.tvHMineSex=Utils.findRequiredViewAsType(source,R.id.tv_h_mine_sex,"field 'tvHMineSex'",TextView.class);
        target.ivHMineEdit=Utils.findRequiredViewAsType(source,R.id.iv_h_mine_edit,"field 'ivHMineEdit'",ImageView.class);
        target.llHMineName=Utils.findRequiredViewAsType(source,R.id.ll_h_mine_name,"field 'llHMineName'", LinearLayout.class);
        target.rlHMineCoin=Utils.findRequiredViewAsType(source,R.id.rl_h_mine_coin,"field 'rlHMineCoin'", RelativeLayout.class);
        target.tvHMineCoinTitle=Utils.findRequiredViewAsType(source,R.id.tv_h_mine_coin_title,"field 'tvHMineCoinTitle'",TextView.class);
        target.tvHMineCoin=Utils.findRequiredViewAsType(source,R.id.tv_h_mine_coin,"field 'tvHMineCoin'",TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HMineFragment target = this.target;
        // A second unbind fails loudly instead of silently clearing an already cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, and the fields are then cleared through the local copy, so
        // this binding no longer references the fragment.
        this.target = null;

        // Nulling the fields lets the old views be collected while the fragment object lives on.
        // Fragment code reading these fields after this point gets null.
        target.ivPhoto = null;
        target.ivGo = null;
        target.tvName = null;
        target.tvId = null;
        target.tvAttention = null;
        target.llAttention = null;
        target.tvFans = null;
        target.llFans = null;
        target.tvVisitor = null;
        target.llVisitor = null;
        target.tvSetting = null;
        target.tvClient = null;
        target.rlTop = null;
        target.slRefreshMine = null;
        target.rv_menu_layout = null;
        target.mBanner = null;
        target.tvHMineSex=null;
        target.ivHMineEdit=null;
        target.llHMineName=null;
        target.rlHMineCoin=null;
        target.tvHMineCoinTitle=null;
        target.tvHMineCoin=null;
    }
}
