/*
 * Runs one search end to end under Robolectric. It types a query into an empty screen, fires the
 * search action and captures the intent that would start the next screen. It then launches that
 * screen, moves its pager and recreates it twice. Finally it checks that the query text survives,
 * that each tab loads its search address, and that each tab's spinner shows until its page
 * finishes.
 */
package com.valnerex.reverseimagesearch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextSearchActivityTest {
    @Test
    public void searchStartsNextScreenWhoseTabsLoadTheQuery() {
        TextSearchActivity first = Robolectric.setupActivity(TextSearchActivity.class);
        first.query.setText("red fox");
        first.query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(first).getNextStartedActivity();

        var screen = Robolectric.buildActivity(TextSearchActivity.class, next).setup();
        // Picking the last tab without animation gives the recreated activity a non-default page
        // to restore.
        screen.get().pager.setCurrentItem(2, false);
        TextSearchActivity second = screen.recreate().recreate().get();
        assertEquals("red fox", second.query.getText().toString());
        second.pager.setCurrentItem(0);
        // Idling the main looper lets pending fragment transactions and page loads run before the
        // fragments are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> urls = new ArrayList<>();
        // The order returned by getFragments sets the order of urls, which the final assertion
        // expects to match the tab order.
        for (Fragment f : second.getSupportFragmentManager().getFragments()) {
            WebViewFragment tab = (WebViewFragment) f;
            urls.add(shadowOf(tab.webView).getLastLoadedUrl());
            assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.progressbar).getVisibility());
            // Robolectric's WebView never finishes a load by itself, so the client callback is
            // invoked directly to make the tab hide its spinner.
            tab.webView.getWebViewClient().onPageFinished(tab.webView, tab.url);
            assertEquals(View.GONE, tab.getView().findViewById(R.id.progressbar).getVisibility());
        }
        assertEquals(List.of("https://www.bing.com/images/search?q=red fox",
                "https://www.flickr.com/search/?text=red fox",
                "https://www.google.co.in/search?tbm=isch&q=red fox"), urls);
    }
}
