// Stand-in for Google Mobile Ads' AdView (ad services are not rebuilt): a banner whose load completes later on the main
// looper and then shows a plain placeholder of the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // Every load succeeds in this stub: it posts a grey "Ad" placeholder and onAdLoaded.
        // onAdFailedToLoad is never called, unlike Google Mobile Ads, which fetches the ad over
        // the network and can report a failed load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getChildCount() == 0) {
                addView(createPlaceholder());
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    private TextView createPlaceholder() {
        float density = getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setLayoutParams(new LayoutParams(
                Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density), Gravity.CENTER));
        return placeholder;
    }
}
