package app.compass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Holds a number with its data and state text.
 */
public class ContactSummary {

    public String number;
    public String data;
    public String state;

    static {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * All fields start as empty strings rather than null.
     */
    public ContactSummary() {
        this.number = "";
        this.data = "";
        this.state = "";
    }

    public static void sortByState(ArrayList<ContactSummary> numbers) {
        Collections.sort(numbers, new Comparator<ContactSummary>() {
            public int compare(ContactSummary a, ContactSummary b) {
                return a.state.compareTo(b.state);
            }
        });
    }

    public static void sortByNumber(final ArrayList<ContactSummary> numbers) {
        Collections.sort(numbers, new Comparator<ContactSummary>() {
            public int compare(ContactSummary a, ContactSummary b) {
                return a.number.compareTo(b.number);
            }
        });
    }
}
