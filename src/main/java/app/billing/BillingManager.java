/*
 * Tracks whether the pro item is owned and drives the purchase and restore paths of the billing
 * client. isPro reads the is_pro flag from default shared preferences. setProUnlocked is its only
 * writer, called when handlePurchaseResult or restorePurchases sees a matching purchase.
 * launchPurchaseFlow takes the result of a SKU details query and, for each SKU, checks the
 * request, builds an extras bundle, fetches a buy bundle on the client's worker with a 5 s limit,
 * and starts ProxyBillingActivity with it; failures are passed to client.c. proListener lets the
 * UI react after an unlock.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import c.a.a.a.d;
import c.a.a.a.k;
import c.a.a.a.p;
import c.a.a.a.t;
import c.a.a.a.w;
import c.a.a.a.z;

import com.android.billingclient.api.ProxyBillingActivity;
import com.prividex.reverse.upsidedown.text.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager {

    /**
     * Matched with contains rather than equals, so any SKU whose text includes remove_pro counts
     * as the pro item.
     */
    private static final String PRO_SKU = "remove_pro";
    public final List<String> skuList = new ArrayList<>();
    public c.a.a.a.a_2 billingClient;
    /**
     * restorePurchases does nothing unless this is true, and nothing shown here resets it.
     */
    public boolean restoreRequested = false;
    /**
     * May be null. It is notified only from handlePurchaseResult, not from restorePurchases.
     */
    public ProListener proListener;

    /**
     * Check pro status
     * @return is pro?
     */
    public boolean isPro() {
        // Reads the preferences on every call, so it reflects setProUnlocked at once; it is false
        // when the key was never written.
        return PreferenceManager.getDefaultSharedPreferences(App.context).getBoolean("is_pro", false);
    }

    public interface ProListener {
        void onProUnlocked();
    }

    /**
     * Launch purchase flow
     * @param billingResult billing response
     * @param activity activity
     * @param skuDetailsList details of SKU
     */
    public void launchPurchaseFlow(Activity activity, c.a.a.a.e billingResult, List skuDetailsList) {
        // Does nothing when the details query returned a non-zero code or no list.
        if (skuDetailsList == null || billingResult.a != 0)
            return;
        // Each SKU is wrapped in its own single-item list and launched separately, so one call can
        // start several buy flows in list order.
        for (c.a.a.a.i details : (List<c.a.a.a.i>) skuDetailsList) {
            ArrayList<c.a.a.a.i> skusDetails = new ArrayList<>();
            skusDetails.add(details);
            if (skusDetails.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            // Every entry must be non-null.
            int detailsCount = skusDetails.size();
            for (int n = 0; n < detailsCount; n++) {
                if (skusDetails.get(n) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // With several SKUs, all must share the first one's type and package, unless either
            // side has type play_pass_subs.
            if (skusDetails.size() > 1) {
                c.a.a.a.i firstDetails = skusDetails.get(0);
                String firstType = firstDetails.b();
                int typeCount = skusDetails.size();
                for (int n = 0; n < typeCount; n++) {
                    c.a.a.a.i other = skusDetails.get(n);
                    if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs") && !firstType.equals(other.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String firstPackage = firstDetails.c();
                int packageCount = skusDetails.size();
                for (int n = 0; n < packageCount; n++) {
                    c.a.a.a.i other = skusDetails.get(n);
                    if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs") && !firstPackage.equals(other.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            d params = new d();
            boolean hasPackageName = true;
            if (skusDetails.get(0).c().isEmpty()) {
                hasPackageName = false;
            }
            // True whenever the first SKU's c() is non-empty, and such a request then needs
            // client.k below.
            params.a = hasPackageName;
            params.b = null;
            params.d = null;
            params.c = null;
            params.e = 0;
            params.f = skusDetails;
            params.g = false;
            c.a.a.a.b_2 client = (c.a.a.a.b_2) billingClient;
            c.a.a.a.e result;
            // Control rule: breaking out of report passes result to client.c at the end of the
            // loop body. Breaking out of unavailable falls through to p.j first. A continue skips
            // both and moves to the next SKU. That happens after a successful launch, or after a
            // non-zero buy response that was already reported.
            report: {
                unavailable: {
                    // Nothing is requested unless client.a() is true; otherwise the result is p.j.
                    if (client.a()) {
                        ArrayList paramSkus = new ArrayList<>();
                        paramSkus.addAll(params.f);
                        c.a.a.a.i firstSku = (c.a.a.a.i) paramSkus.get(0);
                        String skuType = firstSku.b();
                        // A subs SKU needs client.h. Any extra parameter (g, b, d, a non-zero e,
                        // or a) needs client.k. Each refusal is logged and reported with its own
                        // result constant.
                        if (skuType.equals("subs") && !client.h) {
                            c.d.b.a.e.e.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                            result = p.l;
                        } else if ((params.g || params.b != null || params.d != null || params.e != 0 || params.a)
                                && !client.k) {
                            c.d.b.a.e.e.a_2.f("BillingClient",
                                    "Current client doesn't support extra params for buy intent.");
                            result = p.f;
                        } else {
                            // One SKU, or several when client.p_2 is set, may go on; otherwise the
                            // multi-item refusal gives p.m.
                            if (paramSkus.size() <= 1 || client.p_2) {
                                // Comma separated description of the SKUs for logging
                                String skuDescription = "";
                                // Joins the SKUs' string forms with ", " and adds no separator
                                // after the last. Example: two SKUs A and B give "A, B".
                                for (int skuIndex = 0; skuIndex < paramSkus.size(); skuIndex++) {
                                    String prefix = String.valueOf(skuDescription);
                                    String item = String.valueOf(paramSkus.get(skuIndex));
                                    skuDescription = new StringBuilder(prefix.length() + item.length())
                                            .append(prefix).append(item).toString();
                                    if (skuIndex < paramSkus.size() - 1) {
                                        skuDescription = String.valueOf(skuDescription).concat(", ");
                                    }
                                }
                                c.d.b.a.e.e.a_2.e("BillingClient",
                                        new StringBuilder(String.valueOf(skuDescription).length() + 41 + skuType.length())
                                                .append("Constructing buy intent for ").append(skuDescription)
                                                .append(", item type: ").append(skuType).toString());
                                Handler handler;
                                Callable callable;
                                // With client.k the call carries an extras bundle and an
                                // apiVersion; without it a t call is built from the first SKU and
                                // its type only.
                                if (client.k) {
                                    boolean supportsPendingPurchases = client.l;
                                    boolean pendingPurchasesEnabled = client.q;
                                    String libraryVersion = client.b;
                                    Bundle extras = new Bundle();
                                    // playBillingLibraryVersion is always sent. Each optional key
                                    // below is added only when its value is set or non-zero.
                                    extras.putString("playBillingLibraryVersion", libraryVersion);
                                    int prorationMode = params.e;
                                    if (prorationMode != 0) {
                                        extras.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(params.b)) {
                                        extras.putString("accountId", params.b);
                                    }
                                    if (!TextUtils.isEmpty(params.d)) {
                                        extras.putString("obfuscatedProfileId", params.d);
                                    }
                                    if (params.g) {
                                        extras.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(params.c)) {
                                        extras.putString("oldSkuPurchaseToken", params.c);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("paymentsPurchaseParams", null);
                                    }
                                    // enablePendingPurchases is sent only when client.l and
                                    // client.q are both true.
                                    if (supportsPendingPurchases && pendingPurchasesEnabled) {
                                        extras.putBoolean("enablePendingPurchases", true);
                                    }
                                    // detailsTokens keeps only non-empty tokens. The other four
                                    // lists get one entry per SKU in order, so their indexes line
                                    // up. Each list is attached only if at least one entry is
                                    // non-empty, or non-zero for offer types.
                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    int skuCount = paramSkus.size();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    boolean hasOfferType = false;
                                    boolean hasSerializedDocId = false;
                                    for (int n = 0; n < skuCount; n++) {
                                        c.a.a.a.i sku = (c.a.a.a.i) paramSkus.get(n);
                                        if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                            detailsTokens.add(sku.b.optString("skuDetailsToken"));
                                        }
                                        String originalJson = sku.a;
                                        String offerIdToken = "";
                                        // offer_id_token comes from the raw JSON string in sku.a
                                        // rather than from sku.b; unparsable JSON leaves it empty.
                                        try {
                                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                        } catch (JSONException ignored) {}
                                        String offerId = sku.b.optString("offer_id");
                                        int offerType = sku.b.optInt("offer_type");
                                        String serializedDocId = sku.b.optString("serializedDocid");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferType |= offerType != 0;
                                        hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                        serializedDocIds.add(serializedDocId);
                                    }
                                    if (!detailsTokens.isEmpty()) {
                                        extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                    }
                                    // A non-empty offer ID token requires client.n. Without it
                                    // this SKU fails with p.g before any request is made.
                                    if (hasOfferIdToken) {
                                        if (!client.n) {
                                            result = p.g;
                                            break report;
                                        }
                                        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType) {
                                        extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    if (hasSerializedDocId) {
                                        extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    // Records whether the first SKU has a package name, which
                                    // later allows apiVersion 15.
                                    boolean hasSkuPackage;
                                    if (!TextUtils.isEmpty(firstSku.c())) {
                                        extras.putString("skuPackageName", firstSku.c());
                                        hasSkuPackage = true;
                                    } else {
                                        hasSkuPackage = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("accountName", null);
                                    }
                                    // The first SKU drives the request, and the rest go into
                                    // additionalSkus and additionalSkuTypes from their a() and
                                    // b(). Example: three SKUs give two-element lists built from
                                    // indexes 1 and 2.
                                    if (paramSkus.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(paramSkus.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(paramSkus.size() - 1);
                                        for (int n = 1; n < paramSkus.size(); n++) {
                                            additionalSkus.add(((c.a.a.a.i) paramSkus.get(n)).a());
                                            additionalSkuTypes.add(((c.a.a.a.i) paramSkus.get(n)).b());
                                        }
                                        extras.putStringArrayList("additionalSkus", additionalSkus);
                                        extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                    // A PROXY_PACKAGE extra on the launching activity's intent is
                                    // forwarded with its version name, or with "package not found"
                                    // when the package manager cannot resolve it.
                                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                        extras.putString("proxyPackage", proxyPackage);
                                        try {
                                            extras.putString("proxyPackageVersion",
                                                    client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException ex) {
                                            extras.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    int apiVersion;
                                    // Priority order: 15 when client.o is set and the first SKU
                                    // has a package name, else 9 when client.l is set, else 7 or 6
                                    // by params.g. params.g is false here, so the last branch
                                    // gives 6.
                                    if (client.o && hasSkuPackage) {
                                        apiVersion = 15;
                                    } else if (client.l) {
                                        apiVersion = 9;
                                    } else {
                                        apiVersion = params.g ? 7 : 6;
                                    }
                                    z buyIntentCall = new z(client, apiVersion, firstSku, skuType, params, extras);
                                    handler = client.c_4;
                                    callable = buyIntentCall;
                                } else {
                                    t buyIntentCall = new t(client, firstSku, skuType);
                                    handler = client.c_4;
                                    callable = buyIntentCall;
                                }
                                // The call is submitted with a 5000 ms limit, and the get below
                                // also waits at most 5000 ms. A timeout or cancellation gives p.k,
                                // and any other exception falls through to p.j.
                                Future future = client.e(callable, 5000L, null, handler);
                                try {
                                    Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    // The response code is read from the buy bundle. A non-zero
                                    // code is logged and wrapped in a new result for client.c, and
                                    // then the loop moves to the next SKU without reaching the
                                    // report step.
                                    int responseCode = c.d.b.a.e.e.a_2.a(buyBundle, "BillingClient");
                                    c.d.b.a.e.e.a_2.d(buyBundle, "BillingClient");
                                    if (responseCode != 0) {
                                        c.d.b.a.e.e.a_2.f("BillingClient",
                                                new StringBuilder(52)
                                                        .append("Unable to buy item, Error response code: ").append(responseCode)
                                                        .toString());
                                        c.a.a.a.e errorResult = new c.a.a.a.e();
                                        errorResult.a = responseCode;
                                        client.c(errorResult);
                                        continue;
                                    }
                                    // A zero code hands the bundle's BUY_INTENT to
                                    // ProxyBillingActivity, started from the caller's activity.
                                    // The purchase outcome is not handled here.
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT",
                                            (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException | CancellationException ex) {
                                    c.d.b.a.e.e.a_2.f("BillingClient",
                                            new StringBuilder(String.valueOf(skuDescription).length() + 68)
                                                    .append("Time out while launching billing flow: ; for sku: ").append(skuDescription)
                                                    .append("; try to reconnect").toString());
                                    result = p.k;
                                    break report;
                                } catch (Exception ex) {
                                    c.d.b.a.e.e.a_2.f("BillingClient",
                                            new StringBuilder(String.valueOf(skuDescription).length() + 69)
                                                    .append("Exception while launching billing flow: ; for sku: ")
                                                    .append(skuDescription).append("; try to reconnect").toString());
                                    break unavailable;
                                }
                                // The launch succeeded, so nothing is reported for this SKU.
                                continue;
                            }
                            c.d.b.a.e.e.a_2.f("BillingClient",
                                    "Current client doesn't support multi-item purchases.");
                            result = p.m;
                        }
                        break report;
                    }
                }
                // Client not ready or the launch failed
                result = p.j;
            }
            // Each SKU that fails any check reports exactly one result here.
            client.c(result);
        }
    }

    public void handlePurchaseResult(Context context, c.a.a.a.e billingResult, List purchaseList) {
        // With a missing list or a non-zero code, only codes 7 and 1 show a toast; every other
        // failure is silent.
        if (purchaseList == null || billingResult.a != 0) {
            if (billingResult.a == 7) {
                Toast.makeText(context, "You're already supported the development with this item before!", Toast.LENGTH_SHORT).show();
            } else if (billingResult.a == 1) {
                Toast.makeText(context, "Please try purchasing again!", Toast.LENGTH_SHORT).show();
            }
        } else {
            for (c.a.a.a.f purchase : (List<c.a.a.a.f>) purchaseList) {
                try {
                    // A missing purchaseState reads as 1 and passes the check. Every matching
                    // purchase toasts, unlocks and notifies again, and an exception in one
                    // purchase is dropped while the loop goes on.
                    if (purchase.c.optInt("purchaseState", 1) != 4 && purchase.a().contains(PRO_SKU)) {
                        Toast.makeText(context, "Thank you!", Toast.LENGTH_SHORT).show();
                        setProUnlocked();
                        if (proListener != null)
                            proListener.onProUnlocked();
                    }
                } catch (Exception ignored) {}
            }
        }
    }

    public final void setProUnlocked() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isPro returns true right after this call. Nothing shown sets the flag back to false.
        PreferenceManager.getDefaultSharedPreferences(App.context).edit().putBoolean("is_pro", true).apply();
    }

    public void restorePurchases() {
        // Runs only after restoreRequested has been set.
        if (!restoreRequested)
            return;
        c.a.a.a.a_2 client = billingClient;
        // Only ever unlocks, for any purchase whose a() contains remove_pro and whose
        // purchaseState is not 4. A null list or any other exception is dropped.
        c.a.a.a.g purchasesListener = new c.a.a.a.g() {
            public void a(c.a.a.a.e result, List<c.a.a.a.f> purchases) {
                try {
                    for (c.a.a.a.f purchase : purchases) {
                        if (purchase.a().contains(PRO_SKU) && purchase.c.optInt("purchaseState", 1) != 4) {
                            setProUnlocked();
                        }
                    }
                } catch (Exception ignored) {}
            }
        };
        c.a.a.a.b_2 clientImpl = (c.a.a.a.b_2) client;
        c.a.a.a.e result;
        // If client.a() is false, no query is made and the listener gets p.j straight away.
        if (!clientImpl.a()) {
            result = p.j;
        } else if (TextUtils.isEmpty("inapp")) {
            c.d.b.a.e.e.a_2.f("BillingClient", "Please provide a valid SKU type.");
            result = p.e;
        } else {
            // Submits a k query for inapp with a 30000 ms limit, a w built on the same listener,
            // and clientImpl.b() as the handler. A non-null return ends the method here; otherwise
            // the result from clientImpl.d() goes to the listener below.
            if (clientImpl.e(new k(clientImpl, "inapp", purchasesListener), 30000L, new w(purchasesListener), clientImpl.b()) != null) {
                return;
            }
            result = clientImpl.d();
        }
        // Reached only for a client that is not ready or a failed submission, so the listener gets
        // a failure result here.
        purchasesListener.a(result, c.d.b.a.e.e.k.k());
    }
}
