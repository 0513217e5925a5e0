package com.zenlato.kotlin.learnkotlin.masterkotlin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app under Robolectric and prints what it shows.
 * mvn -q test -Dtest=ZenlaToDocsLauncher [-Dsection="..."] [-Dtopic="..."]
 * prints the section rows; with section, taps that section and prints its topic rows; with topic
 * too, taps that topic, starts the viewer it asks for and prints the URL loaded and the page text.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenlaToDocsLauncher
{
    static final String ASSETS = "file:///android_asset/";

    @Test
    public void run() throws Exception
    {
        // Set with -D. An absent property is null, and output stops at that level.
        String section = System.getProperty("section");
        String topic = System.getProperty("topic");
        ExpandableListView list = Robolectric.buildActivity(ZenlaToDocsActivity.class).setup().get()
                .findViewById(R.id.lvExp);

        rows(list, ExpandableListView.PACKED_POSITION_TYPE_GROUP).forEach(System.out::println);
        if (section == null) {
            return;
        }
        if (!tap(list, ExpandableListView.PACKED_POSITION_TYPE_GROUP, section)) {
            System.out.println("No section \"" + section + "\" on screen");
            return;
        }
        rows(list, ExpandableListView.PACKED_POSITION_TYPE_CHILD).forEach(row -> System.out.println("  " + row));
        if (topic == null) {
            return;
        }
        if (!tap(list, ExpandableListView.PACKED_POSITION_TYPE_CHILD, topic)) {
            System.out.println("No topic \"" + topic + "\" on screen");
            return;
        }
        WebView page = open(list).findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        System.out.println(url);
        System.out.println(text(page.getContext(), url));
    }

    /** The flat positions of the list's rows of the given packed position type, in the order shown. */
    static List<Integer> positions(ExpandableListView list, int type)
    {
        List<Integer> positions = new ArrayList<>();
        // The flat adapter counts the section rows plus the topic rows of expanded sections, so
        // the count changes after each tap.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (ExpandableListView.getPackedPositionType(list.getExpandableListPosition(i)) == type) {
                positions.add(i);
            }
        }
        return positions;
    }

    /** The text that the list's row at flat position shows. */
    static String label(ExpandableListView list, int position)
    {
        // A null convertView builds a fresh row, so no row already on screen is reused.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    /** The texts of the list's rows of the given packed position type, in the order shown. */
    static List<String> rows(ExpandableListView list, int type)
    {
        List<String> texts = new ArrayList<>();
        for (int position : positions(list, type)) {
            texts.add(label(list, position));
        }
        return texts;
    }

    /** Taps the first row of the given type that shows label, as a person would; false if none. */
    static boolean tap(ExpandableListView list, int type, String label)
    {
        // Positions are recomputed on every call because expanding or collapsing shifts later
        // rows.
        for (int position : positions(list, type)) {
            if (label.equals(label(list, position))) {
                // performItemClick goes through the list's own click handling, so section taps
                // expand or collapse and topic taps reach the screen's child listener.
                list.performItemClick(list.getAdapter().getView(position, null, list), position,
                        list.getAdapter().getItemId(position));
                return true;
            }
        }
        return false;
    }

    /** Starts the activity that the list's screen last asked for, with the intent it sent. */
    static Activity open(ExpandableListView list)
    {
        // Takes the intent off the queue, so a second call without a new tap does not see it
        // again.
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The viewer is built with the very intent that was sent, so it sees the same "URL"
            // extra.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the asset page at url, without its markup. */
    static String text(Context context, String url) throws Exception
    {
        // url must start with ASSETS; otherwise the cut does not leave an asset path.
        try (InputStream in = context.getAssets().open(url.substring(ASSETS.length()))) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // trim drops surrounding whitespace, so a page with only markup or blank lines reads
            // as empty.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
        }
    }
}
