/*
 * Shows a screen made of one TextView that displays the text field.
 */
package ir.lorsarix.faran;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AboutActivity extends Activity {
    /**
     * Read only in onCreate, so a subclass can replace it in an instance initializer, as
     * ContactActivity does.
     */
    String text = "فاران: کلیپ ها در دسته ها، با جستوجو و پسندیده ها";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(text);
        setContentView(textView);
    }
}
