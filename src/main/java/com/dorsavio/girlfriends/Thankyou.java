/*
 * Shows one centered message as the whole screen, built in code with no layout resource.
 */
package com.dorsavio.girlfriends;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.BaseActivity;

/**
 * Shown when the user confirms leaving the app.
 */
public class Thankyou extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setId(android.R.id.message);
        text.setGravity(Gravity.CENTER);
        // A bare float size is read as scaled pixels (sp).
        text.setTextSize(24);
        text.setText("Thank you for using the app!");
        setContentView(text);
    }
}
