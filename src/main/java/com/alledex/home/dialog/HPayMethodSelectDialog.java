/*
 * Bottom-sheet fragment that lists the pay types it is given and reports which row was tapped.
 * onCreateView drops the window title, inflates the layout and wires it through setupViews. The
 * adapter receives the list exactly as it was passed in, so the position sent to
 * PayMethodSelectCallBack indexes that same list. Tapping a row notifies the callback and then
 * dismisses, and tapping the content area only dismisses.
 */
package com.alledex.home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alledex.common.base.CBaseBottomDialogFragment;
import com.alledex.common.model.CPayTypeModel;
import com.alledex.home.adapter.MPayMethodDialogAdapter;
import com.alledex.home.databinding.DialogPayMethodSelectLayoutBinding;

import java.util.List;

public class HPayMethodSelectDialog extends CBaseBottomDialogFragment {

    public FragmentActivity activity;
    public DialogPayMethodSelectLayoutBinding binding;
    public List<CPayTypeModel> payTypes;
    public MPayMethodDialogAdapter adapter;
    public PayMethodSelectCallBack callBack;

    /**
     * Leaves activity, payTypes and callBack null. In that state a row click skips the callback
     * and only dismisses.
     */
    public HPayMethodSelectDialog() {}

    public HPayMethodSelectDialog(@NonNull FragmentActivity fragmentActivity, List<CPayTypeModel> payList, PayMethodSelectCallBack callBack) {
        this.activity = fragmentActivity;
        this.payTypes = payList;
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null != getDialog()) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DialogPayMethodSelectLayoutBinding.inflate(inflater);
        setupViews();
        return binding.getRoot();
    }

    public final void setupViews() {
        binding.contentLayout.setOnClickListener(v -> {
            this.dismiss();
        });
        adapter = new MPayMethodDialogAdapter(activity);
        binding.recycler.setAdapter(adapter);
        adapter.setList(payTypes);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (null != callBack) {
                    callBack.onPayMethodSelected(position);
                }
                HPayMethodSelectDialog.this.dismiss();
            }
        });
    }

    /**
     * Receives the zero-based adapter position, not a model, so the caller must map it back onto
     * the list it passed to the constructor.
     */
    public interface PayMethodSelectCallBack {
        void onPayMethodSelected(int position);
    }
}
