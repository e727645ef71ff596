/*
 * Tests WebViewActivity by launching it with a fixed "url" extra and an optional "htmlString"
 * extra. The cases check that the URL loads with JavaScript and built-in zoom enabled, and that
 * the progress bar stays visible until the client's finish or error callback hides it. They also
 * check that an error shows the please-try-later toast, and that a non-empty htmlString makes the
 * activity load the credits HTML from resources as data. The last case checks that the home menu
 * item finishes the activity.
 */
package com.valnerex.reverseimagesearch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Compared against the shadow's last loaded URL, so every case expects this exact string to be
     * loaded.
     */
    static final String URL = "https://example.com/page";

    WebViewActivity start(String htmlString) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", URL);
        // A null argument leaves the extra off entirely, while "" puts an empty extra. The credits
        // test covers both cases.
        if (htmlString != null) intent.putExtra("htmlString", htmlString);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsUrlWithSpinnerUntilPageFinishes() {
        WebViewActivity activity = start(null);
        WebView web = activity.findViewById(R.id.weview);
        View spinner = activity.findViewById(R.id.progressbar);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getBuiltInZoomControls());
        assertEquals(View.VISIBLE, spinner.getVisibility());
        web.getWebViewClient().onPageFinished(web, URL);
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void loadErrorHidesSpinnerAndShowsToast() {
        WebViewActivity activity = start(null);
        WebView web = activity.findViewById(R.id.weview);
        // Passing null for the request and the error still works because only the spinner and the
        // toast are checked afterwards.
        web.getWebViewClient().onReceivedError(web, null, null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
        assertEquals(activity.getString(R.string.please_try_later), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void creditsReplaceThePageOnlyWhenHtmlStringIsNonEmpty() {
        WebViewActivity activity = start("credits");
        ShadowWebView credits = shadowOf((WebView) activity.findViewById(R.id.weview));
        assertEquals(URL, credits.getLastLoadedUrl());
        assertEquals(activity.getString(R.string.credit_html), credits.getLastLoadData().data);
        // An empty htmlString must not call loadData, so the shadow reports no load data at all.
        assertNull(shadowOf((WebView) start("").findViewById(R.id.weview)).getLastLoadData());
    }

    @Test
    public void upFinishesTheScreen() {
        WebViewActivity activity = start(null);
        // android.R.id.home is the id the action bar gives its up button.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
