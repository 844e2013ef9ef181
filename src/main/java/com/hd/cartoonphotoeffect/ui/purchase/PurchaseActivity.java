/*
 * Shows a subscription purchase screen: a two-column grid of bl items taken from BillingManager,
 * plus a buy label and a note whose wording depends on the trial days cached by PremiumManager. A
 * buy tap reads the adapter's selectedPosition and checks the client's i, j, l and r flags against
 * the request. It then gathers the optional values into a Bundle, runs the buy request on the
 * client with a 5000 ms wait and hands the returned BUY_INTENT to ProxyBillingActivity. Failures
 * go back to the client through c() as a yk result; a launched flow does not. EventBus messages
 * reload the list when new details arrive and close the screen on a purchase update.
 */
package com.hd.cartoonphotoeffect.ui.purchase;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.ProxyBillingActivity;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.hd.cartoonphotoeffect.MyApplication;
import com.hd.cartoonphotoeffect.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppComponentImpl;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.MessageEvent;
import unnamed.SubscriptionInfo;
import unnamed.PremiumManager;
import unnamed.StyledToast;
import unnamed.am;
import unnamed.bl;
import unnamed.bm;
import unnamed.fl;
import unnamed.fl5;
import unnamed.nl;
import unnamed.vk;
import unnamed.xk;
import unnamed.yk;

/**
 * Views are filled by ButterKnife in initView, and subscriptionManager and adapter are also set
 * there, so the click and event handlers assume initView has already run.
 */
public class PurchaseActivity extends BaseActivity {

    /**
     * The same list object the adapter shows at creation; it is reassigned together with
     * adapter.items on UPDATE_SKU_LIST so both point at the new list.
     */
    public ArrayList<bl> skuList;
    public PurchaseAdapter adapter;

    @BindView(R.id.rclItemPurchase)
    public RecyclerView rclItemPurchase;

    @BindView(R.id.tvBuy)
    public TextView tvBuy;

    @BindView(R.id.inforSub)
    public TextView inforSub;


    /**
     * Fetched from the application's component in initView and read only for its cached
     * SubscriptionInfo.
     */
    public PremiumManager subscriptionManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before any view field is used below; until then tvBuy, inforSub and
        // rclItemPurchase are null.
        ButterKnife.bind(this);

        subscriptionManager = ((AppComponentImpl) MyApplication.instance.appComponent).premiumManagerProvider.get();
        // With no cached info neither label is set, so both keep whatever text the layout gives
        // them.
        SubscriptionInfo subCache = subscriptionManager.getSubscriptionInfo();
        if (subCache != null) {
            // Example: trialDays 3 formats 3 into both trial strings; 0 or less switches to the
            // plain subscribe wording.
            if (subCache.trialDays > 0) {
                String buyText = "";
                try {
                    buyText = Utils.getApp().getString(R.string.start_with_trial, subCache.trialDays);
                } catch (Resources.NotFoundException e) {
                    // missing resource: the text stays empty
                }
                tvBuy.setText(buyText);
                String infoText = "";
                try {
                    infoText = Utils.getApp().getString(R.string.infor_subcription, subCache.trialDays);
                } catch (Resources.NotFoundException e) {
                    // missing resource: the text stays empty
                }
                inforSub.setText(infoText);
            } else {
                tvBuy.setText(getResources().getString(R.string.subscribe));
                inforSub.setText(getResources().getString(R.string.infor_subcription_no_tried));
            }
        }

        // The adapter gets this same list reference and picks its preselected row from its size,
        // so a list that is empty here leaves nothing to buy until UPDATE_SKU_LIST replaces it.
        skuList = BillingManager.getInstance().getSkuDetails();
        adapter = new PurchaseAdapter(this, skuList);
        rclItemPurchase.setLayoutManager(new GridLayoutManager(this, 2));
        rclItemPurchase.setAdapter(adapter);
    }

    /**
     * Bound by the generated binding to both the close icon and the buy label; any other view id
     * falls through the switch and does nothing.
     */
    @OnClick({R.id.ivClose, R.id.tvBuy})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ivClose:
                onBackPressed();
                break;

            case R.id.tvBuy:
                // An empty adapter yields no item; otherwise this is the row at selectedPosition,
                // which the adapter constructor and row taps maintain.
                bl skuMonth = adapter.getItemCount() == 0 ? null : adapter.getItem(adapter.selectedPosition);
                if (skuMonth == null) {
                    // Without network only a toast is shown; with network BillingManager's
                    // getSkuDetails is called again. Either way no purchase starts on this tap.
                    if (!NetworkUtils.isConnected()) {
                        StyledToast.makeText(this, "Please check your network connection", Toast.LENGTH_SHORT).toast.show();
                    } else {
                        BillingManager.getInstance().getSkuDetails();
                    }
                } else {
                    BillingManager billingManager = BillingManager.getInstance();
                    bl selectedSku = adapter.getItemCount() == 0 ? null : adapter.getItem(adapter.selectedPosition);
                    // With no client yet, only a connection is started with the manager's own
                    // listener; the flow is not launched, so the user must tap again once
                    // connected.
                    if (billingManager.billingClient == null) {
                        billingManager.startConnection(billingManager.connectionListener);
                    } else {
                        // The request list holds just the selected item; the checks below reject a
                        // null entry with IllegalArgumentException and, for more than one entry,
                        // reject mixed b() or c() values.
                        ArrayList<bl> skus = new ArrayList<>();
                        skus.add(selectedSku);
                        if (skus.isEmpty()) {
                            throw new IllegalArgumentException("SkuDetails must be provided.");
                        }
                        for (bl sku : skus) {
                            if (sku == null) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                        }
                        if (skus.size() > 1) {
                            bl firstSku = skus.get(0);
                            String firstType = firstSku.b();
                            for (bl sku : skus) {
                                if (!firstType.equals(sku.b())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                            String firstPackage = firstSku.c();
                            for (bl sku : skus) {
                                if (!firstPackage.equals(sku.c())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                        xk flowParams = new xk(null);
                        // True exactly when the first item's c() is non-empty; of all the fields
                        // set here, only this one can then require client.l at the check further
                        // down.
                        flowParams.a = !skus.get(0).c().isEmpty();
                        flowParams.b = null;
                        flowParams.e = null;
                        flowParams.c = null;
                        flowParams.d = null;
                        flowParams.f = 0;
                        flowParams.g = skus;
                        flowParams.h = false;
                        vk client = (vk) billingManager.billingClient;
                        yk result;
                        // delivered: the result was already reported; failed: report the result set before
                        delivered:
                        {
                            failed:
                            {
                                // Leaving this block, through break disconnected or because
                                // client.b() is false, sets result to nl.m and then reports it
                                // through client.c like the failures.
                                disconnected:
                                {
                                    if (client.b()) {
                                        // Copy of flowParams.g; the first element supplies skuType
                                        // and the d() and c() values used for the single-value
                                        // Bundle entries.
                                        ArrayList<bl> flowSkus = new ArrayList<>();
                                        flowSkus.addAll(flowParams.g);
                                        bl firstSku = flowSkus.get(0);
                                        String skuType = firstSku.b();
                                        // An item whose b() is "subs" needs client.i; otherwise
                                        // nl.o is reported and no request is made.
                                        if (skuType.equals("subs") && !client.i) {
                                            fl5.g("BillingClient", "Current client doesn't support subscriptions.");
                                            result = nl.o;
                                            break failed;
                                        }
                                        // isUpdate depends only on flowParams.c, which was set to
                                        // null above, so here it is false: this check passes and
                                        // the non-Bundle path picks fl rather than am.
                                        boolean isUpdate = flowParams.c != null;
                                        if (isUpdate && !client.j) {
                                            fl5.g("BillingClient", "Current client doesn't support subscriptions update.");
                                            result = nl.p;
                                            break failed;
                                        }
                                        // With h, b, e and f cleared earlier, this fails only when
                                        // a is true (the first item's c() is non-empty) and the
                                        // client lacks l; the result is then nl.h.
                                        if ((flowParams.h || flowParams.b != null || flowParams.e != null
                                                || flowParams.f != 0 || flowParams.a) && !client.l) {
                                            fl5.g("BillingClient", "Current client doesn't support extra params for buy intent.");
                                            result = nl.h;
                                            break failed;
                                        }
                                        // More than one item needs client.r, or nl.q is reported;
                                        // with only the selected item this passes.
                                        if (flowSkus.size() > 1 && !client.r) {
                                            fl5.g("BillingClient", "Current client doesn't support multi-item purchases.");
                                            result = nl.q;
                                            break failed;
                                        }
                                        // Example: two items whose toString gives x and y produce
                                        // "x, y"; the text only feeds log messages.
                                        String skusText = "";
                                        for (int i = 0; i < flowSkus.size(); i++) {
                                            skusText = skusText + flowSkus.get(i);
                                            if (i < flowSkus.size() - 1) {
                                                skusText = skusText + ", ";
                                            }
                                        }
                                        fl5.d("BillingClient", "Constructing buy intent for " + skusText + ", item type: " + skuType);
                                        Callable buyIntentCall;
                                        // With client.l every optional value travels in
                                        // extraParams through bm; without it am (update) or fl
                                        // (plain) is built and none of the Bundle entries below
                                        // are created.
                                        if (client.l) {
                                            Bundle extraParams = new Bundle();
                                            extraParams.putString("playBillingLibraryVersion", client.b);
                                            if (flowParams.f != 0) {
                                                extraParams.putInt("prorationMode", flowParams.f);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.b)) {
                                                extraParams.putString("accountId", flowParams.b);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.e)) {
                                                extraParams.putString("obfuscatedProfileId", flowParams.e);
                                            }
                                            if (flowParams.h) {
                                                extraParams.putBoolean("vr", true);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.c)) {
                                                extraParams.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                                            }
                                            if (!TextUtils.isEmpty(flowParams.d)) {
                                                extraParams.putString("oldSkuPurchaseToken", flowParams.d);
                                            }
                                            // Both client.n and client.s must be true for
                                            // enablePendingPurchases to be sent.
                                            if (client.n && client.s) {
                                                extraParams.putBoolean("enablePendingPurchases", true);
                                            }
                                            // The first item's d() is sent on its own when
                                            // non-empty, and again with the others in
                                            // skuDetailsTokens.
                                            if (!firstSku.d().isEmpty()) {
                                                extraParams.putString("skuDetailsToken", firstSku.d());
                                            }
                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            boolean hasOfferIdToken = false;
                                            // offerIdTokens gets one entry per item, an empty one
                                            // when the key is absent or sku.a isn't valid JSON, so
                                            // its positions match flowSkus even where
                                            // detailsTokens skips empty d() values.
                                            for (bl sku : flowSkus) {
                                                if (!sku.d().isEmpty()) {
                                                    detailsTokens.add(sku.d());
                                                }
                                                String offerIdToken = "";
                                                try {
                                                    offerIdToken = new JSONObject(sku.a).optString("offer_id_token");
                                                } catch (JSONException e) {
                                                    // unparsable details carry no offer id token
                                                }
                                                offerIdTokens.add(offerIdToken);
                                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            }
                                            if (!detailsTokens.isEmpty()) {
                                                extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            // Any non-empty offer token requires client.r; without
                                            // it nl.i is reported and no request is made.
                                            if (hasOfferIdToken) {
                                                if (!client.r) {
                                                    result = nl.i;
                                                    break failed;
                                                }
                                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            }
                                            if (!TextUtils.isEmpty(firstSku.c())) {
                                                extraParams.putString("skuPackageName", firstSku.c());
                                            }
                                            if (!TextUtils.isEmpty(client.u)) {
                                                extraParams.putString("accountName", client.u);
                                            }
                                            if (flowSkus.size() > 1) {
                                                // Items after the first go in by their a() value;
                                                // the first item is passed to bm directly.
                                                ArrayList<String> additionalSkus = new ArrayList<>(flowSkus.size() - 1);
                                                for (int i = 1; i < flowSkus.size(); i++) {
                                                    additionalSkus.add(flowSkus.get(i).a());
                                                }
                                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                            }
                                            // PROXY_PACKAGE comes from the Intent that started
                                            // this activity; its versionName is read through
                                            // client.e's PackageManager, with "package not found"
                                            // when the package isn't installed.
                                            if (!TextUtils.isEmpty(getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                                String proxyPackage = getIntent().getStringExtra("PROXY_PACKAGE");
                                                extraParams.putString("proxyPackage", proxyPackage);
                                                try {
                                                    extraParams.putString("proxyPackageVersion",
                                                            client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    extraParams.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // Example: n false and h false (h was set false above)
                                            // give 6; n true gives 9 whatever h is.
                                            int apiVersion = client.n ? 9 : flowParams.h ? 7 : 6;
                                            buyIntentCall = new bm(client, apiVersion, firstSku, skuType, flowParams, extraParams);
                                        } else {
                                            buyIntentCall = isUpdate ? new am(client, flowParams, firstSku) : new fl(client, firstSku, skuType);
                                        }
                                        // The call runs through client.d with a 5000 ms limit, and
                                        // get() waits up to another 5000 ms. A timeout or
                                        // cancellation reports nl.n; any other exception leaves
                                        // through break disconnected and reports nl.m.
                                        Future future = client.d(buyIntentCall, 5000L, null);
                                        try {
                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            // A zero code means a buy intent came back; any other
                                            // code becomes a yk with that code and the debug
                                            // message, reported once through client.c before break
                                            // delivered skips the shared report.
                                            int responseCode = fl5.a(response, "BillingClient");
                                            String debugMessage = fl5.f(response, "BillingClient");
                                            if (responseCode != 0) {
                                                fl5.g("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                yk.a resultBuilder = yk.a();
                                                resultBuilder.a = responseCode;
                                                resultBuilder.b = debugMessage;
                                                result = resultBuilder.a();
                                                client.c(result);
                                                break delivered;
                                            }
                                            // On success the PendingIntent goes to
                                            // ProxyBillingActivity; result becomes nl.l but is not
                                            // passed to client.c.
                                            Intent intent = new Intent(this, ProxyBillingActivity.class);
                                            intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                            startActivity(intent);
                                        } catch (TimeoutException | CancellationException e) {
                                            fl5.g("BillingClient", "Time out while launching billing flow: ; for sku: "
                                                    + skusText + "; try to reconnect");
                                            result = nl.n;
                                            break failed;
                                        } catch (Exception e) {
                                            fl5.g("BillingClient", "Exception while launching billing flow: ; for sku: "
                                                    + skusText + "; try to reconnect");
                                            break disconnected;
                                        }
                                        result = nl.l;
                                        break delivered;
                                    }
                                }
                                result = nl.m;
                            }
                            client.c(result);
                        }
                        int resultCode = result.a;
                    }
                }
                break;
        }
    }

    /**
     * Called on EventBus delivery: UPDATE_PURCHASE closes the screen, UPDATE_SKU_LIST fetches the
     * list again and redraws the grid, and other actions are ignored.
     */
    @Subscribe
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.action.equals("UPDATE_PURCHASE")) {
            finish();
        } else if (messageEvent.action.equals("UPDATE_SKU_LIST")) {
            skuList = BillingManager.getInstance().getSkuDetails();
            // skuList and adapter.items are replaced together so that adapter.getItem in the buy
            // handler reads the new list.
            adapter.items = skuList;
            adapter.notifyDataSetChanged();
        }
    }
}
