/*
 * Fills list adapters from SQLite queries. ItemAdapter runs a query through DatabaseHelper, turns
 * each result row into an object with the subclass's row method, and shows each object's toString
 * in a one-line row. CategoryAdapter holds CategoryContent objects and rereads them whenever
 * notifyDataSetChanged is called. ClipAdapter holds the clip titles of one category, of all clips
 * or of the starred ones, and can narrow the loaded titles to those containing a text. items
 * starts empty, so nothing shows until Config has been called.
 */
package ir.lorsarix.faran;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ir.lorsarix.faran.ContentStructs.CategoryContent;

public class Adapters {
    /**
     * Rows of the list, each shown by its toString in simple_list_item_1.
     */
    abstract static class ItemAdapter extends BaseAdapter {
        /**
         * Must be set before load or getView, since it opens the database and inflates the rows.
         */
        public Context context;
        List<Object> items = new ArrayList<>();

        abstract Object row(Cursor cursor);

        /**
         * Replaces items with one object per result row, in cursor order; args fill the ?
         * placeholders in sql in turn.
         */
        void load(String sql, String... args) {
            items.clear();
            DatabaseHelper database = new DatabaseHelper(context);
            Cursor cursor = database.getReadableDatabase().rawQuery(sql, args);
            while (cursor.moveToNext()) {
                items.add(row(cursor));
            }
            cursor.close();
            database.close();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids change whenever items is reloaded or filtered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) convertView).setText(items.get(position).toString());
            return convertView;
        }
    }

    public static class CategoryAdapter extends ItemAdapter {
        public void Config() {
            load("SELECT id, title FROM category");
        }

        @Override
        Object row(Cursor cursor) {
            CategoryContent cc = new CategoryContent();
            cc.categoryID = cursor.getInt(0);
            cc.categoryTitle = cursor.getString(1);
            return cc;
        }

        /**
         * Reloads the categories, so the list shows what the database holds now.
         */
        @Override
        public void notifyDataSetChanged() {
            Config();
            super.notifyDataSetChanged();
        }
    }

    public static class ClipAdapter extends ItemAdapter {
        /**
         * Category ids come from an INTEGER PRIMARY KEY and start at 1, so negative values can
         * mark the two special lists without clashing.
         */
        public static final int CATEGORY_ALL = -1;
        public static final int STARED = -2;

        public void Config(int category) {
            if (category == CATEGORY_ALL) {
                load("SELECT title FROM clip");
            } else if (category == STARED) {
                load("SELECT title FROM clip WHERE stared = 1");
            } else {
                load("SELECT title FROM clip WHERE category = ?", String.valueOf(category));
            }
        }

        @Override
        Object row(Cursor cursor) {
            return cursor.getString(0);
        }

        /**
         * Filters the loaded titles in place without querying again, and the match is
         * case-sensitive. Walking backwards keeps the indices not yet checked valid after each
         * remove. The caller must notify the list for it to redraw.
         */
        public void Search(String text) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (!items.get(i).toString().contains(text)) {
                    items.remove(i);
                }
            }
        }
    }
}
