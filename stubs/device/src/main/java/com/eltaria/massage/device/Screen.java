// Device stand-in: what the phone's screen shows, as text, and the views a command can reach on it.
package com.eltaria.massage.device;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

final class Screen {
    private Screen() {
    }

    /** The dialogs showing now, the one in front last. */
    static List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && !showing.contains(d)) showing.add(d);
        }
        return showing;
    }

    static Dialog topDialog() {
        List<Dialog> showing = dialogs();
        return showing.isEmpty() ? null : showing.get(showing.size() - 1);
    }

    /** Every visible view under root, in drawing order. */
    static List<View> visible(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View v, List<View> views) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        views.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), views);
        }
    }

    /** The id's name ("android:" before framework ids), or null for a view without a named id. */
    static String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) return null;
        try {
            Resources res = v.getResources();
            String name = res.getResourceEntryName(id);
            return "android".equals(res.getResourcePackageName(id)) ? "android:" + name : name;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    static boolean hasId(View v, String name) {
        String id = idName(v);
        return id != null && (id.equals(name) || id.equals("android:" + name));
    }

    static String text(View v) {
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            return t == null ? "" : t.toString();
        }
        return "";
    }

    static String quote(CharSequence s) {
        String t = s.toString().replace("\n", "\\n");
        if (t.length() > 120) t = t.substring(0, 117) + "...";
        return "\"" + t + "\"";
    }

    /** The visible view matching what a command names: an id name first, then the exact text, then a part of it. */
    static View find(View root, String what) {
        List<View> views = visible(root);
        for (View v : views) if (what.equals(idName(v)) || ("android:" + what).equals(idName(v))) return v;
        for (View v : views) if (what.equals(text(v).trim())) return v;
        for (View v : views) if (!text(v).isEmpty() && text(v).contains(what)) return v;
        return null;
    }

    /** The view a finger on v would click: v itself, or the nearest parent that listens for clicks. */
    static View clickTarget(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.hasOnClickListeners() || p.isClickable()) return p;
        }
        return v;
    }

    /** The first visible view of this type under root, root itself included. */
    static <T extends View> T first(View root, Class<T> type) {
        for (View v : visible(root)) if (type.isInstance(v)) return type.cast(v);
        return null;
    }

    /** The row at this position of a list under root (of the list with this id, when one is named), if it is on screen. */
    static View row(View root, String list, int position) {
        for (View v : visible(root)) {
            if (!isList(v) || (!list.isEmpty() && !hasId(v, list))) continue;
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (rowPosition(g, i) == position) return g.getChildAt(i);
        }
        return null;
    }

    private static boolean isList(View v) {
        return v instanceof RecyclerView || v instanceof AdapterView;
    }

    /** The position in its list of the list's child i: the row number the screen prints before it. */
    private static int rowPosition(ViewGroup list, int i) {
        return list instanceof RecyclerView ? ((RecyclerView) list).getChildAdapterPosition(list.getChildAt(i))
                : ((AdapterView<?>) list).getFirstVisiblePosition() + i;
    }

    /** The first and last positions of the rows that show at least in part; {0, -1} when none does. */
    static int[] rowsOnScreen(RecyclerView list) {
        int first = Integer.MAX_VALUE, last = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int position = list.getChildAdapterPosition(child);
            if (position < 0 || child.getBottom() <= 0 || child.getTop() >= list.getHeight()) continue;
            first = Math.min(first, position);
            last = Math.max(last, position);
        }
        return last < 0 ? new int[]{0, -1} : new int[]{first, last};
    }

    static AdapterView<?> list(View root) {
        for (View v : visible(root)) if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) return (AdapterView<?>) v;
        return null;
    }

    /** One line per visible view that has an id or a text; rows of lists are marked with their position. */
    static void describe(View root, String indent, List<String> lines, List<View> skip) {
        walk(root, indent, lines, skip);
    }

    private static void walk(View v, String indent, List<String> lines, List<View> skip) {
        if (v == null || v.getVisibility() != View.VISIBLE || skip.contains(v)) return;
        String line = line(v);
        if (line != null) lines.add(indent + line);
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            walk(g.getChildAt(i), isList(v) ? indent + "  #" + rowPosition(g, i) + " " : indent, lines, skip);
        }
    }

    private static String line(View v) {
        String id = idName(v);
        String text = text(v);
        StringBuilder b = new StringBuilder();
        if (v instanceof RecyclerView) {
            RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
            b.append(" (").append(a == null ? 0 : a.getItemCount()).append(" items)");
        } else if (v instanceof AdapterView) {
            Adapter a = ((AdapterView<?>) v).getAdapter();
            b.append(" (").append(a == null ? 0 : a.getCount()).append(" items)");
        } else if (v instanceof TextView) {
            if (id == null && text.isEmpty()) return null;
            if (!text.isEmpty() || !(v instanceof EditText)) b.append(' ').append(quote(text));
            CharSequence hint = ((TextView) v).getHint();
            if (text.isEmpty() && hint != null && hint.length() > 0) b.append(" hint=").append(quote(hint));
        } else if (v instanceof ImageView) {
            if (id == null) return null;
        } else if (id == null || !(v.hasOnClickListeners() || v.isClickable())) {
            return null;
        }
        if (v instanceof Checkable) b.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        if (v.isSelected()) b.append(" [selected]");
        if (!v.isEnabled()) b.append(" [disabled]");
        return (id == null ? "" : id + " ") + simpleName(v) + b;
    }

    static String simpleName(Object o) {
        Class<?> c = o.getClass();
        while (c.getSimpleName().isEmpty()) c = c.getSuperclass();
        return c.getSimpleName();
    }

    /** The lines for a dialog: its title, message, items and buttons, then whatever else it shows. */
    static void describeDialog(Dialog d, List<String> lines) {
        lines.add("dialog " + simpleName(d));
        View decor = d.getWindow().getDecorView();
        List<View> skip = new ArrayList<>();
        for (View v : visible(decor)) {
            if (hasId(v, "alertTitle") && !text(v).isEmpty()) {
                lines.add("  title: " + quote(text(v)));
                skip.add(v);
            } else if (hasId(v, "message") && v instanceof TextView && !text(v).isEmpty()) {
                lines.add("  message: " + quote(text(v)));
                skip.add(v);
            }
        }
        AdapterView<?> list = list(decor);
        if (list != null) {
            StringBuilder items = new StringBuilder("  items:");
            Adapter a = list.getAdapter();
            for (int i = 0; i < a.getCount(); i++) {
                Object item = a.getItem(i);
                items.append(i == 0 ? " " : " | ").append(i).append(' ').append(quote(String.valueOf(item)));
                if (list instanceof android.widget.AbsListView && ((android.widget.AbsListView) list).getChoiceMode() != 0
                        && ((android.widget.AbsListView) list).isItemChecked(i)) items.append(" [checked]");
            }
            lines.add(items.toString());
            skip.add(list);
        }
        String[] names = {"positive", "negative", "neutral"};
        String[] ids = {"button1", "button2", "button3"};
        StringBuilder buttons = new StringBuilder();
        for (View v : visible(decor)) {
            for (int i = 0; i < ids.length; i++) {
                if (hasId(v, ids[i])) {
                    buttons.append(buttons.length() == 0 ? "  buttons: " : " | ").append(names[i]).append(' ').append(quote(text(v)));
                    skip.add(v);
                }
            }
        }
        if (buttons.length() > 0) lines.add(buttons.toString());
        describe(decor, "  ", lines, skip);
    }
}
