/*
 * Robolectric tests that start MainActivity on the seeded database. They drive the menu through
 * clicks, item clicks, search text and the category-update broadcast. Each test then checks the
 * title and the clips shown. Helpers read the clip list back through the ListView, add a category
 * and deliver the broadcast by idling the main looper, and build whichever activity a started
 * intent names so its text can be read.
 */
package ir.lorsarix.faran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    ListView menu;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The category list has a header and a footer around the categories, so position 1 holds
        // the first category.
        menu = activity.findViewById(R.id.menuCategoryListView);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    void assertShown(String title, String... clips) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
        ListView clipList = activity.findViewById(R.id.clipListView);
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < clipList.getCount(); i++) {
            shown.add(clipList.getItemAtPosition(i));
        }
        assertEquals(Arrays.asList(clips), shown);
    }

    void addCategoryAndBroadcast() {
        new DatabaseHelper(activity).getWritableDatabase().execSQL("INSERT INTO category (title) VALUES (?)", new Object[]{"خبری"});
        activity.sendBroadcast(new Intent(MenuManager.UPDATE_CATEGORY_DATA_ACTION));
        // Idling the main looper delivers the broadcast before the caller checks the menu.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String openedText(int id) throws Exception {
        click(id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Builds the target activity from the intent's class name and reads the single TextView
        // that AboutActivity sets as its whole content.
        ViewGroup content = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup().get().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void startShowsHeaderCategoriesAndFooter() {
        // One header, three seeded categories and one footer make 5.
        assertEquals(5, menu.getCount());
        assertEquals("طنز", menu.getItemAtPosition(1).toString());
        assertEquals("ورزشی", menu.getItemAtPosition(3).toString());
    }

    @Test
    public void categoryShowsItsClips() {
        // Position 1 is the first seeded category, so its two seeded clips should show.
        menu.performItemClick(null, 1, 0);
        assertShown("طنز", "خنده بازار", "کمدی شب");
    }

    @Test
    public void allCategoriesAndStarred() {
        click(R.id.menuStaredRelativeLayout);
        assertShown("پسندیده", "خنده بازار", "ترانه باران");
        click(R.id.menuAllCategoryRelativeLayout);
        assertShown("همه دسته ها", "خنده بازار", "کمدی شب", "ترانه باران", "گل فینال");
    }

    @Test
    public void searchCoversEveryCategoryAndEmptyShowsAll() {
        // Starts in the third category to show that search spans all clips; both expected matches
        // come from categories 1 and 2.
        menu.performItemClick(null, 3, 0);
        EditText search = activity.findViewById(R.id.menuSearchEditText);
        search.setText("ر");
        assertShown("نتایج جستوجو", "خنده بازار", "ترانه باران");
        // Clearing the search text falls back to the list of all categories.
        search.setText("");
        assertShown("همه دسته ها", "خنده بازار", "کمدی شب", "ترانه باران", "گل فینال");
    }

    @Test
    public void collapseIgnoresUpdateAndExpandRereads() {
        // The first click collapses the categories, so the broadcast leaves the empty adapter in
        // place and the arrow images swap visibility.
        click(R.id.menuCategoryRelativeLayout);
        addCategoryAndBroadcast();
        assertEquals(MenuManager.emptyAdapter, ((HeaderViewListAdapter) menu.getAdapter()).getWrappedAdapter());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.menuFleshImageView0).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menuFleshImageView90).getVisibility());
        // Expanding rereads the table, so the added category follows the header and the three
        // seeded ones at position 4.
        click(R.id.menuCategoryRelativeLayout);
        assertEquals("خبری", menu.getItemAtPosition(4).toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menuFleshImageView0).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.menuFleshImageView90).getVisibility());
    }

    @Test
    public void updateBroadcastIgnoredBeforeSetupThenRereads() {
        // With no category list set, the first broadcast must be ignored. The second rereads both
        // added rows: 1 header + 5 categories + 1 footer = 7.
        MenuManager.categoryListView = null;
        addCategoryAndBroadcast();
        MenuManager.categoryListView = menu;
        addCategoryAndBroadcast();
        assertEquals(7, menu.getCount());
    }

    @Test
    public void aboutAndContactOpenTheirText() throws Exception {
        assertTrue(openedText(R.id.menuAboutRelativeLayout).startsWith("فاران"));
        assertTrue(openedText(R.id.menuContactRelativeLayout).contains("www.vendor-site.example"));
    }

    @Test
    public void helpViewsItsPage() {
        click(R.id.menuHelpRelativeLayout);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("http://www.vendor-site.example/"));
    }
}
