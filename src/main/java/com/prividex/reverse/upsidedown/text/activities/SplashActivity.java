/*
 * Shows the splash screen and moves on to MainActivity, fetching ads settings first only for users
 * who are not pro. After restoring purchases, a pro user goes straight on. Otherwise onCreate
 * builds a Volley RequestQueue with a disk cache, starts its dispatcher threads by setting its
 * fields directly, empties the cache and enqueues one string request for the ads settings file.
 * Both the success and error handlers go through AppUtils with a callback that opens MainActivity,
 * and onDestroy stops the dispatcher threads.
 */
package com.prividex.reverse.upsidedown.text.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import app.util.AppUtils;
import app.util.ResultCallback;

import com.prividex.reverse.upsidedown.text.App;
import com.prividex.reverse.upsidedown.text.R;

import java.io.File;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created only on the non-pro path and stays null otherwise, which onDestroy checks.
     */
    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        setContentView(R.layout.activity_splash);

        App.instance.logScreen(SplashActivity.class.getSimpleName());
        {
            // isPro is read right after restorePurchases returns, and that value picks the branch.
            App.billingManager.restorePurchases();
            if (App.billingManager.isPro()) {
                openMainActivity();

            } else {
                // Ignores its result, so MainActivity opens whatever result AppUtils passes.
                final ResultCallback<Boolean> resultCallback = result -> openMainActivity();
                final String ADS_FILE_URL = "https://settings.example/ads.txt";
                final BasicNetwork network = new BasicNetwork(new HurlStack());

                final DiskBasedCache cache = new DiskBasedCache(new File(getCacheDir(), "volley"));
                requestQueue = new RequestQueue(cache, network);
                {
                    {
                        // stop any running dispatchers before starting new ones
                        if (requestQueue.mCacheDispatcher != null) {
                            requestQueue.mCacheDispatcher.mQuit = true;
                            requestQueue.mCacheDispatcher.interrupt();
                        }
                        // For the queue built just above, the cache dispatcher and each slot of
                        // mDispatchers are still null, so this stop step skips them all.
                        for (final NetworkDispatcher dispatcher : requestQueue.mDispatchers) {
                            if (dispatcher != null) {
                                dispatcher.mQuit = true;
                                dispatcher.interrupt();
                            }
                        }

                        requestQueue.mCacheDispatcher = new CacheDispatcher(requestQueue.mCacheQueue, requestQueue.mNetworkQueue, requestQueue.mCache, requestQueue.mDelivery);
                        requestQueue.mCacheDispatcher.start();

                        // One network dispatcher thread is started per slot, so the array's length
                        // sets how many requests can be fetched at once.
                        for (int index = 0; index < requestQueue.mDispatchers.length; index++) {
                            final NetworkDispatcher networkDispatcher = new NetworkDispatcher(requestQueue.mNetworkQueue, requestQueue.mNetwork, requestQueue.mCache, requestQueue.mDelivery);
                            requestQueue.mDispatchers[index] = networkDispatcher;
                            networkDispatcher.start();
                        }
                    }
                }

                {
                    // clear the disk cache
                    synchronized (cache) {
                        // Locks the cache itself, the monitor its own synchronized methods use,
                        // because the cache dispatcher started above may already be working on it.
                        File[] files = cache.mRootDirectory.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                file.delete();
                            }
                        }
                        // Resetting the index and the size keeps them consistent with the
                        // now-empty folder.
                        cache.mEntries.clear();
                        cache.mTotalSize = 0L;
                        VolleyLog.d("Cache cleared.");
                    }
                }

                {
                    // Method 0 is GET in Volley's method numbering.
                    final Request stringRequest =
                            new StringRequest(0, ADS_FILE_URL,
                                    response -> AppUtils.saveAdsSettings(resultCallback, response),
                                    error -> AppUtils.adsSettingsFailed(resultCallback, error));

                    // add the request to the queue
                    stringRequest.mRequestQueue = requestQueue;
                    synchronized (requestQueue.mCurrentRequests) {
                        requestQueue.mCurrentRequests.add(stringRequest);
                    }
                    // Sequence numbers keep requests of equal priority first-in first-out inside
                    // the dispatch queues.
                    stringRequest.mSequence = requestQueue.mSequenceGenerator.incrementAndGet();
                    // Cacheable requests go to the cache queue and others go straight to the
                    // network queue.
                    stringRequest.addMarker("add-to-queue");
                    (!stringRequest.mShouldCache ? requestQueue.mNetworkQueue : requestQueue.mCacheQueue).add(stringRequest);
                }
            }
        }
    }

    /**
     * Stops the dispatcher threads that onCreate started, so none outlives the splash.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue is null when the user was pro, since no queue was built then.
        if (requestQueue != null) {
            requestQueue.mCacheDispatcher.mQuit = true;
            requestQueue.mCacheDispatcher.interrupt();
            for (final NetworkDispatcher dispatcher : requestQueue.mDispatchers) {
                dispatcher.mQuit = true;
                dispatcher.interrupt();
            }
        }
    }

    public final void openMainActivity() {
        // CLEAR_TOP removes activities above an existing MainActivity in its task.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        // The transition override must follow startActivity to apply to this switch.
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        // Finishing the splash keeps a back press from returning to it.
        finish();
    }
}
