/*
 * Fills a caller's FrameLayout with a Facebook native ad in one of two layouts chosen by a type
 * string. loadNativeAd picks the small or the large loader; each loader creates a new NativeAd and
 * requests it with its own listener, which on load inflates its layout, fills it through
 * populateNativeAd and replaces the container's children with it. A failed large ad is replaced by
 * a StartApp Mrec banner, while a failed small ad only logs and leaves the container as it was.
 * The static progressDialog is dismissed here only when a small ad loads.
 */
package com.solledor.btsworld.btssong.btsvideocall.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solledor.btsworld.btssong.btsvideocall.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.startapp.sdk.ads.banner.Mrec;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads Facebook native ads into a caller's FrameLayout. The one static nativeAd is replaced on
 * every load, and each loaded ad is put back in it before its container is populated.
 */
public class NativeAdHelper{

    // Facebook Native Ad Variables
    public static NativeAd nativeAd;


    /**
     * Type strings compared by loadNativeAd; any other value counts as small.
     */
    public static String smallLayoutType = "small";
    public static String largeLayoutType = "large";
    /**
     * Not assigned in this class; a caller that sets it has it dismissed when a small ad loads.
     */
    public static AlertDialog progressDialog;

    /**
     * Populates a [NativeAdLayout] object with data from the current
     * [NativeAd] object.
     */
    public static void populateNativeAd(Activity activity, NativeAdLayout nativeAdLayout) {
        // Uses the static nativeAd, which each load's onAdLoaded sets to its own ad first.
        if (nativeAd != null) {
            // Every view is looked up by id, so the inflated layout needs each of these ids; both
            // the small and the large layout are filled through here.
            MediaView nativeAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
            TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            sponsoredLabel.setText("Sponsored");
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            nativeAdCallToAction.setVisibility(
                    nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            // Add the AdChoices view for the ad
            LinearLayout adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView =
                    new AdOptionsView(activity, nativeAd, nativeAdLayout);
            // Index 0 puts the AdChoices view before any other child of its container.
            adChoicesContainer.addView(adOptionsView, 0);

            // Register the icon, media and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdCallToAction);
            // Only the icon, media and call-to-action views take clicks; the title, body and
            // labels do not.
            nativeAd.registerViewForInteraction(
                    nativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }


    /**
     * A null layoutType throws, since equals is called on it, and an unknown type falls back to
     * the small layout.
     */
    public static void loadNativeAd(final Activity activity, final FrameLayout container, String layoutType){

        if (layoutType.equals(smallLayoutType)) {

            loadSmallNativeAd(activity, container);

        } else if (layoutType.equals(largeLayoutType)) {

            loadLargeNativeAd(activity, container);

        } else {

            loadSmallNativeAd(activity, container);
        }

    }


    public static void loadLargeNativeAd(final Activity activity, final FrameLayout container){
        // Instantiate a NativeAd object.
        NativeAd nativeAdTemp = new NativeAd(activity, activity.getString(R.string.facebook_native_ad_id));
        // Set at once, so the static field points at the newest request even before it loads.
        nativeAd = nativeAdTemp;

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("TAG", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to a StartApp Mrec banner
                container.removeAllViews();
                // The container is emptied first, so the banner becomes its only child.
                final Mrec mrec = new Mrec(activity);
                container.addView(mrec);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                nativeAd = nativeAdTemp;
                // Inflated without a parent and added only after it is filled, so the container
                // keeps its old content until the new view is ready.
                NativeAdLayout adView = (NativeAdLayout) activity.getLayoutInflater().inflate(R.layout.fb_native_ad_layout, null);

                // Add the Ad view into the ad container.
                populateNativeAd(activity, adView);
                container.removeAllViews();
                container.addView(adView);

                Log.d("TAG", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("TAG", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("TAG", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }





    public static void loadSmallNativeAd(final Activity activity, final FrameLayout container){
        // Instantiate a NativeAd object.
        NativeAd nativeAdTemp = new NativeAd(activity, activity.getString(R.string.facebook_native_ad_id));
        nativeAd = nativeAdTemp;

        NativeAdListener nativeAdListener = new NativeAdListener() {


            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("TAG", "Native ad finished downloading all assets.");
            }



            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("TAG", "Native ad failed to lllllllload: " + adError.getErrorMessage());

                Log.e("NATIVELOADERROR", "onAdError: "+adError.getErrorMessage() );

            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    // Dismissed only when a caller has set the shared dialog and it is still
                    // showing; failures are printed and do not stop the ad from being added.
                    if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                nativeAd = nativeAdTemp;
                NativeAdLayout adView = (NativeAdLayout) activity.getLayoutInflater().inflate(R.layout.fb_native_small_layout, null);

                // Add the Ad view into the ad container.
                populateNativeAd(activity, adView);
                container.removeAllViews();
                container.addView(adView);

                Log.d("TAG", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("TAG", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("TAG", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

}
