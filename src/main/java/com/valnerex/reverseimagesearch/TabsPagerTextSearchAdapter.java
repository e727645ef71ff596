/*
 * Supplies a pager with three WebViewFragments, each showing one site's image search for the same
 * query, which is fixed when the adapter is built and appended unchanged to each search URL.
 */
package com.valnerex.reverseimagesearch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabsPagerTextSearchAdapter extends FragmentPagerAdapter {
    String searchTerm;
    public TabsPagerTextSearchAdapter(FragmentManager fm) {
        super(fm);
    }
    public TabsPagerTextSearchAdapter(FragmentManager fm, String searchQuery) {
        super(fm);
        this.searchTerm=searchQuery;
    }
    @Override
    public Fragment getItem(int i) {
        if(i==0){
            WebViewFragment tab1 = new WebViewFragment();
            tab1.url =  "https://www.google.co.in/search?tbm=isch&q="+searchTerm;
            return tab1;
        }else if(i==1){
            WebViewFragment tab2 = new WebViewFragment();
            tab2.url =  "https://www.bing.com/images/search?q="+searchTerm;
            return tab2;
        }else{
            WebViewFragment tab3 = new WebViewFragment();
            tab3.url =  "https://www.flickr.com/search/?text="+searchTerm;
            return tab3;
        }
    }
    @Override
    public int getCount() {
        return 3;
    }

}
