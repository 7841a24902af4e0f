/*
 * Holds one category row; list rows display its title through toString.
 */
package ir.lorsarix.faran;

public class ContentStructs {
    public static class CategoryContent {
        public int categoryID;
        public String categoryTitle;

        @Override
        public String toString() {
            return categoryTitle;
        }
    }
}
