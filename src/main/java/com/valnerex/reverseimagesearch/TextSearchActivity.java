/*
 * Shows a text search screen made of a query box and a tab pager. The pager gets an adapter built
 * from the "searchQuery" extra only when the launching intent carries that extra. Pressing the
 * keyboard's search action starts a new instance of this same activity with the typed text as that
 * extra, so each search opens a new screen instead of refreshing this one.
 */
package com.valnerex.reverseimagesearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

public class TextSearchActivity extends AppCompatActivity {
    EditText query;
    ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_search);

        query = findViewById(R.id.query);
        pager = findViewById(R.id.pager);

        String searchQuery = getIntent().getStringExtra("searchQuery");
        // With no extra, for example on a first launch, no adapter is set and the pager stays
        // empty.
        if (searchQuery != null) {
            query.setText(searchQuery);
            pager.setAdapter(new TabsPagerTextSearchAdapter(getSupportFragmentManager(), searchQuery));
        }

        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for other IME actions leaves them to the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                startActivity(new Intent(TextSearchActivity.this, TextSearchActivity.class)
                        .putExtra("searchQuery", query.getText().toString()));
                // Returning true marks the search action as handled.
                return true;
            }
        });
    }
}
