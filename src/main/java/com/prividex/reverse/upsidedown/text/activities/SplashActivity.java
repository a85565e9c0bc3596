package com.prividex.reverse.upsidedown.text.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import b.b.k.j;

import c.a.c.c_2;
import c.a.c.i;
import c.a.c.m;
import c.a.c.n;
import c.a.c.t;
import c.a.c.u.d;
import c.a.c.u.f;
import c.a.c.u.h;

import app.util.ResultCallback;

import com.prividex.reverse.upsidedown.text.App;
import com.prividex.reverse.upsidedown.text.R;

import java.io.File;

/**
 * Splash screen. Purchased users go straight on; everyone else waits for one network request
 * first.
 */
public class SplashActivity extends j {
    private n requestQueue;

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
            App.billingManager.restorePurchases();
            if (App.billingManager.isPro()) {
                openMainActivity();

            } else {
                // The callback ignores its result, so MainActivity opens either way.
                final ResultCallback<Boolean> resultCallback = result -> openMainActivity();
                final String ADS_FILE_URL = "https://settings.example/ads.txt";
                final c.a.c.u.b_2 network = new c.a.c.u.b_2(new f());

                final d cache = new d(new File(getCacheDir(), "volley"));
                requestQueue = new n(cache, network);
                {
                    {
                        // stop any running dispatchers before starting new ones
                        if (requestQueue.i != null) {
                            requestQueue.i.f = true;
                            requestQueue.i.interrupt();
                        }
                        // Every existing thread is flagged and interrupted before new ones take
                        // its slot.
                        for (final i dispatcher : requestQueue.h) {
                            if (dispatcher != null) {
                                dispatcher.f = true;
                                dispatcher.interrupt();
                            }
                        }

                        requestQueue.i = new c_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g);
                        requestQueue.i.start();

                        // One thread is started per slot, so the thread count equals the array
                        // length.
                        for (int index = 0; index < requestQueue.h.length; index++) {
                            final i networkDispatcher = new i(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
                            requestQueue.h[index] = networkDispatcher;
                            networkDispatcher.start();
                        }
                    }
                }

                {
                    // clear the disk cache
                    synchronized (cache) {
                        // listFiles returns null when the directory is missing or unreadable;
                        // nothing is deleted then.
                        File[] files = cache.c_4.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                file.delete();
                            }
                        }
                        cache.a.clear();
                        cache.b = 0L;
                        t.b("Cache cleared.");
                    }
                }

                {
                    final m mStringRequest =
                            new h(0, ADS_FILE_URL,
                                    response -> b.b.k.m.i.F0(resultCallback, response),
                                    error -> b.b.k.m.i.G0(resultCallback, error));

                    // add the request to the queue
                    mStringRequest.i_2 = requestQueue;
                    // The add is done while holding the set's own lock, so other threads holding
                    // that lock never see a partial add.
                    synchronized (requestQueue.b) {
                        requestQueue.b.add(mStringRequest);
                    }
                    mStringRequest.h = requestQueue.a.incrementAndGet();
                    mStringRequest.b("add-to-queue");
                    (!mStringRequest.j ? requestQueue.d : requestQueue.c).add(mStringRequest);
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
        if (requestQueue != null) {
            requestQueue.i.f = true;
            requestQueue.i.interrupt();
            for (final i dispatcher : requestQueue.h) {
                dispatcher.f = true;
                dispatcher.interrupt();
            }
        }
    }

    /**
     * finish removes the splash, so back never returns to it. The transition override must follow
     * startActivity to apply.
     */
    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        finish();
    }
}
