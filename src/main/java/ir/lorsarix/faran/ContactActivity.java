package ir.lorsarix.faran;

/**
 * The About screen with the maker's address as its text.
 */
public class ContactActivity extends AboutActivity {
    {
        // Runs after AboutActivity's field initializer and before onCreate.
        text = "تماس با سازنده: www.vendor-site.example";
    }
}
