/*
 * Sends a user's free-text request as a form POST and offers a way into a Telegram group. onCreate
 * fills the field from the launching Intent's "movieName" extra. It also sets up the progress
 * dialog, the link source, the ad SDKs and the click handlers. The request button calls
 * submitRequest only when the trimmed text is non-empty. submitRequest shows the progress dialog
 * and posts through a queue it creates on first use. Its callbacks dismiss the dialog: any
 * response, empty or not, closes the screen, while a network error leaves it open, and onDestroy
 * stops the queue if one exists.
 */
package com.sybevo.shows;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerButton;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.HashMap;
import java.util.Map;

public class Request extends AppCompatActivity {

    ShimmerButton requestButton;
    ProgressDialog progressDialog;
    EditText feedbackInput;
    RequestQueue requestQueue;
    /**
     * Started in onCreate and again by a tap on the field; a non-empty response cancels it.
     */
    Shimmer shimmerEffect;
    /**
     * Source of the "tel" link that joinGroup opens; it is built in onCreate, so joinGroup relies
     * on onCreate having run.
     */
    AppInitializer linkStore;


    /**
     * Opens the "tel" link limited to the Telegram package. If no installed activity handles that,
     * it shows a toast and opens the app's store page, first through the market: scheme and, if no
     * store app takes that, through the web store URL.
     */
    public void joinGroup(View view) {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkStore.getLink("tel"))).setPackage("org.telegram.messenger"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getBaseContext(), "Install Telegram to Join Group !", Toast.LENGTH_LONG).show();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "org.telegram.messenger")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "org.telegram.messenger")));
            }
        }

    }

    public void submitRequest(final String str) {

        // The dialog is non-cancelable, so it stays up until onResponse or onErrorResponse
        // dismisses it.
        progressDialog.show();

        com.android.volley.Request<String> stringRequest = new StringRequest(com.android.volley.Request.Method.POST,
                getString(R.string.form_url),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TAG", "Response: " + response);
                        // Success is judged only by body length: any non-empty body counts, and
                        // its content is only logged.
                        if (response.length() > 0) {
                            Toast.makeText(Request.this, "Successfully Requested!", Toast.LENGTH_LONG).show();
                            feedbackInput.setText(null);
                            requestButton.setText(R.string.requested);
                            shimmerEffect.cancel();
                        } else {
                            Toast.makeText(Request.this, "Try Again!", Toast.LENGTH_LONG).show();
                        }

                        progressDialog.dismiss();
                        // Runs after both branches, so an empty body also closes the screen after
                        // its toast.
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike onResponse, the error path keeps the screen and the typed text,
                        // so the user can tap again.
                        progressDialog.dismiss();
                        Toast.makeText(Request.this, "Error while Submitting Data", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // The form body has a single field, under the key shown, holding the untrimmed
                // text passed in.
                Map<String, String> map = new HashMap<>();
                map.put("entry.1419838652", str);
                return map;
            }
        };
        int socketTimeout = 50000;
        // Volley's default policy here gives a 50 000 ms first timeout, one retry and backoff
        // multiplier 1, so the retry's timeout grows to 50 000 + 50 000 × 1 = 100 000 ms.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        stringRequest.setRetryPolicy(retryPolicy);
        // The queue is created on first submit and reused by later submits from this screen;
        // onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue exists only once submitRequest has run, so leaving without submitting finds it
        // null.
        if (requestQueue != null)
            requestQueue.stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        // Touches outside the window do not close this activity.
        setFinishOnTouchOutside(false);

        feedbackInput = findViewById(R.id.edtFeedback);
        // Search passes its text plus a request line here; with no extra, getStringExtra yields
        // null and the field starts empty.
        feedbackInput.setText(getIntent().getStringExtra("movieName"));

        requestButton = findViewById(R.id.request);

        shimmerEffect = new Shimmer();
        // The button shimmers from the start until a successful submit cancels it.
        shimmerEffect.start(requestButton);

        progressDialog = new ProgressDialog(this);
        // Back cannot dismiss the dialog while a request is in flight.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Sending...");

        linkStore = new AppInitializer(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Consent is recorded as granted, with the current time, before StartApp is initialised.
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                true);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdView mAdView = findViewById(R.id.adView);
        AdView mAdView2 = findViewById(R.id.adView2);
        // Both banners are looked up either way but load only while the static flag in
        // MainActivityNew is set.
        if (MainActivityNew.adsEnabled) {
            mAdView.loadAd(new AdRequest.Builder().build());
            mAdView2.loadAd(new AdRequest.Builder().build());
        }

        feedbackInput.setTextColor(Color.WHITE);

        // A tap on the field brings back the shimmer and the R.string.req label in place of the
        // R.string.requested one.
        feedbackInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shimmerEffect.start(requestButton);
                requestButton.setText(R.string.req);

            }
        });

        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The trim serves only the emptiness check: whitespace-only input gets the
                // snackbar, and any other text is sent as typed, untrimmed.
                if (feedbackInput.getText().toString().trim().length() > 0) {
                    submitRequest(feedbackInput.getText().toString());
                } else {
                    Snackbar.make(view, "Required Field is Empty!", Snackbar.LENGTH_LONG).show();
                }

            }
        });

        findViewById(R.id.join).setOnClickListener(new JoinGroupClickListener(this));
    }
}
