package com.zenlato.kotlin.learnkotlin.masterkotlin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that owns the topic data and the list view. The fields below are filled in onCreate and
 * read again later by the child click listener. That listener runs only on user taps, after
 * onCreate has returned, so it always sees filled fields.
 */
public class ZenlaToDocsActivity extends Activity
{
    /**
     * The list view comes from the zenlato_activity_docs layout; it is null until onCreate has
     * set the content view.
     */
    ExpandableListView listView;
    /**
     * Built in onCreate from groups and children. The click listener reads those same two fields
     * to turn positions back into titles.
     */
    DocsListAdapter adapter;
    /**
     * Group titles in insertion order. The click listener uses groupPosition as an index into this
     * list, and each title also serves as a key into children.
     */
    List<String> groups;
    /**
     * Maps each group title to its child titles, keyed by the exact strings stored in groups. If a
     * group title is not a key, children.get returns null and the click listener throws a
     * NullPointerException on that group's children. Because the map is keyed by title, two groups
     * with the same title would share one entry, and the later put would replace the earlier list.
     */
    HashMap<String,List<String>> children;

    /**
     * Rebuilds groups and children from scratch in new collections and drops any previous
     * contents, so a second call still leaves ten groups, not twenty. Each child list is built
     * first as a local list and linked to its group only at the end, by position in groups.
     */
    private void populateData()
    {
        groups = new ArrayList<>();
        children = new HashMap<>();
        // Insertion order fixes each group's index: Overview is 0 and Tools is 9. The put calls at
        // the end depend on exactly these indices.
        groups.add("Overview");
        groups.add("Getting Started");
        groups.add("Basics");
        groups.add("Classes And Objects");
        groups.add("Functions And Lambdas");
        groups.add("Other");
        groups.add("Core Libraries");
        groups.add("Java Interop");
        groups.add("Javascript");
        groups.add("Tools");

        // Children of group 0. The click listener reads childPosition as an index into this list,
        // so Kotlin for Android is childPosition 1.
        List<String> targets = new ArrayList<>();
        targets.add("Kotlin for Server Side");
        targets.add("Kotlin for Android");
        targets.add("Kotlin for JavaScript");

        List<String> begin = new ArrayList<>();
        begin.add("Basic Syntax");
        begin.add("Idioms");
        begin.add("Coding Conventions");

        List<String> basics = new ArrayList<>();
        basics.add("Basic Types");
        basics.add("Packages");
        basics.add("Control Flow");
        basics.add("Returns and Jumps");

        // Thirteen entries. Their order here is the childPosition order the listener resolves, so
        // inserting a topic shifts the positions of every topic after it.
        List<String> classes = new ArrayList<>();
        classes.add("Classes and Inheritance");
        classes.add("Properties and Fields");
        classes.add("Interfaces");
        classes.add("Visibility Modifiers");
        classes.add("Extensions");
        classes.add("Data Classes");
        classes.add("Sealed Classes");
        classes.add("Generics");
        classes.add("Nested Classes");
        classes.add("Enum Classes");
        classes.add("Objects");
        classes.add("Delegation");
        classes.add("Delegated Properties");

        List<String> functions = new ArrayList<>();
        functions.add("Functions");
        functions.add("Lambdas");
        functions.add("Inline Functions");
        functions.add("Coroutines");

        List<String> others = new ArrayList<>();
        others.add("Destructuring Declarations");
        others.add("Collections");
        others.add("Ranges");
        others.add("Type Checks and Casts");
        others.add("This expressions");
        others.add("Equality");
        others.add("Operator overloading");
        others.add("Null Safety");
        others.add("Exceptions");
        others.add("Annotations");
        others.add("Reflection");
        others.add("Type-Safe Builders");
        others.add("Type Aliases");

        List<String> libraries = new ArrayList<>();
        libraries.add("Standard Library");
        libraries.add("kotlin.test");

        List<String> interop = new ArrayList<>();
        interop.add("Calling Java from Kotlin");
        interop.add("Calling Kotlin from Java");

        List<String> javascript = new ArrayList<>();
        javascript.add("Dynamic Type");
        javascript.add("Calling JavaScript from Kotlin");
        javascript.add("Calling Kotlin from JavaScript");
        javascript.add("JavaScript Modules");
        javascript.add("JavaScript Reflection");

        List<String> tools = new ArrayList<>();
        tools.add("Documenting Kotlin Code");
        tools.add("Using Gradle");
        tools.add("Using Maven");
        tools.add("Using Ant");
        tools.add("Kotlin and OSGi");
        tools.add("Compiler plugins");

        // Links each child list to its group by index into groups rather than by repeating the
        // title literal. Renaming a group above keeps its link, but adding, removing or reordering
        // groups means updating these indices as well. For example, index 5 is Other, which
        // receives the thirteen-entry others list.
        children.put(groups.get(0), targets);
        children.put(groups.get(1), begin);
        children.put(groups.get(2), basics);
        children.put(groups.get(3), classes);
        children.put(groups.get(4), functions);
        children.put(groups.get(5), others);
        children.put(groups.get(6), libraries);
        children.put(groups.get(7), interop);
        children.put(groups.get(8), javascript);
        children.put(groups.get(9), tools);
    }

    /**
     * Sets up the screen in a fixed order. The layout must be inflated before lvExp can be found,
     * and populateData must run before the adapter is built, because until then groups and
     * children are null. Listeners are attached last; they fire only on user input, by which time
     * everything they read has been assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, findViewById below finds no lvExp, listView stays null, and
        // setAdapter fails.
        setContentView(R.layout.zenlato_activity_docs);

        // The generic findViewById takes its type from the field, so if a view of another type had
        // the id lvExp, this assignment would fail with a ClassCastException.
        listView = findViewById(R.id.lvExp);
        populateData();
        // Passes this activity as the context, together with the group list and title map that
        // populateData has just filled.
        adapter = new DocsListAdapter(this, groups, children);
        listView.setAdapter(adapter);

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the tap unconsumed, so ExpandableListView applies its
                // default action and expands or collapses the tapped group. Returning true here
                // would stop groups from opening at all.
                return false;
            }
        });

        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // details on your children items
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Turns the tapped row into a title and starts exactly one documentation page for it,
            // or none if the title has no matching case.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Declared once outside the switch and assigned inside whichever case matches, so
                // only that case builds an Intent.
                Intent intent;

                // Resolves the positions to a title in three lookups. groupPosition picks a key
                // from groups, that key picks a child list from children, and childPosition picks
                // the title. For groupPosition 2 and childPosition 1 this gives Basics, then the
                // basics list, then Packages, which the case below maps to packages.html. A String
                // switch compares with equals, so labels are case-sensitive and must equal the
                // added titles exactly. With no default, a title that matches no label starts
                // nothing.
                switch (children.get(groups.get(groupPosition)).get(childPosition))
                {
                    // Each case follows the same three steps: build an explicit Intent for
                    // ZenlaToShowActivity, attach a page address under the extra key URL, then
                    // start it. The key is the same literal in every case.
                    case "Kotlin for Server Side":
                        // The application context serves only to name the package for the explicit
                        // target class. startActivity is still called on this activity, so the new
                        // screen opens on top of this one in the same task.
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/kotlinforserverside.html");
                        startActivity(intent);
                        break;
                    case "Kotlin for Android":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/kotlinforandroid.html");
                        startActivity(intent);
                        break;
                    case "Kotlin for JavaScript":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/kotlinforjavascript.html");
                        startActivity(intent);
                        break;
                    case "Basic Syntax":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/solocellbasicsyntax.html");
                        startActivity(intent);
                        break;
                    case "Idioms":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/idioms.html");
                        startActivity(intent);
                        break;
                    case "Coding Conventions":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/codingconventions.html");
                        startActivity(intent);
                        break;
                    // File names are plain literals and are not computed from the titles, so when
                    // a topic is added or renamed, its asset name has to be written into its case
                    // by hand.
                    case "Basic Types":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/solocellbasics.html");
                        startActivity(intent);
                        break;
                    case "Packages":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/packages.html");
                        startActivity(intent);
                        break;
                    case "Control Flow":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/controlflow.html");
                        startActivity(intent);
                        break;
                    case "Returns and Jumps":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/returnsandjumps.html");
                        startActivity(intent);
                        break;
                    case "Classes and Inheritance":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/classes.html");
                        startActivity(intent);
                        break;
                    case "Properties and Fields":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/propertiesandfields.html");
                        startActivity(intent);
                        break;
                    case "Interfaces":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/interfaces.html");
                        startActivity(intent);
                        break;
                    case "Visibility Modifiers":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/visibilitymodifiers.html");
                        startActivity(intent);
                        break;
                    case "Extensions":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/extensions.html");
                        startActivity(intent);
                        break;
                    case "Data Classes":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/dataclasses.html");
                        startActivity(intent);
                        break;
                    case "Sealed Classes":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/sealedclasses.html");
                        startActivity(intent);
                        break;
                    case "Generics":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/generics.html");
                        startActivity(intent);
                        break;
                    case "Nested Classes":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/nestedclasses.html");
                        startActivity(intent);
                        break;
                    case "Enum Classes":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/enumclasses.html");
                        startActivity(intent);
                        break;
                    // The title Objects maps to objectexpressions.html. Titles and files are
                    // paired only by these two literals, so renaming either one means editing this
                    // case.
                    case "Objects":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/objectexpressions.html");
                        startActivity(intent);
                        break;
                    case "Delegation":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/delegation.html");
                        startActivity(intent);
                        break;
                    case "Delegated Properties":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/delegatedproperties.html");
                        startActivity(intent);
                        break;
                    case "Functions":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/functions.html");
                        startActivity(intent);
                        break;
                    case "Lambdas":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/lambdas.html");
                        startActivity(intent);
                        break;
                    case "Inline Functions":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/inlinefunctions.html");
                        startActivity(intent);
                        break;
                    case "Coroutines":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/coroutines.html");
                        startActivity(intent);
                        break;
                    case "Destructuring Declarations":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/destructingdeclaration.html");
                        startActivity(intent);
                        break;
                    case "Collections":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/collections.html");
                        startActivity(intent);
                        break;
                    case "Ranges":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/ranges.html");
                        startActivity(intent);
                        break;
                    case "Type Checks and Casts":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/typechecksandcasts.html");
                        startActivity(intent);
                        break;
                    case "This expressions":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/thisexpressions.html");
                        startActivity(intent);
                        break;
                    case "Equality":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/equality.html");
                        startActivity(intent);
                        break;
                    case "Operator overloading":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/operatoroverloading.html");
                        startActivity(intent);
                        break;
                    case "Null Safety":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/nullsafety.html");
                        startActivity(intent);
                        break;
                    case "Exceptions":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/exceptions.html");
                        startActivity(intent);
                        break;
                    case "Annotations":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/solocellannotations.html");
                        startActivity(intent);
                        break;
                    case "Reflection":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/reflection.html");
                        startActivity(intent);
                        break;
                    case "Type-Safe Builders":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/typesafebuilders.html");
                        startActivity(intent);
                        break;
                    case "Type Aliases":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/typealiases.html");
                        startActivity(intent);
                        break;
                    case "Standard Library":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/standardlibrary.html");
                        startActivity(intent);
                        break;
                    // This label has a dot and lowercase letters. Matching is literal, so it must
                    // mirror the libraries entry in populateData exactly.
                    case "kotlin.test":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/kotlintest.html");
                        startActivity(intent);
                        break;
                    case "Calling Java from Kotlin":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/callingjavacodefromkotlin.html");
                        startActivity(intent);
                        break;
                    case "Calling Kotlin from Java":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/callingkotlinfromjava.html");
                        startActivity(intent);
                        break;
                    case "Dynamic Type":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/dynamictype.html");
                        startActivity(intent);
                        break;
                    case "Calling JavaScript from Kotlin":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/callingjavascriptfromkotlin.html");
                        startActivity(intent);
                        break;
                    case "Calling Kotlin from JavaScript":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/callingkotlinfromjavascript.html");
                        startActivity(intent);
                        break;
                    case "JavaScript Modules":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/javascriptmodules.html");
                        startActivity(intent);
                        break;
                    case "JavaScript Reflection":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/javascriptreflection.html");
                        startActivity(intent);
                        break;
                    case "Documenting Kotlin Code":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/documentingkotlincode.html");
                        startActivity(intent);
                        break;
                    case "Using Gradle":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/usinggradle.html");
                        startActivity(intent);
                        break;
                    case "Using Maven":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/usingmaven.html");
                        startActivity(intent);
                        break;
                    case "Using Ant":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/usingant.html");
                        startActivity(intent);
                        break;
                    case "Kotlin and OSGi":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/kotlinandosgi.html");
                        startActivity(intent);
                        break;
                    // Last case, matching the final entry added to tools. Together the cases cover
                    // all 55 child titles added in populateData, one case per title.
                    case "Compiler plugins":
                        intent = new Intent(getApplicationContext(), ZenlaToShowActivity.class);
                        intent.putExtra("URL","file:///android_asset/compilerplugins.html");
                        startActivity(intent);
                        break;
                }

                // Returns false whichever case ran, or if none ran, which reports the click to
                // ExpandableListView as not handled by this listener. Any page has already been
                // started by this point.
                return false;
            }
        });
    }

}
