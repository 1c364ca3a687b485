/*
 * Shows a splash layout and, when a connection is detected, loads an interstitial ad and polls
 * every 500 ms until it can be shown. Closing the ad or giving up after about 7 seconds opens
 * FirstActivity; with no connection, FirstActivity opens after a fixed 2-second delay. The ad, the
 * adClosed flag and the context used by dpToPx are static, so they outlive this activity instance.
 */
package com.midevex.fingerbloodpressureprank.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.midevex.fingerbloodpressureprank.R;
import com.midevex.fingerbloodpressureprank.utils.ConnectionDetector;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends AppCompatActivity
{

	public static InterstitialAd interstitialAd;
	public static boolean adReady = false;
	public static boolean adClosed = false;
	Timer timer;
	TimerTask timerTask;
	ConnectionDetector connectionDetector;
	boolean isConnected;
	final Handler handler = new Handler();
	int tickCount = 0;
	/**
	 * Set in onCreate so the static dpToPx can reach resources; dpToPx depends on onCreate having
	 * run first.
	 */
	static Context appContext;

	/**
	 * Left empty, so the back key does nothing while the splash is up.
	 */
	@Override
	public void onBackPressed()
	{

	}

	private void loadAd()
	{
		try
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void navigateToFirstActivity()
	{
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			startActivity(new Intent(SplashScreen.this, FirstActivity.class));
		}
		else
		{
			startActivity(new Intent(SplashScreen.this, FirstActivity.class));
		}

		// Finishing takes the splash off the back stack, so backing out of FirstActivity does not
		// return here.
		SplashScreen.this.finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		appContext = SplashScreen.this;

		// Reset on every launch because the static flag keeps its value from an earlier instance.
		adClosed = false;

		try
		{
			setContentView(R.layout.splashlayout);

			connectionDetector = new ConnectionDetector(SplashScreen.this);
			isConnected = connectionDetector.isConnectingToInternet();

			if (isConnected)
			{

				interstitialAd = new InterstitialAd(SplashScreen.this);
				interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_Ad_id_entry));

				loadAd();
				startTimer();

				interstitialAd.setAdListener(new AdListener()
				{
					@Override
					public void onAdClosed()
					{
						Log.e(" Ad loading ", "  ========   Splashscreen  ===========   ");
						interstitialAd = null;
						adClosed = true;
						navigateToFirstActivity();
					}

					@Override
					public void onAdLoaded()
					{
						super.onAdLoaded();

					}
				});

			}
			else
			{
				// Offline path: no ad or timer is created, only a one-off delayed navigation on
				// the main thread.
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						navigateToFirstActivity();
					}
				}, 2000);

			}


		}
		catch (Exception e)
		{

		}
	}

	public static int dpToPx(int dp)
	{
		DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
		// Scales by the logical density; density 2 turns 10 dp into 20 px.
		return Math.round(dp * displayMetrics.density);
	}

	public void startTimer()
	{
		timer = new Timer();

		initializeTimerTask();

		// The first tick runs at once, then every 500 ms on the timer's own background thread.
		timer.schedule(timerTask, 0, 500);
	}

	public void initializeTimerTask()
	{
		timerTask = new TimerTask()
		{
			public void run()
			{
				// Incremented on the timer thread before posting, so the run at 7000 ms brings it
				// to 15, the first value past the limit.
				tickCount++;
				// Work is posted to the main-thread handler because showing the ad and starting
				// activities must happen on the UI thread.
				handler.post(new Runnable()
				{
					public void run()
					{
						if (interstitialAd.isLoaded())
						{

							interstitialAd.show();
							// Stopping the timer ends polling; navigation then waits for
							// onAdClosed rather than happening here.
							if (timer != null)
							{
								timer.cancel();
								timer = null;
								timerTask.cancel();
							}
						}
						else
						{
							// Give up waiting for the ad after about 7 seconds
							if (tickCount > 14)
							{
								Log.e("splash", "hello world else if" + tickCount);
								if (timer != null)
								{
									timer.cancel();
									timer = null;
									timerTask.cancel();
								}

								navigateToFirstActivity();
							}
							else
							{
								Log.e("splash", "hello world else else" + tickCount);
							}
						}
					}
				});
			}
		};
	}

}
