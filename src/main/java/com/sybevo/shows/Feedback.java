/*
 * Collects free-text feedback and POSTs it as one form field to the URL in R.string.form_url
 * through a Volley queue. Empty or whitespace-only input is refused with a snackbar. A
 * non-cancelable progress dialog covers the request. Any response closes the screen, and a
 * non-empty body is reported as success. On a network error the screen stays open, so the user can
 * send again. Two banners load only when MainActivityNew.adsEnabled is set, and the queue is
 * stopped when the activity is destroyed.
 */
package com.sybevo.shows;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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

import java.util.HashMap;
import java.util.Map;

public class Feedback extends AppCompatActivity {
    Shimmer shimmerAnimator;
    EditText feedbackInput;
    ProgressDialog progressDialog;
    ShimmerButton submitButton;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Touches outside the window do not close the activity.
        setFinishOnTouchOutside(false);
        this.feedbackInput = findViewById(R.id.edtFeedback);
        this.submitButton = findViewById(R.id.submit);
        this.submitButton.setTextColor(Color.parseColor("#830481"));
        this.shimmerAnimator = new Shimmer();
        this.progressDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user. Each of the two response callbacks dismisses
        // it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Sending...");
        this.shimmerAnimator.start(this.submitButton);
        this.requestQueue = Volley.newRequestQueue(getApplicationContext());
        this.feedbackInput.setTextColor(Color.WHITE);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed text is checked for length; the untrimmed text is what gets
                // sent. For example, "  hi " passes and is posted as "  hi ".
                if (Feedback.this.feedbackInput.getText().toString().trim().length() > 0) {
                    Feedback.this.submitFeedback(Feedback.this.feedbackInput.getText().toString());
                } else {
                    Snackbar.make(v, "Required Field is Empty!", Snackbar.LENGTH_LONG).show();
                }
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = findViewById(R.id.adView);
        AdView adView2 = findViewById(R.id.adView2);
        // Both banners load only when MainActivityNew.adsEnabled is set.
        if (MainActivityNew.adsEnabled) {
            adView.loadAd(new AdRequest.Builder().build());
            adView2.loadAd(new AdRequest.Builder().build());
        }
    }

    public void submitFeedback(final String feedback) {
        this.progressDialog.show();
        String url = getString(R.string.form_url);
        Request<String> stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override 
                    public void onResponse(String str) {
                        Log.d("TAG", "Response: " + str);
                        // Success depends only on the body being non-empty. Either way the dialog
                        // is dismissed and the activity finishes.
                        if (str.length() > 0) {
                            Toast.makeText(Feedback.this, "Successfully Submitted!", Toast.LENGTH_LONG).show();
                            Feedback.this.feedbackInput.setText(null);
                            Feedback.this.shimmerAnimator.cancel();
                        } else {
                            Toast.makeText(Feedback.this, "Try Again!", Toast.LENGTH_LONG).show();
                        }
                        Feedback.this.progressDialog.dismiss();
                        Feedback.this.finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override 
                    public void onErrorResponse(VolleyError volleyError) {
                        // The activity stays open and the typed text is kept, so the user can
                        // submit again.
                        Feedback.this.progressDialog.dismiss();
                        Toast.makeText(Feedback.this, "Error while Submitting Data", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override 
            protected Map<String, String> getParams() {
                // The map is sent as the form-encoded POST body, with the feedback under a single
                // field key.
                Map<String, String> params = new HashMap<>();
                params.put("entry.1585527949", feedback);
                return params;
            }
        };
        // The first attempt times out after 50000 ms, and one retry is allowed. Volley grows the
        // timeout by the multiplier, so the retry waits 50000 + 50000 × 1.0 = 100000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        this.requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers when the screen goes away.
        requestQueue.stop();
    }
}
