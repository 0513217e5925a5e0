/*
 * Drives the docs screen under Robolectric through the launcher's helpers, which read rows from
 * the list's flat adapter, so child rows appear only for expanded sections. The tests check the
 * section rows, that tapping a section expands and then collapses its topics, and that tapping a
 * topic starts the viewer with an asset URL that its WebView loads. The last test also checks that
 * every topic's asset page has text.
 */
package com.zenlato.kotlin.learnkotlin.masterkotlin;

import static com.zenlato.kotlin.learnkotlin.masterkotlin.ZenlaToDocsLauncher.ASSETS;
import static com.zenlato.kotlin.learnkotlin.masterkotlin.ZenlaToDocsLauncher.open;
import static com.zenlato.kotlin.learnkotlin.masterkotlin.ZenlaToDocsLauncher.rows;
import static com.zenlato.kotlin.learnkotlin.masterkotlin.ZenlaToDocsLauncher.tap;
import static com.zenlato.kotlin.learnkotlin.masterkotlin.ZenlaToDocsLauncher.text;
import static android.widget.ExpandableListView.PACKED_POSITION_TYPE_CHILD;
import static android.widget.ExpandableListView.PACKED_POSITION_TYPE_GROUP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZenlaToDocsActivityTest
{
    /**
     * JUnit 4 makes a new instance for each test method, so each test starts with a freshly set-up
     * screen and no expanded sections.
     */
    private final ExpandableListView list = Robolectric.buildActivity(ZenlaToDocsActivity.class)
            .setup().get().findViewById(R.id.lvExp);

    @Test
    public void showsSectionsAndTogglesTopicsOfTappedSection()
    {
        assertEquals(Arrays.asList("Overview", "Getting Started", "Basics", "Classes And Objects",
                "Functions And Lambdas", "Other", "Core Libraries", "Java Interop", "Javascript", "Tools"),
                rows(list, PACKED_POSITION_TYPE_GROUP));
        // No section is expanded yet, so the flat list holds no child rows.
        assertEquals(List.of(), rows(list, PACKED_POSITION_TYPE_CHILD));

        assertTrue(tap(list, PACKED_POSITION_TYPE_GROUP, "Basics"));
        assertEquals(Arrays.asList("Basic Types", "Packages", "Control Flow", "Returns and Jumps"),
                rows(list, PACKED_POSITION_TYPE_CHILD));

        // A second tap on the same section collapses it again.
        assertTrue(tap(list, PACKED_POSITION_TYPE_GROUP, "Basics"));
        assertEquals(List.of(), rows(list, PACKED_POSITION_TYPE_CHILD));
    }

    @Test
    public void tappedTopicOpensItsPageInViewer()
    {
        tap(list, PACKED_POSITION_TYPE_GROUP, "Classes And Objects");
        assertTrue(tap(list, PACKED_POSITION_TYPE_CHILD, "Interfaces"));

        // Builds the viewer from the intent that the topic tap queued.
        Activity viewer = open(list);
        assertTrue(viewer instanceof ZenlaToShowActivity);
        assertEquals(ASSETS + "interfaces.html", viewer.getIntent().getStringExtra("URL"));
        WebView page = viewer.findViewById(R.id.webView);
        // Checks that the WebView really loaded the extra, not just that the intent carried it.
        assertEquals(ASSETS + "interfaces.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void everyTopicAsksForAPageInTheAssets() throws Exception
    {
        Activity docs = (Activity) list.getContext();
        for (String section : rows(list, PACKED_POSITION_TYPE_GROUP)) {
            tap(list, PACKED_POSITION_TYPE_GROUP, section);
            for (String topic : rows(list, PACKED_POSITION_TYPE_CHILD)) {
                tap(list, PACKED_POSITION_TYPE_CHILD, topic);
                // getNextStartedActivity removes the intent it returns, so each pass reads only
                // the start that its own tap queued.
                String url = shadowOf(docs).getNextStartedActivity().getStringExtra("URL");
                // The topic name is the failure message, and a missing asset makes text throw
                // instead of returning an empty string.
                assertFalse(topic, text(docs, url).isEmpty());
            }
            // Collapsing the section before the next pass keeps only the next section's topics in
            // the child rows.
            tap(list, PACKED_POSITION_TYPE_GROUP, section);
        }
    }
}
