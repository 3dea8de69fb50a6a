package com.sybevo.shows;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.romainpiel.shimmer.ShimmerButton;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the entered text as a POST through the request queue and closes after any response.
 */
public class Feedback extends androidx.appcompat.app.d_2 {
    com.romainpiel.shimmer.b_2 shimmerAnimator;
    EditText feedbackInput;
    ProgressDialog progressDialog;
    ShimmerButton submitButton;
    c.a.a.l requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Touching outside the window does not close it, so typed text isn't lost by accident.
        setFinishOnTouchOutside(false);
        this.feedbackInput = (EditText) findViewById(R.id.edtFeedback);
        this.submitButton = (ShimmerButton) findViewById(R.id.submit);
        this.submitButton.setTextColor(Color.parseColor("#830481"));
        this.shimmerAnimator = new com.romainpiel.shimmer.b_2();
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Sending...");
        this.shimmerAnimator.a(this.submitButton);
        this.requestQueue = c.a.a.t.j.a(getApplicationContext());
        this.feedbackInput.setTextColor(-1);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is rejected, but accepted text is sent untrimmed.
                if (Feedback.this.feedbackInput.getText().toString().trim().length() > 0) {
                    Feedback.this.submitFeedback(Feedback.this.feedbackInput.getText().toString());
                } else {
                    Snackbar.a(v, "Required Field is Empty!", 0).j();
                }
            }
        });
        com.google.android.gms.ads.i.a(this, new com.google.android.gms.ads.s.c_2() {
            @Override
            public void a(com.google.android.gms.ads.s.b_2 initializationStatus) {
            }
        });
        AdView adView = findViewById(R.id.adView);
        AdView adView2 = findViewById(R.id.adView2);
        // Both banners load only when MainActivityNew.sMainActivityFlag is set.
        if (MainActivityNew.sMainActivityFlag) {
            adView.a(new com.google.android.gms.ads.d_2.a_2().a());
            adView2.a(new com.google.android.gms.ads.d_2.a_2().a());
        }
    }

    public void submitFeedback(final String feedback) {
        this.progressDialog.show();
        String url = "https://docs.google.com/forms/d/e/YOUR_FORM_ID/formResponse";
        c.a.a.k<String> stringRequest = new c.a.a.t.i(
                1,
                url,
                new c.a.a.m.b_2<String>() {
                    @Override 
                    public void a(String str) {
                        Log.d("TAG", "Response: " + str);
                        // Any non-empty response body counts as success. The activity finishes
                        // after every response, even an empty one.
                        if (str.length() > 0) {
                            Toast.makeText(Feedback.this, "Successfully Submitted!", 1).show();
                            Feedback.this.feedbackInput.setText((CharSequence) null);
                            Feedback.this.shimmerAnimator.a();
                        } else {
                            Toast.makeText(Feedback.this, "Try Again!", 1).show();
                        }
                        Feedback.this.progressDialog.dismiss();
                        Feedback.this.finish();
                    }
                },
                new c.a.a.m.a_2() {
                    @Override 
                    public void a(c.a.a.r volleyError) {
                        // On error the activity stays open with the text kept, so the user can
                        // send again.
                        Feedback.this.progressDialog.dismiss();
                        Toast.makeText(Feedback.this, "Error while Submitting Data", 1).show();
                    }
                }
        ) {
            @Override 
            protected Map<String, String> h() {
                Map<String, String> params = new HashMap<>();
                // The whole feedback text goes under this single key.
                params.put("entry.1585527949", feedback);
                return params;
            }
        };
        stringRequest.a(new c.a.a.d_2(50000, 1, 1.0f));
        this.requestQueue.a(stringRequest);
    }
}
