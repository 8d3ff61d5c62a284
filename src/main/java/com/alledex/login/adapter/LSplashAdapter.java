/*
 * Feeds a RecyclerView rows of item_l_splash that carry no bound data. Because getItemCount
 * reports Integer.MAX_VALUE, scrolling seems endless and every position shows the same static
 * layout.
 */
package com.alledex.login.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alledex.login.R;

public class LSplashAdapter extends RecyclerView.Adapter<LSplashAdapter.SplashViewHolder> {

    public FragmentActivity activity;

    @Override
    public SplashViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the activity field with attach false, because RecyclerView adds the row
        // itself. The activity field must be set before the first layout pass.
        View view= LayoutInflater.from(activity).inflate(R.layout.item_l_splash, parent, false);
        return new SplashViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SplashViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class SplashViewHolder extends RecyclerView.ViewHolder {

        public SplashViewHolder(View itemView) {
            super(itemView);
        }
    }
}
