/*
 * Binds the footer row, view type 99 with layout item_s_node_foot, turning a RootFooterNode into
 * one text line whose text, selected state and tap action depend on the node's desc string. Taps
 * are forwarded to the public SSheetCallBack, which may be null, in which case taps do nothing.
 * The node's action, title and count supply the callback arguments.
 */
package com.alledex.small.widget;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.small.R;
import com.alledex.small.model.RootFooterNode;
import com.alledex.small.port.SSheetCallBack;

import org.jetbrains.annotations.NotNull;

public class RootFooterNodeProvider extends BaseNodeProvider {
    public SSheetCallBack callBack;

    @Override
    public int getItemViewType() {
        return 99;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_s_node_foot;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        // Nodes of any other type are skipped.
        if (item instanceof RootFooterNode) {
            LogUtils.a("footer" + helper.getAbsoluteAdapterPosition());
            final RootFooterNode footer = (RootFooterNode) item;
            TextView tvInfo = helper.getView(R.id.tv_info);
            // A null desc changes nothing, so the view keeps whatever listener, text and
            // visibility it was last bound with.
            if (null != footer.getDesc()) {
                // "1" and "2" call onSheetViewReplies, "3" calls onSheetPosition, "4" sets text
                // and clears the listener, and any other value hides the view.
                switch (footer.getDesc()) {
                    case "1":
                        tvInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != callBack) {
                                    // Passes action as value and title as pid.
                                    callBack.onSheetViewReplies(footer.getAction(), footer.getTitle());
                                }
                            }
                        });
                        tvInfo.setVisibility(View.VISIBLE);
                        // Each visible state sets the selected flag explicitly, so a recycled view
                        // never keeps a stale value; only "3" marks it selected.
                        tvInfo.setSelected(false);
                        // The count sits between a fixed prefix and a string resource; a count of
                        // 5 gives the prefix, then 5, then the resource text.
                        tvInfo.setText("查看" + footer.getCount() + getContext().getString(R.string.tiaohuifu_d0eb05118d5941b261b7f379516aa2bc));
                        break;
                    case "2":
                        tvInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != callBack) {
                                    // Same call and arguments as the "1" state; only the displayed
                                    // text differs.
                                    callBack.onSheetViewReplies(footer.getAction(), footer.getTitle());
                                }
                            }
                        });
                        tvInfo.setVisibility(View.VISIBLE);
                        tvInfo.setSelected(false);
                        tvInfo.setText(getContext().getString(R.string.chakanquanbuhuifu_9b1b3650c52f9cc055338cea2d1c5d70));
                        break;
                    case "3":
                        tvInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != callBack) {
                                    // Passes title as value and count as position.
                                    callBack.onSheetPosition(footer.getTitle(), footer.getCount());
                                }
                            }
                        });
                        tvInfo.setVisibility(View.VISIBLE);
                        // The one state that marks the line selected, so the layout can style it
                        // apart from the others.
                        tvInfo.setSelected(true);
                        tvInfo.setText(getContext().getString(R.string.shouqihuifu_7f864902ac5c0503ac2a3c8dae6aa352));
                        break;
                    case "4":
                        // Clearing the listener stops a recycled view from still firing an earlier
                        // state's callback while this text is shown.
                        tvInfo.setOnClickListener(null);
                        tvInfo.setVisibility(View.VISIBLE);
                        tvInfo.setSelected(false);
                        tvInfo.setText(getContext().getString(R.string.huifujiazaizhong_3605b2a5f9c662d29a0d733b7abaa21d));
                        break;
                    default:
                        // The listener is not cleared here, but a hidden view cannot be tapped.
                        tvInfo.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }
}
