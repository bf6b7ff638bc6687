/*
 * Binds a mixed list of track items and ad views to a RecyclerView, choosing the row layout by
 * each element's runtime type. getItemViewType tells the two kinds apart, onCreateViewHolder
 * inflates item_ad or item_music for that type, and onBindViewHolder either moves the ad view into
 * the row or sets the track's name as the row's text. The list is stored by reference, so it must
 * not shrink without the adapter being told.
 */
package com.zaltevia.realdjaypro2018.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.zaltevia.realdjaypro2018.R;
import com.zaltevia.realdjaypro2018.helper.Helper_class_items;

import java.util.List;

/**
 * Shows each Helper_class_items as a row with its name, and each NativeExpressAdView inside an ad
 * row's ad_card_view.
 */
public class Adapter_select_music extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;

    private final Context mContext;
    private final List<Object> mRecyclerViewItems;

    public Adapter_select_music(Context context, List<Object> recyclerViewItems) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a NativeExpressAdView is treated as a track and later cast to
        // Helper_class_items.
        return (mRecyclerViewItems.get(position) instanceof NativeExpressAdView)
                ? NATIVE_EXPRESS_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == NATIVE_EXPRESS_AD_VIEW_TYPE ? R.layout.item_ad : R.layout.item_music;
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        // ViewHolder is abstract, so an empty subclass is made; rows keep no view references and
        // binding reads itemView directly.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mRecyclerViewItems.get(position);
        if (item instanceof NativeExpressAdView) {
            NativeExpressAdView adView = (NativeExpressAdView) item;
            ViewGroup adCardView = (ViewGroup) holder.itemView;
            // Clears whatever ad this recycled row showed before.
            adCardView.removeAllViews();
            // An ad view can have only one parent; a recycled row may still hold it.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // The item_ad root must be a ViewGroup and the item_music root a TextView, or the
            // casts here fail.
            adCardView.addView(adView);
        } else {
            ((TextView) holder.itemView).setText(((Helper_class_items) item).getName());
        }
    }
}
