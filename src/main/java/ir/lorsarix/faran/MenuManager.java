/*
 * Wires a sliding side menu to a main clip list: Setup styles the menu, fills its category list,
 * and attaches listeners that reconfigure one shared ClipAdapter and set the shown title. Category
 * taps, the search box, the all and starred entries each call Config (and Search for text) on that
 * adapter before reattaching it to the clip list. The category section collapses by swapping in an
 * adapter with no rows. The static category list view, stored by Setup, lets the broadcast
 * receiver refresh the category rows later; before Setup runs, the receiver does nothing.
 */
package ir.lorsarix.faran;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import ir.lorsarix.faran.Adapters.CategoryAdapter;
import ir.lorsarix.faran.Adapters.ClipAdapter;
import ir.lorsarix.faran.ContentStructs.CategoryContent;

public class MenuManager {
    /**
     * Public action name meant for category update intents; the receiver below does not itself
     * check the intent action.
     */
    public static String UPDATE_CATEGORY_DATA_ACTION = "UpdateCategoryDataAction";
    /**
     * Static so the receiver can reach the view that the most recent Setup call found.
     */
    static ListView categoryListView;

    public static void Setup(final Context context, final SlidingMenu slidingMenu, final ListView clipListView, final TextView categoryTextView) {
        // One adapter instance serves every listener below, so each one must call Config before
        // reattaching it, or the previous filter would remain.
        final ClipAdapter clipAdapter = new ClipAdapter();
        clipAdapter.context = context;
        Typeface byekanPlusBold = Typeface.createFromAsset(slidingMenu.getContext().getAssets(), "fonts/byekan_plus_bold.ttf");
        Typeface byekanRegular = Typeface.createFromAsset(slidingMenu.getContext().getAssets(), "fonts/byekan_regular.ttf");

        categoryListView = slidingMenu.findViewById(R.id.menuCategoryListView);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Header and footer must be added before setAdapter, which then wraps the adapter in a
        // HeaderViewListAdapter; the receiver's cast depends on that wrapping.
        categoryListView.addHeaderView(inflater.inflate(R.layout.menu_header_layout, null));
        categoryListView.addFooterView(inflater.inflate(R.layout.menu_footer_layout, null));

        final CategoryAdapter categoryAdapter = new CategoryAdapter();
        categoryAdapter.context = slidingMenu.getContext();
        categoryAdapter.Config();
        categoryListView.setAdapter(categoryAdapter);

        final ImageView fleshImageView0 = slidingMenu.findViewById(R.id.menuFleshImageView0);
        final ImageView fleshImageView90 = slidingMenu.findViewById(R.id.menuFleshImageView90);

        ((TextView) slidingMenu.findViewById(R.id.menuCategoryTextView)).setTypeface(byekanPlusBold);
        ((TextView) slidingMenu.findViewById(R.id.menuContactTextView)).setTypeface(byekanPlusBold);
        ((TextView) slidingMenu.findViewById(R.id.menuAboutTextView)).setTypeface(byekanPlusBold);
        ((TextView) slidingMenu.findViewById(R.id.menuHelpTextView)).setTypeface(byekanPlusBold);
        ((TextView) slidingMenu.findViewById(R.id.menuStaredTextView)).setTypeface(byekanPlusBold);
        EditText searchEditText = slidingMenu.findViewById(R.id.menuSearchEditText);
        searchEditText.setTypeface(byekanRegular);

        categoryListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //-1 because of categoryListView.addHeaderView
                        CategoryContent cc = (CategoryContent) categoryAdapter.getItem(position - 1);
                        clipAdapter.Config(cc.categoryID);
                        categoryTextView.setText(cc.categoryTitle);
                        // Reattaching the adapter makes the clip list redraw with the new
                        // category's data.
                        clipListView.setAdapter(clipAdapter);
                    }
                });

        slidingMenu.findViewById(R.id.menuAboutRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, AboutActivity.class));
            }
        });

        slidingMenu.findViewById(R.id.menuHelpRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.vendor-site.example/%D8%AD%D9%85%D8%A7%DB%8C%D8%AA-%D9%85%D8%A7%D9%84%DB%8C/"));
                context.startActivity(i);
            }
        });

        slidingMenu.findViewById(R.id.menuCategoryRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible 0-degree arrow marks the expanded state; tapping collapses the list by
                // swapping in the empty adapter, while the header and footer stay visible.
                if (fleshImageView0.getVisibility() == View.VISIBLE) {
                    categoryListView.setAdapter(emptyAdapter);
                    fleshImageView0.setVisibility(View.INVISIBLE);
                    fleshImageView90.setVisibility(View.VISIBLE);
                } else {
                    // Notified before it is reattached, so the rows reflect any data that changed
                    // while the list was collapsed.
                    categoryAdapter.notifyDataSetChanged();
                    categoryListView.setAdapter(categoryAdapter);
                    fleshImageView90.setVisibility(View.INVISIBLE);
                    fleshImageView0.setVisibility(View.VISIBLE);
                }
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text resets the adapter to all categories and then passes the text to
                // Search; clearing the box falls back to the plain all-categories view and its
                // title.
                if (s != null && s.length() > 0) {
                    clipAdapter.Config(ClipAdapter.CATEGORY_ALL);
                    clipAdapter.Search(s.toString());
                    clipListView.setAdapter(clipAdapter);
                    categoryTextView.setText("نتایج جستوجو");
                } else {
                    clipAdapter.Config(ClipAdapter.CATEGORY_ALL);
                    clipListView.setAdapter(clipAdapter);
                    categoryTextView.setText("همه دسته ها");
                }
            }
        });

        slidingMenu.findViewById(R.id.menuContactRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built from the menu's own context but started from the context
                // passed to Setup.
                context.startActivity(new Intent(slidingMenu.getContext(), ContactActivity.class));
            }
        });

        slidingMenu.findViewById(R.id.menuAllCategoryRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as the empty-search branch, so the title and the data always match.
                clipAdapter.Config(ClipAdapter.CATEGORY_ALL);
                clipListView.setAdapter(clipAdapter);
                categoryTextView.setText("همه دسته ها");
            }
        });

        slidingMenu.findViewById(R.id.menuStaredRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the STARED mode instead of a category ID, and puts the matching title in
                // the header text.
                clipAdapter.Config(ClipAdapter.STARED);
                clipListView.setAdapter(clipAdapter);
                categoryTextView.setText("پسندیده");
            }
        });
    }

    /**
     * Refreshes the category rows when a broadcast arrives, but only if Setup has already stored
     * the list and given it an adapter.
     */
    public static class CategoryUpdateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (categoryListView != null && categoryListView.getAdapter() != null) {
                // the list may currently show emptyAdapter while the category menu is collapsed
                ListAdapter wrapped = ((HeaderViewListAdapter) categoryListView.getAdapter()).getWrappedAdapter();
                // The wrapped adapter can be emptyAdapter while the menu is collapsed; in that
                // case nothing is notified, and the rows are refreshed when the list expands
                // again.
                if (wrapped instanceof CategoryAdapter) {
                    ((CategoryAdapter) wrapped).notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Shared adapter with no rows, used to hide categories; because getCount returns 0, the list
     * never calls getView, so its null return is never used.
     */
    static BaseAdapter emptyAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }
    };
}
