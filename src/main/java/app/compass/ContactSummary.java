/*
 * Holds three strings per entry and sorts lists of entries in place by one of them.
 */
package app.compass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Holds one listed app: its name, package name and icon URL.
 */
public class ContactSummary {

    public String name;
    public String packageName;
    public String icon;

    /**
     * Fields start empty rather than null, so the comparators don't throw on a default instance.
     */
    public ContactSummary() {
        this.name = "";
        this.packageName = "";
        this.icon = "";
    }

    /**
     * Sorts ascending with String.compareTo, so uppercase sorts before lowercase. Collections.sort
     * is stable, so equal icons keep their order. A null icon throws NullPointerException.
     */
    public static void sortByIcon(ArrayList<ContactSummary> apps) {
        Collections.sort(apps, new Comparator<ContactSummary>() {
            public int compare(ContactSummary a, ContactSummary b) {
                return a.icon.compareTo(b.icon);
            }
        });
    }

    /**
     * Sorts the same way as sortByIcon, keyed on name.
     */
    public static void sortByName(final ArrayList<ContactSummary> apps) {
        Collections.sort(apps, new Comparator<ContactSummary>() {
            public int compare(ContactSummary a, ContactSummary b) {
                return a.name.compareTo(b.name);
            }
        });
    }
}
