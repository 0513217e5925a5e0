package com.zenlato.kotlin.learnkotlin.masterkotlin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the section titles as the list's group rows and each section's topic labels as its child
 * rows, indented under the section.
 */
public class DocsListAdapter extends BaseExpandableListAdapter
{
    private final Context context;
    private final List<String> groups;
    /**
     * Keyed by section title, so every title in groups needs an entry here, and two sections with
     * the same title would share one topic list.
     */
    private final HashMap<String,List<String>> children;

    public DocsListAdapter(Context context, List<String> groups, HashMap<String,List<String>> children)
    {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A title with no entry in children makes get return null, and this call and getChild then
        // throw a NullPointerException.
        return children.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they shift whenever the lists change; hasStableIds returns
        // false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(convertView, parent, (String) getGroup(groupPosition), 1);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(convertView, parent, (String) getChild(groupPosition, childPosition), 2);
    }

    // Topics must be selectable, or the list never reports a tap on them.
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Reuses or inflates a framework row whose start padding is the list's indent times indent,
     * and puts text in it.
     */
    private TextView row(View convertView, ViewGroup parent, String text, int indent)
    {
        // Group rows and child rows come from the same framework layout, so a reused row is always
        // a TextView.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            // Scaled only when the row is inflated, so a reused row is not indented again. For
            // example, a start padding of 16 stays 16 on a section row and becomes 32 on a topic
            // row.
            view.setPaddingRelative(view.getPaddingStart() * indent, view.getPaddingTop(),
                    view.getPaddingEnd(), view.getPaddingBottom());
        }
        view.setText(text);
        return view;
    }
}
