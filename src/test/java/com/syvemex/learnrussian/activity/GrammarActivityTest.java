/*
 * Follows the grammar path from the main screen. Drawer row 4 opens GrammarActivity with its tabs,
 * and a topic row in a tab opens GrammarDetailActivity. That page loads its HTML into a WebView
 * and shows a progress bar. The test fires the page-finished callback itself, because
 * Robolectric's WebView loads nothing on its own.
 */
package com.syvemex.learnrussian.activity;

import static com.syvemex.learnrussian.Screens.next;
import static com.syvemex.learnrussian.Screens.settle;
import static com.syvemex.learnrussian.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import codepro.GrammarDetailFragment;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrammarActivityTest {

    @Test
    public void drawerRowOpensTheTabsAndATopicOpensItsPage() throws Exception {
        Screens.setUpHost();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Row 4 of the drawer is the grammar entry.
        tap((RecyclerView) main.findViewById(R.id.drawerList), 4);
        GrammarActivity grammar = next();

        TabLayout tabs = grammar.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Nouns", tabs.getTabAt(0).getText());
        assertEquals("Verbs", tabs.getTabAt(1).getText());
        // Each tab lists the topics of its own menu file.
        assertEquals("Gender of nouns", title(topics(grammar, "Nouns"), 0));
        assertEquals("Present tense", title(topics(grammar, "Verbs"), 0));

        // Row 1 of Nouns is the plural topic. Its page takes the tab's title, not the topic's.
        RecyclerView nouns = topics(grammar, "Nouns");
        assertEquals("The endings -ы, -и, -а and -я", text(nouns.getChildAt(1), R.id.tv_grammar_des));
        nouns.getChildAt(1).performClick();
        GrammarDetailActivity page = next();

        assertEquals("Nouns", page.getSupportActionBar().getTitle());
        WebView webView = page.findViewById(R.id.webview);
        // getLastLoadDataWithBaseURL returns what the page passed to loadDataWithBaseURL, and its
        // first line is the topic's own heading.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.startsWith("<h3>Plural of nouns</h3>"));
        View progress = page.findViewById(R.id.grammar_detail_progressbar);
        // The progress bar stays visible until the WebView client reports the page finished.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The host finishes loading the page.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
        assertEquals(View.GONE, progress.getVisibility());
    }

    private static RecyclerView topics(GrammarActivity grammar, String tab) {
        for (Fragment fragment : grammar.getSupportFragmentManager().getFragments()) {
            // Tab fragments are told apart by their title_toolbar argument, so the tab name passed
            // in must equal it exactly. A tab whose fragment has not been created is not found.
            if (fragment instanceof GrammarDetailFragment && tab.equals(fragment.getArguments().getString("title_toolbar"))) {
                return fragment.getView().findViewById(R.id.recyclerview_grammar_list_menu);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * getChildAt counts attached rows, so it matches the position only while the list is scrolled
     * to its top.
     */
    private static String title(RecyclerView topics, int position) {
        return text(topics.getChildAt(position), R.id.tv_grammar_title);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
