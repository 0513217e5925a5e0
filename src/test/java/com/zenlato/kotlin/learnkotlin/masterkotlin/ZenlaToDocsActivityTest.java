package com.zenlato.kotlin.learnkotlin.masterkotlin;

import static com.zenlato.kotlin.learnkotlin.masterkotlin.ZenlaToDocsLauncher.rows;
import static com.zenlato.kotlin.learnkotlin.masterkotlin.ZenlaToDocsLauncher.tap;
import static android.widget.ExpandableListView.PACKED_POSITION_TYPE_CHILD;
import static android.widget.ExpandableListView.PACKED_POSITION_TYPE_GROUP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
    private final ExpandableListView list = Robolectric.buildActivity(ZenlaToDocsActivity.class)
            .setup().get().findViewById(R.id.lvExp);

    @Test
    public void showsSectionsAndTogglesTopicsOfTappedSection()
    {
        assertEquals(Arrays.asList("Overview", "Getting Started", "Basics", "Classes And Objects",
                "Functions And Lambdas", "Other", "Core Libraries", "Java Interop", "Javascript", "Tools"),
                rows(list, PACKED_POSITION_TYPE_GROUP));
        assertEquals(List.of(), rows(list, PACKED_POSITION_TYPE_CHILD));

        assertTrue(tap(list, PACKED_POSITION_TYPE_GROUP, "Basics"));
        assertEquals(Arrays.asList("Basic Types", "Packages", "Control Flow", "Returns and Jumps"),
                rows(list, PACKED_POSITION_TYPE_CHILD));

        assertTrue(tap(list, PACKED_POSITION_TYPE_GROUP, "Basics"));
        assertEquals(List.of(), rows(list, PACKED_POSITION_TYPE_CHILD));
    }
}
