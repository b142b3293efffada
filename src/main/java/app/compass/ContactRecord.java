/*
 * Holds the data, number and state strings of one contact list row.
 */
package app.compass;

public class ContactRecord {

    public String data;
    public String number;
    public String state;

    public ContactRecord(String data, String number, String s) {
        this.data = data;
        this.number = number;
        this.state = s;
    }
}
