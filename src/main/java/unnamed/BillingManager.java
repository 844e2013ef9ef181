/*
 * Keeps a single billing client for subscriptions and mirrors its state into the premium store and
 * the event bus. initBillingClient must be called first with a non-null context. It builds the
 * client with a purchase listener, then connects. On a successful setup, owned subscriptions are
 * queried, the first purchased one is handled, and the store flag is set. The subscription details
 * are then fetched and sorted. Each change posts either UPDATE_PURCHASE or UPDATE_SKU_LIST, which
 * is how callers learn of results that arrive later.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.hd.cartoonphotoeffect.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BillingManager {
    public static BillingManager instance;

    public List<String> skuIds;
    public uk billingClient;
    public wk connectionListener;
    public ArrayList<bl> skuDetails;

    public Context context;
    public PremiumManager purchaseStore;

    public BillingManager() {
        skuIds = Arrays.asList("sub_cartoonphoto_1.0_1m", "sub_cartoonphoto_1.0_3m", "sub_cartoonphoto_1.0_6m", "sub_cartoonphoto_1.0_1y");
    }

    public static BillingManager getInstance() {
        if (instance == null)
            instance = new BillingManager();
        return instance;
    }

    /**
     * On the first call this starts a query and returns null, because the list is filled in later
     * by the details listener. Callers should wait for UPDATE_SKU_LIST and then call again.
     */
    public ArrayList<bl> getSkuDetails() {
        if (skuDetails == null) {
            querySkuDetails();
        } else {
            fm.b("skuDetailsList size: " + skuDetails.size());
        }
        return skuDetails;
    }

    /**
     * A null context returns at once and leaves the client unset. Other methods then call back
     * here with the stored context and stay without a client until a real context arrives.
     */
    public void initBillingClient(Context context) {
        if (context == null)
            return;
        this.context = context;

        purchaseStore = ((AppComponentImpl) MyApplication.instance.appComponent).premiumManagerProvider.get();

        // Create listener
        al purchasesListener = (billingResult, purchases) -> {
            // A null or empty update changes nothing in the store. A non-empty one without any
            // purchased entry clears the premium flag.
            if (purchases != null && purchases.size() > 0) {
                boolean purchased = false;
                for (zk purchase : purchases) {
                    // state 1 means purchased
                    if (purchase.a() == 1) {
                        handlePurchase(purchase);
                        fm.b("purchased");
                        purchased = true;
                        break;
                    } else {
                        fm.b("onPurchasesUpdated = skuID: " + purchase.toString());
                    }
                }
                // Only the first purchased entry is handled; the loop stops there.
                purchaseStore.setPurchased(purchased);
                EventBus.getDefault().post(new MessageEvent("UPDATE_PURCHASE", null));
            }
        };
        billingClient = new vk(true, context, purchasesListener);
        // Connect the client
        connectionListener = new wk() {
            @Override
            public void a(yk billingResult) {
                // Response code 0 is treated as a successful setup; any other code is only logged,
                // and details are not queried.
                if (billingResult.a == 0) {
                    fm.b("onBillingSetupFinished: OK");
                    if (billingClient == null) {
                        initBillingClient(BillingManager.this.context);
                    } else {
                        boolean purchased = false;
                        vk client = (vk) billingClient;
                        zk.a iRes;
                        // When the client is not ready, a result with no purchase list is used,
                        // which leads to "NOT purchased" below.
                        if (!client.b()) {
                            iRes = new zk.a(nl.m, null);
                        } else if (TextUtils.isEmpty("subs")) {
                            fl5.g("BillingClient", "Please provide a valid SKU type.");
                            iRes = new zk.a(nl.g, null);
                        } else {
                            // The purchase query is waited on for up to 5000 ms. A timeout or
                            // cancellation and any other exception each become a result with no
                            // list, so premium is cleared rather than left unchanged.
                            Future future = client.d(new el(client, "subs"), 5000L, null);
                            try {
                                iRes = (zk.a) future.get(5000L, TimeUnit.MILLISECONDS);
                            } catch (TimeoutException | CancellationException ex) {
                                iRes = new zk.a(nl.n, null);
                            } catch (Exception ex) {
                                iRes = new zk.a(nl.k, null);
                            }
                        }
                        List<zk> list = iRes.a;
                        if (list == null || list.size() <= 0) {
                            fm.b("NOT purchased");
                        } else {
                            for (zk purchase : iRes.a) {
                                if (purchase.a() == 1) {
                                    handlePurchase(purchase);
                                    fm.b("purchased");
                                    purchased = true;
                                    break;
                                }
                            }
                        }
                        // After a successful setup the flag is always written, so a failed or
                        // empty query turns premium off.
                        purchaseStore.setPurchased(purchased);
                        EventBus.getDefault().post(new MessageEvent("UPDATE_PURCHASE", null));
                    }
                    // query sku details
                    querySkuDetails();
                } else {
                    fm.b("onBillingSetupFinished: NOT OK");
                }
            }
        };
        startConnection(connectionListener);
    }

    /**
     * Connects the store client, or builds it (and connects it) when there is none yet.
     */
    public void startConnection(wk listener) {
        // With no client yet, this goes through initBillingClient, which builds the client and
        // comes back here once the client is set.
        if (billingClient == null) {
            initBillingClient(context);
        } else {
            billingClient.a(listener);
        }
    }

    public final void querySkuDetails() {
        if (billingClient == null) {
            initBillingClient(context);
            return;
        }
        // The fixed id list is copied so that the request never holds the shared list.
        List<String> skuIdsList = new ArrayList<>(skuIds);
        cl skuDetailsListener = (billingResult, skuDetailsList) -> {
            // Only a success code with a non-null list replaces the cached details; any failure
            // keeps the previous list.
            if (billingResult.a == 0 && skuDetailsList != null) {
                skuDetails = new ArrayList<>(skuDetailsList);
                // The list is sorted before UPDATE_SKU_LIST is posted, so listeners never see it
                // in an unsorted state.
                Collections.sort(skuDetails, new SkuDetailsComparator(this));
                EventBus.getDefault().post(new MessageEvent("UPDATE_SKU_LIST", null));
            } else {
                fm.b("onSkuDetailsResponse != OK: " + billingResult.b);
            }
        };
        vk client = (vk) billingClient;
        yk result;
        if (!client.b()) {
            result = nl.m;
        } else if (TextUtils.isEmpty("subs")) {
            fl5.g("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = nl.g;
        } else {
            ArrayList<ol> skuParams = new ArrayList<>();
            // An empty id throws before any request is sent.
            for (String skuId : skuIdsList) {
                if (TextUtils.isEmpty(skuId)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuParams.add(new ol(skuId, null));
            }
            // A non-null return means the request was queued and the listener will be called
            // later. A null return falls through and reports the client's result to the listener
            // at once, with no list.
            if (client.d(new hl(client, "subs", skuParams, null, skuDetailsListener), 30000L, new sl(skuDetailsListener)) != null) {
                return;
            }
            result = client.f();
        }
        skuDetailsListener.a(result, null);
    }

    public final void handlePurchase(zk purchase) {
        // Only purchases in state 1 are acknowledged.
        if (purchase.a() == 1) {
            // A missing "acknowledged" key counts as true, so such purchases are skipped.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                sk params;
                JSONObject jsonObject = purchase.c;
                // The token is read from "token" first and falls back to "purchaseToken".
                String token = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                params = new sk(null);
                params.a = token;
                tk listener = new AcknowledgeListener();
                vk client = (vk) billingClient;
                yk result;
                if (!client.b()) {
                    result = nl.m;
                } else if (TextUtils.isEmpty(params.a)) {
                    fl5.g("BillingClient", "Please provide a valid purchase token.");
                    result = nl.j;
                } else if (!client.n) {
                    result = nl.b;
                } else {
                    // As in the details query, a non-null return means the listener will be called
                    // when the request ends.
                    if (client.d(new ul(client, params, listener), 30000L, new yl(listener)) != null) {
                        return;
                    }
                    result = client.f();
                }
                listener.a(result);
            }
        }
    }

    /**
     * Logs only the response code of an acknowledgement. It changes no purchase state.
     */
    public static class AcknowledgeListener implements tk {
        @Override
        public void a(yk billingResult) {
            fm.b("onAcknowledgePurchaseResponse: " + billingResult.a);
        }
    }
}
