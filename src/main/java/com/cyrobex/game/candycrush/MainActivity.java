/*
 * Activity that only runs the base AppCompatActivity creation and sets no content view of its own.
 */
package com.cyrobex.game.candycrush;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
