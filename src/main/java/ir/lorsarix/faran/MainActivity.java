/*
 * Shows the clip list screen and adds a sliding menu built from menu_layout. MenuManager.Setup
 * then wires that menu to the clip list and the title text, so it runs after both layouts are in
 * place.
 */
package ir.lorsarix.faran;

import android.app.Activity;
import android.os.Bundle;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        SlidingMenu slidingMenu = new SlidingMenu(this);
        slidingMenu.setMenu(R.layout.menu_layout);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        MenuManager.Setup(this, slidingMenu, findViewById(R.id.clipListView), findViewById(R.id.titleTextView));
    }
}
