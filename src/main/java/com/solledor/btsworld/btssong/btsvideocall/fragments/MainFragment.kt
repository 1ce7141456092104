/*
 * Home screen fragment with four cards, each opening a different activity. The fragment is the
 * click listener for every card, and onClick picks the target by view id. Every card first goes
 * through InterstitialAdManager.showAdThenContinue, and the activity is started only inside its
 * onFinished callback. The video chat card also needs the CAMERA permission: if it is granted the
 * ad-then-activity step runs, and if it is denied a toast is shown and no activity starts.
 */
package com.solledor.btsworld.btssong.btsvideocall.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.solledor.btsworld.btssong.btsvideocall.R
import com.solledor.btsworld.btssong.btsvideocall.activity.AudioCallComingActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.BtsCharactersActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.VideoSongListActivity
import com.solledor.btsworld.btssong.btsvideocall.activity.WallpaperActivity
import com.solledor.btsworld.btssong.btsvideocall.utils.InterstitialAdManager
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

class MainFragment : Fragment(), View.OnClickListener {
    /**
     * Inflates fragment_main without attaching it, because the fragment system adds the returned
     * view. Each card's click is then sent to this fragment's onClick.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_main, container, false)

        view.findViewById<CardView>(R.id.cardView_VideoChat).setOnClickListener(this)
        view.findViewById<CardView>(R.id.cardView_Songs).setOnClickListener(this)
        view.findViewById<CardView>(R.id.cardView_AudioChat).setOnClickListener(this)
        view.findViewById<CardView>(R.id.cardView_Wallpapers).setOnClickListener(this)

        return view

    }

    /**
     * A null view or an id not listed below falls through without doing anything.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {

                R.id.cardView_VideoChat -> {
                    // The CAMERA check runs before any ad, so a denial never shows an ad.
                    Permissions.check(
                        requireContext(),
                        android.Manifest.permission.CAMERA,
                        null,
                        object : PermissionHandler() {
                            // super.onDenied runs the library's base handling before the toast is
                            // shown.
                            override fun onDenied(context: Context, arrayList: ArrayList<String>) {
                                super.onDenied(context, arrayList)
                                Toast.makeText(context, "Permission is Required", Toast.LENGTH_SHORT).show()
                            }

                            override fun onGranted() {
                                // The activity starts from the ad callback, so the fragment must
                                // still be attached when onFinished runs, because requireContext
                                // and startActivity need a host.
                                InterstitialAdManager.getInstance().showAdThenContinue(requireActivity(), object : InterstitialAdManager.OnAdFinishedListener {
                                    override fun onFinished() {
                                        val i = Intent(requireContext(), BtsCharactersActivity::class.java)
                                        startActivity(i)
                                    }
                                })
                            }
                        })
                }

                R.id.cardView_Songs -> {
                    // The songs, audio chat and wallpaper cards follow the same pattern without a
                    // permission check: show the ad first, then start the activity in onFinished.
                    InterstitialAdManager.getInstance().showAdThenContinue(requireActivity(), object : InterstitialAdManager.OnAdFinishedListener {
                        override fun onFinished() {
                            val i = Intent(requireContext(), VideoSongListActivity::class.java)
                            startActivity(i)
                        }
                    })
                }



                R.id.cardView_AudioChat -> {
                    InterstitialAdManager.getInstance().showAdThenContinue(requireActivity(), object : InterstitialAdManager.OnAdFinishedListener {
                        override fun onFinished() {
                            val i = Intent(requireContext(), AudioCallComingActivity::class.java)
                            startActivity(i)
                        }
                    })
                }
                R.id.cardView_Wallpapers -> {
                    InterstitialAdManager.getInstance().showAdThenContinue(requireActivity(), object : InterstitialAdManager.OnAdFinishedListener {
                        override fun onFinished() {
                            val i = Intent(requireContext(), WallpaperActivity::class.java)
                            startActivity(i)
                        }
                    })
                }


            }
        }
    }


}
