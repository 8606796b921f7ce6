/*
 * Builds the shop dialog, wires its buttons, and runs a rewarded ad and an in-app purchase flow
 * through a BillingClientImpl that each new view creates. onViewCreated creates the client with
 * this fragment as listener. onBillingSetupFinished then queries four product ids and the existing
 * purchases. Purchases from a query or from onPurchasesUpdated go through processPurchases, which
 * checks each signature and sends ads_remover and every other item down separate request paths,
 * each answering a BillingListener. grantReward updates gold or the ads flag on the Home activity
 * and shows RewardDialog. launchPurchaseFlow looks up a product id in productDetailsList and
 * starts the purchase activity.
 */
package app.dialogs;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.f_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.base.BaseDialog;
import billing.BillingLogger;
import billing.BillingTask;
import billing.BillingTimeoutTask;
import billing.BuyIntentTask;
import billing.ConnectionListener;
import billing.ConsumeTimeoutTask;
import billing.PurchaseListener;
import billing.PurchaseTokenParams;
import app.ui.binding.ProgressActionBinding;
import effects.ButtonEffect;
import security.PurchaseSignatureVerifier;
import app.util.AlarmScheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class ShopDialogFragment extends BaseDialog implements PurchaseListener, ConnectionListener {

    /**
     * Equal to Activity.RESULT_CANCELED, which is 0.
     */
    public static final int DEFAULT_CODE = Activity.RESULT_CANCELED;
    /**
     * Set at the end of onCreateView and cleared in onDestroyView. Ad callbacks can still arrive
     * after that, so setButtonVisibility wraps its view access in a catch.
     */
    public ProgressActionBinding binding;
    /**
     * Taken from getActivity in onViewCreated. It holds the shared rewarded ad in rewardedInShop
     * and the app state whose gold and ads values this dialog changes.
     */
    public Home home;

    public List<Purchase> purchases;
    /**
     * A new client is created on every onViewCreated and has G called on it in onDestroyView, so
     * each view lifetime has its own client.
     */
    public BillingClientImpl billingClient;
    /**
     * adLoadRequested makes onAdLoaded show the ad at once instead of revealing the free button.
     * rewardPending decides whether dismissing the ad grants 30 gold. purchasesEnabled is cleared
     * by grantReward and before every acknowledge or consume request.
     */
    public boolean adLoadRequested = false, rewardPending = false, purchasesEnabled = true;
    /**
     * Starts empty and is replaced by a fresh empty list whenever the product query cannot be
     * sent. launchPurchaseFlow only searches this list, so while it is empty a buy request does
     * nothing.
     */
    public List<ProductDetails> productDetailsList = new ArrayList<>();


    /**
     * Checks every required child id in turn and fails with the first one that is missing. Only
     * eight of the checked views are kept in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        View view = inflater.inflate(R.layout.dialog_shop, container, false);
        // Holds the id currently being checked, so the exception after the block names the first
        // missing view.
        int missingId;
        // Every failed lookup breaks out of this labeled block and skips the return, so only a
        // layout with all ids present reaches the binding.
        lookup:
        {
            // Button order in the binding: first is btn_Buy100Gold, second btn_Buy1100Gold, third
            // btn_Buy500Gold, fourth btn_BuyAdsFree, and fifth btn_GetFree. iconImage is
            // btn_Close.
            missingId = R.id.btn_Buy100Gold;
            ExtendedFloatingActionButton firstButton = ViewBindings.findChildViewById(view, missingId);
            if (firstButton == null) break lookup;
            missingId = R.id.btn_Buy1100Gold;
            ExtendedFloatingActionButton secondButton = ViewBindings.findChildViewById(view, missingId);
            if (secondButton == null) break lookup;
            missingId = R.id.btn_Buy500Gold;
            ExtendedFloatingActionButton thirdButton = ViewBindings.findChildViewById(view, missingId);
            if (thirdButton == null) break lookup;
            missingId = R.id.btn_BuyAdsFree;
            ExtendedFloatingActionButton fourthButton = ViewBindings.findChildViewById(view, missingId);
            if (fourthButton == null) break lookup;
            missingId = R.id.btn_Close;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(view, missingId);
            if (iconImage == null) break lookup;
            missingId = R.id.btn_GetFree;
            ExtendedFloatingActionButton fifthButton = ViewBindings.findChildViewById(view, missingId);
            if (fifthButton == null) break lookup;
            missingId = R.id.cizgi_Horizontal1;
            // From here the views are checked for presence only and not kept. The lines, images,
            // texts and containers must exist, but nothing in this class touches them later.
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.cizgi_Horizontal2;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.cizgi_Horizontal3;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.cizgi_Vertical1;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.cizgi_Vertical2;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.cizgi_Vertical3;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.cizgi_Vertical4;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.constraintLayout;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.img_100Gold;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.img_1100Gold;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.img_525Gold;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.img_AdsFree;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.img_BestPrice;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.img_Coin;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.img_FreeCoin;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.img_MostPopular;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.lyt_Items;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            // The root is cast rather than looked up, so a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException instead of the missing-view
            // message.
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = R.id.prgs_AdsLoading;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, missingId);
            if (progressBar == null) break lookup;
            missingId = R.id.rlt_100Gold;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.rlt_1100Gold;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.rlt_525Gold;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.rlt_AdsFree;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.rlt_BestPrice;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.rlt_Free15Gold;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.rlt_MostPopular;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.roundedImageView;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.txt_BestPrice;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.txt_dialogTittle;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.txt_Get;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.txt_Get15;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.txt_MostPopular;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;

            // Binding is assigned only after all checks pass, so a partly built binding is never
            // stored.
            binding = new ProgressActionBinding(layout, firstButton, secondButton, thirdButton,
                    fourthButton, iconImage, fifthButton, progressBar);
            return layout;
        }
        // getResourceName returns the full "package:id/name" form, so the message names the
        // resource rather than its numeric id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Releases the billing client before the view goes away and drops the binding.
     */
    @Override
    public final void onDestroyView() {

        // Any exception from G is recorded to Crashlytics and swallowed, so super.onDestroyView
        // and clearing the binding still run.
        try {
            billingClient.G();
        } catch (Exception erro) {
            FirebaseCrashlytics.getInstance().recordException(erro);
        }

        super.onDestroyView();
        // Cleared after super so later ad or billing callbacks cannot keep the old views alive.
        // Calls through setButtonVisibility then hit the catch.
        binding = null;
    }

    @Override
    public final void onResume() {

        // getDialog is null when the fragment is not shown as a dialog, hence the check. The
        // listener is set again on every resume.
        if (getDialog() != null) getDialog().setOnKeyListener(new DismissKeyListener(this));
        super.onResume();
    }

    /**
     * Needs onCreateView to have filled the binding first, because every step after the client
     * setup writes to binding.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a Home activity, since the cast throws ClassCastException for any other
        // activity. Null only occurs when the fragment is not attached.
        home = (Home) getActivity();
        if (home == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // The activity and this fragment go to the constructor, and the field and local point at
        // the same object.
        BillingClientImpl client = billingClient = new BillingClientImpl(home, this);
        try {
            if (!client.H()) billingClient.I(this);
        } catch (Exception erro) {
            FirebaseCrashlytics.getInstance().recordException(erro);
        }

        // A rewarded ad left on Home by an earlier shop visit is reused, so the free button shows
        // at once. Without one, a load starts and shows the progress bar meanwhile.
        if (home.rewardedInShop != null) setButtonVisibility(View.VISIBLE, View.INVISIBLE);
        else loadRewardedAd();

        // The ads-free button is shown only while home.app.ads is true, so it stays hidden once
        // grantReward has stored ads as false.
        binding.fourthButton.setVisibility(home.app.ads ? View.VISIBLE : View.INVISIBLE);
        // Tags passed to ShopClickListener: 0 close icon, 1 free button, 2 btn_Buy100Gold, 3
        // btn_Buy500Gold, 4 btn_Buy1100Gold, 5 btn_BuyAdsFree.
        binding.iconImage.setOnClickListener(new ShopClickListener(this, 0));
        new ButtonEffect(binding.iconImage);
        binding.fifthButton.setOnClickListener(new ShopClickListener(this, 1));
        binding.firstButton.setOnClickListener(new ShopClickListener(this, 2));
        binding.thirdButton.setOnClickListener(new ShopClickListener(this, 3));
        binding.secondButton.setOnClickListener(new ShopClickListener(this, 4));
        binding.fourthButton.setOnClickListener(new ShopClickListener(this, 5));
    }

    /**
     * Loads one rewarded ad into home.rewardedInShop. Views are switched at the start and again in
     * whichever callback fires.
     */
    public final void loadRewardedAd() {
        // Hides the free button and shows the progress bar until the load succeeds or fails.
        setButtonVisibility(View.INVISIBLE, View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the rewardedInShop string resource. The callback may run after
        // this view is gone, and setButtonVisibility's catch absorbs that case.
        RewardedAd.load(home, home.getString(R.string.rewardedInShop), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field makes the next onViewCreated or showRewardedAd start
                        // a fresh load instead of reusing a failed ad.
                        home.rewardedInShop = null;
                        setButtonVisibility(View.VISIBLE, View.INVISIBLE);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        // Kept on Home rather than in this fragment, so a loaded ad outlives the
                        // dialog and the next shop instance can use it.
                        home.rewardedInShop = ad;
                        // When a show was requested during loading, both views are hidden and the
                        // ad is shown straight away. Otherwise the free button becomes tappable.
                        if (adLoadRequested) {

                            setButtonVisibility(View.INVISIBLE, View.INVISIBLE);
                            showRewardedAd();
                        } else setButtonVisibility(View.VISIBLE, View.INVISIBLE);
                    }

                });
    }

    /**
     * Both arguments are View visibility constants: button applies to the free-gold button and
     * progress to the progress bar. For example, (INVISIBLE, VISIBLE) is used while an ad loads.
     */
    public final void setButtonVisibility(int button, int progress) {
        try {

            // A null binding after onDestroyView throws NullPointerException here, which the catch
            // records instead of crashing a late callback.
            binding.progressBar.setVisibility(progress);
            binding.fifthButton.setVisibility(button);
        } catch (Exception erro) {
            FirebaseCrashlytics.getInstance().recordException(erro);
        }
    }

    /**
     * With no ad held, this starts a load instead. If adLoadRequested is set, onAdLoaded calls
     * back here once the ad arrives.
     */
    public final void showRewardedAd() {
        if (home.rewardedInShop != null) {
            // The callback is attached before show so the dismissal of this particular ad is
            // handled.
            home.rewardedInShop.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // A rewarded ad is used once, so it is dropped. rewardPending is read
                            // before both flags are reset, and a new load prepares the next free
                            // reward. For example, rewardPending true grants 30 gold and a plain
                            // close grants nothing.
                            home.rewardedInShop = null;
                            if (rewardPending) grantReward(30, false);
                            rewardPending = false;
                            adLoadRequested = false;
                            loadRewardedAd();

                        }

                    });
            // RewardListener is the reward callback for this show. rewardPending is what the
            // dismissal callback checks afterwards.
            home.rewardedInShop.show(home, new RewardListener(this));
        } else loadRewardedAd();
    }

    /**
     * Applies one reward. The adsRemoved case ignores amount and the gold case adds amount, then a
     * non-cancelable RewardDialog is shown.
     */
    public final void grantReward(int amount, boolean adsRemoved) {
        purchasesEnabled = false;
        // The assignment expressions both update the in-memory app state and pass the new value to
        // savePref under "Ads" or "Gold". For example, gold 40 plus amount 525 stores 565.
        if (adsRemoved) home.app.savePref(home.app.ads = false, "Ads");
        else home.app.savePref(home.app.gold = home.app.getGold() + amount, "Gold");

        // setCancelable(false) keeps the reward dialog from being dismissed by back or outside
        // taps.
        DialogFragment dialog = new RewardDialog(amount, this, adsRemoved);
        dialog.setCancelable(false);
        // commitAllowingStateLoss lets the dialog be added even when a reward callback arrives
        // after the activity has saved its state, where commit would throw.
        home.getSupportFragmentManager().beginTransaction().add(dialog, "DialogComplete")
                .commitAllowingStateLoss();
    }

    /**
     * Runs when the connection attempt reports back. Only a result whose a equals 0 leads to
     * queries; any other result only writes b to the debug log.
     */
    public final void onBillingSetupFinished(BillingResult billingResult) {

        if (billingResult.a == 0) {

            // The product query is guarded by H, while the purchase query below runs with its own
            // H check regardless.
            if (billingClient.H()) {

                // Four products, all of type "inapp": 100_gold, 525_gold, 1100_gold and
                // ads_remover. processPurchases and grantPurchaseReward match these same ids by
                // substring.
                QueryProductDetailsParams.Product.Builder product100Builder = new QueryProductDetailsParams.Product.Builder();
                product100Builder.a = "100_gold";
                product100Builder.b = "inapp";
                QueryProductDetailsParams.Product product100 = product100Builder.a();
                QueryProductDetailsParams.Product.Builder product525Builder = new QueryProductDetailsParams.Product.Builder();
                product525Builder.a = "525_gold";
                product525Builder.b = "inapp";
                QueryProductDetailsParams.Product product525 = product525Builder.a();
                QueryProductDetailsParams.Product.Builder product1100Builder = new QueryProductDetailsParams.Product.Builder();
                product1100Builder.a = "1100_gold";
                product1100Builder.b = "inapp";
                QueryProductDetailsParams.Product product1100 = product1100Builder.a();
                QueryProductDetailsParams.Product.Builder removeAdsBuilder = new QueryProductDetailsParams.Product.Builder();
                removeAdsBuilder.a = "ads_remover";
                removeAdsBuilder.b = "inapp";
                ImmutableList productList = ImmutableList.of(product100, product525, product1100, removeAdsBuilder.a());

                QueryProductDetailsParams.Builder queryProductDetailsParamsBuilder = new QueryProductDetailsParams.Builder();
                // Always passes here, because exactly four products were just listed.
                if (productList == null || productList.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                // Collects the product types other than play_pass_subs. All four are "inapp", so
                // the set has size 1. Adding a "subs" product would make it 2 and throw.
                HashSet hashSet = new HashSet<>();
                UnmodifiableListIterator productIterator = productList.listIterator(0);
                while (productIterator.hasNext()) {
                    QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) productIterator.next();
                    if (!"play_pass_subs".equals(product.b)) {
                        hashSet.add(product.b);
                    }
                }
                if (hashSet.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                queryProductDetailsParamsBuilder.a = zzu.zzj(productList);
                QueryProductDetailsParams params = new QueryProductDetailsParams(queryProductDetailsParamsBuilder);

                // This local shadows the field but is the same client object.
                BillingClientImpl billingClient = this.billingClient;
                RewardListener listener = new RewardListener(this);
                // Each of the three failing branches replaces productDetailsList with a fresh
                // empty list. When N returns non-null, the request goes out with RewardListener as
                // its listener.
                if (!billingClient.H()) {

                    // The log entry pairs the numbers given to createLogEntry with the result
                    // f_2.j.
                    billingClient.g.log(AlarmScheduler.createLogEntry(2, 7, f_2.j));
                    productDetailsList = new ArrayList<>();
                } else if (!billingClient.q) {

                    // Reached when the client's q flag is false, so no product request is sent.
                    zzb.zzj("BillingClient", "Querying product details is not supported.");
                    billingClient.g.log(AlarmScheduler.createLogEntry(20, 7, f_2.o));
                    productDetailsList = new ArrayList<>();
                } else if (billingClient.N(new BillingTask(billingClient, params, listener, 0), 30000L,
                        new BillingTimeoutTask(0, billingClient, listener), billingClient.J()) == null) {
                    // When N returns null, the result from L is logged and the product list is
                    // emptied.
                    BillingResult errorResult = billingClient.L();
                    billingClient.g.log(AlarmScheduler.createLogEntry(25, 7, errorResult));
                    productDetailsList = new ArrayList<>();
                }
            }

            //Query Purchases
            BillingClientImpl client = billingClient;
            // Every path gives RewardListener an onItemsLoaded call, either straight away with
            // zzu.zzk() or later from the request sent through N.
            RewardListener listener = new RewardListener(this);
            if (!client.H()) {

                client.g.log(AlarmScheduler.createLogEntry(2, 9, f_2.j));
                listener.onItemsLoaded(zzu.zzk());
            } else if (TextUtils.isEmpty("inapp")) {

                zzb.zzj("BillingClient", "Please provide a valid product type.");
                client.g.log(AlarmScheduler.createLogEntry(50, 9, f_2.e));
                listener.onItemsLoaded(zzu.zzk());
            } else if (client.N(new BillingTask(client, "inapp", listener, 4), 30000L,
                    new BillingTimeoutTask(2, client, listener), client.J()) == null) {
                BillingResult errorResult = client.L();
                client.g.log(AlarmScheduler.createLogEntry(25, 9, errorResult));
                listener.onItemsLoaded(zzu.zzk());
            }
        } else {

            // No retry follows, so a failed setup leaves productDetailsList empty and buy buttons
            // without effect for this view.
            Log.d("IABUtil/Security", billingResult.b);
        }
    }

    /** A purchase flow that ended with purchases hands them on as a query would. */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Ignores any result whose a is not 0, and a null purchase list even when a is 0.
        if (billingResult.a == 0 && purchases != null) {
            processPurchases(purchases);
        }
    }

    /**
     * Checks each purchase in order and starts at most one acknowledge or consume request per
     * purchase. Results come back through a BillingListener bound to that purchase.
     */
    public final void processPurchases(List<Purchase> purchases) {

        // optInt defaults to 1, so a purchase without purchaseState counts as not pending. For
        // example, state 0 maps to 1 and is processed, and state 4 maps to 2 and is skipped.
        for (Purchase purchase : purchases) {
            // pending purchases (state 4) are skipped
            if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                boolean validSignature;

                // The key comes from the lisansAnahtari string resource, and purchase.a and
                // purchase.b are checked against it.
                try {
                    validSignature = PurchaseSignatureVerifier.verifyPurchase(
                            home.getString(R.string.lisansAnahtari), purchase.a, purchase.b);
                } catch (IOException erro) {
                    Log.e("IABUtil/Security", "Got an exception trying to validate a purchase: " + erro);
                    validSignature = false;
                }

                // A purchase that fails verification, including through IOException, is passed
                // over without any callback.
                if (validSignature) {
                    // Substring match on a(), so any id containing ads_remover takes the
                    // acknowledge path. Every other verified purchase is consumed.
                    boolean isAdsRemover = purchase.a().contains("ads_remover");
                    JSONObject json = purchase.c;
                    if (isAdsRemover) {

                        // A missing acknowledged key defaults to true, so only purchases
                        // explicitly marked false are sent again. An acknowledged ads_remover
                        // purchase gets no callback here.
                        if (!json.optBoolean("acknowledged", true)) {

                            // Cleared before the request so it is already false by the time any
                            // listener result arrives.
                            purchasesEnabled = false;
                            // Reads "token" and falls back to "purchaseToken". optString returns
                            // "" when both keys are missing, and the isEmpty branch below catches
                            // that.
                            String token = json.optString("token", json.optString("purchaseToken"));
                            if (token == null) throw new IllegalArgumentException("Purchase token must be set");

                            // The token is the only thing the acknowledge and consume requests are
                            // given.
                            PurchaseTokenParams params = new PurchaseTokenParams();
                            params.purchaseToken = token;
                            BillingClientImpl client = billingClient;
                            // The listener is bound to this purchase, so each response can be tied
                            // back to the item it concerns.
                            BillingListener listener = new BillingListener(this, purchase);

                            // Each branch ends in onAcknowledgeResponse, so the listener gets a
                            // result even when no request is sent.
                            if (!client.H()) {

                                BillingLogger logger = client.g;
                                BillingResult err2 = f_2.j;
                                logger.log(AlarmScheduler.createLogEntry(2, 3, err2));
                                listener.onAcknowledgeResponse(err2);

                            } else if (TextUtils.isEmpty(params.purchaseToken)) {
                                // An empty token is reported to the listener with f_2.g, and no
                                // request is made.
                                zzb.zzj("BillingClient", "Please provide a valid purchase token.");

                                BillingLogger logger = client.g;
                                BillingResult err3 = f_2.g;
                                logger.log(AlarmScheduler.createLogEntry(26, 3, err3));
                                listener.onAcknowledgeResponse(err3);

                            } else if (!client.m) {

                                // Reached when the client's m flag is false. The listener receives
                                // f_2.b.
                                BillingLogger logger = client.g;
                                BillingResult notSupported = f_2.b;
                                logger.log(AlarmScheduler.createLogEntry(27, 3, notSupported));
                                listener.onAcknowledgeResponse(notSupported);

                            } else if (client.N(new BillingTask(client, params, listener, 2), 30000L,
                                    new BillingTimeoutTask(1, client, listener), client.J()) == null) {
                                // When N returns null, L supplies the result that is logged and
                                // given to the listener.
                                BillingResult errorResult2 = client.L();
                                client.g.log(AlarmScheduler.createLogEntry(25, 3, errorResult2));
                                listener.onAcknowledgeResponse(errorResult2);
                            }
                        }
                    } else {

                        // Consumables are sent to consume regardless of their acknowledged flag,
                        // unlike ads_remover above.
                        purchasesEnabled = false;
                        // Same lookup as the acknowledge path; a missing token leaves an empty
                        // string.
                        String token = json.optString("token", json.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        // Built the same way as for acknowledging and also handed to
                        // ConsumeTimeoutTask below.
                        PurchaseTokenParams params = new PurchaseTokenParams();
                        params.purchaseToken = token;
                        BillingClientImpl client = billingClient;
                        BillingListener listener = new BillingListener(this, purchase);

                        // Each failing branch reports through onConsumeResponse, so
                        // BillingListener gets a result even when no request is sent.
                        if (!client.H()) {

                            // Result f_2.j is logged together with the numbers given to
                            // createLogEntry, then passed on.
                            BillingLogger logger = client.g;
                            BillingResult err2 = f_2.j;
                            logger.log(AlarmScheduler.createLogEntry(2, 4, err2));
                            listener.onConsumeResponse(err2);

                        } else if (client.N(new BillingTask(client, params, listener, 1), 30000L,
                                new ConsumeTimeoutTask(client, listener, params), client.J()) == null) {
                            // Reached when N returns null. L's result is logged and reported
                            // through onConsumeResponse.
                            BillingResult errorResult3 = client.L();
                            client.g.log(AlarmScheduler.createLogEntry(25, 4, errorResult3));
                            listener.onConsumeResponse(errorResult3);
                        }
                    }

                }
            }
        }
    }

    /**
     * Checks ids in a fixed order and the first contained substring wins. A purchase matching none
     * of the four grants nothing.
     */
    public final void grantPurchaseReward(Purchase purchase) {

        if (purchase.a().contains("100_gold")) grantReward(100, false);
        else if (purchase.a().contains("525_gold")) grantReward(525, false);
        else if (purchase.a().contains("1100_gold")) grantReward(1100, false);
        else if (purchase.a().contains("ads_remover")) grantReward(0, true);
    }

    /**
     * Finds every stored ProductDetails whose c equals productId and runs one launch attempt for
     * each. With no match, or an empty list, nothing happens.
     */
    public final void launchPurchaseFlow(String productId) {

        if (productDetailsList != null) {

            // Entries exist only after a successful product query. Until then a click has no
            // effect.
            for (ProductDetails productDetails : productDetailsList) {
                if (productDetails.c.equals(productId)) {

                    BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
                    builder.a = productDetails;
                    // The offer token is copied only when a() is non-null; otherwise builder.b
                    // stays null.
                    if (productDetails.a() != null) {
                        builder.b = productDetails.a().a;
                    }
                    zzm.zzc(builder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                    zzm.zzc(builder.b, "offerToken is required for constructing ProductDetailsParams.");
                    ImmutableList productParamsList = ImmutableList.of(new BillingFlowParams.ProductDetailsParams(builder));

                    // The list always holds exactly one product here, so the type and package
                    // checks below trivially pass.
                    ArrayList arrayList = new ArrayList<>(productParamsList);
                    boolean hasProducts = !arrayList.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    BillingFlowParams.ProductDetailsParams firstProduct = (BillingFlowParams.ProductDetailsParams) arrayList.get(0);

                    // Compares each product after the first with the first product's type d.
                    // play_pass_subs entries are exempt.
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        BillingFlowParams.ProductDetailsParams productDetailsParams = (BillingFlowParams.ProductDetailsParams) arrayList.get(i2);
                        if (productDetailsParams == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (i2 != 0 && !productDetailsParams.a.d.equals(firstProduct.a.d) && !productDetailsParams.a.d.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                    // Package names come from the JSON in field b of each product and must agree
                    // unless either product is play_pass_subs.
                    String packageName = firstProduct.a.b.optString("packageName");
                    for (BillingFlowParams.ProductDetailsParams product3 : (ArrayList<BillingFlowParams.ProductDetailsParams>) arrayList) {

                        if (!firstProduct.a.d.equals("play_pass_subs") && !product3.a.d.equals("play_pass_subs") && !packageName.equals(product3.a.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }

                    }
                    // Every optional field is set to null, 0, false or empty here, so the later
                    // branches that read them add nothing to the request.
                    BillingFlowParams params = new BillingFlowParams();
                    // True only when the first product's JSON has a non-empty packageName. It is
                    // the value that makes shouldUseExtraParams true below.
                    params.a = hasProducts && !((BillingFlowParams.ProductDetailsParams) arrayList.get(0)).a.b.optString("packageName").isEmpty();
                    params.b = null;
                    params.c = null;
                    boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                    boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                    if (hasOldPurchase && hasExternalTransactionId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }

                    // All-zero proration values mean no prorationMode key is ever put in the
                    // extras.
                    BillingFlowParams.SubscriptionUpdateParams subscriptionParams = new BillingFlowParams.SubscriptionUpdateParams();
                    subscriptionParams.a = null;
                    subscriptionParams.c = 0;
                    subscriptionParams.d = 0;
                    subscriptionParams.b = null;
                    params.d = subscriptionParams;
                    // f starts empty, so accountIdList below is empty and the SKU-based branches
                    // are skipped.
                    params.f = new ArrayList<>();
                    params.g = false;
                    params.e = zzu.zzj(arrayList);

                    //Launch
                    BillingClientImpl billingClient = this.billingClient;
                    // The Home activity is used both to read its launching intent and to start the
                    // purchase activity.
                    Activity activity = home;

                    // Each refusing branch logs and passes a result to K, and nothing is started.
                    if (!billingClient.H()) {

                        BillingLogger logger = billingClient.g;
                        BillingResult err = f_2.j;
                        logger.log(AlarmScheduler.createLogEntry(2, 2, err));
                        billingClient.K(err);
                    } else {

                        // accountIdList copies f, and travel is params.e, the list holding the one
                        // product.
                        ArrayList accountIdList = new ArrayList<>();
                        accountIdList.addAll(params.f);
                        List travel = params.e;
                        SkuDetails skuDetails = (SkuDetails) zzz.zza(accountIdList, null);
                        BillingFlowParams.ProductDetailsParams productDetailsParams = (BillingFlowParams.ProductDetailsParams) zzz.zza(travel, null);
                        if (skuDetails != null) {

                            throw null;
                        }
                        // The id and type of the first product choose the request sent later.
                        String productId2 = productDetailsParams.a.c;
                        String productType = productDetailsParams.a.d;
                        // Only a "subs" product on a client whose j is false is refused here. The
                        // four shop items are "inapp".
                        if (productType.equals("subs") && !billingClient.j) {

                            zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                            BillingLogger logger = billingClient.g;
                            BillingResult notSupported = f_2.l;
                            logger.log(AlarmScheduler.createLogEntry(9, 2, notSupported));
                            billingClient.K(notSupported);
                        } else {

                            BillingFlowParams.SubscriptionUpdateParams subParams = params.d;
                            // With b, c and the proration values empty, only params.a and params.g
                            // count. g is false, so this is true exactly when the product has a
                            // package name.
                            boolean shouldUseExtraParams = params.b != null || params.c != null;
                            shouldUseExtraParams = shouldUseExtraParams || subParams.b != null || subParams.c != 0 || subParams.d != 0 || params.a || params.g;
                            if (shouldUseExtraParams && !billingClient.l) {

                                zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                                BillingLogger logger = billingClient.g;
                                BillingResult errorResult = f_2.f;
                                logger.log(AlarmScheduler.createLogEntry(18, 2, errorResult));
                                billingClient.K(errorResult);
                            } else if (accountIdList.size() > 1 && !billingClient.p_3) {

                                // accountIdList is empty in this flow, so this branch cannot be
                                // taken.
                                zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                                BillingLogger logger = billingClient.g;
                                BillingResult multiItemNotSupported = f_2.m;
                                logger.log(AlarmScheduler.createLogEntry(19, 2, multiItemNotSupported));
                                billingClient.K(multiItemNotSupported);
                            } else if (!travel.isEmpty() && !billingClient.q) {

                                // travel always holds one product here, so passing this check
                                // requires the client's q flag to be true.
                                zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                BillingLogger logger = billingClient.g;
                                BillingResult productDetailsNotSupported = f_2.o;
                                logger.log(AlarmScheduler.createLogEntry(20, 2, productDetailsNotSupported));
                                billingClient.K(productDetailsNotSupported);
                            } else {

                                // The handler from d is passed to N with the request below.
                                Handler handler = billingClient.d;
                                Future future = null;
                                // Cleared only when the offer-token extras are refused, which
                                // stops the wait on future below.
                                boolean launchable = true;
                                // When l is set, a Bundle of extras is built and sent with
                                // BuyIntentTask; otherwise BillingTask type 3 gets only the id and
                                // type.
                                if (billingClient.l) {

                                    boolean additionalSkuList = billingClient.m;
                                    boolean other2 = billingClient.t;

                                    // The value comes from the client's c field.
                                    Bundle extraParams = new Bundle();
                                    extraParams.putString("playBillingLibraryVersion",
                                            billingClient.c);

                                    // d takes priority over c, and only a non-zero value is
                                    // written. Both are 0 here, so the key is absent.
                                    int prorationMode = subParams.d;
                                    if (prorationMode != 0) {
                                        extraParams.putInt("prorationMode", prorationMode);
                                    } else {
                                        int prorationMode2 = subParams.c;
                                        if (prorationMode2 != 0) {
                                            extraParams.putInt("prorationMode", prorationMode2);
                                        }
                                    }
                                    // The account and profile ids are null in this flow, so
                                    // neither key is written.
                                    if (!TextUtils.isEmpty(params.b)) {
                                        extraParams.putString("accountId", params.b);
                                    }
                                    if (!TextUtils.isEmpty(params.c)) {
                                        extraParams.putString("obfuscatedProfileId", params.c);
                                    }
                                    if (params.g) {
                                        extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }

                                    if (!TextUtils.isEmpty(((String) null))) {
                                        extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    // The old-purchase fields of the update params are null here,
                                    // so none of these keys are written.
                                    if (!TextUtils.isEmpty(params.d.a)) {
                                        extraParams.putString("oldSkuPurchaseToken", params.d.a);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(params.d.b)) {
                                        extraParams.putString("originalExternalTransactionId", params.d.b);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("paymentsPurchaseParams", null);
                                    }
                                    // The extras flags follow the client's m and t fields.
                                    if (additionalSkuList) {
                                        extraParams.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (other2) {
                                        extraParams.putBoolean("enableAlternativeBilling", true);
                                    }
                                    // accountIdList is empty in this flow, so the else branch
                                    // builds the extras from the product list.
                                    if (!accountIdList.isEmpty()) {

                                        ArrayList<String> skuNamesList = new ArrayList<>();
                                        ArrayList<String> skuTypesList = new ArrayList<>();
                                        ArrayList<String> skuApprovedPriceList = new ArrayList<>();
                                        ArrayList<String> skuIsConsented = new ArrayList<>();
                                        ArrayList<String> skuPriceCurrencyList = new ArrayList<>();

                                        Iterator skuDetailsIterator = accountIdList.iterator();
                                        if (skuDetailsIterator.hasNext()) {

                                            SkuDetails skuDetails1 = (SkuDetails) skuDetailsIterator.next();
                                            skuDetails1.getClass();
                                            throw null;
                                        }
                                        if (!skuNamesList.isEmpty()) {
                                            extraParams.putStringArrayList("skuDetailsTokens", skuNamesList);
                                        }
                                        if (accountIdList.size() > 1) {

                                            ArrayList<String> additionalSkuList2 = new ArrayList<>(accountIdList.size() - 1);
                                            ArrayList<String> additionalSkuTypeList = new ArrayList<>(accountIdList.size() - 1);

                                            int i3 = 1;
                                            for (int size = accountIdList.size(); i3 < size; ++i3) {

                                                SkuDetails additionalSku = (SkuDetails) accountIdList.get(i3);
                                                additionalSku.getClass();
                                                throw null;
                                            }
                                            extraParams.putStringArrayList("additionalSkus", additionalSkuList2);
                                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypeList);
                                        }
                                    } else {

                                        // Capacity is size minus one; with one product it is 0.
                                        // Only products after the first are added to these two
                                        // lists.
                                        ArrayList<String> ferreCode = new ArrayList<>(travel.size() - 1);
                                        ArrayList<String> companyTerm = new ArrayList<>(travel.size() - 1);
                                        ArrayList<String> agentData = new ArrayList<>();
                                        ArrayList<String> conversionData = new ArrayList<>();
                                        ArrayList<String> digitalAssetList = new ArrayList<>();

                                        // Traced for one product: one offer token in
                                        // SKU_OFFER_ID_TOKEN_LIST, f and g added only when
                                        // non-empty, and no additionalSkus.
                                        for (int i5 = 0; i5 < travel.size(); ++i5) {

                                            BillingFlowParams.ProductDetailsParams obj = (BillingFlowParams.ProductDetailsParams) travel.get(i5);
                                            ProductDetails productDetails1 = obj.a;

                                            // Field f must be non-null, because isEmpty is called
                                            // on it directly.
                                            String extraOfferId = productDetails1.f;
                                            if (!extraOfferId.isEmpty())
                                                agentData.add(extraOfferId);

                                            // The offer token is added even when null, so the list
                                            // always has one entry per product.
                                            String str3 = obj.b;
                                            conversionData.add(str3);

                                            String postbackDate = productDetails1.g;
                                            if (!TextUtils.isEmpty(postbackDate))
                                                digitalAssetList.add(postbackDate);

                                            // The first product is the main item, and only later
                                            // products become additional SKUs with their types.
                                            if (i5 > 0) {

                                                String str4 = ((BillingFlowParams.ProductDetailsParams) travel.get(i5)).a.c;
                                                ferreCode.add(str4);
                                                String str5 = ((BillingFlowParams.ProductDetailsParams) travel.get(i5)).a.d;
                                                companyTerm.add(str5);
                                            }
                                        }

                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", conversionData);
                                        if (!agentData.isEmpty()) {
                                            extraParams.putStringArrayList("skuDetailsTokens", agentData);
                                        }
                                        if (!digitalAssetList.isEmpty()) {

                                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", digitalAssetList);
                                        }
                                        if (!ferreCode.isEmpty()) {

                                            extraParams.putStringArrayList("additionalSkus", ferreCode);
                                            extraParams.putStringArrayList("additionalSkuTypes", companyTerm);
                                        }
                                    }
                                    // The offer-token list is always present from the branch
                                    // above. A client whose n is false refuses the launch and no
                                    // purchase screen opens.
                                    if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.n) {
                                        BillingLogger logger = billingClient.g;
                                        BillingResult extraParamsNotSupported = f_2.n;
                                        logger.log(AlarmScheduler.createLogEntry(21, 2, extraParamsNotSupported));
                                        billingClient.K(extraParamsNotSupported);
                                        launchable = false;
                                    } else {
                                        if (skuDetails != null) {

                                            throw null;
                                        }

                                        // hasPackageName decides between the later request types
                                        // when q is false.
                                        String packageName2 = productDetailsParams.a.b.optString("packageName");
                                        boolean hasPackageName;
                                        if (!TextUtils.isEmpty(packageName2)) {

                                            extraParams.putString("skuPackageName", productDetailsParams.a.b.optString("packageName"));
                                            hasPackageName = true;
                                        } else {
                                            hasPackageName = false;
                                        }
                                        if (!TextUtils.isEmpty(null)) {

                                            extraParams.putString("accountName", null);
                                        }

                                        // PROXY_PACKAGE is read from the intent that started Home.
                                        // Its version comes from the package manager of the
                                        // client's f field, or is "package not found".
                                        Intent intent = activity.getIntent();
                                        if (intent == null) {
                                            zzb.zzj("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {

                                            String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                            extraParams.putString("proxyPackage", stringExtra);
                                            try {
                                                String proxyPackageVersion = billingClient.f.getPackageManager().getPackageInfo(stringExtra, 0).versionName;
                                                extraParams.putString("proxyPackageVersion", proxyPackageVersion);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                extraParams.putString("proxyPackageVersion", "package not found");
                                            }

                                        }
                                        // Reaching here needs q true and a non-empty product list,
                                        // so requestType is always 17 in this flow. 15, 9 and 6
                                        // apply only when q is false.
                                        int requestType = billingClient.q && !travel.isEmpty() ? 17
                                                : billingClient.o && hasPackageName ? 15
                                                : billingClient.m ? 9 : 6;

                                        // The request waits up to 5000 ms on the handler, and no
                                        // timeout task is given.
                                        future = billingClient.N(new BuyIntentTask(billingClient, requestType, productId2, productType, params, extraParams), 5000L, null, handler);
                                    }
                                } else {
                                    // Without l, only the product id and type are sent, as
                                    // BillingTask type 3.
                                    future = billingClient.N(new BillingTask(billingClient, productId2, productType, 3), 5000L, null, handler);
                                }

                                // A null future from N makes get throw NullPointerException, which
                                // lands in the generic catch and reports f_2.j.
                                if (launchable) {
                                    try {

                                        // Blocks the calling thread for up to 5000 ms while the
                                        // buy-intent request completes.
                                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = zzb.zzb(bundle, "BillingClient");
                                        String debugMessage = zzb.zzf(bundle, "BillingClient");
                                        // The code and message are read from the returned bundle.
                                        // A non-zero code is logged and passed to K as a new
                                        // BillingResult.
                                        if (responseCode != 0) {

                                            zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                            BillingResult errorCode = new BillingResult();
                                            errorCode.a = responseCode;
                                            errorCode.b = debugMessage;
                                            billingClient.g.log(AlarmScheduler.createLogEntry(3, 2, errorCode));
                                            billingClient.K(errorCode);
                                        } else {
                                            // On success, the PendingIntent stored under
                                            // BUY_INTENT is forwarded in an Intent that starts
                                            // ProxyBillingActivity from Home.
                                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                            intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                            activity.startActivity(intent);
                                        }
                                    } catch (CancellationException | TimeoutException errorCode2) {

                                        // Cancellation or the 5000 ms timeout report f_2.k. The
                                        // more specific exceptions must be caught before the
                                        // generic catch below.
                                        zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", errorCode2);
                                        BillingResult errorCode = f_2.k;
                                        billingClient.g.log(AlarmScheduler.createLogEntry(4, 2, errorCode));
                                        billingClient.K(errorCode);
                                    } catch (Exception launchError) {

                                        // Any other failure, including a null bundle or future, is
                                        // logged with f_2.j and passed to K.
                                        zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", launchError);
                                        BillingResult errorCode = f_2.j;
                                        billingClient.g.log(AlarmScheduler.createLogEntry(5, 2, errorCode));
                                        billingClient.K(errorCode);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
